/*
 * Fetches the farmer's crop sites for the current season, lists only entries with CropId "1" as
 * checkboxes, and moves to Insurance_FinalSubmit once one or two are checked. onCreate makes the
 * request only when a site list name is stored and the device is online. The success listener
 * parses the JSON array into site_pojoArrayList and builds one checkbox row per entry. Each
 * checkbox listener uses that same list to find its index, writes or deletes a row in the local
 * database and adjusts radioButtonchecked. The Next button reads only that counter.
 */
package com.zallerel.pbinsurance.Ui.Insurance;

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
import com.zallerel.pbinsurance.Model.Site_Pojo;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Utils.NetworkUtli.NetworkUtil;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Site_InsuranceSelection extends AppCompatActivity {
    private Toolbar toolbar;
    private ProgressDialog pDialog;
    LinearLayout enrollmentDetails;
    /**
     * Names of the currently checked sites: a name is added on check and, on uncheck, the first
     * equal string is removed.
     */
    public ArrayList<String> siteDetails = new ArrayList<String>();
    public ArrayList<Integer> Count = new ArrayList<Integer>();
    public File newImage;
    Site_Pojo site = new Site_Pojo();
    TableRow row1;
    Button btnapplyNext;
    String siteId;
    Resources res;
    String UniqueId;
    String siteDetails1 = "";
    int numChecked = 0;
    int checkboxChecked = 0;
    /**
     * Count of checked boxes, raised on check and lowered on uncheck; it is the only value the
     * Next button tests.
     */
    int radioButtonchecked = 0;
    int checkboxClicked = 0;
    int valueCheckbox = 0;
    CheckBox checkBox;
    String checkBoxname = "";
    MyDataBase myDataBase;
    int insuranceId;
    ArrayList<String> siteList;
    /**
     * Filled by the success listener and then read by every checkbox listener to map a view id
     * back to a list index.
     */
    private ArrayList<Site_Pojo> site_pojoArrayList = new ArrayList<Site_Pojo>();
    String Username, Password;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applyforinsurance);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar( toolbar );
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );
        getSupportActionBar().setDisplayShowTitleEnabled( false );

        // Opens the same "db_data" database, version 1, that the holder-details screen uses.
        myDataBase = new MyDataBase(Site_InsuranceSelection.this, "db_data", null , 1);

        UniqueId = myDataBase.getUniqueId();
        enrollmentDetails = (LinearLayout) findViewById(R.id.enrollmentDetails);
        btnapplyNext = (Button) findViewById(R.id.btnapplyNext);
        // If no site list name is stored, or the connectivity string equals the offline text
        // exactly, no rows are built and Next can only show the choose-site toast.
        if (myDataBase.getSiteListName() != null) {
            if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                Toast.makeText(getApplicationContext(), "Please turn on Internet Connection", Toast.LENGTH_SHORT).show();
            } else {
                // The id is placed unquoted, so a UniqueId of 42 gives the body {"SiteId": 42}, a
                // bare JSON number.
                getSitesByPlotID("{\"SiteId\": " + UniqueId + "}");
            }
        }
        btnapplyNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                                        // Checking three boxes and then unchecking one leaves 2,
                                        // which passes. Only 1 or 2 checked boxes open the final
                                        // screen.
                                        if(radioButtonchecked == 0){
                                            Toast.makeText(Site_InsuranceSelection.this, getResources().getString(R.string.choosesite), Toast.LENGTH_SHORT).show();
                                        } else if (radioButtonchecked > 2) {
                                            Toast.makeText(Site_InsuranceSelection.this, "Select only two sites" ,Toast.LENGTH_SHORT).show();
                                        } else {
                                            Intent nextScreen = new Intent(Site_InsuranceSelection.this, Insurance_FinalSubmit.class);
                                            startActivity(nextScreen);
                                        }
            }
        });
    }

    /**
     * Shows a dialog that cannot be cancelled and sends a GET whose body is param, labelled as
     * UTF-8 JSON. The listeners below dismiss the dialog on either outcome.
     */
    void getSitesByPlotID(String param) {
        System.out.println("## param:"+param);
        pDialog = new ProgressDialog(Site_InsuranceSelection.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        // FarmerId and SeasonCode are appended as-is, e.g. MAINAPI +
        // "GetAllCropSitesByFarmerId?FarmerId=42&SeasonCode=" + the stored season code.
        String mainUrl =  Config.MAINAPI+"GetAllCropSitesByFarmerId?FarmerId="+UniqueId+"&SeasonCode="+myDataBase.getSeasonCode();
        StringRequest sr = new StringRequest(Request.Method.GET, mainUrl, createMyReqSuccessListener(), createMyReqErrorListener()) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return param.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        // A new queue is made for each call and kept in the field so onDestroy can stop it.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(sr);
    }

    private Response.Listener<String> createMyReqSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("## response:"+response);
                pDialog.dismiss();
                try {
                    // The body must be a top-level JSON array. Anything else throws and is caught
                    // below, so no rows are drawn.
                    JSONArray jsonArray = new JSONArray(response);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                          int SiteId = jsonObject.getInt("SiteId");
                                                  String SiteName = jsonObject.getString("SiteName");
                                                // org.json returns a JSON null as the text "null",
                                                // so entries without a site name are skipped.
                                                if(!SiteName.equals("null")){
                                                   int FarmerId=jsonObject.getInt("FarmerId");
                                                    String CreatedOn=jsonObject.getString("CreatedOn");
                                           String ModifiedOn=jsonObject.getString("ModifiedOn");
                                            String DueDate=jsonObject.getString("DueDate");
                                           String InitialImagePath=jsonObject.getString("InitialImagePath");
                                           String CropName=jsonObject.getString("CropName");
                                            // A missing key throws inside the loop. Control then
                                            // jumps to the catch, and nothing is drawn, not even
                                            // entries already added to the list.
                                            String CropId=jsonObject.getString("CropId");
                                                       // only paddy sites (crop id 1) are listed
                                                       if(CropId.equals("1")) {
                                                           // Unused fields are passed as empty strings, and "1"
                                                           // is passed as the crop id.
                                                           site_pojoArrayList.add(new Site_Pojo(SiteName, SiteId, FarmerId, "", "", "", "", "", "", "", "", "", "", "", CreatedOn, ModifiedOn, DueDate, CropName, "1", InitialImagePath));
                                                       }
                                                }
                    }

                    if (site_pojoArrayList.size() == 0) {
                        Toast.makeText(Site_InsuranceSelection.this, "No Paddy Sites found", Toast.LENGTH_SHORT).show();
                    } else {

                        // Each site adds two rows to enrollmentDetails: one holding its checkbox
                        // and an empty row1 with 40px side margins that serves as a spacer.
                        for (int i = 0; i < site_pojoArrayList.size(); i++) {
                            Count.add(i);
                            numChecked++;
                            TableRow row = new TableRow(Site_InsuranceSelection.this);
                            row.setId(i);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            row.setLayoutParams(layoutParams);
                            checkBox = new CheckBox(Site_InsuranceSelection.this);
                            // The listener captures this checkbox instance, because the checkBox
                            // field is reassigned on every pass.
                            checkBox.setOnClickListener(getOnClickDoSomething(checkBox));

                            row1 = new TableRow(Site_InsuranceSelection.this);
                            row1.setId(i);
                            TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                            lp.setMargins(40,2,40,2);

                            row1.setLayoutParams(lp);
                            site = site_pojoArrayList.get(i);
                            checkBox.setTag(i);

                            // The view id comes from getI(); the click listener compares it with
                            // each list entry's getI() to find the index.
                            checkBox.setId(site.getI());
                            checkBox.setText(site.getSite_name());
                            checkBox.setChecked(false);
                            row.addView(checkBox);
                            enrollmentDetails.addView(row);
                            enrollmentDetails.addView(row1);
                        }
                    }
                } catch (JSONException e) {
                    // Parse failures are only printed. The user sees no toast, and the dialog is
                    // still dismissed below.
                    System.out.println("## eee: "+e);
                    e.printStackTrace();
                }
                pDialog.dismiss();
            }
        };
    }


    private Response.ErrorListener createMyReqErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error closes the dialog and tells the user the list could
                // not be loaded.
                pDialog.dismiss();
                Toast.makeText(Site_InsuranceSelection.this, "Unable to load sites, please try again", Toast.LENGTH_SHORT).show();
            }
        };
    }



    /**
     * Scans the whole list and acts on every entry whose getI() equals the box's id. On check it
     * bumps the counters, records the name and inserts a database row keyed by the index as a
     * string, with the current getMAXInsurance() value. On uncheck it deletes the row with that
     * same key and lowers the counters. For example, checking the box at index 0 inserts ("0",
     * insuranceId, siteId, name), and unchecking it deletes key "0".
     */
    View.OnClickListener getOnClickDoSomething(final CheckBox button) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = button.getId();
                for (int i = 0; i < site_pojoArrayList.size(); i++) {
                    if (id == site_pojoArrayList.get(i).getI()) {
                        if (button.isChecked()) {
                            checkboxClicked += 1;
                            checkboxChecked = id;
                            siteId = checkboxChecked + "";
                            siteDetails1 = button.getText().toString();
                            checkBoxname = siteDetails1;
                            radioButtonchecked++;
                            siteDetails.add(siteDetails1);
                            // Read again on every check, so rows inserted at different times may
                            // carry different values if the stored maximum changes in between.
                            insuranceId = myDataBase.getMAXInsurance();
                            myDataBase.insertInsuranceSites(i + "", insuranceId, siteId, siteDetails1);
                        } else {
                            checkBoxname = "";
                            String SiteId = "";
                            checkboxChecked = id;
                            SiteId = id + "";
                            myDataBase.deleteInsuredSiteusingInsert(i + "");
                            siteDetails1 = button.getText().toString();
                            // ArrayList.remove(Object) drops only the first equal name, so
                            // duplicate site names lose one entry per uncheck.
                            siteDetails.remove(siteDetails1);
                            radioButtonchecked--;
                            checkboxClicked -= 1;
                        }
                    }
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatch threads when the screen closes; the field is null if no
        // request was ever made.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item){
        switch (item.getItemId()) {
            // The toolbar's Up arrow finishes this activity, returning to the one below it.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen without the default handling; other keys get the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

}
