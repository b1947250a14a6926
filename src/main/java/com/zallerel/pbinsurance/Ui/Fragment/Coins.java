/*
 * Shows a farmer's coin screen. onCreate reads the stored identity from the local database, and
 * onCreateView fills the header and profile picture, then starts the site request. A successful
 * site response fills the list and the count, then starts the coin request, whose response sets
 * the coin total. A leaderboard request, when made, puts its own adapter on the same RecyclerView.
 * Every request shares one lazily created Volley queue, which onDestroy stops, and the pDialog
 * field, which each request replaces with a new dialog.
 */
package com.zallerel.pbinsurance.Ui.Fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zallerel.pbinsurance.Config.Config;
import com.zallerel.pbinsurance.Model.LeaderBoardList;
import com.zallerel.pbinsurance.Model.Site_Pojo;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Adaptor.LeaderBordListAdaptor;
import com.zallerel.pbinsurance.Ui.Adaptor.SiteAdapter;
import com.zallerel.pbinsurance.Ui.Profile_Coins;
import com.zallerel.pbinsurance.Utils.NetworkUtli.NetworkUtil;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Coins extends Fragment {
    ImageView ProfileImage;
    TextView FarmerName, UserName, SiteCount, Leader, totalcoins;
    String username, FirstName, LastName;
    MyDataBase myDataBase;
    /**
     * Farmer id from the local database; every request sends it as the FarmerId query value, and
     * the profile image path is built from it.
     */
    String UniqueId;
    int size;
    private ProgressDialog pDialog;
    private RequestQueue requestQueue;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private SiteAdapter siteAdapter;
    private LeaderBordListAdaptor leaderBordListAdaptor;
    /**
     * Created once in onCreate; each successful site response appends to this same list.
     */
    private ArrayList<Site_Pojo> site_pojoArrayList;
    /**
     * Values from the most recent coin entry parsed; the screen shows their sum.
     */
    int TotalCoins, CoinsFromWeb;
    String FarmerIDScore;
    private static final int MAX_WIDTH = 1024;
    private static final int MAX_HEIGHT = 768;
    String ImagePath;
    /**
     * Created once in onCreate; each leaderboard response appends to it.
     */
    private ArrayList<LeaderBoardList> leaderBoardLists;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Identity is read once here, so a name or id saved later shows only after the fragment is
        // created again.
        myDataBase = new MyDataBase(getContext(), "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();
        FirstName = myDataBase.getFirstName();
        site_pojoArrayList = new ArrayList<>();
        leaderBoardLists = new ArrayList<>();
        LastName = myDataBase.getLastName();
        username = myDataBase.getUsername();
        double yourmilli = 786432;
        size = (int) Math.ceil(Math.sqrt(yourmilli));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_points,
                container, false);
        getActivity().setTitle(getResources().getString(R.string.KisanCoins));
        FarmerName = (TextView) rootView.findViewById(R.id.FarmerName);
        UserName = (TextView) rootView.findViewById(R.id.UserName);
        SiteCount = (TextView) rootView.findViewById(R.id.SiteCount);
        Leader = (TextView) rootView.findViewById(R.id.Leader);
        totalcoins = (TextView) rootView.findViewById(R.id.totalcoins);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.LeaderBoard);
        layoutManager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        ProfileImage = (ImageView) rootView.findViewById(R.id.ProfileImage);
        FarmerName.setText(FirstName);
        UserName.setText("@" + username);
        // For a unique id "F12" the path is Config.IMAGEPATH followed by "F12/F12_profile.JPG".
        ImagePath = Config.IMAGEPATH + myDataBase.getUniqueId() + "/" + myDataBase.getUniqueId() + "_profile.JPG";
        // Both policies skip Picasso's caches, so the image is fetched again each time the view is
        // built and a new photo at the same path appears.
        Picasso.get().load(ImagePath).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).into(ProfileImage);
        // The Leader label opens the Profile_Coins screen instead of loading data here.
        Leader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), Profile_Coins.class);
                startActivity(intent);

            }
        });
        // The argument only becomes the request body; the farmer is chosen by UniqueId in the URL.
        getSitesByUniqueId("1");
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        String status = NetworkUtil.getConnectivityStatusString(getContext());

        // The check compares the exact text NetworkUtil returns, so any other wording from it
        // never triggers the prompt.
        if (status.equals("Not connected to Internet")) {
            MobileData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping halts the queue's dispatching; clearing the field makes any later request build
        // a fresh queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    /**
     * Fetches the farmer's crop sites; the reply goes to createMyReqSuccesssListener, which
     * continues the chain.
     */
    void getSitesByUniqueId(String param) {
        System.out.println("## param:" + param);
        pDialog = new ProgressDialog(getContext());
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();

        if (pDialog != null) {
            pDialog.dismiss();
        }

        // For UniqueId "F12" the request is MAINAPI followed by
        // "GetAllCropSitesByFarmerId?FarmerId=F12".
        String url = Config.MAINAPI + "GetAllCropSitesByFarmerId?FarmerId=" + UniqueId;
        final String finalParam = param;
        // The anonymous subclass supplies the param string's bytes as the body and labels it JSON.
        StringRequest MyStringRequest = new StringRequest(com.android.volley.Request.Method.GET, url, createMyReqSuccesssListener(), createMyReqErrorsListener()) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return finalParam.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        // The queue is built from the application context, so it holds the application rather than
        // the activity.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext().getApplicationContext());
        }
        requestQueue.add(MyStringRequest);

    }

    private Response.Listener<String> createMyReqSuccesssListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("## response:" + response);
                pDialog.dismiss();
                // The tab may have been left while the request was out; the coin request would
                // then have no context.
                if (!isAdded()) {
                    return;
                }
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // A missing or non-numeric field throws JSONException, which ends the
                        // loop; sites added before that entry stay, and the adapter below is still
                        // set.
                        int SiteId = jsonObject.getInt("SiteId");
                        String SiteName = jsonObject.getString("SiteName");
                        // getString turns a JSON null into the text "null", so entries without a
                        // site name are skipped.
                        if (!SiteName.equals("null")) {


                            int FarmerId = jsonObject.getInt("FarmerId");

                            String CropId = jsonObject.getString("CropId");

                            String CropName = jsonObject.getString("CropName");
                            String DueDate = jsonObject.getString("DueDate");
                            String CreatedDateTime = jsonObject.getString("CreatedDateTime");
                            String ModifiedDateTime = jsonObject.getString("ModifiedDateTime");
                            String InitialImagePath = jsonObject.getString("InitialImagePath");
                            site_pojoArrayList.add(new Site_Pojo(SiteName, SiteId, FarmerId, "", "", "", "1", CropName, CropId, "", "",
                                    "", "", "", CreatedDateTime, ModifiedDateTime, DueDate, CropName, "1",InitialImagePath));
                            int GetSize = site_pojoArrayList.size();
                            // Rewritten for every added site, so the final text equals the list
                            // size; three entries with one null name give "No of sites:2" on a
                            // fresh list.
                            SiteCount.setText("No of sites:" + GetSize);
                        }

                    }

                } catch (JSONException e) {
                    System.out.println("## eee: " + e);
                    e.printStackTrace();
                }
                // Runs even when parsing failed or added nothing, so the list shows whatever was
                // collected.
                siteAdapter = new SiteAdapter(getContext(), site_pojoArrayList);
                recyclerView.setAdapter(siteAdapter);
                siteAdapter.notifyDataSetChanged();


                // The coin request starts only from here, after a successful site response.
                getFarmerCoinDetails("1");


            }
        };
    }

    private Response.ErrorListener createMyReqErrorsListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                // Only the dialog is closed: no message appears and the coin request is never
                // started.
                pDialog.dismiss();

            }
        };
    }

    /**
     * Fetches the farmer's coin totals; its listeners update only the totalcoins text.
     */
    void getFarmerCoinDetails(String param) {
        System.out.println("## param:" + param);
        pDialog = new ProgressDialog(getContext());
        pDialog.setMessage("Please wait...1");
        pDialog.setCancelable(false);
        pDialog.show();

        if (pDialog != null) {
            pDialog.dismiss();
        }

        // Same query pattern as the site request, on the GetFarmerKCoinDetails endpoint.
        String url = Config.MAINAPI + "GetFarmerKCoinDetails?FarmerId=" + UniqueId;
        final String finalParam = param;
        StringRequest MyStringRequest = new StringRequest(com.android.volley.Request.Method.GET, url, createMyReqSuccessListener(), createMyReqErrorListener()) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return finalParam.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext().getApplicationContext());
        }
        requestQueue.add(MyStringRequest);

    }

    private Response.Listener<String> createMyReqSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("## response:" + response);
                pDialog.dismiss();
                try {
                    JSONArray Array = new JSONArray(response);
                    for (int i = 0; i < Array.length(); i++) {
                        JSONObject jsonObject = Array.getJSONObject(i);
                        // Each array entry overwrites these fields and the text, so with several
                        // entries only the last is shown.
                        FarmerIDScore = jsonObject.getString("FarmerID");
                        TotalCoins = jsonObject.getInt("TotalCoins");
                        CoinsFromWeb = jsonObject.getInt("CoinsFromWeb");
                        // Java adds the two ints before joining the string: 40 and 15 give "55
                        // Coins", not "4015 Coins".
                        totalcoins.setText(TotalCoins + CoinsFromWeb + " Coins");

                    }

                } catch (JSONException e) {
                    System.out.println("## eee: " + e);
                    e.printStackTrace();
                }


            }
        };
    }

    private Response.ErrorListener createMyReqErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                // On failure the coin text keeps whatever the layout or an earlier response set.
                pDialog.dismiss();

            }
        };
    }

    /**
     * Fetches the coin leaderboard; unlike the other two requests, the dialog stays open until the
     * response or error listener closes it.
     */
    void GetFarmerLeaderBoard(String param) {

        pDialog = new ProgressDialog(getContext());
        pDialog.setMessage("Please wait...2");
        pDialog.setCancelable(false);
        pDialog.show();

        // Same query pattern, on the GetFarmerCoinBoard endpoint.
        String url = Config.MAINAPI + "GetFarmerCoinBoard?FarmerId=" + UniqueId;
        final String finalParam = param;
        // Uses its own listener pair, so its results go to the leaderboard list and not the site
        // list.
        StringRequest MyStringRequest = new StringRequest(com.android.volley.Request.Method.GET, url, createMyReqSuccessLeaderListener(), createMyReqErrorLeaderListener()) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return finalParam.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext().getApplicationContext());
        }
        requestQueue.add(MyStringRequest);

    }

    private Response.Listener<String> createMyReqSuccessLeaderListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("## response:" + response);
                pDialog.dismiss();
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // A JSON null name reads as the text "null", and those rows are skipped,
                        // as in the site response.
                        String SiteName = jsonObject.getString("SiteName");
                        if (!SiteName.equals("null")) {


                            // Here the id is read as a string from "SiteID", whereas the site
                            // response reads "SiteId" as an int.
                            String SiteId = jsonObject.getString("SiteID");
                            String RepeatImageCount = jsonObject.getString("RepeatImageCount");

                            String Crop = jsonObject.getString("Crop");
                            String Countof4ConsecutiveWeeks = jsonObject.getString("Countof4ConsecutiveWeeks");
                            leaderBoardLists.add(new LeaderBoardList(SiteName, SiteId, RepeatImageCount, Crop, Countof4ConsecutiveWeeks));


                        }

                    }

                } catch (JSONException e) {
                    System.out.println("## eee: " + e);
                    e.printStackTrace();
                }
                // This adapter replaces whichever one the RecyclerView had, so the site list stops
                // showing once the leaderboard arrives.
                leaderBordListAdaptor = new LeaderBordListAdaptor(getContext(), leaderBoardLists);
                recyclerView.setAdapter(leaderBordListAdaptor);
                leaderBordListAdaptor.notifyDataSetChanged();

            }
        };
    }

    private Response.ErrorListener createMyReqErrorLeaderListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                // As with the other requests, failure only closes the dialog and leaves the list
                // as it was.
                pDialog.dismiss();

            }
        };
    }

    /**
     * The dialog cannot be dismissed and has only one button, so the user must go to settings to
     * close it. A device without the data usage screen gets the wireless settings instead.
     */
    protected void MobileData() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("Please Turn ON your Mobile Data Connection")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {

                        final Intent intent = new Intent();
                        // The explicit component opens the data usage screen directly;
                        // startActivity throws ActivityNotFoundException when the device has no
                        // such activity.
                        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                        }
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();

    }

}
