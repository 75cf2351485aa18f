package app.widget.config;

import java.util.ArrayList;

/**
 * Keeps a fixed size next to a growable list. Nothing here ties the size to the list's length.
 */
public final class IndexedItemList {
    public final int size;

    public final ArrayList items = new ArrayList<>();

    public IndexedItemList(int size) {
        this.size = size;
    }
}
