/*
 * Drives the crop-advice screens end to end under Robolectric against the test server reached
 * through call(), covering online sending, a photo that fails to upload, offline queuing and a
 * village without advice. Each test first builds state through site(): a logged-in farmer, the
 * village's advice eligibility saved in the local database, one wheat site and one repeat picture
 * on the server. site() also fills fid, site and db, which siteActions(), uploaded() and the
 * database checks read, so it must run before them. problem() then fills the advice screen with a
 * GPS fix, a camera photo, a three-byte voice note and a comment, ready for submit.
 */
package com.zallerel.pbinsurance.Ui.RepeatPicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.zallerel.pbinsurance.JobTestSupport;
import com.zallerel.pbinsurance.Model.AdviceEligable;
import com.zallerel.pbinsurance.Model.Advice_offlineInsert;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.EndrollSites.SiteEnrolmentTest;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;
import com.zallerel.pbinsurance.Ui.Pojo.ResultResponse;
import com.zallerel.pbinsurance.Ui.Pojo.SiteInsertResponse;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

public class AdviceTest extends JobTestSupport {
    private String fid;
    private SiteInsertResponse site;
    private MyDataBase db;

    @Before
    public void phone() {
        // Each test starts from the phone state that SiteEnrolmentTest.preparePhone sets on app.
        SiteEnrolmentTest.preparePhone(app);
    }

    /** The site's actions screen, as the map screen opens it. */
    private Repeat_Advice siteActions(String mobile, String village) {
        ArrayList<SiteInsertResponse> sites = site(mobile, village);
        // position goes in as the String "0", and IsCCE is read from the site field that site()
        // set on the line above, so that call must come first.
        return launch(new Intent(app, Repeat_Advice.class).putExtra("site_pojoArrayList", sites).putExtra("position", "0")
                .putExtra("IsCCE", site.getIsCCE()));
    }

    /** A logged-in farmer of the village (eligibility stored as the login does) with one wheat site holding one repeat picture. */
    private ArrayList<SiteInsertResponse> site(String mobile, String village) {
        fid = loggedInFarmer(mobile, village);
        db = new MyDataBase(app, "db_data", null, 1);
        // The eligibility row stores, as text, the ResultStatus the server returns for the
        // village, so the advice action's visibility follows the server's answer for that village;
        // village 11112 is the case that hides it.
        db.insertAdviceEligableDetails(new AdviceEligable(fid, String.valueOf(new Gson().fromJson(
                call("GetAdviceEligibilityForVillage?VillageID=" + village, null), ResultResponse.class).getResultStatus())));
        call("InsertCropSites", "{\"FarmerId\":\"" + fid + "\",\"SiteName\":\"Plot\",\"CropId\":\"5\",\"Latitude\":\"29.69\",\"Longitude\":\"76.99\","
                + "\"InitialImagePath\":\"/sdcard/KisanCam/a.jpg\"}");
        // Sites are read back from the server so SiteId, IsCCE and SeasonCode carry server values;
        // get(0) relies on the fresh farmer owning only the site just inserted.
        ArrayList<SiteInsertResponse> sites = new ArrayList<>(Arrays.asList(new Gson().fromJson(
                call("GetAllCropSitesByFarmerId?FarmerId=" + fid, null), SiteInsertResponse[].class)));
        site = sites.get(0);
        // The repeat picture needs the SiteId, so it is inserted only after the site list is read.
        call("InsertRepeatPicture", "{\"FarmerId\":\"" + fid + "\",\"SiteId\":\"" + site.getSiteId() + "\"}");
        return sites;
    }

    /** On the advice screen: a GPS fix, one problem photo from the host's camera, a voice note and a comment. */
    private static void problem(Activity a) throws IOException {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(29.7);
        fix.setLongitude(77.0);
        fix.setTime(System.currentTimeMillis());
        shadowOf(a.getSystemService(LocationManager.class)).simulateLocation(fix);
        // The camera is tapped only once goodNet is visible, the screen's sign that the simulated
        // fix arrived.
        waitFor("a GPS fix", () -> a.findViewById(R.id.goodNet).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.camera).performClick();
        Intent camera = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Writes a JPEG at the path the screen put in EXTRA_OUTPUT, doing the camera app's part,
        // before RESULT_OK is delivered so the screen finds a file there.
        jpeg(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertEquals(View.VISIBLE, a.findViewById(R.id.camera1).getVisibility());
        a.findViewById(R.id.record).performClick();
        // OutputFile is read by reflection between record and stop, so the three bytes land in the
        // file the screen named; the online test later expects exactly 3 bytes uploaded.
        Files.write(new File(ReflectionHelpers.<String>getField(a, "OutputFile")).toPath(), new byte[]{1, 2, 3}); // what the host's microphone records
        a.findViewById(R.id.stop).performClick();
        ((EditText) a.findViewById(R.id.Comments)).setText("Yellow leaves");
    }

    private String uploaded(String suffix) {
        // Matches uploads by the prefix farmerId_5_siteId_ (5 is the crop id from site()) plus the
        // suffix; with fid 12 and site 3, a name such as 12_5_3_…_problem.JPG matches, and exactly
        // one match is required.
        String[] up = server.uploadDir().toFile().list((d, n) -> n.startsWith(fid + "_5_" + site.getSiteId() + "_") && n.endsWith(suffix));
        assertEquals(1, up.length);
        return up[0];
    }

    @Test
    public void problemPictureWithVoiceNoteIsSentForAdviceOnline() throws IOException {
        Repeat_Advice actions = siteActions("9811000001", "11111");
        actions.findViewById(R.id.advice).performClick();
        Site_Advice screen = launch(waitForNext(actions));
        // This first submit comes before any photo, so the screen must refuse with the
        // adviceimageval toast and start nothing.
        screen.findViewById(R.id.AdviceSubmit).performClick();
        assertEquals(screen.getString(R.string.adviceimageval), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        problem(screen);
        screen.findViewById(R.id.AdviceSubmit).performClick();
        assertEquals(HomeDrawer.class.getName(), waitForNext(screen).getComponent().getClassName());
        // named by the ids the stand-in gave the problem picture and the advice request
        assertTrue(new File(server.uploadDir().toFile(), uploaded("_problem.JPG")).length() > 100);
        // Three bytes is the voice note written in problem(), so the audio reached the server
        // unchanged.
        assertEquals(3, new File(server.uploadDir().toFile(), uploaded("_audio.mp3")).length());
    }

    /** The screen's photo is gone before it is sent: submit still goes home, with the failure shown. */
    private static void failsToUpload(Activity screen) throws IOException {
        problem(screen);
        // Deleting the first path in ImageDetails after capture makes the upload fail while the
        // screen still holds the path; the toast is reset so the assertion sees only the submit's
        // message.
        new File(ReflectionHelpers.<ArrayList<String>>getField(screen, "ImageDetails").get(0)).delete();
        ShadowToast.reset();
        screen.findViewById(R.id.AdviceSubmit).performClick();
        assertEquals(HomeDrawer.class.getName(), waitForNext(screen).getComponent().getClassName());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("FileNotFoundException"));
    }

    @Test
    public void aPhotoThatFailsToUploadIsShown() throws IOException {
        Repeat_Advice actions = siteActions("9811000004", "11111");
        actions.findViewById(R.id.advice).performClick();
        failsToUpload(launch(waitForNext(actions)));
        // The second round reaches the advice screen through the repeat check screen, showing the
        // same failure handling on that path.
        repeat_advice_check check = launch(new Intent(app, repeat_advice_check.class).putExtra("SiteId", site.getSiteId())
                .putExtra("Title", "Plot").putExtra("CropId", "5").putExtra("SeasonCode", site.getSeasonCode())); // as Repeat_Pic_Final_Submit_yes starts it
        check.findViewById(R.id.Yes).performClick();
        check.findViewById(R.id.Next).performClick();
        failsToUpload(launch(waitForNext(check)));
    }

    @Test
    public void afterARepeatOfflineTheAdviceWaitsForSync() throws IOException {
        site("9811000002", "11111");
        // Going offline after site() keeps the server setup online while the submit below lands in
        // the local sync queue.
        SiteEnrolmentTest.offline(app);
        repeat_advice_check check = launch(new Intent(app, repeat_advice_check.class).putExtra("SiteId", site.getSiteId())
                .putExtra("Title", "Plot").putExtra("CropId", "5").putExtra("SeasonCode", site.getSeasonCode())); // as Repeat_Pic_Final_Submit_yes starts it
        check.findViewById(R.id.Yes).performClick();
        check.findViewById(R.id.Next).performClick();
        Site_Advice1 screen = launch(waitForNext(check));
        problem(screen);
        screen.findViewById(R.id.AdviceSubmit).performClick();
        assertEquals(HomeDrawer.class.getName(), waitForNext(screen).getComponent().getClassName());
        // Exactly one queued row, carrying the site, the comment, the photo and audio paths and
        // the latitude 29.7 set in problem().
        ArrayList<Advice_offlineInsert> queued = db.getAllAdviceDetailsforSync();
        assertEquals(1, queued.size());
        assertEquals(site.getSiteId(), queued.get(0).getSiteId());
        assertEquals("Yellow leaves", queued.get(0).getRecievedComment());
        assertTrue(new File(queued.get(0).getDamageImage1()).length() > 0);
        assertTrue(new File(queued.get(0).getReceivedAudioPath()).exists());
        assertEquals("29.7", queued.get(0).getLatitude());
    }

    @Test
    public void aVillageWithoutAdviceHidesTheSitesAdviceAction() {
        Repeat_Advice actions = siteActions("9811000003", "11112");
        // Village 11112 leaves the advice button INVISIBLE rather than GONE, while the repeat
        // button stays visible.
        assertEquals(View.INVISIBLE, actions.findViewById(R.id.advice).getVisibility());
        assertEquals(View.VISIBLE, actions.findViewById(R.id.repeat).getVisibility());
    }
}
