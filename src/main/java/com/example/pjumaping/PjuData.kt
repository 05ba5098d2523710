package com.example.pjumaping

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Satu data PJU. Nama properti mengikuti kunci JSON dari server, karena Gson mengisinya langsung.
@Parcelize
data class PjuData(
    val id: String?,
    val id_petugas: String?,
    val nama_petugas: String?,
    val koordinat: String,
    val alamat: String?,
    val idpel: String?,
    val idpel_terdekat: String?,
    val jenis_pju: String?,
    val tipe_tiang: String?,
    val jenis_lampu: String?,
    val daya_lampu: String?,
    val kondisi_pju: String?,
    val jenis_kwh_meter: String?,
    val daya_kwh: String?,
    val status_kwh_pararel: String?,
    val foto1: String?,
    val foto2: String?,
    val foto3: String?,
    val catatan: String?
) : Parcelable
