/*
 * Lets the user retake the initial picture of one site, chosen by index from a serialized site
 * list passed in the intent. onCreate reads that site's fields, tries to read a last known
 * location, and makes the image view launch a capture screen; onActivityResult stores the returned
 * file path in SitePhotoPath. On submit with no internet, a site whose active flag is "1" has the
 * path queued in the local database. With internet, the uploadSiteImage task renames the file to a
 * unique name, posts it as a multipart upload, and goes home only on HTTP 200. These steps pass
 * data only through activity fields, above all SitePhotoPath, which several of them rewrite.
 */
package com.zallerel.pbinsurance.Ui.RepeatPicture;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.zallerel.pbinsurance.Config.AndroidMultiPartEntity;
import com.zallerel.pbinsurance.Config.Config;
import com.zallerel.pbinsurance.Model.RetakeIntialImage;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.EndrollSites.SiteIntialSurfaceNew;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;
import com.zallerel.pbinsurance.Ui.Pojo.SiteInsertResponse;
import com.zallerel.pbinsurance.Utils.LanguageHelper.LocaleHelper;
import com.zallerel.pbinsurance.Utils.NetworkUtli.NetworkUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class RetakeInitialPic extends AppCompatActivity {
    Toolbar toolbar;
    Resources res;
    MyDataBase myDataBase;
    TextView id7;
    private ArrayList<SiteInsertResponse> site_pojoArrayList;
    TextView IntialPicTitle;
    private ImageView InitialCapture;
    Button btnLoginScreen5Submit;
    String SitePhotoPath = null;
    /**
     * Request code sent with the location permission request in getLocation.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    String language;
    LocationManager locationManager;
    /**
     * Coordinates kept as strings; they stay "0.0" when permission is missing or no provider has a
     * last known fix.
     */
    String SiteLat = "0.0";
    String SiteLong = "0.0";
    String FilePathName;
    String position;
    private ProgressDialog pDialog;
    /**
     * Byte length of the multipart entity, set just before the request runs and used as the
     * denominator for the progress percentage.
     */
    long totalSize = 0;
    /**
     * Holds the site's getIsActive value; only "1" and "0" lead anywhere when offline, and any
     * other value makes an offline submit do nothing.
     */
    String OnlineOffCheck;
    String SiteId;
    String CropId;
    String SeasonCode;
    String site_name;
    String OriginalImagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved language is applied before setContentView so the layout's strings resolve in
        // it; an unset preference gives the empty string.
        SharedPreferences pref = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        language = pref.getString("MYLang", "");
        setLocale(language);
        setContentView(R.layout.enrollscreen2);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        myDataBase=new MyDataBase(RetakeInitialPic.this, "db_data", null, 1);

        /**
         * Initalize the Button,View and Text Fields
         */
        btnLoginScreen5Submit = (Button) findViewById(R.id.btnLoginScreen5Submit);
        IntialPicTitle = (TextView) findViewById(R.id.IntialPicTitle);
        InitialCapture = (ImageView) findViewById(R.id.ivInitialCapture);
        id7= (TextView) findViewById(R.id.id7);

        site_pojoArrayList = (ArrayList<SiteInsertResponse>) getIntent().getSerializableExtra("site_pojoArrayList");
        Intent i = getIntent();
        res = getResources();
        position = i.getStringExtra("position");
        // The "position" extra must be a decimal string and a valid index into the list; otherwise
        // parseInt or get throws here and the screen fails to open.
        int posGet = Integer.parseInt(position);
        SiteId = site_pojoArrayList.get(posGet).getSiteId();
        OnlineOffCheck = site_pojoArrayList.get(posGet).getIsActive();
        OriginalImagePath = site_pojoArrayList.get(posGet).getInitialImagePath();
        site_name=site_pojoArrayList.get(posGet).getSiteName();
        CropId=site_pojoArrayList.get(posGet).getCropId();
        SeasonCode=site_pojoArrayList.get(posGet).getSeasonCode();
        //check GPS
        locationManager = (LocationManager) getSystemService(this.LOCATION_SERVICE);
        // With GPS on, a last known location is read at once; with it off, the user is asked to
        // enable it, and coordinates are not read again when they come back.
        boolean statusOfGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (statusOfGPS) {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                getLocation();
            }
        } else {
            buildAlertMessageNoGps();
        }

        /**
         * Capture Image
         */
        InitialCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The capture screen opens only on Android 6.0 and above; on older versions the
                // tap does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Intent intent1 = new Intent(RetakeInitialPic.this, SiteIntialSurfaceNew.class);
                    intent1.putExtra("language", language);
                    startActivityForResult(intent1, 1);
                }
            }
        });

        /**
         * Set the Text of Intial Label
         */
        IntialPicTitle.setText(getResources().getString(R.string.Initialpicture) + "-" + site_name);


        /**
         * For Upload Site Image ,When you will try to Submit
         */
        btnLoginScreen5Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: no photo shows a prompt, no connection takes the offline
                // branch, and anything else starts the upload.
                if (SitePhotoPath==null){
                    Toast.makeText(RetakeInitialPic.this, RetakeInitialPic.this.getResources().getString(R.string.TakeIntPic), Toast.LENGTH_SHORT).show();
                } else if(NetworkUtil.getConnectivityStatusString(RetakeInitialPic.this).equals("Not connected to Internet")){
                    if (OnlineOffCheck.equals("1")){
                        String SiteIdSqlite=""+SiteId;
                        String ImagePath=new File(SitePhotoPath).getAbsolutePath();
                        String CropIdSqlite=CropId;
                        String SeasonCodeSqlite=SeasonCode;
                        RetakeIntialImage retakeIntialImage=new RetakeIntialImage(SiteIdSqlite,ImagePath,CropIdSqlite,SeasonCodeSqlite);
                        // The queued row keeps site id, absolute image path, crop id and season
                        // code. CLEAR_TOP with SINGLE_TOP returns to an existing HomeDrawer and
                        // removes the screens above it.
                        myDataBase.insertRetakeIntialImage(retakeIntialImage);
                        Intent i = new Intent(RetakeInitialPic.this, HomeDrawer.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(i);
                    }else if (OnlineOffCheck.equals("0")){
                        Intent i = new Intent(RetakeInitialPic.this, HomeDrawer.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(i);
                    }
                }else {
                    // Online, the task renames and uploads the photo and decides on navigation
                    // itself in onPostExecute.
                    new uploadSiteImage().execute();
                }
            }
        });
    }

    /**
     * Show the alert dialog if GPS is off
     **/
    protected void buildAlertMessageNoGps() {
        // The dialog cannot be dismissed by tapping outside it; Yes opens the system location
        // settings and No just closes it.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Please Turn ON your GPS Connection")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        RetakeInitialPic.this.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    private void getLocation() {
        // If neither fine nor coarse location is granted, fine location is requested and the
        // method returns, leaving the coordinates at "0.0".
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);

            return;

        } else {
            Location LocationNetwork = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            Location LocationGps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Location LocationPassive = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            // Network fix is preferred, then GPS, then passive; if all three are null the
            // coordinates keep their current values.
            if (LocationNetwork != null) {
                double lat = LocationNetwork.getLatitude();
                double longi = LocationNetwork.getLongitude();
                SiteLat = String.valueOf(lat);
                SiteLong = String.valueOf(longi);

            } else if (LocationGps != null) {
                double lat = LocationGps.getLatitude();
                double longi = LocationGps.getLongitude();

                SiteLat = String.valueOf(lat);
                SiteLong = String.valueOf(longi);

            } else if (LocationPassive != null) {
                double lat = LocationPassive.getLatitude();
                double longi = LocationPassive.getLongitude();
                SiteLat = String.valueOf(lat);
                SiteLong = String.valueOf(longi);

            }
        }
    }

    /**
     * Show the captured image and keep its path
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The capture screen returns the picture path in the "filepath" extra; the request code is
        // not checked.
        SitePhotoPath = data.getStringExtra("filepath");
        // An empty path means no picture was kept, so SitePhotoPath goes back to null and submit
        // shows the prompt again.
        if (!SitePhotoPath.equals("")) {
            Bitmap bmPreview = BitmapFactory.decodeFile(SitePhotoPath);
            InitialCapture.setImageBitmap(bmPreview);
            // Offline handling depends on the site flag: for "1" the captured path is kept as is,
            // and for "0" the file is renamed onto OriginalImagePath so it replaces the earlier
            // image. SitePhotoPath moves to the new name only if the rename succeeds. With a
            // connection nothing is renamed here, because the upload task does it.
            if (NetworkUtil.getConnectivityStatusString(RetakeInitialPic.this).equals("Not connected to Internet")){
                if (OnlineOffCheck.equals("1")){
                    File testFile = new File(SitePhotoPath);
                    System.out.println(SitePhotoPath+".......");
                    File testFile1 = new File(OriginalImagePath);
                    FilePathName = testFile.getAbsolutePath();
                } else if (OnlineOffCheck.equals("0")){
                    File testFile = new File(SitePhotoPath);
                    File testFile1 = new File(OriginalImagePath);
                    if (testFile.renameTo(testFile1)) {
                        SitePhotoPath = testFile1.getAbsolutePath();
                    }
                }

            }
        } else {
            SitePhotoPath = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and finishes the screen; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Applies the language through LocaleHelper and writes it back to the same "Settings"
     * preference that onCreate reads.
     */
    private void setLocale(String lang) {

        LocaleHelper.setLocale(RetakeInitialPic.this, lang);
        SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
        editor.putString("MYLang", lang);
        editor.apply();
    }

    /**
     * Upload the Image to Server
     */
    private class uploadSiteImage extends AsyncTask<Void, Integer, String> {
        /**
         * Set in the background only on HTTP 200 and read on the UI thread in onPostExecute to
         * choose between going home and showing the message.
         */
        private boolean uploadOk = false;

        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(RetakeInitialPic.this);
            pDialog.setMessage("Uploading Initial Image ..Please Wait...");
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            // Horizontal style with max 100 matches the whole percentages published by the
            // entity's progress listener.
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Cancel only dismisses the dialog. The upload keeps running, and onPostExecute still
            // runs.
            pDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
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
            // Updating progress bar value
            pDialog.setProgress(progress[0]);
        }

        @Override
        protected String doInBackground(Void... params) {
            return Create_Album_uploadFile();
        }

        @SuppressWarnings("deprecation")
        private String Create_Album_uploadFile() {
            String responseString = null;
            HttpClient httpclient = new DefaultHttpClient();
            // The season code goes in the query string, and the image goes in the multipart body
            // under "img".
            HttpPost httppost = new HttpPost(Config.MAINAPI + "UploadImageFiles?SeasonCode="+SeasonCode);
            String FilePath = null;
            File testFile1 = null;
            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {
                            @Override
                            public void transferred(long num) {
                                // Percentage of bytes written so far, e.g. 150000 of 600000 bytes
                                // gives (150000 / 600000f) * 100 = 25.
                                publishProgress((int) ((num / (float) totalSize) * 100));
                            }
                        });

                File testFile = new File(SitePhotoPath);
                String ss = SitePhotoPath;
                // The new name keeps the photo's directory: "/x/pics/a.jpg" becomes
                // "/x/pics/<UniqueId>_<CropId>_<SiteId>_initial.JPG". The path must contain '/',
                // or subSequence throws outside the caught exceptions.
                String NewPath = ss.subSequence(0, ss.lastIndexOf('/')).toString();
                String UniqueId = myDataBase.getUniqueId();
                testFile1 = new File(NewPath + "/" + UniqueId + "_"+CropId+"_"+SiteId+"_initial.JPG");
                System.out.println("## testFile1:" + testFile1);
                testFile.renameTo(testFile1);
                FilePath = testFile1.getAbsolutePath();
                // SitePhotoPath follows the renamed file, so a later submit after a failed upload
                // reads the file under its current name.
                SitePhotoPath = FilePath;
                File sourceFile = new File(FilePath + "");
                // Adding file data to http body
                entity.addPart("img",
                        new FileBody(sourceFile));
                // The length is read after the part is added and before execute, so the listener
                // has a non-zero total while bytes are written.
                totalSize = entity.getContentLength();
                httppost.setEntity(entity);

                // Making server call
                HttpResponse ResponseResult = httpclient.execute(httppost);
                HttpEntity ResponseEntity = ResponseResult.getEntity();
                int statusCode = ResponseResult.getStatusLine().getStatusCode();
                // Only 200 yields the server body. Other codes and IO failures become a message
                // string, which onPostExecute shows instead of navigating home.
                if (statusCode == 200) {
                    // Server response
                    responseString = EntityUtils.toString(ResponseEntity);
                    uploadOk = true;
                } else {
                    responseString = "Error occurred! Http Status Code: "
                            + statusCode;
                }

            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            } finally {
                // Runs on success, on an error status and on caught exceptions alike, releasing
                // the client's connections.
                httpclient.getConnectionManager().shutdown();
            }

            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            // The Cancel button may already have dismissed the dialog, so it is dismissed only if
            // still showing.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            super.onPostExecute(result);
            // On failure the message is shown and the screen stays open, so the user can submit
            // again.
            if (!uploadOk) {
                Toast.makeText(RetakeInitialPic.this, result, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent i = new Intent(RetakeInitialPic.this, HomeDrawer.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
        }
    }
}
