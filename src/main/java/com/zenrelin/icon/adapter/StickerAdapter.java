/*
 * Lists sticker drawable resource ids as thumbnails in the item_sticker layout.
 */
package com.zenrelin.icon.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenrelin.icon.R;

import java.util.List;

/**
 * Shows the sticker thumbnails.
 */
public class StickerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public StickerAdapter(List<Integer> resIds) {
        super(R.layout.item_sticker, resIds);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Integer resId) {
        // The image is set from the resource id on every bind, so a recycled row never keeps the
        // previous sticker.
        holder.setImageResource(R.id.iv_icon, resId);
    }
}
