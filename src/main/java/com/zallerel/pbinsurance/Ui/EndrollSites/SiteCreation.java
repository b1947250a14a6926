/*
 * Lets the user name a new site and pick its crop, then passes the name, crop and current
 * coordinates to the SowingDate screen. onCreate builds a default name, starts a repeating
 * location check, and loads crops either from the local database (when offline) or from the
 * server, falling back to the database if the request fails. LoadCroplist turns that list into
 * radio buttons, and the chosen button sets Crop and CropId. Fixes from the GPS and network
 * listeners update shared latitude and longitude fields and a red/green indicator. On proceed, the
 * site name is checked for duplicates locally when offline or through the server when online
 * before the next screen opens.
 */
package com.zallerel.pbinsurance.Ui.EndrollSites;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.zallerel.pbinsurance.Model.CropMasterLocalDb;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Retrofit.ApiClient;
import com.zallerel.pbinsurance.Retrofit.Apiretro;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Pojo.CropMasterHR;
import com.zallerel.pbinsurance.Ui.Pojo.ResultResponse;
import com.zallerel.pbinsurance.Utils.NetworkUtli.NetworkUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SiteCreation extends AppCompatActivity {

    Toolbar toolbar;
    MyDataBase myDataBase;
    String UniqueId;
    LocationManager locationManager;
    /**
     * Request code passed with the fine-location permission request in getLocation.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    Handler handler;
    String language;
    /**
     * Set on the first permission request so the 5-second polling loop does not prompt again on
     * every pass.
     */
    private boolean locationPermissionRequested;
    /**
     * Two listener instances, one per provider, so each can be registered and removed on its own;
     * both write into the same latitude and longitude fields.
     */
    private final Listener gpsListener = new Listener();
    private final Listener networkListener = new Listener();

    int RandomNum,ResultStatus;
    private ProgressDialog pDialog;
    private Apiretro apiretroInterface;
    EditText etPlotCreationName;
    Button btnSiteProceed;
    RadioGroup croptyperadio;
    RadioButton[] rb;
    RadioButton red;
    RadioButton green;

    /**
     * Crop label and id chosen in the radio group; CropId stays "0" until a crop is picked, and
     * the proceed button treats that as no selection.
     */
    String Crop = "None";
    String CropId ="0";

    private ArrayList<CropMasterLocalDb> cropMasterLocalDbsList;
    private ArrayList<CropMasterHR> cropMasterHRS;

    /**
     * String copies of the latest fix, written by the listener alongside the double fields; the
     * extras sent to SowingDate are built from latitude and longitude instead.
     */
    String SiteLat = "0.0",SiteLong="0.0";

    /**
     * These stay 0.0 until a first fix arrives, so proceeding before any fix passes "0.0" as both
     * coordinates.
     */
    double longitude = 0.0,latitude = 0.0;

    String blockCharacterSet = " ~#^|$%&*!-@/.'!@#$%^&*()`•√π÷×¶∆°¥€¢£©®™£✓_=+[]{},<>/?;:";

    /**
     * Inclusive at both ends: nextInt(max - min + 1) gives 0..max-min, which is then shifted by
     * min; for 111..999 that is nextInt(889) + 111.
     */
    private static int getRandomNumberInRange(int min, int max) {
       return new Random().nextInt((max - min) + 1) + min;
    }

    /**
     * One more than the number of random letters in the default name; the loop below appends
     * MAX_LENGTH - 1, that is 2, letters.
     */
    private static final int MAX_LENGTH = 3;

    public SiteCreation() {
        cropMasterLocalDbsList = new ArrayList<>();
        cropMasterHRS = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enroll_site_1);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Database version 1 named db_data; it supplies the user id, first name, season code,
        // cached crops and the local site-name check.
        myDataBase = new MyDataBase(this, "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();


        SharedPreferences sharedPreferences = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // Read before the crop list is built: "en" shows English crop names, and any other value,
        // including the default when unset, shows native names.
        language = sharedPreferences.getString("MYLang", "");

        etPlotCreationName = (EditText) findViewById(R.id.etPlotCreationName);
        etPlotCreationName.setFilters(new InputFilter[]{filter});

        croptyperadio=(RadioGroup) findViewById(R.id.croptyperadio);
        btnSiteProceed = findViewById(R.id.btnSiteProceed);
        red = (RadioButton) findViewById(R.id.badNet);
        green = (RadioButton) findViewById(R.id.goodNet);

        final String firstname = myDataBase.getFirstName();

        UniqueId = myDataBase.getUniqueId();

        // Default site name: first name, two random letters and a three-digit number
        RandomNum = getRandomNumberInRange(111, 999);
        String str = "abcdefghijklmnopqrstuvwxyz";
        char[] charArr = str.toCharArray();

        int n = MAX_LENGTH - 1;
        StringBuilder strBuffer = new StringBuilder(n);

        Random r = new Random();

        for(int i=0; i < n; i++) {
            int pos = r.nextInt(charArr.length);
            strBuffer.append(charArr[pos]);
        }

        String strRndm = strBuffer.toString();

        System.out.println(strRndm);

        // Example: with letters kq and number 457, the name becomes the first name followed by
        // _kq457; the user may edit it before proceeding.
        etPlotCreationName.setText(firstname.concat("_"+strRndm+RandomNum));

        handler = new Handler();
        // Every 5 seconds, starting 1 second after onCreate, re-registers for location updates and
        // forces the red indicator when GPS is off. It never shows green itself; that only happens
        // in handleLatLng when a fix arrives. Because the first run is delayed, locationManager is
        // assigned below before it is used.
        final Runnable gpsStatusCheck = new Runnable() {
            public void run() {
                getLocation();
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    red.setVisibility(View.VISIBLE);
                    green.setVisibility(View.GONE);
                }
                handler.postDelayed(this, 5000);
            }
        };
        handler.postDelayed(gpsStatusCheck, 1000);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // If GPS is off, the user is prompted to open location settings; otherwise updates are
        // requested at once rather than waiting for the first poll.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
        {
            buildAlertMessageNoGps();
        }
        else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
        {
            getLocation();
        }

        // Offline, crops come straight from the local table; online, the server list is fetched
        // and the local table is used only if the request fails.
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet"))
        {
            cropMasterLocalDbsList= myDataBase.getAllCropMaster();
            LoadCroplist();
        }
        else
        {
            getAllCropDetails();
        }

        btnSiteProceed.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Checks run in order: empty name, no crop chosen, then the duplicate check, which
                // is local when offline and server-side when online.
                if (etPlotCreationName.getText().length() == 0) {
                    Toast.makeText(SiteCreation.this, getResources().getString(R.string.entersite), Toast.LENGTH_SHORT).show();
                }
                else if(CropId.equals("0"))
                {
                    Toast.makeText(SiteCreation.this, getResources().getString(R.string.Siteselect), Toast.LENGTH_SHORT).show();
                }
                else if(NetworkUtil.getConnectivityStatusString(SiteCreation.this).equals("Not connected to Internet"))
                {
                    int SiteExist = myDataBase.checkSiteNameAlreadyExisit(etPlotCreationName.getText().toString().trim());
                    if(SiteExist > 0)
                    {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.Sitealreadyexist), Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // Coordinates are sent as strings of the current doubles, so they reflect
                        // whatever fix the listeners last delivered.
                        Intent launchNextActivity = new Intent(SiteCreation.this, SowingDate.class);
                        launchNextActivity.putExtra("SiteName",etPlotCreationName.getText().toString().trim());
                        launchNextActivity.putExtra("CropName",Crop);
                        launchNextActivity.putExtra("CropId",CropId);
                        launchNextActivity.putExtra("Latitude",""+latitude);
                        launchNextActivity.putExtra("Longitude",""+longitude);
                        startActivity(launchNextActivity);
                    }
                }
                else
                {
                    CheckSiteNameExists();
                }
            }
        });
    }

    private void LoadCroplist()
    {
            // The array is recreated on every call, but buttons are only added while the group is
            // empty, so a second call does not duplicate them.
            rb=new RadioButton[cropMasterLocalDbsList.size()];
        if (croptyperadio.getChildCount() == 0) {
            for (int i = 0; i < cropMasterLocalDbsList.size(); i++ ) {
                rb[i]  = new RadioButton(SiteCreation.this, null);
                rb[i].setTextSize(18);
                if(language.equals("en")) {
                    rb[i].setText(cropMasterLocalDbsList.get(i).getCropName());
                }
                else
                {
                    rb[i].setText(cropMasterLocalDbsList.get(i).getCropNameNative());
                }
                // Ids start at 100 so they map back to list positions: the third crop gets id 102,
                // and the listener below reads index 102 - 100 = 2.
                rb[i].setId(i + 100);
                croptyperadio.addView(rb[i]);
            }
        }

        croptyperadio.setOnCheckedChangeListener((group, checkedId) -> {

            RadioButton rb = group.findViewById(checkedId);
            // checkedId is -1 when the selection is cleared, which leaves Crop and CropId
            // unchanged.
            if (null != rb && checkedId > -1) {
                Crop = rb.getText() + "";
                // Tomato (English or Hindi label) maps to crop id 2, every other crop to its id in
                // the loaded list (the button id less 100)
                if(Crop .equals("Tomato") || Crop.equals("टमाटर"))
                {
                    CropId = "2";
                }
                else
                {
                    CropId = cropMasterLocalDbsList.get(checkedId - 100).getCropId();
                }
            }
        });
    }

    private void getAllCropDetails()
    {
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please Wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        // The crop list comes from the web client and is keyed by the stored season code; the call
        // runs asynchronously, and Retrofit delivers its callbacks on the main thread, where the
        // dialog and views are touched.
        apiretroInterface = ApiClient.getApiClientWeb().create(Apiretro.class);
        Call<List<CropMasterHR>> listCall = apiretroInterface.GetAllCropMaster(myDataBase.getSeasonCode());
        listCall.enqueue(new Callback<List<CropMasterHR>>() {
            @Override
            public void onResponse(@NonNull Call<List<CropMasterHR>> call, @NonNull Response<List<CropMasterHR>> response) {
                // A null body, as Retrofit gives for a non-success response, leaves nothing loaded
                // and no radio buttons shown.
                cropMasterHRS = (ArrayList<CropMasterHR>) response.body();
                pDialog.dismiss();
                // The crop list is filled only when the first entry's id is not "0". Otherwise
                // nothing is loaded.
                if(cropMasterHRS != null && cropMasterHRS.size() > 0 && !cropMasterHRS.get(0).getCropId().equals("0"))
                {
                    for(int  i = 0; i < cropMasterHRS.size(); i++)
                    {
                        // Server entries are appended to the existing list rather than replacing
                        // it, then rendered as buttons.
                        CropMasterLocalDb obj = new CropMasterLocalDb(cropMasterHRS.get(i).getCropNameNative(),cropMasterHRS.get(i).getCropName(),cropMasterHRS.get(i).getCropId());
                        cropMasterLocalDbsList.add(obj);
                    }
                    LoadCroplist();
                }
            }
            @Override
            public void onFailure(@NonNull Call<List<CropMasterHR>> call, @NonNull Throwable t)
            {
                pDialog.dismiss();
                Toast.makeText(SiteCreation.this, "Unable to load crops from server", Toast.LENGTH_SHORT).show();
                // On network failure the list is replaced by the cached local crops so the user
                // can still choose one.
                cropMasterLocalDbsList = myDataBase.getAllCropMaster();
                LoadCroplist();
            }
        });
    }

    private void CheckSiteNameExists() {
        {
            // The site check uses a different client from the crop fetch and is keyed by the
            // stored user id and the trimmed name.
            apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
            Call<ResultResponse> call = apiretroInterface.CheckSiteExist(UniqueId,etPlotCreationName.getText().toString().trim());
            // Kept in the field so that both callbacks dismiss the same dialog.
            pDialog = new ProgressDialog(this);
            pDialog.setMessage(getResources().getString(R.string.Pleasewait));
            pDialog.setCancelable(false);
            pDialog.show();
            call.enqueue(new Callback<ResultResponse>() {
                @Override
                public void onResponse(@NonNull Call<ResultResponse> call, @NonNull Response<ResultResponse> response) {
                    pDialog.dismiss();
                    // Only a 200 reply is acted on; any other code just dismisses the dialog, and
                    // a status other than 0 or 1 does nothing.
                    if (response.code() == 200) {
                        ResultStatus = response.body().getResultStatus();
                        if(ResultStatus == 1)
                        {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.Sitealreadyexist), Toast.LENGTH_SHORT).show();
                        }
                        else if(ResultStatus == 0)
                        {
                            Intent launchNextActivity = new Intent(SiteCreation.this, SowingDate.class);
                            launchNextActivity.putExtra("SiteName",etPlotCreationName.getText().toString().trim());
                            launchNextActivity.putExtra("CropName",Crop);
                            launchNextActivity.putExtra("CropId",CropId);
                            launchNextActivity.putExtra("Latitude",""+latitude);
                            launchNextActivity.putExtra("Longitude",""+longitude);
                            startActivity(launchNextActivity);
                        }
                    }
                }
                @Override
                public void onFailure(@NonNull Call<ResultResponse> call, @NonNull Throwable t) {
                    pDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Unable to check site name, please try again", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Returning "" drops the inserted text and returning null keeps it. The whole inserted
            // text is matched as one substring of the blocked set, so a single typed blocked
            // character is removed, while a pasted run of characters is dropped only if it appears
            // as one piece in the set.
            if (source != null && blockCharacterSet.contains(("" + source))) {
                return "";
            }
            return null;
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // The toolbar up arrow closes this screen rather than navigating to a parent.
        if (i == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {    //this is detecting back button
        // Back finishes the activity directly and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Stops the 5-second polling loop and both location listeners; without this, the loop
        // would keep re-posting itself and re-registering updates after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        locationManager.removeUpdates(gpsListener);
        locationManager.removeUpdates(networkListener);
        super.onDestroy();
    }

    /**
     * Shared by both providers: each fix overwrites the same latitude and longitude fields, so the
     * most recent fix from either provider wins, and it refreshes the indicator.
     */
    private class Listener implements LocationListener
    {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            handleLatLng(latitude, longitude);
            SiteLat = String.valueOf(latitude);
            SiteLong = String.valueOf(longitude);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    }

    private void getLocation() {

        // Updates need either fine or coarse permission. Only fine location is requested, once, and
        // only when both are missing.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            if (!locationPermissionRequested) {
                locationPermissionRequested = true;
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
            }
        }
        else {
            // Re-registers the same listener per provider, replacing the earlier request, with
            // updates at most every 1000 ms or after 1 metre of movement.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, gpsListener);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1, networkListener);

        }
    }

    /**
     * Shows green when both coordinates are non-zero and red when both are zero. With only one of
     * them zero, for example (0.0, 77.2), red is shown only if GPS is off; otherwise the indicator
     * is left as it was.
     */
    private void handleLatLng(double latitude, double longitude)
    {
        if(latitude != 0.0 && longitude != 0.0)
        {
            green.setVisibility(View.VISIBLE);
            red.setVisibility(View.GONE);
        }
        else if(latitude == 0.0 && longitude == 0.0)
        {
            red.setVisibility(View.VISIBLE);
            green.setVisibility(View.GONE);
        }
        else if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
        {
            red.setVisibility(View.VISIBLE);
            green.setVisibility(View.GONE);
        }
        Log.v("TAG", "(" + latitude + "," + longitude + ")");
    }

    protected void buildAlertMessageNoGps() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be dismissed by back or by tapping outside; its only button opens the
        // system location settings, and location is picked up afterwards by the 5-second poll.
        builder.setMessage("Please Turn ON your GPS Connection")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));

                    }
                });

        final AlertDialog alert = builder.create();
        alert.show();
    }
}
