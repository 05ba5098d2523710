// Stand-in for the Mapbox Maps SDK's MapView, which no package registry serves. It draws nothing:
// it holds one MapboxMap and the plugins (annotations, gestures, location, ornaments) handed to it.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.view.View

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val mapboxMap = MapboxMap()
    private val plugins = HashMap<String, Any>()

    fun getMapboxMap(): MapboxMap = mapboxMap

    @Suppress("UNCHECKED_CAST")
    internal fun <T : Any> plugin(name: String, create: () -> T): T = plugins.getOrPut(name, create) as T

    /**
     * Empty here, while in the SDK these drive the map's rendering lifecycle.
     */
    fun onStart() {}

    fun onStop() {}

    fun onLowMemory() {}

    fun onDestroy() {}
}
