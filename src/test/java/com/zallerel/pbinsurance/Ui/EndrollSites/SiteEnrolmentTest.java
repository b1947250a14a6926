/*
 * Drives site enrolment end to end: from HomeDrawer's Create tab through SiteCreation, SowingDate,
 * SeedVariety, the map, four instruction videos, the picture screen and SoilType, and back to
 * HomeDrawer. The private helpers form a chain in which each takes the screen the previous one
 * reached and returns the next. They must therefore run as createTab, named, sown, pictured,
 * submitted, and createTab also supplies the GPS fix that the map and the saved Latitude are
 * checked against. The tests check the result in three places: on the server through call, in
 * MyDataBase, and on the Home tab's site list.
 */
package com.zallerel.pbinsurance.Ui.EndrollSites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zallerel.pbinsurance.JobTestSupport;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

public class SiteEnrolmentTest extends JobTestSupport {

    /** English, the host's permissions and GPS on, as a farmer's phone after the language choice. */
    @Before
    public void phone() {
        preparePhone(app);
    }

    /**
     * Static so that other test classes can give their own app the same phone. commit writes the
     * "MYLang" setting synchronously, so it is stored before any activity reads it. The shadow
     * LocationManager then reports the GPS provider as enabled.
     */
    public static void preparePhone(android.app.Application app) {
        app.getSharedPreferences("Settings", 0).edit().putString("MYLang", "en").commit();
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * A null active network makes the shadow ConnectivityManager report no connection at all for
     * every later check in the test.
     */
    public static void offline(android.app.Application app) {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /** HomeDrawer, the Create tab, "Add site": SiteCreation with its crops listed and a GPS fix. */
    private SiteCreation createTab() {
        HomeDrawer home = Robolectric.buildActivity(HomeDrawer.class).setup().get();
        home.findViewById(R.id.navigation_create).performClick();
        // The Create tab's view is attached asynchronously, so AddSite1 is absent until that wait
        // succeeds, and clicking earlier would fail on null.
        waitFor("the Create tab", () -> home.findViewById(R.id.AddSite1) != null);
        home.findViewById(R.id.AddSite1).performClick();
        SiteCreation s = launch(waitForNext(home));
        // Three radio buttons are expected, matching the three crops that
        // enrolsSiteOfflineForLaterSync stores in the crop master (Paddy, Tomato and Wheat).
        waitFor("the crops", () -> ((RadioGroup) s.findViewById(R.id.croptyperadio)).getChildCount() == 3);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(29.69);
        fix.setLongitude(76.99);
        fix.setTime(System.currentTimeMillis());
        // The fix is simulated only after SiteCreation is running, so its location listener can
        // receive it; goodNet becoming visible is the sign that it did. The latitude 29.69 is
        // asserted later on the map text and in the saved site.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        waitFor("the GPS fix", () -> s.findViewById(R.id.goodNet).getVisibility() == View.VISIBLE);
        return s;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void choose(Activity a, int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position);
        waitFor("a choice", () -> true);
    }

    /** Clicks, then asserts the screen stayed with the given message. */
    private static void refused(Activity a, int button, int message) {
        a.findViewById(button).performClick();
        // The toast is compared against the resource string, and a null next-started activity
        // proves the click led nowhere.
        waitFor("the message", () -> a.getString(message).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    private static SowingDate named(SiteCreation s, String name) {
        type(s, R.id.etPlotCreationName, name);
        // 101 is a view id given to the Tomato radio button; it ends up as CropId "2" in
        // enrolsSiteWithInitialPictureOnline.
        s.findViewById(101).performClick(); // Tomato
        s.findViewById(R.id.btnSiteProceed).performClick();
        return launch(waitForNext(s));
    }

    private static SeedVariety sown(SowingDate d) {
        CalendarView c = d.findViewById(R.id.calendar);
        Calendar today = Calendar.getInstance();
        // CalendarView fires no listener for a date set in code, so the private listener is read
        // by reflection from the widget's delegate and called directly. Calendar.MONTH is
        // zero-based, as onSelectedDayChange expects.
        CalendarView.OnDateChangeListener l = ReflectionHelpers.getField(ReflectionHelpers.getField(c, "mDelegate"), "mOnDateChangeListener");
        l.onSelectedDayChange(c, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        d.findViewById(R.id.nxtbutton).performClick();
        SeedVariety v = launch(waitForNext(d));
        // Four entries are expected, as in the offline test's seed master: "Select One", "Pusa
        // Ruby", "Hybrid", "Others".
        waitFor("the seed varieties", () -> ((Spinner) v.findViewById(R.id.spcroptypeseedvariety)).getCount() == 4);
        return v;
    }

    /** Seed "Others" named freely, yields with units, then the map, the four instruction videos and the picture. */
    private static SoilType pictured(SeedVariety v) {
        // Position 3 is "Others", which is why editVariety is filled; its text comes back as
        // SeedVarietyOthers.
        choose(v, R.id.spcroptypeseedvariety, 3);
        type(v, R.id.editVariety, "Desi red");
        type(v, R.id.etcropyield, "20");
        type(v, R.id.etcropexpectedyield, "25");
        // Unit position 1 is the one saved as "Quintals/Acre" in TypicalYieldUnits.
        choose(v, R.id.sptypiunits, 1);
        choose(v, R.id.spexpunits, 1);
        v.findViewById(R.id.btnSubmitCropCompletion).performClick();
        Activity a = launch(waitForNext(v));
        assertTrue(((TextView) a.findViewById(R.id.tvMapPosition)).getText().toString().contains("29.69"));
        a.findViewById(R.id.btnMapNext).performClick();
        a = launch(waitForNext(a));
        // Each of the four passes only checks that the screen is one of the four video classes,
        // not that each appears once. After the fourth pass, a is the picture screen.
        for (int i = 1; i <= 4; i++) {
            assertTrue(a.getClass().getSimpleName(), a instanceof InstructionVideo1 || a instanceof InstructionVideo2
                    || a instanceof InstructionVideo3 || a instanceof InstructionVideo4);
            a.findViewById(R.id.btnplay).performClick();
            a.findViewById(R.id.btnnext).performClick();
            a = launch(waitForNext(a));
        }
        takePicture(a);
        a.findViewById(R.id.btnLoginScreen5Submit).performClick();
        return launch(waitForNext(a));
    }

    /** Taps the picture, takes it on the camera screen (the host's camera), accepts it and returns the result. */
    public static void takePicture(Activity caller) {
        caller.findViewById(R.id.ivInitialCapture).performClick();
        Intent camera = waitForNext(caller);
        SiteIntialSurfaceNew cam = launch(camera);
        // Under Robolectric no real surface is created, so the surface callbacks are called by
        // hand with a 640x480 size before the capture button is clicked.
        cam.surfaceCreated(((android.view.SurfaceView) cam.findViewById(R.id.surfaceView2)).getHolder());
        cam.surfaceChanged(null, 0, 640, 480);
        cam.findViewById(R.id.buttonClick).performClick();
        // A confirmation dialog follows the capture; its btnok accepts the picture and makes the
        // camera screen finish.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnok).performClick();
        assertTrue(cam.isFinishing());
        // The camera screen was launched on its own, so its result code and intent are handed back
        // to the caller by hand through receiveResult.
        shadowOf(caller).receiveResult(camera, shadowOf(cam).getResultCode(), shadowOf(cam).getResultIntent());
    }

    /** Soil answers (fertility "Very good", so no erosion question), then submit: returns the next screen's intent. */
    private static Intent submitted(SoilType t) {
        choose(t, R.id.spSoilTypeScreenIrrigation, 1);
        choose(t, R.id.spSoilTypeScreentypes, 3);
        choose(t, R.id.spSoilTypeScreenDrainage, 1);
        choose(t, R.id.spSoilTypeScreenFertility, 1);
        t.findViewById(R.id.btnSubmit).performClick();
        return waitForNext(t);
    }

    private static String homeFirstSite(Intent home) {
        HomeDrawer h = launch(home);
        RecyclerView rv = h.findViewById(R.id.RvHomeSites);
        // All three conditions are needed: getChildAt(0) only exists once the adapter has items
        // and the list has laid out a child.
        waitFor("the Home sites", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        return ((TextView) rv.getChildAt(0).findViewById(R.id.SiteName)).getText().toString();
    }

    @Test
    public void enrolsSiteWithInitialPictureOnline() {
        String fid = loggedInFarmer("9880000001", "11111");
        Intent home = submitted(pictured(sown(named(createTab(), "North7"))));
        assertEquals(HomeDrawer.class.getName(), home.getComponent().getClassName());
        JsonObject site = new JsonParser().parse(call("GetAllCropSitesByFarmerId?FarmerId=" + fid, null)).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("North7", site.get("SiteName").getAsString());
        // CropId "2" is the Tomato choice made through view 101 in named.
        assertEquals("2", site.get("CropId").getAsString());
        assertEquals("Desi red", site.get("SeedVarietyOthers").getAsString());
        assertEquals("29.69", site.get("Latitude").getAsString());
        assertEquals("Quintals/Acre", site.get("TypicalYieldUnits").getAsString());
        // The local database's first site carries the same SiteId the server gave, showing the app
        // stored the server's id.
        assertEquals(site.get("SiteId").getAsString(), new MyDataBase(app, "db_data", null, 1).getSiteListNameList().get(0).getSiteId());
        // The picture name is built as farmer id, "_2_" for the crop, the SiteId and
        // "_initial.JPG". The upload directory must hold a non-empty file of that name.
        String picture = fid + "_2_" + site.get("SiteId").getAsString() + "_initial.JPG";
        assertEquals(picture, site.get("InitialImagePath").getAsString());
        assertTrue(server.uploadDir().resolve(picture).toFile().length() > 0);
        assertEquals("North7", homeFirstSite(home));
    }

    @Test
    public void enrolsSiteOfflineForLaterSync() {
        loggedInFarmer("9880000002", "11111");
        MyDataBase db = new MyDataBase(app, "db_data", null, 1);
        // The app is taken offline afterwards, so the crop and seed masters are written to
        // MyDataBase first. Their sizes match the waits in createTab (three crops) and sown (four
        // seeds for crop 2).
        for (String[] c : new String[][]{{"1", "Paddy"}, {"2", "Tomato"}, {"5", "Wheat"}}) db.insertCropMaster(c[0], c[1], c[1]);
        for (String seed : new String[]{"Select One", "Pusa Ruby", "Hybrid", "Others"}) db.insertSeedMaster("2", seed.substring(0, 1), seed, seed);
        offline(app);
        Intent home = submitted(pictured(sown(named(createTab(), "South7"))));
        assertEquals(HomeDrawer.class.getName(), home.getComponent().getClassName());
        // The site exists only locally, counted through getTotalSiteCount.
        assertEquals(1, db.getTotalSiteCount());
        assertEquals("South7", homeFirstSite(home));
    }

    @Test
    public void eachStepKeepsTheFarmerUntilAnswered() {
        String fid = loggedInFarmer("9880000003", "11111");
        // A site named Taken7 already on the server makes SiteCreation refuse the same name with
        // Sitealreadyexist.
        call("InsertCropSites", "{\"FarmerId\":\"" + fid + "\",\"SiteName\":\"Taken7\",\"CropId\":\"2\",\"InitialImagePath\":\"/x/a.jpg\"}");
        SiteCreation s = createTab();
        type(s, R.id.etPlotCreationName, "Taken7");
        s.findViewById(101).performClick();
        refused(s, R.id.btnSiteProceed, R.string.Sitealreadyexist);
        type(s, R.id.etPlotCreationName, "Free7");
        // 100 is the Paddy radio button; the intent to SowingDate then carries CropId "1".
        s.findViewById(100).performClick(); // Paddy
        s.findViewById(R.id.btnSiteProceed).performClick();
        Intent sowing = waitForNext(s);
        assertEquals("1", sowing.getStringExtra("CropId"));
        SowingDate d = launch(sowing);
        refused(d, R.id.nxtbutton, R.string.selectsowing);
        // sown(d) first proves that a chosen date is accepted. SeedVariety then refuses to submit
        // while its spinner is still on its first entry.
        refused(sown(d), R.id.btnSubmitCropCompletion, R.string.selectseed);
    }
}
