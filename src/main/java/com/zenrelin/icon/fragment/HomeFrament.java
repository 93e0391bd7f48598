/*
 * Shows three icon grids, a three-column head list and two two-column lists, each backed by an
 * IconGridAdapter filled from IconDataSource, plus a top-bar button. Every click records the
 * chosen target in selectedAction and, for grid items, the tapped index in selectedPosition, then
 * calls openSelectedTarget. The Runnable that initEvents posts to the top bar reads both fields
 * when it runs. Action 0 starts MineActivity. Actions 1 to 3 ask PermissionHelper for
 * MANAGE_EXTERNAL_STORAGE and, on grant, start ThActivity with the chosen item as the "path"
 * extra.
 */
package com.zenrelin.icon.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenrelin.icon.R;
import com.zenrelin.icon.activty.MineActivity;
import com.zenrelin.icon.activty.ThActivity;
import com.zenrelin.icon.ad.AdFragment;
import com.zenrelin.icon.adapter.IconGridAdapter;
import com.zenrelin.icon.data.IconDataSource;
import com.zenrelin.icon.data.PermissionHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class HomeFrament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bg1)
    ImageView bg1;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.ivjx)
    ImageView ivjx;
    @BindView(R.id.ivjd)
    ImageView ivjd;

    @BindView(R.id.rv2)
    RecyclerView rv2;

    @BindView(R.id.rv3)
    RecyclerView rv3;

    // 0 opens MineActivity, 1-3 open the item of the matching list
    int selectedAction = -1;
    /**
     * Index into the adapter picked by selectedAction; it stays -1 until a grid item is tapped,
     * and the top-bar button leaves it unchanged.
     */
    int selectedPosition = -1;

    /**
     * These adapters belong to the fragment object, not to its views, so their data lists are
     * fetched from IconDataSource once per fragment instance.
     */
    IconGridAdapter headAdapter = new IconGridAdapter(R.layout.item_head, IconDataSource.getHeadIcons());
    IconGridAdapter qtAdapter = new IconGridAdapter(R.layout.item_qt, IconDataSource.getQtIcons());
    IconGridAdapter otherAdapter = new IconGridAdapter(R.layout.item_qt, IconDataSource.getOtherIcons());

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        topbar.addLeftTextButton("图标替换", R.id.qmui_topbar_item_left_back).setTextColor(Color.BLACK);
        // The right button sets only selectedAction, since opening MineActivity needs no position.
        topbar.addRightImageButton(R.mipmap.ic_mine, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedAction = 0;
                openSelectedTarget();
            }
        });

        // The head icons use three columns; rv2 and rv3 below use two.
        rv1.setLayoutManager(new GridLayoutManager(context, 3));
        rv1.setAdapter(headAdapter);

        rv2.setLayoutManager(new GridLayoutManager(context, 2));
        rv2.setAdapter(qtAdapter);

        rv3.setLayoutManager(new GridLayoutManager(context, 2));
        rv3.setAdapter(otherAdapter);

        // Each grid listener writes the position and the action before calling openSelectedTarget,
        // so whatever that call triggers sees this click's list and index; the three listeners
        // differ only in the action number.
        headAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectedPosition = position;
                selectedAction = 1;
                openSelectedTarget();
            }
        });

        qtAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectedPosition = position;
                selectedAction = 2;
                openSelectedTarget();
            }
        });
        otherAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectedPosition = position;
                selectedAction = 3;
                openSelectedTarget();
            }
        });

    }

    @Override
    protected void initEvents() {
        // Posting defers the switch until the top bar's message queue runs it, once; if
        // selectedAction is still -1, no case matches and nothing starts.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // Built before the switch so that cases 1 to 3 can capture it in their callbacks;
                // case 0 starts its own Intent instead.
                Intent intent = new Intent();
                intent.setClass(context, ThActivity.class);
                switch (selectedAction) {
                    case 0:
                        startActivity(new Intent(context, MineActivity.class));
                        break;
                    case 1:
                        // ThActivity starts only from onGranted, and selectedPosition is read at
                        // grant time rather than when the request was made. For example, tapping
                        // the third head icon stores 2 and sends headAdapter.getItem(2).
                        PermissionHelper.request(context, new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                intent.putExtra("path", headAdapter.getItem(selectedPosition));
                                startActivity(intent);
                            }

                        }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                        break;

                    case 2:
                        PermissionHelper.request(context, new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                intent.putExtra("path", qtAdapter.getItem(selectedPosition));
                                startActivity(intent);
                            }

                        }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                        break;
                    case 3:
                        PermissionHelper.request(context, new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                intent.putExtra("path", otherAdapter.getItem(selectedPosition));
                                startActivity(intent);
                            }

                        }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                        break;
                }
            }
        });
    }
}
