/*
 * Lets the user pick one of nine paddy growth stages for a site, then passes that choice to
 * RepeatPic_Home along with the other values it was launched with. onCreate applies the saved
 * language and reads the site list and position from the launching Intent. It then asks MyDataBase
 * for the stages already recorded for that site and unique id, and strikes through and disables
 * those buttons. A RadioGroup listener keeps GrowthStageRadioId and the static stage label in step
 * with the checked button, and strikes through every stage before it. The Next button forwards
 * every incoming extra unchanged except GrowthId, which becomes the chosen stage number, and
 * Growthcheck, which becomes "1".
 */
package com.zallerel.pbinsurance.Ui.RepeatPicture;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zallerel.pbinsurance.Model.GrowthStage;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Pojo.SiteInsertResponse;

import java.util.ArrayList;
import java.util.Locale;

public class GrowthStage_Paddy extends AppCompatActivity {
    private RadioGroup GrowthStageRadio;
    Button btnLoginScreen2Next;
    /**
     * Nine stage buttons that the code treats as ordered one to nine. Every strike-through and
     * disable rule below relies on that order, not on their order in this declaration.
     */
    RadioButton radio_stageone, radio_stagetwo, radio_stagethree, radio_stagefour, radio_stagefive,radio_stagesix,radio_stagenine,radio_stageseven,radio_stageeight;
    /**
     * Number of the chosen stage as text, "1" to "9". It stays empty until a stage is checked or
     * stage one is preselected, and Next will not continue while it is empty.
     */
    String GrowthStageRadioId ="";
    MyDataBase myDataBase;
    /**
     * Static, so the last label such as "stage4" stays on the class and is seen by later instances
     * of this screen. onCreate only resets it when it preselects stage one.
     */
    static String stage = "";
    /**
     * Deserialized from the launching Intent and sent back unchanged on Next. The entry at
     * Position supplies the site id used for the database lookup.
     */
    private ArrayList<SiteInsertResponse> site_pojoArrayList;
    String siteValue1 = "";
    /**
     * Read from the database in onCreate and used together with the site id as the key for the
     * growth-stage lookup.
     */
    String UniqueId;
    String position;
    String ImageBind;
    /**
     * Values received from the launching Intent and passed back on Next. Only growthcheck1 and
     * GrowthId are changed here; the rest make the round trip untouched.
     */
    String growthcheck1, reportcheck1, inputcheck1, ValidCheck, GrowthId, DamageId, Yield, InputUse, Totalamount;
    private Toolbar toolbar;
    Resources res;
    ArrayList<GrowthStage> grw;
    /**
     * Language code loaded from the "Settings" preferences under "MYLang" and applied before the
     * layout is inflated.
     */
    String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is set before setContentView so that the inflated layout and the later toasts
        // use strings in the saved language.
        SharedPreferences s = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        language= s.getString("MYLang", "");
        setLocale(language);
        setContentView(R.layout.growthstage_paddy);
        // The toolbar becomes the action bar, with its title hidden and the up arrow shown; the up
        // arrow is handled in onOptionsItemSelected.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Opens the local "db_data" database at version 1. UniqueId read from it, together with
        // the site id, keys the growth-stage lookup below.
        myDataBase = new MyDataBase(this, "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();
        Intent repeat = getIntent();
        res = getResources();

        // The cast assumes the caller put a serialized ArrayList of SiteInsertResponse under this
        // key.
        site_pojoArrayList = (ArrayList<SiteInsertResponse>) getIntent().getSerializableExtra("site_pojoArrayList");
        position = repeat.getStringExtra("Position");
        // Position arrives as text. parseInt throws NumberFormatException unless it is a decimal
        // integer, and get throws if it lies outside the list, so the caller must send a valid
        // index.
        int position1 = Integer.parseInt(position);
        String siteId = site_pojoArrayList.get(position1).getSiteId();

        position = repeat.getStringExtra("Position");
        // ImageNew and the values below are read only so they can be handed back unchanged when
        // Next is pressed.
        ImageBind = repeat.getStringExtra("ImageNew");
        growthcheck1 = repeat.getStringExtra("Growthcheck");
        reportcheck1 = repeat.getStringExtra("reportcheck");
        inputcheck1= repeat.getStringExtra("inputcheck");
        ValidCheck = repeat.getStringExtra("ValidCheck");
        GrowthId = repeat.getStringExtra("GrowthId");
        DamageId = repeat.getStringExtra("DamageId");
        Yield = repeat.getStringExtra("Yield");
        InputUse = repeat.getStringExtra("InputUse");
        Totalamount = repeat.getStringExtra("Totalamount");

        btnLoginScreen2Next = (Button) findViewById(R.id.btnLoginScreen2Next);
        // The group holds the nine stage buttons. Its listener, attached further down, is the only
        // place where a user's choice updates GrowthStageRadioId.
        GrowthStageRadio = (RadioGroup) findViewById(R.id.GrowthStageRadio);
        radio_stageone = findViewById(R.id.radio_stageone);
        radio_stagetwo = findViewById(R.id.radio_stagetwo);
        radio_stagethree = findViewById(R.id.radio_stagethree);
        radio_stagefour = findViewById(R.id.radio_stagefour);
        radio_stagefive = findViewById(R.id.radio_stagefive);
        radio_stagesix = findViewById(R.id.radio_stagesix);
        radio_stageseven = findViewById(R.id.radio_stageseven);
        radio_stageeight = findViewById(R.id.radio_stageeight);
        radio_stagenine = findViewById(R.id.radio_stagenine);


        siteValue1 = repeat.getStringExtra("siteId");

        myDataBase = new MyDataBase(getBaseContext(), "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();
        // The id from the list entry at Position replaces the siteId extra read above, so the
        // lookup is keyed by the list entry. For example, with Position "2" the third entry's site
        // id is used.
        siteValue1 = String.valueOf(siteId);
        // The stored answer decides the start state. An empty string preselects stage one, "0"
        // leaves every stage open with nothing checked, and any other value is read as stage
        // numbers joined by dashes.
        String growthAnswer = myDataBase.getGrowthAnswer(siteValue1 , UniqueId);
        if (!growthAnswer.equals("")) {
            if (!growthAnswer.equals("0")) {
                // Strike through and disable the stages already recorded for this site
                String[] value = growthAnswer.split("-");
                // Each number N strikes through and disables stages one to N, so the effects add
                // up and token order does not matter. For example, "2-5" first locks stages one
                // and two, then one to five, leaving six to nine open. A token outside "1" to "9"
                // matches no case and changes nothing. The loop variable shadows the static stage
                // field, which this loop leaves untouched.
                for (String stage : value) {
                    switch (stage) {
                        case "1":
                            radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stageone.setEnabled(false);
                            break;
                        case "2":
                            radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stageone.setEnabled(false);
                            radio_stagetwo.setEnabled(false);
                            break;
                        case "3":
                            radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stageone.setEnabled(false);
                            radio_stagetwo.setEnabled(false);
                            radio_stagethree.setEnabled(false);
                            break;
                        case "4":
                            radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stageone.setEnabled(false);
                            radio_stagetwo.setEnabled(false);
                            radio_stagethree.setEnabled(false);
                            radio_stagefour.setEnabled(false);
                            break;
                        case "5":
                            radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stageone.setEnabled(false);
                            radio_stagetwo.setEnabled(false);
                            radio_stagethree.setEnabled(false);
                            radio_stagefour.setEnabled(false);
                            radio_stagefive.setEnabled(false);
                            break;
                        case "6":
                            radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagesix.setPaintFlags(radio_stagesix.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                            radio_stageone.setEnabled(false);
                            radio_stagetwo.setEnabled(false);
                            radio_stagethree.setEnabled(false);
                            radio_stagefour.setEnabled(false);
                            radio_stagefive.setEnabled(false);
                            radio_stagesix.setEnabled(false);
                            break;
                        case "7":
                            radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagesix.setPaintFlags(radio_stagesix.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stageseven.setPaintFlags(radio_stageseven.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                            radio_stageone.setEnabled(false);
                            radio_stagetwo.setEnabled(false);
                            radio_stagethree.setEnabled(false);
                            radio_stagefour.setEnabled(false);
                            radio_stagefive.setEnabled(false);
                            radio_stagesix.setEnabled(false);
                            radio_stageseven.setEnabled(false);
                            break;
                        case "8":
                            radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagesix.setPaintFlags(radio_stagesix.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stageseven.setPaintFlags(radio_stageseven.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stageeight.setPaintFlags(radio_stageeight.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                            radio_stageone.setEnabled(false);
                            radio_stagetwo.setEnabled(false);
                            radio_stagethree.setEnabled(false);
                            radio_stagefour.setEnabled(false);
                            radio_stagefive.setEnabled(false);
                            radio_stagesix.setEnabled(false);
                            radio_stageseven.setEnabled(false);
                            radio_stageeight.setEnabled(false);
                            break;
                        // Stage nine locks all nine buttons, so no stage can be checked.
                        // GrowthStageRadioId then stays empty and Next only shows the choosegrowth
                        // message.
                        case "9":
                            radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagesix.setPaintFlags(radio_stagesix.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stageseven.setPaintFlags(radio_stageseven.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stageeight.setPaintFlags(radio_stageeight.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                            radio_stageone.setEnabled(false);
                            radio_stagetwo.setEnabled(false);
                            radio_stagethree.setEnabled(false);
                            radio_stagefour.setEnabled(false);
                            radio_stagefive.setEnabled(false);
                            radio_stagesix.setEnabled(false);
                            radio_stageseven.setEnabled(false);
                            radio_stageeight.setEnabled(false);
                            radio_stagenine.setPaintFlags(radio_stagenine.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagenine.setEnabled(false);
                            break;
                    }
                }
            }
        }else{
            // This runs before the change listener is attached further down, so the preselection
            // sets stage and GrowthStageRadioId here itself.
            radio_stageone.setChecked(true);
            stage = "stage1";
            GrowthStageRadioId = "1";
        }

        // Checking stage N strikes through stages one to N-1, clears the strike on N to nine, and
        // records "stageN" and "N". For example, checking stage four strikes one to three, clears
        // four to nine and sets GrowthStageRadioId to "4". Stages locked on load always form a
        // prefix, and only later stages can be checked. So the clearing never removes the strike
        // from a locked button.
        GrowthStageRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Stage one has no earlier stages, so every button loses its strike.
                if (checkedId == R.id.radio_stageone) {
                    stage = "stage1";
                    Log.d("stage1==", stage);
                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagesix.setPaintFlags(radio_stagesix.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stageseven.setPaintFlags(radio_stageseven.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stageeight.setPaintFlags(radio_stageeight.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagenine.setPaintFlags(radio_stagenine.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    GrowthStageRadioId = "1";
                } else if (checkedId == R.id.radio_stagetwo){
                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagesix.setPaintFlags(radio_stagesix.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stageseven.setPaintFlags(radio_stageseven.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stageeight.setPaintFlags(radio_stageeight.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagenine.setPaintFlags(radio_stagenine.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    stage = "stage2";
                    Log.d("stage2==", stage);
                    GrowthStageRadioId = "2";
                } else if (checkedId ==R.id.radio_stagethree){
                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagesix.setPaintFlags(radio_stagesix.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stageseven.setPaintFlags(radio_stageseven.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stageeight.setPaintFlags(radio_stageeight.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagenine.setPaintFlags(radio_stagenine.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    stage = "stage3";
                    Log.d("stage3==", stage);
                    GrowthStageRadioId = "3";
                } else if (checkedId ==R.id.radio_stagefour){
                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagesix.setPaintFlags(radio_stagesix.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stageseven.setPaintFlags(radio_stageseven.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stageeight.setPaintFlags(radio_stageeight.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagenine.setPaintFlags(radio_stagenine.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    stage = "stage4";
                    Log.d("stage4==", stage);
                    GrowthStageRadioId = "4";
                }else if (checkedId == R.id.radio_stagefive){
                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagesix.setPaintFlags(radio_stagesix.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stageseven.setPaintFlags(radio_stageseven.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stageeight.setPaintFlags(radio_stageeight.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagenine.setPaintFlags(radio_stagenine.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    stage = "stage5";
                    Log.d("stage5==", stage);
                    GrowthStageRadioId = "5";
                }else if (checkedId == R.id.radio_stagesix){
                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagesix.setPaintFlags(radio_stagesix.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stageseven.setPaintFlags(radio_stageseven.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stageeight.setPaintFlags(radio_stageeight.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagenine.setPaintFlags(radio_stagenine.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    stage = "stage6";
                    Log.d("stage6==", stage);
                    GrowthStageRadioId = "6";
                }else if (checkedId ==R.id.radio_stageseven){
                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagesix.setPaintFlags(radio_stagesix.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageseven.setPaintFlags(radio_stageseven.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stageeight.setPaintFlags(radio_stageeight.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagenine.setPaintFlags(radio_stagenine.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    stage = "stage7";
                    Log.d("stage7==", stage);
                    GrowthStageRadioId = "7";
                }else if (checkedId == R.id.radio_stageeight){
                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagesix.setPaintFlags(radio_stagesix.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageseven.setPaintFlags(radio_stageseven.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageeight.setPaintFlags(radio_stageeight.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    radio_stagenine.setPaintFlags(radio_stagenine.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    stage = "stage8";
                    Log.d("stage8==", stage);
                    GrowthStageRadioId = "8";
                }else if (checkedId == R.id.radio_stagenine){
                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagesix.setPaintFlags(radio_stagesix.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageseven.setPaintFlags(radio_stageseven.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageeight.setPaintFlags(radio_stageeight.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagenine.setPaintFlags(radio_stagenine.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    stage = "stage9";
                    Log.d("stage8==", stage);
                    GrowthStageRadioId = "9";
                }
            }
        });


        // Next proceeds only once a stage has been chosen, either by the stage-one preselection or
        // through the listener.
        btnLoginScreen2Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (!GrowthStageRadioId.equals("")){

                    // The chosen stage overwrites the incoming GrowthId, and Growthcheck becomes
                    // "1". All other extras go back exactly as received, so RepeatPic_Home gets
                    // its full state on the new Intent.
                    GrowthId = GrowthStageRadioId;
                    growthcheck1="1";
                    // Values travel only as extras; RepeatPic_Home is started as a new activity
                    // rather than given a result.
                    Intent G = new Intent(GrowthStage_Paddy.this, RepeatPic_Home.class);
                    G.putExtra("site_pojoArrayList", site_pojoArrayList);
                    G.putExtra("Position", position);
                    G.putExtra("ImageNew", ImageBind);
                    G.putExtra("Growthcheck", growthcheck1);
                    G.putExtra("reportcheck", reportcheck1);
                    G.putExtra("inputcheck", inputcheck1);
                    G.putExtra("ValidCheck", ValidCheck);
                    G.putExtra("GrowthId", GrowthId);
                    G.putExtra("DamageId", DamageId);
                    G.putExtra("Yield", Yield);
                    G.putExtra("InputUse", InputUse);
                    G.putExtra("Totalamount", Totalamount);
                    // The confirmation toast is shown before the next screen starts.
                    Toast.makeText(GrowthStage_Paddy.this, getResources().getString(R.string.growwthrecorded), Toast.LENGTH_SHORT).show();
                    startActivity(G);
                }else {
                    // With no stage chosen, nothing is sent and the user is asked to choose one.
                    Toast.makeText(GrowthStage_Paddy.this, getResources().getString(R.string.choosegrowth), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Sets the process-wide default locale and applies it to the base context's resources. It then
     * saves the same code back under "MYLang" in "Settings", so later reads of those preferences
     * see it.
     */
    private void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        // A fresh Configuration carries only the locale, which updateConfiguration applies along
        // with the current display metrics.
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
        editor.putString("MYLang", lang);
        editor.apply();
    }

    /**
     * The up arrow enabled in onCreate arrives as android.R.id.home and closes this screen without
     * starting RepeatPic_Home. Other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; goto parent activity.
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen and reports as handled. Other keys go to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;

        }
        // Because of the short-circuit, the Back key never reaches the superclass, so its default
        // back handling does not also run.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

}
