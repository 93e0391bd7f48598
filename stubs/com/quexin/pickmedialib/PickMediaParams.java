/*
 * Stand-in for a media picker library, which no registry here serves; it hands the pick to the
 * system's own picker. This is what to pick.
 */
package com.quexin.pickmedialib;

public class PickMediaParams {
    String mimeType = "image/*";
    int maxCount = 1;
    int requestCode;

    public void image() {
        mimeType = "image/*";
    }

    public void video() {
        mimeType = "video/*";
    }

    public void audio() {
        mimeType = "audio/*";
    }

    public void maxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void requestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}
