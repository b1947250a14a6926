/*
 * Lets a user attach up to five camera photos, a voice recording and an optional comment to a
 * site's advice, then either saves it locally or sends it to the server. onCreate reads the site,
 * crop, season and title from the launching intent, wires the record, stop and play buttons and
 * five photo slots, and asks for a location fix that is stamped on each photo. With no connection,
 * submitting writes one row through MyDataBase and returns home. With a connection it runs a
 * chain: post the advice, post one record per photo, upload the photo files, upload the audio,
 * then return home. Photo paths, their locations and their server ids are kept in three lists that
 * share one index per slot.
 */
package com.zallerel.pbinsurance.Ui.RepeatPicture;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.zallerel.pbinsurance.Config.AndroidMultiPartEntity;
import com.zallerel.pbinsurance.Config.Config;
import com.zallerel.pbinsurance.Model.Advice_offlineInsert;
import com.zallerel.pbinsurance.Model.Site_Pojo;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Retrofit.ApiClient;
import com.zallerel.pbinsurance.Retrofit.Apiretro;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;
import com.zallerel.pbinsurance.Ui.Home.MyLocation;
import com.zallerel.pbinsurance.Ui.Pojo.ProblemPictureAdviceResponse;
import com.zallerel.pbinsurance.Ui.Pojo.ProblemPictureResponse;
import com.zallerel.pbinsurance.Ui.Pojo.ResultResponse;
import com.zallerel.pbinsurance.Utils.AppUtils;
import com.zallerel.pbinsurance.Utils.LanguageHelper.LocaleHelper;
import com.zallerel.pbinsurance.Utils.NetworkUtli.NetworkUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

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

public class Site_Advice1 extends AppCompatActivity {
    /**
     * Built fresh on each Record press and released when recording stops or fails to start.
     */
    MediaRecorder mediaRecorder;

    Button Stop, Play, AdviceSubmit, Record;
    CircleImageView camera, camera1, camera2, camera3, camera4;
    public File newImage;
    /**
     * Photo file paths by slot: index 0 holds the first camera slot's photo and index 4 the fifth.
     * LocationDetails holds the matching "latitude-longitude" string at the same index, so the two
     * lists must always change together.
     */
    ArrayList<String> ImageDetails;
    private static final int CAMERA_REQUEST = 1888;
    String ImagePath1, ImagePath2, ImagePath3, ImagePath4, ImagePath5, ImagePath6;

    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    LocationManager locationManager;
    MyDataBase myDataBase;
    String Title, CommentString, SiteId, RepeatId, CropId, SeasonCode;
    double latitude, longitude;
    TextView comment, siteadvtitle;
    /**
     * AdviceInsert is the advice id returned by the server; it becomes the parent id of every
     * photo record and part of the uploaded audio file's name.
     */
    String SiteLong, SiteLat, UniqueId, AdviceInsert;
    EditText Comments;
    ArrayList<String> LocationArrayList;
    /**
     * Which photo slot, "1" to "5", opened the picker. onActivityResult runs later and reads it to
     * decide where the returned photo goes, so it must be set before every picker start.
     */
    String valueCamera = "0";
    String ImageInsertId;
    /**
     * Server ids of the photo records, kept at the same index as their photo in ImageDetails and
     * used to name the uploaded image files.
     */
    ArrayList<String> ImageInsertIdArray;
    private ArrayList<Site_Pojo> site_pojoArrayList;
    private Apiretro apiretroInterface;
    /**
     * Shared progress dialog, reassigned by InsertAdviceData and by both upload tasks; each
     * dismiss acts on whichever dialog was assigned last.
     */
    private ProgressDialog pDialog;
    ArrayList<String> LocationDetails;
    RadioButton red, green;
    private static final int CAMERA_CAPTURE_VIDEO_REQUEST_CODE = 200;
    String Random, timeStamp;
    /**
     * Path of the recorded audio. It stays null until a recording starts successfully, and submit
     * refuses to proceed while it is null.
     */
    String OutputFile = null;
    Resources res;
    private Uri fileUri;

    File dirWheatCam, extRoot;

    String seed = "1234";
    UUID uuid;
    String position, language;
    /**
     * Byte length of the multipart body currently being sent. Both upload tasks set it before
     * executing, and their progress listeners divide by it.
     */
    long totalSize = 0L;
    private String filePath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The saved language is applied before setContentView so the layout inflates under that
        // locale; if none was ever saved, the default is an empty string.
        SharedPreferences sharedPreferences = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        language = sharedPreferences.getString("MYLang", "");
        setLocale(language);

        setContentView(R.layout.site_advice);
        Toolbar toolbar1 = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar1);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        siteadvtitle = findViewById(R.id.siteadvtitle);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // With GPS off the user is only prompted and no fix is requested here, so latitude and
        // longitude stay 0 until submit or the first photo slot calls getLocation.
        if ((!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))) {
            buildAlertMessageNoGps();
        }

        /** If Location provider is enabled */
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            getLocation();
        }
        myDataBase = new MyDataBase(this, "db_data", null, 1);
        // This id is sent as the farmer id in both the offline row and the online request, and it
        // prefixes the names of the uploaded files.
        UniqueId = myDataBase.getUniqueId();

        final Chronometer myChronometer = (Chronometer) findViewById(R.id.chronometer);
        Intent advice = getIntent();
        res = getResources();

        // These extras end up in the requests, the offline row and the uploaded file names;
        // getStringExtra returns null for any extra the launching intent did not supply.
        SiteId = advice.getStringExtra("SiteId");
        RepeatId = advice.getStringExtra("RepeatId");

        CropId = advice.getStringExtra("CropId");
        Title = advice.getStringExtra("Title");
        SeasonCode = advice.getStringExtra("SeasonCode");

        siteadvtitle.setText(Title);
        // Installs a VM policy built with no checks enabled, replacing whatever VM policy was set
        // before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        ImageDetails = new ArrayList<String>();
        ImageInsertIdArray = new ArrayList<String>();
        LocationArrayList = new ArrayList<String>();
        LocationDetails = new ArrayList<String>();

        Stop = findViewById(R.id.stop);
        Play = findViewById(R.id.play);
        AdviceSubmit = findViewById(R.id.AdviceSubmit);
        Record = findViewById(R.id.record);
        camera = findViewById(R.id.camera);
        camera1 = findViewById(R.id.camera1);
        camera2 = findViewById(R.id.camera2);
        camera3 = findViewById(R.id.camera3);
        camera4 = findViewById(R.id.camera4);
        Comments = findViewById(R.id.Comments);
        comment = findViewById(R.id.ivtext1);
        red = findViewById(R.id.badNet);
        green = findViewById(R.id.goodNet);

        // Stop stays disabled until a recording has started and Play until one has stopped, so
        // neither handler runs before a recorder or an audio path exists.
        Stop.setEnabled(false);
        Play.setEnabled(false);

        extRoot = getExternalFilesDir("audio");

        // Recordings are written into this app-specific "audio" directory, which is created if it
        // is missing.
        dirWheatCam = getExternalFilesDir("audio");
        if (!dirWheatCam.exists()) {
            dirWheatCam.mkdir();
        }


        uuid = UUID.nameUUIDFromBytes(seed.getBytes());
        Random = uuid.toString();

        // The stamp, of the form yyyyMMdd_HHmmss, is computed once when the screen opens and
        // becomes the recording's file name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());

        timeStamp = dateFormat.format(new Date());


        Record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Because timeStamp is fixed for the life of the screen, each new recording reuses
                // the same path and overwrites the previous one.
                OutputFile = dirWheatCam.getAbsolutePath() + "/" + timeStamp + ".mp3";
                mediaRecorder = new MediaRecorder();
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

                mediaRecorder.setOutputFile(OutputFile);

                // The chronometer is reset to the current elapsed time so it counts up from zero
                // for this recording.
                myChronometer.setBase(SystemClock.elapsedRealtime());
                myChronometer.start();
                // A recorder that fails to prepare or start leaves no recording, so the path is
                // dropped and the buttons stay as they were.
                try {
                    mediaRecorder.prepare();
                    mediaRecorder.start();
                } catch (IllegalStateException | IOException e) {
                    mediaRecorder.release();
                    mediaRecorder = null;
                    OutputFile = null;
                    myChronometer.stop();
                    Toast.makeText(Site_Advice1.this, "Unable to start recording", Toast.LENGTH_LONG).show();
                    return;
                }
                // Buttons switch only after the recorder has started, so a failed start leaves
                // Record usable and Stop disabled.
                Record.setEnabled(false);
                Stop.setEnabled(true);
                Toast.makeText(Site_Advice1.this, getString(R.string.recording_started), Toast.LENGTH_LONG).show();
            }


        });

        Stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    // A RuntimeException from stop or release is swallowed, and the buttons and
                    // chronometer still move to the stopped state.
                    mediaRecorder.stop();
                    mediaRecorder.release();

                } catch (RuntimeException e) {

                }
                // The Record handler builds and configures its own recorder, so this unconfigured
                // one is replaced on the next press.
                mediaRecorder = new MediaRecorder();
                Stop.setEnabled(false);
                Play.setEnabled(true);
                myChronometer.stop();
                Record.setEnabled(true);
                Toast.makeText(Site_Advice1.this, getString(R.string.recording_completed), Toast.LENGTH_LONG).show();
            }
        });

        Play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new player is made on each press; any failure to load or start the file is
                // shown to the user as a message instead of being thrown.
                MediaPlayer mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(OutputFile);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    Toast.makeText(Site_Advice1.this, getString(R.string.recording_playing), Toast.LENGTH_LONG).show();

                } catch (Exception e) {
                    AppUtils.showMessage(Site_Advice1.this, e.toString());
                }
            }
        });


        AdviceSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {


                // This timestamp becomes the created date of the offline row or the created and
                // modified times of the online request.
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                String createdOn = df.format(new Date());


                // Checks run in order: at least one photo, then a recording, then a location fix;
                // only the first failing one is reported.
                if (ImageDetails.size() == 0) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.adviceimageval), Toast.LENGTH_SHORT).show();

                } else if (OutputFile == null) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.adviceval), Toast.LENGTH_SHORT).show();

                } else {

                    // A fix of exactly 0,0 means none has arrived yet. Submit then only requests
                    // one, and the user must press it again after the fix comes in.
                    if ((latitude == 0) && (longitude == 0)) {
                        Toast.makeText(getApplicationContext(), "Getting Lat Long Value", Toast.LENGTH_SHORT).show();
                        getLocation();
                    } else {
                        // Whitespace-only text has nonzero length and is trimmed to an empty
                        // comment; for example "  ok " is stored as "ok".
                        if (Comments.getText().toString().length() == 0) {
                            CommentString = "";
                        } else {
                            CommentString = Comments.getText().toString().trim();
                        }

                        String StatusOfInternet = NetworkUtil.getConnectivityStatusString(getApplicationContext());
                        // Only this exact status text counts as offline; any other string returned
                        // by NetworkUtil takes the online path.
                        if (StatusOfInternet.equals("Not connected to Internet")) {
                            // Photo paths are copied into five separate fields by count. With
                            // three photos, for example, paths 1 to 3 are set and paths 4 to 6
                            // become null.
                            if(ImageDetails.size()>0) {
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
                                }
                            }

                            // The row marks itself unsent with isSynch "0" and stores the local
                            // photo and audio paths together with the current fix, not each
                            // photo's own location.
                            Advice_offlineInsert imageReport_offlineInsert = new Advice_offlineInsert();

                            imageReport_offlineInsert.setFarmerId(UniqueId);
                            imageReport_offlineInsert.setSiteId(SiteId);
                            imageReport_offlineInsert.setRepeatId(CropId);
                            imageReport_offlineInsert.setReceivedAudioPath(OutputFile);
                            imageReport_offlineInsert.setRecievedComment(CommentString);
                            imageReport_offlineInsert.setCreatedDate(createdOn);

                            imageReport_offlineInsert.setModifiedDate(SeasonCode);
                            imageReport_offlineInsert.setDamageImage1(ImagePath1);
                            imageReport_offlineInsert.setDamageImage2(ImagePath2);

                            imageReport_offlineInsert.setDamageImage3(ImagePath3);
                            imageReport_offlineInsert.setDamageImage4(ImagePath4);
                            imageReport_offlineInsert.setDamageImage5(ImagePath5);
                            imageReport_offlineInsert.setIsSynch("0");

                            imageReport_offlineInsert.setLatitude(String.valueOf(latitude));
                            imageReport_offlineInsert.setLongitude(String.valueOf(longitude));

                            // The value returned by the insert is not used further.
                            long Insertid = myDataBase.insertAdvice_OfflineSync(imageReport_offlineInsert);
                            new Long(Insertid);

                            // After the local save the screen goes straight to HomeDrawer without
                            // contacting the server.
                            Intent ia = new Intent(Site_Advice1.this, HomeDrawer.class);
                            Site_Advice1.this.startActivity(ia);

                        } else {
                            // Submit is disabled before the request so a second tap cannot start
                            // another upload chain.
                            AdviceSubmit.setEnabled(false);
                            ProblemPictureAdviceResponse problemPictureResponseAdvice = new ProblemPictureAdviceResponse();

                            problemPictureResponseAdvice.setFarmerId(UniqueId);
                            problemPictureResponseAdvice.setSiteId(SiteId);
                            // The online request sends repeat id "0" and the local audio path as
                            // it is before the upload task renames the file.
                            problemPictureResponseAdvice.setRepeatId("0");
                            problemPictureResponseAdvice.setReceivedAudioPath(OutputFile);
                            problemPictureResponseAdvice.setReceivedComment(CommentString);
                            problemPictureResponseAdvice.setCreatedOn(createdOn);
                            problemPictureResponseAdvice.setModifiedOn(createdOn);
                            problemPictureResponseAdvice.setSeasonCode(SeasonCode);


                            InsertAdviceData(problemPictureResponseAdvice);


                        }
                    }
                }
            }
        });

        // Only this first slot refuses to open the camera until a location fix exists; the other
        // slots record whatever latitude and longitude hold when their photo returns.
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                valueCamera = "1";
                if ((latitude == 0) && (longitude == 0)) {
                    Toast.makeText(Site_Advice1.this, getResources().getString(R.string.lat), Toast.LENGTH_SHORT).show();
                    getLocation();
                } else {
                    // The picker opens the camera only, lets the user crop, and caps the result's
                    // file size with compress(1024) and its dimensions at 1080 by 1080.
                    ImagePicker.Companion.with(Site_Advice1.this).cameraOnly().crop().compress(1024).maxResultSize(1080, 1080).start();
                }
            }
        });


        camera1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slots 2 to 5 differ only in the value stored here, which launchUploadActivity
                // maps to list index 1 to 4.
                valueCamera = "2";
                ImagePicker.Companion.with(Site_Advice1.this).cameraOnly().crop().compress(1024).maxResultSize(1080, 1080).start();

            }
        });
        camera2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                valueCamera = "3";
                ImagePicker.Companion.with(Site_Advice1.this).cameraOnly().crop().compress(1024).maxResultSize(1080, 1080).start();

            }
        });
        camera3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                valueCamera = "4";
                ImagePicker.Companion.with(Site_Advice1.this).cameraOnly().crop().compress(1024).maxResultSize(1080, 1080).start();

            }
        });
        camera4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                valueCamera = "5";
                ImagePicker.Companion.with(Site_Advice1.this).cameraOnly().crop().compress(1024).maxResultSize(1080, 1080).start();

            }
        });

    }

    /**
     * Posts the advice record first; every later step of the online chain hangs off its success,
     * because the returned advice id is needed by each photo record.
     */
    private void InsertAdviceData(ProblemPictureAdviceResponse problemPictureResponseAdvice) {
        Call<ResultResponse> call = null;

        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);

        call = apiretroInterface.InsertProblemImageAdviceDetails(problemPictureResponseAdvice);

        // The dialog is stored in the shared pDialog field, so it is this request's dialog that
        // the callback dismisses.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.show();
        call.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                pDialog.dismiss();
                // Only HTTP 200 continues the chain by reading the advice id and posting the photo
                // records. Any other code, or a failure, just dismisses the dialog and the chain
                // stops there.
                if (response.code() == 200) {

                    AdviceInsert = response.body().getImageAdviceId();
                    InserAdviceImageDetails();

                }
            }

            @Override
            public void onFailure(Call<ResultResponse> call, Throwable t) {
                pDialog.dismiss();
            }
        });


    }

    /**
     * Issues one photo-record request per photo in ImageDetails, all started back to back without
     * waiting for earlier ones; each pairs the photo with its own stored location and the advice
     * id.
     */
    public void InserAdviceImageDetails() {
        if (ImageDetails.size() > 0) {

            for (int i = 0; i < ImageDetails.size(); i++) {
                // The timestamp is taken per photo, so records sent in the same loop can differ by
                // a second.
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                String createdOn = df.format(new Date());

                // Each LocationDetails entry has the form "latitude-longitude", built in
                // launchUploadActivity. Splitting on a "-" that follows a digit turns "12.97-77.59"
                // into "12.97" and "77.59", and "12.97--77.59" into "12.97" and "-77.59".
                String SiteLat = LocationDetails.get(i).split("(?<=\\d)-")[0];
                String SiteLong = LocationDetails.get(i).split("(?<=\\d)-")[1];

                ProblemPictureResponse problemPictureResponse = new ProblemPictureResponse();
                problemPictureResponse.setImageAdviceId(AdviceInsert);
                problemPictureResponse.setImagePath(ImageDetails.get(i));

                problemPictureResponse.setLatitude(SiteLat);
                problemPictureResponse.setLongitude(SiteLong);
                problemPictureResponse.setCreatedOn(createdOn);
                problemPictureResponse.setModifiedOn(createdOn);
                problemPictureResponse.setSeasonCode(SeasonCode);

                InsertImageReportDetails(problemPictureResponse);

            }

        }

    }

    /**
     * Sends one photo record and stores the returned id at that photo's index. The request that
     * completes the set starts the file uploads.
     */
    private void InsertImageReportDetails(ProblemPictureResponse problemPictureResponse) {

        Call<ResultResponse> call = null;

        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);

        call = apiretroInterface.InsertProblemPictureDetails(problemPictureResponse);
        // A slot is reserved before the call is enqueued so responses can arrive in any order.
        // With three photos the requests reserve indexes 0, 1 and 2; if the third answers first,
        // its id still goes to index 2.
        final int index = ImageInsertIdArray.size();
        ImageInsertIdArray.add(null);

        // Each request gets its own local dialog, so concurrent callbacks dismiss their own dialog
        // and not the shared pDialog.
        final ProgressDialog imageDialog = new ProgressDialog(this);
        imageDialog.setMessage(getResources().getString(R.string.Pleasewait));
        imageDialog.show();
        call.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                imageDialog.dismiss();

                if (response.code() == 200) {

                    ImageInsertId = response.body().getProblemImageId();

                    ImageInsertIdArray.set(index, ImageInsertId);

                    // Image files are uploaded only once every advice-image request has returned
                    // an id, each kept at its photo's index. If any request fails or returns a
                    // code other than 200, its slot stays empty and neither the image nor the
                    // audio upload starts.
                    if (ImageDetails.size() == ImageInsertIdArray.size() && !ImageInsertIdArray.contains(null)) {
                        new Create_Album_UploadFileForAdviceImage().execute();
                    }

                }
            }

            @Override
            public void onFailure(Call<ResultResponse> call, Throwable t) {
                imageDialog.dismiss();
            }
        });
    }

    /**
     * Uploads every photo file on a background thread after renaming each file to carry its server
     * id, then hands over to the audio upload or returns home.
     */
    private class Create_Album_UploadFileForAdviceImage extends AsyncTask<Void, Integer, String> {
        private boolean uploadFailed = false;

        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(Site_Advice1.this);
            pDialog.setMessage(getResources().getString(R.string.Pleasewait));

            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Cancel only dismisses the dialog; the upload keeps running and onPostExecute still
            // follows.
            pDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });

            pDialog.show();
            super.onPreExecute();

        }

        @Override
        protected void onProgressUpdate(Integer... values) {

            // Receives the percentage published by the multipart progress listener on the
            // background thread.
            pDialog.setProgress((values[0]));
        }

        @Override
        protected String doInBackground(Void... params) {
            return Create_Album_uploadFile();
        }

        @SuppressWarnings("deprecation")
        private String Create_Album_uploadFile() {
            String responseString = null;

            HttpClient httpclient = new DefaultHttpClient();
            // One POST object is reused for every photo; each pass gives it a fresh multipart
            // entity and executes it again.
            HttpPost httppost = new HttpPost(Config.MAINAPI + "UploadImageFiles?SeasonCode=" + SeasonCode);

            try {
                // i and j advance together and the loop stops at the shorter list, so photo i is
                // always named with the id stored at index i.
                for (int i = 0, j = 0; i < ImageDetails.size() && j < ImageInsertIdArray.size(); i++, j++) {

                    String SelectedImage = ImageDetails.get(i);
                    String imageInsertId = ImageInsertIdArray.get(j);
                    File sourceFile = null;

                    // The path is split at its last slash; "/a/b/c.jpg", for example, gives the
                    // directory "/a/b" and the name "c.jpg".
                    String firstlink = SelectedImage.subSequence(0,
                            SelectedImage.lastIndexOf('/')).toString();
                    String fileName = SelectedImage.substring(SelectedImage
                            .lastIndexOf('/') + 1);

                    sourceFile = new File(SelectedImage);

                    System.out.println("## firstlink:" + firstlink);
                    System.out.println("## fileName:" + fileName);

                    // The photo is renamed within its own directory; with UniqueId "U1", CropId
                    // "C2", SiteId "S3" and id "44" it becomes "U1_C2_S3_44_problem.JPG", and that
                    // renamed path is what gets uploaded.
                    File file2 = new File(firstlink + "/" + UniqueId + "_" +
                            CropId + "_" + SiteId + "_" + imageInsertId + "_" + "problem" + ".JPG");
                    sourceFile.renameTo(file2);
                    String SelectedImage2 = file2.getAbsolutePath();

                    System.out.println("## SelectedImage2 after:" + SelectedImage2);

                    AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                            new AndroidMultiPartEntity.ProgressListener() {

                                @Override
                                public void transferred(long num) {
                                    // Progress is bytes sent over the body length: 50000 of 200000
                                    // bytes gives (50000 / 200000) * 100 = 25. The float cast
                                    // keeps the division from truncating to 0.
                                    publishProgress((int) ((num / (float) totalSize) * 100));
                                }
                            });

                    File sourceFile2 = new File(SelectedImage2);

                    entity.addPart("img", new FileBody(sourceFile2));
                    // totalSize is set after the file part is added and before execute, so the
                    // listener divides by this photo's full body length.
                    totalSize = entity.getContentLength();
                    httppost.setEntity(entity);

                    // Making server call
                    HttpResponse response = httpclient.execute(httppost);
                    HttpEntity r_entity = response.getEntity();

                    int statusCode = response.getStatusLine().getStatusCode();
                    // Each pass overwrites responseString, so only the last photo's response or
                    // error reaches onPostExecute, while uploadFailed stays true once any photo
                    // has failed.
                    if (statusCode == 200) {
                        Thread.sleep(2000);
                        // Server response
                        responseString = EntityUtils.toString(r_entity);
                    } else {
                        responseString = "Error occurred! Http Status Code: "
                                + statusCode;
                        uploadFailed = true;
                    }
                }

            } catch (InterruptedException e) {
                // An interrupted sleep is only logged, leaving uploadFailed false and
                // responseString as it was.
                e.printStackTrace();
            } catch (ClientProtocolException e) {
                responseString = e.toString();
                uploadFailed = true;
            } catch (IOException e) {
                responseString = e.toString();
                uploadFailed = true;
            } finally {
                // The connection manager is shut down in finally, so it is released on success, on
                // an HTTP error and on a thrown exception alike.
                httpclient.getConnectionManager().shutdown();
            }
            return responseString;

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // The audio upload or the return home follows whether the uploads succeeded or not;
            // a failed upload's error is shown first.
            pDialog.dismiss();
            if (uploadFailed) {
                Toast.makeText(Site_Advice1.this, result, Toast.LENGTH_LONG).show();
            }

            // With no audio path there is nothing more to send, so the chain ends here by going
            // home.
            if (OutputFile == null || OutputFile.equals("")) {

                Intent ia = new Intent(Site_Advice1.this, HomeDrawer.class);
                Site_Advice1.this.startActivity(ia);

            } else {
                new Create_Album_UploadFileForAdviceAudio().execute();
            }

        }
    }

    /**
     * Uploads the single recorded audio file to the same endpoint as the photos, after renaming it
     * with the advice id, then always returns home.
     */
    private class Create_Album_UploadFileForAdviceAudio extends AsyncTask<Void, Integer, String> {
        private boolean uploadFailed = false;

        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(Site_Advice1.this);
            pDialog.setMessage(getResources().getString(R.string.Pleasewait));

            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });

            pDialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            pDialog.setProgress((values[0]));
        }

        @Override
        protected String doInBackground(Void... params) {
            return Create_Album_uploadFile();
        }

        @SuppressWarnings("deprecation")
        private String Create_Album_uploadFile() {
            String responseString = null;

            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(Config.MAINAPI + "UploadImageFiles?SeasonCode=" + SeasonCode);

            try {
                // The audio path comes from the shared OutputFile field as it stands when the task
                // runs in the background.
                String SelectedImage2 = OutputFile;

                String firstlink = SelectedImage2.subSequence(0,
                        SelectedImage2.lastIndexOf('/')).toString();
                String fileName = SelectedImage2.substring(SelectedImage2
                        .lastIndexOf('/') + 1);

                File sourceFile = new File(SelectedImage2);

                System.out.println("## firstlink:" + firstlink);
                System.out.println("## fileName:" + fileName);

                // With UniqueId "U1", CropId "C2", SiteId "S3" and advice id "7", the recording
                // becomes "U1_C2_S3_7_audio.mp3" in the same directory.
                File file2 = new File(firstlink + "/" + UniqueId + "_" +
                        CropId + "_" + SiteId + "_" + AdviceInsert + "_" + "audio" + ".mp3");
                sourceFile.renameTo(file2);
                SelectedImage2 = file2.getAbsolutePath();

                System.out.println("## SelectedImage2 after:" + SelectedImage2);

                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {

                            @Override
                            public void transferred(long num) {
                                publishProgress((int) ((num / (float) totalSize) * 100));
                            }
                        });

                File sourceFile2 = new File(SelectedImage2);

                // The audio goes in a part named "aud", whereas photos use "img", which separates
                // the two uploads at the same URL.
                entity.addPart("aud", new FileBody(sourceFile2));
                totalSize = entity.getContentLength();
                httppost.setEntity(entity);
                // Making server call
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity r_entity = response.getEntity();

                int statusCode = response.getStatusLine().getStatusCode();
                if (statusCode == 200) {
                    // After a 200 the body is read as the result; any other status becomes an
                    // error text and marks the upload failed.
                    Thread.sleep(2000);
                    // Server response
                    responseString = EntityUtils.toString(r_entity);
                } else {
                    responseString = "Error occurred! Http Status Code: "
                            + statusCode;
                    uploadFailed = true;
                }

            } catch (InterruptedException e2) {
                e2.printStackTrace();
            } catch (ClientProtocolException e) {
                responseString = e.toString();
                uploadFailed = true;
            } catch (IOException e) {
                responseString = e.toString();
                uploadFailed = true;
            } finally {
                httpclient.getConnectionManager().shutdown();
            }
            return responseString;


        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pDialog.dismiss();

            // After the audio upload, the screen always returns home, whatever the result; a
            // failed upload's error is shown first.
            if (uploadFailed) {
                Toast.makeText(Site_Advice1.this, result, Toast.LENGTH_LONG).show();
            }
            Intent ia = new Intent(Site_Advice1.this, HomeDrawer.class);
            Site_Advice1.this.startActivity(ia);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK is treated as a picker result; the captured file's absolute path is passed
        // to launchUploadActivity, which places it by valueCamera.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

            File imageFile = ImagePicker.Companion.getFile(data);

            Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());

            launchUploadActivity(imageFile.getAbsolutePath());

        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A cancelled or failed capture leaves the slot lists and previews unchanged.
            Toast.makeText(getApplicationContext(), "User cancelled image capture", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), "Sorry! Failed to capture image", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Puts a returned photo into the slot chosen by valueCamera, records the current fix beside
     * it, shows a small preview and reveals the next slot. Retaking a photo in a slot that is
     * already filled replaces its path and location in place.
     */
    private void launchUploadActivity(String fileUri) {
        String imagePath;

        // ArrayList.add at index i needs at least i entries, so slot i can be added only once
        // slots before it hold photos. For example, slot 3 with two photos inserts at index 2, but
        // with one photo the insert would fail.
        switch (valueCamera) {
            case "1": {
                if ((valueCamera != null && valueCamera != "") && 0 < ImageDetails.size()) {
                    ImageDetails.remove(0);
                    imagePath = fileUri;
                    ImageDetails.add(0, imagePath);

                    // The location string is built from the fix held when the photo returns, not
                    // when the camera opened; for example 12.97 and 77.59 give "12.97-77.59".
                    imagePath = String.valueOf(latitude) + "-" + String.valueOf(longitude);
                    LocationDetails.remove(0);
                    LocationDetails.add(0, imagePath);
                } else {
                    imagePath = fileUri;
                    ImageDetails.add(0, imagePath);

                    imagePath = String.valueOf(latitude) + "-" + String.valueOf(longitude);
                    LocationDetails.add(0, imagePath);
                }

                break;
            }
            case "2": {

                if ((valueCamera != null && valueCamera != "") && 1 < ImageDetails.size()) {
                    ImageDetails.remove(1);
                    imagePath = fileUri;
                    ImageDetails.add(1, imagePath);

                    imagePath = String.valueOf(latitude) + "-" + String.valueOf(longitude);
                    LocationDetails.remove(1);
                    LocationDetails.add(1, imagePath);
                } else {
                    imagePath = fileUri;
                    ImageDetails.add(1, imagePath);

                    imagePath = String.valueOf(latitude) + "-" + String.valueOf(longitude);
                    LocationDetails.add(1, imagePath);
                }
                break;
            }

            case "3": {
                if ((valueCamera != null && valueCamera != "") && 2 < ImageDetails.size()) {
                    ImageDetails.remove(2);
                    imagePath = fileUri;
                    ImageDetails.add(2, imagePath);

                    imagePath = String.valueOf(latitude) + "-" + String.valueOf(longitude);
                    LocationDetails.remove(2);
                    LocationDetails.add(2, imagePath);
                } else {
                    imagePath = fileUri;
                    ImageDetails.add(2, imagePath);

                    imagePath = String.valueOf(latitude) + "-" + String.valueOf(longitude);
                    LocationDetails.add(2, imagePath);
                }
                break;
            }
            case "4": {
                if ((valueCamera != null && valueCamera != "") && 3 < ImageDetails.size()) {
                    ImageDetails.remove(3);
                    imagePath = fileUri;
                    ImageDetails.add(3, imagePath);

                    imagePath = String.valueOf(latitude) + "-" + String.valueOf(longitude);
                    LocationDetails.remove(3);
                    LocationDetails.add(3, imagePath);
                } else {
                    imagePath = fileUri;
                    ImageDetails.add(3, imagePath);

                    imagePath = String.valueOf(latitude) + "-" + String.valueOf(longitude);
                    LocationDetails.add(3, imagePath);
                }
                break;
            }
            case "5": {
                if ((valueCamera != null && valueCamera != "") && 4 < ImageDetails.size()) {
                    ImageDetails.remove(4);
                    imagePath = fileUri;
                    ImageDetails.add(4, imagePath);

                    imagePath = String.valueOf(latitude) + "-" + String.valueOf(longitude);
                    LocationDetails.remove(4);
                    LocationDetails.add(4, imagePath);
                } else {
                    imagePath = fileUri;
                    ImageDetails.add(4, imagePath);

                    imagePath = String.valueOf(latitude) + "-" + String.valueOf(longitude);
                    LocationDetails.add(4, imagePath);
                }
                break;
            }
        }

        Bitmap myBitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 8 decodes at one eighth of each dimension, so a 1080 by 1080 photo
        // previews as 135 by 135, which keeps the bitmap small.
        options.inSampleSize = 8;
        imagePath = fileUri;
        myBitmap = BitmapFactory.decodeFile(imagePath, options);

        // Each slot shows its own preview and makes the next slot visible; slot 5 is the last and
        // reveals nothing.
        switch (valueCamera) {
            case "1":
                camera.setImageBitmap(myBitmap);
                camera1.setVisibility(View.VISIBLE);
                break;
            case "2":
                camera1.setImageBitmap(myBitmap);
                camera2.setVisibility(View.VISIBLE);
                break;
            case "3":
                camera2.setImageBitmap(myBitmap);
                camera3.setVisibility(View.VISIBLE);
                break;
            case "4":
                camera3.setImageBitmap(myBitmap);
                camera4.setVisibility(View.VISIBLE);
                break;
            case "5":
                camera4.setImageBitmap(myBitmap);
                break;
        }


    }

    /**
     * The toolbar's up arrow closes the screen without saving anything captured so far.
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
     * Back likewise just finishes, so photos, audio and comment held only in fields are left
     * behind.
     */
    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        switch (keycode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keycode, e);
    }

    /**
     * The dialog cannot be dismissed by tapping outside; its only button opens the system location
     * settings screen.
     */
    protected void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.turn_on_gps))
                .setCancelable(false)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Requests a fix through MyLocation; the callback stores the coordinates in the fields that
     * submit and the first camera slot check, and updates the network indicator.
     */
    private void getLocation() {

        MyLocation.LocationResult locationResult = new MyLocation.LocationResult() {
            @Override
            public void gotLocation(Location location) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                SiteLat = String.valueOf(location.getLatitude());
                SiteLong = String.valueOf(location.getLongitude());

                // Green shows only when both coordinates are nonzero and red when both are zero.
                // The final branch covers exactly one zero coordinate and shows red only if GPS is
                // off.
                if ((latitude != 0) && (longitude != 0)) {
                    green.setVisibility(View.VISIBLE);
                    red.setVisibility(View.GONE);
                } else if ((latitude == 0) && (longitude == 0)) {
                    red.setVisibility(View.VISIBLE);
                    green.setVisibility(View.GONE);
                } else {
                    if ((!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))) {
                        red.setVisibility(View.VISIBLE);
                        green.setVisibility(View.GONE);
                    }
                }
            }
        };
        MyLocation myLocation = new MyLocation();
        myLocation.getLocation(this, locationResult);
    }

    /**
     * Applies the language through LocaleHelper and writes it back under the same "MYLang" key
     * that onCreate read it from.
     */
    private void setLocale(String lang) {

        LocaleHelper.setLocale(this, lang);

        SharedPreferences.Editor editor = getSharedPreferences("Settings", Context.MODE_PRIVATE).edit();
        editor.putString("MYLang", lang);
        editor.apply();
    }

}
