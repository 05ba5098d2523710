package com.example.pjumaping

import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.file.Path
import org.robolectric.Shadows.shadowOf
import pjuserver.PjuServer

/** Starts the server's stand-in on a free loopback port and points the app at it. */
fun startServer(latestVersion: String = "1.1.6"): PjuServer {
    // Port 0 lets the system pick a free port.
    val server = PjuServer(Path.of("stubs/server/petugas.csv"), latestVersion, "https://example.invalid/pju.apk").start(0)
    // Overwritten on every start, so the server started last is the one used.
    System.setProperty("pju.base_url", server.baseUrl())
    return server
}

/** Runs the main looper until the condition holds, while the network threads answer. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Idles before the first check, so posted work runs even when the condition already holds.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // Throws IllegalStateException after the timeout; the condition is always tried at least
        // once.
        check(System.currentTimeMillis() < deadline) { "Timed out waiting" }
        // Sleeps so the network threads can make progress between idle passes.
        Thread.sleep(20)
    }
}

/** Saves the session that LoginActivity keeps after a successful login. */
fun saveSession(id: String = "1", nama: String = "Budi Santoso") {
    // commit() writes before it returns, unlike apply().
    RuntimeEnvironment.getApplication().getSharedPreferences("login_prefs", Context.MODE_PRIVATE).edit()
        .putBoolean("is_logged_in", true).putString("id_petugas", id).putString("nama_petugas", nama)
        .commit()
}

/** The root view that an activity set as its content, for binding it again in a test. */
fun root(activity: android.app.Activity): android.view.View =
    activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)

/** A small magenta JPEG, Base64-encoded as the app sends photos. */
fun jpegBase64(): String {
    // Built with java.awt on the JVM, so it needs no Android graphics.
    val image = java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB)
    for (x in 0 until 8) for (y in 0 until 8) image.setRGB(x, y, 0xFF00FF)
    val out = java.io.ByteArrayOutputStream()
    // JPEG is lossy, so showsServerPhoto checks colour ranges rather than the exact magenta.
    javax.imageio.ImageIO.write(image, "jpg", out)
    return java.util.Base64.getEncoder().encodeToString(out.toByteArray())
}

/** True once the view shows the magenta photo from the server, not a placeholder (native graphics). */
fun showsServerPhoto(view: android.widget.ImageView): Boolean {
    val bitmap = (view.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap ?: return false
    val pixel = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
    // The thresholds allow for JPEG drift and rule out the blue of writeJpeg photos.
    return android.graphics.Color.red(pixel) > 200 && android.graphics.Color.blue(pixel) > 200 && android.graphics.Color.green(pixel) < 60
}

/** Stores a record on the server as Pendataan sends it. */
fun addRecord(idPetugas: String = "1", idpel: String = "", kondisi: String = "Menyala Normal",
              koordinat: String = "-7.327400,108.220700", foto: Boolean = false) {
    val params = hashMapOf(
        "id_petugas" to idPetugas, "koordinat" to koordinat, "alamat" to "Jl. Sutisna Senjaya", "idpel" to idpel,
        "idpel_terdekat" to "", "jenis_pju" to "Tiang Konvensional", "tipe_tiang" to "Tiang Besi", "jenis_lampu" to "LED",
        "daya_lampu" to "40", "kondisi_pju" to kondisi, "jenis_kwh_meter" to "KWH Per Titik", "status_kwh_pararel" to "",
        "daya_kwh" to "900", "catatan" to ""
    )
    // foto1 is sent only when asked for; the other photo fields are left out.
    if (foto) params["foto1"] = jpegBase64()
    // check() throws unless the server's reply contains "success".
    check(RequestHandler().sendPostRequest(Konfigurasi.URL_TAMBAH_PENDATAAN, params).contains("success"))
}

/** Every record that the server holds. */
fun serverRecords(): org.json.JSONArray =
    org.json.JSONObject(java.net.URL(Konfigurasi.URL_TAMPIL_MAP_PENDATAAN_ALL).readText()).getJSONArray("data")

/** Picks a dropdown value as a tap on its list item does. */
fun choose(view: android.widget.AutoCompleteTextView, value: String) {
    // filter = false keeps the dropdown from filtering or opening.
    view.setText(value, false)
    // Called with null views and position 0, so it only works for listeners that read the field's
    // text.
    view.onItemClickListener?.onItemClick(null, null, 0, 0)
}

/** Taps item [which] of the list dialog that is showing ("Ambil Foto (Kamera)", "Pilih dari Galeri"). */
fun chooseInDialog(which: Int) {
    val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
    // Index 0 is the camera and index 1 the gallery.
    dialog.listView.performItemClick(null, which, which.toLong())
}

/** Presses the positive button of the confirmation dialog that is showing. */
fun confirmDialog() {
    val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
    dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
    // Idles so the click's posted work runs before the test goes on.
    shadowOf(Looper.getMainLooper()).idle()
}

/** Writes a width x height JPEG, with an EXIF orientation when one is given. */
fun writeJpeg(file: java.io.File, width: Int, height: Int, orientation: Int? = null) {
    val bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
    bitmap.eraseColor(android.graphics.Color.BLUE)
    file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
    // Bitmap.compress writes no EXIF, so the orientation is added afterwards, and saveAttributes
    // rewrites the file.
    if (orientation != null) {
        android.media.ExifInterface(file.absolutePath).apply {
            setAttribute(android.media.ExifInterface.TAG_ORIENTATION, orientation.toString())
            saveAttributes()
        }
    }
}

/** Answers the camera or gallery screen that the activity opened last. */
fun answerPicker(activity: android.app.Activity, write: (android.content.Intent) -> android.content.Intent) {
    val shadow = shadowOf(activity)
    // Takes the last for-result request; write runs before the result is delivered, so any file it
    // writes exists when the activity reads it.
    val request = shadow.nextStartedActivityForResult
    shadow.receiveResult(request.intent, android.app.Activity.RESULT_OK, write(request.intent))
}

/** The photo that the server keeps at a record's path, decoded. */
fun serverPhoto(path: String): android.graphics.Bitmap =
    java.net.URL(Konfigurasi.BASE_URL + path).openStream().use { android.graphics.BitmapFactory.decodeStream(it) }
