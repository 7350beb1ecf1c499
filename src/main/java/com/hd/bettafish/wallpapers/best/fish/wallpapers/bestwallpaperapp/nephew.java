/*
 * Shows a gallery of bundled wallpaper thumbnails, decodes the selected full image in the
 * background for a preview, and lets the user share it, save it to Downloads, or set it as
 * wallpaper. onCreate reads many strings from the "aidednails" preferences, resolves resource ids
 * from two name arrays, and wires the gallery and three buttons. One gallery position indexes
 * thumbnailIds, wallpaperIds and the continents string array together. The save and set paths
 * write counters and "quicktime" to the same preferences before starting ReviewActivity. Thumbnail
 * binds and repeat resumes pass the parsed "burner" JSON to least.
 */
package com.hd.bettafish.wallpapers.best.fish.wallpapers.bestwallpaperapp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class nephew extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    Activity activeActivity;
    SharedPreferences prefs;
    /**
     * JPEG quality passed to Bitmap.compress by both saveBitmap and shareBitmap; compress accepts
     * 0 to 100.
     */
    int quality;
    String negligible;
    SharedPreferences.Editor editor;
    String emptyString;
    String manjunath;
    /**
     * Drawable ids for the gallery cells. The adapter reports this list's size as its count.
     */
    private ArrayList<Integer> thumbnailIds;
    /**
     * Full-size drawable ids, read by the same gallery position as thumbnailIds.
     */
    private ArrayList<Integer> wallpaperIds;
    String resourceType;
    private Gallery gallery;
    private ImageView previewImage;
    /**
     * The decode currently in flight. A new selection cancels it, and it is cleared once its
     * bitmap reaches the preview.
     */
    private BitmapLoaderTask loaderTask;
    /**
     * The bitmap shown in previewImage. It is recycled when the next decoded bitmap replaces it.
     */
    private Bitmap currentBitmap;
    boolean loadingDisabled;
    String appName, appNameNoSpaces, falling, skye, progress, skyeCopy;
    String depression;
    /**
     * Counts getView calls since the last least.requestAd call or the last resume. It drives the
     * threshold in ImageAdapter.getView.
     */
    int viewCount;
    /**
     * Counts onResume calls, so the first resume after onCreate can be told apart from later
     * returns.
     */
    long resumeCount;
    /**
     * Counts least.requestAd calls. Zero selects the longer first threshold in getView.
     */
    long adsShown;
    AppCompatActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adsShown = 0;
        activity = this;
        resumeCount = 0;
        least.loadBundledConfig(this);

        least.initAds(this);
        least.startConfig(this, false);
        prefs = getSharedPreferences("aidednails", MODE_PRIVATE);
        editor = prefs.edit();
        emptyString = "";
        manjunath = prefs.getString("manjunath", emptyString);
        resourceType = prefs.getString("clubs", emptyString);
        // The stored "local" value falls back to the "manjunath" string. It must parse as a
        // decimal integer or parseInt throws and onCreate stops here.
        quality = Integer.parseInt(prefs.getString("local", manjunath));
        depression = prefs.getString("depression", emptyString);
        falling = prefs.getString("falling", emptyString);
        skye = prefs.getString("skye", emptyString);
        negligible = prefs.getString("negligible", emptyString);
        appName = prefs.getString("marvin", emptyString);
        // Only spaces are removed. The result is used as the prefix of saved file names.
        appNameNoSpaces = appName.replace(" ", "");
        viewCount = 0;
        skyeCopy = prefs.getString("skye", emptyString);
        progress = prefs.getString("progress", emptyString);
        editor = prefs.edit();
        editor.putString("monty", negligible);
        // Counts how many times this activity has been created, one per onCreate.
        editor.putLong("ancestor", prefs.getLong("ancestor", 0) + 1);
        editor.apply();
        prefs = getSharedPreferences("aidednails", MODE_PRIVATE);
        // 24 is only the initial capacity; the lists grow to fit however many names resolve.
        wallpaperIds = new ArrayList<Integer>(24);
        thumbnailIds = new ArrayList<Integer>(24);
        setContentView(R.layout.prizes);
        final String packageName = getApplication().getPackageName();
        final Resources resources = getResources();
        final AdView mAdView = findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Must run before the adapter is set, because getCount reads thumbnailIds.
        loadResourceIds(resources, packageName, R.array.continents,
                R.array.exquisite);
        gallery = findViewById(R.id.inbanathan);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With this off, a fling does not report each intermediate position, so full-size decodes
        // start only for the position where the gallery settles.
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.florida).setOnClickListener(this);
        findViewById(R.id.wise).setOnClickListener(this);
        findViewById(R.id.sharan).setOnClickListener(this);
        previewImage = findViewById(R.id.fronts);
    }

    /**
     * Inserts a new MediaStore image row, writes the JPEG into it, and shares its content Uri. If
     * inserting or writing fails, the error is only printed and no chooser opens.
     */
    private void shareBitmap(Bitmap bitmap) {


        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.TITLE, "title");
        // Inserts an empty row first, so the content Uri exists before any bytes are written to
        // it.
        Uri uri = getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        try {
            OutputStream outputStream = getContentResolver().openOutputStream(uri);
            try {
                // If compress returns false, the method returns without sharing. The finally block
                // still closes the stream.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)) return;
            } finally {
                outputStream.close();
            }
        } catch (Exception e) {
            System.err.println(e.toString());
            return;
        }

        share.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(share, "Share Image"));
    }


    /**
     * A null or blank folder writes into the Downloads root. An existing file with the same name
     * is deleted, then rewritten. Failures are printed and not rethrown; the result tells whether
     * the JPEG was written.
     */
    private boolean saveBitmap(Bitmap bitmap, String filename,
                            String destinationFolder) {
        OutputStream fos;
        boolean saved = false;
        // Uses the public Downloads directory. A non-blank folder becomes a subfolder, for example
        // "fish" gives ".../Download/fish".
        String btf = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        String st = null;

        if (destinationFolder == null || destinationFolder.equals("")
                || destinationFolder.trim().equals("")) {
            st = btf;
        } else {
            st = btf + "/" + destinationFolder;
        }
        File dira = new File(st);
        try {
            if (!dira.exists()) {
                // The result of mkdirs is not checked. If the folder cannot be made, the
                // FileOutputStream below throws and the catch returns false.
                dira.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            File sdImageMainDirectory = new File(dira, filename);
            if (sdImageMainDirectory.exists()) {
                sdImageMainDirectory.delete();
            }
            fos = new FileOutputStream(sdImageMainDirectory);
            try {
                // saved takes compress's result, so false can come back even when no exception was
                // thrown.
                saved = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            saved = false;
        }
        return saved;

    }

    /**
     * Decodes one full-size wallpaper off the UI thread and installs it in the owner's preview.
     * The single Integer parameter is a gallery position.
     */
    class BitmapLoaderTask extends AsyncTask<Integer, Void, Bitmap> {

        BitmapFactory.Options options;
        nephew owner;

        BitmapLoaderTask(nephew activity) {
            owner = activity;

            options = new BitmapFactory.Options();
            // Dithering is off, and ARGB_8888 keeps full colour at 4 bytes per pixel. A 1080x1920
            // image therefore takes about 8 MB.
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void stopLoading() {
            // Asks BitmapFactory to abort an in-progress decode, then cancels the task so a stale
            // image is not shown.
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) return null;
            try {
                return BitmapFactory.decodeResource(owner.getResources(),
                        owner.wallpaperIds.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) {
                return;
            }

            // options.mCancel is set by requestCancelDecode. A bitmap finished for a cancelled
            // request is recycled instead of displayed.
            if (!isCancelled() && !options.mCancel) {
                if (owner.currentBitmap != null) {
                    // The old bitmap is recycled only after a new one is ready, so the preview
                    // never shows a recycled bitmap.
                    owner.currentBitmap.recycle();
                }
                ImageView view = owner.previewImage;
                view.setImageBitmap(bitmap);
                owner.currentBitmap = bitmap;
                Drawable drawable = view.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                view.postInvalidate();

                // loaderTask is cleared only on the display path. A cancelled task leaves the
                // field as it was.
                owner.loaderTask = null;
            } else {
                bitmap.recycle();
            }
        }
    }

    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        // Cancels any unfinished decode before starting the next, so at most one task writes to
        // the preview at a time.
        if (loaderTask != null && loaderTask.getStatus() != AsyncTask.Status.FINISHED) {
            loaderTask.stopLoading();
        }

        // loadingDisabled defaults to false, so each selection starts a decode unless the field is
        // set to true.
        if (!loadingDisabled) {
            loaderTask = (BitmapLoaderTask) new BitmapLoaderTask(this).
                    execute(position);
        }
    }

    public void onNothingSelected(AdapterView parent) {
    }

    private class ImageAdapter extends BaseAdapter {
        nephew owner;

        ImageAdapter(nephew activity) {
            owner = activity;
            inflater = owner.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return owner.thumbnailIds.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        private LayoutInflater inflater;

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {


            // Counts every bind, including recycled cells while scrolling. owner is this activity,
            // so this is the same field as owner.viewCount.
            viewCount++;

            // The first call to least.requestAd happens on the 33rd bind. After that it happens on
            // every 26th, because the counter resets to 0 and must exceed 25.
            if ((adsShown == 0 && owner.viewCount > 32) || (adsShown != 0 && owner.viewCount > 25)) {

                SharedPreferences pref = getSharedPreferences("aidednails", MODE_PRIVATE);
                Gson gson = new Gson();
                String json0 = pref.getString("burner", "");
                // The "burner" JSON is read and parsed again each time the threshold is crossed,
                // so the latest stored value is used.
                AdvantagesData obj = gson.fromJson(json0, AdvantagesData.class);

                least.requestAd(activity, depression, obj.advantages11, skye, obj.advantages12, skyeCopy, obj.advantages13);
                owner.viewCount = 0;
                nephew.this.adsShown++;
            }
            ImageView image;
            int thumbRef = owner.thumbnailIds.get(i);

            if (convertView == null) {
                // Inflates only when there is no recycled view. The layout's root must be an
                // ImageView for the cast to hold.
                image = (ImageView) inflater.inflate(R.layout.electron, parent, false);
            } else {
                image = (ImageView) convertView;
            }

            image.setImageResource(thumbRef);
            Drawable thumbDrawable = image.getDrawable();
            if (thumbDrawable != null) {
                thumbDrawable.setDither(true);
            } else {
                Log.e("porcelain", String.format(
                        "dashboard", thumbRef, i));
            }
            return image;
        }
    }

    @Override
    public void onClick(View vw) {
        int i = vw.getId();
        if (i == R.id.sharan) {
            // The selected position indexes wallpaperIds directly, so an empty list would make
            // get() throw.
            int position = gallery.getSelectedItemPosition();
            int wallpaperRef = wallpaperIds.get(position);
            InputStream raw = activity.getResources().openRawResource(wallpaperRef);
            // The full image is decoded on the UI thread before permissions are asked, so the
            // bitmap is ready in the callback.
            final Bitmap bitmap = BitmapFactory.decodeStream(raw);
            try {
                raw.close();
            } catch (IOException ignored) {
            }


            Dexter.withContext(activity).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport report) {
                    // Nothing happens if any of the permissions is denied.
                    if (report.areAllPermissionsGranted()) {
                        shareBitmap(bitmap);
                    }
                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                    // Continuing the request lets the system permission dialog appear without
                    // showing a custom explanation first.
                    token.continuePermissionRequest();
                }
            }).check();
        } else if (i == R.id.florida) {
            int position = gallery.getSelectedItemPosition();
            // The file name is built as appNameNoSpaces + "joins" value + the continents name at
            // this position + "seas" value.
            String embrace = prefs.getString("joins", emptyString);
            String crew = prefs.getString("seas", emptyString);

            int wallpaperRef = wallpaperIds.get(position);
            InputStream raw = activity.getResources().openRawResource(wallpaperRef);
            final Bitmap bitmap = BitmapFactory.decodeStream(raw);
            try {
                raw.close();
            } catch (IOException ignored) {
            }
            // This array is indexed by the gallery position, the same index used for wallpaperIds.
            String[] ccl = getResources().getStringArray(R.array.continents);
            final String scf = appNameNoSpaces + embrace + ccl[position] + crew;
            Dexter.withContext(activity).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport report) {
                    // The && means saveBitmap runs only once every permission is granted.
                    // ReviewActivity opens only if the JPEG was written.
                    if (report.areAllPermissionsGranted() && saveBitmap(bitmap, scf, "")) {
                        // "quicktime" is set to the "vimal" value followed by the file name before
                        // ReviewActivity opens.
                        activity.getSharedPreferences("aidednails", MODE_PRIVATE).edit().putString("quicktime", prefs.getString("vimal", emptyString) + scf).apply();
                        activity.startActivity(new Intent(activity, ReviewActivity.class));
                    }
                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                    token.continuePermissionRequest();
                }
            }).check();
        } else if (i == R.id.wise) {
            // WallpaperManager.setBitmap with FLAG_SYSTEM and FLAG_LOCK exists from API 24 on.
            // Older devices use Context.setWallpaper, which has no lock-screen choice.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                showSetWallpaperDialog();

            } else {
                int position = gallery.getSelectedItemPosition();
                try {
                    final int wallpaperRef = wallpaperIds.get(position);
                    final Resources resources = getResources();
                    final InputStream raw = resources.openRawResource(wallpaperRef);
                    try {
                        // The stream is closed in finally whether or not setWallpaper throws.
                        setWallpaper(raw);
                    } finally {
                        raw.close();
                    }
                    // RESULT_OK is reported only to a caller that started this activity for a
                    // result.
                    setResult(RESULT_OK);
                } catch (IOException e) {
                    Log.e("christ", e.getMessage());
                    return;
                }
                // Reached only when setWallpaper worked, so the counters and "quicktime" change
                // only then.
                editor = prefs.edit();
                editor.putString("quicktime", prefs.getString("mauritius", emptyString));
                // "petite" and "stationary" each grow by one per successful set, on both this path
                // and applyWallpaper.
                editor.putLong("petite", prefs.getLong("petite", 0) + 1);
                editor.putLong("stationary", prefs.getLong("stationary", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("aidednails", MODE_PRIVATE);
                startActivity(new Intent(this, ReviewActivity.class));
            }
        }
    }


    /**
     * Resolves each name in the two string arrays to a resource id of type resourceType, the
     * "clubs" preference. Names that resolve to 0 are skipped, so the two lists match by position
     * only when every name in both arrays resolves.
     */
    private void loadResourceIds(Resources resources, String packageName, int mainArrayId, int thumbsArrayId) {
        String[] names = resources.getStringArray(thumbsArrayId);
        for (String name: names) {
            int resId = resources.getIdentifier(name, resourceType, packageName);
            if (resId != 0) {
                thumbnailIds.add(resId);
            }
        }
        names = resources.getStringArray(mainArrayId);
        for (String name: names) {
            int resId = resources.getIdentifier(name, resourceType, packageName);
            if (resId != 0) {
                wallpaperIds.add(resId);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a decode still running when the activity is destroyed, so it does not touch the
        // destroyed activity's views.
        if (loaderTask != null && loaderTask.getStatus() != AsyncTask.Status.FINISHED) {
            loaderTask.cancel(true);
            loaderTask = null;
        }
    }

    private void showSetWallpaperDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);

        dialog.setContentView(R.layout.ritchie);
        dialog.setCanceledOnTouchOutside(true);
        // A transparent window background lets the ritchie layout supply its own shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();

        final ImageView btn_cancel = dialog.findViewById(R.id.close);
        // Each destination button calls applyWallpaper with its key, then dismisses. The close
        // icon only dismisses.
        final Button homeButton = dialog.findViewById(R.id.home_screen);
        final Button homeAndLockButton = dialog.findViewById(R.id.home_and_lock_screen);
        final Button lockButton = dialog.findViewById(R.id.lock_screen);

        lockButton.setOnClickListener(view -> {
            applyWallpaper("lock");
            dialog.dismiss();
        });
        homeAndLockButton.setOnClickListener(view -> {
            applyWallpaper("home_and_lock");
            dialog.dismiss();
        });

        btn_cancel.setOnClickListener(view -> dialog.dismiss());
        homeButton.setOnClickListener(view -> {
            applyWallpaper("home");
            dialog.dismiss();
        });

    }

    /**
     * Decodes the full image synchronously on the UI thread. Counters are updated and ReviewActivity
     * starts only after setBitmap returns, and an IOException is shown as a toast. A destination
     * string that matches no case sets nothing.
     */
    private void applyWallpaper(String wallpaperDestination) {

        WallpaperManager manager = WallpaperManager.getInstance(this);
        int position = gallery.getSelectedItemPosition();
        int wallpaperRef = wallpaperIds.get(position);
        Resources resources = getResources();
        InputStream raw = resources.openRawResource(wallpaperRef);
        Bitmap bitmap = BitmapFactory.decodeStream(raw);
        try {
            // raw.close is inside the try, so an IOException from closing skips every case and
            // shows a toast.
            raw.close();
            switch (wallpaperDestination) {
                case "lock":
                    manager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK);
                    editor = prefs.edit();
                    editor.putLong("stationary", prefs.getLong("stationary", 0) + 1);
                    editor.putLong("petite", prefs.getLong("petite", 0) + 1);
                    editor.putString("quicktime", prefs.getString("mauritius", emptyString));
                    editor.apply();
                    prefs = getSharedPreferences("aidednails", MODE_PRIVATE);
                    startActivity(new Intent(this, ReviewActivity.class));
                    break;
                case "home_and_lock":
                    // The system wallpaper is set first. If this call throws, the lock screen is
                    // not set and no counters change.
                    manager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                    manager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK);
                    editor = prefs.edit();
                    editor.putString("quicktime", prefs.getString("mauritius", emptyString));
                    editor.putLong("petite", prefs.getLong("petite", 0) + 1);
                    editor.putLong("stationary", prefs.getLong("stationary", 0) + 1);
                    editor.apply();
                    prefs = getSharedPreferences("aidednails", MODE_PRIVATE);
                    startActivity(new Intent(this, ReviewActivity.class));
                    break;
                case "home":
                    manager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                    editor = prefs.edit();
                    editor.putLong("stationary", prefs.getLong("stationary", 0) + 1);
                    editor.putLong("petite", prefs.getLong("petite", 0) + 1);
                    editor.putString("quicktime", prefs.getString("mauritius", emptyString));
                    editor.apply();
                    prefs = getSharedPreferences("aidednails", MODE_PRIVATE);
                    startActivity(new Intent(this, ReviewActivity.class));
                    break;
            }


        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The first resume comes straight after onCreate. Only later returns, with resumeCount of
        // 2 or more, call least.preloadAd.
        resumeCount++;
        // Resetting here restarts the getView count toward the next least.requestAd call after
        // every return.
        viewCount = 0;
        if (resumeCount > 1) {
            SharedPreferences pref = getSharedPreferences("aidednails", MODE_PRIVATE);

            Gson gson = new Gson();
            String json = pref.getString("burner", "");
            // The "burner" JSON is parsed into AdvantagesData on each later resume, and three of
            // its fields are passed along.
            AdvantagesData obj = gson.fromJson(json, AdvantagesData.class);
            least.preloadAd(activity, depression, obj.advantages11, skye, obj.advantages12, skyeCopy, obj.advantages13, false);
        }
    }
}
