/*
 * Tests capturing a site boundary: four corners and two additional points, each with a GPS fix and
 * a camera thumbnail, then sent online, refused on a network failure, or stored offline for sync.
 * site() creates a farmer with one approved site on the test server and sets fid, sid and sites,
 * which actions() and the assertions read. The screens confirm each step through an AlertDialog,
 * so the helpers call ok() after taps in the order the screens show them. corners() and points()
 * give each point its own latitude so the stored order can be checked. Config.MAINAPI is a shared
 * static, and the test that changes it restores it in a finally block.
 */
package com.zallerel.pbinsurance.Ui.SiteBoundary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zallerel.pbinsurance.Config.Config;
import com.zallerel.pbinsurance.JobTestSupport;
import com.zallerel.pbinsurance.Model.SiteBoundary;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.EndrollSites.SiteEnrolmentTest;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;
import com.zallerel.pbinsurance.Ui.Pojo.SiteInsertResponse;
import com.zallerel.pbinsurance.Ui.RepeatPicture.Repeat_Advice;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;

public class BoundaryTest extends JobTestSupport {
    private String fid, sid;
    private ArrayList<SiteInsertResponse> sites;

    @Before
    public void phone() {
        SiteEnrolmentTest.preparePhone(app);
    }

    /** A logged-in farmer with one site on the stand-in, listed as the Home tab lists it. */
    private void site(String mobile) {
        fid = loggedInFarmer(mobile, "11111");
        call("InsertCropSites", "{\"FarmerId\":\"" + fid + "\",\"SiteName\":\"Bound plot\",\"CropId\":\"5\",\"Latitude\":\"29.69\","
                + "\"Longitude\":\"76.99\",\"InitialImagePath\":\"/sdcard/KisanCam/a.jpg\",\"IsApproved\":\"1\",\"DueDate\":\"2020-10-01\"}");
        sites = new Gson().fromJson(call("GetAllCropSitesByFarmerId?FarmerId=" + fid, null), new TypeToken<ArrayList<SiteInsertResponse>>() {}.getType());
        sid = sites.get(0).getSiteId();
    }

    /** The site's action screen, as the site map opens it. */
    private Repeat_Advice actions() {
        return Robolectric.buildActivity(Repeat_Advice.class, new Intent(app, Repeat_Advice.class).putExtra("site_pojoArrayList", sites)
                .putExtra("position", "0").putExtra("IsCCE", sites.get(0).getIsCCE())).setup().get();
    }

    /** Presses OK on the dialog the screen shows. */
    private static void ok() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs what the button's handler posted before the next step looks
        // at the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The site's boundary action, confirmed: the answer (a toast) or the next screen. */
    private static void boundaryAction(Repeat_Advice advice) {
        advice.findViewById(R.id.GroupPlot).performClick();
        ok();
    }

    /** The host's GPS reports a position; the screen shows it found. */
    private void fix(Activity screen, double lat) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(76.5);
        l.setTime(System.currentTimeMillis());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the screens ask for a fix at most each second
        // The elapsed-realtime stamp is taken after the clock moves on, so the fix carries the
        // current time.
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(l);
        waitFor("a fix of " + lat, () -> screen.findViewById(R.id.goodNet).getVisibility() == View.VISIBLE);
    }

    /** Taps the capture button and answers the host camera with a thumbnail, as a camera app does without EXTRA_OUTPUT. */
    private static void photo(Activity screen, int button) {
        screen.findViewById(button).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The 8x8 bitmap goes in the data extra, where a camera app puts its thumbnail, so the
        // screen's image comes from it.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Corners from..3 (east, south, west, north) as the dialogs guide, each at its own latitude 21+i; then "more points? Yes". */
    private AdditionalPoints corners(BoundaryPoints b, int from) {
        // Latitude 21+i puts east at 21, south at 22, west at 23 and north at 24; from 1 skips
        // east when a test took it by hand.
        for (int i = from; i < 4; i++) {
            b.findViewById(R.id.btn1).performClick();
            ok();
            fix(b, 21 + i);
            photo(b, R.id.btnready1);
            ok();
        }
        // After the fourth corner, submit and its dialog's OK lead to the additional-points
        // screen.
        b.findViewById(R.id.submit).performClick();
        ok();
        return launch(waitForNext(b));
    }

    /** The two additional points at latitudes 25 and 26. */
    private void points(AdditionalPoints a) {
        for (int i = 0; i < 2; i++) {
            // Each point begins with a dialog to confirm, then btnReady and another dialog, before
            // the fix and the photo.
            ok();
            a.findViewById(R.id.btnReady).performClick();
            ok();
            fix(a, 25 + i);
            photo(a, R.id.btn1);
        }
    }

    /** The two additional points, then submit; returns the screen started after. */
    private Intent additional(AdditionalPoints a) {
        points(a);
        a.findViewById(R.id.submit).performClick();
        return waitForNext(a);
    }

    private BoundaryPoints open(Repeat_Advice advice) {
        boundaryAction(advice);
        BoundaryPoints b = launch(waitForNext(advice));
        ok(); // go to the east corner
        return b;
    }

    private void showsTaken() {
        Repeat_Advice again = actions();
        boundaryAction(again);
        waitFor("boundary taken", () -> again.getString(R.string.boundary_taken).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void boundaryOnlinePostsPointsWithImages() {
        site("9890000001");
        Intent next = additional(corners(open(actions()), 0));
        assertEquals(HomeDrawer.class.getName(), next.getComponent().getClassName());
        String[] up = server.uploadDir().toFile().list((d, n) -> n.startsWith(fid + "_5_" + sid + "_") && n.endsWith("_bpoints.JPG"));
        // Six uploads: four corners and two additional points.
        assertEquals(6, up.length);
        for (String n : up) assertTrue(new File(server.uploadDir().toFile(), n).length() > 0);
        // ResultStatus 1 shows the server has the boundary; the offline test expects 0.
        assertTrue(call("CheckBoundaryPointsExist?FarmerID=" + fid + "&SiteId=" + sid, null).contains("\"ResultStatus\":1"));
        showsTaken();
    }

    @Test
    public void pointsTheServerCannotBeReachedForAreShown() throws IOException {
        site("9890000004");
        AdditionalPoints a = corners(open(actions()), 0);
        points(a);
        String api = Config.MAINAPI;
        // Opening and closing a socket on port 0 yields a local port with nothing listening, so
        // the submit meets a refused connection.
        try (ServerSocket closed = new ServerSocket(0)) {
            Config.MAINAPI = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        try {
            a.findViewById(R.id.submit).performClick();
            waitFor("the failure shown", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("ConnectException"));
        } finally {
            // Restored even if the wait fails, since later tests share the static.
            Config.MAINAPI = api;
        }
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void boundaryOfflineStoredForSync() {
        site("9890000002");
        SiteEnrolmentTest.offline(app);
        Intent next = additional(corners(open(actions()), 0));
        assertEquals(HomeDrawer.class.getName(), next.getComponent().getClassName());
        ArrayList<SiteBoundary> stored = new MyDataBase(app, "db_data", null, 1).getAllSiteBoundaries();
        assertEquals(1, stored.size());
        SiteBoundary b = stored.get(0);
        assertEquals(sid, b.getSiteId());
        assertEquals(fid, b.getFarmerId());
        // Latitudes in capture order from 21 to 26, and 76.5 is the fixed longitude from fix().
        assertEquals("21.0 22.0 23.0 24.0 25.0 26.0 76.5", b.getEastLat() + " " + b.getSouthLat() + " " + b.getWestLat() + " "
                + b.getNorthLat() + " " + b.getFirstPointLat() + " " + b.getSecondPointLat() + " " + b.getSecondPointLong());
        for (String p : new String[]{b.getEastImagePath(), b.getNorthImagePath(), b.getSecondPointImagePath()}) assertTrue(new File(p).length() > 0);
        // ResultStatus 0: nothing reached the server while offline.
        assertTrue(call("CheckBoundaryPointsExist?FarmerID=" + fid + "&SiteId=" + sid, null).contains("\"ResultStatus\":0"));
        showsTaken();
    }

    @Test
    public void stepWithoutPositionIsRefusedAndUpReturnsToCorners() {
        site("9890000003");
        BoundaryPoints b = open(actions());
        b.findViewById(R.id.btn1).performClick();
        ok();
        // Before any fix, the capture button must show the lat toast, start no camera and leave
        // eastimage GONE.
        b.findViewById(R.id.btnready1).performClick();
        assertEquals(b.getString(R.string.lat), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(b).getNextStartedActivity());
        assertEquals(View.GONE, b.findViewById(R.id.eastimage).getVisibility());
        fix(b, 21);
        photo(b, R.id.btnready1);
        ok();
        // Continues from the south corner, since east was taken above.
        AdditionalPoints a = corners(b, 1);
        ok();
        a.findViewById(R.id.btnReady).performClick();
        ok();
        ShadowToast.reset();
        a.findViewById(R.id.btn1).performClick();
        assertEquals(a.getString(R.string.lat), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        // The up (home) menu item returns to BoundaryPoints, whose title ends with the site name.
        shadowOf(a).clickMenuItem(android.R.id.home);
        BoundaryPoints back = launch(waitForNext(a));
        assertTrue(((TextView) back.findViewById(R.id.Title)).getText().toString().endsWith("-Bound plot"));
    }
}
