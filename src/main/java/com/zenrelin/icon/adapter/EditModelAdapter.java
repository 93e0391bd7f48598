/*
 * Lists saved edits as image tiles, loading each one with Glide from the file path stored in the
 * model.
 */
package com.zenrelin.icon.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenrelin.icon.R;
import com.zenrelin.icon.entity.EditModel;

/**
 * Shows each saved image from its path.
 */
public class EditModelAdapter extends BaseQuickAdapter<EditModel, BaseViewHolder> {

    public EditModelAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, EditModel model) {
        // Glide ties the load to the row's image view, so when a row is recycled its earlier
        // pending load is replaced by the new one.
        Glide.with(holder.itemView).load(model.path).into((ImageView) holder.getView(R.id.iv_icon));
    }
}
