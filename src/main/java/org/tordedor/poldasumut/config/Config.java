package org.tordedor.poldasumut.config;

public class Config {

    // Server panic report url
    public static final String URL_ADD = "https://admin.service-portal.example/app/services/addpanic.php";

    // Keys that will be used to send the request to php scripts
    public static final String KEY_IDPOLRES = "idpolres";
    public static final String KEY_EMP_NAMA = "nama";
    public static final String KEY_EMP_ALAMAT = "alamat";
    public static final String KEY_EMP_HP = "hp";
    public static final String KEY_EMP_KEJADIAN = "kejadian";
    public static final String KEY_EMP_LAT = "latitude";
    public static final String KEY_EMP_LONG = "longitude";
}
