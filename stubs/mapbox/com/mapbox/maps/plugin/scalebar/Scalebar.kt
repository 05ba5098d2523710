// Stand-in for the Mapbox Maps SDK's scalebar plugin.
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.OrnamentPlugin

val MapView.scalebar: OrnamentPlugin
    get() = plugin("scalebar") { OrnamentPlugin() }
