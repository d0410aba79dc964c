/*
 * Shared by push-notification code: a topic name, broadcast filter strings, tray ids, a
 * preferences file name, and the endpoints and field names for adding or deleting a user's token.
 */
package org.tordedor.poldasumut.config;

public class ConfigFirebase {

    // global topic to receive app wide push notifications
    public static final String TOPIC_GLOBAL = "global";

    // broadcast receiver intent filters
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";

    // id to handle the notification in the notification tray
    public static final int NOTIFICATION_ID = 100;
    /**
     * Differs from NOTIFICATION_ID, so posting one kind of notification does not replace the other
     * in the tray.
     */
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;

    /**
     * ConfigFirebaseKonflik names the same file, so both read and write one preferences store.
     */
    public static final String SHARED_PREF = "ah_firebase";

    public static final String URL_ADDTOKEN = "https://admin.service-portal.example/app/services/addtokenuser.php";
    public static final String URL_DELETETOKEN = "https://admin.service-portal.example/app/services/deletetokenuser.php";

    public static final String TAG_USERNAME = "username";
    public static final String TAG_TOKEN = "token";
    public static final String TAG_NAMA = "nama";
    public static final String TAG_POLRES = "idpolres";
    public static final String TAG_KATEGORI = "kategori";

    /**
     * Same string as TAG_POLRES, so either constant names the same field.
     */
    public static final String TAG_IDPOLRES = "idpolres";
}
