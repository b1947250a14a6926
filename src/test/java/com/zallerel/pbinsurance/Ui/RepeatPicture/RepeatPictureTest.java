/*
 * Tests the repeat-picture flow from the Home tab's site through the camera, the hub of growth,
 * damage and input reports, and the final submit, both online and offline. It also checks the
 * hub's own rules when the hub is launched directly. site() creates a logged-in farmer with one
 * site due today on the test server and keeps the farmer id in fid for later upload and due-date
 * checks. siteActions() walks Home, then the map, then the action screen. capture() takes the
 * picture into the hub, and answered() runs the three reports through step() and waits for a GPS
 * fix on the final screen. hub() launches the hub with chosen extras, so its validation is checked
 * without the earlier screens.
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
import android.view.SurfaceView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zallerel.pbinsurance.JobTestSupport;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.EndrollSites.SiteEnrolmentTest;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;
import com.zallerel.pbinsurance.Ui.Pojo.SiteInsertResponse;
import com.zallerel.pbinsurance.Model.Repeat_Sync;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class RepeatPictureTest extends JobTestSupport {
    private String fid;

    @Before
    public void phone() {
        SiteEnrolmentTest.preparePhone(app);
    }

    /** A logged-in farmer with one site of the crop on the stand-in, due today; returns the site as the server lists it. */
    private JsonObject site(String mobile, String crop) {
        fid = loggedInFarmer(mobile, "11111");
        // DueDate is today's date in yyyy-MM-dd, so the site is due today when Home lists it.
        call("InsertCropSites", "{\"FarmerId\":\"" + fid + "\",\"SiteName\":\"Plot" + crop + "\",\"CropId\":\"" + crop
                + "\",\"Latitude\":\"29.69\",\"Longitude\":\"76.99\",\"InitialImagePath\":\"/sdcard/KisanCam/a.jpg\",\"DueDate\":\""
                + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "\"}");
        // get(0) relies on the new farmer owning only this site.
        return new JsonParser().parse(call("GetAllCropSitesByFarmerId?FarmerId=" + fid, null)).getAsJsonArray().get(0).getAsJsonObject();
    }

    /** The Home tab's first site → map → Repeat_Advice. */
    private Repeat_Advice siteActions() {
        HomeDrawer home = Robolectric.buildActivity(HomeDrawer.class).setup().get();
        RecyclerView rv = home.findViewById(R.id.RvHomeSites);
        // Waits for both an adapter and a first row before clicking, since the list is filled
        // asynchronously.
        waitFor("the Home sites", () -> rv.getAdapter() != null && rv.getChildCount() > 0);
        rv.getChildAt(0).performClick();
        Activity map = launch(waitForNext(home));
        map.findViewById(R.id.btnMapNext).performClick();
        return launch(waitForNext(map));
    }

    /** Repeat → the camera (host's camera, old picture shown) → OK: the hub. */
    private static RepeatPic_Home capture(Repeat_Advice actions) {
        actions.findViewById(R.id.repeat).performClick();
        RepeatPic_imageSurface_new cam = launch(waitForNext(actions));
        // The surface callbacks are called directly with a 640x480 size before the capture button
        // is tapped, so the screen's surface setup has run.
        cam.surfaceCreated(((SurfaceView) cam.findViewById(R.id.surfaceView2)).getHolder());
        cam.surfaceChanged(null, 0, 640, 480);
        cam.findViewById(R.id.buttonClick).performClick();
        // btnok on the latest dialog accepts the picture; only after that does the screen start
        // the hub.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnok).performClick();
        return launch(waitForNext(cam));
    }

    /** Taps a hub button, answers on that screen with the given action, and returns the hub it goes back to. */
    private static RepeatPic_Home step(RepeatPic_Home hub, int button, int answer, int next) {
        hub.findViewById(button).performClick();
        // Each report screen is launched from the intent the hub started, and the answer is chosen
        // before next, because next returns to the hub with the result.
        Activity a = launch(waitForNext(hub));
        a.findViewById(answer).performClick();
        a.findViewById(next).performClick();
        return launch(waitForNext(a));
    }

    /** Wheat stage 2, no damage, no input use: the hub's Next opens the final screen, which gets a GPS fix. */
    private Repeat_Pic_Final_Submit_yes answered(RepeatPic_Home hub) {
        hub = step(hub, R.id.btngrowthstage, R.id.radio_stagetwo_wheat, R.id.btnLoginScreen2Next);
        hub = step(hub, R.id.btnreportdam, R.id.btnno, R.id.btnsubmit);
        hub = step(hub, R.id.btninputtuse, R.id.Noinputusecheck, R.id.btnLoginScreen2Next);
        hub.findViewById(R.id.repeatnewhomenext).performClick();
        Repeat_Pic_Final_Submit_yes fin = launch(waitForNext(hub));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(29.7);
        fix.setLongitude(77.0);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        // fin.latitude stays 0 until the screen takes the simulated fix, so the wait ends only
        // once a position is held.
        waitFor("a GPS fix", () -> fin.latitude != 0);
        return fin;
    }

    private static String repeatCount(String siteId) {
        return call("GetRepeatImagesCountBySiteId?SiteId=" + siteId, null).trim();
    }

    @Test
    public void repeatPictureWithReportsOnline() {
        JsonObject s = site("9810000001", "5");
        String sid = s.get("SiteId").getAsString();
        Repeat_Advice actions = siteActions();
        actions.findViewById(R.id.advice).performClick();
        // With no repeat yet, tapping advice only shows the complete_repeat toast.
        waitFor("no repeat yet", () -> actions.getString(R.string.complete_repeat).equals(ShadowToast.getTextOfLatestToast()));
        Repeat_Pic_Final_Submit_yes fin = answered(capture(actions));
        fin.findViewById(R.id.repeatpicfinalsub).performClick();
        Intent next = waitForNext(fin);
        assertEquals(repeat_advice_check.class.getName(), next.getComponent().getClassName());
        assertEquals(sid, next.getStringExtra("SiteId"));
        // The server counts one repeat image for the site after the online submit.
        assertEquals("1", repeatCount(sid));
        JsonObject after = new JsonParser().parse(call("GetAllCropSitesByFarmerId?FarmerId=" + fid, null)).getAsJsonArray().get(0).getAsJsonObject();
        // Expected next due date is today plus 7 × 86400000 ms, in MM/dd/yyyy; submitted on 03/01,
        // DueDate must start with 03/08 of that year, and startsWith lets a time part follow.
        String week = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date(System.currentTimeMillis() + 7L * 86400000));
        assertTrue(after.get("DueDate").getAsString(), after.get("DueDate").getAsString().startsWith(week));
        String[] up = server.uploadDir().toFile().list((d, n) -> n.startsWith(fid + "_5_" + sid + "_") && n.endsWith("_repeat.JPG"));
        assertEquals(1, up.length);
        assertTrue(new File(server.uploadDir().toFile(), up[0]).length() > 0);
    }

    @Test
    public void repeatPictureOfflineWaitsForSync() {
        JsonObject s = site("9810000002", "5");
        SiteInsertResponse local = new Gson().fromJson(s, SiteInsertResponse.class);
        local.setApproveComment(local.getIsCCE()); // as the login stores a site
        // The site is stored locally before going offline, so the offline screens can read it from
        // the database.
        MyDataBase db = new MyDataBase(app, "db_data", null, 1);
        db.insertSiteName(local);
        SiteEnrolmentTest.offline(app);
        Repeat_Pic_Final_Submit_yes fin = answered(capture(siteActions()));
        fin.findViewById(R.id.repeatpicfinalsub).performClick();
        assertEquals(repeat_advice_check.class.getName(), waitForNext(fin).getComponent().getClassName());
        ArrayList<Repeat_Sync> queued = db.getAllrepeatpicDetailsforSync();
        assertEquals(1, queued.size());
        assertEquals(local.getSiteId(), queued.get(0).getSiteId());
        assertEquals("No Damage occured", queued.get(0).getDamageAnswer1());
        assertTrue(new File(queued.get(0).getImagePath1()).length() > 0);
        // The server count stays 0, showing the repeat was only queued.
        assertEquals("0", repeatCount(local.getSiteId()));
    }

    /** The hub as its screens open it: a site of the crop, the picture, the three report flags and ValidCheck. */
    private RepeatPic_Home hub(String crop, String growth, String report, String input, String valid) {
        // SiteId 7 exists only in the intent; no server site is needed, since only the hub's own
        // checks run.
        SiteInsertResponse site = new SiteInsertResponse();
        site.setSiteId("7");
        site.setSiteName("Hub");
        site.setCropId(crop);
        ArrayList<SiteInsertResponse> sites = new ArrayList<>();
        sites.add(site);
        return launch(new Intent(app, RepeatPic_Home.class).putExtra("site_pojoArrayList", sites).putExtra("Position", "0")
                .putExtra("ImageNew", "/x/r.jpg").putExtra("Growthcheck", growth).putExtra("reportcheck", report)
                .putExtra("inputcheck", input).putExtra("ValidCheck", valid).putExtra("GrowthId", "2").putExtra("DamageId", "")
                .putExtra("Yield", "").putExtra("InputUse", "").putExtra("Totalamount", ""));
    }

    /**
     * Asserts that the tap shows the given message and starts no screen.
     */
    private static void stays(Activity a, int button, int message) {
        a.findViewById(button).performClick();
        assertEquals(a.getString(message), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void hubNextAsksForTheFirstMissingReport() {
        // As the three calls show, "2" marks a report still to do, and the first one missing is
        // named: growth before health before input.
        stays(hub("5", "2", "2", "2", "1"), R.id.repeatnewhomenext, R.string.recordgrowth);
        stays(hub("5", "1", "2", "1", "1"), R.id.repeatnewhomenext, R.string.recordhealth);
        stays(hub("5", "1", "1", "2", "No"), R.id.repeatnewhomenext, R.string.completeinput);
    }

    @Test
    public void hubOpensTheGrowthStagesOfTheSitesCrop() {
        // Crop ids 1, 2 and 5 open the paddy, tomato and wheat growth-stage screens.
        String[][] crops = {{"1", GrowthStage_Paddy.class.getName()}, {"2", GrowthStage_Tomato.class.getName()}, {"5", GrowthStage_Wheat.class.getName()}};
        for (String[] c : crops) {
            RepeatPic_Home hub = hub(c[0], "2", "2", "2", "1");
            hub.findViewById(R.id.btngrowthstage).performClick();
            assertEquals(c[1], waitForNext(hub).getComponent().getClassName());
        }
    }

    @Test
    public void damageReportedReturnsItsCausesAndAsksForDamagePictures() {
        RepeatPic_Home hub = hub("5", "1", "2", "1", "1");
        hub.findViewById(R.id.btnreportdam).performClick();
        DamageReport d = launch(waitForNext(hub));
        d.findViewById(R.id.btnyes).performClick();
        d.findViewById(R.id.raincheck).performClick();
        ((Spinner) d.findViewById(R.id.spexpunits)).setSelection(1);
        waitFor("the unit", () -> true);
        ((EditText) d.findViewById(R.id.messageEt)).setText("12");
        d.findViewById(R.id.sendBtn).performClick();
        d.findViewById(R.id.btnsubmit).performClick();
        Intent back = waitForNext(d);
        // The hub gets reportcheck 1, the chosen cause as the list [1] and the typed yield 12.
        assertEquals("1", back.getStringExtra("reportcheck"));
        assertEquals("[1]", back.getStringExtra("DamageId"));
        assertEquals("12", back.getStringExtra("Yield"));
        hub = launch(back);
        hub.findViewById(R.id.repeatnewhomenext).performClick();
        Repeat_Pic_Final_Submit_yes fin = launch(waitForNext(hub));
        // With damage reported and no damage picture taken, the final screen refuses submit with
        // takedamage.
        stays(fin, R.id.repeatpicfinalsub, R.string.takedamage);
    }
}
