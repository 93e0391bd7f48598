package com.zenrelin.icon.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenrelin.icon.R;

import java.util.List;

/**
 * A row of colours with one selected, the first at the start.
 */
public class ColorAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private int selected = 0;

    public ColorAdapter(List<Integer> colors) {
        super(R.layout.item_color, colors);
    }

    /**
     * Selects the colour at position; false when it already was selected.
     */
    public boolean select(int position) {
        if (position == selected) {
            return false;
        }
        int old = selected;
        selected = position;
        notifyItemChanged(old);
        notifyItemChanged(position);
        return true;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Integer color) {
        holder.setBackgroundColor(R.id.v_color, color);
        holder.itemView.setSelected(holder.getLayoutPosition() == selected);
    }
}
