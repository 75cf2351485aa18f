package android.app.wallpaper;

/**
 * For the tests only: Robolectric 4.18.1's WallpaperManager shadow names this API 36 class, which
 * the API 35 framework jar lacks, so WallpaperManager (that Customize reads) would not load. An
 * empty class of that name lets it load; nothing uses it.
 */
public final class WallpaperDescription {
}
