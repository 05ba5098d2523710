/*
 * Lets an officer change their display name and password: the fields are prefilled from intent
 * extras, and a POST is sent to the profile update endpoint. The server's JSON reply is shown as a
 * toast. On success, every entry in the login preferences is cleared and the app restarts at the
 * login screen in a fresh task. Requests go through one lazily created Volley queue, which is
 * stopped when the activity is destroyed.
 */
package com.example.pjumaping

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.example.pjumaping.databinding.ActivityEditProfileBinding
import org.json.JSONException
import org.json.JSONObject

class EditProfile : AppCompatActivity() {

    /**
     * Set in onCreate before any other use, so every later method relies on onCreate having run
     * first.
     */
    private lateinit var binding: ActivityEditProfileBinding
    private lateinit var progressDialog: ProgressDialog
    // One queue for this screen, stopped in onDestroy
    private var requestQueue: RequestQueue? = null

    /**
     * Both the action bar setup here and setupToolbar run, so whichever runs last decides the
     * final toolbar state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // One dialog is reused for every update attempt, and each response or error path dismisses
        // it.
        progressDialog = ProgressDialog(this)
        setSupportActionBar(binding.toolbarEditProfile)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        // 1. Ambil data yang dikirim lewat intent
        val idPetugas = intent.getStringExtra("id_petugas")
        val namaPetugas = intent.getStringExtra("nama_petugas")
        // A missing extra arrives as null, which the EditText shows as empty, so validation then
        // blocks the update until a password is typed.
        val password = intent.getStringExtra("password") // Password tidak disimpan saat login, jadi biasanya kosong


        // 2. Tampilkan data yang sudah ada di EditText masing-masing
        binding.txtIdPetugasEdit.setText(idPetugas)
        binding.txtNamaPenggunaEdit.setText(namaPetugas)
        binding.txtPasswordEdit.setText(password)

        // 3. Atur aksi saat tombol update diklik
        binding.btnUpdatePetugas.setOnClickListener {
            // Each tap starts a new request, because nothing disables the button while one is in
            // flight.
            updateProfile()
        }

        // 4. Atur Toolbar

        setupToolbar()
    }
    /**
     * Registers the toolbar again, adds the title and keeps the up arrow that
     * onOptionsItemSelected handles.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarEditProfile)
        supportActionBar?.apply {
            title = "Edit Profil" // Judul untuk toolbar
            setDisplayHomeAsUpEnabled(true) // Menampilkan tombol panah kembali
        }
    }

    /**
     * Reads the fields, rejects blank input, shows progress and queues the POST, and the callbacks
     * do all follow-up work.
     */
    private fun updateProfile() {
        // Ambil semua data dari EditText
        val idPetugas = binding.txtIdPetugasEdit.text.toString()
        // The name and password are trimmed, but the id is sent exactly as shown, because it only
        // identifies the record.
        val namaBaru = binding.txtNamaPenggunaEdit.text.toString().trim()
        val passwordBaru = binding.txtPasswordEdit.text.toString().trim()

        // Validasi input
        if (namaBaru.isEmpty() || passwordBaru.isEmpty()) {
            Toast.makeText(this, "Nama dan Password tidak boleh kosong!", Toast.LENGTH_SHORT).show()
            return
        }

        progressDialog.setMessage("Memperbarui profil...")
        progressDialog.show()

        // URL endpoint update profil
        val url = Konfigurasi.URL_EDIT_PROFIL

        // The queue is created on first use and kept in requestQueue, so repeated updates share it
        // and onDestroy can stop it.
        val updateRequest = UpdateProfileStringRequest(
            url,
            idPetugas,
            namaBaru,
            passwordBaru,
            { response ->
                progressDialog.dismiss()
                try {
                    val jsonObject = JSONObject(response)
                    // getString throws JSONException when "message" is missing, so such a reply
                    // falls into the catch below.
                    val message = jsonObject.getString("message")
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show()

                    // A reply without "success" also throws here, after the message toast has
                    // already been shown.
                    if (jsonObject.getBoolean("success")) {
                        // 1. Hapus semua data sesi dari SharedPreferences
                        val sharedPref = getSharedPreferences("login_prefs", Context.MODE_PRIVATE)
                        // clear() removes every key in login_prefs, not only the session keys;
                        // apply() writes in the background without blocking the callback.
                        with(sharedPref.edit()) {
                            clear()
                            apply()
                        }

                        // 2. Arahkan kembali ke halaman Login
                        val intent = Intent(this, LoginActivity::class.java)
                        // Flag ini memastikan semua activity sebelumnya ditutup
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        // NEW_TASK together with CLEAR_TASK drops the whole back stack, so Back
                        // from login cannot return to screens that need the old session.
                        startActivity(intent)
                        finish() // Tutup activity EditProfile ini
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                    Toast.makeText(this, "Gagal memproses respons server.", Toast.LENGTH_SHORT).show()
                }
            },
            { error ->
                progressDialog.dismiss()
                // error.message may be null, which then appears as the text "null" in the toast.
                Toast.makeText(this, "Gagal terhubung ke server: ${error.message}", Toast.LENGTH_LONG).show()
                Log.e("UpdateProfile", "Volley Error: ${error.message}")
            }
        )

        (requestQueue ?: Volley.newRequestQueue(this).also { requestQueue = it }).add(updateRequest)

    }
    /**
     * Stopping the queue halts its dispatchers, so requests still waiting in it are not sent once
     * the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        requestQueue?.stop()
    }

    // Atur aksi klik dari ikon panah di toolbar
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up arrow enabled on the action bar, and it is routed to the
        // same back handling as the system Back button.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
