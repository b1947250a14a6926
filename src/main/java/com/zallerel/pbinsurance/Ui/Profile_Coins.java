/*
 * Shows the current user's profile picture and a leaderboard list. onCreate reads the user id from
 * the local database and loads the picture from a path built from that id with Picasso caching
 * turned off. Unless the connectivity check reports no connection, it then calls
 * GetFarmerLeaderBoard, which shows a blocking progress dialog and queues a Volley GET. The
 * success listener turns each JSON array entry into a LeaderBoardList and binds a new adapter. The
 * error listener closes the dialog and shows a toast. Tapping Profile, the up arrow or Back
 * finishes the activity.
 */
package com.zallerel.pbinsurance.Ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zallerel.pbinsurance.Config.Config;
import com.zallerel.pbinsurance.Model.LeaderBoardList;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Adaptor.LeaderBordListAdaptor;
import com.zallerel.pbinsurance.Utils.NetworkUtli.NetworkUtil;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Profile_Coins extends AppCompatActivity {
    Toolbar toolbar;
    com.zallerel.pbinsurance.Storage.DataBase.MyDataBase MyDataBase;
    ProgressDialog pDialog;
    String UniqueId,ImagePath;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;
    TextView Profile,text;
    ImageView Profileimg;
    private LeaderBordListAdaptor leaderBordListAdaptor;
    /**
     * Filled only by the success listener and then handed to the adapter that is created there.
     */
    private ArrayList<LeaderBoardList> leaderBoardLists = new ArrayList<>();
    private RequestQueue requestQueue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_coins);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        MyDataBase = new com.zallerel.pbinsurance.Storage.DataBase.MyDataBase(Profile_Coins.this, "db_data", null, 1);
        UniqueId=MyDataBase.getUniqueId();
        recyclerView= findViewById(R.id.LeaderBoard);
        layoutManager=new LinearLayoutManager(Profile_Coins.this);
        ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        Profile=findViewById(R.id.Profile);
        Profileimg=findViewById(R.id.Profileimg);
        text=findViewById(R.id.text);
        // For an id of 57 this gives IMAGEPATH + "57/57_profile.JPG".
        ImagePath= Config.IMAGEPATH+MyDataBase.getUniqueId()+"/"+MyDataBase.getUniqueId()+"_profile.JPG";
        Picasso.get()
                .load(ImagePath)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .into(Profileimg);
        leaderBoardLists.clear();
        // When the status string equals this text, no request is sent and no adapter is set, so
        // the list stays empty.
        if (NetworkUtil.getConnectivityStatusString(Profile_Coins.this).equals("Not connected to Internet")) {
            Toast.makeText(Profile_Coins.this, "Please Turn ON Internet Connection", Toast.LENGTH_SHORT).show();
        } else {
            GetFarmerLeaderBoard("1");
        }
        Profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * The dialog is not cancelable, so it stays until a listener dismisses it. An id of 57 gives a
     * URL ending in "GetFarmerKCoinBoard?FarmerId=57".
     */
    void GetFarmerLeaderBoard(final String str) {
        pDialog = new ProgressDialog(Profile_Coins.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        String url=Config.MAINAPI+"GetFarmerKCoinBoard?FarmerId="+UniqueId;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                createMyReqSuccessLeaderListener(),
                createMyReqErrorLeaderListener()) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                // The str argument, "1" from onCreate, is sent as the body bytes in the platform
                // default charset.
                return str.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        requestQueue = Volley.newRequestQueue(Profile_Coins.this);
        requestQueue.add(stringRequest);
    }
    private Response.Listener<String> createMyReqSuccessLeaderListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("## response:"+response);
                // The dialog is dismissed before parsing, so it closes even when the response is
                // not a valid JSON array.
                pDialog.dismiss();
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject j= jsonArray.getJSONObject(i);
                        String Farmer=j.getString("FarmerID");
                        String FarmerRank=j.getString("FarmerRank");
                        String FirstName=j.getString("FirstName");
                        String TotalCoins=j.getString("TotalCoins");
                        // Only FirstName, FarmerRank and TotalCoins go into each entry, in that
                        // order, with two empty strings after them. FarmerID must still be
                        // present, because getString throws when a key is missing.
                        leaderBoardLists.add(new LeaderBoardList(FirstName,FarmerRank,TotalCoins,"",""));
                    }
                } catch (JSONException e) {
                    System.out.println("## eee: "+e);
                    e.printStackTrace();
                }
                // A new adapter is built for each response on the same list object, replacing any
                // adapter the RecyclerView already had.
                leaderBordListAdaptor= new LeaderBordListAdaptor(Profile_Coins.this, leaderBoardLists);
                recyclerView.setAdapter(leaderBordListAdaptor);
                leaderBordListAdaptor.notifyDataSetChanged();
            }
        };
    }

    private Response.ErrorListener createMyReqErrorLeaderListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the dialog closes and a message is shown. No adapter is set, so the list stays empty.
                pDialog.dismiss();
                Toast.makeText(Profile_Coins.this, "Unable to load leaderboard. Please try again", Toast.LENGTH_SHORT).show();

            }
        };
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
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
        // Back closes the screen; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        // requestQueue is null if no request was made, for example when the connectivity check
        // failed in onCreate.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
