/*
 * Collects a username and password, checks them against a fixed literal pair, and on a match opens
 * PaymentStatus while passing on the order extras this screen was launched with. onCreate reads
 * the incoming extras into fields, wires the toolbar and views, and installs the click handler.
 * That handler reads those fields later, when the button is pressed. Both the toolbar up arrow and
 * the Back key close the screen with finish().
 */
package com.zallerel.pbinsurance.Ui.Payment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zallerel.pbinsurance.R;

import java.util.ArrayList;

public class paymentLogin extends AppCompatActivity {
    private Toolbar toolbar;
    EditText etLoginScreen1Password, etLoginScreen1UserName;
    Button btnLoginScreen1Next;
    Resources res;
    String userID = "";
    /**
     * Filled from the launching intent in onCreate; getStringExtra yields null for a missing key,
     * and such nulls are passed on unchanged.
     */
    String Usernamecheck, Passwordcheck, WheatCount, tomatoCount, totalDisocunt;
    RadioButton radioTomato,radioWheat;
    ArrayList<String> siteList;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paymentloginscrn);
        Intent intent = getIntent();
        res = this.getResources();

        Intent i = getIntent();
        Usernamecheck = (i.getStringExtra("Username"));
        Passwordcheck = (i.getStringExtra("Password"));

        WheatCount = intent.getStringExtra("WheatCount");
        tomatoCount = intent.getStringExtra("TomatoCount");
        totalDisocunt = intent.getStringExtra("TotalAmount");
        // The launching intent must carry an extras bundle, because getExtras() is dereferenced
        // directly here; the site list itself may still be null if its key is absent.
        siteList= getIntent().getExtras().getStringArrayList("siteDetails");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Runs after setSupportActionBar, so the toolbar is the action bar being configured; the
        // up arrow enabled here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        btnLoginScreen1Next = (Button) findViewById(R.id.btnLoginScreen1Next);
        etLoginScreen1Password = (EditText) findViewById(R.id.etLoginScreen1Password);
        etLoginScreen1UserName = (EditText) findViewById(R.id.etLoginScreen1UserName);
        btnLoginScreen1Next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //RETRIVING THE ENTERD DATA FOR USER NAME AND PASSWORD
                String username = etLoginScreen1UserName.getText().toString();
                String password = etLoginScreen1Password.getText().toString();

                //CHECKING THE USER NAME PASSWORD VALIDATION.
                if (username.equals("demo@login.example") && password.equals("123456")) {
                    // The extras are re-sent under the same keys they arrived with, so
                    // PaymentStatus reads them exactly as this screen did; this screen is not
                    // finished and stays on the back stack behind it.
                    Intent intent = new Intent(paymentLogin.this,PaymentStatus.class);
                    intent.putExtra("WheatCount", WheatCount);
                    intent.putExtra("TomatoCount", tomatoCount);
                    intent.putExtra("TotalAmount", totalDisocunt);
                    intent.putStringArrayListExtra("siteDetails", siteList);
                    startActivity(intent);
                } else {
                    Toast.makeText(paymentLogin.this, "Invalid Username or Password", Toast.LENGTH_LONG).show();
                }
            }
        });

    }
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; goto parent activity.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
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
