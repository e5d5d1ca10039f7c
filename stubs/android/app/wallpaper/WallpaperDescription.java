package android.app.wallpaper;

/**
 * Stand-in for a platform class that Robolectric 4.18.1's wallpaper shadow names and that
 * android-all 15 lacks; empty, so that WallpaperManager can run on the host.
 */
public class WallpaperDescription {
}
