/*
 * End-to-end Robolectric tests of the crop-cutting (CCE) screens against the test server.
 * cceFromSite registers a farmer, creates a site on the server, sets the CCE start date and walks
 * from Repeat_Advice through CCE_1 to CCE_3. toNine and fillAll fill CCE_3 to CCE_10 with fake
 * positions, photos and typed answers. The tests check three outcomes: an online submit marks the
 * site and uploads four images, a blank LR2019 keeps CCE_9 open with a toast, and an offline
 * submit keeps the record in Room. cceFromSite must run first because it sets farmerId, which the
 * later helpers read.
 */
package com.zallerel.pbinsurance.Ui.CCE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zallerel.pbinsurance.JobTestSupport;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.AppPreference.AppPreference;
import com.zallerel.pbinsurance.Storage.RoomDataBase.DB.RoomDb;
import com.zallerel.pbinsurance.Storage.RoomDataBase.Entity.CCE_Entity;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;
import com.zallerel.pbinsurance.Ui.Pojo.SiteInsertResponse;
import com.zallerel.pbinsurance.Ui.RepeatPicture.Repeat_Advice;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class CceTest extends JobTestSupport {
    /**
     * Set by cceFromSite; sites(), the upload check and the Room lookup all depend on it.
     */
    private String farmerId;

    /** A farmer's CCE-due site (IsCCE "0", the season's CCE date passed) opened as the site list opens it; returns CCE_3. */
    private CCE_3 cceFromSite(String mobile) {
        farmerId = loggedInFarmer(mobile, "11111");
        // The site exists only on the server; sites() reads it back, so its IsCCE comes from the
        // server.
        call("InsertCropSites", "{\"FarmerId\":\"" + farmerId + "\",\"SiteName\":\"Cut plot\",\"CropId\":\"1\",\"CropName\":\"Paddy\","
                + "\"Latitude\":\"29.1\",\"Longitude\":\"76.1\",\"InitialImagePath\":\"/storage/emulated/0/site.jpg\",\"IsApproved\":\"1\","
                + "\"DueDate\":\"2020-10-01\",\"CreatedOn\":\"2020-09-01 10:00:00\"}");
        ArrayList<SiteInsertResponse> sites = sites();
        // A start date of 2020-09-15, before the site's DueDate, makes the CCE entry available on
        // Repeat_Advice.
        new AppPreference(app).setCCEstartDate("2020-09-15");
        // Carries the same three extras the site list passes: the list, position "0" and that
        // site's IsCCE.
        Repeat_Advice advice = Robolectric.buildActivity(Repeat_Advice.class, new Intent(app, Repeat_Advice.class)
                .putExtra("site_pojoArrayList", sites).putExtra("position", "0").putExtra("IsCCE", sites.get(0).getIsCCE())).setup().get();
        click(advice, R.id.img_cce);
        // Each screen is launched from the Intent the previous screen started, as the program
        // would.
        CCE_1 one = launch(waitForNext(advice));
        click(one, R.id.btn_next);
        CCE_2 two = launch(waitForNext(one));
        click(two, R.id.btn_next);
        return launch(waitForNext(two));
    }

    private ArrayList<SiteInsertResponse> sites() {
        // Fetched again in each assertion so the tests see the server's current IsCCE.
        return new Gson().fromJson(call("GetAllCropSitesByFarmerId?FarmerId=" + farmerId + "&SeasonCode=-1", null),
                new TypeToken<ArrayList<SiteInsertResponse>>() {}.getType());
    }

    /** Answers the camera Intent the screen started with a small photo, as a camera app does without EXTRA_OUTPUT. */
    private static void photo(Activity screen, int camera) {
        click(screen, camera);
        // The bitmap goes in the "data" extra, where a camera returns its thumbnail when no output
        // file is given.
        Intent data = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // The result is answered to the Intent the click just started, so the click must have
        // launched the camera.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, data);
    }

    /** Feeds one position to the screen's fused-location polls (no Play services on the host). */
    private static FusedLocationProviderClient at(Activity screen, double lat, double lng) {
        Location l = new Location("fused");
        l.setLatitude(lat);
        l.setLongitude(lng);
        // Only getLastLocation is overridden; it returns an already-completed task holding the
        // fixed position.
        return new FusedLocationProviderClient(screen) {
            @Override
            public Task<Location> getLastLocation() {
                return Tasks.forResult(l);
            }
        };
    }

    /** Clicks as a user would; ButterKnife's debounce waits for the main looper before the next click. */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling runs everything the click posted before the next step, including the debounce
        // reset.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** CCE_3 to CCE_9 as a user fills them: walks with positions, photos, acreage and cropping. */
    private CCE_9 toNine(CCE_3 three) {
        three.fusedLocationProviderClient = at(three, 29.5, 76.5);
        // Moving the clock 3 s lets CCE_3's poll read the fake position before Stop is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000)); // its next 3 s poll
        click(three, R.id.btn_stop);
        photo(three, R.id.img_cam);
        click(three, R.id.btn_next);
        CCE_4 four = launch(waitForNext(three));
        click(four, R.id.btn_next);
        CCE_5 five = launch(waitForNext(four));
        photo(five, R.id.img_cam);
        click(five, R.id.btn_next);
        CCE_6 six = launch(waitForNext(five));
        // The fake position is set before Start so CCE_6's polling reads it.
        six.fusedLocationProviderClient = at(six, 29.6, 76.6);
        click(six, R.id.btn_start);
        click(six, R.id.btn_stop);
        click(six, R.id.btn_next);
        CCE_7 seven = launch(waitForNext(six));
        photo(seven, R.id.img_cam);
        photo(seven, R.id.img_cam1);
        click(seven, R.id.btn_next);
        CCE_8 eight = launch(waitForNext(seven));
        type(eight, R.id.edt_acreage, "2.5");
        ((RadioGroup) eight.findViewById(R.id.radio_group_crop)).check(R.id.radio_2);
        click(eight, R.id.btn_next);
        CCE_9 nine = launch(waitForNext(eight));
        ((RadioGroup) nine.findViewById(R.id.radio_group_soil)).check(R.id.radio_3);
        ((RadioGroup) nine.findViewById(R.id.radio_group_drainage)).check(R.id.radio_6);
        // LR2019 is left blank here; missingValueKeepsTheScreen depends on that to get its toast.
        type(nine, R.id.edt_lr2020, "40");
        type(nine, R.id.edt_lr2018, "35");
        return nine;
    }

    /** Answers the last questions (CCE_9's LR2019, then CCE_10's) and returns CCE_10 ready to submit. */
    private CCE_10 fillAll(CCE_3 three) {
        CCE_9 nine = toNine(three);
        type(nine, R.id.edt_lr2019, "38");
        click(nine, R.id.btn_next);
        CCE_10 ten = launch(waitForNext(nine));
        type(ten, R.id.edt_area, "25");
        type(ten, R.id.edt_harvest, "12");
        type(ten, R.id.edt_grain, "14");
        ((RadioGroup) ten.findViewById(R.id.radio_gap)).check(R.id.radio_2);
        ((RadioGroup) ten.findViewById(R.id.radio_group_season)).check(R.id.radio_4);
        return ten;
    }

    @Test
    public void cceFromSiteIsSentWithItsImages() {
        CCE_10 ten = fillAll(cceFromSite("9814000001"));
        click(ten, R.id.btn_next);
        assertEquals(HomeDrawer.class.getName(), waitForNext(ten).getComponent().getClassName());
        // An online submit must flip the server's IsCCE for the site to "1".
        assertEquals("1", sites().get(0).getIsCCE());
        String site = sites().get(0).getSiteId();
        // Uploads are matched by the prefix farmerId_siteId_. There are 4 of them: one photo on
        // CCE_3, one on CCE_5 and two on CCE_7.
        File[] up = server.uploadDir().toFile().listFiles((d, n) -> n.startsWith(farmerId + "_" + site + "_"));
        assertEquals(4, up.length);
    }

    @Test
    public void missingValueKeepsTheScreen() {
        CCE_9 nine = toNine(cceFromSite("9814000002"));
        click(nine, R.id.btn_next);
        assertEquals("Enter LR2019", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(nine).getNextStartedActivity());
    }

    @Test
    public void offlineSubmitKeepsTheRecord() {
        CCE_10 ten = fillAll(cceFromSite("9814000003"));
        // With no active network the submit takes the offline path, yet it still ends on
        // HomeDrawer.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(ten, R.id.btn_next);
        assertEquals(HomeDrawer.class.getName(), waitForNext(ten).getComponent().getClassName());
        List<CCE_Entity> kept = new ArrayList<>();
        // The Room insert completes asynchronously, so the read is polled; off runs each DAO call
        // on a worker thread.
        waitFor("the record in Room", () -> off(() -> kept.addAll(RoomDb.getInstance(app).cce_dao().getiCCEByFamerId(farmerId))) && !kept.isEmpty());
        CCE_Entity e = kept.get(0);
        assertEquals(sites().get(0).getSiteId(), e.getSiteId());
        assertEquals("38", e.getLR2019());
        // The stored path for the second CCE_7 photo must point to a file that exists on disk.
        assertTrue(new File(e.getScreen7Image2()).exists());
        assertTrue(off(() -> RoomDb.getInstance(app).cce_dao().getAllCount()) > 0); // the count Offline_sync starts from
        // Offline, the server's IsCCE stays "0" until a later sync.
        assertEquals("0", sites().get(0).getIsCCE());
    }

    /** Room refuses the main thread, as Offline_sync knows: reads run on a worker. */
    private static <T> T off(Callable<T> read) {
        // get blocks until the worker finishes; any exception thrown by the read comes back as an
        // AssertionError.
        FutureTask<T> f = new FutureTask<>(read);
        new Thread(f).start();
        try {
            return f.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
