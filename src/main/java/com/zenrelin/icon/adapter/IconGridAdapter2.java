/*
 * Shows each installed-app record as a tile with its ready-made bitmap icon and its title.
 */
package com.zenrelin.icon.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenrelin.icon.R;
import com.zenrelin.icon.entity.IconModel;

import java.util.List;

/**
 * Shows installed apps by icon and title.
 */
public class IconGridAdapter2 extends BaseQuickAdapter<IconModel, BaseViewHolder> {

    public IconGridAdapter2(List<IconModel> apps) {
        super(R.layout.item_app, apps);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, IconModel app) {
        // The icon is a bitmap already set on the record, so binding does no loading or drawing.
        holder.setImageBitmap(R.id.iv_icon, app.getIcon());
        holder.setText(R.id.tv_title, app.getTitle());
    }
}
