/*
 * Asks the user for a cancellation reason from five radio options. Only the fifth option needs a
 * typed reason, and its text field is shown only while that option is selected. Next checks the
 * choice and opens Homeinsurance; the home arrow and the Back key both close the screen.
 */
package com.zallerel.pbinsurance.Ui.Payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zallerel.pbinsurance.R;

public class CancelReason extends AppCompatActivity {
    Button btnNext,cancelAppHome;
    RadioButton radioOne,radioTwo,radioThree,radioFour,radioFive;
    RadioGroup CancelRadio;
    EditText otherreason;
    String checkId ="",textbox="";
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cancel_reason);

        toolbar = (Toolbar) findViewById( R.id.toolbar );
        setSupportActionBar( toolbar );
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );
        getSupportActionBar().setDisplayShowTitleEnabled( false );

        btnNext = (Button) findViewById(R.id.btnNext);
        radioOne = (RadioButton) findViewById(R.id.radioOne);
        radioTwo = (RadioButton) findViewById(R.id.radioTwo);
        radioThree = (RadioButton) findViewById(R.id.radioThree);
        radioFour = (RadioButton) findViewById(R.id.radioFour);
        radioFive = (RadioButton) findViewById(R.id.radioFive);
        CancelRadio = (RadioGroup) findViewById(R.id.CancelRadio);
        cancelAppHome = (Button) findViewById(R.id.cancelAppHome);
        otherreason = (EditText) findViewById(R.id.otherreason);
        // Runs on every selection change. The reason field is visible only while the fifth option
        // is checked and is set to GONE otherwise.
        CancelRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                if(radioFive.isChecked()) {
                    otherreason.setVisibility(View.VISIBLE);
                }
                else {
                    otherreason.setVisibility(View.GONE);
                }
            }
        });


        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String otherres = otherreason.getText().toString();

                // Options one to four all set checkId to "1". The fifth sets it to "2", and
                // because a RadioGroup keeps at most one button checked, only one branch applies.
                if(radioOne.isChecked()) {
                    checkId="1";
                }
                else if(radioTwo.isChecked()) {
                    checkId="1";
                }
                else if(radioThree.isChecked()) {
                    checkId="1";
                }
                else if(radioFour.isChecked()) {
                    checkId="1";
                }
                if(radioFive.isChecked()) {
                    textbox="2";
                    checkId="2";
                }


                // checkId is a field that is never reset. Once any option has been chosen it stays
                // non-empty on later clicks, and it is empty only if no option was ever chosen.
                if (!checkId.equals("")) {
                    if(checkId.equals("1")) {
                        Intent I = new Intent(CancelReason.this, Homeinsurance.class);
                        startActivity(I);
                    }
                    else {
                        // The fifth option needs a non-empty typed reason; spaces alone count as
                        // text. Both paths open Homeinsurance with no extras.
                        if(!otherres.equals("")) {
                            Intent I = new Intent(CancelReason.this, Homeinsurance.class);
                            startActivity(I);
                        }
                        else {
                                Toast.makeText(CancelReason.this, getResources().getString(R.string.OtherRes), Toast.LENGTH_SHORT).show();
                            }
                    }
                }
                else {
                    Toast.makeText(CancelReason.this, getResources().getString(R.string.choosevalue), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            finish(); // close this activity and return to preview activity (if there is any)
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Back is consumed here and closes the screen; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
