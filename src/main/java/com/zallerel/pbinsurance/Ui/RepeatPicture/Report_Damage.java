/*
 * Collects a crop-damage report on one screen and hands the answers to
 * Repeat_Pic_Final_Submit_yes. The user answers yes or no, ticks one or more of nine causes, picks
 * a yield unit and types an expected yield. onCreate reads the saved language and the incoming
 * extras, binds the views and wires every listener. All later behaviour runs inside those
 * listeners, which share state through fields such as ValidCheck, Damagetypes, ExpYieldUnit and
 * ExpYieldUnitId. Visibility changes walk the user from question to question, and the submit
 * listener builds the outgoing intent, passing the received site list, position and image extras
 * on unchanged.
 */
package com.zallerel.pbinsurance.Ui.RepeatPicture;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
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

/**
 * Activity holding the whole report flow; its fields keep the answers between separate listener
 * calls, so any listener may read what another one wrote.
 */
public class Report_Damage extends AppCompatActivity {
    /**
     * Index 0 is a placeholder; the spinner index becomes ExpYieldUnitId, and submit refuses index
     * "0" after a yes answer.
     */
    private String[] UnitList = { "Select One","Quintals/Acre","Kg/Acre","Tonnes/Acre","Bags/Acre","Crates/Acre"};

    /**
     * Hindi labels in the same order as UnitList, so an index means the same unit in either
     * language, while ExpYieldUnit carries the label text actually shown.
     */
    private String[] UnitListHindi = { "एक चुनो","क्विंटल/एकड़","किलो/एकड़","टन/एकड़","बैग/एकड़","क्रेट/एकड़"};
    CircleImageView rain, hail, sun, cold, norain, wind, animal, fire, pest;
    TextView tvsufferDamge, tvCauseDamge, tvCauseAns, tvExpYield, txExpYieldAns, tvUnitque, tvAnsyorno;
    Button btnyes, btnno, btnsubmit;
    CheckBox raincheck, hailcheck, suncheck, coldcheck, noraincheck, windcheck, animalcheck, firecheck, pestcheck;
    LinearLayout linearyesorno, damIconLinear;
    Spinner spexpunits;
    /**
     * ValidCheck ends up "Yes" or "No" from the two buttons, but until one is pressed it holds
     * whatever the incoming intent gave it.
     */
    String Yield, ValidCheck = "Null", DamageId, ExpYieldUnit, position,ExpYieldUnitId,UniqueId, inputcheck1, GrowthId,Totalamount;
    String reportcheck1, growthcheck1,InputUse, CropTypeName;
    Toolbar toolbar;
    String language;
    Integer value;
    Resources res;

    EditText messageEt;
    LinearLayout messageLayout;
    ImageButton sendBtn;
    MyDataBase myDataBase ;
    private ArrayList<SiteInsertResponse> site_pojoArrayList;

    /**
     * Hides the soft keyboard for the activity's window; the input manager needs a window token,
     * which it takes from the focused view.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Code strings for the nine causes; each stays empty until its box is first checked, then
     * holds a digit from "1" to "9".
     */
    String rainValue = "", hailValue = "", sunValue = "", coldValue = "", norainValue = "", windValue = "", animalValue = "", fireValue = "", pestValue = "";
    String ImageBind;
    /**
     * Codes of the currently checked causes in the order they were checked, e.g. ticking sun then
     * rain gives [3, 1]; its toString() becomes DamageId on submit.
     */
    ArrayList<String> Damagetypes = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language stored under "MYLang" in "Settings" is applied before setContentView, so
        // the layout is inflated after the locale change.
        SharedPreferences s7 = getSharedPreferences("Settings", MODE_PRIVATE);
        language = s7.getString("MYLang", "");
        setLocale(language);

        setContentView(R.layout.acitivity_damage);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The local database supplies UniqueId when the screen opens.
        myDataBase = new MyDataBase(this, "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();

        tvsufferDamge = (TextView) findViewById(R.id.tvdamageyesorno);
        linearyesorno = (LinearLayout) findViewById(R.id.linearyesorno);
        btnyes = (Button) findViewById(R.id.btnyes);
        btnno = (Button) findViewById(R.id.btnno);

        tvCauseDamge = (TextView) findViewById(R.id.tvcauseques);
        tvCauseAns = (TextView) findViewById(R.id.tvdamans);

        tvExpYield = (TextView) findViewById(R.id.tvexpectyield);
        txExpYieldAns = (TextView) findViewById(R.id.tvExpAns);

        tvUnitque = (TextView) findViewById(R.id.tvunitques);
        spexpunits = (Spinner) findViewById(R.id.spexpunits);

        sendBtn = (ImageButton) findViewById(R.id.sendBtn);
        messageEt = (EditText) findViewById(R.id.messageEt);
        messageLayout = (LinearLayout) findViewById(R.id.MessageLayout);
        btnsubmit = (Button) findViewById(R.id.btnsubmit);
        damIconLinear = (LinearLayout) findViewById(R.id.damIconLinear);


        rain = (CircleImageView) findViewById(R.id.rain);
        raincheck = (CheckBox) findViewById(R.id.raincheck);
        hail = (CircleImageView) findViewById(R.id.hail);
        hailcheck = (CheckBox) findViewById(R.id.hailcheck);
        sun = (CircleImageView) findViewById(R.id.sun);
        suncheck = (CheckBox) findViewById(R.id.suncheck);
        cold = (CircleImageView) findViewById(R.id.cold);
        coldcheck = (CheckBox) findViewById(R.id.coldcheck);
        norain = (CircleImageView) findViewById(R.id.norain);
        noraincheck = (CheckBox) findViewById(R.id.noraincheck);
        wind = (CircleImageView) findViewById(R.id.wind);
        windcheck = (CheckBox) findViewById(R.id.windcheck);
        animal = (CircleImageView) findViewById(R.id.animal);
        animalcheck = (CheckBox) findViewById(R.id.animalcheck);
        fire = (CircleImageView) findViewById(R.id.fire);
        firecheck = (CheckBox) findViewById(R.id.firecheck);
        pest = (CircleImageView) findViewById(R.id.pest);
        pestcheck = (CheckBox) findViewById(R.id.pestcheck);

        // The site list arrives as a Serializable extra and is forwarded as-is by the submit
        // listener.
        site_pojoArrayList = (ArrayList<SiteInsertResponse>) getIntent().getSerializableExtra("site_pojoArrayList");
        Intent intent = getIntent();
        res = getResources();
        position = intent.getStringExtra("Position");
        ImageBind = intent.getStringExtra("ImageNew");
        ValidCheck = intent.getStringExtra("ValidCheck");
        Yield = intent.getStringExtra("Yield");

        value = Integer.parseInt(position);

        ArrayAdapter<String> damege_adapter = null;

        // The spinner labels are chosen by the language code, "en" for UnitList and "hi" for
        // UnitListHindi.
        if (language.equals("en")) {
            damege_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, UnitList);
        } else if (language.equals("hi")) {
            damege_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, UnitListHindi);

        }
        spexpunits.setAdapter(damege_adapter);
        // Start on the "Select One" placeholder so no unit counts as chosen until the user picks
        // one.
        spexpunits.setSelection(0);
        spexpunits.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Stores both label and index; picking "Kg/Acre" gives ExpYieldUnit "Kg/Acre" and
                // ExpYieldUnitId "2". Only a real unit (index above 0) clears and reopens the
                // input row with the yield hint, so the yield is asked for after the unit.
                ExpYieldUnit = parent.getItemAtPosition(position).toString();
                ExpYieldUnitId = "" + position;
                if (!ExpYieldUnitId.equals("0")) {
                    messageEt.setText("");
                    messageLayout.setVisibility(View.VISIBLE);
                    messageEt.setHint(R.string.enteryield);
                    tvExpYield.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        btnyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes reveals the cause icons and re-enables the boxes and spinner that a previous
                // send may have locked; submit stays hidden until a yield is sent.
                ValidCheck = "Yes";

                tvCauseDamge.setVisibility(View.VISIBLE);
                damIconLinear.setVisibility(View.VISIBLE);
                raincheck.setEnabled(true);
                hailcheck.setEnabled(true);
                suncheck.setEnabled(true);
                coldcheck.setEnabled(true);
                noraincheck.setEnabled(true);
                windcheck.setEnabled(true);
                animalcheck.setEnabled(true);
                pestcheck.setEnabled(true);
                firecheck.setEnabled(true);
                spexpunits.setEnabled(true);
                btnsubmit.setVisibility(View.GONE);


            }
        });

        btnno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No hides every damage question and shows submit at once, since a no answer needs
                // no causes, unit or yield.
                ValidCheck = "No";
                btnsubmit.setVisibility(View.VISIBLE);
                tvCauseDamge.setVisibility(View.GONE);
                damIconLinear.setVisibility(View.GONE);
                tvCauseAns.setVisibility(View.GONE);
                tvUnitque.setVisibility(View.GONE);
                spexpunits.setVisibility(View.GONE);
                tvExpYield.setVisibility(View.GONE);
                txExpYieldAns.setVisibility(View.GONE);
                messageLayout.setVisibility(View.GONE);
            }
        });

        // Each of the nine cause listeners follows this pattern with its own code: checking
        // appends the code and reveals the unit question, unchecking removes it. Because
        // remove(Object) drops only the first equal string and a box alternates between checked
        // and unchecked, the list holds one entry per checked box.
        raincheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (buttonView.isChecked()) {
                    rainValue = "" + 1;
                    Damagetypes.add(rainValue);
                    tvUnitque.setVisibility(View.VISIBLE);
                    spexpunits.setVisibility(View.VISIBLE);
                } else {
                    // rainValue is already "1" here, because an uncheck always follows a check of
                    // the same box.
                    Damagetypes.remove(rainValue);
                }
            }

        });

        hailcheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (buttonView.isChecked()) {
                    hailValue = "" + 2;
                    Damagetypes.add(hailValue);
                    tvUnitque.setVisibility(View.VISIBLE);
                    spexpunits.setVisibility(View.VISIBLE);
                } else {
                    // Same removal as for rain, using code "2".
                    Damagetypes.remove(hailValue);
                }
            }
        });

        suncheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (buttonView.isChecked()) {
                    sunValue = "" + 3;
                    Damagetypes.add(sunValue);
                    tvUnitque.setVisibility(View.VISIBLE);
                    spexpunits.setVisibility(View.VISIBLE);

                } else {
                    Damagetypes.remove(sunValue);
                }
            }
        });

        coldcheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (buttonView.isChecked()) {
                    coldValue = "" + 4;
                    Damagetypes.add(coldValue);
                    tvUnitque.setVisibility(View.VISIBLE);
                    spexpunits.setVisibility(View.VISIBLE);
                } else {
                    Damagetypes.remove(coldValue);
                }
            }
        });

        noraincheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (buttonView.isChecked()) {
                    norainValue = "" + 5;
                    Damagetypes.add(norainValue);
                    tvUnitque.setVisibility(View.VISIBLE);
                    spexpunits.setVisibility(View.VISIBLE);
                } else {
                    Damagetypes.remove(norainValue);
                }
            }
        });

        windcheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (buttonView.isChecked()) {
                    windValue = "" + 6;
                    Damagetypes.add(windValue);
                    tvUnitque.setVisibility(View.VISIBLE);
                    spexpunits.setVisibility(View.VISIBLE);
                } else {
                    Damagetypes.remove(windValue);
                }

            }
        });

        animalcheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (buttonView.isChecked()) {
                    animalValue = "" + 7;
                    Damagetypes.add(animalValue);
                    tvUnitque.setVisibility(View.VISIBLE);
                    spexpunits.setVisibility(View.VISIBLE);
                } else {
                    Damagetypes.remove(animalValue);
                }
            }
        });

        firecheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (buttonView.isChecked()) {
                    fireValue = "" + 8;
                    Damagetypes.add(fireValue);
                    tvUnitque.setVisibility(View.VISIBLE);
                    spexpunits.setVisibility(View.VISIBLE);
                } else {
                    Damagetypes.remove(fireValue);
                }
            }
        });

        pestcheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (buttonView.isChecked()) {
                    // Pest takes the last code, "9"; the codes must stay distinct so that an
                    // uncheck removes only its own entry.
                    pestValue = "" + 9;
                    Damagetypes.add(pestValue);
                    tvUnitque.setVisibility(View.VISIBLE);
                    spexpunits.setVisibility(View.VISIBLE);
                } else {
                    Damagetypes.remove(pestValue);
                }
            }
        });

        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only on non-empty input while no answer is shown, so a second send is
                // ignored until tapping the input clears the current answer.
                if (!messageEt.getText().toString().isEmpty() && txExpYieldAns.getVisibility() == View.GONE) {
                    // At least one cause must be checked before a yield is accepted; otherwise a
                    // toast asks for one.
                    if (Damagetypes.isEmpty()) {
                        Toast.makeText(Report_Damage.this, "Check the cause of damage ", Toast.LENGTH_SHORT).show();

                    } else {
                        // Locks the causes and the unit once a yield is accepted, so DamageId and
                        // ExpYieldUnit cannot change under the shown answer; pressing yes again
                        // unlocks them.
                        raincheck.setEnabled(false);
                        hailcheck.setEnabled(false);
                        suncheck.setEnabled(false);
                        coldcheck.setEnabled(false);
                        noraincheck.setEnabled(false);
                        windcheck.setEnabled(false);
                        animalcheck.setEnabled(false);
                        pestcheck.setEnabled(false);
                        firecheck.setEnabled(false);

                        // The typed yield is copied into the answer view, and that text, trimmed,
                        // is what submit sends as the yield.
                        txExpYieldAns.setVisibility(View.VISIBLE);
                        txExpYieldAns.setText(messageEt.getText().toString());
                        tvUnitque.setVisibility(View.VISIBLE);
                        spexpunits.setVisibility(View.VISIBLE);
                        spexpunits.setEnabled(false);
                        hideKeyboard(Report_Damage.this);
                        messageEt.setText("");
                        messageLayout.setVisibility(View.VISIBLE);
                        messageEt.setHint(R.string.enteryield);
                        btnsubmit.setVisibility(View.VISIBLE);

                    }
                }
            }
        });

        // Tapping the shown answer clears and focuses the input but leaves the answer visible, so
        // send stays ignored until the input itself is tapped.
        txExpYieldAns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                messageEt.requestFocus();
                messageEt.setText("");
                messageLayout.setVisibility(View.VISIBLE);
                messageEt.setHint(R.string.enteryield);
            }
        });

        messageEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the input while an answer exists discards it and hides submit, forcing a
                // new yield to be sent before submitting.
                if (!txExpYieldAns.getText().toString().isEmpty()) {
                    txExpYieldAns.setText("");
                    txExpYieldAns.setVisibility(View.GONE);
                    btnsubmit.setVisibility(View.GONE);
                    messageEt.requestFocus();

                } else if (!messageEt.getText().toString().isEmpty()) {
                    // With no answer shown, a non-empty input is copied into the answer view.
                    sendBtn.setVisibility(View.VISIBLE);

                    txExpYieldAns.setVisibility(View.VISIBLE);
                    txExpYieldAns.setText(messageEt.getText().toString());
                    tvUnitque.setVisibility(View.VISIBLE);
                    spexpunits.setVisibility(View.VISIBLE);
                    spexpunits.setEnabled(false);
                    hideKeyboard(Report_Damage.this);
                    messageEt.setText("");
                    messageLayout.setVisibility(View.VISIBLE);
                    messageEt.setHint(R.string.enteryield);

                }
            }
        });

        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String ExpYield = "";
                // A yes answer sends the cause list text, e.g. "[1, 3]", and the trimmed yield; a
                // no answer sends a fixed text, an empty unit and an empty yield.
                if (ValidCheck.equals("Yes")) {

                    DamageId = Damagetypes.toString();
                    ExpYield = txExpYieldAns.getText().toString().trim();
                } else {
                    DamageId = "No Damage occured";
                    ExpYieldUnit = "";
                }


                // The && short-circuits, so ExpYieldUnitId is only compared when the answer is
                // yes, and a yes with the placeholder unit stops here with a toast.
                if (ValidCheck.equals("Yes") &&  ExpYieldUnitId.equals("0")) {
                    Toast.makeText(Report_Damage.this, getResources().getString(R.string.unittype), Toast.LENGTH_SHORT).show();

                }
                else

                {
                    // Extras are keyed by the names the next screen reads; "Yield" carries the
                    // newly entered yield, not the one received at 136.
                    Intent in = new Intent(Report_Damage.this, Repeat_Pic_Final_Submit_yes.class);


                    in.putExtra("site_pojoArrayList", site_pojoArrayList);
                    in.putExtra("Position", position);
                    in.putExtra("ImageNew", ImageBind);
                    in.putExtra("ValidCheck", ValidCheck);
                    in.putExtra("DamageId", DamageId);
                    in.putExtra("Yield", ExpYield);
                    in.putExtra("YieldUnit",  ExpYieldUnit);
                    // The launch goes through start() so that a subclass can send the intent
                    // somewhere else.
                    start(in);
                }


            }
        });
    }


    /** Opens the next screen; DamageReport sends the answers back to RepeatPic_Home instead. */
    protected void start(Intent in) {
        startActivity(in);
    }

    /**
     * Applies the language through LocaleHelper and stores it under "MYLang" in "Settings", the
     * same key onCreate reads it from.
     */
    private void setLocale(String lang) {
        LocaleHelper.setLocale(this, lang);
        SharedPreferences s9 = getSharedPreferences("Settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = s9.edit();
        editor.putString("MYLang", lang);
        editor.apply();
    }


    /**
     * Back closes the screen. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Report_Damage.this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The toolbar up arrow enabled in onCreate arrives as android.R.id.home and closes the screen
     * the same way back does.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch(item.getItemId()) {

            case android.R.id.home:

                finish();

                return true;

        }

        return super.onOptionsItemSelected(item);
    }

}
