/*
 * Lets the user pick one of six growth stages for a site and passes the choice on to
 * RepeatPic_Home. onCreate applies the saved language, reads the site list and other extras from
 * the launching intent, and asks MyDataBase which stages are already recorded for that site and
 * unique id. Stages up to the highest recorded one are struck through and disabled. A RadioGroup
 * listener then keeps the static stage string and GrowthStageRadioId in step with the checked
 * button. The Next button requires a selection and starts RepeatPic_Home with the received extras,
 * where only GrowthId and Growthcheck are replaced.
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

public class GrowthStage_Tomato extends AppCompatActivity {
    Button btnLoginScreen2Next;
    private RadioGroup GrowthStageRadio;
    /**
     * Id of the chosen stage, "1" to "6". The empty string means nothing is chosen yet, and the
     * Next button checks for it.
     */
    String GrowthStageRadioId="";
    MyDataBase myDataBase;
    private ArrayList<SiteInsertResponse> site_pojoArrayList;
    String ImageBind;
    private Toolbar toolbar;

    String language;
    /**
     * Most of these strings and those on the next line arrive as intent extras. They are forwarded
     * unchanged to RepeatPic_Home, except GrowthId and growthcheck1, which the Next button
     * overwrites.
     */
    String growthcheck1,reportcheck1,inputcheck1,ValidCheck,UniqueId,siteValue1="",position;
    String GrowthId,DamageId,Yield,InputUse,Totalamount;
    /**
     * Static, so the last stage label ("stage1" to "stage6") outlives this instance and is shared
     * by every instance in the process. Each assignment replaces it.
     */
    static String stage="";
    RadioButton radio_stageone,radio_stagetwo,radio_stagethree,radio_stagefour,radio_stagefive,radio_stagesix;
    Resources res;
    ArrayList<GrowthStage> grw;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved language is read and applied before setContentView, so the layout is inflated
        // with strings for that locale. If no value is stored, the default "" is passed on as it
        // is.
        SharedPreferences prefs_lang_set = getSharedPreferences("Settings",Context.MODE_PRIVATE);
        language = prefs_lang_set.getString("MYLang", "");
        setLocale(language);


        setContentView(R.layout.growthstage_tomato);

        myDataBase = new MyDataBase(GrowthStage_Tomato.this, "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);



        // If the extra is absent, the cast yields null and the get call below throws a
        // NullPointerException.
        site_pojoArrayList = (ArrayList<SiteInsertResponse>) getIntent().getSerializableExtra("site_pojoArrayList");

        Intent intent = getIntent();
        res = getResources();
        position = intent.getStringExtra("Position");
        // Position travels as a string and is parsed here. A missing or non-numeric value throws
        // NumberFormatException before any view is bound.
        int positionIndex = Integer.parseInt(position);

        // The entry at that index supplies the site id that keys the growth-answer lookup. An
        // index outside the list throws IndexOutOfBoundsException.
        String deviceId = site_pojoArrayList.get(positionIndex).getSiteId();


        ImageBind = intent.getStringExtra("ImageNew");
        growthcheck1 = intent.getStringExtra("Growthcheck");

        reportcheck1 = intent.getStringExtra("reportcheck");

        inputcheck1 = intent.getStringExtra("inputcheck");
        ValidCheck = intent.getStringExtra("ValidCheck");
        GrowthId = intent.getStringExtra("GrowthId");

        DamageId = intent.getStringExtra("DamageId");
        Yield = intent.getStringExtra("Yield");
        InputUse = intent.getStringExtra("InputUse");
        Totalamount = intent.getStringExtra("Totalamount");

        btnLoginScreen2Next = (Button) findViewById(R.id.btnLoginScreen2Next);


        GrowthStageRadio = (RadioGroup) findViewById(R.id.GrowthStageRadio);
        radio_stageone = (RadioButton) findViewById(R.id.radio_stageone);
        radio_stagetwo = (RadioButton) findViewById(R.id.radio_stagetwo);
        radio_stagethree = (RadioButton) findViewById(R.id.radio_stagethree);
        radio_stagefour = (RadioButton) findViewById(R.id.radio_stagefour);
        radio_stagefive = (RadioButton) findViewById(R.id.radio_stagefive);
        radio_stagesix = (RadioButton) findViewById(R.id.radio_stagesix);
        siteValue1 = intent.getStringExtra("siteId");

        myDataBase = new MyDataBase(getBaseContext(), "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();

        // This replaces the value read from the "siteId" extra, so the database lookup uses the
        // site id from the selected list entry.
        siteValue1 = String.valueOf(deviceId);
        // The answer is treated in three ways: "" means nothing is recorded, "0" leaves every
        // stage enabled, and anything else is read as dash-separated stage numbers.
        String growthAns = myDataBase.getGrowthAnswer(siteValue1,UniqueId);
        // An empty answer means no stage is recorded yet, so stage one is preselected and all
        // stages stay enabled. This runs before the change listener is attached, so the
        // preselection sets stage and GrowthStageRadioId here itself.
        if(growthAns.equals("")){
            radio_stageone.setChecked(true);
            stage = "stage1";
            GrowthStageRadioId = "1";
        }else {

            // With "0", no stage is disabled and none is preselected, so the user must tap a stage
            // before Next proceeds.
            if(!growthAns.equals("0")) {
                // For example, "1-3" splits into the tokens "1" and "3".
                String[] growthans1 = growthAns.split("-");

                // Stages already recorded for this site are struck through and disabled
                for (final String a : growthans1) {
                    // The cases are cumulative: case n disables stages one through n. The highest
                    // number in the list therefore decides the result. For "1-3", stages one to
                    // three end up disabled and four to six stay selectable. A token outside "1"
                    // to "6" matches no case and changes nothing.
                    switch (a) {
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
                        default:
                    }
                }
            }
        }

        // The listener is registered only after the preselection above, so the automatic check of
        // stage one never runs it. With a recorded answer, GrowthStageRadioId stays "" until the
        // user taps a stage, and Next shows the choose-growth message until then.
        GrowthStageRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // id is the checked button's id. A value that matches none of the six buttons, such as
            // the -1 reported when the group is cleared, leaves stage and GrowthStageRadioId
            // unchanged.
            public void onCheckedChanged(RadioGroup arg0, int id) {
                if (id == R.id.radio_stageone) {

                    stage = "stage1";
                    Log.d("stage1==", stage);
                    // Choosing stage one clears the strike-through from all six buttons. Enabled
                    // state is not touched here, so buttons disabled in onCreate stay disabled.
                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagesix.setPaintFlags(radio_stagesix.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    GrowthStageRadioId = "1";
                } else if (id == R.id.radio_stagetwo) {

                    // Each later branch follows one pattern: stages before the chosen one are
                    // struck through, and the chosen and later ones are cleared. Choosing stage
                    // four, for example, strikes one to three and clears four to six.
                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagesix.setPaintFlags(radio_stagesix.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    stage = "stage2";
                    Log.d("stage2==", stage);
                    GrowthStageRadioId = "2";
                } else if (id == R.id.radio_stagethree) {

                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagesix.setPaintFlags(radio_stagesix.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    stage = "stage3";
                    Log.d("stage3==", stage);
                    GrowthStageRadioId = "3";
                } else if (id == R.id.radio_stagefour) {

                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagesix.setPaintFlags(radio_stagesix.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    stage = "stage4";
                    Log.d("stage4==", stage);
                    GrowthStageRadioId = "4";
                } else if (id == R.id.radio_stagefive) {

                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagesix.setPaintFlags(radio_stagesix.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    stage = "stage5";
                    Log.d("stage5==", stage);
                    GrowthStageRadioId = "5";
                } else if (id == R.id.radio_stagesix) {

                    radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radio_stagesix.setPaintFlags(radio_stagesix.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    stage = "stage6";
                    Log.d("stage6==", stage);
                    GrowthStageRadioId = "6";
                }
            }
        });

        btnLoginScreen2Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // GrowthStageRadioId is filled either by the stage-one preselection or by the
                // listener. An empty value shows the choose-growth message and nothing else
                // happens.
                if(!GrowthStageRadioId.equals("")) {
                    // The selection becomes GrowthId, and growthcheck1 is set to "1" so the next
                    // screen receives the growth step as done. The stage is not written to
                    // MyDataBase here.
                    GrowthId = GrowthStageRadioId;
                    growthcheck1="1";

                    // The new intent carries the same extra keys this screen read in onCreate, so
                    // RepeatPic_Home receives the list, position, image and other answers
                    // unchanged. This activity is not finished, so it stays on the back stack
                    // under the new screen.
                    Intent intent = new Intent(GrowthStage_Tomato.this, RepeatPic_Home.class);
                    intent.putExtra("site_pojoArrayList", site_pojoArrayList);
                    intent.putExtra("Position", position);
                    intent.putExtra("ImageNew", ImageBind);
                    intent.putExtra("Growthcheck", growthcheck1);
                    intent.putExtra("reportcheck", reportcheck1);
                    intent.putExtra("inputcheck", inputcheck1);
                    intent.putExtra("ValidCheck", ValidCheck);
                    intent.putExtra("GrowthId", GrowthId);
                    intent.putExtra("DamageId", DamageId);
                    intent.putExtra("Yield", Yield);
                    intent.putExtra("InputUse", InputUse);
                    intent.putExtra("Totalamount", Totalamount);
                    // The recorded message is shown before the new screen starts.
                    Toast.makeText(GrowthStage_Tomato.this, getResources().getString(R.string.growwthrecorded), Toast.LENGTH_SHORT).show();
                    startActivity(intent);

                }else {
                    Toast.makeText(GrowthStage_Tomato.this, getResources().getString(R.string.choosegrowth), Toast.LENGTH_SHORT).show();

                }
            }
        });


    }
    private void setLocale(String lang) {

        // Locale.setDefault changes the default locale for the whole process, not just this
        // screen. The fresh Configuration carries only the locale before it is applied to the base
        // context's resources.
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
        // The applied language is written back under the same key it was read from. apply() saves
        // it asynchronously, without blocking onCreate.
        SharedPreferences.Editor editor = getSharedPreferences("Settings", Context.MODE_PRIVATE).edit();
        editor.putString("MYLang", lang);
        editor.apply();
    }
    public boolean onOptionsItemSelected(MenuItem item) {

        // android.R.id.home is the up arrow that onCreate enables on the toolbar. Other items fall
        // through to the superclass.
        switch (item.getItemId())
        {
            case android.R.id.home:

                // Finishing returns to the previous screen without forwarding a selection.
                // Returning true marks the item as handled.
                finish();

                return true;

            default:
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back finishes the screen without passing a selection. Other key codes go to the default
     * handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
};
