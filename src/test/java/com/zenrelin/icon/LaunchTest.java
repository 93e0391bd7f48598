/*
 * Robolectric tests of the app's first screen and its tab buttons. launcherOpensHomeTab resolves
 * the launch intent through the package manager, loads the named activity class, and checks the
 * home page of the pager, its top bar, the first grid and the tab bar. It then draws the window
 * into a PNG, which NATIVE graphics mode makes real pixels. tabButtonsSwitchPagesAndColours clicks
 * the tab TextViews and checks the pager page and the selected and unselected text colours.
 */
package com.zenrelin.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a launcher does and writes a picture of the first screen to
 * target/screen-home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    /**
     * The qualifiers fix a 360 by 640 dp screen at xxhdpi (three pixels per dp), so the screenshot
     * size does not depend on the host.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void launcherOpensHomeTab() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // App.getContext() is expected to hand back the very application instance the runner
        // created.
        assertSame(app, App.getContext());
        // Gives null if the manifest declares no launcher activity, and the next line would then
        // throw.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        QMUIViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        // Relies on the home page being the pager's first child view.
        View home = pager.getChildAt(0);
        QMUITopBarLayout topbar = home.findViewById(R.id.topbar);
        // The home title is read from QMUI's left back item, not from the title view.
        assertEquals("图标替换", ((TextView) topbar.findViewById(R.id.qmui_topbar_item_left_back)).getText().toString());
        assertTrue(topbar.findViewById(R.id.topbar_right_btn).isShown());
        // The first grid is expected to hold exactly three items.
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.rv1)).getAdapter().getItemCount());
        assertTrue(activity.findViewById(R.id.qib2).isShown());

        screenshot(activity, "screen-home.png");
    }

    @Test
    public void tabButtonsSwitchPagesAndColours() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        QMUIViewPager pager = activity.findViewById(R.id.pager);
        TextView home = activity.findViewById(R.id.qib1);
        TextView records = activity.findViewById(R.id.qib3);

        records.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        // Assumes the fragment manager lists the records page second, matching pager index 1.
        View page = activity.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("制作记录", ((TextView) page.findViewById(R.id.top_bar_left_text)).getText().toString());
        // Selected is opaque black; unselected is #66000000, black at alpha 0x66 (102 of 255,
        // about 40%).
        assertEquals(Color.parseColor("#ff000000"), records.getCurrentTextColor());
        assertEquals(Color.parseColor("#66000000"), home.getCurrentTextColor());

        home.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(Color.parseColor("#ff000000"), home.getCurrentTextColor());
        assertEquals(Color.parseColor("#66000000"), records.getCurrentTextColor());
    }

    /**
     * Draws the whole decor view, so the picture includes the top bar and tab bar as laid out by
     * setup().
     */
    static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap throws if the decor view has not been laid out and its width or height is
        // 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws
        // FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream(new File("target", name))) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
