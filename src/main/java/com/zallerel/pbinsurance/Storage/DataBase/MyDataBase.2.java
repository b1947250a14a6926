package com.zallerel.pbinsurance.Storage.DataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zallerel.pbinsurance.Model.Insurance;
import com.zallerel.pbinsurance.Model.InsuranceDocuments;
import com.zallerel.pbinsurance.Model.InsuranceProduct;
import com.zallerel.pbinsurance.Model.InsuranceSites;

import java.util.ArrayList;

/**
 * Holds the app's local SQLite schema and the insurance queries over it. Readers pull row data by
 * column position, so the column order of each CREATE TABLE in onCreate is part of the contract
 * with every reader.
 */
public class MyDataBase extends SQLiteOpenHelper{
    
    /**
     * Each method declares its own local cursor, which hides this field.
     */
    Cursor cursor;
    /**
     * Each method reassigns this from getReadableDatabase or getWritableDatabase before using it,
     * so it holds whichever handle was requested last.
     */
    private SQLiteDatabase db;
    
    /*GET ALL InsuranceDocuments*/
    public ArrayList<InsuranceDocuments> getAllInsuranceDocuments() { 
        // An empty InsuranceDocs table yields an empty list, never null.
        ArrayList<InsuranceDocuments> listInsuranceDocuments = new ArrayList<InsuranceDocuments>();
        String selectQuery = " SELECT * FROM InsuranceDocs";
        db = this.getReadableDatabase();
        
        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.d("The query is ",selectQuery);
        
        while(cursor.moveToNext()) {
            InsuranceDocuments item =  new InsuranceDocuments();
            
            // Columns are read by position, so indexes 0 to 5 must follow the InsuranceDocs CREATE
            // TABLE order: InsuranceId, DocumentNo, DocumentImagePath, DocType, isSync, IFSCNo.
            // Adding or reordering columns there shifts these reads.
            item.setInsuranceId(cursor.getInt(0));
            item.setDocumentNo(cursor.getString(1));
            item.setDocumentImagePath(cursor.getString(2));
            item.setDocType(cursor.getString(3));
            item.setIsSync(cursor.getString(4));
            item.setIFSCNo(cursor.getString(5));

            listInsuranceDocuments.add(item);
        }
        return listInsuranceDocuments;
        
    }
    
    /* Updates the approve comment of an offline site*/
    public void updateSiteCCE(String value , int siteId) {
        db = this.getWritableDatabase();
        // SiteId is a TEXT column with no key, so the int is bound as text and every siteoffline
        // row with that SiteId is updated. A null value is stored as the text "null", not as SQL
        // NULL.
        db.execSQL("update siteoffline set ApproveComment =? where SiteId=?",
                new Object[]{String.valueOf(value), String.valueOf(siteId)});

    }

    /*GET ALL InsuranceProduct*/
    public ArrayList<InsuranceProduct> getAllInsuranceProducts() { 
        // An empty InsuranceProduct table yields an empty list, never null.
        ArrayList<InsuranceProduct> listInsuranceProduct = new ArrayList<InsuranceProduct>();
        String selectQuery = " SELECT * FROM InsuranceProduct";
        db = this.getReadableDatabase();
        
        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.d("The query is ",selectQuery);
        
        while(cursor.moveToNext()) {
            InsuranceProduct item =  new InsuranceProduct();
            
            // Positions follow the InsuranceProduct CREATE TABLE order: ProductId, SiteId,
            // SiteName, RadioButtonText, Flag1, Flag2.
            item.setProductId(cursor.getInt(0));
            item.setSiteId(cursor.getString(1));
            item.setSiteName(cursor.getString(2));
            item.setRadioButtonText(cursor.getString(3));
            item.setFlag1(cursor.getString(4));
            item.setFlag2(cursor.getString(5));

            listInsuranceProduct.add(item);
        }
        return listInsuranceProduct;
        
    }

    /* Gets insurance document from the insurance doc table*/
    public InsuranceDocuments getInsuranceDocument(String value){
        InsuranceDocuments element = new InsuranceDocuments();
        db = this.getReadableDatabase();
    
        String selectQuery = "SELECT * FROM InsuranceDocs WHERE DocType=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(value)});
        Log.d("The query is ",selectQuery);
         // Every matching row overwrites the same object, so the caller gets whichever match the
         // cursor yields last. There is no ORDER BY, so that order is not fixed. With no match the
         // fresh object is returned with nothing set, never null.
         while (cursor.moveToNext()){
             element.setInsuranceId(cursor.getInt(0));
             element.setDocumentNo(cursor.getString(1));
             element.setDocumentImagePath(cursor.getString(2));
             element.setDocType(cursor.getString(3));
             element.setIsSync(cursor.getString(4));
             element.setIFSCNo(cursor.getString(5));
         }
        
        return element;
    }

    /* Inserts insurance into the Insurance table*/
    public long insertInsurance(Insurance element) {
        db = this.getWritableDatabase();
        
        ContentValues values = new ContentValues();
        values.put("SiteId", element.getSiteId());
        values.put("isLandOwner", element.getisLandOwner());
        values.put("FirstName", element.getFirstName());
        values.put("LastName", element.getLastName());
        values.put("Gender", element.getGender());
        values.put("Age", element.getAge());
        values.put("Caste", element.getCaste());
        values.put("MobileNo", element.getMobileNo());
        values.put("PaymentMode", element.getPaymentMode());
        values.put("Discount", element.getDiscount());
        values.put("TotalAmount", element.getTotalAmount());
        values.put("isSync", element.getisSync());


        // InsuranceId is left out of values so SQLite assigns it. Because it is the INTEGER
        // PRIMARY KEY, the returned row id equals the new InsuranceId, or is -1 if the insert
        // fails.
        long queId = db.insert("Insurance",
                null, values); 
        System.out.println("## queid Insurance id :" + queId);

        return queId;
        
    }

    /* Updates the latest insurance in the Insurance table*/
    public void updateInsurance(String discount,String paymentMode , String totalAmount) {
        db = this.getWritableDatabase();

        // Targets the same latest row as getInsurance, so it must run after the insertInsurance
        // call it belongs to. Any insert made in between would receive these values instead. On an
        // empty table nothing is updated. All three values are bound as text, and a null argument
        // becomes the text "null" through String.valueOf.
        db.execSQL("update Insurance set Discount=?,PaymentMode=?,TotalAmount= ? where InsuranceId= (Select Max(InsuranceId) from Insurance)",
                new Object[]{String.valueOf(discount), String.valueOf(paymentMode), String.valueOf(totalAmount)});

    }

    /*get the last InsuranceId from the Insurance table */
    public int getMAXInsurance() {
        int queId = 0;
        db = this.getReadableDatabase();
        // On an empty table MAX returns one row holding NULL rather than no row, so moveToFirst
        // still succeeds. The initial 0 is returned when no row is read, and 0 is also returned
        // when SQLite throws.
        String selectQuery = "Select Max(InsuranceId) from Insurance";
        try{
            Cursor c = db.rawQuery(selectQuery, null);
            if (c != null && c.moveToFirst()) {
                queId = c.getInt(0);
            }
        }
        catch (SQLiteException se){
            Log.e("","Get Last"+ se);
            return 0;
        }
        return queId;
    }

    /*GET ALL InsuranceSites*/
    public ArrayList<InsuranceSites> getAllInsuranceSites() {
        // An empty InsuranceSites table yields an empty list, never null.
        ArrayList<InsuranceSites> listInsuranceSites = new ArrayList<InsuranceSites>();
        String selectQuery = " SELECT * FROM InsuranceSites";
        db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.d("The query is ", selectQuery);

        while (cursor.moveToNext()) {
            InsuranceSites item = new InsuranceSites();

            // Reading starts at index 1 because index 0 is the InsuranceSiteId key, which is not
            // copied into the item. Indexes 1 to 4 are InsertId, InsuranceId, SiteId and SiteName.
            item.setInsertId(cursor.getString(1));
            item.setInsuranceId(cursor.getInt(2));
            item.setSiteId(cursor.getString(3));
            item.setsiteName(cursor.getString(4));
            listInsuranceSites.add(item);
        }
        return listInsuranceSites;

    }

    /* Delete the sites from the InsuranceSites*/
    public void deleteInsuredSite() {
        db = this.getWritableDatabase();
        // A null where clause deletes every row in InsuranceSites.
        db.delete("InsuranceSites",null,null );
    }

    /* Delete the rows of InsuranceSites with the given InsertId*/
    public void deleteInsuredSiteusingInsert(String siteId) {
        db = this.getWritableDatabase();
        // Matches the InsertId column, not SiteId, so the argument must be an InsertId value.
        // Every row sharing it is removed.
        db.delete("InsuranceSites", "InsertId = ?", new String[]{String.valueOf(siteId)});
    }
    /*GET insurance */
    public Insurance getInsurance() {
        Insurance listInsurance = new Insurance();
        // Reads only the row with the highest InsuranceId. AUTOINCREMENT ids never go down, so
        // this is the row insertInsurance added last. On an empty table the subquery is NULL and
        // no row matches, so the returned Insurance keeps its default field values and is never
        // null.
        String selectQuery = " SELECT * FROM Insurance where InsuranceId = (Select Max(InsuranceId) from Insurance)";
        db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.d("The query is ", selectQuery);

        while (cursor.moveToNext()) {
            listInsurance.setInsuranceId(cursor.getInt(0));
            listInsurance.setSiteId(cursor.getString(1));
            listInsurance.setisLandOwner(cursor.getString(2));
            listInsurance.setFirstName(cursor.getString(3));
            listInsurance.setLastName(cursor.getString(4));
            listInsurance.setGender(cursor.getString(5));
            listInsurance.setAge(cursor.getString(6));
            listInsurance.setCaste(cursor.getString(7));
            listInsurance.setMobileNo(cursor.getString(8));
            listInsurance.setDiscount(cursor.getString(9));
            listInsurance.setPaymentMode(cursor.getString(10));
            listInsurance.setTotalAmount(cursor.getString(11));
            listInsurance.setisSync(cursor.getString(12));
        }
        return listInsurance;

    }

    /* Resets the growth status of site 1*/
    public void update_growthStage() {
        db = this.getWritableDatabase();
        // siteId is compared as the text '1', so only rows for that one site are reset. The status
        // is written as the text '0'.
        db.execSQL("update GrowthStage set growthstatus='0' where siteId='1'");
    }

    /* Resets the damage status of site 1*/
    public void update_reportDamage() {
        db = this.getWritableDatabase();
        // Same rule as update_growthStage: only rows whose siteId text is '1' change, and
        // damagestatus becomes the text '0'.
        db.execSQL("update ReportDamage set damagestatus='0' where siteId='1'");
    }

    /* Resets the input status of site 1*/
    public void update_inputReport() {
        db = this.getWritableDatabase();
        // Only rows whose siteId text is '1' change, and inputstatus becomes the text '0'.
        db.execSQL("update InputReport set inputstatus='0' where siteId='1'");
    }


    @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
           // Runs only when the database file does not exist yet. Later schema changes reach
           // existing installs only through onUpgrade, so each table added here needs a matching
           // step there.
           sqLiteDatabase.execSQL("CREATE TABLE SiteBoundaryCheck("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "FarmerId TEXT,"
                    + "SiteId TEXT,"
                    + "IsSiteBoundaryTaken TEXT,"
                    + "Flag TEXT)");
            sqLiteDatabase.execSQL("CREATE TABLE SiteBoundaryOffline("
                    + "BoundaryId INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "FarmerId TEXT,"
                    + "SiteId Text,"
                    + "EastImagePath TEXT,"
                    + "EastLat TEXT,"
                    + "EastLong TEXT,"
                    + "SouthImagePath TEXT,"
                    + "SouthLat TEXT,"
                    + "SouthLong TEXT,"
                    + "WestImagePath TEXT,"
                    + "WestLat TEXT,"
                    + "WestLong TEXT,"
                    + "NorthImagePath TEXT,"
                    + "NorthLat TEXT,"
                    + "NorthLong TEXT,"
                    + "FirstPointImagePath TEXT,"
                    + "FirstPointLat TEXT,"
                    + "FirstPointLong TEXT,"
                    + "SecondPointImagePath TEXT,"
                    + "SecondPointLat TEXT,"
                    + "SecondPointLong TEXT,"
                    + "CurrentSeason TEXT,"
                    + "SeasonDetails TEXT,"
                    + "Flag TEXT)");
            sqLiteDatabase.execSQL("CREATE TABLE Farmer("
                    + "FarmerID TEXT,"
                    + "FirstName TEXT,"
                    + "LastName TEXT,"
                    + "FatherFirstName TEXT,"
                    + "FatherLastName TEXT,"
                    + "Gender TEXT,"
                    + "Age TEXT,"
                    + "EducationID TEXT,"
                    + "CasteID TEXT,"
                    + "Farmer_photographPath TEXT,"
                    + "Country TEXT,"
                    + "StateID TEXT,"
                    + "DistrictID TEXT,"
                    + "BlockID TEXT,"
                    + "PanchayathID TEXT,"
                    + "VillageID TEXT,"
                    + "StateName TEXT,"
                    + "DistrictName TEXT,"
                    + "BlockName TEXT,"
                    + "Panchayath TEXT,"
                    + "Village TEXT,"
                    + "MainPhoneNumber TEXT,"
                    + "ContactNumber TEXT,"
                    + "LanguageId TEXT,"
                    + "IMEI TEXT,"
                    + "ApkVersion TEXT,"
                    + "Username TEXT,"
                    + "Password TEXT,"
                    + "TotalAcres TEXT,"
                    + "Crop TEXT,"
                    + "PromoCode TEXT,"
                    + "AgentID TEXT,"
                    + "WeatherStation TEXT,"
                    + "CreatedDateTime TEXT,"
                    + "ModifiedDateTime TEXT,"
                    + "IsActive TEXT,"
                    + "IsAdviceEligible TEXT,"
                    + "CurrentSeason TEXT, "
                    + "SeasonDetails TEXT,"
                    + "TokenID TEXT,"
                    + "Flag TEXT,"
                    + "Flag1 TEXT)");
            sqLiteDatabase.execSQL("CREATE TABLE FarmerOffline("
                    + "UniqueId TEXT,"
                    + "FirstName TEXT,"
                    + "FatherName TEXT,"
                    + "Gender TEXT,"
                    + "Age TEXT,"
                    + "EducationId TEXT,"
                    + "Farmer_photographPath TEXT,"
                    + "Country TEXT,"
                    + "RegionID TEXT,"
                    + "ZoneID TEXT,"
                    + "WoredaID TEXT,"
                    + "KebeleID TEXT,"
                    + "MainPhoneNumber TEXT,"
                    + "ContactNumber TEXT,"
                    + "LanguageId TEXT,"
                    + "IMEI TEXT,"
                    + "ApkVersion TEXT,"
                    + "Username TEXT,"
                    + "Password TEXT,"
                    + "TotalHectares TEXT,"
                    + "Crop TEXT,"
                    + "InsuredCrop TEXT ,"
                    + "PromoCode TEXT,"
                    + "AgentID TEXT,"
                    + "WeatherStation TEXT,"
                    + "CreatedDateTime TEXT,"
                    + "ModifiedDateTime TEXT,"
                    + "IsActive TEXT,"
                    + "Flag TEXT,"
                    + "Flag1 TEXT)");
            // siteoffline has no primary key and SiteId is TEXT, so several rows can share one
            // SiteId. Updates by SiteId may change more than one row.
            sqLiteDatabase.execSQL("CREATE TABLE siteoffline("
                    + "SiteId TEXT,"
                    + "FarmerId TEXT,"
                    + "SiteName TEXT,"
                    + "CropId TEXT,"
                    + "CropName TEXT,"
                    + "SowingDate TEXT,"
                    + "SeedVarietyId TEXT,"
                    + "TypicalYield TEXT,"
                    + "TypicalYieldUnits TEXT,"
                    + "ExpectedYield TEXT,"
                    + "ExpectedYieldUnits TEXT,"
                    + "SoilTypeId TEXT,"
                    + "SoilTypeOthers TEXT,"
                    + "IrrigationTypeId TEXT,"
                    + "DrainageTypeId TEXT,"
                    + "SoilFertilityTypeId TEXT,"
                    + "ErosionTypeId TEXT,"
                    + "Latitude TEXT,"
                    + "Longitude TEXT,"
                    + "CreatedDateTime TEXT,"
                    + "ModifiedDateTime TEXT,"
                    + "InitialImagePath TEXT,"
                    + "IsInitialImageRetaken TEXT,"
                    + "InitialImageRetakenOn TEXT,"
                    + "IsActive TEXT,"
                    + "IsApproved TEXT,"
                    + "DueDate TEXT,"
                    + "ApproveComment TEXT,"
                    + "ApproverId TEXT,"
                    + "ApprovedOn TEXT,"
                    + "Direction TEXT,"
                    + "CurrentSeason TEXT,"
                    + "SeasonDetails TEXT,"
                    + "Month TEXT,"
                    + "TotalCount INTEGER,"
                    + "CurrentCount INTEGER)" );
            sqLiteDatabase.execSQL("CREATE TABLE AgentLogin("
                    + "AgentId TEXT,"
                    + "AgentName TEXT,"
                    + "AgentMobileNumber TEXT,"
                    + "AgentEmail TEXT,"
                    + "Flag TEXT)");
            sqLiteDatabase.execSQL("CREATE TABLE Detail("
                    + "user_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "name TEXT,"
                    + "password TEXT,"
                    + "mobileNo TEXT,"
                    + "farmarName TEXT,"
                    + "sex TEXT,"
                    + "calender TEXT,"
                    + "fatherName TEXT,"
                    + "aadharPhoto TEXT,"
                    + "address TEXT,"
                    + "village TEXT,"
                    + "block TEXT,"
                    + "state TEXT,"
                    + "district TEXT,"
                    + "accountNo TEXT,"
                    + "confirmAccountNo TEXT,"
                    + "accountHolderName TEXT,"
                    + "casteCategory TEXT,"
                    + "landInAcres TEXT,"
                    + "mainOccupation TEXT,"
                    + "secondaryOccupation TEXT,"
                    + "educationCompleted TEXT," + ""
                    + "yearOfExperience TEXT,"
                    + "maritalStatus TEXT,"
                    + "cellPhoneProvider TEXT,"
                    + "chequePhoto TEXT,"
                    + "mainOccupationOption TEXT,"
                    + "secondOccupationOption TEXT)");
            sqLiteDatabase.execSQL("CREATE TABLE Site("
                    + "site_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "site_user_id INTEGER, "
                    + "site_name TEXT,"
                    + "site_lat TEXT,"
                    + "site_long TEXT,"
                    + "site_photo_path TEXT,"
                    + "id_plot INTEGER ,"
                    + "IsActive TEXT ,"
                    + "IsActiveComment TEXT ,"
                    + "IsActiveDisplay TEXT, "
                    + "IsActiveUserID TEXT ,"
                    + "InitialPictureApproved TEXT ,"
                    + "InitialPictureApprovedComment TEXT ,"
                    + "InitialPictureApprovedDisplay TEXT ,"
                    + "InitialPictureApprovedUserID TEXT ,"
                    + "rcdCreatedDateTime TEXT ,"
                    + "rcdModifiedDateTime TEXT ,"
                    + "ServerID TEXT ,"
                    + "Server_siteid TEXT ,"
                    + "isSynch TEXT,"
                    + "OriginalImage TEXT)");
            sqLiteDatabase.execSQL("CREATE TABLE RepSync("
                    + "SiteId TEXT,"
                    + "AdviceCheck TEXT,"
                    + "Flag1 TEXT,"
                    + "Flag2 TEXT,"
                    + "Flag3 TEXT)");
            sqLiteDatabase.execSQL("CREATE TABLE AdviceNotiReadStatus("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "ImageId TEXT,"
                    + "ImageType TEXT)");

            sqLiteDatabase.execSQL("CREATE TABLE RepeateQue("
                    + "queId INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "siteId TEXT, plotid text,QueDate text,growthstage text,YieldExpectation text,"
                    + "DamagedCrop text,DamageVisibility text,DamageQty text,DamageReason text,DamageImagePath text,"
                    + "QueActivity text,HarvestQty text,HarvestResidue text,"
                    + "FertilizerUsed text,FertilizerQty text,WorkHours text,"
                    + "MaleLabour text,FemaleLabout text, "
                    + "MaleUnpaid text,FemaleUnpaid text,SpecificProblemImage text,isSync text,isSyncD text,isSyncP text,ServerQueId text)");
            sqLiteDatabase.execSQL("CREATE TABLE AdviceEligableCheck("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "UniqueId TEXT,"
                    + "AdviceEligable TEXT)");
            sqLiteDatabase.execSQL("CREATE TABLE AdviceNotification("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "UniqueId TEXT,"
                    + "AdviceAudioPath TEXT,"
                    + "NotificationDate TEXT,"
                    + "NotificationMessage TEXT,"
                    + "Title TEXT,"
                    + "AdviceImagePath TEXT,"
                    + "ImageId TEXT,"
                    + "NotificationDateRecieved TEXT,"
                    + "ImageType TEXT, "
                    + "ReadStatus TEXt, "
                    + "Flag1 TEXT, "
                    + "Flag2 TEXT)");
            sqLiteDatabase.execSQL("CREATE TABLE Plot(" +
                    "plot_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "plot_user_id INTEGER," +
                    "plot_name TEXT, " +
                    "plot_size INTEGER, " +
                    "plot_alert TEXT, " +
                    "plot_Product TEXT ," +
                    "sowingdate TEXT ," +
                    "sowedseed TEXT ," +
                    "sowingqty TEXT ," +
                    "IsMachineryUsed TEXT ," +
                    "MachineryUsage TEXT ," +
                    "YieldExpectation TEXT ," +
                    "PlotStatus TEXT ," +
                    "WalkingDistance TEXT ," +
                    "soiltype TEXT ," +
                    "drainagetype TEXT ," +
                    "croplastseason TEXT ," +
                    "lastharvest TEXT ," +
                    "lastresidue TEXT ," +
                    "ProductivityRabi TEXT ," +
                    "ServerID TEXT ," +
                    "isSynch TEXT )");

            sqLiteDatabase.execSQL("CREATE TABLE Repeatimage("
                    + "imageid INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "siteId TEXT, plotid text,imageurl text,isSync text)");
            sqLiteDatabase.execSQL("CREATE TABLE CROPTYPE("
                    + "UniqueUserId TEXT,"
                    + "QuestionOne TEXT,"
                    + "CropName TEXT,"
                    + "QuestionTwo TEXT,"
                    + "QuestionThree TEXT,"
                    + "AnswerOne TEXT,"
                    + "AnswerTwo TEXT,"
                    + "AnswerThree TEXT,"
                    + "CreatedDateTime TEXT)");
            sqLiteDatabase.execSQL("CREATE TABLE RetakeIntialImage(SiteId TEXT, ImagePath TEXT, Flag1 TEXT, Flag2 TEXT)");

        sqLiteDatabase.execSQL("CREATE TABLE GrowthStage("
                            + "growthid INTEGER PRIMARY KEY AUTOINCREMENT,"
                            + "siteId TEXT, userid text,growthstatus text, growthanswer text)");
        sqLiteDatabase.execSQL("CREATE TABLE ReportDamage("
                + "damageid INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "siteId TEXT, userid text,damagestatus text,damageimagepath text, damageanswers text, yieldrange text)");
        sqLiteDatabase.execSQL("CREATE TABLE InputReport("
                + "inputid INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "siteId TEXT, userid text,inputstatus text,inputimagepath text, inputanswers text, totalamount text)");


            // Longitude has no declared type, so SQLite gives it no affinity and keeps each value
            // in the form it was bound.
            sqLiteDatabase.execSQL("CREATE TABLE AdviceInsert("
                    + "AdviceId INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "FarmerId TEXT,"
                    + "SiteId Text,"
                    + "RepeatId TEXT,"
                    + "ReceivedAudioPath TEXT,"
                    + "RecievedComment TEXT,"
                    + "CreatedDate TEXT,"
                    + "ModifiedDate TEXT,"
                    + "DamageImage1 TEXT,"
                    + "DamageImage2 TEXT,"
                    + "DamageImage3 TEXT,"
                    + "DamageImage4 TEXT,"
                    + "DamageImage5 TEXT,"
                    + "isSynch TEXT,"
                    + "Latitude TEXT,"
                    + "Longitude)");

            sqLiteDatabase.execSQL("CREATE TABLE GrowthAnswerNew("
                    + "growthAnswerId INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "siteId TEXT, userid text,growthanswer text,answerstrike text, flag1 text, flag2 text)");

            // getInsurance reads these columns by position, so new columns belong at the end to
            // keep its indexes valid.
            sqLiteDatabase.execSQL("CREATE TABLE Insurance("
                    + "InsuranceId INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "SiteId TEXT,"
                    + "isLandOwner TEXT,"
                    + "FirstName TEXT,"
                    + "LastName TEXT, "
                    + "Gender TEXT, "
                    + "Age TEXT, "
                    + "Caste TEXT,"
                    + "MobileNo TEXT,"
                    + "PaymentMode TEXT,"
                    + "Discount TEXT,"
                    + "TotalAmount TEXT,"
                    + "isSync TEXT)");
            sqLiteDatabase.execSQL("CREATE TABLE InsuranceSites("
                    + "InsuranceSiteId INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "InsertId TEXT,"
                    + "InsuranceId INTEGER,"
                    + "SiteId TEXT,"
                    + "SiteName TEXT)");
            // InsuranceId here is this table's own autoincrement key. It is assigned independently
            // of Insurance.InsuranceId unless a value is supplied on insert.
            sqLiteDatabase.execSQL("CREATE TABLE InsuranceDocs("
                    + "InsuranceId INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "DocumentNo TEXT,"
                    + "DocumentImagePath TEXT,"
                    + "DocType TEXT,"
                    + "isSync TEXT, "
                    + "IFSCNo TEXT)");

            // Unlike siteoffline, SiteId here is an autoincrementing integer key.
            sqLiteDatabase.execSQL("CREATE TABLE sitesyncnew("
                    + "SiteId INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "FarmerId TEXT,"
                    + "SiteName TEXT,"
                    + "CropId TEXT,"
                    + "CropName TEXT,"
                    + "SowingDate TEXT,"
                    + "SeedVarietyId TEXT,"
                    + "TypicalYield TEXT,"
                    + "TypicalYieldUnits TEXT,"
                    + "ExpectedYield TEXT,"
                    + "ExpectedYieldUnits TEXT,"
                    + "SoilTypeId TEXT,"
                    + "SoilTypeOthers TEXT,"
                    + "IrrigationTypeId TEXT,"
                    + "DrainageTypeId TEXT,"
                    + "SoilFertilityTypeId TEXT,"
                    + "ErosionTypeId TEXT,"
                    + "Latitude TEXT,"
                    + "Longitude TEXT,"
                    + "CreatedDateTime TEXT,"
                    + "ModifiedDateTime TEXT,"
                    + "InitialImagePath TEXT,"
                    + "IsInitialImageRetaken TEXT,"
                    + "InitialImageRetakenOn TEXT,"
                    + "IsActive TEXT,"
                    + "IsApproved TEXT,"
                    + "DueDate TEXT,"
                    + "ApproveComment TEXT,"
                    + "ApproverId TEXT,"
                    + "ApprovedOn TEXT,"
                    + "Direction TEXT,"
                    + "CurrentSeason TEXT,"
                    + "SeasonDetails TEXT," + "SeedVarietyOthers TEXT)");

            sqLiteDatabase.execSQL("CREATE TABLE InsurancePan("
                    +"InsurancePanId INTEGER PRIMARY KEY AUTOINCREMENT,"
                    +"PanNumber TEXT,"
                    +"PanPath TEXT)");


            // As in AdviceInsert, Longitude has no declared type and keeps each value in the form
            // it was bound.
            sqLiteDatabase.execSQL("CREATE TABLE RepeatPicOffline("
                    + "RepeatId INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "FarmerId TEXT,"
                    + "SiteId Text,"
                    + "SiteName TEXT,"
                    + "GrowthAnswer1 TEXT,"
                    + "InputAnswer1 TEXT,"
                    + "InputAnswer2 TEXT,"
                    + "DamageAnswer1 TEXT,"
                    + "DamageAnswer2 TEXT,"
                    + "CreatedDateTime TEXT,"
                    + "LastModifiedDate TEXT,"
                    + "NextDueOn TEXT,"
                    + "ImagePath1 TEXT,"
                    + "ImagePath2 TEXT,"
                    + "ImagePath3 TEXT,"
                    + "ImagePath4 TEXT,"
                    + "ImagePath5 TEXT,"
                    + "ImagePath6 TEXT,"
                    + "AgentId TEXT,"
                    + "isSynch TEXT,"
                    + "Latitude TEXT,"
                    + "Longitude)");
            sqLiteDatabase.execSQL("CREATE TABLE InsuranceProduct("
                    + "ProductId INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "SiteId TEXT,"
                    + "SiteName TEXT,"
                    + "RadioButtonText TEXT,"
                    + "Flag1 TEXT, "
                    + "Flag2 TEXT)");

            //Table for offline storage and status of image download into phone
            sqLiteDatabase.execSQL("CREATE TABLE OfflineImage("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "UniqueID TEXT, "
                    + "SiteId text,"
                    + "ImagePath text,"
                    + "Flag text)");

            //Tables for offline storage of cropMaster and seedMaster
            sqLiteDatabase.execSQL("CREATE TABLE cropMaster("
                    + "AutoId INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "CropId TEXT, "
                    + "CropName TEXT,"
                    + "CropNameNative TEXT)");



            sqLiteDatabase.execSQL("CREATE TABLE seedMaster("
                    + "AutoId INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "CropId TEXT,"
                    + "SeedVarietyId TEXT, "
                    + "SeedVariety TEXT,"
                    + "SeedVarietyNative TEXT)");
            sqLiteDatabase.execSQL("PRAGMA foreign_keys=ON");
    }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
         // Only databases created before version 2 run this. It adds the two master tables that
         // onCreate makes for fresh installs. IF NOT EXISTS lets it run on a database that already
         // has them. Both definitions must stay identical to the ones in onCreate so upgraded and
         // fresh databases end up with the same schema.
         if(oldVersion<2) {
             db.execSQL("CREATE TABLE IF NOT EXISTS seedMaster("
                        + "AutoId INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + "CropId TEXT,"
                        + "SeedVarietyId TEXT, "
                        + "SeedVariety TEXT,"
                        + "SeedVarietyNative TEXT)");

                db.execSQL("CREATE TABLE IF NOT EXISTS cropMaster("
                        + "AutoId INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + "CropId TEXT, "
                        + "CropName TEXT,"
                        + "CropNameNative TEXT)");


            }

        }

     @Override
        public void onOpen(SQLiteDatabase db){
             super.onOpen(db);
             if (!db.isReadOnly()) {
                 // Enable foreign key constraints
                 db.execSQL("PRAGMA foreign_keys=ON;");
             }
    }
    public int getVerifyInsuranceProduct(String siteid) {
        int cropId=0;
        db = this.getWritableDatabase();
        try {
            String query="SELECT SiteId FROM InsuranceProduct where SiteId=?";
            Cursor rs= db.rawQuery(query, new String[]{String.valueOf(siteid)});
            if(rs!=null && rs.moveToFirst()) {
                // SiteId is a TEXT column read here as an int. The result is the first matching
                // row's SiteId, or 0 both when nothing matches and when SQLite throws. A site
                // whose id reads as 0 therefore looks the same as no match.
                cropId = rs.getInt(0);
            }
            else
            {
                return 0;
            }
        }
        catch (SQLiteException se)
        {
            return 0;
        }
        return cropId;
    }


    public long insertCropMaster(String cropId, String cropName, String cropNameNative) {
        db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("CropId", cropId);
        values.put("CropName", cropName);
        values.put("CropNameNative", cropNameNative);


        // CropId is not unique in cropMaster, so repeated calls add duplicate rows. Returns the
        // new AutoId, or -1 on failure.
        long Id = db.insert("cropMaster",
                null, values);

        return Id;

    }
}
