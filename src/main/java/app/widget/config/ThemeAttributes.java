/*
 * Public constant array of four attribute resource ids in an abstract holder class.
 */
package app.widget.config;

public abstract class ThemeAttributes {
    // attribute resource ids
    public static final int[] attributes = {2130968629, 2130968630, 2130968700, 2130969605};
}
