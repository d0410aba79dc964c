package org.tordedor.poldasumut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.tordedor.poldasumut.permisi.Permission;

/** Permission.stringToPermission: manifest strings to constants. */
public class PermissionTest {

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
}
