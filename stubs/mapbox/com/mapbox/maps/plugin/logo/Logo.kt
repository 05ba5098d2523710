// Stand-in for the Mapbox Maps SDK's logo plugin.
package com.mapbox.maps.plugin.logo

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.OrnamentPlugin

val MapView.logo: OrnamentPlugin
    get() = plugin("logo") { OrnamentPlugin() }
