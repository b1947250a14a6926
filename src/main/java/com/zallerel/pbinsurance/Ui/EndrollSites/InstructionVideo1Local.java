/*
 * Shows the first instruction step using a video stored on the device: it plays Point1.mp4 from a
 * KisanCamAdvice folder under external storage, and creates that folder when the screen opens. If
 * the file is missing and NetworkUtil reports a connection, the DownloadFile AsyncTask fetches the
 * video into that folder. Playback does not start by itself afterwards; Play must be pressed
 * again. Next forwards the crop and site extras, without coordinates, to InstructionVideo2Local.
 */
package com.zallerel.pbinsurance.Ui.EndrollSites;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.zallerel.pbinsurance.Utils.LanguageHelper.LocaleHelper;
import com.zallerel.pbinsurance.Utils.NetworkUtli.NetworkUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class InstructionVideo1Local extends AppCompatActivity {
    /**
     * AdviceDirectory is the external storage root set in onCreate. urlDownloadLink and
     * VideolocalPathDirectory are the download source and target, set by ImageDownloadMethod.
     */
    String language, CropName, CropId, SiteName, SowDate, VarietySeed, VarietySeedId, TypicalYield,
            ExceptedYield, TypicalYieldUnit, ExpYieldUnit, AdviceDirectory, VideolocalPathDirectory,
            urlDownloadLink, VideoDownloadPath;
    Button btnplay, btnnext;
    Resources res;
    VideoView videoView;
    MediaController mediaController;
    MediaPlayer mp1;

    // Progress Dialog
    ProgressDialog pDialog;


    TextView instructionTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoview);
        SharedPreferences preferences = getSharedPreferences("Settings", 0);
        language = preferences.getString("MYLang", "");
        setLocale(language);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Only one folder level is created. An existing folder is left as it is.
        AdviceDirectory= Environment.getExternalStorageDirectory().getPath();
        File pmkFile= new File(AdviceDirectory + File.separator  + "KisanCamAdvice");
        if(!pmkFile.exists()) {
            pmkFile.mkdir();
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
        instructionTitle = (TextView) findViewById(R.id.instructionTitle);
        btnplay = (Button) findViewById(R.id.btnplay);
        btnnext = (Button) findViewById(R.id.btnnext);
        videoView = (VideoView) findViewById(R.id.videoview);

        // The title combines the localized Step1 string with the site name, for example "Step1-"
        // followed by SiteName.
        instructionTitle.setText(getResources().getString(R.string.Step1) + "-" + SiteName);



        btnplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public  void onClick(View v) {
                 videoplay(v);
            }
        });
        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only crop and site extras are forwarded. No location values are read or passed
                // on this screen.
                Intent intent = new Intent(InstructionVideo1Local.this, InstructionVideo2Local.class);
                intent.putExtra("SiteName", SiteName);
                intent.putExtra("CropName", CropName);
                intent.putExtra("CropId", CropId);
                intent.putExtra("SowDate", SowDate);
                intent.putExtra("VarietySeed", VarietySeed);
                intent.putExtra("VarietySeedId", VarietySeedId);
                intent.putExtra("TypicalYield", TypicalYield);
                intent.putExtra("ExpectedYield", ExceptedYield);
                intent.putExtra("TypicalYieldUnit", TypicalYieldUnit);
                intent.putExtra("ExpYieldUnit", ExpYieldUnit);
                startActivity(intent);
            }
        });


    }

    // Plays the downloaded video, or downloads it if it is not stored yet
    public void videoplay(View v)
    { File advicevideodirectory= new File(Environment.getExternalStorageDirectory()+
            "/" + "KisanCamAdvice" + "/" + "Point1.mp4");
        // This is the same path that ImageDownloadMethod writes to, because extractFilename takes
        // Point1.mp4 from the end of the download link.
        if (advicevideodirectory.exists()) {
            String myuri  =  Environment.getExternalStorageDirectory()+ "/" +
                    "KisanCamAdvice" + "/" + "Point1.mp4";


            videoView.setVideoPath(myuri);
            videoView.requestFocus();
            videoView.start();
        }

        else
        {
            // Connectivity is detected by exact text comparison. Any status string other than this
            // one counts as connected.
            if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                Toast.makeText(getApplicationContext(), "No internet to download the video", Toast.LENGTH_SHORT).show();


            } else {
                // This only starts the download. The video is not played when the download
                // finishes.
                ImageDownloadMethod();

            }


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
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    private void setLocale(String lang) {
        LocaleHelper.setLocale(this, lang);
        SharedPreferences preferences = getSharedPreferences("Settings", 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("MYLang", lang);
        editor.apply();
    }


//*************************************************If Connectivity*******************************************

    void ImageDownloadMethod(){
        VideoDownloadPath= "http://media-host.example/pictures/Haryana/Instructions/Compressed/Point1.mp4";

         // The link is copied into the field because extractFilename reads urlDownloadLink rather
         // than taking a parameter.
         urlDownloadLink=VideoDownloadPath;

        String pictureName = extractFilename();
        // The target is the external storage root, then KisanCamAdvice, then the file name taken
        // from the link.
        VideolocalPathDirectory = AdviceDirectory + File.separator + "KisanCamAdvice"
                + File.separator + pictureName;
        File advicevideodirectory=new File(VideolocalPathDirectory);
        // The download is skipped if the file already exists at the target path.
        if (!advicevideodirectory.exists()) {
            new DownloadFile().execute(urlDownloadLink, VideolocalPathDirectory);
        }

    }
    /**
     * This returns the text after the last "/". For example, ".../Compressed/Point1.mp4" gives
     * "Point1.mp4". A link with no slash is returned whole, and an empty link gives "".
     */
    private String extractFilename() {

        String name = "";
        if (urlDownloadLink.equals(""))
            return name;

        if (urlDownloadLink.contains("/")) {
            int index = urlDownloadLink.lastIndexOf("/");
            name = urlDownloadLink.substring(index + 1, urlDownloadLink.length());
        } else {
            name = urlDownloadLink;
        }
        return name;

    }

    // Downloads strings[0] into the file at strings[1]
    private class DownloadFile extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // The first connection is used only to read Content-Length. The bytes come from a
                // separate stream opened by url.openStream.
                URL url = new URL(strings[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // getting file length
                int lengthOfFile = connection.getContentLength();

                try (InputStream input = new BufferedInputStream(url.openStream());
                     OutputStream output = new FileOutputStream(strings[1])) {

                    // Data is copied in 1 KB chunks. The progress value is total * 100 / length,
                    // computed in long arithmetic. For example, 512000 of 1024000 bytes gives 50.
                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        publishProgress((int) (total * 100 / lengthOfFile));
                        output.write(data, 0, count);
                    }
                    output.flush();
                    output.close();
                    input.close();
                }
            } catch (Exception e) {
                // On any failure the partial file is deleted. This way videoplay's existence check
                // does not find a truncated video, and the next Play press tries the download
                // again.
                new File(strings[1]).delete();
            }
            // The result is always null, and onPostExecute does not use it.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }

}
