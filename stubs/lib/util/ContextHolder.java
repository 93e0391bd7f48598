/*
 * Stand-in for a helper library's context holder, which no registry here serves.
 */
package lib.util;

import android.content.Context;

public class ContextHolder {
    public static Context context;
}
