/*
 * Lets the user pick crop sites to insure and one of two sum-insured options for each site, then
 * passes those choices to the enrollment screen. onCreate starts a network fetch of the farmer's
 * sites. Its success listener builds two rows per site: one with a checkbox and one with a
 * two-option radio group. Checkbox clicks and radio changes share several fields (checkBoxname,
 * checkboxChecked, checkboxClicked, radioButtonchecked and siteDetails), and they insert, update
 * or delete InsuranceProduct rows in the local database, keyed by site id. The Next button reads
 * those rows back and moves on only when the lists and counters agree.
 */
package com.zallerel.pbinsurance.Ui.Payment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zallerel.pbinsurance.Config.Config;
import com.zallerel.pbinsurance.Model.InsuranceProduct;
import com.zallerel.pbinsurance.Model.Site_Pojo;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Utils.NetworkUtli.NetworkUtil;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplyInsurance extends AppCompatActivity {

    RadioButton radioTomato,radioWheat;
    Button btnapplyNext,cancelAppHome,InsuranceBack;
    CheckBox checkBox;
    MyDataBase myDataBase;
    String UniqueId;
    public ArrayList<String> PremiumDetails;
    public ArrayList<String> PremiumDetails1;
    public ArrayList<Integer> Count;
    private ArrayList<Site_Pojo> site_pojoArrayList;
    /**
     * Names of the sites that are checked right now, in the order they were checked. Next compares
     * its size with the number of stored products.
     */
    public ArrayList<String> siteDetails;
    Site_Pojo site = new Site_Pojo();
    private ProgressDialog pDialog;
    private RequestQueue requestQueue;
    LinearLayout enrollmentDetails,enrollmentDetails1;
    TableRow row1;
    String siteDetails1="";
    int numChecked = 0;
    /**
     * Id of the checkbox clicked most recently, set on both check and uncheck. The radio listener
     * uses it as the database key.
     */
    int checkboxChecked = 0;
    /**
     * Goes up by one for each accepted radio choice and down by one when a choice is rejected. An
     * uncheck never lowers it.
     */
    int radioButtonchecked = 0;
    /**
     * Goes up on each check and down on each uncheck. The radio listener also raises it when the
     * two counters are equal.
     */
    int checkboxClicked = 0;
    private Toolbar toolbar;
    Resources res;
    RadioGroup rg;
    String[] Names = { "Sum insured Rs.10000", "Sum insured Rs.50000"};
    int valueCheckbox = 0;
    ArrayList<InsuranceProduct> list_InsuranceProduct;
    String Username,Password,PromoCode;
    public File newImage;
    String SelectedProfileImage;
    String ModifiedDate = "";
    int chheckbosSiteId = 0;
    ArrayList<String> siteList;
    /**
     * Name of the site checked most recently, or empty after any uncheck. Every radio group
     * attaches its choice to this site rather than to its own row's checkbox.
     */
    String checkBoxname="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.applyforinsurance);

        PremiumDetails = new ArrayList<>();
        PremiumDetails1 = new ArrayList<>();
        Count = new ArrayList<>();
        site_pojoArrayList = new ArrayList<>();
        siteDetails = new ArrayList<>();
        // UniqueId from this database is used as the farmer id in the request URL and is also
        // placed in the request body.
        myDataBase  = new MyDataBase(ApplyInsurance.this ,"db_data" ,null ,1);
        UniqueId = myDataBase.getUniqueId();
        siteList = getIntent().getStringArrayListExtra("siteDetails");

        toolbar = (Toolbar) findViewById( R.id.toolbar );
        setSupportActionBar( toolbar );
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );
        getSupportActionBar().setDisplayShowTitleEnabled( false );

        Intent I = getIntent();
        res = getResources();
        final String Policy = I.getStringExtra("Policy");
        final String SecondaryHolder = I.getStringExtra("SecondaryHolder");
        enrollmentDetails = findViewById(R.id.enrollmentDetails);
        // Sites are loaded only when the database returns a non-null site list. When offline, that
        // stored list replaces the empty one. When online, getSitesByPlotID fills the list, and
        // checkbox rows are built only in its success listener.
        if (myDataBase.getSiteListName() != null) {
            if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                site_pojoArrayList = myDataBase.getSiteListName();
            }else {
                // For example, a UniqueId of "42" produces the body {"SiteId": 42}.
                getSitesByPlotID("{\"SiteId\": " + UniqueId + "}");
            }
        }
        cancelAppHome= (Button) findViewById(R.id.cancelAppHome);
        InsuranceBack= (Button) findViewById(R.id.InsuranceBack);




        btnapplyNext = (Button) findViewById(R.id.btnapplyNext);
        btnapplyNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // checkboxChecked keeps the last clicked id even after an uncheck, so this test
                // only shows that some site with a positive id was clicked. The two checks below
                // test the actual selection.
                if (checkboxChecked >0) {
                    // PremiumDetails is rebuilt from the stored products on every click, in the
                    // form "SiteName@RadioButtonText".
                    list_InsuranceProduct = myDataBase.getAllInsuranceProducts();
                    PremiumDetails = new ArrayList<String>();

                    for (int I = 0; I < list_InsuranceProduct.size(); I++) {
                        String Premiumdetails = list_InsuranceProduct.get(I).getSiteName() + "@" + list_InsuranceProduct.get(I).getRadioButtonText();
                        PremiumDetails.add(Premiumdetails);
                    }
                    int count = siteDetails.size();
                    int count1 = list_InsuranceProduct.size();
                    // Each checked site needs exactly one stored product. For example, checking
                    // two sites but choosing an option for only one gives 2 vs 1 and the "Please
                    // select site or product" toast.
                    if (count == count1) {
                        // Trace: check A (clicked 1, chosen 0), choose an option (1, 1), then
                        // uncheck A (0, 1). Lists and products are then both empty, but the
                        // counters differ, so the user sees "Clear selected site/Product".
                        if (radioButtonchecked == checkboxClicked) {
                            // Sends on the checked site names, the premium strings, and the Policy
                            // and SecondaryHolder extras this screen received.
                            Intent I = new Intent(ApplyInsurance.this, Enrollselection.class);
                            I.putStringArrayListExtra("siteDetails",siteDetails);
                            I.putStringArrayListExtra("PremiumDetails", PremiumDetails);
                            I.putExtra("Policy", Policy);
                            I.putExtra("SecondaryHolder", SecondaryHolder);
                            startActivity(I);
                        } else {
                            Toast.makeText(ApplyInsurance.this, "Clear selected site/Product", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(ApplyInsurance.this, "Please select site or product", Toast.LENGTH_SHORT).show();
                    }
                }  else  {
                    Toast.makeText(ApplyInsurance.this, getResources().getString(R.string.choosesite), Toast.LENGTH_SHORT).show();
                }
            }
        });


        cancelAppHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ApplyInsurance.this, CancelReason.class));
            }
        });
        InsuranceBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }

    /**
     * Shows a progress dialog the user can't cancel and queues a GET request, sending param as a
     * JSON request body. The dialog is dismissed by the success or the error listener.
     */
    void getSitesByPlotID(final String param){
            System.out.println("## param:"+param);
            pDialog = new ProgressDialog(ApplyInsurance.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        // The farmer id is also put in the query string.
        String myUrl = Config.MAINAPI+"GetAllCropSitesByFarmerId?FarmerId="+UniqueId;
        StringRequest myReq = new StringRequest(Request.Method.GET,
                myUrl,
                createMyReqSuccessListener(),
                createMyReqErrorListener()) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return param.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        // Each call creates a new Volley queue. Only the last one is kept in requestQueue for
        // onDestroy to stop.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(myReq);
    }

    @Override
    protected void onDestroy() {
        // requestQueue is still null when the sites were never fetched, either offline or with no
        // stored site list.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Parses the response as a JSON array of site objects and adds them to site_pojoArrayList. It
     * then adds the checkbox row and radio row for each site in that list to enrollmentDetails.
     */
    private Response.Listener<String> createMyReqSuccessListener() {
        return new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                System.out.println("## response:"+response);
                pDialog.dismiss();


                try {

                    // A missing field or a malformed element throws JSONException. That skips the
                    // rest of the parsing and the whole row-building loop, so no rows appear.
                    JSONArray ArrayData = new JSONArray(response);

                    if(!ArrayData.equals(null)) {

                        for (int i = 0; i < ArrayData.length(); i++) {
                            JSONObject jObject1 = ArrayData.getJSONObject(i);
                            int SiteId = jObject1.getInt("SiteId");
                            String SiteName = jObject1.getString("SiteName");
                            // JSONObject.getString returns the text "null" for a JSON null, so
                            // sites with no name are dropped here.
                            if (!SiteName.equals("null")) {
                                int FarmerId = jObject1.getInt("FarmerId");
                                // Fields not read from the response are stored as empty strings,
                                // and every parsed site is marked enrolled with "1".
                                String TargetYield = "";
                                String SiteArea = "";
                                String DOSowing = "";
                                String SmsCode = "";
                                String SchemeId = "";
                                String SiteVillage = "";
                                String SubDistrictName = "";
                                String VillageName = "";
                                String CreatedDate = jObject1.getString("CreatedDateTime");
                                String ModifiedDate = jObject1.getString("ModifiedDateTime");
                                String DueDate = jObject1.getString("DueDate");
                                String cropId = jObject1.getString("CropName");
                                String InsuranceEnrolled = "1";
                                String InitialImagePath = jObject1.getString("InitialImagePath");
                                site_pojoArrayList.add(new Site_Pojo(SiteName,SiteId,FarmerId,TargetYield,SiteArea,DOSowing,SmsCode,SchemeId,SiteVillage,SubDistrictName,VillageName,"","","",CreatedDate,ModifiedDate,DueDate,cropId,InsuranceEnrolled,InitialImagePath));
                            }

                        }
                    }

                    for (int I = 0; I < site_pojoArrayList.size(); I++) {
                        Count.add(I);
                        TableRow row = new TableRow(ApplyInsurance.this);
                        row.setId(I);
                        numChecked++;
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        row.setLayoutParams(lp);

                        // The checkbox field is reassigned on each pass. The listener holds on to
                        // this instance, so each handler works on its own box.
                        checkBox = new CheckBox(ApplyInsurance.this);
                        checkBox.setOnClickListener(getOnClickDoSomething(checkBox));
                        rg = new RadioGroup(ApplyInsurance.this);

                        row1 = new TableRow(ApplyInsurance.this);
                        row1.setId(I);
                        TableLayout.LayoutParams lp1 = new TableLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        lp1.setMargins(40, 2, 40, 2);
                        row1.setLayoutParams(lp1);
                        site = site_pojoArrayList.get(I);

                        RadioButton rdbtn = new RadioButton(ApplyInsurance.this);
                        rdbtn.setText("Sum insured RS.10000");

                        rg.addView(rdbtn);

                        RadioButton rdbtn1 = new RadioButton(ApplyInsurance.this);
                        rdbtn1.setText("Sum insured RS.50000");

                        rg.addView(rdbtn1);
                        // The listener ignores which row it belongs to. It reads checkBoxname and
                        // checkboxChecked, which describe the last checkbox checked anywhere on
                        // the screen.
                        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                if (!checkBoxname.equals("")) {
                                    // A checkedId of -1 means the group was cleared; that case
                                    // does nothing.
                                    if (checkedId == -1) {
                                    } else {

                                        // on below line we are getting radio
                                        // button from our group.
                                        RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                                        String radioButtonText = radioButton.getText().toString();
                                        // The product key is the last clicked checkbox's site id
                                        // as a string. For example, site id 7 gives "7", so a
                                        // second choice for that site updates the stored row
                                        // instead of adding a new one.
                                        String PremiumValue = Integer.toString(checkboxChecked);
                                        // After one check the counters are 1 and 0. The first
                                        // choice makes them 1 and 1, and a second choice makes
                                        // them 2 and 2, so repeated choices keep them equal.
                                        if (checkboxClicked == radioButtonchecked) {
                                            checkboxClicked = checkboxClicked + 1;
                                        }
                                        // An option whose text contains "50000" is stored with the
                                        // Rs.7250 premium label; any other option gets Rs.1800.
                                        // The label is appended to the option text.
                                        if (radioButtonText.contains("50000")) {
                                            radioButtonchecked = radioButtonchecked + 1;

                                            // A result of 0 means nothing is stored under this key
                                            // yet, so a new product is inserted. Otherwise only
                                            // the stored text is updated.
                                            if (myDataBase.getVerifyInsuranceProduct(PremiumValue) == 0) {
                                                InsuranceProduct mc = new InsuranceProduct(PremiumValue, checkBoxname, radioButtonText + "-Premium:Rs.7250", "0", "0");
                                                myDataBase.insertInsuranceProduct(mc);
                                            } else {
                                                myDataBase.updateInsuranceProduct(PremiumValue, radioButtonText + "-Premium:Rs.7250");
                                            }
                                        } else {
                                            radioButtonchecked = radioButtonchecked + 1;
                                            if (myDataBase.getVerifyInsuranceProduct(PremiumValue) == 0) {
                                                InsuranceProduct mc = new InsuranceProduct(PremiumValue, checkBoxname, radioButtonText + "-Premium:Rs.1800", "0", "0");
                                                myDataBase.insertInsuranceProduct(mc);
                                            } else {
                                                myDataBase.updateInsuranceProduct(PremiumValue, radioButtonText + "-Premium:Rs.1800");
                                            }
                                        }

                                    }
                                }
                                else {
                                    // No checkbox is checked right now, so the counter is lowered,
                                    // the chosen option is unchecked again, and a prompt asks the
                                    // user to select a site first.
                                    radioButtonchecked =  radioButtonchecked -1;
                                    RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                                    radioButton.setChecked(false);
                                    Toast.makeText(ApplyInsurance.this, getResources().getString(R.string.selectbox), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        row1.addView(rg);
                        checkBox.setTag(I);
                        // The site's getI() value becomes the checkbox id. The click listener
                        // matches this id against the site list and uses it as the database key.
                        checkBox.setId(site.getI());
                        checkBox.setText(site.getSite_name());
                        checkBox.setChecked(false);
                        row.addView(checkBox);
                        enrollmentDetails.addView(row);
                        enrollmentDetails.addView(row1);

                    }

                } catch (JSONException e) {
                    System.out.println("## eee: "+e);
                    e.printStackTrace();
                }

                pDialog.dismiss();
            }

        };
    }
    /**
     * Dismisses the dialog on any request failure. No rows are built in that case.
     */
    private Response.ErrorListener createMyReqErrorListener() {
        return new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
            }
        };
    }


    /**
     * Builds the click handler for one checkbox. It acts once for each site in site_pojoArrayList
     * whose getI() equals the box's id.
     */
    View.OnClickListener getOnClickDoSomething(final CheckBox button) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int checkboxId = button.getId();
                for(int I = 0; I < site_pojoArrayList.size(); I++) {
                    if (checkboxId == site_pojoArrayList.get(I).getI()) {
                        // By the time this listener runs, isChecked already shows the new state of
                        // the box.
                        if (button.isChecked()) {
                            // On check, this box becomes the target for radio choices and its name
                            // is added to siteDetails.
                            checkboxClicked = checkboxClicked + 1;
                            checkboxChecked = checkboxId;
                            siteDetails1 = button.getText().toString();
                            checkBoxname = siteDetails1;
                            siteDetails.add(siteDetails1);
                            myDataBase.getMAXInsurance();

                        }
                        else {
                            // On uncheck, the target is cleared so radio choices are rejected.
                            // This site's stored product is deleted, and the first matching name
                            // is removed from siteDetails.
                            checkBoxname = "";
                            checkboxChecked = checkboxId;
                            String PremiumValue = Integer.toString(checkboxChecked);
                            myDataBase.deleteInsuranceProductBasedOnId(PremiumValue);
                            siteDetails1 = button.getText().toString();
                            siteDetails.remove(siteDetails1);
                            checkboxClicked = checkboxClicked - 1;
                        }

                    }
                }
            }
        };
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
