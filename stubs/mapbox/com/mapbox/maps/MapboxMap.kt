// Stand-in for the Mapbox Maps SDK's MapboxMap. It renders nothing, but keeps the loaded style, the
// camera and the map click listeners; click() stands in for a finger tapping the map at a point.
package com.mapbox.maps

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min

class MapboxMap internal constructor() {

    private var style: Style? = null
    internal val mapClickListeners = mutableListOf<OnMapClickListener>()

    var cameraState: CameraOptions = CameraOptions.Builder().zoom(0.0).build()
        private set

    /** A new style drops the runtime sources, layers and images of the old one. */
    fun loadStyleUri(styleUri: String, onStyleLoaded: Style.OnStyleLoaded) {
        val loaded = Style(styleUri)
        style = loaded
        onStyleLoaded.onStyleLoaded(loaded)
    }

    fun getStyle(): Style? = style

    fun setCamera(cameraOptions: CameraOptions) {
        cameraState = CameraOptions.Builder()
            .center(cameraOptions.center ?: cameraState.center)
            .zoom(cameraOptions.zoom ?: cameraState.zoom)
            .build()
    }

    /** Centres on the coordinates' bounds, at the largest zoom whose world span still holds them. */
    fun cameraForCoordinates(coordinates: List<Point>, padding: EdgeInsets, bearing: Double?, pitch: Double?): CameraOptions {
        // Padding, bearing and pitch are ignored and no view size is used here, while the SDK fits
        // the camera to the view.
        val west = coordinates.minOf { it.longitude() }
        val east = coordinates.maxOf { it.longitude() }
        val south = coordinates.minOf { it.latitude() }
        val north = coordinates.maxOf { it.latitude() }
        val span = max(east - west, (north - south) * 2)
        val zoom = if (span <= 0.0) MAX_ZOOM else min(MAX_ZOOM, max(0.0, ln(360.0 / span) / ln(2.0)))
        return CameraOptions.Builder()
            .center(Point.fromLngLat((west + east) / 2, (south + north) / 2))
            .zoom(zoom)
            .build()
    }

    /** A tap on the map: listeners are asked in order until one consumes it. */
    fun click(point: Point): Boolean = mapClickListeners.toList().any { it.onMapClick(point) }

    private companion object {
        const val MAX_ZOOM = 22.0
    }
}
