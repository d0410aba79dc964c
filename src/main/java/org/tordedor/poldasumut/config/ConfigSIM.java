/*
 * Endpoints for fetching and submitting driving licence records, and the field names of the
 * application form and of a second record type.
 */
package org.tordedor.poldasumut.config;

public class ConfigSIM {

    /**
     * Takes the value after user=, while URL_GET_SIM2 is paged through page=.
     */
    public static final String URL_GET_SIM = "https://admin.service-portal.example/app/services/simbyuser.php?user=";
    /**
     * Two separate add endpoints exist; each expects the field set of its own form.
     */
    public static final String URL_ADD_SIM_NEW = "https://admin.service-portal.example/app/services/add_pengajuan_sim.php";
    public static final String URL_ADD_SIM = "https://admin.service-portal.example/app/services/add_sim.php";
    public static final String URL_GET_SIM2 = "https://admin.service-portal.example/app/services/pengajuan_sim_by_username.php?page=";

    /**
     * Sent as user, while KEY_USERNAME below sends username; the two are different fields.
     */
    public static final String key_user = "user";
    public static final String key_nomor_sim = "nomor_sim";
    public static final String key_status = "status";
    public static final String key_kode_pos = "kode_pos";
    public static final String key_kota = "kota";
    /**
     * Sent as idpolres, whereas KEY_ID_POLRES sends id_polres, so the endpoint in use decides
     * which spelling applies.
     */
    public static final String key_idpolres = "idpolres";
    public static final String key_kodeverifikasi = "kodeverifikasi";
    public static final String key_datecreated = "datecreated";
    public static final String key_kewarganegaraan = "kewarganegaraan";
    public static final String key_nomor_paspor = "nomor_paspor";
    public static final String key_tanggal_paspor = "tanggal_paspor";
    public static final String key_ktp = "ktp";
    public static final String key_sertifikat = "sertifikat";
    public static final String key_pendidikan = "pendidikan";
    public static final String key_permohonan = "permohonan";
    public static final String key_tinggi_badan = "tinggi_badan";
    public static final String key_cacat_lain = "cacat_lain";
    public static final String key_berkacamata = "berkacamata";
    public static final String key_catatan = "catatan";
    public static final String key_nama_ayah = "nama_ayah";
    public static final String key_nama_ibu = "nama_ibu";
    public static final String key_pekerjaan = "pekerjaan";
    public static final String key_dikeluarkandi = "dikeluarkandi";
    /**
     * The emergency contact mirrors the main address block: alamat_darurat, rtrw_darurat,
     * kode_pos_darurat and telp_darurat pair with alamat, rtrw, kode_pos and telp.
     */
    public static final String key_alamat_darurat = "alamat_darurat";
    public static final String key_rtrw_darurat = "rtrw_darurat";
    public static final String key_kode_pos_darurat = "kode_pos_darurat";
    public static final String key_telp_darurat = "telp_darurat";
    public static final String key_telp = "telp";
    public static final String key_rtrw = "rtrw";
    public static final String key_alamat = "alamat";
    public static final String key_nama_depan = "nama_depan";
    public static final String key_nama_belakang = "nama_belakang";
    public static final String key_tempat_lahir = "tempat_lahir";
    public static final String key_tanggal_lahir = "tanggal_lahir";
    /**
     * Sent as nomor_ktp, separate from key_ktp above, which is its own field.
     */
    public static final String key_nomor_ktp = "nomor_ktp";
    public static final String key_kategori_sim = "kategori_sim";
    public static final String key_golongan = "golongan";
    public static final String key_jenis_kelamin = "jenis_kelamin";

    /**
     * The upper-case keys form their own set; KEY_ALAMAT and key_alamat share the string alamat,
     * so either names that one field.
     */
    public static final String KEY_KATEGORI = "kategori";
    public static final String KEY_USERNAME = "username";
    public static final String KEY_NAMA = "nama";
    public static final String KEY_ALAMAT = "alamat";
    public static final String KEY_ID_DESA = "id_desa";
    public static final String KEY_ID_DANA_DESA = "id_dana_desa";
    public static final String KEY_ID_KECAMATAN = "id_kecamatan";
    public static final String KEY_ID_POLRES = "id_polres";
    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_LONGITUDE = "longitude";
    public static final String KEY_FOTO = "foto";

}
