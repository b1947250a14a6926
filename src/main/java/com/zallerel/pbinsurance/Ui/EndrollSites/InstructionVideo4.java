/*
 * Plays the step-4 instruction video from a raw app resource and, when the Latitude or Longitude
 * extra it receives is 0.0, collects a device location fix. A main-thread Handler polls every 5
 * seconds and calls getLocation, which registers two listeners, one for the GPS provider and one
 * for the network provider. Both listeners write the shared latitude/longitude fields and toggle
 * the red and green indicator radio buttons through handleLatLng. The next button forwards the
 * received site extras, plus the current coordinates, to SiteInitialImage. onDestroy stops the
 * polling and the listener updates.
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

public class InstructionVideo4 extends AppCompatActivity {

    VideoView videoView;
    TextView instructionTitle;
    Button btnplay,btnnext;
    Resources res;
    MediaController mediaController;
    MediaPlayer mp1;

    String SiteName,CropName,CropId,SowDate,SeedVarietyOthers;
    String TypicalYield,ExceptedYield,Latitude,Longitude,VarietySeedId,VarietySeed;
    String TypicalYieldUnit,ExpYieldUnit;
    /**
     * Text copies of the latest fix, written by Listener; they stay "0.0" until a provider
     * reports.
     */
    String SiteLat = "0.0";
    String SiteLong = "0.0";
    LocationManager locationManager;
    double latitude;
    double longitude;
    RadioButton red, green;
    Handler handler;
    /**
     * There is one listener per provider so that each can be removed on its own, but both write
     * the same latitude/longitude fields, so the provider that reported last sets the values.
     */
    private final Listener gpsListener = new Listener();
    private final Listener networkListener = new Listener();
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    /**
     * This is set on the first request so that the 5-second poll does not show the permission
     * prompt again on every tick.
     */
    private boolean locationPermissionRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoview);
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Intent intent = getIntent();

        res = getResources();
        SiteName = intent.getStringExtra("SiteName");
        CropName = intent.getStringExtra("CropName");
        CropId = intent.getStringExtra("CropId");
        SowDate = intent.getStringExtra("SowDate");
        VarietySeed = intent.getStringExtra("VarietySeed");
        VarietySeedId = intent.getStringExtra("VarietySeedId");
        TypicalYield = intent.getStringExtra("TypicalYield");
        SeedVarietyOthers =  intent.getStringExtra("SeedVarietyOthers");
        ExceptedYield = intent.getStringExtra("ExpectedYield");
        TypicalYieldUnit = intent.getStringExtra("TypicalYieldUnit");
        ExpYieldUnit = intent.getStringExtra("ExpYieldUnit");
        Latitude =  intent.getStringExtra("Latitude");
        Longitude = intent.getStringExtra("Longitude");
        btnplay = (Button) findViewById(R.id.btnplay);
        btnnext = (Button) findViewById(R.id.btnnext);
        instructionTitle = (TextView) findViewById(R.id.instructionTitle);
        instructionTitle.setText(getResources().getString(R.string.Step4)+"-"+SiteName);
        videoView = (VideoView) findViewById(R.id.videoview);
        red = findViewById(R.id.badNet);
        green = findViewById(R.id.goodNet);

        // Double.valueOf parses the received text. A value of 0.0 in either coordinate means no
        // saved position, and that starts polling; otherwise both indicators are hidden.
        latitude = Double.valueOf(Latitude);
        longitude = Double.valueOf(Longitude);
        if((latitude == 0.0) || (longitude == 0.0)){
            handler = new Handler();
            final Runnable r = new Runnable() {
                public void run() {
                    getLocation();
                    // With GPS off the red indicator is forced on every tick, even though a
                    // network-provider fix may have turned it green in between.
                    if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                        red.setVisibility(View.VISIBLE);
                        green.setVisibility(View.GONE);
                    }
                    // The runnable reschedules itself, so polling repeats every 5 seconds until
                    // onDestroy clears the handler's queue.
                    handler.postDelayed(this, 5000);
                }
            };
            // The first run is delayed by 1 second and executes on the main thread after onCreate
            // returns, so locationManager, which is assigned below, is already set when run() uses
            // it.
            handler.postDelayed(r,1000);
        }else{
            red.setVisibility(View.GONE);
            green.setVisibility(View.GONE);
        }

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // With GPS off the user is sent toward settings; otherwise listeners are registered at
        // once, whether or not polling was started.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }else{
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                getLocation();
            }
        }

        btnplay.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                videoplay (v);
            }
        });
        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent next = new Intent(InstructionVideo4.this, SiteInitialImage.class);
                next.putExtra("SiteName", SiteName);
                next.putExtra("CropName", CropName);
                next.putExtra("CropId", CropId);
                next.putExtra("SowDate", SowDate);
                next.putExtra("VarietySeed", VarietySeed);
                next.putExtra("VarietySeedId", VarietySeedId);
                next.putExtra("TypicalYield", TypicalYield);
                next.putExtra("ExpectedYield", ExceptedYield);
                next.putExtra("SeedVarietyOthers", SeedVarietyOthers);
                next.putExtra("TypicalYieldUnit", TypicalYieldUnit);
                next.putExtra("ExpYieldUnit",ExpYieldUnit);
                // The latitude field holds either the parsed extra or the newest fix, and string
                // concatenation turns it into decimal text, e.g. 28.61 becomes "28.61".
                next.putExtra("Latitude",latitude+"");
                next.putExtra("Longitude",longitude+"");
                startActivity(next);
            }
        });
    }

    public void videoplay(View view){
        // This builds an android.resource URI that points at the raw resource point4 inside this
        // app's own package.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.point4);
        videoView.setVideoURI(uri);
        videoView.requestFocus();
        videoView.start();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return
                super.onOptionsItemSelected(item);
    }

    /**
     * The back key finishes the activity and consumes the event; every other key goes to the
     * superclass.
     */
    public boolean onKeyDown(int keycode, KeyEvent e) {
        switch(keycode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }

        return super.onKeyDown(keycode, e);
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Passing a null token removes every pending runnable, which stops the
            // self-rescheduling poll after the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        if (locationManager != null) {
            locationManager.removeUpdates(gpsListener);
            locationManager.removeUpdates(networkListener);
        }
        super.onDestroy();
    }

    private void getLocation() {
        // Listeners are registered when either fine or coarse location is granted. Only when both
        // are missing is fine location requested, and only once per activity instance.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Permission to access the location is missing, request it
            if (!locationPermissionRequested) {
                locationPermissionRequested = true;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }
        }else{
            // Updates arrive at most every 1000 ms and only after a move of 1 metre. Each poll
            // registers the same listener objects again.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    1000,1, gpsListener );
            locationManager.requestLocationUpdates( LocationManager.NETWORK_PROVIDER, 1000, 1,
                    networkListener );
        }
    }

    private class Listener implements LocationListener {
        public void onLocationChanged(Location location) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            // The indicators are updated from the new fix before the SiteLat/SiteLong strings are
            // refreshed.
            handleLatLng(latitude, longitude);
            SiteLat = String.valueOf(latitude);
            SiteLong = String.valueOf(longitude);
        }
        public void onProviderDisabled(String provider) {
        }
        public void onProviderEnabled(String provider) {
        }
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }

    /**
     * Both coordinates nonzero shows green, and both zero shows red. When exactly one is zero,
     * e.g. (28.6, 0.0), red is shown only if GPS is off; otherwise the indicators keep their
     * current state.
     */
    private void handleLatLng(double latitude, double longitude) {
        if (latitude != 0.0 && longitude != 0.0) {
            green.setVisibility(View.VISIBLE);
            red.setVisibility(View.GONE);
        } else if (latitude == 0.0 && longitude == 0.0) {
            red.setVisibility(View.VISIBLE);
            green.setVisibility(View.GONE);
        }else if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            red.setVisibility(View.VISIBLE);
            green.setVisibility(View.GONE);
        }
        Log.v("TAG", "(" + latitude + "," + longitude + ")");
    }

    protected void buildAlertMessageNoGps() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled; its only button opens the system location settings
        // screen.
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
