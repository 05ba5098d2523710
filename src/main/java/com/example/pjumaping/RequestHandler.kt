/*
 * Opens an HTTP connection, writes the parameters as a URL-encoded form body, and reads the reply
 * only when the status is 200. Any other status, or any exception, leaves the builder empty.
 */
package com.example.pjumaping

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

// Mengirim POST berisi field form, lalu mengembalikan isi balasan server (kosong bila gagal).
// Dipanggil di luar main thread.
class RequestHandler {

    fun sendPostRequest(requestURL: String, postDataParams: HashMap<String, String>): String {
        val sb = StringBuilder()
        try {
            val conn = URL(requestURL).openConnection() as HttpURLConnection
            // Both timeouts are 15 seconds, so a stalled server ends in an exception and an empty
            // result.
            conn.readTimeout = 15000
            conn.connectTimeout = 15000
            conn.requestMethod = "POST"
            conn.doInput = true
            conn.doOutput = true

            BufferedWriter(OutputStreamWriter(conn.outputStream, "UTF-8")).use {
                it.write(getPostDataString(postDataParams))
            }

            if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                // forEachLine drops line breaks, so a reply of several lines comes back joined
                // into one.
                BufferedReader(InputStreamReader(conn.inputStream, "UTF-8")).use { reader ->
                    reader.forEachLine { sb.append(it) }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return sb.toString()
    }

    /**
     * Keys and values are encoded separately and pairs are joined with &. For example, {name="a
     * b"} gives name=a+b. HashMap order is unspecified, so the pair order can vary.
     */
    private fun getPostDataString(params: HashMap<String, String>): String =
        params.entries.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
        }
}
