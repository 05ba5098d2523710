/*
 * Shows the signed-in officer's name from the "login_prefs" shared preferences and offers three
 * actions: open EditProfile with the stored login values, check for an app update, and log out
 * after confirmation. The update check POSTs CURRENT_APP_VERSION to Konfigurasi.URL_CEK_UPDATE
 * through a Volley queue and, on a usable answer, reveals layoutDownloadInfo with the server's
 * message and a download button. The view binding and the queue both exist only between
 * onCreateView and onDestroyView, which nulls them, so the network callbacks check _binding before
 * touching any view.
 */
package com.example.pjumaping.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.example.pjumaping.EditProfile
import com.example.pjumaping.Konfigurasi
import com.example.pjumaping.LoginActivity
import com.example.pjumaping.databinding.FragmentPenggunaBinding
import org.json.JSONException
import org.json.JSONObject

class PenggunaFragment : Fragment() {

    /**
     * Non-null only while the view exists; callbacks test this field directly because reading
     * binding after onDestroyView would throw.
     */
    private var _binding: FragmentPenggunaBinding? = null
    /**
     * The !! throws NullPointerException if read outside the view's lifetime.
     */
    private val binding get() = _binding!!
    /**
     * Built on the first update check, reused by later checks, and stopped and dropped in
     * onDestroyView.
     */
    private var requestQueue: RequestQueue? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPenggunaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same preferences file is read again by the edit-profile button and emptied by
        // performLogout; a missing name shows the fallback text.
        val sharedPref = requireActivity().getSharedPreferences("login_prefs", Context.MODE_PRIVATE)
        val namaPetugas = sharedPref.getString("nama_petugas", "Nama Petugas tidak dikenal")
        binding.txtNamaPengguna.text = namaPetugas
        // The role label is fixed here, not read from preferences.
        binding.txtRolePengguna.text = "Petugas"

        binding.btnLogout.setOnClickListener {
            showLogoutConfirmationDialog()
        }

        binding.btnCekUpdate.setOnClickListener {
            cekUpdate()
        }

        binding.btnEditProfil.setOnClickListener {
            // Read at click time, so the extras reflect any change made since the view was
            // created.
            val sharedPref = requireActivity().getSharedPreferences("login_prefs", Context.MODE_PRIVATE)

            val idPetugas = sharedPref.getString("id_petugas", "")
            val namaPetugas = sharedPref.getString("nama_petugas", "")
            val password = sharedPref.getString("password", "")

            if (idPetugas == null || namaPetugas == null || password == null) {
                Toast.makeText(requireContext(), "Data pengguna tidak ditemukan.", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Each value is passed under the same key it has in preferences.
            val intent = Intent(requireContext(), EditProfile::class.java).apply {
                putExtra("id_petugas", idPetugas)
                putExtra("nama_petugas", namaPetugas)
                putExtra("password", password)
            }

            startActivity(intent)
        }
    }

    /**
     * Outcomes: success true with a non-empty data array shows the message and download button;
     * success true with an empty array shows a short toast; success false shows the server's
     * message as a long toast; malformed JSON shows an error toast.
     */
    private fun cekUpdate() {
        Toast.makeText(requireContext(), "Mengecek pembaruan...", Toast.LENGTH_SHORT).show()
        // Hides any earlier result so a stale link is not offered while the new request is
        // pending.
        binding.layoutDownloadInfo.visibility = View.GONE
        val url = Konfigurasi.URL_CEK_UPDATE

        val stringRequest = object : StringRequest(Request.Method.POST, url,
            onResponse@{ response ->
                // The answer can come after the user has left this screen and its view is gone.
                if (_binding == null) return@onResponse
                try {
                    val jsonResponse = JSONObject(response)
                    // A missing "success", "data", "message" or "link_download" key throws
                    // JSONException, which the catch below handles.
                    if (jsonResponse.getBoolean("success")) {
                        val dataArray = jsonResponse.getJSONArray("data")
                        if (dataArray.length() > 0) {
                            // Only the first element is used; any later ones are ignored.
                            val dataObject = dataArray.getJSONObject(0)
                            val message = jsonResponse.getString("message")
                            val downloadLink = dataObject.getString("link_download")
                            binding.layoutDownloadInfo.visibility = View.VISIBLE
                            binding.lblMessage.text = message

                            // Each successful check replaces the listener, so the button opens the
                            // link from the latest answer.
                            binding.btnDownload.setOnClickListener {
                                try {
                                    // If no app can handle the URI, startActivity throws, and the
                                    // catch shows a toast instead of crashing.
                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(downloadLink))
                                    startActivity(intent)
                                } catch (e: Exception) {
                                    Toast.makeText(requireContext(), "Gagal membuka link download.", Toast.LENGTH_SHORT).show()
                                    Log.e("CekUpdate", "Error membuka link: ${e.message}")
                                }
                            }
                        } else {
                            Toast.makeText(requireContext(), "Tidak ada data pembaruan yang ditemukan.", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        val message = jsonResponse.getString("message")
                        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                    }
                } catch (e: JSONException) {
                    Toast.makeText(requireContext(), "Gagal memproses data dari server.", Toast.LENGTH_SHORT).show()
                    Log.e("CekUpdate", "JSON Parsing Error: ${e.message}", e)
                }
            },
            onError@{ error ->
                if (_binding == null) return@onError
                Toast.makeText(requireContext(), "Gagal terhubung ke server: ${error.message}", Toast.LENGTH_SHORT).show()
                Log.e("CekUpdate", "Volley Error: ${error.message}")
            }) {
            // StringRequest sends these pairs as a form-encoded POST body.
            override fun getParams(): MutableMap<String, String> {
                return hashMapOf("versi_sekarang" to CURRENT_APP_VERSION)
            }
        }

        // One queue per view, stopped in onDestroyView.
        val queue = requestQueue ?: Volley.newRequestQueue(requireContext()).also { requestQueue = it }
        queue.add(stringRequest)
    }

    private fun showLogoutConfirmationDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("Konfirmasi Logout")
            .setMessage("Apakah Anda yakin ingin keluar dari aplikasi?")
            .setPositiveButton("Ya, Logout") { dialog, which -> performLogout() }
            .setNegativeButton("Batal", null)
            .show()
    }

    /**
     * Clears preferences first, then starts LoginActivity in a fresh task and finishes this
     * activity, so Back cannot return to the signed-in screens.
     */
    private fun performLogout() {
        val sharedPref = requireActivity().getSharedPreferences("login_prefs", Context.MODE_PRIVATE)
        with (sharedPref.edit()) {
            // Clears every stored login value.
            clear()
            // apply updates the in-memory values at once and writes to disk in the background.
            apply()
        }

        val intent = Intent(activity, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        requireActivity().finish()
    }

    companion object {
        /**
         * Sent as versi_sekarang on every update check.
         */
        const val CURRENT_APP_VERSION = "1.1.6"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Stopping and nulling the queue means a view created later builds its own on its first
        // check.
        requestQueue?.stop()
        requestQueue = null
    }
}
