package com.example.pjumaping

object Konfigurasi {
    const val BASE_URL = "https://api-backend.example/"

    const val  BASE_URL_UPLOADS = "$BASE_URL/"

    const val URL_EDIT_PROFIL = "${BASE_URL}updateprofile"

    const val URL_HAPUS_PENDATAAN = "${BASE_URL}hapuspendataan"

    const val URL_LOGIN_PETUGAS = "${BASE_URL}loginpetugas"

    const val URL_TAMBAH_PENDATAAN = "${BASE_URL}tambahpendataan"

    const val URL_TAMPIL_MAP_PENDATAAN_ALL = "${BASE_URL}tampilmappendataanall"

    const val URL_TAMPIL_MAP_PENDATAAN_BY_PETUGAS = "${BASE_URL}tampilmappendataanbypetugas"

    const val  URL_UPDATE_PENDATAAN = "${BASE_URL}updatependataan"

    const val  URL_CEK_UPDATE = "${BASE_URL}cekupdate"


    const val KEY_ID = "id"
    const val KEY_ID_PETUGAS = "id_petugas"
    const val KEY_USERNAME = "username"
    const val KEY_PASSWORD = "password"
    const val KEY_KOORDINAT = "koordinat"
    const val KEY_ALAMAT = "alamat"
    const val KEY_IDPEL = "idpel"
    const val KEY_IDPEL_TERDEKAT = "idpel_terdekat"
    const val KEY_JENIS_PJU = "jenis_pju"
    const val KEY_TIPE_TIANG = "tipe_tiang"
    const val KEY_JENIS_LAMPU = "jenis_lampu"
    const val KEY_DAYA_LAMPU = "daya_lampu"
    const val KEY_KONDISI_PJU = "kondisi_pju"
    const val KEY_JENIS_KWH_METER = "jenis_kwh_meter"
    const val KEY_DAYA_KWH = "daya_kwh"
    const val KEY_CATATAN = "catatan"
    const val KEY_FOTO1 = "foto1"
    const val KEY_FOTO2 = "foto2"
    const val KEY_FOTO3 = "foto3"
}
