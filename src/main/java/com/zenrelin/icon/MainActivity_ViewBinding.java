/*
 * Binds MainActivity's annotated fields to views found in the given source view. It attaches click
 * listeners so that taps on qib1, qib2 and qib3 all call the same onViewClick, which branches on
 * the view id. Each required lookup fails if the view id is missing from source, so the layout
 * must contain all five ids. The click listeners are DebouncingOnClickListener instances that call
 * doClick.
 */
package com.zenrelin.icon;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
        View view;
        // One local View is reused, so it is both cast into the field and given a click listener.
        view = Utils.findRequiredView(source, R.id.qib1, "field 'qib1' and method 'onViewClick'");
        target.tabHomeButton = Utils.castView(view, R.id.qib1, "field 'qib1'", QMUIAlphaTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib2, "field 'qib2' and method 'onViewClick'");
        target.pickButton = Utils.castView(view, R.id.qib2, "field 'qib2'", QMUIAlphaImageButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib3, "field 'qib3' and method 'onViewClick'");
        target.tabMineButton = Utils.castView(view, R.id.qib3, "field 'qib3'", QMUIAlphaTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    /**
     * Leaves the bound fields and click listeners in place when called.
     */
    @Override
    public void unbind() {
    }
}
