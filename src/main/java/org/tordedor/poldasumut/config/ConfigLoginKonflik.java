package org.tordedor.poldasumut.config;

public class ConfigLoginKonflik {

    //URL to the login script
    public static final String LOGIN_URL = "https://admin.service-portal.example/app/services/loginpeta.php";
    public static final String EDIT_PENGGUNA = "https://admin.service-portal.example/app/services/editpolisi.php";
    public static final String EDIT_PASS = "https://admin.service-portal.example/app/services/editpasswordpolisi.php";

    //Keys for the request parameters
    public static final String KEY_PASSWORD = "password";
    public static final String EMAIL = "email";
    public static final String KEY_KATEGORI = "kategori";
    public static final String KEY_NAMA = "nama";
    public static final String KEY_POLRES = "idpolres";
    public static final String KEY_SATUAN = "satuan";
    public static final String KEY_OLD = "oldpassword";
    public static final String KEY_NEW = "newpassword";
    public static final String KEY_HP = "hp";

    //Keys for storing details in shared preferences
    public static final String EMAIL_SHARED_PREF = "username";

    //This would be used to store whether a user is logged in
    public static final String LOGGEDIN_SHARED_PREF = "loggedin";

    //Name of the shared preferences file
    public static final String SHARED_PREF_NAME = "myloginapp";
}
