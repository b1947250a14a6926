/*
 * Shows the total premium from the "TotalAmount" extra and offers the next step. The Demand Draft
 * button forwards all incoming extras unchanged; the Cancel button starts CancelReason with none.
 */
package com.zallerel.pbinsurance.Ui.Payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zallerel.pbinsurance.R;

/**
 * Payment-mode choice after EnrollselectionNew. Demand Draft opens DemandDraft with the same extras
 * ("TotalAmount", "siteDetails", "DiscountAmount"); Cancel opens CancelReason.
 */
public class Payment extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_mode);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.totalAmount)).setText(getString(R.string.totalpre) + ":" + getIntent().getStringExtra("TotalAmount"));
        // putExtras copies every extra of the incoming intent, so DemandDraft gets the same
        // values.
        findViewById(R.id.btnDemandDraft).setOnClickListener(v -> startActivity(new Intent(this, DemandDraft.class).putExtras(getIntent())));
        // No extras are passed to CancelReason.
        findViewById(R.id.cancelAppHome).setOnClickListener(v -> startActivity(new Intent(this, CancelReason.class)));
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
