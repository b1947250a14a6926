/*
 * Plays the step-4 instruction video from a file in an external-storage folder, downloading the
 * file in the background when it is absent and a connection is reported. onCreate creates the
 * folder and reads the site extras. videoplay plays the file if it exists, or calls
 * ImageDownloadMethod, which derives the local path from the download link's file name and runs
 * DownloadFile to stream the video there. The next button forwards the site extras to
 * SiteInitialImage; this screen does no location handling.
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
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class InstructionVideo4Local extends AppCompatActivity {

    VideoView videoView;
    TextView instructionTitle;
    Button btnplay,btnnext;
    Resources res;
    MediaController mediaController;
    MediaPlayer mp1;

    String SiteName,CropName,CropId,SowDate;
    String TypicalYield,ExceptedYield,VarietySeedId,VarietySeed,TypicalYieldUnit,ExpYieldUnit;
    /**
     * This is the root path of external storage, set in onCreate. ImageDownloadMethod builds the
     * target path from it, so a download relies on onCreate having run first.
     */
    String AdviceDirectory;
    String VideolocalPathDirectory,VideoDownloadPath;
    String urlDownloadLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoview);
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        AdviceDirectory = Environment.getExternalStorageDirectory().getPath();
        File filedirectory = new File(AdviceDirectory + File.separator + "KisanCamAdvice");
        // mkdir creates only this last folder level and its result is ignored.
        if (!filedirectory.exists()) {
            filedirectory.mkdir();
        }
        Intent intent = getIntent();
        res = getResources();
        SiteName = intent.getStringExtra("SiteName");
        CropName = intent.getStringExtra("CropName");
        CropId = intent.getStringExtra("CropId");
        SowDate = intent.getStringExtra("SowDate");
        VarietySeed = intent.getStringExtra("VarietySeed");
        VarietySeedId = intent.getStringExtra("VarietySeedId");
        TypicalYield = intent.getStringExtra("TypicalYield");
        ExceptedYield = intent.getStringExtra("ExpectedYield");
        TypicalYieldUnit = intent.getStringExtra("TypicalYieldUnit");
        ExpYieldUnit = intent.getStringExtra("ExpYieldUnit");
        btnplay = (Button) findViewById(R.id.btnplay);
        btnnext = (Button) findViewById(R.id.btnnext);
        instructionTitle = (TextView) findViewById(R.id.instructionTitle);
        instructionTitle.setText(getResources().getString(R.string.Step4)+"-"+SiteName);
        videoView = (VideoView) findViewById(R.id.videoview);

        btnplay.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                videoplay (v);
            }
        });

        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent next = new Intent(InstructionVideo4Local.this, SiteInitialImage.class);
                next.putExtra("SiteName", SiteName);
                next.putExtra("CropName", CropName);
                next.putExtra("CropId", CropId);
                next.putExtra("SowDate", SowDate);
                next.putExtra("VarietySeed", VarietySeed);
                next.putExtra("VarietySeedId", VarietySeedId);
                next.putExtra("TypicalYield", TypicalYield);
                next.putExtra("ExpectedYield", ExceptedYield);
                next.putExtra("TypicalYieldUnit", TypicalYieldUnit);
                next.putExtra("ExpYieldUnit",ExpYieldUnit);
                startActivity(next);
            }
        });
    }

    public void videoplay(View view){
        // This is the same location that ImageDownloadMethod builds, so a finished download is
        // found here on a later tap.
        File file =new File(Environment.getExternalStorageDirectory()+"/KisanCamAdvice/Point4.mp4");
        if(file.exists()){
            String path = Environment.getExternalStorageDirectory()+"/KisanCamAdvice/Point4.mp4";
            videoView.setVideoPath(path);
            videoView.requestFocus();
            videoView.start();
        }else{
            // The check compares against the exact text returned by NetworkUtil, and only an exact
            // match blocks the download.
            if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")){
                Toast.makeText(getApplicationContext(), "No internet to download the video", Toast.LENGTH_SHORT).show();
            }else{
                ImageDownloadMethod();
            }
        }
    }

    void ImageDownloadMethod(){
        VideoDownloadPath = "http://media.example/pictures/Haryana/Instructions/Compressed/Point4.mp4";
        urlDownloadLink=VideoDownloadPath;
        String fileName=  extractFilename();
        // The resulting path is external root + KisanCamAdvice + the file name taken from the
        // link, matching the path that videoplay checks.
        VideolocalPathDirectory =  AdviceDirectory + File.separator +  "KisanCamAdvice"+ File.separator + fileName;
        File locadDir = new File(VideolocalPathDirectory);

        // No second task is started while the target file exists.
        if (!locadDir.exists()) {
            new DownloadFile().execute(urlDownloadLink, VideolocalPathDirectory);
        }
    }

    /**
     * The method returns the text after the last slash; a link ending in /Compressed/Point4.mp4
     * yields Point4.mp4. An empty link yields "", and a link without a slash is returned whole.
     */
    private String extractFilename() {
        if (urlDownloadLink.equals("")) {
            return "";
        } else {
            String filename = "";
            if (urlDownloadLink.contains("/")) {
                int indexat = urlDownloadLink.lastIndexOf("/");
                filename = urlDownloadLink.substring(indexat + 1,
                        urlDownloadLink.length());
            } else
                filename = urlDownloadLink;

            return filename;

        }
    }

    /**
     * params[0] is the link and params[1] is the local file path. doInBackground runs off the main
     * thread.
     */
    private class DownloadFile extends AsyncTask<String, Integer, String> {
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            int count;
            try {
                URL url = new URL(params[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // The content length comes from the response header and serves only as the
                // percentage divisor.
                int lenghtOfFile = connection.getContentLength();
                try (InputStream input = new BufferedInputStream(url.openStream());
                     OutputStream output = new FileOutputStream(params[1])) {
                    byte data[] = new byte[1024];

                    long total = 0;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        publishProgress((int) (total * 100 / lenghtOfFile));
                        output.write(data, 0, count);
                    }
                    output.flush();
                }
            } catch (Exception e) {
                // The partially written file is deleted on any failure, so a later tap sees it as
                // missing and downloads it again.
                new File(params[1]).delete();
            }
            return null;
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);

        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return
                super.onOptionsItemSelected(item);
    }

    public boolean onKeyDown(int keycode, KeyEvent e) {
        switch(keycode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        // The back key returns true after finish(); other keys return the superclass result.
        return keycode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keycode, e);
    }
}
