/*
 * Shows the logged-in officer's PJU survey records in a list, with a bottom-sheet filter that
 * reloads the list from the server. onViewCreated sets up the list and the filter button, then
 * starts an unfiltered load. The filter sheet builds four string parameters and passes them to
 * loadPjuData, which posts them on an IO coroutine and returns to the main thread.
 * parseAndDisplayData then fills the shared pjuList and the summary texts, and picks the success,
 * empty or error state. All view access goes through _binding, which is non-null only while the
 * view exists.
 */
package com.example.pjumaping.ui

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.pjumaping.Konfigurasi
import com.example.pjumaping.PjuData
import com.example.pjumaping.R
import com.example.pjumaping.RequestHandler
import com.example.pjumaping.databinding.FragmentBerandaBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class BerandaFragment : Fragment() {

    private var _binding: FragmentBerandaBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so code that runs after an async
     * call must check _binding first.
     */
    private val binding get() = _binding!!

    /**
     * lateinit because it is created only when a non-empty result arrives; showEmptyState checks
     * isInitialized before relying on it.
     */
    private lateinit var pjuAdapter: PjuAdapter
    /**
     * Single list instance, cleared and refilled on every successful parse and handed to each new
     * adapter.
     */
    private val pjuList = ArrayList<PjuData>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBerandaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewPju.layoutManager = LinearLayoutManager(context)
        setupFilterButton()
        // Unfiltered defaults: "true" means all records, and empty strings mean no date or idpel
        // filter; this matches what Terapkan sends when the sheet is left at its defaults.
        loadPjuData("true", "", "", "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack, so views must not be
        // held after this point.
        _binding = null
    }

    private fun updateRecyclerView() {
        // Builds a new adapter over pjuList instead of notifying the existing one, so the whole
        // list is rebound.
        pjuAdapter = PjuAdapter(pjuList)
        binding.recyclerViewPju.adapter = pjuAdapter
    }

    private fun setupFilterButton() {
        binding.btnFilterPendataan.setOnClickListener {
            showFilterBottomSheet()
        }
    }

    private fun showFilterBottomSheet() {
        // Each opening inflates a new sheet, so earlier filter choices are not kept and the sheet
        // restarts on Keseluruhan with empty dates.
        val bottomSheetView = layoutInflater.inflate(R.layout.bottom_sheet_filter_pendataan, null)
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(bottomSheetView)

        val radioKeseluruhan = bottomSheetView.findViewById<RadioButton>(R.id.radioKeseluruhan)
        val radioHariIni = bottomSheetView.findViewById<RadioButton>(R.id.radioHariIni)
        val etDariMulai = bottomSheetView.findViewById<TextInputEditText>(R.id.etDariMulai)
        val etSampai = bottomSheetView.findViewById<TextInputEditText>(R.id.etSampai)
        val etIdpelSpesifik = bottomSheetView.findViewById<TextInputEditText>(R.id.etIdpelSpesifik)
        val radioIdpelKosong = bottomSheetView.findViewById<RadioButton>(R.id.radioIdpelKosong)
        val btnTerapkan = bottomSheetView.findViewById<MaterialButton>(R.id.btnTerapkan)
        val btnClose = bottomSheetView.findViewById<View>(R.id.btnFilterPendataan2)

        radioKeseluruhan.isChecked = true
        clearDates(etDariMulai, etSampai)

        // The two preset radios are kept exclusive by hand: checking one unchecks the other and
        // clears any typed range.
        radioKeseluruhan.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                radioHariIni.isChecked = false
                clearDates(etDariMulai, etSampai)
            }
        }
        radioHariIni.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                radioKeseluruhan.isChecked = false
                clearDates(etDariMulai, etSampai)
            }
        }

        val dateTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // clearDates sets empty text, which fires this watcher with an empty value;
                // skipping empty text keeps the preset that was just checked from being unchecked.
                if (!s.isNullOrEmpty()) {
                    radioKeseluruhan.isChecked = false
                    radioHariIni.isChecked = false
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        }
        etDariMulai.addTextChangedListener(dateTextWatcher)
        etSampai.addTextChangedListener(dateTextWatcher)

        // The picker opens at today. Calendar months are zero-based both when read and when passed
        // to set, so picking the third month gives 2, which the formatter prints as "03".
        val datePicker = { editText: EditText ->
            val calendar = Calendar.getInstance()
            DatePickerDialog(requireContext(), { _, year, month, day ->
                val selectedDate = Calendar.getInstance()
                selectedDate.set(year, month, day)
                // Locale.US keeps the digits ASCII in yyyy-MM-dd whatever the device locale is.
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                editText.setText(sdf.format(selectedDate.time))
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }

        etDariMulai.setOnClickListener { datePicker(etDariMulai) }
        etSampai.setOnClickListener { datePicker(etSampai) }

        // The "empty idpel" radio and the specific idpel text are kept exclusive: checking the
        // radio clears the text, and typing unchecks the radio.
        radioIdpelKosong.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                etIdpelSpesifik.setText(null)
            }
        }
        etIdpelSpesifik.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Trimming means text made only of spaces does not uncheck the "empty idpel"
                // radio.
                if (!s.toString().trim().isNullOrEmpty()) {
                    radioIdpelKosong.isChecked = false
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        btnClose.setOnClickListener { dialog.dismiss() }

        btnTerapkan.setOnClickListener {
            // Sent as the string "true" or "false"; it is "false" whenever a custom range or Hari
            // Ini was chosen.
            var isKeseluruhan = radioKeseluruhan.isChecked.toString()
            var tanggalMulai = ""
            var tanggalSampai = ""
            var nomorIdpel = ""

            // Hari Ini takes precedence over the date fields and sends today as both start and
            // end. Otherwise, if either field has text, both are sent as they are, so one of them
            // may be an empty string.
            if (radioHariIni.isChecked) {
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val today = sdf.format(Calendar.getInstance().time)
                tanggalMulai = today
                tanggalSampai = today
            } else if (!etDariMulai.text.isNullOrBlank() || !etSampai.text.isNullOrBlank()) {
                tanggalMulai = etDariMulai.text.toString()
                tanggalSampai = etSampai.text.toString()
            }

            if (radioIdpelKosong.isChecked) {
                // The literal "kosong" is the value sent for the empty-idpel filter. Typed idpel
                // text is sent untrimmed.
                nomorIdpel = "kosong"
            } else if (!etIdpelSpesifik.text.isNullOrBlank()) {
                nomorIdpel = etIdpelSpesifik.text.toString()
            }

            loadPjuData(isKeseluruhan, tanggalMulai, tanggalSampai, nomorIdpel)
            // The dialog can close right away because loadPjuData only updates the fragment's own
            // views.
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun clearDates(etDariMulai: TextInputEditText, etSampai: TextInputEditText) {
        etDariMulai.setText(null)
        etSampai.setText(null)
    }

    private fun loadPjuData(
        isKeseluruhan: String,
        tanggalMulai: String,
        tanggalSampai: String,
        nomorIdpel: String
    ) {
        // The loading state starts before the id check, so the early return must hide it again.
        showLoading(true)

        val sharedPreferences = requireActivity().getSharedPreferences("login_prefs", Context.MODE_PRIVATE)
        // Without a stored id_petugas no request is sent and the error text is shown instead.
        val idPetugas = sharedPreferences.getString("id_petugas", null)

        if (idPetugas == null) {
            showLoading(false)
            showErrorState("Gagal memuat data: ID Petugas tidak ditemukan.")
            return
        }

        val pjuUrl = Konfigurasi.URL_TAMPIL_MAP_PENDATAAN_BY_PETUGAS

        // lifecycleScope is tied to the fragment, not its view, so the view may be gone by the
        // time the result arrives.
        lifecycleScope.launch(Dispatchers.IO) {
            val requestHandler = RequestHandler()
            val postData = HashMap<String, String>()
            postData["id_petugas"] = idPetugas
            postData["is_keseluruhan"] = isKeseluruhan
            postData["tanggal_mulai"] = tanggalMulai
            postData["tanggal_sampai"] = tanggalSampai
            postData["nomor_idpel"] = nomorIdpel

            // A thrown exception leaves this null, so a network failure and a blank response both
            // end in the same connection error.
            var resultJsonString: String? = null
            try {
                resultJsonString = requestHandler.sendPostRequest(pjuUrl, postData)
            } catch (e: Exception) {
                Log.e("BerandaFragmentError", "Network request failed: ${e.message}")
            }

            withContext(Dispatchers.Main) {
                // The view may have been destroyed while the request was running
                if (_binding == null) return@withContext

                showLoading(false)
                if (!resultJsonString.isNullOrBlank()) {
                    parseAndDisplayData(resultJsonString)
                } else {
                    showErrorState("Gagal terhubung ke server.")
                }
            }
        }
    }

    /**
     * Every field is read with a get* call that throws when the key is missing or has the wrong
     * type. Such a failure lands in the catch below and shows the exception text as an error.
     */
    private fun parseAndDisplayData(jsonString: String) {
        try {
            val jsonObject = JSONObject(jsonString)
            val status = jsonObject.getString("status")
            if (status == "success") {
                val jumlahMendata = jsonObject.getString("jumlah_mendata")
                val kontribusi = jsonObject.getDouble("kontribusi")
                val dataArray = jsonObject.getJSONArray("data")

                // pjuList is cleared only after the status and summary keys have been read.
                pjuList.clear()

                binding.txtJmlPendataan.text = jumlahMendata
                // %.1f rounds to one decimal and %% adds a literal percent sign, so 12.345 is
                // shown as "12.3%".
                binding.txtPersenKontribusi.text = String.format(Locale.US, "%.1f%%", kontribusi)

                // A success response with an empty data array shows the empty state instead of an
                // empty list.
                if (dataArray.length() > 0) {
                    for (i in 0 until dataArray.length()) {
                        val itemObject = dataArray.getJSONObject(i)
                        val pjuData = PjuData(
                            id = itemObject.getString("id"),
                            id_petugas = itemObject.getString("id_petugas"),
                            nama_petugas = itemObject.getString("nama_petugas"),
                            koordinat = itemObject.getString("koordinat"),
                            alamat = itemObject.getString("alamat"),
                            idpel = itemObject.getString("idpel"),
                            idpel_terdekat = itemObject.getString("idpel_terdekat"),
                            jenis_pju = itemObject.getString("jenis_pju"),
                            tipe_tiang = itemObject.getString("tipe_tiang"),
                            jenis_lampu = itemObject.getString("jenis_lampu"),
                            daya_lampu = itemObject.getString("daya_lampu"),
                            kondisi_pju = itemObject.getString("kondisi_pju"),
                            jenis_kwh_meter = itemObject.getString("jenis_kwh_meter"),
                            daya_kwh = itemObject.getString("daya_kwh"),
                            status_kwh_pararel = itemObject.getString("status_kwh_pararel"),
                            foto1 = itemObject.getString("foto1"),
                            foto2 = itemObject.getString("foto2"),
                            foto3 = itemObject.getString("foto3"),
                            catatan = itemObject.getString("catatan")
                        )
                        pjuList.add(pjuData)
                    }
                    updateRecyclerView()
                    showSuccessState()
                } else {
                    showEmptyState()
                }
            } else {
                // A non-success response must carry "message"; if it does not, getString throws
                // and the catch shows its error instead.
                val message = jsonObject.getString("message")
                showErrorState(message)
            }
        } catch (e: Exception) {
            Log.e("BerandaFragmentError", "JSON parsing error: ${e.message}")
            showErrorState("Format data tidak sesuai atau error: ${e.message}")
        }
    }

    /**
     * Hiding the spinner does not bring the list back; the caller then picks a success, empty or
     * error state.
     */
    internal fun showLoading(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        if (isLoading) {
            binding.recyclerViewPju.visibility = View.GONE
            binding.textViewNoData.visibility = View.GONE
        }
    }

    private fun showSuccessState() {
        binding.textViewNoData.visibility = View.GONE
        binding.recyclerViewPju.visibility = View.VISIBLE
    }

    private fun showEmptyState() {
        binding.textViewNoData.text = "Tidak ada data untuk filter ini"
        binding.textViewNoData.visibility = View.VISIBLE
        binding.recyclerViewPju.visibility = View.GONE
        // When an adapter already exists, rows from an earlier load are removed from the list. On
        // a first load that comes back empty there is no adapter, so this step is skipped.
        if (::pjuAdapter.isInitialized) {
            pjuList.clear()
            updateRecyclerView()
        }
    }

    /**
     * Leaves pjuList and the adapter as they were and only hides the list behind the message.
     */
    internal fun showErrorState(message: String) {
        binding.textViewNoData.text = message
        binding.textViewNoData.visibility = View.VISIBLE
        binding.recyclerViewPju.visibility = View.GONE
    }
}
