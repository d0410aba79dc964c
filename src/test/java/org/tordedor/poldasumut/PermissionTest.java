/*
 * Tests the mapping from manifest permission strings to Permission constants and the permissions
 * that the location check asks for. The first test round-trips every constant through its toString
 * and probes case, bare names and an unlisted permission. The second test runs cekGPS on a built
 * DetailKonflikActivity and gathers the names from every permission request it started.
 */
package org.tordedor.poldasumut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.tordedor.poldasumut.activity.DetailKonflikActivity;
import org.tordedor.poldasumut.permisi.Permission;
import org.tordedor.poldasumut.permisi.PermissionUtility;

/** Permission.stringToPermission: manifest strings to constants; PermissionUtility's location request. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {

    /**
     * The lowercase camera string shows that case is ignored, while the bare names CAMERA and
     * FINE_LOCATION, and INTERNET, which has no constant, all give null.
     */
    @Test
    public void manifestStringsMapToTheirConstantsIgnoringCase() {
        for (Permission p : Permission.values()) {
            assertEquals(p, Permission.stringToPermission(p.toString()));
        }
        assertEquals(Permission.FINE_LOCATION, Permission.stringToPermission("android.permission.ACCESS_FINE_LOCATION"));
        assertEquals(Permission.CAMERA, Permission.stringToPermission("android.permission.camera"));
        assertNull(Permission.stringToPermission("CAMERA"));
        assertNull(Permission.stringToPermission("FINE_LOCATION"));
        assertNull(Permission.stringToPermission("android.permission.INTERNET"));
    }

    @Test
    public void locationCheckAsksForCoarseAndFineLocation() {
        DetailKonflikActivity a = Robolectric.buildActivity(DetailKonflikActivity.class).setup().get();
        PermissionUtility.cekGPS(a);
        List<String> asked = new ArrayList<>();
        // Robolectric records requestPermissions as a started activity for result; the loop drains
        // every such request, so names from separate requests are gathered in order.
        for (ShadowActivity.IntentForResult r; (r = shadowOf(a).getNextStartedActivityForResult()) != null; )
            asked.addAll(Arrays.asList(r.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
        // Coarse must come before fine, whether they were asked in one request or in two.
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), asked);
    }
}
