/*
 * Robolectric tests of the MyDataBase SQLite helper. Each test opens "db_data" at version 1 on
 * Robolectric's application. The tests check in turn the schema made on first open, a farmer row
 * read back and updated, an offline site read back, and offline queue rows re-pointed from a local
 * site id to a server id.
 */
package com.zallerel.pbinsurance.Storage.DataBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.zallerel.pbinsurance.Model.Advice_offlineInsert;
import com.zallerel.pbinsurance.Model.RepeatCountSync;
import com.zallerel.pbinsurance.Model.Repeat_Sync;
import com.zallerel.pbinsurance.Model.SiteBoundary;
import com.zallerel.pbinsurance.Model.SiteBoundaryCheck;
import com.zallerel.pbinsurance.Ui.Pojo.LoginResponse;
import com.zallerel.pbinsurance.Ui.Pojo.SiteInsertResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MyDataBaseTest {
    private MyDataBase db;

    @Before
    public void open() {
        // Each test gets a new Robolectric application, so every test starts from an empty
        // database.
        db = new MyDataBase(RuntimeEnvironment.getApplication(), "db_data", null, 1);
    }

    @Test
    public void firstOpenCreatesTheSchema() {
        // Lists every table in sqlite_master; the loop below only requires the seven named tables
        // to be present, and other tables are allowed.
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null)) {
            ArrayList<String> tables = new ArrayList<>();
            while (c.moveToNext()) tables.add(c.getString(0));
            for (String t : new String[]{"Farmer", "siteoffline", "Site", "RepeatPicOffline", "AdviceInsert", "SiteBoundaryOffline", "Insurance"})
                assertTrue(t + " in " + tables, tables.contains(t));
        }
        // With no farmer row stored, getUniqueId gives an empty string rather than null.
        assertEquals("", db.getUniqueId());
    }

    @Test
    public void farmerReadsBack() {
        LoginResponse farmer = new LoginResponse();
        farmer.setFarmerID("42");
        farmer.setFirstName("Ram");
        farmer.setSeasonCode("Kharif2020");
        db.insertFARMER(farmer);
        // The unique id read back is the FarmerID set above.
        assertEquals("42", db.getUniqueId());
        assertEquals("Ram", db.getFirstName());
        assertEquals("Kharif2020", db.getSeasonCode());
        assertEquals(1, db.getTotalFarmer());
        // Arguments are the new number and then the farmer id.
        db.update_mobile("9800000042", "42");
        assertEquals("9800000042", db.getMainPhoneNumber());
        db.updateSeasoncode();
        // updateSeasoncode takes no argument; the test expects "Rabi2020" after it, replacing the
        // stored "Kharif2020".
        assertEquals("Rabi2020", db.getSeasonCode());
    }

    @Test
    public void offlineSiteReadsBack() {
        SiteInsertResponse site = new SiteInsertResponse();
        site.setSiteId("7");
        site.setSiteName("North field");
        site.setCropId("5");
        site.setSeasonCode("Kharif2020");
        db.insertSiteName(site);
        // One insert must give exactly one listed site, with its crop and season kept.
        ArrayList<SiteInsertResponse> sites = db.getSiteListNameList();
        assertEquals(1, sites.size());
        assertEquals("North field", sites.get(0).getSiteName());
        assertEquals("5", sites.get(0).getCropId());
        assertEquals("Kharif2020", sites.get(0).getSeasonCode());
    }

    @Test
    public void offlineSiteIdBecomesTheServerIdThatLookupsFind() {
        // Each offline queue below gets one row under local site id "3", so get(0) in the checks
        // reads that row.
        Repeat_Sync repeat = new Repeat_Sync();
        repeat.setSiteId("3");
        db.insertRepeat_Sync(repeat);
        Advice_offlineInsert advice = new Advice_offlineInsert();
        advice.setSiteId("3");
        db.insertAdvice_OfflineSync(advice);
        SiteBoundary boundary = new SiteBoundary();
        boundary.setSiteId("3");
        db.insertSiteBoundary(boundary);
        db.insertSiteBoundaryCheck(new SiteBoundaryCheck("9", "3", "1", ""));
        db.insertRepeatcountSync(new RepeatCountSync("3", "0", "", "", ""));
        // as Offline_sync re-points the queues after InsertCropSites: (old local id, new server id)
        db.update_repeatPicofflineSiteId("3", "42");
        db.update_AdviceofflineSiteId("3", "42");
        db.update_AdvicecheckSiteId("3", "42");
        db.update_BoundarySiteId("3", "42");
        db.update_SiteBoundaryCheckSiteId("3", "42");
        // Every queue read back, and each lookup by the new id 42, must find the rows inserted
        // under 3.
        assertEquals("42", db.getAllrepeatpicDetailsforSync().get(0).getSiteId());
        assertEquals("42", db.getAllAdviceDetailsforSync().get(0).getSiteId());
        assertEquals("42", db.getAllSiteBoundaries().get(0).getSiteId());
        assertEquals("1", db.getIsSiteBoundaryTakenCheck("42"));
        assertEquals(1, db.getTotalSiteIsTakenBoundaryCount("42"));
        // getAdviceCheck takes the site id as an int, unlike the String ids used elsewhere.
        assertEquals("0", db.getAdviceCheck(42));
    }
}
