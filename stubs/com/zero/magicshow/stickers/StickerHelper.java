/*
 * Stand-in for an image-editing library's sticker helper (see StickerView): adds image and text
 * stickers.
 */
package com.zero.magicshow.stickers;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class StickerHelper {

    public static void addImageSticker(StickerView view, int resId) {
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), resId);
        // A third of the view's shorter side.
        float size = Math.max(Math.min(view.getWidth(), view.getHeight()) / 3f, 48);
        view.addSticker(new DrawableSticker(drawable, size));
    }

    public static void addTextSticker(StickerView view, String text, int color) {
        TextSticker sticker = new TextSticker(text, 24 * view.getResources().getDisplayMetrics().scaledDensity);
        sticker.setTextColor(color);
        view.addSticker(sticker);
    }

    static class DrawableSticker extends Sticker {
        private final Drawable drawable;
        private final float size;

        DrawableSticker(Drawable drawable, float size) {
            this.drawable = drawable;
            this.size = size;
        }

        @Override
        protected float getWidth() {
            return size;
        }

        @Override
        protected float getHeight() {
            return size;
        }

        @Override
        protected void draw(Canvas canvas, RectF bounds) {
            drawable.setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
            drawable.draw(canvas);
        }
    }
}
