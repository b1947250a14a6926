/*
 * Reuses the s1_info layout to show the installed version and a button that opens the store page.
 */
package com.zallerel.pbinsurance.Ui.Navigation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zallerel.pbinsurance.BuildConfig;
import com.zallerel.pbinsurance.R;

/**
 * Shows the installed version and opens the app's store page.
 */
public class Update_Check extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s1_info);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.info_text)).setText(getString(R.string.update_check_version, BuildConfig.VERSION_NAME));
        Button update = findViewById(R.id.info_button);
        update.setText(R.string.update_check_update);
        update.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zallerel.pbinsurance"))));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
