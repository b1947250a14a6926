/*
 * Screen that receives the first screen's photo path and location list, asks for camera and
 * storage permission, and lets the user take a plot photo saved as a JPEG in app storage. All
 * three values are then passed on to CCE_6. The saved path in screen5Image acts as the gate: it is
 * set only after a successful write, and btn_next refuses to move on while it is empty. Back and
 * home delete this screen's photo before closing.
 */
package com.zallerel.pbinsurance.Ui.CCE;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Utils.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class CCE_5 extends AppCompatActivity {
    @BindView(R.id.img_cam)
    protected ImageView img_cam;

    @BindView(R.id.btn_next)
    protected Button btn_next;
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Separate from CCE_3's counter of the same name. It is static, so it keeps counting across
     * instances of this screen within the process.
     */
    static int userIdImage;


    public File newImage = null;

    /**
     * screen3Image and screen3LatLong are only carried through to CCE_6, unchanged.
     */
    private String screen3Image;
    private ArrayList<String> screen3LatLong;
    private String screen5Image = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cce_screen5);
        ButterKnife.bind(this);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Intent intent = getIntent();
        // Read under the "screen3Lat" key. The cast is unchecked, and the value is null if the
        // extra was not sent.
        screen3LatLong = (ArrayList<String>) getIntent().getSerializableExtra("screen3Lat");
        screen3Image = intent.getStringExtra("screen3Image");

        img_cam.setAdjustViewBounds(true);

        // Same sum check as CCE_3: the result is non-zero when either permission is missing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) + ContextCompat
                .checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            Log.i("TAG==", "Permission to CameraActivity");
            makeRequestForCamera();
        }
    }

    @OnClick(R.id.img_cam)
    void img_cam() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, CAMERA_REQUEST);
    }

    @OnClick(R.id.btn_next)
    void btn_next() {
        // Empty until onActivityResult has written a photo. A failed write also leaves it empty,
        // so the message is shown instead.
        if (!screen5Image.equals("")) {
            Intent intent = new Intent(CCE_5.this, CCE_6.class);
            // CCE_6 reads these same keys, so renaming a key here needs the same change there.
            intent.putExtra("screen3Image", screen3Image);
            intent.putExtra("screen3Lat", screen3LatLong);
            intent.putExtra("screen5Image", screen5Image);
            startActivity(intent);
        } else {
            AppUtils.showMessage(this, "Take Plot Image");
        }
    }

    /**
     * Unlike CCE_3, no pending flag is set, because this screen asks for no other permission.
     */
    private void makeRequestForCamera() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case CAMERA_REQUEST:
                // Only the camera result at index 0 is checked, and it only chooses a log line. A
                // denial does not stop img_cam() from sending the capture intent.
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
            // A small bitmap from the "data" extra, since no output URI was passed.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            userIdImage++;
            File imgDirectory = getExternalFilesDir("images");
            if (!imgDirectory.exists()) {
                imgDirectory.mkdir();
            }
            // A retake deletes the previous photo file, so at most one file from this instance
            // remains.
            if (newImage != null && newImage.exists()) {
                newImage.delete();
            }
            // Same name scheme as CCE_3: counter, then "cceImage", then the current milliseconds,
            // then ".jpg". The two counters are separate.
            newImage = new File(imgDirectory, userIdImage + "cceImage" + System.currentTimeMillis() + ".jpg"
            );
            // Cleared first, so a failed write leaves the gate closed.
            screen5Image = "";
            try (FileOutputStream outputStream = new FileOutputStream(newImage)) {

                if (photo.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                    screen5Image = newImage.getAbsolutePath();
                    Log.d("File Download", "Successful");
                }
            } catch (IOException e) {
                screen5Image = "";
                e.printStackTrace();
            }
            img_cam.setImageBitmap(photo);

            // Shown even when saving failed; btn_next then asks for a retake.
            btn_next.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home removes only this screen's photo file; the CCE_3 photo, whose path was passed
            // in, is left untouched.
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
        // Consumes Back and does the same cleanup as home.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (newImage != null && newImage.exists()) {
                newImage.delete();
            }
            finish();
            return true;
        }

        // Keys other than Back go to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
