/*
 * Checks the home tab's list of a worker's records under Robolectric, against a test server that
 * each test fills with records and then stops. Each case saves a session, starts MainActivity and
 * binds the start fragment's view. It then waits for loading to end before reading the count, the
 * contribution, the rows and the messages. The filter cases open the filter bottom sheet, set its
 * inputs, apply it and read the rebuilt list.
 */
package com.example.pjumaping

import android.view.View
import android.widget.RadioButton
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.example.pjumaping.databinding.FragmentBerandaBinding
import com.example.pjumaping.databinding.ItemPjuBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import org.junit.After
import org.junit.Assert.assertEquals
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
class BerandaFragmentTest {
    private val server = startServer()

    @After
    fun tearDown() = server.stop()

    private fun openBeranda(idPetugas: String = "1"): FragmentBerandaBinding {
        saveSession(id = idPetugas)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The navigation host's primary fragment is the destination on screen, here the start tab,
        // so its view can be bound as the home layout.
        val binding = FragmentBerandaBinding.bind(host.childFragmentManager.primaryNavigationFragment!!.requireView())
        // The progress bar turning GONE marks the end of the load, after which the count and the
        // list are settled.
        waitUntil { binding.progressBar.visibility == View.GONE }
        return binding
    }

    private fun rows(list: RecyclerView): List<ItemPjuBinding> {
        // RecyclerView creates no child rows until it is measured and laid out. A fixed 1080 by
        // 4000 pass gives enough room for the few rows these tests add.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { ItemPjuBinding.bind(list.getChildAt(it)) }
    }

    private fun applyFilter(binding: FragmentBerandaBinding, choose: (View) -> Unit) {
        binding.btnFilterPendataan.performClick()
        // The filter button opens a bottom sheet dialog, so the latest dialog is that sheet.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val content = sheet.findViewById<View>(R.id.layoutMainFilterPendataan)!!
        choose(content)
        content.findViewById<View>(R.id.btnTerapkan).performClick()
        waitUntil { binding.progressBar.visibility == View.GONE }
    }

    @Test
    fun listsOwnRecordsWithCountContributionAndCondition() {
        addRecord(idpel = "5111", kondisi = "Padam", foto = true)
        addRecord(idpel = "5111", kondisi = "Redup")
        addRecord(idpel = "5222")
        addRecord(idPetugas = "2", idpel = "5333")
        val binding = openBeranda()

        assertEquals("3", binding.txtJmlPendataan.text.toString())
        assertEquals("75.0%", binding.txtPersenKontribusi.text.toString())
        val rows = rows(binding.recyclerViewPju)
        assertEquals(listOf("Padam", "Redup", "Menyala Normal"), rows.map { it.chipKondisi.text.toString() })
        assertEquals("5111 / -", rows[0].textViewIdpel.text.toString())
        waitUntil { showsServerPhoto(rows[0].imageViewFoto1) }
    }

    @Test
    fun filterSendsIdpelKosongAndDateRange() {
        addRecord(idpel = "5111")
        addRecord(idpel = "")
        addRecord(idpel = "5222")
        val binding = openBeranda()

        applyFilter(binding) { it.findViewById<TextInputEditText>(R.id.etIdpelSpesifik).setText("5222") }
        assertEquals(listOf("5222 / -"), rows(binding.recyclerViewPju).map { it.textViewIdpel.text.toString() })

        applyFilter(binding) { it.findViewById<RadioButton>(R.id.radioIdpelKosong).isChecked = true }
        assertEquals(listOf("- / -"), rows(binding.recyclerViewPju).map { it.textViewIdpel.text.toString() })

        applyFilter(binding) { it.findViewById<RadioButton>(R.id.radioHariIni).isChecked = true }
        assertEquals("3", binding.txtJmlPendataan.text.toString())

        applyFilter(binding) {
            it.findViewById<TextInputEditText>(R.id.etDariMulai).setText("2020-01-01")
            it.findViewById<TextInputEditText>(R.id.etSampai).setText("2020-12-31")
        }
        assertEquals("Tidak ada data untuk filter ini", binding.textViewNoData.text.toString())
        assertEquals(View.VISIBLE, binding.textViewNoData.visibility)
        assertEquals(View.GONE, binding.recyclerViewPju.visibility)
    }

    @Test
    fun tappingARecordOpensItsDetail() {
        addRecord(idpel = "5111")
        val binding = openBeranda()
        rows(binding.recyclerViewPju)[0].root.performClick()

        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(DetailPendataan::class.java.name, intent.component?.className)
        // The tapped row's record reaches the detail screen as a Parcelable extra under PJU_DATA.
        assertEquals("5111", intent.getParcelableExtra("PJU_DATA", PjuData::class.java)?.idpel)
    }

    @Test
    fun emptyAndErrorStates() {
        // An empty server gives the no-data text. Worker id 99 gives a not-found message. A
        // stopped server gives the connection error.
        assertEquals("Tidak ada data untuk filter ini", openBeranda().textViewNoData.text.toString())
        assertEquals("Petugas tidak ditemukan", openBeranda(idPetugas = "99").textViewNoData.text.toString())
        server.stop()
        assertEquals("Gagal terhubung ke server.", openBeranda().textViewNoData.text.toString())
    }
}
