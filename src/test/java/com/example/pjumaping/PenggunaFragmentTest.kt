/*
 * Robolectric tests of the profile tab inside MainActivity and of the EditProfile screen it opens,
 * run against a local server. openProfile() saves a login session, sets MainActivity up, switches
 * the bottom navigation to the profile item and waits for the navigation host's fragment to have a
 * view. openEditProfile() builds EditProfile from the intent the edit button recorded. The update
 * check, logout and profile edit are then checked against the toasts, started intents, stored
 * preferences and server state they leave.
 */
package com.example.pjumaping

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.example.pjumaping.databinding.ActivityEditProfileBinding
import com.example.pjumaping.databinding.FragmentPenggunaBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pjuserver.PjuServer

@RunWith(RobolectricTestRunner::class)
class PenggunaFragmentTest {
    /**
     * This is a var so a test can stop the default server and start one that reports a newer
     * version.
     */
    private var server: PjuServer = startServer()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is the same preferences file that saveSession writes and the app's logout is expected
     * to clear.
     */
    private val prefs = app.getSharedPreferences("login_prefs", Context.MODE_PRIVATE)

    @After
    fun tearDown() = server.stop()

    /**
     * One controller per test instance, set up in openProfile. The late-answer test drives it
     * through pause, stop and destroy.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java)

    private fun openProfile(): FragmentPenggunaBinding {
        // The session must exist before setup, so MainActivity opens as logged in.
        saveSession()
        val activity = main.setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.navigation_pengguna
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The tab switch commits its fragment on the main looper, so the looper is idled until the
        // primary fragment has a view.
        waitUntil { host.childFragmentManager.primaryNavigationFragment?.view != null }
        return FragmentPenggunaBinding.bind(host.childFragmentManager.primaryNavigationFragment!!.requireView())
    }

    private fun openEditProfile(): Pair<EditProfile, ActivityEditProfileBinding> {
        openProfile().btnEditProfil.performClick()
        // Robolectric records the started intent instead of launching it, so EditProfile is built
        // from that intent by hand.
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(EditProfile::class.java, intent).setup().get()
        return activity to ActivityEditProfileBinding.bind(root(activity))
    }

    @Test
    fun showsProfileAndOffersANewerVersion() {
        server.stop()
        // 1.2.0 is newer than the 1.1.6 that startServer reports by default.
        server = startServer(latestVersion = "1.2.0")
        val b = openProfile()
        assertEquals("Budi Santoso", b.txtNamaPengguna.text.toString())
        assertEquals("Petugas", b.txtRolePengguna.text.toString())

        b.btnCekUpdate.performClick()
        waitUntil { b.layoutDownloadInfo.visibility == View.VISIBLE }
        assertEquals("Versi 1.2.0 tersedia", b.lblMessage.text.toString())
        b.btnDownload.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The download button opens the APK URL that startServer hands to the server.
        assertEquals("https://example.invalid/pju.apk", intent.dataString)
    }

    @Test
    fun currentVersionGetsTheServersMessage() {
        val b = openProfile()
        b.btnCekUpdate.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Aplikasi sudah versi terbaru" }
        assertEquals(View.GONE, b.layoutDownloadInfo.visibility)
    }

    @Test
    fun anUpdateAnswerAfterLeavingTheScreenIsDropped() {
        // The check is started and MainActivity is destroyed right away. The looper then keeps
        // running for 1.5 s so any late answer would arrive.
        openProfile().btnCekUpdate.performClick()
        main.pause().stop().destroy()
        val end = System.currentTimeMillis() + 1500
        waitUntil { System.currentTimeMillis() > end }

        // The latest toast is still the checking message, so nothing was shown after the screen
        // was gone.
        assertEquals("Mengecek pembaruan...", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun logoutClearsTheSessionAfterConfirmation() {
        openProfile().btnLogout.performClick()
        confirmDialog()

        assertFalse(prefs.contains("id_petugas"))
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun editProfileSavesNameAndPasswordThenReturnsToLogin() {
        val (activity, b) = openEditProfile()
        assertEquals("1", b.txtIdPetugasEdit.text.toString())
        b.txtNamaPenggunaEdit.setText("Budi S.")
        b.txtPasswordEdit.setText("rahasia")
        b.btnUpdatePetugas.performClick()
        waitUntil { activity.isFinishing }

        assertFalse(prefs.contains("id_petugas"))
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // Logging in with the new password and finding the new name shows the server stored both
        // changes.
        val login = RequestHandler().sendPostRequest(Konfigurasi.URL_LOGIN_PETUGAS, hashMapOf("username" to "budi", "password" to "rahasia"))
        assertTrue(login.contains("\"nama_petugas\":\"Budi S.\""))
    }

    @Test
    fun emptyNameOrPasswordIsRefused() {
        val (activity, b) = openEditProfile()
        // A name of only spaces counts as empty.
        b.txtNamaPenggunaEdit.setText("  ")
        b.btnUpdatePetugas.performClick()

        assertEquals("Nama dan Password tidak boleh kosong!", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // The refused edit leaves the session in place.
        assertTrue(prefs.contains("id_petugas"))
    }
}
