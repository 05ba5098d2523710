// Stand-in for the Mapbox Maps SDK's style sources: a source is kept in the style under its id.
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.Style

abstract class Source(val sourceId: String)

fun Style.getSource(sourceId: String): Source? = sources[sourceId]

fun Style.addSource(source: Source) {
    // Replaces a source with the same id, while the SDK refuses a duplicate id.
    sources[source.sourceId] = source
}
