/*
 * Shows the helpline text in the shared s1_info layout and opens the dialer.
 */
package com.zallerel.pbinsurance.Ui.Navigation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zallerel.pbinsurance.R;

/**
 * Help text and a button that hands the helpline number (a string resource) to the dialer.
 */
public class HelpLine extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s1_info);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.info_text)).setText(R.string.helpline_text);
        Button call = findViewById(R.id.info_button);
        call.setText(R.string.helpline_call);
        // ACTION_DIAL only pre-fills the number in the dialer, so no call permission is needed.
        call.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.helpline_number)))));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
