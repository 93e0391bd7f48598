/*
 * Stand-in for the media picker library's result (see PickMediaParams).
 */
package com.quexin.pickmedialib;

import java.util.List;

public class PickerResult extends PickMediaResult {

    PickerResult(int requestCode, List<MediaModel> mediaList) {
        super(requestCode, mediaList);
    }

    public List<MediaModel> getMediaList() {
        return getResultData();
    }
}
