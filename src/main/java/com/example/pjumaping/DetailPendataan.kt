/*
 * Shows one street-light survey record passed in through the intent, lets the officer edit its
 * fields, map position and up to three photos, and sends either the changes or a delete request to
 * the server. onCreate wires things in a fixed order: the note counter first, then the intent data
 * fills the form and starts the map, then the buttons and the dropdown listeners that read the
 * values already filled in. The photo slots share currentPhotoIndex, photosUri, the encodedImage
 * fields and the dataFoto flags; camera, gallery and remove actions write these per slot, and
 * uploadPendataan reads them into its POST parameters. The marker, the coordinate fields and the
 * address field are kept in step by updateMarkerAndAddress, and both network calls share one
 * lazily created Volley queue.
 */
package com.example.pjumaping

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.location.Geocoder
import android.location.Location
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.bumptech.glide.Glide
import com.example.pjumaping.databinding.ActivityDetailPendataanBinding
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Detail and edit screen for one PJU record; almost all state sits in the fields below and is
 * changed from UI callbacks, except the pre-Android 13 address lookup, which runs on its own
 * thread and posts its result back with runOnUiThread.
 */
class DetailPendataan : AppCompatActivity() {

    /**
     * Inflated first thing in onCreate; every other method reads views through it, so nothing may
     * touch it before setContentView has run.
     */
    internal lateinit var binding: ActivityDetailPendataanBinding
    /**
     * Reassigned by deleteData and uploadPendataan just before each request is queued; the Volley
     * listeners dismiss whichever dialog was assigned last.
     */
    private lateinit var loadingDialog: ProgressDialog
    /**
     * Set only inside initMapbox once coordinates were parsed; syncToCurrentLocation and
     * setupMapClickListener use it, and both are reached only through the style-load callback in
     * initMapbox, so it is initialized by the time they run.
     */
    private lateinit var mapboxMap: MapboxMap

    /**
     * Parsed from the record's koordinat and replaced when the marker is moved; the upload itself
     * reads the latitude and longitude text fields rather than these values.
     */
    private var currentLatitude: Double? = null
    private var currentLongitude: Double? = null

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var geocoder: Geocoder

    /**
     * Record taken from the "PJU_DATA" extra; its id is what the delete URL and the update
     * parameters identify, and a missing record closes the screen.
     */
    private var data: PjuData? = null

    /**
     * Created in the style-load callback of initMapbox; updateMarkerAndAddress is reached only
     * from the map click listener registered later in that same callback, so the manager exists
     * whenever it is used.
     */
    private lateinit var pointAnnotationManager: PointAnnotationManager
    /**
     * Stays null when the marker icon could not be turned into a bitmap; updateMarkerAndAddress
     * then skips moving a marker but still updates the fields and address.
     */
    private var currentMarker: PointAnnotation? = null
    // One queue for this screen, stopped in onDestroy
    private var requestQueue: RequestQueue? = null

    /**
     * Centres the camera on the device's last known location at zoom 15 without requesting a fresh
     * fix; it moves only the camera, leaving the marker, the coordinate fields and the record
     * untouched.
     */
    private fun syncToCurrentLocation() {
        val task = fusedLocationClient.lastLocation

        // lastLocation delivers null when the device has no cached fix, which is why the else
        // branch asks the user to switch GPS on.
        task.addOnSuccessListener { location: Location? ->
            if (location != null) {
                val userLocation = Point.fromLngLat(location.longitude, location.latitude)

                mapboxMap.flyTo(
                    CameraOptions.Builder()
                        .center(userLocation)
                        .zoom(15.0)
                        .build()
                )
                Toast.makeText(this, "Peta dipusatkan ke lokasi Anda saat ini.", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "Gagal mendapatkan lokasi. Pastikan GPS aktif.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Three photo slots, index 0 to 2, matching buttons and previews 1 to 3; a slot is set when a
     * photo is taken or picked and cleared by removePhoto.
     */
    private val photosUri = arrayOfNulls<Uri>(3)
    /**
     * Written by showImageSourceDialog before any permission request or launcher starts, and read
     * in the result callbacks to decide which slot the new image belongs to.
     */
    private var currentPhotoIndex = 0
    /**
     * Content URI and absolute path of the file the camera writes into; openCamera sets both
     * before launching, and the camera callback clears both whatever the result.
     */
    private var latestTmpUri: Uri? = null
    private var latestTmpFilePath: String? = null

    /**
     * Base64 JPEG of a photo chosen on this screen; it stays null for an existing server photo
     * that was not replaced and becomes null again on removal, and only non-null values are sent
     * as foto1 to foto3.
     */
    internal var encodedImage1: String? = null
    internal var encodedImage2: String? = null
    internal var encodedImage3: String? = null

    /**
     * Per-slot photo flags: 1 means the slot shows a photo (existing on the server or new), 0
     * means the user removed it here, null means the record had no photo there. Validation counts
     * the 1s, and the upload sends data_fotoN only when the flag is not null.
     */
    internal var dataFoto1: Int? = null
    internal var dataFoto2: Int? = null
    internal var dataFoto3: Int? = null

    /**
     * On success the camera has written into latestTmpUri, so that URI fills the current slot and
     * its flag becomes 1; on cancel or failure the prepared temporary file is deleted so empty
     * files do not collect, and any error from the delete is ignored.
     */
    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { isSuccess ->
        if (isSuccess) {
            val uri = latestTmpUri
            if (uri != null) {
                photosUri[currentPhotoIndex] = uri
                // The file path is passed along so that EXIF orientation can be read from the file
                // on devices below Android 7.0.
                updatePhotoPreview(currentPhotoIndex, uri, latestTmpFilePath)
                when (currentPhotoIndex) {
                    0 -> dataFoto1 = 1
                    1 -> dataFoto2 = 1
                    2 -> dataFoto3 = 1
                }
            }
        } else {
            latestTmpFilePath?.let {
                try {
                    File(it).delete()
                } catch (e: Exception) {
                    // Silent fail
                }
            }
        }
        // Both are cleared in every outcome so that a later uriToBase64 call cannot match a stale
        // camera URI and reuse its path.
        latestTmpUri = null
        latestTmpFilePath = null
    }

    /**
     * GetContent delivers null when the user backs out, in which case the slot and its flag stay
     * as they were; picked images have no file path, so their orientation is read from the stream.
     */
    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { it: Uri? ->
        it?.let {
            photosUri[currentPhotoIndex] = it
            updatePhotoPreview(currentPhotoIndex, it, null)
            when (currentPhotoIndex) {
                0 -> dataFoto1 = 1
                1 -> dataFoto2 = 1
                2 -> dataFoto3 = 1
            }
        }
    }

    /**
     * When the user grants access the pending action continues straight away; currentPhotoIndex is
     * not touched in between, so the result still lands in the slot that was tapped.
     */
    private val requestCameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            openCamera()
        } else {
            Toast.makeText(this, "Izin kamera ditolak.", Toast.LENGTH_SHORT).show()
        }
    }

    private val requestGalleryPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            openGallery()
        } else {
            Toast.makeText(this, "Izin galeri ditolak.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Granting location access immediately recentres the map on the current position, so the user
     * does not have to tap the button again.
     */
    private val requestLocationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            Toast.makeText(this, "Izin lokasi diberikan. Anda sekarang dapat menggunakan fitur lokasi.", Toast.LENGTH_SHORT).show()
            syncToCurrentLocation()
        } else {
            Toast.makeText(this, "Izin lokasi ditolak.", Toast.LENGTH_SHORT).show()
        }
    }

    // Counter Karakter
    private val maxCharCatatan = 150

    /**
     * Order matters here: the note counter must exist before intent data sets the note text, and
     * setupConditionalLogic must run after the dropdowns have been filled because it reads their
     * text.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailPendataanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The fused provider client is what syncToCurrentLocation asks for the last known
        // position.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        geocoder = Geocoder(this, Locale.getDefault())

        // --- PASANG COUNTER KARAKTER ---
        setupCatatanCharacterCounter()

        // Setup UI components
        setupToolbar()

        // May call finish when the intent carries no record; finish only schedules the close, so
        // the setup calls after it still run.
        handleIntentData()

        setupImageButtons()
        setupDeleteButton()
        setupUpdateButton()
        setupMapStyleToggle()
        setupConditionalLogic()
    }

    /**
     * Example: after typing 40 characters afterTextChanged shows 110; the watcher also fires for
     * setText calls, so a note loaded from the record updates the counter, and the length filter
     * also applies to that loaded text, cutting it at 150 characters.
     */
    private fun setupCatatanCharacterCounter() {
        // Set teks awal
        binding.DetailjmlKarakterCatatan.setText(maxCharCatatan.toString())

        // Batasi jumlah karakter input
        binding.DetailtxtCatatan.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(maxCharCatatan)
        )

        // Listener untuk update counter
        binding.DetailtxtCatatan.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as zero characters, so the counter shows the full 150.
                val currentLength = s?.length ?: 0
                val remainingChars = maxCharCatatan - currentLength
                // TXTView akan menampilkan sisa karakter
                binding.DetailjmlKarakterCatatan.setText(remainingChars.toString())
            }
        })
    }

    /**
     * Takes the map straight from the view instead of the mapboxMap field, so the toggle works
     * without touching that field even when initMapbox returned early.
     */
    private fun setupMapStyleToggle() {
        val mapboxMap = binding.mapView.getMapboxMap()


        // The button label is changed only after the new style has finished loading, and it names
        // the style the next tap switches to.
        binding.toggleMapStyle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {

                // Satelit ON
                mapboxMap.loadStyleUri("mapbox://styles/mapbox/satellite-v9") {
                    binding.toggleMapStyle.text = "Street"
                }
            } else {
                // Satelit OFF
                mapboxMap.loadStyleUri("mapbox://styles/mapbox/streets-v12") {
                    binding.toggleMapStyle.text = "Satelit"
                }
            }
        }
    }

    /**
     * With a missing latitude or longitude the map view is hidden and nothing else is set up,
     * leaving mapboxMap, pointAnnotationManager and the location button unwired.
     */
    private fun initMapbox(curLat: Double? = null, curLon: Double? = null) {

        if (curLat == null || curLon == null) {
            binding.mapView.visibility = View.GONE
            return
        }

        // Point.fromLngLat takes longitude first, the reverse of the lat,lon order stored in
        // koordinat.
        val point = Point.fromLngLat(curLon , curLat)

        mapboxMap = binding.mapView.getMapboxMap()

        // While a finger is down on the map the enclosing NestedScrollView is told not to steal
        // the gesture, so vertical drags pan the map instead of scrolling the form; on up or
        // cancel scrolling is handed back.
        binding.mapView.setOnTouchListener { v, event ->
            // Kita butuh referensi ke NestedScrollView untuk mematikan scroll
            val nestedScrollView = binding.layoutMapDetail.parent.parent as? NestedScrollView

            // If the view tree changes so that this parent is not a NestedScrollView, the cast
            // yields null and the calls are skipped, meaning map drags would scroll the page
            // again.
            when (event.action) {
                android.view.MotionEvent.ACTION_DOWN -> {
                    nestedScrollView?.requestDisallowInterceptTouchEvent(true)
                }
                android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> {
                    nestedScrollView?.requestDisallowInterceptTouchEvent(false)
                }
            }
            // return false agar Mapbox tetap memproses gerakan zoom/pan
            false
        }

        // Camera, marker, location button and click listener are all set up inside the style-load
        // callback, so none of them exists before the street style has loaded.
        mapboxMap.loadStyleUri("mapbox://styles/mapbox/streets-v12") {
            binding.mapView.getMapboxMap().setCamera(
                CameraOptions.Builder()
                    .center(point)
                    .zoom(15.0)
                    .build()
            )
            // The annotation manager is created once here; later moves update the existing marker
            // instead of adding new ones.
            pointAnnotationManager = binding.mapView.annotations.createPointAnnotationManager()
            // The marker icon is rasterized from a drawable because the point annotation takes a
            // Bitmap; a missing drawable yields null and no marker is drawn.
            bitmapFromDrawableRes(
                context = this,
                resourceId = R.drawable.icon_my_marker
            ).let { bitmap ->
                if (bitmap != null) {
                    val pointAnnotationOptions: PointAnnotationOptions = PointAnnotationOptions()
                        .withPoint(point)
                        .withIconImage(bitmap)

                    currentMarker = pointAnnotationManager.create(pointAnnotationOptions)
                }
            }

            // The location button gets its listener only here, so it does nothing on records whose
            // coordinates could not be read.
            setupSyncLocationButton()
            setupMapClickListener()
        }
    }

    private fun setupMapClickListener() {
        // Every tap on the map opens the move dialog; returning true marks the click as handled.
        mapboxMap.addOnMapClickListener { point ->
            showUpdateLocationDialog(point)
            true
        }
    }

    /**
     * Choosing Batal closes the dialog and leaves marker, fields and address unchanged.
     */
    private fun showUpdateLocationDialog(newPoint: Point) {
        AlertDialog.Builder(this)
            .setTitle("Pindahkan Lokasi PJU?")
            .setMessage("Apakah Anda yakin ingin memindahkan penanda ke lokasi baru ini?")
            .setPositiveButton("Ya, Pindahkan") { _, _ ->
                updateMarkerAndAddress(newPoint)
            }
            .setNegativeButton("Batal", null)
            .show()
    }

    /**
     * Example: a tap at latitude -6.2 and longitude 106.8 moves the marker there, writes
     * "-6.200000" and "106.800000" into the fields, stores both values and starts a reverse
     * geocode for that point.
     */
    private fun updateMarkerAndAddress(newPoint: Point) {
        currentMarker?.let { marker ->
            marker.point = newPoint
            pointAnnotationManager.update(marker)
        }

        // Update main fields
        binding.DetailtxtLatPendataan.setText(String.format(Locale.US, "%.6f", newPoint.latitude()))
        // Locale.US keeps a dot as decimal separator whatever the device locale, matching the
        // dot-separated numbers the koordinat parser reads.
        binding.DetailtxtLongPendataan.setText(String.format(Locale.US, "%.6f", newPoint.longitude()))

        currentLatitude = newPoint.latitude()
        currentLongitude = newPoint.longitude()

        // Runs last so that the address field shows the placeholder and then the result for the
        // point that was just stored.
        getAddressFromCoordinates(newPoint.latitude(), newPoint.longitude())
    }

    /**
     * Shows a placeholder first, then replaces it with the first address line of at most one
     * result, or "Alamat tidak ditemukan" when the list is empty or null; it builds its own
     * Geocoder with the device locale.
     */
    private fun getAddressFromCoordinates(lat: Double, lon: Double) {
        binding.DetailtxtAlamat.setText("Mencari alamat...")

        val geocoder = Geocoder(this, Locale.getDefault())

        try {
            // From Android 13 the listener overload returns at once and reports later, so the
            // result is posted back to the UI thread.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // --- CARA BARU (Android 13+) ---
                geocoder.getFromLocation(lat, lon, 1) { addresses ->
                    val addressText = addresses.firstOrNull()?.getAddressLine(0)
                        ?: "Alamat tidak ditemukan"
                    // Listener berjalan di luar Main Thread
                    runOnUiThread { binding.DetailtxtAlamat.setText(addressText) }
                }
            } else {
                // --- CARA LAMA (Android dibawah 13) ---
                // Harus dipanggil di Background Thread untuk menghindari ANR (App Not Responding)
                Thread {
                    // This try sits inside the thread because an exception thrown there would not
                    // reach the outer catch, which only covers code running on the calling thread.
                    try {
                        val addresses = @Suppress("DEPRECATION")
                        geocoder.getFromLocation(lat, lon, 1)

                        // A null list and an empty list both fall back to the not-found text.
                        val addressText = addresses?.firstOrNull()?.getAddressLine(0)
                            ?: "Alamat tidak ditemukan"

                        // Update UI di Main Thread
                        runOnUiThread {
                            binding.DetailtxtAlamat.setText(addressText)
                        }
                    } catch (e: IOException) {
                        runOnUiThread {
                            binding.DetailtxtAlamat.setText("Gagal mendapatkan alamat (Jaringan Error)")
                        }
                        Log.e("DetailPendataan", "Geocoding failed", e)
                    }
                }.start()
            }
        } catch (e: IOException) {
            // Reached only for an IOException thrown synchronously on the calling thread, before
            // any background work has started.
            binding.DetailtxtAlamat.setText("Gagal mendapatkan alamat (Jaringan Error)")
            Log.e("DetailPendataan", "Geocoding failed", e)
        }
    }

    // Utility function
    private fun bitmapFromDrawableRes(context: Context, @DrawableRes resourceId: Int): Bitmap? {
        // Draws the drawable at its intrinsic width and height onto a new ARGB_8888 bitmap;
        // returns null only when the resource cannot be loaded.
        val drawable = ContextCompat.getDrawable(context, resourceId) ?: return null

        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * The up arrow enabled here is handled in onOptionsItemSelected, which finishes the screen.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarDetailPendataan)
        supportActionBar?.title = "Rincian Pendataan PJU"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun handleIntentData() {
        // Android 13 added the typed getParcelableExtra overload; older versions use the untyped,
        // deprecated one, and both give null when the extra is missing.
        data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("PJU_DATA", PjuData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("PJU_DATA")
        }

        // With a record the form is filled; without one an error is logged and shown and the
        // screen is closed.
        data?.let { pjuData ->
            displayPjuData(pjuData)
        } ?: run {
            Log.e("DetailPendataan", "Gagal menampilkan UI: Data PJU tidak ditemukan di Intent.")
            Toast.makeText(this, "Gagal memuat detail data.", Toast.LENGTH_LONG).show()
            finish()
        }
    }

    /**
     * koordinat is read as "lat,lon"; for example "-6.2, 106.8" splits into two parts, which after
     * trimming become -6.2 and 106.8. Any other number of parts, or a part that is not a number,
     * leaves the coordinate fields empty and the map uninitialized, and only the number case is
     * logged.
     */
    private fun displayPjuData(data: PjuData) {
        // 1. Koordinat
        data.koordinat?.let { coords ->
            val parts = coords.split(",")
            if (parts.size == 2) {
                try {
                    currentLatitude = parts[0].trim().toDouble()
                    currentLongitude = parts[1].trim().toDouble()

                    binding.DetailtxtLatPendataan.setText(String.format(Locale.US, "%.6f", currentLatitude))
                    binding.DetailtxtLongPendataan.setText(String.format(Locale.US, "%.6f", currentLongitude))

                    // The map is started only after both values parsed, so initMapbox is never
                    // given a half-filled coordinate from here.
                    initMapbox(currentLatitude, currentLongitude)

                } catch (e: NumberFormatException) {
                    Log.e("DetailPendataan", "Koordinat tidak valid: ${data.koordinat}")
                }
            }
        }

        // 2. Display Form Data Utama
        binding.DetailtxtAlamat.setText(data.alamat ?: "")
        // Null text fields are shown as empty rather than the word null.
        binding.DetailtxtNoIdpel.setText(data.idpel ?: "")
        binding.DetailtxtNoIdpelTerdekat.setText(data.idpel_terdekat ?: "")
        binding.DetailtxtDayaLampu.setText(data.daya_lampu ?: "")

        // Dipanggil sebelum nilai KWH diisi, karena handler ini mengosongkan kolom yang bergantung
        handleJenisKwhMeter(data.jenis_kwh_meter)
        binding.DetailtxtDayaKwh.setText(data.daya_kwh ?: "")
        binding.DetailtxtCatatan.setText(data.catatan ?: "")

        // 3. Atur Spinner & Logic Kondisional
        setSpinnerValue(binding.DetailspnJenisPju, R.array.jenis_pju_options, data.jenis_pju)
        setSpinnerValue(binding.DetailspnTipeTiangKonvensional, R.array.tipe_tiang_options, data.tipe_tiang)
        setSpinnerValue(binding.DetailspnJenisLampu, R.array.jenis_lampu_options, data.jenis_lampu)
        setSpinnerValue(binding.DetailspnKondisiPju, R.array.kondisi_pju_options, data.kondisi_pju)
        // handleJenisKwhMeter above empties the Status KWH Pararel dropdown, so setting that
        // dropdown here, after it, is what keeps the saved value visible.
        setSpinnerValue(binding.DetailspnJenisKwhMeter, R.array.jenis_kwh_meter, data.jenis_kwh_meter)
        setSpinnerValue(binding.DetailspnStatusKwhPararel, R.array.status_kwh_pararel_options, data.status_kwh_pararel)

        // Runs after the Jenis PJU dropdown has its value so the Tipe Tiang enablement matches the
        // loaded record.
        handleJenisPjuLogic(data.jenis_pju)

        // 4. Display Foto Eksisting
        loadFoto(binding.DetailimgPreviewPju1, binding.DetailbtnFotoPju1, binding.DetailbtnHapusPju1, data.foto1)
        loadFoto(binding.DetailimgPreviewPju2, binding.DetailbtnFotoPju2, binding.DetailbtnHapusPju2, data.foto2)
        loadFoto(binding.DetailimgPreviewPju3, binding.DetailbtnFotoPju3, binding.DetailbtnHapusPju3, data.foto3)

        // Flags reflect only whether the record had a photo path; a slot without one stays null,
        // so it sends no data_fotoN unless the user later adds or removes a photo.
        dataFoto1 = if (!data.foto1.isNullOrEmpty()) 1 else null
        dataFoto2 = if (!data.foto2.isNullOrEmpty()) 1 else null
        dataFoto3 = if (!data.foto3.isNullOrEmpty()) 1 else null
    }

    /**
     * Builds a fresh adapter from the string array on each call; setText with filtering off shows
     * the value without opening or narrowing the dropdown, and a value not in the array is still
     * shown as plain text.
     */
    private fun setSpinnerValue(spinner: AutoCompleteTextView, arrayRes: Int, value: String?) {
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, resources.getStringArray(arrayRes))
        spinner.setAdapter(adapter)
        // Null or empty values leave the dropdown blank so the user has to pick one.
        if (!value.isNullOrEmpty()) spinner.setText(value, false)
    }

    /**
     * Matches the exact text ignoring case; setupConditionalLogic later recomputes the same
     * enablement with a case-sensitive contains check, and that result is the one in place once
     * onCreate finishes.
     */
    private fun handleJenisPjuLogic(jenisPju: String?) {
        val isTiangKonvensional = jenisPju.equals("Tiang Konvensional", ignoreCase = true)

        if (isTiangKonvensional) {
            binding.DetaillayoutTipeTiang.isEnabled = true
        } else {
            binding.DetaillayoutTipeTiang.isEnabled = false
            if (binding.DetailspnTipeTiangKonvensional.text.isNullOrBlank()) {
                binding.DetailspnTipeTiangKonvensional.setText("", false)
            }
        }
    }

    /**
     * Matches exact text ignoring case; "KWH Pararel" enables both the status dropdown and Daya
     * KWH, while any other value, including "Non KWH / Abodemen", enables only Daya KWH here. For
     * the Non KWH case setupConditionalLogic disables Daya KWH again afterwards. Every branch
     * clears the dependent values and their errors.
     */
    private fun handleJenisKwhMeter(jenisKwhMeter: String?) {
        when {
            jenisKwhMeter.equals("", ignoreCase = true) -> {
                // Disable Pararel, Disable Daya KWH
                binding.DetailinputLayoutStatusKwhPararel.isEnabled = false
                binding.DetailspnStatusKwhPararel.setText("", false)
                binding.DetailinputLayoutStatusKwhPararel.error = null

                // Daya KWH DISABLED
                binding.DetailinputLayouttxtDayaKwh.isEnabled = false
                binding.DetailtxtDayaKwh.text?.clear()
                binding.DetailinputLayouttxtDayaKwh.error = null
            }
            jenisKwhMeter.equals("KWH Pararel", ignoreCase = true) -> {
                // KWH Pararel: Enable Pararel, Enable Daya KWH
                binding.DetailinputLayoutStatusKwhPararel.isEnabled = true
                binding.DetailspnStatusKwhPararel.setText("", false)
                binding.DetailinputLayoutStatusKwhPararel.error = null

                // Daya KWH ENABLED
                binding.DetailinputLayouttxtDayaKwh.isEnabled = true
                binding.DetailtxtDayaKwh.setText("")
                binding.DetailinputLayouttxtDayaKwh.error = null
            }
            else -> {
                // Disable Pararel, Enable Daya KWH
                binding.DetailinputLayoutStatusKwhPararel.isEnabled = false
                binding.DetailspnStatusKwhPararel.setText("", false)
                binding.DetailinputLayoutStatusKwhPararel.error = null

                // Daya KWH ENABLED
                binding.DetailinputLayouttxtDayaKwh.isEnabled = true
                binding.DetailtxtDayaKwh.setText("")
                binding.DetailinputLayouttxtDayaKwh.error = null
            }
        }
    }

    /**
     * Each slot has three controls: the add button opens the source dialog, the delete button asks
     * before removing, and tapping the preview opens it full screen.
     */
    private fun setupImageButtons() {
        binding.DetailbtnFotoPju1.setOnClickListener { showImageSourceDialog(0) }
        binding.DetailbtnFotoPju2.setOnClickListener { showImageSourceDialog(1) }
        binding.DetailbtnFotoPju3.setOnClickListener { showImageSourceDialog(2) }

        binding.DetailbtnHapusPju1.setOnClickListener { confirmRemovePhoto(0) }
        binding.DetailbtnHapusPju2.setOnClickListener { confirmRemovePhoto(1) }
        binding.DetailbtnHapusPju3.setOnClickListener { confirmRemovePhoto(2) }

        binding.DetailimgPreviewPju1.setOnClickListener { showImagePreview(binding.DetailimgPreviewPju1) }
        binding.DetailimgPreviewPju2.setOnClickListener { showImagePreview(binding.DetailimgPreviewPju2) }
        binding.DetailimgPreviewPju3.setOnClickListener { showImagePreview(binding.DetailimgPreviewPju3) }
    }

    /**
     * Reuses whatever drawable the preview currently holds, Glide-loaded or rotated bitmap, so
     * nothing is loaded again; an empty preview opens no dialog.
     */
    private fun showImagePreview(imageView: ImageView) {
        val drawable = imageView.drawable ?: return

        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val dialogView =
            layoutInflater.inflate(R.layout.dialog_image_preview, null)

        val fullscreenImage = dialogView.findViewById<ImageView>(
            R.id.fullscreen_image
        )
        val closeButton = dialogView.findViewById<ImageButton>(
            R.id.close_button
        )
        val backgroundLayout = dialogView.findViewById<FrameLayout>(
            R.id.background_layout
        )

        fullscreenImage.setImageDrawable(drawable)
        closeButton.setOnClickListener { dialog.dismiss() }
        // Tapping either the close button or the dark background dismisses the preview.
        backgroundLayout.setOnClickListener { dialog.dismiss() }

        dialog.setContentView(dialogView)
        dialog.show()
    }

    private fun showImageSourceDialog(photoIndex: Int) {
        // The slot is remembered before any permission prompt or picker, because the results
        // arrive later in callbacks that only see this field.
        currentPhotoIndex = photoIndex
        val options = arrayOf("Ambil Foto (Kamera)", "Pilih dari Galeri")
        AlertDialog.Builder(this)
            .setTitle("Pilih Sumber Gambar")
            .setItems(options) { _, which ->
                when (which) {
                    0 -> checkCameraPermission()
                    1 -> checkGalleryPermission()
                }
            }
            .show()
    }

    /**
     * With camera permission already granted the camera opens at once; otherwise the permission
     * launcher opens it after the user agrees.
     */
    private fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openCamera()
        } else {
            requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun checkGalleryPermission() {
        // Android 13 replaced broad storage read access with READ_MEDIA_IMAGES for pictures, so
        // the permission checked depends on the OS version.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            Manifest.permission.READ_MEDIA_IMAGES
        else
            Manifest.permission.READ_EXTERNAL_STORAGE

        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            openGallery()
        } else {
            requestGalleryPermissionLauncher.launch(permission)
        }
    }

    /**
     * Creates the output file, turns it into a content URI the camera app can write to and
     * launches the capture; failing to create the file shows a toast and launches nothing.
     */
    private fun openCamera() {
        try {
            val photoFile = createImageFile()
            // This authority must match the FileProvider declared for the app, otherwise
            // getUriForFile throws.
            val authority = applicationContext.packageName + ".provider"
            val photoURI = FileProvider.getUriForFile(this, authority, photoFile)
            // Path and URI are stored before launching because the capture result only reports
            // success or failure, not where the picture went.
            latestTmpFilePath = photoFile.absolutePath
            latestTmpUri = photoURI
            takePictureLauncher.launch(photoURI)
        } catch (ex: IOException) {
            Toast.makeText(this, "Gagal membuat file foto. Cek penyimpanan.", Toast.LENGTH_SHORT).show()
        }
    }

    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("", Locale.getDefault()).format(Date())
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile adds a unique part to the name, so repeated captures never overwrite each
        // other; the files go to the app's own Pictures directory on external storage.
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
    }

    private fun openGallery() {
        // Clearing the path keeps a stale camera file from being used for EXIF or encoding of the
        // picked image.
        latestTmpFilePath = null
        pickImageLauncher.launch("image/*")
    }

    /**
     * Index must be 0 to 2, since it selects from three-element arrays. The add button is hidden
     * and the preview and delete button shown, the preview gets the rotated bitmap or a
     * placeholder icon when decoding fails, and the encoded JPEG is stored for the upload.
     */
    private fun updatePhotoPreview(index: Int, uri: Uri, filePath: String?) {
        val button = arrayOf(
            binding.DetailbtnFotoPju1,
            binding.DetailbtnFotoPju2,
            binding.DetailbtnFotoPju3
        )[index]

        val imageView = arrayOf(
            binding.DetailimgPreviewPju1,
            binding.DetailimgPreviewPju2,
            binding.DetailimgPreviewPju3
        )[index]

        val deleteButton = arrayOf(
            binding.DetailbtnHapusPju1,
            binding.DetailbtnHapusPju2,
            binding.DetailbtnHapusPju3
        )[index]

        button.visibility = View.GONE
        imageView.visibility = View.VISIBLE
        deleteButton.visibility = View.VISIBLE

        // --- PROSES IMAGE (Rotasi) ---
        val rotatedBitmap = rotateImageIfRequired(this, uri, filePath)

        // CENTER_CROP fills the preview with the photo, while the placeholder icon uses
        // CENTER_INSIDE so it is not cut off.
        if (rotatedBitmap != null) {
            imageView.setImageBitmap(rotatedBitmap)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        } else {
            imageView.setImageResource(R.drawable.ic_camera_plus)
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        }

        // uriToBase64 decodes and rotates the image a second time on its own; a null result here
        // leaves this slot's encodedImage null.
        val base64 = uriToBase64(uri, filePath)
        when (index) {
            0 -> encodedImage1 = base64
            1 -> encodedImage2 = base64
            2 -> encodedImage3 = base64
        }
    }

    /**
     * Decodes the full image, then reads the EXIF orientation and rotates the bitmap so it appears
     * upright; returns null when the stream cannot be decoded, and on any EXIF error keeps the
     * image as decoded.
     */
    private fun rotateImageIfRequired(context: Context, uri: Uri, filePath: String?): Bitmap? {
        val inputStream = context.contentResolver.openInputStream(uri)
        var originalBitmap = BitmapFactory.decodeStream(inputStream)
        inputStream?.close()

        if (originalBitmap == null) return null

        var orientation = ExifInterface.ORIENTATION_NORMAL

        try {
            // ExifInterface can read from an InputStream only from Android 7.0, so older versions
            // need a file path; gallery images have none there and stay unrotated.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                // Untuk Android 6.0 (API 23) KE BAWAH:
                // Menggunakan path file absolut secara langsung
                if (filePath != null) {
                    val exif = ExifInterface(filePath)
                    orientation = exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL
                    )
                }
            } else {
                // Untuk Android 7.0 (API 24) KE ATAS:
                // Menggunakan InputStream/Uri untuk keandalan yang lebih baik

                val inputStreamForExif = context.contentResolver.openInputStream(uri)
                if (inputStreamForExif != null) {
                    // Memastikan stream ditutup setelah digunakan
                    inputStreamForExif.use { stream ->
                        val exif = ExifInterface(stream)
                        orientation = exif.getAttributeInt(
                            ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Jika terjadi error, lanjut dengan orientasi yang sudah diketahui
            Log.e("RotateImage", "Error getting Exif: ${e.message}")
        }

        // Only the three plain rotations are handled; mirrored and transposed orientations map to
        // 0 and are left as they are.
        val degrees = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }

        return if (degrees != 0) rotateBitmap(originalBitmap, degrees) else originalBitmap
    }

    /**
     * Builds a new rotated bitmap with filtering on; for example a 4000x3000 image rotated 90
     * degrees becomes 3000x4000.
     */
    private fun rotateBitmap(source: Bitmap, degrees: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    private fun confirmRemovePhoto(index: Int) {
        AlertDialog.Builder(this)
            .setTitle("Hapus foto?")
            .setMessage("Apakah Anda yakin ingin menghapus foto ini?")
            .setPositiveButton("Hapus") { _, _ ->
                removePhoto(index)
            }
            .setNegativeButton("Batal", null)
            .show()
    }

    /**
     * Sets the flag to 0 rather than null so data_fotoN is still sent for the slot, clears its
     * encoded image and URI, and puts the add button back in place of the preview.
     */
    private fun removePhoto(index: Int) {
        photosUri[index] = null
        when (index) {
            0 -> {
                encodedImage1 = null; dataFoto1 = 0; }
            1 -> {
                encodedImage2 = null; dataFoto2 = 0; }
            2 -> {
                encodedImage3 = null; dataFoto3 = 0; }
        }

        val button = arrayOf(
            binding.DetailbtnFotoPju1,
            binding.DetailbtnFotoPju2,
            binding.DetailbtnFotoPju3
        )[index]

        val imageView = arrayOf(
            binding.DetailimgPreviewPju1,
            binding.DetailimgPreviewPju2,
            binding.DetailimgPreviewPju3
        )[index]

        val deleteButton = arrayOf(
            binding.DetailbtnHapusPju1,
            binding.DetailbtnHapusPju2,
            binding.DetailbtnHapusPju3
        )[index]

        button.visibility = View.VISIBLE
        imageView.visibility = View.GONE
        deleteButton.visibility = View.GONE

        imageView.setImageResource(R.drawable.ic_camera_plus)
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
    }

    /**
     * Turns the image into a Base64 JPEG, adjusting quality so the output lands near 150 to 300
     * KB, and returns null when the image cannot be decoded.
     */
    private fun uriToBase64(uri: Uri, filePath: String? = null): String? {

        // Without an explicit path the camera's path is used only when this URI is the camera's
        // pending output.
        val path = filePath ?: if (uri == latestTmpUri) latestTmpFilePath else null
        val originalBitmap = rotateImageIfRequired(this, uri, path) ?: return null

        // Compress dengan kualitas bertahap menggunakan ByteArrayOutputStream
        val stream = ByteArrayOutputStream()
        // Trace: starting at quality 90, a 900 KB result lowers quality by 5 and retries; the loop
        // stops as soon as a result is between 150 and 300 KB, once a result is 400 KB or less, or
        // after compressing at quality 25, the lowest value it tries.
        var quality = 90
        var finalByteArray: ByteArray
        var currentSizeKB: Int

        do {
            stream.reset()
            originalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
            finalByteArray = stream.toByteArray()
            currentSizeKB = finalByteArray.size / 1024

            // Target utama: 150KB - 300KB
            if (currentSizeKB in 150..300) break

            // Quality drops after each attempt, even the last one, so when the loop ends on the
            // size condition quality is already 5 below the value that produced finalByteArray.
            quality -= 5

        }
        // A first result of, say, 350 KB ends the loop at once, because only results above 400 KB
        // keep it running.
        while (currentSizeKB > 400 && quality > 20)

        // Pastikan tidak kurang dari 100KB jika memungkinkan
        if (finalByteArray.size / 1024 < 100) {
            // Trace: an 80 KB result at 90 leaves quality at 85, so this loop recompresses at 90,
            // 95 and 100 and stops at 100 even if the file stays under 100 KB.
            var q = quality
            do {
                stream.reset()
                q += 5
                originalBitmap.compress(Bitmap.CompressFormat.JPEG, q.coerceAtMost(100), stream)
                finalByteArray = stream.toByteArray()
            } while (finalByteArray.size / 1024 < 100 && q < 100)
        }

        // Base64.DEFAULT breaks the output into lines, so the string sent to the server contains
        // newline characters.
        return Base64.encodeToString(finalByteArray, Base64.DEFAULT)
    }

    /**
     * Nothing is deleted until the user confirms in this dialog.
     */
    private fun setupDeleteButton() {
        binding.btnHapusPendataan.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle("Konfirmasi Hapus")
                .setMessage("Apakah Anda yakin ingin menghapus data PJU ini secara permanen?")
                .setPositiveButton("Ya, Hapus") { _, _ ->
                    deleteData()
                }
                .setNegativeButton("Batal", null)
                .show()
        }
    }

    /**
     * Sends an HTTP DELETE with the record id appended to the delete URL; a missing id shows a
     * toast and sends nothing.
     */
    private fun deleteData() {
        val pjuId = data?.id

        if (pjuId == null) {
            Toast.makeText(this, "Gagal: ID PJU tidak ditemukan untuk dihapus.", Toast.LENGTH_SHORT).show()
            return
        }

        // The progress dialog cannot be cancelled, so the user waits until one of the listeners
        // below dismisses it.
        loadingDialog = ProgressDialog.show(this, "Menghapus Data", "Mohon tunggu...", true, false)

        val url = Konfigurasi.URL_HAPUS_PENDATAAN + "" + pjuId

        val responseListener = Response.Listener<String> { response ->
            loadingDialog.dismiss()
            try {
                // The response is trimmed first so leading or trailing whitespace around the JSON
                // does not make the parser fail.
                val trimmedResponse = response.trim()
                val jsonResponse = JSONObject(trimmedResponse) // Memparsing JSON

                // A missing status or message key throws JSONException and falls into the catch
                // below, just like malformed JSON.
                val status = jsonResponse.getString("status") // Status: "success" atau "error"
                val message = jsonResponse.getString("message")

                Toast.makeText(this, message, Toast.LENGTH_LONG).show()

                // Any status other than success shows the server message and keeps the screen
                // open.
                if (status == "success") {
                    // RESULT_OK tells the screen that opened this one that the record is gone
                    // before this screen closes.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            } catch (e: JSONException) {
                Log.e("DetailPendataan", "JSON Parsing Error (Delete): ${e.message}. Raw: $response")
                Toast.makeText(this, "Respon server tidak valid saat menghapus.", Toast.LENGTH_LONG).show()
            }
        }

        val errorListener = Response.ErrorListener { error ->
            loadingDialog.dismiss()
            Log.e("DetailPendataan", "Volley Error (Delete): ${error.message}", error)
            Toast.makeText(this, "Gagal terhubung ke server saat menghapus.", Toast.LENGTH_LONG).show()
        }

        // The queue is created on first use and then shared with the update request; it is stopped
        // in onDestroy.
        val stringRequest = object : StringRequest(Request.Method.DELETE, url, responseListener, errorListener) {}
        (requestQueue ?: Volley.newRequestQueue(this).also { requestQueue = it }).add(stringRequest)
    }

    /**
     * A click validates the form and, if every check passes, starts the update.
     */
    private fun setupUpdateButton() {
        binding.btnUpdatePendataan.setOnClickListener {
            if (validateInput()) {
                updatePendataan()
            }
        }
    }

    /**
     * isErrorEnabled is set before the message so the layout reserves space for it and draws the
     * error outline.
     */
    private fun showErrorBorder(layout: TextInputLayout, errorMessage: String = "Harap diisi") {
        layout.isErrorEnabled = true
        layout.error = errorMessage
    }

    /**
     * Resets the seven text inputs to no error and the primary light outline, then clears only the
     * message on five of the dropdown layouts.
     */
    private fun clearErrorBorders() {
        val textColor = ContextCompat.getColor(this, R.color.colorPrimaryLight)
        val inputLayouts = listOf(
            binding.DetailinputLayouttxtLongPendataan,
            binding.DetailinputLayouttxtLatPendataan,
            binding.DetailinputLayouttxtAlamat,
            binding.DetailinputLayoutNoIdpel,
            binding.DetailinputLayouttxtNoIdpelTerdekat,
            binding.DetailinputLayouttxtDayaLampu,
            binding.DetailinputLayouttxtDayaKwh
        )

        inputLayouts.forEach { layout ->
            layout.isErrorEnabled = false
            layout.error = null
            layout.setBoxStrokeColor(textColor)
        }
        binding.DetailinputLayoutJenisPju.error = null
        binding.DetaillayoutTipeTiang.error = null
        binding.DetailinputLayoutJenisLampu.error = null
        binding.DetailinputLayoutKondisiPju.error = null
        binding.DetailinputLayoutJenisKwhMeter.error = null
    }

    /**
     * Sets the starting enablement from the values already loaded, then listens for user choices;
     * Tipe Tiang follows Jenis PJU, and Daya KWH and Status KWH Pararel follow Jenis KWH Meter.
     */
    private fun setupConditionalLogic() {
        // --- 1. Logic Jenis PJU (Tipe Tiang) ---
        val initialJenisPju = binding.DetailspnJenisPju.text.toString()
        binding.DetaillayoutTipeTiang.isEnabled = initialJenisPju.contains("Tiang Konvensional")

        val initialJenisKwh = binding.DetailspnJenisKwhMeter.text.toString()
        // Only "Non KWH / Abodemen" disables Daya KWH at start, overriding the enabled state
        // handleJenisKwhMeter gave it on load.
        val isDayaKwhEnabled = !initialJenisKwh.contains("Non KWH / Abodemen")
        binding.DetailinputLayouttxtDayaKwh.isEnabled = isDayaKwhEnabled


        // The item listeners fire only when the user picks from a dropdown; setText calls made
        // while loading do not trigger them.
        binding.DetailspnJenisPju.setOnItemClickListener { _, _, _, _ ->
            val selected = binding.DetailspnJenisPju.text.toString()
            val isTiangKonvensional = selected.contains("Tiang Konvensional")
            binding.DetaillayoutTipeTiang.isEnabled = isTiangKonvensional
            if (!isTiangKonvensional) {
                binding.DetailspnTipeTiangKonvensional.setText("", false)
                binding.DetaillayoutTipeTiang.error = null
            }
        }

        // --- 2. Logic Jenis KWH Meter ---
        binding.DetailspnJenisKwhMeter.setOnItemClickListener { _, _, _, _ ->
            val jenisKwh = binding.DetailspnJenisKwhMeter.text.toString()

            // "Non KWH / Abodemen" is checked first; each branch also empties the dependent
            // values, so picking any item again clears what was typed there.
            when {
                jenisKwh.contains("Non KWH / Abodemen") -> {
                    binding.DetailinputLayoutStatusKwhPararel.isEnabled = false
                    binding.DetailspnStatusKwhPararel.setText("", false)
                    binding.DetailinputLayoutStatusKwhPararel.error = null
                    binding.DetailinputLayouttxtDayaKwh.isEnabled = false
                    binding.DetailtxtDayaKwh.text?.clear()
                    binding.DetailinputLayouttxtDayaKwh.error = null
                }

                jenisKwh.contains("KWH Pararel") -> {
                    binding.DetailinputLayoutStatusKwhPararel.isEnabled = true
                    binding.DetailspnStatusKwhPararel.setText("", false)
                    binding.DetailinputLayoutStatusKwhPararel.error = null
                    binding.DetailinputLayouttxtDayaKwh.isEnabled = true
                    binding.DetailtxtDayaKwh.setText("")
                    binding.DetailinputLayouttxtDayaKwh.error = null
                }

                else -> {
                    binding.DetailinputLayoutStatusKwhPararel.isEnabled = false
                    binding.DetailspnStatusKwhPararel.setText("", false)
                    binding.DetailinputLayoutStatusKwhPararel.error = null
                    binding.DetailinputLayouttxtDayaKwh.isEnabled = true
                    binding.DetailtxtDayaKwh.setText("")
                    binding.DetailinputLayouttxtDayaKwh.error = null
                }
            }
        }
    }

    /**
     * Checks every rule instead of stopping at the first failure, so all missing fields are marked
     * in one pass; clearErrorBorders runs first so errors fixed since the last attempt disappear.
     */
    private fun validateInput(): Boolean {
        clearErrorBorders()

        var isValid = true
        val errorMsg = "Harap diisi" // Pesan error generik untuk border

        // Helper untuk cek EditText
        fun checkEditText(layout: TextInputLayout, editText: TextInputEditText) {
            // The nested helpers write to isValid in the enclosing function, so one failed check
            // makes the whole result false.
            if (editText.text.isNullOrBlank()) {
                showErrorBorder(layout, errorMsg)
                isValid = false
            }
        }
        // Dropdowns get only the message, without the isErrorEnabled switch the text fields get.
        fun checkAutoComplete(layout: TextInputLayout, editText: AutoCompleteTextView) {
            if (editText.text.isNullOrBlank()) {
                layout.error = errorMsg
                isValid = false
            }
        }

        checkEditText(binding.DetailinputLayouttxtLongPendataan, binding.DetailtxtLongPendataan)
        checkEditText(binding.DetailinputLayouttxtLatPendataan, binding.DetailtxtLatPendataan)
        checkEditText(binding.DetailinputLayouttxtAlamat, binding.DetailtxtAlamat)
        checkAutoComplete(binding.DetailinputLayoutJenisPju, binding.DetailspnJenisPju)
        // Tipe Tiang is required only while its layout is enabled, that is while Jenis PJU
        // contains "Tiang Konvensional".
        if (binding.DetaillayoutTipeTiang.isEnabled) {
            checkAutoComplete(binding.DetaillayoutTipeTiang, binding.DetailspnTipeTiangKonvensional)
        }
        checkAutoComplete(binding.DetailinputLayoutJenisLampu, binding.DetailspnJenisLampu)

        // Daya Lampu (teks bebas)
        checkEditText(binding.DetailinputLayouttxtDayaLampu, binding.DetailtxtDayaLampu)

        checkAutoComplete(binding.DetailinputLayoutKondisiPju, binding.DetailspnKondisiPju)
        checkAutoComplete(binding.DetailinputLayoutJenisKwhMeter, binding.DetailspnJenisKwhMeter)

        // Validasi Status KWH Pararel & Daya KWH
        val jenisKwhMeter = binding.DetailspnJenisKwhMeter.text.toString()
        val statusPararel = binding.DetailspnStatusKwhPararel.text.toString()

        // These checks compare exact text, so a Jenis KWH Meter value that only contains one of
        // these labels triggers none of the ID rules.
        when {
            // Example: KWH Pararel with status Tiang Utama requires No IDPel, with Sub Tiang
            // requires No IDPel Terdekat, and with no status marks the status dropdown.
            jenisKwhMeter == "KWH Pararel" -> {
                if (statusPararel.isBlank()) {
                    binding.DetailinputLayoutStatusKwhPararel.error = errorMsg
                    isValid = false
                } else {
                    // Cek kondisional No IDPel atau No IDPel Terdekat (Wajib diisi)
                    if (statusPararel == "Tiang Utama") {
                        checkEditText(binding.DetailinputLayoutNoIdpel, binding.DetailtxtNoIdpel)
                    } else if (statusPararel == "Sub Tiang") {
                        checkEditText(binding.DetailinputLayouttxtNoIdpelTerdekat, binding.DetailtxtNoIdpelTerdekat)
                    }
                }
            }
            jenisKwhMeter == "Non KWH / Abodemen" -> {
                // Untuk Non KWH/Abodemen, No IDPel Terdekat wajib diisi
                checkEditText(binding.DetailinputLayouttxtNoIdpelTerdekat, binding.DetailtxtNoIdpelTerdekat)
            }
            jenisKwhMeter == "KWH Per Titik" -> {
                // Untuk KWH Per Titik, No IDPel wajib diisi
                checkEditText(binding.DetailinputLayoutNoIdpel, binding.DetailtxtNoIdpel)
            }
        }

        // Daya KWH hanya wajib jika aktif
        if (binding.DetailinputLayouttxtDayaKwh.isEnabled) {
            // Daya KWH is required only while its input is enabled.
            checkEditText(binding.DetailinputLayouttxtDayaKwh, binding.DetailtxtDayaKwh)
        }

        // Only flags equal to 1 count; for example foto1 removed (0), foto2 never present (null)
        // and a new foto3 (1) gives a count of 1, which passes.
        val totalFoto = listOf(dataFoto1, dataFoto2, dataFoto3).count { it == 1 }
        if (totalFoto < 1) {
            Toast.makeText(this, "Minimal 1 foto harus tersedia/diunggah", Toast.LENGTH_SHORT).show()
            isValid = false
        }

        return isValid
    }

    /**
     * Runs validateInput again even though the update button already did, and uploads only when it
     * passes.
     */
    private fun updatePendataan() {
        if (validateInput()) {
            uploadPendataan()
        }
    }

    /**
     * Posts every form value plus the photo data to the update URL and, on success, sends the user
     * back to MainActivity with a refresh signal.
     */
    private fun uploadPendataan() {
        loadingDialog = ProgressDialog(this)
        loadingDialog.setMessage("Mengunggah pembaruan...")
        loadingDialog.setCancelable(false)
        loadingDialog.show()

        // A missing record id is sent as an empty string rather than stopping the upload.
        val pjuId = data?.id ?: ""

        val sharedPref = getSharedPreferences("login_prefs", MODE_PRIVATE)
        // The officer id comes from the "login_prefs" preferences; an absent key gives an empty
        // string.
        val idPetugas = sharedPref.getString("id_petugas", "") ?: ""

        // Commas are turned into dots so "-6,2" becomes "-6.2", keeping the stored koordinat in
        // the dot format the parser reads.
        val latitudeText = binding.DetailtxtLatPendataan.text.toString().replace(',', '.')
        val longitudeText = binding.DetailtxtLongPendataan.text.toString().replace(',', '.')
        // Both values are joined as "lat,lon", for example "-6.2,106.8"; if either is blank the
        // coordinate is sent empty.
        val koordinat = if (latitudeText.isNotBlank() && longitudeText.isNotBlank()) {
            "$latitudeText,$longitudeText"
        } else {
            ""
        }

        val successListener = Response.Listener<String> { response ->
            loadingDialog.dismiss()
            try {
                // The response is parsed as it arrives, without trimming, and any JSON error shows
                // its message in a toast.
                val jsonResponse = JSONObject(response)
                val status = jsonResponse.getString("status")
                val message = jsonResponse.getString("message")

                Toast.makeText(this, message, Toast.LENGTH_LONG).show()

                // Only success leaves this screen; other statuses just show the server message.
                if (status == "success") {
                    // Kirim sinyal refresh ke MainActivity
                    val intent = Intent(this, MainActivity::class.java).apply {
                        putExtra("REFRESH_DATA", true)
                        // CLEAR_TOP removes the screens stacked above an existing MainActivity, so
                        // the user lands back on it with REFRESH_DATA set instead of a new copy
                        // piling up.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                    startActivity(intent)
                    finish()
                }
            } catch (e: JSONException) {
                Toast.makeText(
                    this, "Gagal memproses respons: ${e.message}",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        val errorListener = Response.ErrorListener { error ->
            loadingDialog.dismiss()
            Toast.makeText(
                this, "Gagal terhubung ke server: ${error.message}",
                Toast.LENGTH_LONG
            ).show()
            Log.e("uploadPendataan", "Volley Error: ${error.message}")
        }

        val stringRequest = object : StringRequest(
            Request.Method.POST,
            Konfigurasi.URL_UPDATE_PENDATAAN,
            successListener,
            errorListener
        ) {
            // Volley calls this when it builds the form body, so the field values are read at send
            // time rather than when uploadPendataan ran; text fields are always sent, even empty.
            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                params["id"] = pjuId
                params["id_petugas"] = idPetugas
                params["koordinat"] = koordinat
                params["alamat"] = binding.DetailtxtAlamat.text.toString()
                params["idpel"] = binding.DetailtxtNoIdpel.text.toString()
                params["idpel_terdekat"] = binding.DetailtxtNoIdpelTerdekat.text.toString()
                params["jenis_pju"] = binding.DetailspnJenisPju.text.toString()
                params["tipe_tiang"] = binding.DetailspnTipeTiangKonvensional.text.toString()
                params["jenis_lampu"] = binding.DetailspnJenisLampu.text.toString()
                params["daya_lampu"] = binding.DetailtxtDayaLampu.text.toString()
                params["kondisi_pju"] = binding.DetailspnKondisiPju.text.toString()
                params["jenis_kwh_meter"] = binding.DetailspnJenisKwhMeter.text.toString()
                params["status_kwh_pararel"] = binding.DetailspnStatusKwhPararel.text.toString()
                params["daya_kwh"] = binding.DetailtxtDayaKwh.text.toString()
                params["catatan"] = binding.DetailtxtCatatan.text.toString()
                // Only photos chosen on this screen carry image data; untouched existing photos
                // send nothing under fotoN.
                encodedImage1?.let { params["foto1"] = it }
                encodedImage2?.let { params["foto2"] = it }
                encodedImage3?.let { params["foto3"] = it }
                // The flags are sent only when not null, so a slot that never had a photo is left
                // out entirely.
                dataFoto1?.let { params["data_foto1"] = it.toString() }
                dataFoto2?.let { params["data_foto2"] = it.toString() }
                dataFoto3?.let { params["data_foto3"] = it.toString() }
                return params
            }
        }

        (requestQueue ?: Volley.newRequestQueue(this).also { requestQueue = it }).add(stringRequest)
    }

    /**
     * With a stored photo path the preview and delete button are shown and the image is fetched by
     * Glide from the uploads base URL; without one the slot falls back to the add button and
     * placeholder icon.
     */
    private fun loadFoto(
        imgView: ImageView,
        btnFoto: ImageButton,
        btnHapus: ImageButton,
        fotoPath: String?
    ) {
        // Logika memuat foto
        if (!fotoPath.isNullOrBlank()) {
            val baseUrl = Konfigurasi.BASE_URL_UPLOADS
            // The server path is joined to the base URL with a slash between them.
            val url = baseUrl.trimEnd(*charArrayOf()) + "/" + fotoPath.trimStart(*charArrayOf())

            imgView.visibility = View.VISIBLE
            btnHapus.visibility = View.VISIBLE
            btnFoto.visibility = View.GONE

            // Glide loads the picture asynchronously and crops it to fill the preview.
            Glide.with(this)
                .load(url)
                .centerCrop()
                .into(imgView)
        } else {
            imgView.visibility = View.GONE
            btnHapus.visibility = View.GONE
            btnFoto.visibility = View.VISIBLE
            imgView.setImageResource(R.drawable.ic_camera_plus)
            imgView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
    }

    /**
     * Tapping the location button checks permission first and only then recentres the map.
     */
    private fun setupSyncLocationButton() {
        binding.fabMyLocation.setOnClickListener {
            checkLocationPermissionAndSync()
        }
    }

    private fun checkLocationPermissionAndSync() {
        // Only fine location is checked and requested; without it the permission launcher asks and
        // recentres on grant.
        if (
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            // Izin sudah diberikan, langsung sinkronkan peta
            syncToCurrentLocation()
        } else {
            // Izin belum diberikan, minta izin
            requestLocationPermissionLauncher.launch(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
    }

    /**
     * The map view is told about each lifecycle change it needs, keeping its rendering in step
     * with the screen.
     */
    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    /**
     * Stopping the shared queue halts its dispatchers, so requests still queued are not sent after
     * the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        requestQueue?.stop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow simply closes this screen, without a result being set.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }
}
