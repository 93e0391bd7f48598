package com.zenrelin.icon.entity;

import android.app.Application;
import android.content.res.Resources;

import com.zenrelin.icon.App;

import java.util.ArrayList;
import java.util.Arrays;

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

                for(int index = 1; index <= 17; ++index) {
                    String matchName = String.format("gsxiao%02d", Arrays.copyOf(new Object[]{index}, 1));
                    Application context = App.getContext();
                    Resources resources = context.getResources();
                    String resourceName = matchName;
                    Application packageContext = App.getContext();
                    int icon = resources.getIdentifier(resourceName, "mipmap", packageContext.getPackageName());
                    context = App.getContext();
                    resources = context.getResources();
                    // the checked variant shares the base name with a "_1" suffix
                    resourceName = matchName + "_1";
                    packageContext = App.getContext();
                    int checkIcon = resources.getIdentifier(resourceName, "mipmap", packageContext.getPackageName());
                    context = App.getContext();
                    resources = context.getResources();
                    matchName = String.format("gsda%02d", Arrays.copyOf(new Object[]{index}, 1));
                    packageContext = App.getContext();
                    int bigIcon = resources.getIdentifier(matchName, "mipmap", packageContext.getPackageName());
                    list.add(new LightStyleModel(icon, checkIcon, bigIcon));
                }

                return list;
            }

            public final ArrayList<LightStyleModel> getFrameModel() {
                ArrayList<LightStyleModel> list = new ArrayList<>();

                for(int index = 1; index <= 25; ++index) {
                    if (index != 14) {
                        Application context = App.getContext();
                        Resources resources = context.getResources();
                        String matchName = String.format("wxxkxiao%02d", Arrays.copyOf(new Object[]{index}, 1));
                        Application packageContext = App.getContext();
                        int icon = resources.getIdentifier(matchName, "mipmap", packageContext.getPackageName());
                        context = App.getContext();
                        resources = context.getResources();
                        matchName = String.format("xzxkxiao%02d", Arrays.copyOf(new Object[]{index}, 1));
                        packageContext = App.getContext();
                        int checkIcon = resources.getIdentifier(matchName, "mipmap", packageContext.getPackageName());
                        context = App.getContext();
                        resources = context.getResources();
                        matchName = String.format("xkda%02d", Arrays.copyOf(new Object[]{index}, 1));
                        packageContext = App.getContext();
                        int bigIcon = resources.getIdentifier(matchName, "raw", packageContext.getPackageName());
                        list.add(new LightStyleModel(icon, checkIcon, bigIcon));
                    }
                }

                return list;
            }
        }
    }
}
