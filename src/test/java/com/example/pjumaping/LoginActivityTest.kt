/*
 * Tests the login screen against the test server and reads the login_prefs shared preferences it
 * writes. login builds the activity, fills both fields and taps the button, leaving the caller to
 * wait for the outcome. The cases cover a valid login, a saved session, empty fields and a wrong
 * password.
 */
package com.example.pjumaping

import android.content.Context
import com.example.pjumaping.databinding.ActivityLoginBinding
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val server = startServer()
    /**
     * This must be the same preferences file the screen writes, or these checks read an empty
     * store.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("login_prefs", Context.MODE_PRIVATE)

    @After
    fun tearDown() = server.stop()

    private fun login(username: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val binding = ActivityLoginBinding.bind(root(activity))
        binding.txtUsername.setText(username)
        binding.txtPassword.setText(password)
        binding.btnLogin.performClick()
        return activity
    }

    @Test
    fun loginSavesSessionAndOpensMain() {
        // The valid test credentials log in as worker 1. The id, the name and the logged-in flag
        // are stored, the password is not, and the name is passed on to MainActivity.
        val activity = login("budi", "budi123")
        waitUntil { activity.isFinishing }

        assertEquals("1", prefs.getString("id_petugas", null))
        assertEquals("Budi Santoso", prefs.getString("nama_petugas", null))
        assertTrue(prefs.getBoolean("is_logged_in", false))
        assertFalse(prefs.contains("password"))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals("Budi Santoso", next.getStringExtra("EXTRA_NAMA_PETUGAS"))
    }

    @Test
    fun savedSessionSkipsTheForm() {
        saveSession()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        // With a saved session, the screen finishes during setup and goes straight to
        // MainActivity.
        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun emptyFieldsAreRefusedOnTheForm() {
        // Each empty field gets its own error, while a filled username has none. No session is
        // saved and the screen stays open.
        val noUser = login("", "budi123")
        assertEquals("Username tidak boleh kosong", ActivityLoginBinding.bind(root(noUser)).inputLayoutUsername.error)

        val noPassword = login("budi", "")
        val binding = ActivityLoginBinding.bind(root(noPassword))
        assertNull(binding.inputLayoutUsername.error)
        assertEquals("Password tidak boleh kosong", binding.inputLayoutPassword.error)
        waitUntil { true }
        assertFalse(noPassword.isFinishing)
        assertFalse(prefs.contains("id_petugas"))
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        // The server's failure message appears both as a toast and as the password field's error.
        // The wait ends as soon as the first toast shows.
        val activity = login("budi", "salah")
        waitUntil { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("Username atau password salah", ShadowToast.getTextOfLatestToast())
        assertEquals("Username atau password salah", ActivityLoginBinding.bind(root(activity)).inputLayoutPassword.error)
        assertFalse(activity.isFinishing)
        assertFalse(prefs.getBoolean("is_logged_in", false))
    }
}
