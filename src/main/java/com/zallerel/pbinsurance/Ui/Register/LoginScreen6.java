/*
 * Carries the registration data through a screen whose only control is a Next button. onCreate
 * reads each string extra into a local variable, and the click listener captures those locals and
 * puts them under the same keys into an Intent for LoginScreen7. SelectedProfileImage is held in a
 * field and the other values in locals. Back and the toolbar Up arrow finish this screen and
 * return to the one below it.
 */
package com.zallerel.pbinsurance.Ui.Register;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zallerel.pbinsurance.R;

public class LoginScreen6 extends AppCompatActivity {

    private Toolbar toolbar;
    Resources res;
    String SelectedProfileImage, CropListSelected;

    Button btnNext;
    String Language;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same layout LoginScreen5 inflates for its disclaimer dialog, shown here as
        // the whole screen.
        setContentView(R.layout.loginscreen6);

        getIntent();
        res = getResources();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Intent intent = getIntent();
        // These locals are effectively final so the anonymous click listener can read them;
        // assigning any of them a second time would stop the listener from compiling.
        String Name=intent.getStringExtra("Name");
        String Password=intent.getStringExtra("Password");
        intent.getStringExtra("Password");
        String MobileNo=intent.getStringExtra("MobileNo");
        String FarmerName=intent.getStringExtra("FarmerName");
        String FarmerLastName=intent.getStringExtra("FarmerLastName");
        String FatherFirstName = intent.getStringExtra("FatherFirstName"), FatherLastName = intent.getStringExtra("FatherLastName");
        String Sex=intent.getStringExtra("Sex");
        String Calender=intent.getStringExtra("Calender");
        // getParcelableExtra returns null when no Bitmap was stored under this key, and the log
        // line then prints "null".
        Bitmap AadharPhoto=intent.getParcelableExtra("AadharPhoto");
        SelectedProfileImage=intent.getStringExtra("SelectedProfileImage");
        Log.d("aahdar5", String.valueOf(AadharPhoto));

        String StateId=intent.getStringExtra("StateId");
        String DistricId=intent.getStringExtra("DistricId");
        String BlockId=intent.getStringExtra("BlockId");
        String PanchayatId=intent.getStringExtra("PanchayatId");
        String VillageId=intent.getStringExtra("VillageId");

        String StateName=intent.getStringExtra("StateName");
        String DistricName=intent.getStringExtra("DistricName");
        String BlockName=intent.getStringExtra("BlockName");
        String PanchayatName=intent.getStringExtra("PanchayatName");
        String VillageName=intent.getStringExtra("VillageName");

        String IMEINumber=intent.getStringExtra("IMEINumber");

        String CasteCategory=intent.getStringExtra("CasteCategory");
        String CasteCategoryId=intent.getStringExtra("CasteCategoryId");

        String EducationCompleted=intent.getStringExtra("EducationCompleted");
        String EducationCompletedId=intent.getStringExtra("EducationCompletedId");

        // Cropname holds the comma-joined crop labels and LandsInAcres the land text as typed;
        // LoginScreen5 checks both before it starts this screen.
        String Cropname=intent.getStringExtra("Cropname");
        String LandsInAcres=intent.getStringExtra("LandsInAcres");




        btnNext = (Button) findViewById(R.id.btnNext);

        // Values are read from the Intent once, in onCreate, so each press of Next starts a new
        // LoginScreen7 with the same values.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the extras put here reach LoginScreen7; Language is not among them.
                Intent i = new Intent(LoginScreen6.this, LoginScreen7.class);
                i.putExtra("Name", Name);
                i.putExtra("Password", Password);
                i.putExtra("MobileNo", MobileNo);
                i.putExtra("FarmerName", FarmerName);
                i.putExtra("FarmerLastName", FarmerLastName);
                i.putExtra("FatherFirstName", FatherFirstName);
                i.putExtra("FatherLastName", FatherLastName);
                i.putExtra("Sex", Sex);
                i.putExtra("Calender", Calender);
                i.putExtra("SelectedProfileImage", SelectedProfileImage);
                i.putExtra("StateId", StateId);
                i.putExtra("DistricId", DistricId);
                i.putExtra("BlockId", BlockId);
                i.putExtra("PanchayatId", PanchayatId);
                i.putExtra("VillageId", VillageId);
                i.putExtra("StateName", StateName);
                i.putExtra("DistricName", DistricName);
                i.putExtra("BlockName", BlockName);
                i.putExtra("PanchayatName", PanchayatName);
                i.putExtra("VillageName", VillageName);
                i.putExtra("IMEINumber", IMEINumber);
                i.putExtra("CasteCategory", CasteCategory);
                i.putExtra("CasteCategoryId", CasteCategoryId);
                i.putExtra("EducationCompleted", EducationCompleted);
                i.putExtra("EducationCompletedId", EducationCompletedId);
                i.putExtra("LandsInAcres", LandsInAcres);
                i.putExtra("Cropname", Cropname);


                // This screen is not finished, so it stays below LoginScreen7 on the back stack.
                startActivity(i);
            }
        });

    }

    /**
     * Overrides the activity callback even without the annotation; the home id is the toolbar Up
     * arrow enabled in onCreate.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
