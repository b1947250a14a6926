/*
 * Lets the user pick one of five growth stages for a potato site and passes the choice on to
 * RepeatPic_Home. onCreate reads the site list, its index and a set of answer and check extras
 * from the incoming intent. It then looks up the stored growth answer for that site and unique id,
 * and uses it either to strike through and disable stages already recorded or to preselect stage
 * one when nothing is stored. A change listener on the radio group keeps the strike-through marks
 * and GrowthStageRadioId in step with the checked stage. The Next button needs a non-empty
 * GrowthStageRadioId and forwards every carried extra plus the chosen stage as GrowthId.
 */
package com.zallerel.pbinsurance.Ui.RepeatPicture;

import android.content.Intent;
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

public class GrowthStage_Potato extends AppCompatActivity {

    /**
     * Set to "stage1" through "stage5" by the change listener and only logged in this class; being
     * static, it keeps its last value across instances of this screen.
     */
    static String stage = "";
    /**
     * Received from the previous screen and passed on unchanged; the entry at index position
     * supplies the site id for the database lookup.
     */
    private ArrayList<SiteInsertResponse> site_pojoArrayList;
    Resources res;

    private RadioGroup GrowthStageRadio;
    RadioButton radio_stageone, radio_stagetwo, radio_stagethree, radio_stagefour,
            radio_stagefive, radio_stagesix, radio_stageseven, radio_stageeight;

    Button btnLoginScreen2Next;
    /**
     * position is the list index as text. ImageBind, the three check strings and ValidCheck are
     * copied from the incoming intent and sent on as they are, except growthcheck1, which Next
     * sets to "1".
     */
    String position, ImageBind, growthcheck1, reportcheck1, inputcheck1, siteValue1 = "", ValidCheck;

    private Toolbar toolbar;

    MyDataBase myDataBase;
    String UniqueId;
    ArrayList<GrowthStage> grw;
    String GrowthStageRadioId = "";

    String CropName;
    /**
     * Answer values carried between screens; all come from the intent and go out unchanged except
     * GrowthId, which Next replaces with the chosen stage.
     */
    String GrowthId,DamageId,Yield,InputUse,Totalamount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.growthstage_potato);
        // UniqueId comes from the local database and, together with the site id, keys the stored
        // growth answer read below.
        myDataBase = new MyDataBase(GrowthStage_Potato.this, "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here because the toolbar was installed on the line
        // before; the up arrow it shows is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Intent intent = getIntent();
        res = getResources();
        // getSerializableExtra returns null when the extra is absent, so a missing list fails at
        // the get call below with a NullPointerException.
        site_pojoArrayList = (ArrayList<SiteInsertResponse>) getIntent().getSerializableExtra("site_pojoArrayList");
        position = intent.getStringExtra("Position");
        // Position must be decimal text within the list bounds: parseInt throws
        // NumberFormatException on null or non-numeric text, and get throws
        // IndexOutOfBoundsException for an index outside the list.
        int position1 = Integer.parseInt(position);
        String site_id = site_pojoArrayList.get(position1).getSiteId();

        ImageBind = intent.getStringExtra("ImageNew");
        growthcheck1 = intent.getStringExtra("Growthcheck");
        reportcheck1 = intent.getStringExtra("reportcheck");
        inputcheck1 = intent.getStringExtra("inputcheck");
        ValidCheck = intent.getStringExtra("ValidCheck");
        siteValue1 = intent.getStringExtra("siteId");

        GrowthId = intent.getStringExtra("GrowthId");
        DamageId = intent.getStringExtra("DamageId");
        Yield = intent.getStringExtra("Yield");
        InputUse = intent.getStringExtra("InputUse");
        Totalamount = intent.getStringExtra("Totalamount");


        btnLoginScreen2Next = findViewById(R.id.btnLoginScreen2Next);


        GrowthStageRadio = findViewById(R.id.GrowthStageRadio);
        radio_stageone = findViewById(R.id.radio_stageone);
        radio_stagetwo = findViewById(R.id.radio_stagetwo);
        radio_stagethree = findViewById(R.id.radio_stagethree);
        radio_stagefour = findViewById(R.id.radio_stagefour);
        radio_stagefive = findViewById(R.id.radio_stagefive);


        //get site id from intent
        siteValue1 = intent.getStringExtra("siteId");
        myDataBase = new MyDataBase(getBaseContext(), "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();


        // The lookup key is the site id taken from the list entry, which replaces the siteId extra
        // stored in siteValue1 earlier.
        siteValue1 = String.valueOf(site_id);

        // The stored answer must be non-null since equals is called on it. It is read as three
        // cases: empty means nothing stored, "0" leaves every stage enabled and unchecked, and
        // anything else is a dash-separated list of recorded stage numbers.
        String growth = myDataBase.getGrowthAnswer(siteValue1, UniqueId);
        if (growth.equals("")){
            // This runs before the change listener below is attached, so GrowthStageRadioId is
            // set here to match the preselected stage.
            radio_stageone.setChecked(true);
            GrowthStageRadioId = "1";
        }else if (growth.equals("0")){

        }else {
            // Each token disables its own stage and all lower ones, so the largest token decides
            // the result and their order does not matter. Example: "2-4" gives tokens "2" and "4";
            // "2" strikes and disables stages one and two, then "4" extends that to stages one to
            // four, leaving only stage five selectable. Tokens other than "1" to "5" match no case
            // and are ignored.
            String repeat[] = growth.split("-");
            for (String aRepeat : repeat) {
                switch (aRepeat) {

                    case "1":
                        // OR-ing STRIKE_THRU_TEXT_FLAG into the existing paint flags adds the
                        // line-through without dropping other flags; setEnabled(false) stops an
                        // already recorded stage from being picked again.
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
                }
            }
        }


        // For a chosen stage n the listener strikes through stages one to n-1 and clears the mark
        // on stages n to five, so marks set while loading the stored answer can be removed again.
        // Disabled buttons keep their disabled state whatever is chosen.
        GrowthStageRadio.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        if (checkedId == R.id.radio_stageone) {

                            stage = "stage1";
                            Log.d("stage1==", stage);

                            // AND-ing with the complement of the flag clears only the line-through
                            // bit and leaves the other paint flags as they were. Choosing stage
                            // one clears it on all five buttons.
                            radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));

                            radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                            radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                            radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                            radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));

                            // GrowthStageRadioId holds the stage number as text, "1" to "5". It is
                            // empty until a stage is chosen or preselected.
                            GrowthStageRadioId ="1";

                        } else if (checkedId == R.id.radio_stagetwo) {

                            radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                            radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                            radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                            radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));

                            stage = "stage2";
                            Log.d("stage2==", stage);
                            GrowthStageRadioId ="2";

                        } else if (checkedId == R.id.radio_stagethree) {


                            // Example for stage three: stages one and two get the line-through,
                            // stages three to five lose it, and GrowthStageRadioId becomes "3".
                            radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                            radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                            radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                            radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));

                            stage = "stage3";
                            Log.d("stage3==", stage);
                            GrowthStageRadioId ="3";

                        } else if (checkedId == R.id.radio_stagefour) {

                            radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                            radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));

                            radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));

                            stage = "stage4";
                            Log.d("stage4==", stage);
                            GrowthStageRadioId ="4";

                        } else if (checkedId == R.id.radio_stagefive) {

                            radio_stageone.setPaintFlags(radio_stageone.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagetwo.setPaintFlags(radio_stagetwo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagethree.setPaintFlags(radio_stagethree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            radio_stagefour.setPaintFlags(radio_stagefour.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                            radio_stagefive.setPaintFlags(radio_stagefive.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));


                            stage = "stage5";
                            Log.d("stage5==", stage);
                            GrowthStageRadioId ="5";

                        }

                    }
                });


        // Next goes on only when a stage has been chosen or preselected; otherwise it shows the
        // choosegrowth message and stays on this screen.
        btnLoginScreen2Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!GrowthStageRadioId.equals("")) {


                    // GrowthId received from the intent is replaced by the stage just chosen, and
                    // growthcheck1 is sent as "1" regardless of the value that arrived.
                    GrowthId = GrowthStageRadioId;


                    growthcheck1 = "1";

                    Intent intent = new Intent(GrowthStage_Potato.this, RepeatPic_Home.class);

                    // The extras are written back under the same keys they were read from, so
                    // RepeatPic_Home receives the carried state plus the new growth stage; siteId
                    // is not among them.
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
                    Toast.makeText(GrowthStage_Potato.this, getResources().getString(R.string.growwthrecorded), Toast.LENGTH_SHORT).show();

                    // This screen is not finished here, so it stays on the back stack below
                    // RepeatPic_Home.
                    startActivity(intent);

                } else {
                    Toast.makeText(GrowthStage_Potato.this, getResources().getString(R.string.choosegrowth), Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar up arrow closes this screen and returns to whatever is below it on the back
        // stack; other items get the default handling.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Back is reported as handled, and it closes the screen. Other keys reach the default
        // handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
