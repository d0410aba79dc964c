/*
 * Holds the endpoint that lists records for one polsek and the field names read from each record.
 */
package org.tordedor.poldasumut.config;

public class ConfigKonflik {

    /**
     * The caller appends the polsek id, so id 12 gives a URL ending in idpolsek=12.
     */
    public static final String URL_GET_KONFLIK = "https://admin.service-portal.example/app/services/konflikbypolsek.php?idpolsek=";

    public static final String KEY_KEJADIAN = "kejadian";
    public static final String KEY_PENANGANAN = "penanganan";
    public static final String KEY_PERMASALAHAN = "permasalahan";
    public static final String KEY_TINDAKAN = "tindakan";
    public static final String KEY_PETUGAS = "petugas";
    public static final String KEY_LOKASI = "lokasi";
    public static final String KEY_STATUS = "status";
    public static final String KEY_ID = "id";
    public static final String KEY_TGL = "tanggal";
    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_LONGITUDE = "longitude";

}
