// Stand-in for the Mapbox Maps SDK's compass plugin.
package com.mapbox.maps.plugin.compass

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.OrnamentPlugin

val MapView.compass: OrnamentPlugin
    get() = plugin("compass") { OrnamentPlugin() }
