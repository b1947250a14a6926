/*
 * Collects the acreage and a cropping choice, then passes them to CCE_9 together with every image
 * path and location list received from CCE_7. Typing in the acreage field shows the cropping
 * question, picking any option shows the next button, and the fourth option also shows a free-text
 * field for another cropping value. CropId holds the choice as a string from '1' to '4', with '0'
 * meaning nothing is chosen yet. btn_next checks the acreage, then the choice, then the free text
 * for option 4, and shows one message for the first check that fails.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Utils.AppUtils;

import java.util.ArrayList;

public class CCE_8 extends AppCompatActivity {

    @BindView(R.id.btn_next)
    protected Button btn_next;
    @BindView(R.id.radio_group_crop)
    protected RadioGroup radio_group_crop;
    @BindView(R.id.edt_txt_other)
    protected TextInputLayout edt_txt_other;
    @BindView(R.id.edt_other)
    protected EditText edt_other;
    @BindView(R.id.txt_quest_one)
    protected TextView txt_quest_one;
    @BindView(R.id.edt_acreage)
    protected EditText edt_acreage;

    private String screen3Image, screen5Image,screen7Image1,screen7Image2;
    private ArrayList<String> screen3LatLong, screen5LatLong;

    /**
     * Starts at '0' so that btn_next can tell no option has been picked.
     */
    private String CropId="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cce_screen8);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Intent in1 = getIntent();
        screen3LatLong = (ArrayList) getIntent().getSerializableExtra("screen3Lat");
        screen5LatLong = (ArrayList) getIntent().getSerializableExtra("screen5LatLong");

        screen3Image = in1.getStringExtra("screen3Image");
        screen5Image = in1.getStringExtra("screen5Image");

        screen7Image1= in1.getStringExtra("screen7Image1");
        screen7Image2= in1.getStringExtra("screen7Image2");

        // Options 1 to 3 hide and clear the other-text field, so no leftover text is sent as
        // croppingOther; option 4 shows the field without clearing it.
        radio_group_crop.setOnCheckedChangeListener((group, checkedId) -> {
            // Checking any option shows the next button, whichever option it is.
            btn_next.setVisibility(View.VISIBLE);
            // An id that matches none of the four options leaves CropId unchanged.
            if (checkedId == R.id.radio_1) {
                edt_txt_other.setVisibility(View.GONE);
                edt_other.setText("");
                CropId = "1";
            }else if (checkedId == R.id.radio_2) {
                edt_txt_other.setVisibility(View.GONE);
                edt_other.setText("");
                CropId = "2";
            }else if (checkedId == R.id.radio_3) {
                edt_txt_other.setVisibility(View.GONE);
                edt_other.setText("");
                CropId = "3";
            }else if (checkedId == R.id.radio_4) {
                CropId = "4";
                edt_txt_other.setVisibility(View.VISIBLE);
            }
        });

        edt_acreage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted, so typing or pasting shows the
                // question and the options, while deleting never hides them again. For example,
                // typing '5' gives count 1.
                if (count>0){
                    txt_quest_one.setVisibility(View.VISIBLE);
                    radio_group_crop.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @OnClick(R.id.btn_next)
    void btn_next() {
        // Only emptiness is checked; the acreage is forwarded as typed, without trimming or
        // parsing it as a number.
        if (!edt_acreage.getText().toString().isEmpty()) {
            if (!CropId.equals("0")) {
                // Option 4 also needs non-blank other text; because of trim, text made only of
                // spaces counts as empty.
                if (CropId.equals("4")) {
                    if (edt_other.getText().toString().trim().isEmpty()) {
                        AppUtils.showMessage(CCE_8.this, "Enter CroppingOther");
                    }else {
                        Intent in1 = new Intent(CCE_8.this, CCE_9.class);
                        in1.putExtra("screen3Image", screen3Image);
                        in1.putExtra("screen3Lat", screen3LatLong);
                        in1.putExtra("screen5LatLong", screen5LatLong);
                        in1.putExtra("screen5Image", screen5Image);

                        in1.putExtra("screen7Image1",screen7Image1);
                        in1.putExtra("screen7Image2",screen7Image2);
                        in1.putExtra("acreage",edt_acreage.getText().toString());
                        in1.putExtra("croppingId",CropId);
                        in1.putExtra("croppingOther",edt_other.getText().toString().trim());
                        startActivity(in1);
                    }
                } else {
                    Intent in1 = new Intent(CCE_8.this, CCE_9.class);
                    in1.putExtra("screen3Image", screen3Image);
                    in1.putExtra("screen3Lat", screen3LatLong);
                    in1.putExtra("screen5LatLong", screen5LatLong);
                    in1.putExtra("screen5Image", screen5Image);

                    in1.putExtra("screen7Image1",screen7Image1);
                    in1.putExtra("screen7Image2",screen7Image2);
                    in1.putExtra("acreage",edt_acreage.getText().toString());
                    in1.putExtra("croppingId",CropId);
                    // For options 1 to 3 this sends an empty string, because picking those options
                    // cleared and hid edt_other.
                    in1.putExtra("croppingOther",edt_other.getText().toString().trim());
                    startActivity(in1);
                }

            } else {
                AppUtils.showMessage(CCE_8.this, "Select Cropping");
            }
        }else {
            AppUtils.showMessage(CCE_8.this, "Enter Acreage value");
        }
    }
    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {

        int id = menuItem.getItemId();
        // The toolbar's up arrow finishes this screen, the same as Back.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        // Only Back is consumed, by finishing; other keys keep their default handling.
        return super.onKeyDown(keyCode, event);
    }
}
