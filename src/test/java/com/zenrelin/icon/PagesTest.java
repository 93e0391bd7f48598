/*
 * Robolectric tests for fragments that no screen of the app places, each added to a plain
 * FragmentActivity as a caller would add it. open commits a fragment into the window's content
 * frame synchronously, and title reads its QMUI top-bar title. The TestFragment test clicks each
 * picker button, takes the intent started for a result, replays canceled, multi-item and
 * single-item results with receiveResult, and reads the text of the latest dialog through tip. The
 * last test checks that ViewUtils.applyInsetsPadding adds window insets to the padding of the
 * flagged sides from the starting padding.
 */
package com.zenrelin.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.internal.ViewUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenrelin.icon.fragment.Tab2Frament;
import com.zenrelin.icon.fragment.Tab4Fragment;
import com.zenrelin.icon.fragment.TestFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The pages no screen of the app hosts, opened in a host activity as a caller would, and the
 * insets rule of ViewUtils.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /**
     * A FragmentActivity with no layout of its own, so android.R.id.content is the empty
     * FrameLayout the insets test casts and adds to.
     */
    private final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private <T extends Fragment> T open(T fragment) {
        // commitNow runs the transaction at once, so requireView() works on the returned fragment
        // without a looper idle.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static String title(Fragment page) {
        // requireView() throws IllegalStateException if the fragment has no view yet.
        return ((QMUITopBarLayout) page.requireView().findViewById(R.id.topbar)).getTitleView().getText().toString();
    }

    /**
     * Gives null while no dialog exists; otherwise it returns the text of the TextView that
     * EditorTest.find picks from the latest dialog's decor view.
     */
    private static String tip() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((TextView) EditorTest.find(dialog.getWindow().getDecorView(), v -> v instanceof TextView)).getText().toString();
    }

    @Test
    public void starsAndQuotesPagesShowTheirTitles() {
        assertEquals("明星", title(open(new Tab2Frament())));
        assertEquals("语录", title(open(new Tab4Fragment())));
    }

    @Test
    public void testPagePicksMediaAndTellsWhatWasPicked() {
        TestFragment page = open(new TestFragment());
        assertEquals(host.getString(R.string.app_name), title(page));

        page.requireView().findViewById(R.id.btnImages).performClick();
        // The pickers are started for a result, so they are read from the for-result queue, not
        // with getNextStartedActivity.
        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals("image/*", picker.getType());
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // A canceled pick is expected to show no dialog, which tip reports as null.
        shadowOf(host).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertNull(tip());
        Intent three = new Intent();
        // The clip starts with a.png and the next two lines add b.png and c.png, so three items
        // give the count in "选择了3张图片".
        ClipData clip = ClipData.newRawUri("", Uri.parse("file:///sdcard/a.png"));
        clip.addItem(new ClipData.Item(Uri.parse("file:///sdcard/b.png")));
        clip.addItem(new ClipData.Item(Uri.parse("file:///sdcard/c.png")));
        three.setClipData(clip);
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, three);
        assertEquals("选择了3张图片", tip());

        page.requireView().findViewById(R.id.btnAudios).performClick();
        picker = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals("audio/*", picker.getType());
        // The same three-item result, returned to the audio picker, should read "选择了3个音频".
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, three);
        assertEquals("选择了3个音频", tip());

        page.requireView().findViewById(R.id.btnImage).performClick();
        picker = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/one.png")));
        assertEquals("/sdcard/one.png", tip());
    }

    @Test
    public void insetsPadTheFlaggedSidesOncePerPass() {
        View view = new View(host);
        // Starting padding is left 4, top 4, right 4, bottom 8.
        view.setPadding(4, 4, 4, 8);
        // Only the bottom and start flags are set, so top and right keep their starting padding.
        ViewUtils.applyInsetsPadding(view, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.paddingBottomSystemWindowInsets, "true")
                .addAttribute(R.attr.paddingStartSystemWindowInsets, "true").build(), 0, 0, null);
        ((FrameLayout) host.findViewById(android.R.id.content)).addView(view);
        // Insets are left 10, top 50, right 20, bottom 24; start maps to left in a left-to-right
        // layout, giving left 4+10=14 and bottom 8+24=32.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(10, 50, 20, 24)).build();
        // A second pass must give the same 14 and 32, not 24 and 56, which shows the padding is
        // rebuilt from the starting values and not added to again.
        for (int pass = 0; pass < 2; pass++) {
            ViewCompat.dispatchApplyWindowInsets(view, insets);
            // Runs any posted work before the padding is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(14, view.getPaddingLeft());
            assertEquals(4, view.getPaddingTop());
            assertEquals(4, view.getPaddingRight());
            assertEquals(32, view.getPaddingBottom());
        }
    }
}
