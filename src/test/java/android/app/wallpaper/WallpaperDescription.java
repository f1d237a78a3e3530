package android.app.wallpaper;

/**
 * Test-only stand-in: an empty class of the API 36 name that Robolectric 4.18.1's
 * ShadowWallpaperManager refers to and android-all 15 lacks. The app never uses it.
 */
public class WallpaperDescription {}
