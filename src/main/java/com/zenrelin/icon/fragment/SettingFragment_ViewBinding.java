/*
 * Binds the settings top bar and gives each of four rows a ButterKnife DebouncingOnClickListener
 * whose doClick forwards the tapped view to SettingFragment.viewClick, so the id switch there
 * decides what opens. Each findRequiredView throws when its id is missing from the root, which
 * stops the remaining bindings. unbind leaves the listeners and fields in place.
 */
package com.zenrelin.icon.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenrelin.icon.R;

public class SettingFragment_ViewBinding implements Unbinder {
    /**
     * target is final because the four anonymous listeners capture it.
     */
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // One local variable is reused for all four rows; each listener is attached before the
        // variable is reassigned, so every row keeps its own listener.
        View view = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.policy, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutAbout, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
