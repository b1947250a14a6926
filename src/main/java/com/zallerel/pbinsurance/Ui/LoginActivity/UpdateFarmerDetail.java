/*
 * Runs a screen where a farmer enters their own and their father's first and last names and takes
 * a photo, then drives a chain of server calls that ends on the home screen. The update is posted
 * through Retrofit, and the returned farmer record is saved to the local database. The photo is
 * then uploaded by a background multipart POST, after which sites, repeat-image counts, village
 * eligibility, insurance and site boundary status are fetched and each stored locally. Each step
 * starts only from the previous step's success callback, so a failed or non-200 reply leaves the
 * chain stopped on this screen. The steps share the farmer id read back from the database, the
 * list of site ids, and progress-dialog state held in fields.
 */
package com.zallerel.pbinsurance.Ui.LoginActivity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zallerel.pbinsurance.Config.AndroidMultiPartEntity;
import com.zallerel.pbinsurance.Config.Config;
import com.zallerel.pbinsurance.Model.AdviceEligable;
import com.zallerel.pbinsurance.Model.RepeatCountSync;
import com.zallerel.pbinsurance.Model.SiteBoundaryCheck;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Retrofit.ApiClient;
import com.zallerel.pbinsurance.Retrofit.Apiretro;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;
import com.zallerel.pbinsurance.Ui.Pojo.LoginResponse;
import com.zallerel.pbinsurance.Ui.Pojo.ResultResponse;
import com.zallerel.pbinsurance.Ui.Pojo.SiteInsertResponse;
import com.zallerel.pbinsurance.Ui.Pojo.UpdateFarmerDetails;
import com.zallerel.pbinsurance.Utils.LanguageHelper.LocaleHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields carry state between asynchronous callbacks, so later steps read what earlier callbacks
 * wrote rather than receiving it as arguments.
 */
public class UpdateFarmerDetail extends AppCompatActivity {
    /**
     * One shared progress dialog. Most steps assign a new one here before their call and dismiss
     * it in both callbacks. The repeat-count step uses a local dialog instead.
     */
    private ProgressDialog pDialog;
    private EditText FarmerFirstName, FarmerLastName, FatherFirstName, FatherLastName;
    private ImageView ivLoginScreen2Capture;
    private Button btnNext;
    /**
     * FarmerID comes from the launching intent and is sent in the update request. FarmerId is read
     * back from the local database after the insert and is used by every later call and in the
     * photo file name. TokenID is set from the Firebase token callback and stays null until that
     * callback succeeds.
     */
    private String FarmerID, FirstName,VillageID, TokenID, SiteRepeeatCount, FarmerId, currentVersion;
    /**
     * The same code serves as the permission request code and the camera activity request code.
     * The two arrive through different callbacks, so the shared value does not clash.
     */
    private static final int CAMERA_REQUEST = 1888;
    private MyDataBase myDataBase;
    private TextView FarmerNameTxt;
    private Apiretro apiretroInterface;
    private Bitmap bitmap;
    public File newImage;
    /**
     * Being static, this counter keeps growing across instances of the screen within one process.
     * It is added into each saved photo's file name.
     */
    static int userIdImage;
    /**
     * Absolute path of the JPEG written in onActivityResult. The upload task reads it to find the
     * file to rename and send.
     */
    String SelectedProfileImage;
    /**
     * Byte size of the multipart body, set just before the request runs. The progress listener
     * divides by it to get a percentage.
     */
    long totalSize = 0;
    /**
     * Site ids from the latest site fetch. Its size is the target count that both the repeat-count
     * map and the boundary-result list must reach before their step moves on.
     */
    private ArrayList<String> RepeatsyncArray = new ArrayList<>();
    /**
     * Maps each site id to the repeat-image count string the server returned for it.
     */
    private HashMap<String, String> RepeatCountResponse = new HashMap<>();
    private ArrayList<String> AdviceInstruction = new ArrayList<>();
    /**
     * Collects one result per boundary reply. Only its size is compared, against the number of
     * site ids.
     */
    private ArrayList<String> Siteboundrycheck = new ArrayList<>();

    /**
     * Replaced wholesale by each site-fetch response body.
     */
    private ArrayList<SiteInsertResponse> site_pojoArrayList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_farmer);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Opens the local store that every step of the chain writes into.
        myDataBase = new MyDataBase(UpdateFarmerDetail.this, "db_data", null, 1);
        // FarmerID must hold an integer string, because UpdateFarmerProfile parses it with
        // Integer.valueOf. VillageID is used only by the eligibility check.
        Intent intent=getIntent();
        FarmerID = intent.getStringExtra("FarmerID");
        FirstName = intent.getStringExtra("FirstName");
        VillageID = intent.getStringExtra("VillageID");
        FarmerFirstName = (EditText)findViewById(R.id.FarmerFirstName);
        FarmerLastName = (EditText)findViewById(R.id.FarmerLastName);
        FatherFirstName = (EditText)findViewById(R.id.FatherFirstName);
        FatherLastName = (EditText)findViewById(R.id.FatherLastName);
        FarmerNameTxt = (TextView) findViewById(R.id.FarmerNameTxt);
        ivLoginScreen2Capture = (ImageView) findViewById(R.id.ivLoginScreen2Capture);
        FarmerNameTxt.setText(FirstName);
        btnNext = (Button) findViewById(R.id.btnNext);
        ivLoginScreen2Capture.setAdjustViewBounds(true);
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is non-zero when either
        // permission is missing. In that case both are requested together.
        if (ContextCompat.checkSelfPermission(UpdateFarmerDetail.this, Manifest.permission.CAMERA) + ContextCompat.checkSelfPermission(UpdateFarmerDetail.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Log.i("TAG==", "Permission to CameraActivity");
            makeRequestForCamera();
        }
        try {
            // The version name is sent with the update request. If the lookup fails,
            // currentVersion stays null and null is sent.
            currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        FirebaseApp.initializeApp(this);
        // The token arrives asynchronously. A failed task returns early and leaves TokenID null,
        // and that null is what the update request and the stored record then carry.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                return;
            }
            TokenID = task.getResult();
        });

        ivLoginScreen2Capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no output URI supplied, the camera returns only a small thumbnail bitmap in
                // the "data" extra, which onActivityResult reads.
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraIntent, CAMERA_REQUEST);
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the four fields in order and stops at the first empty one, showing an
                // error and focusing it. The photo is checked last, and only when everything
                // passes does the update start. isEmpty does not trim, so a field of spaces passes
                // here and is then sent trimmed.
                if(FarmerFirstName.getText().toString().isEmpty()){
                    FarmerFirstName.setError(getResources().getString(R.string.nameError));
                    FarmerFirstName.requestFocus();
                }
                else if(FarmerLastName.getText().toString().isEmpty()){
                    FarmerLastName.setError(getResources().getString(R.string.lastnameError));
                    FarmerLastName.requestFocus();
                }
                else if(FatherFirstName.getText().toString().isEmpty()){
                    FatherFirstName.setError(getResources().getString(R.string.nameError));
                    FatherFirstName.requestFocus();
                }
                else if(FatherLastName.getText().toString().isEmpty()){
                    FatherLastName.setError(getResources().getString(R.string.lastnameError));
                    FatherLastName.requestFocus();
                }
                else if(bitmap==null){
                    Toast.makeText(UpdateFarmerDetail.this,getResources().getString(R.string.capturError),Toast.LENGTH_SHORT).show();
                }
                else{
                    UpdateFarmerProfile();
                }
            }
        });
    }

    /**
     * Asks for camera and storage access in one system dialog, tagged with CAMERA_REQUEST.
     */
    private void makeRequestForCamera() {
        ActivityCompat.requestPermissions(UpdateFarmerDetail.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CAMERA_REQUEST: {
                // Only logs the outcome and changes nothing else, so tapping the image still
                // launches the camera either way. An empty array means the request was
                // interrupted. Only the first entry, camera, is examined.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Log.i("TAG", "Permission has been denied by user");
                } else {
                    Log.i("TAG","Permission has been granted by user");
                }
                break;
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or any other request leaves the previous bitmap and file path as
        // they were.
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            bitmap = (Bitmap) data.getExtras().get("data");
            // Because userIdImage and currentTimeMillis are both numbers, the first + is numeric
            // addition, not concatenation. For example, counter 1 and time 1234 give "1235.jpg".
            ++userIdImage;
            File SDCardRoot = Environment.getExternalStorageDirectory();
            File pictureDir = new File(SDCardRoot, "KisanCamImages");
            // mkdir creates only this one directory level, directly under the external storage
            // root.
            if (!pictureDir.exists()) {
                pictureDir.mkdir();
            }
            newImage = new File(pictureDir, userIdImage + System.currentTimeMillis() + ".jpg");
            SelectedProfileImage = newImage.getAbsolutePath();
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(newImage);
                // Writes the thumbnail as a JPEG at quality 100 to the file whose path
                // SelectedProfileImage now holds.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.close();
                Log.d("File Download", "Successful");
            } catch (IOException e) {
                e.printStackTrace();
                // On a write failure the bitmap is cleared, so the Next button rejects the form
                // until a new photo is taken. The preview below is then set to null and shows
                // nothing.
                bitmap = null;
            }
            ivLoginScreen2Capture.setImageBitmap(bitmap);
        }
    }

    /**
     * Builds the update request from the trimmed field values. Integer.valueOf throws
     * NumberFormatException if FarmerID is null or not numeric, before any dialog is shown.
     */
    private void UpdateFarmerProfile() {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        UpdateFarmerDetails LoginDetail = new UpdateFarmerDetails();
        LoginDetail.setFarmerID(Integer.valueOf(FarmerID));
        LoginDetail.setFirstName(FarmerFirstName.getText().toString().trim());
        LoginDetail.setLastName(FarmerLastName.getText().toString().trim());
        LoginDetail.setFatherFirstName(FatherFirstName.getText().toString().trim());
        LoginDetail.setFatherLastName(FatherLastName.getText().toString().trim());
        LoginDetail.setTokenId(TokenID);
        // The season fields are fixed values sent with every update, not taken from input.
        LoginDetail.setCurrentSeason(1);
        LoginDetail.setSeasonDetails("2019_Rabi");
        LoginDetail.setApkVersion(currentVersion);
        Call<LoginResponse> call = apiretroInterface.UpdateFarmerDetail(LoginDetail);
        pDialog = new ProgressDialog(UpdateFarmerDetail.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        // Non-cancelable, so the user waits until one of the two callbacks dismisses it.
        pDialog.setCancelable(false);
        pDialog.show();
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                pDialog.dismiss();
                // Success requires a body whose FarmerID is not the string "0". Any other reply
                // only closes the dialog and leaves the user on this screen with nothing saved.
                if (response.body() != null && !response.body().getFarmerID().equals("0")) {
                    // Copies the server's record field by field into a fresh object. The one
                    // exception is the token, which is replaced with the token obtained on this
                    // device.
                    LoginResponse responseObj = new LoginResponse();
                    responseObj.setFarmerID(response.body().getFarmerID());
                    responseObj.setFirstName(response.body().getFirstName());
                    responseObj.setLastName(response.body().getLastName());
                    responseObj.setFatherFirstName(response.body().getFatherFirstName());
                    responseObj.setFatherLastName(response.body().getFatherLastName());
                    responseObj.setGender(response.body().getGender());
                    responseObj.setAge(response.body().getAge());
                    responseObj.setEducationID(response.body().getEducationID());
                    responseObj.setCasteID(response.body().getCasteID());
                    responseObj.setFarmer_photographPath(response.body().getFarmer_photographPath());
                    responseObj.setCountry(response.body().getCountry());
                    responseObj.setStateID(response.body().getStateID());
                    responseObj.setDistrictID(response.body().getDistrictID());
                    responseObj.setBlockID(response.body().getBlockID());
                    responseObj.setPanchayathID(response.body().getPanchayathID());
                    responseObj.setVillageID(response.body().getVillageID());
                    responseObj.setStateName(response.body().getStateName());
                    responseObj.setDistrictName(response.body().getDistrictName());
                    responseObj.setBlockName(response.body().getBlockName());
                    responseObj.setPanchayath(response.body().getPanchayath());
                    responseObj.setVillage(response.body().getVillage());
                    responseObj.setMainPhoneNumber(response.body().getMainPhoneNumber());
                    responseObj.setContactNumber(response.body().getContactNumber());
                    responseObj.setLanguageId(response.body().getLanguageId());
                    responseObj.setIMEI(response.body().getIMEI());
                    responseObj.setApkVersion(response.body().getApkVersion());
                    responseObj.setUsername(response.body().getUsername());
                    responseObj.setPassword(response.body().getPassword());
                    responseObj.setTotalAcres(response.body().getTotalAcres());
                    responseObj.setCrop(response.body().getCrop());
                    responseObj.setPromoCode(response.body().getPromoCode());
                    responseObj.setAgentID(response.body().getAgentID());
                    responseObj.setWeatherStation(response.body().getWeatherStation());
                    responseObj.setCreatedOn(response.body().getCreatedOn());
                    responseObj.setModifiedOn(response.body().getModifiedOn());
                    responseObj.setIsActive(response.body().getIsActive());
                    responseObj.setIsAdviceEligible(response.body().getIsAdviceEligible());
                    responseObj.setSeasonCode(response.body().getSeasonCode());
                    responseObj.setSeasonId(response.body().getSeasonId());
                    responseObj.setTokenId(TokenID);
                    responseObj.setFlag(response.body().getFlag());
                    responseObj.setFlag1(response.body().getFlag1());

                    // The insert must finish before getUniqueId is read, because that id becomes
                    // FarmerId for the photo file name and for every later request. Only then does
                    // the upload start, and its completion continues the chain.
                    myDataBase.insertFARMER(responseObj);
                    FarmerId = myDataBase.getUniqueId();
                    new uploadprofilepic().execute();
                }
            }
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                pDialog.dismiss();
            }
        });
    }
    /**
     * Fetches the farmer's sites, passing "-1" as the second argument, and decides which step
     * follows.
     */
    private void getSiteByFarmerId() {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<List<SiteInsertResponse>> call = apiretroInterface.CropSiteByFarmerId(FarmerId, "-1");
        pDialog = new ProgressDialog(UpdateFarmerDetail.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();
        call.enqueue(new Callback<List<SiteInsertResponse>>() {
            @Override
            public void onResponse(Call<List<SiteInsertResponse>> call, Response<List<SiteInsertResponse>> response) {
                pDialog.dismiss();
                if (response.code() == 200) {
                    // Clears the three collections first, so ids and results from an earlier run
                    // cannot count toward this run's totals.
                    RepeatsyncArray.clear();
                    RepeatCountResponse.clear();
                    Siteboundrycheck.clear();
                    site_pojoArrayList = (ArrayList<SiteInsertResponse>) response.body();
                    // An empty list does nothing further. The chain ends here with no navigation.
                    if( site_pojoArrayList.size()>0) {
                        // Only the first element is inspected. A site id of "0" is treated as
                        // having no sites, and the flow goes straight to the eligibility check
                        // without storing anything.
                        if(site_pojoArrayList.get(0).getSiteId().equals("0")){
                            getAdviceEligableCheck();
                        }else {
                            // Copies each returned site into a new object, records its id for the
                            // later per-site steps, and inserts it locally.
                            for (int i = 0; i < site_pojoArrayList.size(); i++) {
                                SiteInsertResponse siteObject = new SiteInsertResponse();
                                siteObject.setSiteId(site_pojoArrayList.get(i).getSiteId());
                                RepeatsyncArray.add(site_pojoArrayList.get(i).getSiteId());
                                siteObject.setFarmerId(site_pojoArrayList.get(i).getFarmerId());
                                siteObject.setSiteName(site_pojoArrayList.get(i).getSiteName());
                                siteObject.setCropId(site_pojoArrayList.get(i).getCropId());
                                siteObject.setCropName(site_pojoArrayList.get(i).getCropName());
                                siteObject.setSowingDate(site_pojoArrayList.get(i).getSowingDate());
                                siteObject.setSeedVarietyId(site_pojoArrayList.get(i).getSeedVarietyId());
                                siteObject.setTypicalYield(site_pojoArrayList.get(i).getTypicalYield());
                                siteObject.setTypicalYieldUnits(site_pojoArrayList.get(i).getTypicalYieldUnits());
                                siteObject.setExpectedYield(site_pojoArrayList.get(i).getExpectedYield());
                                siteObject.setExpectedYieldUnits(site_pojoArrayList.get(i).getExpectedYieldUnits());
                                siteObject.setSoilTypeId(site_pojoArrayList.get(i).getSoilTypeId());
                                siteObject.setSoilTypeOthers(site_pojoArrayList.get(i).getSoilTypeOthers());
                                siteObject.setIrrigationTypeId(site_pojoArrayList.get(i).getIrrigationTypeId());
                                siteObject.setDrainageTypeId(site_pojoArrayList.get(i).getDrainageTypeId());
                                siteObject.setSoilFertilityTypeId(site_pojoArrayList.get(i).getSoilFertilityTypeId());
                                siteObject.setErosionTypeId(site_pojoArrayList.get(i).getErosionTypeId());
                                siteObject.setLatitude(site_pojoArrayList.get(i).getLatitude());
                                siteObject.setLongitude(site_pojoArrayList.get(i).getLongitude());
                                siteObject.setCreatedOn(site_pojoArrayList.get(i).getCreatedOn());
                                siteObject.setModifiedOn(site_pojoArrayList.get(i).getModifiedOn());
                                siteObject.setInitialImagePath(site_pojoArrayList.get(i).getInitialImagePath());
                                siteObject.setIsInitialImageRetaken(site_pojoArrayList.get(i).getIsInitialImageRetaken());
                                siteObject.setInitialImageRetakenOn(site_pojoArrayList.get(i).getInitialImageRetakenOn());
                                siteObject.setIsActive(site_pojoArrayList.get(i).getIsActive());
                                siteObject.setIsApproved(site_pojoArrayList.get(i).getIsApproved());
                                siteObject.setDueDate(site_pojoArrayList.get(i).getDueDate());
                                siteObject.setApproveComment(site_pojoArrayList.get(i).getApproveComment());
                                siteObject.setApproverId(site_pojoArrayList.get(i).getApproverId());
                                siteObject.setApprovedOn(site_pojoArrayList.get(i).getApprovedOn());
                                siteObject.setDirection(site_pojoArrayList.get(i).getDirection());
                                siteObject.setSeasonCode(site_pojoArrayList.get(i).getSeasonCode());
                                myDataBase.insertSiteName(siteObject);
                            }
                            // At least one id was just added, so the repeat-count branch is the
                            // one taken here.
                            if (RepeatsyncArray.size() == 0) {
                                getAdviceEligableCheck();
                            } else {
                                RepeatCountCheck();
                            }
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
    /**
     * Starts one request per site immediately without waiting between them, so the replies can
     * arrive in any order. The SiteRepeeatCount field is overwritten on each pass, and each
     * request receives its own id as an argument.
     */
    public void RepeatCountCheck() {
        for (int i = 0; i < RepeatsyncArray.size(); i++) {
            SiteRepeeatCount = RepeatsyncArray.get(i);
            getRepeatCount(SiteRepeeatCount);
        }
    }
    /**
     * The parameter receives a site id from RepeatsyncArray despite its name. It is also the key
     * under which the reply is stored.
     */
    private void getRepeatCount(String SeasonId) {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<String> call = apiretroInterface.GetRepeatImagesCount(SeasonId, "1");
        // A local dialog per request, so each of the parallel calls closes its own dialog rather
        // than the shared field's.
        final ProgressDialog repeatDialog = new ProgressDialog(UpdateFarmerDetail.this);
        repeatDialog.setMessage(getResources().getString(R.string.Pleasewait));
        repeatDialog.setCancelable(false);
        repeatDialog.show();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                repeatDialog.dismiss();
                if (response.code() == 200) {
                    RepeatCountResponse.put(SeasonId, response.body());
                    // Each response is kept under the site it was asked for. The table is written
                    // only once every site has one. A non-200 reply adds nothing, so the count never
                    // matches and the chain stops here.
                    if (RepeatCountResponse.size()==RepeatsyncArray.size()) {
                        // Walks the site ids in their original order and writes one row each. A
                        // count of "0" gives flag "0", and any other count gives "1". For example,
                        // A→"0" and B→"3" store (A,"0") and (B,"1").
                        for(int j=0,i=0;j<RepeatsyncArray.size() && i < RepeatCountResponse.size();j++,i++){
                                String SiteID = RepeatsyncArray.get(j);
                            if( (RepeatCountResponse.get(SiteID)).equals("0")) {
                                RepeatCountSync syncObject = new RepeatCountSync(SiteID, "0", "", "", "");
                                myDataBase.insertRepeatcountSync(syncObject);
                            }else{
                                RepeatCountSync syncObject = new RepeatCountSync(SiteID, "1", "", "", "");
                                myDataBase.insertRepeatcountSync(syncObject);
                            }
                        }
                        getAdviceEligableCheck();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                repeatDialog.dismiss();
            }
        });
    }
    /**
     * Asks whether the village from the intent is eligible for season "1". The integer status is
     * stored as a string against FarmerId, and the flow then moves to the insurance lookup.
     */
    private void getAdviceEligableCheck() {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        String SeasonId="1";
        Call<ResultResponse> call = apiretroInterface.VillageEligibilityCheck(VillageID,SeasonId);
        pDialog = new ProgressDialog(UpdateFarmerDetail.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();
        call.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                pDialog.dismiss();
                if (response.code() == 200) {
                    int ResultStatus = response.body().getResultStatus();
                    AdviceEligable adviceEligableObject=new AdviceEligable(FarmerId,String.valueOf(ResultStatus));
                    myDataBase.insertAdviceEligableDetails(adviceEligableObject);
                    getInsuredSites();
                }
            }

            @Override
            public void onFailure(Call<ResultResponse> call, Throwable t) {
                pDialog.dismiss();
            }
        });
    }
    /**
     * Looks up insurance for season "1". A non-zero insurance id is stored, and a zero id stores
     * nothing. Either way, the boundary checks run when there are site ids; otherwise the home
     * screen opens.
     */
    private void getInsuredSites() {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        String SeasonID="1";
        Call<ResultResponse> call = apiretroInterface.GetInsurancedetailsByFarmerId(FarmerId, SeasonID);
        pDialog = new ProgressDialog(UpdateFarmerDetail.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();
        call.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                pDialog.dismiss();
                if (response.code() == 200) {
                    if (response.body().getInsuranceId()!=0) {
                        myDataBase.insertInsuranceSites("1", response.body().getInsuranceId(),"","");
                        if(RepeatsyncArray.size()>0){
                            SiteBoundryArraycheck();
                        }else {
                            Toast.makeText(UpdateFarmerDetail.this, getResources().getString(R.string.successLogin), Toast.LENGTH_LONG).show();
                            // NEW_TASK with CLEAR_TOP starts the home screen. This activity does
                            // not call finish itself.
                            Intent i = new Intent(UpdateFarmerDetail.this,HomeDrawer.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            return;
                        }
                    }else{
                        if(RepeatsyncArray.size()>0){
                            SiteBoundryArraycheck();
                        }else {
                            Toast.makeText(UpdateFarmerDetail.this, getResources().getString(R.string.successLogin), Toast.LENGTH_LONG).show();
                            Intent i = new Intent(UpdateFarmerDetail.this,HomeDrawer.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            return;
                        }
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
     * Fires one boundary request per site id at once. Completion is judged by counting the
     * replies, not by the order they arrive in.
     */
    public void SiteBoundryArraycheck() {
        for (int i = 0; i < RepeatsyncArray.size(); i++) {
            SiteRepeeatCount = RepeatsyncArray.get(i);
            CheckBoundaryPointsExist(SiteRepeeatCount);
        }
    }
    /**
     * The parameter shadows the field of the same name, so each callback stores the site id its
     * own request was made with. This dialog is not set non-cancelable, unlike the other steps.
     */
    private void CheckBoundaryPointsExist(String SiteRepeeatCount) {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        String SeasonID="1";
        Call<ResultResponse> call = apiretroInterface.CheckBoundaryPointsExistNew(FarmerId, String.valueOf(SiteRepeeatCount),SeasonID);
        pDialog = new ProgressDialog(UpdateFarmerDetail.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.show();
        call.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                pDialog.dismiss();
                if (response.code() == 200) {
                    int result = response.body().getResultStatus();
                    // Each successful reply adds one entry and one stored row. Home opens only
                    // when the reply count equals the number of site ids, so any failed or non-200
                    // reply means it never opens from here.
                    Siteboundrycheck.add(String.valueOf(result));
                    SiteBoundaryCheck siteBoundaryCheckObj = new SiteBoundaryCheck(FarmerId, SiteRepeeatCount, String.valueOf(result),"");
                    myDataBase.insertSiteBoundaryCheck(siteBoundaryCheckObj);
                    if(RepeatsyncArray.size()==Siteboundrycheck.size()){
                        Toast.makeText(UpdateFarmerDetail.this, getResources().getString(R.string.successLogin), Toast.LENGTH_LONG).show();
                        Intent i = new Intent(UpdateFarmerDetail.this,HomeDrawer.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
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
     * Uploads the captured photo off the main thread and, once done, continues the chain with the
     * site fetch.
     */
    private class uploadprofilepic extends AsyncTask<Void, Integer, String> {
        @Override
        protected void onPreExecute() {
            // A horizontal dialog running from 0 to 100 shows upload progress. Its Cancel button
            // only closes the dialog: the upload keeps running and onPostExecute still continues
            // the chain.
            pDialog = new ProgressDialog(UpdateFarmerDetail.this);
            pDialog.setMessage(getResources().getString(R.string.Pleasewait));
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            pDialog.show();
            super.onPreExecute();
        }
        @Override
        protected void onProgressUpdate(Integer... progress) {
            // progress[0] is the percentage computed in the transfer listener.
            pDialog.setProgress(progress[0]);
        }
        @Override
        protected String doInBackground(Void... params) {
            // Runs on a worker thread. The returned string is handed to onPostExecute.
            return Create_Album_uploadFile();
        }
        @SuppressWarnings("deprecation")
        private String Create_Album_uploadFile() {
            String responseString = null;
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(Config.MAINAPI + "UploadImageFiles");
            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {
                            @Override
                            public void transferred(long num) {
                                // Converts bytes sent into a percentage of totalSize. For example,
                                // 50000 of 200000 bytes gives 25.
                                publishProgress((int) ((num / (float) totalSize) * 100));
                            }
                        });
                File sourceFile = new File(SelectedProfileImage);
                // Keeps the directory part of the path, up to the last '/'. For FarmerId 42,
                // "/a/b/1235.jpg" yields the target file "/a/b/42_profile.JPG".
                String ImageName = SelectedProfileImage.subSequence(0, SelectedProfileImage.lastIndexOf('/')).toString();
                File testFile1 = new File(ImageName + "/" + FarmerId + "_profile" + ".JPG");
                System.out.println("## testFile1:" + testFile1);
                // Rename the captured image to the farmer's profile image name
                sourceFile.renameTo(testFile1);
                String ProfileImagepath = testFile1.getAbsolutePath();
                File sourceFile1 = new File("" + ProfileImagepath);
                entity.addPart("img", new FileBody(sourceFile1));
                // Measured after the part is added and before execute, so the listener has its
                // denominator while bytes are sent.
                totalSize = entity.getContentLength();
                httppost.setEntity(entity);
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity r_entity = response.getEntity();
                int statusCode = response.getStatusLine().getStatusCode();
                // A 200 reply yields the body text, and any other status yields a message with the
                // code. Protocol and I/O exceptions yield their toString. onPostExecute does not
                // look at the result.
                if (statusCode == 200) {
                    responseString = EntityUtils.toString(r_entity);
                } else {
                    responseString = "Error occurred! Http Status Code: " + statusCode;
                    if (r_entity != null) {
                        r_entity.consumeContent();
                    }
                }
            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            } finally {
                // Runs on every path, including exceptions, so the client's connections are
                // released.
                httpclient.getConnectionManager().shutdown();
            }
            return responseString;
        }
        @Override
        protected void onPostExecute(String result) {
            // The Cancel button may already have dismissed the dialog, hence the check.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // Called whatever the upload result, so the site fetch proceeds even if the photo was
            // not sent.
            getSiteByFarmerId();
            super.onPostExecute(result);
        }
    }
    /**
     * Applies the language through LocaleHelper and saves it under "MYLang" in the "Settings"
     * preferences, where it persists beyond this screen.
     */
    private void setLocale(String lang) {
        LocaleHelper.setLocale(this, lang);
        SharedPreferences pref = getSharedPreferences("Settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("MYLang", lang);
        editor.apply();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in onCreate, simply closes this screen and does not
            // continue the chain.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // Returning true marks the key as handled, so the default back processing does not
            // also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
