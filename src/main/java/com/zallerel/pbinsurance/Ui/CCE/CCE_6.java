/*
 * Screen that records locations between a start and a stop press. btn_start hides the instructions
 * and begins polling the last known location every three seconds, adding each fix as a "lat/long"
 * string to screen5LatLong. btn_stop ends the polling and reveals btn_next. btn_next passes the
 * photo paths and location list from earlier screens, plus this new list, to CCE_7. Polling goes
 * on until btn_stop or onDestroy removes the handler's pending posts. No file is created here, so
 * Back and home just close.
 */
package com.zallerel.pbinsurance.Ui.CCE;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Utils.AppUtils;

import java.util.ArrayList;

public class CCE_6 extends AppCompatActivity {
    @BindView(R.id.txt_one)
    protected TextView txt_one;
    @BindView(R.id.txt_two)
    protected TextView txt_two;

    @BindView(R.id.txt_three)
    protected TextView txt_three;

    @BindView(R.id.txt_stop)
    protected TextView txt_stop;

    @BindView(R.id.btn_start)
    protected Button btn_start;

    @BindView(R.id.btn_stop)
    protected Button btn_stop;

    @BindView(R.id.btn_next)
    protected Button btn_next;


    private static final int REQUEST_CODE = 101;
    /**
     * Set on the first poll that finds no permission, so the prompt is shown at most once per
     * instance. After a grant, the next poll reads normally; after a refusal, every poll returns
     * without asking.
     */
    private boolean locationPermissionRequested;

    double latitude;
    double longitude;

    FusedLocationProviderClient fusedLocationProviderClient;

    /**
     * Static and separate from CCE_3's field; overwritten on each successful poll.
     */
    public static Location currentLocation;

    private final Handler autoReadHandler = new Handler();


    private ArrayList<String> screen3LatLong;
    private String screen3Image;
    /**
     * Starts empty and gains one entry per non-null fix, with duplicates kept. It is sent under
     * the "screen5LatLong" key.
     */
    private ArrayList<String> screen5LatLong = new ArrayList<>();
    private String screen5Image;
    /**
     * Polls the last known location every 3 seconds
     */
    private final Runnable autoReadRunnable = new Runnable() {
        public void run() {
            location();
            // Re-posts itself, and stops only when its pending posts are removed.
            autoReadHandler.postDelayed(this, 3000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cce_screen6);
        ButterKnife.bind(this);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Intent intent = getIntent();
        screen3LatLong = (ArrayList<String>) getIntent().getSerializableExtra("screen3Lat");
        screen3Image = intent.getStringExtra("screen3Image");
        screen5Image = intent.getStringExtra("screen5Image");
        // Polling does not start here; it waits for btn_start.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
    }

    @SuppressLint("MissingPermission")
    private void location() {
        // Either fine or coarse permission is enough to read the location.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            if (!locationPermissionRequested) {
                locationPermissionRequested = true;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE);
            }
            return;
        }
        // Can deliver null when no fix is cached, and such results add nothing.
        Task<Location> task = fusedLocationProviderClient.getLastLocation();
        task.addOnSuccessListener(location -> {
            if (location != null) {
                CCE_6.currentLocation = location;
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                // Example: 12.5 and 77.25 are stored as "12.5/77.25".
                screen5LatLong.add(latitude + "/" + longitude);
                AppUtils.showMessage(CCE_6.this,
                        latitude + " - " + longitude);
            }
        });
    }

    @OnClick(R.id.btn_start)
    void btn_start() {
        btn_start.setVisibility(View.GONE);
        txt_one.setVisibility(View.GONE);
        txt_two.setVisibility(View.GONE);
        txt_three.setVisibility(View.GONE);
        btn_stop.setVisibility(View.VISIBLE);
        txt_stop.setVisibility(View.VISIBLE);
        // Runs the first poll at once. The start button is hidden above, so polling cannot be
        // started twice from it.
        autoReadRunnable.run();
    }

    @OnClick(R.id.btn_stop)
    void btn_stop() {
        btn_stop.setVisibility(View.GONE);
        btn_next.setVisibility(View.VISIBLE);
        // Passing null removes all pending posts, which ends the loop. A location request already
        // in flight can still add one more entry after this.
        autoReadHandler.removeCallbacksAndMessages(null);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling if the screen closes without btn_stop being pressed.
        autoReadHandler.removeCallbacks(autoReadRunnable);
    }

    @OnClick(R.id.btn_next)
    void btn_next() {
        // Every value is forwarded unchanged; the new list is empty if no fix arrived.
        Intent intent = new Intent(CCE_6.this, CCE_7.class);
        intent.putExtra("screen3Image", screen3Image);
        intent.putExtra("screen3Lat", screen3LatLong);
        intent.putExtra("screen5LatLong", screen5LatLong);
        intent.putExtra("screen5Image", screen5Image);
        startActivity(intent);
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and simply finishes; no file cleanup is needed on this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        // Other keys go to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
