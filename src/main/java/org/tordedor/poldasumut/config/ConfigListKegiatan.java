/*
 * Gives the paged list endpoint and the keys used to read each item from the returned array.
 */
package org.tordedor.poldasumut.config;

public class ConfigListKegiatan {

    // Link
    public static final String DATA_URL = "https://admin.service-portal.example/app/services/newallkegiatan.php?page=";

    // Tag json array
    public static final String TAG_NAMA = "nama";
    /**
     * The publisher is read from username, a different field from nama above.
     */
    public static final String TAG_PUBLISHER = "username";
    public static final String TAG_JUDUL = "kegiatan";
    public static final String TAG_TANGGAL = "tanggal";
    public static final String TAG_KETERANGAN = "keterangan";
    public static final String TAG_IDKEGIATAN = "id";
    public static final String TAG_IMAGE_URL = "foto";
}
