/*
 * Lets the user pick a sowing date within four months either side of today, then passes it to
 * SeedVariety along with the site name, crop name, crop id and a latitude/longitude pair. The
 * coordinates arrive as intent extras. When either one is zero, the screen polls every five
 * seconds, and getLocation registers GPS and network listeners. Listener callbacks overwrite the
 * latitude and longitude fields, which both buttons forward, and two radio buttons show whether a
 * non-zero fix has been seen. onDestroy stops the polling and removes both listeners.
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
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;

import java.util.Calendar;

public class SowingDate extends AppCompatActivity {
    String SiteName;
    String CropName;
    String CropId;
    /**
     * Stays "" until a day is tapped on the calendar. nxtbutton refuses to continue while it is
     * empty, but btnSkip forwards it as it is.
     */
    String SowDate = "";
    TextView SowdateTitle;
    CalendarView calendar;
    Button nxtbutton;

    Resources res;
    private Toolbar toolbar;
    MyDataBase myDataBase;
    String UniqueId;
    RadioButton red, green;

    String Latitude, Longitude;
    LocationManager locationManager;
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 99; // request code for the location permission request
    /**
     * Makes getLocation ask for permission at most once per activity instance, even though polling
     * calls it every five seconds.
     */
    private boolean locationPermissionRequested;
    /**
     * String copies of the newest fix, written in Listener.onLocationChanged.
     */
    String SiteLat="0.0", SiteLong="0.0";
    Handler handler;

    /**
     * Parsed from the intent extras and then overwritten by each fix. Both buttons forward these,
     * formatted with + "" so 12.5 becomes "12.5".
     */
    double latitude, longitude;
    Button btnSkip;
    /**
     * Two separate instances so the GPS and network registrations can each be removed in
     * onDestroy.
     */
    private final Listener gpsListener = new Listener();
    private final Listener networkListener = new Listener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enroll_site_2);


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        SowdateTitle = findViewById(R.id.SowdateTitle);
        calendar = findViewById(R.id.calendar);
        nxtbutton = findViewById(R.id.nxtbutton);
        red = findViewById(R.id.badNet);
        green = findViewById(R.id.goodNet);
        btnSkip = findViewById(R.id.btnSkip);



        // Opens the app database, named "db_data" at version 1, to read the stored unique id.
        myDataBase = new MyDataBase(SowingDate.this, "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();

        Intent intent = getIntent();
        res = getResources();
        SiteName = intent.getStringExtra("SiteName");
        CropName = intent.getStringExtra("CropName");
        CropId = intent.getStringExtra("CropId");

        Latitude = intent.getStringExtra("Latitude");
        Longitude = intent.getStringExtra("Longitude");

        // Both limits are computed from the current time when the screen is created. Opened
        // mid-June, for example, the selectable days run from mid-February to mid-October.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -4);
        long startTime1 = cal.getTimeInMillis();
        calendar.setMinDate(startTime1);

        Calendar cal1 = Calendar.getInstance();
        cal1.add(Calendar.MONTH, 4);
        long startTime2 = cal1.getTimeInMillis();
        calendar.setMaxDate(startTime2);

        // Both extras must be present and numeric. A null extra throws NullPointerException and
        // text such as "abc" throws NumberFormatException, which ends onCreate.
        latitude = Double.valueOf(Latitude);
        longitude = Double.valueOf(Longitude);
        // Either coordinate being exactly 0.0 counts as no fix, so (0.0, 77.2) also starts
        // polling.
        if (latitude == 0 || longitude == 0) {
            // The handler is created on the main thread, so the runnable runs on the UI thread and
            // may change the radio buttons.
            handler = new Handler();
            Runnable runnable = new Runnable() {

                @Override

                public void run() {
                    // The first run comes one second after posting. By then locationManager has
                    // been assigned further down in onCreate, and the runnable reads that field
                    // directly.
                    getLocation();
                    boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    if (!gps_enabled) {
                        // Only red is forced on here. Green is shown only by handleLatLng when a
                        // fix arrives.
                        red.setVisibility(View.VISIBLE);
                        green.setVisibility(View.GONE);
                    }
                    handler.postDelayed(this, 5000); // poll again every 5 seconds

                }

            };

            // start it with:

            handler.postDelayed(runnable, 1000);
        } else {
            // With coordinates already known, neither indicator shows and no polling starts,
            // though the GPS check below still runs.
            red.setVisibility(View.GONE);
            green.setVisibility(View.GONE);
        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, a dialog sends the user to location settings. In that case listeners are
        // registered only later, by the polling runnable if it is running.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();

        } else {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                getLocation();

            }
        }






        calendar.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView calendarView, int year, int month, int dayOfMonth) {

                // CalendarView months are zero-based, hence month + 1. Parts are not zero-padded,
                // so month index 0 and day 9 give year + "-1-9".
                SowDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                // Echoes the chosen day back in day/month/year order.
                Toast.makeText(getApplicationContext(), dayOfMonth + "/" + (month + 1) + "/" + year,
                        Toast.LENGTH_LONG).show();
            }
        });

        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Skip forwards the same extras without checking SowDate, so SeedVariety may
                // receive "".
                Intent myintent = new Intent(SowingDate.this, SeedVariety.class);
                myintent.putExtra("SiteName", SiteName);
                myintent.putExtra("CropName", CropName);
                myintent.putExtra("CropId", CropId);
                myintent.putExtra("SowDate", SowDate);
                myintent.putExtra("Latitude", latitude + "");
                myintent.putExtra("Longitude", longitude + "");
                startActivity(myintent);
            }
        });

        nxtbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Continues only after a day has been tapped. Otherwise it shows the selectsowing
                // string and stays on this screen.
                if (SowDate == "") {
                    Toast.makeText(SowingDate.this, getResources().getString(R.string.selectsowing), Toast.LENGTH_SHORT).show();
                } else {
                    Intent myintent = new Intent(SowingDate.this, SeedVariety.class);
                    myintent.putExtra("SiteName", SiteName);
                    myintent.putExtra("CropName", CropName);
                    myintent.putExtra("CropId", CropId);
                    myintent.putExtra("SowDate", SowDate);
                    myintent.putExtra("Latitude", latitude + "");
                    myintent.putExtra("Longitude", longitude + "");
                    startActivity(myintent);
                }


            }
        });


    }

    @Override
    protected void onDestroy() {
        // Removes the pending runnable. Without this it would keep re-posting itself every five
        // seconds after the activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Unregisters both listeners so fixes stop reaching this destroyed activity.
        if (locationManager != null) {
            locationManager.removeUpdates(gpsListener);
            locationManager.removeUpdates(networkListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow just finishes this activity, returning to the one below it.
            case android.R.id.home:

                finish();

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is handled the same way as the up arrow.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks for fine location only when neither fine nor coarse is granted. Otherwise each call
     * registers the same two listeners again, for GPS and network, at 1000 ms and 1 m minimums.
     */
    private void getLocation() {
        // Registration goes ahead when either fine or coarse location is granted.
        if (ActivityCompat.checkSelfPermission(SowingDate.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(SowingDate.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (!locationPermissionRequested) {
                locationPermissionRequested = true;
                // After a grant, the next five-second polling run finds the permission and
                // registers the listeners.
                ActivityCompat.requestPermissions(SowingDate.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
            }
        } else {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, gpsListener);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1, networkListener);
        }

    }


    /**
     * Both providers feed this class, so whichever reports last sets the latitude and longitude
     * fields.
     */
    private class Listener implements LocationListener {

        public void onLocationChanged(Location location) {
            // Overwrites the fields the buttons forward, so the coordinates sent on are the newest
            // fix from either provider.
            longitude = location.getLongitude();
            latitude = location.getLatitude();

            handleLatLng(latitude, longitude);


            SiteLat = String.valueOf(latitude);
            SiteLong =String.valueOf(longitude);
        }

        /**
         * Provider enable, disable and status callbacks are left empty.
         */
        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

    }

    private void handleLatLng(double latitude, double longitude) {
        // Both coordinates non-zero shows green, and both zero shows red. With exactly one zero,
        // red is shown only if GPS is off; otherwise the indicators stay as they were.
        if (latitude != 0 && longitude != 0) {
            green.setVisibility(View.VISIBLE);
            red.setVisibility(View.GONE);
        } else if (latitude == 0 && longitude == 0) {
            red.setVisibility(View.VISIBLE);
            green.setVisibility(View.GONE);
        } else {
            boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!gps_enabled) {
                red.setVisibility(View.VISIBLE);
                green.setVisibility(View.GONE);
            }
        }
        // Logs the pair as "(lat,long)" under the tag "TAG".
        Log.v("TAG", "(" + latitude + "," + longitude + ")");
    }


    /**
     * Back and outside touches cannot close the dialog, so the user leaves it only through "Yes",
     * which opens the system location settings screen.
     */
    protected void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(SowingDate.this);
        builder
                .setMessage("Please Turn ON your GPS Connection")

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
