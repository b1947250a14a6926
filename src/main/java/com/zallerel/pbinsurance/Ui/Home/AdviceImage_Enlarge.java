/*
 * Shows one advice item full screen: its title, an image and optional audio with play, pause and
 * stop buttons. The item arrives as intent extras in onCreate. When the connectivity check reports
 * no internet, the image and audio are read from files of the same name in a folder on external
 * storage. Otherwise the image loads from its URL, and the audio URL is first checked by a HEAD
 * request in a background task, then streamed. Every handler shares one MediaPlayer field and the
 * audioIsPlaying flag, and the stop button's enabled state also marks that a player is loaded.
 */
package com.zallerel.pbinsurance.Ui.Home;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Ui.Profilepicture.BitmapTransform;
import com.zallerel.pbinsurance.Utils.NetworkUtli.NetworkUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class AdviceImage_Enlarge extends AppCompatActivity {

    /**
     * These bounds go to BitmapTransform and also set the square resize target computed in
     * onCreate.
     */
    private static final int MAX_WIDTH = 1024;
    private static final int MAX_HEIGHT = 768;
    TextView AdviceText;

    Toolbar toolbar;
    ImageView AdivceImage;
    /**
     * AudioImageLocalPath is the only input of extractFilename, so it must hold the image or audio
     * path just before each call.
     */
    String ImagePath,Title,AudioPath,OfflineAudiopath,OfflineImagepath,AudioImageLocalPath;
    Button Play,pause,stop;
    public static final String TAG_PLAY_AUDIO = "PLAY_AUDIO";
    /**
     * Set only between a start and the next pause, stop or error, so the pause button acts only
     * while audio is actually running.
     */
    private boolean audioIsPlaying = false;
    /**
     * Null whenever no player is held; every release path resets it, and later null checks use
     * that to decide whether to create a player or reuse one.
     */
    private MediaPlayer audioPlayer = null;
    FrameLayout Music;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advice_notification_enlarge);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        AdivceImage=(ImageView)findViewById(R.id.AdivceImage);
        AdviceText=(TextView)findViewById(R.id.AdviceText);

        Play=(Button)findViewById(R.id.Play);
        pause=(Button)findViewById(R.id.pause);
        stop=(Button)findViewById(R.id.stop);
        Music=(FrameLayout) findViewById(R.id.Music);


        Intent in=getIntent();
        ImagePath=in.getStringExtra("ImagePath");
        Title=in.getStringExtra("Title");
        AudioPath=in.getStringExtra("AudioPath");
        // An empty audio extra hides the whole frame holding the player buttons, so no playback
        // can be started for this item.
        if (AudioPath.equals("")){
            Toast.makeText(getApplicationContext(), "No audio message recieved", Toast.LENGTH_LONG).show();
            Music.setVisibility(View.GONE);
        }
        AdviceText.setText(Title);
        Play.setEnabled(true);
        pause.setEnabled(false);
        stop.setEnabled(false);

        // A square with the same area as the bounds: sqrt(1024 * 768) = sqrt(786432) ≈ 886.8,
        // rounded up to 887; centerInside then keeps the aspect ratio inside that square.
        final int THUMBSIZE = (int) Math.ceil(Math.sqrt(MAX_HEIGHT * MAX_WIDTH));

        // The offline branch runs only when the utility returns exactly this string; any other
        // status is treated as connected.
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {

            // Only the last path segment is kept, so an image path such as x/y/a.jpg is looked up
            // as a.jpg in the local folder.
            AudioImageLocalPath=ImagePath;
            String Filename=extractFilename();
            String Offlinepath = Environment.getExternalStorageDirectory() + "/KisanCamAdvice/" + Filename;
            File imgFile = new File(Offlinepath);
            if (imgFile.exists()) {
                Picasso.get().load(imgFile).transform(new BitmapTransform(MAX_WIDTH, MAX_HEIGHT)).resize(THUMBSIZE, THUMBSIZE).centerInside().into(AdivceImage);
            }
                else
                    {
                        Toast.makeText(getApplicationContext(), "No Image file in the local", Toast.LENGTH_LONG).show();
                    }

        }
         else
            {
                Picasso.get().load(ImagePath).transform(new BitmapTransform(MAX_WIDTH, MAX_HEIGHT)).resize(THUMBSIZE, THUMBSIZE).centerInside().into(AdivceImage);

            }

        Play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked again on each tap, so a change since the screen opened
                // still picks the right source.
                if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {

                    if (AudioPath.isEmpty()) {
                        Toast.makeText(getApplicationContext(), "No audio file available.", Toast.LENGTH_LONG).show();
                    }
                    else
                        {
                           // Set before extractFilename, which otherwise would still see the image
                           // path from onCreate.
                           AudioImageLocalPath=AudioPath;
                            String Filename=extractFilename();
                            String Offlinepath = Environment.getExternalStorageDirectory() + "/KisanCamAdvice/" + Filename;
                            File imgFile = new File(Offlinepath);
                            if (imgFile.exists()) {
                                OfflineAudiopath = Environment.getExternalStorageDirectory() + "/KisanCamAdvice/" + Filename;
                                // Buttons switch to the playing state first and are rolled back
                                // below if no player could be made.
                                Play.setEnabled(false);
                                pause.setEnabled(true);
                                stop.setEnabled(true);
                                // Only a playing player is released here; a paused one survives,
                                // so initAudioPlayerOffline skips creation and start resumes it
                                // from where it was paused.
                                stopCurrentPlayAudio();
                                initAudioPlayerOffline();
                                if (audioPlayer != null) {
                                    audioPlayer.start();
                                    audioIsPlaying = true;
                                } else {
                                    Play.setEnabled(true);
                                    pause.setEnabled(false);
                                    stop.setEnabled(false);
                                    Toast.makeText(getApplicationContext(), "Audio file cannot be played", Toast.LENGTH_LONG).show();
                                }

                            } else {
                                Toast.makeText(getApplicationContext(), "No audio file in the local", Toast.LENGTH_LONG).show();
                            }


                        }

                }
           else
             {
                if (AudioPath.isEmpty()) {
                        Toast.makeText(getApplicationContext(), "No audio file available.", Toast.LENGTH_LONG).show();
                     } else{
                        // The existence check runs off the UI thread; onPostExecute then decides
                        // whether to play.
                        new CheckFileExistTask().execute(AudioPath);
                         }
             }
            }

        });

        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop stays enabled after a pause, which later tells Play and the exit paths that
                // a paused player is still held.
                if(audioIsPlaying) {
                    audioPlayer.pause();
                    Play.setEnabled(true);
                    pause.setEnabled(false);
                    stop.setEnabled(true);
                    audioIsPlaying=false;
                }
            }
        });

        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player is fully released, so the next Play builds a new one from the start
                // of the audio.
                if(audioPlayer != null) {
                    audioPlayer.stop();
                    audioPlayer.release();
                    audioPlayer = null;
                    Play.setEnabled(true);
                    pause.setEnabled(false);
                    stop.setEnabled(false);
                    audioIsPlaying=false;
                }
            }
        });


    }

    @Override
    protected void onDestroy() {
        // Releases the player when the activity is destroyed by any other route than Up or back.
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
        super.onDestroy();
    }

    private void stopCurrentPlayAudio() {
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.stop();
            audioPlayer.release();
            audioPlayer = null;
        }
    }

    private void initAudioPlayer() {
        try {
            if (audioPlayer == null) {
                audioPlayer = new MediaPlayer();
                String audioUrl =AudioPath;
                Log.d(TAG_PLAY_AUDIO, audioUrl);
                // Only a path with one of these prefixes gets a data source.
                if (audioUrl.toLowerCase().startsWith("http://") || audioUrl.toLowerCase().startsWith("https://")) {
                    audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    audioPlayer.setDataSource(audioUrl);
                }
                // prepareAsync returns at once, so starting and enabling pause and stop wait for
                // this callback.
                audioPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                        audioIsPlaying = true;
                        pause.setEnabled(true);
                        stop.setEnabled(true);
                    }
                });
                audioPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        Log.e(TAG_PLAY_AUDIO, "Playback error " + what + ", " + extra);
                        // Returning true marks the error as handled, so MediaPlayer does not go on
                        // to call a completion listener; the player is dropped and the buttons
                        // reset so Play can retry.
                        mp.release();
                        audioPlayer = null;
                        audioIsPlaying = false;
                        Play.setEnabled(true);
                        pause.setEnabled(false);
                        stop.setEnabled(false);
                        return true;
                    }
                });
                audioPlayer.prepareAsync();
            }
        }

        catch (IOException e) {
            // A failed setDataSource leaves the field null, which onPostExecute reports as audio
            // that cannot be played.
            Log.e(TAG_PLAY_AUDIO, e.getMessage(), e);
            audioPlayer.release();
            audioPlayer = null;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Stop is enabled only while a player is playing or paused, so this releases it
                // before leaving.
                if (audioPlayer != null && stop.isEnabled()) {
                    audioPlayer.stop();
                    audioPlayer.release();
                    audioPlayer = null;
                    audioIsPlaying = false;

                }

                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {

        // The back key gets the same cleanup as Up and is consumed after finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK)

        {
            if(audioPlayer != null && stop.isEnabled()) {
                audioPlayer.stop();
                audioPlayer.release();
                audioPlayer = null;
                audioIsPlaying=false;

            }
            finish();
            return true;
        }


        // Only the back key is consumed here; every other key goes on to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    // Checks with a HEAD request whether the audio file exists on the server before playing it
    private class CheckFileExistTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Boolean doInBackground(String... params) {
            try {
                // Redirects are followed for this connection only, so a moved file still counts
                // as present, and other connections in the process are not affected.
                HttpURLConnection con = (HttpURLConnection) new URL(params[0]).openConnection();
                con.setInstanceFollowRedirects(true);
                // HEAD asks for the status line and headers only, so the audio body is not
                // downloaded.
                con.setRequestMethod("HEAD");

                // Only status 200 counts as present; any other code, or any exception below,
                // yields false.
                return (con.getResponseCode() == HttpURLConnection.HTTP_OK);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }


        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {

                // Play is disabled at once, so repeated taps cannot start a second player while
                // this one prepares.
                Play.setEnabled(false);
                stopCurrentPlayAudio();
                if (audioPlayer == null) {
                    // A new stream is prepared off the UI thread; it starts, and pause and stop
                    // are enabled, in its prepared callback.
                    initAudioPlayer();
                    if (audioPlayer == null) {
                        Play.setEnabled(true);
                        Toast.makeText(AdviceImage_Enlarge.this, "Audio cannot be played", Toast.LENGTH_SHORT).show();
                    }
                } else if (stop.isEnabled()) {
                    // A paused player is already prepared, so it resumes at once.
                    pause.setEnabled(true);
                    audioPlayer.start();
                    audioIsPlaying = true;
                }

            } else {
                Toast.makeText(AdviceImage_Enlarge.this, "No audio in the server", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Returns the text after the last slash, or the whole path when it has no slash, or an empty
     * string for an empty path; for example a/b/c.mp3 gives c.mp3.
     */
    private String extractFilename() {

        String Audiofilename="";
        if(AudioImageLocalPath.equals("")){
            return Audiofilename;
        }
        else
            {
                if (AudioImageLocalPath.contains("/")) {
                    int slash = AudioImageLocalPath.lastIndexOf("/");
                    Audiofilename = AudioImageLocalPath.substring(slash + 1);
                }
                else
                    {
                        Audiofilename=AudioImageLocalPath;
                    }
                return Audiofilename;
            }
    }
    /**
     * Prepares synchronously, so the player is ready to start when this returns; on IOException
     * the field is null again and the caller's null check shows the toast.
     */
    private void initAudioPlayerOffline() {
        try {
            if (audioPlayer == null) {
                audioPlayer = new MediaPlayer();
                String audioUrl =OfflineAudiopath;
                Log.d(TAG_PLAY_AUDIO, audioUrl);
                audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    audioPlayer.setDataSource(audioUrl);
                audioPlayer.prepare();
            }
        }

        catch (IOException e) {
            Log.e(TAG_PLAY_AUDIO, e.getMessage(), e);
            audioPlayer.release();
            audioPlayer = null;
        }
    }

}
