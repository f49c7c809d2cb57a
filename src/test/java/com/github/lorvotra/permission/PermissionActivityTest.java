package com.github.lorvotra.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.symenex.gprinter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import permission.PermissionResult;

/** Permission trampoline: a missing permission is asked for after the info dialog, and the answer reaches the caller. */
@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    @Test
    public void deniedPermissionIsRequestedAndReported() {
        List<?>[] reported = new List<?>[1];
        PermissionActivity screen = askForCamera(100, reported);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(screen.isFinishing());
        assertEquals(1, reported[0].size());
        assertTrue(((PermissionResult) reported[0].get(0)).isGranted());
    }

    @Test
    public void infoDialogCancelledStillAsksAndReports() {
        List<?>[] reported = new List<?>[1];
        PermissionActivity screen = askForCamera(101, reported);
        // the user backs out of the info dialog before the request that follows it
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertNotNull(request);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(screen.isFinishing());
        assertFalse(((PermissionResult) reported[0].get(0)).isGranted());
    }

    /** Starts the screen for the camera permission as the callers (the Bluetooth search) do from their screen; the answer lands in reported[0]. */
    private static PermissionActivity askForCamera(int requestCode, List<?>[] reported) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(caller, PermissionActivity.class).putExtra("requestCode", requestCode)
                .putExtra("permissions", new String[]{Manifest.permission.CAMERA})
                .putExtra("infoText", new int[]{R.string.permission_description_bluetooth});
        PermissionActivity.start(caller, intent, (code, result) -> reported[0] = result);
        return Robolectric.buildActivity(PermissionActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }
}
