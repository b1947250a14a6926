/*
 * Applies the language from the "Settings" preferences before any layout. Tapping the image opens
 * the camera screen for a result, and onActivityResult stores the returned path and previews it.
 * Submit refuses to go on until a path is held, then forwards all incoming extras plus the path,
 * filling in coordinates from the last known location when the caller gave none.
 */
package com.zallerel.pbinsurance.Ui.EndrollSites;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Ui.Home.MyLocation;
import com.zallerel.pbinsurance.Utils.LanguageHelper.LocaleHelper;

/**
 * Takes the new site's initial picture, then opens SoilType with the enrolment extras plus
 * "SitePhotoPath" (and a numeric Latitude/Longitude when the caller passed none).
 */
public class SiteInitialImage extends AppCompatActivity {
    String SitePhotoPath, language;
    ImageView InitialCapture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        language = getSharedPreferences("Settings", MODE_PRIVATE).getString("MYLang", "");
        // The locale must be set before setContentView so the layout's strings resolve in the
        // chosen language.
        LocaleHelper.setLocale(this, language);
        setContentView(R.layout.enrollscreen2);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.IntialPicTitle)).setText(getString(R.string.Initialpicture) + "-" + getIntent().getStringExtra("SiteName"));
        InitialCapture = (ImageView) findViewById(R.id.ivInitialCapture);
        // Request code 1 is not examined in onActivityResult, so any result arriving there is
        // treated as the photo.
        InitialCapture.setOnClickListener(v -> startActivityForResult(new Intent(this, SiteIntialSurfaceNew.class).putExtra("language", language), 1));
        findViewById(R.id.btnLoginScreen5Submit).setOnClickListener(v -> {
            if (SitePhotoPath == null) {
                Toast.makeText(this, getString(R.string.TakeIntPic), Toast.LENGTH_SHORT).show();
                return;
            }
            Intent next = new Intent(this, SoilType.class).putExtras(getIntent()).putExtra("SitePhotoPath", SitePhotoPath);
            // Only a missing Latitude triggers the fill, and then both coordinates are written: no
            // fix gives "0.0" and "0.0", while a fix at 12.5, 77.25 gives "12.5" and "77.25".
            if (getIntent().getStringExtra("Latitude") == null) {
                Location l = lastLocation();
                next.putExtra("Latitude", "" + (l == null ? 0.0 : l.getLatitude()));
                next.putExtra("Longitude", "" + (l == null ? 0.0 : l.getLongitude()));
            }
            startActivity(next);
        });
    }

    /** Last known GPS or network fix, or null (SoilType then keeps polling itself). */
    private Location lastLocation() {
        // Without fine-location permission it returns null without asking, so the coordinates fall
        // back to 0.0.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        return MyLocation.lastKnown((LocationManager) getSystemService(LOCATION_SERVICE));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent and an empty "filepath" both end as null; the camera screen sets an
        // empty path up front, so backing out of it clears any earlier photo and Submit asks for a
        // picture again.
        String path = data == null ? "" : data.getStringExtra("filepath");
        SitePhotoPath = path == null || path.isEmpty() ? null : path;
        if (SitePhotoPath != null) {
            // decodeFile returns null for a file it cannot decode, which clears the preview.
            InitialCapture.setImageBitmap(BitmapFactory.decodeFile(SitePhotoPath));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
