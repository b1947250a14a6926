/*
 * Lists the applicant's stored insurance sites as bullet rows and offers three exits: Next clears
 * the stored insurance and document records and opens HomeDrawer, Cancel opens CancelReason, and
 * Back opens HomeDrawer without clearing anything. onCreate opens the shared local database and
 * reads the unique id. When the device reports no internet and a cached site list exists, it loads
 * that list into site_pojoArrayList. getSitesByPlotID posts a JSON body through Volley behind a
 * blocking progress dialog; its success listener turns each returned site into a
 * "SiteName-CropName" label and adds a row for each Paddy site to the same container the database
 * rows fill. onDestroy stops the last request queue.
 */
package com.zallerel.pbinsurance.Ui.Payment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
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
import com.zallerel.pbinsurance.Model.InsuranceSites;
import com.zallerel.pbinsurance.Model.Site_Pojo;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;
import com.zallerel.pbinsurance.Utils.NetworkUtli.NetworkUtil;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditApplyInsurance extends AppCompatActivity {




    Button btnapplyNext;
    Button InsuranceBack;
    Button cancelAppHome;

    public File newImage;
    String SelectedProfileImage;

    private Toolbar toolbar;



    Resources res;

    /**
     * Collects the text of each checkbox checked through getOnClickDoSomething, in click order.
     */
    public ArrayList<String> siteDetails;
    LinearLayout enrollmentDetails;
    LinearLayout enrollmentDetailsVerifiedTomato;
    LinearLayout enrollmentDetailsVerifiedWheat;
    ArrayList<String> siteList;
    /**
     * Server labels of the form "SiteName-CropName". Entries added by one response stay for the
     * next, and the render loop walks the whole list each time.
     */
    ArrayList<String> FinalSiteList;
    private ArrayList<Site_Pojo> site_pojoArrayList;
    private ArrayList<Site_Pojo> site_pojoArrayListnew;
    Site_Pojo site = new Site_Pojo();
    String  siteDetails1= "";

    RadioGroup InsuranceSiteRadio;
    RadioButton radioWheat;
    RadioButton radioTomato;

    TextView textid;

    int numChecked = 0;
    int valueCheckbox = 0;
    CheckBox checkBox;
    String UniqueId;


    ArrayList<String> siteListDetails = new ArrayList<>();

    private ProgressDialog pDialog;
    private RequestQueue requestQueue;

    MyDataBase myDataBase;

    String ModifiedDate="";


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.editapplyinsurance);

        // getStringArrayListExtra returns null when the launching intent carries no "siteDetails"
        // extra.
        siteList = getIntent().getStringArrayListExtra("siteDetails");

        FinalSiteList =new ArrayList<String>();
        site_pojoArrayList =new ArrayList<Site_Pojo>();
        site_pojoArrayListnew =new ArrayList<Site_Pojo>();

        siteDetails = new ArrayList<String>();

        // The other payment screens use the same database name and version, so all of them read
        // and write one local store.
        myDataBase=new MyDataBase(this, "db_data", null, 1);

        UniqueId = myDataBase.getUniqueId();

        // The cached list is used only when getSiteListName is non-null and the connectivity text
        // equals exactly "Not connected to Internet"; with any other status the empty list created
        // above is kept.
        if(myDataBase.getSiteListName()!=null &&
                NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet") ){
            site_pojoArrayList =myDataBase.getSiteListName();
        }

        UniqueId = myDataBase.getUniqueId();


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was installed on the previous
        // line; the up arrow is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        enrollmentDetails = (LinearLayout) findViewById(R.id.enrollmentDetails);
        enrollmentDetailsVerifiedWheat = (LinearLayout) findViewById(R.id.enrollmentDetailsVerifiedWheat);
        enrollmentDetailsVerifiedTomato = (LinearLayout) findViewById(R.id.enrollmentDetailsVerifiedTomato);

        cancelAppHome = (Button) findViewById(R.id.cancelAppHome);
        InsuranceBack = (Button) findViewById(R.id.InsuranceBack);

        btnapplyNext = (Button) findViewById(R.id.btnapplyNext);

        ArrayList<String> SiteList = new ArrayList<>();

        ArrayList<InsuranceSites> insuranceSites1 = new ArrayList<>();
        insuranceSites1 = myDataBase.getAllInsuranceSites();
        // Builds one bullet row per stored site and uses the loop index as the view id. For sites
        // "A" and "B" the container gets " •A \n" with id 0 and " •B \n" with id 1. The container
        // is made visible inside the loop, so with no stored sites it keeps its layout visibility.
        for (int i = 0; i < insuranceSites1.size(); i++) {
            String cropType = insuranceSites1.get(i).getsiteName();
            siteListDetails.add(cropType);
            enrollmentDetailsVerifiedWheat.setVisibility(View.VISIBLE);

            TextView simpleTextView = new TextView(EditApplyInsurance.this);
            // create textview dynamically.
            simpleTextView.setText(" \u2022" + cropType + " " + "\n");
            simpleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            simpleTextView.setId(i);
            enrollmentDetailsVerifiedWheat.addView(simpleTextView);
        }


        btnapplyNext.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // Both tables are cleared before HomeDrawer starts. This activity is not finished,
                // so it stays on the back stack.
                myDataBase.deleteInsurance();
                myDataBase.deleteInsuranceDocs();

                Intent Payment = new Intent(EditApplyInsurance.this, HomeDrawer.class);
                startActivity(Payment);

            }

        });

        cancelAppHome.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                Intent cancel = new Intent(EditApplyInsurance.this, CancelReason.class);
                startActivity(cancel);

            }

        });

        InsuranceBack.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // Unlike Next, Back leaves the stored insurance and document records in place.
                Intent back = new Intent(EditApplyInsurance.this, HomeDrawer.class);
                startActivity(back);


            }

        });


    }


    /**
     * param is a ready-made JSON string sent as the raw request body. The user cannot dismiss the
     * dialog; whichever listener Volley calls closes it. Each call builds a new RequestQueue and
     * overwrites the field, so onDestroy stops only the most recent one.
     */
    void  getSitesByPlotID(final String param){

        System.out.println("## param:"+param);
        pDialog=new ProgressDialog(EditApplyInsurance.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        StringRequest myReq = new StringRequest(Request.Method.POST,
                Config.GetSitesBySiteID,
                createMyReqSuccessListener(),
                createMyReqErrorListener()) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // String.getBytes uses the platform default charset, which is UTF-8 on Android and
                // so matches the declared content type.
                return param.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };




        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(myReq);



    }

    @Override
    protected void onDestroy() {
        // The queue exists only after getSitesByPlotID has run, hence the null check.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
    private Response.ErrorListener createMyReqErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request only closes the dialog; no rows are added and no message is
                // shown.
                pDialog.dismiss();
            }
        };
    }
    private Response.Listener<String> createMyReqSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("## response:"+response);
                // The dialog is closed before parsing so it also goes away when the body is not
                // valid JSON.
                pDialog.dismiss();

                JSONArray jsonArray  = null;
                try {
                    // The body must be a JSON array; an object or malformed text raises
                    // JSONException and shows the NoSitefound toast.
                    jsonArray = new JSONArray(response);

                    if(!(jsonArray.equals(null))){

                        // getInt and getString throw JSONException when a key is missing, which
                        // ends this loop early. Labels added for earlier elements remain in
                        // FinalSiteList, but the render loop below is skipped.
                        for(int i = 0; i < jsonArray.length(); i++){

                            JSONObject jsonObject   = jsonArray.getJSONObject(i);

                            //# Fetching Site details
                            int  SiteId= jsonObject.getInt("SiteId");
                            // For SiteName "North" and CropName "Paddy" the label is
                            // "North-Paddy". Only this label is kept; the other fields must be
                            // present but are not stored.
                            String SiteName = jsonObject.getString("SiteName")+"-"+jsonObject.getString("CropName");
                            String Latitude = jsonObject.getString("Latitude");
                            String Longitude = jsonObject.getString("Longitude");
                            int UniqueUserId = jsonObject.getInt("UniqueUserId");
                            String IntialImagePath = jsonObject.getString("InitialImagepath");

                            FinalSiteList.add(SiteName);

                        }
                    }


                    for(int i=0;i<FinalSiteList.size();i++){

                        String Split = FinalSiteList.get(i);

                        // The crop is the second hyphen-separated part: "North-Paddy" yields
                        // "Paddy" and the row " •North \n". A site name that itself contains a
                        // hyphen, such as "Lot-3-Paddy", yields "3" and is not shown.
                        String CropTeype = Split.split("-")[1];
                        if(CropTeype.equals("Paddy")){

                            String cropType = Split.split("-")[0];

                            TextView simpleTextView = new TextView(EditApplyInsurance.this);
                            // create textview dynamically.
                            simpleTextView.setText(" \u2022" + cropType + " " + "\n");
                            simpleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                            simpleTextView.setId(i);

                            // Server rows are appended after the database rows in the same
                            // container.
                            enrollmentDetailsVerifiedWheat.addView(simpleTextView);

                        }
                    }
                }
                catch (JSONException e) {
                    System.out.println("## eee: "+e);
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.NoSitefound),Toast.LENGTH_SHORT).show();
                }

            }
        };
    }




    /**
     * Returns a listener bound to one checkbox. On a click that leaves the box checked, its text
     * becomes siteDetails1 and is appended to siteDetails. Unchecking removes nothing, so checking
     * the same box again adds a duplicate entry.
     */
    View.OnClickListener getOnClickDoSomething(final CheckBox button) {

        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {



                if(button.isChecked()){

                    siteDetails1 = button.getText().toString();
                    siteDetails.add(siteDetails1);

                    int siteid=button.getId();
                    int site_id=myDataBase.getMAXInsurance();

                }



            }

        };

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar up arrow closes this screen and returns true to consume the event; other
        // items go to the default handling.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes this screen directly, as the up arrow does; every other key falls through to
        // the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


}
