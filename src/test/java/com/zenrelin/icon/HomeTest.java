/*
 * Robolectric tests that build MainActivity, tap its three home grids and the top-bar right
 * button, and check which activity intent each tap starts. storageAccess sets the all-files-access
 * app-op first, then tap clicks a laid-out grid cell, drains the main looper and pops the next
 * started intent. With access allowed, each tap is expected to start ThActivity with the tapped
 * icon's resource id in the "path" extra. Without access, the expected intent is the
 * all-files-access settings screen.
 */
package com.zenrelin.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrelin.icon.activty.MineActivity;
import com.zenrelin.icon.activty.ThActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The home grids and the 我的 button, as MainActivity hosts HomeFrament.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * JUnit makes a new instance per test, so each test gets a fresh MainActivity that setup() has
     * taken through create, start and resume.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** A device with shared storage, where all-files access is given or not. */
    static void storageAccess(boolean allowed) {
        App app = (App) RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("sdcard");
        // Maps the process uid to the app's package, the pair the app-op mode below is set for.
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        // A denied case uses MODE_ERRORED rather than leaving the op at its default.
        app.getSystemService(AppOpsManager.class).setMode("android:manage_external_storage", Process.myUid(),
                app.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private Intent tap(int gridId, int position) {
        RecyclerView grid = activity.findViewById(gridId);
        // The view holder is null for a position that was not laid out, which would throw here
        // instead of failing an assertion.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs posted work so any activity start caused by the click is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each call consumes one start
        // and gives null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachGridOpensTheShortcutMakerWithItsIcon() {
        storageAccess(true);
        // Each row is {grid id, adapter position, expected icon resource}; for example, position 1
        // of rv2 should send icon_jx02.
        int[][] taps = {{R.id.rv1, 2, R.mipmap.icon_rm03}, {R.id.rv2, 1, R.mipmap.icon_jx02}, {R.id.rv3, 3, R.mipmap.icon_jd04}};
        for (int[] t : taps) {
            Intent started = tap(t[0], t[1]);
            assertEquals(ThActivity.class.getName(), started.getComponent().getClassName());
            // A missing extra reads as 0, which fails against a real resource id.
            assertEquals(t[2], started.getIntExtra("path", 0));
        }
    }

    @Test
    public void withoutStoragePermissionNoShortcutMakerOpens() {
        storageAccess(false);
        // The user is asked for all-files access instead.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, tap(R.id.rv2, 0).getAction());
        // tap already consumed the settings intent, so null here shows that no ThActivity start
        // was queued after it.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void mineButtonOpensMinePage() {
        View mine = activity.findViewById(R.id.topbar_right_btn);
        mine.performClick();
        // Drains the looper so a start posted by the click is queued before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MineActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
