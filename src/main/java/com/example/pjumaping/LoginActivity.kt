/*
 * Decides whether to show a login form or skip straight to MainActivity. onCreate reads a saved
 * login flag from SharedPreferences: if it is set, it forwards the stored id, name and password to
 * MainActivity and finishes. Otherwise the button validates both fields and starts LoginTask,
 * which posts the credentials to the server. The task then parses the JSON reply, saves the
 * session and opens MainActivity, or shows the server message. The binding must be inflated before
 * any listener or the task touches it.
 */
package com.example.pjumaping

import android.app.ProgressDialog
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.pjumaping.databinding.ActivityLoginBinding
import org.json.JSONObject
import java.util.HashMap

class LoginActivity : AppCompatActivity() {

    // Menggunakan View Binding untuk akses layout
    private lateinit var binding: ActivityLoginBinding

    // Konstanta untuk keys di SharedPreferences dan extra Intent
    companion object {
        /**
         * Read in onCreate and written in onPostExecute, so both sides must use this same file
         * name.
         */
        const val PREFS_NAME = "login_prefs"
        const val KEY_IS_LOGGED_IN = "is_logged_in"
        const val KEY_ID_PETUGAS = "id_petugas"
        const val KEY_NAMA_PETUGAS = "nama_petugas"
        const val KEY_PASSWORD_PETUGAS = "password"
        /**
         * The id and password extras reuse the SharedPreferences key strings as extra names, while
         * the name uses this separate key.
         */
        const val EXTRA_NAMA_PETUGAS = "EXTRA_NAMA_PETUGAS"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()

        // Inisialisasi View Binding
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Cek status login yang tersimpan
        val sharedPref = getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
        // The default false means a first launch or cleared preferences shows the form.
        val isLoggedIn = sharedPref.getBoolean(KEY_IS_LOGGED_IN, false)

        if (isLoggedIn) {
            // Jika user sudah login, langsung arahkan ke MainActivity
            val namaPetugas = sharedPref.getString(KEY_NAMA_PETUGAS, "")
            val idPetugas = sharedPref.getString(KEY_ID_PETUGAS, "")
            // This class never writes this key, so the default empty string is used unless the
            // value was stored elsewhere.
            val passwordPetugas = sharedPref.getString(KEY_PASSWORD_PETUGAS, "")
            val intent = Intent(this@LoginActivity, MainActivity::class.java).apply {
                putExtra(EXTRA_NAMA_PETUGAS, namaPetugas)
                putExtra(KEY_ID_PETUGAS, idPetugas)
                putExtra(KEY_PASSWORD_PETUGAS, passwordPetugas)
            }
            startActivity(intent)
            finish()
            // Skips listener setup, since this activity is already finishing.
            return // Hentikan eksekusi lebih lanjut
        }

        setupFocusListeners()

        binding.btnLogin.setOnClickListener {
            val username = binding.txtUsername.text.toString().trim()
            // Trimming makes whitespace-only input count as empty, so "   " fails validation.
            val password = binding.txtPassword.text.toString().trim()

            // Validasi input
            if (username.isEmpty()) {
                binding.inputLayoutUsername.error = "Username tidak boleh kosong"
                return@setOnClickListener
            } else {
                // Clears an earlier error once corrected; username is checked first, so with both
                // fields empty only the username error appears.
                binding.inputLayoutUsername.error = null
            }

            if (password.isEmpty()) {
                binding.inputLayoutPassword.error = "Password tidak boleh kosong"
                return@setOnClickListener
            } else {
                binding.inputLayoutPassword.error = null
            }

            // Jalankan proses login
            LoginTask().execute(username, password)
        }
    }

    // Mengirim permintaan login ke server di background
    @Suppress("DEPRECATION")
    private inner class LoginTask : AsyncTask<String, Void, String>() {
        /**
         * Assigned in onPreExecute, which runs on the UI thread before doInBackground, so it is
         * initialized by the time onPostExecute dismisses it.
         */
        private lateinit var progressDialog: ProgressDialog

        override fun onPreExecute() {
            super.onPreExecute()
            // Indeterminate and not cancelable, so the user cannot close it while the request
            // runs.
            progressDialog = ProgressDialog.show(this@LoginActivity, "Login", "Mohon tunggu...", true, false)
        }

        override fun doInBackground(vararg params: String): String {
            val username = params[0]
            // Indices follow the argument order of execute(username, password).
            val password = params[1]

            val requestHandler = RequestHandler()
            val postDataParams = HashMap<String, String>()
            postDataParams["username"] = username
            postDataParams["password"] = password

            // The returned string reaches onPostExecute on the main thread unchanged.
            return requestHandler.sendPostRequest(Konfigurasi.URL_LOGIN_PETUGAS, postDataParams)
        }

        override fun onPostExecute(result: String) {
            super.onPostExecute(result)
            progressDialog.dismiss()

            try {
                // Temukan awal dari string JSON yang sebenarnya (dimulai dengan '{')
                val jsonStartIndex = result.indexOf('{')
                if (jsonStartIndex == -1) {
                    // Caught below and shown as a parsing-error toast, as is any JSONException
                    // from the parsing that follows.
                    throw Exception("Invalid JSON format: $result")
                }
                // Bersihkan string dari teks non-JSON di depannya
                val jsonString = result.substring(jsonStartIndex)
                val jsonObject = JSONObject(jsonString)

                // getString throws if "status" or "message" is missing, which also lands in the
                // catch.
                val status = jsonObject.getString("status")
                val message = jsonObject.getString("message")

                if (status == "success") {
                    // Null when "data" is absent or not an object, which leads to the no-data
                    // toast instead of a crash.
                    val data = jsonObject.optJSONObject("data")

                    if (data != null) {
                        val idPetugas = data.getString("id")
                        val namaPetugas = data.getString("nama_petugas")

                        // Simpan sesi login ke SharedPreferences; password tidak disimpan
                        val sharedPref = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit()
                        sharedPref.putBoolean(KEY_IS_LOGGED_IN, true)
                        sharedPref.putString(KEY_ID_PETUGAS, idPetugas)
                        sharedPref.putString(KEY_NAMA_PETUGAS, namaPetugas)
                        // apply updates the in-memory values at once and writes to disk
                        // asynchronously, so the next launch sees the session.
                        sharedPref.apply()

                        Toast.makeText(this@LoginActivity, "Login Berhasil! Selamat datang, $namaPetugas", Toast.LENGTH_SHORT).show()

                        val intent = Intent(this@LoginActivity, MainActivity::class.java).apply {
                            // Clears the task so pressing back from MainActivity does not return
                            // to this form.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            putExtra(EXTRA_NAMA_PETUGAS, namaPetugas)
                            putExtra(KEY_ID_PETUGAS, idPetugas)
                        }
                        startActivity(intent)
                        finish()

                    } else {
                        Toast.makeText(this@LoginActivity, "Respon sukses namun tidak ada data user.", Toast.LENGTH_LONG).show()
                    }

                } else {
                    Toast.makeText(this@LoginActivity, message, Toast.LENGTH_LONG).show()
                    binding.inputLayoutUsername.error = message
                    // The reply carries one message, so it is shown on both fields.
                    binding.inputLayoutPassword.error = message
                }

            } catch (e: Exception) {
                Toast.makeText(this@LoginActivity, "Terjadi kesalahan parsing: ${e.message}", Toast.LENGTH_LONG).show()
            }
        }
    }

    // Mengambil referensi field input dan layout login
    private fun setupFocusListeners() {
        val txtUsername = binding.txtUsername
        val txtPassword = binding.txtPassword
        val loginLayout = binding.loginLayout
    }

    // Mengatur margin bawah layout login ke 0 jika tidak ada field yang fokus
    private fun resetMargin() {
        // Only acts when neither field holds focus, leaving the margin alone while typing.
        if (!binding.txtUsername.hasFocus() && !binding.txtPassword.hasFocus()) {
            val param = binding.loginLayout.layoutParams as ViewGroup.MarginLayoutParams
            // Keeps the left, top and right margins and zeroes only the bottom one; reassigning
            // layoutParams applies the change.
            param.setMargins(param.leftMargin, param.topMargin, param.rightMargin, 0) // Margin bawah ke 0dp
            binding.loginLayout.layoutParams = param
        }
    }

    // Helper untuk mengubah DP ke PX (Pixels)
    private fun dpToPx(dp: Int): Int {
        val scale = resources.displayMetrics.density
        // Multiplies by the screen density and truncates: 16 dp at density 2.625 gives 42 px, and
        // 5 dp at 1.5 gives 7 px.
        return (dp * scale).toInt()
    }
}
