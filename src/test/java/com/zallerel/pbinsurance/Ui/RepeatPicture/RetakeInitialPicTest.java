/*
 * Tests retaking a site's initial picture after the approver rejected it, online and offline.
 * Online, rejectedSite() creates a server site and marks it rejected with a POST to the server's
 * site endpoint. retakeAndSubmit() then walks Home, the map and the action screen, where the
 * retake button must be visible, takes a new picture and submits. The server must then show the
 * retake flag set, approval reset to 0 and the new initial picture uploaded. Offline, a rejected
 * site is written straight into the local database, and exactly one queued retake with a non-empty
 * image is expected.
 */
package com.zallerel.pbinsurance.Ui.RepeatPicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zallerel.pbinsurance.JobTestSupport;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.EndrollSites.SiteEnrolmentTest;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;
import com.zallerel.pbinsurance.Ui.Pojo.SiteInsertResponse;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class RetakeInitialPicTest extends JobTestSupport {

    @Before
    public void phone() {
        SiteEnrolmentTest.preparePhone(app);
    }

    private static JsonObject json(String s) {
        return new JsonParser().parse(s).getAsJsonObject();
    }

    /** A site on the stand-in whose initial picture the approver rejected (IsApproved "-1"); returns its SiteId. */
    private static String rejectedSite(String fid) throws Exception {
        // CropId 2 and the returned SiteId give the upload name farmerId_2_siteId_initial.JPG
        // checked later.
        String sid = json(call("InsertCropSites", "{\"FarmerId\":\"" + fid + "\",\"SiteName\":\"Retake8\",\"CropId\":\"2\",\"CropName\":\"Tomato\","
                + "\"Latitude\":\"29.69\",\"Longitude\":\"76.99\",\"InitialImagePath\":\"/x/a.jpg\",\"DueDate\":\"2030-01-01\"}")).get("SiteId").getAsString();
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "standin/site").openConnection();
        c.setDoOutput(true);
        // IsApproved -1 is the rejected state under which the action screen must show the retake
        // button.
        c.getOutputStream().write(("{\"SiteId\":\"" + sid + "\",\"IsApproved\":\"-1\"}").getBytes(StandardCharsets.UTF_8));
        // Fails the test at once if the server did not accept the change.
        assertEquals(200, c.getResponseCode());
        return sid;
    }

    /** Home tab, the site's row, its map, "Retake": the retake screen, a new picture taken; returns the screen after submit. */
    private static String retakeAndSubmit() {
        HomeDrawer home = Robolectric.buildActivity(HomeDrawer.class).setup().get();
        RecyclerView rv = home.findViewById(R.id.RvHomeSites);
        waitFor("the site row", () -> rv.getChildCount() > 0);
        rv.getChildAt(0).performClick();
        Activity map = launch(waitForNext(home));
        map.findViewById(R.id.btnMapNext).performClick();
        Activity advice = launch(waitForNext(map));
        assertEquals(View.VISIBLE, advice.findViewById(R.id.btnretake).getVisibility());
        advice.findViewById(R.id.btnretake).performClick();
        RetakeInitialPic retake = launch(waitForNext(advice));
        SiteEnrolmentTest.takePicture(retake);
        retake.findViewById(R.id.btnLoginScreen5Submit).performClick();
        return waitForNext(retake).getComponent().getClassName();
    }

    @Test
    public void retakenPictureIsUploaded() throws Exception {
        String fid = loggedInFarmer("9880000011", "11111"), sid = rejectedSite(fid);
        assertEquals(HomeDrawer.class.getName(), retakeAndSubmit());
        JsonObject site = new JsonParser().parse(call("GetAllCropSitesByFarmerId?FarmerId=" + fid, null)).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("1", site.get("IsInitialImageRetaken").getAsString());
        // Approval returns to 0 after the retake, alongside IsInitialImageRetaken 1.
        assertEquals("0", site.get("IsApproved").getAsString());
        assertTrue(server.uploadDir().resolve(fid + "_2_" + sid + "_initial.JPG").toFile().length() > 0);
    }

    @Test
    public void retakeOfflineWaitsForSync() {
        String fid = loggedInFarmer("9880000012", "11111");
        MyDataBase db = new MyDataBase(app, "db_data", null, 1);
        SiteInsertResponse s = new SiteInsertResponse(); // as the login stores a synced site
        s.setSiteId("77");
        s.setFarmerId(fid);
        s.setSiteName("Retake8");
        s.setCropId("2");
        s.setLatitude("29.69");
        s.setLongitude("76.99");
        s.setCreatedOn("2020-07-01 10:00:00.000");
        s.setInitialImagePath("/x/a.jpg");
        s.setIsActive("1");
        // Same rejected state as online, written locally, so the retake button still appears with
        // no server involved.
        s.setIsApproved("-1");
        s.setDueDate("07/08/2020");
        s.setApproveComment("0");
        // SeasonCode is taken from the database's own value rather than a fixed string.
        s.setSeasonCode(db.getSeasonCode());
        db.insertSiteName(s);
        SiteEnrolmentTest.offline(app);
        assertEquals(HomeDrawer.class.getName(), retakeAndSubmit());
        // Exactly one retake is queued for sync, and its image file is non-empty.
        assertEquals(1, db.getTotalRetakeIntialCount());
        assertTrue(new java.io.File(db.getAllRetakeIntialImageforSync().get(0).getImagePath()).length() > 0);
    }
}
