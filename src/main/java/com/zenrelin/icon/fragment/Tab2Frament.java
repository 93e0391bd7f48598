/*
 * Tab page on layout fragment_tab2 whose only behaviour is setting the top-bar title, with the
 * topbar field filled by Tab2Frament_ViewBinding.
 */
package com.zenrelin.icon.fragment;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenrelin.icon.R;
import com.zenrelin.icon.ad.AdFragment;

public class Tab2Frament extends AdFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected void initViews() {
        topbar.setTitle("明星");
    }

    @Override
    protected void initEvents() {

    }
}
