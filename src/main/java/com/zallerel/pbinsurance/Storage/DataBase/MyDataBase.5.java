package com.zallerel.pbinsurance.Storage.DataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import com.zallerel.pbinsurance.Model.AgentModel;
import com.zallerel.pbinsurance.Model.CropTypeList;
import com.zallerel.pbinsurance.Model.Detail_Pojo;
import com.zallerel.pbinsurance.Model.FarmerTableOffline;
import com.zallerel.pbinsurance.Model.RepeatCountSync;
import com.zallerel.pbinsurance.Ui.Pojo.LoginResponse;

import java.util.ArrayList;

/**
 * Database helper class that stores the app's data in SQLite.
 */
public class MyDataBase extends SQLiteOpenHelper {
    /**
     * Each method reassigns this from the helper before using it.
     */
    private SQLiteDatabase db;
    Cursor cursor;
    /**
     * These hold row ids from the most recent inserts, and db.insert gives -1 on failure. Plot is
     * overwritten by insertRepeatcountSync, insertFARMER and insertAgentDetails alike, so it holds
     * the id from whichever of those ran last. Both fields are static and shared by every
     * instance.
     */
    public static long Plot,FarmerOffline;
    /**
     * Returns the answer strike of the latest growth answer for the given site and user,
     * or "0" if there is none.
     */
    public String getGrowthAnswer(String sid,String userId) {
        String fname="0";
        try {
            db = getReadableDatabase();
            String StrQr = "select Max(growthAnswerId) from GrowthAnswerNew where siteId=? and userid=?";
            Log.d("GrowthAnswer Query :",StrQr);

            Cursor cursor = db.rawQuery(StrQr, new String[]{sid, userId});
            if (null != cursor && cursor.moveToFirst()) {
                // MAX over no matching rows still returns one row, holding NULL, and getInt reads
                // NULL as 0. A site and user with no answers therefore falls through and returns
                // "0".
                int res=cursor.getInt(0);

                if(res>0){
                    // This second lookup reads the answer from the row whose id is the maximum
                    // found above, so the newest answer wins when there are several.
                    Cursor answerCursor = db.rawQuery("select answerstrike from GrowthAnswerNew where growthAnswerId="+res, null);
                    if (answerCursor != null && answerCursor.moveToFirst()) {
                        fname = answerCursor.getString(0);
                    } else {
                        // A maximum id whose row yields no answer returns "". This is distinct
                        // from the "0" returned when there are no answers at all.
                        fname = "";
                    }
                }
            }
        } catch (SQLiteException se) {
            Log.e("", "Get Last" + se);
            // Any SQLite error reports "0", the same as having no answers.
            fname = "0";
        }
        return fname;
    }

    public int checkSameGrowthRow(String sid,String stage,String gid) {
        int fid=0;
        db = getWritableDatabase();

        try {
            String StrQr = "select growthid from GrowthStage where siteId=" + sid+" and growthanswer="+gid;

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                // Returns the growthid of the first row matching both the site and the answer, or
                // 0 when nothing matches or the query fails.
                fid = cursor.getInt(0);
            }
        } catch (SQLiteException se) {
            fid = 0;
        }
        return fid;
    }
    public int getGrowthId(String sid) {
        int fid=0;
        db = getWritableDatabase();

        try {
            String StrQr = "select max(growthid) from GrowthStage where siteId=" + sid;

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                // max over an empty set is NULL, which getInt reads as 0. So 0 means either no
                // growth rows for the site or a failed query.
                fid = cursor.getInt(0);
            }
        } catch (SQLiteException se) {
            fid = 0;
        }
        return fid;
    }

    public int getDamageId(String sid) {
        int fid=0;
        db = getWritableDatabase();

        try {
            String StrQr = "select max(damageid) from ReportDamage where siteId=" + sid;

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                // As in getGrowthId, 0 means no damage rows for the site or a failed query.
                fid = cursor.getInt(0);
            }
        } catch (SQLiteException se) {
            fid = 0;
        }
        return fid;
    }
    public int getInputReportId(String sid) {
        int fid=0;
        db = getWritableDatabase();

        try {
            String StrQr = "select max(inputid) from InputReport where siteId=" + sid;

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                // As in getGrowthId, 0 means no input rows for the site or a failed query.
                fid = cursor.getInt(0);
            }
        } catch (SQLiteException se) {
            fid = 0;
        }
        return fid;
    }
    public String getRepeatPictureDetails() {
        String fname="";
        db = getWritableDatabase();

        try {
            String StrQr = "select imageurl from Repeatimage;";

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }

    //Returns the Id Of the Data if its successfully inserted
    //Parameter Object Of the Details tbl which we want to insert
    public long insertInformation(Detail_Pojo data_model) {
        db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("name", data_model.getName());
        contentValues.put("password", data_model.getPassword());
        contentValues.put("mobileNo", data_model.getMobileNo());
        contentValues.put("farmarName", data_model.getFarmerName());
        contentValues.put("sex", data_model.getSex());
        contentValues.put("calender", data_model.getCalender());
        contentValues.put("fatherName", data_model.getFatherName());
        contentValues.put("aadharPhoto", data_model.getAadharPhoto());
        contentValues.put("address", data_model.getAddress());
        contentValues.put("village", data_model.getVillage());
        contentValues.put("block", data_model.getBlock());
        contentValues.put("state", data_model.getState());
        contentValues.put("district", data_model.getDistrict());
        contentValues.put("accountNo", data_model.getAccountNo());
        contentValues.put("confirmAccountNo", data_model.getConfirmAccountNo());
        contentValues.put("accountHolderName", data_model.getAccountHolderName());
        contentValues.put("casteCategory", data_model.getCasteCategory());
        contentValues.put("landInAcres", data_model.getLandInAcres());
        contentValues.put("mainOccupation", data_model.getMainOccupation());
        contentValues.put("secondaryOccupation", data_model.getSecondaryOccupation());
        contentValues.put("educationCompleted", data_model.getEducationCompleted());
        contentValues.put("yearOfExperience", data_model.getYearOfExperience());
        contentValues.put("maritalStatus", data_model.getMaritalStatus());
        contentValues.put("cellPhoneProvider", data_model.getCellphoneProvider());
        contentValues.put("chequePhoto", data_model.getChequePhoto());
        contentValues.put("mainOccupationOption", data_model.getMainOccupationOption());
        contentValues.put("secondOccupationOption", data_model.getSecondaryOccupationOption());


        // The password is kept out of the log
        ContentValues logValues = new ContentValues(contentValues);
        // Removing the key from the copy, not from contentValues, keeps the password in the row
        // that is inserted while leaving it out of the log.
        logValues.remove("password");
        Log.d("Data==", String.valueOf(logValues));
        // Inserting Row
        long i= db.insert("Detail", null, contentValues);
        // i is the new Detail row id, or -1 when the insert fails.
        Log.e("tag==", "inserted..="+i);
        return i;
    }
    public String getPhotoPath(){
        db = getReadableDatabase();
        // Only the first Detail row is read, and the method expects that row to exist.
        Cursor c=db.rawQuery("select aadharPhoto from Detail", null);
        c.moveToNext();
        return  c.getString(0);
    }
    public String getLanguageId() {
        String fname="";
        db = getWritableDatabase();

        try {
            // The Farmer getters treat the table as one record: only the first row returned is
            // used. They return "" when the table is empty or the query fails.
            String StrQr = "select LanguageId from Farmer;";

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }
    public String getCropType() {
        String fname="";
        db = getWritableDatabase();

        try {
            // Returns the CropName of the first CROPTYPE row only, or "" when there is none.
            String StrQr = "select CropName from CROPTYPE;";

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }

    public String getUniqueId() {
        String fname="";
        db = getWritableDatabase();

        try {
            // Like getLanguageId, this uses the first Farmer row only.
            String StrQr = "select FarmerID from Farmer;";

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }

    public String getSeasonCode() {
        String fname="";
        db = getWritableDatabase();

        try {
            // CurrentSeason is the column insertFARMER fills from getSeasonCode.
            String StrQr = "select CurrentSeason from Farmer;";

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }

    public String getVillageId() {
        String fname="";
        db = getWritableDatabase();

        try {
            String StrQr = "select VillageID from Farmer;";

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }

    public String getAdviceCheck(int SiteId) {
        String fname="";
        db = getWritableDatabase();

        try {
            // The value comes back as text, and "" is returned when no RepSync row exists for the
            // site.
            String StrQr = "select AdviceCheck from RepSync where SiteId ="+SiteId;

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }
    public void updateAdvice(String sidd){
        db = getWritableDatabase();
        // Marks the site's advice as checked by setting AdviceCheck to 1. getAdviceCheck reads the
        // same column back.
        db.execSQL("update RepSync set AdviceCheck=1 where SiteId="+sidd);
    }
    public void updateSeasoncode(){
        db = getWritableDatabase();
        db.execSQL("update Farmer set CurrentSeason=Rabi2020");
    }

    public long insertRepeatcountSync(RepeatCountSync repsync) {
        db = getWritableDatabase();
        ContentValues values=new ContentValues();
        values.put("SiteId",repsync.getSiteId());
        values.put("AdviceCheck",repsync.getAdviceCheck());
        values.put("Flag1",repsync.getFlag1());
        values.put("Flag2",repsync.getFlag2());
        values.put("Flag3",repsync.getFlag3());

        // The new RepSync row id goes into the shared Plot field as well as being returned.
        Plot = db.insert("RepSync", null, values);
        Log.d("Test","DB:"+Plot);
        System.out.println("Plot ID="+Plot);
        return Plot;
    }

    public String getSiteId() {
        String fname = "";
        db = getWritableDatabase();

        try {
            String StrQr = "select max(SITE_ID) from SITE;";

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                // When SITE is empty, the max is NULL and getString returns null rather than "".
                // Callers can therefore get null, "", or an id.
                fname = cursor.getString(0);
            }
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }

    public String getTotalAcres() {
        String fname = "";
        db = getWritableDatabase();

        try {
            String StrQr = "select TotalAcres from Farmer;";

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }


    public String getUsername() {
        String fname = "";
        db = getWritableDatabase();

        try {
            String StrQr = "select Username from Farmer;";

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }
    public String getSiteName() {
        String fname = "";
        db = getWritableDatabase();

        try {
            // This reads TABLE_SITE, which is a different table from the SITE table that getSiteId
            // uses.
            String StrQr = "select SITE_NAME from TABLE_SITE;";

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }

    public String getFarmerAge() {
        String fname = "";
        db = getWritableDatabase();

        try {
            String StrQr = "select Age from Farmer;";

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }

    public String getFarmerGender() {
        String fname = "";
        db = getWritableDatabase();

        try {
            String StrQr = "select Gender from Farmer;";

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }
    public String getFarmerCaste() {
        String fname = "";
        db = getWritableDatabase();

        try {
            String StrQr = "select CasteID from Farmer;";

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }
    public String getLastName() {
        String fname = "";
        db = getWritableDatabase();

        try {
            String StrQr = "select LastName from Farmer;";

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }
    public String getFirstName() {
        String fname = "";
        db = getWritableDatabase();
        try {
            String StrQr = "select FirstName from Farmer;";
            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }
    public String getFatherFirstName() {
        String fname = "";
        db = getWritableDatabase();

        try {
            String StrQr = "select FatherFirstName from Farmer;";
            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }
    public String getFatherLastName() {
        String fname = "";
        db = getWritableDatabase();

        try {
            String StrQr = "select FatherLastName from Farmer;";
            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }
    public String getMainPhoneNumber() {
        String fname = "";
        db = getWritableDatabase();

        try {
            String StrQr = "select MainPhoneNumber from Farmer;";
            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }
    public String getGender() {
        String fname = "";
        db = getWritableDatabase();

        try {
            // SQLite column names are case-insensitive, so gender here is the same Gender column
            // that getFarmerGender reads.
            String StrQr = "select gender from Farmer;";
            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }

    public long insertFARMER(LoginResponse mCompany)
    {
        db = getWritableDatabase();
        ContentValues values=new ContentValues();
        values.put("FarmerID",mCompany.getFarmerID());
        values.put("FirstName",mCompany.getFirstName());
        values.put("LastName",mCompany.getLastName());
        values.put("FatherFirstName",mCompany.getFatherFirstName());
        values.put("FatherLastName",mCompany.getFatherLastName());
        values.put("Gender",mCompany.getGender());
        values.put("Age",mCompany.getAge());
        values.put("EducationID",mCompany.getEducationID());
        values.put("CasteID",mCompany.getCasteID());
        values.put("Farmer_photographPath",mCompany.getFarmer_photographPath());
        values.put("Country",mCompany.getCountry());
        values.put("StateID",mCompany.getStateID());
        values.put("DistrictID",mCompany.getDistrictID());
        values.put("BlockID",mCompany.getBlockID());
        values.put("PanchayathID",mCompany.getPanchayathID());
        values.put("VillageID",mCompany.getVillageID());
        values.put("StateName",mCompany.getStateName());
        values.put("DistrictName",mCompany.getDistrictName());
        values.put("BlockName",mCompany.getBlockName());
        values.put("Panchayath",mCompany.getPanchayath());
        values.put("Village",mCompany.getVillage());
        values.put("MainPhoneNumber",mCompany.getMainPhoneNumber());
        values.put("ContactNumber",mCompany.getContactNumber());
        values.put("LanguageId",mCompany.getLanguageId());
        values.put("IMEI",mCompany.getIMEI());
        values.put("ApkVersion",mCompany.getApkVersion());
        values.put("Username",mCompany.getUsername());
        values.put("Password",mCompany.getPassword());
        values.put("TotalAcres",mCompany.getTotalAcres());
        values.put("Crop",mCompany.getCrop());
        values.put("PromoCode",mCompany.getPromoCode());
        values.put("AgentID",mCompany.getAgentID());

        values.put("WeatherStation",mCompany.getWeatherStation());
        // Some column names differ from their getters. CreatedDateTime takes getCreatedOn,
        // ModifiedDateTime takes getModifiedOn, CurrentSeason takes getSeasonCode, and
        // SeasonDetails takes getSeasonId.
        values.put("CreatedDateTime",mCompany.getCreatedOn());
        values.put("ModifiedDateTime",mCompany.getModifiedOn());
        values.put("IsActive",mCompany.getIsActive());
        values.put("IsAdviceEligible",mCompany.getIsAdviceEligible());
        values.put("CurrentSeason",mCompany.getSeasonCode());
        values.put("SeasonDetails",mCompany.getSeasonId());
        values.put("TokenID",mCompany.getTokenId());
        values.put("Flag",mCompany.getFlag());
        values.put("Flag1",mCompany.getFlag1());

        // The new Farmer row id is stored in the shared Plot field as well as being returned.
        Plot = db.insert("Farmer", null, values);
        return Plot;
    }

    public long insertFARMEROFFLINE(FarmerTableOffline mCompany)
    {
        db = getWritableDatabase();
        ContentValues values=new ContentValues();
        values.put("UniqueId",mCompany.getUniqueId());
        values.put("FirstName",mCompany.getFirstName());
        values.put("FatherName",mCompany.getFatherName());
        values.put("Gender",mCompany.getGender());
        values.put("Age",mCompany.getAge());
        values.put("EducationId",mCompany.getEducationId());
        values.put("Farmer_photographPath",mCompany.getFarmer_photographPath());
        values.put("Country",mCompany.getCountry());
        values.put("RegionID",mCompany.getRegionID());
        values.put("ZoneID",mCompany.getZoneID());
        values.put("WoredaID",mCompany.getWoredaID());
        values.put("KebeleID",mCompany.getKebeleID());

        values.put("MainPhoneNumber",mCompany.getMainPhoneNumber());
        values.put("ContactNumber",mCompany.getContactNumber());
        values.put("LanguageId",mCompany.getLanguageId());
        values.put("IMEI",mCompany.getIMEI());
        values.put("ApkVersion",mCompany.getApkVersion());
        values.put("Username",mCompany.getUsername());
        values.put("Password",mCompany.getPassword());
        values.put("TotalHectares",mCompany.getTotalHectares());

        values.put("Crop",mCompany.getCrop());
        values.put("InsuredCrop",mCompany.getInsuredCrop());
        values.put("PromoCode",mCompany.getPromoCode());
        values.put("AgentID",mCompany.getAgentID());
        values.put("WeatherStation",mCompany.getWeatherStation());
        values.put("CreatedDateTime",mCompany.getCreatedDateTime());
        values.put("ModifiedDateTime",mCompany.getModifiedDateTime());
        values.put("IsActive",mCompany.getIsActive());


        values.put("Flag",mCompany.getFlag());
        values.put("Flag1",mCompany.getFlag1());

        // The password is kept out of the log
        ContentValues logValues = new ContentValues(values);
        // Removing the key from the copy keeps Password in the inserted row while leaving it out
        // of the logged values.
        logValues.remove("Password");
        Log.d("DataPlot==", String.valueOf(logValues));

        // The row id is also kept in the static FarmerOffline field; it is -1 on failure.
        FarmerOffline = db.insert("FarmerOffline", null, values);
        return FarmerOffline;
    }
    public int getFarmerOfflineCount()
    {
        db = getWritableDatabase();
        // Count(*) always yields exactly one row, so simpleQueryForLong has a value even for an
        // empty table. The long is then narrowed to int.
        SQLiteStatement statement = db.compileStatement("SELECT Count(*) FROM FarmerOffline");
        long count = statement.simpleQueryForLong();
        // A table of more rows than int can hold would wrap; the count is read as a long first.
        return (int)count;
    }
    public void deleteFarmerOffline() {
        db = getWritableDatabase();
        // A null where clause deletes every row of FarmerOffline.
        db.delete("FarmerOffline", null, null);
    }
    public ArrayList<FarmerTableOffline>getFarmerOffline()
    {
        ArrayList<FarmerTableOffline> list = new ArrayList<>();
        db = getWritableDatabase();

        String selectQuery = "SELECT * FROM FarmerOffline ";

        Cursor cursor = db.rawQuery(selectQuery, null);

        Log.d("The query is ",selectQuery);

        // The cursor starts before the first row, so moveToNext visits each row once. An empty
        // table gives an empty list.
        while (cursor.moveToNext())
        {

            FarmerTableOffline c=new FarmerTableOffline();
            // Indexes 0 to 29 rely on the column order of the FarmerOffline table, because the
            // query uses SELECT *. Adding, dropping or moving a column in that table shifts every
            // later setter onto the wrong value. insertFARMEROFFLINE writes the same thirty fields
            // in this order, from UniqueId to Flag1.
            c.setUniqueId(cursor.getString(0));
            c.setFirstName(cursor.getString(1));
            c.setFatherName(cursor.getString(2));
            c.setGender(cursor.getString(3));
            c.setAge(cursor.getString(4));
            c.setEducationId(cursor.getString(5));
            c.setFarmer_photographPath(cursor.getString(6));
            c.setCountry(cursor.getString(7));
            c.setRegionID(cursor.getString(8));
            c.setZoneID(cursor.getString(9));
            c.setWoredaID(cursor.getString(10));
            c.setKebeleID(cursor.getString(11));
            c.setMainPhoneNumber(cursor.getString(12));
            c.setContactNumber(cursor.getString(13));
            c.setLanguageId(cursor.getString(14));
            c.setIMEI(cursor.getString(15));
            c.setApkVersion(cursor.getString(16));
            c.setUsername(cursor.getString(17));
            c.setPassword(cursor.getString(18));
            c.setTotalHectares(cursor.getString(19));
            c.setCrop(cursor.getString(20));
            c.setInsuredCrop(cursor.getString(21));
            c.setPromoCode(cursor.getString(22));
            c.setAgentID(cursor.getString(23));
            c.setWeatherStation(cursor.getString(24));
            c.setCreatedDateTime(cursor.getString(25));
            c.setModifiedDateTime(cursor.getString(26));
            c.setIsActive(cursor.getString(27));
            c.setFlag(cursor.getString(28));
            c.setFlag1(cursor.getString(29));


            list.add(c);

            Log.d("Passing Array List", String.valueOf(list));

        }

        Log.d("Size of the arraylist ", String.valueOf(list.size()));

        return list;
    }


    //Agent Table
    public int getAgentCount()
    {
        db = getWritableDatabase();
        // Count(*) yields one row even when AgentLogin is empty; the result is narrowed to int.
        SQLiteStatement statement = db.compileStatement("SELECT Count(*) FROM AgentLogin");
        long count = statement.simpleQueryForLong();
        return (int)count;
    }

    public void deleteAgentLogin() {
        db = getWritableDatabase();
        // A null where clause deletes every row of AgentLogin.
        db.delete("AgentLogin", null, null);
    }

    public long insertAgentDetails(AgentModel mCompany)
    {
        db = getWritableDatabase();
        ContentValues values=new ContentValues();
        values.put("AgentId",mCompany.getAgentId());
        values.put("AgentName",mCompany.getAgentName());
        values.put("AgentMobileNumber",mCompany.getAgentMobileNumber());
        values.put("AgentEmail",mCompany.getAgentEmail());
        values.put("Flag",mCompany.getFlag());
        Log.d("DataPlot==", String.valueOf(values));
        // The new AgentLogin row id overwrites the shared Plot field; it is -1 on failure.
        Plot = db.insert("AgentLogin", null, values);
        Log.d("Test","DB:"+Plot);
        System.out.println("Plot ID="+Plot);
        return Plot;
    }

    public String getAgentId() {
        String fname = "";
        db = getWritableDatabase();

        try {
            // Only the first AgentLogin row is read; "" is returned when the table is empty or the
            // query fails.
            String StrQr = "select AgentId from AgentLogin;";

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }

    public long insertCrop(CropTypeList mCompany)
    {
        db = getWritableDatabase();
        ContentValues values=new ContentValues();
        values.put("UniqueUserId",mCompany.getUniqueUserId());
        values.put("CropName",mCompany.getCropName());
        values.put("QuestionOne",mCompany.getQuestionOne());
        values.put("QuestionTwo",mCompany.getQuestionTwo());
        values.put("QuestionThree",mCompany.getQuestionThree());
        values.put("AnswerOne",mCompany.getAnswerOne());
        values.put("AnswerTwo",mCompany.getAnswerTwo());
        values.put("AnswerThree",mCompany.getAnswerThree());
        values.put("CreatedDateTime",mCompany.getCreatedDateTime());
        // The new CROPTYPE row id, or -1 when the insert fails.
        long i=db.insert("CROPTYPE", null, values);

        return i;
    }

}
