/*
 * Endpoints for submitting reports and saber pungli entries and for fetching them by user or by
 * polres page, plus the field keys of each record.
 */
package org.tordedor.poldasumut.config;

public class ConfigPengaduan {

    // Link
    public static final String ADD_DATA_URL = "https://admin.service-portal.example/app/services/add_pengaduan.php";
    /**
     * Each GET URL ends in its parameter name and =, so the caller appends the value; page 2 turns
     * GET_PENGADUAN_BY_POLRES into a URL ending page=2.
     */
    public static final String GET_DATA_URL = "https://admin.service-portal.example/app/services/pengaduanbyuser.php?username=";
    public static final String GET_DATA_TANYA = "https://admin.service-portal.example/app/services/tanyajawabbyuser.php?username=";
    public static final String GET_PENGADUAN_BY_POLRES = "https://admin.service-portal.example/app/services/pengaduan_polres.php?page=";

    public static final String DATA_SABER = "https://admin.service-portal.example/app/services/addsaberpungli.php";
    public static final String GET_DATA_SABER = "https://admin.service-portal.example/app/services/saberpunglibyuser.php?username=";
    // Tag json array
    public static final String TAG_NAMA = "nama";
    public static final String TAG_KATEGORI = "kategori";
    /**
     * Creation date is read from datecreated, while the event date comes from tanggal_kejadian
     * under TAG_TGLKEJADIAN.
     */
    public static final String TAG_TANGGAL = "datecreated";
    public static final String TAG_PENGADUAN = "pengaduan";
    public static final String TAG_ID = "id";
    public static final String TAG_IMAGE_URL = "foto";
    public static final String TAG_JUDUL = "judul";
    /**
     * The publisher is the username field, distinct from TAG_NAMA.
     */
    public static final String TAG_PUBLISHER = "username";
    public static final String TAG_LONG = "longitude";
    public static final String TAG_LAT = "latitude";
    public static final String TAG_TGLKEJADIAN = "tanggal_kejadian";
    public static final String TAG_TKP = "tempat_kejadian";
    public static final String TAG_POLRES = "idpolres";

}
