/*
 * Splits each horizontal gap between one column's right offset and the next column's left offset,
 * so every inner gap equals hSpacing. It puts vSpacing above every row except the first.
 */
package com.zenrelin.icon.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the columns and rows of a grid, none at its outer edges.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int hSpacing;
    private final int vSpacing;

    public GridSpacingItemDecoration(int spanCount, int hSpacing, int vSpacing) {
        this.spanCount = spanCount;
        this.hSpacing = hSpacing;
        this.vSpacing = vSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view that is being removed has no adapter position, so its offsets are left unchanged.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // With spanCount 3 and hSpacing 30, the columns get left/right offsets of 0/20, 10/10 and
        // 20/0, so each inner gap is 20 + 10 = 30.
        outRect.left = column * hSpacing / spanCount;
        outRect.right = hSpacing - (column + 1) * hSpacing / spanCount;
        outRect.top = position >= spanCount ? vSpacing : 0;
    }
}
