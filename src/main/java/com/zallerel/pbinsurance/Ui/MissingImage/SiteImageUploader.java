/*
 * Screen for taking and sending a site's initial picture. It reads SiteName, SiteId, CropId and
 * SeasonCode from the Intent that started it. Tapping the image opens
 * SiteUploadImageMissing_Surface, and the captured file path comes back in onActivityResult.
 * Submit runs the upload task only once a path is set. The task renames the file using the unique
 * id, crop, site and fileSuffix, then posts it as multipart to UploadImageFiles while showing a
 * progress bar. On status 200 it opens HomeDrawer; otherwise it shows the error text.
 */
package com.zallerel.pbinsurance.Ui.MissingImage;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zallerel.pbinsurance.Config.AndroidMultiPartEntity;
import com.zallerel.pbinsurance.Config.Config;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;

import java.io.File;
import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class SiteImageUploader extends AppCompatActivity {
    Button btnLoginScreen5Submit;
    ImageView siteinitial;
    private ProgressDialog pDialog;
    /**
     * Kept as the strings passed in by the list screen. They are used as-is in the file name and
     * the query string.
     */
    private String SeasonCode,SiteId,CropId;
    private MyDataBase myDataBase;
    /**
     * Stays null until a non-empty path comes back from the capture screen. Submit does nothing
     * while it is null.
     */
    private String SitePhotoPath = null;
    /**
     * Body size in bytes, used by the progress listener. For example, 300000 of 600000 bytes sent
     * shows 50.
     */
    long totalSize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.siteimage_upload);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Turns on the up arrow, which onOptionsItemSelected handles by finishing the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        siteinitial = (ImageView) findViewById(R.id.siteinitial);
        btnLoginScreen5Submit = (Button) findViewById(R.id.btnLoginScreen5Submit);

        myDataBase = new MyDataBase(this, "db_data", null, 1);

        Intent intent = getIntent();
        String SiteName = intent.getStringExtra("SiteName");
        SiteId = intent.getStringExtra("SiteId");
        CropId = intent.getStringExtra("CropId");
        SeasonCode = intent.getStringExtra("SeasonCode");
        TextView TitleSiteName = (TextView) findViewById(R.id.IntialPicTitle);
        TitleSiteName.setText(SiteName);

        siteinitial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SiteImageUploader.this, SiteUploadImageMissing_Surface.class);
                // Request code 1 is passed, but onActivityResult checks neither it nor the result
                // code. It only reads the filepath extra.
                startActivityForResult(intent, 1);
            }
        });

        btnLoginScreen5Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // siteinitial is always assigned in onCreate, so the path check is what blocks a
                // submit before a picture is taken.
                if (null != siteinitial && SitePhotoPath != null) {
                    new uploadSiteImage().execute();
                }



            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SitePhotoPath = data.getStringExtra("filepath");
        // A non-empty path is decoded and shown as a preview. An empty one resets SitePhotoPath to
        // null, so Submit does nothing.
        if (!SitePhotoPath.equals("")) {

            Bitmap myBitmap = BitmapFactory.decodeFile(SitePhotoPath);
            siteinitial.setImageBitmap(myBitmap);
        } else {
            SitePhotoPath = null;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key finishes this screen directly, the same way as the up arrow.
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // The end of the upload's file name; RepeatImagUploader names a repeat picture instead.
    protected String fileSuffix() {
        return "_initial";
    }

    private class uploadSiteImage extends AsyncTask<Void, Integer, String> {
        /**
         * Becomes true only after a 200 reply. Other status codes and both exceptions leave it
         * false, so onPostExecute shows the message instead.
         */
        private boolean uploadSucceeded = false;

        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(SiteImageUploader.this);
            pDialog.setMessage("Uploading Initial Image ..Please Wait...");
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Clicking Cancel only closes the dialog; the upload keeps running and still opens
            // HomeDrawer if it succeeds.
            pDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            pDialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // progress[0] is the percent computed in the listener, on the 0 to 100 scale set by
            // setMax.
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
            HttpPost httppost = new HttpPost(Config.MAINAPI + "UploadImageFiles?SeasonCode=" + SeasonCode);
            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {
                            @Override
                            public void transferred(long num) {
                                // Runs on the background thread while the body is written. With
                                // 150 of 600 bytes sent, the float division gives 0.25, which
                                // becomes 25.
                                publishProgress((int) ((num / (float) totalSize) * 100));
                            }
                        });

                // Rename the photo to <uniqueId>_<cropId>_<siteId>_initial.JPG in its folder before uploading
                File sourceFile1 = new File(SitePhotoPath);
                // parent keeps everything before the last slash, so the renamed file stays in the
                // same folder as the capture.
                String parent = (SitePhotoPath.subSequence(0, SitePhotoPath.lastIndexOf('/')).toString());
                String uniqueString = myDataBase.getUniqueId();
                // The file name ending comes from fileSuffix. With unique id u, CropId 3 and
                // SiteId 12, the name is u_3_12_initial.JPG.
                File testFile1 = new File(parent + "/" + uniqueString + "_" + CropId + "_" + SiteId + fileSuffix() + ".JPG");
                System.out.println("## testFile1:" + testFile1);
                // The part always uses testFile1's path, whatever renameTo returns.
                sourceFile1.renameTo(testFile1);
                String path = testFile1.getAbsolutePath();
                final File sourceFile = new File(path + "");

                entity.addPart("img", new FileBody(sourceFile));
                // The length is read after the image part is added, so the listener divides by the
                // full body size.
                totalSize = entity.getContentLength();
                httppost.setEntity(entity);


                HttpResponse response = httpclient.execute(httppost);
                HttpEntity r_entity = response.getEntity();

                int statusCode = response.getStatusLine().getStatusCode();
                // Only status 200 returns the body. Other codes and exceptions become a message
                // string that onPostExecute shows to the user.
                if (statusCode == 200) {
                    responseString = EntityUtils.toString(r_entity);
                    uploadSucceeded = true;
                } else {
                    responseString = "Error occurred! Http Status Code: "
                            + statusCode;
                }

            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            } finally {
                // Runs in finally, so the client is shut down after success and after either
                // exception.
                httpclient.getConnectionManager().shutdown();
            }

            return responseString;

        }

        @Override
        protected void onPostExecute(String result) {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            super.onPostExecute(result);
            // Goes to HomeDrawer only after a successful upload.
            if (!uploadSucceeded) {
                // result is the status-code message or the exception text, and the screen stays
                // open for another try.
                Toast.makeText(SiteImageUploader.this, result, Toast.LENGTH_LONG).show();
                return;
            }
            Intent intent = new Intent(SiteImageUploader.this, HomeDrawer.class);
            startActivity(intent);
        }
    }
}
