/*
 * Builds lists of resource ids for selectable styles by forming numbered resource names and
 * looking them up at runtime through the app context. Each LightStyleModel keeps three ids (a
 * normal, a checked and a large version), and the static getters delegate to a single Companion
 * instance that builds a fresh list on every call. App.getContext() must already return a context
 * before either list is requested.
 */
package com.zenrelin.icon.entity;

import android.content.res.Resources;

import com.zenrelin.icon.App;

import java.util.ArrayList;

public final class LightModel {
    private final int icon;

    public LightModel(int icon) {
        this.icon = icon;
    }

    public final int getIcon() {
        return this.icon;
    }

    public static final class LightStyleModel {
        public static final Companion Companion = new Companion();
        private final int icon;
        private final int checkIcon;
        private final int bigIcon;

        public LightStyleModel(int icon, int checkIcon, int bigIcon) {
            this.icon = icon;
            this.checkIcon = checkIcon;
            this.bigIcon = bigIcon;
        }

        public final int getIcon() {
            return this.icon;
        }

        public final int getCheckIcon() {
            return this.checkIcon;
        }

        public final int getBigIcon() {
            return this.bigIcon;
        }

        public static final ArrayList<LightStyleModel> getFrameModel() {
            return Companion.getFrameModel();
        }

        public static final ArrayList<LightStyleModel> getLightModel() {
            return Companion.getLightModel();
        }

        public static final class Companion {
            private Companion() {
            }

            public final ArrayList<LightStyleModel> getLightModel() {
                ArrayList<LightStyleModel> list = new ArrayList<>();

                // Produces 17 entries; %02d pads the number, so index 7 looks up gsxiao07 and
                // gsxiao07_1, and index 12 looks up gsxiao12. getIdentifier returns 0 when no
                // resource matches, so a missing image gives id 0 rather than an exception.
                for(int index = 1; index <= 17; ++index) {
                    String matchName = String.format("gsxiao%02d", index);
                    Resources resources = App.getContext().getResources();
                    String packageName = App.getContext().getPackageName();
                    int icon = resources.getIdentifier(matchName, "mipmap", packageName);
                    // the checked variant shares the base name with a "_1" suffix
                    int checkIcon = resources.getIdentifier(matchName + "_1", "mipmap", packageName);
                    int bigIcon = resources.getIdentifier(String.format("gsda%02d", index), "mipmap", packageName);
                    list.add(new LightStyleModel(icon, checkIcon, bigIcon));
                }

                return list;
            }

            public final ArrayList<LightStyleModel> getFrameModel() {
                ArrayList<LightStyleModel> list = new ArrayList<>();

                for(int index = 1; index <= 25; ++index) {
                    // Number 14 is skipped, so 25 iterations give 24 entries, and list position 13
                    // holds the resources numbered 15.
                    if (index != 14) {
                        Resources resources = App.getContext().getResources();
                        String packageName = App.getContext().getPackageName();
                        int icon = resources.getIdentifier(String.format("wxxkxiao%02d", index), "mipmap", packageName);
                        int checkIcon = resources.getIdentifier(String.format("xzxkxiao%02d", index), "mipmap", packageName);
                        // Unlike the two small images, the large one is looked up among raw
                        // resources, so it has to be used as a raw resource id, not as a mipmap
                        // one.
                        int bigIcon = resources.getIdentifier(String.format("xkda%02d", index), "raw", packageName);
                        list.add(new LightStyleModel(icon, checkIcon, bigIcon));
                    }
                }

                return list;
            }
        }
    }
}
