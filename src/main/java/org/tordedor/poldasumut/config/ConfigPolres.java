package org.tordedor.poldasumut.config;

public class ConfigPolres {

    public static final String URL_GET_POLRES = "https://admin.service-portal.example/app/services/getpolres.php";
    public static final String URL_GET_POLSEK = "https://admin.service-portal.example/app/services/polsekbypolres.php?idpolres=";

    // Keys that will be used to send the request to php scripts
    public static final String KEY_IDPOLRES = "id";
    public static final String KEY_NAMA = "nama";
    public static final String KEY_ALAMAT = "alamat";
    public static final String KEY_HPPOLRES = "telp";
}
