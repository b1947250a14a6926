/*
 * Shows the current user's coin details for one site. onCreate reads the user id from the local
 * database and the site id from the serialized site list passed in the intent, using the index
 * given as "position", then GetConsecutiveWeekDetails sends a Volley GET. The success listener
 * looks through the returned JSON array for the entry whose SiteID matches, shows each 4, 8 and 12
 * week row whose count is not "0", and fills in the site-registration and repeat-image coin texts.
 * Whichever listener runs closes the progress dialog that was opened before the request, and
 * onDestroy stops the queue.
 */
package com.zallerel.pbinsurance.Ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.zallerel.pbinsurance.Model.CoinBoard;
import com.zallerel.pbinsurance.Model.Site_Pojo;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConsecutiveWeek extends AppCompatActivity {
   Toolbar toolbar;
    TextView week4,week8,week12,cweek4,cweek8,cweek12,sitecoin,repeatcoin;
    private ArrayList<Site_Pojo> site_pojoArrayList;
    ProgressDialog pDialog;
    private RequestQueue requestQueue;
    /**
     * Index into site_pojoArrayList, kept as text from the intent extra; Integer.parseInt requires
     * a plain decimal integer.
     */
    String position;
    String UniqueId;
    /**
     * These hold the matching entry's counts as text. They are compared with the exact string "0"
     * to decide whether a row is shown.
     */
    String Countof4ConsecutiveWeeks;
    String Countof8ConsecutiveWeeks;
    String Countof12ConsecutiveWeeks;
    /**
     * Filter for the response: only the array entry whose SiteID equals this value updates the
     * screen.
     */
    int SiteId;

    Resources res;
    LinearLayout linear12week,linear8week,linear4week;
    private ArrayList <CoinBoard> CoinDetailsArrayList;
    com.zallerel.pbinsurance.Storage.DataBase.MyDataBase MyDataBase;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consecutiveweek);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // UniqueId has to be read here, before the request, because it forms the query of the
        // request URL.
        MyDataBase = new com.zallerel.pbinsurance.Storage.DataBase.MyDataBase(ConsecutiveWeek.this, "db_data", null, 1);
        UniqueId=MyDataBase.getUniqueId();
        CoinDetailsArrayList=new ArrayList <>();
        // The extra must be present and have an entry at the given index, or the get on the next
        // lines throws and the activity fails in onCreate. For example, position "2" selects the
        // third Site_Pojo.
        site_pojoArrayList = (ArrayList <Site_Pojo>) getIntent().getSerializableExtra("site_pojoArrayList");
        Intent intent = getIntent();
        res = getResources();
        position=intent.getStringExtra("position");
        SiteId=site_pojoArrayList.get(Integer.parseInt(position)).getI();
        week4=findViewById(R.id.week4);
        week8=findViewById(R.id.week8);
        week12=findViewById(R.id.week12);
        cweek4=findViewById(R.id.cweek4);
        cweek8=findViewById(R.id.cweek8);
        cweek12=findViewById(R.id.cweek12);
        sitecoin=findViewById(R.id.sitecoin);
        repeatcoin=findViewById(R.id.repeatcoin);
        linear4week=findViewById(R.id.linear4week);
        linear8week=findViewById(R.id.linear8week);
        linear12week=findViewById(R.id.linear12week);
        // The "1" argument is sent as the request body bytes.
        GetConsecutiveWeekDetails("1");


    }
    /**
     * The dialog is not cancelable, so the user waits until one of the listeners dismisses it.
     * UniqueId is appended to the URL as it stands, so id 57 gives a URL ending in
     * "GetFarmerKCoinDetails?FarmerId=57".
     */
    void GetConsecutiveWeekDetails(final String str) {
        pDialog = new ProgressDialog(ConsecutiveWeek.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        String url=Config.MAINAPI+"GetFarmerKCoinDetails?FarmerId="+UniqueId;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                createMyReqSuccessLeaderListener(),
                createMyReqErrorLeaderListener()) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                // Sends the bytes of str in the platform default charset.
                return str.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        // One request queue per screen, stopped when the screen is destroyed.
        requestQueue = Volley.newRequestQueue(ConsecutiveWeek.this);
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // requestQueue is null if the screen is destroyed before the request method ran, so it is
        // checked before stop.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
    /**
     * The dialog is dismissed before parsing, so it closes even if the response is not valid JSON.
     */
    private Response.Listener<String> createMyReqSuccessLeaderListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("## response:"+response);
                pDialog.dismiss();
                try {
                    // The response must be a JSON array. Otherwise the JSONException is caught and
                    // logged, and the views keep their layout state.
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject j= jsonArray.getJSONObject(i);
                        String FarmerID=j.getString("FarmerID");
                        int SiteID=j.getInt("SiteID");

                       // If no entry matches, nothing on the screen changes. If several match, the
                       // values of the last one stay on screen.
                       if (SiteID==SiteId){
                        // getString throws when a key is missing. That stops the loop at this
                        // entry, and any row already updated stays as it is.
                        String TotalCoins=j.getString("TotalCoins");
                        String SiteRegistrationCoins=j.getString("SiteRegistrationCoins");
                        String RepeatImageCount=j.getString("RepeatImageCount");
                        String RepeatImagesCoins=j.getString("RepeatImagesCoins");
                        String Consecutive4WeeksCoins=j.getString("Consecutive4WeeksCoins");
                        String Consecutive8WeeksCoins=j.getString("Consecutive8WeeksCoins");
                        String Consecutive12WeeksCoins=j.getString("Consecutive12WeeksCoins");
                        Countof4ConsecutiveWeeks=j.getString("Countof4ConsecutiveWeeks");
                        Countof8ConsecutiveWeeks=j.getString("Countof8ConsecutiveWeeks");
                        Countof12ConsecutiveWeeks=j.getString("Countof12ConsecutiveWeeks");
                           // Rows are only ever made visible here and never hidden again. A count
                           // of "0" leaves the row as the layout defines it.
                           if (!Countof4ConsecutiveWeeks.equals("0")){
                            linear4week.setVisibility(View.VISIBLE);
                             week4.setText(Countof4ConsecutiveWeeks);
                           }
                           if (!Countof8ConsecutiveWeeks.equals("0")){
                            linear8week.setVisibility(View.VISIBLE);
                             week8.setText(Countof8ConsecutiveWeeks);
                           }
                           if (!Countof12ConsecutiveWeeks.equals("0")){
                            linear12week.setVisibility(View.VISIBLE);
                             week12.setText(Countof12ConsecutiveWeeks);
                           }
                        sitecoin.setText(SiteRegistrationCoins);
                        repeatcoin.setText(RepeatImagesCoins);


                       }
                    }


                } catch (JSONException e) {
                    System.out.println("## eee: "+e);
                    e.printStackTrace();
                }

            }
        };
    }

    /**
     * On failure the dialog closes and nothing else happens, so the rows and coin texts keep their
     * layout state.
     */
    private Response.ErrorListener createMyReqErrorLeaderListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();

            }
        };
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen. Other items go to the default handling.
            case android.R.id.home:
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity. Other key events get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
