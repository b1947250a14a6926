/*
 * Relays the registration data from LoginScreen6 to LoginScreen8 behind a single Next button.
 * onCreate reads the string extras into locals and fields and prints the language and profile
 * image values to standard output. The click listener then packs the values into a new Intent.
 * Caste category and education are passed on only as their ids, and Language is not passed on.
 * Back and the toolbar Up arrow finish the screen.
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

public class LoginScreen7 extends AppCompatActivity {

    private Toolbar toolbar;
    String SelectedProfileImage, CropListSelected, Language;
    Resources res;
    Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is loginscreen7, which holds the toolbar and the btnNext button looked up
        // below.
        setContentView(R.layout.loginscreen7);

        getIntent();
        res = getResources();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Intent intent = getIntent();
        // These locals are effectively final so the anonymous click listener can capture them.
        String Name = intent.getStringExtra("Name");
        String Password = intent.getStringExtra("Password");
        intent.getStringExtra("Password");
        String MobileNo = intent.getStringExtra("MobileNo");
        String FarmerName = intent.getStringExtra("FarmerName");
        String FarmerLastName = intent.getStringExtra("FarmerLastName");
        String FatherFirstName = intent.getStringExtra("FatherFirstName"), FatherLastName = intent.getStringExtra("FatherLastName");
        String Sex = intent.getStringExtra("Sex");
        String Calender = intent.getStringExtra("Calender");
        // Logs the Bitmap's toString(), or "null" when no Bitmap extra was stored under this key.
        Bitmap AadharPhoto = intent.getParcelableExtra("AadharPhoto");
        SelectedProfileImage=intent.getStringExtra("SelectedProfileImage");
        Log.d("aahdar5", String.valueOf(AadharPhoto));

        String StateId = intent.getStringExtra("StateId");
        String DistricId = intent.getStringExtra("DistricId");
        String BlockId = intent.getStringExtra("BlockId");
        String PanchayatId = intent.getStringExtra("PanchayatId");
        String VillageId = intent.getStringExtra("VillageId");

        String StateName = intent.getStringExtra("StateName");
        String DistricName = intent.getStringExtra("DistricName");
        String BlockName = intent.getStringExtra("BlockName");
        String PanchayatName = intent.getStringExtra("PanchayatName");
        String VillageName = intent.getStringExtra("VillageName");

        String IMEINumber = intent.getStringExtra("IMEINumber");

        intent.getStringExtra("CasteCategory");
        String CasteCategoryId = intent.getStringExtra("CasteCategoryId");

        intent.getStringExtra("EducationCompleted");
        String EducationCompletedId = intent.getStringExtra("EducationCompletedId");

        String Cropname = intent.getStringExtra("Cropname");
        // Language is kept in a field. It is null when the incoming Intent had no such extra, and
        // the print below then shows "## Language:null".
        Language=intent.getStringExtra("Language");
        String LandsInAcres=intent.getStringExtra("LandsInAcres");

        System.out.println("## Language:"+Language);
        System.out.println("## SelectedProfileImage:"+SelectedProfileImage);


        btnNext = (Button) findViewById(R.id.btnNext);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Twenty-five extras are written; LoginScreen8 gets ids rather than names for
                // caste category and education.
                Intent i = new Intent(LoginScreen7.this, LoginScreen8.class);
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
                i.putExtra("CasteCategoryId", CasteCategoryId);
                i.putExtra("EducationCompletedId", EducationCompletedId);
                i.putExtra("LandsInAcres", LandsInAcres);
                i.putExtra("Cropname", Cropname);

                // This screen is not finished, so it remains below LoginScreen8 on the back stack.
                startActivity(i);
            }
        });

    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the toolbar Up arrow enabled in onCreate; pressing it finishes this
        // screen just as Back does.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen and is reported as handled; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
