/*
 * Collects which farm inputs were used and how much was spent on them, then starts RepeatPic_Home
 * with that result and the extras this screen received. onCreate applies the saved language before
 * inflating the layout, reads the incoming extras, and wires listeners that keep InputUseValue in
 * step with six input checkboxes. A separate "no input use" checkbox disables and clears those six
 * boxes and records its state in Inputcheckyesno. The Next button combines Inputcheckyesno and the
 * size of InputUseValue to either show a warning toast or pass the collected values on.
 */
package com.zallerel.pbinsurance.Ui.RepeatPicture;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Pojo.SiteInsertResponse;

import java.util.ArrayList;
import java.util.Locale;

public class InputUsePic_new extends AppCompatActivity {


    /**
     * Amount spent on the selected inputs; Next refuses to continue while any input is checked and
     * this field is empty.
     */
    EditText rupees;
    CheckBox tractorcheck,seedcheck,labourcheck,pesticicheck,irrigationcheck,fertiliserimgcheck;
    String seedValue = "";
    String pestciValue = "";
    String fertiliserValue = "";
    String tractorValue = "";
    String labourValue = "";
    String irrigationValue = "";
    /**
     * Most of these are read from the incoming intent and sent on unchanged; InputUse and
     * Totalamount are overwritten from the form when inputs are submitted.
     */
    String InputUse, ImageBind, UniqueId, GrowthId, DamageId, Yield, Totalamount, ValidCheck;
    /**
     * growthcheck1 and reportcheck1 are passed through as received, while inputcheck1 is set to
     * "1" in both forwarding branches of Next.
     */
    String growthcheck1, reportcheck1, inputcheck1;
    MyDataBase myDataBase;
    /**
     * Three states: "NA" until the no-input box is first toggled, "No" while it is checked, and
     * "Yes" after it is unchecked again. Checking an ordinary input box never changes it.
     */
    String Inputcheckyesno = "NA";
    ImageView seed, pestici, tractorimg, fertiliserimg, labourimg, irrigationimg,Noinputuse;
    Button btnLoginScreen2Next;
    String position;
    String Totalamount1 = "";
    CheckBox Noinputusecheck;
    private Toolbar toolbar;
    Resources res;
    /**
     * Codes of the checked inputs, in the order they were checked: seed "1", fertiliser "2",
     * pesticide "3", irrigation "4", tractor "5", labour "6". Example: checking tractor and then
     * seed gives [5, 1].
     */
    public ArrayList<String> InputUseValue;
    private ArrayList<SiteInsertResponse> site_pojoArrayList;
    String language;



    /**
     * Back closes the screen and is consumed here. Other keys go to default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setLocale runs before setContentView so that the inflated layout and its strings use the
        // saved language.
        SharedPreferences sharedPref = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        language = sharedPref.getString("MYLang", "");
        setLocale(language);
        setContentView(R.layout.inputuse_pic_new);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        myDataBase = new MyDataBase(this, "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();

        seed = (ImageView) findViewById(R.id.seed);
        seedcheck = (CheckBox) findViewById(R.id.seedcheck);

        pestici = (ImageView) findViewById(R.id.pestici);
        pesticicheck = (CheckBox) findViewById(R.id.pesticicheck);

        fertiliserimg = (ImageView) findViewById(R.id.fertiliserimg);
        fertiliserimgcheck = (CheckBox) findViewById(R.id.fertiliserimgcheck);

        tractorimg = (ImageView) findViewById(R.id.tractorimg);
        tractorcheck = (CheckBox) findViewById(R.id.tractorcheck);

        labourimg = (ImageView) findViewById(R.id.labourimg);
        labourcheck = (CheckBox) findViewById(R.id.labourcheck);

        irrigationimg = (ImageView) findViewById(R.id.irrigationimg);
        irrigationcheck = (CheckBox) findViewById(R.id.irrigationcheck);

        rupees = (EditText) findViewById(R.id.rupees);
        Noinputusecheck = (CheckBox) findViewById(R.id.Noinputusecheck);
        Noinputuse = (ImageView) findViewById(R.id.Noinputuse);
        btnLoginScreen2Next = (Button) findViewById(R.id.btnLoginScreen2Next);

        // This list is not read here; it is put back into the intent sent to RepeatPic_Home.
        site_pojoArrayList = (ArrayList<SiteInsertResponse>) getIntent().getSerializableExtra("site_pojoArrayList");
        Intent intent = getIntent();
        res = getResources();
        position = intent.getStringExtra("Position");

        ImageBind = intent.getStringExtra("ImageNew");
        growthcheck1 = intent.getStringExtra("Growthcheck");
        ValidCheck = intent.getStringExtra("ValidCheck");
        reportcheck1 = intent.getStringExtra("reportcheck");
        inputcheck1 = intent.getStringExtra("inputcheck");
        GrowthId = intent.getStringExtra("GrowthId");
        DamageId = intent.getStringExtra("DamageId");
        Yield = intent.getStringExtra("Yield");
        InputUse = intent.getStringExtra("InputUse");
        Totalamount = intent.getStringExtra("Totalamount");

        // Starts empty on each creation and is filled only through the checkbox listeners below.
        InputUseValue = new ArrayList<String>();

        // When checked, the six input boxes and the amount field are disabled and cleared. The
        // list is cleared first, so the setChecked(false) calls that follow fire listeners whose
        // remove() finds nothing. When unchecked, the boxes are enabled again but stay unchecked,
        // so the user must choose again.
        Noinputusecheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isChecked()) {
                    Inputcheckyesno = "No";
                    pesticicheck.setEnabled(false);
                    fertiliserimgcheck.setEnabled(false);
                    tractorcheck.setEnabled(false);
                    labourcheck.setEnabled(false);
                    seedcheck.setEnabled(false);
                    irrigationcheck.setEnabled(false);
                    rupees.setEnabled(false);
                    InputUseValue.clear();
                    pesticicheck.setChecked(false);
                    fertiliserimgcheck.setChecked(false);
                    tractorcheck.setChecked(false);
                    labourcheck.setChecked(false);
                    seedcheck.setChecked(false);
                    irrigationcheck.setChecked(false);
                    rupees.setText("");
                } else {
                    Inputcheckyesno = "Yes";
                    pesticicheck.setEnabled(true);
                    fertiliserimgcheck.setEnabled(true);
                    tractorcheck.setEnabled(true);
                    labourcheck.setEnabled(true);
                    seedcheck.setEnabled(true);
                    irrigationcheck.setEnabled(true);
                    rupees.setEnabled(true);
                }
            }
        });


        // Each input listener follows the same pattern: checking adds the box's code, and
        // unchecking removes one equal entry through remove(Object). Every uncheck follows a check
        // of the same box, so the list holds one entry per checked box.
        pesticicheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isChecked()) {
                    pestciValue = "3";
                    InputUseValue.add(pestciValue);
                } else {
                    InputUseValue.remove(pestciValue);
                }
            }
        });
        // Fertiliser uses code "2".
        fertiliserimgcheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isChecked()) {
                    fertiliserValue = "2";
                    InputUseValue.add(fertiliserValue);
                } else {
                    InputUseValue.remove(fertiliserValue);
                }
            }
        });

        // Tractor uses code "5".
        tractorcheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isChecked()) {
                    tractorValue = "5";
                    InputUseValue.add(tractorValue);

                } else {
                    InputUseValue.remove(tractorValue);
                }
            }
        });
        // Labour uses code "6".
        labourcheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isChecked()) {
                    labourValue = "6";
                    InputUseValue.add(labourValue);
                } else {
                    InputUseValue.remove(labourValue);
                }
            }
        });
        // Seed uses code "1".
        seedcheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isChecked()) {
                    seedValue = "1";
                    InputUseValue.add(seedValue);
                } else {
                    InputUseValue.remove(seedValue);
                }
            }
        });
        // Irrigation uses code "4".
        irrigationcheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isChecked()) {
                    irrigationValue = "4";
                    InputUseValue.add(irrigationValue);
                } else {
                    InputUseValue.remove(irrigationValue);
                }
            }
        });
        // Decision by trace. With no box checked and the no-input box never touched ("NA"), the
        // outer test fails and the last branch shows choose_any_input. With "Yes" and an empty
        // list, lastpic is shown. With inputs checked but no amount, amountspent is shown. With
        // inputs and an amount, the form values are forwarded. With "No", the list is empty, so
        // the else branch forwards placeholder texts.
        btnLoginScreen2Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Inputcheckyesno.equals("Yes") || InputUseValue.size() > 0) {
                    if (InputUseValue.size() == 0) {
                        Toast.makeText(InputUsePic_new.this, getResources().getString(R.string.lastpic), Toast.LENGTH_SHORT).show();
                    } else if (rupees.getText().toString().isEmpty()) {
                        Toast.makeText(InputUsePic_new.this, getResources().getString(R.string.amountspent), Toast.LENGTH_SHORT).show();
                    } else {
                        // ArrayList.toString joins the codes in check order, e.g. codes 5 and 1
                        // become "[5, 1]".
                        InputUse = InputUseValue.toString();
                        // The amount is sent as the raw text typed; it is not parsed or
                        // range-checked here.
                        Totalamount = rupees.getText().toString();
                        inputcheck1 = "1";
                        Intent intent = new Intent(InputUsePic_new.this, RepeatPic_Home.class);
                        intent.putExtra("site_pojoArrayList", site_pojoArrayList);
                        intent.putExtra("Position", position);
                        intent.putExtra("ValidCheck", ValidCheck);
                        intent.putExtra("ImageNew", ImageBind);
                        intent.putExtra("Growthcheck", growthcheck1);
                        intent.putExtra("reportcheck", reportcheck1);
                        intent.putExtra("inputcheck", inputcheck1);
                        intent.putExtra("GrowthId", GrowthId);
                        intent.putExtra("DamageId", DamageId);
                        intent.putExtra("Yield", Yield);
                        intent.putExtra("InputUse", InputUse);
                        intent.putExtra("Totalamount", Totalamount);
                        Toast.makeText(InputUsePic_new.this, getResources().getString(R.string.inputrecorded), Toast.LENGTH_SHORT).show();
                        // This screen is not finished, so it stays on the back stack beneath
                        // RepeatPic_Home.
                        startActivity(intent);


                    }
                } else {
                    if (Inputcheckyesno.equals("No")){
                        inputcheck1 = "1";
                        Intent intent = new Intent(InputUsePic_new.this, RepeatPic_Home.class);
                        intent.putExtra("site_pojoArrayList", site_pojoArrayList);
                        intent.putExtra("Position", position);
                        intent.putExtra("ValidCheck", ValidCheck);
                        intent.putExtra("Growthcheck", growthcheck1);
                        intent.putExtra("ImageNew", ImageBind);
                        intent.putExtra("reportcheck", reportcheck1);
                        intent.putExtra("inputcheck", inputcheck1);
                        intent.putExtra("GrowthId", GrowthId);
                        intent.putExtra("DamageId", DamageId);
                        intent.putExtra("Yield", Yield);
                        // Fixed texts take the place of the code list and the amount when no input
                        // was used.
                        intent.putExtra("InputUse", "No Input Use");
                        intent.putExtra("Totalamount", "No Amount Spent");
                        Toast.makeText(InputUsePic_new.this, getResources().getString(R.string.inputrecorded), Toast.LENGTH_SHORT).show();
                        startActivity(intent);
                    } else if(Inputcheckyesno.equals("NA")){
                        Toast.makeText(InputUsePic_new.this, getString(R.string.choose_any_input), Toast.LENGTH_SHORT).show();
                    }

                }


            }
        });
    }



    /**
     * Sets the JVM default locale and updates the base context's resource configuration, then
     * writes the same language back under the "MYLang" key that onCreate read.
     */
    private void setLocale(String lang) {

        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        /*Creating an editor object to edit(write to the file)*/
        SharedPreferences.Editor editor = getSharedPreferences("Settings", Context.MODE_PRIVATE).edit();
        editor.putString("MYLang", lang);
        editor.apply();
    }

    /**
     * The toolbar's up arrow closes the screen in the same way the back key does.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
