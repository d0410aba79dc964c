/*
 * Holds endpoint addresses and JSON tag names for tanggapan data, with separate variants keyed by
 * pengaduan id and by saberpungli id.
 */
package org.tordedor.poldasumut.config;

public class ConfigTanggapan {
    //URL untuk mendapatkan data JSON
    public static final String GET_DATA_TANGGAPAN = "https://admin.service.example/sumut/services/addtanggapan.php";
    public static final String GET_DATA_TANGGAPANSABER = "https://admin.service.example/sumut/services/addtanggapansaberpungli.php";
    /**
     * Append the pengaduan id; for example, GET_DATA_URL2 + "12" ends in ?idpengaduan=12.
     */
    public static final String GET_DATA_URL2 = "https://admin.service.example/sumut/services/tanggapanbypengaduan2.php?idpengaduan=";

    public static final String GET_DATA_URL = "https://admin.service.example/sumut/services/tanggapanbypengaduan.php?idpengaduan=";
    /**
     * Takes a saberpungli id, the same key that TAG_IDSABER names.
     */
    public static final String GET_DATA_URLSABER = "https://admin.service.example/sumut/services/tanggapanbysaberpungli.php?idsaberpungli=";

    //Tag Array JSON
    public static final String JSON_ARRAY = "tanggapan";

    //Tag JSON
    public static final String TAG_TANGGAPAN = "tanggapan";
    public static final String TAG_USER = "user";
    public static final String TAG_ID = "idpengaduan";
    public static final String TAG_IDSABER = "idsaberpungli";
    public static final String TAG_TANGGAL = "datecreated";
    public static final String TAG_NAMA = "nama";
}
