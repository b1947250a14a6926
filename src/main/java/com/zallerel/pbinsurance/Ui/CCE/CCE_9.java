/*
 * Collects a soil choice, a drainage choice and three LR values, then forwards them to CCE_10
 * together with the values earlier screens passed in. The screen reveals itself step by step:
 * checking a soil option shows the drainage question, checking a drainage option shows the LR
 * fields, and typing into edt_lr2018 shows the next button. The two radio listeners write SoiId
 * and DrainageId, which btn_next reads. Both start at "0", which btn_next treats as not chosen.
 */
package com.zallerel.pbinsurance.Ui.CCE;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Utils.AppUtils;

import java.util.ArrayList;

public class CCE_9 extends AppCompatActivity {
    @BindView(R.id.edt_lr2020)
    protected EditText edt_lr2020;
    @BindView(R.id.edt_lr2019)
    protected EditText edt_lr2019;
    @BindView(R.id.edt_lr2018)
    protected EditText edt_lr2018;
    @BindView(R.id.radio_group_drainage)
    protected RadioGroup radio_group_drainage;
    @BindView(R.id.radio_group_soil)
    protected RadioGroup radio_group_soil;
    @BindView(R.id.ques_1)
    protected TextView ques_1;
    @BindView(R.id.ques_2)
    protected TextView ques_2;
    @BindView(R.id.btn_next)
    protected Button btn_next;
    @BindView(R.id.linear_lr)
    protected LinearLayout linear_lr;

    /**
     * These are filled from the incoming intent in onCreate and only carried forward unchanged; an
     * extra absent from that intent leaves its field null, and the null is forwarded.
     */
    private ArrayList<String> screen3LatLong;
    private ArrayList<String> screen5LatLong;
    private String screen3Image;
    private String screen5Image;
    private String screen7Image1;
    private String screen7Image2;
    private String acreage;
    private String croppingId;
    private String croppingOther;

    /**
     * "0" means no option has been checked yet; the listeners replace it with "1" to "4" for soil
     * and "1" to "3" for drainage.
     */
    private String SoiId = "0";
    private String DrainageId = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cce_screen9);
        // Binding must come after setContentView, because it looks the annotated views up in the
        // layout that call installs.
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Intent intent = getIntent();

        // The incoming key is "screen3Lat", and btn_next writes the list back under that same key.
        // The cast is unchecked, so the element type rests on how the sender filled the list.
        screen3LatLong = (ArrayList<String>) getIntent().getSerializableExtra("screen3Lat");
        screen5LatLong = (ArrayList<String>) getIntent().getSerializableExtra("screen5LatLong");
        screen3Image = intent.getStringExtra("screen3Image");
        screen5Image = intent.getStringExtra("screen5Image");
        screen7Image1 = intent.getStringExtra("screen7Image1");
        screen7Image2 = intent.getStringExtra("screen7Image2");
        acreage = intent.getStringExtra("acreage");
        croppingId = intent.getStringExtra("croppingId");
        croppingOther = intent.getStringExtra("croppingOther");

        // The visibility changes run before the id checks, so any change in the soil group reveals
        // the drainage question. Example: checking radio_3 sets SoiId to "3"; an id not listed
        // here leaves SoiId as it was.
        radio_group_soil.setOnCheckedChangeListener((group, checkedId) -> {
            ques_1.setVisibility(View.VISIBLE);
            radio_group_drainage.setVisibility(View.VISIBLE);
            if (checkedId == R.id.radio_1) {
                SoiId = "1";
            } else if (checkedId == R.id.radio_2) {
                SoiId = "2";
            } else if (checkedId == R.id.radio_3) {
                SoiId = "3";
            } else if (checkedId == R.id.radio_4) {
                SoiId = "4";
            }
        });
        // Same pattern one step on: any change reveals the LR fields and ques_2, and radio_5,
        // radio_6 and radio_7 map to "1", "2" and "3".
        radio_group_drainage.setOnCheckedChangeListener((group, checkedId) -> {
            linear_lr.setVisibility(View.VISIBLE);
            ques_2.setVisibility(View.VISIBLE);
            if (checkedId == R.id.radio_5) {
                DrainageId = "1";
            } else if (checkedId == R.id.radio_6) {
                DrainageId = "2";
            } else if (checkedId == R.id.radio_7) {
                DrainageId = "3";
            }
        });
        edt_lr2018.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted, so the button appears on the
                // first typed or pasted character. Deleting gives count 0 and never hides it
                // again. Only edt_lr2018 is watched, so the other LR fields are checked only when
                // the button is pressed.
                if (count > 0) {
                    btn_next.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.btn_next)
    void btn_next() {
        // Checks run in this order and only the first failing one is shown. Emptiness is tested on
        // trimmed text, so input of only spaces is treated as empty.
        if (SoiId.equals("0")) {
            AppUtils.showMessage(CCE_9.this, "Select Type of soil");
        } else if (DrainageId.equals("0")) {
            AppUtils.showMessage(CCE_9.this, "Select Drainage");
        } else if (edt_lr2020.getText().toString().trim().isEmpty()) {
            AppUtils.showMessage(CCE_9.this, "Enter LR2020");
        } else if (edt_lr2019.getText().toString().trim().isEmpty()) {
            AppUtils.showMessage(CCE_9.this, "Enter LR2019");
        } else if (edt_lr2018.getText().toString().trim().isEmpty()) {
            AppUtils.showMessage(CCE_9.this, "Enter LR2018");
        } else {
            // Earlier extras go out under the keys they arrived with; the new values use "soilId",
            // "drainageId" and "LR2020" to "LR2018", holding the trimmed text that passed the
            // checks above.
            Intent intent = new Intent(CCE_9.this, CCE_10.class);
            intent.putExtra("screen3Image", screen3Image);
            intent.putExtra("screen3Lat", screen3LatLong);
            intent.putExtra("screen5LatLong", screen5LatLong);
            intent.putExtra("screen5Image", screen5Image);
            intent.putExtra("screen7Image1", screen7Image1);
            intent.putExtra("screen7Image2", screen7Image2);
            intent.putExtra("acreage", acreage);
            intent.putExtra("croppingId", croppingId);
            intent.putExtra("croppingOther", croppingOther);
            intent.putExtra("soilId", SoiId);
            intent.putExtra("drainageId", DrainageId);
            intent.putExtra("LR2020", edt_lr2020.getText().toString().trim());
            intent.putExtra("LR2019", edt_lr2019.getText().toString().trim());
            intent.putExtra("LR2018", edt_lr2018.getText().toString().trim());
            startActivity(intent);

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow finishes this screen, the same as Back in onKeyDown.
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen. Every other key is passed on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
