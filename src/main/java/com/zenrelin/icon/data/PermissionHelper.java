/*
 * Checks a set of permissions and either runs the callback at once or starts a request for what is
 * missing. MANAGE_EXTERNAL_STORAGE is handled apart from the rest: from API 30 it is a grant made
 * on a settings page, and before that it maps to the read and write storage permissions. When
 * all-files access is missing, only that settings page opens, even if other permissions are also
 * missing.
 */
package com.zenrelin.icon.data;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the callback when every permission is granted; otherwise asks for them and runs nothing,
 * so the user taps again once granted.
 */
public class PermissionHelper {
    private static final String MANAGE_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    public interface PermissionCallback {
        void onGranted();
    }

    /**
     * Worked case on API 29 with nothing granted: CAMERA plus MANAGE_EXTERNAL_STORAGE gives
     * missing = [CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE], all asked for in one
     * dialog with request code 0.
     */
    public static void request(Context context, PermissionCallback callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        boolean allFilesMissing = false;
        for (String permission : permissions) {
            if (MANAGE_STORAGE.equals(permission)) {
                // All-files access is a special grant from API 30; before it the storage
                // permissions stand for it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    allFilesMissing = !Environment.isExternalStorageManager();
                } else {
                    addMissing(context, missing, Manifest.permission.READ_EXTERNAL_STORAGE);
                    addMissing(context, missing, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                addMissing(context, missing, permission);
            }
        }
        if (!allFilesMissing && missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        if (allFilesMissing) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()));
            // An activity started from a context that is not an activity needs a new task.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else if (context instanceof Activity) {
            // Runtime requests need an activity; for any other context the missing permissions
            // stay unrequested and nothing happens.
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), 0);
        }
    }

    private static void addMissing(Context context, List<String> missing, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            missing.add(permission);
        }
    }
}
