/*
 * Shows the site name passed in as the screen title and, on the next button, starts
 * SiteInitialImage with the same ten values it was started with, which Instruction1 supplies under
 * identical keys. The values are only stored and relayed; none is changed or validated here. Back
 * and the toolbar up arrow both finish this screen, returning to the one below it.
 */
package com.zallerel.pbinsurance.Ui.EndrollSites;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zallerel.pbinsurance.R;

public class Instruction2 extends AppCompatActivity {
    TextView instructionTitle;
    Button btnInstructionNext;

    String SiteName;
    Resources res;
    /**
     * Each is filled from the incoming intent in onCreate; an extra that is absent leaves its
     * field null, and the null is passed on to SiteInitialImage.
     */
    String CropName, CropId, SowDate, VarietySeedId, VarietySeed, TypicalYield, TypicalYieldUnit, ExceptedYield, ExpYieldUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enroll_site_5);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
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
        // The field is spelled ExceptedYield, but the key read and written is "ExpectedYield",
        // matching what Instruction1 sends.
        ExceptedYield = intent.getStringExtra("ExpectedYield");
        TypicalYieldUnit = intent.getStringExtra("TypicalYieldUnit");
        ExpYieldUnit = intent.getStringExtra("ExpYieldUnit");
        // These lookups must follow setContentView(R.layout.enroll_site_5), which supplies both
        // ids.
        btnInstructionNext = (Button) findViewById(R.id.btnInstructionNext);
        instructionTitle = (TextView) findViewById(R.id.instructionTitle);
        instructionTitle.setText(SiteName);
        btnInstructionNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This intent shadows the one from onCreate. The ten keys here are the contract
                // with SiteInitialImage; a renamed key would reach it as a missing extra.
                Intent intent = new Intent(Instruction2.this, SiteInitialImage.class);
                intent.putExtra("SiteName",SiteName);
                intent.putExtra("CropName", CropName);
                intent.putExtra("CropId", CropId);
                intent.putExtra("SowDate", SowDate);
                intent.putExtra("VarietySeed", VarietySeed);
                intent.putExtra("VarietySeedId",VarietySeedId);
                intent.putExtra("TypicalYield",TypicalYield);
                intent.putExtra("ExpectedYield",ExceptedYield);
                intent.putExtra("TypicalYieldUnit",TypicalYieldUnit);
                intent.putExtra("ExpYieldUnit",ExpYieldUnit);
                startActivity(intent);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow behaves like Back: it only finishes this screen.
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen. Every other key is passed on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
