/*
 * Endpoints to fetch and submit police clearance records and to run a criminal check, plus every
 * field name of the submission form.
 */
package org.tordedor.poldasumut.config;

public class ConfigSKCK {

    /**
     * The caller appends the user value after user=; the other two URLs carry no query string.
     */
    public static final String URL_GET_SKCK = "https://admin.service-portal.example/app/services/skckbyuser.php?user=";
    public static final String URL_ADD_SKCK = "https://admin.service-portal.example/app/services/add_skck.php";
    public static final String URL_CEK_KRIMINAL = "https://admin.service-portal.example/app/services/cek_kriminal.php";

    public static final String key_noskck = "noskck";
    public static final String key_user = "user";
    public static final String key_nama = "nama";
    public static final String key_tempat_lahir = "tempat_lahir";
    public static final String key_tanggal_lahir = "tanggal_lahir";
    public static final String key_jenis_kelamin = "jenis_kelamin";
    public static final String key_alamat = "alamat";
    public static final String key_nomor_ktp = "nomor_ktp";
    public static final String key_nomor_paspor = "nomor_paspor";
    public static final String key_nomor_kitap = "nomor_kitap";
    /**
     * Sent as nomor_telepon, while ConfigSPKT sends its phone number as telp.
     */
    public static final String key_nomor_telepon = "nomor_telepon";
    public static final String key_kebangsaan = "kebangsaan";
    public static final String key_agama = "agama";
    public static final String key_pekerjaan = "pekerjaan";
    public static final String key_status = "status";
    /**
     * Parent fields come in bapak and ibu pairs for name, age, nationality, religion, job and
     * address.
     */
    public static final String key_nama_bapak = "nama_bapak";
    public static final String key_nama_ibu = "nama_ibu";
    public static final String key_umur_bapak = "umur_bapak";
    public static final String key_umur_ibu = "umur_ibu";
    public static final String key_kebangsaan_bapak = "kebangsaan_bapak";
    public static final String key_kebangsaan_ibu = "kebangsaan_ibu";
    public static final String key_agama_bapak = "agama_bapak";
    public static final String key_agama_ibu = "agama_ibu";
    public static final String key_pekerjaan_bapak = "pekerjaan_bapak";
    public static final String key_pekerjaan_ibu = "pekerjaan_ibu";
    public static final String key_alamat_bapak = "alamat_bapak";
    public static final String key_alamat_ibu = "alamat_ibu";
    /**
     * The spouse block repeats the same six details under the istri_suami suffix.
     */
    public static final String key_status_hubungan = "status_hubungan";
    public static final String key_nama_istri_suami = "nama_istri_suami";
    public static final String key_umur_istri_suami = "umur_istri_suami";
    public static final String key_kebangsaan_istri_suami = "kebangsaan_istri_suami";
    public static final String key_agama_istri_suami = "agama_istri_suami";
    public static final String key_pekerjaan_istri_suami = "pekerjaan_istri_suami";
    public static final String key_alamat_istri_suami = "alamat_istri_suami";
    /**
     * Relatives and sponsors each have four numbered slots, saudara_1 to saudara_4 and sponsor_1
     * to sponsor_4.
     */
    public static final String key_saudara_1 = "saudara_1";
    public static final String key_saudara_2 = "saudara_2";
    public static final String key_saudara_3 = "saudara_3";
    public static final String key_saudara_4 = "saudara_4";
    public static final String key_sponsor_1 = "sponsor_1";
    public static final String key_sponsor_2 = "sponsor_2";
    public static final String key_sponsor_3 = "sponsor_3";
    public static final String key_sponsor_4 = "sponsor_4";
    /**
     * Criminal cases have five numbered slots, violations three and other information three;
     * adding a slot needs a new key here.
     */
    public static final String key_perkara_pidana_1 = "perkara_pidana_1";
    public static final String key_perkara_pidana_2 = "perkara_pidana_2";
    public static final String key_perkara_pidana_3 = "perkara_pidana_3";
    public static final String key_perkara_pidana_4 = "perkara_pidana_4";
    public static final String key_perkara_pidana_5 = "perkara_pidana_5";
    public static final String key_pelanggaran_1 = "pelanggaran_1";
    public static final String key_pelanggaran_2 = "pelanggaran_2";
    public static final String key_pelanggaran_3 = "pelanggaran_3";
    public static final String key_informasi_lain_1 = "informasi_lain_1";
    public static final String key_informasi_lain_2 = "informasi_lain_2";
    public static final String key_informasi_lain_3 = "informasi_lain_3";
    public static final String key_keperluan = "keperluan";
    public static final String key_idpolres = "idpolres";
    /**
     * Same kodeverifikasi field name as ConfigSIM.key_kodeverifikasi.
     */
    public static final String key_kodeverifikasi = "kodeverifikasi";
    public static final String key_datecreated = "datecreated";

    /**
     * Upper-case key kept apart from the lowercase form keys; sent as no_identitas.
     */
    public static final String KEY_NO_IDENTITAS = "no_identitas";
    public static final String key_keterangan = "keterangan";
}
