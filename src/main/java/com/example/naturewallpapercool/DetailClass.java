/*
 * Shows one drawable, whose resource id arrives as the "image" intent extra, and offers three menu
 * actions on it. Save renders the ImageView's drawing cache to a PNG in the root of shared
 * external storage. It first requests storage permission and resumes in onRequestPermissionsResult
 * once that is granted. Share writes the same kind of PNG into an app-private directory and sends
 * it through a FileProvider content URI. Set-wallpaper draws the view into a new bitmap for
 * WallpaperManager. Both save paths record their output in filetoSave, which the share path reads
 * right after writing.
 */
package com.example.naturewallpapercool;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DetailClass extends AppCompatActivity {
    Toolbar toolbar;
    ImageView imageDetail;
    ViewPager viewPager;
    swipingImages imageSwip;
    /**
     * Last PNG written by either save method; the share action depends on saveToInternalStorage
     * having just set it.
     */
    File filetoSave;
    File cachePath;
    Uri uri;

    /**
     * Request code for the storage permission prompt; onRequestPermissionsResult saves once it is
     * granted.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Passed whole to the permission prompt, but only WRITE_EXTERNAL_STORAGE is checked before
     * saving, here and in onRequestPermissionsResult.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET, Manifest.permission.WRITE_SETTINGS
    };

    Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_class);
        toolbar = findViewById(R.id.tool_id);
        setSupportActionBar(toolbar);

        imageDetail = findViewById(R.id.imageShown_id);


        // The id is put by MyImageAdapter's click listener; if the extra is missing, the default 0
        // is passed instead.
        imageDetail.setImageResource(getIntent().getIntExtra("image", 0));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.save_id:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Saving continues in onRequestPermissionsResult once the user grants it.
                    ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                } else {
                    saveImageToGallery();
                }


                return true;
            case R.id.share_image_id:
                saveToInternalStorage();
                // Must run after saveToInternalStorage so filetoSave names the new file;
                // getUriForFile throws IllegalArgumentException unless a provider with authority
                // packageName + ".provider" covers that directory.
                Uri shareBmpUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", filetoSave);

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, shareBmpUri);
                // The read grant lets the receiving app open the content URI without any storage
                // permission of its own.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                this.startActivity(Intent.createChooser(shareIntent, "Choose One"));


                return true;
            case R.id.wall_menu_id:
                WallpaperManager manager = WallpaperManager.getInstance(this);
                try {
                    // The bitmap matches the ImageView's on-screen width and height, not the
                    // display size.
                    manager.setBitmap(viewToBitmap(imageDetail, imageDetail.getWidth(), imageDetail.getHeight()));
                    Toast.makeText(this, "Wallpaper Change Successful", Toast.LENGTH_LONG).show();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            // No return ends the wallpaper case, so control continues here and it too returns
            // true.
            default:
                return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rechecks the live permission state instead of reading grantResults, so saving proceeds
        // only if WRITE_EXTERNAL_STORAGE is granted, whatever happened to the other requested
        // permissions.
        if (requestCode == REQUEST_EXTERNAL_STORAGE && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            saveImageToGallery();
        }
    }

    private String saveToInternalStorage() {

        // The drawing cache holds the view as currently rendered, so the PNG matches what is on
        // screen rather than the source drawable.
        imageDetail.buildDrawingCache();
        Bitmap bitmap = imageDetail.getDrawingCache();

        ContextWrapper contextWrapper = new ContextWrapper(getApplicationContext());

        // getDir creates the directory if needed, under the app's private data with an app_
        // prefix, so other apps reach it only through FileProvider grants.
        File directory = contextWrapper.getDir("imageDir", Context.MODE_PRIVATE);
        String dateAndTime = getcurrentDateAndTime();
        filetoSave = new File(directory, "CarWallpaper" + dateAndTime + "image.png");

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(filetoSave);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        // Returns the directory path; the file itself is available through filetoSave.
        return directory.getAbsolutePath();

    }

    private boolean saveImageToGallery() {
        imageDetail.buildDrawingCache();
        Bitmap bitmap = imageDetail.getDrawingCache();

        OutputStream fOut = null;
        // The PNG lands directly in the root of shared external storage, not in a subfolder.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        String dateAndTime = getcurrentDateAndTime();
        File file = new File(path);
        if (!file.exists()) {
            //  Create the directory.
            file.mkdir();


        }
        filetoSave = new File(file, "CarWallpaper" + dateAndTime + "image.png");
        try {
            fOut = new FileOutputStream(filetoSave);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);

            // Flushing and closing before the scan lets the media scanner read the complete file.
            fOut.flush();
            fOut.close();
            // Scanning adds the file to the media index so gallery apps list it.
            scanFile(this, filetoSave);
            showSavedToast(this);


        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        // Reached only when writing and closing succeeded.
        return true;
    }

    private void showSavedToast(Context ctx) {
        Toast.makeText(ctx, "Saved Successfully", Toast.LENGTH_SHORT).show();
    }

    private void scanFile(Context ctx, File filetoSave) {
        String[] paths = new String[]{filetoSave.toString()};
        MediaScannerConnection.scanFile(ctx, paths, null, new ScanLogger());
    }

    private String getcurrentDateAndTime() {
        // Stamps have one-second resolution, so two saves within the same second produce the same
        // name and the second write replaces the first.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        Calendar cal = Calendar.getInstance();
        return dateFormat.format(cal.getTime());
    }

    static class ScanLogger implements MediaScannerConnection.OnScanCompletedListener {

        @Override
        public void onScanCompleted(String path, Uri uri) {

            Log.e("External Storage", "-> uri=" + uri);

        }
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of the given size; createBitmap throws
     * IllegalArgumentException when either dimension is zero, as before layout.
     */
    public static Bitmap viewToBitmap(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);


        return bitmap;
    }

}
