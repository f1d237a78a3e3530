/*
 * Drives the detail screen through Robolectric. Each test opens DetailClass with an intent that
 * puts a drawable under the "image" extra, lets the main looper run, taps toolbar menu items, then
 * checks the result. Saving is checked through files in external storage and the media scanner
 * shadow, sharing through the chooser intent and the provider URI it carries, and the wallpaper
 * through the WallpaperManager shadow. Every image check compares a result's centre pixel with the
 * centre pixel of the car7 resource.
 */
package com.example.naturewallpapercool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;

/**
 * Native graphics mode makes decoding and drawing produce real pixel values, so the centre-pixel
 * comparisons have real colours to compare.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailClassTest {

    /**
     * Reference colour for every image check here, read from the centre of car7; JUnit builds a
     * new instance per test, so it is read again for each test.
     */
    private final int car = TestImages.colourOf(R.drawable.car7);

    private DetailClass open(Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so the toolbar
        // menu exists before any tap. Idling then runs whatever was posted during start-up.
        DetailClass activity = Robolectric.buildActivity(DetailClass.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private DetailClass openCar() {
        return open(new Intent().putExtra("image", R.drawable.car7));
    }

    /** Taps a menu item as the user does, through the toolbar's menu. */
    private static void tap(DetailClass activity, int itemId) {
        ((Toolbar) activity.findViewById(R.id.tool_id)).getMenu().performIdentifierAction(itemId, 0);
        // Idling after the tap lets work posted by the menu handler finish before the test reads
        // toasts, files or intents.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File[] savedInGallery() {
        // Counts only names of CarWallpaper, then digits or hyphens, then image.png, for example
        // CarWallpaper-123image.png. Any other file in the storage root is ignored.
        return Environment.getExternalStorageDirectory()
                .listFiles((dir, name) -> name.matches("CarWallpaper[-0-9]+image\\.png"));
    }

    private void grantStorage(DetailClass activity) {
        // The grant goes through the application's shadow, so a later permission check sees
        // WRITE_EXTERNAL_STORAGE as held.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void withoutTheExtraTheImageStaysEmpty() {
        DetailClass activity = open(new Intent());

        assertNull(((ImageView) activity.findViewById(R.id.imageShown_id)).getDrawable());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void saveWithPermissionWritesThePngAndScansIt() {
        DetailClass activity = openCar();
        grantStorage(activity);

        tap(activity, R.id.save_id);

        File[] saved = savedInGallery();
        assertEquals(1, saved.length);
        // Decoding the saved file and matching its centre to car shows that the PNG holds car7,
        // not just any file.
        assertEquals(car, TestImages.centre(BitmapFactory.decodeFile(saved[0].getPath())));
        assertEquals(saved[0].getPath(), ShadowMediaScannerConnection.getSavedPaths().iterator().next());
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWithoutPermissionAsksAndSavesOnlyOnceGranted() {
        DetailClass activity = openCar();

        tap(activity, R.id.save_id);

        // Without a grant, the tap must request permissions instead of writing: request code 1,
        // these four permissions in this order, and no file yet.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET,
                Manifest.permission.WRITE_SETTINGS}, request.requestedPermissions);
        assertEquals(0, savedInGallery().length);
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // Answering with all four denied must still leave storage empty.
        activity.onRequestPermissionsResult(1, request.requestedPermissions, denied);
        assertEquals(0, savedInGallery().length);

        // The shadow grant comes first so that the activity's own check agrees with the granted
        // results passed next; then exactly one file must appear.
        grantStorage(activity);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        activity.onRequestPermissionsResult(1, request.requestedPermissions, granted);
        assertEquals(1, savedInGallery().length);
    }

    @Test
    public void shareOffersTheImageThroughTheProvider() throws Exception {
        DetailClass activity = openCar();

        tap(activity, R.id.share_image_id);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Choose One", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.example.naturewallpapercool.provider", uri.getAuthority());
        // The first file in the private imageDir is taken as the shared one, and the URI's last
        // segment must be its name.
        File written = activity.getDir("imageDir", Context.MODE_PRIVATE).listFiles()[0];
        assertEquals(written.getName(), uri.getLastPathSegment());
        // Reading back through the content resolver shows that the provider serves the same car7
        // pixels.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertEquals(car, TestImages.centre(BitmapFactory.decodeStream(in)));
        }
    }

    @Test
    public void wallpaperIsTheImageAtTheViewsSize() {
        DetailClass activity = openCar();
        ImageView shown = activity.findViewById(R.id.imageShown_id);

        tap(activity, R.id.wall_menu_id);

        // The system wallpaper bitmap from the shadow must match the laid-out ImageView's width
        // and height.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(shown.getWidth(), wallpaper.getWidth());
        assertEquals(shown.getHeight(), wallpaper.getHeight());
        assertEquals(car, TestImages.centre(wallpaper));
        assertEquals("Wallpaper Change Successful", ShadowToast.getTextOfLatestToast());
    }
}
