/*
 * Guides the user through photographing four corners of a site in the order east, south, west,
 * north, and stamps each photo with the latest location fix before the set is saved or sent.
 * Location updates from GPS and network keep latitude and longitude current. valuecamera tracks
 * which corner the next camera result belongs to, so each image path and its "lat-long" text land
 * at the same index in ImagePath and LocationDetails. After the fourth photo, submit offers to add
 * more points in AdditionalPoints. Declining stores the boundary in the local database when
 * offline, or posts each point through Retrofit when online. Once every point has a server id, an
 * AsyncTask renames each photo after its id, uploads the photos one by one as multipart HTTP, and
 * returns to HomeDrawer.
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
import android.os.Build;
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

import androidx.annotation.NonNull;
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
import com.zallerel.pbinsurance.Ui.Pojo.SiteInsertResponse;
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
 * Screen state lives in fields that the click handlers, camera callback, location listener and
 * upload task all share; each of them reads the site identifiers that onCreate takes from the
 * launching intent.
 */
public class BoundaryPoints extends AppCompatActivity {

    /**
     * Sites passed in by the launching screen; onCreate reads the entry at position, and the whole
     * list is forwarded to AdditionalPoints.
     */
    private ArrayList<SiteInsertResponse> site_pojoArrayList;
    /**
     * ImagePath and LocationDetails are parallel lists: index 0 is east, 1 south, 2 west, 3 north.
     * BoundaryPointsId holds the server ids at the same indexes as their points.
     */
    private ArrayList<String> ImagePath, LocationDetails, BoundaryPointsId;
    private Button btn1, submit, btnready1, btnready2, btnready3, btnready4;
    private RadioButton red, green;
    private ImageView eastimage, southimage, westimage, northimage;
    /**
     * Byte size of the multipart body being sent, set before each upload so the progress listener
     * can turn bytes sent into a percentage.
     */
    private long totalSize = 0;
    private TextView Title;
    /**
     * Progress dialog of the upload task; InsertBoundaryPoints uses its own local dialog for each
     * request instead.
     */
    private ProgressDialog pDialog;
    /**
     * FarmerId comes from the local database and the other four from the selected site; all are
     * copied into the offline record and into every server request.
     */
    private String FarmerId, SiteId, SiteName, CropId, SeasonCode;
    private MyDataBase myDataBase;
    private static final int CAMERA_REQUEST = 1888;
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    /**
     * Request code used when camera permission is asked for again from onActivityResult;
     * onRequestPermissionsResult only reacts to CAMERA_REQUEST.
     */
    private final int REQUEST_CAMERA_USAGE = 200;
    /**
     * Latest fix written by the location listener; both stay 0.0 until the first update arrives,
     * and btnready1 refuses a capture while either is 0.0.
     */
    private double latitude, longitude;
    private LocationManager locationManager;
    private final Listener locationListener = new Listener();
    private File newImage;
    /**
     * Static, so the counter keeps rising across instances of this screen within one process; it
     * is added into each photo's file name.
     */
    static int userIdImage;
    private String SelectedProfileImage;
    /**
     * Corner the next camera result is stored as: 1 east, 2 south, 3 west, 4 north. It rises by
     * one after each saved photo, and at 5 no branch in onActivityResult matches.
     */
    private int valuecamera = 1;
    private Bitmap bitmap;
    /**
     * Coordinates of each corner as text, copied from latitude and longitude when its photo is
     * saved; only the offline record reads them separately.
     */
    private String eastlat, eastlogi, southlat, southlogi, westlat, westlogi, northlat, northlogi;
    //to get res of values
    private Resources res;
    //api
    private Apiretro apiretroInterface;
    /**
     * Index of the chosen site as text, passed on unchanged to AdditionalPoints.
     */
    private String position;
    private Toolbar toolbar;

    /**
     * Creating the lists here means they exist before onCreate and are reused by every capture,
     * submit and upload on this instance.
     */
    public BoundaryPoints() {
        ImagePath = new ArrayList<>();
        LocationDetails = new ArrayList<>();
        BoundaryPointsId = new ArrayList<>();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boundary_points);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar must be set as the action bar first, or getSupportActionBar would have no
        // bar to return.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Without GPS, the user is pointed to location settings and no updates are registered
        // here; with GPS on, updates start at once. A later tap on btnready1 with no fix calls
        // getLocation again.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ) {
            buildAlertMessageNoGps();
        } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            getLocation();
        }
        // checkSelfPermission returns 0 for granted and -1 for denied, so the sum equals
        // PERMISSION_GRANTED only when both camera and storage are granted; any denial gives a
        // negative sum and triggers the request.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                + ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            Log.i("TAG==", "Permission to CameraActivity");

            makeRequestForCamera();
        }


        btnready1 = findViewById(R.id.btnready1);
        btnready2 = findViewById(R.id.btnready2);
        btnready3 = findViewById(R.id.btnready3);
        btnready4 = findViewById(R.id.btnready4);
        eastimage = findViewById(R.id.eastimage);
        southimage = findViewById(R.id.southimage);
        westimage = findViewById(R.id.westimage);
        northimage = findViewById(R.id.northimage);
        Title = findViewById(R.id.Title);


        red = findViewById(R.id.badNet);
        green = findViewById(R.id.goodNet);

        submit = findViewById(R.id.submit);
        btn1 = findViewById(R.id.btn1);

        // btn1 opens the face-center prompt, whose OK swaps btn1 for btnready1; the corner prompts
        // show btn1 again, so each later corner also goes through it.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FaceEast();
            }
        });

        btnready1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A value of exactly 0.0 on either axis counts as no fix yet; the user is told,
                // and updates are requested again instead of opening the camera.
                if(latitude==0.0 || longitude ==0.0){
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.lat),Toast.LENGTH_SHORT).show();

                    getLocation();
                }
                else {
                    // No output URI is given, so the camera app returns only a small bitmap in the
                    // "data" extra, which onActivityResult reads. The corner the photo is saved as
                    // depends on valuecamera, not on which button launched the camera.
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, CAMERA_REQUEST);
                }
            }
        });

        btnready2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Like btnready3 and btnready4, this button opens the camera only when valuecamera
                // points at its own corner, and it does not check for a location fix.
                if (valuecamera == 2) {

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, CAMERA_REQUEST);
                }
            }

        });
        btnready3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (valuecamera == 3) {

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, CAMERA_REQUEST);
                }
            }
        });
        btnready4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (valuecamera == 4) {

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, CAMERA_REQUEST);
                }
            }
        });
        // Submit asks whether to add more points before anything is saved or sent.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TakeAdditionalBoundaries();
            }
        });



        // Opens the local store named "db_data" at version 1; it supplies FarmerId and receives
        // the offline boundary and the taken flag.
        myDataBase = new MyDataBase(BoundaryPoints.this, "db_data", null, 1);

        FarmerId = myDataBase.getUniqueId();

        // getSerializableExtra returns null when the extra is absent, and the lookups below would
        // then throw.
        site_pojoArrayList = (ArrayList<SiteInsertResponse>) getIntent().getSerializableExtra("site_pojoArrayList");

        //get integer position of listview item
        res=getResources();
        Intent intent2 = getIntent();

        // position arrives as text, for example "2" selects the third site. Integer.valueOf throws
        // NumberFormatException for a non-numeric value, and get throws when the index is outside
        // the list.
        position = intent2.getStringExtra("position");
        SiteId = site_pojoArrayList.get(Integer.valueOf(position)).getSiteId();
        SiteName = site_pojoArrayList.get(Integer.valueOf(position)).getSiteName();
        CropId=site_pojoArrayList.get(Integer.valueOf(position)).getCropId();
        SeasonCode=site_pojoArrayList.get(Integer.valueOf(position)).getSeasonCode();
        Title.setText(getString(R.string.Site_Boundary_Title)+"-"+site_pojoArrayList.get(Integer.valueOf(position)).getSiteName());

        // The first prompt appears as soon as the screen opens; both of its buttons only close it.
        GotoCenter();

    }


    //Store the site boundary locally when offline
    private void InsertOfflineSiteBoundaries() {
        // Reads ImagePath indexes 0 to 3, so all four corner photos must already be taken; with
        // fewer, get throws IndexOutOfBoundsException. The paths stored are the local file paths
        // as saved.
        SiteBoundary insertboundary = new SiteBoundary();
        insertboundary.setFarmerId(FarmerId);
        insertboundary.setSiteId(SiteId);
        insertboundary.setEastImagePath(ImagePath.get(0));
        insertboundary.setEastLat(eastlat);
        insertboundary.setEastLong(eastlogi);
        insertboundary.setSouthImagePath(ImagePath.get(1));
        insertboundary.setSouthLat(southlat);
        insertboundary.setSouthLong(southlogi);
        insertboundary.setWestImagePath(ImagePath.get(2));
        insertboundary.setWestLat(westlat);
        insertboundary.setWestLong(westlogi);
        insertboundary.setNorthImagePath(ImagePath.get(3));
        insertboundary.setNorthLat(northlat);
        insertboundary.setNorthLong(northlogi);
        // The two extra points are left empty because this path is reached only when the user
        // declines additional points.
        insertboundary.setFirstPointImagePath(null);
        insertboundary.setFirstPointLat("");
        insertboundary.setFirstPointLong("");
        insertboundary.setSecondPointImagePath(null);
        insertboundary.setSecondPointLat("");
        insertboundary.setSecondPointLong("");
        insertboundary.setCurrentSeason("1");
        insertboundary.setSeasonDetails(SeasonCode);
        insertboundary.setFlag(CropId);

        myDataBase.insertSiteBoundary(insertboundary);

        // Marks the site as having a boundary: an existing check row for SiteId is updated,
        // otherwise a new one is written with flag "1". The same step runs after each successful
        // online insert.
        int siteISTakenCount = myDataBase.getTotalSiteIsTakenBoundaryCount(SiteId);
        if (siteISTakenCount > 0) {
            myDataBase.update_BoundaryIstakenSiteId(SiteId);
        } else {
            SiteBoundaryCheck check = new SiteBoundaryCheck(FarmerId, SiteId, "1", "");
            myDataBase.insertSiteBoundaryCheck(check);
        }
        // The home screen opens right after the local save; nothing is sent to the server on this
        // path.
        Intent intent = new Intent(BoundaryPoints.this, HomeDrawer.class);
        startActivity(intent);

    }

    private void InsertSiteArray() {
        // Cleared first so ids from an earlier submit cannot mix with this one;
        // InsertBoundaryPoints then reserves one slot per point.
        BoundaryPointsId.clear();
        for (int i = 0; i < ImagePath.size(); i++) {
            String imagepath = ImagePath.get(i);
            // Splits at the first hyphen that follows a digit, so the minus signs of negative
            // values survive. "12.5--77.3" gives "12.5" and "-77.3"; in "-12.5-77.3" the leading
            // sign is skipped, giving "-12.5" and "77.3". A limit of 2 keeps any later hyphen
            // inside the second part.
            String[] latLong = LocationDetails.get(i).split("(?<=\\d)-", 2);
            String lat = latLong[0];
            String longi = latLong[1];

            InsertBoundaryPoints boundaryPoints = new InsertBoundaryPoints();
            boundaryPoints.setFarmerId(FarmerId);
            boundaryPoints.setSiteId(String.valueOf(SiteId));
            boundaryPoints.setImagePath(imagepath);
            boundaryPoints.setLatitude(lat);
            boundaryPoints.setLongitude(longi);
            boundaryPoints.setFlag1("1");
            boundaryPoints.setFlag2("2");
            boundaryPoints.setSeasonCode(SeasonCode);


            // Each point is sent as its own request with its own dialog; the requests are enqueued
            // without waiting, so replies may arrive in any order.
            InsertBoundaryPoints(boundaryPoints);
        }

    }


    //retrofit Insert boundary
    private void InsertBoundaryPoints(InsertBoundaryPoints boundaryPoints) {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<InsertBoundaryPoints> call = apiretroInterface.InsertBoundaryDetails(boundaryPoints);
        // Reserving the slot before enqueueing fixes this point's position: the first call gets
        // index 0, the second 1, and so on, matching the loop order over ImagePath. A null marks a
        // reply not yet received.
        final int index = BoundaryPointsId.size();
        BoundaryPointsId.add(null);
        // A local dialog, separate from the pDialog field, so each reply closes only its own
        // request's dialog.
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();
        call.enqueue(new Callback<InsertBoundaryPoints>() {
            @Override
            public void onResponse(Call<InsertBoundaryPoints> call, Response<InsertBoundaryPoints> response) {
                pDialog.dismiss();
                // Only a 200 reply records an id. Any other code, or a failure, leaves an id
                // missing, and the photo upload never starts.
                if (response.code() == 200) {

                    // Runs once for every successful point, not once per boundary.
                    int siteISTakenCount = myDataBase.getTotalSiteIsTakenBoundaryCount(SiteId);
                    if (siteISTakenCount > 0) {
                        myDataBase.update_BoundaryIstakenSiteId(SiteId);
                    } else {
                        SiteBoundaryCheck check = new SiteBoundaryCheck(FarmerId, SiteId, "1", "");
                        myDataBase.insertSiteBoundaryCheck(check);
                    }


                    // Ids are stored at the index of the point they belong to, and the upload
                    // pairs them with ImagePath by list position.
                    BoundaryPointsId.set(index, response.body().getBoundaryId());


                // Only the reply that fills the last empty slot starts the upload; earlier replies
                // still see a null and skip it. With four points, the upload begins after the
                // fourth 200 reply, whichever point that reply belongs to.
                if (BoundaryPointsId.size() == ImagePath.size() && !BoundaryPointsId.contains(null)) {
                    new Create_Album_UploadFileForBoundaryPoints().execute();

                }

              } else {
                    Toast.makeText(BoundaryPoints.this, "Error occurred! Http Status Code: " + response.code(), Toast.LENGTH_LONG).show();
              }

            }

            @Override
            public void onFailure(Call<InsertBoundaryPoints> call, Throwable t) {
                pDialog.dismiss();
                Toast.makeText(BoundaryPoints.this, t.toString(), Toast.LENGTH_LONG).show();

            }
        });

    }

    private void makeRequestForCamera() {
        // Uses CAMERA_REQUEST as the permission request code, which is the case
        // onRequestPermissionsResult handles.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                CAMERA_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        switch (requestCode) {
            case CAMERA_REQUEST:
                // Only the first result, for the camera, is checked; the storage result is
                // ignored, and both branches only log.
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i("TAG", "Permission has been granted by user");

                } else {
                    Log.i("TAG", "Permission has been denied by user");
                }
                return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On every activity result, the camera permission is checked and requested again if
        // missing, before the photo is processed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_USAGE);
            }
        }

        // A cancelled capture returns another result code and changes nothing, so the same corner
        // can be tried again.
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {

            // Each branch repeats the same steps for one corner: save the thumbnail, record its
            // path and coordinates at the corner's index, show it, advance valuecamera and show
            // the next prompt.
            if (valuecamera == 1) {
                bitmap = (Bitmap) data.getExtras().get("data");

                userIdImage=userIdImage+1;

                getExternalFilesDir("images");
                // getExternalFilesDir gives this app's own "images" folder on external storage;
                // mkdir covers the case where it does not exist yet.
                File fold = getExternalFilesDir("images");
                if (!fold.exists()) {
                    fold.mkdir();
                }
                // userIdImage is an int and currentTimeMillis a long, so they are added as numbers
                // before the text is appended: a counter of 1 and a time of 1000 give "1001.jpg".
                newImage = new File(fold, userIdImage + System.currentTimeMillis() + ".jpg");

                SelectedProfileImage = newImage.getAbsolutePath();
                // Inserting at index 0 keeps east first; later corners go to 1, 2 and 3, which
                // lines up only when the corners are captured in order.
                ImagePath.add(0, SelectedProfileImage);

                eastlat = String.valueOf(latitude);
                eastlogi = String.valueOf(longitude);
                // Stored as "latitude-longitude", which InsertSiteArray splits again at the first
                // hyphen after a digit.
                String values = eastlat + "-" + eastlogi;
                LocationDetails.add(0, values);

                // The thumbnail is written as a JPEG at quality 100; a write failure is only
                // logged, and the path still stays in ImagePath.
                try {
                    FileOutputStream out = new FileOutputStream(newImage);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();
                    Log.d("File Download", "Successful");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                eastimage.setVisibility(View.VISIBLE);
                eastimage.setImageBitmap(bitmap);
                // Advancing before the next prompt makes the next camera result land in the south
                // branch.
                valuecamera++;
                btnready1.setVisibility(View.GONE);
                GotoSouth();

            } else if (valuecamera == 2) {
                bitmap = (Bitmap) data.getExtras().get("data");

                userIdImage=userIdImage+1;

                getExternalFilesDir("images");
                File fold = getExternalFilesDir("images");
                if (!fold.exists()) {
                    fold.mkdir();
                }
                newImage = new File(fold, userIdImage + System.currentTimeMillis() + ".jpg");

                SelectedProfileImage = newImage.getAbsolutePath();
                // South goes to index 1, after east at index 0.
                ImagePath.add(1, SelectedProfileImage);

                southlat = String.valueOf(latitude);
                southlogi = String.valueOf(longitude);
                String Values = southlat + "-" + southlogi;
                LocationDetails.add(1, Values);

                try {
                    FileOutputStream out = new FileOutputStream(newImage);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();
                    Log.d("File Download", "Successful");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                southimage.setVisibility(View.VISIBLE);
                southimage.setImageBitmap(bitmap);
                valuecamera++;
                btnready1.setVisibility(View.GONE);
                GotoWest();
            } else if (valuecamera == 3) {
                bitmap = (Bitmap) data.getExtras().get("data");
                userIdImage=userIdImage+1;

                getExternalFilesDir("images");
                File fold = getExternalFilesDir("images");
                if (!fold.exists()) {
                    fold.mkdir();
                }
                newImage = new File(fold, userIdImage + System.currentTimeMillis() + ".jpg");

                SelectedProfileImage = newImage.getAbsolutePath();
                // West takes index 2; valuecamera becomes 4 below, so the next result is north.
                ImagePath.add(2, SelectedProfileImage);

                westlat = String.valueOf(latitude);
                westlogi = String.valueOf(longitude);
                String value = westlat + "-" + westlogi;
                LocationDetails.add(2, value);

                try {
                    FileOutputStream out = new FileOutputStream(newImage);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();
                    Log.d("File Download", "Successful");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                westimage.setVisibility(View.VISIBLE);
                westimage.setImageBitmap(bitmap);
                valuecamera++;
                btnready3.setVisibility(View.GONE);
                btnready1.setVisibility(View.GONE);
                GotoNorth();
            } else if (valuecamera == 4) {
                bitmap = (Bitmap) data.getExtras().get("data");

                userIdImage=userIdImage+1;
                getExternalFilesDir("images");
                File fold = getExternalFilesDir("images");
                if (!fold.exists()) {
                    fold.mkdir();
                }
                newImage = new File(fold, userIdImage + System.currentTimeMillis() + ".jpg");
                SelectedProfileImage = newImage.getAbsolutePath();
                // North takes index 3, completing the four entries that the submit paths read.
                ImagePath.add(3, SelectedProfileImage);

                northlat = String.valueOf(latitude);
                northlogi = String.valueOf(longitude);
                String Value = northlat + "-" + northlogi;
                LocationDetails.add(3, Value);

                try {
                    FileOutputStream out = new FileOutputStream(newImage);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();
                    Log.d("File Download", "Successful");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                northimage.setVisibility(View.VISIBLE);
                northimage.setImageBitmap(bitmap);
                valuecamera++;
                btnready4.setVisibility(View.GONE);
                btnready1.setVisibility(View.GONE);
                // Submit is made visible here, after the fourth corner, so the submit paths find
                // four paths and four coordinate strings.
                submit.setVisibility(View.VISIBLE);
                thanks();
            }
        }


    }


    /**
     * Both providers share this listener; each update overwrites latitude and longitude, so a
     * capture uses whichever fix arrived last.
     */
    private class Listener implements LocationListener {

        @Override
        public void onLocationChanged(@NonNull Location loc) {
            longitude = loc.getLongitude();
            latitude = loc.getLatitude();
            // Refreshes the red and green indicators from the new fix.
            handleLatLng(latitude,longitude);
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {
        }

    }

    /**
     * Registers the screen's listener on both GPS and network. Each asks for an update at most every
     * 1000 ms and after 1 metre of movement.
     */
    private void getLocation() {
        // If neither fine nor coarse access is granted, only fine access is requested and no
        // updates start; this method must run again after a grant for updates to begin.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {


            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_LOCATION);

        } else {
//            Getting longitude and latitude from gps only
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    1000,
                    (float) 1.0,
                    locationListener);
            //getting longitude and latitude from wifi or tower
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                    1000,
                    (float) 1.0,
                    locationListener);

        }

    }
    private void handleLatLng(double latitude,double longitude) {
            /*this code is responsible to set values i,e, so as to display colour code, red icon or green icon based on
          availability of network and gps*/
        Log.v("TAG","("+latitude+","+longitude+")");
        // Green when both values are non-zero, red when both are zero. The third branch is reached
        // only when exactly one value is zero, and shows red only if GPS is off; otherwise the
        // indicators keep their previous state.
        if ((latitude != 0) && (longitude != 0)) {
            green.setVisibility(View.VISIBLE);
            red.setVisibility(View.GONE);
        } else if ((latitude == 0) && (longitude == 0)) {
            //this is when logtitude latitude are 0
            red.setVisibility(View.VISIBLE);
            green.setVisibility(View.GONE);
        } else if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            //this is when gps is disabled
            red.setVisibility(View.VISIBLE);
            green.setVisibility(View.GONE);
        }
    }
/*handle the toolbar back arrow*/

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up arrow closes this screen, and the collected points go with it.
                finish(); //basically back
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    protected void onDestroy() {
        // Stops both provider registrations so the listener no longer writes into this finished
        // screen.
        locationManager.removeUpdates(locationListener);
        super.onDestroy();
    }

    // close the activity on back key
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen like the toolbar arrow; the home key falls through to the
        // default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
            case KeyEvent.KEYCODE_HOME:
                break;
        }
        // Consumes the back key here; other keys go to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
    /**
     * Shown once from onCreate; both of its buttons only close it.
     */
    protected void GotoCenter() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.go_east))
                .setCancelable(false).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Its OK is what reveals btnready1, the capture button, and hides btn1 until the next corner's
     * prompt.
     */
    protected void FaceEast() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.face_center))
                .setCancelable(false).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                btnready1.setVisibility(View.VISIBLE);
                btn1.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shown after the east photo is saved; OK shows btn1 again, so the next corner also goes
     * through FaceEast before capture.
     */
    protected void GotoSouth() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.south_corner))
                .setCancelable(false).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                btn1.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Same role for the west corner after the south photo; an AlertDialog closes on its button
     * press even without an explicit dismiss.
     */
    protected void GotoWest() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.west_corner))
                .setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                btn1.setVisibility(View.VISIBLE);

            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Same role for the north corner after the west photo.
     */
    protected void GotoNorth() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.north_corner))
                .setCancelable(false).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                btn1.setVisibility(View.VISIBLE);
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shown after the fourth photo; it only informs, and submit is already visible behind it.
     */
    protected void thanks() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.thanks_highlight))
                .setCancelable(false).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Yes hands every collected path, coordinate string and site detail to AdditionalPoints and
     * leaves this screen open; No saves or sends the four corners now.
     */
    protected void TakeAdditionalBoundaries() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.add_points))
                .setCancelable(false)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {


                        Intent intent = new Intent(BoundaryPoints.this, AdditionalPoints.class);
                        intent.putStringArrayListExtra("ImagePath", ImagePath);
                        intent.putExtra("SiteId", SiteId);
                        intent.putExtra("SiteName", SiteName);
                        intent.putExtra("CropId", CropId);
                        intent.putExtra("SeasonCode", SeasonCode);
                        intent.putStringArrayListExtra("LocationDetails", LocationDetails);
                        intent.putExtra("site_pojoArrayList", site_pojoArrayList);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }

                }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // The choice depends on the exact text returned by NetworkUtil; any other text
                // takes the online path.
                if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                    InsertOfflineSiteBoundaries();
                } else {
                    InsertSiteArray();
                }

            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    //AsyncTask Upload the images in site boundary points
    private class Create_Album_UploadFileForBoundaryPoints extends AsyncTask<Void, Integer, String> {

        /**
         * Set by a non-200 reply or an HTTP error, so onPostExecute shows the message; an
         * interrupted pause leaves it false.
         */
        private boolean uploadFailed;

        protected void onPreExecute() {
            // Uses the shared pDialog field, so onProgressUpdate and onPostExecute reach the same
            // dialog. Cancel only closes the dialog; the upload keeps running.
            pDialog = new ProgressDialog(BoundaryPoints.this);
            pDialog.setMessage(getResources().getString(R.string.Pleasewait));
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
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
            // Runs off the main thread; the returned text is passed to onPostExecute.
            return Create_Album_uploadFile();

        }

        @SuppressWarnings("deprecation")
        private String Create_Album_uploadFile() {
            // Holds the reply for the latest image only, so after the loop it reflects the last
            // upload or the error that stopped the loop.
            String responseString = null;

            HttpClient httpclient = new DefaultHttpClient();
            // One POST target serves all images, with the season code as a query parameter; the
            // same request object is reused with a new body on each pass.
            HttpPost httppost = new HttpPost(Config.MAINAPI + "UploadImageFiles?SeasonCode=" + SeasonCode);

            try {

                int i=0,j=0;
                // i and j always advance together, so the loop pairs each path with the id at the
                // same index and runs as many times as the shorter list has entries.
                while(i<ImagePath.size() && j<BoundaryPointsId.size())
                {
                    String SelectedImage = ImagePath.get(i);
                    String BoundaryPointId=BoundaryPointsId.get(j);


                    // Splits the stored path at its last slash into folder and file name; only the
                    // folder is used, and the name is just logged.
                    String firstlink = SelectedImage.subSequence(0, SelectedImage.lastIndexOf('/')).toString();
                    String fileName = SelectedImage.substring(SelectedImage.lastIndexOf('/') + 1);
                    File SelectedImage1 = new File(SelectedImage);

                    System.out.println("## firstlink:" + firstlink);
                    System.out.println("## fileName:" + fileName);


                    // The photo is renamed within its own folder to
                    // FarmerId_CropId_SiteId_BoundaryPointId_bpoints.JPG, for example
                    // "F1_2_7_15_bpoints.JPG". The ImagePath entry is updated to the new path
                    // afterwards.
                    File SelectedImage2 = new File(firstlink + "/" + FarmerId + "_" + CropId + "_" + SiteId + "_"+BoundaryPointId+"_bpoints" + ".JPG");
                    SelectedImage1.renameTo(SelectedImage2);
                    SelectedImage = SelectedImage2.getAbsolutePath();
                    // Writing the new path back keeps ImagePath pointing at the renamed file for
                    // the requests below.
                    ImagePath.set(i, SelectedImage);
                    System.out.println("## SelectedImage2 after:" + SelectedImage);
                    AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                            new AndroidMultiPartEntity.ProgressListener() {
                                @Override
                                public void transferred(long num) {
                                    // Turns bytes sent into a percentage; 30,000 of 120,000 bytes
                                    // gives 25.
                                    publishProgress((int) ((num / (float) totalSize) * 100));
                                }
                            });
                    File sourceFile = new File(SelectedImage);

                    // Adding file data to http body
                    entity.addPart("img", new FileBody(sourceFile));
                    // Measured after the file part is added and before sending, so the progress
                    // listener divides by the full body size.
                    totalSize = entity.getContentLength();

                    httppost.setEntity(entity);

                    // Making server call
                    HttpResponse response = null;
                    // Each image is its own request, which waits for the previous one to finish.
                    response = httpclient.execute(httppost);

                    HttpEntity r_entity = response.getEntity();

                    int statusCode = response.getStatusLine().getStatusCode();
                    // A 200 reply is read after a two-second pause. A non-200 reply is recorded as
                    // an error, but the loop still moves on to the next image.
                    if (statusCode == 200) {
                        // Server response
                        Thread.sleep(2000);
                        responseString = EntityUtils.toString(r_entity);
                    } else {
                        responseString = "Error occurred! Http Status Code: " + statusCode;
                        uploadFailed = true;
                    }
                    i=i+1;
                    j=j+1;
                }

            } catch (InterruptedException e) {
                // An interrupted pause stops the loop and keeps the previous reply text without
                // flagging a failure.
                e.printStackTrace();
            } catch (ClientProtocolException e) {
                // A protocol or I/O error stops the remaining uploads, and its text becomes the
                // result shown to the user.
                responseString = e.toString();
                uploadFailed = true;
            } catch (IOException e) {
                responseString = e.toString();
                uploadFailed = true;
            } finally {
                // Runs on success and on error alike, closing the client's connections after the
                // last request.
                httpclient.getConnectionManager().shutdown();
            }


            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Returns to HomeDrawer; a failed upload's error is shown first.
            pDialog.dismiss();
            if (uploadFailed) {
                Toast.makeText(BoundaryPoints.this, result, Toast.LENGTH_LONG).show();
            }
            Intent intent = new Intent(BoundaryPoints.this, HomeDrawer.class);
            startActivity(intent);
        }
    }

    /**
     * Not cancelable and has only a Yes button, which opens the system location settings;
     * returning from settings does not register location updates by itself.
     */
    protected void buildAlertMessageNoGps() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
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

}
