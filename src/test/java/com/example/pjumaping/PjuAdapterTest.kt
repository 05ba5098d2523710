/*
 * Robolectric tests of PjuAdapter. Each test creates and binds view holders by hand and inspects
 * their bindings. record() builds a PjuData with only the officer, location, IDPEL and condition
 * filled. One test binds a holder to a record whose photo comes from a running server, then
 * rebinds it, to check that an earlier pending photo load is dropped.
 */
package com.example.pjumaping

import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.example.pjumaping.ui.PjuAdapter
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PjuAdapterTest {
    /**
     * The app theme is wrapped in so that the row's Material views, such as the condition chip,
     * can inflate.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_PJUMaping)

    /**
     * The arguments are positional: the sixth is the IDPEL and the twelfth is the condition.
     */
    private fun record(idpel: String?, kondisi: String? = "Menyala Normal") = PjuData(
        "1", "1", "Budi", "-7.3,108.2", "Jl", idpel, null, null, null, null, null, kondisi, null, null, null, null, null, null, null
    )

    /**
     * Each position gets its own new holder, so no holder is reused here.
     */
    private fun bindAll(list: List<PjuData>): List<PjuAdapter.PjuViewHolder> {
        val adapter = PjuAdapter(list)
        return list.indices.map { position ->
            adapter.onCreateViewHolder(FrameLayout(context), 0).also { adapter.onBindViewHolder(it, position) }
        }
    }

    @Test
    fun onlyRepeatedIdpelsAreHighlighted() {
        val rows = bindAll(listOf(record("5111"), record("5111"), record("5222"), record(null), record(null)))
        val highlighted = rows.map { (it.binding.layoutItemPju.background as? ColorDrawable)?.color == 0xFFFF8888.toInt() }

        // Only the two "5111" rows share an IDPEL. The two null IDPELs do not count as repeats.
        assertEquals(listOf(true, true, false, false, false), highlighted)
        assertFalse(rows[2].binding.layoutItemPju.background is ColorDrawable)
    }

    @Test
    fun aRowReboundToARecordWithoutPhotoDropsTheEarlierRecordsPendingPhoto() {
        val server = startServer()
        addRecord(foto = true)
        val withPhoto = Gson().fromJson(serverRecords().getJSONObject(0).toString(), PjuData::class.java)
        val adapter = PjuAdapter(listOf(withPhoto, record(null)))
        val recycled = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(recycled, 0)
        // The same holder is rebound from the photo record to one without a photo, as recycling
        // does.
        adapter.onBindViewHolder(recycled, 1)
        val other = adapter.onCreateViewHolder(FrameLayout(context), 0).also { adapter.onBindViewHolder(it, 0) }
        // A second holder bound to the photo record shows when the server's photo has loaded. The
        // extra waitUntil { true } idles the looper once more so any late delivery to the recycled
        // holder would land.
        waitUntil { showsServerPhoto(other.binding.imageViewFoto1) }
        waitUntil { true }
        server.stop()

        assertFalse(showsServerPhoto(recycled.binding.imageViewFoto1))
    }

    @Test
    fun conditionChipsFollowTheConditionIgnoringCaseAndSpaces() {
        val kondisi = listOf(" PADAM ", "menyala normal", "Redup", "Menyala Terus", "Kedap-kedip", "Rusak", null)
        val chips = bindAll(kondisi.map { record("1", it) }).map { it.binding.chipKondisi }

        assertEquals(
            listOf("Padam", "Menyala Normal", "Redup", "Menyala Terus", "Kedap-kedip", "Rusak", "Tidak Diketahui"),
            chips.map { it.text.toString() })
        // "Kedap-kedip" shares yellow with "Redup", and "Rusak" shares grey with an unknown
        // condition.
        val colours = listOf(R.color.chip_red_bg, R.color.chip_green_bg, R.color.chip_yellow_bg, R.color.chip_orange_bg,
            R.color.chip_yellow_bg, R.color.chip_grey_bg, R.color.chip_grey_bg).map { context.getColor(it) }
        assertEquals(colours, chips.map { it.chipBackgroundColor!!.defaultColor })
    }
}
