/*
 * Stand-in for the media picker library's preset (see PickMediaParams).
 */
package com.quexin.pickmedialib;

public class PickerConfig extends PickMediaParams {

    /**
     * One image.
     */
    public void configure() {
        image();
        maxCount(1);
    }
}
