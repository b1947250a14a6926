/*
 * Shows the total premium computed on the previous screen. On Agree it records the discount,
 * payment mode and total in the local database, then opens Payment. It reuses the enrollselection
 * layout but touches only the toolbar, the three buttons and the total views. The total arrives as
 * the "totalAmountList" string and is parsed once in onCreate into totaldiscount. The Agree
 * handler turns that value back into text for both the database update and the Payment intent.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;

import java.io.File;
import java.util.ArrayList;

public class EnrollselectionNew extends AppCompatActivity {


    MyDataBase myDataBase;
    Button btnagree;
    Button InsuranceBack;
    Button cancelAppHome;

    public File newImage;
    String Username;
    String Password;

    private Toolbar toolbar;
    EditText enterdiscount;

    Resources res;

    public int totaldiscount;
    public int wheatCount;
    public int tomatocount;
    ArrayList<String> siteList;
    ArrayList<String> PremiumDetails;

    String Discount= "";
    String PaymentMode= "DD";
    String TotalAmount= "1000";
    LinearLayout loadWheatValues;
    LinearLayout loadTomatoValues;
    TextView totalAmount;
    TextView simpleTextView;
    TextView simpleTextViewPBI;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.enrollselection);
        loadWheatValues = (LinearLayout) findViewById(R.id.loadWheatValues);
        loadTomatoValues = (LinearLayout) findViewById(R.id.loadTomatoValues);

        simpleTextView = (TextView) findViewById(R.id.simpleTextView);
        simpleTextViewPBI = (TextView) findViewById(R.id.simpleTextViewPBI);
        totalAmount = (TextView) findViewById(R.id.totalAmount);
        myDataBase=new MyDataBase(this, "db_data", null, 1);
        //# Setup Toolbar
        
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Intent intent = getIntent();

        siteList = getIntent().getExtras().getStringArrayList("siteDetails");


        Intent intent1 = getIntent();

        // Username and Password are read from extras if present; getStringExtra gives null when
        // they are absent.
        Username = intent1.getStringExtra("Username");
        Password = intent1.getStringExtra("Password");
        // TotalAmount must be integer text such as "8700"; Integer.parseInt below throws
        // NumberFormatException for null or non-numeric text.
        TotalAmount = intent.getStringExtra("totalAmountList");

        btnagree = (Button) findViewById(R.id.btnagree);
        InsuranceBack = (Button) findViewById(R.id.InsuranceBack);
        cancelAppHome = (Button) findViewById(R.id.cancelAppHome);

        totalAmount.setVisibility(View.VISIBLE);
        simpleTextView.setVisibility(View.GONE);
        // With "8700" the label reads the totalpre string followed by ":8700". Parsing drops
        // leading zeros, so "08700" also shows 8700.
        totalAmount.setText(getResources().getString(R.string.totalpre)+":"+Integer.parseInt(TotalAmount));

        totaldiscount=Integer.parseInt(TotalAmount);


        btnagree.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {




                // PaymentMode becomes "1", and Discount keeps its initial empty value because
                // nothing on this screen sets it. updateInsurance therefore receives values such
                // as "", "1" and "8700".
                PaymentMode="1";
                TotalAmount= Integer.toString(totaldiscount);
                int abc =  myDataBase.getMAXInsurance();
                myDataBase.updateInsurance(Discount,PaymentMode,TotalAmount);
                // Payment receives the empty discount, the total as text, and the site list
                // unchanged from the previous screen.
                Intent intent = new Intent(EnrollselectionNew.this, Payment.class);
                intent.putExtra("DiscountAmount",Discount);
                intent.putExtra("TotalAmount", Integer.toString(totaldiscount));
                intent.putStringArrayListExtra("siteDetails", siteList);
                startActivity(intent);

            }

        });

        cancelAppHome.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                Intent cancel = new Intent(EnrollselectionNew.this, CancelReason.class);
                startActivity(cancel);

            }

        });

        InsuranceBack.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // Back starts ApplyInsurance and skips Enrollselection, while the back key
                // finishes this screen and returns to whatever started it.
                Intent back = new Intent(EnrollselectionNew.this, ApplyInsurance.class);
                startActivity(back);


            }

        });


    }




    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


}
