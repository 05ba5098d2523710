// Stand-in for the Mapbox Maps SDK's logo, scale bar and compass plugins: each keeps its setting.
package com.mapbox.maps.plugin

class OrnamentPlugin {
    var enabled = true

    fun updateSettings(block: OrnamentPlugin.() -> Unit) = block()
}
