// Stand-in for the Mapbox Maps SDK's Style: it keeps the sources, layers and images added to it.
package com.mapbox.maps

import android.graphics.Bitmap
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source

class Style internal constructor(val styleURI: String) {

    internal val sources = LinkedHashMap<String, Source>()
    internal val layers = LinkedHashMap<String, Layer>()
    private val images = HashMap<String, Bitmap>()

    fun addImage(imageId: String, image: Bitmap) {
        images[imageId] = image
    }

    fun getStyleImage(imageId: String): Bitmap? = images[imageId]

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }
}
