package org.tordedor.poldasumut.permisi;

/**
 * Both outcomes arrive in one call as two flags rather than separate methods.
 */
public interface SinglePermissionCallback {
    /**
     * Interface to handle single permission request
     * @param granted indicates if permission requested is granted or not.
     * @param neverAskAgain indicates permission is asked to grant time or not.
     */
    void onPermissionResult(boolean granted, boolean neverAskAgain);
}
