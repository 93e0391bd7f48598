/*
 * Shows a grid of drawable resource ids in whatever item layout the caller passes; that layout
 * must contain an iv_icon view.
 */
package com.zenrelin.icon.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenrelin.icon.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows mipmap icons in the given item layout.
 */
public class IconGridAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public IconGridAdapter(int layoutId, List<Integer> icons) {
        // Copying into an ArrayList lets the adapter change its own list even when it is given a
        // fixed-size list from Arrays.asList.
        super(layoutId, new ArrayList<>(icons));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Integer icon) {
        holder.setImageResource(R.id.iv_icon, icon);
    }
}
