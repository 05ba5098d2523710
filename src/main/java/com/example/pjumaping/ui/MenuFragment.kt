/*
 * Shows a Mapbox map where a field officer picks a location, sees records loaded from the server
 * as markers, and opens a data-entry activity for the picked point. Setup runs in a fixed order:
 * onViewCreated reads the officer id and asks for location permission, then onMapReady loads a
 * style. That style's callback creates the annotation manager before it wires listeners and loads
 * markers. The picked point is held in currentLatitude, currentLongitude and
 * selectedLocationMarker, and a background reverse geocode fills in its address. serverDataMarkers
 * is shared by the click handler, the visibility switch and clearServerMarkers, and a style switch
 * rebuilds both kinds of marker.
 */
package com.example.pjumaping.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Geocoder
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.bumptech.glide.Glide
import com.example.pjumaping.DetailPendataan
import com.example.pjumaping.Konfigurasi
import com.example.pjumaping.Pendataan
import com.example.pjumaping.PjuData
import com.example.pjumaping.R
import com.example.pjumaping.databinding.FragmentMenuBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.vectorSource
import com.mapbox.maps.extension.style.sources.getSource
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class MenuFragment : Fragment() {
    private var _binding: FragmentMenuBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because the non-null assertion throws
     * outside that window; callbacks that can arrive late test _binding or isAdded before touching
     * it.
     */
    private val binding get() = _binding!!

    private lateinit var mapboxMapView: MapView
    private lateinit var mapboxMap: MapboxMap
    /**
     * Stays null until the style callback in onMapReady creates it, so any earlier call through ?.
     * does nothing; the marker click listener must be attached after that creation.
     */
    var pointAnnotationManager: PointAnnotationManager? = null

    private lateinit var geocoder: Geocoder
    private lateinit var locationPermissionHelper: LocationPermissionHelper
    /**
     * The one annotation marking the tapped or searched point; it is deleted before each new one
     * is created, so at most one exists.
     */
    private var selectedLocationMarker: PointAnnotation? = null
    /**
     * Set together with currentLongitude on each selection; startPendataan needs both to be
     * non-null, and isSelected compares late geocoder results against them.
     */
    private var currentLatitude: Double? = null
    private var currentLongitude: Double? = null

    /**
     * Both listeners are built once in initializeListeners so that the same instances can be added
     * and later removed, because removal goes by reference.
     */
    private lateinit var onIndicatorPositionChangedListener: OnIndicatorPositionChangedListener
    private lateinit var onMoveListener: OnMoveListener

    /**
     * Read from login_prefs in onViewCreated; comparing it with each record's id_petugas decides
     * which markers and which bottom sheet count as the user's own.
     */
    var idPetugas: String? = null
    /**
     * Holds the annotations from the last server load; marker clicks test membership here, the
     * visibility switch iterates it, and clearServerMarkers empties it.
     */
    val serverDataMarkers = mutableListOf<PointAnnotation>()
    /**
     * Read whenever markers are created, so a reload keeps other officers' markers hidden while
     * the switch is off.
     */
    private var isOthersMarkerVisible = true
    /**
     * Created on the first load and reused for later ones; onDestroyView stops it and drops it.
     */
    private var requestQueue: RequestQueue? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read once per view; a missing key leaves idPetugas null.
        val sharedPref = requireActivity().getSharedPreferences("login_prefs", Context.MODE_PRIVATE)
        idPetugas = sharedPref.getString("id_petugas", null)

        geocoder = Geocoder(requireContext(), Locale.getDefault())
        mapboxMapView = binding.mapView
        mapboxMap = mapboxMapView.getMapboxMap()

        initializeListeners()
        // Built here, before any permission result can arrive, because its launcher is registered
        // when it is constructed.
        locationPermissionHelper = LocationPermissionHelper(WeakReference(this))
        // onMapReady runs at once when fine location is already granted, otherwise after the
        // dialog if fine or coarse is granted; if both are refused, only a toast appears and no
        // style is loaded.
        locationPermissionHelper.checkPermissions { onMapReady() }
    }

    private fun initializeListeners() {
        // One-shot: it flies to the first reported position at zoom 16 and then unregisters
        // itself, so later position updates do not keep pulling the camera back.
        onIndicatorPositionChangedListener = OnIndicatorPositionChangedListener { point ->
            mapboxMap.flyTo(
                CameraOptions.Builder().center(point).zoom(16.0).build()
            )
            val locationComponent = mapboxMapView.location
            locationComponent.removeOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)
        }

        // If the user starts dragging before the first position arrives, the pending one-shot
        // listener is dropped, so the camera does not jump away from where the user moved it.
        onMoveListener = object : OnMoveListener {
            override fun onMoveBegin(detector: MoveGestureDetector) {
                val locationComponent = mapboxMapView.location
                locationComponent.removeOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)
            }
            // Returning false leaves the drag to the map's own handling.
            override fun onMove(detector: MoveGestureDetector): Boolean = false
            override fun onMoveEnd(detector: MoveGestureDetector) {}
        }
    }

    private fun onMapReady() {
        binding.mapView.logo.updateSettings { enabled = false }
        binding.mapView.scalebar.updateSettings { enabled = false }
        binding.mapView.compass.updateSettings { enabled = false }

        // Everything that needs a loaded style waits for this callback. The annotation manager is
        // created before setupUIListeners, which attaches the marker click listener through it,
        // and before loadServerMarkers, which creates markers with it.
        mapboxMap.loadStyleUri("mapbox://styles/mapbox/streets-v12") { style ->
            addCustomTilesetToStyle(style)
            pointAnnotationManager = mapboxMapView.annotations.createPointAnnotationManager()
            mapboxMapView.gestures.addOnMoveListener(onMoveListener)
            setupUIListeners()
            loadServerMarkers()
            focusOnUserLocation()
        }
    }

    /**
     * Runs on every style load; the source and the layer are each added only when absent, so a
     * repeated call on the same style adds nothing twice, while a freshly loaded style gets both
     * again.
     */
    private fun addCustomTilesetToStyle(style: Style) {
        val sourceId = "my-custom-vector-source"
        val layerId = "my-custom-line-layer"

        if (style.getSource(sourceId) == null) {
            val vectorSource = vectorSource(sourceId) {
                url("mapbox://example-user.example-tileset")
            }
            style.addSource(vectorSource)
        }

        if (style.getLayer(layerId) == null) {
            val lineLayer = lineLayer(layerId, sourceId) {
                sourceLayer("new_ruas_jalan_tasik-30l5gs")
                lineColor("#FF0000")
                lineWidth(3.0)
                lineOpacity(0.9)
            }
            style.addLayer(lineLayer)
        }
    }

    private fun setupUIListeners() {
        setupMapClickListener()
        setupMarkerClickListener()
        setupSearchView()
        setupActionButtons()
        setupMarkerVisibilityToggle()
        setupMapStyleToggle()
    }

    private fun setupMapStyleToggle() {
        // Checked means satellite. Either way the whole style is replaced, so the callback re-adds
        // the tileset layer and rebuilds the markers.
        binding.switchMapStyle.setOnCheckedChangeListener { _, isSatellite ->
            val styleUri = if (isSatellite) "mapbox://styles/mapbox/satellite-streets-v12" else "mapbox://styles/mapbox/streets-v12"
            mapboxMap.loadStyleUri(styleUri) { style ->
                addCustomTilesetToStyle(style)
                reloadAllMapComponents()
            }
        }
    }

    /**
     * Rebuilds markers after a style change. Server markers are fetched again. A picked point is
     * deleted and re-created through updateUiWithSelectedLocation, which registers its icon on the
     * new style and also starts a fresh address lookup because no address is passed.
     */
    private fun reloadAllMapComponents() {
        loadServerMarkers()

        // Logika untuk menggambar ulang marker yang dipilih
        selectedLocationMarker?.point?.let { point ->
            selectedLocationMarker?.let { pointAnnotationManager?.delete(it) }
            // Cleared first so that updateUiWithSelectedLocation does not try to delete the same
            // marker a second time.
            selectedLocationMarker = null
            updateUiWithSelectedLocation(point)
        }
    }

    private fun setupMarkerVisibilityToggle() {
        // The switch starts from the stored flag, which lives only as long as this fragment
        // instance.
        binding.switchTampilLain.isChecked = isOthersMarkerVisible
        // Stores the new state so that markers created by later loads start with the matching
        // opacity, then updates the markers already on the map.
        binding.switchTampilLain.setOnCheckedChangeListener { _, isChecked ->
            isOthersMarkerVisible = isChecked

            // Runs on the main thread, where the marker list is also cleared and refilled. Only
            // markers of other officers change here; the user's own markers keep their opacity.
            val markersToUpdate = serverDataMarkers
                .filter { it.data?.asJsonObject?.get("id_petugas")?.asString != idPetugas }
                .map {
                    // Opacity 0.0 hides the icon but keeps the annotation in serverDataMarkers, so
                    // turning the switch on shows it again without a reload.
                    it.iconOpacity = if (isChecked) 1.0 else 0.0
                    it
                }
            // Only the changed annotations are sent to the manager to redraw.
            pointAnnotationManager?.update(markersToUpdate)
        }
    }


    private fun setupMapClickListener() {
        // Each tap on the map selects that point; returning true marks the click as handled.
        mapboxMap.addOnMapClickListener { point ->
            updateUiWithSelectedLocation(point)
            true
        }
    }

    private fun setupMarkerClickListener() {
        // Only annotations in serverDataMarkers open a sheet; a click on the picked-location
        // marker returns false and is left to other handlers.
        pointAnnotationManager?.addClickListener(OnPointAnnotationClickListener { clickedAnnotation ->
            if (serverDataMarkers.contains(clickedAnnotation)) {
                clickedAnnotation.data?.asJsonObject?.let { jsonObject ->
                    try {
                        // The data was written by Gson.toJsonTree in addServerMarkersToMap, so
                        // this reads the same PjuData back.
                        val pjuData = Gson().fromJson(jsonObject, PjuData::class.java)
                        showPjuInfoBottomSheet(pjuData)
                    } catch (e: JsonSyntaxException) {
                        // Log error parsing untuk debugging
                        Log.e("MenuFragment", "Gagal parsing PJU data dari marker", e)
                    }
                }
                return@OnPointAnnotationClickListener true
            }
            false
        })
    }

    private fun setupActionButtons() {
        binding.fabMyLocation.setOnClickListener {
            focusOnUserLocation()
        }
        binding.btnAddPendataan.setOnClickListener {
            startPendataan()
        }
    }

    private fun startPendataan() {
        // The label also serves as state: it holds one of the status texts set by
        // updateUiWithSelectedLocation or findAddressFromCoordinates until a real address replaces
        // it, so any of those texts means there is no usable address yet.
        val address = binding.lblAlamatTemp.text.toString()
        val isAddressValid = address.isNotBlank() &&
                !address.contains("Mencari alamat...") &&
                !address.contains("Layanan alamat tidak tersedia.") &&
                !address.contains("Alamat tidak ditemukan")

        // When both checks fail, the address message wins because isAddressValid is tested first;
        // for example, a point tapped a moment ago whose label still shows the searching text gets
        // the address message.
        if (currentLatitude != null && currentLongitude != null && isAddressValid) {
            val intent = Intent(requireContext(), Pendataan::class.java)
            intent.putExtra("LATITUDE", currentLatitude)
            intent.putExtra("LONGITUDE", currentLongitude)
            intent.putExtra("ALAMAT", address)
            intent.putExtra("ID_PETUGAS", idPetugas)
            startActivity(intent)
        } else {
            val message = if (!isAddressValid) {
                "Alamat belum ditemukan. Mohon tunggu atau coba lagi."
            } else {
                "Lokasi belum dipilih. Silakan tap di peta."
            }
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
    }

    private fun focusOnUserLocation() {
        mapboxMapView.location.updateSettings {
            enabled = true
        }
        val locationComponent = mapboxMapView.location
        locationComponent.addOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)
    }

    /**
     * Serves both map taps and search results; a search passes customAddress, which is shown
     * directly and skips reverse geocoding.
     */
    private fun updateUiWithSelectedLocation(point: Point, customAddress: String? = null) {
        currentLatitude = point.latitude()
        currentLongitude = point.longitude()

        binding.locationInfoCard.visibility = View.VISIBLE
        binding.btnAddPendataan.show()
        // Fixed six decimals with Locale.US, so the separator is always a dot; for example,
        // 108.2207 shows as 108.220700.
        binding.txtLon.text = String.format(Locale.US, "%.6f", currentLongitude)
        binding.txtLat.text = String.format(Locale.US, "%.6f", currentLatitude)

        // Removes the previous pick so that only one selection marker exists.
        selectedLocationMarker?.let { pointAnnotationManager?.delete(it) }

        // A null bitmap leaves no marker, but the coordinates, the card and the address lookup
        // still update.
        val bitmap = bitmapFromDrawableRes(requireContext(), R.drawable.icon_map_terpilih)

        bitmap?.let {
            // One image id for every selection, so each tap replaces the image instead of adding one.
            val iconId = "icon_map_terpilih"
            mapboxMap.getStyle()?.addImage(iconId, it)
            val pointAnnotationOptions = PointAnnotationOptions()
                .withPoint(point)
                .withIconImage(iconId)
            selectedLocationMarker = pointAnnotationManager?.create(pointAnnotationOptions)
        }

        // The searching text stays until findAddressFromCoordinates replaces it, and
        // startPendataan refuses to continue while it is shown.
        binding.lblAlamatTemp.text = customAddress ?: "Mencari alamat..."

        if (customAddress == null) {
            findAddressFromCoordinates(point)
        }
    }

    private fun findAddressFromCoordinates(point: Point) {
        // Skipped once the fragment is detached, since the result could not be shown.
        if (!isAdded) return

        // Uses a plain thread per lookup because Geocoder.getFromLocation blocks; several quick
        // taps can leave several lookups running at once, and isSelected decides which result is
        // kept.
        Thread {
            try {
                val addresses = geocoder.getFromLocation(point.latitude(), point.longitude(), 1)
                // Asks for at most one result; a null or empty list gives the not-found text.
                val addressText = addresses?.firstOrNull()?.getAddressLine(0) ?: "Alamat tidak ditemukan"
                // activity is null after detach, and in that case the result is discarded.
                activity?.runOnUiThread {
                    // A lookup for a point that is no longer selected is dropped.
                    if (isAdded && _binding != null && isSelected(point)) {
                        binding.lblAlamatTemp.text = addressText
                    }
                }
            } catch (e: Exception) {
                // Any exception from the lookup shows the unavailable text, again only for the
                // point that is still selected.
                activity?.runOnUiThread {
                    if (isAdded && _binding != null && isSelected(point)) {
                        binding.lblAlamatTemp.text = "Layanan alamat tidak tersedia."
                    }
                }
            }
        }.start()
    }

    /**
     * Exact comparison works because the same Point's values were stored in currentLatitude and
     * currentLongitude. For example, tap A at (-7.3, 108.2), then tap B at (-7.4, 108.3) before
     * A's lookup returns: A's result fails this check and is dropped, while B's result passes.
     */
    private fun isSelected(point: Point) = point.latitude() == currentLatitude && point.longitude() == currentLongitude

    private fun setupSearchView() {
        binding.searchView.setOnQueryTextListener(object: androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A blank submit is consumed without a lookup.
                if (query.isNullOrBlank()) return true
                // getFromLocationName blocks, so it runs off the main thread; the result is applied
                // on the main thread for as long as the view exists.
                viewLifecycleOwner.lifecycleScope.launch {
                    try {
                        val addresses = withContext(Dispatchers.IO) { geocoder.getFromLocationName(query, 1) }
                        if (addresses != null) {
                            val addressFound = addresses.firstOrNull()
                            if (addressFound != null) {
                                // Geocoder gives latitude and longitude separately, and
                                // Point.fromLngLat takes longitude first.
                                val point = Point.fromLngLat(addressFound.longitude, addressFound.latitude)
                                mapboxMap.flyTo(
                                    CameraOptions.Builder()
                                        .center(point)
                                        .zoom(16.0)
                                        .build()
                                )
                                // Passing the found address line skips a second, reverse lookup
                                // for the same point.
                                updateUiWithSelectedLocation(point, addressFound.getAddressLine(0))
                            } else {
                                Toast.makeText(context, "Alamat tidak ditemukan.", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(context, "Alamat tidak ditemukan.", Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: IOException) {
                        Toast.makeText(context, "Layanan pencarian tidak tersedia.", Toast.LENGTH_SHORT).show()
                    }
                }
                // Runs right after the launch, before the lookup finishes, so focus leaves the
                // search field at once.
                binding.searchView.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean = false
        })
    }

    /**
     * Internal and null-checked because network callbacks also call it, and they may arrive after
     * the view is gone.
     */
    internal fun showLoader(isLoading: Boolean) {
        if (_binding != null) {
            binding.mapProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    /**
     * Fetches all records with a GET through the fragment's Volley queue. A body like
     * {"status":"success","data":[...]} becomes markers, while any other status, a missing status
     * or malformed JSON clears the existing markers. The loader is shown here and hidden again
     * when the response arrives.
     */
    private fun loadServerMarkers() {
        if (!isAdded) return

        showLoader(true)

        val url = Konfigurasi.URL_TAMPIL_MAP_PENDATAAN_ALL

        val stringRequest = StringRequest(
            Request.Method.GET, url,
            { response ->
                if (!isAdded) {
                    showLoader(false)
                    return@StringRequest
                }
                try {
                    val jsonResponse = JSONObject(response)
                    // getString throws JSONException when status is absent, and the catch below
                    // turns that into clearing the markers.
                    if (jsonResponse.getString("status") == "success" && jsonResponse.has("data")) {
                        val dataArray = jsonResponse.getJSONArray("data")
                        val gson = Gson()
                        // TypeToken keeps the element type, so Gson builds a list of PjuData
                        // rather than a list of generic maps.
                        val listType = object : TypeToken<List<PjuData>>() {}.type
                        val pjuList: List<PjuData> = gson.fromJson(dataArray.toString(), listType)
                        addServerMarkersToMap(pjuList)
                    } else {
                        clearServerMarkers()
                    }
                } catch (e: JSONException) {
                    Log.e("MenuFragment", "Error parsing JSON: ${e.message}")
                    clearServerMarkers()
                } finally {
                    // Runs after both the success path and the parse failure, so the loader never
                    // stays up after a response is handled.
                    showLoader(false)
                }
            },
            { error ->
                if (isAdded) {
                    Toast.makeText(context, "Gagal memuat data: ${error.message}", Toast.LENGTH_SHORT).show()
                    clearServerMarkers()
                    showLoader(false)
                }
            })

        // One queue per view, stopped in onDestroyView.
        val queue: RequestQueue = requestQueue ?: Volley.newRequestQueue(requireContext()).also { requestQueue = it }
        queue.add(stringRequest)
    }

    /**
     * Replaces rather than adds: previous server markers are deleted first, so repeated loads,
     * such as after a style switch, do not stack duplicates.
     */
    private fun addServerMarkersToMap(pjuList: List<PjuData>) {
        if (!isAdded) return
        clearServerMarkers()

        // Both icons are registered on the style that is current at call time, which is why this
        // runs on every load rather than once.
        mapboxMap.getStyle()?.addImage("icon_my_marker", bitmapFromDrawableRes(requireContext(), R.drawable.icon_my_marker)!!)
        mapboxMap.getStyle()?.addImage("icon_others_marker", bitmapFromDrawableRes(requireContext(), R.drawable.icon_others_marker)!!)

        val myMarkerCoordinates = mutableListOf<Point>()
        val newMarkers = pjuList.mapNotNull { pjuItem ->
            try {
                // koordinat is read as "lat,lng". For example, "-7.35, 108.22" splits into two
                // parts, each is trimmed and parsed, and the result is Point.fromLngLat(108.22,
                // -7.35). A string with any other number of commas, or a part that is not a
                // number, yields null, and mapNotNull drops that record.
                val latlng = pjuItem.koordinat.split(",")
                if (latlng.size == 2) {
                    val lat = latlng[0].trim().toDouble()
                    val lng = latlng[1].trim().toDouble()
                    val point = Point.fromLngLat(lng, lat)

                    // The user's own markers always show and also drive the camera fit. Markers of
                    // others are hidden while the switch is off, so turning it on reveals them.
                    val isMyMarker = pjuItem.id_petugas == idPetugas
                    if (isMyMarker) {
                        myMarkerCoordinates.add(point)
                    }
                    val iconImage = if (isMyMarker) "icon_my_marker" else "icon_others_marker"
                    // The whole record is stored as annotation data; the click listener parses it
                    // back, and the visibility switch reads its id_petugas key.
                    val markerJson = Gson().toJsonTree(pjuItem).asJsonObject
                    PointAnnotationOptions()
                        .withPoint(point)
                        .withIconImage(iconImage)
                        .withIconOpacity(if (isMyMarker || isOthersMarkerVisible) 1.0 else 0.0)
                        .withData(markerJson)
                } else null
            } catch (e: Exception) {
                null
            }
        }

        // All markers are created in one batch; a null manager adds nothing to serverDataMarkers.
        val createdMarkers = pointAnnotationManager?.create(newMarkers)
        createdMarkers?.let { serverDataMarkers.addAll(it) }

        // The camera moves only to fit the user's own markers; if there are none, it stays where
        // it is.
        if (myMarkerCoordinates.isNotEmpty()) {
            fitCameraToMarkers(myMarkerCoordinates)
        }
    }

    private fun fitCameraToMarkers(coordinates: List<Point>) {
        if (!isAdded || coordinates.isEmpty()) return

        val cameraOptions: CameraOptions
        // With more than one point, all of them are fitted inside 80 px of padding per side, with
        // bearing and pitch left unset. A single point has no extent to fit, so it is centered at
        // zoom 15.
        if (coordinates.size > 1) {
            val padding = EdgeInsets(80.0, 80.0, 80.0, 80.0)
            cameraOptions = mapboxMap.cameraForCoordinates(
                coordinates,
                padding,
                null,
                null
            )
        } else { // Jika hanya satu marker, atur kamera ke marker itu dengan zoom yang sesuai
            val point = coordinates.first()
            cameraOptions = CameraOptions.Builder()
                .center(point)
                .zoom(15.0)
                .build()
        }

        mapboxMap.flyTo(cameraOptions)
    }

    /**
     * Deletes from the manager before clearing the list, because the list is the only record of
     * which annotations to delete.
     */
    private fun clearServerMarkers() {
        pointAnnotationManager?.delete(serverDataMarkers)
        serverDataMarkers.clear()
    }

    /**
     * The user's own records get a sheet with coordinates, address and a button to the detail
     * activity; other officers' records get a sheet with the officer's name and a photo.
     */
    private fun showPjuInfoBottomSheet(pjuData: PjuData) {
        if (!isAdded) return

        val isMyMarker = pjuData.id_petugas == idPetugas

        if (isMyMarker) {
            val bottomSheetDialog = BottomSheetDialog(requireContext())
            val view = layoutInflater.inflate(R.layout.bottom_sheet_pju_detail, null)
            view.findViewById<TextView>(R.id.detail_koordinat).text = pjuData.koordinat ?: "N/A"
            view.findViewById<TextView>(R.id.detail_alamat).text = pjuData.alamat ?: "Alamat tidak tersedia"
            view.findViewById<Button>(R.id.btn_goto_detail).setOnClickListener {
                val intent = Intent(requireContext(), DetailPendataan::class.java)
                // The whole record goes along as the extra, so the detail screen starts from the
                // same data the marker carried.
                intent.putExtra("PJU_DATA", pjuData)
                startActivity(intent)
                bottomSheetDialog.dismiss()
            }
            bottomSheetDialog.setContentView(view)
            bottomSheetDialog.show()
        } else {
            val bottomSheetDialog = BottomSheetDialog(requireContext())
            val view = layoutInflater.inflate(R.layout.bottom_sheet_other_pju_detail, null)
            val ivFoto = view.findViewById<ImageView>(R.id.other_detail_foto)
            view.findViewById<TextView>(R.id.other_detail_petugas).text = "Oleh: ${pjuData.nama_petugas ?: "Data tidak tersedia"}"
            view.findViewById<TextView>(R.id.other_detail_alamat).text = pjuData.alamat ?: "Alamat tidak tersedia"
            view.findViewById<TextView>(R.id.other_detail_koordinat).text = pjuData.koordinat ?: "Koordinat tidak tersedia"
            // Foto pertama yang tidak kosong
            val fotoPath: String? = when {
                !pjuData.foto1.isNullOrEmpty() -> pjuData.foto1
                !pjuData.foto2.isNullOrEmpty() -> pjuData.foto2
                !pjuData.foto3.isNullOrEmpty() -> pjuData.foto3
                else -> null
            }
            if (fotoPath != null) {
                // The stored path is appended directly to BASE_URL_UPLOADS, with no separator
                // added.
                val fotoUrl = "${Konfigurasi.BASE_URL_UPLOADS}$fotoPath"
                // Glide.with(this) ties the load to the fragment's lifecycle. The error drawable
                // shows if loading fails, and the same drawable is used when no photo exists.
                Glide.with(this)
                    .load(fotoUrl)
                    .placeholder(R.color.colorOnSurfaceVariant)
                    .error(R.drawable.image_broken_bold)
                    .into(ivFoto)
            } else {
                ivFoto.setImageResource(R.drawable.image_broken_bold)
            }
            bottomSheetDialog.setContentView(view)
            bottomSheetDialog.show()
        }
    }

    /**
     * Draws a drawable into a bitmap at its intrinsic size so it can be registered as a style
     * image, and returns null when the resource cannot be loaded. The drawable must report a
     * positive width and height, because createBitmap rejects zero or negative sizes.
     */
    private fun bitmapFromDrawableRes(context: Context, @DrawableRes resourceId: Int): Bitmap? {
        return ContextCompat.getDrawable(context, resourceId)?.let { drawable ->
            val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bitmap
        }
    }

    /**
     * Detaches the listeners added to the map view and stops the Volley queue before nulling the
     * binding; requestQueue is set to null so that a new view builds a fresh queue.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mapboxMapView.gestures.removeOnMoveListener(onMoveListener)
        mapboxMapView.location
            .removeOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)
        requestQueue?.stop()
        requestQueue = null
        _binding = null
    }

    /**
     * Holds the fragment weakly and registers the permission launcher when constructed, so it has
     * to be built at a point where the fragment may still register for results, as onViewCreated
     * does.
     */
    class LocationPermissionHelper(private val fragment: WeakReference<Fragment>) {
        /**
         * Replaced by each checkPermissions call; the launcher's result runs whichever callback
         * was stored last.
         */
        private var onPermissionsGranted: () -> Unit = {}

        /**
         * Null when the fragment was already gone at construction, and then launch calls do
         * nothing.
         */
        private val requestPermissionLauncher: ActivityResultLauncher<Array<String>>? =
            fragment.get()?.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                val fineLocationGranted = permissions[android.Manifest.permission.ACCESS_FINE_LOCATION] ?: false
                val coarseLocationGranted = permissions[android.Manifest.permission.ACCESS_COARSE_LOCATION] ?: false

                // Either precision is enough to continue.
                if (fineLocationGranted || coarseLocationGranted) {
                    onPermissionsGranted()
                } else {
                    Toast.makeText(fragment.get()?.requireContext(), "Izin lokasi diperlukan untuk fitur peta.", Toast.LENGTH_LONG).show()
                }
            }

        fun checkPermissions(onGranted: () -> Unit) {
            this.onPermissionsGranted = onGranted
            val frag = fragment.get() ?: return
            // Only fine location skips the dialog; a fragment holding only coarse location goes
            // through the launcher, whose result still accepts coarse as enough.
            if (ContextCompat.checkSelfPermission(frag.requireActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                onPermissionsGranted()
            } else {
                requestPermissionLauncher?.launch(arrayOf(
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                ))
            }
        }
    }
}
