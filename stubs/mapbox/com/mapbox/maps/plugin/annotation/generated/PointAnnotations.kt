// Stand-in for the Mapbox Maps SDK's point annotations. Nothing is drawn: the manager keeps each
// annotation with its point, icon, data and opacity, and performClick() stands in for a finger
// tapping one of them.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.google.gson.JsonElement
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class PointAnnotation internal constructor(
    val id: Long,
    var point: Point,
    var iconImage: String?,
    var iconImageBitmap: Bitmap?,
    var data: JsonElement?,
    var iconOpacity: Double?
)

class PointAnnotationOptions {
    private var point: Point? = null
    private var iconImage: String? = null
    private var iconImageBitmap: Bitmap? = null
    private var data: JsonElement? = null
    private var iconOpacity = 1.0

    fun withPoint(point: Point) = apply { this.point = point }

    fun withIconImage(iconImage: String) = apply { this.iconImage = iconImage }

    fun withIconImage(iconImage: Bitmap) = apply { this.iconImageBitmap = iconImage }

    fun withData(data: JsonElement) = apply { this.data = data }

    fun withIconOpacity(iconOpacity: Double) = apply { this.iconOpacity = iconOpacity }

    internal fun build(id: Long) = PointAnnotation(
        id, requireNotNull(point) { "A point annotation needs a point" }, iconImage, iconImageBitmap, data, iconOpacity
    )
}

fun interface OnPointAnnotationClickListener {
    fun onAnnotationClick(annotation: PointAnnotation): Boolean
}

class PointAnnotationManager internal constructor() {
    private val shown = LinkedHashMap<Long, PointAnnotation>()
    private val clickListeners = mutableListOf<OnPointAnnotationClickListener>()
    private var nextId = 0L

    val annotations: List<PointAnnotation>
        get() = shown.values.toList()

    fun create(option: PointAnnotationOptions): PointAnnotation =
        option.build(nextId++).also { shown[it.id] = it }

    fun create(options: List<PointAnnotationOptions>): List<PointAnnotation> = options.map { create(it) }

    fun update(annotation: PointAnnotation) {
        // This stub throws for an annotation not held by this manager. The Mapbox SDK's update
        // logs an error for an inactive annotation and carries on.
        require(shown.containsKey(annotation.id)) { "Annotation ${annotation.id} is not on this manager" }
        shown[annotation.id] = annotation
    }

    fun update(annotations: List<PointAnnotation>) = annotations.forEach { update(it) }

    fun delete(annotation: PointAnnotation) {
        shown.remove(annotation.id)
    }

    fun delete(annotations: List<PointAnnotation>) = annotations.forEach { delete(it) }

    fun addClickListener(listener: OnPointAnnotationClickListener) {
        clickListeners.add(listener)
    }

    /** A tap on a shown annotation: listeners are asked in order until one consumes it. */
    fun performClick(annotation: PointAnnotation): Boolean =
        shown.containsKey(annotation.id) && clickListeners.toList().any { it.onAnnotationClick(annotation) }
}

fun AnnotationPlugin.createPointAnnotationManager(): PointAnnotationManager =
    PointAnnotationManager().also { managers.add(it) }
