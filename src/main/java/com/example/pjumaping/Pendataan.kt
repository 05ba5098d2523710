/*
 * Runs a PJU survey form: it fills coordinates and address from the launching intent, lets the
 * officer pick dropdown values, type notes and attach up to three photos, then validates
 * everything and posts it to a server endpoint. Photos go from a chooser dialog through permission
 * checks to the camera or gallery launcher. Each result lands in the photosUri slot named by
 * currentPhotoIndex and is shown as a down-sampled, EXIF-rotated preview. Dropdown choices enable
 * or disable dependent inputs, and those enabled states later decide which fields validation
 * requires. On save, a background task decodes each photo at full size, compresses it to JPEG,
 * Base64-encodes it into the request and reports the server's JSON reply on the main thread.
 */
package com.example.pjumaping

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Base64
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.example.pjumaping.databinding.ActivityPendataanBinding
import com.google.android.material.textfield.TextInputLayout

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONObject

class Pendataan : AppCompatActivity() {

    private lateinit var binding: ActivityPendataanBinding
    /**
     * Shown from the start of simpanPendataan until validation fails, idPetugas is missing or the
     * server task finishes; it is set non-cancelable so it stays up during the upload.
     */
    private lateinit var loadingDialog: ProgressDialog

    /**
     * One slot per photo button, indices 0 to 2 matching btnFotoPju1 to btnFotoPju3; null means
     * empty, and at least one non-null slot is needed to save.
     */
    private val photosUri = arrayOfNulls<Uri>(3)
    /**
     * Slot that the next camera or gallery result is written into; it is set by
     * showImageSourceDialog before any launcher starts and saved across recreation, because the
     * result may arrive in a new instance.
     */
    private var currentPhotoIndex = 0

    /**
     * Content URI of the file handed to the camera app; non-null only while a capture is pending,
     * and cleared by the capture callback whatever the outcome.
     */
    private var latestTmpUri: Uri? = null
    /**
     * Absolute path of that same file, used to delete it when capture is cancelled and, below
     * Android N, to read its EXIF orientation.
     */
    private var latestTmpFilePath: String? = null

    // Keys untuk State
    private val STATE_LATEST_URI = "latest_tmp_uri"
    private val STATE_LATEST_PATH = "latest_tmp_path"
    private val STATE_CURRENT_INDEX = "current_photo_index"
    /**
     * The slots are restored by position in onCreate, so slot order must be kept when saving.
     */
    private val STATE_PHOTOS_URI = "photos_uri"

    /**
     * Caps the notes field through an InputFilter and is the starting value of the
     * remaining-characters counter.
     */
    private val MAX_CHAR_CATATAN = 150

    /**
     * Required to save: simpanPendataan stops with a toast when the launching intent didn't supply
     * it.
     */
    private var idPetugas: String? = null
    private var selectedAddress: String? = null

    // --- Launchers ---
    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        // On success the pending URI becomes the photo for the chosen slot. The preview is drawn
        // before the fields below are cleared, so rotateImageIfRequired can still use
        // latestTmpFilePath for EXIF on older Android. On cancel the temp file is deleted,
        // ignoring any error.
        if (it) {
            latestTmpUri?.let { uri ->
                photosUri[currentPhotoIndex] = uri
                updatePhotoPreview(currentPhotoIndex, uri)
            }
        } else {
            latestTmpFilePath?.let {
                try { File(it).delete() } catch (e: Exception) {}
            }
        }
        // Cleared in both cases so a later result can't reuse a stale file.
        latestTmpUri  = null
        latestTmpFilePath = null
    }

    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let {
            // A null URI means the user backed out of the picker, and the slot keeps its old
            // value.
            photosUri[currentPhotoIndex] = it
            updatePhotoPreview(currentPhotoIndex, it)
        }
    }

    /**
     * Launched only when checkCameraPermission found the permission missing; a grant continues
     * straight into the camera.
     */
    private val requestCameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            openCamera()
        } else {
            Toast.makeText(this, "Izin kamera ditolak", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Receives whichever media permission checkGalleryPermission chose for the running Android
     * version.
     */
    private val requestGalleryPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            openGallery()
        } else {
            Toast.makeText(this, "Izin galeri ditolak", Toast.LENGTH_SHORT).show()
        }
    }

    // --- Lifecycle ---
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // State is restored before the layout is inflated. This lets loadExistingPreviews at the
        // end of onCreate redraw the photos, and lets a pending camera result still find its URI,
        // path and slot.
        if (savedInstanceState != null) {
            latestTmpUri = savedInstanceState.getString(STATE_LATEST_URI)?.let { Uri.parse(it) }
            latestTmpFilePath = savedInstanceState.getString(STATE_LATEST_PATH)
            currentPhotoIndex = savedInstanceState.getInt(STATE_CURRENT_INDEX, 0)
            // Entries are matched by position; anything that isn't a Uri becomes null.
            savedInstanceState.getParcelableArray(STATE_PHOTOS_URI)?.let { array ->
                array.forEachIndexed { i, parcel ->
                    photosUri[i] = parcel as? Uri
                }
            }
        }

        binding = ActivityPendataanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadingDialog = ProgressDialog(this)

        idPetugas = intent?.getStringExtra("ID_PETUGAS")
        // Both default to 0.0 when missing, and the fields are filled only when both are non-zero,
        // so a point lying exactly on the equator or prime meridian is treated as missing.
        val longitude = intent?.getDoubleExtra("LONGITUDE", 0.0) ?: 0.0
        val latitude = intent?.getDoubleExtra("LATITUDE", 0.0) ?: 0.0
        selectedAddress = intent?.getStringExtra("ALAMAT")

        if (longitude != 0.0 && latitude != 0.0) {
            binding.txtLongPendataan.setText(String.format(Locale.US, "%.6f", longitude))
            // Locale.US keeps the decimal separator a dot; six decimals turn -6.2 into -6.200000.
            binding.txtLatPendataan.setText(String.format(Locale.US, "%.6f", latitude))
            // This placeholder text is later rejected by validation just like an empty address.
            binding.txtAlamat.setText(selectedAddress ?: "Alamat tidak tersedia")
        }

        // setupConditionalLogic runs after the counter and toolbar setup and blanks the dependent
        // dropdowns; onRestoreInstanceState later derives their enabled states again.
        setupCatatanCharacterCounter()
        setupToolbar()
        setupSpinners()
        setupConditionalLogic()
        setupImageButtons()

        binding.btnSimpanPendataan.setOnClickListener {
            simpanPendataan()
        }

        // Redraws previews for slots restored from saved state; on a fresh start every slot is
        // null and nothing is drawn.
        loadExistingPreviews()
    }

    private fun setupCatatanCharacterCounter() {
        binding.jmlKarakterCatatan.setText(MAX_CHAR_CATATAN.toString())

        // The filter also truncates pasted text, so the counter below never goes under zero.
        binding.txtCatatan.filters = arrayOf(InputFilter.LengthFilter(MAX_CHAR_CATATAN))

        binding.txtCatatan.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val currentLength = s?.length ?: 0
                // Example: 40 typed characters leave 110.
                val remainingChars = MAX_CHAR_CATATAN - currentLength
                binding.jmlKarakterCatatan.setText(remainingChars.toString())
            }
        })
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarPendataan)
        supportActionBar?.apply {
            title = "Pendataan PJU"
            // The up arrow this shows is routed to back navigation in onOptionsItemSelected.
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written next to the slots so a camera result arriving after recreation can still be
        // stored in the right slot.
        outState.putString(STATE_LATEST_URI, latestTmpUri?.toString())
        outState.putString(STATE_LATEST_PATH, latestTmpFilePath)
        outState.putInt(STATE_CURRENT_INDEX, currentPhotoIndex)
        outState.putParcelableArray(STATE_PHOTOS_URI, photosUri)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The dropdowns get their saved texts back only here, after setupConditionalLogic disabled
        // the dependent inputs, so the enabled states follow the restored selections again.
        binding.layoutTipeTiang.isEnabled = binding.spnJenisPju.text.contains("Tiang Konvensional")
        binding.inputLayoutStatusKwhPararel.isEnabled = binding.spnJenisKwhMeter.text.contains("KWH Pararel")
        binding.inputLayouttxtDayaKwh.isEnabled = !binding.spnJenisKwhMeter.text.contains("Non KWH / Abodemen")
    }

    // --- Back Button Handler ---
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Treats the toolbar up arrow as a back press, so the dispatcher and any registered
            // callbacks handle it the same way.
            android.R.id.home -> {
                // Memanggil onBackPressedDispatcher.onBackPressed()
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupSpinners() {
        // Options come from string-array resources. The listeners and validation compare these
        // texts by contains or by exact match, so renaming an option in the resources changes
        // which inputs are enabled and required.
        val adapterJenisPju = ArrayAdapter.createFromResource(this, R.array.jenis_pju_options, android.R.layout.simple_list_item_1)
        binding.spnJenisPju.setAdapter(adapterJenisPju)

        val adapterTipeTiang = ArrayAdapter.createFromResource(this, R.array.tipe_tiang_options, android.R.layout.simple_list_item_1)
        binding.spnTipeTiangKonvensional.setAdapter(adapterTipeTiang)

        val adapterJenisLampu = ArrayAdapter.createFromResource(this, R.array.jenis_lampu_options, android.R.layout.simple_list_item_1)
        binding.spnJenisLampu.setAdapter(adapterJenisLampu)

        val adapterJenisKwhMeter = ArrayAdapter.createFromResource(this, R.array.jenis_kwh_meter, android.R.layout.simple_list_item_1)
        binding.spnJenisKwhMeter.setAdapter(adapterJenisKwhMeter)

        val adapterStatusKwhPararel = ArrayAdapter.createFromResource(this, R.array.status_kwh_pararel_options, android.R.layout.simple_list_item_1)
        binding.spnStatusKwhPararel.setAdapter(adapterStatusKwhPararel)

        val adapterKondisiPju = ArrayAdapter.createFromResource(this, R.array.kondisi_pju_options, android.R.layout.simple_list_item_1)
        binding.spnKondisiPju.setAdapter(adapterKondisiPju)
    }

    private fun setupConditionalLogic() {
        // Starts with both dependent dropdowns disabled and blank; the kWh power field keeps its
        // layout state until a meter type is picked.
        binding.layoutTipeTiang.isEnabled = false
        // Passing false sets the text without filtering the list or popping up the dropdown.
        binding.spnTipeTiangKonvensional.setText("", false)
        binding.layoutTipeTiang.error = null

        binding.inputLayoutStatusKwhPararel.isEnabled = false
        binding.spnStatusKwhPararel.setText("", false)
        binding.inputLayoutStatusKwhPararel.error = null

        // Fires only when the user taps an item, not for programmatic setText. The resulting
        // enabled state decides whether validation requires a pole type and whether one is sent.
        binding.spnJenisPju.setOnItemClickListener { _, _, _, _ ->
            val selectedItem = binding.spnJenisPju.text.toString()
            if (selectedItem.contains("Tiang Konvensional")) {
                binding.layoutTipeTiang.isEnabled = true
                binding.spnTipeTiangKonvensional.setText("", false)
            } else {
                binding.layoutTipeTiang.isEnabled = false
                binding.spnTipeTiangKonvensional.setText("", false)
                binding.layoutTipeTiang.error = null
            }
        }

        // Three cases. Non KWH / Abodemen disables both the parallel status and the kWh power
        // input; KWH Pararel enables both; any other meter type keeps status disabled but power
        // enabled. Each branch clears the dependent values, so a previous choice is never carried
        // over.
        binding.spnJenisKwhMeter.setOnItemClickListener { _, _, _, _ ->
            val selectedItem = binding.spnJenisKwhMeter.text.toString()
            if (selectedItem.contains("Non KWH / Abodemen")) {
                binding.inputLayoutStatusKwhPararel.isEnabled = false
                binding.spnStatusKwhPararel.setText("", false)
                binding.inputLayoutStatusKwhPararel.error = null

                binding.inputLayouttxtDayaKwh.isEnabled = false
                binding.txtDayaKwh.text?.clear()
                binding.inputLayouttxtDayaKwh.error = null
            } else if (selectedItem.contains("KWH Pararel")) {
                binding.inputLayoutStatusKwhPararel.isEnabled = true
                binding.spnStatusKwhPararel.setText("", false)
                binding.inputLayoutStatusKwhPararel.error = null

                binding.inputLayouttxtDayaKwh.isEnabled = true
                binding.txtDayaKwh.setText("")
                binding.inputLayouttxtDayaKwh.error = null
            } else {
                binding.inputLayoutStatusKwhPararel.isEnabled = false
                binding.spnStatusKwhPararel.setText("", false)
                binding.inputLayoutStatusKwhPararel.error = null

                binding.inputLayouttxtDayaKwh.isEnabled = true
                binding.txtDayaKwh.setText("")
                binding.inputLayouttxtDayaKwh.error = null
            }
        }
    }

    private fun setupImageButtons() {
        // Each button pair is bound to a fixed slot index 0 to 2, shared by photosUri and the
        // preview views.
        binding.btnFotoPju1.setOnClickListener { showImageSourceDialog(0) }
        binding.btnFotoPju2.setOnClickListener { showImageSourceDialog(1) }
        binding.btnFotoPju3.setOnClickListener { showImageSourceDialog(2) }

        binding.btnHapusPju1.setOnClickListener { removePhoto(0) }
        binding.btnHapusPju2.setOnClickListener { removePhoto(1) }
        binding.btnHapusPju3.setOnClickListener { removePhoto(2) }
    }

    private fun loadExistingPreviews() {
        photosUri.forEachIndexed { i, uri ->
            uri?.let { updatePhotoPreview(i, it) }
        }
    }

    private fun showImageSourceDialog(photoIndex: Int) {
        // Set before the dialog opens so whichever launcher finishes writes to this slot.
        currentPhotoIndex = photoIndex
        val options = arrayOf<CharSequence>("Ambil Foto (Kamera)", "Pilih dari Galeri", "Batal")
        AlertDialog.Builder(this)
            .setTitle("Pilih Sumber Gambar")
            .setItems(options) { dialog, item ->
                when {
                    item == 0 -> checkCameraPermission()
                    item == 1 -> checkGalleryPermission()
                    item == 2 -> dialog.dismiss()
                }
            }
            .show()
    }

    private fun checkCameraPermission() {
        when {
            // If the permission is already granted, the camera opens directly. Otherwise the
            // request launcher calls openCamera once the user grants it.
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED -> {
                openCamera()
            }
            else -> {
                requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    private fun checkGalleryPermission() {
        // Android 13 (TIRAMISU) and later use the image-only media permission; older versions need
        // the general storage read permission.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        when {
            ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED -> {
                openGallery()
            }
            else -> {
                requestGalleryPermissionLauncher.launch(permission)
            }
        }
    }

    private fun openCamera() {
        try {
            // createImageFile can throw IOException, caught below. The FileProvider authority must
            // match a provider declared as the package name plus .provider, or getUriForFile
            // throws.
            val photoFile = createImageFile()
            val tempUri = FileProvider.getUriForFile(
                this,
                "${applicationContext.packageName}.provider",
                photoFile
            )
            // Both are stored before launching because the result callback and onSaveInstanceState
            // need them.
            latestTmpFilePath = photoFile.absolutePath
            latestTmpUri      = tempUri

            takePictureLauncher.launch(tempUri)
        } catch (e: IOException) {
            // The error is shown on the longitude field's layout.
            showErrorBorder(binding.inputLayouttxtLongPendataan, "Gagal membuat file foto. Cek penyimpanan.")
        }
    }

    private fun createImageFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile inserts random characters between prefix and suffix, so two photos taken
        // in the same second still get distinct names; a null directory falls back to the system
        // temp directory.
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
    }

    private fun openGallery() {
        // Clearing the path keeps a leftover camera file from being used for this image's EXIF
        // orientation on older Android.
        latestTmpFilePath = null
        pickImageLauncher.launch("image/*")
    }

    private fun updatePhotoPreview(index: Int, uri: Uri) {
        // index must be 0 to 2; it selects the matching views from fixed three-element arrays.
        val btnFoto = arrayOf(binding.btnFotoPju1, binding.btnFotoPju2, binding.btnFotoPju3)[index]
        val imgPreview = arrayOf(binding.imgPreviewPju1, binding.imgPreviewPju2, binding.imgPreviewPju3)[index]
        val btnHapus = arrayOf(binding.btnHapusPju1, binding.btnHapusPju2, binding.btnHapusPju3)[index]

        // Hides the add button and shows the preview and delete button for the slot; removePhoto
        // reverses this.
        btnFoto.visibility = View.GONE
        imgPreview.visibility = View.VISIBLE
        btnHapus.visibility = View.VISIBLE

        // The preview is about a third of the screen wide, so the photo is decoded at a power-of-two
        // fraction of its size that still covers it. Example: 4000x3000 on a 1080 px wide screen
        // gives a sample size of 8.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // If the stream can't be opened the bounds stay at -1, the division rounds to 0 and maxOf
        // forces a sample size of 1.
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        val sampleSize = Integer.highestOneBit(maxOf(1, minOf(bounds.outWidth, bounds.outHeight) / (resources.displayMetrics.widthPixels / 3)))

        // latestTmpFilePath is only non-null while a camera result is being handled, which lets
        // pre-N devices read EXIF from that file.
        val rotated = rotateImageIfRequired(this, uri, latestTmpFilePath, sampleSize)
        imgPreview.setImageBitmap(rotated)
        imgPreview.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    // Membaca orientasi EXIF lalu memutar bitmap bila perlu
    private fun rotateImageIfRequired(
        context: Context,
        uri    : Uri,
        filePath: String?,
        sampleSize: Int = 1
    ): Bitmap? {
        // The image is decoded from one stream and EXIF is read from a second, because decoding
        // consumes the first; an undecodable image yields null and a blank preview.
        val input = context.contentResolver.openInputStream(uri)
        val bmp   = BitmapFactory.decodeStream(input, null, BitmapFactory.Options().apply { inSampleSize = sampleSize })
        input?.close()
        if (bmp == null) return null

        // Reading EXIF from an InputStream needs API 24 (N); below that only a file path works, so
        // gallery images there count as unrotated.
        val orientation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.contentResolver.openInputStream(uri)?.use {
                ExifInterface(it).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
            } ?: ExifInterface.ORIENTATION_NORMAL
        } else {
            filePath?.let {
                ExifInterface(it).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
            } ?: ExifInterface.ORIENTATION_NORMAL
        }

        // Only pure rotations are handled; mirrored or transposed orientations fall through to 0,
        // and the bitmap is returned as decoded.
        val degrees = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90  -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }

        return if (degrees != 0) rotateBitmap(bmp, degrees) else bmp
    }

    private fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
        // Builds a new bitmap through a rotation matrix with filtering on; for 90 or 270 degrees
        // width and height swap, e.g. 4000x3000 becomes 3000x4000.
        return Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.width, bitmap.height,
            Matrix().apply { postRotate(degrees.toFloat()) }, true
        )
    }

    private fun removePhoto(index: Int) {
        // Clearing the slot is what excludes the photo from validation and from the upload.
        photosUri[index] = null

        val btnFoto = arrayOf(binding.btnFotoPju1, binding.btnFotoPju2, binding.btnFotoPju3)[index]
        val imgPreview = arrayOf(binding.imgPreviewPju1, binding.imgPreviewPju2, binding.imgPreviewPju3)[index]
        val btnHapus = arrayOf(binding.btnHapusPju1, binding.btnHapusPju2, binding.btnHapusPju3)[index]

        btnFoto.visibility = View.VISIBLE
        imgPreview.visibility = View.GONE
        btnHapus.visibility = View.GONE
    }

    private fun uriToBase64(uri: Uri): String? {
        return try {
            // Called from the background task. The camera file path is used only when this URI is
            // the pending camera URI; otherwise EXIF comes from the stream or is skipped.
            val filePathForRotation = if (uri == latestTmpUri) latestTmpFilePath else null
            // Decoded without a sample size, so the full-resolution image is compressed and sent.
            val bitmap = rotateImageIfRequired(this, uri, filePathForRotation) ?: return null

            val stream = compressBitmapToTargetSize(bitmap) ?: return null
            // Base64.DEFAULT breaks the output into lines of 76 characters.
            Base64.encodeToString(stream, Base64.DEFAULT)
        } catch (e: IOException) {
            // Toasts must be shown on the main thread, and this runs inside doInBackground.
            runOnUiThread { Toast.makeText(this, "Gagal memproses gambar: ${e.message}", Toast.LENGTH_SHORT).show() }
            null
        }
    }

    // Kompres JPEG: kualitas penuh bila di bawah batas minimum, kalau tidak turunkan kualitas sampai di bawah batas maksimum
    private fun compressBitmapToTargetSize(
        bitmap: Bitmap,
        minSizeKb: Int = 100,
        maxSizeKb: Int = 400
    ): ByteArray? {
        // Example: the defaults give 102400 and 409600 bytes.
        val minSizeBytes = minSizeKb * 1024
        val maxSizeBytes = maxSizeKb * 1024

        var quality = 95

        var outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)

        // A small result is re-encoded at quality 100 and returned with no upper-size check.
        if (outputStream.size() < minSizeBytes) {
            outputStream.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            return outputStream.toByteArray()
        }

        // Quality steps down by 5 from 95 while the result is above the maximum, stopping at 15,
        // so there are at most 16 re-encodes and the result can still exceed the maximum. Example:
        // 600 KB at 95, 450 KB at 90, 380 KB at 85 keeps quality 85.
        while (outputStream.size() > maxSizeBytes && quality > 15) {
            outputStream.reset()
            quality -= 5
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        }

        // An empty stream means nothing was written; the caller then sends an empty string for
        // that photo.
        if (outputStream.size() == 0) {
            return null
        }

        return outputStream.toByteArray()
    }

    /**
     * Pairs a red stroke with the message; clearErrorBorders undoes both before the next
     * validation.
     */
    private fun showErrorBorder(layout: TextInputLayout, errorMessage: String = "Harap diisi") {
        layout.setBoxStrokeColor(ContextCompat.getColor(this, R.color.colorError))
        layout.error = errorMessage
    }

    private fun clearErrorBorders() {
        val layouts = listOf(
            binding.inputLayouttxtLongPendataan,
            binding.inputLayouttxtLatPendataan,
            binding.inputLayoutJenisPju,
            binding.inputLayoutJenisLampu,
            binding.inputLayoutNoIdpel,
            binding.inputLayouttxtNoIdpelTerdekat,
            binding.inputLayouttxtDayaLampu,
            binding.inputLayoutKondisiPju,
            binding.inputLayoutKwhMeter,
            binding.inputLayoutStatusKwhPararel,
            binding.inputLayouttxtDayaKwh,
            binding.layoutTipeTiang
        )
        // Every listed layout gets the same stroke colour and a 4 dp bottom margin, e.g. 11 px at
        // density 2.75.
        val defaultColor = ContextCompat.getColor(this, R.color.colorPrimaryLight)
        val marginBottomPixel = (4 * resources.displayMetrics.density).toInt()

        layouts.forEach { layout ->
            layout.error = null
            layout.setBoxStrokeColor(defaultColor)
            layout.layoutParams?.let { params ->
                if (params is ViewGroup.MarginLayoutParams) {
                    params.bottomMargin = marginBottomPixel
                    // Reassigning the params is what makes the view apply the changed margin.
                    layout.layoutParams = params
                }
            }
        }
        // Overrides the loop's colour for the two coordinate fields, which use a different default
        // stroke.
        binding.inputLayouttxtLongPendataan.setBoxStrokeColor(ContextCompat.getColor(this, R.color.colorOnSurfaceVariant))
        binding.inputLayouttxtLatPendataan.setBoxStrokeColor(ContextCompat.getColor(this, R.color.colorOnSurfaceVariant))
    }


    private fun simpanPendataan() {
        // The button is disabled and the dialog shown before validation. Every early return below
        // re-enables and dismisses them; on the network path onPostExecute does this instead.
        binding.btnSimpanPendataan.isEnabled = false
        loadingDialog.setMessage("Data sedang diproses...")
        loadingDialog.setCancelable(false)
        loadingDialog.show()

        // Errors from the previous attempt are cleared first, so only this attempt's problems stay
        // marked.
        clearErrorBorders()

        val txtLong = binding.txtLongPendataan.text.toString().trim()
        val txtLat = binding.txtLatPendataan.text.toString().trim()
        val txtAlamat = binding.txtAlamat.text.toString().trim()
        val txtIdpel = binding.txtNoIdpel.text.toString().trim()
        val txtIdpelTerdekat = binding.txtNoIdpelTerdekat.text.toString().trim()

        val jenisPju = binding.spnJenisPju.text.toString().trim()
        val tipeTiang = binding.spnTipeTiangKonvensional.text.toString().trim()
        val jenisLampu = binding.spnJenisLampu.text.toString().trim()
        val dayaLampu = binding.txtDayaLampu.text.toString().trim()
        val kondisiPju = binding.spnKondisiPju.text.toString().trim()

        val kwhMeter = binding.spnJenisKwhMeter.text.toString().trim()
        val statusPararel = binding.spnStatusKwhPararel.text.toString().trim()
        val dayaKwh = binding.txtDayaKwh.text.toString().trim()

        val catatan = binding.txtCatatan.text.toString().trim()

        // Validation doesn't stop at the first problem; all empty required fields are marked in
        // one pass.
        var isValid = true
        val errorMessage = "Harap diisi"

        if (txtLong.isBlank()) { showErrorBorder(binding.inputLayouttxtLongPendataan, errorMessage); isValid = false }
        if (txtLat.isBlank()) { showErrorBorder(binding.inputLayouttxtLatPendataan, errorMessage); isValid = false }
        // The placeholder written in onCreate counts as a missing address.
        if (txtAlamat.isBlank() || txtAlamat == "Alamat tidak tersedia") {
            Toast.makeText(this, "Gagal mendapatkan alamat lokasi atau Alamat kosong", Toast.LENGTH_LONG).show()
            isValid = false
        }

        if (jenisPju.isBlank()) { showErrorBorder(binding.inputLayoutJenisPju, errorMessage); isValid = false }
        // The pole type is required only while its dropdown is enabled, which happens after a
        // Tiang Konvensional item is picked.
        if (binding.layoutTipeTiang.isEnabled && tipeTiang.isBlank()) { showErrorBorder(binding.layoutTipeTiang, errorMessage); isValid = false }

        if (jenisLampu.isBlank()) { showErrorBorder(binding.inputLayoutJenisLampu, errorMessage); isValid = false }
        if (dayaLampu.isBlank()) { showErrorBorder(binding.inputLayouttxtDayaLampu, errorMessage); isValid = false }
        if (kondisiPju.isBlank()) { showErrorBorder(binding.inputLayoutKondisiPju, errorMessage); isValid = false }

        if (kwhMeter.isBlank()) { showErrorBorder(binding.inputLayoutKwhMeter, errorMessage); isValid = false }

        // Exact text match on the meter type. KWH Per Titik requires idpel. KWH Pararel requires a
        // status, then idpel for Tiang Utama or idpel terdekat for Sub Tiang. Non KWH / Abodemen
        // requires idpel terdekat. Any other text adds no idpel check.
        when (kwhMeter) {
            "KWH Per Titik" -> {
                if (txtIdpel.isBlank()) { showErrorBorder(binding.inputLayoutNoIdpel, errorMessage); isValid = false }
            }
            "KWH Pararel" -> {
                if (statusPararel.isBlank()) { showErrorBorder(binding.inputLayoutStatusKwhPararel, errorMessage); isValid = false }
                else if (statusPararel == "Tiang Utama") {
                    if (txtIdpel.isBlank()) { showErrorBorder(binding.inputLayoutNoIdpel, errorMessage); isValid = false }
                } else if (statusPararel == "Sub Tiang") {
                    if (txtIdpelTerdekat.isBlank()) { showErrorBorder(binding.inputLayouttxtNoIdpelTerdekat, errorMessage); isValid = false }
                }
            }
            "Non KWH / Abodemen" -> {
                if (txtIdpelTerdekat.isBlank()) { showErrorBorder(binding.inputLayouttxtNoIdpelTerdekat, errorMessage); isValid = false }
            }
        }

        // The kWh power is required only while its field is enabled, and the meter-type listener
        // disables it for Non KWH / Abodemen.
        if (binding.inputLayouttxtDayaKwh.isEnabled && dayaKwh.isBlank()) { showErrorBorder(binding.inputLayouttxtDayaKwh, errorMessage); isValid = false }

        // At least one of the three slots must be filled; gaps between filled slots are allowed.
        if (photosUri.all { it == null }) {
            Toast.makeText(this, "Minimal 1 foto PJU harus diunggah", Toast.LENGTH_LONG).show()
            isValid = false
        }

        if (!isValid) {
            loadingDialog.dismiss()
            binding.btnSimpanPendataan.isEnabled = true
            return
        }

        val requestParams = HashMap<String, String>()
        // Checked after field validation, so field errors are shown first even when the ID is
        // missing.
        if (idPetugas == null) {
            loadingDialog.dismiss()
            binding.btnSimpanPendataan.isEnabled = true
            Toast.makeText(this, "ID Petugas tidak ditemukan, gagal menyimpan.", Toast.LENGTH_LONG).show()
            return
        }

        requestParams["id_petugas"] = idPetugas!!
        // Sent latitude first, e.g. -6.200000,106.816666.
        requestParams["koordinat"] = "$txtLat,$txtLong"
        requestParams["alamat"] = txtAlamat
        requestParams["idpel"] = txtIdpel
        requestParams["idpel_terdekat"] = txtIdpelTerdekat

        requestParams["jenis_pju"] = jenisPju
        // A disabled pole-type dropdown sends an empty string rather than any leftover text.
        requestParams["tipe_tiang"] = if (binding.layoutTipeTiang.isEnabled) tipeTiang else ""
        requestParams["jenis_lampu"] = jenisLampu
        requestParams["daya_lampu"] = dayaLampu
        requestParams["kondisi_pju"] = kondisiPju

        requestParams["jenis_kwh_meter"] = kwhMeter
        requestParams["status_kwh_pararel"] = statusPararel
        requestParams["daya_kwh"] = dayaKwh

        requestParams["catatan"] = catatan

        // Photo encoding and the network call happen in the task; this method returns at once with
        // the dialog still showing.
        val pendataanAsyncTask = TambahPendataan(requestParams)
        pendataanAsyncTask.execute()
    }

    /**
     * An inner class, so it reads the activity's photosUri, binding and loadingDialog directly.
     */
    private inner class TambahPendataan(
        private val postParams: HashMap<String, String>
    ) : AsyncTask<Void, Void, String>() {

        private val apiURL = Konfigurasi.URL_TAMBAH_PENDATAAN

        override fun doInBackground(vararg params: Void): String {
            // Tambahkan Base64 gambar ke Request
            photosUri.forEachIndexed { index, uri ->
                uri?.let {
                    // Runs off the main thread, so decoding and compressing up to three photos
                    // doesn't freeze the screen while the dialog is showing.
                    val key = "foto${index + 1}"
                    // Keys follow the slot, so a photo only in the third slot is sent as foto3
                    // with no foto1 or foto2; a failed encode sends an empty string.
                    postParams[key] = uriToBase64(it) ?: ""
                }
            }

            // Any exception from the request is turned into the same JSON shape as a server reply,
            // so onPostExecute parses both alike.
            val requestHandler = RequestHandler()
            return try {
                requestHandler.sendPostRequest(apiURL, postParams)
            } catch (e: Exception) {
                JSONObject()
                    .put("status", "error")
                    .put("message", "Gagal terhubung ke server: ${e.message}")
                    .toString()
            }
        }

        override fun onPostExecute(result: String) {
            super.onPostExecute(result)
            // Runs on the main thread after doInBackground; the dialog is dismissed whatever the
            // outcome.
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }

            try {
                val json = result.trim()
                // A reply that isn't JSON, or that lacks status or message, throws and lands in
                // the catch below.
                val obj = JSONObject(json)
                val status = obj.getString("status")
                val message = obj.getString("message")

                Toast.makeText(this@Pendataan, message, Toast.LENGTH_LONG).show()

                // Only status success closes the form; any other status shows the server message
                // and lets the user retry.
                if (status == "success") {
                    finish()
                } else {
                    binding.btnSimpanPendataan.isEnabled = true
                }

            } catch (e: Exception) {
                Toast.makeText(this@Pendataan, "Gagal memproses respon server: ${e.message}", Toast.LENGTH_LONG).show()
                binding.btnSimpanPendataan.isEnabled = true
            }
        }
    }
}
