/*
 * Maps each supported runtime permission to its full Android permission string. toString returns
 * that string, and stringToPermission looks an enum constant up from it. Callers can therefore
 * move between the enum and the string form that the platform APIs take.
 */
package org.tordedor.poldasumut.permisi;

public enum Permission {
    CAMERA("android.permission.CAMERA"),

    SEND_SMS("android.permission.SEND_SMS"),

    READ_SMS("android.permission.READ_SMS"),

    CALL_PHONE("android.permission.CALL_PHONE"),

    RECEIVE_SMS("android.permission.RECEIVE_SMS"),

    RECEIVE_MMS("android.permission.RECEIVE_MMS"),

    BODY_SENSORS("android.permission.BODY_SENSORS"),

    RECORD_AUDIO("android.permission.RECORD_AUDIO"),

    GET_ACCOUNTS("android.permission.GET_ACCOUNTS"),

    READ_CALENDAR("android.permission.READ_CALENDAR"),

    READ_CONTACTS("android.permission.READ_CONTACTS"),

    READ_CALL_LOG("android.permission.READ_CALL_LOG"),

    WRITE_CALENDAR("android.permission.WRITE_CALENDAR"),

    WRITE_CONTACTS("android.permission.WRITE_CONTACTS"),

    WRITE_CALL_LOG("android.permission.WRITE_CALL_LOG"),

    READ_PHONE_STATE("android.permission.READ_PHONE_STATE"),

    FINE_LOCATION("android.permission.ACCESS_FINE_LOCATION"),

    COARSE_LOCATION("android.permission.ACCESS_COARSE_LOCATION"),

    READ_EXTERNAL_STORAGE("android.permission.READ_EXTERNAL_STORAGE"),

    WRITE_EXTERNAL_STORAGE("android.permission.WRITE_EXTERNAL_STORAGE");

    /**
     * The full manifest string, returned by toString and matched by stringToPermission.
     */
    String permission;

    Permission(String permission) {
        this.permission = permission;
    }

    /**
     * Compares the input against each constant's toString, ignoring case.
     * "android.permission.camera" returns CAMERA, but the bare constant name "CAMERA" matches
     * nothing and returns null. A null argument throws NullPointerException on the
     * equalsIgnoreCase call.
     */
    public static Permission stringToPermission(String string) {
        for (Permission permission : values()) {
            if (string.equalsIgnoreCase(permission.toString())) {
                return permission;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return permission;
    }
}
