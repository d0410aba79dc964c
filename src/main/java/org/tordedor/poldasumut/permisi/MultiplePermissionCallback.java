package org.tordedor.poldasumut.permisi;

import java.util.List;

/**
 * Both lists hold Permission values, so raw permission strings must go through
 * Permission.stringToPermission first.
 */
public interface MultiplePermissionCallback {
    /**
     * Interface to handle multiple permission requests
     * @param granted indicates if all permissions requested are granted or not.
     */
    void onPermissionGranted(boolean granted, List<Permission> neverAskAgainPermissions);

    void onPermissionDenied(List<Permission> arrayReqPermission, List<Permission> notGrantedPermissions);
}
