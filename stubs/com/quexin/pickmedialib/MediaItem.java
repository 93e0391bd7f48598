/*
 * Stand-in for the media picker library's picked item (see PickMediaParams).
 */
package com.quexin.pickmedialib;

public interface MediaItem {
    String getPath();
}
