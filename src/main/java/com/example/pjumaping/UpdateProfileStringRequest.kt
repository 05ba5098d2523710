/*
 * Builds the POST that updates an officer's name and password, sending the id, new name and new
 * password as form fields to the URL it is given.
 */
package com.example.pjumaping

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

class UpdateProfileStringRequest(
    url: String,
    private val idPetugas: String,
    private val namaBaru: String,
    private val passwordBaru: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) : StringRequest(Request.Method.POST, url, listener, errorListener) {

    /**
     * Volley calls this when it builds the body, and the map is form-url-encoded into the POST.
     */
    override fun getParams(): MutableMap<String, String> {
        val params = HashMap<String, String>()

        // ID petugas dikirim untuk identifikasi.
        params[Konfigurasi.KEY_ID_PETUGAS] = idPetugas

        // Data yang benar-benar ingin diupdate.
        params["nama_petugas"] = namaBaru
        // Sent as typed, trimmed by the caller, with no hashing in this request.
        params[Konfigurasi.KEY_PASSWORD] = passwordBaru

        return params
    }
}
