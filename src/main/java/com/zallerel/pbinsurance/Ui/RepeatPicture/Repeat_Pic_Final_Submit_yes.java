/*
 * Collects a site's repeat picture and up to five extra camera captures, each with its GPS
 * position, then submits them in one of two ways. Offline, everything goes into one local
 * Repeat_Sync row marked unsynced. Online, the repeat record is posted first, then one report per
 * image, and only when every report has its id does a background task upload the image files.
 * ImageDetails, LocationDetails and ReportUniqueId are kept aligned by slot and shared across
 * these steps. The latitude and longitude fields, written by the location listeners, are read at
 * capture and at submit time. After either path, the local advice check decides between the home
 * screen and the advice screen.
 */
package com.zallerel.pbinsurance.Ui.RepeatPicture;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.zallerel.pbinsurance.Config.AndroidMultiPartEntity;
import com.zallerel.pbinsurance.Config.Config;
import com.zallerel.pbinsurance.Model.Repeat_Sync;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Retrofit.ApiClient;
import com.zallerel.pbinsurance.Retrofit.Apiretro;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;
import com.zallerel.pbinsurance.Ui.Pojo.RepeatInsertResponse;
import com.zallerel.pbinsurance.Ui.Pojo.ReportInsertResponse;
import com.zallerel.pbinsurance.Ui.Pojo.ResultResponse;
import com.zallerel.pbinsurance.Ui.Pojo.SiteInsertResponse;
import com.zallerel.pbinsurance.Utils.LanguageHelper.LocaleHelper;
import com.zallerel.pbinsurance.Utils.NetworkUtli.NetworkUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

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
 * Screen for one site's repeat picture. It registers its own Listener instances for GPS and
 * network updates, so the fix is kept in the latitude and longitude fields.
 */
public class Repeat_Pic_Final_Submit_yes extends AppCompatActivity implements LocationListener {
    /**
     * Request code passed with the location permission request.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;

    Toolbar toolbar;
    private Uri fileUri;
    /**
     * RepeatId is filled from the server response to the repeat insert and is then stamped on
     * every report. ImageBind is the repeat picture path passed in by the caller.
     */
    String x, UniqueId, SiteId, SiteName, RepeatId,ImageBind;
    /**
     * All of these except position are copied from intent extras. When ValidCheck is "Yes", the
     * damage section is shown and at least one capture is required before submitting.
     */
    String position = "", GrowthId = "", DamageIdNew = "", Yield = "", InputUse = "", Totalamount = "", ValidCheck = "Null";
    private String CropId, SeasonCode;
    TextView captureId;
    ImageView camera1, camera2, camera3, camera4, camera5;
    Button repeatpicfinalsub;
    /**
     * Image paths by slot. Before a submit, index 0 holds the captures' first slot; during a
     * submit, ImageBind is put at index 0 and the captures follow from index 1.
     */
    ArrayList<String> ImageDetails;
    /**
     * Server report ids, one per ImageDetails entry and in the same order. Entries stay null until
     * that report's response arrives.
     */
    ArrayList<String> ReportUniqueId;
    /**
     * Capture positions stored as "lat-long" strings, one per capture slot, so capture slot k
     * pairs with ImageDetails index k+1 after ImageBind is put first.
     */
    ArrayList<String> LocationDetails;
    MyDataBase myDataBase;
    String current, newDate;
    String ImagePath1, ImagePath2, ImagePath3, ImagePath4, ImagePath5, ImagePath6;
    LinearLayout DamageYes;
    static int userIdImage;
    /**
     * Slot ("1" to "5") of the camera view last tapped. It tells launchUploadActivity where the
     * returned picture belongs.
     */
    String valueCamera = "0";
    String YieldUnit = "", SiteLong = "0.0";
    EditText adviceedittextid;
    RadioButton red, green;
    String DamageImagePath1 = "", DamageImagePath2 = "",
            DamageImagePath3 = "",
            DamageImagePath4 = "",
            DamageImagePath5 = "";
    LocationManager locationManager;
    private final Listener gpsListener = new Listener();
    private final Listener networkListener = new Listener();
    /**
     * Latest fix from either provider. Both values at 0.0 are read as "no fix yet" by the capture
     * and submit checks.
     */
    double latitude, longitude;
    String damgaetext;
    Apiretro apiretroInterface;
    /**
     * Hold the id from the most recent report response. Per-image ids are kept in ReportUniqueId
     * instead.
     */
    int ReportId = 0;
    String DamageIdNEW = "0";
    Resources res;

    /**
     * Shared between the repeat-insert spinner and the upload progress dialog. The upload task
     * replaces it only after the insert callback has returned.
     */
    private ProgressDialog pDialog;
    private ArrayList<SiteInsertResponse> site_pojoArrayList;
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Byte length of the multipart body now being sent. It is the denominator for the upload
     * progress percentage.
     */
    long totalSize = 0;
    Handler handler;
    String   OutputFile = null,language;
    private String filePath = null;
    private final static int CAMERA_CAPTURE_VIDEO_REQUEST_CODE = 200;


    /**
     * Reads the saved language and the site chosen by the caller, starts location updates if GPS
     * is on, and wires the five camera views and the submit button. Nothing is sent until the
     * submit button is pressed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The language is applied before setContentView so the layout inflates with the matching
        // localized resources.
        SharedPreferences setting = getSharedPreferences("Settings",Context.MODE_PRIVATE);
         language =setting.getString("MYLang","");

        setLocale(language);
        setContentView(R.layout.repeat_final_submit_yes);

        myDataBase = new MyDataBase(this, "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Installs a VM policy with no detections enabled, replacing whatever VM policy was in
        // place.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // With GPS off, only the settings prompt is shown and no updates are requested here. Later
        // taps call getLocation again.
        boolean statusOfGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!statusOfGPS) {
            buildAlertMessageNoGps();
        } else if (statusOfGPS) {
            getLocation();
        }
        camera1 = (ImageView) findViewById(R.id.camera1);
        camera2 = (ImageView) findViewById(R.id.camera2);
        camera3 = (ImageView) findViewById(R.id.camera3);
        camera4 = (ImageView) findViewById(R.id.camera4);
        camera5 = (ImageView) findViewById(R.id.camera5);
        captureId = (TextView) findViewById(R.id.captureId);
        repeatpicfinalsub = (Button) findViewById(R.id.repeatpicfinalsub);
        DamageYes = (LinearLayout) findViewById(R.id.DamageYes);
        adviceedittextid = (EditText) findViewById(R.id.adviceedittextid);
        red = (RadioButton) findViewById(R.id.badNet);
        green = (RadioButton) findViewById(R.id.goodNet);

        Intent getInt = getIntent();
        res = getResources();
        // The "Position" extra is a decimal index into this list, so pos picks which site's id,
        // name, crop and season code the whole screen uses.
        site_pojoArrayList = (ArrayList<SiteInsertResponse>) getIntent().getSerializableExtra("site_pojoArrayList");
        position = getInt.getStringExtra("Position");
        ImageBind= getInt.getStringExtra("ImageNew");
        GrowthId = getInt.getStringExtra("GrowthId");
        DamageIdNew = getInt.getStringExtra("DamageId");
        Yield = getInt.getStringExtra("Yield");
        InputUse = getInt.getStringExtra("InputUse");
        Totalamount = getInt.getStringExtra("Totalamount");
        ValidCheck = getInt.getStringExtra("ValidCheck");
        YieldUnit = getInt.getStringExtra("YieldUnit");

        int pos = Integer.parseInt(position);
        captureId.setText(site_pojoArrayList.get(pos).getSiteName());

        SiteId = site_pojoArrayList.get(pos).getSiteId();

        SiteName = site_pojoArrayList.get(pos).getSiteName();
        CropId = site_pojoArrayList.get(pos).getCropId();

        SeasonCode = site_pojoArrayList.get(pos).getSeasonCode();
        // These three lists start empty on every creation. Captures are not kept if the activity
        // is recreated.
        ImageDetails = new ArrayList<>();
        ReportUniqueId = new ArrayList<>();
        LocationDetails = new ArrayList<>();
        x = new SimpleDateFormat("MMMM", Locale.US).format(new Date());
        handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                getLocation();
                boolean statusOfGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (!statusOfGPS) {
                    red.setVisibility(View.VISIBLE);
                    green.setVisibility(View.GONE);
                }

                handler.postDelayed(this, 5000);
            }
        };

        // With ValidCheck other than "Yes", the damage section stays hidden and a submit can go
        // through with only ImageBind.
        if (ValidCheck.equals("Yes")) {
            DamageYes.setVisibility(View.VISIBLE);
        } else {
            DamageYes.setVisibility(View.GONE);
        }

        camera1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the first slot is gated on having a fix. With both coordinates at 0.0, it
                // shows the red marker and asks for updates instead of opening the camera.
                valueCamera = "1";
                if (latitude == 0.0 && longitude == 0.0) {
                    red.setVisibility(View.VISIBLE);
                    green.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Getting Lat Long Value", Toast.LENGTH_SHORT).show();
                    getLocation();

                } else {
                    red.setVisibility(View.GONE);
                    green.setVisibility(View.VISIBLE);
                    // Camera-only capture, cropped and compressed. The result arrives in
                    // onActivityResult with valueCamera still naming this slot.
                    ImagePicker.Companion.with(Repeat_Pic_Final_Submit_yes.this)
                            .crop()                    	//Crop image(Optional), Check Customization for more option
                            .compress(1024)			//Final image size will be less than 1 MB(Optional)
                            .cameraOnly()
                            .maxResultSize(1080, 1080)	//Final image resolution will be less than 1080 x 1080(Optional)
                            .start();
                }
            }
        });
        // Slots 2 to 5 open the camera without checking for a fix, so their stored location can be
        // 0.0-0.0 if no update has arrived yet.
        camera2.setOnClickListener(view -> {
            valueCamera = "2";
            ImagePicker.Companion.with(Repeat_Pic_Final_Submit_yes.this)
                    .crop()                    	//Crop image(Optional), Check Customization for more option
                    .cameraOnly()
                    .compress(1024)			//Final image size will be less than 1 MB(Optional)
                    .maxResultSize(1080, 1080)	//Final image resolution will be less than 1080 x 1080(Optional)
                    .start();
        });
        camera3.setOnClickListener(view -> {
            valueCamera = "3";
            ImagePicker.Companion.with(Repeat_Pic_Final_Submit_yes.this)
                    .crop()                    	//Crop image(Optional), Check Customization for more option
                    .compress(1024)			//Final image size will be less than 1 MB(Optional)
                    .cameraOnly()
                    .maxResultSize(1080, 1080)	//Final image resolution will be less than 1080 x 1080(Optional)
                    .start();
        });
        camera4.setOnClickListener(view -> {
            valueCamera = "4";
            ImagePicker.Companion.with(Repeat_Pic_Final_Submit_yes.this)
                    .crop()                    	//Crop image(Optional), Check Customization for more option
                    .cameraOnly()
                    .compress(1024)			//Final image size will be less than 1 MB(Optional)
                    .maxResultSize(1080, 1080)	//Final image resolution will be less than 1080 x 1080(Optional)
                    .start();
        });
        camera5.setOnClickListener(view -> {
            valueCamera = "5";
            ImagePicker.Companion.with(Repeat_Pic_Final_Submit_yes.this)
                    .crop()                    	//Crop image(Optional), Check Customization for more option
                    .compress(1024)			//Final image size will be less than 1 MB(Optional)
                    .cameraOnly()
                    .maxResultSize(1080, 1080)	//Final image resolution will be less than 1080 x 1080(Optional)
                    .start();
        });
        // Submit. It stamps timestamps, checks captures and fix, then chooses the local-row path
        // or the server path by connectivity.
        repeatpicfinalsub.setOnClickListener(view -> {
            damgaetext = adviceedittextid.getText().toString().trim();

            // Created and modified times share this pattern, for example "yyyy-MM-dd HH:mm:ss.SSS"
            // gives millisecond precision.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            current = format.format(new Date());
            Calendar c = Calendar.getInstance();
            // The next due time is seven calendar days after current, formatted with the same
            // pattern.
            c.add(Calendar.DATE, 7);
            newDate = format.format(c.getTime());

            // Asks for fresh updates, but they arrive asynchronously, so the check below still
            // sees the previous fix.
            getLocation();
            // Order matters: the missing-capture message wins over the missing-fix message when
            // both apply.
            if (ImageDetails.size() == 0 && ValidCheck.equals("Yes")) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.takedamage), Toast.LENGTH_SHORT).show();
            } else if (latitude == 0.0 && longitude == 0.0) {
                // No fix yet, so nothing is saved. The user must press submit again once a fix
                // arrives.
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.lat), Toast.LENGTH_SHORT).show();
                getLocation();
            } else {
                // Only the exact not-connected status text from NetworkUtil takes the local path.
                // Any other status posts to the server.
                String status = NetworkUtil.getConnectivityStatusString(getApplicationContext());
                if (status.equals("Not connected to Internet")) {
                    // Removing ImageBind before re-adding it at index 0 keeps a second press from
                    // inserting it twice. For example, captures [a,b] become [r,a,b], and a
                    // repeated press turns [r,a,b] back into [a,b] and then again into [r,a,b].
                    ImageDetails.remove(ImageBind);
                    ImageDetails.add(0, ImageBind);
                    // ImageBind was just added, so the size is at least 1 here. Up to six paths
                    // are copied into ImagePath1..6, and unused ones are set to null.
                    if (ImageDetails.size() > 0) {

                        if (ImageDetails.size() == 1) {

                            ImagePath1 = ImageDetails.get(0);
                            ImagePath2 = null;
                            ImagePath3 = null;
                            ImagePath4 = null;
                            ImagePath5 = null;
                            ImagePath6 = null;

                        } else if (ImageDetails.size() == 2) {

                            ImagePath1 = ImageDetails.get(0);
                            ImagePath2 = ImageDetails.get(1);
                            ImagePath3 = null;
                            ImagePath4 = null;
                            ImagePath5 = null;
                            ImagePath6 = null;

                        } else if (ImageDetails.size() == 3) {

                            ImagePath1 = ImageDetails.get(0);
                            ImagePath2 = ImageDetails.get(1);
                            ImagePath3 = ImageDetails.get(2);
                            ImagePath4 = null;
                            ImagePath5 = null;
                            ImagePath6 = null;

                        } else if (ImageDetails.size() == 4) {
                            ImagePath1 = ImageDetails.get(0);
                            ImagePath2 = ImageDetails.get(1);
                            ImagePath3 = ImageDetails.get(2);
                            ImagePath4 = ImageDetails.get(3);
                            ImagePath5 = null;
                            ImagePath6 = null;
                        } else if (ImageDetails.size() == 5) {
                            ImagePath1 = ImageDetails.get(0);
                            ImagePath2 = ImageDetails.get(1);
                            ImagePath3 = ImageDetails.get(2);
                            ImagePath4 = ImageDetails.get(3);
                            ImagePath5 = ImageDetails.get(4);
                            ImagePath6 = null;
                        } else if (ImageDetails.size() == 6) {
                            ImagePath1 = ImageDetails.get(0);
                            ImagePath2 = ImageDetails.get(1);
                            ImagePath3 = ImageDetails.get(2);
                            ImagePath4 = ImageDetails.get(3);
                            ImagePath5 = ImageDetails.get(4);
                            ImagePath6 = ImageDetails.get(5);
                        }

                    }
                  // Local row for later sync. The field mapping below is the one this Repeat_Sync
                  // row uses; for example, CropId goes into GrowthAnswer1 and SeasonCode into
                  // InputAnswer2.
                  final  Repeat_Sync sync=new Repeat_Sync();

                    sync.setFarmerId( UniqueId);
                    sync.setSiteId(SiteId + "");
                    sync.setGrowthAnswer1( CropId );
                    sync.setInputAnswer1( YieldUnit);
                    sync.setInputAnswer2( SeasonCode);
                    sync.setDamageAnswer1( DamageIdNew );
                    sync.setDamageAnswer2(Yield);
                    sync.setCreatedDateTime(current);
                    sync.setLastModifiedDate(current);
                    sync.setNextDueOn(newDate);
                    sync.setImagePath1( ImagePath1);
                    sync.setImagePath2( ImagePath2);
                    sync.setImagePath3( ImagePath3);
                    sync.setImagePath4( ImagePath4);
                    sync.setImagePath5( ImagePath5);
                    sync.setImagePath6( ImagePath6);
                    // The trimmed advice text from the edit box is stored in the agent id field of
                    // the local row.
                    sync.setAgentId( damgaetext);
                    // "0" marks the row as not yet sent.
                    sync.setIsSynch("0");
                    sync.setLatitude(latitude+"");
                    sync.setLongitude(longitude+"");

                    // After the row is inserted, the site's advice state is updated before the
                    // eligibility check reads it.
                    long id=myDataBase.insertRepeat_Sync(sync);
                    myDataBase.updateAdvice(SiteId + "");
                    Long aLong = new Long(id);

                    // "0" sends the user home. Any other value opens the advice screen with this
                    // site's id, name, crop and season.
                    String status1=myDataBase.getAdviceEligableCheck();

                    if (status1.equals("0"))
                    {
                        Intent intentY = new Intent(this,HomeDrawer.class);
                        startActivity(intentY);
                    }else {
                        Toast.makeText(this, "Repeat Picture Success", Toast.LENGTH_LONG).show();

                        Intent intentY = new Intent(this,repeat_advice_check.class);
                        intentY.putExtra("SiteId", "" + SiteId);
                        intentY.putExtra("Title", SiteName);
                        intentY.putExtra("CropId", CropId);
                        intentY.putExtra("SeasonCode", SeasonCode);
                        startActivity(intentY);

                    }


                } else {
                    // Same ImageBind-first ordering as the offline path. InserReportDetails relies
                    // on it to give index 0 the live fix and later indexes their stored capture
                    // positions.
                    ImageDetails.remove(ImageBind);
                    ImageDetails.add(0, ImageBind);
                    InsertRepeatPicDetails();


                }
            }
            }

        );



    }


    /**
     * Posts the repeat record and shows a non-cancelable spinner until the call ends. A 200
     * response with a non-"0" RepeatId starts the report inserts. Any other outcome only dismisses
     * the spinner, leaving the user on this screen.
     */
    public void InsertRepeatPicDetails() {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);

        // Several answer fields are sent as empty strings. Only DamageIdNew, Yield, YieldUnit, the
        // timestamps and the season come from this screen.
        RepeatInsertResponse repeatInsertResponse = new RepeatInsertResponse();
        repeatInsertResponse.setFarmerId(UniqueId);
        repeatInsertResponse.setSiteId(SiteId);
        repeatInsertResponse.setGrowthAnswer1(
                ""
        );
        repeatInsertResponse.setInputAnswer1(
                ""
        );
        repeatInsertResponse.setInputAnswer2(
                ""
        );
        repeatInsertResponse.setDamageAnswer1(
                DamageIdNew
        );
        repeatInsertResponse.setDamageAnswer2(
                ""
        );
        repeatInsertResponse.setDamageAnswer3(
                ""
        );
        repeatInsertResponse.setYieldFinal(Yield);
        // Final answer, final-submit status and image status are all sent as "1".
        repeatInsertResponse.setFinalAnswer("1");
        repeatInsertResponse.setFinalSubmitStatus("1");
        repeatInsertResponse.setExpectedYieldUnit(YieldUnit);
        repeatInsertResponse.setImageStatus("1");
        repeatInsertResponse.setCreatedOn(current);
        repeatInsertResponse.setModifiedOn(current);
        repeatInsertResponse.setNextDueOn(newDate);
        repeatInsertResponse.setSeasonCode(
                SeasonCode
        );


        // The call is created before the dialog is shown, and enqueue runs it off the main thread.
        Call<ResultResponse> call = apiretroInterface.InsertRepeatPicture(repeatInsertResponse);
        pDialog=new ProgressDialog(this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();

        // Retrofit delivers these callbacks on the main thread, so the UI and the shared lists can
        // be touched directly.
        call.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                int status = response.code();
                if (status == 200) {
                    // A RepeatId of "0" means the insert was refused. The body's error text is
                    // shown instead.
                    if (!response.body().getRepeatId().equals("0")) {
                        RepeatId = response.body().getRepeatId();

                        // InserReportDetails only enqueues the report calls, so the advice update
                        // and the spinner dismissal below run before any report response arrives.
                        InserReportDetails();
                        myDataBase.updateAdvice(SiteId);

                    } else {

                        String error = response.body().getError();
                        Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
                    }
                }
                // Dismissed for every response code. A non-200 response has no message.
                pDialog.dismiss();

            }

            // A network failure only closes the spinner. Nothing is retried or reported.
            @Override
            public void onFailure(Call<ResultResponse> call, Throwable t) {
                pDialog.dismiss();
            }
        });
    }

    /**
     * Builds one report per entry of ImageDetails, all tagged with RepeatId, and sends each
     * through InsertReportPIcture. Nothing happens if the list is empty.
     */
    public void InserReportDetails() {

        if (ImageDetails.size() > 0) {
            // Cleared so the slot indexes reserved by InsertReportPIcture start at 0 for this
            // submit and match the image indexes.
            ReportUniqueId.clear();
            for (int j = 0; j < ImageDetails.size(); j++) {
                // Each report gets its own creation time, so reports sent in the same loop can
                // differ by a few milliseconds.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                String current = format.format(new Date());

                String ImagePath = ImageDetails.get(j);
                String Latitude = "";
                String Longitude = "";
                // index 0 is the repeat picture; damage pictures carry their own captured location
                if (j > 0) {
                    // The split is on a hyphen that follows a digit, so a leading minus survives.
                    // For example, "12.5-77.3" gives 12.5 and 77.3, and "-12.5--77.3" gives -12.5
                    // and -77.3.
                    Latitude = LocationDetails.get(j - 1).split("(?<=\\d)-")[0];
                    Longitude = LocationDetails.get(j - 1).split("(?<=\\d)-")[1];
                } else {
                    Latitude = String.valueOf(latitude);
                    Longitude = String.valueOf(longitude);
                }
                // Not approved ("0"), approver "0", and empty approval comment and direction. The
                // approval time is set to the creation time.
                ReportInsertResponse reportInsertResponse = new ReportInsertResponse();
                reportInsertResponse.setFarmerId(UniqueId);
                reportInsertResponse.setSiteId(SiteId);
                reportInsertResponse.setRepeatId(RepeatId);
                reportInsertResponse.setImage(ImagePath);
                reportInsertResponse.setLatitude(Latitude);
                reportInsertResponse.setLongitude(Longitude);
                // The advice text from the edit box becomes the report comment on every image.
                reportInsertResponse.setIsApproved("0");
                reportInsertResponse.setComment(damgaetext);
                reportInsertResponse.setCreatedOn(current);
                reportInsertResponse.setModifiedOn(current);
                reportInsertResponse.setApproveComment(
                        ""
                );
                reportInsertResponse.setApproverId(
                        "0"
                );
                reportInsertResponse.setApprovedOn(
                        current
                );
                reportInsertResponse.setDirection(
                        ""
                );

                reportInsertResponse.setSeasonCode(
                        SeasonCode
                );

                // Calls are started in index order, but their responses can arrive in any order.
                InsertReportPIcture(reportInsertResponse);


            }
        }

    }

    /**
     * Sends one report and writes its returned id into the ReportUniqueId slot reserved for it.
     * The upload task starts from whichever response fills the last empty slot.
     */
    private void InsertReportPIcture(ReportInsertResponse reportInsertResponse) {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);

        Call<ResultResponse> call = apiretroInterface.InsertReports(reportInsertResponse);
        // The slot is reserved before enqueueing. For three images, slots 0, 1 and 2 exist at
        // once, so responses arriving as 2, 0, 1 still land at their own image's index.
        final int index = ReportUniqueId.size();
        ReportUniqueId.add(null);
        // Each report has its own dialog, so one dismissal does not close the others.
        final ProgressDialog reportDialog = new ProgressDialog(this);
        reportDialog.setMessage(getResources().getString(R.string.Pleasewait));
        reportDialog.setCancelable(false);
        reportDialog.show();

        call.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                reportDialog.dismiss();
                int status = response.code();
                if (status == 200) {
                    ResultResponse picResult = response.body();
                    // The returned unique id must parse as an integer. It is stored back as its
                    // decimal string.
                    DamageIdNEW = picResult.getUniqueId();
                    ReportId = Integer.valueOf(DamageIdNEW);
                    // The size check guards against starting the upload before every report of
                    // this submit has reserved its slot.
                    ReportUniqueId.set(index, String.valueOf(ReportId));
                    // upload the files once every report has its id
                    if (ImageDetails.size() == ReportUniqueId.size() && !ReportUniqueId.contains(null)) {
                        new Create_Album_UploadFileForDamage().execute();
                    }

                }
            }


            // A failed report leaves its slot null, so the upload condition is never met for this
            // submit.
            @Override
            public void onFailure(Call<ResultResponse> call, Throwable t) {
                reportDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Sorry! Failed to submit report", Toast.LENGTH_SHORT).show();
            }
        });

    }
      /**
       * Any successful result is treated as the ImagePicker file and handed to
       * launchUploadActivity. Cancel and other results only show a toast, and the slot is left
       * unchanged.
       */
      @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            File file = ImagePicker.Companion.getFile(data);
            Bitmap image = BitmapFactory.decodeFile((file).getAbsolutePath());
            launchUploadActivity((file).getAbsolutePath());
        } else if (resultCode == RESULT_CANCELED) {
            Toast.makeText(getApplicationContext(), "User cancelled image capture", Toast.LENGTH_SHORT)
                    .show();
        } else {
            Toast.makeText(getApplicationContext(), "Sorry! Failed to capture image", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Records the picture and the current fix in the slot named by valueCamera, then shows a small
     * preview and reveals the next camera view. ImageDetails and LocationDetails get the same
     * index, keeping them parallel.
     */
    private void launchUploadActivity(String ImageName) {

        // a retaken picture replaces the one already stored at its slot
        switch (valueCamera) {


            // A retake replaces slot 0 in both lists. A first take inserts at 0. The location
            // string is "lat-long" from the fix at the moment the result arrives.
            case "1":
                if (0 < ImageDetails.size()) {
                    ImageDetails.remove(0);
                    ImageDetails.add(0, ImageName);

                    LocationDetails.remove(0);
                    String locationDetails = String.valueOf(latitude) + "-" + String.valueOf(longitude);
                    LocationDetails.add(0, locationDetails); } else {
                    ImageDetails.add(0, ImageName);
                    String locationDetails = String.valueOf(latitude) + "-" + String.valueOf(longitude);
                    LocationDetails.add(0, locationDetails);
                }


                break;
            case "2":
                if (1 < ImageDetails.size()) {
                    ImageDetails.remove(1);
                    ImageDetails.add(1, ImageName);

                    LocationDetails.remove(1);
                    String locationDetails = String.valueOf(latitude) + "-" + String.valueOf(longitude);
                    LocationDetails.add(1, locationDetails); } else {
                    ImageDetails.add(1, ImageName);
                    String locationDetails = String.valueOf(latitude) + "-" + String.valueOf(longitude);
                    LocationDetails.add(1, locationDetails);
                }

                break;
            case "3":
                if (2 < ImageDetails.size()) {
                    ImageDetails.remove(2);
                    ImageDetails.add(2, ImageName);

                    LocationDetails.remove(2);
                    String locationDetails = String.valueOf(latitude) + "-" + String.valueOf(longitude);
                    LocationDetails.add(2, locationDetails);
                }else {
                    ImageDetails.add(2, ImageName);
                    String locationDetails = String.valueOf(latitude) + "-" + String.valueOf(longitude);
                    LocationDetails.add(2, locationDetails);
                }

                break;
            case "4":
                if (3 < ImageDetails.size()) {
                    ImageDetails.remove(3);
                    ImageDetails.add(3, ImageName);

                    LocationDetails.remove(3);
                    String locationDetails = String.valueOf(latitude) + "-" + String.valueOf(longitude);
                    LocationDetails.add(3, locationDetails);
                }else {
                    ImageDetails.add(3, ImageName);
                    String locationDetails = String.valueOf(latitude) + "-" + String.valueOf(longitude);
                    LocationDetails.add(3, locationDetails);
                }
                break;
            case "5":
                if (4 < ImageDetails.size()) {
                    ImageDetails.remove(4);
                    ImageDetails.add(4, ImageName);

                    LocationDetails.remove(4);
                    String locationDetails = String.valueOf(latitude) + "-" + String.valueOf(longitude);
                    LocationDetails.add(4, locationDetails);
                }else {
                    ImageDetails.add(4, ImageName);
                    String locationDetails = String.valueOf(latitude) + "-" + String.valueOf(longitude);
                    LocationDetails.add(4, locationDetails);
                }
                break;
        }

        // For example, a 1080x1080 capture decodes at 135x135, because inSampleSize 8 reduces each
        // side by a factor of 8.
        BitmapFactory.Options options = new BitmapFactory.Options();

        // down sizing image as it throws OutOfMemory Exception for larger
        // images
        options.inSampleSize = 8;

        final Bitmap bitmap = BitmapFactory.decodeFile(ImageName, options);

        // Each filled slot makes the next camera view visible. Slot 5 is the last one.
        switch (valueCamera) {
            case "1":
                camera1.setImageBitmap(bitmap);
                camera2.setVisibility(View.VISIBLE);
                break;
            case "2":
                camera2.setImageBitmap(bitmap);
                camera3.setVisibility(View.VISIBLE);
                break;

            case "3":
                camera3.setImageBitmap(bitmap);
                camera4.setVisibility(View.VISIBLE);
                break;
            case "4":
                camera4.setImageBitmap(bitmap);
                camera5.setVisibility(View.VISIBLE);
                break;
            case "5":
                camera5.setImageBitmap(bitmap);
                break;
        }
    }


    /**
     * Shows the green marker when both coordinates are non-zero and the red one when both are
     * zero. When exactly one is zero, red is shown only if GPS is disabled; otherwise the markers
     * stay as they were.
     */
    private void handleLatLng(double latitude2,
                              double longitude2) {
        if (latitude2 != 0.0 && longitude2 != 0.0)
        {

            green.setVisibility(View.VISIBLE);
            red.setVisibility(View.GONE);


        }else if (latitude2 == 0.0 && longitude2 == 0.0)
        {
            red.setVisibility(View.VISIBLE);
            green.setVisibility(View.GONE);

        }else if (!locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            red.setVisibility(View.VISIBLE);
            green.setVisibility(View.GONE);

        }


        Log.v("TAG", "(" + latitude2 + "," + longitude2 + ")");
    }


    /**
     * Registers both listeners if either location permission is held. Otherwise it asks for fine
     * location and returns without registering. After a grant, the next call from a tap or submit
     * starts the updates.
     */
    private void getLocation() {
        if (ActivityCompat.checkSelfPermission(Repeat_Pic_Final_Submit_yes.this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat
                .checkSelfPermission(Repeat_Pic_Final_Submit_yes.this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Only fine location is asked for, even though coarse alone is enough to pass the
            // check above.
            ActivityCompat.requestPermissions(Repeat_Pic_Final_Submit_yes.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);

        } else {

            // Both GPS and network providers report through their own Listener, at most every 1000 ms
            // or 1 m of movement. Each call replaces the earlier request of the same listener.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 1.0F, gpsListener);
            locationManager
                    .requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000L, 1.0F, networkListener);
        }


    }

    /**
     * Updates the same fix fields as the two Listener instances. The result of the geocoder lookup
     * is not kept, and any exception from it is caught and ignored, leaving the coordinates set.
     */
    @Override
    public void onLocationChanged(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> listAddresses = geocoder.getFromLocation(
                    location.getLatitude(), location.getLongitude(), 1);
        } catch (Exception e) {
        }
    }

    /**
     * Shows a prompt to enable GPS and internet. It does not change the fix fields or the markers.
     */
    @Override
    public void onProviderDisabled(String provider) {

        Toast.makeText(this, "Please Enable GPS and Internet",
                Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }


    /**
     * A non-cancelable prompt whose only button opens the system location settings. Returning from
     * settings does not by itself start updates; a later getLocation call does.
     */
    protected void buildAlertMessageNoGps() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Please Turn ON your GPS Connection")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog,
                                        @SuppressWarnings("unused") final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The toolbar up arrow closes this screen without saving anything.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One instance per provider, so each can be registered and removed on its own. Whichever
     * provider reports last overwrites the shared fix.
     */
    private class Listener implements LocationListener {
        @Override
        public void onLocationChanged(Location loc) {
            // The fields are written before handleLatLng reads them, so the marker and the next
            // capture use the same fix.
            longitude = loc.getLongitude();
            latitude = loc.getLatitude();
            handleLatLng(latitude, longitude);

        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both listeners are removed before teardown so the LocationManager stops calling into this
     * finished activity.
     */
    @Override
    protected void onDestroy() {
        locationManager.removeUpdates(gpsListener);
        locationManager.removeUpdates(networkListener);
        super.onDestroy();
    }

    /**
     * Applies the language through LocaleHelper and writes the same value back under "MYLang".
     */
    private void setLocale(String lang) {

        LocaleHelper.setLocale(this, lang);
        SharedPreferences setting = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("MYLang", lang);
        editor.apply();
    }

    /**
     * Uploads each image file, renamed with its report id, to the server's upload endpoint while a
     * horizontal progress dialog runs. It then routes the user onward.
     */
    private class Create_Album_UploadFileForDamage extends AsyncTask<Void, Integer, String> {
        /**
         * Set by a non-200 status or an I/O error in the background. It is read on the main thread
         * in onPostExecute to show the failure toast.
         */
        private boolean uploadFailed = false;
        /**
         * The Cancel button only dismisses the dialog. The background upload keeps running, and
         * onPostExecute still navigates.
         */
        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(Repeat_Pic_Final_Submit_yes.this);
            pDialog.setMessage(getResources().getString(R.string.Pleasewait));
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

            pDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            dialog.dismiss();
                        }
                    });
            pDialog.show();

            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // setting progress percentage
            pDialog.setProgress(progress[0]);
        }

        /**
         * The background thread only runs the upload loop. Its last response text becomes the
         * argument of onPostExecute.
         */
        @Override
        protected String doInBackground(Void... params) {
            return Create_Album_uploadFile();
        }

        /**
         * Sends one POST per image, one at a time, to an endpoint built from Config.MAINAPI with
         * the season code as a query parameter. It returns the last response body or error text.
         */
        @SuppressWarnings("deprecation")
        private String Create_Album_uploadFile() {
            String responseString = null;
            int i = 0, j = 0;
            // One client and one HttpPost serve every image. Only the entity is swapped between
            // requests.
            HttpClient httpclient1 = new DefaultHttpClient();
            HttpPost httppost1 = new HttpPost(Config.MAINAPI + "UploadImageFiles?SeasonCode="+SeasonCode);

            try {

                // Image i is paired with report id i. Both lists have the same length here,
                // because the upload starts only after every slot is filled.
                for ( i = 0,j=0; i < ImageDetails.size() && j < ReportUniqueId.size() ; i++,j++) {

                    String filetemp = ImageDetails.get(i);
                    String reportid = ReportUniqueId.get(j);



                    String firstlink1 = filetemp.subSequence(0,
                            filetemp.lastIndexOf('/')).toString();
                    String fileName1 = filetemp
                            .substring(filetemp.lastIndexOf('/') + 1);
                    File outputFile = new File(filetemp);
                    System.out.println("## firstlink:" + firstlink1);
                    System.out.println("## fileName:" + fileName1);
                    // Index 0 is ImageBind, so its file is tagged "repeat" and every later file
                    // "damage". For example, report id 57 at index 1 gives
                    // UniqueId_CropId_SiteId_57_damage.JPG in the same directory.
                    String name = (i==0) ? "repeat" :"damage";
                    File SelectedImage = new File(firstlink1 + "/" + UniqueId + "_"
                            + CropId + "_" + SiteId + "_" +
                            reportid +  "_"+name + ".JPG");
                    // The result of renameTo is not checked. The path sent below is the renamed
                    // one.
                    outputFile.renameTo(SelectedImage);
                    String Str1 = SelectedImage.getAbsolutePath();
                    System.out.println("## SelectedImage2 after:" + Str1);

                    // The progress listener reports bytes written so far. For example, 200000 of a
                    // 400000-byte body publishes 50.
                    AndroidMultiPartEntity entity1 = new AndroidMultiPartEntity(
                            new AndroidMultiPartEntity.ProgressListener() {
                                @Override
                                public void transferred(long num) {
                                    // publishing the progress....
                                    publishProgress((int) ((num / (float) totalSize) * 100));
                                }
                            });

                    File sourceFile1 = new File(Str1);
                    entity1.addPart("img", new FileBody(sourceFile1));
                    // totalSize is set after the entity is built and before execute, so the
                    // percentage is computed against this image's body.
                    totalSize = entity1.getContentLength();
                    httppost1.setEntity(entity1);
                    HttpResponse response = httpclient1.execute(httppost1);
                    HttpEntity r_entity = response.getEntity();
                    int statusCode = response.getStatusLine().getStatusCode();
                    // On a 200 status, the loop pauses 2000 ms and then reads the body. A non-200
                    // status marks the upload as failed but still goes on to the next image.
                    if (statusCode == 200) {
                        Thread.sleep(2000);
                        responseString = EntityUtils.toString(r_entity);
                    } else {
                        responseString = "Error occurred! Http Status Code: "
                                + statusCode;
                        uploadFailed = true;
                    }
                }

            } catch (InterruptedException e) {
                // An interrupted sleep ends the loop without marking the upload as failed.
                e.printStackTrace();
            } catch (ClientProtocolException e) {

                // A protocol or I/O error ends the loop at the current image. Later images are not
                // sent.
                responseString = e.toString();
                uploadFailed = true;
            } catch (IOException e) {
                responseString = e.toString();
                uploadFailed = true;
            } finally {
                // Runs on every exit path, so the connection manager is shut down even after an
                // error.
                httpclient1.getConnectionManager().shutdown();
            }
            return responseString;
        }

        /**
         * Runs on the main thread after the loop. It closes the progress dialog and shows any
         * failure before navigating.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            if (uploadFailed) {
                Toast.makeText(Repeat_Pic_Final_Submit_yes.this, "Sorry! Failed to upload images", Toast.LENGTH_LONG).show();
            }
            // Where to go next depends only on the local advice check: "0" goes home, anything
            // else opens the advice screen for this site. A failed upload is shown first.
            String status = myDataBase.getAdviceEligableCheck();
            if (status.trim().equals("0"))
            {
                Intent intentY = new Intent(Repeat_Pic_Final_Submit_yes.this, HomeDrawer.class);
                startActivity(intentY);
            }else {
                Toast.makeText(Repeat_Pic_Final_Submit_yes.this, "Repeat Picture Success", Toast.LENGTH_LONG).show();

                Intent intentY = new Intent(Repeat_Pic_Final_Submit_yes.this,repeat_advice_check.class);
                intentY.putExtra("SiteId", "" + SiteId);
                intentY.putExtra("Title", SiteName);
                intentY.putExtra("CropId", CropId);
                intentY.putExtra("SeasonCode", SeasonCode);
                startActivity(intentY);

            }

        }

    }
}
