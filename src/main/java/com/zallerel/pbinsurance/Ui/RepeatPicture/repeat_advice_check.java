/*
 * Screen with a Yes/No choice and a Next button. Choosing Yes and then Next opens Site_Advice1 and
 * passes on the site id, title, crop id and season code received in the intent. Choosing No opens
 * HomeDrawer, and with no choice made Next shows a toast.
 */
package com.zallerel.pbinsurance.Ui.RepeatPicture;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;

public class repeat_advice_check extends AppCompatActivity {

    RadioButton Yes;
    RadioButton No;
    RadioGroup YeNo;
    Button Next;
    String SiteId;
    String Title;
    String CropId;
    String SeasonCode;
    Toolbar toolbar;
    /**
     * Records the selection: 0 while nothing is chosen, 1 for Yes, 2 for No; only the radio group
     * listener changes it.
     */
    int YesNoCheck = 0;
    String RepeatId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repeat_advice_check);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // No up arrow is shown, so the toolbar gives no way back from this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Yes = (RadioButton) findViewById(R.id.Yes);
        No = (RadioButton) findViewById(R.id.No);
        YeNo = (RadioGroup) findViewById(R.id.YesNo);
        Next = (Button) findViewById(R.id.Next);
        Intent intoObj = getIntent();
        SiteId = intoObj.getStringExtra("SiteId");
        Title = intoObj.getStringExtra("Title");
        CropId = intoObj.getStringExtra("CropId");
        SeasonCode = intoObj.getStringExtra("SeasonCode");

        YeNo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected
                switch (checkedId) {
                    // Ids not listed here leave the previous selection value unchanged.
                    case R.id.Yes:
                        YesNoCheck = 1;
                        break;
                    case R.id.No:
                        YesNoCheck = 2;
                        break;
                }
            }
        });


        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (YesNoCheck == 1) {
                  Intent intent = new Intent(repeat_advice_check.this, Site_Advice1.class);
                  intent.putExtra("SiteId", SiteId);
                  intent.putExtra("Title", Title);
                  intent.putExtra("CropId", CropId);
                  intent.putExtra("SeasonCode", SeasonCode);
                  startActivity(intent);
              } else if (YesNoCheck == 2) {
                  Intent intent = new Intent(repeat_advice_check.this, HomeDrawer.class);
                  startActivity(intent);
              }else {
                  Toast.makeText(getApplicationContext(), "Select one option", Toast.LENGTH_SHORT).show();
              }
            }
        });

    }
}
