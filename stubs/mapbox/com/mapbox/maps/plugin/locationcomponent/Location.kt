// Stand-in for the Mapbox Maps SDK's location component: it keeps its enabled setting and the
// position listeners. No device position reaches it.
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.geojson.Point
import com.mapbox.maps.MapView

fun interface OnIndicatorPositionChangedListener {
    fun onIndicatorPositionChanged(point: Point)
}

class LocationComponentPlugin internal constructor() {
    var enabled = false
    val positionListeners = mutableListOf<OnIndicatorPositionChangedListener>()

    fun updateSettings(block: LocationComponentPlugin.() -> Unit) = block()

    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners.add(listener)
    }

    fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners.remove(listener)
    }
}

val MapView.location: LocationComponentPlugin
    get() = plugin("location") { LocationComponentPlugin() }
