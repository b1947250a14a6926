/*
 * Fetches from the server the repeat pictures that are missing for the current user and shows them
 * in a vertical list backed by RepeatImageMissing_Adaptor. onCreate reads the user's unique id
 * from the local database. onCreateView then builds the list and sends a GET request that carries
 * that id as FarmerId, so onCreate must run first. The JSON array in the response is turned into
 * RepeatMissingResponse rows, and the adapter is only attached when at least one row results.
 */
package com.zallerel.pbinsurance.Ui.MissingImage;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zallerel.pbinsurance.Config.Config;
import com.zallerel.pbinsurance.Model.RepeatMissingResponse;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RepeatImage_Missing extends Fragment {
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;
    private ProgressDialog pDialog;

    private String UserId;

    private RepeatImageMissing_Adaptor repeatImageMissing_adaptor;

    private ArrayList<RepeatMissingResponse> repeatMissings = new ArrayList<>();

    MyDataBase myDataBase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myDataBase = new MyDataBase(getContext(), "db_data", null, 1);
        // Stored here because the request URL built in getSitesByPlotID needs it.
        UserId=myDataBase.getUniqueId();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.siteimage_missing, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.RvfriendList);
        layoutManager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Runs each time the view is created, so returning to this screen fetches the list again.
        getSitesByPlotID();
        return v;
    }

    void getSitesByPlotID() {

        // A new queue is made for each fetch, and both the success and the error listener stop it
        // after their one request.
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());

        String URL = Config.MAINAPI + "GetMissingRepeatPictures?FarmerId=" + UserId;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        requestQueue.stop();
                        // Emptied before parsing so that a new response replaces the old rows
                        // instead of adding to them.
                        repeatMissings.clear();

                        try {
                            JSONArray arr = new JSONArray(response);

                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject obj = arr.getJSONObject(i);
                                String SiteName = obj.getString("SiteName");
                                // Rows whose SiteName comes back as the text "null" are left out
                                // of the list.
                                if (!SiteName.equals("null")) {
                                    int SiteId = obj.getInt("SiteId");
                                    // The FarmerId value is passed as the first constructor
                                    // argument, under the name SiteRegConfigId.
                                    int SiteRegConfigId = obj.getInt("FarmerId");
                                    int RepeatId = obj.getInt("RepeatId");
                                String ImagePath = obj.getString("ImagePath");
                                String CropId = obj.getString("CropId");
                                String CropName = obj.getString("CropName");
                                String CreatedOn = obj.getString("CreatedOn");
                                    String season_Code = obj.getString("SeasonCode");
                                    int UniqueId = obj.getInt("UniqueId");
                                    repeatMissings.add(new RepeatMissingResponse(SiteRegConfigId, SiteId, RepeatId, UniqueId, SiteName, ImagePath, CropName, CreatedOn, CropId,season_Code));
                                }

                            }
                        } catch (JSONException e) {
                            // A parse error ends the loop early; rows added before the bad entry
                            // are kept and still shown.
                            System.out.println("## eee: " + e);
                            e.printStackTrace();
                        }
                        // With no rows, no adapter is set, so the list stays as it was and no
                        // message is shown.
                        if (repeatMissings.size() > 0) {
                            repeatImageMissing_adaptor = new RepeatImageMissing_Adaptor(getContext(), repeatMissings);
                            recyclerView.setAdapter(repeatImageMissing_adaptor);
                            repeatImageMissing_adaptor.notifyDataSetChanged();

                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors only stop the queue; the list is left unchanged and the user sees
                // no message.
                requestQueue.stop();
            }
        });

        requestQueue.add(stringRequest);


    }

}
