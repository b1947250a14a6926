/*
 * Variant of the third instruction step that plays its video from external storage and downloads
 * the file first if it is missing. onCreate makes sure the advice folder exists, reads the site
 * and crop extras, sets the title, and wires the buttons. Play checks a fixed file path: if the
 * file is there it plays, otherwise it either shows a no-internet toast or starts a background
 * download into that same folder. The download does not start playback, so a later tap plays the
 * file once it exists. Next forwards the extras to InstructionVideo4Local.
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

public class InstructionVideo3Local extends AppCompatActivity {

    MediaPlayer mp1;
    MediaController mediaController;
    Button btnnext, btnplay;
    String SiteName, CropName, CropId, SowDate, VarietySeed,VarietySeedId, TypicalYield, TypicalYieldUnit, ExceptedYield, ExpYieldUnit;

    TextView instructionTitle;
    VideoView videoView;
    Resources res;
    /**
     * External storage root path set in onCreate. ImageDownloadMethod builds the target path from
     * it, so onCreate must run first.
     */
    String AdviceDirectory;
    String urlDownloadLink;
    String VideoDownloadPath;
    String VideolocalPathDirectory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoview);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        AdviceDirectory = Environment.getExternalStorageDirectory().getPath();
        // mkdir creates only this last folder level. It must exist before the download's
        // FileOutputStream can create the video file inside it.
        File localfile = new File(AdviceDirectory + File.separator + "KisanCamAdvice");
        if (!localfile.exists()) {
            localfile.mkdir();
        }

        Intent intent = getIntent();
        res = getResources();
        SiteName = intent.getStringExtra("SiteName");
        CropName= intent.getStringExtra("CropName");
        CropId = intent.getStringExtra("CropId");
        SowDate = intent.getStringExtra("SowDate");
        VarietySeed = intent.getStringExtra("VarietySeed");
        VarietySeedId = intent.getStringExtra("VarietySeedId");
        TypicalYield = intent.getStringExtra("TypicalYield");
        // The value stored under the "ExpectedYield" key goes into ExceptedYield and is sent back
        // out under the same key.
        ExceptedYield = intent.getStringExtra("ExpectedYield");

        TypicalYieldUnit = intent.getStringExtra("TypicalYieldUnit");
        ExpYieldUnit =intent.getStringExtra("ExpYieldUnit");

        btnplay = (Button) findViewById(R.id.btnplay);
        btnnext = (Button) findViewById(R.id.btnnext);
        instructionTitle = findViewById(R.id.instructionTitle);
        instructionTitle.setText(getResources().getString(R.string.Step3)+ "-" + SiteName);
        videoView = (VideoView) findViewById(R.id.videoview);

        btnplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                videoplay(v);
            }
        });

        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards only the extras read here; no coordinates or seed-variety text are
                // passed on.
                Intent intent = new Intent(InstructionVideo3Local.this, InstructionVideo4Local.class);
                intent.putExtra("SiteName", SiteName);
                intent.putExtra("CropName",CropName);
                intent.putExtra("CropId",CropId);
                intent.putExtra("SowDate",SowDate);
                intent.putExtra("VarietySeed",VarietySeed);
                intent.putExtra("VarietySeedId",VarietySeedId);
                intent.putExtra("TypicalYield", TypicalYield);
                intent.putExtra("ExpectedYield", ExceptedYield);

                intent.putExtra("TypicalYieldUnit", TypicalYieldUnit);
                intent.putExtra("ExpYieldUnit",ExpYieldUnit);
                startActivity(intent);
            }
        });
    }

    public void videoplay(View v) {

        // Same file the download writes: the storage root plus the advice folder plus the file
        // name taken from the URL.
        File imagefile = new File(Environment.getExternalStorageDirectory() + "/KisanCamAdvice/Point3.mp4");

        if(imagefile.exists())
        {
            String videoPath = Environment.getExternalStorageDirectory() + "/KisanCamAdvice/Point3.mp4";
            videoView.setVideoPath(videoPath);
            videoView.requestFocus();
            videoView.start();

        }else {
            String status = NetworkUtil.getConnectivityStatusString(getApplicationContext());
            // Compares against the exact text NetworkUtil returns for no connection. Any other
            // status string is treated as connected.
            if(status.equals("Not connected to Internet")){
                Toast.makeText(getApplicationContext(), "No internet to download the video", Toast.LENGTH_SHORT).show();
            }else {
                // Only starts the download. Nothing plays on this tap, and the user must tap Play
                // again after the file arrives.
                ImageDownloadMethod();
            }
        }
    }

    /**
     * Points both link fields at the same URL, then derives the local target path from that URL's
     * file name.
     */
    void ImageDownloadMethod(){
        VideoDownloadPath="http://media.example/pictures/Haryana/Instructions/Compressed/Point3.mp4";
        urlDownloadLink="http://media.example/pictures/Haryana/Instructions/Compressed/Point3.mp4";
        String filetext=extractFilename();
        // With the file name "Point3.mp4", the path becomes the storage root +
        // "/KisanCamAdvice/Point3.mp4", matching the path checked in videoplay.
        VideolocalPathDirectory=AdviceDirectory+ File.separator+"KisanCamAdvice"+File.separator+filetext;
        File localfile11=new File(VideolocalPathDirectory);
        // Skips starting a download when the target file is already present.
        if(!localfile11.exists())
        {
            new DownloadFile().execute(urlDownloadLink, VideolocalPathDirectory);
        }
    }

    /**
     * Returns "" for an empty link, the text after the last "/" when there is one
     * (".../Compressed/Point3.mp4" gives "Point3.mp4"), and otherwise the whole link.
     */
    private String extractFilename(){
        String filnamevalue="";
        if(urlDownloadLink.equals("")){
            return filnamevalue;
        }
        if(urlDownloadLink.contains("/")) {
            int lastpsn = urlDownloadLink.lastIndexOf("/");
            filnamevalue = urlDownloadLink.substring(lastpsn + 1, urlDownloadLink.length());
        }else{
            filnamevalue = urlDownloadLink;
        }
        return filnamevalue;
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
        if (keyCode == 4) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Url[0] is the source address and Url[1] the destination file path. The result is always
     * null.
     */
    private class DownloadFile extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... Url) {
            try {
                // The first connection is used only for the content length; the bytes are read
                // through a second stream from url.openStream.
                URL url = new URL(Url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // this will be useful so that you can show a typical 0-100% progress bar
                int fileLength = connection.getContentLength();

                // download the file
                try (InputStream input = new BufferedInputStream(url.openStream());
                     OutputStream outputStream = new FileOutputStream(Url[1])) {

                    // Copies in 1024-byte chunks until read returns -1 at end of stream.
                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        // total counts the bytes copied so far. For example, 512000 of a
                        // 1024000-byte length publishes 50.
                        total += count;
                        // publishing the progress....
                        publishProgress((int) (total * 100 / fileLength));
                        outputStream.write(data, 0, count);
                    }

                    outputStream.flush();
                    outputStream.close();
                    input.close();
                }
            } catch (Exception e) {
                // Any failure deletes the destination file, so videoplay's exists check will not
                // find a truncated download.
                new File(Url[1]).delete();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

        }
    }
}
