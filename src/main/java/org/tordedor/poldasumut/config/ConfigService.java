/*
 * Collects, as compile-time string constants, the service endpoint addresses and the request and
 * response field names that other code shares, so each text is written once. Addresses ending in
 * '=' expect a value appended to them; the others are used whole. The KEY_ constants are field
 * names, and some share the same text.
 */
package org.tordedor.poldasumut.config;

public class ConfigService {
    // Mendeklarasikan LOGIN_URL
    public static final String LOGIN_URL = "https://admin.service.example/sumut/services/loginuser.php";
    public static final String REGISTER_URL = "https://admin.service.example/sumut/services/editpengguna2.php";
    public static final String UBAH_PASSWORD = "https://admin.service.example/sumut/services/editpassword.php";
    public static final String LOGIN_SOAL = "https://admin.service.example/sumut/services/login_soal.php";
    /**
     * Used by concatenation: GET_DATA_SOAL + "user01" gives
     * ...ujian_by_username_jadwal.php?username=user01. Nothing is encoded here, so a value with
     * spaces or '&' must be URL-encoded before it is appended.
     */
    public static final String GET_DATA_SOAL = "https://admin.service.example/sumut/services/ujian_by_username_jadwal.php?username=";
    /**
     * GET_JADWAL_DETAIL and GET_TANGGAPAN both end in id_jadwal=, so the same schedule id can be
     * appended to either.
     */
    public static final String GET_JADWAL_DETAIL = "https://admin.service.example/sumut/services/pengajuan_sim_by_jadwal.php?id_jadwal=";
    public static final String GET_DATA_JADWAL = "https://admin.service.example/sumut/services/jadwal_by_username_pengajuan.php?username=";
    public static final String GET_DATA_JAWABAN = "https://admin.service.example/sumut/services/jawaban_by_pertanyaan.php?id_pertanyaan=";
    public static final String GET_TANGGAPAN = "https://admin.service.example/sumut/services/tanggapan_by_jadwal.php?id_jadwal=";
    public static final String ADD_TANGGAPAN = "https://admin.service.example/sumut/services/add_tanggapan_jadwal.php";
    public static final String GET_UPDATE_NILAI = "https://admin.service.example/sumut/services/update_jawaban_new.php";
    public static final String GET_NILAI_UJIAN = "https://admin.service.example/sumut/services/nilai_by_username.php?username=";
    public static final String GET_URL_KECAMATAN = "https://admin.service.example/sumut/services/list_kecamatan.php?id_polres=";
    public static final String GET_DATA_DESA = "https://admin.service.example/sumut/services/list_desa.php?id_kecamatan=";
    public static final String GET_NILAI_UJIAN_SELESAI = "https://admin.service.example/sumut/services/get_nilai_ujian.php?username=";
    public static final String UPDATE_SIM_SELESAI = "https://admin.service.example/sumut/services/pengajuan_sim_selesai.php";
    public static final String SHARED_PREF_NAME = "myloginapp";
    public static final String LOGGEDIN_SHARED_PREF ="loggedin";
    /**
     * USERNAME and KEY_USERNAME hold the same text, 'username', so either constant names the same
     * entry.
     */
    public static final String USERNAME ="username";
    // Kunci yang akan digunakan mengirim permintaan ke script PHP

    public static final String KEY_PERTANYAAN = "pertanyaan";
    public static final String KEY_JAWABAN = "jawaban";
    public static final String KEY_ID_JAWABAN = "id_jawaban";
    public static final String KEY_ID_JADWAL = "id_jadwal";
    public static final String KEY_ID_PENGAJUAN_SIM = "id_pengajuan_sim";
    public static final String KEY_TANGGAPAN ="tanggapan";
    public static final String KEY_ALAMAT = "alamat";
    public static final String KEY_STATUS= "status";
    public static final String KEY_FOTO = "foto";
    public static final String KEY_DATE = "datecreated";
    /**
     * KEY_HPPOLRES carries the field name 'telp', which is distinct from the 'hp' used by
     * KEY_NOHP.
     */
    public static final String KEY_HPPOLRES = "telp";
    public static final String KEY_KODE_VERIFIKASI = "kode_verifikasi";
    public static final String KEY_OLD="oldpassword";
    public static final String KEY_NEW="newpassword";
    public static final String KEY_ID = "id";
    public static final String KEY_NAMA = "nama";
    public static final String KEY_NOHP= "hp";
    public static final String KEY_KTP = "ktp";
    public static final String KEY_KATEGORI = "kategori";
    public static final String KEY_KATEGORI_SIM = "kategori_sim";
    /**
     * KEY_USERNAMEMAIL holds 'email', not 'username', so it names a separate field from
     * KEY_USERNAME.
     */
    public static final String KEY_USERNAMEMAIL = "email";
    public static final String KEY_USERNAME = "username";
    public static final String KEY_PASSWORD= "password";
    public static final String KEY_KEGIATAN= "kegiatan";
    public static final String KEY_LOKASI= "lokasi";
    public static final String KEY_TANGGAL= "tanggal";
    public static final String KEY_DETIL= "detil";
    public static final String KEY_POLRES= "polres";
    /**
     * KEY_ID_POLRES ('id_polres') and KEY_IDPOLRES ('idpolres') are different field names and
     * cannot be swapped for each other.
     */
    public static final String KEY_ID_POLRES= "id_polres";
    public static final String KEY_IDPOLRES= "idpolres";
    public static final String KEY_NAMA_POLRES= "nama_polres";
    public static final String KEY_ID_KECAMATAN= "id_kecamatan";
    public static final String KEY_ID_DESA = "id_desa";
    public static final String KEY_NAMA_DESA= "nama_desa";
    public static final String KEY_NAMA_KECAMATAN= "nama_kecamatan";
    /**
     * Same text as KEY_ID_JADWAL, so both constants name the one 'id_jadwal' field.
     */
    public static final String KEY_ID_JADWAL_UPDATE= "id_jadwal";
    public static final String KEY_DURASI= "durasi";
    public static final String KEY_NILAI= "nilai";
    public static final String KEY_ID_PERTANYAAN= "id_pertanyaan";
    public static final String KEY_LATITUDE= "latitude";
    public static final String KEY_LONGITUDE = "longitude";
}
