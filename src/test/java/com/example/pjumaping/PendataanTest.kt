/*
 * Robolectric tests of the Pendataan data-entry screen against a local server that each test
 * instance starts and stops. start() opens the screen with the location, address and officer
 * extras, and open() rebinds its views so a test can use them. Tests pick dropdown values with
 * choose() and answer the photo dialog with chooseInDialog() and answerPicker(). After a save they
 * wait with waitUntil() until the activity finishes, then read back what the server stored with
 * serverRecords() and serverPhoto().
 */
package com.example.pjumaping

import android.Manifest
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.media.ExifInterface
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.example.pjumaping.databinding.ActivityPendataanBinding
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * Native graphics make writeJpeg, the preview and serverPhoto work on real pixels, so the widths
 * and heights asserted below are real decoded sizes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PendataanTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh server, and startServer
     * points the app's base URL at it before any activity is built.
     */
    private val server = startServer()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = server.stop()

    /** Pendataan as MenuFragment's add button starts it. */
    private fun start() = Robolectric.buildActivity(Pendataan::class.java, Intent(app, Pendataan::class.java)
        .putExtra("LATITUDE", -7.35).putExtra("LONGITUDE", 108.2)
        .putExtra("ALAMAT", "Jl. Otto Iskandardinata").putExtra("ID_PETUGAS", "1")).setup()

    /**
     * The binding is made again over the root view the activity already inflated, so it wraps the
     * same views the activity reads.
     */
    private fun open(): Pair<Pendataan, ActivityPendataanBinding> {
        val activity = start().get()
        return activity to ActivityPendataanBinding.bind(root(activity))
    }

    @Test
    fun addsARecordWithPhotosFromCameraAndGallery() {
        // Both permissions are granted up front because the test answers the camera and gallery
        // requests directly.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val (activity, b) = open()
        // The LATITUDE extra -7.35 is shown with six decimals.
        assertEquals("-7.350000", b.txtLatPendataan.text.toString())
        // The pole-type field stays disabled until "Tiang Konvensional" is picked (checked just
        // below).
        assertFalse(b.layoutTipeTiang.isEnabled)

        choose(b.spnJenisPju, "Tiang Konvensional")
        assertTrue(b.layoutTipeTiang.isEnabled)
        choose(b.spnTipeTiangKonvensional, "Tiang Besi")
        choose(b.spnJenisLampu, "LED")
        b.txtDayaLampu.setText("40")
        choose(b.spnKondisiPju, "Redup")
        choose(b.spnJenisKwhMeter, "KWH Pararel")
        assertTrue(b.inputLayoutStatusKwhPararel.isEnabled)
        choose(b.spnStatusKwhPararel, "Tiang Utama")
        b.txtNoIdpel.setText("5111")
        b.txtDayaKwh.setText("900")
        b.txtCatatan.setText("Lampu redup sejak minggu lalu")
        // The counter reads 121 for this 29-character note, which is 150 minus 29.
        assertEquals("121", b.jmlKarakterCatatan.text.toString())

        b.btnFotoPju1.performClick()
        chooseInDialog(0)
        // The camera request carries an EXTRA_OUTPUT Uri. The test writes a 30x30 JPEG into it and
        // returns an empty Intent, as a camera app does after saving to the given Uri.
        answerPicker(activity) { request ->
            val output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
            val shot = File(app.cacheDir, "shot.jpg").also { writeJpeg(it, 30, 30) }
            app.contentResolver.openOutputStream(output)!!.use { it.write(shot.readBytes()) }
            Intent()
        }
        b.btnFotoPju2.performClick()
        chooseInDialog(1)
        // A 40x20 JPEG tagged with EXIF rotate-90 is returned as the gallery result's data Uri.
        val sideways = File(app.cacheDir, "gallery.jpg").also { writeJpeg(it, 40, 20, ExifInterface.ORIENTATION_ROTATE_90) }
        answerPicker(activity) { Intent().setData(Uri.fromFile(sideways)) }
        assertEquals(View.VISIBLE, b.imgPreviewPju2.visibility)
        // Once a slot has a photo, its preview shows and its pick button hides.
        assertEquals(View.GONE, b.btnFotoPju2.visibility)

        b.btnSimpanPendataan.performClick()
        // The save goes over the network, so the main looper is idled until the activity finishes
        // after the server's answer.
        waitUntil { activity.isFinishing }

        val record = serverRecords().getJSONObject(0)
        // Latitude and longitude are joined as "lat,lng", each with six decimals.
        assertEquals("-7.350000,108.200000", record.getString("koordinat"))
        assertEquals("Jl. Otto Iskandardinata", record.getString("alamat"))
        assertEquals("Tiang Utama", record.getString("status_kwh_pararel"))
        assertEquals("Lampu redup sejak minggu lalu", record.getString("catatan"))
        assertEquals(30, serverPhoto(record.getString("foto1")).width)
        val rotated = serverPhoto(record.getString("foto2"))
        // The 40x20 gallery photo is stored as 20x40, so its EXIF rotation was applied before
        // upload. The camera photo keeps its width of 30.
        assertEquals(20 to 40, rotated.width to rotated.height)
        // A slot that got no photo is sent as an empty string.
        assertEquals("", record.getString("foto3"))
    }

    @Test
    fun selectionsKeepTheirDependentFieldsWhenTheScreenIsRecreated() {
        val controller = start()
        ActivityPendataanBinding.bind(root(controller.get())).apply {
            choose(spnJenisPju, "Tiang Konvensional")
            choose(spnTipeTiangKonvensional, "Tiang Besi")
            choose(spnJenisKwhMeter, "Non KWH / Abodemen")
        }
        // recreate() destroys and rebuilds the activity as a configuration change does. The views
        // must then be bound again from the new activity.
        controller.recreate()

        val b = ActivityPendataanBinding.bind(root(controller.get()))
        assertEquals("Tiang Besi", b.spnTipeTiangKonvensional.text.toString())
        assertTrue(b.layoutTipeTiang.isEnabled)
        // "Non KWH / Abodemen" leaves both the pararel status and the KWH power field disabled
        // after recreation.
        assertFalse(b.inputLayoutStatusKwhPararel.isEnabled)
        assertFalse(b.inputLayouttxtDayaKwh.isEnabled)
    }

    @Test
    fun aLargePhotoIsPreviewedAtAFractionOfItsSize() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val (activity, b) = open()
        b.btnFotoPju1.performClick()
        chooseInDialog(1)
        val large = File(app.cacheDir, "besar.jpg").also { writeJpeg(it, 2000, 1000) }
        answerPicker(activity) { Intent().setData(Uri.fromFile(large)) }

        val preview = (b.imgPreviewPju1.drawable as BitmapDrawable).bitmap
        // The 2000x1000 source is previewed at no more than half its width, but never smaller than
        // the ImageView itself.
        assertTrue(preview.width in b.imgPreviewPju1.width..1000)
        assertTrue(preview.height >= b.imgPreviewPju1.height)
    }

    @Test
    fun requiredFieldsFollowMeterTypeAndStatus() {
        val (_, b) = open()
        b.btnSimpanPendataan.performClick()
        listOf(b.inputLayoutJenisPju, b.inputLayoutJenisLampu, b.inputLayouttxtDayaLampu, b.inputLayoutKondisiPju,
            b.inputLayoutKwhMeter).forEach { assertEquals("Harap diisi", it.error) }
        // With no photo the save is refused with a toast, on top of the field errors.
        assertEquals("Minimal 1 foto PJU harus diunggah", ShadowToast.getTextOfLatestToast())

        choose(b.spnJenisKwhMeter, "KWH Per Titik")
        b.btnSimpanPendataan.performClick()
        // "KWH Per Titik" requires its own IDPEL and KWH power but not the nearest IDPEL.
        assertEquals("Harap diisi", b.inputLayoutNoIdpel.error)
        assertEquals("Harap diisi", b.inputLayouttxtDayaKwh.error)
        assertNull(b.inputLayouttxtNoIdpelTerdekat.error)

        choose(b.spnJenisKwhMeter, "KWH Pararel")
        b.btnSimpanPendataan.performClick()
        // "KWH Pararel" first requires a status. "Sub Tiang" then requires the nearest IDPEL
        // instead of the record's own IDPEL.
        assertEquals("Harap diisi", b.inputLayoutStatusKwhPararel.error)
        choose(b.spnStatusKwhPararel, "Sub Tiang")
        b.btnSimpanPendataan.performClick()
        assertEquals("Harap diisi", b.inputLayouttxtNoIdpelTerdekat.error)
        assertNull(b.inputLayoutNoIdpel.error)

        choose(b.spnJenisKwhMeter, "Non KWH / Abodemen")
        b.btnSimpanPendataan.performClick()
        // The non-KWH choice disables the power field and clears its error. The nearest-IDPEL
        // error still shows.
        assertFalse(b.inputLayouttxtDayaKwh.isEnabled)
        assertNull(b.inputLayouttxtDayaKwh.error)
        assertEquals("Harap diisi", b.inputLayouttxtNoIdpelTerdekat.error)

        choose(b.spnJenisPju, "Tiang Konvensional")
        b.btnSimpanPendataan.performClick()
        // Only "Tiang Konvensional" requires a pole type. "Tiang Oktagonal" clears that error.
        assertEquals("Harap diisi", b.layoutTipeTiang.error)
        choose(b.spnJenisPju, "Tiang Oktagonal")
        b.btnSimpanPendataan.performClick()
        assertNull(b.layoutTipeTiang.error)
        // After every refused save the button stays usable and nothing reaches the server.
        assertTrue(b.btnSimpanPendataan.isEnabled)
        assertEquals(0, serverRecords().length())
    }
}
