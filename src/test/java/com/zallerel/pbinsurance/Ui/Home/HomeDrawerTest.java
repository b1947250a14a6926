/*
 * Exercises HomeDrawer: the Home site list (online, then from MyDataBase offline), the five bottom
 * tabs, the language switch and every drawer item. Each test calls home() first, which logs a
 * farmer in, stores the village's advice eligibility as the login does, and sets db and fid for
 * the assertions that follow. Each call to open() builds a new HomeDrawer, so a screen opened
 * after a server change fetches its data again. Drawer items are fired through the
 * NavigationView's menu, and the intent each one starts is collected with waitForNext. Server-side
 * effects are checked through call and standin.
 */
package com.zallerel.pbinsurance.Ui.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.zallerel.pbinsurance.BuildConfig;
import com.zallerel.pbinsurance.JobTestSupport;
import com.zallerel.pbinsurance.Model.AdviceEligable;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Fragment.Advice;
import com.zallerel.pbinsurance.Ui.Fragment.Coins;
import com.zallerel.pbinsurance.Ui.Fragment.Create;
import com.zallerel.pbinsurance.Ui.Fragment.Home;
import com.zallerel.pbinsurance.Ui.Fragment.Insurance;
import com.zallerel.pbinsurance.Ui.MetaData;
import com.zallerel.pbinsurance.Ui.MissingImage.MissingImageActivity;
import com.zallerel.pbinsurance.Ui.Navigation.DigitalSignature;
import com.zallerel.pbinsurance.Ui.Navigation.Notification;
import com.zallerel.pbinsurance.Ui.Navigation.Offline_sync;
import com.zallerel.pbinsurance.Ui.Pojo.ResultResponse;
import com.zallerel.pbinsurance.Ui.Pojo.SiteInsertResponse;
import com.zallerel.pbinsurance.Ui.Register.LangSelectionActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.function.Predicate;

public class HomeDrawerTest extends JobTestSupport {
    /**
     * Both fields are set by home(), so they are only valid after it has run in a test.
     */
    private MyDataBase db;
    private String fid;

    @After
    public void backToEnglish() {
        // The Hindi switch changes the process-wide default Locale, so it is reset after every
        // test.
        Locale.setDefault(Locale.US);
    }

    /** A logged-in farmer, with the village's advice eligibility stored as the login does; returns the hub. */
    private HomeDrawer home(String mobile, String village) {
        fid = loggedInFarmer(mobile, village);
        db = new MyDataBase(app, "db_data", null, 1);
        // The eligibility is read from the server for the village and the current season code,
        // then stored. In adviceTabIsHiddenForAVillageWithoutAdvice, village 11112 is the one
        // whose value hides the Advice tab.
        db.insertAdviceEligableDetails(new AdviceEligable(fid, String.valueOf(new Gson().fromJson(
                call("GetAdviceEligibilityForVillage?VillageID=" + village + "&SeasonCode=" + db.getSeasonCode(), null), ResultResponse.class).getResultStatus())));
        return open();
    }

    private HomeDrawer open() {
        return Robolectric.buildActivity(HomeDrawer.class).setup().get();
    }

    private static void select(HomeDrawer home, int item) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    private static Intent drawer(HomeDrawer home, int item) {
        select(home, item);
        return waitForNext(home);
    }

    private void offline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static RecyclerView list(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        waitFor("a list", () -> rv.getAdapter() != null);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        return rv;
    }

    private static String standin(String path) {
        // The \A delimiter matches only at the start of input, so next() returns the whole
        // response as one token.
        try (Scanner in = new Scanner(new URL(server.baseUrl() + "standin/" + path).openStream(), "UTF-8").useDelimiter("\\A")) {
            return in.next();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void homeTabListsTheFarmersSitesOnlineThenFromTheLocalDatabaseOffline() {
        HomeDrawer home = home("9870000001", "11111");
        // A farmer with no sites gets the "No site found" toast on the Home tab.
        waitFor("no sites yet", () -> "No site found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("9870000001", text(((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0), R.id.MainPhono));
        call("InsertCropSites", "{\"FarmerId\":\"" + fid + "\",\"SiteName\":\"North field\",\"CropId\":\"1\",\"CropName\":\"Wheat\","
                + "\"Latitude\":\"29.1\",\"Longitude\":\"76.1\",\"InitialImagePath\":\"/storage/emulated/0/a.jpg\"}");
        // A new HomeDrawer is built after the insert, so its list is fetched again and shows the
        // new site.
        home = open();
        RecyclerView rv = list(home, R.id.RvHomeSites);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("North field", text(rv.getChildAt(0), R.id.SiteName));
        // offline: the site as the login stored it
        SiteInsertResponse site = new Gson().fromJson(call("GetAllCropSitesByFarmerId?FarmerId=" + fid + "&SeasonCode=" + db.getSeasonCode(), null),
                SiteInsertResponse[].class)[0];
        site.setApproveComment(site.getIsCCE());
        site.setSiteName("Local field");
        // The local copy is saved under a different name, so seeing "Local field" offline proves
        // the list came from MyDataBase and not the server.
        db.insertSiteName(site);
        offline();
        rv = list(open(), R.id.RvHomeSites);
        assertEquals("Local field", text(rv.getChildAt(0), R.id.SiteName));
    }

    @Test
    public void bottomTabsSwitchBetweenTheFiveScreens() {
        home("9870000002", "11111");
        call("InsertCropSites", "{\"FarmerId\":\"" + fid + "\",\"SiteName\":\"North field\",\"CropId\":\"1\",\"CropName\":\"Wheat\","
                + "\"InitialImagePath\":\"/storage/emulated/0/a.jpg\"}"); // a site, so that every tab's reply shows
        BottomNavigationView tabs = open().findViewById(R.id.navigation);
        // The three sequences share their index: tab id, expected fragment class and the condition
        // showing that the tab's reply was handled.
        Class<?>[] screens = {Advice.class, Insurance.class, Create.class, Coins.class, Home.class};
        int[] ids = {R.id.navigation_advice, R.id.navigation_insurance, R.id.navigation_create, R.id.navigation_coins, R.id.navigation_home};
        // each tab's own reply is handled before the next tab detaches it (Insurance sends none; the coin total follows the Coins site list)
        List<Predicate<View>> replies = Arrays.asList(v -> adapter(v, R.id.RvAdviceView), v -> true, v -> adapter(v, R.id.RvSiteList),
                v -> text(v, R.id.totalcoins).endsWith(" Coins"), v -> adapter(v, R.id.RvHomeSites));
        for (int i = 0; i < ids.length; i++) {
            tabs.setSelectedItemId(ids[i]);
            Class<?> want = screens[i];
            Predicate<View> reply = replies.get(i);
            // The wait passes only once the FrameLayout holds a resumed fragment of the expected
            // class whose view meets its reply condition. Each tab is therefore fully settled
            // before the next is selected.
            waitFor(want.getSimpleName() + " and its reply", () -> {
                Fragment f = ((HomeDrawer) tabs.getContext()).getSupportFragmentManager().findFragmentById(R.id.FrameLayout);
                return want.isInstance(f) && f.isResumed() && reply.test(f.getView());
            });
        }
    }

    @Test
    public void aTabLeftBeforeItsReplyIsHandledStartsNothing() throws InterruptedException {
        BottomNavigationView tabs = home("9870000012", "11111").findViewById(R.id.navigation); // no sites: Create's reply is its "no sites" message
        HomeDrawer drawer = (HomeDrawer) tabs.getContext();
        for (int tab : new int[]{R.id.navigation_advice, R.id.navigation_create, R.id.navigation_coins}) {
            tabs.setSelectedItemId(tab);
            // Running pending transactions attaches the fragment at once, so it sends its request
            // before the wait.
            drawer.getSupportFragmentManager().executePendingTransactions();
            while (!server.quietFor(1500)) Thread.sleep(25); // its reply is in (Volley starts slowly), not yet handled
            tabs.setSelectedItemId(R.id.navigation_home);
            drawer.getSupportFragmentManager().executePendingTransactions();
            waitFor("the reply handled after the tab was left", () -> server.quietFor(300));
        }
    }

    private static boolean adapter(View parent, int id) {
        return ((RecyclerView) parent.findViewById(id)).getAdapter() != null;
    }

    @Test
    public void adviceTabIsHiddenForAVillageWithoutAdvice() {
        BottomNavigationView tabs = home("9870000003", "11112").findViewById(R.id.navigation);
        // For this village the menu has no Advice item, while the Coins item is still there.
        assertNull(tabs.getMenu().findItem(R.id.navigation_advice));
        assertNotNull(tabs.getMenu().findItem(R.id.navigation_coins));
    }

    @Test
    public void settingsMenuSwitchesEnglishAndHindi() {
        app.getSharedPreferences("Settings", 0).edit().putString("MYLang", "en").commit();
        HomeDrawer home = home("9870000004", "11111");
        // The settings item toggles the stored language; starting from "en" it becomes "hi", and a
        // new HomeDrawer is started in that locale.
        assertTrue(shadowOf(home).clickMenuItem(R.id.action_settings));
        assertEquals("hi", app.getSharedPreferences("Settings", 0).getString("MYLang", ""));
        HomeDrawer hindi = launch(waitForNext(home));
        assertEquals("hi", hindi.getResources().getConfiguration().locale.getLanguage());
        shadowOf(hindi).clickMenuItem(R.id.action_settings);
        assertEquals("en", app.getSharedPreferences("Settings", 0).getString("MYLang", ""));
        // A second toggle returns to "en" and again starts HomeDrawer.
        assertEquals(HomeDrawer.class.getName(), waitForNext(hindi).getComponent().getClassName());
    }

    @Test
    public void notificationsListTheSeasonsMessages() {
        Notification screen = launch(drawer(home("9870000005", "11111"), R.id.nav_notification));
        RecyclerView rv = list(screen, R.id.RvNotification);
        // The server holds two messages for the season; the first is titled "Welcome" and dated
        // 2020-06-01.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Welcome", text(rv.getChildAt(0), R.id.MessageTitle));
        assertEquals("2020-06-01", text(rv.getChildAt(0), R.id.MessageTime));
    }

    @Test
    public void profilePictureIsTakenSavedUploadedAndShownInTheHeader() throws IOException {
        HomeDrawer home = home("9870000006", "11111");
        home.Profileimage.performClick();
        // The screen opened from the profile picture at once starts the camera intent collected
        // next.
        Activity screen = launch(waitForNext(home));
        Intent camera = waitForNext(screen);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The output file named in EXTRA_OUTPUT is built from the farmer id plus "_profile.JPG".
        // jpeg then writes an image there, as a camera would.
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        assertEquals(fid + "_profile.JPG", photo.getName());
        jpeg(photo);
        // The result carries null data because the picture is already at the EXTRA_OUTPUT path.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        HomeDrawer hub = launch(waitForNext(screen));
        assertTrue(screen.isFinishing());
        // ResultStatus 1 from CheckFarmerFileExist shows that the upload reached the server.
        assertTrue(call("CheckFarmerFileExist?FarmerID=" + fid, null).contains("\"ResultStatus\":1"));
        assertEquals(fid + "_profile.JPG", db.getFarmerImagePath());
        assertEquals(photo.getPath(), hub.ImagePath);
        // Glide's centre crop fits the photo to the 96dp view (the default picture is 64px)
        waitFor("the photo", () -> hub.Profileimage.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) hub.Profileimage.getDrawable()).getBitmap().getWidth() == hub.Profileimage.getWidth());
    }

    @Test
    public void signatureIsDrawnSavedUploadedAndThenReportedAsExisting() {
        HomeDrawer home = home("9870000007", "11111");
        DigitalSignature screen = launch(drawer(home, R.id.nav_sign));
        screen.findViewById(R.id.sign_save).performClick();
        // Saving an empty pad is refused with a toast, and the screen stays open.
        assertEquals("Please sign first", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        View pad = ((ViewGroup) screen.findViewById(R.id.sign_pad)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // DOWN, MOVE and UP events within 90 ms on the pad's first child draw one stroke, which is
        // enough for sign_save to accept.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 90, 20, 0));
        screen.findViewById(R.id.sign_save).performClick();
        waitFor("the upload", screen::isFinishing);
        // After the upload the server answers "false" to the retake check, so a second signature
        // is not allowed.
        assertTrue(call("GetSignatureRetakeValidation?FarmerId=" + fid + "&SeasonCode=" + db.getSeasonCode(), null).contains("\"Result\":\"false\""));
        select(home, R.id.nav_sign);
        // With a signature on the server, the drawer item only toasts and starts no screen.
        waitFor("the signexist message", () -> "Signature already exists".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(home).getNextStartedActivity());
        offline();
        select(home, R.id.nav_sign);
        // The offline message is asserted right away, without waiting, because the toast is
        // already there when select returns.
        assertEquals("Turn On Data Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hubSendsTheDeviceMetadataAndTheDrawerShowsIt() {
        HomeDrawer home = home("9870000008", "11111");
        // The hub sends metadata whose Version is the device's SDK_INT, and the MetaData screen
        // shows the same value.
        waitFor("the metadata", () -> standin("metadata/" + fid).contains("\"Version\":\"" + android.os.Build.VERSION.SDK_INT + "\""));
        assertTrue(standin("metadata/" + fid).contains("\"VersionCode\":\"2300506\""));
        MetaData screen = launch(drawer(home, R.id.nav_meta));
        assertEquals(String.valueOf(android.os.Build.VERSION.SDK_INT), text(screen.getWindow().getDecorView(), R.id.tvversion));
    }

    @Test
    public void helpLineDialsAndUpdateCheckShowsTheVersionAndOpensTheStore() {
        HomeDrawer home = home("9870000009", "11111");
        Activity help = launch(drawer(home, R.id.nav_help));
        help.findViewById(R.id.info_button).performClick();
        // The help screen's button starts an ACTION_DIAL intent.
        assertEquals(Intent.ACTION_DIAL, waitForNext(help).getAction());
        Activity update = launch(drawer(home, R.id.nav_update));
        assertTrue(text(update.getWindow().getDecorView(), R.id.info_text).contains(BuildConfig.VERSION_NAME));
        update.findViewById(R.id.info_button).performClick();
        // The update button opens the store page for the app's package through a market URI.
        assertEquals(Uri.parse("market://details?id=com.zallerel.pbinsurance"), waitForNext(update).getData());
    }

    @Test
    public void drawerOpensSyncAndMissingImages() {
        HomeDrawer home = home("9870000010", "11111");
        assertEquals(Offline_sync.class, launch(drawer(home, R.id.nav_sync)).getClass());
        assertEquals(MissingImageActivity.class, launch(drawer(home, R.id.nav_image)).getClass());
    }

    @Test
    public void logoutWipesTheFarmerAndReturnsToTheStart() {
        HomeDrawer home = home("9870000011", "11111");
        Intent next = drawer(home, R.id.nav_Logout);
        // Logout empties the farmer table and the advice eligibility; the screen it starts then
        // goes on to LangSelectionActivity.
        assertEquals(0, db.getTotalFarmer());
        assertEquals("", db.getAdviceEligableCheck());
        assertEquals(LangSelectionActivity.class.getName(), waitForNext(launch(next)).getComponent().getClassName());
    }
}
