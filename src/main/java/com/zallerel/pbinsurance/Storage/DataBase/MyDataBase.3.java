package com.zallerel.pbinsurance.Storage.DataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.zallerel.pbinsurance.Model.AdviceEligable;
import com.zallerel.pbinsurance.Model.AdviceNotification;
import com.zallerel.pbinsurance.Model.AdviceNotification_ReadStatus;
import com.zallerel.pbinsurance.Model.CropMasterLocalDb;
import com.zallerel.pbinsurance.Model.GrowthAnswer;
import com.zallerel.pbinsurance.Model.GrowthStage;
import com.zallerel.pbinsurance.Model.InsuranceProduct;
import com.zallerel.pbinsurance.Model.OfflineImage;
import com.zallerel.pbinsurance.Model.Repeatimage;
import com.zallerel.pbinsurance.Model.ReportDamage;
import com.zallerel.pbinsurance.Model.RetakeIntialImage;
import com.zallerel.pbinsurance.Model.SeedMasterLocalDb;
import com.zallerel.pbinsurance.Model.SiteBoundary;
import com.zallerel.pbinsurance.Model.SiteBoundaryCheck;

import java.util.ArrayList;

/**
 * Every method fetches the database again through getReadableDatabase or getWritableDatabase and
 * stores it in db, so no method relies on an earlier call having opened it.
 */
public class MyDataBase extends SQLiteOpenHelper {

    Cursor cursor;

    private SQLiteDatabase db;
    public static long FarmerOffline;


    public ArrayList<CropMasterLocalDb> getAllCropMaster() {
        ArrayList<CropMasterLocalDb> listcrop = new ArrayList<>();
        String selectQuery = " SELECT * FROM cropMaster";

        db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        Log.d("The query is ", selectQuery);
        // Rows come back by column position: 0 is the auto id, then crop id, name and native name.
        while (c.moveToNext()) {
            CropMasterLocalDb croplist = new CropMasterLocalDb();
            croplist.setAutoId(c.getInt(0));
            croplist.setCropId(c.getString(1));
            croplist.setCropName(c.getString(2));
            croplist.setCropNameNative(c.getString(3));
            listcrop.add(croplist);
        }
        return listcrop;
    }

    public void deleteCropSite() {
        db = this.getWritableDatabase();
        // A null where clause removes every row in cropMaster.
        db.delete("cropMaster", null, null);
    }

    public long insertSeedMaster(String CropId, String SeedVarietyId, String SeedVariety, String Seedvariety_Native) {
        long insertedId;
        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("CropId", CropId);
        values.put("SeedVarietyId", SeedVarietyId);
        values.put("SeedVariety", SeedVariety);
        values.put("SeedVarietyNative", Seedvariety_Native);
        // insert returns the new row id, or -1 when the row could not be written.
        insertedId = db.insert("seedMaster", null, values);
        return insertedId;
    }

    public ArrayList<SeedMasterLocalDb> getAllSeedMaster() {
        ArrayList<SeedMasterLocalDb> listseed = new ArrayList<>();
        String selectQuery = " SELECT * FROM seedMaster";
        db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        Log.d("The query is ", selectQuery);
        // Position 0 is the auto id. Positions 1 to 4 follow the order of the columns written by
        // insertSeedMaster.
        while (c.moveToNext()) {
            SeedMasterLocalDb seedlist = new SeedMasterLocalDb();
            seedlist.setAutoId(c.getInt(0));
            seedlist.setCropId(c.getString(1));
            seedlist.setSeedId(c.getString(2));
            seedlist.setSeedName(c.getString(3));
            seedlist.setSeedNative(c.getString(4));
            listseed.add(seedlist);
        }
        return listseed;
    }

    public void deleteSeedSite() {
        db = this.getWritableDatabase();
        // Every row in seedMaster is removed.
        db.delete("seedMaster", null, null);
    }

    public void updateInsuranceProduct(String SiteId, String Flag1) {

        db = this.getWritableDatabase();
        // Every InsuranceProduct row with this SiteId gets the new RadioButtonText. No row is
        // added when none match.
        db.execSQL("update InsuranceProduct set RadioButtonText=? where SiteId=?",
                new Object[]{Flag1, SiteId});
    }


    public void update_farmerphoto(String farmermediaData, String userid) {
        db = this.getWritableDatabase();
        db.execSQL("update Farmer set Farmer_photographPath=?  where FarmerID=?",
                new Object[]{farmermediaData, userid});
    }

    public void update_MetaDataFlag(String userid) {
        db = this.getWritableDatabase();

        // Flag is stored as the text '1'.
        db.execSQL("update Farmer set Flag ='1'  where FarmerID=?", new Object[]{userid});
    }

    public void updateMBAvailable(String MobileData, String userid) {
        db = this.getWritableDatabase();

        db.execSQL("update Farmer set Flag1 =?  where FarmerID=?",
                new Object[]{MobileData, userid});
    }

    public void updateApiVersion(int WeatherStation, String userid) {

        db = this.getWritableDatabase();
        // The int is spliced in as a quoted literal, so 5 becomes WeatherStation ='5' and is
        // stored as text. Only userid is bound.
        db.execSQL("update Farmer set WeatherStation ='" + WeatherStation + "'  where FarmerID=?",
                new Object[]{userid});

    }


    public void Update_SeasonCode(String SeasonCode, String userid) {
        db = this.getWritableDatabase();
        db.execSQL("update Farmer set CurrentSeason =?  where FarmerID=?",
                new Object[]{SeasonCode, userid});
    }

    public int deleteInsuranceProduct() {
        int deletedRows = 0;
        db = this.getWritableDatabase();
        // With a null where clause, SQLiteDatabase.delete reports 0 rather than the number of rows
        // removed. This method therefore returns 0 even when the table held rows.
        deletedRows = db.delete("InsuranceProduct", null, null);
        return deletedRows;
    }

    public void deleteInsuranceProductBasedOnId(String siteId) {
        db = getWritableDatabase();
        // Only rows whose SiteId equals siteId exactly are removed; a value stored with a leading
        // space does not match.
        db.execSQL("DELETE FROM InsuranceProduct where SiteId=?", new Object[]{siteId});
    }

    public long insertInsuranceProduct(InsuranceProduct imageModel) {
        long insertedId;
        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("SiteId", imageModel.getSiteId());
        values.put("SiteName", imageModel.getSiteName());
        values.put("RadioButtonText", imageModel.getRadioButtonText());
        values.put("Flag1", imageModel.getFlag1());
        values.put("Flag2", imageModel.getFlag2());
        // The new row id is returned, or -1 if insert failed.
        insertedId = db.insert("InsuranceProduct", null, values);
        System.out.println("## queid image id :" + insertedId);
        return insertedId;
    }

    // insert Repeatimage
    public long insertRepeatimage(Repeatimage repeatimage) {
        long insertedId;
        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("siteId", repeatimage.getSiteId());
        values.put("plotid", repeatimage.getPlotid());
        values.put("imageurl", repeatimage.getImageurl());
        values.put("isSync", repeatimage.getIsSync());
        insertedId = db.insert("Repeatimage", null, values);
        System.out.println("## queid image id :" + insertedId);
        return insertedId;
    }

    // insert insertGrowthAnswer
    public long insertGrowthAnswer(GrowthAnswer growthAnswer) {
        long insertedId = 0;
        db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("siteId", growthAnswer.getSiteId());
            values.put("userid", growthAnswer.getUserid());
            values.put("growthanswer", growthAnswer.getGrowthanswer());
            values.put("answerstrike", growthAnswer.getGrowthanswerstrike());
            values.put("flag1", growthAnswer.getflag1());
            values.put("flag2", growthAnswer.getflag2());
            // Only SQLiteException is caught; any other exception reaches the caller. A result of
            // 0 means the insert threw.
            insertedId = db.insert("GrowthAnswerNew", null, values);
        } catch (SQLiteException e) {
            Log.e("", "Get Last" + e);
        }
        System.out.println("## GrowthValue id :" + insertedId);
        return insertedId;
    }


    // insert insertGrowth stage data
    public long insertGrowthStage(GrowthStage growthStage) {
        long insertedId;
        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("siteId", growthStage.getSiteId());
        values.put("userid", growthStage.getUserid());
        values.put("growthstatus", growthStage.getGrowthstatus());
        values.put("growthanswer", growthStage.getGrowthanswer());
        insertedId = db.insert("GrowthStage", null, values);
        System.out.println("## queid growth_stage id :" + insertedId);
        return insertedId;
    }

    public long insertOfflineImage(OfflineImage imageModel) {
        long insertedId;
        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("UniqueID", imageModel.getUniqueID());
        values.put("SiteId", imageModel.getSiteId());
        values.put("ImagePath", imageModel.getImagePath());
        values.put("Flag", imageModel.getFlag());
        insertedId = db.insert("OfflineImage", null, values);
        System.out.println("## queid image id :" + insertedId);
        return insertedId;
    }

    // insert ReportDamage data
    public long insertReportDamage(ReportDamage reportDamage) {
        long insertedId;
        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("siteId", reportDamage.getSiteId());
        values.put("userid", reportDamage.getUserid());
        values.put("damagestatus", reportDamage.getDamagestatus());
        values.put("damageimagepath", reportDamage.getDamageimagepath());
        values.put("damageanswers", reportDamage.getDamageanswers());
        values.put("yieldrange", reportDamage.getYieldrange());
        insertedId = db.insert("ReportDamage", null, values);
        System.out.println("## queid damage id :" + insertedId);
        return insertedId;
    }

    public void updateRepeatSynch(int _id) {
        db = this.getWritableDatabase();
        // _id is spliced in unquoted, so 7 gives where RepeatId=7. Any int yields valid SQL here.
        db.execSQL("update RepeatimageNew1 set isSynch='1' where RepeatId=" + _id);
    }

    public void updateDueDate(String currentvistildata, String siteName) {
        try {
            // Any exception is printed and dropped, so the caller never learns whether the date
            // was saved.
            db = this.getWritableDatabase();
            db.execSQL("update Site set rcdModifiedDateTime=? where site_name=?",
                    new Object[]{currentvistildata, siteName});
        } catch (Exception e) {
            System.out.print(e.toString());
        }
    }


    public int getSiteId(String siteName) {
        int siteid = 0;
        String rawQuery = null;
        Cursor cursor = null;
        db = this.getWritableDatabase();
        try {
            rawQuery = "SELECT max0 FROM Site WHERE site_name=?";

            // A null siteName is bound as the text "null". When no row matches, siteid stays 0,
            // the same result as a failed query.
            cursor = db.rawQuery(rawQuery, new String[]{String.valueOf(siteName)});

            if (cursor != null && cursor.moveToFirst()) {
                siteid = cursor.getInt(0);
            }
        } catch (SQLiteException ex) {
            // an invalid query yields 0
        }
        return siteid;
    }

    public int getSiteID() {
        String rawQuery = "select SITE_ID from TABLE_SITE;";
        int siteid = 0;
        Cursor cursor = null;
        db = this.getWritableDatabase();
        try {
            cursor = db.rawQuery(rawQuery, null);
            // Only the first row is read. An empty table gives 0, the same as a failed query.
            if (cursor != null && cursor.moveToFirst()) {
                siteid = cursor.getInt(0);
            }
        } catch (SQLiteException ex) {
            // an invalid query yields 0
        }
        return siteid;
    }

    //for delete InsuranceDocs table
    public void deleteInsuranceDocs() {
        db = this.getWritableDatabase();
        db.delete("InsuranceDocs", null, null);
    }

    public void deleteAdviceEligableDetails() {
        db = this.getWritableDatabase();
        // Clearing before insertAdviceEligableDetails keeps a single row, which is the one
        // getAdviceEligableCheck reads.
        db.delete("AdviceEligableCheck", null, null);
    }

    public long insertAdviceEligableDetails(AdviceEligable adviceEligable) {
        long insertedId = 0;
        db = this.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put("UniqueId", adviceEligable.getUniqueId());
            values.put("AdviceEligable", adviceEligable.getAdviceEligable());
            // If an exception is thrown before insert returns, 0 is returned. insert itself
            // reports a failed row as -1.
            insertedId = db.insert("AdviceEligableCheck", null, values);
        } catch (Exception e) {
            System.out.println("## queid damage id :" + insertedId);
        }
        return insertedId;
    }

    public ArrayList<AdviceEligable> getAllAdviceEligableDetails() {
        ArrayList<AdviceEligable> list = new ArrayList<AdviceEligable>();
        db = this.getWritableDatabase();

        String selectQuery = "SELECT * FROM AdviceEligableCheck";
        Cursor cursor = db.rawQuery(selectQuery, null);
        // Position 1 is UniqueId and position 2 is AdviceEligable; position 0 is not read. The
        // list is empty when the table has no rows.
        while (cursor.moveToNext()) {
            AdviceEligable adviceEligable = new AdviceEligable();
            adviceEligable.setUniqueId(cursor.getString(1));
            adviceEligable.setAdviceEligable(cursor.getString(2));
            list.add(adviceEligable);
            Log.d("Passing Array List", String.valueOf(list));
        }
        Log.d("Size of the arraylist ", String.valueOf(list.size()));
        return list;
    }

    // getAdviceEligableCheck

    public String getAdviceEligableCheck() {
        String rawQuery = "select AdviceEligable from AdviceEligableCheck;";
        Cursor cursor = null;
        String AdviceEligable = "";
        db = this.getWritableDatabase();

        try {
            cursor = db.rawQuery(rawQuery, null);

            // Only the first row is read, and "" is returned when the table is empty. The table is
            // cleared by deleteAdviceEligableDetails before it is refilled.
            if (cursor != null && cursor.moveToFirst()) {
                AdviceEligable = cursor.getString(0);
            }
        } catch (SQLiteException ex) {
            // an invalid query yields an empty string
        }
        return AdviceEligable;
    }

    // deleteAdviceNotification
    public void deleteAdviceNotification() {
        db = this.getWritableDatabase();
        db.delete("AdviceNotification", null, null);
    }

    public long insertAdviceNotification(AdviceNotification adviceEligable) {
        long insertedId = 0;
        db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("UniqueId", adviceEligable.getUniqueid());
            values.put("AdviceAudioPath", adviceEligable.getAdviceAudioPath());
            values.put("NotificationDate", adviceEligable.getNotificationDate());
            values.put("NotificationMessage", adviceEligable.getNotificationMessage());
            values.put("Title", adviceEligable.getTitle());
            values.put("AdviceImagePath", adviceEligable.getAdviceImagePath());
            values.put("ImageId", adviceEligable.getImageId());
            values.put("NotificationDateRecieved", adviceEligable.getNotificationDateRecieved());
            values.put("ImageType", adviceEligable.getImageType());
            values.put("ReadStatus", adviceEligable.getReadStatus());
            values.put("Flag1", adviceEligable.getFlag1());
            values.put("Flag2", adviceEligable.getFlag2());
            // A result of 0 means an exception was caught before insert returned; -1 means insert
            // itself rejected the row.
            insertedId = db.insert("AdviceNotification", null, values);
        } catch (Exception e) {
            System.out.println("## queid damage id :" + insertedId);
        }
        return insertedId;
    }

    public ArrayList<AdviceNotification> getAllAdviceNotification() {
        ArrayList<AdviceNotification> list = new ArrayList<>();
        db = this.getWritableDatabase();

        String selectQuery = "SELECT * FROM AdviceNotification";
        Cursor cursor = db.rawQuery(selectQuery, null);

        // Columns are read by position. Positions 1 to 12 follow the order of the values written
        // by insertAdviceNotification, and position 0 is not read. Adding or reordering table
        // columns shifts every field.
        while (cursor.moveToNext()) {
            AdviceNotification adviceEligable = new AdviceNotification();
            adviceEligable.setUniqueid(cursor.getString(1));
            adviceEligable.setAdviceAudioPath(cursor.getString(2));
            adviceEligable.setNotificationDate(cursor.getString(3));
            adviceEligable.setNotificationMessage(cursor.getString(4));
            adviceEligable.setTitle(cursor.getString(5));
            adviceEligable.setAdviceImagePath(cursor.getString(6));
            adviceEligable.setImageId(cursor.getString(7));
            adviceEligable.setNotificationDateRecieved(cursor.getString(8));
            adviceEligable.setImageType(cursor.getString(9));
            adviceEligable.setReadStatus(cursor.getString(10));
            adviceEligable.setFlag1(cursor.getString(11));
            adviceEligable.setFlag2(cursor.getString(12));
            list.add(adviceEligable);
            Log.d("Passing Array List", String.valueOf(list));
        }
        Log.d("Size of the arraylist ", String.valueOf(list.size()));
        return list;
    }

    public void updateReadStatus(String Flag1) {
        db = this.getWritableDatabase();
        // Every row whose Flag1 matches is marked read, so one call can update several
        // notifications.
        db.execSQL("update AdviceNotification set ReadStatus='1' where Flag1=?",
                new Object[]{Flag1});
    }

    public void insertAdviceNotificationOffline(String notificationID, String Flag) {
        long insertedId = 0;
        db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            // The notification id goes into the ImageId column and the flag into ImageType. The
            // insert result is not returned to the caller.
            values.put("ImageId", notificationID);
            values.put("ImageType", Flag);
            insertedId = db.insert("AdviceNotiReadStatus", null, values);
        } catch (Exception e) {
            System.out.println("## queid damage id :" + insertedId);
        }
    }




    public ArrayList<AdviceNotification_ReadStatus> getAllAdviceNotificationReadStatus() {

        ArrayList<AdviceNotification_ReadStatus> list = new ArrayList<AdviceNotification_ReadStatus>();
        db = this.getWritableDatabase();

        String selectQuery = "SELECT * FROM AdviceNotiReadStatus";
        Cursor cursor = db.rawQuery(selectQuery, null);
        // Position 1 holds the notification id written into ImageId, and position 2 holds the flag
        // written into ImageType.
        while (cursor.moveToNext()) {
            AdviceNotification_ReadStatus adviceEligable = new AdviceNotification_ReadStatus();
            adviceEligable.setImageId(cursor.getString(1));
            adviceEligable.setImageType(cursor.getString(2));
            list.add(adviceEligable);
            Log.d("Passing Array List", String.valueOf(list));
        }
        Log.d("Size of the arraylist ", String.valueOf(list.size()));
        return list;
    }


    public void deleteAdviceNotificationOffline() {
        db = this.getWritableDatabase();
        // Every row is removed, so getTotalReadStatusCount returns 0 afterwards.
        db.delete("AdviceNotiReadStatus", null, null);
    }


    public int getTotalReadStatusCount() {
        String sql = "SELECT Count(*) FROM AdviceNotiReadStatus";
        db = this.getWritableDatabase();

        SQLiteStatement statement = db.compileStatement(sql);
        // Count(*) is 0 for an empty table. The long result is narrowed to int.
        int count = (int) statement.simpleQueryForLong();
        return count;
    }
    public void deleteInsurance() {
        db = this.getWritableDatabase();
        db.delete("Insurance", null, null);
    }

    public int getTotalInsuredSiteCount() {
        String sql = "SELECT Count(*) FROM InsuranceSites";
        db = this.getWritableDatabase();

        SQLiteStatement statement = db.compileStatement(sql);
        int count = (int) statement.simpleQueryForLong();
        return count;
    }


    public void deleteRetakeIntialOffline() {
        db = this.getWritableDatabase();
        // Every row is removed, so getTotalRetakeIntialCount returns 0 afterwards.
        db.delete("RetakeIntialImage", null, null);
    }

    public int getTotalRetakeIntialCount() {
        String sql = "SELECT Count(*) FROM RetakeIntialImage";
        db = this.getWritableDatabase();

        SQLiteStatement statement = db.compileStatement(sql);
        int count = (int) statement.simpleQueryForLong();
        return count;
    }
    public long insertRetakeIntialImage(RetakeIntialImage retakeIntialImage) {
        long insertedId = 0;
        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("SiteId", retakeIntialImage.getSiteId());
        values.put("Imagepath", retakeIntialImage.getImagePath());
        values.put("Flag1", retakeIntialImage.getFlag1());
        values.put("Flag2", retakeIntialImage.getFlag2());
        insertedId = db.insert("RetakeIntialImage", null, values);
        System.out.println("## queid damage id :" + insertedId);
        return insertedId;
    }
    public ArrayList<RetakeIntialImage> getAllRetakeIntialImageforSync() {
        ArrayList<RetakeIntialImage> list = new ArrayList<RetakeIntialImage>();
        db = this.getWritableDatabase();

        String selectQuery = "SELECT * FROM RetakeIntialImage";
        Cursor cursor = db.rawQuery(selectQuery, null);
        // Unlike the other readers, this one reads from position 0: SiteId, Imagepath, Flag1,
        // Flag2 in that order.
        while (cursor.moveToNext()) {
            RetakeIntialImage retakeIntialImage = new RetakeIntialImage();
            retakeIntialImage.setSiteId(cursor.getString(0));
            retakeIntialImage.setImagePath(cursor.getString(1));
            retakeIntialImage.setFlag1(cursor.getString(2));
            retakeIntialImage.setFlag2(cursor.getString(3));
            list.add(retakeIntialImage);
            Log.d("Passing Array List", String.valueOf(list));
        }
        Log.d("Size of the arraylist ", String.valueOf(list.size()));
        return list;
    }
    public void update_BoundarySiteId(String oldsieteid, String SiteId) {
        db = this.getWritableDatabase();
        // The new SiteId is stored with a leading space, so "42" is written as " 42". Later
        // lookups on SiteBoundaryOffline must include that space to match.
        db.execSQL("update SiteBoundaryOffline set SiteId=? where SiteId=?",
                new Object[]{" " + SiteId, oldsieteid});
    }

    public int getTotalSiteBoundaryCount() {
        String sql = "SELECT Count(*) FROM SiteBoundaryOffline";
        db = this.getWritableDatabase();

        SQLiteStatement statement = db.compileStatement(sql);
        int count = (int) statement.simpleQueryForLong();
        return count;
    }
    public void deleteSiteBoundaryOffline() {
        db = this.getWritableDatabase();
        // Every pending boundary row is removed, so getTotalSiteBoundaryCount returns 0
        // afterwards.
        db.delete("SiteBoundaryOffline", null, null);
    }
    public long insertSiteBoundary(SiteBoundary siteBoundary) {

        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("FarmerId", siteBoundary.getFarmerId());
        values.put("SiteId", siteBoundary.getSiteId());
        values.put("EastImagePath", siteBoundary.getEastImagePath());
        values.put("EastLat", siteBoundary.getEastLat());
        values.put("EastLong", siteBoundary.getEastLong());
        values.put("SouthImagePath", siteBoundary.getSouthImagePath());
        values.put("SouthLat", siteBoundary.getSouthLat());
        values.put("SouthLong", siteBoundary.getSouthLong());
        values.put("WestImagePath", siteBoundary.getWestImagePath());
        values.put("WestLat", siteBoundary.getWestLat());
        values.put("WestLong", siteBoundary.getWestLong());
        values.put("NorthImagePath", siteBoundary.getNorthImagePath());
        values.put("NorthLat", siteBoundary.getNorthLat());
        values.put("NorthLong", siteBoundary.getNorthLong());

        values.put("FirstPointImagePath", siteBoundary.getFirstPointImagePath());
        values.put("FirstPointLat", siteBoundary.getFirstPointLat());
        values.put("FirstPointLong", siteBoundary.getFirstPointLong());
        values.put("SecondPointImagePath", siteBoundary.getSecondPointImagePath());
        values.put("SecondPointLat", siteBoundary.getSecondPointLat());
        values.put("SecondPointLong", siteBoundary.getSecondPointLong());
        values.put("CurrentSeason", siteBoundary.getCurrentSeason());
        values.put("SeasonDetails", siteBoundary.getSeasonDetails());
        values.put("Flag", siteBoundary.getFlag());
        Log.d("DataPlot==", String.valueOf(values));
        // The row id is kept in the static FarmerOffline so it can still be read after this call.
        // It is -1 when the insert fails, and each later call overwrites it.
        FarmerOffline = db.insert("SiteBoundaryOffline", null, values);
        return FarmerOffline;
    }
    public ArrayList<SiteBoundary> getAllSiteBoundaries() {
        ArrayList<SiteBoundary> list = new ArrayList<SiteBoundary>();
        db = this.getWritableDatabase();

        String selectQuery = "SELECT * FROM SiteBoundaryOffline";
        Cursor cursor = db.rawQuery(selectQuery, null);
        // Positions 1 to 23 follow the order of the values put in insertSiteBoundary, and position
        // 0 is not read. A change to the table's column order breaks this mapping.
        while (cursor.moveToNext()) {
            SiteBoundary siteBoundary = new SiteBoundary();
            siteBoundary.setFarmerId(cursor.getString(1));
            siteBoundary.setSiteId(cursor.getString(2));
            siteBoundary.setEastImagePath(cursor.getString(3));
            siteBoundary.setEastLat(cursor.getString(4));
            siteBoundary.setEastLong(cursor.getString(5));
            siteBoundary.setSouthImagePath(cursor.getString(6));
            siteBoundary.setSouthLat(cursor.getString(7));
            siteBoundary.setSouthLong(cursor.getString(8));
            siteBoundary.setWestImagePath(cursor.getString(9));
            siteBoundary.setWestLat(cursor.getString(10));
            siteBoundary.setWestLong(cursor.getString(11));
            siteBoundary.setNorthImagePath(cursor.getString(12));
            siteBoundary.setNorthLat(cursor.getString(13));
            siteBoundary.setNorthLong(cursor.getString(14));

            siteBoundary.setFirstPointImagePath(cursor.getString(15));
            siteBoundary.setFirstPointLat(cursor.getString(16));
            siteBoundary.setFirstPointLong(cursor.getString(17));
            siteBoundary.setSecondPointImagePath(cursor.getString(18));
            siteBoundary.setSecondPointLat(cursor.getString(19));
            siteBoundary.setSecondPointLong(cursor.getString(20));
            siteBoundary.setCurrentSeason(cursor.getString(21));
            siteBoundary.setSeasonDetails(cursor.getString(22));
            siteBoundary.setFlag(cursor.getString(23));

            list.add(siteBoundary);
            Log.d("Passing Array List", String.valueOf(list));
        }
        Log.d("Size of the arraylist ", String.valueOf(list.size()));
        return list;
    }
    public void update_BoundaryIstakenSiteId( String SiteId) {

        db = this.getWritableDatabase();
        // The flag is written as ' 1', with a leading space. getIsSiteBoundaryTakenCheck then
        // returns " 1", and a comparison with "1" will not match.
        db.execSQL("update SiteBoundaryCheck set IsSiteBoundaryTaken=' 1' where SiteId=?",
                new Object[]{SiteId});
    }
    public int getTotalSiteIsTakenBoundaryCount(String SiteId) {
        String sql = "SELECT Count(*) FROM SiteBoundaryCheck where  SiteId=?";
        db = this.getWritableDatabase();

        SQLiteStatement statement = db.compileStatement(sql);
        // String.valueOf turns a null SiteId into the text "null". That text is bound instead of
        // SQL NULL, so it only matches rows holding that text.
        statement.bindString(1, String.valueOf(SiteId));
        int count = (int) statement.simpleQueryForLong();
        return count;
    }
    public long insertSiteBoundaryCheck(SiteBoundaryCheck check) {
        long insertedId = 0;
        db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();

            values.put("FarmerId", check.getFarmerId());
            values.put("SiteId", check.getSiteId());
            values.put("IsSiteBoundaryTaken", check.getIsSiteBoundaryTaken());
            values.put("Flag", check.getFlag());

            // A result of 0 means an exception was caught; -1 means the row was rejected by
            // insert.
            insertedId = db.insert("SiteBoundaryCheck", null, values);
        } catch (Exception e) {
            System.out.println("## queid dafmage id :" + insertedId);

        }
        return insertedId;
    }


    public String getIsSiteBoundaryTakenCheck(String SiteId) {
        String rawQuery = "select IsSiteBoundaryTaken from SiteBoundaryCheck where SiteId=?";
        Cursor cursor = null;
        String AdviceEligable = "";
        db = this.getWritableDatabase();
        try {
            // A null SiteId is bound as the text "null". When nothing matches, the empty string is
            // returned; if several rows match, only the first is read.
            cursor = db.rawQuery(rawQuery, new String[]{String.valueOf(SiteId)});

            if (cursor != null && cursor.moveToFirst()) {
                AdviceEligable = cursor.getString(0);
            }
        } catch (SQLiteException ex) {
            // an invalid query yields an empty string
        }
        return AdviceEligable;
    }


    public void updatePointsBySiteId(int totalCount, String SiteId) {
        db = getWritableDatabase();
        // totalCount is spliced into the SQL with a leading space inside the quotes, so 12 is
        // stored as the text ' 12'. Only SiteId is bound.
        db.execSQL("update siteoffline set TotalCount=' "
                + totalCount + "'" + "where " + "SiteId=?", new Object[]{SiteId});

    }

    public void updateIsApprovedBySiteId(String IsApproved, String SiteId) {

        db = getWritableDatabase();
        // IsApproved is stored with a leading space, so "1" becomes " 1". This is the same
        // convention as the other siteoffline and boundary flags.
        db.execSQL("update siteoffline set IsApproved =? where SiteId=?",
                new Object[]{" " + IsApproved, SiteId});
    }

}
