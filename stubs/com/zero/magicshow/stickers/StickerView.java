/*
 * Stand-in for an image-editing library's sticker layer, which no registry here serves: holds
 * stickers over the image; while unlocked it takes every touch, and a drag moves the sticker
 * under it.
 */
package com.zero.magicshow.stickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {
    private final List<Sticker> stickers = new ArrayList<>();
    private Sticker current;
    private boolean locked;
    private float lastX;
    private float lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds the sticker in the middle and makes it the current one.
     */
    public void addSticker(Sticker sticker) {
        sticker.centerX = getWidth() / 2f;
        sticker.centerY = getHeight() / 2f;
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return current;
    }

    /**
     * Puts the given sticker in the current one's place.
     */
    public void replace(Sticker sticker) {
        int index = stickers.indexOf(current);
        if (index >= 0) {
            sticker.centerX = current.centerX;
            sticker.centerY = current.centerY;
            stickers.set(index, sticker);
            current = sticker;
            invalidate();
        }
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * The stickers alone, on a transparent bitmap of this view's size.
     */
    public Bitmap createBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            current = null;
            for (int i = stickers.size() - 1; i >= 0 && current == null; i--) {
                if (stickers.get(i).bounds().contains(x, y)) {
                    current = stickers.get(i);
                }
            }
        } else if (current != null) {
            current.centerX += x - lastX;
            current.centerY += y - lastY;
            invalidate();
        }
        lastX = x;
        lastY = y;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            sticker.draw(canvas, sticker.bounds());
        }
    }
}
