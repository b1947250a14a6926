/*
 * Loads, for the user id stored in the local database, the list of sites still missing initial
 * pictures from the server, and shows them as a vertical list. onCreate reads the id, onCreateView
 * builds the list and fires the request, and the Volley response callback fills the shared list
 * and attaches the adapter. The request runs asynchronously, so the list is empty until the
 * response arrives.
 */
package com.zallerel.pbinsurance.Ui.MissingImage;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class SiteImage_Missing extends Fragment {


    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private ProgressDialog pDialog;
    private String UserId;

    /**
     * Shared backing list: cleared and refilled on each response, then handed to the adapter
     * as-is.
     */
    private ArrayList<RepeatMissingResponse> site_pojoArrayList = new ArrayList();
    private SiteImageMissing_Adaptor siteImage_missingAdaptor;

    MyDataBase myDataBase;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myDataBase = new MyDataBase(getContext(), "db_data", null, 1);
        // Read once here. Fragment lifecycle runs onCreate before onCreateView, so it is set
        // before the request URL is built.
        UserId = myDataBase.getUniqueId();
    }

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.siteimage_missing, container, false);

        recyclerView = root.findViewById(R.id.RvfriendList);
        layoutManager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Asynchronous; returns at once and the list fills later in onResponse.
        getSitesByPlotID();

        return root;
    }

    void getSitesByPlotID() {


        // A fresh queue per call; each callback stops it after the single response.
        final RequestQueue queue = Volley.newRequestQueue(getContext());
        String url = Config.MAINAPI + "GetMissingInitialPictures?FarmerId=" + UserId;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                queue.stop();
                site_pojoArrayList.clear();

                try {
                    JSONArray jsmain = new JSONArray(response);
                    for (int i = 0; i < jsmain.length(); i++) {
                        JSONObject jsobt = jsmain.getJSONObject(i);
                        String sitename = jsobt.getString("SiteName");
                        // Rows whose SiteName comes back as the text "null" are skipped, so their
                        // other fields are never read.
                        if (!sitename.equals("null")) {
                            int SiteId = jsobt.getInt("SiteId");
                            int FarmerId = jsobt.getInt("FarmerId");
                            String cropname = jsobt.getString("CropName");
                            String cropid = jsobt.getString("CropId");
                            String createdon = jsobt.getString("CreatedOn");
                            String imagepath = jsobt.getString("ImagePath");
                            String seasoncode = jsobt.getString("SeasonCode");
                            // The two constant zeros fill the third and fourth constructor
                            // arguments for every row.
                            site_pojoArrayList.add(new RepeatMissingResponse(FarmerId, SiteId, 0, 0, sitename, imagepath, cropname, createdon, cropid, seasoncode));
                        }
                    }
                } catch (JSONException e) {
                    System.out.println("## eee: " + e);
                    e.printStackTrace();
                }

                // With zero rows no new adapter is attached, so on first load the list stays
                // blank.
                if (site_pojoArrayList.size() > 0) {
                    siteImage_missingAdaptor = new SiteImageMissing_Adaptor(getContext(), site_pojoArrayList);
                    recyclerView.setAdapter(siteImage_missingAdaptor);
                    siteImage_missingAdaptor.notifyDataSetChanged();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures only stop the queue; nothing is shown and the list is left as it was.
                queue.stop();
            }
        });
        queue.add(stringRequest);


    }
}
