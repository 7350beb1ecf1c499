/*
 * Exercises the gallery screen of nephew. Selecting a thumbnail updates the preview. The share,
 * save and set buttons write images, update counters and open follow-up screens. Async image loads
 * are captured in a list instead of run, so each test decides when they finish and in what order.
 * Results are read from Robolectric shadows: the content resolver for inserted rows and written
 * bytes, WallpaperManager for set bitmaps, and the queue of started intents.
 */
package com.hd.bettafish.wallpapers.best.fish.wallpapers.bestwallpaperapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * These are the centre colours of the wallpapers at positions 0, 1 and 2. They are how the
     * tests trace a result back to its selection.
     */
    private static final int RED = 0xFFC82828, BLUE = 0xFF2850C8, GREEN = 0xFF28A050;
    private final List<Runnable> loads = new ArrayList<>();
    private nephew activity;
    private Gallery gallery;

    @Before
    public void launch() {
        // Every AsyncTask is added to loads instead of running, so nothing loads until runLoads is
        // called.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        activity = Robolectric.buildActivity(nephew.class).setup().get();
        gallery = activity.findViewById(R.id.inbanathan);
    }

    private void select(int position) {
        gallery.setSelection(position);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private int preview() {
        ImageView view = activity.findViewById(R.id.fronts);
        // This line assumes the preview holds a BitmapDrawable; any other drawable type would
        // throw ClassCastException.
        return centre(((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    private void runLoads(boolean latestFirst) {
        // The list is copied and cleared first, so tasks queued while these loads run wait for the
        // next call instead of changing the list being iterated.
        List<Runnable> pending = new ArrayList<>(loads);
        loads.clear();
        // Running the newest load first makes a stale load finish last. That stale load is the one
        // that could overwrite the preview.
        if (latestFirst) Collections.reverse(pending);
        for (Runnable load : pending) load.run();
        idle();
    }

    @Test
    public void selectingAThumbnailShowsItsWallpaperAndOnlyTheLatestLoadReachesThePreview() {
        select(1);
        runLoads(false);
        assertEquals(BLUE, preview());

        // Positions 2 and then 0 each queue a load. Position 0's load runs first and position 2's
        // last, yet the preview stays red, so only the latest selection reaches it.
        select(2);
        select(0);
        runLoads(true);
        assertEquals(RED, preview());
    }

    /** Rows are numbered from 1 in the order they are inserted. */
    private ByteArrayOutputStream shareAt(int position, int rowId) {
        select(position);
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The stream is registered before the click, so the JPEG written into the new row lands in
        // it.
        shadowOf(activity.getContentResolver()).registerOutputStream(row(rowId), written);
        activity.findViewById(R.id.sharan).performClick();
        idle();
        return written;
    }

    private static Uri row(int rowId) {
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(rowId));
    }

    @Test
    public void shareWritesTheSelectedWallpaperAsJpegIntoANewRowAndOpensTheChooser() {
        grant();
        int[] colours = {RED, BLUE};
        for (int position = 0; position < 2; position++) {
            // Position 0 inserts row 1 and position 1 inserts row 2.
            byte[] jpeg = shareAt(position, 1 + position).toByteArray();
            // 0xFF 0xD8 is the JPEG start-of-image marker.
            assertEquals(0xFF, jpeg[0] & 0xFF);
            assertEquals(0xD8, jpeg[1] & 0xFF);
            int pixel = centre(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length));
            // JPEG is lossy, so only the high four bits of red and blue are compared. For BLUE,
            // red 0x28 masks to 0x20 and blue 0xC8 masks to 0xC0.
            assertEquals(colours[position] >> 16 & 0xF0, pixel >> 16 & 0xF0);
            assertEquals(colours[position] & 0xF0, pixel & 0xF0);

            Intent chooser = nextStarted();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("image/jpeg", share.getType());
            assertEquals(row(1 + position), share.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        // Only the MIME type of the first insert is checked.
        assertEquals("image/jpeg", shadowOf(activity.getContentResolver()).getInsertStatements()
                .get(0).getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
    }

    @Test
    public void withoutThePermissionsDexterAsksAndNothingIsWrittenUntilTheAnswer() {
        // Without grant(), the click starts Dexter's activity instead of writing.
        ByteArrayOutputStream written = shareAt(1, 1);
        // The Dexter activity is built from the intent the app started, so its permission request
        // runs as it would on a device.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, nextStarted()).setup().get();
        idle();
        String[] asked = shadowOf(dexter).getLastRequestedPermission().requestedPermissions;
        assertEquals(2, asked.length);
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
        assertEquals(0, written.size());
        // Robolectric keeps a single queue of started activities, so Dexter's permission request
        // intent appears here, and after it nothing more.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        assertNull(nextStarted());

        grant();
        // An all-zero array answers every permission with PERMISSION_GRANTED, whose value is 0.
        int[] results = new int[asked.length];
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode, asked, results);
        idle();
        // The share goes ahead only after the answer: bytes are written and the chooser opens.
        assertTrue(written.size() > 0);
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
    }

    @Test
    public void saveWritesTheJpegToDownloadsAndOpensTheReviewScreenWithItsName() {
        grant();
        // These names belong to positions 1 and 2, indexed as position - 1.
        String[] names = {"BettaFishWallpapers_betta_blue.jpg", "BettaFishWallpapers_betta_green.jpg"};
        for (int position = 1; position < 3; position++) {
            select(position);
            activity.findViewById(R.id.florida).performClick();
            idle();
            File saved = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS), names[position - 1]);
            Bitmap bitmap = BitmapFactory.decodeFile(saved.getPath());
            // This reads the green channel at (5, 5), high four bits only. BLUE's green byte is
            // 0x50 and GREEN's is 0xA0.
            assertEquals(position == 1 ? 0x50 : 0xA0, bitmap.getPixel(5, 5) >> 8 & 0xF0);

            Intent review = nextStarted();
            assertEquals(ReviewActivity.class.getName(), review.getComponent().getClassName());
            ReviewActivity screen = Robolectric.buildActivity(ReviewActivity.class, review).setup().get();
            assertEquals("Saved to Downloads: " + names[position - 1],
                    ((TextView) screen.findViewById(R.id.willow)).getText().toString());
        }
    }

    private void setWallpaper(int button) {
        activity.findViewById(R.id.wise).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        idle();
        // Every dialog button, close included, must dismiss the dialog.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void eachSetChoiceSetsItsScreensCountsAndOpensTheReviewScreen() {
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        SharedPreferences prefs = activity.getSharedPreferences("aidednails", 0);
        int[] buttons = {R.id.home_screen, R.id.lock_screen, R.id.home_and_lock_screen};
        // Home with GREEN sets only the system bitmap. Lock with BLUE leaves GREEN at home. Both
        // with RED sets both bitmaps. A missing lock bitmap reads as 0.
        int[][] expected = {{GREEN, 0}, {GREEN, BLUE}, {RED, RED}};
        int[] positions = {2, 1, 0};
        for (int i = 0; i < 3; i++) {
            select(positions[i]);
            setWallpaper(buttons[i]);
            assertEquals(expected[i][0], centre(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM)));
            Bitmap lock = shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK);
            assertEquals(expected[i][1], lock == null ? 0 : centre(lock));
            // petite and stationary each rise by one for every set.
            assertEquals(i + 1, prefs.getLong("petite", 0));
            assertEquals(i + 1, prefs.getLong("stationary", 0));
            assertEquals("Wallpaper set", prefs.getString("quicktime", ""));
            assertEquals(ReviewActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void closeDismissesTheDialogAndSetsNothing() {
        // Choosing close writes no wallpaper, changes no counter and starts no screen.
        setWallpaper(R.id.close);
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(0, activity.getSharedPreferences("aidednails", 0).getLong("petite", 0));
        assertNull(nextStarted());
    }
}
