/*
 * Endpoints to fetch and submit incident reports, and the form field names of the reporter and the
 * event.
 */
package org.tordedor.poldasumut.config;

public class ConfigSPKT {

    /**
     * The caller appends the user value after user=.
     */
    public static final String URL_GET_SPKT = "https://admin.service-portal.example/app/services/spktbyuser.php?user=";
    public static final String URL_ADD_SPKT = "https://admin.service-portal.example/app/services/add_spkt.php";

    public static final String key_user = "user";
    public static final String key_nama = "nama";
    public static final String key_tempat_lahir = "tempat_lahir";
    /**
     * Sent as kelamin, while ConfigSKCK sends the same detail as jenis_kelamin.
     */
    public static final String key_jenis_kelamin = "kelamin";
    /**
     * Constant name is tgl, but the field sent is tanggal_lahir.
     */
    public static final String key_tgl_lahir = "tanggal_lahir";
    public static final String key_alamat = "alamat";
    public static final String key_pekerjaan = "pekerjaan";
    public static final String key_agama = "agama";
    public static final String key_status = "status";
    public static final String key_notelp = "telp";
    public static final String key_kejadian = "kejadian";
    public static final String key_tempat_kejadian = "tempat_kejadian";
    public static final String key_waktu_kejadian = "waktu_kejadian";
    public static final String key_uraian_kejadian = "uraian_kejadian";
    public static final String key_bagaimana_terjadi = "bagaimana_terjadi";
    /**
     * Named pada, but the field sent is dilaporkan_kepada.
     */
    public static final String key_dilaporkan_pada = "dilaporkan_kepada";
    public static final String key_terlapor = "terlapor";
    public static final String key_korban = "korban";

}
