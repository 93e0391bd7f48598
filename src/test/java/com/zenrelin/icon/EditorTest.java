/*
 * Drives the image editor end to end under Robolectric with native graphics, so bitmaps hold real
 * pixels. Most tests open PsActivity on a generated striped picture, wait for it to load, then
 * click, drag and read back pixels or view state. The first test starts instead from the home
 * screen's picker result, and the last checks the file and the database row written on save.
 */
package com.zenrelin.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaModel;
import com.zenrelin.icon.activty.PsActivity;
import com.zenrelin.icon.entity.EditModel;
import com.zero.magicshow.core.widget.MagicImageView;
import com.zero.magicshow.graffiti.GraffitiView;
import com.zero.magicshow.stickers.StickerView;
import com.zero.magicshow.stickers.TextSticker;
import com.zero.magicshow.widget.MosaicView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * From the centre button through the picker to the editor, its five modes and its save.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /**
     * The editor under test; each test sets it before use, either through open() or by building it
     * from the picker's intent.
     */
    private PsActivity ps;

    /** A 200x100 picture of one-pixel red and blue stripes. */
    private static File picture() throws Exception {
        // Even columns are red and odd columns blue, so pixel (0,0) is red and the picture has a
        // 2:1 shape the tests can check.
        Bitmap stripes = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                stripes.setPixel(x, y, x % 2 == 0 ? Color.RED : Color.BLUE);
            }
        }
        // Written to a temporary file so that the editor loads it from a path, just as it would a
        // picked image.
        File file = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            stripes.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds, idling the main looper each
     * round so results posted by background work get delivered; it fails if the condition is still
     * false at the end.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private MagicImageView image() {
        return ps.findViewById(R.id.magic_image);
    }

    private void open(int type) throws Exception {
        // The type extra picks the starting mode, 1 to 5 in the order filter, sticker, graffiti,
        // mosaic, text, which the tests below rely on.
        Intent intent = new Intent().putExtra("MediaModel", new MediaModel(picture().getPath())).putExtra("type", type);
        ps = Robolectric.buildActivity(PsActivity.class, intent).setup().get();
        // The image loads asynchronously, so the test waits until the view holds a bitmap.
        idleUntil(() -> image().getBitmap() != null);
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        // A down, one move and an up, all with one timestamp, make a single straight stroke from
        // the start point to the end point.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    private void tapItem(int listId, int position) {
        RecyclerView list = ps.findViewById(listId);
        // The list must already be laid out; a position with no bound row returns null here, and
        // the test fails with an exception.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth-first, parent before children, returning the first view that matches or null.
     */
    static View find(View view, java.util.function.Predicate<View> wanted) {
        if (wanted.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean hasColour(Bitmap bitmap, int colour) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == colour) return true;
            }
        }
        return false;
    }

    @Test
    public void centreButtonPicksAPhotoAndOpensItInTheEditor() throws Exception {
        // With storage access granted, the centre button goes straight to the picker.
        HomeTest.storageAccess(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.qib2).performClick();
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        // The default for the extra is given as true, so reading false proves the picker
        // explicitly asked for a single image.
        assertFalse(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));

        // A cancelled pick must not start the editor.
        shadowOf(main).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());
        File file = picture();
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent editor = shadowOf(main).getNextStartedActivity();
        // A file URI result reaches the editor as the plain file path.
        assertEquals(file.getPath(), ((MediaModel) editor.getParcelableExtra("MediaModel")).getPath());

        ps = Robolectric.buildActivity(PsActivity.class, editor).setup().get();
        idleUntil(() -> image().getBitmap() != null);
        assertEquals("自制图标", ((QMUITopBarLayout) ps.findViewById(R.id.top_bar)).getTitleView().getText().toString());
        assertEquals(200, image().getBitmap().getWidth());
        View frame = ps.findViewById(R.id.fl_content);
        ViewGroup.LayoutParams fitted = ps.findViewById(R.id.fl_img).getLayoutParams();
        // The picture is 200x100, so the image frame fits the content width and takes half of it
        // as its height; for example, a width of 1080 gives a height of 540.
        assertEquals(frame.getWidth(), fitted.width);
        assertEquals(frame.getWidth() / 2, fitted.height);
        LaunchTest.screenshot(ps, "screen-editor.png");

        // With no picked image in its intent, the editor closes itself at once.
        assertTrue(Robolectric.buildActivity(PsActivity.class).setup().get().isFinishing());
    }

    @Test
    public void eachModeShowsOnlyItsPanel() throws Exception {
        open(2);
        assertEquals(View.VISIBLE, ps.findViewById(R.id.recycler_sticker).getVisibility());
        int[] panels = {R.id.recycler_filter, R.id.recycler_sticker, R.id.ll_graffiti, R.id.ll_mosaic, R.id.ll_text};
        int[] modes = {R.id.rb_img_edit1, R.id.rb_img_edit2, R.id.rb_img_edit3, R.id.rb_img_edit4, R.id.rb_img_edit5};
        // After each mode button, exactly the matching panel is visible, and the mosaic overlay is
        // visible only in the fourth mode.
        for (int m = 0; m < modes.length; m++) {
            ps.findViewById(modes[m]).performClick();
            for (int p = 0; p < panels.length; p++) {
                assertEquals(m == p ? View.VISIBLE : View.GONE, ps.findViewById(panels[p]).getVisibility());
            }
            assertEquals(m == 3 ? View.VISIBLE : View.GONE, ps.findViewById(R.id.mosaic_view).getVisibility());
        }
    }

    @Test
    public void filterChangesTheImageOnlyWhenNewlyChosen() throws Exception {
        open(1);
        Bitmap before = image().getBitmap();
        // Tapping the filter that is already chosen keeps the very same bitmap object; tapping
        // another replaces it, and the formerly pure red pixel (0,0) ends up with equal red and
        // blue parts.
        tapItem(R.id.recycler_filter, 0);
        assertSame(before, image().getBitmap());
        tapItem(R.id.recycler_filter, 1);
        int pixel = image().getBitmap().getPixel(0, 0);
        assertEquals(Color.red(pixel), Color.blue(pixel));
    }

    @Test
    public void stickerIsAddedAndMovesOnlyWhileTheStickerViewHasFocus() throws Exception {
        open(2);
        StickerView stickers = ps.findViewById(R.id.sticker_view);
        int cx = stickers.getWidth() / 2;
        int cy = stickers.getHeight() / 2;
        // The first sticker is placed over the centre of the sticker view, so the centre pixel is
        // no longer transparent.
        tapItem(R.id.recycler_sticker, 0);
        int colour = stickers.createBitmap().getPixel(cx, cy);
        assertNotEquals(Color.TRANSPARENT, colour);

        // In sticker mode, a drag moves the sticker 100 px to the right and leaves the centre
        // empty.
        drag(stickers, cx, cy, cx + 100, cy);
        assertEquals(Color.TRANSPARENT, stickers.createBitmap().getPixel(cx, cy));
        assertEquals(colour, stickers.createBitmap().getPixel(cx + 100, cy));

        // After switching to graffiti mode, the same drag no longer moves the sticker.
        ps.findViewById(R.id.rb_img_edit3).performClick();
        drag(stickers, cx + 100, cy, cx, cy);
        assertEquals(colour, stickers.createBitmap().getPixel(cx + 100, cy));
    }

    @Test
    public void doodleDrawsErasesAndTakesItsWidthOnRelease() throws Exception {
        open(3);
        GraffitiView doodle = ps.findViewById(R.id.graffiti_view);
        int y = doodle.getHeight() / 2;
        drag(doodle, 10, y, 100, y);
        // The default pen draws white into the doodle layer along the stroke.
        assertEquals(Color.WHITE, doodle.getPaintBit().getPixel(50, y));

        View rubber = ps.findViewById(R.id.ib_graffiti_rubber);
        rubber.performClick();
        assertTrue(doodle.isEraser());
        assertEquals(R.mipmap.ic_edit_graffiti_rubber_select, shadowOf(((ImageView) rubber).getDrawable()).getCreatedFromResId());
        TextView size = ps.findViewById(R.id.tv_graffiti_size);
        // Entering eraser mode shows the eraser's own size, 30, in place of the pen's size.
        assertEquals("粗细：30", size.getText().toString());
        SeekBar seek = ps.findViewById(R.id.seek_bar_graffiti);
        seek.setProgress(20);
        assertEquals("粗细：25", size.getText().toString());
        // setProgress only reaches onProgressChanged, which updates the label; the eraser width is
        // applied on release, so the test calls onStopTrackingTouch itself.
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        assertEquals(25f, doodle.getEraserWidth(), 0);
        drag(doodle, 10, y, 100, y);
        // The eraser clears the earlier white stroke back to transparent.
        assertEquals(Color.TRANSPARENT, doodle.getPaintBit().getPixel(50, y));

        rubber.performClick();
        assertFalse(doodle.isEraser());
        assertEquals(R.mipmap.ic_edit_graffiti_rubber, shadowOf(((ImageView) rubber).getDrawable()).getCreatedFromResId());
        // Leaving eraser mode restores the pen size label, 10.
        assertEquals("粗细：10", size.getText().toString());
    }

    @Test
    public void mosaicPixelatesUndoesClearsAndApplies() throws Exception {
        open(4);
        MosaicView mosaic = ps.findViewById(R.id.mosaic_view);
        Bitmap source = mosaic.getImageBitmap();
        int y = mosaic.getHeight() / 2;
        // A full-width stroke through the middle row changes the mosaic's bitmap.
        drag(mosaic, 0, y, mosaic.getWidth(), y);
        assertFalse(source.sameAs(mosaic.getImageBitmap()));
        ps.findViewById(R.id.tv_mosaic_undo).performClick();
        assertTrue(source.sameAs(mosaic.getImageBitmap()));

        drag(mosaic, 0, y, mosaic.getWidth(), y);
        // Clear also brings back the source picture.
        ps.findViewById(R.id.tv_mosaic_clear).performClick();
        assertTrue(source.sameAs(mosaic.getImageBitmap()));

        drag(mosaic, 0, y, mosaic.getWidth(), y);
        ps.findViewById(R.id.tv_mosaic_apply).performClick();
        // Apply copies the mosaic result into the main image view.
        assertTrue(mosaic.getImageBitmap().sameAs(image().getBitmap()));
    }

    @Test
    public void textNeedsWordsAndTakesThePickedColour() throws Exception {
        open(5);
        StickerView stickers = ps.findViewById(R.id.sticker_view);
        // Colour index 2 is picked before any text exists, and the text added next takes that
        // colour.
        tapItem(R.id.recycler_text, 2);
        int red = Color.parseColor("#f44336");
        ps.findViewById(R.id.tv_add_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View confirm = find(dialog.getWindow().getDecorView(), v -> v instanceof TextView && "确定".equals(((TextView) v).getText().toString()));
        confirm.performClick();
        // Confirming with no words shows a toast and leaves the dialog open.
        assertEquals("请输入文字", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        EditText words = (EditText) find(dialog.getWindow().getDecorView(), v -> v instanceof EditText);
        words.setText("你好");
        confirm.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(stickers.getCurrentSticker() instanceof TextSticker);
        assertTrue(hasColour(stickers.createBitmap(), red));

        // Picking index 7 recolours the current text sticker, not only text added later.
        tapItem(R.id.recycler_text, 7);
        assertFalse(hasColour(stickers.createBitmap(), red));
        assertTrue(hasColour(stickers.createBitmap(), Color.parseColor("#2196f3")));
    }

    @Test
    public void saveWritesTheMergedImageAndStoresIt() throws Exception {
        HomeTest.storageAccess(true);
        open(3);
        GraffitiView doodle = ps.findViewById(R.id.graffiti_view);
        int y = doodle.getHeight() / 2;
        // Draws one full-width white stroke across the middle row of the doodle layer.
        drag(doodle, 0, y, doodle.getWidth(), y);
        ps.findViewById(R.id.top_bar_right_image).performClick();
        // Saving completes asynchronously and ends by finishing the editor, so the test waits for
        // that.
        idleUntil(() -> ps.isFinishing());

        assertEquals("保存成功~", ShadowToast.getTextOfLatestToast());
        List<EditModel> saved = LitePal.findAll(EditModel.class);
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).path.startsWith(((App) ps.getApplication()).getSavePath()));
        Bitmap written = BitmapFactory.decodeFile(saved.get(0).path);
        // The written file keeps the picture's own width of 200.
        assertEquals(200, written.getWidth());
        // Point (100,50) lies on the stroke's row and turns white, while (0,0) is untouched and
        // keeps the picture's red.
        assertEquals(Color.WHITE, written.getPixel(100, 50));
        assertEquals(Color.RED, written.getPixel(0, 0));
    }
}
