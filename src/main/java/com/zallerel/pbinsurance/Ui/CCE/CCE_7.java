/*
 * Captures two camera photos, saves each one as a JPEG in the app's external images folder, and
 * passes their paths on to CCE_8 together with the image paths and location lists received from
 * the previous screen. Tapping img_cam or img_cam1 sets flag to 1 or 2 before launching the
 * camera, and onActivityResult uses that flag to choose which file, path field and views the
 * returned bitmap belongs to. The second image view appears only after the first photo returns,
 * and the next button only after the second. btn_next will not continue while either saved path is
 * still empty.
 */
package com.zallerel.pbinsurance.Ui.CCE;

import android.Manifest;
import android.app.Activity;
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
import android.widget.TextView;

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

public class CCE_7 extends AppCompatActivity {

   @BindView(R.id.img_cam)
    protected ImageView img_cam;
    @BindView(R.id.img_cam1)
    protected ImageView img_cam1;
    @BindView(R.id.txt_one)
    protected TextView txt_one;
    @BindView(R.id.txt_two)
    protected TextView txt_two;
    @BindView(R.id.btn_next)
    protected Button btn_next;
    /**
     * Current file for the first photo; kept so a retake deletes the previous file before a new
     * one is written.
     */
    public File newImage = null;
    public File newImage1 = null;
    /**
     * Serves as both the camera request code and the permission request code, so both callbacks
     * match on this one value.
     */
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Static, so it is shared by every instance in the process; it is incremented for each
     * returned photo and used as the file-name prefix.
     */
    static int userIdImage = 0;

    private String screen3Image, screen5Image;
    private ArrayList<String> screen3LatLong, screen5LatLong;

    /**
     * Absolute paths of the two saved photos; empty means the photo was not taken or not written,
     * and btn_next checks for that.
     */
    private String Screen7Image = "", Screen7Image1 = "";
    /**
     * Stays 0 until a camera button is tapped, then becomes 1 or 2 to tell onActivityResult which
     * slot the photo fills.
     */
    private int flag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cce_screen7);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Lets each image view resize to match the returned bitmap's aspect ratio.
        img_cam.setAdjustViewBounds(true);
        img_cam1.setAdjustViewBounds(true);

        Intent in1 = getIntent();
        // The extras are read untyped and cast to ArrayList; a missing extra gives null, which
        // btn_next forwards unchanged.
        screen3LatLong = (ArrayList) getIntent().getSerializableExtra("screen3Lat");
        screen5LatLong = (ArrayList) getIntent().getSerializableExtra("screen5LatLong");

        screen3Image = in1.getStringExtra("screen3Image");
        screen5Image = in1.getStringExtra("screen5Image");
        // checkSelfPermission returns 0 when a permission is granted and -1 when it is denied, so
        // the sum is non-zero if either is missing. For example, camera granted and storage denied
        // gives 0 + -1 = -1, which triggers the request.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                + ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {
            Log.i("TAG==", "Permission to CameraActivity");
            makeRequestForCamera();
        }
    }

    @OnClick(R.id.img_cam)
    void img_cam() {
        flag = 1;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    @OnClick(R.id.img_cam1)
    void img_cam1() {
        flag = 2;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    @OnClick(R.id.btn_next)
    void btn_next() {
        // The checks run in order, so when both photos are missing only the weight message
        // appears.
        if (Screen7Image.equals("")) {
            AppUtils.showMessage(CCE_7.this, "Take Weight Image");
        } else if (Screen7Image1.equals("")) {
            AppUtils.showMessage(CCE_7.this, "Take Field Image");
        } else {
            Intent in1 = new Intent(CCE_7.this, CCE_8.class);
            in1.putExtra("screen3Image", screen3Image);
            in1.putExtra("screen3Lat", screen3LatLong);
            in1.putExtra("screen5LatLong", screen5LatLong);
            in1.putExtra("screen5Image", screen5Image);

            // The two photo paths go out under new keys, while the earlier extras are forwarded
            // under the same keys they arrived with.
            in1.putExtra("screen7Image1", Screen7Image);
            in1.putExtra("screen7Image2", Screen7Image1);
            startActivity(in1);
        }

    }


    private void makeRequestForCamera() {

        // Asks for both permissions in one dialog; the answer comes back to
        // onRequestPermissionsResult with the same request code.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_REQUEST);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case CAMERA_REQUEST: {
                // Only the first result, for CAMERA, is examined, and the outcome is only logged.
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Log.i("TAG", "Permission has been granted by user");
                } else {
                    Log.i("TAG", "Permission has been denied by user");

                }
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, or any other request code, leaves every field and view unchanged.
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            // The capture intent sets no output location, so the result is the small bitmap that
            // the camera app returns in the 'data' extra.
            Bitmap photo = (Bitmap) data.getExtras().get("data");

            userIdImage++;
            // getExternalFilesDir returns an app-specific folder; mkdir creates only the last
            // level if it is missing.
            final File dir = getExternalFilesDir("images");
            if (!dir.exists()) {
                dir.mkdir();
            }
            // Any flag other than 1 takes the second-photo branch.
            if (flag == 1) {
                // A retake replaces the old file, so this instance keeps at most one file per
                // slot.
                if (newImage != null) {
                    if (newImage.exists())
                        newImage.delete();
                }

                // The counter plus the current milliseconds keeps names distinct; for example,
                // counter 3 gives '3cceImage' followed by the time and then '.jpg'.
                String fileName = userIdImage + "cceImage" + System.currentTimeMillis();
                newImage = new File(dir, fileName + ".jpg");
                // The path is set only once the file is written, so a failed write leaves it empty.
                Screen7Image = "";
                try (FileOutputStream fos = new FileOutputStream(newImage)) {
                    // Quality 100 is the JPEG maximum; if compress returns false, the path stays
                    // empty.
                    if (photo.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                        Screen7Image = newImage.getAbsolutePath();
                        Log.d("File Download", "Successful");
                    }
                } catch (IOException e) {
                    Screen7Image = "";
                    e.printStackTrace();
                }

                // The preview is shown even if saving failed, but btn_next still blocks on the
                // empty path.
                img_cam.setImageBitmap(photo);
                txt_one.setVisibility(View.VISIBLE);
                txt_two.setVisibility(View.VISIBLE);
                // Shows the second capture step only after the first photo returns.
                img_cam1.setVisibility(View.VISIBLE);
            } else {
                if (newImage1 != null) {
                    if (newImage1.exists())
                        newImage1.delete();
                }

                String fileName = userIdImage + "cceImage" + System.currentTimeMillis();
                newImage1 = new File(dir, fileName + ".jpg");
                Screen7Image1 = "";
                try (FileOutputStream fos = new FileOutputStream(newImage1)) {
                    if (photo.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                        Screen7Image1 = newImage1.getAbsolutePath();
                        Log.d("File Download", "Successful");
                    }
                } catch (IOException e) {
                    Screen7Image1 = "";
                    e.printStackTrace();
                }

                img_cam1.setImageBitmap(photo);
                // The next button appears once the second photo returns.
                btn_next.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {

        int id = menuItem.getItemId();
        // The toolbar's up arrow finishes this screen, the same as Back.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        // Only Back is consumed, by finishing; other keys get the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
