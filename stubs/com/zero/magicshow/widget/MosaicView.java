/*
 * Stand-in for an image-editing library's mosaic view, which no registry here serves: touch
 * strokes pixelate the image beneath them; strokes can be undone one by one or cleared.
 */
package com.zero.magicshow.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MosaicView extends View {
    private Bitmap source;
    private Bitmap pixelated;
    private final List<Path> strokes = new ArrayList<>();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        strokes.clear();
        // Blocks of about a fortieth of the longer side.
        int block = Math.max(1, Math.max(bitmap.getWidth(), bitmap.getHeight()) / 40);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / block), Math.max(1, bitmap.getHeight() / block), false);
        pixelated = Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), false);
        strokePaint.setShader(new BitmapShader(pixelated, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        strokePaint.setStrokeWidth(block * 3);
        invalidate();
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
            invalidate();
        }
    }

    public void clear() {
        strokes.clear();
        invalidate();
    }

    /**
     * The image with its strokes pixelated.
     */
    public Bitmap getImageBitmap() {
        if (source == null) {
            return null;
        }
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        for (Path stroke : strokes) {
            canvas.drawPath(stroke, strokePaint);
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (source == null || getWidth() == 0) {
            return true;
        }
        float x = event.getX() * source.getWidth() / getWidth();
        float y = event.getY() * source.getHeight() / getHeight();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Path stroke = new Path();
            stroke.moveTo(x, y);
            // A tap alone pixelates the block it hits.
            stroke.lineTo(x + 0.1f, y);
            strokes.add(stroke);
        } else if (!strokes.isEmpty()) {
            strokes.get(strokes.size() - 1).lineTo(x, y);
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap image = getImageBitmap();
        if (image != null) {
            canvas.drawBitmap(image, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
    }
}
