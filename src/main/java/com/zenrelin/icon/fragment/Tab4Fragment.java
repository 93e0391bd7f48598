/*
 * Tab page on layout fragment_tab4 that only sets its top-bar title; the bound RecyclerView list
 * gets no layout manager or adapter here.
 */
package com.zenrelin.icon.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenrelin.icon.R;
import com.zenrelin.icon.ad.AdFragment;

public class Tab4Fragment extends AdFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected void initViews() {
        topbar.setTitle("语录");
    }

    @Override
    protected void initEvents() {

    }
}
