/*
 * Sets the activity layout and connects the bottom navigation bar to the navigation host's
 * controller, so picking a tab opens its destination and the highlighted tab follows navigation.
 */
package com.example.pjumaping

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView

// Halaman utama: navigasi bawah antara Beranda, Menu map dan Pengguna.
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The cast needs nav_host_fragment to be a NavHostFragment, and the lookup works only
        // after setContentView has inflated the layout.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        findViewById<BottomNavigationView>(R.id.bottomNavView).setupWithNavController(navHostFragment.navController)
    }
}
