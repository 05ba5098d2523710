/*
 * Binds a fixed list of PjuData records to rows of a RecyclerView, one ItemPjuBinding per holder.
 * When the adapter is built it counts idpel values once and keeps those that occur more than once;
 * rows whose idpel is in that set get a red background, and all other rows get the normal
 * drawable. Each bind fills the idpel pair, coordinate, address, a condition chip styled by the
 * normalized kondisi_pju, the first usable photo loaded through Glide from Konfigurasi.BASE_URL,
 * and a click handler that opens DetailPendataan with the whole record. Every visual property is
 * set on every bind, because holders are recycled between records.
 */
package com.example.pjumaping.ui

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.pjumaping.DetailPendataan
import com.example.pjumaping.Konfigurasi
import com.example.pjumaping.PjuData
import com.example.pjumaping.R
import com.example.pjumaping.databinding.ItemPjuBinding

class PjuAdapter(private val pjuList: List<PjuData>) : RecyclerView.Adapter<PjuAdapter.PjuViewHolder>() {

    /**
     * Each non-null idpel that occurs at least twice in pjuList; for example ["A", "B", "A", null]
     * gives {"A"}.
     */
    private val duplicateIdpels: Set<String>

    init {
        // Null ids are dropped, so missing ids never count as duplicates, but blank strings are
        // still counted.
        val idpelCounts = pjuList.mapNotNull { it.idpel }
            .groupingBy { it }
            .eachCount()
        duplicateIdpels = idpelCounts.filter { it.value > 1 }.keys
    }

    inner class PjuViewHolder(val binding: ItemPjuBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PjuViewHolder {
        val binding = ItemPjuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PjuViewHolder(binding)
    }

    override fun getItemCount() = pjuList.size

    override fun onBindViewHolder(holder: PjuViewHolder, position: Int) {
        val currentPju = pjuList[position]
        val context = holder.itemView.context
        val binding = holder.binding

        // Null or blank values show as "-"; for example idpel "123" with an empty nearest id shows
        // "123 / -".
        val originalIdpel = currentPju.idpel.let { if (it.isNullOrBlank()) "-" else it }
        val terdekatIdpel = currentPju.idpel_terdekat.let { if (it.isNullOrBlank()) "-" else it }
        binding.textViewIdpel.text = "$originalIdpel / $terdekatIdpel"

        binding.txtViewKoordinat.text = currentPju.koordinat ?: "-"
        binding.textViewAlamat.text = currentPju.alamat ?: "Alamat tidak tersedia"

        // Both branches set the background, so a recycled row never keeps the red color from a
        // previous record.
        if (currentPju.idpel != null && duplicateIdpels.contains(currentPju.idpel)) {
            val warnaMerah = Color.parseColor("#FF8888")
            binding.layoutItemPju.setBackgroundColor(warnaMerah)
        } else {
            binding.layoutItemPju.setBackgroundResource(R.drawable.item_pju_background)
        }

        // Trimming and lowercasing let " PADAM " match "padam"; a null condition falls through to
        // the else branch.
        when (currentPju.kondisi_pju?.trim()?.lowercase()) {
            "menyala normal" -> {
                binding.chipKondisi.text = "Menyala Normal"
                binding.chipKondisi.setChipBackgroundColorResource(R.color.chip_green_bg)
                binding.chipKondisi.setTextColor(ContextCompat.getColor(context, R.color.chip_green_text))
                binding.chipKondisi.setChipIconResource(R.drawable.ic_check_circle)
                binding.chipKondisi.setChipIconTint(ContextCompat.getColorStateList(context, R.color.chip_green_text))
            }
            "padam" -> {
                binding.chipKondisi.text = "Padam"
                binding.chipKondisi.setChipBackgroundColorResource(R.color.chip_red_bg)
                binding.chipKondisi.setTextColor(ContextCompat.getColor(context, R.color.chip_red_text))
                binding.chipKondisi.setChipIconResource(R.drawable.ic_cancel)
                binding.chipKondisi.setChipIconTint(ContextCompat.getColorStateList(context, R.color.chip_red_text))
            }
            "redup" -> {
                binding.chipKondisi.text = "Redup"
                binding.chipKondisi.setChipBackgroundColorResource(R.color.chip_yellow_bg)
                binding.chipKondisi.setTextColor(ContextCompat.getColor(context, R.color.chip_yellow_text))
                binding.chipKondisi.setChipIconResource(R.drawable.ic_highlight_off)
                binding.chipKondisi.setChipIconTint(ContextCompat.getColorStateList(context, R.color.chip_yellow_text))
            }
            "menyala terus" -> {
                binding.chipKondisi.text = "Menyala Terus"
                binding.chipKondisi.setChipBackgroundColorResource(R.color.chip_orange_bg)
                binding.chipKondisi.setTextColor(ContextCompat.getColor(context, R.color.chip_orange_text))
                binding.chipKondisi.setChipIconResource(R.drawable.ic_wb_sunny)
                binding.chipKondisi.setChipIconTint(ContextCompat.getColorStateList(context, R.color.chip_orange_text))
            }
            "kedap-kedip" -> {
                binding.chipKondisi.text = "Kedap-kedip"
                binding.chipKondisi.setChipBackgroundColorResource(R.color.chip_yellow_bg)
                binding.chipKondisi.setTextColor(ContextCompat.getColor(context, R.color.chip_yellow_text))
                binding.chipKondisi.setChipIconResource(R.drawable.ic_broken_image)
                binding.chipKondisi.setChipIconTint(ContextCompat.getColorStateList(context, R.color.chip_yellow_text))
            }
            else -> {
                // Shows the raw, untrimmed value, or "Tidak Diketahui" when it is null.
                binding.chipKondisi.text = currentPju.kondisi_pju ?: "Tidak Diketahui"
                binding.chipKondisi.setChipBackgroundColorResource(R.color.chip_grey_bg)
                binding.chipKondisi.setTextColor(ContextCompat.getColor(context, R.color.chip_grey_text))
                binding.chipKondisi.setChipIconResource(R.drawable.ic_question)
                binding.chipKondisi.setChipIconTint(ContextCompat.getColorStateList(context, R.color.chip_grey_text))
            }
        }

        // Takes the first of foto1 to foto3 that is neither blank nor the literal text "null"; for
        // example "null", "" and "img/a.jpg" give "img/a.jpg".
        val photoPath = listOf(currentPju.foto1, currentPju.foto2, currentPju.foto3)
            .find { !it.isNullOrBlank() && it != "null" }

        if (photoPath != null) {
            val baseUrl = Konfigurasi.BASE_URL
            // The path is appended after a slash, so "img/a.jpg" becomes BASE_URL followed by
            // "/img/a.jpg".
            val fotoUrl = "$baseUrl/$photoPath"

            // Shows the question-mark drawable while loading and the broken-image drawable if the
            // load fails.
            Glide.with(context)
                .load(fotoUrl)
                .placeholder(R.drawable.image_question_mark)
                .error(R.drawable.image_broken_bold)
                .into(binding.imageViewFoto1)
        } else {
            // Clearing a pending load and setting an image when there is no photo stops a recycled
            // row from showing another record's picture.
            Glide.with(context).clear(binding.imageViewFoto1)
            binding.imageViewFoto1.setImageResource(R.drawable.image_broken_bold)
        }

        holder.itemView.setOnClickListener {
            val intent = Intent(context, DetailPendataan::class.java)
            // Sends the whole record as an extra, which this putExtra overload allows only if
            // PjuData is Parcelable or Serializable.
            intent.putExtra("PJU_DATA", currentPju)
            context.startActivity(intent)
        }
    }
}
