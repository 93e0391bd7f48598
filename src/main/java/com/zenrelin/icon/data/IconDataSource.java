/*
 * Supplies fixed icon lists for the home grids and scans the device for launchable apps. Each app
 * becomes an icon record with a bitmap icon, and the records are split into a user group and a
 * system group. The scan reads through the context stored by DataManager, so DataManager.init must
 * run first.
 */
package com.zenrelin.icon.data;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.zenrelin.icon.R;
import com.zenrelin.icon.entity.IconModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The icons of the home grids, and the apps a shortcut can open.
 */
public class IconDataSource {

    /**
     * Arrays.asList gives fixed-size lists, so callers that add or remove items must copy them
     * first, as IconGridAdapter does.
     */
    public static List<Integer> getHeadIcons() {
        return Arrays.asList(R.mipmap.icon_rm01, R.mipmap.icon_rm02, R.mipmap.icon_rm03);
    }

    public static List<Integer> getQtIcons() {
        return Arrays.asList(R.mipmap.icon_jx01, R.mipmap.icon_jx02, R.mipmap.icon_jx03, R.mipmap.icon_jx04);
    }

    public static List<Integer> getOtherIcons() {
        return Arrays.asList(R.mipmap.icon_jd01, R.mipmap.icon_jd02, R.mipmap.icon_jd03, R.mipmap.icon_jd04);
    }

    /**
     * The launchable installed apps in two groups: the user's apps first, then the system's.
     */
    public static ArrayList<ArrayList<IconModel>> loadIcons() {
        PackageManager pm = DataManager.getContext().getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList<IconModel> userApps = new ArrayList<>();
        ArrayList<IconModel> systemApps = new ArrayList<>();
        // There is one record per launcher activity, so an app with two launcher entries appears
        // twice.
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            IconModel model = new IconModel();
            String label = info.loadLabel(pm).toString();
            model.setName(label);
            // Name and title both get the same visible label.
            model.setTitle(label);
            model.setIcon(toBitmap(info.loadIcon(pm)));
            model.setPackage(info.activityInfo.packageName);
            model.setMainAct(info.activityInfo.name);
            // Any app with FLAG_SYSTEM goes to the system group, including a preinstalled app that
            // has since been updated.
            if ((info.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                userApps.add(model);
            } else {
                systemApps.add(model);
            }
        }
        // Index 0 is always the user group and index 1 the system group, even when either one is
        // empty.
        ArrayList<ArrayList<IconModel>> groups = new ArrayList<>();
        groups.add(userApps);
        groups.add(systemApps);
        return groups;
    }

    private static Bitmap toBitmap(Drawable drawable) {
        // Drawables with no intrinsic size report -1; clamping to 1 keeps createBitmap from
        // failing, so such an icon becomes a 1x1 bitmap.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
