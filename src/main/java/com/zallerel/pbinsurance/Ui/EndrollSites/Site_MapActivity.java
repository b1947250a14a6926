/*
 * Formats the site name, latitude and longitude from the incoming extras into one line of text;
 * the next button then opens the screen from next() with all extras copied. site() and next() are
 * protected, so a subclass can change what is shown and where the button leads.
 */
package com.zallerel.pbinsurance.Ui.EndrollSites;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Utils.LanguageHelper.LocaleHelper;

/**
 * Shows the new site's position as text (no map here) and passes every extra on to the first
 * instruction screen.
 */
public class Site_MapActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleHelper.setLocale(this, getSharedPreferences("Settings", MODE_PRIVATE).getString("MYLang", ""));
        setContentView(R.layout.enroll_site_6);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.tvMapPosition)).setText(getString(R.string.site_map_position, (Object[]) site()));
        findViewById(R.id.btnMapNext).setOnClickListener(v -> startActivity(new Intent(this, next()).putExtras(getIntent())));
    }

    /** Site name, latitude and longitude to show. */
    protected String[] site() {
        Intent i = getIntent();
        // The (Object[]) cast in onCreate spreads this array into the format's placeholders, in
        // this order: name, latitude, longitude.
        return new String[]{i.getStringExtra("SiteName"), i.getStringExtra("Latitude"), i.getStringExtra("Longitude")};
    }

    protected Class<?> next() {
        return InstructionVideo1.class;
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
