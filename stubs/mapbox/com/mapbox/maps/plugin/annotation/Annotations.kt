// Stand-in for the Mapbox Maps SDK's annotation plugin: it keeps the annotation managers made on it.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager

class AnnotationPlugin internal constructor() {
    val managers = mutableListOf<PointAnnotationManager>()
}

val MapView.annotations: AnnotationPlugin
    get() = plugin("annotations") { AnnotationPlugin() }
