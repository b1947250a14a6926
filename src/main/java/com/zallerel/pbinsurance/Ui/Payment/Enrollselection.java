/*
 * Turns the premium strings passed in the "PremiumDetails" extra into one editable amount box per
 * site. On Agree it adds up the boxes and hands the sum and the "siteDetails" list to
 * EnrollselectionNew. Each entry is split on "@", then on "-", then on "RS." or "Rs.", so those
 * markers must appear in that order or onCreate throws. The boxes are kept in allEds in creation
 * order and are the only input to the total. Cancel opens CancelReason and Back opens
 * ApplyInsurance.
 */
package com.zallerel.pbinsurance.Ui.Payment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Enrollselection extends AppCompatActivity {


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
    /**
     * Holds each dynamically created amount box, in site order; Agree sums their text.
     */
    List<EditText> allEds;
    public int totaldiscount;
    public int wheatCount;
    public int tomatocount;
    ArrayList<String> siteList;
    ArrayList<String> PremiumDetails;

    String Discount= "";
    String PaymentMode= "DD";
    String TotalAmount= "1000";
    String userID = "";
    LinearLayout loadWheatValues;
    LinearLayout loadTomatoValues;
    TextView totalAmount;
    TextView simpleTextView;
    TextView simpleTextViewPBI;

    String promocode1;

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
        enterdiscount = (EditText) findViewById(R.id.enterdiscount);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // getExtras() must be non-null and PremiumDetails present, since the loops below call
        // size() on it.
        siteList = getIntent().getExtras().getStringArrayList("siteDetails");
        PremiumDetails = getIntent().getExtras().getStringArrayList("PremiumDetails");


        Intent intent = getIntent();

        btnagree = (Button) findViewById(R.id.btnagree);
        InsuranceBack = (Button) findViewById(R.id.InsuranceBack);
        cancelAppHome = (Button) findViewById(R.id.cancelAppHome);

        allEds = new ArrayList<EditText>();

        ArrayList<String> SiteList = new ArrayList<>();

        ArrayList<String> sitepremiumasList = new ArrayList<>();

        // The discount box is hidden, yet Agree still reads its text into Discount.
        enterdiscount.setVisibility(View.GONE);

        // The first pass reads each regular premium. For an entry "Field1-Wheat@RS. 10000-Rs. 500"
        // it takes "Field1-Wheat" before "@", "RS. 10000" before the first "-", and "10000" after
        // "RS.". Integer.parseInt throws NumberFormatException when that text is not a plain
        // integer, and a blank value is skipped. The collected values stay in the local SiteList.
        for (int i = 0; i < PremiumDetails.size(); i++) {

            String premiumString = PremiumDetails.get(i);

            String SiteId = premiumString.split("@")[0];

            String premierValue = premiumString.split("@")[1];

            String premiumString1 = premierValue.split("-")[0];

            // split takes a regular expression, so the dot in "RS." matches any character.
            String RegularPermierValue = premiumString1.split("RS.")[1].trim();
            if (!RegularPermierValue.equals("")) {
                int totalpremier = Integer.parseInt(RegularPermierValue);
                SiteList.add(RegularPermierValue);
            }
        }

        // One editable premium row per site
        for (int i = 0; i < PremiumDetails.size(); i++) {
            String premier = PremiumDetails.get(i);


            EditText tExtBoxPBI = new EditText(Enrollselection.this);
            String SiteId = premier.split("@")[0];
            String premierValue = premier.split("@")[1];
            String premiumString1 = premierValue.split("-")[0];
            String RegularPermierValue = premiumString1.split("RS.")[1].trim();


            // The part after the first "-" must contain "Rs." with a lowercase s. In the example,
            // "Rs. 500" gives "500", which is read but placed in no view.
            String split1Tomatoprecher = premierValue.split("-")[1];
            String PBIValueTomato = split1Tomatoprecher.split("Rs.")[1].trim();

            // The comparison is on the exact text: "10000" prefills the box with 1450, and any
            // other value prefills it with 7250. Both branches build the same label, e.g. "
            // •Field1-Wheat \nRegular Premium:Rs." for SiteId "Field1-Wheat". Each branch adds the
            // label row and the box row to loadWheatValues.
            if (RegularPermierValue.equals("10000")) {

                // Only the part of SiteId before its first hyphen is shown.
                String SiteName = SiteId.split("-")[0];

                loadWheatValues.setVisibility(View.VISIBLE);

                // This is the field holding the layout's header view; the declaration just below
                // shadows it with a new view for the row label.
                simpleTextView.setVisibility(View.VISIBLE);

                totalAmount.setVisibility(View.VISIBLE);

                TextView simpleTextView = new TextView(Enrollselection.this);
                // create textview dynamically.
                simpleTextView.setText(" \u2022" + SiteName + "-" + "Wheat" + " " + "\n" + "Regular Premium:" + "Rs." + "");
                simpleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                simpleTextView.setId(i);
                TableRow tr = new TableRow(Enrollselection.this);
                TableRow tr1 = new TableRow(Enrollselection.this);
                EditText simpleEditText = new EditText(Enrollselection.this);// create editbox dynamically.
                simpleEditText.setText("1450");

                // Registering the box here is what makes its amount part of the total on Agree.
                allEds.add(simpleEditText);
                tr.addView(simpleTextView);
                tr1.addView(simpleEditText);

                loadWheatValues.addView(tr);
                loadWheatValues.addView(tr1);

            }

            else {
                String SiteName = SiteId.split("-")[0];

                loadWheatValues.setVisibility(View.VISIBLE);

                simpleTextView.setVisibility(View.VISIBLE);

                totalAmount.setVisibility(View.VISIBLE);

                TextView simpleTextView = new TextView(Enrollselection.this);
                // create textview dynamically.
                simpleTextView.setText(" \u2022" + SiteName + "-" + "Wheat" + " " + "\n" + "Regular Premium:" + "Rs." + "");
                simpleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                simpleTextView.setId(i);
                TableRow tr = new TableRow(Enrollselection.this);
                TableRow tr1 = new TableRow(Enrollselection.this);
                EditText simpleEditText = new EditText(Enrollselection.this);// create editbox dynamically.
                simpleEditText.setText("7250");

                allEds.add(simpleEditText);
                tr.addView(simpleTextView);
                tr1.addView(simpleEditText);

                loadWheatValues.addView(tr);
                loadWheatValues.addView(tr1);


            }

        }

        wheatCount = 0;
        tomatocount = 0;

        btnagree.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {




                // Discount, PaymentMode and TotalAmount are set on this activity but not put into
                // the outgoing intent. TotalAmount comes from totaldiscount, which is not assigned
                // in this class and so stays 0.
                Discount=enterdiscount.getText().toString();
                PaymentMode="1";
                TotalAmount= Integer.toString(totaldiscount);


                enterdiscount.getText().toString();

                ArrayList<String> allTotalAmountList = new ArrayList<>();

                // Sums the boxes in order. The first box whose text is not an integer gets an
                // error mark, and the click ends without navigating. With the prefilled 1450 and
                // 7250 the sum is 8700, sent as "8700". The int sum wraps on overflow.
                int x = 0;
                for(int i =0;i< allEds.size();i++){
                    try {
                        x += (Integer.parseInt(allEds.get(i).getText().toString()));
                    } catch (NumberFormatException e) {
                        allEds.get(i).setError("Enter a valid amount");
                        return;
                    }
                }

                int Value= x;
                Intent intent = new Intent(Enrollselection.this, EnrollselectionNew.class);
                intent.putStringArrayListExtra("siteDetails", siteList);
                intent.putExtra("totalAmountList", Integer.toString(Value));
                startActivity(intent);

            }

        });

        cancelAppHome.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                Intent cancel = new Intent(Enrollselection.this, CancelReason.class);
                startActivity(cancel);

            }

        });

        InsuranceBack.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // The Back button starts ApplyInsurance anew, whereas the back key and up arrow
                // below just finish this screen.
                Intent back = new Intent(Enrollselection.this, ApplyInsurance.class);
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
