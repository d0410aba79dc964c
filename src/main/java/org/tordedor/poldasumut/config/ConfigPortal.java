/*
 * Endpoints for the portal and service entries of one polres, plus the keys read from the results.
 */
package org.tordedor.poldasumut.config;

public class ConfigPortal {

    // Link
    public static final String URL_GET_PORTAL = "https://admin.service-portal.example/app/services/portalbypolres.php?idpolres=";
    /**
     * Both URLs need the polres id appended, so id 5 yields a URL ending idpolres=5.
     */
    public static final String URL_GET_LAYANAN = "https://admin.service-portal.example/app/services/layananbypolres.php?idpolres=";

    public static final String key_portal = "portal";
    public static final String key_web = "website";
    public static final String key_sim = "sim";
    public static final String key_skck = "skck";
    public static final String key_spkt = "spkt";
    public static final String key_ujian_sim = "ujian_sim";
    public static final String key_binmas = "binmas";
    public static final String key_sp2hp = "sp2hp";
    /**
     * Maps to sabhara without the link_ prefix that key_link_binmas and key_link_sp2hp carry;
     * binmas and link_binmas are separate fields.
     */
    public static final String key_link_sabhara = "sabhara";
    public static final String key_link_binmas = "link_binmas";
    public static final String key_link_sp2hp = "link_sp2hp";

}
