/*
 * Checks and requests the read and write external storage permissions together. isGranted is true
 * only when both are held, and request asks for both with request code 1, so the answer arrives in
 * that activity's onRequestPermissionsResult.
 */
package app.gamelist.core.launch.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The storage permission that game files on shared storage need.
 */
public class PermissionHelper {
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static boolean isGranted(Context context) {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static void request(Activity activity) {
        ActivityCompat.requestPermissions(activity, PERMISSIONS, 1);
    }
}
