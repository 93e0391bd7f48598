/*
 * Robolectric tests of MainActivity's second page, the making-records tab. The first test switches
 * to the tab, sees the empty-state text, saves an EditModel pointing at a real temp PNG, and
 * pauses and resumes the activity so the list reloads. It then checks that the list shows one
 * image item and that clicking it opens a dialog holding a drawable. The second test checks that
 * the page's top-bar right button starts MineActivity exactly once.
 */
package com.zenrelin.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrelin.icon.activty.MineActivity;
import com.zenrelin.icon.entity.EditModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The 制作记录 tab as MainActivity hosts it.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @Test
    public void listsSavedImagesOnResumeAndPreviewsThem() throws Exception {
        // The controller is kept so the test can drive pause and resume later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.qib3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View page = activity.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView list = page.findViewById(R.id.list);
        // The empty state is a ViewGroup placed as the list's first child, with its message in
        // that group's first child.
        assertEquals("还没有制作记录", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString());

        // A real 30 by 30 PNG is written so the preview has a file it can decode.
        File saved = File.createTempFile("icon", ".png");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EditModel model = new EditModel();
        model.path = saved.getPath();
        // The record is stored through the model's own save(), with no call to the page; the list
        // is expected to see it only after a resume.
        model.save();
        // Pause then resume is what should make the page read the stored records again.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        // The one record replaces the empty-state group with an ImageView item.
        assertTrue(list.getChildAt(0) instanceof ImageView);

        list.getChildAt(0).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        // The preview dialog's content frame is expected to hold the ImageView as its first child.
        ImageView shown = (ImageView) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        assertNotNull(shown.getDrawable());
    }

    @Test
    public void mineButtonOpensMinePageOnce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The records page is read without switching tabs, so this relies on its view already
        // existing at fragment index 1.
        View page = activity.getSupportFragmentManager().getFragments().get(1).getView();
        page.findViewById(R.id.topbar_right_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MineActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A second empty read proves the click queued one start and not two.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
