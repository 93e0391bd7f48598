/*
 * Stand-in for an image-editing library's text sticker (see StickerView).
 */
package com.zero.magicshow.stickers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class TextSticker extends Sticker {
    private final String text;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextSticker(String text, float textSize) {
        this.text = text;
        paint.setTextSize(textSize);
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    @Override
    protected float getWidth() {
        return paint.measureText(text);
    }

    @Override
    protected float getHeight() {
        return paint.getFontSpacing();
    }

    @Override
    protected void draw(Canvas canvas, RectF bounds) {
        canvas.drawText(text, bounds.left, bounds.bottom - paint.descent(), paint);
    }
}
