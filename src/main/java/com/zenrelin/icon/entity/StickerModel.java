/*
 * Supplies a list of 39 sticker entries whose ids come from numbered mipmap names resolved through
 * the app context, kept in one static list shared by all callers.
 */
package com.zenrelin.icon.entity;


import com.zenrelin.icon.App;

import java.util.ArrayList;

public final class StickerModel {
    public static final Companion Companion = new Companion();
    private static final ArrayList<StickerModel> stickerModel1 = new ArrayList<>();
    private final int icon;
    private final int checkIcon;

    public StickerModel(int icon, int checkIcon) {
        this.icon = icon;
        this.checkIcon = checkIcon;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getCheckIcon() {
        return this.checkIcon;
    }

    public static final ArrayList<StickerModel> getStickerModel1() {
        return Companion.getStickerModel1();
    }

    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<StickerModel> getStickerModel1() {
            // filled once and cached afterwards
            if (StickerModel.stickerModel1.isEmpty()) {
                // Names run from gsxiao01 to gsxiao39; the same id fills both icon and checkIcon,
                // so selected and unselected entries look alike.
                for(int index = 1; index <= 39; ++index) {
                    String resourceName = String.format("gsxiao%02d", index);
                    int identifier = App.getContext().getResources().getIdentifier(resourceName, "mipmap", App.getContext().getPackageName());
                    StickerModel.stickerModel1.add(new StickerModel(identifier, identifier));
                }
            }

            // Returns the shared list itself, so any change a caller makes is seen by every later
            // call.
            return StickerModel.stickerModel1;
        }
    }
}
