/*
 * Endpoints to fetch comments for one item and to add a comment, plus the keys of each comment.
 */
package org.tordedor.poldasumut.config;

public class ConfigListKomentar {

    // Link
    public static final String DATA_URL = "https://admin.service-portal.example/app/services/komentarbykegiatan2.php?idkegiatan=";
    public static final String DATA_URLADD = "https://admin.service-portal.example/app/services/addkomentar.php";

    // Tag json array
    public static final String TAG_USERNAME = "username";
    public static final String TAG_KOMENTAR = "komentar";
    public static final String TAG_IDKEGIATAN = "idkegiatan";
    public static final String TAG_TANGGAL = "tanggal";
    /**
     * Equal to TAG_KOMENTAR, so the array key and each entry's text key share one name.
     */
    public static final String TAG_ARRAY = "komentar";
}
