/*
 * Shows step two of site enrolment: plays a bundled instruction video, and the Next button
 * forwards the site and crop extras from the launching Intent to InstructionVideo3, together with
 * the current coordinates. The coordinates arrive as the Latitude and Longitude extras. If either
 * is zero, a Handler polls every five seconds to request location updates and shows the red marker
 * while GPS is off. The inner Listener overwrites latitude and longitude as fixes arrive, and
 * handleLatLng switches between the red and green markers. onDestroy stops the polling and
 * unregisters the listener.
 */
package com.zallerel.pbinsurance.Ui.EndrollSites;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.zallerel.pbinsurance.R;

public class InstructionVideo2 extends AppCompatActivity {
    Handler handler;
    /**
     * Copied from the launching Intent and passed on unchanged by Next; ExceptedYield is read from
     * and written to the "ExpectedYield" extra.
     */
    String SiteName, CropName, CropId, SowDate, VarietySeed, TypicalYield, ExceptedYield, VarietySeedId, TypicalYieldUnit, ExpYieldUnit;
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    /**
     * Set when the first permission request is issued, so the five-second polling does not ask
     * again on every tick while permission is still denied.
     */
    private boolean locationPermissionRequested;
    LocationManager locationManager;
    Button btnplay, btnnext;
    MediaPlayer mp1;
    VideoView videoView;
    Resources res;
    TextView instructionTitle;
    MediaController mediaController;
    RadioButton red, green;
    String Latitude, Longitude, SeedVarietyOthers;
    /**
     * Text copies of the last fix, written by the Listener; both are "0.0" until a fix arrives.
     */
    String SiteLat = "0.0";
    String SiteLong = "0.0";
    /**
     * Parsed from the extras, overwritten by each location fix, and forwarded as strings by Next.
     */
    double latitude, longitude;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoview);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false); // disable the default title element
        Intent i = getIntent();
        res = getResources();
        SiteName  = i.getStringExtra("SiteName");
        CropName = i.getStringExtra("CropName");
        CropId = i.getStringExtra("CropId");
        SowDate = i.getStringExtra("SowDate");
        VarietySeed = i.getStringExtra("VarietySeed");
        VarietySeedId = i.getStringExtra("VarietySeedId");
        TypicalYield = i.getStringExtra("TypicalYield");
        ExceptedYield = i.getStringExtra("ExpectedYield");
        TypicalYieldUnit = i.getStringExtra("TypicalYieldUnit");
        ExpYieldUnit = i.getStringExtra("ExpYieldUnit");
        Latitude = i.getStringExtra("Latitude");
        SeedVarietyOthers = i.getStringExtra("SeedVarietyOthers");
        Longitude = i.getStringExtra("Longitude");
        btnplay = (Button) findViewById(R.id.btnplay);
        btnnext = (Button) findViewById(R.id.btnnext);
        instructionTitle = (TextView) findViewById(R.id.instructionTitle);
        instructionTitle.setText(getResources().getString(R.string.Step2)+"-"+SiteName);
        videoView = (VideoView) findViewById(R.id.videoview);
        red = (RadioButton) findViewById(R.id.badNet);
        green = (RadioButton) findViewById(R.id.goodNet);
        // Both extras must be present and parse as doubles, e.g. "30.7"; the parsed values decide
        // below whether live location is polled.
        latitude = Double.valueOf(Latitude);
        longitude = Double.valueOf(Longitude);
        // A zero in either coordinate means no usable position was passed in, so polling starts:
        // the first run comes after one second, then every five seconds. Otherwise both markers
        // start hidden.
        if (latitude==0.0||longitude==0.0) {
            handler = new Handler();
            final Runnable networkRunnable = new Runnable() {
                public void run() {
                    // Runs one second after onCreate, so locationManager has already been assigned
                    // below; each tick requests updates again for the same listener.
                    getLocation();
                    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        red.setVisibility(View.VISIBLE);
                        green.setVisibility(View.GONE);
                    }
                    // Reposts itself, so the loop ends only when onDestroy removes the handler's
                    // callbacks.
                    handler.postDelayed(this, 5000);
                }
            };handler.postDelayed(networkRunnable, 1000);
        }else{
            red.setVisibility(View.GONE);
            green.setVisibility(View.GONE);
        }
        // This runs whichever coordinate branch was taken: with GPS off the user is prompted to
        // open location settings, otherwise updates are requested at once.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
            getLocation();
        }
        btnplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoplay(view);
            }
        });
        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Coordinates are sent as strings built from the current doubles, e.g. 30.7
                // becomes "30.7", so any fix received on this screen replaces the incoming values.
                Intent ii = new Intent(InstructionVideo2.this, InstructionVideo3.class);
                ii.putExtra("SiteName", SiteName);
                ii.putExtra("CropName", CropName);
                ii.putExtra("CropId", CropId);
                ii.putExtra("SowDate", SowDate);
                ii.putExtra("VarietySeed", VarietySeed);
                ii.putExtra("VarietySeedId", VarietySeedId);
                ii.putExtra("TypicalYield", TypicalYield);
                ii.putExtra("ExpectedYield", ExceptedYield);
                ii.putExtra("TypicalYieldUnit", TypicalYieldUnit);
                ii.putExtra("ExpYieldUnit", ExpYieldUnit);
                ii.putExtra("Latitude", latitude+"");
                ii.putExtra("Longitude", longitude+"");
                ii.putExtra("SeedVarietyOthers", SeedVarietyOthers);
                startActivity(ii);
            }
        });
    }
    public void videoplay(View view) {
        // Builds an android.resource URI from the package name and the id of raw resource point2,
        // so the video plays from inside the app package.
        Uri path = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.point2);
        videoView.setVideoURI(path);
        videoView.requestFocus();
        videoView.start();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // action bar home aka back button clicked
            finish();// close the current Activity
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        // Back closes the screen; other keys get the default handling
        return super.onKeyDown(keyCode, event);
    }
    /**
     * One instance is registered with both providers and passed to removeUpdates in onDestroy; it
     * must be the same object for the unregistration to match.
     */
    private final Listener listener = new Listener();
    @Override
    protected void onDestroy() {
        // Null when both passed coordinates were non-zero, because the polling handler is only
        // created in the other case.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (locationManager != null) {
            locationManager.removeUpdates(listener);
        }
        super.onDestroy();
    }
    /**
     * Receives fixes from both the GPS and the network provider; only onLocationChanged acts,
     * refreshing the markers and the stored coordinates.
     */
    private class Listener implements LocationListener{
        @Override
        public void onLocationChanged(Location location) {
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
        // Updates are requested only when fine or coarse permission is already granted; without
        // either, the first call asks for fine location and later calls do nothing.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Permission Not GRANTED
            if (!locationPermissionRequested) {
                locationPermissionRequested = true;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
            }
        } else {
            // Both providers report to the same listener at most once per 1000 ms and after at
            // least 1 m of movement, so whichever fix arrives last sets the coordinates.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, listener);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1, listener);
        }
    }
    private void handleLatLng(double latitude, double longitude){
        // Green when both coordinates are non-zero and red when both are zero; with exactly one
        // zero, e.g. (0.0, 76.8), red shows only if GPS is off, and otherwise the markers are left
        // unchanged.
        if (latitude!=0.0&&longitude!=0.0){
            green.setVisibility(View.VISIBLE);
            red.setVisibility(View.GONE);
        }else if (latitude==0.0&&longitude==0.0){
            red.setVisibility(View.VISIBLE);
            green.setVisibility(View.GONE);
        }else{
            if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                red.setVisibility(View.VISIBLE);
                green.setVisibility(View.GONE);
            }
        }
        Log.v("TAG", "("+latitude+","+longitude+")");
    }
    /**
     * The prompt cannot be dismissed by back or an outside tap; its only button opens the system
     * location settings.
     */
    protected void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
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
