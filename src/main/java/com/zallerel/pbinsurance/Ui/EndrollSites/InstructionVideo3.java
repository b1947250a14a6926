/*
 * Third step of a site-enrollment instruction sequence. It reads site and crop details from the
 * launching intent, plays a bundled video when Play is tapped, and forwards those details with the
 * current coordinates to InstructionVideo4 when Next is tapped. If either incoming coordinate is
 * 0.0, a Handler polls every 5 s to keep location updates registered and show the red indicator
 * while GPS is off. Fixes from the GPS and network listeners overwrite the shared latitude and
 * longitude fields and toggle the red and green indicators through handleLatLng. Next sends
 * whatever those fields hold at tap time, and onDestroy stops the polling and unregisters both
 * listeners.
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

public class InstructionVideo3 extends AppCompatActivity {


    MediaPlayer mp1;
    MediaController mediaController;
    Button btnnext, btnplay;
    String SiteName, CropName, CropId, SowDate, VarietySeed, VarietySeedId, TypicalYield,
            ExceptedYield,TypicalYieldUnit, ExpYieldUnit,Latitude, Longitude;
    /**
     * String forms of the latest fix, starting at "0.0". The listener rewrites them after each
     * fix, alongside the double fields.
     */
    String SiteLat = "0.0";
    String SiteLong = "0.0";
    String SeedVarietyOthers;

    // Location
    LocationManager locationManager;
    /**
     * There is one listener instance per provider so that onDestroy can unregister each one. Both
     * write the same latitude and longitude fields.
     */
    private final Listener gpsListener = new Listener();
    private final Listener networkListener = new Listener();
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    /**
     * Makes sure the permission dialog is requested at most once per activity instance, even
     * though the polling runnable calls getLocation every 5 s.
     */
    private boolean locationPermissionRequested;
    /**
     * Seeded from the intent extras and overwritten by each fix. The Next button turns them back
     * into strings, so 30.5 is sent as "30.5".
     */
    double latitude;
    double longitude;

    Handler handler;
    RadioButton red, green;
    TextView instructionTitle;
    VideoView videoView;
    Resources res;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoview);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Intent intent = getIntent();
        res = getResources();
        SiteName = intent.getStringExtra("SiteName");
        CropName= intent.getStringExtra("CropName");
        CropId = intent.getStringExtra("CropId");
        SowDate = intent.getStringExtra("SowDate");
        VarietySeed = intent.getStringExtra("VarietySeed");
        VarietySeedId = intent.getStringExtra("VarietySeedId");
        TypicalYield = intent.getStringExtra("TypicalYield");
        ExceptedYield = intent.getStringExtra("ExpectedYield");
        SeedVarietyOthers = intent.getStringExtra("SeedVarietyOthers");
        TypicalYieldUnit = intent.getStringExtra("TypicalYieldUnit");
        ExpYieldUnit = intent.getStringExtra("ExpYieldUnit");
        Latitude =intent.getStringExtra("Latitude");
        Longitude =intent.getStringExtra("Longitude");

        btnplay = (Button) findViewById(R.id.btnplay);
        btnnext = (Button) findViewById(R.id.btnnext);
        instructionTitle = findViewById(R.id.instructionTitle);
        instructionTitle.setText(getResources().getString(R.string.Step3)+ "-" + SiteName);
        videoView = (VideoView) findViewById(R.id.videoview);
        red = findViewById(R.id.badNet);
        green = findViewById(R.id.goodNet);

        // Both extras must parse as numbers. A value of 0.0 in either one counts as having no
        // coordinates yet, so the else branch starts polling.
        latitude = Double.valueOf(Latitude);
        longitude = Double.valueOf(Longitude);
        // With both coordinates present, the indicators start hidden and no handler is created. A
        // later fix can still show them through handleLatLng, because getLocation below runs
        // whenever GPS is enabled.
        if (latitude != 0.0 && longitude != 0.0) {
            red.setVisibility(View.GONE);
            green.setVisibility(View.GONE);
        }
        else {
            // Created on the main thread in onCreate, so the runnable runs on the UI thread and
            // can change the indicator views.
            handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    getLocation();
                    // locationManager is assigned further down in onCreate. The runnable's first
                    // run is delayed 1000 ms, so by then onCreate has finished and the field is
                    // set.
                    if (!(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))) {
                        red.setVisibility(View.VISIBLE);
                        green.setVisibility(View.GONE);
                    }
                    // The runnable reposts itself, so it repeats every 5 s until onDestroy clears
                    // the handler's queue.
                    handler.postDelayed(this, 5000);
                }
            };
            handler.postDelayed(runnable, 1000);
        }

        // When GPS is off, the user is sent to the settings dialog and no updates are registered
        // here. Polling, if active, registers them on a later tick.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))) {
            buildAlertMessageNoGps();
        } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            getLocation();
        }

        btnplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                videoplay(v);
            }
        });

        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InstructionVideo3.this, InstructionVideo4.class);
                intent.putExtra("SiteName", SiteName);
                intent.putExtra("CropName",CropName);
                intent.putExtra("CropId",CropId);
                intent.putExtra("SowDate",SowDate);
                intent.putExtra("VarietySeed",VarietySeed);
                intent.putExtra("VarietySeedId",VarietySeedId);
                intent.putExtra("TypicalYield", TypicalYield);
                intent.putExtra("ExpectedYield", ExceptedYield);
                intent.putExtra("TypicalYieldUnit", TypicalYieldUnit);
                intent.putExtra("ExpYieldUnit",ExpYieldUnit);
                // Sends the double fields, which may hold a newer fix, rather than the Latitude
                // and Longitude extras this screen received.
                intent.putExtra("Latitude",latitude+"");
                intent.putExtra("Longitude",longitude+"");
                intent.putExtra("SeedVarietyOthers", SeedVarietyOthers);
                startActivity(intent);
            }
        });
    }

    public void videoplay(View v) {
        // Builds an android.resource URI from the package name and the raw resource id. Each tap
        // sets the URI again and starts playback.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.point3);
        videoView.setVideoURI(uri);
        videoView.requestFocus();
        videoView.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // handler stays null when both incoming coordinates were nonzero, because no polling was
        // set up.
        if (handler != null) {
            // Passing null removes every pending post, which stops the self-repeating runnable.
            handler.removeCallbacksAndMessages(null);
        }
        if (locationManager != null) {
            // Both listeners are removed, so no fix can reach views after the activity is
            // destroyed.
            locationManager.removeUpdates(gpsListener);
            locationManager.removeUpdates(networkListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK. Back finishes the screen; other keys get the default
        // handling.
        if (keyCode == 4) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles fixes only; the status and provider callbacks do nothing.
     */
    private class Listener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            // Indicators are updated from the new values before the String copies are refreshed.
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
        // A request is made only when both fine and coarse permission are missing, and it asks for
        // fine location alone. If either permission is granted, updates are registered.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (!locationPermissionRequested) {
                locationPermissionRequested = true;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
            }
        } else {
            // Each call registers this screen's listeners on both providers, replacing any earlier
            // registration, with updates at most every 1000 ms and after at least 1 m of movement.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, gpsListener);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1, networkListener);
        }
    }

    /**
     * There are three cases. Both nonzero shows green. Both exactly 0.0 shows red. Exactly one
     * zero shows red only when GPS is disabled; otherwise the indicators stay as they were, so
     * (28.6, 0.0) with GPS on changes nothing.
     */
    private void handleLatLng(double latitude, double longitude) {
        if (latitude != 0.0 && longitude != 0.0) {
            green.setVisibility(View.VISIBLE);
            red.setVisibility(View.GONE);
        } else if (latitude == 0.0 && longitude == 0.0) {
            red.setVisibility(View.VISIBLE);
            green.setVisibility(View.GONE);
        } else {
            if (!(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))) {
                red.setVisibility(View.VISIBLE);
                green.setVisibility(View.GONE);
            }
        }
        // Logs every pair at verbose level under the tag "TAG", whichever branch ran.
        Log.v("TAG", "(" + latitude + "," + longitude + ")");
    }

    protected void buildAlertMessageNoGps() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled with back or an outside tap. Its single button opens the
        // system location settings.
        builder.setMessage("Please Turn ON your GPS Connection")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }
}
