/*
 * Drives the record detail screen under Robolectric. setUp stores one record with one photo on the
 * test server, parses it back into PjuData and starts the screen with it as the PJU_DATA extra.
 * The main case edits the location, meter fields and photos, saves, and then reads the server's
 * copy to confirm what was sent. Other cases cover deletion, the location permission request and
 * the refusal of an incomplete update.
 */
package com.example.pjumaping

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.example.pjumaping.databinding.ActivityDetailPendataanBinding
import com.google.gson.Gson
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.annotations
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DetailPendataanTest {
    private val server = startServer()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: DetailPendataan
    private lateinit var b: ActivityDetailPendataanBinding

    @Before
    fun setUp() {
        saveSession()
        addRecord(idpel = "5111", koordinat = "-7.327400,108.220700", foto = true)
        // The record as the map's marker hands it on.
        val record = Gson().fromJson(serverRecords().getJSONObject(0).toString(), PjuData::class.java)
        val intent = Intent(app, DetailPendataan::class.java).putExtra("PJU_DATA", record)
        activity = Robolectric.buildActivity(DetailPendataan::class.java, intent).setup().get()
        b = ActivityDetailPendataanBinding.bind(root(activity))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Fetches the record from the server again on each call, so it reflects any update the screen
     * has sent.
     */
    private fun record() = serverRecords().getJSONObject(0)

    @Test
    fun showsTheRecordMovesItsMarkerAndUpdatesFieldsAndPhotos() {
        // The stored coordinate -7.327400,108.220700 is split at the comma into the latitude and
        // longitude fields.
        assertEquals("-7.327400", b.DetailtxtLatPendataan.text.toString())
        assertEquals("108.220700", b.DetailtxtLongPendataan.text.toString())
        assertEquals("5111", b.DetailtxtNoIdpel.text.toString())
        assertEquals("Tiang Konvensional", b.DetailspnJenisPju.text.toString())
        assertEquals("900", b.DetailtxtDayaKwh.text.toString())
        // The screen draws exactly one annotation, the record's marker, at the stored position.
        val marker = b.mapView.annotations.managers.single().annotations.single()
        assertEquals(108.2207, marker.point.longitude(), 1e-9)
        waitUntil { showsServerPhoto(b.DetailimgPreviewPju1) }
        // Only the first photo slot holds a photo, so the second slot shows its add button.
        assertEquals(View.VISIBLE, b.DetailbtnFotoPju2.visibility)

        b.DetailimgPreviewPju1.performClick()
        val preview = ShadowDialog.getLatestDialog()
        assertEquals(b.DetailimgPreviewPju1.drawable, preview.findViewById<ImageView>(R.id.fullscreen_image).drawable)
        preview.findViewById<View>(R.id.close_button).performClick()
        assertFalse(preview.isShowing)

        // A map tap asks for confirmation. After it, the latitude shows six decimals, the same
        // marker object has moved, and no address is found for the point.
        b.mapView.getMapboxMap().click(Point.fromLngLat(108.25, -7.36))
        confirmDialog()
        assertEquals("-7.360000", b.DetailtxtLatPendataan.text.toString())
        assertEquals(108.25, marker.point.longitude(), 1e-9)
        assertEquals("Alamat tidak ditemukan", b.DetailtxtAlamat.text.toString())

        // Choosing the parallel meter type enables the status field that goes with it.
        choose(b.DetailspnJenisKwhMeter, "KWH Pararel")
        assertTrue(b.DetailinputLayoutStatusKwhPararel.isEnabled)
        choose(b.DetailspnStatusKwhPararel, "Tiang Utama")
        b.DetailtxtDayaKwh.setText("1300")

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        b.DetailbtnFotoPju2.performClick()
        // Picks the second choice in the dialog that opens, then answers the picker with a 24 by
        // 24 JPEG.
        chooseInDialog(1)
        val photo = File(app.cacheDir, "baru.jpg").also { writeJpeg(it, 24, 24) }
        answerPicker(activity) { Intent().setData(Uri.fromFile(photo)) }
        // Deleting photo 1 after confirmation empties its slot and brings its add button back.
        b.DetailbtnHapusPju1.performClick()
        confirmDialog()
        assertEquals(View.VISIBLE, b.DetailbtnFotoPju1.visibility)

        b.btnUpdatePendataan.performClick()
        waitUntil { activity.isFinishing }
        // The saved copy has the moved coordinate and the new meter values. foto1 is empty for the
        // deleted photo, and foto2 holds an image 24 pixels wide.
        val saved = record()
        assertEquals("-7.360000,108.250000", saved.getString("koordinat"))
        assertEquals("KWH Pararel", saved.getString("jenis_kwh_meter"))
        assertEquals("Tiang Utama", saved.getString("status_kwh_pararel"))
        assertEquals("1300", saved.getString("daya_kwh"))
        assertEquals("", saved.getString("foto1"))
        assertEquals(24, serverPhoto(saved.getString("foto2")).width)
        // After saving, the screen starts MainActivity with REFRESH_DATA set to true and finishes.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("REFRESH_DATA", false))
    }

    @Test
    fun deletesTheRecordAfterConfirmation() {
        b.btnHapusPendataan.performClick()
        confirmDialog()
        waitUntil { activity.isFinishing }

        assertEquals("Data pendataan berhasil dihapus", ShadowToast.getTextOfLatestToast())
        assertEquals(0, serverRecords().length())
    }

    @Test
    fun locationButtonAsksForFineLocation() {
        b.fabMyLocation.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())

        // The permission result is fed in directly as PERMISSION_DENIED, which makes the screen
        // show its refusal toast.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("Izin lokasi ditolak.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun updateIsRefusedWithoutPhotosOrRequiredFields() {
        // Removing the only photo and clearing two required fields makes the update fail
        // validation. A toast appears for the photo and an error for each empty field, the
        // activity stays open, and the server record keeps its idpel and photo.
        b.DetailbtnHapusPju1.performClick()
        confirmDialog()
        b.DetailtxtNoIdpel.setText("")
        b.DetailtxtDayaKwh.setText("")
        b.btnUpdatePendataan.performClick()
        waitUntil { true }

        assertEquals("Minimal 1 foto harus tersedia/diunggah", ShadowToast.getTextOfLatestToast())
        assertEquals("Harap diisi", b.DetailinputLayoutNoIdpel.error)
        assertEquals("Harap diisi", b.DetailinputLayouttxtDayaKwh.error)
        assertFalse(activity.isFinishing)
        assertEquals("5111", record().getString("idpel"))
        assertTrue(record().getString("foto1").isNotEmpty())
    }
}
