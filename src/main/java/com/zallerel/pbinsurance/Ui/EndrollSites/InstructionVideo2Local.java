/*
 * Offline variant of step two: plays Point2.mp4 from a KisanCamAdvice folder on external storage,
 * and Next forwards the crop and site extras to InstructionVideo3Local. videoplay either plays the
 * file or, if it is absent and the device is online, starts a download. ImageDownloadMethod builds
 * the local path from the last segment of the URL. DownloadFile writes the video in the background
 * to a .part file and renames it when done. A tap that starts a download does not play anything;
 * the video plays on a later tap once the file exists.
 */
package com.zallerel.pbinsurance.Ui.EndrollSites;

import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Utils.NetworkUtli.NetworkUtil;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class InstructionVideo2Local extends AppCompatActivity {
    String SiteName, CropName, CropId, SowDate, VarietySeed, TypicalYield, ExceptedYield, VarietySeedId, TypicalYieldUnit, ExpYieldUnit;
    Button btnplay, btnnext;
    MediaPlayer mp1;
    VideoView videoView;
    Resources res;
    TextView instructionTitle;
    /**
     * External storage root path, set in onCreate; ImageDownloadMethod builds the download target
     * from it.
     */
    String AdviceDirectory;
    String VideoDownloadPath;
    String urlDownloadLink;
    String VideolocalPathDirectory;
    MediaController mediaController;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoview);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false); // disable the default title element
        AdviceDirectory = Environment.getExternalStorageDirectory().getPath();
        // Created up front so the download writes into an existing folder; mkdir makes only this
        // one level under the storage root.
        File file = new File(AdviceDirectory + File.separator + "KisanCamAdvice");
        if (!file.exists()) {
            file.mkdir();
        }
        Intent i = getIntent();
        res = getResources();
        SiteName  = i.getStringExtra("SiteName");
        CropName = i.getStringExtra("CropName");
        CropId = i.getStringExtra("CropId");
        SowDate = i.getStringExtra("SowDate");
        VarietySeed = i.getStringExtra("VarietySeed");
        VarietySeedId = i.getStringExtra("VarietySeedId");
        TypicalYield = i.getStringExtra("TypicalYield");
        ExceptedYield = i.getStringExtra("ExpectedYield");
        TypicalYieldUnit = i.getStringExtra("TypicalYieldUnit");
        ExpYieldUnit = i.getStringExtra("ExpYieldUnit");
        btnplay = (Button) findViewById(R.id.btnplay);
        btnnext = (Button) findViewById(R.id.btnnext);
        instructionTitle = (TextView) findViewById(R.id.instructionTitle);
        instructionTitle.setText(getResources().getString(R.string.Step2)+"-"+SiteName);
        videoView = (VideoView) findViewById(R.id.videoview);
        btnplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoplay(view);
            }
        });
        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the GPS variant, no coordinates or SeedVarietyOthers are passed along.
                Intent ii = new Intent(InstructionVideo2Local.this, InstructionVideo3Local.class);
                ii.putExtra("SiteName", SiteName);
                ii.putExtra("CropName", CropName);
                ii.putExtra("CropId", CropId);
                ii.putExtra("SowDate", SowDate);
                ii.putExtra("VarietySeed", VarietySeed);
                ii.putExtra("VarietySeedId", VarietySeedId);
                ii.putExtra("TypicalYield", TypicalYield);
                ii.putExtra("ExpectedYield", ExceptedYield);
                ii.putExtra("TypicalYieldUnit", TypicalYieldUnit);
                ii.putExtra("ExpYieldUnit", ExpYieldUnit);
                startActivity(ii);
            }
        });
    }
    public void videoplay(View view) {
        // This path must match the one the download writes: the storage root, KisanCamAdvice, and
        // the URL's last segment Point2.mp4.
        File file = new File(Environment.getExternalStorageDirectory() + "/KisanCamAdvice/Point2.mp4");
        if(file.exists()){
            String videoPath = Environment.getExternalStorageDirectory() + "/KisanCamAdvice/Point2.mp4";
            videoView.setVideoPath(videoPath);
            videoView.requestFocus();
            videoView.start();
        }else{
            // Compares against the exact offline text that NetworkUtil returns; any other status
            // string counts as connected.
            if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")){
                Toast.makeText(getApplicationContext(), "No internet to download the video", Toast.LENGTH_SHORT).show();
            }
            else{
                ImageDownloadMethod();
            }
        }

    }
    void ImageDownloadMethod() {
        // Both fields hold the same URL; only urlDownloadLink is used, for the request and for the
        // file name.
        VideoDownloadPath = "http://videos.example/pictures/Haryana/Instructions/Compressed/Point2.mp4";
        urlDownloadLink = "http://videos.example/pictures/Haryana/Instructions/Compressed/Point2.mp4";
        // For the URL above, extractFilename returns "Point2.mp4", giving
        // <root>/KisanCamAdvice/Point2.mp4, the path videoplay checks.
        String UrlImage = extractFilename();
        VideolocalPathDirectory = AdviceDirectory + File.separator + "KisanCamAdvice" + File.separator + UrlImage;
        File fileVideo = new File(VideolocalPathDirectory);
        // The download is skipped when the final file already exists.
        if (!fileVideo.exists()) {
            // Download the video
            new DownloadFile().execute(urlDownloadLink, VideolocalPathDirectory);
        }
    }
    /**
     * Parameters are the URL and the target path. The result is null on success or a failure
     * message, which onPostExecute shows as a toast.
     */
    private class DownloadFile extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... string) {
            int count;
            URLConnection conexion = null;
            InputStream input = null;
            OutputStream output = null;
            // Data goes to <target>.part first, so a partly written file never appears under the
            // name videoplay looks for.
            File partFile = new File(string[1] + ".part");
            try {
                URL url = new URL(string[0]);
                conexion = url.openConnection();
                conexion.connect();
                // this will be useful so that you can show a tipical 0-100%
                // progress bar
                int lenghtOfFile = conexion.getContentLength();
// download the file
                input = new BufferedInputStream(url.openStream());
                output = new FileOutputStream(partFile);
                byte data[] = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    // total counts the bytes read so far; the progress value is total*100/length,
                    // e.g. 512000 of 1024000 bytes gives 50.
                    total += count;
                    // publishing the progress....
                    publishProgress((int) (total * 100 / lenghtOfFile));
                    output.write(data, 0, count);
                }
                output.flush();
                // Closed and nulled before the rename, so the file is complete on disk and finally
                // does not close it again.
                output.close();
                output = null;
                // A failed rename removes the .part file and reports failure.
                if (!partFile.renameTo(new File(string[1]))) {
                    partFile.delete();
                    return "Video download failed";
                }
            } catch (Exception e) {
                // Any exception, including a failed connection or read, closes the output and
                // deletes the partial file before the failure message is returned.
                closeQuietly(output);
                output = null;
                partFile.delete();
                return "Video download failed";
            } finally {
                // Runs on every path; closeQuietly skips nulls, so streams already closed and
                // nulled are not touched again.
                closeQuietly(output);
                closeQuietly(input);
                // Disconnects only HTTP connections, which is what the http URL above produces.
                if (conexion instanceof HttpURLConnection) {
                    ((HttpURLConnection) conexion).disconnect();
                }
            }
            return null;
        }
        /**
         * Swallows close errors so that cleanup in catch and finally cannot replace the task's
         * result.
         */
        private void closeQuietly(Closeable c) {
            if (c == null) return;
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected void onPostExecute(String unused) {
            super.onPostExecute(unused);
            // Success shows nothing, and the video plays only when the user taps Play again.
            if (unused != null) {
                Toast.makeText(getApplicationContext(), unused, Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Returns the text after the last slash, the whole link when there is no slash, and an empty
     * string for an empty link, e.g. "Compressed/Point2.mp4" gives "Point2.mp4".
     */
    private String extractFilename() {
        if(urlDownloadLink.equals("")) return "";
        String fileName = "";
        if (urlDownloadLink.contains("/")) {
            int pos  = urlDownloadLink.lastIndexOf("/");
            fileName = urlDownloadLink.substring(pos + 1 );
        } else {
            fileName = urlDownloadLink;
        }
        return fileName;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // action bar home aka back button clicked
            finish();// close the current Activity
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        // Back closes the screen; other keys get the default handling
        return super.onKeyDown(keyCode, event);
    }
}
