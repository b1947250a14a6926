/*
 * Runs the site advice screen: the user takes up to five photos, each tagged with the current GPS
 * fix, records an audio clip, types an optional comment and submits them for the site chosen on
 * the previous screen. Without connectivity, submit stores one row in the local database marked
 * unsynced. With connectivity, it posts the advice record, uses the returned advice id to post one
 * record per photo, uploads the photo files once every photo id has arrived, then uploads the
 * audio file. After the audio upload, or after the photo uploads when there is no audio path, it
 * opens the home screen. The photo paths and their locations are kept in two parallel lists
 * indexed by slot, and one progress dialog field is shared by the advice request and both upload
 * tasks.
 */
package com.zallerel.pbinsurance.Ui.RepeatPicture;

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
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Retrofit.ApiClient;
import com.zallerel.pbinsurance.Retrofit.Apiretro;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;
import com.zallerel.pbinsurance.Ui.Home.MyLocation;
import com.zallerel.pbinsurance.Ui.Pojo.ProblemPictureAdviceResponse;
import com.zallerel.pbinsurance.Ui.Pojo.ProblemPictureResponse;
import com.zallerel.pbinsurance.Ui.Pojo.ResultResponse;
import com.zallerel.pbinsurance.Ui.Pojo.SiteInsertResponse;
import com.zallerel.pbinsurance.Utils.LanguageHelper.LocaleHelper;
import com.zallerel.pbinsurance.Utils.NetworkUtli.NetworkUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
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

public class Site_Advice extends AppCompatActivity {
    String timeStamp;
    Resources res;
    /**
     * Non-null only between a Record press whose start succeeded and the next Stop press; Stop is
     * enabled only in that window, so it never calls stop on a null recorder.
     */
    MediaRecorder mediaRecorder ;
    Button Stop, Play, Record,AdviceSubmit ;
    /**
     * Stays null until Record is pressed and is reset to null if the recorder fails to start, so
     * submit keeps asking for a recording until one has started.
     */
    String OutputFile = null ;
    File extRoot;
    File dirWheatCam;
    String AdviceInsert;
    RadioButton red, green;
    LocationManager locationManager;
    /**
     * Both stay 0.0 until the first fix arrives; submit and the first camera slot treat 0.0 and
     * 0.0 together as no fix yet.
     */
    double latitude, longitude;
    String SiteLat, SiteLong;
    MyDataBase myDataBase;
    private String UniqueId;
    String ImageInsertId;
    private ProgressDialog pDialog;
    /**
     * Holds photo paths by slot: index 0 belongs to camera, index 4 to camera4. LocationDetails
     * always changes at the same index, so entry i of each list describes the same photo.
     */
    private ArrayList<String> ImageDetails = new ArrayList<>();
    private String filePath = null;
    private Apiretro apiretroInterface;
    CircleImageView camera,camera1,camera2,camera3,camera4;
    EditText Comments;
    TextView comment,siteadvtitle;
    String CommentString,language,position;
    UUID uuid;
    private static final int CAMERA_REQUEST = 1888;
    private Uri fileUri;
    private static final int CAMERA_CAPTURE_VIDEO_REQUEST_CODE = 200;
    public File newImage;
    String Random;
    /**
     * Records which slot ("1" to "5") the pending capture belongs to; it is set before the picker
     * opens and read when the result returns in launchUploadActivity.
     */
    String valueCamera="0";
    String ImagePath1,ImagePath2,ImagePath3,ImagePath4,ImagePath5,ImagePath6;
    String seed="1234";
    /**
     * Byte length of the multipart body being sent; each upload task sets it before executing the
     * request, and its progress listener divides by it.
     */
    long totalSize = 0;
    private ArrayList<SiteInsertResponse> site_pojoArrayList;
    private String SiteId,SeasonCode,CropId;
    /**
     * Server ids of the photo records, stored at the same index as the matching path in
     * ImageDetails; a null entry means that record has not returned an id.
     */
    private ArrayList<String> ImageInsertIdArray=new ArrayList<>();
    private ArrayList<String> LocationArrayList =new ArrayList<>();
    private ArrayList<String> LocationDetails =new ArrayList<>();

    /**
     * Applies the saved language before setContentView so the layout inflates with that locale. It
     * then reads the chosen site from the intent extras, checks GPS, prepares the audio folder and
     * wires all the buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Shared Preferences for Language
        SharedPreferences sp = getSharedPreferences("Settings", MODE_PRIVATE);
        language = sp.getString("MYLang", "");
        // setLocale also writes the value back under the same key, so an unset preference is
        // stored as an empty string.
        setLocale(language);

        setContentView(R.layout.site_advice);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        siteadvtitle=(TextView) findViewById(R.id.siteadvtitle);

        ////////GPS///////////////
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // When GPS is off only the settings prompt is shown and no fix is requested here; later
        // presses of Submit or the first camera slot retry getLocation while the coordinates are
        // still 0.0.
        if (!locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }else if ( locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER ) ) {
            getLocation();
        }
        myDataBase = new MyDataBase(this, "db_data", null, 1);
        // The id read from the local database is the farmer id in both the offline row and the
        // server record, and the first part of every uploaded file name.
        UniqueId = myDataBase.getUniqueId();
        Chronometer chronometer = (Chronometer) findViewById(R.id.chronometer);

        site_pojoArrayList = (ArrayList<SiteInsertResponse>) getIntent().getSerializableExtra("site_pojoArrayList");
        Intent in=getIntent();
        res=getResources();
        position= in.getStringExtra("position");
        // The extra must hold a decimal index into the serialized site list; for example "2"
        // selects the third site, whose name, site id, crop id and season code are copied out
        // below.
        int pos=Integer.parseInt(position);

        siteadvtitle.setText(site_pojoArrayList.get(pos).getSiteName());
        SiteId=site_pojoArrayList.get(pos).getSiteId();
        CropId=site_pojoArrayList.get(pos).getCropId();
        SeasonCode=site_pojoArrayList.get(pos).getSeasonCode();

        // A VM policy built with no detections replaces whatever VM policy was in force, so no
        // VM-level StrictMode checks run afterwards.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        Stop = (Button) findViewById(R.id.stop);
        Play = (Button) findViewById(R.id.play);
        AdviceSubmit = (Button) findViewById(R.id.AdviceSubmit);
        Record = (Button) findViewById(R.id.record);
        camera= (CircleImageView) findViewById(R.id.camera
        );
        camera1= (CircleImageView) findViewById(R.id.camera1
        );
        camera2= (CircleImageView) findViewById(R.id.camera2
        );
        camera3= (CircleImageView) findViewById(R.id.camera3
        );
        camera4= (CircleImageView) findViewById(R.id.camera4
        );

        Comments=(EditText)findViewById(R.id.Comments);
        comment=(TextView)findViewById(R.id.ivtext1);
        red = (RadioButton) findViewById(R.id.badNet);
        green = (RadioButton) findViewById(R.id.goodNet);

        // Stop and Play start disabled. A successful Record press enables Stop, and Stop enables
        // Play, which keeps the recorder calls in a valid order.
        Stop.setEnabled(false);
        Play.setEnabled(false);

        extRoot = getExternalFilesDir("audio");
        dirWheatCam  = getExternalFilesDir("audio");
        // Creates the app-specific "audio" folder if it is missing, so the recorder has a place to
        // write its file.
        if (!dirWheatCam.exists()) {
            dirWheatCam.mkdir();
        }
        // A name-based UUID built from the fixed seed, so this string is the same on every run.
        uuid= UUID.nameUUIDFromBytes(seed.getBytes());
        Random=uuid.toString();

        // Formatted once when the screen opens, so every Record press on this screen writes the
        // same file name and a new take replaces the previous one.
        timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new java.util.Date());

        Record.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                OutputFile = dirWheatCam.getAbsolutePath()+"/"+timeStamp+".mp3";

                mediaRecorder = new MediaRecorder();
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                mediaRecorder.setOutputFile(OutputFile);
                // Resets the on-screen timer to zero for this take; it is stopped again below if
                // the recorder cannot start.
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.start();
                try
                {
                    mediaRecorder.prepare();
                    mediaRecorder.start();
                }
                catch (IllegalStateException | IOException e)
                {
                    // On a failed prepare or start, the recorder is released and the path cleared,
                    // and Record stays enabled so the user can try again.
                    mediaRecorder.release();
                    mediaRecorder = null;
                    OutputFile = null;
                    chronometer.stop();
                    Toast.makeText(Site_Advice.this, "Unable to start recording", Toast.LENGTH_LONG).show();
                    return;
                }
                Record.setEnabled(false);
                Stop.setEnabled(true);
                Toast.makeText(Site_Advice.this,getString(R.string.recording_started), Toast.LENGTH_LONG).show();
            }
        });

        Stop.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    // MediaRecorder.stop throws a RuntimeException when no valid audio was
                    // captured, for example when Stop is pressed right after Record; the empty
                    // catch lets release and the button reset still run.
                    mediaRecorder.stop();
                }
                catch (RuntimeException stopException)
                {
                }
                mediaRecorder.release();
                mediaRecorder = null;
                Stop.setEnabled(false);
                Play.setEnabled(true);
                chronometer.stop();
                Record.setEnabled(true);
                Toast.makeText(Site_Advice.this, getString(R.string.recording_completed), Toast.LENGTH_LONG).show();
            }
        });

        Play.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Each Play press creates its own player, which releases itself when playback
                // completes or is released here if the file cannot be opened or prepared.
                MediaPlayer m = new MediaPlayer();
                try
                {
                    m.setDataSource(OutputFile);
                    m.prepare();
                    m.setOnCompletionListener(mp -> mp.release());
                    m.start();
                }
                catch (Exception e)
                {
                    m.release();
                    Toast.makeText(Site_Advice.this, getString(R.string.recording_playing), Toast.LENGTH_LONG).show();
                }
            }
        });


        AdviceSubmit.setOnClickListener(v -> {
            // One timestamp is used as both created and modified time for the record built below.
            String createdDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

            // Submit checks in this order: at least one photo, then a recording, then a location
            // fix. A 0.0 and 0.0 fix starts a new location request and ends this press, so the
            // user must press Submit again.
            if (ImageDetails.size()==0){
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.adviceimageval), Toast.LENGTH_SHORT).show();
            } else if (OutputFile==null){
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.adviceval), Toast.LENGTH_SHORT).show();
            }else if ((latitude == 0.0) && (longitude == 0.0)) {
                Toast.makeText(getApplicationContext(), "Getting Lat Long Value", Toast.LENGTH_SHORT).show();
                getLocation();
            } else {

                // A comment of only spaces has a non-zero length, but trimming still turns it into
                // "", the same value an empty box gives.
                if (Comments.getText().toString().length()==0){
                    CommentString="";
                }else {
                    CommentString=Comments.getText().toString().trim();
                }

                // Offline is detected by comparing the status text from NetworkUtil; any other
                // text takes the server path.
                if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {

                    // Copies the photo paths into the first five ImagePath fields and nulls the
                    // rest; for example, three photos set paths 1 to 3 and leave 4 and 5 null.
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
                        }

                    }
                    // The offline row carries isSynch "0" and the coordinates as decimal text,
                    // such as "12.5" and "77.3", then the home screen is opened.
                    Advice_offlineInsert Advice_offlineInsert = new Advice_offlineInsert();
                    Advice_offlineInsert.setFarmerId(UniqueId);
                    Advice_offlineInsert.setSiteId(SiteId);
                    Advice_offlineInsert.setRepeatId(CropId);
                    Advice_offlineInsert.setReceivedAudioPath(OutputFile);
                    Advice_offlineInsert.setRecievedComment(CommentString);
                    Advice_offlineInsert.setCreatedDate(createdDate);
                    Advice_offlineInsert.setModifiedDate(SeasonCode);
                    Advice_offlineInsert.setDamageImage1(ImagePath1);
                    Advice_offlineInsert.setDamageImage2(ImagePath2);
                    Advice_offlineInsert.setDamageImage3(ImagePath3);
                    Advice_offlineInsert.setDamageImage4(ImagePath4);
                    Advice_offlineInsert.setDamageImage5(ImagePath5);
                    Advice_offlineInsert.setIsSynch("0");
                    Advice_offlineInsert.setLatitude(String.valueOf(latitude));
                    Advice_offlineInsert.setLongitude(String.valueOf(longitude));
                    long Id = myDataBase.insertAdvice_OfflineSync(Advice_offlineInsert);
                    Long InsertId = new Long(Id);
                    Intent problem = new Intent(this, HomeDrawer.class);
                    startActivity(problem);

                } else {
                    // Submit stays disabled for the whole server chain and is enabled again only
                    // when the advice record itself fails.
                    AdviceSubmit.setEnabled(false);
                    ProblemPictureAdviceResponse insrt=new ProblemPictureAdviceResponse();
                    insrt.setFarmerId(UniqueId);
                    insrt.setSiteId(SiteId);
                    insrt.setRepeatId("0");
                    insrt.setReceivedAudioPath(OutputFile);
                    insrt.setReceivedComment(CommentString);
                    insrt.setCreatedOn(createdDate);
                    insrt.setModifiedOn(createdDate);
                    insrt.setSeasonCode(SeasonCode);
                    InsertAdviceData(insrt);
                }

            }

        });

        // The first slot will not open the camera until a fix exists, so the location stored with
        // the first photo is not 0.0 and 0.0; the other slots store whatever the coordinates hold
        // at capture time.
        camera.setOnClickListener(v ->
        {
            valueCamera = "1";
            if ((latitude == 0.0) && (longitude == 0.0)) {
                Toast.makeText(this, getResources().getString(R.string.lat), Toast.LENGTH_SHORT).show();
                getLocation();
            } else {
                // The picker returns its result to onActivityResult, which uses valueCamera to
                // decide which slot receives the photo.
                ImagePicker.Companion.with(this)
                        .crop()
                        .compress(1024)
                        .cameraOnly()
                        .maxResultSize(1080, 1080)
                        .start();
            }
        });

        camera1.setOnClickListener(view -> {
            // Setting valueCamera before the picker starts makes the result land at index 1 of the
            // photo lists.
            valueCamera = "2";
            ImagePicker.Companion.with(this)
                    .crop()
                    .cameraOnly()
                    .compress(1024)
                    .maxResultSize(1080, 1080)
                    .start();
        });

        camera2.setOnClickListener(view -> {
            valueCamera = "3";
            ImagePicker.Companion.with(this)
                    .crop()
                    .cameraOnly()
                    .compress(1024)
                    .maxResultSize(1080, 1080)
                    .start();
        });

        camera3.setOnClickListener(view -> {
            valueCamera = "4";
            ImagePicker.Companion.with(this)
                    .crop()
                    .cameraOnly()
                    .compress(1024)
                    .maxResultSize(1080, 1080)
                    .start();
        });

        camera4.setOnClickListener(view -> {
            valueCamera = "5";
            ImagePicker.Companion.with(this)
                    .cameraOnly()
                    .crop()
                    .compress(1024)
                    .maxResultSize(1080, 1080)
                    .start();
        });
    }

    //////Insert Advice Details in the server, which returns the Adviceid

    private void InsertAdviceData(ProblemPictureAdviceResponse insrt) {

        Call<ResultResponse> call = null;
        // Builds the Retrofit service and sends the advice record asynchronously; Retrofit on
        // Android delivers the callbacks on the main thread, so they can touch views directly.
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        call = apiretroInterface.InsertProblemImageAdviceDetails(insrt);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.show();
        call.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                pDialog.dismiss();
                // Only HTTP 200 counts as success; the returned advice id is stored in
                // AdviceInsert, which the photo records and the audio file name both use.
                if (response.code() == 200) {

                    AdviceInsert = response.body().getImageAdviceId();
                    InserAdviceImageDetails();

                } else {
                    AdviceSubmit.setEnabled(true);
                    Toast.makeText(Site_Advice.this, "Site Advice failed", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResultResponse> call, Throwable t) {
                // On a network error the dialog is closed and Submit is enabled again so the user
                // can retry.
                pDialog.dismiss();
                AdviceSubmit.setEnabled(true);
                Toast.makeText(Site_Advice.this, "Site Advice failed", Toast.LENGTH_LONG).show();
            }

        });
    }

    ///////Insert Image Details in the Server Based on the Adviceid

    public void InserAdviceImageDetails() {

        // Sends one record request per photo without waiting between them, so several requests can
        // be in flight at once, each with its own dialog.
        if (ImageDetails.size() > 0) {

            for (int i = 0; i < ImageDetails.size(); i++) {

                String createdOn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

                // Entries are built as latitude + "-" + longitude, so splitting on a "-" that
                // follows a digit turns "12.5--45.0" back into "12.5" and "-45.0".
                String loc = LocationDetails.get(i);
                String[] location = loc.split("(?<=\\d)-");
                // The location at index i pairs with the photo at index i because
                // launchUploadActivity always updates both lists at the same index; for example,
                // "12.5-77.3" gives lat "12.5" and longi "77.3".
                String lat = location[0];
                String longi = location[1];

                ProblemPictureResponse insrt=new ProblemPictureResponse();
                // Each photo record carries the advice id returned by InsertAdviceData, which
                // links the photo to that advice.
                insrt.setImageAdviceId(AdviceInsert);
                insrt.setImagePath(ImageDetails.get(i));
                insrt.setLatitude(lat);
                insrt.setLongitude(longi);
                insrt.setCreatedOn(createdOn);
                insrt.setModifiedOn(createdOn);
                insrt.setSeasonCode(SeasonCode);

                InsertImageReportDetails(insrt);
            }
        }
    }


    /**
     * Each call shows its own progress dialog, which only its own callback dismisses, so with
     * several photos the dialogs stack until each response arrives.
     */
    private void InsertImageReportDetails(ProblemPictureResponse insrt) {
        Call<ResultResponse> call = null;
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        call = apiretroInterface.InsertProblemPictureDetails(insrt);
        ProgressDialog imageDialog = new ProgressDialog(this);
        imageDialog.setMessage(getResources().getString(R.string.Pleasewait));
        imageDialog.show();
        // The slot is reserved synchronously before the request goes out. Because
        // InserAdviceImageDetails calls this in photo order, the k-th call on a list that started
        // empty gets slot k-1, the same index as its photo.
        int slot = ImageInsertIdArray.size();
        ImageInsertIdArray.add(null);
        call.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                imageDialog.dismiss();
                if (response.code() == 200) {
                    // A non-200 response leaves this slot null, so the completion check below
                    // never passes for this submit.
                    ImageInsertId=response.body().getProblemImageId();
                    ImageInsertIdArray.set(slot, ImageInsertId);

                    // File uploads start only once every image record has returned an id. Each id
                    // is stored at its photo's index, whatever order responses arrive in. If any
                    // image request fails, its slot stays empty and no file is uploaded.
                    if (ImageDetails.size()==ImageInsertIdArray.size() && !ImageInsertIdArray.contains(null)){
                        new Create_Album_UploadFileForAdviceImage().execute();
                    }

                }
            }

            @Override
            public void onFailure(Call<ResultResponse> call, Throwable t) {
                // A failed request only closes its own dialog; its slot stays null.
                imageDialog.dismiss();
            }

        });

    }

    /**
     * Uploads each photo file renamed with its server id, then either starts the audio upload or
     * opens the home screen.
     */
    private class Create_Album_UploadFileForAdviceImage extends AsyncTask<Void, Integer, String> {
        private boolean uploadFailed = false;

        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(Site_Advice.this);
            pDialog.setMessage(getResources().getString(R.string.Pleasewait));
            // The dialog cannot be dismissed by tapping outside it. Its Cancel button only closes
            // the dialog; the upload keeps running, and onPostExecute dismisses the dialog again.
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            // show it
            pDialog.show();
            super.onPreExecute();
        }
        @Override
        protected void onProgressUpdate(Integer... progress) {
            // setting progress percentage
            pDialog.setProgress((int) (progress[0]));
        }

        @Override
        protected String doInBackground(Void... params) {
            // Runs on a background thread; publishProgress calls from the listener reach
            // onProgressUpdate on the main thread.
            return Create_Album_uploadFile();
        }

        @SuppressWarnings("deprecation")
        private String Create_Album_uploadFile() {

            String responseString = null;

            HttpClient httpClient = new DefaultHttpClient();
            // One POST object is reused for every file, and each pass through the loop gives it a
            // new body before executing it.
            HttpPost httpPost = new HttpPost(Config.MAINAPI + "UploadImageFiles?SeasonCode=" + SeasonCode);

            try {

                // i and j advance together, so photo i is sent with id i, and the loop stops at
                // the end of the shorter list.
                for(int i=0,j=0;i<ImageDetails.size() && j<ImageInsertIdArray.size();i++,j++){

                    String SelectedImage= ImageDetails.get(i);
                    String ImageAdviceId=ImageInsertIdArray.get(j);

                    // Splits the path at its last slash: "/a/b/img.jpg" gives firstlink "/a/b" and
                    // fileName "img.jpg".
                    String firstlink=SelectedImage.subSequence(0,SelectedImage.lastIndexOf('/')).toString();
                    String fileName=SelectedImage.substring(SelectedImage.lastIndexOf('/')+1);
                    File oFile = new File(SelectedImage);
                    System.out.println("## firstlink:"+firstlink);
                    System.out.println("## fileName:"+fileName);

                    // The photo is renamed inside its own folder to
                    // UniqueId_CropId_SiteId_id_problem.JPG; for example, ids "7", "3", "9" and
                    // "41" give "7_3_9_41_problem.JPG", and that renamed file is the one attached.
                    File newFile = new File(firstlink+"/"+UniqueId+"_"+CropId+"_"+SiteId+"_"+ImageAdviceId+"_problem.JPG");
                    oFile.renameTo(newFile);

                    SelectedImage = newFile.getAbsolutePath();
                    System.out.println("## SelectedImage2 after:" + SelectedImage);

                    AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                            new AndroidMultiPartEntity.ProgressListener() {

                                @Override
                                public void transferred(long num) {
                                    // Converts bytes sent into a percentage of the whole body:
                                    // 300000 of 600000 bytes gives 50.
                                    publishProgress((int) ((num / (float) totalSize) * 100));
                                }
                            });

                    File sourceFile1 = new File(SelectedImage);
                    entity.addPart("img", new FileBody(sourceFile1));
                    // totalSize is set after the part is added and before execute, so the listener
                    // always divides by this file's body length.
                    totalSize = entity.getContentLength();
                    httpPost.setEntity(entity);

                    // Making server call
                    HttpResponse response1 = httpClient.execute(httpPost);
                    HttpEntity r_entity = response1.getEntity();

                    int statusCode = response1.getStatusLine().getStatusCode();

                    // A non-200 status marks the upload failed, but the loop goes on to the next
                    // file; an exception leaves the try block and skips the remaining files.
                    if (statusCode == 200) {
                        // Server response
                        Thread.sleep(2000);
                        responseString = EntityUtils.toString(r_entity);
                    } else {
                        responseString = "Error occurred! Http Status Code: "
                                + statusCode;
                        uploadFailed = true;
                    }

                }
            } catch (InterruptedException e) {
                // An interrupted sleep only prints the trace, and uploadFailed stays false.
                e.printStackTrace();
            } catch (ClientProtocolException e) {
                responseString = e.toString();
                uploadFailed = true;
            } catch (IOException e) {
                responseString = e.toString();
                uploadFailed = true;
            } finally {
                // Shuts down the client's connections whether the loop finished or threw.
                httpClient.getConnectionManager().shutdown();
            }
            // Only the last file's response or error text is returned; onPostExecute shows it when
            // an upload failed.
            return responseString;
        }



        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);
            // Closes the horizontal progress dialog opened in onPreExecute before deciding whether
            // to show an error and what runs next.
            pDialog.dismiss();
            if (uploadFailed) {
                Toast.makeText(Site_Advice.this, result, Toast.LENGTH_LONG).show();
            }

            // Submit rejects a null OutputFile, so after a submit the audio upload follows unless
            // OutputFile is empty. A failed upload is shown in place of the success message.
            if (OutputFile == null || OutputFile.equals("")) {
                if (!uploadFailed) {
                    Toast.makeText(Site_Advice.this, "Site Advice Success", Toast.LENGTH_LONG).show();
                }
                Intent problem = new Intent(Site_Advice.this, HomeDrawer.class);
                startActivity(problem);

            }else {
                new Create_Album_UploadFileForAdviceAudio().execute();
            }
        }
    }


    ////////////////Image Capturing Activity///////////////
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked; any successful result is treated as a picked photo for the
        // slot in valueCamera.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            File file = ImagePicker.Companion.getFile(data);
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

            launchUploadActivity(file.getAbsolutePath());


        } else {
            // 0 is the value of RESULT_CANCELED, which is returned when the user backs out of the
            // camera.
            if(resultCode == 0){
                Toast.makeText(getApplicationContext(), "User cancelled image capture", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "Sorry! Failed to capture image", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Stores the photo path and the current coordinates at the slot's index, shows a small
     * thumbnail in that slot and reveals the next slot.
     */
    private void launchUploadActivity(String filePath) {
        // Insert a new image at the slot index, or replace the one already there
        switch (valueCamera){
            case "1":
                // List.add(index) needs index to be at most the list size, and the views below
                // reveal slot N+1 only after slot N has a photo. For example, with two photos,
                // slot "3" gives 3>2, so the path is inserted at index 2 and the size becomes 3;
                // retaking slot "2" with three photos replaces index 1 and leaves the size at 3.
                if (1>ImageDetails.size()){
                    ImageDetails.add(0,filePath);
                    String latitu = String.valueOf(latitude);
                    String longi = String.valueOf(longitude);
                    // The coordinates are joined with "-", for example "12.5-77.3", and split
                    // apart again in InserAdviceImageDetails.
                    String buildTree = latitu + "-" + longi;
                    LocationDetails.add(0, buildTree);

                }else {
                    ImageDetails.remove(0);
                    ImageDetails.add(0,filePath);
                    LocationDetails.remove(0);
                    String latitu = String.valueOf(latitude);
                    String longi = String.valueOf(longitude);
                    String buildTree = latitu + "-" + longi;
                    LocationDetails.add(0, buildTree);
                }
                break;
            case "2":
                if (2>ImageDetails.size()){
                    ImageDetails.add(1,filePath);
                    String latitu = String.valueOf(latitude);
                    String longi = String.valueOf(longitude);
                    String buildTree = latitu + "-" + longi;
                    LocationDetails.add(1, buildTree);

                }else {
                    ImageDetails.remove(1);
                    ImageDetails.add(1,filePath);
                    LocationDetails.remove(1);
                    String latitu = String.valueOf(latitude);
                    String longi = String.valueOf(longitude);
                    String buildTree = latitu + "-" + longi;
                    LocationDetails.add(1, buildTree);
                }
                break;
            case "3":
                if (3>ImageDetails.size()){
                    ImageDetails.add(2,filePath);
                    String latitu = String.valueOf(latitude);
                    String longi = String.valueOf(longitude);
                    String buildTree = latitu + "-" + longi;
                    LocationDetails.add(2, buildTree);

                }else {
                    ImageDetails.remove(2);
                    ImageDetails.add(2,filePath);
                    LocationDetails.remove(2);
                    String latitu = String.valueOf(latitude);
                    String longi = String.valueOf(longitude);
                    String buildTree = latitu + "-" + longi;
                    LocationDetails.add(2, buildTree);
                }
                break;
            case "4":
                if (4>ImageDetails.size()){
                    ImageDetails.add(3,filePath);
                    String latitu = String.valueOf(latitude);
                    String longi = String.valueOf(longitude);
                    String buildTree = latitu + "-" + longi;
                    LocationDetails.add(3, buildTree);

                }else {
                    ImageDetails.remove(3);
                    ImageDetails.add(3,filePath);
                    LocationDetails.remove(3);
                    String latitu = String.valueOf(latitude);
                    String longi = String.valueOf(longitude);
                    String buildTree = latitu + "-" + longi;
                    LocationDetails.add(3, buildTree);
                }
                break;
            case "5":
                if (5>ImageDetails.size()){
                    ImageDetails.add(4,filePath);
                    String latitu = String.valueOf(latitude);
                    String longi = String.valueOf(longitude);
                    String buildTree = latitu + "-" + longi;
                    LocationDetails.add(4, buildTree);

                }else {
                    ImageDetails.remove(4);
                    ImageDetails.add(4,filePath);
                    LocationDetails.remove(4);
                    String latitu = String.valueOf(latitude);
                    String longi = String.valueOf(longitude);
                    String buildTree = latitu + "-" + longi;
                    LocationDetails.add(4, buildTree);
                }
                break;
        }


        // inSampleSize 8 decodes at one eighth of each side, so a 1080 by 1080 photo becomes a 135
        // by 135 thumbnail.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 8;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath,
                options);

        // Filling slot N shows the view for slot N+1; the fifth slot reveals nothing further.
        switch (valueCamera){
            case "1":
                camera.setImageBitmap(bitmap);
                camera1.setVisibility(View.VISIBLE);
                break;
            case "2":
                camera1.setImageBitmap(bitmap);
                camera2.setVisibility(View.VISIBLE);
                break;
            case "3":
                camera2.setImageBitmap(bitmap);
                camera3.setVisibility(View.VISIBLE);
                break;
            case "4":
                camera3.setImageBitmap(bitmap);
                camera4.setVisibility(View.VISIBLE);
                break;
            case "5":
                camera4.setImageBitmap(bitmap);
                break;
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar up arrow closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            finish();
            return true;
        }
        // Back only finishes this screen; other keys reach default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The dialog cannot be dismissed and has only a yes button, which opens the system location
     * settings.
     */
    protected void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.turn_on_gps))
                .setCancelable(false)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));

                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }


    private void getLocation() {
        // MyLocation delivers the fix through this callback, which stores the coordinates and
        // switches the good or bad indicator.
        MyLocation.LocationResult locationResult = new MyLocation.LocationResult() {
            @Override
            public void gotLocation(final Location location) {


                latitude = location.getLatitude();
                longitude = location.getLongitude();
                SiteLat = String.valueOf(location.getLatitude());
                SiteLong = String.valueOf(location.getLongitude());

                // The third branch runs only when exactly one coordinate is 0.0, for example
                // latitude 0.0 with longitude 77.1; it shows red only if GPS is off and otherwise
                // leaves the indicator unchanged.
                if ((latitude != 0.0) && (longitude != 0.0)) {
                    green.setVisibility(View.VISIBLE);
                    red.setVisibility(View.GONE);
                } else if ((latitude == 0.0) && (longitude == 0.0)) {
                    red.setVisibility(View.VISIBLE);
                    green.setVisibility(View.GONE);
                } else if (!locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
                    red.setVisibility(View.VISIBLE);
                    green.setVisibility(View.GONE);
                }
            }
        };
        MyLocation myLocation = new MyLocation();
        myLocation.getLocation(this, locationResult);
    }

    private void setLocale(String lang) {
        // Applies the language through LocaleHelper and saves it under "MYLang", the key onCreate
        // reads on the next launch.
        LocaleHelper.setLocale(this, lang);

        //Saving it to Shared Preferences
        SharedPreferences sp = getSharedPreferences("Settings", MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sp.edit();
        mEditor.putString("MYLang", lang);
        mEditor.apply();
    }


    /**
     * Uploads the recorded audio after the photos, then returns to the home screen whatever the
     * outcome, showing a failure first.
     */
    private class Create_Album_UploadFileForAdviceAudio extends AsyncTask<Void, Integer, String> {
        /**
         * Set on a non-200 status or an I/O or protocol error, and read in onPostExecute to decide
         * whether to show the error text.
         */
        private boolean uploadFailed = false;

        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(Site_Advice.this);
            pDialog.setMessage(getResources().getString(R.string.Pleasewait));
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            // show it
            pDialog.show();
            super.onPreExecute();
        }
        @Override
        protected void onProgressUpdate(Integer... progress) {
            // setting progress percentage
            pDialog.setProgress((int) (progress[0]));
        }

        @Override
        protected String doInBackground(Void... params) {
            return Create_Album_uploadFile();
        }

        @SuppressWarnings("deprecation")
        private String Create_Album_uploadFile() {

            String responseString = null;

            HttpClient httpClient = new DefaultHttpClient();
            // The audio goes to the same endpoint as the photos but under the part name "aud"
            // rather than "img".
            HttpPost httpPost = new HttpPost(Config.MAINAPI + "UploadImageFiles?SeasonCode=" + SeasonCode);

            try {
                // Rename the recorded audio file before uploading it
                String SelectedImage = OutputFile;

                String firstlink=SelectedImage.subSequence(0,SelectedImage.lastIndexOf('/')).toString();
                String fileName=SelectedImage.substring(SelectedImage.lastIndexOf('/')+1);
                File oFile = new File(SelectedImage);
                System.out.println("## firstlink:"+firstlink);
                System.out.println("## fileName:"+fileName);

                // The recording is renamed inside its folder using the advice id; for example, ids
                // "7", "3", "9" and advice id "15" give "7_3_9_15_audio.mp3".
                File newFile = new File(firstlink+"/"+UniqueId+"_"+CropId+"_"+SiteId+"_"+AdviceInsert+"_audio.mp3");
                oFile.renameTo(newFile);

                SelectedImage = newFile.getAbsolutePath();
                System.out.println("## SelectedImage2 after:" + SelectedImage);

                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {

                            @Override
                            public void transferred(long num) {
                                publishProgress((int) ((num / (float) totalSize) * 100));
                            }
                        });

                File sourceFile1 = new File(SelectedImage);
                entity.addPart("aud", new FileBody(sourceFile1));
                // The body length is set before execute so the progress percentage in the listener
                // uses this file's size.
                totalSize = entity.getContentLength();
                httpPost.setEntity(entity);

                // Making server call
                HttpResponse response1 = httpClient.execute(httpPost);
                HttpEntity r_entity = response1.getEntity();

                int statusCode = response1.getStatusLine().getStatusCode();

                // As with the photos, a status other than 200 turns into an error message and
                // marks the upload failed.
                if (statusCode == 200) {
                    // Server response
                    Thread.sleep(2000);
                    responseString = EntityUtils.toString(r_entity);

                } else {
                    responseString = "Error occurred! Http Status Code: "
                            + statusCode;
                    uploadFailed = true;
                }

            } catch (InterruptedException e) {
                // An interrupted sleep only prints the trace, so uploadFailed stays false.
                e.printStackTrace();
            } catch (ClientProtocolException e) {
                responseString = e.toString();
                uploadFailed = true;
            } catch (IOException e) {
                responseString = e.toString();
                uploadFailed = true;
            } finally {
                httpClient.getConnectionManager().shutdown();
            }
            return responseString;
        }



        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);
            pDialog.dismiss();

            // Reached after success or error alike; a failed upload's error is shown first.
            if (uploadFailed) {
                Toast.makeText(Site_Advice.this, result, Toast.LENGTH_LONG).show();
            }
            // The home screen opens after every audio upload, whether it succeeded or failed.
            Intent problem = new Intent(Site_Advice.this, HomeDrawer.class);
            startActivity(problem);

        }
    }
}
