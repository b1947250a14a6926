/*
 * Shows one site's actions screen and routes to the repeat-picture, advice, crop-cutting (CCE_1),
 * boundary-marking and initial-picture retake screens. The site is picked from a serialized list
 * of site records in the intent, using the "position" extra as its index. onCreate reads that
 * record, sets which actions are visible from its approval flag, the stored CCE start date and
 * local database checks, and loads the site photo from a local file, a cached download or a remote
 * URL. The advice and boundary actions use local database values when offline and Retrofit calls
 * when online, and the server callbacks start the next screen. onResume re-reads the local repeat
 * count and re-enables the advice button that a zero count disables.
 */
package com.zallerel.pbinsurance.Ui.RepeatPicture;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zallerel.pbinsurance.Config.Config;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Retrofit.ApiClient;
import com.zallerel.pbinsurance.Retrofit.Apiretro;
import com.zallerel.pbinsurance.Storage.AppPreference.AppPreference;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.CCE.CCE_1;
import com.zallerel.pbinsurance.Ui.Pojo.ResultResponse;
import com.zallerel.pbinsurance.Ui.Pojo.SiteInsertResponse;
import com.zallerel.pbinsurance.Ui.SiteBoundary.BoundaryPoints;
import com.zallerel.pbinsurance.Utils.LanguageHelper.LocaleHelper;
import com.zallerel.pbinsurance.Utils.NetworkUtli.NetworkUtil;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for one selected site. Every action forwards the same site list and position extras, so
 * the next screen can find the same record.
 */
public class Repeat_Advice extends AppCompatActivity {

    TextView SiteName,AdviceIdText,txt_cce;
    ImageView ImageId,RepeatImg,AdviseImg,GroupPlot,img_cce;
    LocationManager locationManager;
    /**
     * Request code passed with the fine-location permission request in getLocation.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    RadioButton red,green;
    String IsSiteBoundaryTaken;
    String Imagepath;
    String DueDate;
    /**
     * SiteLat and SiteLong start as "0.0" and are replaced by the string form of each fix that
     * Listener receives.
     */
    String SiteLat = "0.0";
    String SiteLong = "0.0";
    String CurrentConver;
    /**
     * Last received fix as numbers, written by Listener.onLocationChanged before the string copies
     * above.
     */
    double latitude = 0;
    double longitude = 0;
    String SiteId,InitalImagePath,sitename,CropId;
    Handler handler;
    String CurrentDateSplit;
    String ModifiedDate;
    String formatedDate;
    Date date1;
    String current;
    public static int counters;
    Button btnretake;
    TextView tvrepeat;
    /**
     * Repeat-image count string from the server in getRepeatCount. Any value other than "0" opens
     * the advice screen.
     */
    String RepCount;
    private SiteInsertResponse siteInsertResponse;
    private ArrayList<SiteInsertResponse> site_pojoArrayList;
    Resources res;
    /**
     * Index into site_pojoArrayList, kept as the intent string. It is parsed with
     * Integer.parseInt, so it must be numeric and in range for the list.
     */
    String position;
    /**
     * Repeat count from the local database, trimmed. It is compared with "0" only on the offline
     * advice path.
     */
    String repeatcount;
    /**
     * Device or user id from the local database, sent with the online boundary check.
     */
    String UniqueId;
    /**
     * Expected in yyyy-MM-dd form. It is compared with today to decide whether the CCE entry is
     * shown.
     */
    String cceStartDateStr;

    File path;
    File path1;

    /**
     * Season folder from preferences with backslashes turned into forward slashes, so it can be
     * used inside the remote image URL.
     */
    String SeasonPicpath;

    private Toolbar toolbar;
    private AppPreference appPreference;
    private MyDataBase myDataBase;
    private ProgressDialog pDialog;
    /**
     * Rebuilt from ApiClient on each server call, not once per screen.
     */
    private Apiretro apiretroInterface;

    /**
     * Trimmed CCE flag from the intent. "0" lets the CCE entry show once the start date is
     * reached; any other value hides it.
     */
    String IsCCE;
    String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repeat_advice);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Re-applies the saved language before the views read strings. setLocale also writes the
        // same value back under the same key.
        SharedPreferences prefs = getSharedPreferences("Settings",MODE_PRIVATE);
        language = prefs.getString("MYLang", "");
        setLocale(language);

        // Local database "db_data", version 1. It supplies the unique id, season code, advice
        // checks and boundary flag.
        myDataBase = new MyDataBase(this, "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // The caller must pass the site list under this key. Without it, the get calls below
        // throw.
        site_pojoArrayList = (ArrayList<SiteInsertResponse>) getIntent().getSerializableExtra("site_pojoArrayList");

        Intent intent = getIntent();
        res = getResources();
        position = intent.getStringExtra("position");
        // The IsCCE extra must be present, because trim() on a null string throws a
        // NullPointerException.
        IsCCE = intent.getStringExtra("IsCCE").trim();

        SiteName = (TextView) findViewById(R.id.SiteName);
        ImageId = (ImageView) findViewById(R.id.ImageId);

        RepeatImg = (ImageView) findViewById(R.id.repeat);
        txt_cce = (TextView) findViewById(R.id.txt_cce);
        AdviseImg = (ImageView) findViewById(R.id.advice);
        btnretake = (Button) findViewById(R.id.btnretake);

        AdviceIdText = (TextView) findViewById(R.id.AdviceIdText);
        img_cce = (ImageView) findViewById(R.id.img_cce);


        int intValue = Integer.parseInt(position);
        red = (RadioButton) findViewById(R.id.badNet);
        green = (RadioButton) findViewById(R.id.goodNet);

        GroupPlot = (ImageView) findViewById(R.id.GroupPlot);
        tvrepeat = (TextView) findViewById(R.id.tvrepeat);

        handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                boolean mGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                handler.postDelayed(this, 5000);

            }
        };
        String uniqueId = myDataBase.getUniqueId();
        // SiteId is later parsed with Integer.valueOf for database lookups, so it must be a
        // numeric string.
        SiteId = site_pojoArrayList.get(intValue).getSiteId();
         InitalImagePath = site_pojoArrayList.get(intValue).getInitialImagePath();
        sitename = site_pojoArrayList.get(intValue).getSiteName();
        CropId = site_pojoArrayList.get(intValue).getCropId();
        SiteName.setText(sitename);

        // Read from the local database here and again on each resume. The advice click relies on it only when offline;
        // online it asks the server instead.
        repeatcount =  myDataBase.getAdviceCheck(Integer.valueOf(SiteId)).trim();

        InitalImagePath = site_pojoArrayList.get(intValue).getInitialImagePath();

        // "-1" hides the repeat and advice actions and shows only Retake. "1" and any other value
        // show Repeat and hide Retake. getIsApproved must not be null because it is trimmed.
        String IsApproved = site_pojoArrayList.get(intValue).getIsApproved().trim();
        if(IsApproved.equals("1"))
        {
            RepeatImg.setVisibility(View.VISIBLE);
            tvrepeat.setVisibility(View.VISIBLE);
            btnretake.setVisibility(View.GONE);
        }
        else if(IsApproved.equals("-1"))
        {
            RepeatImg.setVisibility(View.INVISIBLE);
            tvrepeat.setVisibility(View.INVISIBLE);
            AdviseImg.setVisibility(View.INVISIBLE);
            AdviceIdText.setVisibility(View.INVISIBLE);
            btnretake.setVisibility(View.VISIBLE);
        }
        else
        {
            RepeatImg.setVisibility(View.VISIBLE);
            tvrepeat.setVisibility(View.VISIBLE);
            btnretake.setVisibility(View.GONE);
        }


        appPreference = new AppPreference(this);

        // When no season folder is stored, SeasonPicpath stays null.
        String SeasonPath = appPreference.getSeasonPictureFolder();
        if (SeasonPath != null) {
            SeasonPicpath = SeasonPath.replace('\\', '/');
        }

        cceStartDateStr = appPreference.getCCEstartDate();

        // The start date is parsed as yyyy-MM-dd into a midnight Date. If parsing fails, date
        // stays null and the CCE visibility branch below is skipped.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date date = null;
        Date date_current = null;
        try {
            date = dateFormat.parse(cceStartDateStr);
            inputFormat.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Today is formatted as dd-MM-yyyy and parsed back, which drops the time of day. On the
        // start day itself, compareTo then returns 0 instead of comparing midnight with the
        // current time.
        String str_currDate = inputFormat.format(new Date());

        try {
            date_current = inputFormat.parse(str_currDate);
            str_currDate = inputFormat.format(date_current);

        } catch (ParseException e) {
        }

        // The CCE entry is shown only when IsCCE is "0" and the start date is on or before today.
        // For example, if the start date is tomorrow, compareTo is positive and the entry keeps
        // its layout visibility.
        if(IsCCE.equals("0")) {
            if (date != null && date_current != null) {
                if (date.compareTo(date_current) < 0 || date.compareTo(date_current) == 0) {
                    img_cce.setVisibility(View.VISIBLE);
                    txt_cce.setVisibility(View.VISIBLE);
                }
            }
        }
        else
        {
            img_cce.setVisibility(View.GONE);
            txt_cce.setVisibility(View.GONE);
        }



        RequestOptions requestOptions = new RequestOptions();
        requestOptions = requestOptions.centerCrop();
        // Connectivity is detected by matching the exact status string returned by NetworkUtil.
        if(NetworkUtil.getConnectivityStatusString(this).equals("Not connected to Internet")) {
            // Offline order: the initial image path as a local file, then the copy downloaded
            // earlier, then the wheatfield placeholder. For SiteId 42 the cached copy is
            // images/42_SiteImage.jpg in the app's external files.
            File SiteImage = new File(InitalImagePath);

            File cacheDir = getExternalFilesDir("images");
            File SiteCacheImage = new File(cacheDir,SiteId + "_SiteImage.jpg");
            if (SiteImage.exists()) {
                // Glide memory and disk caching are skipped, so a replaced file on disk is shown
                // as it is now.
                Glide.with(this).asBitmap().apply(requestOptions).error(R.drawable.wheatfield).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).load(SiteImage).into(ImageId);
            }
            else if (SiteCacheImage.exists()) {
                Glide.with(this).asBitmap().apply(requestOptions).error(R.drawable.wheatfield).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).load(SiteCacheImage).into(ImageId);
            }
            else {
                Glide.with(this)
                        .asBitmap()
                        .apply(requestOptions).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .load(R.drawable.wheatfield)
                        .into(ImageId);
            }
        }else {

            // Online, the cached copy is still preferred, so a site is downloaded only once.
            File cacheDir = getExternalFilesDir("images");
            File localFile = new File(cacheDir,SiteId + "_SiteImage.jpg");
            if(localFile.exists())
            {
                Glide.with(this).asBitmap().apply(requestOptions).error(R.drawable.wheatfield).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).load(localFile).into(ImageId);
            }
            else {
                // The remote URL is Config.SiteImagePath + season folder + "Sites/" + the record's
                // initial image path.
                Imagepath = Config.SiteImagePath + SeasonPicpath +"Sites/"+InitalImagePath;
                // The download is queued into the same images/<SiteId>_SiteImage.jpg path checked
                // above, so later opens use the local file. Meanwhile Glide loads the URL
                // directly.
                downloadImageNew(SiteId + "_SiteImage.jpg", Imagepath);
                Glide.with(this).asBitmap().apply(requestOptions).error(R.drawable.wheatfield).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).load(Imagepath).into(ImageId);
            }
        }

        DueDate = site_pojoArrayList.get(intValue).getDueDate();
        CurrentDateSplit = site_pojoArrayList.get(intValue).getCreatedOn();
        ModifiedDate = site_pojoArrayList.get(intValue).getModifiedOn();


        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();

        current = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        try {
            c.setTime(sdf.parse(CurrentDateSplit));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.add(Calendar.DATE, 30);  // number of days to add
        sdf.format(c.getTime());


        // This runs after the approval block, so a database eligibility value of "0" hides advice
        // even when the site is approved.
        if(myDataBase.getAdviceEligableCheck().trim().equals("0"))
        {
            AdviseImg.setVisibility(View.INVISIBLE);
            AdviceIdText.setVisibility(View.INVISIBLE);
        }

        // The group-plot icon starts the boundary flow through the confirmation dialog in
        // TakePicture.
        GroupPlot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TakePicture();
            }
        });


        RepeatImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The GPS provider is checked on every tap, not once at creation. When GPS is on
                // but the API level is below M, the tap does nothing.
                boolean mGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (mGPS) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        final Intent I;
                        I = new Intent(Repeat_Advice.this, RepeatPic_imageSurface_new.class);
                        I.putExtra("site_pojoArrayList", site_pojoArrayList);
                        I.putExtra("language",language);
                        I.putExtra("position", position);
                        // Started for a result with request code 1.
                        startActivityForResult(I,1);
                    }
                }
                else {
                    // With GPS off, a short toast appears and then a dialog that can open the
                    // system location settings.
                    Toast.makeText(Repeat_Advice.this, "Turn On GPS",
                            Toast.LENGTH_SHORT).show();

                    buildAlertMessageNoGps();
                }

            }
        });
        AdviseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offline, the advice decision uses the locally stored count. Online, it is
                // re-read from the server, so the two can differ.
                if(NetworkUtil.getConnectivityStatusString(Repeat_Advice.this).equals("Not connected to Internet"))
                {
                    // Offline rule: any stored count other than "0" opens Site_Advice. "0"
                    // disables the button and shows the complete_repeat message until onResume
                    // re-enables it.
                    if (!repeatcount.equals("0"))
                    {
                        AdviseImg.setVisibility(View.VISIBLE);
                        Intent I;
                        I = new Intent(Repeat_Advice.this, Site_Advice.class);
                        I.putExtra("site_pojoArrayList", site_pojoArrayList);
                        I.putExtra("position", position);
                        startActivity(I);
                    }
                    else
                    {
                        AdviseImg.setVisibility(View.VISIBLE);
                        AdviseImg.setEnabled(false);
                        Toast.makeText(getApplicationContext(), getString(R.string.complete_repeat), Toast.LENGTH_LONG).show();
                    }
                }
                else {
                    // Online, the same decision is made by getRepeatCount from the server's count.
                    getRepeatCount(String.valueOf(SiteId));
                }
            }
        });

        // Both connectivity branches do the same thing: save the selected site record as JSON
        // through AppPreference, then start CCE_1.
        img_cce.setOnClickListener(view -> {
            Intent i = null;
            AppPreference appPreference=new AppPreference(this);
            Gson gson=new Gson();
            if(NetworkUtil.getConnectivityStatusString(this).equals("Not connected to Internet"))
            {
                appPreference.SetSiteDetails(gson.toJson(site_pojoArrayList.get(Integer.parseInt(position))));
                i=new Intent(this, CCE_1.class);
                startActivity(i);
            }
            else {
                appPreference.SetSiteDetails(gson.toJson(site_pojoArrayList.get(Integer.parseInt(position))));
                i=new Intent(this, CCE_1.class);
                startActivity(i);
            }});

        // Retake passes the same list and position so RetakeInitialPic works on the same site
        // record.
        btnretake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent I;
                I = new Intent(Repeat_Advice.this, RetakeInitialPic.class);
                I.putExtra("site_pojoArrayList", site_pojoArrayList);
                I.putExtra("position", position);
                startActivity(I);
            }
        });
    }

    /**
     * Queues an Android DownloadManager request over Wi-Fi or mobile data but not while roaming.
     * The file is saved as images/<filename> in the app's external files folder, the same folder
     * getExternalFilesDir("images") returns in onCreate. Any exception while building or queuing
     * the request only shows a failure toast. Completion is not watched here.
     */
    private void downloadImageNew(String filename, String downloadUrlOfImage){
        try{
            DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            Uri downloadUri = Uri.parse(downloadUrlOfImage);
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false).setTitle(filename)
                    .setMimeType("image/jpeg")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalFilesDir(this, "images", File.separator + filename);
            dm.enqueue(request);
            Toast.makeText(this, "Image download started.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, "Image download failed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for confirmation before boundary marking. On OK, online it asks the server whether
     * points exist. Offline it reads the local flag, where "1" means the boundary is already taken
     * and any other value opens BoundaryPoints. Cancel only dismisses the dialog.
     */
    protected void TakePicture() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.site_boundary_alert)).setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (!NetworkUtil.getConnectivityStatusString(Repeat_Advice.this).equals("Not connected to Internet")) {
                            CheckBoundaryPointsExist();
                        } else {
                            IsSiteBoundaryTaken = myDataBase.getIsSiteBoundaryTakenCheck(SiteId).trim();
                            if (IsSiteBoundaryTaken.equals("1")) {
                                Toast.makeText(getApplicationContext(), getString(R.string.boundary_taken), Toast.LENGTH_LONG).show();
                            } else {
                                Intent I = new Intent(Repeat_Advice.this, BoundaryPoints.class);
                                I.putExtra("site_pojoArrayList", site_pojoArrayList);
                                I.putExtra("position", position);
                                startActivity(I);
                            }
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Requests fine-location permission only when neither fine nor coarse location is granted.
     * Otherwise it registers a new Listener on both the GPS and network providers, with a 1000 ms
     * minimum interval and a 1 m minimum distance. Each call adds two more listeners.
     */
    private void getLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_LOCATION);

        } else {
            this.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, (LocationListener) new Repeat_Advice.Listener());
            this.locationManager.requestLocationUpdates( LocationManager.NETWORK_PROVIDER, 1000, 1, (LocationListener) new Repeat_Advice.Listener());

        }

    }

    /**
     * Copies each fix into the shared latitude/longitude fields and their string forms, and logs
     * it through handleLatLng. The provider status callbacks do nothing.
     */
    private class Listener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            // handleLatLng is called with the new values before SiteLat and SiteLong are updated,
            // so both reflect the same fix.
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            handleLatLng(latitude, longitude);
            SiteLat = String.valueOf(latitude);
            SiteLong = String.valueOf(longitude);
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

    /**
     * Logs each fix as "(lat,lng)" at verbose level under the tag "TAG".
     */
    private void handleLatLng(double lat, double lng) {

        // exactly one of the coordinates is zero
        if ((lat == 0.0 || lng == 0.0) && (lat != 0.0 || lng != 0.0)) {
            boolean gps_enabled = this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }

        Log.v("TAG", "(" + lat + ',' + lng + ')');
    }

    /**
     * Asks the server for the site's repeat-image count in the current season from the local
     * database, showing a progress dialog until the callback runs. On HTTP 200 it applies the same
     * "0" rule as the offline advice path. Other status codes and network failures only dismiss
     * the dialog, with no message.
     */
    private void getRepeatCount(final String sitcode) {

        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        String seaCode = myDataBase.getSeasonCode();
        Call<String> call = apiretroInterface.GetRepeatImagesCount(sitcode,seaCode);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.show();

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                pDialog.dismiss();
                if (response.code() == 200)
                {
                    // The body is a plain string and is compared with "0" exactly as received,
                    // without trimming.
                    RepCount = response.body();
                    if (!RepCount.equals("0")) {
                        AdviseImg.setVisibility(View.VISIBLE);
                        Intent I;
                        I = new Intent(Repeat_Advice.this, Site_Advice.class);
                        I.putExtra("site_pojoArrayList", site_pojoArrayList);
                        I.putExtra("position", position);
                        startActivity(I);
                    } else {
                        AdviseImg.setVisibility(View.VISIBLE);
                        AdviseImg.setEnabled(false);
                        Toast.makeText(getApplicationContext(), getString(R.string.complete_repeat), Toast.LENGTH_LONG).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                pDialog.dismiss();
            }
        });
    }

    /**
     * Online boundary check using the unique id, site id and season code. A ResultStatus of 0
     * means no points are stored, so BoundaryPoints opens. Any other value shows the
     * boundary_taken message, matching the offline "1" case. Non-200 responses and failures only
     * dismiss the progress dialog.
     */
    private void CheckBoundaryPointsExist() {

        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);

        String seaCode = myDataBase.getSeasonCode();
        Call<ResultResponse> call = apiretroInterface.CheckBoundaryPointsExistNew(UniqueId,String.valueOf(SiteId),seaCode);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.show();
        call.enqueue(new Callback<ResultResponse>() {

            @Override
            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                pDialog.dismiss();
                if (response.code() == 200) {

                    ResultResponse resultResponse = response.body();
                    int count = resultResponse.getResultStatus();

                    if (count==0) {
                        Intent I;

                        I = new Intent(Repeat_Advice.this, BoundaryPoints.class);
                        I.putExtra("site_pojoArrayList", site_pojoArrayList);
                        I.putExtra("position", position);
                        startActivity(I);
                    } else
                    {
                        Toast.makeText(getApplicationContext(), getString(R.string.boundary_taken), Toast.LENGTH_LONG).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<ResultResponse> call, Throwable t) {
                pDialog.dismiss();
            }

        });
    }

    /**
     * The toolbar's Up arrow closes this screen instead of navigating to a parent.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Back closes the screen without the default handling. Other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Confirmation dialog whose OK button starts RepeatPic_CaptureImage with the site list,
     * position and language. Cancel closes the dialog.
     */
    protected void BuildAletUpdateMessage() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getString(R.string.alert));
        // set dialog message

        alertDialogBuilder.setMessage(getString(R.string.advice_flow)).setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        final Intent I;
                        I = new Intent(Repeat_Advice.this, RepeatPic_CaptureImage.class);
                        I.putExtra("site_pojoArrayList",site_pojoArrayList);
                        I.putExtra("position", position);
                        I.putExtra("language",language);
                        startActivity(I);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }
    /**
     * OK opens the system location settings. GPS is checked again only on the next repeat tap, not
     * when the user comes back.
     */
    protected void buildAlertMessageNoGps() {
        final androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);

        alertDialogBuilder.setMessage(getString(R.string.turn_on))
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {

                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS ));
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final androidx.appcompat.app.AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }


    /**
     * Applies the language through LocaleHelper and stores it under "MYLang" in the "Settings"
     * preferences, the same key onCreate reads.
     */
    private void setLocale(String lang) {
        LocaleHelper.setLocale(this, lang);
        SharedPreferences prefs = getSharedPreferences("Settings",MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("MYLang", lang);
        editor.apply();
    }
    /**
     * Runs after returning from the advice, repeat or other screens. It re-reads the local count
     * so the offline advice decision sees updates, and re-enables the advice button that a zero
     * count disabled.
     */
    @Override
    protected void onResume() {
        super.onResume();
        repeatcount = myDataBase.getAdviceCheck(Integer.valueOf(SiteId)).trim();
        AdviseImg.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears Glide's in-memory cache when the screen is destroyed.
        Glide.get(this).clearMemory();
    }
}
