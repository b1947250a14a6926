/*
 * An Android screen that lets the user pick one of eight wheat growth stages for a site and sends
 * the choice on to RepeatPic_Home. onCreate applies the saved language and reads the site list and
 * the other values from the launching intent. It then looks up the site's stored growth answer: if
 * one exists, it strikes through and disables the stages that answer covers; if not, it preselects
 * stage one. A radio group listener keeps GrowthStageRadioId matched to the checked button and
 * redraws the strike-through. The Next button forwards the values it received, with the chosen id
 * as GrowthId. Back and the toolbar arrow only finish the screen.
 */
package com.zallerel.pbinsurance.Ui.RepeatPicture;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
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

public class GrowthStage_Wheat extends AppCompatActivity {
    /**
     * The eight stage buttons, in order from stage one to stage eight. Both the stored-answer
     * switch and the change listener act on them by that order.
     */
    RadioButton radio_stageone, radio_stagetwo, radio_stagethree, radio_stagefour, radio_stagefive, radio_stageSix, radio_stageSeven, radio_stageEight;
    Button btnLoginScreen2Next;
    /**
     * The group whose checked-change listener is the only place, apart from the stage one
     * preselection, that sets GrowthStageRadioId.
     */
    private RadioGroup GrowthStageRadio;
    /**
     * Site list received from the caller and sent back unchanged. The Position extra indexes into
     * it to find the current site.
     */
    private ArrayList<SiteInsertResponse> site_pojoArrayList;

    Resources res;
    /**
     * GrowthStageRadioId starts empty and is set to a stage id from "1" to "8" by the radio
     * listener, or to "1" when stage one is preselected. The other strings carry values passed
     * through from the calling screen and back again.
     */
    String UniqueId, GrowthId, position, siteValue1 = "", DamageId, Yield, InputUse, Totalamount, ImageBind, growthcheck1, inputcheck1, reportcheck1, ValidCheck, stage = "", GrowthStageRadioId = "";
    /**
     * Database helper used to read the unique id and the site's stored growth answer.
     */
    MyDataBase myDataBase;
    ArrayList<GrowthStage> grw;
    /**
     * Language code read from the "Settings" preferences under "MYLang". It is applied before the
     * layout is inflated.
     */
    String language;
    private Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The locale must be set before setContentView. The layout's strings are resolved when it
        // is inflated, so a later change would not show on this screen.
        SharedPreferences prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        language = prefs.getString("MYLang", "");
        setLocale(language);
        setContentView(R.layout.growthstage_wheat);

        // Opens the "db_data" database at version 1. UniqueId is combined with the site id in the
        // stored-answer lookup below.
        myDataBase = new MyDataBase(GrowthStage_Wheat.this, "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();

        // The toolbar serves as the action bar with the up arrow shown and the title hidden.
        // onOptionsItemSelected turns a tap on that arrow into finish.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Intent i = getIntent();
        res = getResources();
        // Unchecked cast of the serialized extra. If the caller sent no list, this is null and the
        // get on the site id line throws.
        site_pojoArrayList = (ArrayList<SiteInsertResponse>) getIntent().getSerializableExtra("site_pojoArrayList");

        position = i.getStringExtra("Position");
        //Site ID based on Position
        int pos = Integer.parseInt(position);
        String siteID = site_pojoArrayList.get(pos).getSiteId();

        // getStringExtra returns null for any extra the caller left out. These values are stored
        // as-is and put back on the outgoing intent by the Next button.
        ImageBind = i.getStringExtra("ImageNew");
        growthcheck1 = i.getStringExtra("Growthcheck");
        reportcheck1 = i.getStringExtra("reportcheck");
        inputcheck1 = i.getStringExtra("inputcheck");
        ValidCheck = i.getStringExtra("ValidCheck");
        siteValue1 = i.getStringExtra("siteId");


        // GrowthId arrives from the caller but is replaced by the selected stage id when Next is
        // pressed.
        GrowthId = i.getStringExtra("GrowthId");
        DamageId = i.getStringExtra("DamageId");
        Yield = i.getStringExtra("Yield");
        InputUse = i.getStringExtra("InputUse");
        Totalamount = i.getStringExtra("Totalamount");

        btnLoginScreen2Next = (Button) findViewById(R.id.btnLoginScreen2Next);
        GrowthStageRadio = (RadioGroup) findViewById(R.id.GrowthStageRadio);

        // The _wheat ids found here are the same ids the change listener compares checkedId
        // against. A button renamed in the layout must change in both places.
        radio_stageone = (RadioButton) findViewById(R.id.radio_stageone_wheat);
        radio_stagetwo = (RadioButton) findViewById(R.id.radio_stagetwo_wheat);
        radio_stagethree = (RadioButton) findViewById(R.id.radio_stagethree_wheat);
        radio_stagefour = (RadioButton) findViewById(R.id.radio_stagefour_wheat);
        radio_stagefive = (RadioButton) findViewById(R.id.radio_stagefive_wheat);
        radio_stageSix = (RadioButton) findViewById(R.id.radio_stagesix_wheat);
        radio_stageSeven = (RadioButton) findViewById(R.id.radio_stageseven_wheat);
        radio_stageEight = (RadioButton) findViewById(R.id.radio_stageeight_wheat);

        // siteValue1 is assigned three times in onCreate. The value kept for the lookup is the
        // site id taken from the list at Position, not the siteId extra.
        siteValue1 = i.getStringExtra("siteId");
        myDataBase = new MyDataBase(getBaseContext(), "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();
        siteValue1 = String.valueOf(siteID);

        String getexist = "";
        // The stored answer for this site and UniqueId is read in three ways below. An empty
        // string is treated as no record, "0" as a record that locks no stage, and anything else
        // as stage ids joined by hyphens.
        getexist = myDataBase.getGrowthAnswer(siteValue1, UniqueId);

        // If any record exists, including "0", neither branch preselects a stage.
        // GrowthStageRadioId stays empty until the user checks a button, so Next shows the
        // choose-growth toast until then.
        if (!getexist.equals("")) {
            if (!getexist.equals("0")) {
                // Each hyphen-separated token is handled on its own, and the locks only add up.
                // For "2-5", token "2" locks stages one and two, then token "5" locks one to five.
                // The result is the same as "5" alone. Tokens other than "1" to "8" match no case
                // and are ignored.
                String jj[] = getexist.split("-");

                for (String growthid : jj) {
                    switch (growthid) {

                        case "1":

                            // OR-ing in STRIKE_THRU_TEXT_FLAG leaves every other paint flag alone.
                            // Setting it twice has no further effect, so overlapping tokens do no
                            // harm.
                            radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                            // A disabled radio button cannot be checked by the user. The change
                            // listener never calls setEnabled, so stages locked here stay locked
                            // for the life of the screen.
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
                            radio_stageSix.setPaintFlags(radio_stageSix.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                            radio_stageone.setEnabled(false);
                            radio_stagetwo.setEnabled(false);
                            radio_stagethree.setEnabled(false);
                            radio_stagefour.setEnabled(false);
                            radio_stagefive.setEnabled(false);
                            radio_stageSix.setEnabled(false);
                            break;

                        case "7":
                            radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stageSix.setPaintFlags(radio_stageSix.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stageSeven.setPaintFlags(radio_stageSeven.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                            radio_stageone.setEnabled(false);
                            radio_stagetwo.setEnabled(false);
                            radio_stagethree.setEnabled(false);
                            radio_stagefour.setEnabled(false);
                            radio_stagefive.setEnabled(false);
                            radio_stageSix.setEnabled(false);
                            radio_stageSeven.setEnabled(false);
                            break;

                        // Stored stage "8" strikes through and disables stages one to seven only.
                        // Stage eight stays selectable.
                        case "8":
                            radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stageSix.setPaintFlags(radio_stageSix.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stageSeven.setPaintFlags(radio_stageSeven.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                            radio_stageone.setEnabled(false);
                            radio_stagetwo.setEnabled(false);
                            radio_stagethree.setEnabled(false);
                            radio_stagefour.setEnabled(false);
                            radio_stagefive.setEnabled(false);
                            radio_stageSix.setEnabled(false);
                            radio_stageSeven.setEnabled(false);
                            break;
                    }
                }
            }
        } else {
            // The change listener is attached only below, so this preselection fires no callback,
            // and the stage one id is set here directly.
            radio_stageone.setChecked(true);
            // stage is set along with the id here, just as the listener does for each choice.
            stage = "stage1";
            GrowthStageRadioId = "1";
        }
        // Attached only after the stored-answer handling, so neither the locking above nor the
        // stage one preselection triggers this callback.
        GrowthStageRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {


                // For a chosen stage k, the branch sets stage to "stagek" and GrowthStageRadioId
                // to "k". It puts the strike-through on the buttons below k and clears it from k
                // upward. Choosing stage four, for example, crosses out one to three and clears
                // four to eight.
                if (checkedId == R.id.radio_stageone_wheat) {
                    stage = "stage1";

                    GrowthStageRadioId = "1";

                    // AND-ing with the inverted flag clears only the strike-through bit. Choosing
                    // stage one therefore shows every button uncrossed, even ones the stored
                    // answer disabled, which stay disabled.
                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageSix.setPaintFlags(radio_stageSix.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageSeven.setPaintFlags(radio_stageSeven.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageEight.setPaintFlags(radio_stageSeven.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

                } else if (checkedId == R.id.radio_stagetwo_wheat) {
                    stage = "stage2";

                    GrowthStageRadioId = "2";

                    // Only the button below stage two gets the strike-through. The rest are
                    // cleared, so a strike-through left from an earlier, higher choice is removed.
                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageSix.setPaintFlags(radio_stageSix.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageSeven.setPaintFlags(radio_stageSeven.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageEight.setPaintFlags(radio_stageSeven.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (checkedId == R.id.radio_stagethree_wheat) {
                    stage = "stage3";

                    GrowthStageRadioId = "3";

                    // Choosing stage three crosses out stages one and two.
                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageSix.setPaintFlags(radio_stageSix.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageSeven.setPaintFlags(radio_stageSeven.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageEight.setPaintFlags(radio_stageSeven.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (checkedId == R.id.radio_stagefour_wheat) {

                    stage = "stage4";
                    GrowthStageRadioId = "4";

                    // Choosing stage four crosses out stages one to three.
                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageSix.setPaintFlags(radio_stageSix.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageSeven.setPaintFlags(radio_stageSeven.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageEight.setPaintFlags(radio_stageSeven.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (checkedId == R.id.radio_stagefive_wheat) {
                    stage = "stage5";

                    GrowthStageRadioId = "5";

                    // Choosing stage five crosses out stages one to four.
                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageSix.setPaintFlags(radio_stageSix.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageSeven.setPaintFlags(radio_stageSeven.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageEight.setPaintFlags(radio_stageSeven.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (checkedId == R.id.radio_stagesix_wheat) {
                    stage = "stage6";

                    GrowthStageRadioId = "6";

                    // Choosing stage six crosses out stages one to five.
                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageSix.setPaintFlags(radio_stageSix.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageSix.setPaintFlags(radio_stageSix.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageSeven.setPaintFlags(radio_stageSeven.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageEight.setPaintFlags(radio_stageSeven.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (checkedId == R.id.radio_stageseven_wheat) {
                    stage = "stage7";

                    GrowthStageRadioId = "7";

                    // Choosing stage seven crosses out stages one to six.
                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageSix.setPaintFlags(radio_stageSix.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageSeven.setPaintFlags(radio_stageSeven.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageEight.setPaintFlags(radio_stageSeven.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (checkedId == R.id.radio_stageeight_wheat) {
                    stage = "stage8";

                    GrowthStageRadioId = "8";

                    // Choosing stage eight crosses out stages one to seven.
                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageSix.setPaintFlags(radio_stageSix.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageSeven.setPaintFlags(radio_stageSeven.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stageEight.setPaintFlags(radio_stageSeven.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }

            }
        });
        // The only way forward from this screen. It either launches RepeatPic_Home or explains why
        // it cannot.
        btnLoginScreen2Next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // GrowthStageRadioId is set by the change listener or by the stage one
                // preselection, so this check needs a selected stage.
                if (!GrowthStageRadioId.equals("")) {
                    // The selected id replaces whatever GrowthId the caller sent, so the next
                    // screen always receives a stage from "1" to "8".
                    GrowthId = GrowthStageRadioId;

                    // Growthcheck is always sent as "1" after a stage is chosen, whatever value
                    // arrived. The other check extras go back unchanged.
                    growthcheck1 = "1";
                    // The site list and Position are sent back so the next screen gets the same
                    // site context this screen received.
                    Intent i = new Intent(GrowthStage_Wheat.this, RepeatPic_Home.class);
                    i.putExtra("site_pojoArrayList", site_pojoArrayList);
                    i.putExtra("Position", position);
                    i.putExtra("ImageNew", ImageBind);
                    i.putExtra("Growthcheck", growthcheck1);
                    i.putExtra("reportcheck", reportcheck1);

                    i.putExtra("inputcheck", inputcheck1);
                    i.putExtra("ValidCheck", ValidCheck);

                    i.putExtra("GrowthId", GrowthId);
                    i.putExtra("DamageId", DamageId);
                    i.putExtra("Yield", Yield);
                    i.putExtra("InputUse", InputUse);
                    i.putExtra("Totalamount", Totalamount);
                    // The confirmation toast is shown before the next screen starts.
                    Toast.makeText(GrowthStage_Wheat.this, getResources().getString(R.string.growwthrecorded), Toast.LENGTH_SHORT).show();
                    startActivity(i);

                } else {
                    // With no stage chosen, the screen stays open and only shows the choose-growth
                    // message.
                    Toast.makeText(GrowthStage_Wheat.this, getResources().getString(R.string.choosegrowth), Toast.LENGTH_SHORT).show();

                }

            }

        });
    }

    /**
     * Builds a fresh Configuration holding only the given locale and applies it to the base
     * context's resources. It also sets it as the JVM default locale. onCreate must call this
     * before inflating the layout.
     */
    private void setLocale(String lang) {

        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        // Writes the language back under "MYLang". Called from onCreate, this stores the same
        // value that was just read.
        SharedPreferences prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("MYLang", lang);
        editor.apply();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar up arrow enabled in onCreate. Finishing returns to the
        // caller with no stage recorded and no result set.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back closes the screen without recording a stage, like the toolbar arrow. Other key codes
     * go to the superclass handler.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true after finish marks the back key as handled, so the superclass does not
        // process it too.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
}
