/*
 * Checks the Coins tab and the two screens it opens, ConsecutiveWeek and Profile_Coins. Sites and
 * dated repeat pictures with reports are written to the server first. The values then shown come
 * from the server's counts: site and repeat coins, consecutive-week rows and the farmer's
 * leaderboard rank. The second test takes the phone offline to check the mobile-data dialog, its
 * fallback to the wireless settings and the leaderboard's offline toast. fid must be set by the
 * test before site or repeat is called.
 */
package com.zallerel.pbinsurance.Ui.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zallerel.pbinsurance.JobTestSupport;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Ui.ConsecutiveWeek;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;
import com.zallerel.pbinsurance.Ui.Profile_Coins;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

public class CoinsTest extends JobTestSupport {
    /**
     * Set by each test from loggedInFarmer; the site and repeat helpers put it into their JSON.
     */
    private String fid;

    /** A site of the farmer on the stand-in; returns its SiteId. */
    private String site(String name) {
        String out = call("InsertCropSites", "{\"FarmerId\":\"" + fid + "\",\"SiteName\":\"" + name + "\",\"CropId\":\"5\",\"CropName\":\"Wheat\","
                + "\"InitialImagePath\":\"/storage/emulated/0/a.jpg\"}");
        return new JsonParser().parse(out).getAsJsonObject().get("SiteId").getAsString();
    }

    /** A repeat picture of the site with its report, taken the given number of days ago. */
    private void repeat(String siteId, int daysAgo) {
        // LocalDate prints as yyyy-MM-dd, so for example daysAgo 7 gives the date a week back
        // followed by " 10:00:00.000".
        String when = LocalDate.now().minusDays(daysAgo) + " 10:00:00.000";
        String rid = new JsonParser().parse(call("InsertRepeatPicture", "{\"FarmerId\":\"" + fid + "\",\"SiteId\":\"" + siteId
                + "\",\"CreatedOn\":\"" + when + "\"}")).getAsJsonObject().get("RepeatId").getAsString();
        // Each repeat picture gets a report carrying its RepeatId, as the app's own repeat flow
        // would produce.
        call("InsertReports", "{\"FarmerId\":\"" + fid + "\",\"SiteId\":\"" + siteId + "\",\"RepeatId\":\"" + rid + "\",\"Image\":\"/storage/emulated/0/r.jpg\"}");
    }

    private Coins coinsTab() {
        HomeDrawer home = Robolectric.buildActivity(HomeDrawer.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_coins);
        // A one-element array lets the lambda store the fragment it found. The wait ends only when
        // the FrameLayout holds a resumed Coins.
        Coins[] tab = new Coins[1];
        waitFor("the Coins tab", () -> (tab[0] = (Coins) home.getSupportFragmentManager().findFragmentById(R.id.FrameLayout)) instanceof Coins && tab[0].isResumed());
        return tab[0];
    }

    private static RecyclerView list(View root) {
        RecyclerView rv = root.findViewById(R.id.LeaderBoard);
        waitFor("a list", () -> rv.getAdapter() != null);
        rv.measure(0, 0);
        // A 4000-pixel height lays out enough rows for getChildAt to reach the items the test
        // reads.
        rv.layout(0, 0, 480, 4000);
        return rv;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void tabShowsSitesCoinsWeeksAndLeaderboardAndANewRepeatCounts() {
        fid = loggedInFarmer("9812000001", "11111");
        String wheat = site("Wheat plot");
        site("East plot");
        // The loop runs for weeks 3, 2 and 1, giving repeats 21, 14 and 7 days ago: three
        // consecutive weeks, all on the Wheat plot.
        for (int week = 3; week >= 1; week--) repeat(wheat, 7 * week);
        Coins tab = coinsTab();
        RecyclerView sites = list(tab.getView());
        waitFor("the coin total", () -> tab.totalcoins.getText().toString().equals("35 Coins")); // 2 sites x 10 + 3 repeats x 5
        assertEquals("No of sites:2", tab.SiteCount.getText().toString());
        assertEquals(2, sites.getAdapter().getItemCount());
        assertEquals("Wheat plot", ((TextView) sites.getChildAt(0).findViewById(R.id.tvSiteName)).getText().toString());

        sites.getChildAt(0).performClick();
        Intent weeks = waitForNext(tab.getActivity());
        ConsecutiveWeek site = launch(weeks);
        // The repeat coins are 15, three repeats at 5 each, and the site coin is 10.
        waitFor("the site's coins", () -> text(site, R.id.repeatcoin).equals("15"));
        assertEquals("10", text(site, R.id.sitecoin));
        // With only three consecutive weeks, the four-week row stays hidden.
        assertEquals(View.GONE, site.findViewById(R.id.linear4week).getVisibility());

        repeat(wheat, 0); // a fourth week in a row
        // Launching the same intent again builds a new ConsecutiveWeek, which fetches the counts
        // afresh. Four repeats give 20 coins and one four-week streak.
        ConsecutiveWeek again = launch(weeks);
        waitFor("the new counts", () -> text(again, R.id.repeatcoin).equals("20"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.linear4week).getVisibility());
        assertEquals("1", text(again, R.id.week4));

        tab.Leader.performClick();
        Profile_Coins board = launch(waitForNext(tab.getActivity()));
        RecyclerView rows = list(board.getWindow().getDecorView());
        int rank = 0;
        // The rank is read from the server's own board for this farmer, so the test does not
        // depend on other farmers' totals.
        for (JsonElement e : new JsonParser().parse(call("GetFarmerKCoinBoard?FarmerId=" + fid, null)).getAsJsonArray())
            if (e.getAsJsonObject().get("FarmerID").getAsString().equals(fid)) rank = e.getAsJsonObject().get("FarmerRank").getAsInt();
        RecyclerView.ViewHolder mine = rows.getAdapter().createViewHolder(rows, 0);
        // A holder is created and bound directly at rank - 1, so the row is checked even if it
        // lies outside the laid-out area. This relies on the rows being in rank order from 1.
        rows.getAdapter().bindViewHolder(mine, rank - 1);
        assertEquals(String.valueOf(rank), ((TextView) mine.itemView.findViewById(R.id.FarmerRank)).getText().toString());
        assertEquals("60", ((TextView) mine.itemView.findViewById(R.id.coin)).getText().toString()); // 20 + 4 x 5 + 4-week bonus 20
    }

    @Test
    public void offlineTheTabAsksForMobileDataAndTheLeaderboardForInternet() {
        fid = loggedInFarmer("9812000003", "11111");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Coins tab = coinsTab();
        // The dialog is found by its message among all shown dialogs; findFirst().get() fails the
        // test if none matches.
        AlertDialog ask = (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog
                && "Please Turn ON your Mobile Data Connection".equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))).findFirst().get();
        // a device whose settings have no data usage screen: "Yes" opens the wireless settings
        shadowOf(app).checkActivities(true);
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "com.android.settings.WirelessSettings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_WIRELESS_SETTINGS), settings);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, waitForNext(tab.getActivity()).getAction());
        tab.Leader.performClick();
        Profile_Coins board = launch(waitForNext(tab.getActivity()));
        assertEquals("Please Turn ON Internet Connection", ShadowToast.getTextOfLatestToast());
        // Offline, Profile_Coins shows the toast and never sets an adapter on its list.
        assertNull(((RecyclerView) board.findViewById(R.id.LeaderBoard)).getAdapter());
    }
}
