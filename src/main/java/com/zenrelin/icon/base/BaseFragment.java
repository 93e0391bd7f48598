/*
 * Fixes the start-up order for fragments: the layout from getLayoutId() is inflated, view fields
 * are bound, then initViews() runs, then the optional initListeners(). It also keeps the context
 * from attachment and offers a tip dialog that closes itself after a short time.
 */
package com.zenrelin.icon.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Inflates getLayoutId(), binds the fragment's views, then runs initViews() and initListeners().
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach, so it is null until the fragment is attached.
     */
    protected Context context;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected void initListeners() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initViews();
        // initListeners runs after initViews, so listeners can rely on views that are already set
        // up.
        initListeners();
    }

    /**
     * Shows the text in a tip dialog for a moment, timed on the given view.
     */
    protected void showTip(View view, String text) {
        final QMUITipDialog tip = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(text)
                .create();
        tip.show();
        // The dismissal is posted to the given view's queue and runs 1500 ms after the tip
        // appears.
        view.postDelayed(tip::dismiss, 1500);
    }
}
