/*
 * Stand-in for an image-editing library's filter view, which no registry here serves. The real
 * one renders on a GL surface; this one applies the chosen FilterType's colour matrix to the
 * bitmap on the CPU and shows the result.
 */
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import magic.filter.core.render.filters.helper.FilterType;

public class MagicImageView extends ImageView {
    private Bitmap source;
    private Bitmap rendered;
    private FilterType filterType = FilterType.NONE;

    public MagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        refresh();
    }

    public void setFilter(FilterType filterType) {
        this.filterType = filterType;
        refresh();
    }

    public FilterType getFilterType() {
        return filterType;
    }

    /**
     * Shows the image with the current filter.
     */
    public void refresh() {
        renderFilter();
        super.setImageBitmap(rendered);
    }

    /**
     * Renders the image with the current filter into the bitmap that getBitmap() returns.
     */
    public void renderFilter() {
        if (source == null) {
            rendered = null;
            return;
        }
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(filterType.matrix()));
        new Canvas(out).drawBitmap(source, 0, 0, paint);
        rendered = out;
    }

    public Bitmap getBitmap() {
        return rendered;
    }

    /**
     * The GL surface of the real view sets its layer here; this view draws in the window's own
     * layer, where its place among its siblings decides.
     */
    public void setZOrderOnTop(boolean onTop) {
    }
}
