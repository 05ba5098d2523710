/*
 * Central table of server endpoints and the form field names that requests send. Every URL is a
 * getter that re-reads the base address on each access, so changing the system property takes
 * effect on the next read without restarting. Endpoints are joined to the base with no separator,
 * so the base must end in "/".
 */
package com.example.pjumaping

object Konfigurasi {
    // Alamat server; properti sistem "pju.base_url" mengarahkannya ke server lain (misalnya stand-in saat uji).
    val BASE_URL: String get() = System.getProperty("pju.base_url") ?: "https://api-backend.example/"

    /**
     * With the default base, which already ends in "/", this adds a second trailing slash.
     */
    val BASE_URL_UPLOADS get() = "$BASE_URL/"

    /**
     * Built as base plus "updateprofile", which yields a valid path only because the base ends
     * with "/".
     */
    val URL_EDIT_PROFIL get() = "${BASE_URL}updateprofile"

    val URL_HAPUS_PENDATAAN get() = "${BASE_URL}hapuspendataan"

    val URL_LOGIN_PETUGAS get() = "${BASE_URL}loginpetugas"

    val URL_TAMBAH_PENDATAAN get() = "${BASE_URL}tambahpendataan"

    val URL_TAMPIL_MAP_PENDATAAN_ALL get() = "${BASE_URL}tampilmappendataanall"

    val URL_TAMPIL_MAP_PENDATAAN_BY_PETUGAS get() = "${BASE_URL}tampilmappendataanbypetugas"

    val URL_UPDATE_PENDATAAN get() = "${BASE_URL}updatependataan"

    val URL_CEK_UPDATE get() = "${BASE_URL}cekupdate"


    /**
     * POST parameter names, which must match the names the server reads from the form body.
     */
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
