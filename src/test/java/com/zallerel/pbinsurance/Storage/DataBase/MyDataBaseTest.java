package com.zallerel.pbinsurance.Storage.DataBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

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
        db = new MyDataBase(RuntimeEnvironment.getApplication(), "db_data", null, 1);
    }

    @Test
    public void firstOpenCreatesTheSchema() {
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null)) {
            ArrayList<String> tables = new ArrayList<>();
            while (c.moveToNext()) tables.add(c.getString(0));
            for (String t : new String[]{"Farmer", "siteoffline", "Site", "RepeatPicOffline", "AdviceInsert", "SiteBoundaryOffline", "Insurance"})
                assertTrue(t + " in " + tables, tables.contains(t));
        }
        assertEquals("", db.getUniqueId());
    }

    @Test
    public void farmerReadsBack() {
        LoginResponse farmer = new LoginResponse();
        farmer.setFarmerID("42");
        farmer.setFirstName("Ram");
        farmer.setSeasonCode("Kharif2020");
        db.insertFARMER(farmer);
        assertEquals("42", db.getUniqueId());
        assertEquals("Ram", db.getFirstName());
        assertEquals("Kharif2020", db.getSeasonCode());
        assertEquals(1, db.getTotalFarmer());
    }

    @Test
    public void offlineSiteReadsBack() {
        SiteInsertResponse site = new SiteInsertResponse();
        site.setSiteId("7");
        site.setSiteName("North field");
        site.setCropId("5");
        site.setSeasonCode("Kharif2020");
        db.insertSiteName(site);
        ArrayList<SiteInsertResponse> sites = db.getSiteListNameList();
        assertEquals(1, sites.size());
        assertEquals("North field", sites.get(0).getSiteName());
        assertEquals("5", sites.get(0).getCropId());
        assertEquals("Kharif2020", sites.get(0).getSeasonCode());
    }
}
