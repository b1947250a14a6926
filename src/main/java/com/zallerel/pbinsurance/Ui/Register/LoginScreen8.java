/*
 * Sends the final step of a multi-screen farmer registration and then finishes local setup.
 * onCreate gathers the values passed from the earlier screens, the device IMEI, the app version,
 * the stored language and a Firebase messaging token into fields. The button click checks the
 * promo-code choice and calls InsertFarmerDetails. On a 200 reply with a non-"0" farmer ID, the
 * earlier local data is cleared and the returned record is stored. The profile image is then
 * renamed and uploaded by uploadprofilepic, and when that task ends getAdviceEligableCheck stores
 * the village eligibility and opens HomeDrawer. These steps must run in this order: the upload
 * needs SeasonCode, and the check needs VillageID and FarmerId from the registration reply.
 */
package com.zallerel.pbinsurance.Ui.Register;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zallerel.pbinsurance.Config.AndroidMultiPartEntity;
import com.zallerel.pbinsurance.Config.Config;
import com.zallerel.pbinsurance.Model.AdviceEligable;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Retrofit.ApiClient;
import com.zallerel.pbinsurance.Retrofit.Apiretro;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;
import com.zallerel.pbinsurance.Ui.Pojo.LoginResponse;
import com.zallerel.pbinsurance.Ui.Pojo.ResultResponse;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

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

public class LoginScreen8 extends AppCompatActivity {

    /**
     * The registration button. It is disabled while a registration request is in flight, and only
     * the registration failure paths enable it again.
     */
    Button nextScreen;
    MyDataBase myDataBase;
    /**
     * JSON text assembled by hand in the click handler. Text values are quoted, while Gender, Age,
     * the ids, TotalAcres and LanguageId are inserted bare.
     */
    String input;
    String urlDownloadLink;
    private Toolbar toolbar;
    /**
     * One dialog reference shared by the registration call, the upload task and the eligibility
     * check. Each stage assigns a new dialog, so each stage must dismiss its own before the next
     * stage replaces the reference.
     */
    private ProgressDialog pDialog;

    private String StateName, DistricName, BlockName, PanchayatName, VillageName;
    private String MobileNo, FatherFirstName, FatherLastName, FarmerName, FarmerLastName, Sex, Calender,
            SelectedProfileImage, DistricId, StateId, BlockId, PanchayatId, VillageId,
            CasteCategoryId, EducationCompletedId,Cropname, LandsInAcres, Name, Password;

    /**
     * FarmerId, VillageID and SeasonCode are set from the registration reply and feed the upload
     * and the eligibility check. Promoid and languageid are derived on each click.
     */
    String FarmerId,AdviceDirectory, IMEINumber, IMEINUM, language, languageid, SeasonCode, VillageID, Promoid;
    Apiretro apiretroInterface;
    EditText promoCodeText;
    RadioButton RadioYes,RadioNo;
    RadioGroup RadioGroupYN;
    /**
     * Holds 1. The click handler inserts it as both AgentID and WeatherStation in the hand-built
     * text.
     */
    int zero = 1;
    /**
     * Free external storage in MiB, measured after a successful registration and stored in the
     * farmer record as Flag1.
     */
    long megAvailable;
    /**
     * Content length of the upload entity, used as the divisor for the progress percentage.
     */
    long totalSize = 0;
    /**
     * Validcheck stays "YesNo" until a radio button is picked, then becomes "Yes" or "No", and the
     * click refuses to go on while it is still "YesNo". NewTokenId is filled asynchronously, so it
     * is null if the token task has not finished or has failed.
     */
    String Validcheck = "YesNo",NewTokenId;


    String currentVersion, VideoDownloadPath,current;

    /**
     * Four instruction video addresses, filled in onCreate.
     */
    ArrayList<String> AdviceInstruction;
    ArrayList<String> farmerid;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginscreen8);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Local database "db_data", version 1, which the registration reply clears and refills.
        myDataBase = new MyDataBase(LoginScreen8.this, "db_data", null, 1);

        //Reading the stored language

        SharedPreferences sharedPreferences = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // Language code saved under "MYLang". The click maps "en" to languageid 1 and "hi" to 2.
        language=sharedPreferences.getString("MYLang","");

        //Getting IMEI Number
        try {
            // Reading the device ID can throw, for example when phone-state permission is missing.
            // Any exception leaves an empty string instead.
            TelephonyManager devicePhone = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            IMEINumber = devicePhone.getDeviceId();
        } catch (Exception e){
            IMEINumber = "";
        }
        // IMEINUM keeps the device value read here. IMEINumber is overwritten below by the value
        // passed in the intent, and only IMEINUM is sent.
        IMEINUM = IMEINumber;
        // getDeviceId may return null on a device without telephony. A single space then takes its
        // place, so the request never carries null.
        if(IMEINUM==null) {
            IMEINUM = " ";
        }

        //current Version code

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Sent as ApkVersion. It stays null if the package lookup fails.
            currentVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }



        AdviceInstruction=new ArrayList<String>();
        AdviceInstruction.add("http://videos.example/pictures/Haryana/Instructions/Compressed/Point1.mp4");
        AdviceInstruction.add("http://videos.example/pictures/Haryana/Instructions/Compressed/Point2.mp4");
        AdviceInstruction.add("http://videos.example/pictures/Haryana/Instructions/Compressed/Point3.mp4");
        AdviceInstruction.add("http://videos.example/pictures/Haryana/Instructions/Compressed/Point4.mp4");

        AdviceDirectory=android.os.Environment.getExternalStorageDirectory().getPath();



        // Folder directly under the external storage root. mkdir creates only this last level,
        // which is enough because the root already exists.
        File folder = new File(AdviceDirectory+ File.separator + "KisanCamAdvice");
        if (!folder.exists()) {
            folder.mkdir();
        }




        //Get the data which is received from the previous screen
        Intent intent = getIntent();
        // Values from the earlier registration screens, read by extra key. Any key that was not
        // passed gives null.
        Name = intent.getStringExtra("Name");
        Password = intent.getStringExtra("Password");
        Password = intent.getStringExtra("Password");
        MobileNo = intent.getStringExtra("MobileNo");
        FarmerName = intent.getStringExtra("FarmerName");
        FarmerLastName = intent.getStringExtra("FarmerLastName");
        FatherFirstName = intent.getStringExtra("FatherFirstName");
        FatherLastName = intent.getStringExtra("FatherLastName");
        Sex = intent.getStringExtra("Sex");
        Calender = intent.getStringExtra("Calender");
        SelectedProfileImage = intent.getStringExtra("SelectedProfileImage");
        StateId = intent.getStringExtra("StateId");
        DistricId = intent.getStringExtra("DistricId");
        BlockId = intent.getStringExtra("BlockId");
        PanchayatId = intent.getStringExtra("PanchayatId");
        VillageId = intent.getStringExtra("VillageId");
        StateName = intent.getStringExtra("StateName");
        DistricName = intent.getStringExtra("DistricName");
        BlockName = intent.getStringExtra("BlockName");
        PanchayatName = intent.getStringExtra("PanchayatName");
        VillageName = intent.getStringExtra("VillageName");
        CasteCategoryId = intent.getStringExtra("CasteCategoryId");
        IMEINumber = intent.getStringExtra("IMEINumber");
        EducationCompletedId = intent.getStringExtra("EducationCompletedId");
        Cropname = intent.getStringExtra("Cropname");
        LandsInAcres = intent.getStringExtra("LandsInAcres");


        promoCodeText=findViewById(R.id.promoCodeText);
        nextScreen = findViewById(R.id.btnCompleteRegistration);

        RadioNo=findViewById(R.id.RadioNo);

        RadioYes=findViewById(R.id.RadioYes);

        RadioGroupYN=findViewById(R.id.RadioGroupYN);
        // Picking Yes shows the promo field and picking No hides it. The choice is recorded in
        // Validcheck for the click checks.
        RadioGroupYN.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if(i==R.id.RadioYes){

                    promoCodeText.setVisibility(View.VISIBLE);
                    Validcheck="Yes";

                }else if(i==R.id.RadioNo) {
                    promoCodeText.setVisibility(View.GONE);
                    Validcheck="No";
                }
            }
        });



        //Firebase Token Id

        FirebaseApp.initializeApp(LoginScreen8.this);
        // The token arrives later through this listener. A failed task returns early and leaves
        // NewTokenId as it was.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if(!task.isSuccessful()){
                    return;
                }
                NewTokenId=task.getResult();
            }
        });


        nextScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                //Current Date & time
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                Date resultdate = new Date();
                current=df.format(resultdate);


                // Any language other than "en" or "hi", including an empty one, leaves languageid
                // at its previous value, which is null on the first click.
                if(language.equals("en")) {
                    languageid = "1";
                }else if(language.equals("hi")){
                    languageid = "2";
                }

                // The typed code is used only when Yes is chosen and the field is not empty.
                // Otherwise the fixed text "No farmer id" is sent as the promo code.
                if(promoCodeText.getText().toString().length()>0&&Validcheck.equals("Yes")){
                    Promoid=promoCodeText.getText().toString();
                }else {
                    Promoid="No farmer id";
                }



           // For example, Sex "1" and Calender "30" produce "\"Gender\": 1,\"Age\": 30", with the
           // numbers unquoted.
           input = "{\"FirstName\":\"" + FarmerName + "\",\"LastName\": \"" + FarmerLastName + "\",\"Gender\": " + Sex + ",\"Age\": " + Calender + ",\"EducationId\": " + EducationCompletedId + ",\"CasteId\": " + CasteCategoryId + ",\"Farmer_photographPath\": \"" + SelectedProfileImage + "\",\"Country\": \"India\",\"StateID\": " + StateId + ",\"DistrictID\":" + DistricId + ",\"BlockID\": " + BlockId + ",\"PanchayathID\": " + PanchayatId + ",\"VillageID\": " + VillageId + ",\"StateName\": \"" + StateName + "\",\"DistrictName\": \"" + DistricName + "\",\"BlockName\": \"" + BlockName + "\",\"Panchayath\": \"" + PanchayatName + "\",\"Village\": \"" + VillageName + "\",\"MainPhoneNumber\": \"" + MobileNo + "\",\"ContactNumber\": \"" + MobileNo + "\",\"LanguageId\":" + languageid + ",\"IMEI\":\"" + IMEINUM + "\",\"ApkVersion\":\"" + currentVersion + "\",\"Username\": \"" + Name + "\",\"Password\": \"" + Password + "\",\"TotalAcres\": " + LandsInAcres + ",\"Crop\": \"" + Cropname + "\",\"PromoCode\":\"" + Promoid + "\",\"AgentID\": " + zero + ",\"WeatherStation\": " + zero + ",\"CreatedDateTime\": \"" + current + "\",\"ModifiedDateTime\": \"" + current + "\",\"IsActive\": 1}";

// Promo code option validation
                if (Validcheck.equals("YesNo")) {
                    // The checks run in this order: no choice gives a toast; Yes with an empty
                    // field gives the PromoCode toast; No registers; Yes with fewer than six
                    // characters gives a toast; otherwise it registers.
                    Toast.makeText(LoginScreen8.this, "Select any option", Toast.LENGTH_SHORT).show();
                } else {
                    if (promoCodeText.getText().toString().isEmpty() && Validcheck.equals("Yes")) {
                        Toast.makeText(LoginScreen8.this, getResources().getString(R.string.PromoCode), Toast.LENGTH_SHORT).show();
                    } else {

                        if (Validcheck.equals("No")) {

                            // Disabled so a second tap cannot send a second registration. It is
                            // enabled again if the registration fails.
                            nextScreen.setEnabled(false);
                            InsertFarmerDetails();

                        } else if (promoCodeText.getText().toString().length() < 6 && Validcheck.equals("Yes")) {
                            // The length counts raw characters, so "12345" is rejected and
                            // "123456" goes on to registration.
                            Toast.makeText(LoginScreen8.this, "Enter Valid FarmerId", Toast.LENGTH_SHORT).show();
                        } else {
                            nextScreen.setEnabled(false);
                            InsertFarmerDetails();

                        }


                    }
                }



            }
        });

    }

    /**
     * Background task that uploads the renamed profile image with a horizontal progress dialog. It
     * is started only after a successful registration, and its completion starts the eligibility
     * check.
     */
    private class uploadprofilepic extends AsyncTask<Void, Integer, String> {

        @Override
        protected void onPreExecute() {
            // showing progress dialog

            pDialog = new ProgressDialog(LoginScreen8.this);
            pDialog.setMessage(getResources().getString(R.string.Pleasewait));
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.setMax( 100 );
            pDialog.setProgressStyle( ProgressDialog.STYLE_HORIZONTAL );
            // Cancel only dismisses the dialog. The upload keeps running, and onPostExecute still
            // runs when it ends.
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
            // Updating the progress bar
            pDialog.setProgress( progress[ 0 ] );
        }

        @Override
        protected String doInBackground(Void... params) {
            // Runs off the main thread. The result is the server body or an error text, and both
            // reach onPostExecute the same way.
            return Create_Album_uploadFile();
        }

        // Renames the profile image and uploads it
        private String Create_Album_uploadFile() {
            String responseString = null;

            HttpClient httpClient = new DefaultHttpClient();
            // SeasonCode comes from the registration reply and is passed as a query parameter.
            HttpPost httpPost = new HttpPost(Config.MAINAPI + "UploadImageFiles?SeasonCode=" + SeasonCode);

            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {
                            @Override
                            public void transferred(long num)  {
                                // For example, 51200 bytes sent of a 204800-byte total gives 0.25
                                // × 100 = 25 percent.
                                publishProgress((int) ((num / (float)  totalSize) * 100));

                            }
                        });

                File sourceFile1 = new File( SelectedProfileImage );
                String selectedImagePath=SelectedProfileImage;
                // Directory part of the image path. For example, "/storage/x/pic.jpg" gives
                // "/storage/x".
                String newFilePath=selectedImagePath.subSequence(0,selectedImagePath.lastIndexOf('/')).toString();
                // The image is renamed in place to "<id>_profile.JPG", where the id comes from the
                // database. For example, id 7 gives "7_profile.JPG".
                String ID=""+myDataBase.getUniqueId();
                File testFile1 = new File(newFilePath+"/"+ID+"_profile"+".JPG");
                System.out.println("## testFile1:"+testFile1);
                sourceFile1.renameTo(testFile1);

                String filepath=""+testFile1.getAbsolutePath();
                File sourceFile = new File(filepath);
                entity.addPart( "img", new FileBody( sourceFile ) );
                // Read after the part is added, so the progress callback divides by the full
                // entity length.
                totalSize = entity.getContentLength();

                httpPost.setEntity( entity );
                HttpResponse response = httpClient.execute( httpPost );
                HttpEntity httpEntity = response.getEntity();

                int statusCode = response.getStatusLine().getStatusCode();
                // Only a 200 returns the response body. Any other status returns a message with
                // the code, and an exception returns its text.
                if (statusCode == 200) {
                    responseString = EntityUtils.toString( httpEntity );
                } else {
                    responseString = "Error occurred! Http Status Code: "
                            + statusCode;
                }
            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            }

            // Runs after success and after either catch, because both catches fall through to
            // here.
            httpClient.getConnectionManager().shutdown();
            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            // The dialog may already be closed by its Cancel button.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }

            // Runs whatever the upload result was, because the result string is not inspected.
            getAdviceEligableCheck();

            super.onPostExecute( result );
        }
    }

    /**
     * Builds the request object from the collected fields and sends it asynchronously. Username
     * and Password are sent empty, AgentID and WeatherStation as "1", SeasonCode as "" and
     * SeasonId as "0". The callback runs on the main thread and either continues the chain or
     * enables the button again.
     */
    public void InsertFarmerDetails() {

        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        LoginResponse loginResponse = new LoginResponse();
        loginResponse.setFirstName(FarmerName);
        loginResponse.setLastName(FarmerLastName);
        loginResponse.setGender(Sex);
        loginResponse.setAge(Calender);
        loginResponse.setEducationID(EducationCompletedId);
        loginResponse.setCasteID(CasteCategoryId);
        loginResponse.setFarmer_photographPath(SelectedProfileImage);
        loginResponse.setCountry("India");
        loginResponse.setStateID(StateId);
        loginResponse.setDistrictID(DistricId);
        loginResponse.setBlockID(BlockId);
        loginResponse.setPanchayathID(PanchayatId);
        loginResponse.setVillageID(VillageId);
        loginResponse.setStateName(StateName);
        loginResponse.setDistrictName(DistricName);
        loginResponse.setBlockName(BlockName);
        loginResponse.setPanchayath(PanchayatName);
        loginResponse.setVillage(VillageName);
        loginResponse.setMainPhoneNumber(MobileNo);
        loginResponse.setContactNumber(MobileNo);
        loginResponse.setLanguageId(languageid);
        loginResponse.setIMEI(IMEINUM);
        loginResponse.setApkVersion(currentVersion);
        loginResponse.setUsername("");
        loginResponse.setPassword("");
        loginResponse.setTotalAcres(LandsInAcres);
        loginResponse.setCrop(Cropname);
        loginResponse.setPromoCode(Promoid);
        loginResponse.setAgentID("1");
        loginResponse.setWeatherStation("1");
        loginResponse.setCreatedOn(current);
        loginResponse.setModifiedOn(current);
        loginResponse.setIsActive("1");
        loginResponse.setFatherFirstName(FatherFirstName);
        loginResponse.setFatherLastName(FatherLastName);
        loginResponse.setTokenId(NewTokenId);
        loginResponse.setSeasonCode("");
        loginResponse.setSeasonId("0");

        Call<LoginResponse> call = apiretroInterface.InsertFarmerDetails(loginResponse);
        // Non-cancelable dialog that blocks the screen until the callback dismisses it.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Dismiss before the upload task replaces pDialog with its own dialog
                pDialog.dismiss();
                // Only a 200 response is handled. Any other code closes the dialog and enables the
                // button again, with no message.
                if (response.code() != 200) {
                    nextScreen.setEnabled(true);
                }
                if (response.code() == 200) {
                    // A 200 code already counts as successful, so this inner check passes whenever
                    // the outer one does.
                    if (response.isSuccessful()) {
                        FarmerId = response.body().getFarmerID();
                        VillageID=response.body().getVillageID();
                        SeasonCode=response.body().getSeasonCode();

                        // A farmer ID of "0" means the server rejected the registration. The else
                        // branch shows the server's error text and enables the button again.
                        if (!FarmerId.equals("0")) {

                            // Any farmer data already stored is removed from the listed tables
                            // first, so only the new registration stays local.
                            if(myDataBase.getTotalFarmer()>0){
                                myDataBase.deleteFarmer();
                                myDataBase.deleteSite();
                                myDataBase.deleteAdviceNotification();
                                myDataBase.deleteSiteDetails();
                                myDataBase.deleteRepeatDetails();
                                myDataBase.deleteAdviceDetails();
                                myDataBase.deleteRetakeIntialOffline();
                                myDataBase.deleteRepeatAdvicedetail();
                                myDataBase.deleteAdviceEligableDetails();
                                myDataBase.deleteInsuredSite();
                            }

                            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                            long BlockSize;
                            long AvailableBlocks;
                            long free;
                            // Long getters exist from API 18. Older devices use the int getters,
                            // widened here to long.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                                BlockSize = statFs.getBlockSizeLong();
                                AvailableBlocks = statFs.getAvailableBlocksLong();
                            } else {

                                BlockSize = statFs.getBlockSize();
                                AvailableBlocks = statFs.getAvailableBlocks();
                            }

                            free = BlockSize * AvailableBlocks;
                            // For example, 4096-byte blocks × 262144 available blocks = 1073741824
                            // bytes, which is 1024 MiB.
                            megAvailable = free/(1024 * 1024);

                            // The local record is copied from the server reply, not from the
                            // values sent. WeatherStation is replaced by the device SDK level,
                            // Flag is "0" and Flag1 holds the free MiB.
                            LoginResponse loginResponse1 = new LoginResponse();
                            loginResponse1.setFarmerID(response.body().getFarmerID());
                            loginResponse1.setFirstName(response.body().getFirstName());
                            loginResponse1.setLastName(response.body().getLastName());
                            loginResponse1.setFatherFirstName(response.body().getFatherFirstName());
                            loginResponse1.setFatherLastName(response.body().getFatherLastName());
                            loginResponse1.setGender(response.body().getGender());
                            loginResponse1.setAge(response.body().getAge());
                            loginResponse1.setEducationID(response.body().getEducationID());
                            loginResponse1.setCasteID(response.body().getCasteID());
                            loginResponse1.setFarmer_photographPath(response.body().getFarmer_photographPath());
                            loginResponse1.setCountry(response.body().getCountry());
                            loginResponse1.setStateID(response.body().getStateID());
                            loginResponse1.setDistrictID(response.body().getDistrictID());
                            loginResponse1.setBlockID(response.body().getBlockID());
                            loginResponse1.setPanchayathID(response.body().getPanchayathID());
                            loginResponse1.setVillageID(response.body().getVillageID());
                            loginResponse1.setStateName(response.body().getStateName());
                            loginResponse1.setDistrictName(response.body().getDistrictName());
                            loginResponse1.setBlockName(response.body().getBlockName());
                            loginResponse1.setPanchayath(response.body().getPanchayath());
                            loginResponse1.setVillage(response.body().getVillage());
                            loginResponse1.setMainPhoneNumber(response.body().getMainPhoneNumber());
                            loginResponse1.setContactNumber(response.body().getContactNumber());
                            loginResponse1.setLanguageId(response.body().getLanguageId());
                            loginResponse1.setIMEI(response.body().getIMEI());
                            loginResponse1.setApkVersion(response.body().getApkVersion());
                            loginResponse1.setUsername(response.body().getUsername());
                            loginResponse1.setPassword(response.body().getPassword());
                            loginResponse1.setTotalAcres(response.body().getTotalAcres());
                            loginResponse1.setCrop(response.body().getCrop());
                            loginResponse1.setPromoCode(response.body().getPromoCode());
                            loginResponse1.setAgentID(response.body().getAgentID());
                            loginResponse1.setWeatherStation(String.valueOf(Build.VERSION.SDK_INT));
                            loginResponse1.setCreatedOn(response.body().getCreatedOn());
                            loginResponse1.setModifiedOn(response.body().getModifiedOn());
                            loginResponse1.setIsActive(response.body().getIsActive());
                            loginResponse1.setIsAdviceEligible(response.body().getIsAdviceEligible());
                            loginResponse1.setSeasonCode(response.body().getSeasonCode());
                            loginResponse1.setSeasonId(response.body().getSeasonId());
                            loginResponse1.setTokenId(response.body().getTokenId());
                            loginResponse1.setFlag("0");
                            loginResponse1.setFlag1(String.valueOf(megAvailable));

                            // The record is stored before the upload starts, so it is in the
                            // database when the upload task and the eligibility check run.
                            myDataBase.insertFARMER(loginResponse1);
                            new uploadprofilepic().execute();
                        } else {
                            String error=response.body().getError();
                            Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
                            nextScreen.setEnabled(true);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // A network failure closes the dialog and lets the user try again, with no
                // message.
                pDialog.dismiss();
                nextScreen.setEnabled(true);
            }
        });
    }

    /**
     * Asks whether the registered village is eligible, using VillageID and SeasonCode from the
     * registration reply. On a 200 it stores the status with FarmerId and opens home. A non-200
     * reply or a failure only dismisses the dialog, and the user stays here with the button still
     * disabled.
     */
    private void getAdviceEligableCheck() {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<ResultResponse> call1 = apiretroInterface.VillageEligibilityCheck(VillageID,SeasonCode);
        pDialog = new ProgressDialog(LoginScreen8.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();
        call1.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                pDialog.dismiss();
                if(response.code()==200){
                    int ResultStatus=response.body().getResultStatus();
                    // The integer status is stored as text together with the farmer ID from the
                    // registration reply.
                    AdviceEligable adviceEligable=new AdviceEligable(FarmerId,String.valueOf(ResultStatus));
                    myDataBase.insertAdviceEligableDetails(adviceEligable);
                    Toast.makeText(LoginScreen8.this,getResources().getString(R.string.registersuccess),Toast.LENGTH_SHORT).show();

                    Intent intent= new Intent(LoginScreen8.this,HomeDrawer.class);
                    // CLEAR_TASK removes every activity in the task, so Back from home does not
                    // return to the registration screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);

                }
            }

            @Override
            public void onFailure(Call<ResultResponse> call, Throwable t) {
                pDialog.dismiss();
            }
        });
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // The Up button closes this screen and returns to the previous registration step.
            finish();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    //to Handle device back press
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back behaves like Up and simply closes this screen.
            finish();
            return true;
        }
        // Only Back is consumed; other keys go to the default handling.
        return super.onKeyDown(keyCode, event);

    }
}
