package app.widget.config;

import java.util.ArrayList;

/**
 * One group of the app list: the string resource of its title and its rows.
 */
public final class AppListGroup {
    public final int titleRes;

    /**
     * Starts empty. The reference is final, but rows are added after construction.
     */
    public final ArrayList items = new ArrayList<>();

    public AppListGroup(int titleRes) {
        this.titleRes = titleRes;
    }
}
