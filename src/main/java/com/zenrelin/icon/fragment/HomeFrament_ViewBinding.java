/*
 * Fills each of the eight view fields of a HomeFrament from the given root by resource id,
 * checking every view against its field's type. ButterKnife's findRequiredViewAsType throws an
 * IllegalStateException naming the field when an id is absent, and unbind leaves the assigned
 * fields as they are.
 */
package com.zenrelin.icon.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenrelin.icon.R;

public class HomeFrament_ViewBinding implements Unbinder {
    public HomeFrament_ViewBinding(HomeFrament target, View source) {
        // The quoted text is only the description used in the exception message, not a lookup key.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.bg1 = Utils.findRequiredViewAsType(source, R.id.bg1, "field 'bg1'", ImageView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
        target.ivjx = Utils.findRequiredViewAsType(source, R.id.ivjx, "field 'ivjx'", ImageView.class);
        target.ivjd = Utils.findRequiredViewAsType(source, R.id.ivjd, "field 'ivjd'", ImageView.class);
        target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
        target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'rv3'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
