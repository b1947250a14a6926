/*
 * Screen that starts polling the device's last known location every three seconds as soon as it
 * opens, and collects each fix as a "lat/long" string. The user then stops the polling, takes a
 * camera photo that is saved as a JPEG in app storage, and moves on to CCE_4 with the photo path
 * and the collected fixes. onCreate asks for camera and storage permission first. While that
 * prompt is open, the shared permissionRequestPending flag keeps location() from opening its own
 * prompt, until onRequestPermissionsResult clears it. Back and home delete the photo taken here
 * before closing.
 */
package com.zallerel.pbinsurance.Ui.CCE;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Utils.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class CCE_3 extends AppCompatActivity {
    @BindView(R.id.txt_ques_one)
    protected TextView txt_ques_one;
    @BindView(R.id.img_cam)
    protected ImageView img_cam;
    @BindView(R.id.txt_one)
    protected TextView txt_one;
    @BindView(R.id.btn_stop)
    protected TextView btn_stop;
    @BindView(R.id.btn_next)
    protected Button btn_next;
    /**
     * Request code for the location permission prompt. onRequestPermissionsResult records a
     * refusal so the prompt is not shown again; after a grant the next poll reads the location.
     */
    private static final int REQUEST_CODE = 101;
    /**
     * True from the moment a permission prompt is opened until onRequestPermissionsResult runs.
     * While it is set, location() does not ask again, so polls every 3 seconds never stack prompts
     * on top of the camera or location dialog.
     */
    private boolean permissionRequestPending;
    /**
     * Set once the location prompt is refused or returns no results. From then on, each poll
     * returns without asking, for the life of this instance.
     */
    private boolean locationPermissionDenied;
    double latitude;
    double longitude;


    FusedLocationProviderClient fusedLocationProviderClient;

    /**
     * Static and overwritten on every successful poll, so it holds the latest fix seen by any
     * instance of this screen.
     */
    public static Location currentLocation;
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Static counter shared by all instances of this screen in the process. It only prefixes file
     * names and goes up by one for every accepted photo.
     */
    static int userIdImage;

    private final Handler autoReadHandler = new Handler();
    public File newImage = null;

    /**
     * Holds one "latitude/longitude" entry per successful poll, in arrival order. Duplicates are
     * kept, so a still device adds the same entry every 3 seconds. It is sent onward as the
     * "screen3Lat" extra.
     */
    private final ArrayList<String> latLongList = new ArrayList<>();

    // Polls the last known location every 3 seconds
    private final Runnable autoReadRunnable = new Runnable() {
        public void run() {
            location();
            // Re-posting itself keeps the loop going. The loop ends only when btn_stop or
            // onDestroy removes the pending post.
            autoReadHandler.postDelayed(this, 3000);
        }
    };
    /**
     * Empty until a photo has been saved; btn_next uses that emptiness to block moving on.
     */
    private String Screen3Image = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cce_screen3);
        ButterKnife.bind(this);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        img_cam.setAdjustViewBounds(true);

        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is non-zero when either
        // permission is missing. In that case both are requested together.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) + ContextCompat
                .checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            Log.i("TAG==", "Permission to CameraActivity");
            makeRequestForCamera();
        }
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        // Runs the first poll at once; the runnable schedules itself after that. The camera
        // request above has already set permissionRequestPending, so this first poll cannot open a
        // second prompt.
        autoReadRunnable.run();
    }

    @SuppressLint("MissingPermission")
    private void location() {
        // Reading needs either fine or coarse location. With neither, this poll may ask for
        // permission and then returns, and later polls try again.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            if (!permissionRequestPending && !locationPermissionDenied) {
                permissionRequestPending = true;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE);
            }
            return;
        }
        // Gives the cached last fix, which can be null when none is cached. Null results are
        // skipped, so they add nothing to the list.
        Task<Location> task = fusedLocationProviderClient.getLastLocation();
        task.addOnSuccessListener(location -> {
            if (location != null) {
                CCE_3.currentLocation = location;
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                // Example: latitude 12.5 and longitude 77.25 are stored as "12.5/77.25", using
                // Java's default double-to-string form.
                latLongList.add(latitude + "/" + longitude);
                AppUtils.showMessage(CCE_3.this,
                        latitude + " - " + longitude);
            }
        });
    }

    @OnClick(R.id.img_cam)
    void img_cam() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, CAMERA_REQUEST);
    }

    @OnClick(R.id.btn_stop)
    void btn_stop() {
        // Passing null removes every pending post from this handler, which ends the polling loop.
        // The question text and the camera view are then revealed.
        autoReadHandler.removeCallbacksAndMessages(null);
        txt_one.setVisibility(View.VISIBLE);
        btn_stop.setVisibility(View.GONE);
        txt_ques_one.setVisibility(View.VISIBLE);
        img_cam.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_next)
    void btn_next() {
        // Screen3Image is set only after a successful JPEG write, so moving on is blocked until a
        // photo has been saved.
        if (!Screen3Image.equals("")) {
            Intent intent = new Intent(CCE_3.this, CCE_4.class);
            intent.putExtra("screen3Image", Screen3Image);
            // The list goes as a Serializable extra. Receiving screens read these exact keys;
            // CCE_5 reads both "screen3Image" and "screen3Lat".
            intent.putExtra("screen3Lat", latLongList);
            startActivity(intent);
        } else {
            AppUtils.showMessage(this, "Take Crop cutting Image");
        }
    }

    private void makeRequestForCamera() {
        // Marks a prompt as open, so location() holds off its own request until the answer
        // arrives.
        permissionRequestPending = true;
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any answer closes the open prompt, so the next poll can ask for location if it is still
        // missing.
        permissionRequestPending = false;
        switch (requestCode) {
            case REQUEST_CODE:
                // Only index 0 is checked, because only ACCESS_FINE_LOCATION is asked for. An
                // empty array, meaning the prompt was cancelled, counts as a refusal.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    locationPermissionDenied = true;
                }
                break;
            case CAMERA_REQUEST:
                // Only the camera result at index 0 is read, and it only chooses the log message;
                // the storage result is ignored.
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i("TAG", "Permission has been granted by user");
                } else {
                    Log.i("TAG", "Permission has been denied by user");
                }
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            // No output URI is passed, so the camera returns a small bitmap under the "data"
            // extra; that bitmap is what gets saved and shown.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            userIdImage++;
            File imgDirectory = getExternalFilesDir("images");
            if (!imgDirectory.exists()) {
                imgDirectory.mkdir();
            }
            // A retake deletes the earlier file first, so at most one photo file from this
            // instance stays on disk.
            if (newImage != null && newImage.exists()) {
                newImage.delete();
            }
            // Example: with the counter at 3, the name is "3cceImage" followed by the current time
            // in milliseconds and ".jpg".
            newImage = new File(imgDirectory, userIdImage + "cceImage" + System.currentTimeMillis() + ".jpg"
            );
            // Cleared before writing, so a failed compress or an I/O error leaves no path and
            // btn_next keeps blocking.
            Screen3Image = "";
            try (FileOutputStream outputStream = new FileOutputStream(newImage)) {

                // Quality 100 is the highest JPEG setting. compress returns false when it could
                // not write, and the path then stays empty.
                if (photo.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                    Screen3Image = newImage.getAbsolutePath();
                    Log.d("File Download", "Successful");
                }
            } catch (IOException e) {
                Screen3Image = "";
                e.printStackTrace();
            }
            img_cam.setImageBitmap(photo);
            // Shown even when saving failed; in that case btn_next shows the retake message
            // instead of moving on.
            btn_next.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling, so the runnable no longer fires for a closed screen.
        autoReadHandler.removeCallbacks(autoReadRunnable);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home removes the file taken on this screen before closing; the Back key below does
            // the same.
            if (newImage != null && newImage.exists()) {
                newImage.delete();
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here by returning true, so the default handling is skipped; it does the
        // same cleanup as home.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (newImage != null && newImage.exists()) {
                newImage.delete();
            }
            finish();
            return true;
        }

        // Other keys go to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
