// Stand-in for the Mapbox Maps SDK's line layer and its DSL: it keeps the properties it is given.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.layers.Layer

class LineLayer(layerId: String, val sourceId: String) : Layer(layerId) {
    val properties = HashMap<String, Any>()

    fun sourceLayer(sourceLayer: String) {
        properties["source-layer"] = sourceLayer
    }

    fun lineColor(lineColor: String) {
        properties["line-color"] = lineColor
    }

    fun lineWidth(lineWidth: Double) {
        properties["line-width"] = lineWidth
    }

    fun lineOpacity(lineOpacity: Double) {
        properties["line-opacity"] = lineOpacity
    }
}

fun lineLayer(layerId: String, sourceId: String, block: LineLayer.() -> Unit): LineLayer =
    LineLayer(layerId, sourceId).apply(block)
