/*
 * Checks the Advice tab end to end. A farmer is given advice eligibility, a site and a
 * problem-picture request with an uploaded JPEG, and the server's advice path then answers it with
 * a title, a message and an uploaded audio file. The test finds the card by title and checks its
 * date, its white background and its Picasso-loaded picture. It then opens the enlarged screen,
 * plays the voice message and waits for the server to record AdviceRead "1". Finally it reopens
 * the tab to see the card turn grey. Both the adviceTab and card helpers depend on a forced
 * layout, because only children that are actually laid out can be searched.
 */
package com.zallerel.pbinsurance.Ui.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zallerel.pbinsurance.Config.Config;
import com.zallerel.pbinsurance.JobTestSupport;
import com.zallerel.pbinsurance.Model.AdviceEligable;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.EndrollSites.SiteEnrolmentTest;
import com.zallerel.pbinsurance.Ui.Home.AdviceImage_Enlarge;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;

public class AdviceTabTest extends JobTestSupport {

    private static JsonObject json(String s) {
        return new JsonParser().parse(s).getAsJsonObject();
    }

    /** Sends a file to the stand-in as the app's uploads do. */
    private void upload(String name, byte[] data) throws IOException {
        // The file is written to the cache directory first, because FileBody streams from disk.
        File f = new File(app.getCacheDir(), name);
        Files.write(f.toPath(), data);
        HttpPost post = new HttpPost(Config.MAINAPI + "UploadImageFiles");
        MultipartEntity entity = new MultipartEntity();
        // The multipart part is named "img" and posted to Config.MAINAPI plus UploadImageFiles; a
        // 200 status is required.
        entity.addPart("img", new FileBody(f));
        post.setEntity(entity);
        assertEquals(200, new DefaultHttpClient().execute(post).getStatusLine().getStatusCode());
    }

    /** The stand-in's operator: an expert answers a problem picture. */
    private static void advise(String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "standin/advice").openConnection();
        // setDoOutput makes HttpURLConnection send a POST carrying the raw JSON body. Opening the
        // input stream completes the request, and the try block closes it.
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            assertEquals(200, c.getResponseCode());
        }
    }

    private static RecyclerView adviceTab(HomeDrawer home) {
        home.findViewById(R.id.navigation_advice).performClick();
        waitFor("the advice list", () -> home.findViewById(R.id.RvAdviceView) != null
                && ((RecyclerView) home.findViewById(R.id.RvAdviceView)).getAdapter() != null);
        RecyclerView rv = home.findViewById(R.id.RvAdviceView);
        // Measuring and laying out at 480x2000 makes the RecyclerView create child views, which
        // card reads through getChildAt; a card lying below 2000 pixels would not be found.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        return rv;
    }

    /** The card of this advice. */
    private static View card(RecyclerView rv, String title) {
        for (int i = 0; i < rv.getChildCount(); i++)
            if (title.equals(((TextView) rv.getChildAt(i).findViewById(R.id.DamageTitle)).getText().toString())) return rv.getChildAt(i);
        throw new AssertionError("no advice " + title);
    }

    private static int colour(View card) {
        // The card background is a ColorStateList, and its default colour is what the tests
        // compare.
        return ((CardView) card.findViewById(R.id.CardViewAdvice)).getCardBackgroundColor().getDefaultColor();
    }

    private static void picture(ImageView view) {
        // The drawable's class is matched by simple name, so only the bitmap Picasso finally sets
        // counts, not whatever the view held before.
        waitFor("the advice picture", () -> view.getDrawable() != null && view.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
    }

    @Test
    public void adviceIsListedWithPictureAndVoiceAndReadingMarksItRead() throws IOException {
        SiteEnrolmentTest.preparePhone(app);
        String fid = loggedInFarmer("9811000011", "11111");
        MyDataBase db = new MyDataBase(app, "db_data", null, 1);
        // Eligibility "1" is stored so that HomeDrawer shows the Advice tab at all.
        db.insertAdviceEligableDetails(new AdviceEligable(fid, "1"));
        String sid = json(call("InsertCropSites", "{\"FarmerId\":\"" + fid + "\",\"SiteName\":\"Plot\",\"CropId\":\"5\",\"InitialImagePath\":\"/sdcard/a.jpg\"}"))
                .get("SiteId").getAsString();
        // the farmer's problem picture and the expert's answer with a voice message
        String req = json(call("InsertProblemImageAdviceDetails", "{\"FarmerId\":\"" + fid + "\",\"SiteId\":\"" + sid + "\",\"RepeatId\":\"0\","
                + "\"CreatedOn\":\"2020-06-02 10:00:00\",\"SeasonCode\":\"" + db.getSeasonCode() + "\"}")).get("ImageAdviceId").getAsString();
        String pid = json(call("InsertProblemPictureDetails", "{\"ImageAdviceId\":\"" + req + "\",\"Latitude\":\"29.7\",\"Longitude\":\"77.0\","
                + "\"CreatedOn\":\"2020-06-02 10:00:00\",\"SeasonCode\":\"" + db.getSeasonCode() + "\"}")).get("ProblemImageId").getAsString();
        // The upload name follows farmer id, "_5_" for the site's crop, the SiteId, the
        // ProblemImageId and "_problem.JPG". jpeg writes an image file to p.jpg, and its bytes are
        // what gets uploaded.
        upload(fid + "_5_" + sid + "_" + pid + "_problem.JPG", Files.readAllBytes(jpeg(new File(app.getCacheDir(), "p.jpg")).toPath()));
        upload("expert" + fid + ".mp3", new byte[]{1, 2, 3});
        // AdviceAudioPath names the mp3 uploaded just before, which the card later passes on as
        // AudioPath.
        advise("{\"ProblemImageId\":\"" + pid + "\",\"Title\":\"Rust\",\"NotificationMessage\":\"Spray now\",\"AdviceAudioPath\":\"expert" + fid + ".mp3\"}");

        HomeDrawer home = Robolectric.buildActivity(HomeDrawer.class).setup().get();
        View card = card(adviceTab(home), "Rust");
        // The card shows only the date part of the request's CreatedOn, "2020-06-02".
        assertEquals("Sent: 2020-06-02", ((TextView) card.findViewById(R.id.SendDate)).getText().toString());
        assertEquals(Color.WHITE, colour(card));
        picture(card.findViewById(R.id.DamageImage));

        card.performClick();
        Intent open = waitForNext(home);
        String audio = open.getStringExtra("AudioPath");
        // Only the file name is checked, because the prefix comes from the app's own
        // configuration.
        assertTrue(audio, audio.endsWith("/expert" + fid + ".mp3"));
        AdviceImage_Enlarge enlarged = launch(open);
        assertEquals("Spray now", ((TextView) enlarged.findViewById(R.id.AdviceText)).getText().toString());
        picture(enlarged.findViewById(R.id.AdivceImage));
        // ShadowMediaPlayer needs media info registered for this data source before the player can
        // prepare it. Here that is 1000 ms long, with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(1000, 0));
        enlarged.findViewById(R.id.Play).performClick();
        // The pause button becoming enabled is the sign that playback started.
        waitFor("the voice message", () -> enlarged.findViewById(R.id.pause).isEnabled());
        waitFor("read on the stand-in", () -> call("GetAdviceNotificationDetails?FarmerId=" + fid, null).contains("\"AdviceRead\":\"1\""));

        home.findViewById(R.id.navigation_home).performClick();
        // The Advice list must be gone before adviceTab runs again, so that the next check reads a
        // freshly built list.
        waitFor("the home tab", () -> home.findViewById(R.id.RvAdviceView) == null);
        assertEquals(home.getResources().getColor(R.color.colorGrey), colour(card(adviceTab(home), "Rust")));
    }
}
