/*
 * Collects two extra photos of a site boundary, each tagged with the device's latitude and
 * longitude at capture time, then saves all boundary points locally or sends them to the server.
 * The screen receives the site's earlier image paths and "lat-long" strings through its intent and
 * adds the two new points at positions 4 and 5, so the two lists line up index by index. A chain
 * of OK dialogs moves the user from the first point, to the camera, to the second point, and then
 * to submit. When offline, submit writes one SiteBoundary row to the local database. When online,
 * each point is posted through Retrofit, and once every point has a server id, an AsyncTask
 * uploads the renamed images one by one and then returns to the home screen.
 */
package com.zallerel.pbinsurance.Ui.SiteBoundary;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zallerel.pbinsurance.Config.AndroidMultiPartEntity;
import com.zallerel.pbinsurance.Config.Config;
import com.zallerel.pbinsurance.Model.SiteBoundary;
import com.zallerel.pbinsurance.Model.SiteBoundaryCheck;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Retrofit.ApiClient;
import com.zallerel.pbinsurance.Retrofit.Apiretro;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;
import com.zallerel.pbinsurance.Ui.Pojo.InsertBoundaryPoints;
import com.zallerel.pbinsurance.Utils.NetworkUtli.NetworkUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Location fixes from two listeners feed the shared latitude and longitude fields, which the
 * capture button checks and each photo records. ImagePath, LocationDetails and BoundaryPointsId
 * are parallel lists that must keep the same order, so the upload can pair each image with its id.
 */
public class AdditionalPoints extends AppCompatActivity {
    /**
     * Used both as the permission request code for camera and storage and as the camera activity
     * request code. onRequestPermissionsResult and onActivityResult each match on it.
     */
    private static final int CAMERA_REQUEST = 1888;
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;

    private Toolbar toolbar;
    Button btn1, btnReady, submit;
    ImageView ivInitialCapture1, ivInitialCapture2;
    private Bitmap bitmap;
    /**
     * Which capture comes next: 1 for the first extra point, 2 for the second. It is raised only
     * after the first capture and stays at 2 after the second.
     */
    int CamValue = 1;
    /**
     * Static, so the counter keeps rising across instances of this screen within the same process.
     * It is added into each image file name.
     */
    static int userIdImage;
    private LocationManager locationManager;
    /**
     * Two separate listener instances let GPS and network updates be registered and removed on
     * their own. Both write the same latitude and longitude fields, so the latest fix from either
     * provider wins.
     */
    private final Listener gpsListener = new Listener();
    private final Listener networkListener = new Listener();
    private double longitude;
    private double latitude;
    private RadioButton red, green;
    private ProgressDialog pDialog;
    private MyDataBase myDataBase;
    private ArrayList<String> LocationDetails, ImagePath;
    private String SeasonCode, SiteId, SiteName, CropId, FarmerId;
    private String FirstPointlat, FirstPointlogi, SecondPointlat, SecondPointlogi;
    public File newImage;
    private Apiretro apiretroInterface;
    /**
     * Server ids for the posted points, one slot per request in request order. A null slot means
     * that request has not yet succeeded.
     */
    private ArrayList<String> BoundaryPointsId = new ArrayList<>();
    private Resources res;
    private String SelectedProfileImage;
    private TextView Title;
    /**
     * Content length of the multipart body being uploaded. The progress callback reads it to turn
     * bytes sent into a percentage.
     */
    long totalSize = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_additional_points);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        ivInitialCapture1 = (ImageView) findViewById(R.id.ivInitialCapture1);
        ivInitialCapture2 = (ImageView) findViewById(R.id.ivInitialCapture2);
        Title = (TextView) findViewById(R.id.Title);
        red = (RadioButton) findViewById(R.id.badNet);
        green = (RadioButton) findViewById(R.id.goodNet);
        btnReady = (Button) findViewById(R.id.btnReady);
        btn1 = (Button) findViewById(R.id.btn1);
        submit = (Button) findViewById(R.id.submit);

        // If GPS is off, only the settings prompt is shown and no updates are requested here. The
        // coordinates then stay 0.0 until the capture button calls getLocation again.
        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // Check if enabled and if not send user to the GPS settings
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            getLocation();
        }

        // FarmerId comes from the local database, not from the intent.
        myDataBase = new MyDataBase(AdditionalPoints.this, "db_data", null, 1);
        FarmerId = myDataBase.getUniqueId();

        // ImagePath and LocationDetails must already hold at least four entries (east, south,
        // west, north). The captures insert at indices 4 and 5, and the offline submit reads
        // indices 0 to 5.
        Intent intent = getIntent();
        res = getResources();
        ImagePath = intent.getStringArrayListExtra("ImagePath");
        LocationDetails = intent.getStringArrayListExtra("LocationDetails");
        SiteId = intent.getStringExtra("SiteId");
        SiteName = intent.getStringExtra("SiteName");
        CropId = intent.getStringExtra("CropId");
        SeasonCode = intent.getStringExtra("SeasonCode");

        Title.setText("Additional Points" + "-" + SiteName);

        // The two results are added before comparing. PERMISSION_GRANTED is 0 and
        // PERMISSION_DENIED is -1, so the sum is 0 only when both are granted. For example, 0 +
        // (-1) = -1 triggers the request.
        if (ContextCompat.checkSelfPermission(AdditionalPoints.this,
                Manifest.permission.CAMERA) + ContextCompat
                .checkSelfPermission(AdditionalPoints.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            Log.i("TAG==", "Permission to CameraActivity");
            makeRequestForCamera();
        }


        // The first dialog's OK shows btnReady, whose own dialog then shows btn1, so the camera
        // opens only after both prompts.
        FirstPoint();

        btnReady.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FaceSite();
            }
        });


        btn1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A coordinate of exactly 0.0 is treated as no fix yet. In that case the user is
                // told, and location updates are requested again instead of opening the camera.
                if ((latitude != 0.0 && longitude != 0.0)) {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, CAMERA_REQUEST);
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.lat), Toast.LENGTH_SHORT).show();
                    getLocation();
                }
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The offline path is chosen by matching the exact status text returned by
                // NetworkUtil. Any other text takes the online path.
                if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {

                    // Indices 0 to 3 hold east, south, west and north in that order. splitLatLong
                    // splits each entry into latitude and longitude.
                    String DetailsEast = LocationDetails.get(0);
                    String EastLat = splitLatLong(DetailsEast)[0];
                    String EastLong = splitLatLong(DetailsEast)[1];

                    String DetailsSouth = LocationDetails.get(1);
                    String SouthLat = splitLatLong(DetailsSouth)[0];
                    String SouthLong = splitLatLong(DetailsSouth)[1];


                    String DetailsWest = LocationDetails.get(2);
                    String WestLat = splitLatLong(DetailsWest)[0];
                    String WestLong = splitLatLong(DetailsWest)[1];

                    String DetailsNorth = LocationDetails.get(3);
                    String NorthLat = splitLatLong(DetailsNorth)[0];
                    String NorthLong = splitLatLong(DetailsNorth)[1];


                    // The row combines all six points, with indices 4 and 5 holding the two
                    // captures from this screen. The first- and second-point coordinates come from
                    // the fields set at capture time, not from LocationDetails.
                    SiteBoundary sb = new SiteBoundary();
                    sb.setFarmerId(FarmerId);
                    sb.setSiteId(SiteId);
                    sb.setEastImagePath(ImagePath.get(0));
                    sb.setEastLat(EastLat);
                    sb.setEastLong(EastLong);

                    sb.setSouthImagePath(ImagePath.get(1));
                    sb.setSouthLat(SouthLat);
                    sb.setSouthLong(SouthLong);

                    sb.setWestImagePath(ImagePath.get(2));
                    sb.setWestLat(WestLat);
                    sb.setWestLong(WestLong);
                    sb.setNorthImagePath(ImagePath.get(3));
                    sb.setNorthLat(NorthLat);
                    sb.setNorthLong(NorthLong);
                    sb.setFirstPointImagePath(ImagePath.get(4));
                    sb.setFirstPointLat(FirstPointlat);
                    sb.setFirstPointLong(FirstPointlogi);
                    sb.setSecondPointImagePath(ImagePath.get(5));
                    sb.setSecondPointLat(SecondPointlat);
                    sb.setSecondPointLong(SecondPointlogi);
                    sb.setCurrentSeason("1");
                    sb.setSeasonDetails(SeasonCode);
                    // The crop id is stored in the flag column.
                    sb.setFlag(CropId);

                    myDataBase.insertSiteBoundary(sb);

                    // Marks the site as having its boundary taken. An existing check row is
                    // updated; otherwise a new one is inserted with the value "1". The online path
                    // does the same after each successful post.
                    if (myDataBase.getTotalSiteIsTakenBoundaryCount(SiteId) > 0) {
                        myDataBase.update_BoundaryIstakenSiteId(SiteId);
                    } else {
                        SiteBoundaryCheck sbc = new SiteBoundaryCheck(FarmerId, SiteId, "1", "");
                        myDataBase.insertSiteBoundaryCheck(sbc);
                    }

                    startActivity(new Intent(AdditionalPoints.this, HomeDrawer.class));
                } else {
                    InsertSiteArray();
                }
            }
        });
    }

    /**
     * Clearing the id list first means a repeated submit starts a fresh round. One request is sent
     * per image, so LocationDetails needs at least as many entries as ImagePath. The calls run
     * concurrently and may finish in any order.
     */
    private void InsertSiteArray() {
        BoundaryPointsId.clear();
        for (int i = 0; i < ImagePath.size(); i++) {
            String ImagePath1 = ImagePath.get(i);
            String Latitude = splitLatLong(LocationDetails.get(i))[0];
            String Longitude = splitLatLong(LocationDetails.get(i))[1];

            InsertBoundaryPoints ib = new InsertBoundaryPoints();
            ib.setFarmerId(FarmerId);
            ib.setSiteId(String.valueOf(SiteId));
            ib.setImagePath(ImagePath1);
            ib.setLatitude(Latitude);
            ib.setLongitude(Longitude);
            ib.setFlag1("1");
            ib.setFlag2("2");
            ib.setSeasonCode(SeasonCode);
            InsertBoundaryPoints(ib);
        }
    }

    /**
     * Splits a "lat-long" string at the first '-' after index 0, so a leading minus on the
     * latitude is kept. For "12.5-77.25" the separator is at 4, giving "12.5" and "77.25". For
     * "-12.5--77.25" it is at 5, giving "-12.5" and "-77.25". A string with no '-' past index 0
     * makes substring throw.
     */
    private static String[] splitLatLong(String latLong) {
        int separator = latLong.indexOf('-', 1);
        return new String[]{latLong.substring(0, separator), latLong.substring(separator + 1)};
    }

    private void InsertBoundaryPoints(final InsertBoundaryPoints ib) {

        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<InsertBoundaryPoints> call = apiretroInterface.InsertBoundaryDetails(ib);
        // The slot is reserved before the call is queued, so each response writes to its own
        // position whatever the completion order. For example, with six points the fourth request
        // owns index 3.
        final int index = BoundaryPointsId.size();
        BoundaryPointsId.add(null);
        pDialog = new ProgressDialog(AdditionalPoints.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();
        // pDialog is replaced by each request, so each callback keeps a reference to its own
        // dialog to dismiss.
        final ProgressDialog requestDialog = pDialog;

        call.enqueue(new Callback<InsertBoundaryPoints>() {
            @Override
            public void onResponse(Call<InsertBoundaryPoints> call, Response<InsertBoundaryPoints> response) {
                // Retrofit delivers this callback on the main thread, so the shared id list and
                // the database are touched by one callback at a time.
                requestDialog.dismiss();
                int code = response.code();
                if (code == 200) {
                    if (myDataBase.getTotalSiteIsTakenBoundaryCount(SiteId) > 0) {
                        myDataBase.update_BoundaryIstakenSiteId(SiteId);
                    } else {
                        SiteBoundaryCheck sbc = new SiteBoundaryCheck(FarmerId, SiteId, "1", "");
                        myDataBase.insertSiteBoundaryCheck(sbc);
                    }
                    // Each id is stored at the position of its request. The upload task pairs
                    // them by position with ImagePath.
                    BoundaryPointsId.set(index, response.body().getBoundaryId());

                    // The upload starts only once every point has an id. If any point fails, or
                    // gets a non-200 code, its slot stays empty, the failure is shown and the
                    // upload never runs.
                    if (!BoundaryPointsId.contains(null) && BoundaryPointsId.size() == ImagePath.size())
                        new Create_Album_UploadFileForBoundaryPoints().execute();
                } else {
                    Toast.makeText(AdditionalPoints.this, "Error occurred! Http Status Code: " + code, Toast.LENGTH_LONG).show();
                }
            }

            // A network failure leaves this request's slot null, so the upload never starts for
            // this round.
            @Override
            public void onFailure(Call<InsertBoundaryPoints> call, Throwable t) {
                requestDialog.dismiss();
                Toast.makeText(AdditionalPoints.this, t.toString(), Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Asks for camera and external storage together under CAMERA_REQUEST. The outcome is only
     * logged.
     */
    private void makeRequestForCamera() {
        ActivityCompat.requestPermissions(AdditionalPoints.this,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_REQUEST);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {

        // Only CAMERA_REQUEST is handled; the location request code 99 falls through. After a
        // location grant, updates begin only when getLocation runs again from the capture button.
        switch (requestCode) {
            case CAMERA_REQUEST: {

                if (grantResults.length == 0
                        || grantResults[0] !=
                        PackageManager.PERMISSION_GRANTED) {
                    Log.i("TAG",
                            "Permission has been denied by user");

                } else {
                    Log.i("TAG", "Permission has been granted by user");

                }
                return;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or any other request code is ignored, leaving CamValue and the lists
        // unchanged.
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            if (CamValue == 1) {
                // The "data" extra holds the camera's small thumbnail bitmap, and that is what
                // gets saved and shown.
                bitmap = (Bitmap) data.getExtras().get("data");

                userIdImage = userIdImage + 1;
                getExternalFilesDir("images");
                File imageStorageDir = getExternalFilesDir("images");

                if (!imageStorageDir.exists()) {
                    imageStorageDir.mkdir();

                }

                // userIdImage is an int and currentTimeMillis is a long, so the plus adds them as
                // numbers before ".jpg" is appended. For example, a counter of 3 and millis of
                // 1000 give "1003.jpg".
                newImage = new File(imageStorageDir, userIdImage + System.currentTimeMillis() + ".jpg");
                SelectedProfileImage = newImage.getAbsolutePath();


                // The path goes into the list before the file is written. LocationDetails gets its
                // entry at the same index to keep the pairing. An IOException from the write is
                // only printed, and the flow continues.
                ImagePath.add(4, SelectedProfileImage);
                // Uses the latest fix at the moment the result arrives, not the fix from when the
                // camera opened.
                FirstPointlat = String.valueOf(latitude);
                FirstPointlogi = String.valueOf(longitude);
                String LatLog = FirstPointlat + "-" + FirstPointlogi;

                LocationDetails.add(4, LatLog);

                try {
                    FileOutputStream out = new FileOutputStream(newImage);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();


                    Log.d("File Download", "Successful");

                } catch (IOException e) {
                    e.printStackTrace();
                }


                ivInitialCapture1.setVisibility(View.VISIBLE);
                ivInitialCapture1.setImageBitmap(bitmap);

                btn1.setVisibility(View.GONE);
                // Setting CamValue to 2 routes the next result to the second-point branch, and
                // SecondPoint restarts the ready-dialog chain.
                CamValue++;
                SecondPoint();
            } else if (CamValue == 2) {
                bitmap = (Bitmap) data.getExtras().get("data");

                userIdImage = userIdImage + 1;
                getExternalFilesDir("images");
                File imageStorageDir = getExternalFilesDir("images");

                if (!imageStorageDir.exists()) {
                    imageStorageDir.mkdir();

                }

                newImage = new File(imageStorageDir, userIdImage + System.currentTimeMillis() + ".jpg");
                SelectedProfileImage = newImage.getAbsolutePath();
                ImagePath.add(5, SelectedProfileImage);


                SecondPointlat = String.valueOf(latitude);
                SecondPointlogi = String.valueOf(longitude);
                String LatLog = SecondPointlat + "-" + SecondPointlogi;
                LocationDetails.add(5, LatLog);

                try {
                    FileOutputStream out = new FileOutputStream(newImage);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();

                    Log.d("File Download", "Successful");

                } catch (IOException e) {
                    e.printStackTrace();
                }

                ivInitialCapture2.setVisibility(View.VISIBLE);
                ivInitialCapture2.setImageBitmap(bitmap);
                btn1.setVisibility(View.GONE);
                submit.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A prompt that cannot be cancelled. Its OK shows btnReady, which leads to FaceSite.
     */
    protected void FirstPoint() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.first_point))
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        btnReady.setVisibility(View.VISIBLE);
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Same prompt as FirstPoint with the second-point message. It is shown after the first
     * capture.
     */
    protected void SecondPoint() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.second_point))
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        btnReady.setVisibility(View.VISIBLE);

                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Third step of the chain: OK hides btnReady and shows the capture button.
     */
    protected void FaceSite() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.face_center))
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        btnReady.setVisibility(View.GONE);
                        btn1.setVisibility(View.VISIBLE);
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The only choice opens the location source settings. Returning from settings does not start
     * location updates by itself.
     */
    protected void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.turn_on_gps))
                .setCancelable(false)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Each fix overwrites the shared coordinates and refreshes the signal indicator. Provider and
     * status changes are ignored.
     */
    private class Listener implements LocationListener {
        public void onLocationChanged(final Location location) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            handleLatLng(latitude, longitude);

        }

        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
    }

    private void getLocation() {

        // Updates are requested if either fine or coarse location is granted. Only when both are
        // missing is fine location requested.
        if (ActivityCompat.checkSelfPermission(AdditionalPoints.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(AdditionalPoints.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(AdditionalPoints.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
        } else {
            // Each provider reports at most once every 1000 ms, and only after at least 1 m of
            // movement.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, gpsListener);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1, networkListener);
        }
    }

    /**
     * Shows green when both coordinates are nonzero and red when both are zero. When exactly one
     * is zero, red is shown only if GPS is off; otherwise the indicator keeps its previous state.
     */
    private void handleLatLng(final double latitude, final double longitude) {
        Log.v("TAG", "(" + latitude + "," + longitude + ")");

        if (latitude != 0.0 && longitude != 0.0) {
            green.setVisibility(View.VISIBLE);
            red.setVisibility(View.GONE);
        } else if (latitude == 0.0 && longitude == 0.0) {
            red.setVisibility(View.VISIBLE);
            green.setVisibility(View.GONE);
        } else {
            boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!isGPSEnabled) {
                red.setVisibility(View.VISIBLE);
                green.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uploads each image after renaming it with its server boundary id, showing a horizontal
     * progress dialog. It is started only after every point has been posted.
     */
    private class Create_Album_UploadFileForBoundaryPoints extends AsyncTask<Void, Integer, String> {
        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(AdditionalPoints.this);
            pDialog.setMessage(getResources().getString(R.string.Pleasewait));
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Cancel only dismisses the dialog. The upload keeps running, and onPostExecute still
            // navigates home.
            pDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                        }
                    });
            pDialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // updating progress bar value
            pDialog.setProgress(progress[0]);
        }

        @Override
        protected String doInBackground(Void... params) {
            return Create_Album_uploadFile();
        }

        /**
         * Runs on the background thread. It returns the last response's body or error text,
         * because each pass overwrites the previous result.
         */
        @SuppressWarnings("deprecation")
        private String Create_Album_uploadFile() {
            String responseString = null;


            HttpClient httpclient = new DefaultHttpClient();
            // One HttpPost is reused for every image and gets a new entity on each pass. The
            // season code goes in the query string.
            HttpPost httppost = new HttpPost(Config.MAINAPI + "UploadImageFiles?SeasonCode=" + SeasonCode);

            int imgCount = 0, idsCount = 0;

            try {

                // Walks the image paths and ids in step and stops at the end of the shorter list.
                // The image at index i is uploaded with the boundary id at index i.
                while (imgCount < ImagePath.size() && idsCount < BoundaryPointsId.size()) {
                    String SelectedImage = ImagePath.get(imgCount);
                    String BoundaryId = BoundaryPointsId.get(idsCount);

                    String firstlink = SelectedImage.subSequence(0, SelectedImage.lastIndexOf('/')).toString();
                    String fileName = SelectedImage.substring(SelectedImage.lastIndexOf('/') + 1);

                    File ImagePathEast = new File(SelectedImage);
                    System.out.println("## firstlink:" + firstlink);
                    System.out.println("## fileName:" + fileName);

                    // The new name is built from the farmer, crop, site and boundary ids, in the
                    // image's own directory. The boolean from renameTo is ignored, and the part is
                    // read from the new path either way.
                    File file2 = new File(firstlink + "/" + FarmerId + "_" + CropId + "_" + SiteId + "_" + BoundaryId + "_bpoints.JPG");
                    ImagePathEast.renameTo(file2);
                    String SelectedImage2 = file2.getAbsolutePath();
                    System.out.println("## SelectedImage2 after:" + SelectedImage2);

                    AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                            new AndroidMultiPartEntity.ProgressListener() {

                                @Override
                                public void transferred(long num) {
                                    // Progress is bytes sent divided by totalSize, times 100. For
                                    // example, 500 of 2000 bytes publishes 25. totalSize is set
                                    // before execute, so it matches the current image.
                                    publishProgress((int) ((num / (float) totalSize) * 100));
                                }
                            });

                    File sourceFile = new File(SelectedImage2);

                    // Adding file data to http body
                    entity.addPart("img", new FileBody(sourceFile));

                    totalSize = entity.getContentLength();
                    httppost.setEntity(entity);

                    // Making server call
                    HttpResponse response = httpclient.execute(httppost);
                    HttpEntity r_entity = response.getEntity();

                    int statusCode = response.getStatusLine().getStatusCode();
                    // On a 200 response the thread waits 2000 ms before reading the body. On other
                    // codes the body is consumed, and the loop moves on to the next image.
                    if (statusCode == 200) {
                        // Server response
                        Thread.sleep(2000);
                        responseString = EntityUtils.toString(r_entity);
                    } else {
                        responseString = "Error occurred! Http Status Code: "
                                + statusCode;
                        if (r_entity != null) {
                            r_entity.consumeContent();
                        }
                    }
                    imgCount++;
                    idsCount++;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            } finally {
                // Shuts down the client after the loop or an error. An IOException ends the loop,
                // so any later images are not sent.
                httpclient.getConnectionManager().shutdown();
            }

            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // The result string is not shown; the screen goes home whatever happened.
            pDialog.dismiss();
            startActivity(new Intent(AdditionalPoints.this, HomeDrawer.class));

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Up navigation restarts BoundaryPoints for the same site (the site list and position it
            // reads); the lists are passed too but not read there.
            Intent intent = new Intent(AdditionalPoints.this, BoundaryPoints.class);
            intent.putStringArrayListExtra("ImagePath", ImagePath);
            intent.putExtra("SiteId", "" + SiteId);
            intent.putStringArrayListExtra("LocationDetails", LocationDetails);
            intent.putExtra("SeasonCode", SeasonCode);
            intent.putExtra("site_pojoArrayList", getIntent().getSerializableExtra("site_pojoArrayList"));
            intent.putExtra("position", getIntent().getStringExtra("position"));
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back simply closes the screen. Other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Stops both listeners so they no longer deliver fixes to this activity once it is
        // destroyed.
        locationManager.removeUpdates(gpsListener);
        locationManager.removeUpdates(networkListener);
        super.onDestroy();
    }
}
