/*
 * Chooses the data source by a connectivity string. Offline, it fills the list from the local
 * database's site list; online, it shows a blocking progress dialog, asks the server for the sites
 * of the stored farmer id and season code, and fills the list in the Retrofit callback. The
 * callback checks isAdded() because it can arrive after the fragment has left its activity.
 */
package com.zallerel.pbinsurance.Ui.Fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Retrofit.ApiClient;
import com.zallerel.pbinsurance.Retrofit.Apiretro;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Adaptor.Repeatpicture_Adaptor;
import com.zallerel.pbinsurance.Ui.Pojo.SiteInsertResponse;
import com.zallerel.pbinsurance.Utils.NetworkUtli.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * First tab: the farmer's sites for repeat pictures, from the server when online and from the
 * local database otherwise (as Create does).
 */
public class Home extends Fragment {
    private RecyclerView recyclerView;
    private ProgressDialog pDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        recyclerView = rootView.findViewById(R.id.RvHomeSites);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new database helper is opened each time the view is created; its stored unique id and
        // season code drive the online request.
        MyDataBase myDataBase = new MyDataBase(getContext(), "db_data", null, 1);
        // Offline is detected only by this exact text from NetworkUtil; any other status takes the
        // online path.
        if (NetworkUtil.getConnectivityStatusString(getContext()).equals("Not connected to Internet")) {
            recyclerView.setAdapter(new Repeatpicture_Adaptor(getContext(), myDataBase.getSiteListNameList()));
        } else {
            getSiteByFarmerId(myDataBase.getUniqueId(), myDataBase.getSeasonCode());
        }
        return rootView;
    }

    private void getSiteByFarmerId(String UniqueId, String SeasonCode) {
        pDialog = new ProgressDialog(getContext());
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        // The dialog is not cancelable, so the user waits until onResponse or onFailure dismisses
        // it.
        pDialog.setCancelable(false);
        pDialog.show();
        Call<List<SiteInsertResponse>> call = ApiClient.getApiClient().create(Apiretro.class).GetAllSeasonCropSitesByFarmerId(UniqueId, SeasonCode);
        call.enqueue(new Callback<List<SiteInsertResponse>>() {
            @Override
            public void onResponse(Call<List<SiteInsertResponse>> call, Response<List<SiteInsertResponse>> response) {
                // Dismissed before any early return, so the dialog closes on errors, empty bodies
                // and a detached fragment alike.
                pDialog.dismiss();
                // Unsuccessful, null or empty responses leave the list as it was and show no
                // message.
                if (!isAdded() || !response.isSuccessful() || response.body() == null || response.body().isEmpty()) {
                    return;
                }
                // The server marks "no sites" with a single entry whose SiteId is "0".
                if (response.body().get(0).getSiteId().equals("0")) {
                    Toast.makeText(getContext(), getResources().getString(R.string.NoSitefound), Toast.LENGTH_SHORT).show();
                } else {
                    // The body is copied into a new ArrayList for the adapter; for example, two
                    // sites with ids "12" and "15" pass both entries to it.
                    recyclerView.setAdapter(new Repeatpicture_Adaptor(getContext(), new ArrayList<>(response.body())));
                }
            }

            @Override
            public void onFailure(Call<List<SiteInsertResponse>> call, Throwable t) {
                pDialog.dismiss();
                if (isAdded()) {
                    Toast.makeText(getContext(), "Unable to load sites, please try again", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
