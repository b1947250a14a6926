/*
 * Offers to apply for insurance again or go home. The apply button gathers the site names from the
 * database at tap time and passes them to ApplyInsurance as the "siteDetails" string list.
 */
package com.zallerel.pbinsurance.Ui.Payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zallerel.pbinsurance.Model.Site_Pojo;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;

import java.util.ArrayList;

/**
 * Insurance landing screen after a cancelled application (CancelReason): apply again, i.e.
 * ApplyInsurance with the farmer's site names as "siteDetails", or go home.
 */
public class Homeinsurance extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homeinsurance);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        findViewById(R.id.btnapplyinsurance).setOnClickListener(v -> {
            ArrayList<String> sites = new ArrayList<>();
            // Read on each tap, so any sites added meanwhile are included.
            for (Site_Pojo site : new MyDataBase(this, "db_data", null, 1).getSiteListName()) {
                sites.add(site.getSite_name());
            }
            startActivity(new Intent(this, ApplyInsurance.class).putStringArrayListExtra("siteDetails", sites));
        });
        // Opens HomeDrawer without finishing this screen.
        findViewById(R.id.btnHome).setOnClickListener(v -> startActivity(new Intent(this, HomeDrawer.class)));
    }

    /**
     * The toolbar's up arrow finishes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
