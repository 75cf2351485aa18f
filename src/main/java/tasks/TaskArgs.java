package tasks;

/**
 * What a WallpaperPaletteTask works on. Type 1: first is the Customize screen and second the
 * wallpaper Bitmap. Any other type: first is the wallpaper Bitmap and second the SharedPreferences.
 */
public final class TaskArgs {
    public final Object first;
    /**
     * The type decides how first and second are cast.
     */
    public final int type;
    public final Object second;

    public TaskArgs(Object first, int type, Object second) {
        this.first = first;
        this.type = type;
        this.second = second;
    }
}
