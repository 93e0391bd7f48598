/*
 * Stand-in for an image-editing library's stickers, which no registry here serves (see
 * StickerView): one item drawn centred on a point that can be moved.
 */
package com.zero.magicshow.stickers;

import android.graphics.Canvas;
import android.graphics.RectF;

public abstract class Sticker {
    float centerX;
    float centerY;

    protected abstract float getWidth();

    protected abstract float getHeight();

    /**
     * Draws the sticker into the given bounds.
     */
    protected abstract void draw(Canvas canvas, RectF bounds);

    RectF bounds() {
        return new RectF(centerX - getWidth() / 2, centerY - getHeight() / 2, centerX + getWidth() / 2, centerY + getHeight() / 2);
    }
}
