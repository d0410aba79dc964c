/*
 * Holds the server endpoints used for signing up and the request field names sent with them.
 */
package org.tordedor.poldasumut.config;

public class ConfigDaftar {

    public static final String REGISTER_URL = "https://admin.service-portal.example/app/services/registrasi.php";
    public static final String CEKUSER_URL = "https://admin.service-portal.example/app/services/cekuser.php";
    /**
     * Same script as ConfigPolres.URL_GET_POLRES, so both constants fetch one list.
     */
    public static final String GET_DATA = "https://admin.service-portal.example/app/services/getpolres.php";

    // Keys that will be used to send the request to php scripts
    public static final String KEY_ID = "id";
    public static final String KEY_USERNAMEMAIL = "username";
    public static final String KEY_PASSWORD = "password";
    /**
     * Sent as hp, while KEY_HPPOLRES below is sent as telp, so the two numbers stay separate
     * fields.
     */
    public static final String KEY_NOHP = "hp";
    public static final String KEY_IDDAFTAR = "idpolres";
    public static final String KEY_HPPOLRES = "telp";
    public static final String KEY_NAMA = "nama";
    public static final String KEY_ALAMAT = "alamat";
}
