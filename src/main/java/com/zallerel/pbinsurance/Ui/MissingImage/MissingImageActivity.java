/*
 * Activity shell that swaps the missing-site and missing-repeat image fragments in
 * R.id.missing_frame. It shows the site list by default.
 */
package com.zallerel.pbinsurance.Ui.MissingImage;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zallerel.pbinsurance.R;

/**
 * Hosts SiteImage_Missing and RepeatImage_Missing, swapped by two buttons.
 */
public class MissingImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.missing_image);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        findViewById(R.id.missing_site).setOnClickListener(v -> show(new SiteImage_Missing()));
        findViewById(R.id.missing_repeat).setOnClickListener(v -> show(new RepeatImage_Missing()));
        // Only on first creation; after a recreation the fragment manager restores the fragment
        // that was shown.
        if (savedInstanceState == null) {
            show(new SiteImage_Missing());
        }
    }

    private void show(Fragment fragment) {
        // No back stack entry is added, so Back closes the activity rather than undoing a swap.
        getSupportFragmentManager().beginTransaction().replace(R.id.missing_frame, fragment).commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
