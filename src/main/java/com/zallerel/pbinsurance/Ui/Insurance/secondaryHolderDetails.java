/*
 * Collects the secondary holder's first and last name, gender, age, caste category and 10-digit
 * mobile number. It validates them in a fixed order, saves them through
 * AppPreference.setSecondaryDetails and then opens Insurance_Details. The caste list is shown in
 * English or Hindi, based on the "MYLang" value in the "Settings" preferences. The radio-group and
 * spinner listeners store their choices in fields, and the Next handler reads those fields.
 */
package com.zallerel.pbinsurance.Ui.Insurance;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.AppPreference.AppPreference;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;

public class secondaryHolderDetails extends AppCompatActivity {
    Resources res;
    Button btnNext, cancelAppHome;
    String language;
    MyDataBase myDataBase;
    /**
     * SexId stays "" until a radio button is picked; the Next check treats "" as no gender chosen.
     */
    String Sex="None";
    String SexId="";
    Toolbar toolbar;
    RadioButton rbLoginScreen2Male, rbLoginScreen2Female;
    RadioGroup rgLoginScreen2Selected;
    private EditText FirstNamee,lastNamee, age, mbl;
    String CasteCategory;
    String CasteCategoryId;
    private AppPreference appPreference;

    /**
     * The two arrays run in parallel, and position 0 is the prompt, so a position gives the same
     * CasteCategoryId in either language.
     */
    private String[] CasteList = new String[]{"Select One","Open","Obc","ST","SC","Other"};
    private String[] CasteListHindi = new String[]{"एक चुनो", "ओपन कास्ट", "ओबीसी", "अनुसूचित जनजाति", "अनुसूचित जाति", "अन्य"};
    Spinner spLoginScreen4CasteCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.secondaryholderdetail);
        myDataBase = new MyDataBase(secondaryHolderDetails.this, "db_data", null , 1);

        SharedPreferences adminDetails = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // Falls back to "" when no language has been saved.
        language = adminDetails.getString("MYLang", "");

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar( toolbar );
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );
        getSupportActionBar().setDisplayShowTitleEnabled( false );
        btnNext = (Button) findViewById(R.id.btnNext);
        cancelAppHome = (Button) findViewById(R.id.cancelAppHome);
        rbLoginScreen2Male = (RadioButton) findViewById(R.id.rbLoginScreen2Male);
        rbLoginScreen2Female = (RadioButton) findViewById(R.id.rbLoginScreen2Female);
        rgLoginScreen2Selected = (RadioGroup) findViewById(R.id.rgLoginScreen2Selected);
        spLoginScreen4CasteCategory = (Spinner) findViewById(R.id.spLoginScreen4CasteCategory);
        FirstNamee = (EditText) findViewById(R.id.FirstNamee);
        lastNamee = (EditText) findViewById(R.id.lastNamee);
        age = (EditText) findViewById(R.id.age);
        mbl = (EditText) findViewById(R.id.mbl);

        appPreference = new AppPreference( this );

        String secondaryId=appPreference.getSecondaryId();


        rgLoginScreen2Selected.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the male button counts as female, giving SexId "1" or
                // "2".
                if (checkedId == R.id.rbLoginScreen2Male) {
                    Sex = "male";
                    SexId = "1";
                } else {
                    Sex = "female";
                    SexId = "2";
                }
            }
        });

        ArrayAdapter adapter = null;
        // An adapter is built only for "en" or "hi".
        if (language.equals("en"))
        {
            adapter = new ArrayAdapter(secondaryHolderDetails.this, android.R.layout.simple_spinner_dropdown_item, CasteList);
        }else if (language.equals("hi"))
        {
            adapter = new ArrayAdapter(secondaryHolderDetails.this, android.R.layout.simple_spinner_dropdown_item, CasteListHindi);
        }
        spLoginScreen4CasteCategory.setAdapter(adapter);
        // With position 0 preselected, the listener's first report sets CasteCategoryId to "0",
        // the prompt.
        spLoginScreen4CasteCategory.setSelection(0);
        spLoginScreen4CasteCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // CasteCategory holds the text as displayed in the chosen language, and that text,
                // not the id, is what gets saved.
                CasteCategory = parent.getItemAtPosition(position).toString();
                CasteCategoryId = position+"";
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        btnNext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The checks run top to bottom, and the first one that fails shows its toast and
                // stops. Data is saved only when all of them pass.
                if (FirstNamee.getText().toString().isEmpty())
                {
                    Toast.makeText(secondaryHolderDetails.this, getResources().getString(R.string.nameError), Toast.LENGTH_SHORT).show();
                }
                else if (lastNamee.getText().toString().isEmpty())
                {
                    Toast.makeText(secondaryHolderDetails.this, getResources().getString(R.string.lastnameError), Toast.LENGTH_SHORT).show();
                }
                else if (SexId.equals(""))
                {
                    Toast.makeText(secondaryHolderDetails.this, getResources().getString(R.string.chooseGender), Toast.LENGTH_SHORT).show();
                }
                else if (age.getText().toString().isEmpty())
                {
                    Toast.makeText(secondaryHolderDetails.this, getResources().getString(R.string.ageError), Toast.LENGTH_SHORT).show();
                }
                else if (Integer.valueOf(age.getText().toString())<=18 || Integer.valueOf(age.getText().toString())>=100)
                {
                    Toast.makeText(secondaryHolderDetails.this, getResources().getString(R.string.ageError), Toast.LENGTH_SHORT).show();
                }
                else if (CasteCategoryId.equals("0"))
                {
                    Toast.makeText(secondaryHolderDetails.this, getResources().getString(R.string.selectcaste), Toast.LENGTH_SHORT).show();
                }
                else if (mbl.getText().toString().isEmpty())
                {
                    Toast.makeText(secondaryHolderDetails.this, getResources().getString(R.string.mobileLength), Toast.LENGTH_SHORT).show();
                }
                else if (mbl.getText().toString().length()!=10)
                {
                    Toast.makeText(secondaryHolderDetails.this, "Enter the complete number", Toast.LENGTH_SHORT).show();
                }
                else  {
                    // Values are trimmed only when saved. The emptiness checks above run on the
                    // untrimmed text.
                    appPreference.setSecondaryDetails( FirstNamee.getText().toString().trim(),lastNamee.getText().toString().trim(), SexId,age.getText().toString().trim(), CasteCategory, mbl.getText().toString().trim());
                    Intent nextScreen = new Intent(secondaryHolderDetails.this, Insurance_Details.class);
                    startActivity(nextScreen);
                }
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected (MenuItem item){
        switch (item.getItemId()) {
            // The Up arrow finishes this screen, just as Back does below.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //on Back Key Press
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes only Back; other keys get the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

}
