// Stand-in for the Mapbox Maps SDK's camera animation plugin: the flight ends at once, where it aims.
package com.mapbox.maps.plugin.animation

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap

/**
 * Sets the camera at once, while the SDK animates to it over time.
 */
fun MapboxMap.flyTo(cameraOptions: CameraOptions) = setCamera(cameraOptions)
