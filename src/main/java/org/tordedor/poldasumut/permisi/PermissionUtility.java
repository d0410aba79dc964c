/*
 * Static helpers that check Android runtime permissions and request the missing ones. The
 * fragment-based checks return true only when everything is already granted. Otherwise they return
 * false and start a request, first showing a Snackbar with an OK action when a rationale is due.
 * The answer then arrives in the fragment's permission-result callback under the public request
 * codes. The activity-based helpers check or request single permissions under private codes.
 * cekGPS stores the location manager and chosen provider in static fields and starts location
 * updates once permission is held.
 */
package org.tordedor.poldasumut.permisi;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.LocationListener;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.tordedor.poldasumut.R;

public class PermissionUtility {

    /**
     * Request code that requestCallPermission sends with the CALL_PHONE request.
     */
    private static final int PERMISSIONS_REQUEST_PHONE_CALL = 100;
    /**
     * Overwritten on every cekGPS call and shared by all callers, because both fields are static.
     */
    private static LocationManager mLocationManager;
    private static String provider;
    /**
     * Request code used by requestStoragePermission.
     */
    private static int STORAGE_PERMISSION_CODE = 23;
    /**
     * Passed to requestLocationUpdates as the minimum distance between updates, which that API
     * takes in meters.
     */
    private static int MINIMUM_DISTANCE = 50;
    /**
     * 1000 * 10 = 10000 ms, so updates come at most every 10 seconds.
     */
    private static int MINIMUM_TIME = 1000 * 10;
    /**
     * Public so the fragment's result callback can tell which check started the request.
     */
    public static final int REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE = 1;
    public static final int REQUEST_PERMISSION_ACCESS_LOCATION = 2;
    public static final int REQUEST_PERMISSION_ALL = 3;

    /**
     * Private so the class cannot be instantiated and is used only through its static methods.
     */
    private PermissionUtility() {}

    /**
     * Returns true when write-storage permission is already held. Otherwise it returns false, and
     * the request is made directly or after the rationale Snackbar.
     */
    public static boolean checkPermissionWriteExternalStorage(Fragment fragment) {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        int format = R.string.permission_write_external_storage;
        int requestCode = REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE;

        return check(fragment, permission, format, requestCode);
    }

    public static boolean checkPermissionAccessLocation(Fragment fragment) {
        // Coarse and fine location are checked together and share one rationale message.
        String[] permissions = new String[] {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        int format = R.string.permission_access_location;
        int requestCode = REQUEST_PERMISSION_ACCESS_LOCATION;
        // The formats array lines up with permissions by index, so both location entries show the
        // same message.
        int[] formats = new int[] {format, format};

        return check(fragment, permissions, formats, requestCode);
    }

    public static boolean checkPermissionAll(Fragment fragment) {
        String[] permissions = new String[] {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        // Index i of formats is the rationale message for permissions[i], so the two arrays must
        // stay the same length and order.
        int[] formats =  new int[] {
                R.string.permission_write_external_storage,
                R.string.permission_access_location,
                R.string.permission_access_location};
        int requestCode = REQUEST_PERMISSION_ALL;

        return check(fragment, permissions, formats, requestCode);
    }

    /**
     * Works only while the fragment is attached and has a view, since it uses getActivity for the
     * check and getView to anchor the Snackbar.
     */
    private static boolean check(final Fragment fragment, final String permission, int format, final int requestCode) {
        boolean result = true;

        final int permissionCheck = ContextCompat.checkSelfPermission(fragment.getActivity(), permission);
        if(permissionCheck != PackageManager.PERMISSION_GRANTED) {
            result = false;

            if (fragment.shouldShowRequestPermissionRationale(permission)) {
                // LENGTH_INDEFINITE keeps the message on screen until the user taps OK, and the
                // tap sends the request.
                Snackbar.make(fragment.getView(), format, Snackbar.LENGTH_INDEFINITE)
                        .setAction(android.R.string.ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                fragment.requestPermissions(new String[] {permission}, requestCode);
                            }
                        }).show();
            }
            else
                fragment.requestPermissions(new String[] {permission}, requestCode);
        }

        return result;
    }

    private static boolean check(final Fragment fragment, final String[] permissions, int[] formats, final int requestCode) {
        boolean result = true;

        // Reads the current grant state of every requested permission before anything is asked.
        int[] permissionChecks = new int[permissions.length];
        for(int i = 0; i < permissions.length; i++)
            permissionChecks[i] = ContextCompat.checkSelfPermission(fragment.getActivity(), permissions[i]);

        // Only the missing permissions go into the request. For example, with storage granted and
        // both location permissions denied, checkPermissionAll asks for COARSE and FINE only.
        List<String> permissionList = new ArrayList<>();
        for(int i = 0; i < permissionChecks.length; i++)
            if(permissionChecks[i] != PackageManager.PERMISSION_GRANTED)
                permissionList.add(permissions[i]);

        if(!permissionList.isEmpty()) {
            result = false;

            // Copied into a final array so the anonymous click listener can capture it.
            final String[] permission = permissionList.toArray(new String[permissionList.size()]);

            boolean isDialog = false;
            // Scans the full input list in order. The first permission that needs a rationale
            // supplies formats[i] for the Snackbar, and break keeps it to one Snackbar.
            for(int i = 0; i < permissions.length; i++) {
                if (fragment.shouldShowRequestPermissionRationale(permissions[i])) {
                    isDialog = true;

                    Snackbar.make(fragment.getView(), formats[i], Snackbar.LENGTH_INDEFINITE)
                            .setAction(android.R.string.ok, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Asks for every missing permission at once, not only the one
                                    // whose rationale was shown.
                                    fragment.requestPermissions(permission, requestCode);
                                }
                            }).show();

                    break;
                }
            }

            // With no rationale due, the request goes out at once.
            if(!isDialog)
                fragment.requestPermissions(permission, requestCode);
        }

        // True exactly when nothing was missing, matching the result flag.
        return permissionList.isEmpty();
    }

    /**
     * Sends the READ_EXTERNAL_STORAGE request under code 23 on every call, without first checking
     * whether it is already granted.
     */
    public static void requestStoragePermission(AppCompatActivity activity){
        ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        //And finally ask for the permission
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
    }

    public static boolean isReadStorageAllowed(AppCompatActivity activity) {
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        //If permission is granted returning true
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Only a missing CAMERA triggers the request, which also asks for write storage under code 0.
     * If the camera is already granted, nothing is requested even when storage is missing.
     */
    public static void requestCameraPermission(AppCompatActivity activity) {
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        if (result != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }
    }

    public static boolean isCameraAllowed(AppCompatActivity activity) {
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        //If permission is granted returning true
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests CALL_PHONE under code 100 on every call, whatever its current state.
     */
    public static void requestCallPermission(AppCompatActivity activity){
        ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CALL_PHONE);
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, PERMISSIONS_REQUEST_PHONE_CALL);
    }

    public static boolean isCallAllowed(AppCompatActivity activity){
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request code under which cekGPS asks for both location permissions.
     */
    private static final int MY_PERMISSION_ACCESS_COARSE_LOCATION = 11;
    private static final int MY_PERMISSION_ACCESS_FINE_LOCATION = 12;

    /**
     * Requests location permission when neither fine nor coarse is held. If either is held and no
     * provider was found, it opens the location settings screen. Otherwise it starts updates only
     * when the chosen provider is the passive one, and in that case the activity must implement
     * LocationListener.
     */
    public static void cekGPS(final AppCompatActivity activity){
        mLocationManager =
                (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        // An empty Criteria sets no constraints on the provider choice.
        Criteria criteria = new Criteria();
        // Passing false lets getBestProvider return a provider that is currently switched off.
        provider = mLocationManager.getBestProvider(criteria, false);

        // Requires both location permissions to be missing. Holding either one skips the request
        // and moves on to the provider branch.
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {

            // Coarse and fine go out in one request under code 11: a second request sent while the
            // first is pending would be refused.
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSION_ACCESS_COARSE_LOCATION);
            }

            // MY_PERMISSION_ACCESS_COARSE_LOCATION is an
            // app-defined int constant. The callback method gets the
            // result of the request.
        } else {
            // A null or empty provider means no usable source, so the user is sent to the location
            // settings screen and the method stops.
            if ((provider == null) || provider.equals("")) {
                // ask user to enable location service
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                activity.startActivity(intent);
                return;
            }

            // Location updates are only requested for the passive provider
            switch (provider) {
                case LocationManager.PASSIVE_PROVIDER:
                    // Delivers updates to the activity at most every 10 seconds or 50 meters. The
                    // cast throws ClassCastException if the activity is not a LocationListener.
                    mLocationManager.requestLocationUpdates(provider, MINIMUM_TIME, MINIMUM_DISTANCE,
                            (LocationListener) activity);
                    mLocationManager.getLastKnownLocation(provider);
                    break;
            }
        }
    }
}
