/*
 * Records tab that shows a three-column grid of every EditModel row stored with LitePal, reloaded
 * on each onResume so that new records appear on return. Tapping a record hands its path and fixed
 * settings to f.a.a.a. The top-bar right button sets pendingAction to 0 and calls
 * openSelectedTarget. The Runnable posted in initEvents starts MineActivity when it finds
 * pendingAction is not -1, then resets it.
 */
package com.zenrelin.icon.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenrelin.icon.R;
import com.zenrelin.icon.activty.MineActivity;
import com.zenrelin.icon.ad.AdFragment;
import com.zenrelin.icon.adapter.EditModelAdapter;
import com.zenrelin.icon.decoration.GridSpacingItemDecoration;
import com.zenrelin.icon.entity.EditModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import org.litepal.LitePal;

public class Tab3Frament extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    private EditModelAdapter editAdapter;

    int pendingAction = -1; // -1 none, 0->MineActivity

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        topbar.addLeftTextButton("制作记录", R.id.top_bar_left_text).setTextColor(Color.parseColor("#000000"));
        topbar.addRightImageButton(R.mipmap.ic_mine, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingAction = 0;
                openSelectedTarget();
            }
        });

        list.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        // A span of 3 matches the layout manager, and 8 dp is converted to pixels for the current
        // screen for both spacing arguments.
        list.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(requireContext(), 8), QMUIDisplayHelper.dp2px(requireContext(), 8)));
        editAdapter = new EditModelAdapter();
        list.setAdapter(editAdapter);

        editAdapter.setOnItemClickListener(new OnItemClickListener() {


            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped record's path and the values true, false and 500 go to the instance
                // from l() in this order, and then K() is called.
                f.a.a.a picker = f.a.a.a.l();
                picker.F(context);
                picker.G(editAdapter.getItem(position).path);
                picker.H(true);
                picker.I(false);
                picker.J(500);
                picker.K();
            }
        });

    }

    @Override
    protected void initEvents() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // Any value other than -1 leads to MineActivity; resetting afterwards means later
                // reads see no pending action.
                if (pendingAction != -1)
                    startActivity(new Intent(context, MineActivity.class));
                pendingAction = -1;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // editAdapter is assigned in initViews, so this needs initViews to have run first. setList
        // replaces the whole list, and the empty layout shows when the table has no rows.
        List<EditModel> models = LitePal.findAll(EditModel.class);
        editAdapter.setList(models);
        editAdapter.setEmptyView(R.layout.tab3_empty_ui);
    }
}
