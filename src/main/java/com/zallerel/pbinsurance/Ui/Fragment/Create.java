package com.zallerel.pbinsurance.Ui.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Retrofit.ApiClient;
import com.zallerel.pbinsurance.Retrofit.Apiretro;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Adaptor.SiteListAdapter;
import com.zallerel.pbinsurance.Ui.EndrollSites.SiteCreation;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;
import com.zallerel.pbinsurance.Ui.Pojo.SiteInsertResponse;
import com.zallerel.pbinsurance.Utils.NetworkUtli.NetworkUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the farmer's sites, from the local database when offline and from the server otherwise,
 * and gates new site creation on pending offline data.
 */
public class Create extends Fragment {
    private Context context;
    private MyDataBase myDataBase;
    private ProgressDialog pDialog;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private SiteListAdapter siteListAdapter;
    private Button AddSite1;
    private double longitude;
    private double latitude;
    private LocationManager locationManager;
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    private ArrayList<SiteInsertResponse> site_pojoArrayList;
    private Apiretro apiretroInterface;
    private TextView registeredSite;
    public String UniqueId;
    public File newImage;
    private int SiteCount, RepeatCount, AdviceCount, RetakeIntialCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        site_pojoArrayList = new ArrayList<>();
        myDataBase = new MyDataBase(getContext(), "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_create,
                container, false);
        getActivity().setTitle(getResources().getString(R.string.app_name));
        registeredSite = (TextView) rootView.findViewById(R.id.registeredSite);
        AddSite1 = (Button) rootView.findViewById(R.id.AddSite1);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.RvSiteList);
        layoutManager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // These counts are read once per view creation. A sync that finishes while this view is
        // alive is not seen until the view is rebuilt.
        SiteCount = myDataBase.getTotalSiteCount();
        RepeatCount = myDataBase.getTotalRepeatCount();
        AdviceCount = myDataBase.getTotalAdviceCount();
        RetakeIntialCount = myDataBase.getTotalRetakeIntialCount();
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // A disabled GPS provider only prompts the user. Location updates are requested only when
        // GPS is already enabled at view creation.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        } else if (locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            getLocation();
        }

        // Cleared so that the online path does not start from entries left over from an earlier
        // view.
        site_pojoArrayList.clear();
        String status = NetworkUtil.getConnectivityStatusString(getContext());

        if (status.equals("Not connected to Internet")) {
            site_pojoArrayList = myDataBase.getSiteListNameList();
            siteListAdapter = new SiteListAdapter(getContext(), site_pojoArrayList);
            recyclerView.setAdapter(siteListAdapter);
            // The header is hidden when there are no local sites, so an empty list shows no title.
            if (site_pojoArrayList.size() == 0) {
                registeredSite.setVisibility(View.GONE);
            }


        } else {
            getSiteByFarmerId();
        }
        AddSite1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String status = NetworkUtil.getConnectivityStatusString(getContext());

                // Offline creation is always allowed, whatever the pending counts.
                if (status.equals("Not connected to Internet")) {

                    Intent intent = new Intent(getContext(), SiteCreation.class);
                    startActivity(intent);

                } else {

                    // While any offline record is still unsynced, creating a site online is
                    // refused and the user is sent back to HomeDrawer.
                    if (SiteCount > 0 || RepeatCount > 0 || AdviceCount > 0 || RetakeIntialCount > 0) {

                        Toast.makeText(getContext(), "Complete the offline sync", Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(getContext(), HomeDrawer.class);
                        startActivity(intent);

                    } else {
                        Intent intent = new Intent(getContext(), SiteCreation.class);
                        startActivity(intent);
                    }


                }

            }
        });
        return rootView;
    }

    private void getSiteByFarmerId() {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        // Sites are fetched for the current season code stored locally, so changing the season
        // changes the list shown.
        Call<List<SiteInsertResponse>> call = apiretroInterface.GetAllSeasonCropSitesByFarmerId(UniqueId, myDataBase.getSeasonCode());
        pDialog = new ProgressDialog(getContext());
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();
        call.enqueue(new Callback<List<SiteInsertResponse>>() {
            @Override
            public void onResponse(Call<List<SiteInsertResponse>> call, Response<List<SiteInsertResponse>> response) {
                pDialog.dismiss();
                // An unsuccessful response or an empty list changes nothing, and the header stays
                // visible. Nor does a reply that comes after the tab was left.
                if (response.isSuccessful() && isAdded()) {
                    site_pojoArrayList = (ArrayList<SiteInsertResponse>) response.body();
                    if (site_pojoArrayList.size() > 0) {
                        // The server marks "no sites" with a single entry whose SiteId is "0", not
                        // with an empty array.
                        if (!site_pojoArrayList.get(0).getSiteId().equals("0")) {
                            siteListAdapter = new SiteListAdapter(getContext(), site_pojoArrayList);
                            recyclerView.setAdapter(siteListAdapter);
                            siteListAdapter.notifyDataSetChanged();

                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.NoSitefound), Toast.LENGTH_SHORT).show();
                            registeredSite.setVisibility(View.GONE);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<List<SiteInsertResponse>> call, Throwable t) {
                pDialog.dismiss();


            }
        });


    }

    private void getLocation() {

        // Reading location goes ahead if either fine or coarse permission is granted, but only
        // fine permission is requested.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // The request goes through the activity, so its result is delivered to the activity's
            // permission callback, not to this fragment.
            ActivityCompat.requestPermissions((Activity) getContext(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_LOCATION);
        } else {
            // Updates are limited to at most one per second and one metre of movement. GPS and
            // network each get their own listener.
            locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, 1000, 1,
                    new Listener());
            locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER, 1000, 1,
                    new Listener());

        }
    }

    private class Listener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            // Coordinates are stored in fields and only logged. The most recent fix from either
            // provider wins.
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            handleLatLng(latitude, longitude);

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {


        }
    }

    private void handleLatLng(double latitude, double longitude) {
        Log.v("TAG", "(" + latitude + "," + longitude + ")");

    }

    protected void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Please Turn ON your GPS Connection")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {

                        // This opens the system location settings. The screen does not re-check
                        // GPS on return, so updates start only after the view is recreated.
                        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });

        final AlertDialog alert = builder.create();
        alert.show();
    }
}
