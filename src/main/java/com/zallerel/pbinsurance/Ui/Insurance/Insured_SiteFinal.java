/*
 * Shows the insured sites, read from the local database, as a bulleted list, and offers buttons
 * that open HomeDrawer, PBIEdit and PolicyforWheat. The toolbar home item and the back key both
 * lead to HomeDrawer instead of going back to the submission screen, and this activity stays open
 * underneath.
 */
package com.zallerel.pbinsurance.Ui.Insurance;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zallerel.pbinsurance.Model.InsuranceSites;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;
import com.zallerel.pbinsurance.Ui.Payment.PBIEdit;
import com.zallerel.pbinsurance.Ui.Payment.PolicyforWheat;

import java.util.ArrayList;

public class Insured_SiteFinal extends AppCompatActivity{
    Button btnapplyinsurance, btnPBI, btnPolicyForWheat, btnPolicyForTomato;
    MyDataBase myDataBase;
    LinearLayout InsuredSite;
    ArrayList<String> siteListDetails = new ArrayList<String>();
    ArrayList<InsuranceSites> list_InsuranceSites = new ArrayList<InsuranceSites>();
    private Toolbar toolbar;
    Resources res;
    ImageView home;
    
    
    String userID = "";
    ArrayList<String> siteList;

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editinsurance);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow is not shown. A home item that does reach onOptionsItemSelected still opens
        // HomeDrawer.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        
        // Uses the same database name and version as the submit screen, so this screen reads the
        // same stored sites.
        myDataBase=new MyDataBase(Insured_SiteFinal.this,"db_data",null,1);

        btnapplyinsurance = (Button) findViewById(R.id.btnapplyinsurance);
        InsuredSite = (LinearLayout) findViewById(R.id.InsuredSite);

      
        btnPBI = (Button) findViewById(R.id.btnPBI);
        btnPolicyForWheat = (Button) findViewById(R.id.btnPolicyForWheat);
        btnPolicyForTomato = (Button) findViewById(R.id.btnPolicyForTomato);

        
        list_InsuranceSites = myDataBase.getAllInsuranceSites();
        // Adds one bullet line per stored site, with view ids 0 to n-1. InsuredSite is made
        // visible only when at least one site exists, so an empty list leaves its visibility as
        // the layout sets it.
        for(int i=0;i<list_InsuranceSites.size();i++) {
            String SiteName = list_InsuranceSites.get(i).getsiteName();
            siteListDetails.add(SiteName);
            InsuredSite.setVisibility(View.VISIBLE);

            TextView textView = new TextView(Insured_SiteFinal.this);
            textView.setText(" \u2022"+SiteName + " \n");
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, which gives 18 density-independent pixels.
            textView.setTextSize(1, 18);
            textView.setTextColor(getResources().getColor(R.color.black));
            textView.setId(i);
            InsuredSite.addView(textView);
        }

        
        // Opens HomeDrawer without finishing this activity. The intent carries no extras or flags.
        btnapplyinsurance.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                Intent intent = new Intent(Insured_SiteFinal.this, HomeDrawer.class);
                startActivity(intent);
            }
        });

        // Opens PBIEdit. Like the other buttons, it starts an activity with a plain intent and
        // leaves this screen in place.
        btnPBI.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                Intent intent = new Intent(Insured_SiteFinal.this, PBIEdit.class);
                startActivity(intent);
            }
        });

        // Opens PolicyforWheat with a plain intent, with no extras or flags.
        btnPolicyForWheat.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                Intent intent = new Intent(Insured_SiteFinal.this, PolicyforWheat.class);
                startActivity(intent);
            }
        });

        btnPolicyForTomato.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                // Opens HomeDrawer instead of finishing this screen, the same as the back-key
                // handling below.
                startActivity(new Intent(Insured_SiteFinal.this, HomeDrawer.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Back opens HomeDrawer instead of returning to the submit screen, and this activity is not
     * finished. Other keys are passed on to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                 startActivity(new Intent(Insured_SiteFinal.this, HomeDrawer.class));
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
