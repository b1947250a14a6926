/*
 * Checks the one-time code a farmer types against the code passed in from the previous screen, or
 * against a new code sent by SMS when the farmer asks for a resend. After a match, it runs a chain
 * of asynchronous server calls that clears and rebuilds the local database, then opens HomeDrawer.
 * The chain goes: farmer details, current season, an optional season-switch dialog, sites, repeat
 * counts, advice eligibility, a token update if needed, insurance, boundary checks, APK version,
 * crop master, seed master and season folder path. The steps share field state, mainly FarmerId,
 * SeasonCode, VillageID, the two token strings and RepeatsyncArray. One progress dialog is shown
 * at the start of the chain and dismissed when a step fails or the last steps answer.
 */
package com.zallerel.pbinsurance.Ui.LoginActivity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zallerel.pbinsurance.Config.Config;
import com.zallerel.pbinsurance.Model.AdviceEligable;
import com.zallerel.pbinsurance.Model.RepeatCountSync;
import com.zallerel.pbinsurance.Model.SiteBoundaryCheck;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Retrofit.ApiClient;
import com.zallerel.pbinsurance.Retrofit.Apiretro;
import com.zallerel.pbinsurance.Storage.AppPreference.AppPreference;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;
import com.zallerel.pbinsurance.Ui.Pojo.CropMasterHR;
import com.zallerel.pbinsurance.Ui.Pojo.CurrentSeasonResponse;
import com.zallerel.pbinsurance.Ui.Pojo.LoginResponse;
import com.zallerel.pbinsurance.Ui.Pojo.ResultResponse;
import com.zallerel.pbinsurance.Ui.Pojo.SeedVarietyMasterHR;
import com.zallerel.pbinsurance.Ui.Pojo.SiteInsertResponse;
import com.zallerel.pbinsurance.Utils.LanguageHelper.LocaleHelper;
import com.zallerel.pbinsurance.Utils.NetworkUtli.NetworkUtil;
import com.yarolegovich.lovelydialog.LovelyDialogCompat;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Each server step starts the next one from its success callback, so the order of calls is fixed
 * by these callbacks and not by the order of the methods in the class.
 */
public class LoginActivity_OTPCheck extends AppCompatActivity {
    Toolbar toolbar;
    MyDataBase myDataBase;
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;
    CountDownTimer countDownTimer;
    TextView btnTimer, btnresend;
    /**
     * The last code generated by SendOTP as an int. Its string form replaces OTP, so only the
     * newest code is accepted.
     */
    int myotp;
    Button btnSubmit;
    EditText edtOtp;
    /**
     * Free external storage in whole megabytes, measured during login and saved in the farmer row
     * through setFlag1.
     */
    long megAvailable;

    /**
     * OTP is the code the submit button expects; it starts as the intent extra and is replaced on
     * each resend. x is the current month name in US English, stamped on every stored site.
     */
    String MobileNumber, OTP,Language,FarmerId,currentVersion,x,FirstName ;
    /**
     * OldTokenId is the messaging token the server holds for the farmer ("" when it returned
     * none). NewTokenId is this device's current token. They are compared in
     * getAdviceEligableCheck to decide whether UpdateTokenId runs.
     */
    String urlDownloadLink,AdviceDirectory,VideolocalPathDirectory,VideoDownloadPath,VillageID,SeasonCode,currentSeasonCode,OldTokenId,NewTokenId ;
    String RepeatCount,SeasonEndDate,SeasonId,SiteRepeeatCount;
    /**
     * First countdown length: 120000 ms, shown as 00:02:00 when it starts.
     */
    final long startTime = 120000;//120*1000;
    /**
     * Countdown length after a resend: 180000 ms, so each resend waits three minutes before the
     * resend link comes back.
     */
    final long startTime1 = 180000;//180*1000;


    /**
     * Tick interval of 1000 ms, so the timer text changes once per second.
     */
    final long interval = 1000;
    String season = "1";
    private Apiretro apiretroInterface;
    private ProgressDialog pDialog;
    private RequestQueue requestQueue;
    /**
     * Site ids collected by getSiteByFarmerId. Its size is the target that both parallel fan-ins
     * wait for (repeat counts and boundary checks), and it decides whether boundary checks run at
     * all.
     */
    private ArrayList<String> RepeatsyncArray = new ArrayList<>();
    /**
     * Repeat image count per site id, filled as answers arrive in any order. Because it is keyed
     * by id, a repeated answer for the same site does not increase its size.
     */
    private HashMap<String, String> RepeatCountResponse = new HashMap<>();
    private ArrayList<String> AdviceInstruction = new ArrayList<>();
    /**
     * One status string per finished boundary check. When its size equals RepeatsyncArray's size,
     * the chain moves on to UpdateApkVersion.
     */
    private ArrayList<String> Siteboundrycheck = new ArrayList<>();
    private ArrayList<SiteInsertResponse> site_pojoArrayList = new ArrayList<>();
    private ArrayList<CropMasterHR> cropMasterHRS = new ArrayList<>();
    private ArrayList<SeedVarietyMasterHR> seedVarietyMasterHRS = new ArrayList<>();


    /**
     * Returns a value in the inclusive range min..max. nextInt(bound) gives 0..bound-1, so min is
     * added. For 1111..9999 the bound is 8889, the raw value is 0..8888, and the result is
     * 1111..9999. max must not be below min, because a bound of zero or less makes nextInt throw.
     */
    public static int getRandomNumberInRange(int min, int max) {


        return new SecureRandom().nextInt((max - min) + 1) + min;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobile_number_verification);
        // Opens the local database "db_data" at version 1. Every later step reads from or writes
        // to this one instance.
        myDataBase = new MyDataBase(LoginActivity_OTPCheck.this, "db_data", null, 1);
        // The mobile number, expected code, farmer id (extra "UniqueId") and season code come from
        // the previous screen. If the OTP extra is missing, every submit is rejected until a
        // resend produces a code.
        Intent intent = getIntent();
        MobileNumber = intent.getStringExtra("MobileNumber");
        OTP = intent.getStringExtra("OTP");
        FarmerId = intent.getStringExtra("UniqueId");
        SeasonCode = intent.getStringExtra("SeasonCode");

        AdviceInstruction.add("http://media.example/pictures/Haryana/Instructions/Compressed/Point1.mp4");
        AdviceInstruction.add("http://media.example/pictures/Haryana/Instructions/Compressed/Point2.mp4");
        AdviceInstruction.add("http://media.example/pictures/Haryana/Instructions/Compressed/Point3.mp4");
        AdviceInstruction.add("http://media.example/pictures/Haryana/Instructions/Compressed/Point4.mp4");

        // Makes sure a KisanCamAdvice folder exists under the external storage root. mkdir creates
        // only that last level and its result is not checked.
        AdviceDirectory = Environment.getExternalStorageDirectory().getPath();
        File myDir = new File(AdviceDirectory + File.separator + "KisanCamAdvice");
        if (!myDir.exists()) {
            myDir.mkdir();
        }

        // Starts the two-minute countdown as soon as the screen opens. The resend link becomes
        // visible when it finishes.
        countDownTimer = new LoginActivity_OTPCheck.MyCountDownTimer(startTime, interval);
        countDownTimer.start();

        edtOtp = (EditText) findViewById(R.id.edtOtp);
        btnTimer = (TextView) findViewById(R.id.btnTimer);
        btnresend = (TextView) findViewById(R.id.btnresend);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        // A US locale gives English month names, such as "March", whatever the device language is.
        SimpleDateFormat month_date = new SimpleDateFormat("MMMM", Locale.US);
        Date date = new Date();
        x = month_date.format(date);
        // The version name is sent later by UpdateApkVersion. If the package lookup fails,
        // currentVersion stays null and null is sent.
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            currentVersion = pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Resend needs a connection. It replaces the code, hides the link and starts a
        // three-minute countdown, whose onFinish shows the link again.
        btnresend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String networkEnable = NetworkUtil.getConnectivityStatusString(getApplicationContext());
                // Connectivity is judged by comparing the exact text that NetworkUtil returns when
                // offline.
                if (networkEnable.equals("Not connected to Internet")) {

                    Toast.makeText(LoginActivity_OTPCheck.this, getResources().getString(R.string.networkConnection), Toast.LENGTH_SHORT).show();
                } else {
                    // The "1" is passed to SendOTP, where it becomes the request body bytes.
                    SendOTP("1");
                    btnresend.setVisibility(View.GONE);
                    countDownTimer = new LoginActivity_OTPCheck.MyCountDownTimer(startTime1, interval);
                    countDownTimer.start();
                }

            }
        });
        // The token is fetched asynchronously. Until this listener runs, or if the task fails,
        // NewTokenId is null. A null token never equals OldTokenId, so in that case the token
        // update step runs.
        FirebaseApp.initializeApp(this);
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        return;
                    }
                    NewTokenId = task.getResult();
                });


        // Only an exact string match starts the login chain. Extra spaces or a stale code show the
        // invalid-code toast, and a null or empty expected code rejects every input.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String otpcheck = edtOtp.getText().toString();
                if (OTP != null && !OTP.isEmpty() && otpcheck.equals(OTP)) {
                    getFarmerDetailByUniqueId();
                } else {
                    Toast.makeText(LoginActivity_OTPCheck.this, getResources().getString(R.string.otpValid), Toast.LENGTH_LONG).show();
                }
            }
        });

    }


    //******************************************** SEND OTP ************************************
    private void SendOTP(final String number)
    {
        // The dialog cannot be cancelled by the user. Only the success or error listener below
        // dismisses it.
        pDialog = new ProgressDialog(LoginActivity_OTPCheck.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();
        // A fresh four-digit code replaces OTP before the SMS request is sent, so the code from
        // the intent or an earlier resend stops matching.
        myotp = getRandomNumberInRange(1111, 9999);
        OTP =String.valueOf(myotp);

        // The request path is Config.SMSAPI followed by the mobile number, the new code and the
        // fixed tag "KCAM-OTP", each separated by "/". For code 4821 the path ends in
        // "/4821/KCAM-OTP".
        String url = Config.SMSAPI + MobileNumber + "/" +myotp + "/"+"KCAM-OTP";
        // The overrides give the request the bytes of the number argument as its body, labelled as
        // UTF-8 JSON.
        StringRequest request = new StringRequest(Request.Method.GET, url, createRequestSuccessListenerSendOTP(), createRequestErrorListenerSendOTP()){
            @Override
            public byte[] getBody() throws AuthFailureError {
                return number.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        // One Volley queue is created on the first resend and reused by later ones.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(LoginActivity_OTPCheck.this);
        }
        requestQueue.add(request);
    }
    /**
     * On success the response text is ignored and the dialog is closed. The farmer then types the
     * code received by SMS.
     */
    private Response.Listener<String> createRequestSuccessListenerSendOTP() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        };
    }
    /**
     * On failure the dialog is closed and the error is only logged, so no message is shown and OTP
     * already holds the new code.
     */
    private Response.ErrorListener createRequestErrorListenerSendOTP() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());
            }
        };
    }
    //******************************************** SEND OTP ************************************



    private void getFarmerDetailByUniqueId() {
        // A new Retrofit service is built from the shared ApiClient for this call, and the same
        // happens at the start of most later steps.
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);

        // Looks up the farmer by the id and season code from the intent. The dialog shown next
        // stays up across the whole chain.
        Call<LoginResponse> loginResponseCall = apiretroInterface.FarmerDetailById(FarmerId,SeasonCode);

        pDialog = new ProgressDialog(LoginActivity_OTPCheck.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();
        loginResponseCall.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, retrofit2.Response<LoginResponse> response) {
                // Any status other than 200 ends the chain by closing the dialog, with no message
                // to the user.
                if (response.code() == 200) {
                    if (response.isSuccessful()) {
                        // Nine local tables are emptied before anything is stored, so rows from a
                        // previous login cannot mix with the data fetched now.
                        myDataBase.deleteFarmer();
                        myDataBase.deleteSite();
                        myDataBase.deleteSiteDetails();
                        myDataBase.deleteRepeatDetails();
                        myDataBase.deleteAdviceDetails();
                        myDataBase.deleteAdviceEligableDetails();
                        myDataBase.deleteAdviceNotification();
                        myDataBase.deleteRepeatAdvicedetail();
                        myDataBase.deleteAdviceNotificationOffline();
                        // The server's season code replaces the one from the intent and is used by
                        // every later request. A null token becomes "" so the equals call in
                        // getAdviceEligableCheck can be made on it.
                        VillageID=response.body().getVillageID();
                        Language=response.body().getLanguageId();
                        SeasonCode=response.body().getSeasonCode();
                        FirstName=response.body().getFirstName();
                        OldTokenId=response.body().getTokenId();
                        if(OldTokenId==null)
                        {
                            OldTokenId="";
                        }
                        // Language id "1" selects English and "2" selects Hindi. Any other id
                        // leaves the current locale and saved setting unchanged.
                        if (Language.equals("1")) {
                            setLocale("en");
                        } else if (Language.equals("2")) {
                            setLocale("hi");
                        }
                        // A farmer without a last name is sent to UpdateFarmerDetail with id,
                        // first name and village. The chain stops here, so nothing is fetched
                        // after the tables were cleared.
                        if (response.body().getLastName() == null) {
                            pDialog.dismiss();
                            startActivity(new Intent(LoginActivity_OTPCheck.this, UpdateFarmerDetail.class).putExtra("FarmerID", FarmerId).putExtra("FirstName", FirstName).putExtra("VillageID", VillageID));
                            return;
                        }

                        // Free space is available blocks times block size, divided by 1048576 with
                        // integer division. For example, 1000000 blocks of 4096 bytes give
                        // 4096000000 bytes, which is 3906 MB.
                        File path = Environment.getExternalStorageDirectory();
                        StatFs stat = new StatFs(path.getPath());
                        long blockSize = stat.getBlockSizeLong();
                        long availableBlocks = stat.getAvailableBlocksLong();

                        // free external storage in megabytes
                        megAvailable = (availableBlocks * blockSize) / (1024 * 1024);


                        // Builds the row to store from the server fields, but some slots hold
                        // device values: WeatherStation gets the Android SDK level, TokenId gets
                        // this device's token, Flag gets "0" and Flag1 gets the free megabytes.
                        LoginResponse loginResponse = new LoginResponse();
                        loginResponse.setFarmerID(response.body().getFarmerID());
                        loginResponse.setFirstName(response.body().getFirstName());
                        loginResponse.setLastName(response.body().getLastName());
                        loginResponse.setFatherFirstName(response.body().getFatherFirstName());
                        loginResponse.setFatherLastName(response.body().getFatherLastName());
                        loginResponse.setGender(response.body().getGender());
                        loginResponse.setAge(response.body().getAge());
                        loginResponse.setEducationID(response.body().getEducationID());
                        loginResponse.setCasteID(response.body().getCasteID());
                        loginResponse.setFarmer_photographPath(response.body().getFarmer_photographPath());
                        loginResponse.setCountry(response.body().getCountry());
                        loginResponse.setStateID(response.body().getStateID());
                        loginResponse.setDistrictID(response.body().getDistrictID());
                        loginResponse.setBlockID(response.body().getBlockID());
                        loginResponse.setPanchayathID(response.body().getPanchayathID());
                        loginResponse.setVillageID(response.body().getVillageID());
                        loginResponse.setStateName(response.body().getStateName());
                        loginResponse.setDistrictName(response.body().getDistrictName());
                        loginResponse.setBlockName(response.body().getBlockName());
                        loginResponse.setPanchayath(response.body().getPanchayath());
                        loginResponse.setVillage(response.body().getVillage());
                        loginResponse.setMainPhoneNumber(response.body().getMainPhoneNumber());
                        loginResponse.setContactNumber(response.body().getContactNumber());
                        loginResponse.setLanguageId(response.body().getLanguageId());
                        loginResponse.setIMEI(response.body().getIMEI());
                        loginResponse.setApkVersion(response.body().getApkVersion());
                        loginResponse.setUsername(response.body().getUsername());
                        loginResponse.setPassword(response.body().getPassword());
                        loginResponse.setTotalAcres(response.body().getTotalAcres());
                        loginResponse.setCrop(response.body().getCrop());
                        loginResponse.setPromoCode(response.body().getPromoCode());
                        loginResponse.setAgentID(response.body().getAgentID());
                        loginResponse.setWeatherStation(String.valueOf(Build.VERSION.SDK_INT));
                        loginResponse.setCreatedOn(response.body().getCreatedOn());
                        loginResponse.setModifiedOn(response.body().getModifiedOn());
                        loginResponse.setIsActive(response.body().getIsActive());
                        loginResponse.setIsAdviceEligible(response.body().getIsAdviceEligible());
                        loginResponse.setSeasonCode(response.body().getSeasonCode());
                        loginResponse.setSeasonId(response.body().getSeasonId());
                        loginResponse.setTokenId(NewTokenId);
                        loginResponse.setFlag("0");
                        loginResponse.setFlag1(String.valueOf(megAvailable));
                        // After the insert, FarmerId is read back from the database and trimmed,
                        // and every later request uses that value.
                        myDataBase.insertFARMER(loginResponse);
                        // The season check comes next. It decides whether the farmer is asked to
                        // move to a newer season before sites are loaded.
                        FarmerId = myDataBase.getUniqueId().trim();
                        getCurrentSeason();


                    }
                } else {
                    pDialog.dismiss();
                }
            }
            @Override
            public void onFailure(Call<LoginResponse> loginResponseCall, Throwable t) {
                pDialog.dismiss();
            }
        });
    }


    /**
     * Uses the current SeasonCode, which UpdateSeasonCode may have changed just before this call.
     */
    private void getSiteByFarmerId() {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<List<SiteInsertResponse>> loginResponseCall = apiretroInterface.GetAllSeasonCropSitesByFarmerId(FarmerId,SeasonCode);
        loginResponseCall.enqueue(new Callback<List<SiteInsertResponse>>() {
            @Override
            public void onResponse(Call<List<SiteInsertResponse>> call, retrofit2.Response<List<SiteInsertResponse>> response) {
                if (response.code() == 200) {
                    if (response.isSuccessful()) {
                        site_pojoArrayList = (ArrayList) response.body();
                        // These collections are cleared so that entries from an earlier run in
                        // this activity do not count toward the fan-in targets.
                        RepeatsyncArray.clear();
                        RepeatCountResponse.clear();
                        Siteboundrycheck.clear();
                        // An empty list makes no further call. A first site id of "0" means no
                        // sites, so the chain jumps to the eligibility check with RepeatsyncArray
                        // left empty.
                        if (site_pojoArrayList.size() > 0) {// checks the size of site_pojoArrayList
                            if(!site_pojoArrayList.get(0).getSiteId().equals("0")) {
                                // Each site is copied into a new row and its id is added to
                                // RepeatsyncArray. Some slots are reused: ApproveComment holds the
                                // trimmed IsCCE value and Direction holds the picture folder path.
                                for (int siteCount = 0; siteCount < site_pojoArrayList.size(); siteCount++) {

                                    SiteInsertResponse siteInsertResponse = new SiteInsertResponse();
                                    siteInsertResponse.setSiteId(site_pojoArrayList.get(siteCount).getSiteId());
                                    RepeatsyncArray.add(site_pojoArrayList.get(siteCount).getSiteId());
                                    siteInsertResponse.setFarmerId(site_pojoArrayList.get(siteCount).getFarmerId());
                                    siteInsertResponse.setSiteName(site_pojoArrayList.get(siteCount).getSiteName());
                                    siteInsertResponse.setCropId(site_pojoArrayList.get(siteCount).getCropId());
                                    siteInsertResponse.setCropName(site_pojoArrayList.get(siteCount).getCropName());
                                    siteInsertResponse.setSowingDate(site_pojoArrayList.get(siteCount).getSowingDate());
                                    siteInsertResponse.setSeedVarietyId(site_pojoArrayList.get(siteCount).getSeedVarietyId());
                                    siteInsertResponse.setTypicalYield(site_pojoArrayList.get(siteCount).getTypicalYield());
                                    siteInsertResponse.setTypicalYieldUnits(site_pojoArrayList.get(siteCount).getTypicalYieldUnits());
                                    siteInsertResponse.setExpectedYield(site_pojoArrayList.get(siteCount).getExpectedYield());
                                    siteInsertResponse.setExpectedYieldUnits(site_pojoArrayList.get(siteCount).getExpectedYieldUnits());
                                    siteInsertResponse.setSoilTypeId(site_pojoArrayList.get(siteCount).getSoilTypeId());
                                    siteInsertResponse.setSoilTypeOthers(site_pojoArrayList.get(siteCount).getSoilTypeOthers());
                                    siteInsertResponse.setIrrigationTypeId(site_pojoArrayList.get(siteCount).getIrrigationTypeId());
                                    siteInsertResponse.setDrainageTypeId(site_pojoArrayList.get(siteCount).getDrainageTypeId());
                                    siteInsertResponse.setSoilFertilityTypeId(site_pojoArrayList.get(siteCount).getSoilFertilityTypeId());
                                    siteInsertResponse.setErosionTypeId(site_pojoArrayList.get(siteCount).getErosionTypeId());
                                    siteInsertResponse.setLatitude(site_pojoArrayList.get(siteCount).getLatitude());
                                    siteInsertResponse.setLongitude(site_pojoArrayList.get(siteCount).getLongitude());
                                    siteInsertResponse.setCreatedOn(site_pojoArrayList.get(siteCount).getCreatedOn());
                                    siteInsertResponse.setModifiedOn(site_pojoArrayList.get(siteCount).getModifiedOn());
                                    siteInsertResponse.setInitialImagePath(site_pojoArrayList.get(siteCount).getInitialImagePath());
                                    siteInsertResponse.setIsInitialImageRetaken(site_pojoArrayList.get(siteCount).getIsInitialImageRetaken());
                                    siteInsertResponse.setInitialImageRetakenOn(site_pojoArrayList.get(siteCount).getInitialImageRetakenOn());
                                    siteInsertResponse.setIsActive(site_pojoArrayList.get(siteCount).getIsActive());
                                    siteInsertResponse.setIsApproved(site_pojoArrayList.get(siteCount).getIsApproved());
                                    siteInsertResponse.setDueDate(site_pojoArrayList.get(siteCount).getDueDate());
                                    siteInsertResponse.setApproveComment(site_pojoArrayList.get(siteCount).getIsCCE().trim());
                                    siteInsertResponse.setApproverId(site_pojoArrayList.get(siteCount).getApproverId());
                                    siteInsertResponse.setApprovedOn(site_pojoArrayList.get(siteCount).getApprovedOn());
                                    siteInsertResponse.setDirection(site_pojoArrayList.get(siteCount).getPictureFolderPath());
                                    siteInsertResponse.setSeasonCode(site_pojoArrayList.get(siteCount).getSeasonCode());
                                    // Every site gets the same month name, taken once in onCreate,
                                    // and starts with a current count of 0.
                                    siteInsertResponse.setMonth(x);
                                    siteInsertResponse.setTotalCount(site_pojoArrayList.get(siteCount).getTotalCount());
                                    siteInsertResponse.setCurrentCount(0);
                                    myDataBase.insertSiteName(siteInsertResponse);
                                }
                                // If ids were collected, repeat counts are fetched for every site
                                // before the eligibility check. Otherwise the chain goes to the
                                // eligibility check directly.
                                if(RepeatsyncArray.size()==0)
                                {
                                    getAdviceEligableCheck();
                                }
                                else
                                {
                                    RepeatCountCheck();
                                }


                            }
                            else
                            {
                                // With the "0" marker RepeatsyncArray stays empty, so
                                // getInsuredSites later skips the boundary checks.
                                getAdviceEligableCheck();
                            }
                        }
                    }
                } else {
                    pDialog.dismiss();
                }
            }
            @Override
            public void onFailure(Call<List<SiteInsertResponse>> loginResponseCall, Throwable t) {
                pDialog.dismiss();

            }
        });
    }
    /**
     * Sends one repeat-count request per site id at the same time. The id is passed as an
     * argument, so each callback keeps its own id even though SiteRepeeatCount is overwritten on
     * every pass.
     */
    public void RepeatCountCheck() {

        for (int i = 0; i < RepeatsyncArray.size(); i++) {
            SiteRepeeatCount = RepeatsyncArray.get(i);
            getRepeatCount(SiteRepeeatCount);

        }
    }

    /**
     * Records one site's count. When the answer for the last distinct site arrives, one sync row
     * is written per site in RepeatsyncArray order, then the chain continues once. If any request
     * fails, the dialog closes and the remaining steps do not run.
     */
    private void getRepeatCount(final String siterepeat) {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<String> loginResponseCall = apiretroInterface.GetRepeatImagesCount(siterepeat,SeasonCode);
        loginResponseCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                if (response.code() == 200) {
                    if (response.isSuccessful()) {
                        RepeatCountResponse.put(siterepeat, response.body());
                        // Fan-in point. For example, with three sites the first two answers only
                        // fill the map, and the third makes both sizes 3 and triggers the writes.
                        if (RepeatCountResponse.size() == RepeatsyncArray.size()) {
                            int j = 0;
                            for (int i = 0; i < RepeatsyncArray.size(); i++) {
                                if (j < RepeatCountResponse.size()) {
                                    String no = RepeatsyncArray.get(i);

                                    // A count of exactly "0" is stored as sync flag "0", and any
                                    // other text is stored as "1". For example, "0"→"0" and
                                    // "5"→"1".
                                    if (RepeatCountResponse.get(no).equals("0") ){
                                        RepeatCountSync repeatCountSync = new RepeatCountSync(no, "0","","","");
                                        myDataBase.insertRepeatcountSync(repeatCountSync);
                                    } else {

                                        RepeatCountSync repeatCountSync = new RepeatCountSync(no, "1","","","");
                                        myDataBase.insertRepeatcountSync(repeatCountSync);
                                    }
                                    j++;
                                }

                            }
                            // Runs once, inside the branch that only the last arriving answer
                            // reaches.
                            getAdviceEligableCheck();
                        }

                    }
                } else {
                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                pDialog.dismiss();
            }

        });

    }
    /**
     * Asks whether the farmer's village is eligible for advice in this season, and stores the
     * returned status with FarmerId.
     */
    private void getAdviceEligableCheck() {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);

        Call<ResultResponse> loginResponseCall = apiretroInterface.VillageEligibilityCheck(VillageID,SeasonCode);

        loginResponseCall.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, retrofit2.Response<ResultResponse> response) {
                if (response.code() == 200) {
                    if (response.isSuccessful()) {

                        int Status = response.body().getResultStatus();
                        AdviceEligable adviceEligable=new AdviceEligable(FarmerId,String.valueOf(Status));
                        myDataBase.insertAdviceEligableDetails(adviceEligable);
                        // OldTokenId is never null at this point because null was turned into ""
                        // earlier. A differing or missing device token sends the new token to the
                        // server first.
                        if(!OldTokenId.equals(NewTokenId))
                        {
                            UpdateTokenId();
                        }
                        else {
                            getInsuredSites();
                        }

                    }
                } else {
                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResultResponse> loginResponseCall, Throwable t) {
                pDialog.dismiss();
            }
        });
    }
    /**
     * Sends the device token. The chain moves on only when the status is 200 and the body is
     * exactly "true", so any other reply ends the chain.
     */
    private void UpdateTokenId() {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);

        Call<String> loginResponseCall = apiretroInterface.UpdateTokenId(FarmerId,NewTokenId,SeasonCode);

        loginResponseCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                // For example, a body of "false" or a null body closes the dialog here.
                if (response.code() == 200 && "true".equals(response.body())) {
                    getInsuredSites();
                } else {
                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<String> loginResponseCall, Throwable t) {
                pDialog.dismiss();
            }
        });
    }



    /**
     * Fetches the farmer's insurance record. A non-zero InsuranceId is saved locally with flag "1"
     * and empty extra fields.
     */
    private void getInsuredSites() {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<ResultResponse> loginResponseCall = apiretroInterface.GetInsurancedetailsByFarmerId(FarmerId,SeasonCode);
        loginResponseCall.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, retrofit2.Response<ResultResponse> response) {
                if (response.code() == 200) {
                    if (response.isSuccessful()) {
                        // Both branches move on in the same way: boundary checks when there are
                        // sites, otherwise straight to the APK version update.
                        if(response.body().getInsuranceId()!=0)
                        {
                            myDataBase.insertInsuranceSites("1",response.body().getInsuranceId(),"","");
                            if(RepeatsyncArray.size()>0)
                            {
                                SiteBoundryArraycheck();
                            }
                            else {
                                UpdateApkVersion();
                            }
                        }
                        else {
                            if(RepeatsyncArray.size()>0)
                            {
                                SiteBoundryArraycheck();
                            }
                            else {
                                UpdateApkVersion();
                            }
                        }

                    }
                } else {
                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResultResponse> loginResponseCall, Throwable t) {
                pDialog.dismiss();
            }
        });
    }

    /**
     * Sends one boundary-check request per site id at the same time, like RepeatCountCheck.
     */
    public void SiteBoundryArraycheck() {
        for (int i = 0; i < RepeatsyncArray.size(); i++) {
            SiteRepeeatCount = RepeatsyncArray.get(i);
            CheckBoundaryPointsExist(SiteRepeeatCount);


        }
    }
    /**
     * Saves one site's boundary status and appends it to Siteboundrycheck. The answer that brings
     * the count up to the number of sites moves the chain on. For example, with two sites the
     * second answer makes both sizes 2.
     */
    private void CheckBoundaryPointsExist(final String boundrycheckid) {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<ResultResponse> loginResponseCall = apiretroInterface.CheckBoundaryPointsExistNew(FarmerId,String.valueOf(boundrycheckid),SeasonCode);

        loginResponseCall.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, retrofit2.Response<ResultResponse> response) {
                if (response.code() == 200) {
                    if (response.isSuccessful()) {
                        int Status = response.body().getResultStatus();
                        Siteboundrycheck.add(String.valueOf(Status));
                        SiteBoundaryCheck siteBoundaryCheck = new SiteBoundaryCheck(FarmerId,boundrycheckid,String.valueOf(Status).trim(),"");
                        myDataBase.insertSiteBoundaryCheck(siteBoundaryCheck);
                        if (RepeatsyncArray.size() == Siteboundrycheck.size()) {

                            UpdateApkVersion();
                        }
                    }
                } else {
                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResultResponse> loginResponseCall, Throwable t) {
                pDialog.dismiss();
            }
        });
    }

    /**
     * Reports the installed version name for the farmer. Any 200 reply moves on to the crop
     * master, whatever its body.
     */
    private void UpdateApkVersion() {
        Call<String> loginResponseCall = ApiClient.getApiClient().create(Apiretro.class).UpdateAPKVersionByFarmerId(FarmerId,currentVersion,SeasonCode);
        loginResponseCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                if (response.code() == 200) {
                    getCropMaster();


                } else {
                    pDialog.dismiss();
                }
            }
            @Override
            public void onFailure(Call<String> loginResponseCall, Throwable t) {
                pDialog.dismiss();
            }
        });

    }
    /**
     * Reads the current season and saves the CCE start date in preferences, with "" when it is
     * missing. It then chooses between the season-switch dialog and loading sites.
     */
    private void getCurrentSeason() {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);

        Call<CurrentSeasonResponse> loginResponseCall = apiretroInterface.GetCurrentSeasonDetails();
        loginResponseCall.enqueue(new Callback<CurrentSeasonResponse>() {
            @Override
            public void onResponse(Call<CurrentSeasonResponse> call, retrofit2.Response<CurrentSeasonResponse> response) {
                if (response.code() == 200) {
                    if (response.isSuccessful()) {
                        SeasonEndDate=response.body().getEndDate();
                        currentSeasonCode=response.body().getSeasonCode();
                        SeasonId=response.body().getSeasonId();
                        // A missing current season code becomes "", which never equals a non-empty
                        // SeasonCode, so the dialog is shown.
                        if(currentSeasonCode==null)
                        {
                            currentSeasonCode="";
                        }

                        String Cceendate = response.body().getCCEStartDate();
                        AppPreference appPreference = new AppPreference(LoginActivity_OTPCheck.this);
                        if (Cceendate != null) {
                            appPreference.setCCEstartDate(Cceendate);
                        } else {
                            appPreference.setCCEstartDate("");
                        }
                        // This date layout makes string order match time order. For example,
                        // "2024-05-01 10:00:00" compares greater than "2024-04-30 23:59:59", as
                        // long as SeasonEndDate uses the same layout.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String TodayDate = sdf.format(new Date());
                        // Both results of the date comparison lead to the same choice: the dialog
                        // when the farmer's season differs from the current one, otherwise the
                        // site download.
                        if (TodayDate.compareTo(SeasonEndDate) > 0) {
                            if (!SeasonCode.equals(currentSeasonCode)) {

                                PopupforUpdateSeason();
                            } else {

                                getSiteByFarmerId();
                            }
                        } else {
                            if (!SeasonCode.equals(currentSeasonCode)) {
                                PopupforUpdateSeason();
                            } else {

                                getSiteByFarmerId();
                            }
                        }

                    }
                } else {
                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<CurrentSeasonResponse> loginResponseCall, Throwable t) {
                pDialog.dismiss();
            }
        });
    }
    /**
     * Uses the getApiClientWeb client and the season code stored in the database. A null body ends
     * the chain.
     */
    private void getCropMaster() {
        Call<List<CropMasterHR>> loginCropResponse = ApiClient.getApiClientWeb().create(Apiretro.class).GetAllCropMaster(myDataBase.getSeasonCode());
        loginCropResponse.enqueue(new Callback<List<CropMasterHR>>() {
            @Override
            public void onResponse(Call<List<CropMasterHR>> call, retrofit2.Response<List<CropMasterHR>> response) {
                if (response.body() == null) {
                    pDialog.dismiss();
                    return;
                }
                // The crop table is emptied before the "0" check, so a first CropId of "0" leaves
                // it empty. The chain goes on to seeds even then, and also when the list is empty.
                myDataBase.deleteCropSite();
                cropMasterHRS = (ArrayList<CropMasterHR>) response.body();
                if (cropMasterHRS.size() > 0) {
                    if (!cropMasterHRS.get(0).getCropId().equals("0")) {
                        for (int i = 0; i < cropMasterHRS.size(); i++) {
                            myDataBase.insertCropMaster(cropMasterHRS.get(i).getCropId(), cropMasterHRS.get(i).getCropName(), cropMasterHRS.get(i).getCropNameNative());
                        }
                    }

                }
                getSeedMaster();
            }
            @Override
            public void onFailure(Call<List<CropMasterHR>> call, Throwable t) {
                pDialog.dismiss();
            }
        });
    }

    /**
     * Same pattern for seed varieties. The dialog is closed as soon as any reply arrives, so a
     * null body ends the chain with nothing on screen.
     */
    private void getSeedMaster() {
        Call<List<SeedVarietyMasterHR>> loginSeedResponse = ApiClient.getApiClient().create(Apiretro.class).GetAllSeedVariety(myDataBase.getSeasonCode());
        loginSeedResponse.enqueue(new Callback<List<SeedVarietyMasterHR>>() {
            @Override
            public void onResponse(Call<List<SeedVarietyMasterHR>> call, retrofit2.Response<List<SeedVarietyMasterHR>> response) {
                pDialog.dismiss();
                if (response.body() == null) {
                    return;
                }
                // The seed table is cleared before inserting. A first CropId of "0" leaves it
                // empty, and the step then continues to the folder path.
                myDataBase.deleteSeedSite();
                seedVarietyMasterHRS = (ArrayList<SeedVarietyMasterHR>) response.body();
                if (seedVarietyMasterHRS.size() > 0) {
                    if (!seedVarietyMasterHRS.get(0).getCropId().equals("0")) {
                        for (int i = 0; i < seedVarietyMasterHRS.size(); i++) {

                            myDataBase.insertSeedMaster(seedVarietyMasterHRS.get(i).getCropId(), seedVarietyMasterHRS.get(i).getSeedVarietyId(), seedVarietyMasterHRS.get(i).getSeedVariety(), seedVarietyMasterHRS.get(i).getSeedVarietyNative());
                        }
                    }

                }
                getSeasonFolderPath();

            }

            @Override
            public void onFailure(Call<List<SeedVarietyMasterHR>> call, Throwable t) {
                pDialog.dismiss();
            }
        });
    }

    /**
     * Last step. On success it saves the season picture folder path, shows the success toast and
     * opens HomeDrawer. Any other status or a failure only closes the dialog.
     */
    private void getSeasonFolderPath() {
        Call<String> loginSeasonfolderPath = ApiClient.getApiClient().create(Apiretro.class).GetSeasonFolderPath(myDataBase.getSeasonCode());
        loginSeasonfolderPath.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                pDialog.dismiss();
                if (response.code() == 200) {
                    if (response.isSuccessful()) {
                        AppPreference appPreference = new AppPreference(LoginActivity_OTPCheck.this);
                        appPreference.setSeasonPictureFolder(response.body());
                        Toast.makeText(LoginActivity_OTPCheck.this, getResources().getString(R.string.successLogin), Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(LoginActivity_OTPCheck.this, HomeDrawer.class);
                        // NEW_TASK together with CLEAR_TOP starts HomeDrawer in a fresh task, or
                        // returns to an existing instance with the activities above it cleared.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call_land, Throwable t) {
                pDialog.dismiss();
            }
        });
    }

    /**
     * The toolbar home button closes this screen. true is returned for every item, so no menu
     * selection reaches the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return true;
    }

    /**
     * Back closes this screen directly. All other keys go to the default handling.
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
     * Countdown that writes the remaining time into btnTimer every tick and shows the resend link
     * when it ends.
     */
    public class MyCountDownTimer extends CountDownTimer {
        MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
            // The link is shown at construction only for a 6000 ms duration. With the 120000 and
            // 180000 durations used here this branch is skipped, so the link appears only from
            // onFinish.
            if (startTime == 6000) {
                btnresend.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFinish() {
            btnresend.setVisibility(View.VISIBLE);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Splits the remaining time into hours, leftover minutes and leftover seconds. For
            // example, 95000 ms gives 0 hours, 1 minute and 95−60 = 35 seconds, shown as
            // "00:01:35".
            String hms = String.format("%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
            btnTimer.setText(hms);
        }
    }


    /**
     * Asks whether to move to the new season. The dialog cannot be dismissed without choosing. Yes
     * updates the season on the server, and No keeps the farmer's season and loads its sites.
     */
    private void PopupforUpdateSeason() {
        new LovelyStandardDialog(LoginActivity_OTPCheck.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.colorPrimary)
                .setButtonsColorRes(R.color.colorPrimary)
                .setCancelable(false)
                .setTitle("Welcome " + FirstName+"!!")
                .setTitleGravity(1)
                .setMessageGravity(1)
                .setMessage(R.string.newseason)
                .setPositiveButton(R.string.yes, LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        UpdateSeasonCode();
                    }
                }))
                .setNegativeButton(R.string.no, LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        getSiteByFarmerId();
                    }
                }))
                .show();
    }

    /**
     * Moves the farmer to the current season on the server. On success it updates the local farmer
     * row and SeasonCode before loading sites, so the site download and all later steps use the
     * new code.
     */
    private void UpdateSeasonCode() {
        Call<String> loginSeasonfolderPath = ApiClient.getApiClient().create(Apiretro.class).UpdateSeasonCode(FarmerId,SeasonId,currentSeasonCode);
        loginSeasonfolderPath.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                // The progress dialog is closed here, so the remaining steps run without it
                // visible. A failed update ends the chain.
                pDialog.dismiss();
                if (response.code() == 200) {
                    if (response.isSuccessful()) {
                        myDataBase.Update_SeasonCode(currentSeasonCode,FarmerId);
                        SeasonCode=currentSeasonCode;
                        getSiteByFarmerId();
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
     * Applies the language through LocaleHelper and saves the code under "MYLang" in the
     * "Settings" preferences. It is called during login, before the farmer row is stored.
     */
    private void setLocale(String lang) {
        LocaleHelper.setLocale(LoginActivity_OTPCheck.this, lang);
        SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
        editor.putString("MYLang", lang);
        editor.apply();
    }


    /**
     * Background copy of the file at f_url[0] to the local path f_url[1], with percent progress
     * published while bytes are written.
     */
    private class DownloadFile extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            try {
                // The first connection is used only to read the content length. The data itself is
                // read from a second stream opened by url.openStream.
                URL url = new URL(f_url[0]);
                URLConnection conection = url.openConnection();
                conection.connect();
                // getting file length
                int lenghtOfFile = conection.getContentLength();


                // input stream to read file - with 8k buffer
                // Output stream to write file
                try (InputStream input = new BufferedInputStream(url.openStream());
                     OutputStream output = new FileOutputStream(f_url[1])) {

                    // Reads in 1024-byte chunks. count is -1 at end of stream.
                    byte data[] = new byte[1024];
                    long total = 0;

                    // Progress is bytes so far ×100 ÷ total length. For example, 102400 of 512000
                    // bytes gives 20.
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        publishProgress((int) ((total * 100) / lenghtOfFile));

                        // writing data to file
                        output.write(data, 0, count);
                    }

                    // flushing output
                    output.flush();

                    // closing streams
                    output.close();
                    input.close();
                }

            } catch (Exception e) {
                // On any exception the file at the destination path is deleted, so a partly
                // written file is not left behind.
                new File(f_url[1]).delete();
            }
            // The result is always null, so onPostExecute always receives null.
            return null;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
        }
    }
}
