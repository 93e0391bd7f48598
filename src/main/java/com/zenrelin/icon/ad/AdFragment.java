package com.zenrelin.icon.ad;

import com.zenrelin.icon.base.BaseFragment;

/**
 * A fragment whose taps open their target after an interstitial ad. initEvents() posts the task
 * that opens what the tap chose; it runs once with the views and again for every tap.
 */
public abstract class AdFragment extends BaseFragment {

    protected abstract void initEvents();

    @Override
    protected void initListeners() {
        initEvents();
    }

    /**
     * The interstitial would show first; the ad service stand-in shows none, so the target opens
     * at once.
     */
    protected void openSelectedTarget() {
        initEvents();
    }
}
