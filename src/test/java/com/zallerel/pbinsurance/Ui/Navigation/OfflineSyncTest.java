/*
 * Drives the offline-sync screen end to end against the test server. The helpers write offline
 * records straight into the app's SQLite and Room stores, the way the enrolling screens would.
 * Each test then opens Offline_sync, either directly or through the HomeDrawer menu, and checks
 * the server's records, the uploaded files and the local queues. The shared fields fid, db and
 * season are set by farmer(), so each test calls it before any helper that stores rows. Network
 * state is switched through the Robolectric ConnectivityManager shadow to show counts without
 * sending, and Config.MAINAPI is pointed at a refusing address to test failure paths.
 */
package com.zallerel.pbinsurance.Ui.Navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.zallerel.pbinsurance.Config.Config;
import com.zallerel.pbinsurance.JobTestSupport;
import com.zallerel.pbinsurance.Model.Advice_offlineInsert;
import com.zallerel.pbinsurance.Model.RepeatCountSync;
import com.zallerel.pbinsurance.Model.Repeat_Sync;
import com.zallerel.pbinsurance.Model.RetakeIntialImage;
import com.zallerel.pbinsurance.Model.SiteBoundary;
import com.zallerel.pbinsurance.Model.SiteBoundaryCheck;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Storage.RoomDataBase.DB.RoomDb;
import com.zallerel.pbinsurance.Storage.RoomDataBase.Entity.CCE_Entity;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;
import com.zallerel.pbinsurance.Ui.Pojo.SiteInsertResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

public class OfflineSyncTest extends JobTestSupport {
    /**
     * One timestamp reused for every date column of the repeat and advice rows, in yyyy-MM-dd
     * HH:mm:ss.SSS form.
     */
    private static final String NOW = "2020-07-01 10:00:00.000";
    private MyDataBase db;
    private String fid, season;

    /**
     * Sets the shared fid, db and season fields that every later helper keys its rows on. The
     * database is opened by the same name and version the other tests read, so rows written here
     * are the ones the screens find. The season is read back from that database rather than fixed,
     * so offline rows carry the same season code the screens query with.
     */
    private String farmer(String mobile) {
        fid = loggedInFarmer(mobile, "11111");
        db = new MyDataBase(app, "db_data", null, 1);
        season = db.getSeasonCode();
        return fid;
    }

    /**
     * Resolves the name under the app's files directory, passes it to the inherited jpeg(File),
     * and returns the absolute path string that the offline rows keep as their image path.
     */
    private String jpeg(String name) throws IOException {
        return jpeg(new File(app.getFilesDir(), name)).getAbsolutePath();
    }

    /** A site enrolled offline as SoilType stores it (queue row, local site row, repeat-count row); returns its local id. */
    private String offlineSite(String name) throws IOException {
        SiteInsertResponse s = new SiteInsertResponse();
        s.setFarmerId(fid);
        s.setSiteName(name);
        s.setCropId("2");
        s.setCropName("Tomato");
        s.setLatitude("29.69");
        s.setLongitude("76.98");
        s.setInitialImagePath(jpeg(name + ".jpg"));
        s.setIsActive("1");
        s.setIsApproved("0");
        s.setApproveComment("0");
        s.setDueDate("2020-07-08");
        s.setSeasonCode(season);
        // insertSiteSynch returns the queued row's id, and that number becomes the local site id.
        // Every later offline record for this site refers to it, and sync must replace it with the
        // server's id.
        s.setSiteId(String.valueOf(db.insertSiteSynch(s)));
        s.setDueDate("07/08/2020"); // the site-name row's format
        db.insertSiteName(s);
        // The repeat-count row starts at "0" under the same local id, so the sync screen can track
        // repeats for a site the server has not seen yet.
        db.insertRepeatcountSync(new RepeatCountSync(s.getSiteId(), "0", "", "", ""));
        return s.getSiteId();
    }

    /** A repeat picture stored offline as Repeat_Pic_Final_Submit_yes does. */
    private void offlineRepeat(String sid) throws IOException {
        // The picture file is named after the site id, so records for different sites never share
        // a file.
        db.insertRepeat_Sync(new Repeat_Sync(0, fid, sid, null, "2", "Quintal", season, "No Damage occured", "", NOW, NOW, NOW,
                jpeg("r" + sid + ".jpg"), null, null, null, null, null, "", "0", "29.7", "76.9"));
        db.updateAdvice(sid);
    }

    /** A CCE record of the site stored offline as CCE_10 does. */
    private void offlineCce(String sid) throws IOException, InterruptedException {
        // The last three arguments tie the record to the season, farmer and local site id. This
        // site link is what sync has to rewrite once the site gets its server id.
        CCE_Entity cce = new CCE_Entity("[\"29.7/76.9\"]", jpeg("c2.jpg"), jpeg("c5.jpg"), "[\"29.7/76.8\"]", jpeg("c7a.jpg"), jpeg("c7b.jpg"),
                "2", "1", "", "1", "1", "30", "31", "32", "10", "12", "14", "1", "1", season, fid, sid);
        // Room refuses database work on the main thread by default, so the insert runs on its own
        // thread. join() makes sure the row is stored before the method returns and the test opens
        // the sync screen.
        Thread insert = new Thread(() -> RoomDb.getInstance(app).cce_dao().insertListCCe(Collections.singletonList(cce)));
        insert.start();
        insert.join();
    }

    /**
     * Reads a counter TextView of the sync screen as text; for example, one queued site gives "1".
     */
    private static String count(Activity sync, int id) {
        return ((TextView) sync.findViewById(id)).getText().toString();
    }

    /**
     * String.matches needs the whole file name to match, so each pattern spells out every segment.
     * File.list returns null if the directory can't be listed, and the callers would then fail on
     * .length.
     */
    private static String[] uploads(String pattern) {
        return server.uploadDir().toFile().list((d, n) -> n.matches(pattern));
    }

    /**
     * Opens the sync screen the way a user does, through the drawer's sync item, then launches the
     * Intent that HomeDrawer started. Each call builds a fresh sync activity, so its counts
     * reflect the queues at that moment.
     */
    private static Activity openSync(HomeDrawer home) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_sync, 0);
        return launch(waitForNext(home));
    }

    @Test
    public void syncSendsEveryOfflineRecordUnderTheNewSiteIdAndClearsTheQueues() throws IOException {
        farmer("9815000001");
        // Creates a site on the server through the API, giving the retake row below a real server
        // id to upload under.
        SiteInsertResponse old = new Gson().fromJson(call("InsertCropSites", "{\"FarmerId\":\"" + fid + "\",\"SiteName\":\"Old7\",\"CropId\":\"5\","
                + "\"InitialImagePath\":\"/x/o.jpg\"}"), SiteInsertResponse.class);
        String local = offlineSite("East7");
        SiteBoundary b = new SiteBoundary(); // as BoundaryPoints stores four corners offline
        b.setFarmerId(fid);
        b.setSiteId(local);
        b.setEastImagePath(jpeg("e.jpg"));
        b.setSouthImagePath(jpeg("s.jpg"));
        b.setWestImagePath(jpeg("w.jpg"));
        b.setNorthImagePath(jpeg("n.jpg"));
        b.setEastLat("21");
        b.setSouthLat("22");
        b.setWestLat("23");
        b.setNorthLat("24");
        b.setEastLong("76");
        b.setSouthLong("76");
        b.setWestLong("76");
        b.setNorthLong("76");
        b.setFirstPointLat("");
        b.setFirstPointLong("");
        b.setSecondPointLat("");
        b.setSecondPointLong("");
        b.setCurrentSeason("1");
        b.setSeasonDetails(season);
        b.setFlag("2");
        db.insertSiteBoundary(b);
        // Marks the local site's boundary as taken. After sync, this flag must be found under the
        // new server id.
        db.insertSiteBoundaryCheck(new SiteBoundaryCheck(fid, local, "1", ""));
        offlineRepeat(local);
        db.insertAdvice_OfflineSync(new Advice_offlineInsert(0, fid, local, "2", null, "Leaves curl", NOW, season, jpeg("p.jpg"),
                null, null, null, null, "0", "29.7", "76.9")); // as Site_Advice stores it
        db.insertRetakeIntialImage(new RetakeIntialImage(old.getSiteId(), jpeg("t.jpg"), "5", season)); // as RetakeInitialPic stores it
        // Built once and reused, since each openSync goes through this activity's drawer menu.
        HomeDrawer home = Robolectric.buildActivity(HomeDrawer.class).setup().get();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // The current network info is kept so the second pass can switch the connection back on.
        NetworkInfo on = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity sync = openSync(home); // offline: counts shown, nothing sent
        // One count per queue, in order: sites, boundaries, repeats, advice and retakes.
        assertEquals("1 1 1 1 1", count(sync, R.id.SiteCount) + " " + count(sync, R.id.BoundaryCount) + " " + count(sync, R.id.RepeatCount)
                + " " + count(sync, R.id.AdviceCount) + " " + count(sync, R.id.RetakeCount));
        // Still one queued site, so opening the screen offline only counts and doesn't drain the
        // queue.
        assertEquals(1, db.getTotalSiteCount());
        shadowOf(cm).setActiveNetworkInfo(on);
        sync = openSync(home);
        // Waits for exactly one problem picture before checking the rest; the \\d+ segments accept
        // any site id and any number after it.
        waitFor("the problem picture", () -> uploads(fid + "_2_\\d+_\\d+_problem\\.JPG").length == 1);
        assertEquals(HomeDrawer.class.getName(), waitForNext(sync).getComponent().getClassName());
        // Checks that each step's wait dialog was dismissed, not just that sync finished.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing)); // each step closed its wait
        SiteInsertResponse site = null;
        // Finds the server copy of the offline site by name, because its new id isn't known in
        // advance. If the upload never happened, site stays null and the next line throws.
        for (SiteInsertResponse s : new Gson().fromJson(call("GetAllCropSitesByFarmerId?FarmerId=" + fid + "&SeasonCode=" + season, null),
                SiteInsertResponse[].class)) if (s.getSiteName().equals("East7")) site = s;
        String sid = site.getSiteId();
        // The initial picture is stored on the server under the new server id, not the local one.
        assertEquals(fid + "_2_" + sid + "_initial.JPG", site.getInitialImagePath());
        assertEquals("1", call("GetRepeatImagesCountBySiteId?SiteId=" + sid + "&SeasonCode=" + season, null));
        assertTrue(call("CheckBoundaryPointsExist?FarmerID=" + fid + "&SiteId=" + sid + "&SeasonCode=" + season, null).contains("\"ResultStatus\":1"));
        for (String kind : new String[]{"repeat", "problem"}) assertEquals(kind, 1, uploads(fid + "_2_" + sid + "_\\d+_" + kind + "\\.JPG").length);
        // [^_]+ accepts any value in the second segment, so all four corner pictures match
        // whatever each carries there.
        assertEquals(4, uploads(fid + "_[^_]+_" + sid + "_\\d+_bpoints\\.JPG").length);
        // The retake picture goes up under the site's existing server id with the "5" from its
        // row.
        assertEquals(1, uploads(fid + "_5_" + old.getSiteId() + "_initial\\.JPG").length);
        assertEquals("1", db.getIsSiteBoundaryTakenCheck(sid)); // Repeat_Advice's offline boundary check finds the new id
        sync = openSync(home); // nothing left
        assertEquals("0 0 0 0 0", count(sync, R.id.SiteCount) + " " + count(sync, R.id.BoundaryCount) + " " + count(sync, R.id.RepeatCount)
                + " " + count(sync, R.id.AdviceCount) + " " + count(sync, R.id.RetakeCount));
        assertEquals(sync.getString(R.string.no_offline_date), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cceOfASiteEnrolledOfflineIsSentUnderTheSitesNewId() throws IOException, InterruptedException {
        farmer("9815000004");
        call("InsertCropSites", "{\"FarmerId\":\"" + fid + "\",\"SiteName\":\"Old8\",\"CropId\":\"5\"}"); // the new id is never the local one
        String local = offlineSite("West7");
        offlineCce(local);
        Activity sync = Robolectric.buildActivity(Offline_sync.class).setup().get();
        assertEquals(HomeDrawer.class.getName(), waitForNext(sync).getComponent().getClassName());
        SiteInsertResponse[] sites = new Gson().fromJson(call("GetAllCropSitesByFarmerId?FarmerId=" + fid + "&SeasonCode=" + season, null),
                SiteInsertResponse[].class);
        // sites[1] assumes the server lists sites in creation order, Old8 before West7. An IsCCE
        // of "1" shows the CCE record arrived under the offline site's new id.
        assertEquals("West7 1", sites[1].getSiteName() + " " + sites[1].getIsCCE()); // the stand-in marks the site its CCE record names
    }

    /**
     * Passes once no dialog Robolectric has seen is still showing.
     */
    private static void waitClosed() {
        waitFor("the wait closed", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void anErrorStatusClosesTheWait() throws IOException, InterruptedException {
        farmer("9815000005");
        String site = new Gson().fromJson(call("InsertCropSites", "{\"FarmerId\":\"" + fid + "\",\"SiteName\":\"North7\",\"CropId\":\"5\"}"),
                SiteInsertResponse.class).getSiteId();
        db.insertRetakeIntialImage(new RetakeIntialImage(site, jpeg("t.jpg"), "5", season));
        // The real API root is kept so the finally block can restore it.
        String api = Config.MAINAPI, refusing = server.baseUrl() + "standin/none/"; // answers every request 404
        try {
            // MAINAPI is a static field shared by the whole test run. If it were not reset in
            // finally, every later test would hit the refusing address.
            Config.MAINAPI = refusing;
            // This first run has only the retake row to send and every request is refused; the
            // wait dialog must still close.
            Robolectric.buildActivity(Offline_sync.class).setup();
            waitClosed(); // the site reload refused
            offlineCce(site);
            // The second run starts with the working address so its first request is accepted; the
            // address is switched back while that run is still in flight.
            Config.MAINAPI = api;
            Robolectric.buildActivity(Offline_sync.class).setup();
            Config.MAINAPI = refusing; // the insert is on its way; its images are refused
            waitClosed();
        } finally {
            Config.MAINAPI = api;
        }
    }

    @Test
    public void nothingToSyncSaysSoAndStays() {
        farmer("9815000002");
        // No records are queued for this farmer.
        Activity sync = Robolectric.buildActivity(Offline_sync.class).setup().get();
        assertEquals(sync.getString(R.string.no_offline_date), ShadowToast.getTextOfLatestToast());
        assertEquals("0", count(sync, R.id.SiteCount));
        // With nothing to send, the screen opens no other activity.
        assertNull(shadowOf(sync).getNextStartedActivity());
        // Going offline and then broadcasting CONNECTIVITY_ACTION lets the open screen's receiver
        // see the change while it runs.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); // its NetworkChangeReceiver tells
        waitFor("the network toast", () -> "Not connected to Internet".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void siteTheStandInRefusesStaysForTheNextSync() throws IOException {
        farmer("9815000003");
        call("InsertCropSites", "{\"FarmerId\":\"" + fid + "\",\"SiteName\":\"Twin7\",\"CropId\":\"2\",\"InitialImagePath\":\"/x/a.jpg\"}");
        String local = offlineSite("Twin7"); // same name: the stand-in refuses it with SiteId "0"
        offlineRepeat(local);
        Activity sync = Robolectric.buildActivity(Offline_sync.class).setup().get();
        // Taken right after setup, so this is the sync run's own wait dialog.
        Dialog wait = ShadowDialog.getLatestDialog();
        waitFor("the refusal", () -> !wait.isShowing());
        // A refused site doesn't send the farmer back to HomeDrawer.
        assertNull(shadowOf(sync).getNextStartedActivity());
        // The queue row is kept for the next sync.
        assertEquals(1, db.getTotalSiteCount());
        // The queued repeat still refers to the local id, because nothing was rewritten after the
        // refusal.
        assertEquals(local, db.getAllrepeatpicDetailsforSync().get(0).getSiteId());
        // The server holds only its own Twin7, so the refused copy was not added.
        assertEquals(1, new Gson().fromJson(call("GetAllCropSitesByFarmerId?FarmerId=" + fid + "&SeasonCode=" + season, null), Object[].class).length);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Offline, a fresh sync screen only counts, and it still shows the refused site as queued.
        assertEquals("1", count(Robolectric.buildActivity(Offline_sync.class).setup().get(), R.id.SiteCount));
    }
}
