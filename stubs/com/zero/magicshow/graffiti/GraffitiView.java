/*
 * Stand-in for an image-editing library's doodle view, which no registry here serves: touch draws
 * lines in the brush colour and width onto a transparent layer, or erases with the eraser width.
 */
package com.zero.magicshow.graffiti;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class GraffitiView extends View {
    private Bitmap paintBit;
    private Canvas paintCanvas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.WHITE;
    private float graffitiWidth = 10;
    private float eraserWidth = 30;
    private boolean eraser;
    private float lastX;
    private float lastY;

    public GraffitiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * A new empty layer of this size.
     */
    public void setCanvasSize(int width, int height) {
        paintBit = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        paintCanvas = new Canvas(paintBit);
        invalidate();
    }

    public Bitmap getPaintBit() {
        if (paintBit == null) {
            setCanvasSize(getWidth(), getHeight());
        }
        return paintBit;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setEraser(boolean eraser) {
        this.eraser = eraser;
    }

    public boolean isEraser() {
        return eraser;
    }

    public float getGraffitiWidth() {
        return graffitiWidth;
    }

    public void setGraffitiWidth(float graffitiWidth) {
        this.graffitiWidth = graffitiWidth;
    }

    public float getEraserWidth() {
        return eraserWidth;
    }

    public void setEraserWidth(float eraserWidth) {
        this.eraserWidth = eraserWidth;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Bitmap layer = getPaintBit();
        float scale = getWidth() == 0 ? 1 : layer.getWidth() / (float) getWidth();
        float x = event.getX() * scale;
        float y = event.getY() * scale;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
        }
        paint.setXfermode(eraser ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
        paint.setColor(color);
        paint.setStrokeWidth((eraser ? eraserWidth : graffitiWidth) * scale);
        paintCanvas.drawLine(lastX, lastY, x, y, paint);
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paintBit != null) {
            canvas.drawBitmap(paintBit, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
    }
}
