// Test-only: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in its methods, so
// on SDK 35, where it is missing, WallpaperManager cannot be loaded. The empty class lets it load.
package android.app.wallpaper;

/**
 * Declares no fields or methods, so only code that needs the class to exist can use it.
 */
public final class WallpaperDescription {
}
