/*
 * Checks that the bottom navigation switches between the home, map and user tabs, starting on
 * home. A session is saved and fine location granted before MainActivity is built. Each tab
 * selection is followed by a wait until the host's primary fragment is that tab's fragment.
 */
package com.example.pjumaping

import android.Manifest
import androidx.navigation.fragment.NavHostFragment
import com.example.pjumaping.ui.BerandaFragment
import com.example.pjumaping.ui.MenuFragment
import com.example.pjumaping.ui.PenggunaFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val server = startServer()

    @After
    fun tearDown() = server.stop()

    @Test
    fun bottomNavigationMovesBetweenTheThreeTabs() {
        saveSession()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottomNavView)

        // The start destination is already in place once setup returns, so this check needs no
        // wait, while the later tab changes are awaited.
        assertTrue(host.childFragmentManager.primaryNavigationFragment is BerandaFragment)
        nav.selectedItemId = R.id.navigation_menu
        waitUntil { host.childFragmentManager.primaryNavigationFragment is MenuFragment }
        nav.selectedItemId = R.id.navigation_pengguna
        waitUntil { host.childFragmentManager.primaryNavigationFragment is PenggunaFragment }
        nav.selectedItemId = R.id.navigation_beranda
        waitUntil { host.childFragmentManager.primaryNavigationFragment is BerandaFragment }
    }
}
