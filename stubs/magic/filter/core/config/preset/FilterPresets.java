/*
 * Stand-in for an image filter library (see FilterType): the filters offered, in order.
 */
package magic.filter.core.config.preset;

import magic.filter.core.render.filters.helper.FilterType;

public class FilterPresets {
    public static final FilterType[] TYPES = FilterType.values();
}
