/*
 * Tests the map tab: markers for own and others' records, the visibility and style switches, the
 * location button, tapping the map and tapping markers. setUp saves worker 1's session, grants
 * fine location, and adds one record for worker 1 and one with a photo for worker 2. openMap
 * switches to the map tab and waits until both markers exist and loading has ended. marker then
 * picks an annotation by the id_petugas in its JSON data.
 */
package com.example.pjumaping

import android.Manifest
import android.location.Address
import android.location.Geocoder
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.example.pjumaping.databinding.FragmentMenuBinding
import com.example.pjumaping.ui.MenuFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.locationcomponent.location
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MenuFragmentTest {
    private val server = startServer()
    private lateinit var fragment: MenuFragment
    private lateinit var binding: FragmentMenuBinding

    @Before
    fun setUp() {
        saveSession()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        addRecord(idpel = "5111", koordinat = "-7.327400,108.220700")
        addRecord(idPetugas = "2", idpel = "5333", koordinat = "-7.330000,108.230000", foto = true)
    }

    @After
    fun tearDown() = server.stop()

    private fun openMap() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.navigation_menu
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitUntil { host.childFragmentManager.primaryNavigationFragment is MenuFragment }
        fragment = host.childFragmentManager.primaryNavigationFragment as MenuFragment
        binding = FragmentMenuBinding.bind(fragment.requireView())
        waitUntil { fragment.serverDataMarkers.size == 2 && binding.mapProgressBar.visibility == View.GONE }
    }

    /**
     * Each marker carries its record as JSON data. first throws if no marker has that worker id.
     */
    private fun marker(idPetugas: String) =
        fragment.serverDataMarkers.first { it.data!!.asJsonObject["id_petugas"].asString == idPetugas }

    @Test
    fun mapShowsOwnAndOthersMarkersWithTogglesAndMyLocation() {
        openMap()
        val map = binding.mapView.getMapboxMap()
        // Own records use icon_my_marker and others use icon_others_marker. The camera centres on
        // the own record's longitude 108.2207, not on the other record's 108.23.
        assertEquals("icon_my_marker", marker("1").iconImage)
        assertEquals("icon_others_marker", marker("2").iconImage)
        assertEquals(108.2207, map.cameraState.center!!.longitude(), 1e-6)

        // Turning the switch off hides others' markers by setting their opacity to 0, while own
        // markers stay at 1. The switch is disabled while this runs, so it becoming enabled again
        // marks the end.
        binding.switchTampilLain.isChecked = false
        waitUntil { binding.switchTampilLain.isEnabled }
        assertEquals(0.0, marker("2").iconOpacity!!, 0.0)
        assertEquals(1.0, marker("1").iconOpacity!!, 0.0)
        binding.switchTampilLain.isChecked = true
        waitUntil { binding.switchTampilLain.isEnabled }
        assertEquals(1.0, marker("2").iconOpacity!!, 0.0)

        // Switching to the satellite style reloads the markers. Afterwards the marker icons are
        // registered again in the new style, and there are still exactly two annotations, with no
        // duplicates.
        binding.switchMapStyle.isChecked = true
        waitUntil { fragment.serverDataMarkers.size == 2 && binding.mapProgressBar.visibility == View.GONE }
        assertEquals("mapbox://styles/mapbox/satellite-streets-v12", map.getStyle()!!.styleURI)
        assertTrue(map.getStyle()!!.getStyleImage("icon_others_marker") != null)
        assertEquals(2, fragment.pointAnnotationManager!!.annotations.size)

        // The location button enables the location component and registers a position listener.
        binding.fabMyLocation.performClick()
        assertTrue(binding.mapView.location.enabled)
        assertTrue(binding.mapView.location.positionListeners.isNotEmpty())
    }

    @Test
    fun tappingTheMapPicksAPointAndLooksUpItsAddress() {
        openMap()
        val address = Address(Locale.getDefault()).apply { setAddressLine(0, "Jl. Otto Iskandardinata, Tasikmalaya") }
        // The geocoder is a private field, reached by reflection so that its Robolectric shadow
        // can return a prepared address.
        val geocoder = MenuFragment::class.java.getDeclaredField("geocoder").apply { isAccessible = true }.get(fragment)
        shadowOf(geocoder as Geocoder).setFromLocation(listOf(address))

        // A tap shows the info card with both coordinates to six decimals and adds a third
        // annotation for the chosen point. The address arrives later, so it is awaited.
        binding.mapView.getMapboxMap().click(Point.fromLngLat(108.2, -7.35))
        assertEquals(View.VISIBLE, binding.locationInfoCard.visibility)
        assertEquals("-7.350000", binding.txtLat.text.toString())
        assertEquals("108.200000", binding.txtLon.text.toString())
        waitUntil { binding.lblAlamatTemp.text.toString() == "Jl. Otto Iskandardinata, Tasikmalaya" }
        assertEquals(3, fragment.pointAnnotationManager!!.annotations.size)

        // The add button passes the tapped latitude, the found address and the session's worker id
        // to the Pendataan screen.
        binding.btnAddPendataan.performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Pendataan::class.java.name, intent.component?.className)
        assertEquals(-7.35, intent.getDoubleExtra("LATITUDE", 0.0), 1e-9)
        assertEquals("Jl. Otto Iskandardinata, Tasikmalaya", intent.getStringExtra("ALAMAT"))
        assertEquals("1", intent.getStringExtra("ID_PETUGAS"))
    }

    @Test
    fun tappingMarkersOpensTheirSheets() {
        openMap()
        val manager = fragment.pointAnnotationManager!!

        // Another worker's marker opens a sheet showing that worker's name and the record's photo.
        assertTrue(manager.performClick(marker("2")))
        val other = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals("Oleh: Siti Aminah", other.findViewById<TextView>(R.id.other_detail_petugas)!!.text.toString())
        waitUntil { showsServerPhoto(other.findViewById(R.id.other_detail_foto)!!) }

        // An own marker opens a different sheet with the coordinate and a button that starts
        // DetailPendataan with the record.
        assertTrue(manager.performClick(marker("1")))
        val own = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals("-7.327400,108.220700", own.findViewById<TextView>(R.id.detail_koordinat)!!.text.toString())
        own.findViewById<Button>(R.id.btn_goto_detail)!!.performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(DetailPendataan::class.java.name, intent.component?.className)
        assertEquals("5111", intent.getParcelableExtra("PJU_DATA", PjuData::class.java)?.idpel)
    }
}
