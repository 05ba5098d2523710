// Stand-in for the Mapbox Maps SDK's style layers: a layer is kept in the style under its id.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style

abstract class Layer(val layerId: String)

fun Style.getLayer(layerId: String): Layer? = layers[layerId]

fun Style.addLayer(layer: Layer) {
    // Replaces a layer with the same id, while the SDK refuses a duplicate id.
    layers[layer.layerId] = layer
}
