/*
 * Builds the POST that saves an edited survey record to the update endpoint. The id, officer and
 * coordinates are passed in directly. Every other field is read from the views of the given
 * DetailPendataan's binding at the moment Volley asks for the body, not when the request is
 * created. Photo ids are always sent, with 0 for a missing one, while Base64 images are added only
 * when present.
 */
package com.example.pjumaping

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.example.pjumaping.Konfigurasi.KEY_ALAMAT
import com.example.pjumaping.Konfigurasi.KEY_CATATAN
import com.example.pjumaping.Konfigurasi.KEY_DAYA_KWH
import com.example.pjumaping.Konfigurasi.KEY_DAYA_LAMPU
import com.example.pjumaping.Konfigurasi.KEY_FOTO1
import com.example.pjumaping.Konfigurasi.KEY_FOTO2
import com.example.pjumaping.Konfigurasi.KEY_FOTO3
import com.example.pjumaping.Konfigurasi.KEY_ID
import com.example.pjumaping.Konfigurasi.KEY_IDPEL
import com.example.pjumaping.Konfigurasi.KEY_IDPEL_TERDEKAT
import com.example.pjumaping.Konfigurasi.KEY_ID_PETUGAS
import com.example.pjumaping.Konfigurasi.KEY_JENIS_KWH_METER
import com.example.pjumaping.Konfigurasi.KEY_JENIS_LAMPU
import com.example.pjumaping.Konfigurasi.KEY_JENIS_PJU
import com.example.pjumaping.Konfigurasi.KEY_KONDISI_PJU
import com.example.pjumaping.Konfigurasi.KEY_KOORDINAT
import com.example.pjumaping.Konfigurasi.KEY_TIPE_TIANG

/**
 * The target URL is fixed to the update endpoint, and it is read from Konfigurasi when the request
 * is constructed.
 */
class UploadPendataanStringRequest(
    private val idPju: String,
    private val idPetugas: String,
    private val koordinat: String,
    private val detailPendataan: DetailPendataan,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) : StringRequest(Request.Method.POST, Konfigurasi.URL_UPDATE_PENDATAAN, listener, errorListener) {

    /**
     * Returns a fresh map on each call, so repeated body builds reflect the current view contents.
     */
    override fun getParams(): MutableMap<String, String> {
        val params = HashMap<String, String>()

        // Held as a reference, so later edits to these views change what a retried body would
        // contain.
        val binding = detailPendataan.binding

        // Data yang selalu ada
        params[KEY_ID] = idPju
        // The officer id and coordinates come from the constructor and do not depend on the form.
        params[KEY_ID_PETUGAS] = idPetugas
        params[KEY_KOORDINAT] = koordinat

        // Ambil data langsung dari binding yang sudah pasti ada.
        params[KEY_ALAMAT] = binding.DetailtxtAlamat.text.toString()
        // Every text field is sent even when empty, as "" rather than being left out.
        params[KEY_IDPEL] = binding.DetailtxtNoIdpel.text.toString()
        params[KEY_IDPEL_TERDEKAT] = binding.DetailtxtNoIdpelTerdekat.text.toString()
        // Dropdown-style fields are read through their text, so the server receives the displayed
        // label.
        params[KEY_JENIS_PJU] = binding.DetailspnJenisPju.text.toString()
        params[KEY_TIPE_TIANG] = binding.DetailspnTipeTiangKonvensional.text.toString()
        params[KEY_JENIS_LAMPU] = binding.DetailspnJenisLampu.text.toString()
        params[KEY_DAYA_LAMPU] = binding.DetailtxtDayaLampu.text.toString()
        params[KEY_KONDISI_PJU] = binding.DetailspnKondisiPju.text.toString()
        params[KEY_JENIS_KWH_METER] = binding.DetailspnJenisKwhMeter.text.toString()
        params[KEY_DAYA_KWH] = binding.DetailtxtDayaKwh.text.toString()
        params[KEY_CATATAN] = binding.DetailtxtCatatan.text.toString()

        // Data foto (ID dan Gambar Base64)
        // Menggunakan '?:' untuk memberikan nilai default 0 jika data null (belum diisi)
        params["dataFoto1"] = (detailPendataan.dataFoto1 ?: 0).toString()
        // A null photo id is sent as "0"; for example, if only dataFoto1 is 12, the request sends
        // "12", "0", "0".
        params["dataFoto2"] = (detailPendataan.dataFoto2 ?: 0).toString()
        params["dataFoto3"] = (detailPendataan.dataFoto3 ?: 0).toString()

        // Kirim data Base64 gambar hanya jika gambarnya sudah di-encode.
        if (!detailPendataan.encodedImage1.isNullOrEmpty()) {
            // The !! depends on the non-empty check just above; an empty string is skipped so the
            // server sees no foto1 key at all.
            params[KEY_FOTO1] = detailPendataan.encodedImage1!!
        }
        if (!detailPendataan.encodedImage2.isNullOrEmpty()) {
            params[KEY_FOTO2] = detailPendataan.encodedImage2!!
        }
        if (!detailPendataan.encodedImage3.isNullOrEmpty()) {
            params[KEY_FOTO3] = detailPendataan.encodedImage3!!
        }

        // Holds the fixed keys, three dataFoto entries and zero to three image fields.
        return params
    }
}
