/*
 * A registration step that asks for a caste category and an education level, then passes every
 * extra it received, plus the two choices, on to LoginScreen5. onCreate first applies the language
 * saved under "MYLang" in the "Settings" preferences, then fills both spinners from the matching
 * Hindi or English lists. The extras are read once into locals that the Next listener captures.
 * Each spinner listener stores the chosen label and its position, as a string id, in static
 * fields. Next refuses to go on while either id is "0", the placeholder entry.
 */
package com.zallerel.pbinsurance.Ui.Register;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Utils.LanguageHelper.LocaleHelper;

public class LoginScreen4 extends AppCompatActivity {
    Button btnLoginScreen4newNext, btnLoginScreen4Back;
    private Spinner spLoginScreen4CasteCategory, spLoginScreen3EducationCompleted;
    /**
     * These fields are static, so every instance shares them and a value outlives this screen.
     * Only EducationCompletedId starts at "0"; CasteCategoryId is null until the caste spinner
     * listener first runs.
     */
    static String CasteCategoryId, EducationCompletedId = "0", CasteCategory, EducationCompleted;
    private Toolbar toolbar;
    LinearLayout llsecond, lloption;
    String language;
    String SelectedVillageName = "";
    String SelectedBlockName = "";
    String CastName = "";
    String SelectedProfileImage = "";
    String Language;
    /**
     * Each English list and its Hindi counterpart have the same length and order, so a position
     * means the same choice in either language, and position 0 is the placeholder. For example,
     * "SC" and "अनुसूचित जाति" are both position 4, so CasteCategoryId becomes "4".
     */
    private String[] CategoryList = {"Select One", "Open", "Obc",
            "ST",
            "SC",
            "Other"};
    private String[] CategoryListHindi = {
            "एक चुनो",
            "ओपन कास्ट",
            "ओबीसी",
            "अनुसूचित जनजाति",
            "अनुसूचित जाति",
            "अन्य"
    };
    /**
     * Eight entries in each language, so the ids run from "0" to "7"; "Graduate and above" is "7".
     */
    private String[] Education = {"Select One", "Primary", "Middle",
            "High School", "Higher Secondary", "Diploma", "Undergraduate", "Graduate and above"};
    private String[] EducationHindi = {"एक चुनो",
            "प्राथमिक शिक्षा",
            "मध्य शिक्षा",
            "हाई स्कूल शिक्षा",
            "उच्च माध्यमिक शिक्षा",
            "डिप्लोमा",
            "स्नातक के तहत",
            "स्नातक और उससे उच्च शिक्षा"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView so that the layout's resources load in the
        // saved language.
        SharedPreferences prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        language = prefs.getString("MYLang", "");
        setLocale(language);
        setContentView(R.layout.loginscreen4);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        btnLoginScreen4newNext = findViewById(R.id.btnLoginScreen4newNext);
        spLoginScreen4CasteCategory = findViewById(R.id.spLoginScreen4CasteCategory);
        spLoginScreen3EducationCompleted = findViewById(R.id.spLoginScreen3EducationCompleted);
        // A missing extra comes back as null here and is forwarded to LoginScreen5 as null.
        Intent intent = getIntent();
        String Name = intent.getStringExtra("Name");
        String Password = intent.getStringExtra("Password");
        String MobileNo = intent.getStringExtra("MobileNo");
        String FarmerName = intent.getStringExtra("FarmerName");
        String FarmerLastName = intent.getStringExtra("FarmerLastName");
        String FatherFirstName = intent.getStringExtra("FatherFirstName");
        String FatherLastName = intent.getStringExtra("FatherLastName");
        String Sex = intent.getStringExtra("Sex");
        String Calender = intent.getStringExtra("Calender");
        SelectedProfileImage = intent.getStringExtra("SelectedProfileImage");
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
        ArrayAdapter<String> categoryAdapter = null;
        // "hi" gets the Hindi list. Any other value, including an unsaved language, gets the
        // English list.
        if (!language.equals("hi")) {
            categoryAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item,
                    CategoryList);
        } else if (language.equals("hi")) {
            categoryAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item,
                    CategoryListHindi);
        }
        spLoginScreen4CasteCategory.setAdapter(categoryAdapter);
        // Starting on the placeholder means the user must make a choice before Next passes.
        spLoginScreen4CasteCategory.setSelection(0);
        spLoginScreen4CasteCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The label is in the displayed language, so it is Hindi text when the Hindi list
                // is shown. The id is the position and is the same in both languages.
                CasteCategory = parent.getItemAtPosition(position).toString();
                CasteCategoryId = "" + position;
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ArrayAdapter<String> adapter = null;
        if (!language.equals("hi")) {
            adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item,
                    Education);

        } else if (language.equals("hi")) {
            adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item,
                    EducationHindi);

        }
        spLoginScreen3EducationCompleted.setAdapter(adapter);
        spLoginScreen3EducationCompleted.setSelection(0);
        spLoginScreen3EducationCompleted.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                EducationCompleted = parent.getItemAtPosition(position).toString();
                EducationCompletedId = "" + position;
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        btnLoginScreen4newNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caste is checked before education. "0" in either means the placeholder is still
                // selected, and a toast names the missing choice.
                if (CasteCategoryId.equals("0")) {
                    Toast.makeText(LoginScreen4.this, getResources().getString(R.string.selectcaste), Toast.LENGTH_SHORT).show();
                } else if (EducationCompletedId.equals("0")) {
                    Toast.makeText(LoginScreen4.this, getResources().getString(R.string.selecteducation), Toast.LENGTH_SHORT).show();

                } else {
                    // Every extra from the earlier steps goes through under the same key, plus the
                    // four new caste and education values.
                    Intent intent = new Intent(LoginScreen4.this, LoginScreen5.class);
                    intent.putExtra("Name", Name);
                    intent.putExtra("Password", Password);
                    intent.putExtra("MobileNo", MobileNo);
                    intent.putExtra("FarmerName", FarmerName);
                    intent.putExtra("FarmerLastName", FarmerLastName);
                    intent.putExtra("FatherFirstName", FatherFirstName);
                    intent.putExtra("FatherLastName", FatherLastName);
                    intent.putExtra("Sex", Sex);
                    intent.putExtra("Calender", Calender);
                    intent.putExtra("SelectedProfileImage", SelectedProfileImage);
                    intent.putExtra("CasteCategory", CasteCategory);
                    intent.putExtra("CasteCategoryId", CasteCategoryId);
                    intent.putExtra("EducationCompleted", EducationCompleted);
                    intent.putExtra("EducationCompletedId", EducationCompletedId);
                    intent.putExtra("IMEINumber", IMEINumber);
                    intent.putExtra("StateId", StateId);
                    intent.putExtra("DistricId", DistricId);
                    intent.putExtra("BlockId", BlockId);
                    intent.putExtra("PanchayatId", PanchayatId);
                    intent.putExtra("VillageId", VillageId);
                    intent.putExtra("StateName", StateName);
                    intent.putExtra("DistricName", DistricName);
                    intent.putExtra("BlockName", BlockName);
                    intent.putExtra("PanchayatName", PanchayatName);
                    intent.putExtra("VillageName", VillageName);
                    startActivity(intent);
                }
            }
        });
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's Up arrow closes this screen, as Back does.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Back closes this screen. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Applies the locale through LocaleHelper, then writes the same value back under "MYLang".
     * apply stores it asynchronously, without waiting for the write to finish.
     */
    private void setLocale(String language) {
        LocaleHelper.setLocale(this, language);
        SharedPreferences prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("MYLang", language);
        editor.apply();

    }
}
