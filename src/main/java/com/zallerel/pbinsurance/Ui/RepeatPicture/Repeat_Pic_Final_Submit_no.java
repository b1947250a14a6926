/*
 * Shows the name of one site, picked by index from a serialized list passed in the launching
 * intent, and records a yes/no answer about retaking photos. It also captures up to five camera
 * thumbnails: each filled slot reveals the next one, and each photo is saved as a JPEG under
 * external storage. onCreate wires the widgets, asks for camera, storage and location permissions,
 * and installs the listeners. onActivityResult sends each returned bitmap to the slot named by
 * valueCamera. getLocation fills SiteLat/SiteLong from the first non-null last-known fix, and
 * onRequestPermissionsResult runs it again after a location grant.
 */
package com.zallerel.pbinsurance.Ui.RepeatPicture;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zallerel.pbinsurance.Model.Site_Pojo;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class Repeat_Pic_Final_Submit_no extends AppCompatActivity {
    MyDataBase myDataBase;
    /**
     * Starts at "0" until the retake radio group is answered, then becomes "1" for yes or "2" for
     * no; only that group's listener sets it.
     */
    String closeImageValue="0";
    /**
     * Read from the database in onCreate and built into every saved image file name.
     */
    String UniqueId;
    /**
     * Tags every capture intent, and onActivityResult ignores results carrying any other request
     * code.
     */
    private  static final int CAMERA_REQUEST = 1888;
    RadioGroup RetakeCameraYesNo;
    RadioButton RetakeCameraYes,RetakeCameraNo;
    ImageView camera1,camera2,camera3,camera4,camera5;
    private Toolbar toolbar;
    /**
     * Holds the most recent thumbnail and is overwritten by each capture result.
     */
    private android.graphics.Bitmap bitmap;
    /**
     * Names the slot ("1" to "5") whose click launched the camera. It is reset to "false" once a
     * result is stored, so a later result with no pending click matches no branch.
     */
    String valueCamera="0";
    /**
     * Shown only while "yes" is checked in the retake group.
     */
    LinearLayout advicetakecamera;

    //Resources
    Resources res;

    EditText adviceedittextid;
    /**
     * Deserialized from the launching intent; only the entry at the index given by position is
     * read.
     */
    private ArrayList<Site_Pojo> site_pojoArrayList;
    Button repeatpicfinalsub;
    LocationManager locationManager;
    TextView captureId;
    /**
     * Index string from the "Position" extra. A null or non-numeric value makes Integer.parseInt
     * in onCreate throw NumberFormatException.
     */
    String position;
    String ImageBind;
    /**
     * Absolute paths are appended in capture order. Retaking the same slot appends another path
     * instead of replacing the earlier one, so the list can hold more than five entries.
     */
    ArrayList<String> ImageDetails;
    /**
     * Stay "0.0" when no permission is granted or no provider has a cached fix.
     */
    String SiteLat = "0.0", SiteLong = "0.0";
    /**
     * Request code for the location permission dialog, matched in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;

    //Paths
    String DamageImagePath1 = "";
    /**
     * Each DamageImagePathN holds the absolute path of the latest file saved for slot N and stays
     * an empty string until that slot is captured.
     */
    String DamageImagePath2 = "";
    String DamageImagePath3 = "";
    String DamageImagePath4 = "";
    String DamageImagePath5 = "";

    /**
     * Static, so the count of successful captures is shared by every instance of this screen and
     * never reset here.
     */
    static int userIdImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repeat_final_submit_no);
        // The database is opened before anything else because UniqueId, which goes into every file
        // name, comes from it.
        myDataBase = new MyDataBase(this, "db_data",null,1);
        UniqueId = myDataBase.getUniqueId();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called. The up
        // arrow it shows is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Either reads coordinates right away or raises the location permission dialog, in which
        // case the coordinates are filled when the grant arrives.
        getLocation();

        camera1=(ImageView) findViewById(R.id.camera1);
        camera2=(ImageView) findViewById(R.id.camera2);
        camera3=(ImageView) findViewById(R.id.camera3);
        camera4=(ImageView) findViewById(R.id.camera4);
        camera5=(ImageView) findViewById(R.id.camera5);
        captureId =    (TextView) findViewById(R.id.captureId);
        RetakeCameraYes =(RadioButton) findViewById(R.id.RetakeCameraYes);
        RetakeCameraNo =(RadioButton) findViewById(R.id.RetakeCameraNo);
        RetakeCameraYesNo =(RadioGroup) findViewById(R.id.RetakeCameraYesNo);

        advicetakecamera=(LinearLayout) findViewById(R.id.advicetakecamera);
        repeatpicfinalsub=(Button) findViewById(R.id.repeatpicfinalsub);

        Intent intent = getIntent();
        res = getResources();
        // Unchecked cast of the serialized extra; if the extra is absent the list is null and the
        // getSite_name lookup below throws.
        site_pojoArrayList                 = (ArrayList<Site_Pojo>)getIntent().getSerializableExtra("site_pojoArrayList");
        position        =intent.getStringExtra("Position");
        ImageBind       =intent.getStringExtra("ImageNew");

        // For example, "Position" = "2" selects the third site in the list; an index past the end
        // throws IndexOutOfBoundsException.
        int positionNew=Integer.parseInt(position);

        captureId.setText((site_pojoArrayList.get(positionNew).getSite_name()));
        ImageDetails=new ArrayList<String>();



        // Only the two radio IDs are handled, and each both sets the answer code and shows or
        // hides the advice panel.
        RetakeCameraYesNo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId== R.id.RetakeCameraYes) {
                    closeImageValue="1";
                    advicetakecamera.setVisibility(View.VISIBLE);
                }
                if(checkedId== R.id.RetakeCameraNo) {
                    closeImageValue="2";
                    advicetakecamera.setVisibility(View.GONE);
                }
            }
        });

        // The two check results are added together. PERMISSION_GRANTED is 0 and PERMISSION_DENIED
        // is -1, so camera granted (0) plus storage denied (-1) gives -1, which is not 0 and
        // triggers the request; only both granted gives 0.
        if (ContextCompat.checkSelfPermission(Repeat_Pic_Final_Submit_no.this,
                Manifest.permission.CAMERA)
                + ContextCompat.checkSelfPermission(
                Repeat_Pic_Final_Submit_no.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            Log.i("TAG==", "Permission to CameraActivity");
            makeRequestForCamera();
        }

        //Open Camera
        camera1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slot is stored before launching because the capture result carries no slot
                // information. onActivityResult uses this value to pick the ImageView and path
                // field. With no EXTRA_OUTPUT on the intent, the camera returns only a small
                // thumbnail in the "data" extra.
                valueCamera="1";
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, CAMERA_REQUEST);
            }
        });
        //Open Camera
        camera2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                valueCamera="2";
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, CAMERA_REQUEST);
            }
        });
        //Open Camera
        camera3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                valueCamera="3";
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, CAMERA_REQUEST);
            }
        });
        //Open Camera
        camera4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                valueCamera="4";
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, CAMERA_REQUEST);
            }
        });
        //Open Camera
        camera5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                valueCamera="5";
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Slot 5 is the last one, so its result reveals no further slot.
                startActivityForResult(intent, CAMERA_REQUEST);
            }
        });

        //Final Submit
        repeatpicfinalsub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the home screen with no extras and does not call finish, so this screen
                // stays on the back stack. The captured paths, retake answer and coordinates are
                // not passed along.
                Intent intent = new Intent(Repeat_Pic_Final_Submit_no.this,HomeDrawer.class);
                startActivity(intent);            }
        });


    }

    /**
     * Uses 1888, the same number as CAMERA_REQUEST. onRequestPermissionsResult matches this value,
     * as well as the location code 99.
     */
    private void makeRequestForCamera() {
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1888);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Only grantResults[0], the camera result, is examined; the storage result at index 1
            // is not. Either outcome is just logged, and nothing is retried.
            case 1888:
                if (grantResults.length == 0
                        || grantResults[0] !=
                        PackageManager.PERMISSION_GRANTED) {
                    Log.i("TAG", "Permission has been denied by user");
                } else {
                    Log.i("TAG", "Permission has been granted by user");
                }
                break;
            // After a location grant, getLocation passes its check this time and reads the cached
            // fixes. A denial leaves SiteLat/SiteLong at their current values.
            case MY_PERMISSIONS_REQUEST_LOCATION:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getLocation();
                }
                break;
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled capture is ignored, and valueCamera keeps its slot number until a successful
        // result arrives.
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            // Reads the thumbnail from the "data" extra; getExtras is not null-checked.
            bitmap = (android.graphics.Bitmap) data.getExtras().get("data");
            userIdImage++;
            // Photos go into a "Wheat Cam Images" folder at the external storage root, which is
            // created when missing. The mkdir result is not checked; if the folder cannot be made,
            // opening the file stream fails and is caught below.
            File path = Environment.getExternalStorageDirectory();
            final File dir = new File(path, "Wheat Cam Images");


            if (!dir.exists()) {
                dir.mkdir();
            }
            // The five branches differ only in the ImageView filled, the next slot revealed and
            // the path field set. Any value outside "1" to "5", including "false", matches none of
            // them.
            if (valueCamera.equals("1")) {
                camera1.setImageBitmap(bitmap);
                camera2.setVisibility(View.VISIBLE);
                // The name is "Advice" + UniqueId + current millis + ".jpg"; for example, UniqueId
                // "U7" at millis 123456 gives "AdviceU7123456.jpg".
                final File file = new File(dir,"Advice"+UniqueId+System.currentTimeMillis()+".jpg");
                OutputStream fOut = null;
                try {
                    fOut = new FileOutputStream(file);
                    // Quality 100 is the maximum JPEG quality and has no effect on the thumbnail's
                    // small pixel size.
                    bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, fOut);
                    Log.d("File Download", "Successful");
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (fOut != null) {
                        // The stream is closed in finally so the file handle is released even when
                        // compress or opening the stream throws.
                        try { fOut.close(); } catch (IOException e) { e.printStackTrace(); }
                    }
                }
                // The path is recorded even when the write above threw, since the IOException is
                // only printed.
                DamageImagePath1 = file.getAbsolutePath();
                ImageDetails.add(DamageImagePath1);
                // Clears the pending slot so the next capture has to come from a fresh click.
                valueCamera="false";
            }

            else if (valueCamera.equals("2")) {
                camera2.setImageBitmap(bitmap);
                camera3.setVisibility(View.VISIBLE);
                final File file = new File(dir,"Advice"+UniqueId+System.currentTimeMillis()+".jpg");
                OutputStream fOut = null;
                try {
                    fOut = new FileOutputStream(file);
                    bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, fOut);
                    Log.d("File Download", "Successful");
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (fOut != null) {
                        try { fOut.close(); } catch (IOException e) { e.printStackTrace(); }
                    }
                }
                DamageImagePath2 = file.getAbsolutePath();
                ImageDetails.add(DamageImagePath2);
                valueCamera="false";
            }

            else if (valueCamera.equals("3")) {
                camera3.setImageBitmap(bitmap);
                camera4.setVisibility(View.VISIBLE);
                final File file = new File(dir,"Advice"+UniqueId+System.currentTimeMillis()+".jpg");
                OutputStream fOut = null;
                try {
                    fOut = new FileOutputStream(file);
                    bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, fOut);
                    Log.d("File Download", "Successful");
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (fOut != null) {
                        try { fOut.close(); } catch (IOException e) { e.printStackTrace(); }
                    }
                }
                DamageImagePath3 = file.getAbsolutePath();
                ImageDetails.add(DamageImagePath3);
                valueCamera="false";
            }

            else if (valueCamera.equals("4")) {
                camera4.setImageBitmap(bitmap);
                camera5.setVisibility(View.VISIBLE);
                final File file = new File(dir,"Advice"+UniqueId+System.currentTimeMillis()+".jpg");
                OutputStream fOut = null;
                try {
                    fOut = new FileOutputStream(file);
                    bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, fOut);
                    Log.d("File Download", "Successful");
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (fOut != null) {
                        try { fOut.close(); } catch (IOException e) { e.printStackTrace(); }
                    }
                }
                DamageImagePath4 = file.getAbsolutePath();
                ImageDetails.add(DamageImagePath4);
                valueCamera="false";
            }

            else if (valueCamera.equals("5")) {
                // Fills the last slot without revealing any other view.
                camera5.setImageBitmap(bitmap);
                final File file = new File(dir,"Advice"+UniqueId+System.currentTimeMillis()+".jpg");
                OutputStream fOut = null;
                try {
                    fOut = new FileOutputStream(file);
                    bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, fOut);
                    Log.d("File Download", "Successful");
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (fOut != null) {
                        try { fOut.close(); } catch (IOException e) { e.printStackTrace(); }
                    }
                }
                DamageImagePath5 = file.getAbsolutePath();
                ImageDetails.add(DamageImagePath5);
                valueCamera="false";
            }
        }
    }

    //Last known location, or a location permission request
    private void getLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this
                , Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {

            // Only FINE is requested, although either FINE or COARSE passes the check. The result
            // arrives with code 99, and onRequestPermissionsResult calls getLocation again after a
            // grant.
            ActivityCompat.requestPermissions(this, new String[] {
                    Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_LOCATION  );
        }

        else {
           // Only cached fixes are read; no live updates are requested, so every provider may
           // return null or an old position. The network fix is preferred, then GPS, then passive.
           Location GpsLocation =locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            Location GpsLocationNew =locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Location GpsLocationMatch =locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);

            if (GpsLocation != null) {

                double lat = GpsLocation.getLatitude();
                double longi = GpsLocation.getLongitude();
                SiteLat =String.valueOf(lat);
                SiteLong=String.valueOf(longi);
            }
            else if (GpsLocationNew != null) {

                double lat = GpsLocationNew.getLatitude();
                double longi = GpsLocationNew.getLongitude();
                SiteLat =String.valueOf(lat);
                SiteLong=String.valueOf(longi);
            }
            else  if (GpsLocationMatch != null) {

                double lat = GpsLocationMatch.getLatitude();
                double longi = GpsLocationMatch.getLongitude();
                SiteLat =String.valueOf(lat);
                SiteLong=String.valueOf(longi);
        }
           else{
                // When no provider has a cached fix, the user sees a short toast and the
                // coordinates keep their earlier values, "0.0" at first.
                Toast.makeText(this,"Unble to Trace your location",Toast.LENGTH_SHORT).show();
        }


        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen, like Back in onKeyDown. Every other item goes
        // to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int key, KeyEvent event){
        // Back closes the screen and is consumed. Other keys, such as volume, go to the default
        // handling.
        if(key==KeyEvent.KEYCODE_BACK){
            finish();
            return true;
        }
        return super.onKeyDown(key, event);
    }

}
