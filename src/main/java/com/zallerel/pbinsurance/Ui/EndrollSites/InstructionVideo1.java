/*
 * Shows the first instruction step for a site: it reads the site and crop details from the
 * launching intent, plays a video bundled with the app when Play is pressed, and passes the same
 * details plus the current coordinates to InstructionVideo2 when Next is pressed. If the incoming
 * latitude or longitude is zero, a Handler calls getLocation every five seconds. Location fixes
 * reach Listener, which overwrites the latitude and longitude fields and switches the red and
 * green radio buttons through handleLatLng. Those two fields are shared state: the listener writes
 * them and the Next button reads them. The polling callbacks and location updates are removed in
 * onDestroy.
 */
package com.zallerel.pbinsurance.Ui.EndrollSites;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.zallerel.pbinsurance.Utils.LanguageHelper.LocaleHelper;

public class InstructionVideo1 extends AppCompatActivity {
    /**
     * Site and crop values are copied from the launching intent and forwarded unchanged to the
     * next step.
     */
    String language, CropName, CropId, SiteName, SowDate, VarietySeed, VarietySeedId, TypicalYield, ExceptedYield, TypicalYieldUnit, ExpYieldUnit, SeedVarietyOthers;
    Button btnplay, btnnext;
    /**
     * Latitude and Longitude hold the raw intent extras. SiteLat and SiteLong start at "0.0" and
     * are replaced by the string form of each fix.
     */
    String Latitude, Longitude, SiteLat = "0.0", SiteLong = "0.0";
    /**
     * This request code identifies the fine-location permission request made in getLocation.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    /**
     * Because polling calls getLocation every five seconds, this flag limits the permission prompt
     * to once per activity instance.
     */
    private boolean locationPermissionRequested;
    LocationManager locationManager;
    /**
     * These hold the parsed intent coordinates at first, then each new fix overwrites them. The
     * Next button sends whatever values they hold at that moment.
     */
    double latitude, longitude;
    Resources res;
    VideoView videoView;
    MediaController mediaController;
    MediaPlayer mp1;
    Handler handler;
    RadioButton red, green;
    TextView instructionTitle;
    /**
     * One shared instance is kept so that onDestroy can unregister the same object that
     * getLocation registered with both providers.
     */
    private final Listener listener = new Listener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoview);
        // The stored language is read with "" as the default when it is absent. setLocale applies
        // it and writes it back.
        SharedPreferences preferences = getSharedPreferences("Settings", 0);
        language = preferences.getString("MYLang", "");
        setLocale(language);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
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
        ExceptedYield = intent.getStringExtra("ExpectedYield");
        SeedVarietyOthers = intent.getStringExtra("SeedVarietyOthers");
        TypicalYieldUnit = intent.getStringExtra("TypicalYieldUnit");
        ExpYieldUnit = intent.getStringExtra("ExpYieldUnit");
        Latitude = intent.getStringExtra("Latitude");
        Longitude = intent.getStringExtra("Longitude");
        instructionTitle = (TextView) findViewById(R.id.instructionTitle);
        btnplay = (Button) findViewById(R.id.btnplay);
        btnnext = (Button) findViewById(R.id.btnnext);
        videoView = (VideoView) findViewById(R.id.videoview);
        red = (RadioButton) findViewById(R.id.badNet);
        green = (RadioButton) findViewById(R.id.goodNet);
        instructionTitle.setText(getResources().getString(R.string.Step1) + "-" + SiteName);
        // The extras are parsed as doubles. For example, "0.0" gives 0, which selects the polling
        // branch below.
        latitude = Double.valueOf(Latitude);
        longitude = Double.valueOf(Longitude);
        // Without a known site position, keep polling for a location every 5 seconds
        if (latitude == 0 || longitude == 0) {
            // The first check runs after 1 s. After that, run re-posts itself every 5 s until
            // onDestroy clears the handler. A single zero coordinate, such as (28.6, 0), is enough
            // to start polling.
            handler = new Handler();
            Runnable locationChecker = new Runnable() {
                public void run() {
                    getLocation();
                    // On each tick, red is shown whenever the GPS provider is off, even if the
                    // network provider could still give fixes.
                    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        red.setVisibility(View.VISIBLE);
                        green.setVisibility(View.GONE);
                    }
                    handler.postDelayed(this, 5000);
                }
            };
            // locationManager is assigned further down in onCreate, before this 1 s delay ends, so
            // the runnable finds it set.
            handler.postDelayed(locationChecker, 1000);

        } else {
            // Here Set RedButton GreenButton GONE..
            red.setVisibility(View.GONE);
            green.setVisibility(View.GONE);
        }
        // The manager must be obtained here, before the GPS check and the getLocation call that
        // both use it.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //Check gps is enable or not
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // With GPS on, updates start immediately in both branches. So even known incoming
            // coordinates are replaced by the first fix that arrives.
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
                // The coordinates are sent as text built from the current fields. For example, a
                // fix of 28.6 is sent as "28.6", not the original extra.
                Intent intent = new Intent(InstructionVideo1.this, InstructionVideo2.class);
                intent.putExtra("SiteName", SiteName);
                intent.putExtra("CropName", CropName);
                intent.putExtra("CropId", CropId);
                intent.putExtra("SowDate", SowDate);
                intent.putExtra("VarietySeed", VarietySeed);
                intent.putExtra("VarietySeedId", VarietySeedId);
                intent.putExtra("TypicalYield", TypicalYield);
                intent.putExtra("ExpectedYield", ExceptedYield);
                intent.putExtra("TypicalYieldUnit", TypicalYieldUnit);
                intent.putExtra("ExpYieldUnit", ExpYieldUnit);
                intent.putExtra("Latitude", "" + latitude);
                intent.putExtra("Longitude", "" + longitude);
                intent.putExtra("SeedVarietyOthers", SeedVarietyOthers);
                startActivity(intent);
            }
        });

    }

    // Plays the bundled instruction video
    public void videoplay(View v) {
        // An android.resource URI is built from the package name and the raw resource id, so the
        // video plays from inside the app package.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.point1);
        videoView.setVideoURI(uri);
        videoView.requestFocus();
        videoView.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up button closes this screen in the same way as the back key below.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes the activity and consumes the event. Other keys keep their default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onDestroy() {
        // This stops the polling runnable from rescheduling itself after destruction. handler is
        // null when the intent supplied non-zero coordinates.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (locationManager != null) {
            // This unregisters the listener from both providers so no fixes reach a destroyed
            // activity.
            locationManager.removeUpdates(listener);
        }
        super.onDestroy();
    }

    /**
     * The locale is applied through LocaleHelper and the language is saved to the "Settings"
     * preferences under "MYLang".
     */
    private void setLocale(String lang) {
        LocaleHelper.setLocale(this, lang);
        SharedPreferences preferences = getSharedPreferences("Settings", 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("MYLang", lang);
        editor.apply();
    }

    private void getLocation() {
        // A request happens only when neither fine nor coarse access is granted, and it asks for
        // fine access only. Otherwise both GPS and network updates are registered with a 1000 ms
        // and 1 m minimum, both using the same listener.
        if (ActivityCompat.checkSelfPermission(InstructionVideo1.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(InstructionVideo1.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (!locationPermissionRequested) {
                locationPermissionRequested = true;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
            }
        } else {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, listener);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1, listener);
        }
    }

    /**
     * This receives fixes from both providers. Whichever fix arrives last sets the coordinates.
     */
    private class Listener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            // These are the fields the Next button reads, so a new fix changes what the next step
            // receives.
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            handleLatLng(latitude, longitude);
            SiteLat = String.valueOf(latitude);
            SiteLong = String.valueOf(longitude);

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
     * Green is shown when both values are non-zero, and red when both are zero. The GPS check is
     * reached only when exactly one value is zero. In that case, for example (28.6, 0) with GPS
     * on, the indicators are left unchanged.
     */
    private void handleLatLng(double lat, double lng) {
        //Show the radio Button have or not gps connection
        if (lat != 0 && lng != 0) {
            green.setVisibility(View.VISIBLE);
            red.setVisibility(View.GONE);

        } else if (lat == 0 && lng == 0) {
            red.setVisibility(View.VISIBLE);
            green.setVisibility(View.GONE);
        } else if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            red.setVisibility(View.VISIBLE);
            green.setVisibility(View.GONE);
        }
        //Log record for Lat and longitude...
        Log.v("TAG", "(" + lat + "," + lng + ")");
    }

    // Please Turn ON your GPS Connection...
    protected void buildAlertMessageNoGps() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // The dialog cannot be cancelled and has only a Yes button, which opens the system
        // location settings screen.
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
