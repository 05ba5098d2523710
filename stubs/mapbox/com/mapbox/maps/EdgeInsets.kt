// Stand-in for the Mapbox Maps SDK's EdgeInsets: padding around a camera fit, in pixels.
package com.mapbox.maps

data class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)
