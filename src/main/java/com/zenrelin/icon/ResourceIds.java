/*
 * Holds a fixed array of three attribute resource ID values.
 */
package com.zenrelin.icon;

public final class ResourceIds {

    public static final int[] ATTR_IDS = {
            2130903471, 2130903474, 2130903676
    };

}
