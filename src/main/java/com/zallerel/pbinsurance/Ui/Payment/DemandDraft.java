/*
 * Reads a demand-draft number and sends it to paymentLogin along with the counts, total amount and
 * site list received from the previous screen. The incoming extras are read once in onCreate and
 * passed on unchanged when Next is pressed.
 */
package com.zallerel.pbinsurance.Ui.Payment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zallerel.pbinsurance.R;

import java.util.ArrayList;

public class DemandDraft extends AppCompatActivity {
    Button btnDraftNext,InsuranceBack;
    EditText DDno;
    String WheatCount,tomatoCount,totalDisocunt,Username,Password;
    ArrayList<String> siteList;
    Resources res;
    private Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.demand_draft);
        Intent I = getIntent();
        res = getResources();
        // Each of these extras is null if the caller did not set it, and it is passed on as it is.
        WheatCount = I.getStringExtra("WheatCount");
        tomatoCount  = I.getStringExtra("TomatoCount");
        totalDisocunt = I.getStringExtra("TotalAmount");


        Intent I1 = getIntent();

        Username = I1.getStringExtra("Username");
        Password= I1.getStringExtra("Password");
        // The site list is read from the same intent's extras bundle and passed on under the same
        // "siteDetails" key.
        siteList = getIntent().getExtras().getStringArrayList("siteDetails");

        toolbar = (Toolbar) findViewById( R.id.toolbar );
        setSupportActionBar( toolbar );
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );
        getSupportActionBar().setDisplayShowTitleEnabled( false );
        btnDraftNext = (Button) findViewById(R.id.btnDraftNext);
        InsuranceBack = (Button) findViewById(R.id.InsuranceBack);
        DDno = (EditText) findViewById(R.id.DDno);
        btnDraftNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read when Next is clicked and sent without any check, so an empty
                // field is passed on as an empty string.
                String ddnumber = DDno.getText().toString();
                Intent I = new Intent(DemandDraft.this, paymentLogin.class);
                I.putExtra("WheatCount",WheatCount);
                I.putExtra("TomatoCount",tomatoCount);
                I.putExtra("TotalAmount",totalDisocunt);
                I.putExtra("DDnumber",ddnumber);
                I.putStringArrayListExtra("siteDetails",siteList);
                startActivity(I);
            }
        });



    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            finish(); // close this activity and return to preview activity (if there is any)
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Back is consumed here and closes the screen; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
