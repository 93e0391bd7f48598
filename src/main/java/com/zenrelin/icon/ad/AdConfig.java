package com.zenrelin.icon.ad;

public class AdConfig {
    /**
     * True skips every ad call; the ad service here is a stand-in that shows none either way.
     */
    public static boolean adDisabled = false;

    /**
     * The app key the umeng statistics are pre-initialised with; the project's own key is not in
     * these sources, so this names the app instead.
     */
    public static final String umengKey = "zenrelin_icon";
}
