/*
 * Shows one site's repeat photo and lets the user open three recording steps (growth stage, damage
 * report and input use) before moving on to final submission. onCreate applies the saved language.
 * It then reads the site list, position, photo path, three completion flags and the values
 * gathered so far from the launching intent, and fills in the title, photo and checkboxes. Each
 * step button starts its screen with those same values forwarded, so the state travels between
 * screens in intent extras rather than being stored here. The next button proceeds only when all
 * three boxes are checked and ValidCheck is "Yes" or "No".
 */
package com.zallerel.pbinsurance.Ui.RepeatPicture;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Pojo.SiteInsertResponse;
import com.zallerel.pbinsurance.Utils.LanguageHelper.LocaleHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class RepeatPic_Home extends AppCompatActivity {

    TextView HomeTitle;
    ImageView ImageId;
    CircleImageView btngrowthstage,btnreportdam,btninputtuse;
    CheckBox growthcheck,reportcheck,inputcheck;
    Button repeatnewhomenext;
    /**
     * Completion flags exactly as received, where "1" means the step is done; they are forwarded
     * unchanged to the step screens and are not rebuilt from the checkbox states.
     */
    String growthcheck1,reportcheck1,inputcheck1;
    /**
     * position stays a string because it is forwarded as a string extra; it is parsed to an int
     * only locally in onCreate.
     */
    String position,ImageBind,CropTypeId,UniqueId,CropTypeName,SitePhotoPath;
    Resources res;
    private ArrayList<SiteInsertResponse> site_pojoArrayList;
    String language;
    MyDataBase myDataBase;
    /**
     * Values gathered by the step screens; this activity only reads and forwards them, and never
     * changes them.
     */
    String ValidCheck,GrowthId,DamageId;
    String Yield,InputUse,Totalamount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize the SharedPreferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Settings", MODE_PRIVATE);
        // Get the saved language from SharedPreferences
        language=sharedPreferences.getString("MYLang","");

        // Set the Language as per Saved Value
        setLocale(language);
        // setLocale runs before the layout is inflated, so the layout's strings resolve in the
        // saved language; when nothing is saved yet, the empty default is passed on and also
        // written back.
        setContentView(R.layout.repeat_picture_new);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        // The up arrow is handled in onOptionsItemSelected; the toolbar title is hidden and
        // HomeTitle carries the site name instead.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Opens the local database named db_data at version 1.
        myDataBase = new MyDataBase(this, "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();

        HomeTitle = (TextView) findViewById(R.id.HomeTitle);
        ImageId = (ImageView) findViewById(R.id.ImageId);
        btngrowthstage = (CircleImageView) findViewById(R.id.btngrowthstage);
        btninputtuse = (CircleImageView) findViewById(R.id.btninputtuse);
        btnreportdam = (CircleImageView) findViewById(R.id.btnreportdam);

        growthcheck = (CheckBox) findViewById(R.id.growthcheck);
        reportcheck = (CheckBox) findViewById(R.id.reportcheck);
        inputcheck = (CheckBox) findViewById(R.id.inputcheck);

        repeatnewhomenext = (Button) findViewById(R.id.repeatnewhomenext);

        final Intent intent = getIntent();
        res = getResources();
        // The cast is unchecked, and the extra must be present because both the title and the crop
        // id are read from it below.
        site_pojoArrayList=(ArrayList<SiteInsertResponse>) getIntent().getSerializableExtra("site_pojoArrayList");

        position= intent.getStringExtra("Position");
        ImageBind = intent.getStringExtra("ImageNew");
        growthcheck1 = intent.getStringExtra("Growthcheck");
        reportcheck1 = intent.getStringExtra("reportcheck");
        inputcheck1 = intent.getStringExtra("inputcheck");

        ValidCheck = intent.getStringExtra("ValidCheck");
        GrowthId= intent.getStringExtra("GrowthId");
        DamageId= intent.getStringExtra("DamageId");
        Yield= intent.getStringExtra("Yield");
        InputUse= intent.getStringExtra("InputUse");
        Totalamount= intent.getStringExtra("Totalamount");


        // decodeFile returns null when the path cannot be decoded, and setImageBitmap(null) then
        // leaves the view empty instead of failing.
        SitePhotoPath=ImageBind;
        Bitmap bitmap = BitmapFactory.decodeFile(SitePhotoPath);
        ImageId.setImageBitmap(bitmap);

        // Position must be a decimal string that indexes site_pojoArrayList, so "0" selects the
        // first site; a missing or non-numeric value makes parseInt throw, and an index past the
        // end makes get throw.
        int pos = Integer.parseInt(position);
        HomeTitle.setText(site_pojoArrayList.get(pos).getSiteName());
        // CropTypeId decides which growth-stage screen the growth button opens.
        CropTypeId = site_pojoArrayList.get(pos).getCropId();

        // Each of the three flags must be non-null here; only the exact string "1" checks its box,
        // and any other value, such as "0", leaves it unchecked.
        if (growthcheck1.equals("1")){
            growthcheck.setChecked(true);
        }
        else {
            growthcheck.setChecked(false);
        }

        if (reportcheck1.equals("1")){
            reportcheck.setChecked(true);
        }
        else {
            reportcheck.setChecked(false);
        }

        if (inputcheck1.equals("1")){
            inputcheck.setChecked(true);
        }
        else {
            inputcheck.setChecked(false);
        }

        btngrowthstage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Crop ids "2" (tomato), "5" (wheat) and "1" (paddy) have a growth-stage screen;
                // for any other crop id the button does nothing.
                if (CropTypeId.equals("2")){

                    // Tomato and wheat each get a fresh intent carrying the twelve known extras,
                    // while paddy below copies the whole incoming intent instead.
                    Intent intent1 = new Intent(RepeatPic_Home.this, GrowthStage_Tomato.class);

                    intent1.putExtra("site_pojoArrayList", site_pojoArrayList);
                    intent1.putExtra("ImageNew", ImageBind);
                    intent1.putExtra("Position", position);
                    intent1.putExtra("Growthcheck", growthcheck1);
                    intent1.putExtra("reportcheck", reportcheck1);
                    intent1.putExtra("inputcheck", inputcheck1);

                    intent1.putExtra("ValidCheck", ValidCheck);
                    intent1.putExtra("GrowthId", GrowthId);
                    intent1.putExtra("DamageId", DamageId);
                    intent1.putExtra("Yield", Yield);
                    intent1.putExtra("InputUse", InputUse);
                    intent1.putExtra("Totalamount", Totalamount);

                    startActivity(intent1);

                }else if (CropTypeId.equals("5")){

                    Intent intent1 = new Intent(RepeatPic_Home.this, GrowthStage_Wheat.class);

                    intent1.putExtra("site_pojoArrayList", site_pojoArrayList);
                    intent1.putExtra("ImageNew", ImageBind);
                    intent1.putExtra("Position", position);
                    intent1.putExtra("Growthcheck", growthcheck1);
                    intent1.putExtra("reportcheck", reportcheck1);
                    intent1.putExtra("inputcheck", inputcheck1);

                    intent1.putExtra("ValidCheck", ValidCheck);
                    intent1.putExtra("GrowthId", GrowthId);
                    intent1.putExtra("DamageId", DamageId);
                    intent1.putExtra("Yield", Yield);
                    intent1.putExtra("InputUse", InputUse);
                    intent1.putExtra("Totalamount", Totalamount);

                    startActivity(intent1);

                }else if (CropTypeId.equals("1")){
                    // Copying the launching intent and swapping only the target class forwards
                    // every extra this activity received, including any not read above.
                    startActivity(new Intent(getIntent()).setClass(RepeatPic_Home.this, GrowthStage_Paddy.class));
                }
            }
        });

        btnreportdam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The damage report screen opens for every crop type, with the same twelve extras
                // as the growth screens.
                Intent intent1 = new Intent(RepeatPic_Home.this, DamageReport.class);

                intent1.putExtra("site_pojoArrayList", site_pojoArrayList);
                intent1.putExtra("ImageNew", ImageBind);
                intent1.putExtra("Position", position);
                intent1.putExtra("Growthcheck", growthcheck1);
                intent1.putExtra("reportcheck", reportcheck1);
                intent1.putExtra("inputcheck", inputcheck1);

                intent1.putExtra("ValidCheck", ValidCheck);
                intent1.putExtra("GrowthId", GrowthId);
                intent1.putExtra("DamageId", DamageId);
                intent1.putExtra("Yield", Yield);
                intent1.putExtra("InputUse", InputUse);
                intent1.putExtra("Totalamount", Totalamount);

                startActivity(intent1);

            }
        });

        btninputtuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The input-use screen also opens for every crop type and forwards the same twelve
                // extras.
                Intent intent1 = new Intent(RepeatPic_Home.this, InputUsePic_new.class);

                intent1.putExtra("site_pojoArrayList", site_pojoArrayList);
                intent1.putExtra("ImageNew", ImageBind);
                intent1.putExtra("Position", position);
                intent1.putExtra("Growthcheck", growthcheck1);
                intent1.putExtra("reportcheck", reportcheck1);
                intent1.putExtra("inputcheck", inputcheck1);

                intent1.putExtra("ValidCheck", ValidCheck);
                intent1.putExtra("GrowthId", GrowthId);
                intent1.putExtra("DamageId", DamageId);
                intent1.putExtra("Yield", Yield);
                intent1.putExtra("InputUse", InputUse);
                intent1.putExtra("Totalamount", Totalamount);

                startActivity(intent1);

            }
        });

        repeatnewhomenext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in a fixed order, and only the first unchecked box produces a
                // message. With growth unchecked the user sees recordgrowth even if the other two
                // are unchecked too; with growth checked and report unchecked they see
                // recordhealth; with only input missing they see completeinput.
                if (growthcheck.isChecked()){
                    if (reportcheck.isChecked()){
                        if (inputcheck.isChecked()){

                            // ValidCheck must be non-null here. "Yes" and "No" both open the same
                            // final screen with the same nine extras, and the three completion
                            // flags are not forwarded. Any other value, once all boxes are
                            // checked, starts nothing and shows no message.
                            if (ValidCheck.equals("Yes")){

                                Intent intent = new Intent (RepeatPic_Home.this,Repeat_Pic_Final_Submit_yes.class);

                                intent.putExtra("site_pojoArrayList", site_pojoArrayList);
                                intent.putExtra("Position", position);
                                intent.putExtra("GrowthId", GrowthId);
                                intent.putExtra("DamageId", DamageId);
                                intent.putExtra("ImageNew", ImageBind);
                                intent.putExtra("Yield", Yield);
                                intent.putExtra("InputUse", InputUse);
                                intent.putExtra("Totalamount", Totalamount);
                                intent.putExtra("ValidCheck", ValidCheck);

                                startActivity(intent);

                            }else if (ValidCheck.equals("No")){

                                Intent intent = new Intent (RepeatPic_Home.this,Repeat_Pic_Final_Submit_yes.class);

                                intent.putExtra("site_pojoArrayList", site_pojoArrayList);
                                intent.putExtra("Position", position);
                                intent.putExtra("GrowthId", GrowthId);
                                intent.putExtra("DamageId", DamageId);
                                intent.putExtra("ImageNew", ImageBind);
                                intent.putExtra("Yield", Yield);
                                intent.putExtra("InputUse", InputUse);
                                intent.putExtra("Totalamount", Totalamount);
                                intent.putExtra("ValidCheck", ValidCheck);

                                startActivity(intent);

                            }
                        }else {
                            // Reached when growth and report are checked but input is not.
                            Toast.makeText(RepeatPic_Home.this, getResources().getString(R.string.completeinput), Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(RepeatPic_Home.this, getResources().getString(R.string.recordhealth), Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(RepeatPic_Home.this, getResources().getString(R.string.recordgrowth), Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation finishes this activity, which returns to whatever screen lies
                // below it on the back stack.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onKeyDown(int KeyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK. Only the back key is consumed; every other key goes to the
        // default handling.
        if (KeyCode == 4) {
            // Back finishes the activity directly, the same way the toolbar's up arrow does.
            finish();
            return true;
        }
        return super.onKeyDown(KeyCode, event);
    }

    // Change the Language from Configuration settings
    private void setLocale(String language) {
        // LocaleHelper applies the language first, and then the value is stored under MYLang, so
        // the language read in onCreate is written back to the same key each time the screen
        // opens.
        LocaleHelper.setLocale(this, language);
        SharedPreferences sharedPreferences = getSharedPreferences("Settings",  MODE_PRIVATE);

        // Save the Value in SharedPref File
        SharedPreferences.Editor myEdit=sharedPreferences.edit();

        // Save the language under its key
        myEdit.putString("MYLang",language);
        // apply writes the preference to disk in the background without blocking the UI thread;
        // the in-memory value is visible to later reads at once.
        myEdit.apply();
    }

}
