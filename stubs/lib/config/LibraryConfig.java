/*
 * Stand-in for a helper library's switch, which no registry here serves: holds whether it is on.
 */
package lib.config;

public class LibraryConfig {
    private static boolean enabled;

    public static void setEnabled(boolean enabled) {
        LibraryConfig.enabled = enabled;
    }
}
