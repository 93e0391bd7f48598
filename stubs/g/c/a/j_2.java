/*
 * Stand-in for a permission-settings helper library, which no registry here serves: opens the
 * settings page where a permission of this app is granted.
 */
package g.c.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class j_2 {

    public static void j(Context context, String permission) {
        Uri app = Uri.fromParts("package", context.getPackageName(), null);
        Intent intent = "android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, app)
                // Shortcut and most other grants sit on the app's details page.
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, app);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
