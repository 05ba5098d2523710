// Stand-in for the Mapbox Maps SDK's vector source and its DSL: it keeps the tileset URL.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.maps.extension.style.sources.Source

class VectorSource(sourceId: String) : Source(sourceId) {
    var url: String? = null
        private set

    fun url(url: String) {
        this.url = url
    }
}

fun vectorSource(id: String, block: VectorSource.() -> Unit): VectorSource = VectorSource(id).apply(block)
