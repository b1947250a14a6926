/*
 * Holds the app's local SQLite store in one SQLiteOpenHelper subclass. It creates every table on
 * first open, adds the two master tables when upgrading from version 1, and turns on foreign key
 * checks on each writable open. Each method sets the shared field db from getReadableDatabase or
 * getWritableDatabase, then runs a raw query, an execSQL statement or a ContentValues insert.
 * Readers map cursor columns by position, so they depend on the column order written in onCreate.
 * Work done offline is staged in tables such as siteoffline, RepeatPicOffline, AdviceInsert and
 * SiteBoundaryOffline, read back for syncing, re-keyed by the update_*SiteId methods and cleared
 * by the delete methods. Static fields carry state between calls: Login sets ID, which getPlot and
 * getPlotName filter on, and several inserts leave their row id in Plot or FarmerOffline.
 */
package com.zallerel.pbinsurance.Storage.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import com.zallerel.pbinsurance.Model.AdviceEligable;
import com.zallerel.pbinsurance.Model.AdviceNotification;
import com.zallerel.pbinsurance.Model.AdviceNotification_ReadStatus;
import com.zallerel.pbinsurance.Model.Advice_offlineInsert;
import com.zallerel.pbinsurance.Model.AgentModel;
import com.zallerel.pbinsurance.Model.CropMasterLocalDb;
import com.zallerel.pbinsurance.Model.CropTypeList;
import com.zallerel.pbinsurance.Model.Detail_Pojo;
import com.zallerel.pbinsurance.Model.FarmerTableOffline;
import com.zallerel.pbinsurance.Model.GrowthAnswer;
import com.zallerel.pbinsurance.Model.GrowthStage;
import com.zallerel.pbinsurance.Model.InputReport;
import com.zallerel.pbinsurance.Model.Insurance;
import com.zallerel.pbinsurance.Model.InsuranceDocuments;
import com.zallerel.pbinsurance.Model.InsuranceProduct;
import com.zallerel.pbinsurance.Model.InsuranceSites;
import com.zallerel.pbinsurance.Model.OfflineImage;
import com.zallerel.pbinsurance.Model.Plot_Pojo;
import com.zallerel.pbinsurance.Model.RepeatCountSync;
import com.zallerel.pbinsurance.Model.RepeatQue_Pojo;
import com.zallerel.pbinsurance.Model.Repeat_Sync;
import com.zallerel.pbinsurance.Model.Repeatimage;
import com.zallerel.pbinsurance.Model.ReportDamage;
import com.zallerel.pbinsurance.Model.RetakeIntialImage;
import com.zallerel.pbinsurance.Model.SeedMasterLocalDb;
import com.zallerel.pbinsurance.Model.SiteBoundary;
import com.zallerel.pbinsurance.Model.SiteBoundaryCheck;
import com.zallerel.pbinsurance.Model.Site_Pojo;
import com.zallerel.pbinsurance.Ui.Pojo.LoginResponse;
import com.zallerel.pbinsurance.Ui.Pojo.SiteInsertResponse;
import java.util.ArrayList;
import java.util.List;


/**
 * As a SQLiteOpenHelper, the database file is only opened, created or upgraded when one of the
 * methods below first calls getReadableDatabase or getWritableDatabase, not when the object is
 * built.
 */
public class MyDataBase extends SQLiteOpenHelper {


/**
 * Equals the literal version 3 that the constructor hands to SQLiteOpenHelper. onUpgrade compares
 * the version stored in the file against that number.
 */
private static final int DB_Version = 3;


//    ############### insurance table
    private static final String CREATE_TABLE_INSURANCEPRODUCT = "CREATE TABLE InsuranceProduct(ProductId INTEGER PRIMARY KEY AUTOINCREMENT,SiteId TEXT,SiteName TEXT,RadioButtonText TEXT,Flag1 TEXT, Flag2 TEXT)";



//    ------------------INSURANCE TABLE --------------------------------------
    private static final String CREATE_TABLE_INSURANCE = "CREATE TABLE Insurance(InsuranceId INTEGER PRIMARY KEY AUTOINCREMENT,SiteId TEXT,isLandOwner TEXT,FirstName TEXT,LastName TEXT, Gender TEXT, Age TEXT, Caste TEXT,MobileNo TEXT,PaymentMode TEXT,Discount TEXT,TotalAmount TEXT,isSync TEXT)";
    /**
     * Same column list as the InsuranceSites table built in onCreate. getAllInsuranceSites reads
     * it by position, with InsertId at 1, InsuranceId at 2, SiteId at 3 and SiteName at 4.
     */
    private static final String CREATE_TABLE_INSURANCE_SITE = "CREATE TABLE InsuranceSites(InsuranceSiteId INTEGER PRIMARY KEY AUTOINCREMENT,InsertId TEXT,InsuranceId INTEGER,SiteId TEXT,SiteName TEXT)";
    /**
     * InsuranceId here is the document row's own autoincrement key, not a reference to the
     * Insurance table. getAllInsuranceDocuments and getInsuranceDocument read positions 0 to 5 in
     * this order.
     */
    private static final String CREATE_TABLE_INSURANCE_DOCS = "CREATE TABLE InsuranceDocs(InsuranceId INTEGER PRIMARY KEY AUTOINCREMENT,DocumentNo TEXT,DocumentImagePath TEXT,DocType TEXT,isSync TEXT, IFSCNo TEXT)";
    private static final String CREATE_TABLE_INSURANCE_PAN = "CREATE TABLE InsurancePan(InsurancePanId INTEGER PRIMARY KEY AUTOINCREMENT,PanNumber TEXT,PanPath TEXT)";




    /**
     * Farmer declares no primary key, so each insertFARMER call appends another row. The
     * single-value getters further down read whichever row the query yields first.
     */
    private static final String CREATE_TABLE_FARMER = "CREATE TABLE Farmer(FarmerID TEXT,FirstName TEXT,LastName TEXT,FatherFirstName TEXT,FatherLastName TEXT,Gender TEXT,Age TEXT,EducationID TEXT,CasteID TEXT,Farmer_photographPath TEXT,Country TEXT,StateID TEXT,DistrictID TEXT,BlockID TEXT,PanchayathID TEXT,VillageID TEXT,StateName TEXT,DistrictName TEXT,BlockName TEXT,Panchayath TEXT,Village TEXT,MainPhoneNumber TEXT,ContactNumber TEXT,LanguageId TEXT,IMEI TEXT,ApkVersion TEXT,Username TEXT,Password TEXT,TotalAcres TEXT,Crop TEXT,PromoCode TEXT,AgentID TEXT,WeatherStation TEXT,CreatedDateTime TEXT,ModifiedDateTime TEXT,IsActive TEXT,IsAdviceEligible TEXT,CurrentSeason TEXT, SeasonDetails TEXT,TokenID TEXT,Flag TEXT,Flag1 TEXT)";

    //******************* off line storage ******************************
    private static final String CREATE_TABLE_FARMER_OFFLINE = "CREATE TABLE FarmerOffline(UniqueId TEXT,FirstName TEXT,FatherName TEXT,Gender TEXT,Age TEXT,EducationId TEXT,Farmer_photographPath TEXT,Country TEXT,RegionID TEXT,ZoneID TEXT,WoredaID TEXT,KebeleID TEXT,MainPhoneNumber TEXT,ContactNumber TEXT,LanguageId TEXT,IMEI TEXT,ApkVersion TEXT,Username TEXT,Password TEXT,TotalHectares TEXT,Crop TEXT,InsuredCrop TEXT ,PromoCode TEXT,AgentID TEXT,WeatherStation TEXT,CreatedDateTime TEXT,ModifiedDateTime TEXT,IsActive TEXT,Flag TEXT,Flag1 TEXT)";

//    ******************* agent login table *********************
    private static final String CREATE_TABLE_AGENTLOGIN = "CREATE TABLE AgentLogin(AgentId TEXT,AgentName TEXT,AgentMobileNumber TEXT,AgentEmail TEXT,Flag TEXT)";

    /**
     * SiteId is an autoincrement key here, unlike siteoffline, where SiteId is plain text supplied
     * by the caller. insertSiteSynch omits it so SQLite assigns it.
     */
    private static final String CREATE_TABLE_SITE_SYNC = "CREATE TABLE sitesyncnew(SiteId INTEGER PRIMARY KEY AUTOINCREMENT,FarmerId TEXT,SiteName TEXT,CropId TEXT,CropName TEXT,SowingDate TEXT,SeedVarietyId TEXT,TypicalYield TEXT,TypicalYieldUnits TEXT,ExpectedYield TEXT,ExpectedYieldUnits TEXT,SoilTypeId TEXT,SoilTypeOthers TEXT,IrrigationTypeId TEXT,DrainageTypeId TEXT,SoilFertilityTypeId TEXT,ErosionTypeId TEXT,Latitude TEXT,Longitude TEXT,CreatedDateTime TEXT,ModifiedDateTime TEXT,InitialImagePath TEXT,IsInitialImageRetaken TEXT,InitialImageRetakenOn TEXT,IsActive TEXT,IsApproved TEXT,DueDate TEXT,ApproveComment TEXT,ApproverId TEXT,ApprovedOn TEXT,Direction TEXT,CurrentSeason TEXT,SeasonDetails TEXT,SeedVarietyOthers TEXT)";



     /**
      * CROPTYPE has no key column. getCropType returns CropName from the first row the query
      * yields.
      */
     private static final String CREATE_TABLE_CROPTYPE = "CREATE TABLE CROPTYPE(UniqueUserId TEXT,QuestionOne TEXT,CropName TEXT,QuestionTwo TEXT,QuestionThree TEXT,AnswerOne TEXT,AnswerTwo TEXT,AnswerThree TEXT,CreatedDateTime TEXT)";

    //######### repeat que  , Repeatimage dbb

    private static final String CREATE_TABLE_REPEATEQUE = "CREATE TABLE RepeateQue(queId INTEGER PRIMARY KEY AUTOINCREMENT,siteId TEXT, plotid text," + "QueDate text,growthstage text,YieldExpectation text,DamagedCrop text,DamageVisibility text,DamageQty text," + "DamageReason text,DamageImagePath text,QueActivity text,HarvestQty text,HarvestResidue text,FertilizerUsed text," + "FertilizerQty text,WorkHours text,MaleLabour text,FemaleLabout text," + " MaleUnpaid text,FemaleUnpaid text,SpecificProblemImage text,isSync text,isSyncD text,isSyncP text,ServerQueId text)";
    /**
     * RepeatId is generated by SQLite. updateRepeatSynch and updateIdPlotForRepeat find a row by
     * it, and getAllrepeatpicDetailsforSync maps positions 0 to 21 in this order.
     */
    private static final String CREATE_TABLE_REPEATEQUE_NEW_REPEAT = "CREATE TABLE RepeatPicOffline(RepeatId INTEGER PRIMARY KEY AUTOINCREMENT,FarmerId TEXT,SiteId Text,SiteName TEXT,GrowthAnswer1 TEXT,InputAnswer1 TEXT,InputAnswer2 TEXT,DamageAnswer1 TEXT,DamageAnswer2 TEXT,CreatedDateTime TEXT,LastModifiedDate TEXT,NextDueOn TEXT,ImagePath1 TEXT,ImagePath2 TEXT,ImagePath3 TEXT,ImagePath4 TEXT,ImagePath5 TEXT,ImagePath6 TEXT,AgentId TEXT,isSynch TEXT,Latitude TEXT,Longitude TEXT)";


    /**
     * isSync is a text column. getRepeatRepeatimage selects rows where it compares equal to 0, and
     * update_repeatImage sets it to 1 for one plot and site.
     */
    private static final String CREATE_TABLE_REPEATEQUE_IMAGES = "CREATE TABLE Repeatimage(imageid INTEGER PRIMARY KEY AUTOINCREMENT,siteId TEXT, plotid text," + "imageurl text," + "isSync text)";

    /**
     * These positions, 0 to 21, are what getPlotByID, getPlot and the other Plot readers index.
     * plot_name is 2, plot_alert is 4, YieldExpectation is 11, ServerID is 20 and isSynch is 21.
     */
    private static final String CREATE_TABLE_PlOT = "CREATE TABLE Plot(plot_id INTEGER PRIMARY KEY AUTOINCREMENT,plot_user_id INTEGER,plot_name TEXT, plot_size INTEGER, plot_alert TEXT, plot_Product TEXT ," +
            "sowingdate TEXT ,sowedseed TEXT ,sowingqty TEXT ," +
            "IsMachineryUsed TEXT ,MachineryUsage TEXT ,YieldExpectation TEXT ,PlotStatus TEXT ," +
            "WalkingDistance TEXT ,soiltype TEXT ,drainagetype TEXT ,croplastseason TEXT ,lastharvest TEXT ," +
            "lastresidue TEXT ,ProductivityRabi TEXT ,ServerID TEXT ,isSynch TEXT )" ;


    /**
     * Site positions 0 to 20 are what getSiteListName and the getSiteListBy* readers index.
     * id_plot at 6 holds the local Plot.plot_id the site belongs to.
     */
    private static final String CREATE_TABLE_SITE = "CREATE TABLE Site(site_id INTEGER PRIMARY KEY AUTOINCREMENT, site_user_id INTEGER, site_name TEXT,site_lat TEXT,site_long TEXT,site_photo_path TEXT,id_plot INTEGER " +
            ",IsActive TEXT ,IsActiveComment TEXT ,IsActiveDisplay TEXT, IsActiveUserID TEXT " +
            ",InitialPictureApproved TEXT ,InitialPictureApprovedComment TEXT ,InitialPictureApprovedDisplay TEXT " + ",InitialPictureApprovedUserID TEXT ," + "rcdCreatedDateTime TEXT ,rcdModifiedDateTime TEXT ," + "ServerID TEXT ,Server_siteid TEXT ,isSynch TEXT,OriginalImage TEXT)";
    /**
     * Unlike sitesyncnew, this table stores the caller's SiteId as text, has no SeedVarietyOthers,
     * and adds Month, TotalCount and CurrentCount at positions 33 to 35.
     */
    private static final String CREATE_TABLE_SITEOFFLINE = "CREATE TABLE siteoffline(SiteId TEXT,FarmerId TEXT,SiteName TEXT,CropId TEXT,CropName TEXT,SowingDate TEXT,SeedVarietyId TEXT,TypicalYield TEXT,TypicalYieldUnits TEXT,ExpectedYield TEXT,ExpectedYieldUnits TEXT,SoilTypeId TEXT,SoilTypeOthers TEXT,IrrigationTypeId TEXT,DrainageTypeId TEXT,SoilFertilityTypeId TEXT,ErosionTypeId TEXT,Latitude TEXT,Longitude TEXT,CreatedDateTime TEXT,ModifiedDateTime TEXT,InitialImagePath TEXT,IsInitialImageRetaken TEXT,InitialImageRetakenOn TEXT,IsActive TEXT,IsApproved TEXT,DueDate TEXT,ApproveComment TEXT,ApproverId TEXT,ApprovedOn TEXT,Direction TEXT,CurrentSeason TEXT,SeasonDetails TEXT,Month TEXT,TotalCount INTEGER,CurrentCount INTEGER)";


//    --------------- offilne site boundary ---------------------
    private static final String CREATE_TABLE_SITEBOUNDARY = "CREATE TABLE SiteBoundaryOffline(BoundaryId INTEGER PRIMARY KEY AUTOINCREMENT,FarmerId TEXT,SiteId Text,EastImagePath TEXT,EastLat TEXT,EastLong TEXT,SouthImagePath TEXT,SouthLat TEXT,SouthLong TEXT,WestImagePath TEXT,WestLat TEXT,WestLong TEXT,NorthImagePath TEXT,NorthLat TEXT,NorthLong TEXT,FirstPointImagePath TEXT,FirstPointLat TEXT,FirstPointLong TEXT,SecondPointImagePath TEXT,SecondPointLat TEXT,SecondPointLong TEXT,CurrentSeason TEXT,SeasonDetails TEXT,Flag TEXT)";
    /**
     * One row per site records whether its boundary was captured. getIsSiteBoundaryTakenCheck
     * returns IsSiteBoundaryTaken from the first row matching a SiteId.
     */
    private static final String CREATE_TABLE_SITE_BOUNDARY_CHECK = "CREATE TABLE SiteBoundaryCheck(id INTEGER PRIMARY KEY AUTOINCREMENT,FarmerId TEXT,SiteId TEXT,IsSiteBoundaryTaken TEXT,Flag TEXT)";


    //    --------------- offilne image ---------------------
    private static final String CREATE_TABLE_IMAGE = "CREATE TABLE OfflineImage(id INTEGER PRIMARY KEY AUTOINCREMENT,UniqueID TEXT, SiteId text,ImagePath text,Flag text)";

    // ######### growth stage table

    private static final String CREATE_TABLE_TABLE_GROWTH_VALUE = "CREATE TABLE GrowthValue(site_id TEXT,user_id TEXT,growth_answer TEXT,original_growth TEXT,answer_strike TEXT,flag1 TEXT,flag2 TEXT)";
    /**
     * growthstatus is text. updateGrowthAnswer sets it to '-2' together with a new answer, and
     * update_growthStage resets it to '0' for the literal site '1'.
     */
    private static final String CREATE_TABLE_GROWTH_STAGE = "CREATE TABLE GrowthStage(growthid INTEGER PRIMARY KEY AUTOINCREMENT,siteId TEXT, userid text,growthstatus text, growthanswer text)";
    /**
     * inputid is the key that getInputReportId returns as a per-site maximum and that
     * getInputReportDetails then looks up.
     */
    private static final String CREATE_TABLE_INPUT_REPORT = "CREATE TABLE InputReport(inputid INTEGER PRIMARY KEY AUTOINCREMENT,siteId TEXT, userid text,inputstatus text,inputimagepath text, inputanswers text, totalamount text)";
    /**
     * damageid is the key that getDamageId returns as a per-site maximum and that
     * getReportDamageDetails then fetches.
     */
    private static final String CREATE_TABLE_REPORT_DAMAGE = "CREATE TABLE ReportDamage(damageid INTEGER PRIMARY KEY AUTOINCREMENT,siteId TEXT, userid text,damagestatus text,damageimagepath text, damageanswers text, yieldrange text)";
    /**
     * getGrowthAnswer takes the largest growthAnswerId for one site and user pair and returns that
     * row's answerstrike.
     */
    private static final String CREATE_TABLE_GROWTH_ANSWER = "CREATE TABLE GrowthAnswerNew(growthAnswerId INTEGER PRIMARY KEY AUTOINCREMENT,siteId TEXT, userid text,growthanswer text,answerstrike text, flag1 text, flag2 text)";
    /**
     * The last column, Longitude, has no declared type, so SQLite gives it no affinity and keeps
     * each value in the form it was bound, here the strings that insertAdvice_OfflineSync puts.
     */
    private static final String CREATE_TABLE_ADVICE_INSERT = "CREATE TABLE AdviceInsert(AdviceId INTEGER PRIMARY KEY AUTOINCREMENT,FarmerId TEXT,SiteId Text,RepeatId TEXT,ReceivedAudioPath TEXT,RecievedComment TEXT,CreatedDate TEXT,ModifiedDate TEXT,DamageImage1 TEXT,DamageImage2 TEXT,DamageImage3 TEXT,DamageImage4 TEXT,DamageImage5 TEXT,isSynch TEXT,Latitude TEXT,Longitude)";

    /**
     * No key column. getAllRetakeIntialImageforSync therefore reads SiteId, ImagePath, Flag1 and
     * Flag2 from positions 0 to 3.
     */
    private static final String CREATE_TABLE_RETAKE_INITIAL_IMAGE = "CREATE TABLE RetakeIntialImage(SiteId TEXT, ImagePath TEXT, Flag1 TEXT, Flag2 TEXT)";


    /**
     * RepSync rows are found only by SiteId text. getAdviceCheck reads AdviceCheck from the first
     * match, and updateAdvice sets it to 1.
     */
    private static final String CREATE_TABLE_REPSYNC = "CREATE TABLE RepSync(SiteId TEXT,AdviceCheck TEXT,Flag1 TEXT,Flag2 TEXT,Flag3 TEXT)";




    /**
     * "TEXt" is a valid type name because SQLite matches type names without regard to case.
     * updateReadStatus sets ReadStatus to '1' for every row carrying a given Flag1.
     */
    private static final String CREATE_TABLE_ADVICE_NOTIFICATION = "CREATE TABLE AdviceNotification(id INTEGER PRIMARY KEY AUTOINCREMENT,UniqueId TEXT,AdviceAudioPath TEXT,NotificationDate TEXT,NotificationMessage TEXT,Title TEXT,AdviceImagePath TEXT,ImageId TEXT,NotificationDateRecieved TEXT,ImageType TEXT, ReadStatus TEXt, Flag1 TEXT, Flag2 TEXT)";
    /**
     * Holds read marks staged offline as ImageId and ImageType pairs. getTotalReadStatusCount
     * counts them, and deleteAdviceNotificationOffline clears them.
     */
    private static final String CREATE_TABLE_ADVICE_NOIFICATION_READ_STATUS = "CREATE TABLE AdviceNotiReadStatus(id INTEGER PRIMARY KEY AUTOINCREMENT,ImageId TEXT,ImageType TEXT)";
    /**
     * getAdviceEligableCheck returns AdviceEligable from the first row only, so the table is read
     * as if it holds one entry.
     */
    private static final String CREATE_TABLE_ADVICE_ELIGABLE = "CREATE TABLE AdviceEligableCheck(id INTEGER PRIMARY KEY AUTOINCREMENT,UniqueId TEXT,AdviceEligable TEXT)";



    /**
     * seedMaster and cropMaster are also created by onUpgrade, so files that started before
     * version 2 gain them without losing other data.
     */
    private static final String CREATE_TABLE_SEEDVARIETY ="CREATE TABLE seedMaster(AutoId INTEGER PRIMARY KEY AUTOINCREMENT,CropId TEXT,SeedVarietyId TEXT, SeedVariety TEXT,SeedVarietyNative TEXT)";



    private static final String CREATE_TABLE_CROPMASTER ="CREATE TABLE cropMaster(AutoId INTEGER PRIMARY KEY AUTOINCREMENT,CropId TEXT, CropName TEXT,CropNameNative TEXT)";


    /**
     * Detail positions matter to its readers: Login reads user_id at 0, getAllData reads 1, 2, 3,
     * 6 and 9, and getPhotoPath reads aadharPhoto by name.
     */
    private static final String CREATE_TABLE_DETAIL = "CREATE TABLE Detail(user_id INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT,password TEXT,mobileNo TEXT,farmarName TEXT,sex TEXT,calender TEXT,fatherName TEXT,aadharPhoto TEXT,address TEXT,village TEXT,block TEXT,state TEXT,district TEXT,accountNo TEXT,confirmAccountNo TEXT,accountHolderName TEXT,casteCategory TEXT,landInAcres TEXT,mainOccupation TEXT,secondaryOccupation TEXT,educationCompleted TEXT,yearOfExperience TEXT,maritalStatus TEXT,cellPhoneProvider TEXT,chequePhoto TEXT,mainOccupationOption TEXT,secondOccupationOption TEXT)";




//             ------------------------------------------------------------------------------------------constant variable database---------------------------

//     # detail table

     private static final String TABLE_DETAIL = "Detail";
     /**
      * Column names of the Detail table, spelled exactly as onCreate declares them.
      */
     private static final String USER_ID = "user_id";
     private static final String FARMAR_NAME = "farmarName";
     private static final String FATHER_NAME = "fatherName";
     private static final String MOBILE_NO = "mobileNo";
     private static final String SEX = "sex";
     private static final String CALENDER = "calender";
     private static final String AADHAR_PHOTO = "aadharPhoto";

     private static final String NAME = "name";
     private static final String PASSWORD = "password";
     private static final String CHEQUE_PHOTO = "chequePhoto";
     private static final String CELL_PHONE_PROVIDER = "cellPhoneProvider";


     private static final String ADDRESS = "address";
     private static final String STATE = "state";
     private static final String BLOCK = "block";
     private static final String DISTRICT = "district";
     private static final String VILLAGE = "village";
     private static final String ACCOUNT_NO = "accountNo";
     private static final String CONFIRM_ACCOUNT_NO = "confirmAccountNo";
     private static final String ACCOUNT_HOLDER_NAME = "accountHolderName";
     private static final String CASTE_CATEGORY = "casteCategory";

    private static final String LAND_IN_ACER = "landInAcres";
    private static final String MAIN_OCCUPTION= "mainOccupation";
    private static final String Main_OCCUPATION_OPTION= "mainOccupationOption";
    private static final String SECONDARY_OCCUPATION = "secondaryOccupation";
    private static final String SECOND_OCCUPATION_OPTION= "secondOccupationOption";
    private static final String EDUCATION_COMPLETED = "educationCompleted";
    private static final String YEAR_OF_EXPERIENCE = "yearOfExperience";
    private static final String MARITAL_STATUS = "maritalStatus";


    // #---database variable
	public static int ID;
    Context context;
    Cursor cursor;



    //Farmer offline table
    public static long FarmerOffline;

    // site table
    public static int KKK;
    /**
     * Names of the Site table and its columns as declared in onCreate.
     */
    private static final String TABLE_SITE = "Site";
    private static final String SITE_ID = "site_id";
    private static final String SITE_USER_ID = "site_user_id";
    private static final String SITE_NAME = "site_name";
    private static final String SITE_LAT = "site_lat";
    private static final String SITE_LONG = "site_long";
    private static final String SITE_PHOTO_PATH = "site_photo_path";
    private static final String ID_PLOT = "id_plot";
    private static final String SITE_IsActive  = "IsActive";
    private static final String SITE_IsActiveComment  = "IsActiveComment";
    private static final String SITE_IsActiveDisplay  = "IsActiveDisplay";
    private static final String SITE_IsActiveUserID  = "IsActiveUserID";
    private static final String SITE_InitialPictureApproved  = "InitialPictureApproved";
    private static final String SITE_InitialPictureApprovedComment  = "InitialPictureApprovedComment";
    private static final String SITE_InitialPictureApprovedDisplay  = "InitialPictureApprovedDisplay";
    private static final String SITE_InitialPictureApprovedUserID  = "InitialPictureApprovedUserID";
    private static final String SITE_rcdCreatedDateTime  = "rcdCreatedDateTime";
    private static final String SITE_rcdModifiedDateTime  = "rcdModifiedDateTime";
    private static final String SITE_Server_SiteID  = "Server_siteid";
    private static final String isSynch_Site  = "isSynch";
    private static final String OriginalImage  = "OriginalImage";


    // plot table
    public static long Plot;
    /**
     * Names of the Plot table and its columns as declared in onCreate.
     */
    private static final String TABLE_PLOT = "Plot";
    private static final String PLOT_ID = "plot_id";
    private static final String PLOT_USER_ID = "plot_user_id";
    private static final String PLOT_NAME ="plot_name";
    private static final String PLOT_SIZE = "plot_size";
    private static final String PLOT_Alert = "plot_alert";
    private static final String PLOT_PRODUCT = "plot_Product";
    private static final String sowingdate_PLOT = "sowingdate";
    private static final String sowedseed_PLOT = "sowedseed";
    private static final String sowingqty_PLOT = "sowingqty";
    private static final String IsMachineryUsed_PLOT = "IsMachineryUsed";
    private static final String MachineryUsage_PLOT = "MachineryUsage";
    private static final String YieldExpectation_PLOT = "YieldExpectation";
    private static final String PlotStatus_PLOT = "PlotStatus";
    private static final String WalkingDistance_PLOT = "WalkingDistance";
    private static final String soiltype_PLOT = "soiltype";
    private static final String drainagetype_PLOT = "drainagetype";
    private static final String croplastseason_PLOT = "croplastseason";
    private static final String lastharvest_PLOT = "lastharvest";
    private static final String lastresidue_PLOT ="lastresidue";
    private static final String ProductivityRabi_PLOT = "ProductivityRabi";
    private static final String ServerID_PLOT = "ServerID";
    private static final String isSynch_PLOT = "isSynch";
     /**
      * Shared connection field. Every method assigns it from getReadableDatabase or
      * getWritableDatabase before use, so it only holds the result of the most recent call.
      */
     private SQLiteDatabase db;

//    ************* growth table column


        private static final String TABLE_GROWTH_STAGE = "GrowthStage";
        /**
         * Table names for the growth, input and damage reports. The GROWTH_* names that follow are
         * the columns of the GrowthValue table.
         */
        private static final String TABLE_INPUT_REPORT = "InputReport";
        private static final String TABLE_REPORT_DAMAGE = "ReportDamage";
        private static final String TABLE_GROWTH_VALUE = "GrowthValue";
        private static final String GROWTH_SITE_ID = "site_id";
        private static final String GROWTH_SITE_USER_ID = "user_id";
        private static final String GROWTH_ANSWER = "growth_answer";
        private static final String GROWTH_ORIGINAL = "original_growth";
        private static final String GROWTH_ANS_STRIKE = "answer_strike";
        private static final String GROWTH_FLAG1 = "flag1";
        private static final String GROWTH_FLAG2 = "flag2";
        private static final String growthid = "growthid";
        /**
         * SQLite resolves column names without regard to case, so "siteid" refers to the siteId
         * column of these tables.
         */
        private static final String siteId = "siteid";
        private static final String growthstatus = "growthstatus";

//       ******************* repeateque table

       private static final String TABLE_REPEATEQUE = "RepeateQue";

       /**
        * Set by idplot to MAX(plot_id) of the Plot table, which comes out as 0 when the table is
        * empty.
        */
       public static int id_PLOTS;


    // The name, factory and version arguments are ignored: the helper always opens "db_data" at version 3.
    public MyDataBase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // SQLiteOpenHelper does not open the file here. onCreate or onUpgrade runs later, during
        // the first getReadableDatabase or getWritableDatabase call made by one of the methods
        // below.
        super(context, "db_data", null, 3);
    }


  /**
   * Writes MainPhoneNumber on every Farmer row whose FarmerID equals que_id. With no matching row
   * nothing changes and no error is raised, so callers cannot tell the two cases apart.
   */
  public void update_mobile(String data_mob, String que_id) {
      db = this.getWritableDatabase();

      System.out.println("## update queId:" + que_id);
      db.execSQL("update Farmer set MainPhoneNumber=?  where FarmerID=?", new Object[]{data_mob, que_id});

  }



    /**
     * Returns the new InsuranceSiteId, or -1 when SQLiteDatabase.insert rejects the row.
     * InsuranceId is stored as an integer, while InsertId stays text, which is what
     * deleteInsuredSiteusingInsert matches on.
     */
    public long insertInsuranceSites(String insertId,int insuranceId,String siteId,String siteName) {

        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("InsertId", insertId);
        values.put("InsuranceId", insuranceId);
        values.put("SiteId", siteId);
        values.put("SiteName", siteName);

        // SQLiteDatabase.insert reports a failed insert by returning -1 rather than throwing, so
        // the caller sees -1 on failure.
        long viewId = db.insert("InsuranceSites", null, values);
        return viewId;
    }

    /**
     * Each call appends a new document row, even for a DocType already stored.
     * getInsuranceDocument later looks rows up by DocType, so repeated types leave several
     * candidates.
     */
    public long insertInsuranceDocs(String docNo,String docPath,String DocType,String isSynch,String ifscNo) {

        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("DocumentNo", docNo);
        values.put("DocumentImagePath", docPath);
        values.put("DocType", DocType);
        values.put("isSync", isSynch);
        values.put("IFSCNo", ifscNo);

        long viewId = db.insert("InsuranceDocs", null, values);
        return viewId;
    }


    
    
    /*GET ALL InsuranceDocuments*/
    public ArrayList<InsuranceDocuments> getAllInsuranceDocuments() { 
        // Reads every InsuranceDocs row into a new model, mapping positions 0 to 5 in the column
        // order onCreate declares. An empty table yields an empty list, never null.
        ArrayList<InsuranceDocuments> listInsuranceDocuments = new ArrayList<InsuranceDocuments>();
        String selectQuery = " SELECT * FROM InsuranceDocs";
        db = this.getReadableDatabase();
        
        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.d("The query is ",selectQuery);
        
        while(cursor.moveToNext()) {
            InsuranceDocuments item =  new InsuranceDocuments();
            
            item.setInsuranceId(cursor.getInt(0));
            item.setDocumentNo(cursor.getString(1));
            item.setDocumentImagePath(cursor.getString(2));
            item.setDocType(cursor.getString(3));
            item.setIsSync(cursor.getString(4));
            item.setIFSCNo(cursor.getString(5));

            listInsuranceDocuments.add(item);
        }
        cursor.close();
        return listInsuranceDocuments;
        
    }
    
    /* Updates the approve comment of an offline site*/
    public void updateSiteCCE(String value , int siteId) {
        // siteId is converted to text because siteoffline.SiteId is a text column. String.valueOf
        // turns a null value into the four characters "null", which is what gets stored then.
        db = this.getWritableDatabase();
        db.execSQL("update siteoffline set ApproveComment =? where SiteId=?",
                new Object[]{String.valueOf(value), String.valueOf(siteId)});

    }

    /*GET ALL InsuranceProduct*/
    public ArrayList<InsuranceProduct> getAllInsuranceProducts() { 
        // Reads every InsuranceProduct row. ProductId comes from position 0 and the five text
        // columns follow in table order, with RadioButtonText at 3.
        ArrayList<InsuranceProduct> listInsuranceProduct = new ArrayList<InsuranceProduct>();
        String selectQuery = " SELECT * FROM InsuranceProduct";
        db = this.getReadableDatabase();
        
        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.d("The query is ",selectQuery);
        
        while(cursor.moveToNext()) {
            InsuranceProduct item =  new InsuranceProduct();
            
            item.setProductId(cursor.getInt(0));
            item.setSiteId(cursor.getString(1));
            item.setSiteName(cursor.getString(2));
            item.setRadioButtonText(cursor.getString(3));
            item.setFlag1(cursor.getString(4));
            item.setFlag2(cursor.getString(5));

            listInsuranceProduct.add(item);
        }
        cursor.close();
        return listInsuranceProduct;
        
    }

    /* Gets insurance document from the insurance doc table*/
    public InsuranceDocuments getInsuranceDocument(String value){
        // Starts from an empty model, so a DocType with no row still returns a non-null object
        // whose fields keep their defaults.
        InsuranceDocuments element = new InsuranceDocuments();
        db = this.getReadableDatabase();
    
        String selectQuery = "SELECT * FROM InsuranceDocs WHERE DocType=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(value)});
        Log.d("The query is ",selectQuery);
         // The loop rewrites the same object on every pass, so when several rows share the DocType
         // the last row the cursor yields is the one returned.
         while (cursor.moveToNext()){
             element.setInsuranceId(cursor.getInt(0));
             element.setDocumentNo(cursor.getString(1));
             element.setDocumentImagePath(cursor.getString(2));
             element.setDocType(cursor.getString(3));
             element.setIsSync(cursor.getString(4));
             element.setIFSCNo(cursor.getString(5));
         }
        
        cursor.close();
        return element;
    }

    /* Inserts insurance into the Insurance table*/
    public long insertInsurance(Insurance element) {
        // InsuranceId is left out so SQLite assigns the next autoincrement value. The returned row
        // id is that InsuranceId, or -1 if the insert fails. getMAXInsurance and getInsurance
        // later rely on the newest insurance having the largest id.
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


        long queId = db.insert("Insurance",
                null, values); 
        System.out.println("## queid Insurance id :" + queId);

        return queId;
        
    }

    /* Updates the latest insurance in the Insurance table*/
    public void updateInsurance(String discount,String paymentMode , String totalAmount) {
        // The subquery picks the row with the highest InsuranceId, so only the insurance inserted
        // most recently is changed, and on an empty table nothing changes. Null arguments pass
        // through String.valueOf and are stored as the text "null".
        db = this.getWritableDatabase();

        db.execSQL("update Insurance set Discount=?,PaymentMode=?,TotalAmount= ? where InsuranceId= (Select Max(InsuranceId) from Insurance)",
                new Object[]{String.valueOf(discount), String.valueOf(paymentMode), String.valueOf(totalAmount)});

    }

    /*get the last InsuranceId from the Insurance table */
    public int getMAXInsurance() {
        // Starts at 0, so both an empty table, where MAX returns NULL and getInt reads that as 0,
        // and a SQLiteException give 0.
        int queId = 0;
        db = this.getReadableDatabase();
        String selectQuery = "Select Max(InsuranceId) from Insurance";
        try{
            Cursor c = db.rawQuery(selectQuery, null);
            // MAX always yields exactly one row, so moveToFirst succeeds. The value in it is NULL
            // only when Insurance is empty.
            if (c != null && c.moveToFirst()) {
                queId = c.getInt(0);
            }
            c.close();
        }
        catch (SQLiteException se){
            Log.e("","Get Last"+ se);
            return 0;
        }
        return queId;
    }

    /*GET ALL InsuranceSites*/
    public ArrayList<InsuranceSites> getAllInsuranceSites() {
        // Position 0, the InsuranceSiteId key, is not read. Each model gets only InsertId,
        // InsuranceId, SiteId and SiteName.
        ArrayList<InsuranceSites> listInsuranceSites = new ArrayList<InsuranceSites>();
        String selectQuery = " SELECT * FROM InsuranceSites";
        db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.d("The query is ", selectQuery);

        while (cursor.moveToNext()) {
            InsuranceSites item = new InsuranceSites();

            item.setInsertId(cursor.getString(1));
            item.setInsuranceId(cursor.getInt(2));
            item.setSiteId(cursor.getString(3));
            item.setsiteName(cursor.getString(4));
            listInsuranceSites.add(item);
        }
        cursor.close();
        return listInsuranceSites;

    }

    /* Delete the sites from the InsuranceSites*/
    public void deleteInsuredSite() {
        // A null where clause removes every InsuranceSites row, across all InsuranceId values.
        db = this.getWritableDatabase();
        db.delete("InsuranceSites",null,null );
    }

    /* Delete the rows of InsuranceSites with the given InsertId*/
    public void deleteInsuredSiteusingInsert(String siteId) {
        db = this.getWritableDatabase();
        // String.valueOf turns a null argument into "null", so a null call only removes rows whose
        // InsertId holds that literal text.
        db.delete("InsuranceSites", "InsertId = ?", new String[]{String.valueOf(siteId)});
    }
    /*GET insurance */
    public Insurance getInsurance() {
        // The subquery limits the result to the highest InsuranceId, so at most one row is read.
        // An empty table returns a fresh Insurance with default fields.
        Insurance listInsurance = new Insurance();
        String selectQuery = " SELECT * FROM Insurance where InsuranceId = (Select Max(InsuranceId) from Insurance)";
        db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.d("The query is ", selectQuery);

        while (cursor.moveToNext()) {
            // Positions 0 to 12 follow the Insurance column order in onCreate, from InsuranceId
            // through isSync.
            listInsurance.setInsuranceId(cursor.getInt(0));
            listInsurance.setSiteId(cursor.getString(1));
            listInsurance.setisLandOwner(cursor.getString(2));
            listInsurance.setFirstName(cursor.getString(3));
            listInsurance.setLastName(cursor.getString(4));
            listInsurance.setGender(cursor.getString(5));
            listInsurance.setAge(cursor.getString(6));
            listInsurance.setCaste(cursor.getString(7));
            listInsurance.setMobileNo(cursor.getString(8));
            listInsurance.setPaymentMode(cursor.getString(9));
            listInsurance.setDiscount(cursor.getString(10));
            listInsurance.setTotalAmount(cursor.getString(11));
            listInsurance.setisSync(cursor.getString(12));
        }
        cursor.close();
        return listInsurance;

    }

    /* Resets the growth status of site 1*/
    public void update_growthStage() {
        // siteId is a text column, so only rows storing exactly '1' are reset. Rows for every
        // other site keep their status.
        db = this.getWritableDatabase();
        db.execSQL("update GrowthStage set growthstatus='0' where siteId='1'");
    }

    /* Resets the damage status of site 1*/
    public void update_reportDamage() {
        // Same fixed text match on siteId '1' as update_growthStage, applied to damagestatus.
        db = this.getWritableDatabase();
        db.execSQL("update ReportDamage set damagestatus='0' where siteId='1'");
    }

    /* Resets the input status of site 1*/
    public void update_inputReport() {
        // Same fixed text match on siteId '1', applied to inputstatus.
        db = this.getWritableDatabase();
        db.execSQL("update InputReport set inputstatus='0' where siteId='1'");
    }


    /**
     * Runs once, when SQLiteOpenHelper finds no database file. It builds every table with inline
     * SQL, and the column order written here is the cursor position order that the SELECT *
     * readers below depend on.
     */
    @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
           // SiteBoundaryCheck and SiteBoundaryOffline carry SiteId as text.
           // update_SiteBoundaryCheckSiteId and update_BoundarySiteId rewrite it when a site's id
           // changes.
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
            // No primary key is declared, so SQLite keeps an implicit rowid and allows duplicate
            // FarmerID values. getTotalFarmer counts FarmerID values rather than rows.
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
            // FarmerOffline uses RegionID, ZoneID, WoredaID and KebeleID where Farmer has state,
            // district, block and village columns. getFarmerOffline reads positions 0 to 29 in
            // this order.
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
            // siteoffline stores the caller's SiteId as text and declares TotalCount and
            // CurrentCount as INTEGER. getSiteListNameList reads positions 0 to 35 in this order.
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
            // AgentLogin has no key. getAgentId reads AgentId from the first row, and
            // deleteAgentLogin clears it.
            sqLiteDatabase.execSQL("CREATE TABLE AgentLogin("
                    + "AgentId TEXT,"
                    + "AgentName TEXT,"
                    + "AgentMobileNumber TEXT,"
                    + "AgentEmail TEXT,"
                    + "Flag TEXT)");
            // user_id is the autoincrement key that Login copies into the static ID, which getPlot
            // and getPlotName then compare with Plot.plot_user_id.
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
            // site_id is a local autoincrement id. Server_siteid and ServerID hold server ids
            // written back after upload by update_plotuniuqIDofSite1 and
            // update_plotuniuqIDofSite2.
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

            // isSync, isSyncD and isSyncP at positions 22 to 24 track three separate uploads of
            // one questionnaire row. ServerQueId at 25 is what the damage and problem image
            // updates match on.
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
            // id is the key. getAllAdviceNotification reads positions 1 to 12 and never passes the
            // key to the model.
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
            // plot_size is INTEGER while the other descriptive columns are TEXT. getPlotByID reads
            // it with getString, which returns the number in text form.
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
            // RetakeIntialImage has no key. Its rows are read only in full and removed together by
            // deleteRetakeIntialOffline.
            sqLiteDatabase.execSQL("CREATE TABLE RetakeIntialImage(SiteId TEXT, ImagePath TEXT, Flag1 TEXT, Flag2 TEXT)");

        // GrowthStage, ReportDamage and InputReport follow one pattern: an autoincrement id, text
        // siteId and userid, a status column and answer columns. The get*Id methods take a
        // per-site maximum of that id.
        sqLiteDatabase.execSQL("CREATE TABLE GrowthStage("
                            + "growthid INTEGER PRIMARY KEY AUTOINCREMENT,"
                            + "siteId TEXT, userid text,growthstatus text, growthanswer text)");
        sqLiteDatabase.execSQL("CREATE TABLE ReportDamage("
                + "damageid INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "siteId TEXT, userid text,damagestatus text,damageimagepath text, damageanswers text, yieldrange text)");
        sqLiteDatabase.execSQL("CREATE TABLE InputReport("
                + "inputid INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "siteId TEXT, userid text,inputstatus text,inputimagepath text, inputanswers text, totalamount text)");


            // Longitude is declared without a type, so SQLite gives it no affinity and values
            // bound as strings stay strings.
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
            sqLiteDatabase.execSQL("CREATE TABLE InsuranceDocs("
                    + "InsuranceId INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "DocumentNo TEXT,"
                    + "DocumentImagePath TEXT,"
                    + "DocType TEXT,"
                    + "isSync TEXT, "
                    + "IFSCNo TEXT)");

            // SiteId autoincrements here, so a site staged for sync gets a local id, which
            // insertSiteSynch returns.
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


            // Longitude again has no declared type. Positions 0 to 21 are what
            // getAllrepeatpicDetailsforSync maps.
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
            // Turns on foreign key checks for this connection only. The setting is not saved in
            // the file, which is why onOpen issues it again on every open.
            sqLiteDatabase.execSQL("PRAGMA foreign_keys=ON");
    }

        /**
         * Called when the version stored in the file is lower than the 3 passed to the helper. The
         * oldVersion<2 test confines the master-table step to files created before version 2.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
         // CREATE TABLE IF NOT EXISTS leaves an existing seedMaster or cropMaster untouched. Rows
         // in other tables are not altered by this step.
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
    /**
     * Returns the SiteId of the first InsuranceProduct row matching siteid, read as an integer, or
     * 0 when none matches or the query fails. SiteId is text, so getInt applies SQLite's
     * text-to-integer conversion: "12" gives 12, while a non-numeric id gives 0 and looks the same
     * as no match.
     */
    public int getVerifyInsuranceProduct(String siteid) {
        int cropId=0;
        db = this.getWritableDatabase();
        try {
            String query="SELECT SiteId FROM InsuranceProduct where SiteId=?";
            Cursor rs= db.rawQuery(query, new String[]{String.valueOf(siteid)});
            if(rs!=null && rs.moveToFirst()) {
                cropId = rs.getInt(0);
                rs.close();
            }
            else
            {
                rs.close();
                return 0;
            }
        }
        catch (SQLiteException se)
        {
            return 0;
        }
        return cropId;
    }


    /**
     * Appends a crop row with a fresh AutoId and returns it, or -1 on failure. CropId has no
     * uniqueness constraint, so inserting the same crop twice leaves two rows.
     */
    public long insertCropMaster(String cropId, String cropName, String cropNameNative) {
        db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("CropId", cropId);
        values.put("CropName", cropName);
        values.put("CropNameNative", cropNameNative);


        long Id = db.insert("cropMaster",
                null, values);

        return Id;

    }




    /**
     * Reads every cropMaster row with AutoId at 0, then CropId, CropName and CropNameNative. An
     * empty table gives an empty list.
     */
    public ArrayList<CropMasterLocalDb> getAllCropMaster() {
        ArrayList<CropMasterLocalDb> listcrop = new ArrayList<>();
        String selectQuery = " SELECT * FROM cropMaster";

        db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        Log.d("The query is ", selectQuery);
        while (c.moveToNext()) {
            CropMasterLocalDb croplist = new CropMasterLocalDb();
            croplist.setAutoId(c.getInt(0));
            croplist.setCropId(c.getString(1));
            croplist.setCropName(c.getString(2));
            croplist.setCropNameNative(c.getString(3));
            listcrop.add(croplist);
        }
        c.close();
        return listcrop;
    }

    /**
     * Removes every cropMaster row. AUTOINCREMENT keeps counting from the highest id ever used, so
     * rows inserted afterwards get AutoId values above the deleted ones.
     */
    public void deleteCropSite() {
        db = this.getWritableDatabase();
        db.delete("cropMaster", null, null);
    }

    /**
     * Appends one seed variety row linked to its crop only by the CropId text. Returns the new
     * AutoId, or -1 if the insert fails.
     */
    public long insertSeedMaster(String CropId, String SeedVarietyId, String SeedVariety, String Seedvariety_Native) {
        long insertedId;
        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("CropId", CropId);
        values.put("SeedVarietyId", SeedVarietyId);
        values.put("SeedVariety", SeedVariety);
        values.put("SeedVarietyNative", Seedvariety_Native);
        insertedId = db.insert("seedMaster", null, values);
        return insertedId;
    }

    /**
     * Reads every seedMaster row. Positions 2 to 4 go to the model's seed id, name and native
     * name, and CropId at 1 lets callers group varieties by crop.
     */
    public ArrayList<SeedMasterLocalDb> getAllSeedMaster() {
        ArrayList<SeedMasterLocalDb> listseed = new ArrayList<>();
        String selectQuery = " SELECT * FROM seedMaster";
        db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        Log.d("The query is ", selectQuery);
        while (c.moveToNext()) {
            SeedMasterLocalDb seedlist = new SeedMasterLocalDb();
            seedlist.setAutoId(c.getInt(0));
            seedlist.setCropId(c.getString(1));
            seedlist.setSeedId(c.getString(2));
            seedlist.setSeedName(c.getString(3));
            seedlist.setSeedNative(c.getString(4));
            listseed.add(seedlist);
        }
        c.close();
        return listseed;
    }

    /**
     * Clears seedMaster. As with deleteCropSite, AutoId values keep rising after the delete.
     */
    public void deleteSeedSite() {
        db = this.getWritableDatabase();
        db.delete("seedMaster", null, null);
    }

    /**
     * Stores the Flag1 argument in RadioButtonText, not in the Flag1 column, for every product row
     * with that SiteId. getAllInsuranceProducts returns it at position 3.
     */
    public void updateInsuranceProduct(String SiteId, String Flag1) {

        db = this.getWritableDatabase();
        db.execSQL("update InsuranceProduct set RadioButtonText=? where SiteId=?",
                new Object[]{Flag1, SiteId});
    }


    /**
     * Updates the photo path of the farmer whose FarmerID equals userid. getFarmerImagePath later
     * reads this column from the first Farmer row.
     */
    public void update_farmerphoto(String farmermediaData, String userid) {
        db = this.getWritableDatabase();
        db.execSQL("update Farmer set Farmer_photographPath=?  where FarmerID=?",
                new Object[]{farmermediaData, userid});
    }

    /**
     * Sets Flag to the text '1' for one farmer. getMetaDataFlag reads Flag back from the first
     * Farmer row.
     */
    public void update_MetaDataFlag(String userid) {
        db = this.getWritableDatabase();

        db.execSQL("update Farmer set Flag ='1'  where FarmerID=?", new Object[]{userid});
    }

    /**
     * Writes the argument into Flag1 for one farmer. getMBAvailable returns that column from the
     * first Farmer row.
     */
    public void updateMBAvailable(String MobileData, String userid) {
        db = this.getWritableDatabase();

        db.execSQL("update Farmer set Flag1 =?  where FarmerID=?",
                new Object[]{MobileData, userid});
    }

    /**
     * The int is placed in the SQL as a quoted literal, so 7 becomes WeatherStation ='7'.
     * getCurrentApiVersion reads the column back as text.
     */
    public void updateApiVersion(int WeatherStation, String userid) {

        db = this.getWritableDatabase();
        db.execSQL("update Farmer set WeatherStation ='" + WeatherStation + "'  where FarmerID=?",
                new Object[]{userid});

    }


    /**
     * Sets CurrentSeason for one farmer. getSeasonCode reads it back from the first Farmer row,
     * and updateSeasoncode overwrites it on every row.
     */
    public void Update_SeasonCode(String SeasonCode, String userid) {
        db = this.getWritableDatabase();
        db.execSQL("update Farmer set CurrentSeason =?  where FarmerID=?",
                new Object[]{SeasonCode, userid});
    }

    /**
     * Deletes every product row and returns the value SQLiteDatabase.delete reports.
     */
    public int deleteInsuranceProduct() {
        int deletedRows = 0;
        db = this.getWritableDatabase();
        deletedRows = db.delete("InsuranceProduct", null, null);
        return deletedRows;
    }

    /**
     * Removes only the product rows of one SiteId. The id is bound as a parameter.
     */
    public void deleteInsuranceProductBasedOnId(String siteId) {
        db = getWritableDatabase();
        db.execSQL("DELETE FROM InsuranceProduct where SiteId=?", new Object[]{siteId});
    }

    /**
     * ProductId is generated and returned, or -1 when the insert fails. getVerifyInsuranceProduct
     * later checks for a product by SiteId.
     */
    public long insertInsuranceProduct(InsuranceProduct imageModel) {
        long insertedId;
        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("SiteId", imageModel.getSiteId());
        values.put("SiteName", imageModel.getSiteName());
        values.put("RadioButtonText", imageModel.getRadioButtonText());
        values.put("Flag1", imageModel.getFlag1());
        values.put("Flag2", imageModel.getFlag2());
        insertedId = db.insert("InsuranceProduct", null, values);
        System.out.println("## queid image id :" + insertedId);
        return insertedId;
    }

    // insert Repeatimage
    public long insertRepeatimage(Repeatimage repeatimage) {
        // Appends one image row with the model's isSync value. getRepeatRepeatimage picks up rows
        // whose isSync equals 0.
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
        // Starts at 0, so a SQLiteException thrown while building or inserting, which is only
        // logged, returns 0. A row that insert itself rejects returns -1 instead.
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
            // insert reports rejected rows by returning -1 instead of throwing, so the catch
            // mainly covers failures in opening or preparing.
            insertedId = db.insert("GrowthAnswerNew", null, values);
        } catch (SQLiteException e) {
            Log.e("", "Get Last" + e);
        }
        System.out.println("## GrowthValue id :" + insertedId);
        return insertedId;
    }


    // insert insertGrowth stage data
    public long insertGrowthStage(GrowthStage growthStage) {
        // growthstatus and growthanswer start from the model. updateGrowthAnswer later rewrites
        // both for the same growthid.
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

    /**
     * Stores an image path under a UniqueID and SiteId pair. getImageDetails returns every row for
     * one UniqueID, so several images per id are expected.
     */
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
        // damageid is generated and returned. getDamageId later finds the largest one for a site.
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

    /**
     * The int id is concatenated into the SQL. Only the RepeatPicOffline row with that RepeatId
     * has isSynch set to '1'.
     */
    public void updateRepeatSynch(int _id) {
        db = this.getWritableDatabase();
        db.execSQL("update RepeatPicOffline set isSynch='1' where RepeatId=" + _id);
    }

    /**
     * Matches sites by name, so every Site row with that site_name gets the new
     * rcdModifiedDateTime. Exceptions are printed and not rethrown.
     */
    public void updateDueDate(String currentvistildata, String siteName) {
        try {
            db = this.getWritableDatabase();
            db.execSQL("update Site set rcdModifiedDateTime=? where site_name=?",
                    new Object[]{currentvistildata, siteName});
        } catch (Exception e) {
            System.out.print(e.toString());
        }
    }


    /**
     * Returns site_id of the first Site row named siteName. When no site has that name the value
     * stays 0, which no AUTOINCREMENT id takes since they start at 1.
     */
    public int getSiteId(String siteName) {
        int siteid = 0;
        String rawQuery = null;
        Cursor cursor = null;
        db = this.getWritableDatabase();
        try {
            rawQuery = "SELECT site_id FROM Site WHERE site_name=?";

            cursor = db.rawQuery(rawQuery, new String[]{String.valueOf(siteName)});

            if (cursor != null && cursor.moveToFirst()) {
                siteid = cursor.getInt(0);
            }
        } catch (SQLiteException ex) {
            // an invalid query yields 0
        }
        if (cursor != null) cursor.close();
        return siteid;
    }

    /**
     * Returns site_id of whichever Site row the query yields first, since there is no ORDER BY, or
     * 0 for an empty table.
     */
    public int getSiteID() {
        String rawQuery = "select site_id from Site;";
        int siteid = 0;
        Cursor cursor = null;
        db = this.getWritableDatabase();
        try {
            cursor = db.rawQuery(rawQuery, null);
            if (cursor != null && cursor.moveToFirst()) {
                siteid = cursor.getInt(0);
            }
        } catch (SQLiteException ex) {
            // an invalid query yields 0
        }
        if (cursor != null) cursor.close();
        return siteid;
    }

    //for delete InsuranceDocs table
    public void deleteInsuranceDocs() {
        // Clears all documents. After this, getInsuranceDocument returns an empty model for any
        // DocType.
        db = this.getWritableDatabase();
        db.delete("InsuranceDocs", null, null);
    }

    /**
     * Clears every eligibility row. getAdviceEligableCheck then returns the empty string.
     */
    public void deleteAdviceEligableDetails() {
        db = this.getWritableDatabase();
        db.delete("AdviceEligableCheck", null, null);
    }

    /**
     * Returns the new id, or 0 if an exception is thrown. The catch prints insertedId, which is
     * still 0 at that point.
     */
    public long insertAdviceEligableDetails(AdviceEligable adviceEligable) {
        long insertedId = 0;
        db = this.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put("UniqueId", adviceEligable.getUniqueId());
            values.put("AdviceEligable", adviceEligable.getAdviceEligable());
            insertedId = db.insert("AdviceEligableCheck", null, values);
        } catch (Exception e) {
            System.out.println("## queid damage id :" + insertedId);
        }
        return insertedId;
    }

    /**
     * Position 0, the id key, is skipped. Each row contributes only UniqueId and AdviceEligable.
     */
    public ArrayList<AdviceEligable> getAllAdviceEligableDetails() {
        ArrayList<AdviceEligable> list = new ArrayList<AdviceEligable>();
        db = this.getWritableDatabase();

        String selectQuery = "SELECT * FROM AdviceEligableCheck";
        Cursor cursor = db.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            AdviceEligable adviceEligable = new AdviceEligable();
            adviceEligable.setUniqueId(cursor.getString(1));
            adviceEligable.setAdviceEligable(cursor.getString(2));
            list.add(adviceEligable);
            // The whole list is logged on every pass, so the logged text grows with each row read.
            Log.d("Passing Array List", String.valueOf(list));
        }
        Log.d("Size of the arraylist ", String.valueOf(list.size()));
        cursor.close();
        return list;
    }

    // getAdviceEligableCheck

    public String getAdviceEligableCheck() {
        // Returns AdviceEligable from the first row, "" when the table is empty or the query
        // fails, and null when that row's column is NULL, since getString returns null for NULL.
        String rawQuery = "select AdviceEligable from AdviceEligableCheck;";
        Cursor cursor = null;
        String AdviceEligable = "";
        db = this.getWritableDatabase();

        try {
            cursor = db.rawQuery(rawQuery, null);

            if (cursor != null && cursor.moveToFirst()) {
                AdviceEligable = cursor.getString(0);
            }
        } catch (SQLiteException ex) {
            // an invalid query yields an empty string
        }
        if (cursor != null) cursor.close();
        return AdviceEligable;
    }

    // deleteAdviceNotification
    public void deleteAdviceNotification() {
        // Clears every notification row, including the ReadStatus values set by updateReadStatus.
        db = this.getWritableDatabase();
        db.delete("AdviceNotification", null, null);
    }

    public long insertAdviceNotification(AdviceNotification adviceEligable) {
        // All twelve non-key columns come from the model. A thrown exception leaves the return at
        // 0, while a rejected insert returns -1.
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
            insertedId = db.insert("AdviceNotification", null, values);
        } catch (Exception e) {
            System.out.println("## queid damage id :" + insertedId);
        }
        return insertedId;
    }

    public ArrayList<AdviceNotification> getAllAdviceNotification() {
        // Reads positions 1 to 12 of each notification. The id key at 0 is not passed to the
        // model.
        ArrayList<AdviceNotification> list = new ArrayList<>();
        db = this.getWritableDatabase();

        String selectQuery = "SELECT * FROM AdviceNotification";
        Cursor cursor = db.rawQuery(selectQuery, null);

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
        cursor.close();
        return list;
    }

    /**
     * Marks as read every notification whose Flag1 equals the argument, by setting ReadStatus to
     * the text '1'.
     */
    public void updateReadStatus(String Flag1) {
        db = this.getWritableDatabase();
        db.execSQL("update AdviceNotification set ReadStatus='1' where Flag1=?",
                new Object[]{Flag1});
    }

    /**
     * Stages a read mark in AdviceNotiReadStatus. The row id is computed but not returned to the
     * caller.
     */
    public void insertAdviceNotificationOffline(String notificationID, String Flag) {
        long insertedId = 0;
        db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("ImageId", notificationID);
            values.put("ImageType", Flag);
            insertedId = db.insert("AdviceNotiReadStatus", null, values);
        } catch (Exception e) {
            System.out.println("## queid damage id :" + insertedId);
        }
    }




    /**
     * Reads ImageId and ImageType from positions 1 and 2 of every staged read mark. The key at 0
     * is not read.
     */
    public ArrayList<AdviceNotification_ReadStatus> getAllAdviceNotificationReadStatus() {

        ArrayList<AdviceNotification_ReadStatus> list = new ArrayList<AdviceNotification_ReadStatus>();
        db = this.getWritableDatabase();

        String selectQuery = "SELECT * FROM AdviceNotiReadStatus";
        Cursor cursor = db.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            AdviceNotification_ReadStatus adviceEligable = new AdviceNotification_ReadStatus();
            adviceEligable.setImageId(cursor.getString(1));
            adviceEligable.setImageType(cursor.getString(2));
            list.add(adviceEligable);
            Log.d("Passing Array List", String.valueOf(list));
        }
        Log.d("Size of the arraylist ", String.valueOf(list.size()));
        cursor.close();
        return list;
    }


    /**
     * Clears the staged read marks, so getTotalReadStatusCount returns 0 afterwards.
     */
    public void deleteAdviceNotificationOffline() {
        db = this.getWritableDatabase();
        db.delete("AdviceNotiReadStatus", null, null);
    }


    /**
     * COUNT(*) always yields exactly one row, so simpleQueryForLong returns the count instead of
     * throwing SQLiteDoneException. The long is then cast to int.
     */
    public int getTotalReadStatusCount() {
        String sql = "SELECT Count(*) FROM AdviceNotiReadStatus";
        db = this.getWritableDatabase();

        SQLiteStatement statement = db.compileStatement(sql);
        int count = (int) statement.simpleQueryForLong();
        statement.close();
        return count;
    }
    /**
     * Clears every Insurance row. getMAXInsurance then returns 0 and getInsurance returns a
     * default model.
     */
    public void deleteInsurance() {
        db = this.getWritableDatabase();
        db.delete("Insurance", null, null);
    }

    /**
     * Counts all InsuranceSites rows, across every InsuranceId.
     */
    public int getTotalInsuredSiteCount() {
        String sql = "SELECT Count(*) FROM InsuranceSites";
        db = this.getWritableDatabase();

        SQLiteStatement statement = db.compileStatement(sql);
        int count = (int) statement.simpleQueryForLong();
        statement.close();
        return count;
    }


    public void deleteRetakeIntialOffline() {
        db = this.getWritableDatabase();
        db.delete("RetakeIntialImage", null, null);
    }

    /**
     * Counts the staged retake images with the same single-row COUNT(*) pattern.
     */
    public int getTotalRetakeIntialCount() {
        String sql = "SELECT Count(*) FROM RetakeIntialImage";
        db = this.getWritableDatabase();

        SQLiteStatement statement = db.compileStatement(sql);
        int count = (int) statement.simpleQueryForLong();
        statement.close();
        return count;
    }
    /**
     * Returns the rowid of the new row, or -1 on failure. The table has no key column, so the
     * rowid is SQLite's implicit one.
     */
    public long insertRetakeIntialImage(RetakeIntialImage retakeIntialImage) {
        long insertedId = 0;
        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("SiteId", retakeIntialImage.getSiteId());
        // SQLite matches column names without regard to case, so the key "Imagepath" fills the
        // ImagePath column.
        values.put("Imagepath", retakeIntialImage.getImagePath());
        values.put("Flag1", retakeIntialImage.getFlag1());
        values.put("Flag2", retakeIntialImage.getFlag2());
        insertedId = db.insert("RetakeIntialImage", null, values);
        System.out.println("## queid damage id :" + insertedId);
        return insertedId;
    }
    /**
     * RetakeIntialImage has no key, so positions 0 to 3 are directly SiteId, ImagePath, Flag1 and
     * Flag2.
     */
    public ArrayList<RetakeIntialImage> getAllRetakeIntialImageforSync() {
        ArrayList<RetakeIntialImage> list = new ArrayList<RetakeIntialImage>();
        db = this.getWritableDatabase();

        String selectQuery = "SELECT * FROM RetakeIntialImage";
        Cursor cursor = db.rawQuery(selectQuery, null);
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
        cursor.close();
        return list;
    }
    /**
     * Re-keys staged boundaries: rows whose SiteId equals oldsieteid get SiteId, so they follow a
     * site whose id has changed.
     */
    public void update_BoundarySiteId(String oldsieteid, String SiteId) {
        db = this.getWritableDatabase();
        db.execSQL("update SiteBoundaryOffline set SiteId=? where SiteId=?",
                new Object[]{SiteId, oldsieteid});
    }

    /**
     * Counts every staged boundary row, whatever its SiteId.
     */
    public int getTotalSiteBoundaryCount() {
        String sql = "SELECT Count(*) FROM SiteBoundaryOffline";
        db = this.getWritableDatabase();

        SQLiteStatement statement = db.compileStatement(sql);
        int count = (int) statement.simpleQueryForLong();
        statement.close();
        return count;
    }
    public void deleteSiteBoundaryOffline() {
        db = this.getWritableDatabase();
        db.delete("SiteBoundaryOffline", null, null);
    }
    /**
     * The new BoundaryId is kept in the static FarmerOffline, the same field insertFARMEROFFLINE
     * sets, so that field holds whichever of the two inserts ran last.
     */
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
        // Logs the full ContentValues, every coordinate and image path included, before the
        // insert.
        Log.d("DataPlot==", String.valueOf(values));
        FarmerOffline = db.insert("SiteBoundaryOffline", null, values);
        return FarmerOffline;
    }
    /**
     * BoundaryId at position 0 is not read. Positions 1 to 23 map in the order onCreate declares.
     */
    public ArrayList<SiteBoundary> getAllSiteBoundaries() {
        ArrayList<SiteBoundary> list = new ArrayList<SiteBoundary>();
        db = this.getWritableDatabase();

        String selectQuery = "SELECT * FROM SiteBoundaryOffline";
        Cursor cursor = db.rawQuery(selectQuery, null);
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
        cursor.close();
        return list;
    }
    /**
     * Writes the fixed text shown into IsSiteBoundaryTaken for every SiteBoundaryCheck row of the
     * site. getIsSiteBoundaryTakenCheck returns that text exactly as stored.
     */
    public void update_BoundaryIstakenSiteId( String SiteId) {

        db = this.getWritableDatabase();
        db.execSQL("update SiteBoundaryCheck set IsSiteBoundaryTaken=' 1' where SiteId=?",
                new Object[]{SiteId});
    }
    /**
     * Counts the check rows for one SiteId. A count above 0 means insertSiteBoundaryCheck has
     * already run for that site.
     */
    public int getTotalSiteIsTakenBoundaryCount(String SiteId) {
        String sql = "SELECT Count(*) FROM SiteBoundaryCheck where  SiteId=?";
        db = this.getWritableDatabase();

        SQLiteStatement statement = db.compileStatement(sql);
        // String.valueOf turns a null SiteId into "null", so bindString never receives null, which
        // it rejects with an exception.
        statement.bindString(1, String.valueOf(SiteId));
        int count = (int) statement.simpleQueryForLong();
        statement.close();
        return count;
    }
    /**
     * Returns 0 when an exception is thrown around the insert. A rejected insert inside
     * SQLiteDatabase.insert returns -1 instead.
     */
    public long insertSiteBoundaryCheck(SiteBoundaryCheck check) {
        long insertedId = 0;
        db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();

            values.put("FarmerId", check.getFarmerId());
            values.put("SiteId", check.getSiteId());
            values.put("IsSiteBoundaryTaken", check.getIsSiteBoundaryTaken());
            values.put("Flag", check.getFlag());

            insertedId = db.insert("SiteBoundaryCheck", null, values);
        } catch (Exception e) {
            System.out.println("## queid dafmage id :" + insertedId);

        }
        return insertedId;
    }


    /**
     * Returns IsSiteBoundaryTaken from the first matching row, or "" when the site has no check
     * row or the query fails.
     */
    public String getIsSiteBoundaryTakenCheck(String SiteId) {
        String rawQuery = "select IsSiteBoundaryTaken from SiteBoundaryCheck where SiteId=?";
        Cursor cursor = null;
        String AdviceEligable = "";
        db = this.getWritableDatabase();
        try {
            cursor = db.rawQuery(rawQuery, new String[]{String.valueOf(SiteId)});

            if (cursor != null && cursor.moveToFirst()) {
                AdviceEligable = cursor.getString(0);
            }
        } catch (SQLiteException ex) {
            // an invalid query yields an empty string
        }
        if (cursor != null) cursor.close();
        return AdviceEligable;
    }


    /**
     * Builds SQL around the int, so totalCount 5 yields update siteoffline set TotalCount='
     * 5'where SiteId=?. SQLite accepts this because the closing quote ends the literal before
     * where.
     */
    public void updatePointsBySiteId(int totalCount, String SiteId) {
        db = getWritableDatabase();
        db.execSQL("update siteoffline set TotalCount=' "
                + totalCount + "'" + "where " + "SiteId=?", new Object[]{SiteId});

    }

    /**
     * Writes IsApproved for every siteoffline row with that SiteId text. The value is bound, so
     * quotes in it need no escaping.
     */
    public void updateIsApprovedBySiteId(String IsApproved, String SiteId) {

        db = getWritableDatabase();
        db.execSQL("update siteoffline set IsApproved =? where SiteId=?",
                new Object[]{" " + IsApproved, SiteId});
    }


	//Global var

	public void updateIsSiteClosed(String approvecomment,String SiteId) {

			// Database instance
		    db = this.getWritableDatabase();
			// Writes ApproveComment, the same column updateSiteCCE writes, for rows whose SiteId
			// text matches.
			db.execSQL("update siteoffline set ApproveComment = ? where SiteId = ?", new Object[]{" " + approvecomment, String.valueOf(SiteId)});

	}
	public void updateSitePicPath(String direction,String siteId) {
		// Database instance
		db = this.getWritableDatabase();
		// Writes the Direction column of the matching offline site. getSiteListNameList returns it
		// at position 30 through setDirection.
		db.execSQL("update siteoffline set Direction = ? where SiteId = ?", new Object[]{" " + direction, String.valueOf(siteId)});

	}




	/**
	 * The first argument is the SiteId matched and the second the SiteId written, as in
	 * update_BoundarySiteId. For example, ("12", "45") moves the check rows of site 12 to site 45.
	 */
	public void update_SiteBoundaryCheckSiteId(String sitid, String oldsitId) {
		// Database instance
		db = this.getWritableDatabase();

		db.execSQL("update SiteBoundaryCheck set SiteId = ? where SiteId = ?", new Object[]{oldsitId, String.valueOf(sitid)});

	}


	public void deleteSiteBoundaryCheck() {

		// Get reference of writable DB
		db = this.getWritableDatabase();

		//Delete All Rows
		db.delete("SiteBoundaryCheck", null, null);

	}


	/**
	 * Returns Month of the first offline site with this id, "" when no row matches or the query
	 * fails, and null when Month is NULL.
	 */
	public String getMonthBySiteId(int site_id){
		String Month="";
		db = this.getWritableDatabase();
		try {

			// site_id is quoted into the SQL, so 7 becomes SiteId='7', which matches the text
			// column exactly.
			String selectQuery ="select Month from siteoffline  where SiteId='"+site_id+"'";

			Cursor cursor = db.rawQuery(selectQuery,null);
			if (cursor != null&&cursor.moveToFirst()) {
				Month			    =	cursor.getString(0);
			}
			cursor.close();

		} catch (SQLiteException ignored) {
		}
		return Month;
	}


	/**
	 * Reads CurrentCount through a compiled statement. If no siteoffline row has this SiteId,
	 * simpleQueryForLong throws SQLiteDoneException, which this method does not catch.
	 */
	public int getCurrentCount(int site_id){
		int currentcount=0;
		db = this.getWritableDatabase();
		String sql = "select CurrentCount from siteoffline  where SiteId='"+site_id+"'";
		SQLiteStatement statement = db.compileStatement(sql);
		// With several rows for one SiteId, simpleQueryForLong returns the value from the first
		// row the statement yields.
		currentcount = (int)statement.simpleQueryForLong();
		statement.close();
		return currentcount;
	}
	/**
	 * Same lookup as getCurrentCount, applied to TotalCount, with the same SQLiteDoneException
	 * when the site is missing.
	 */
	public int getTotalCount(int site_id) {
		int totalcount=0;
		db = this.getWritableDatabase();
		String sql = "select TotalCount from siteoffline  where SiteId='"+site_id+"'";
		SQLiteStatement statement = db.compileStatement(sql);
		totalcount = (int) statement.simpleQueryForLong();
		statement.close();
		return totalcount;
	}
	/**
	 * Concatenates both ints into the SQL and binds only the SiteId. For example, tocount 10 and
	 * cutcount 3 give TotalCount=' 10',CurrentCount ='3'.
	 */
	public void updateCountBySiteId(String sitid, int tocount,int cutcount) {
		// Database instance
		db = this.getWritableDatabase();
		db.execSQL("update siteoffline set TotalCount=' "+tocount+"',CurrentCount ='"+cutcount+"' where SiteId = ?", new Object[]{String.valueOf(sitid)});
	}





	public void updateSiteSynch(int siteid) {

		// Database instance
		db = this.getWritableDatabase();
		db.execSQL("update sitesyncnew set isSynch='1' where SiteId="+siteid);

	}



	/**
	 * Clears all staged site rows. AUTOINCREMENT keeps the next SiteId above any deleted one, so
	 * ids are not reused.
	 */
	public void deleteSiteDetails() {

		// Get reference of writable DB
		db = this.getWritableDatabase();

		//Delete All Rows
		db.delete("sitesyncnew", null, null);

	}

	/**
	 * Counts rows waiting in sitesyncnew. COUNT(*) returns one row even on an empty table, giving
	 * 0.
	 */
	public int getTotalSiteCount(){
		int count=0;
		db = this.getWritableDatabase();
		String sql = "SELECT Count(*) FROM sitesyncnew";
		SQLiteStatement statement = db.compileStatement(sql);
		count = (int) statement.simpleQueryForLong();
		statement.close();
		return count;
	}


	/**
	 * SiteId is not put, so the AUTOINCREMENT key is assigned and returned. getSeasonCode fills
	 * both CurrentSeason and SeasonDetails, so rows written here hold the same value in those two
	 * columns.
	 */
	public long insertSiteSynch(SiteInsertResponse siteinsertresp){
		// Database instance
		db = this.getWritableDatabase();



		  long insertdamageid = 0 ;

		  // Inserting Row
		  ContentValues values = new ContentValues();
		  values.put("FarmerId", siteinsertresp.getFarmerId());
		  values.put("SiteName", siteinsertresp.getSiteName());
		  values.put("CropId", siteinsertresp.getCropId());
		  values.put("CropName", siteinsertresp.getCropName());
		  values.put("SowingDate", siteinsertresp.getSowingDate());
		  values.put("SeedVarietyId", siteinsertresp.getSeedVarietyId());
		  values.put("TypicalYield", siteinsertresp.getTypicalYield());
		  values.put("TypicalYieldUnits", siteinsertresp.getTypicalYieldUnits());
		  values.put("ExpectedYield", siteinsertresp.getExpectedYield());
		  values.put("ExpectedYieldUnits", siteinsertresp.getExpectedYieldUnits());
		  values.put("SoilTypeId", siteinsertresp.getSoilTypeId());

		values.put("SoilTypeOthers", siteinsertresp.getSoilTypeOthers());


		values.put("IrrigationTypeId", siteinsertresp.getIrrigationTypeId());
		  values.put("DrainageTypeId", siteinsertresp.getDrainageTypeId());
		  values.put("SoilFertilityTypeId", siteinsertresp.getSoilFertilityTypeId());
		  values.put("ErosionTypeId", siteinsertresp.getErosionTypeId());
		  values.put("Latitude", siteinsertresp.getLatitude());
		  values.put("Longitude", siteinsertresp.getLongitude());
		  values.put("CreatedDateTime", siteinsertresp.getCreatedOn());
		  values.put("ModifiedDateTime", siteinsertresp.getModifiedOn());
		  values.put("InitialImagePath", siteinsertresp.getInitialImagePath());
		  values.put("IsInitialImageRetaken", siteinsertresp.getIsInitialImageRetaken());
		  values.put("InitialImageRetakenOn", siteinsertresp.getInitialImageRetakenOn());
		  values.put("IsActive", siteinsertresp.getIsActive());
		  values.put("IsApproved", siteinsertresp.getIsApproved());
		  values.put("DueDate", siteinsertresp.getDueDate());
		  values.put("ApproveComment", siteinsertresp.getApproveComment());
		  values.put("ApproverId", siteinsertresp.getApproverId());
		  values.put("ApprovedOn", siteinsertresp.getApprovedOn());
		values.put("Direction", siteinsertresp.getDirection());
		// CurrentSeason and SeasonDetails both take getSeasonCode. The reader below relies on that
		// when it feeds both columns to setSeasonCode.
		values.put("CurrentSeason", siteinsertresp.getSeasonCode());
		values.put("SeasonDetails", siteinsertresp.getSeasonCode());
		values.put("SeedVarietyOthers", siteinsertresp.getSeedVarietyOthers());


		insertdamageid =  db.insert("sitesyncnew", null, values);
		System.out.println("## queid damage id :"+insertdamageid);

		return  insertdamageid;

	}

	/**
	 * Reads every row of the site sync table.
	 * @return
	 */
	public ArrayList<SiteInsertResponse> getAllsiteDetailsforSync() {
		ArrayList<SiteInsertResponse> siteinfo = new ArrayList<SiteInsertResponse>();
		// Database instance
		db = this.getWritableDatabase();

		String selectQuery = "SELECT * FROM sitesyncnew";
		Cursor cursor = db.rawQuery(selectQuery, null);
		while (cursor.moveToNext())
		{
			SiteInsertResponse siteinsertresp= new SiteInsertResponse();

			// SiteId is the integer key read as text. Positions 0 to 33 follow the column order of
			// sitesyncnew.
			siteinsertresp.setSiteId(cursor.getString(0));		
			siteinsertresp.setFarmerId(cursor.getString(1));
			siteinsertresp.setSiteName(cursor.getString(2));
			siteinsertresp.setCropId(cursor.getString(3));
			siteinsertresp.setCropName(cursor.getString(4));
			siteinsertresp.setSowingDate(cursor.getString(5));

			siteinsertresp.setSeedVarietyId(cursor.getString(6));		
			siteinsertresp.setTypicalYield(cursor.getString(7));
			siteinsertresp.setTypicalYieldUnits(cursor.getString(8));
			siteinsertresp.setExpectedYield(cursor.getString(9));
			siteinsertresp.setExpectedYieldUnits(cursor.getString(10));

			siteinsertresp.setSoilTypeId(cursor.getString(11));
			siteinsertresp.setSoilTypeOthers(cursor.getString(12));		
			siteinsertresp.setIrrigationTypeId(cursor.getString(13));
			siteinsertresp.setDrainageTypeId(cursor.getString(14));
			siteinsertresp.setSoilFertilityTypeId(cursor.getString(15));
			siteinsertresp.setErosionTypeId(cursor.getString(16));
			siteinsertresp.setLatitude(cursor.getString(17));
			siteinsertresp.setLongitude(cursor.getString(18));
			siteinsertresp.setCreatedOn(cursor.getString(19));
			siteinsertresp.setModifiedOn(cursor.getString(20));
			siteinsertresp.setInitialImagePath(cursor.getString(21));
			siteinsertresp.setIsInitialImageRetaken(cursor.getString(22));
			siteinsertresp.setInitialImageRetakenOn(cursor.getString(23));
			siteinsertresp.setIsActive(cursor.getString(24));
		
		
			siteinsertresp.setIsApproved(cursor.getString(25));
			siteinsertresp.setDueDate(cursor.getString(26));
			siteinsertresp.setApproveComment(cursor.getString(27));
			siteinsertresp.setApproverId(cursor.getString(28));
			siteinsertresp.setApprovedOn(cursor.getString(29));
			siteinsertresp.setDirection(cursor.getString(30));
			// Both season columns go to setSeasonCode. Since insertSiteSynch writes one value into
			// both, the second call leaves the model unchanged for rows it wrote.
			siteinsertresp.setSeasonCode(cursor.getString(31));
			siteinsertresp.setSeasonCode(cursor.getString(32));

			siteinsertresp.setSeedVarietyOthers(cursor.getString(33));


			siteinfo.add(siteinsertresp);
			Log.d("Passing Array List",String.valueOf(siteinfo));
		}
		Log.d("Size of the arraylist ",String.valueOf(siteinfo.size()));
		cursor.close();
		return siteinfo;
	}




	/**
	 * Unlike insertSiteSynch, this stores the caller's SiteId and adds Month and the two counts.
	 * siteoffline has no key, so the same SiteId can be inserted twice.
	 */
	public long insertSiteName(SiteInsertResponse siteinsertresp){

		db = this.getWritableDatabase();

		long insertdamageid = 0 ;

		// Inserting Row
		ContentValues values = new ContentValues();
		values.put("SiteId", siteinsertresp.getSiteId());
		values.put("FarmerId", siteinsertresp.getFarmerId());
		values.put("SiteName", siteinsertresp.getSiteName());
		values.put("CropId", siteinsertresp.getCropId());
		values.put("CropName", siteinsertresp.getCropName());
		values.put("SowingDate", siteinsertresp.getSowingDate());
		values.put("SeedVarietyId", siteinsertresp.getSeedVarietyId());
		values.put("TypicalYield", siteinsertresp.getTypicalYield());
		values.put("TypicalYieldUnits", siteinsertresp.getTypicalYieldUnits());
		values.put("ExpectedYield", siteinsertresp.getExpectedYield());
		values.put("ExpectedYieldUnits", siteinsertresp.getExpectedYieldUnits());
		values.put("SoilTypeId", siteinsertresp.getSoilTypeId());
		values.put("SoilTypeOthers", siteinsertresp.getSoilTypeOthers());
		values.put("IrrigationTypeId", siteinsertresp.getIrrigationTypeId());
		values.put("DrainageTypeId", siteinsertresp.getDrainageTypeId());
		values.put("SoilFertilityTypeId", siteinsertresp.getSoilFertilityTypeId());
		values.put("ErosionTypeId", siteinsertresp.getErosionTypeId());
		values.put("Latitude", siteinsertresp.getLatitude());
		values.put("Longitude", siteinsertresp.getLongitude());
		values.put("CreatedDateTime", siteinsertresp.getCreatedOn());
		values.put("ModifiedDateTime", siteinsertresp.getModifiedOn());
		values.put("InitialImagePath", siteinsertresp.getInitialImagePath());
		values.put("IsInitialImageRetaken", siteinsertresp.getIsInitialImageRetaken());
		values.put("InitialImageRetakenOn", siteinsertresp.getInitialImageRetakenOn());
		values.put("IsActive", siteinsertresp.getIsActive());
		values.put("IsApproved", siteinsertresp.getIsApproved());
		values.put("DueDate", siteinsertresp.getDueDate());
		values.put("ApproveComment", siteinsertresp.getApproveComment());
		values.put("ApproverId", siteinsertresp.getApproverId());
		values.put("ApprovedOn", siteinsertresp.getApprovedOn());
		values.put("Direction", siteinsertresp.getDirection());
		values.put("CurrentSeason", siteinsertresp.getSeasonCode());
		values.put("SeasonDetails", siteinsertresp.getSeasonCode());
		values.put("Month", siteinsertresp.getMonth());
		values.put("TotalCount", siteinsertresp.getTotalCount());
		values.put("CurrentCount", siteinsertresp.getCurrentCount());


		// Returns the implicit rowid of the new row, not the SiteId passed in, or -1 on failure.
		insertdamageid = db.insert("siteoffline", null, values);


		return  insertdamageid;

	}

	/**
	 * Reads every siteoffline row at positions 0 to 35. TotalCount and CurrentCount at 34 and 35
	 * are read with getInt, and NULL comes out as 0.
	 */
	public ArrayList<SiteInsertResponse> getSiteListNameList() {

		ArrayList<SiteInsertResponse> siteinfo = new ArrayList<SiteInsertResponse>();
		db = this.getWritableDatabase();

		String selectQuery = "SELECT * FROM siteoffline";
		Cursor cursor= db.rawQuery(selectQuery, null);
		Log.d("The query is ",selectQuery);

		while (cursor.moveToNext())
		{
			SiteInsertResponse siteinsertresp= new SiteInsertResponse();

			siteinsertresp.setSiteId(cursor.getString(0));
			siteinsertresp.setFarmerId(cursor.getString(1));
			siteinsertresp.setSiteName(cursor.getString(2));
			siteinsertresp.setCropId(cursor.getString(3));
			siteinsertresp.setCropName(cursor.getString(4));
			siteinsertresp.setSowingDate(cursor.getString(5));

			siteinsertresp.setSeedVarietyId(cursor.getString(6));
			siteinsertresp.setTypicalYield(cursor.getString(7));
			siteinsertresp.setTypicalYieldUnits(cursor.getString(8));
			siteinsertresp.setExpectedYield(cursor.getString(9));
			siteinsertresp.setExpectedYieldUnits(cursor.getString(10));

			siteinsertresp.setSoilTypeId(cursor.getString(11));
			siteinsertresp.setSoilTypeOthers(cursor.getString(12));
			siteinsertresp.setIrrigationTypeId(cursor.getString(13));
			siteinsertresp.setDrainageTypeId(cursor.getString(14));
			siteinsertresp.setSoilFertilityTypeId(cursor.getString(15));
			siteinsertresp.setErosionTypeId(cursor.getString(16));
			siteinsertresp.setLatitude(cursor.getString(17));
			siteinsertresp.setLongitude(cursor.getString(18));
			siteinsertresp.setCreatedOn(cursor.getString(19));
			siteinsertresp.setModifiedOn(cursor.getString(20));
			siteinsertresp.setInitialImagePath(cursor.getString(21));
			siteinsertresp.setIsInitialImageRetaken(cursor.getString(22));
			siteinsertresp.setInitialImageRetakenOn(cursor.getString(23));
			siteinsertresp.setIsActive(cursor.getString(24));


			siteinsertresp.setIsApproved(cursor.getString(25));
			siteinsertresp.setDueDate(cursor.getString(26));
			siteinsertresp.setApproveComment(cursor.getString(27));
			siteinsertresp.setApproverId(cursor.getString(28));
			siteinsertresp.setApprovedOn(cursor.getString(29));
			siteinsertresp.setDirection(cursor.getString(30));
			// Same pair of season columns as in getAllsiteDetailsforSync. insertSiteName writes
			// one value into both.
			siteinsertresp.setSeasonCode(cursor.getString(31));
			siteinsertresp.setSeasonCode(cursor.getString(32));
			siteinsertresp.setMonth(cursor.getString(33));
			// getInt applies SQLite's conversion to whatever the column holds, so a stored numeric
			// text such as "6" comes back as 6.
			siteinsertresp.setTotalCount(cursor.getInt(34));
			siteinsertresp.setCurrentCount(cursor.getInt(35));

			siteinfo.add(siteinsertresp);
			Log.d("Passing Array List",String.valueOf(siteinfo));
		}
		Log.d("Size of the arraylist ",String.valueOf(siteinfo.size()));
		cursor.close();
		return siteinfo;
	}

	/**
	 * Arguments are (SiteId, path). Every offline row with that SiteId text gets the new
	 * InitialImagePath.
	 */
	public void update_IntialImagePathSiteId(String sitid, String initimgPath) {
		// Database instance
		db = this.getWritableDatabase();
		db.execSQL("update siteoffline set InitialImagePath = ? where SiteId = ?", new Object[]{" " + initimgPath, String.valueOf(sitid)});

	}

	/**
	 * Clears every offline site, so getTotalSite and getTotalSiteCountOnline return 0 afterwards.
	 */
	public void deleteSite() {

		// Get reference of writable DB
		db = this.getWritableDatabase();

		//Delete All Rows
		db.delete("siteoffline", null, null);

	}
	
	/**
	 * Runs the same COUNT(*) on siteoffline as getTotalSite and returns the same number.
	 */
	public int getTotalSiteCountOnline(){
		int count=0;
		db = this.getWritableDatabase();
		String sql = "SELECT Count(*) FROM siteoffline";
		SQLiteStatement statement = db.compileStatement(sql);
		count = (int) statement.simpleQueryForLong();
		statement.close();
		return count;
	}

	
	
	public int getTotalSite() {
		int count=0;
		db = this.getWritableDatabase();
		String sql = "SELECT Count(*) FROM siteoffline";
		SQLiteStatement statement = db.compileStatement(sql);
		count = (int) statement.simpleQueryForLong();
		statement.close();
		return count;

	}

	/**
	 * Returns how many offline sites have exactly this SiteName, and 0 if the query fails.
	 */
	public int checkSiteNameAlreadyExisit(String siteName){
		int count=0;
		db = this.getReadableDatabase();
		try {
			// The = comparison on text uses SQLite's default binary collation, so it is
			// case-sensitive and "Plot A" does not match "plot a".
			String selectSendQuery = "select Count(*)" + "  from siteoffline where SiteName=?";
			Cursor cursor = db.rawQuery(selectSendQuery,new String[]{String.valueOf(siteName)});

			if (cursor != null&&cursor.moveToFirst()) {
				count			    =	cursor.getInt(0);
			}
			cursor.close();

		} catch (SQLiteException ignored) {

		}
		return count;
	}








	public void deleteRepeatDetails() {

		// Get reference of writable DB
		db = this.getWritableDatabase();

		//Delete All Rows
		db.delete("RepeatPicOffline", null, null);

	}

	public int getTotalRepeatCount(){
		int count=0;
		db = this.getWritableDatabase();
		String sql = "SELECT Count(*) FROM RepeatPicOffline";
		SQLiteStatement statement = db.compileStatement(sql);
		count = (int) statement.simpleQueryForLong();
		statement.close();
		return count;
	}		


	/**
	 * As with update_SiteBoundaryCheckSiteId, rows whose SiteId equals the first argument take the
	 * second.
	 */
	public void update_repeatPicofflineSiteId(String sitid, String oldsitId) {

		db = this.getWritableDatabase();
		db.execSQL("update RepeatPicOffline set SiteId = ? where SiteId = ?", new Object[]{oldsitId, String.valueOf(sitid)});

	}



	
	/* Insert offline repeat picture**/
	public long insertRepeat_Sync(Repeat_Sync repeatsync){
		// Database instance
		db = this.getWritableDatabase();
		// Starts at 0, so a thrown exception, which is only printed, returns 0. A rejected insert
		// returns -1.
		long insertdamageid = 0 ;
		try {
			// Inserting Row
			ContentValues values = new ContentValues();
			values.put("FarmerId", repeatsync.getFarmerId());
			values.put("SiteId", repeatsync.getSiteId());
			values.put("SiteName", repeatsync.getSiteName());
			values.put("GrowthAnswer1", repeatsync.getGrowthAnswer1());
			values.put("InputAnswer1", repeatsync.getInputAnswer1());
			values.put("InputAnswer2", repeatsync.getInputAnswer2());
			values.put("DamageAnswer1", repeatsync.getDamageAnswer1());
			values.put("DamageAnswer2", repeatsync.getDamageAnswer2());
			values.put("CreatedDateTime", repeatsync.getCreatedDateTime());
			values.put("LastModifiedDate", repeatsync.getLastModifiedDate());
			values.put("NextDueOn", repeatsync.getNextDueOn());
			values.put("ImagePath1", repeatsync.getImagePath1());
			values.put("ImagePath2", repeatsync.getImagePath2());
			values.put("ImagePath3", repeatsync.getImagePath3());
			values.put("ImagePath4", repeatsync.getImagePath4());
			values.put("ImagePath5", repeatsync.getImagePath5());
			values.put("ImagePath6", repeatsync.getImagePath6());
			values.put("AgentId", repeatsync.getAgentId());
			values.put("isSynch", repeatsync.getIsSynch());
			values.put("Latitude", repeatsync.getLatitude());
			values.put("Longitude", repeatsync.getLongitude());


			insertdamageid =  db.insert("RepeatPicOffline", null, values);

		}catch (Exception e){

			System.out.println("## queid damage id :"+insertdamageid);
		}

		return  insertdamageid;	

	}


	/**
	 * Reads every row of the offline repeat picture table.
	 * @return
	 */
	public ArrayList<Repeat_Sync> getAllrepeatpicDetailsforSync() {
		// Reads every staged repeat row. RepeatId at 0 is kept so that updateRepeatSynch and
		// updateIdPlotForRepeat can target the row later.
		ArrayList<Repeat_Sync> repeatpicsync = new ArrayList<Repeat_Sync>();
		// Database instance
		db = this.getWritableDatabase();

		String selectQuery = "SELECT * FROM RepeatPicOffline";
		Cursor cursor = db.rawQuery(selectQuery, null);
		while (cursor.moveToNext())
		{
			Repeat_Sync repeatsync= new Repeat_Sync();


			repeatsync.setRepeatId(cursor.getInt(0));
			repeatsync.setFarmerId(cursor.getString(1));
			repeatsync.setSiteId(cursor.getString(2));		
			repeatsync.setSiteName(cursor.getString(3));		
			repeatsync.setGrowthAnswer1(cursor.getString(4));		
			repeatsync.setInputAnswer1(cursor.getString(5));		
			repeatsync.setInputAnswer2(cursor.getString(6));
			repeatsync.setDamageAnswer1(cursor.getString(7));		
			repeatsync.setDamageAnswer2(cursor.getString(8));	
			repeatsync.setCreatedDateTime(cursor.getString(9));		
			repeatsync.setLastModifiedDate(cursor.getString(10));		
			repeatsync.setNextDueOn(cursor.getString(11));

			repeatsync.setImagePath1(cursor.getString(12));
			repeatsync.setImagePath2(cursor.getString(13));		
			repeatsync.setImagePath3(cursor.getString(14));
			repeatsync.setImagePath4(cursor.getString(15));		
			repeatsync.setImagePath5(cursor.getString(16));	
			repeatsync.setImagePath6(cursor.getString(17));	
			repeatsync.setAgentId(cursor.getString(18));		
			repeatsync.setIsSynch(cursor.getString(19));	
			repeatsync.setLatitude(cursor.getString(20));
			repeatsync.setLongitude(cursor.getString(21));

			repeatpicsync.add(repeatsync);
			Log.d("Passing Array List",String.valueOf(repeatpicsync));
		}
		Log.d("Size of the arraylist ",String.valueOf(repeatpicsync.size()));
		cursor.close();
		return repeatpicsync;
	}




	public void deleteAdviceDetails() {

		// Get reference of writable DB
		db = this.getWritableDatabase();

		//Delete All Rows
		db.delete("AdviceInsert", null, null);

	}
	/**
	 * Clears RepSync, so getAdviceCheck then returns "" for every site.
	 */
	public void deleteRepeatAdvicedetail() {

		// Get reference of writable DB
		db = this.getWritableDatabase();

		//Delete All Rows
		db.delete("RepSync", null, null);

	}


	public int getTotalAdviceCount(){
		int count=0;
		db = this.getWritableDatabase();
		String sql = "SELECT Count(*) FROM AdviceInsert";
		SQLiteStatement statement = db.compileStatement(sql);
		count = (int) statement.simpleQueryForLong();
		statement.close();
		return count;
	}	


	/**
	 * Re-keys staged advice rows: a SiteId equal to the first argument becomes the second.
	 */
	public void update_AdviceofflineSiteId(String sitid, String oldsitId) {
		db = this.getWritableDatabase();
		db.execSQL("update AdviceInsert set SiteId = ? where SiteId = ?", new Object[]{oldsitId, String.valueOf(sitid)});

	}
	/**
	 * Same re-keying on RepSync, so a site's advice flag follows it when its id changes.
	 */
	public void update_AdvicecheckSiteId(String sitid, String oldsitId) {
		db = this.getWritableDatabase();
		db.execSQL("update RepSync set SiteId = ? where SiteId = ?", new Object[]{oldsitId, String.valueOf(sitid)});

	}




	/**
	 * Returns the photo path of the first Farmer row, "" when there is none or the query fails,
	 * and null if that column is NULL.
	 */
	public String getFarmerImagePath(){
		String Farmer_photographPath="";
		db = this.getWritableDatabase();
		try {			
			String selectQuery ="select Farmer_photographPath from Farmer;";
			Cursor cursor = db.rawQuery(selectQuery,null);
			if (cursor != null&&cursor.moveToFirst()) {	
				Farmer_photographPath=cursor.getString(0);
			}
			cursor.close();

		} catch (SQLiteException ignored) {
		}
		return Farmer_photographPath;
	}

	/*
	 * 
	 * Insert Offline Advice**/
	public long insertAdvice_OfflineSync(Advice_offlineInsert advicesync){
		db = this.getWritableDatabase();
		// The catch prints and returns 0. A failure inside SQLiteDatabase.insert returns -1
		// without reaching it.
		long insertdamageid = 0 ;
		try {

			ContentValues values = new ContentValues();
			values.put("FarmerId", advicesync.getFarmerId());
			values.put("SiteId", advicesync.getSiteId());
			values.put("RepeatId", advicesync.getRepeatId());
			values.put("ReceivedAudioPath", advicesync.getReceivedAudioPath());
			values.put("RecievedComment", advicesync.getRecievedComment());
			values.put("CreatedDate", advicesync.getCreatedDate());		
			values.put("ModifiedDate", advicesync.getModifiedDate());		
			values.put("DamageImage1", advicesync.getDamageImage1());		
			values.put("DamageImage2", advicesync.getDamageImage2());		
			values.put("DamageImage3", advicesync.getDamageImage3());		
			values.put("DamageImage4", advicesync.getDamageImage4());
			values.put("DamageImage5", advicesync.getDamageImage5());
			values.put("isSynch", advicesync.getIsSynch());
			values.put("Latitude", advicesync.getLatitude());
			values.put("Longitude", advicesync.getLongitude());


			insertdamageid =  db.insert("AdviceInsert", null, values);

		}catch (Exception e){

			System.out.println("## queid damage id :"+insertdamageid);
		}

		return  insertdamageid;	

	}



	/**
	 * Reads every row of the offline advice table.
	 * @return
	 */
	public ArrayList<Advice_offlineInsert> getAllAdviceDetailsforSync() {
		// Reads every staged advice row. Positions 0 to 15 follow the AdviceInsert columns, and
		// AdviceId at 0 identifies the row.
		ArrayList<Advice_offlineInsert> advicesync = new ArrayList<Advice_offlineInsert>();
		// Database instance
		db = this.getWritableDatabase();

		String selectQuery = "SELECT * FROM AdviceInsert";
		Cursor cursor = db.rawQuery(selectQuery, null);
		while (cursor.moveToNext())
		{
			Advice_offlineInsert adviceinsert= new Advice_offlineInsert();


			adviceinsert.setAdviceId(cursor.getInt(0));
			adviceinsert.setFarmerId(cursor.getString(1));
			adviceinsert.setSiteId(cursor.getString(2));		
			adviceinsert.setRepeatId(cursor.getString(3));		
			adviceinsert.setReceivedAudioPath(cursor.getString(4));		
			adviceinsert.setRecievedComment(cursor.getString(5));		
			adviceinsert.setCreatedDate(cursor.getString(6));
			adviceinsert.setModifiedDate(cursor.getString(7));
			adviceinsert.setDamageImage1(cursor.getString(8));
			adviceinsert.setDamageImage2(cursor.getString(9));
			adviceinsert.setDamageImage3(cursor.getString(10));
			adviceinsert.setDamageImage4(cursor.getString(11));
			adviceinsert.setDamageImage5(cursor.getString(12));
			adviceinsert.setIsSynch(cursor.getString(13));
			adviceinsert.setLatitude(cursor.getString(14));
			adviceinsert.setLongitude(cursor.getString(15));

			advicesync.add(adviceinsert);
			Log.d("Passing Array List",String.valueOf(advicesync));
		}
		Log.d("Size of the arraylist ",String.valueOf(advicesync.size()));
		cursor.close();
		return advicesync;
	}


	
	/*Insert input report*/
public long insertInputReport(InputReport pojo){

		  // Database instance
	db = this.getWritableDatabase();
	
	
	
						  // inputid is generated and returned, or -1 on failure. getInputReportId
						  // later returns the largest one for a site.
						  long insertdamageid = 0 ;
	
						  // Inserting Row
						  ContentValues values = new ContentValues();
						  values.put("siteId", pojo.getSiteId());
						  values.put("userid", pojo.getUserid());
						  values.put("inputstatus", pojo.getInputstatus());
						  values.put("inputimagepath", pojo.getInputimagepath());                        
						  values.put("inputanswers", pojo.getInputanswers());
						  values.put("totalamount", pojo.getTotalamount());
						  
						  
						  insertdamageid = db.insert("InputReport", null, values);
						 
						  System.out.println("## queid input id :"+insertdamageid);
						  return insertdamageid;
	
	
	}



	/**
	 * Returns Flag of the first Farmer row, which update_MetaDataFlag sets to '1'. "" comes back
	 * for an empty table or a query error.
	 */
	public String getMetaDataFlag(){
		String Flag="";
		db = this.getWritableDatabase();
		try {
			String selectQuery ="select Flag from Farmer";
			Cursor cursor = db.rawQuery(selectQuery,null);
			if (cursor != null&&cursor.moveToFirst()) {
				Flag=cursor.getString(0);
			}
			cursor.close();

		} catch (SQLiteException ignored) {
		}
		return Flag;
	}


	/**
	 * Returns Flag1 of the first Farmer row, as written by updateMBAvailable or insertFARMER.
	 */
	public String getMBAvailable(){
		String Flag1="";
		db = this.getWritableDatabase();
		try {
			String selectQuery ="select Flag1 from Farmer";
			Cursor cursor = db.rawQuery(selectQuery,null);
			if (cursor != null&&cursor.moveToFirst()) {
				Flag1			    =	cursor.getString(0);
			}
			cursor.close();

		} catch (SQLiteException ignored) {
		}
		return Flag1;
	}



	/**
	 * Returns WeatherStation of the first Farmer row as text. updateApiVersion stores it there
	 * from an int, so 7 comes back as "7".
	 */
	public String getCurrentApiVersion(){
		String version="";
		db = this.getWritableDatabase();
		try {
			String selectQuery ="select WeatherStation from Farmer";
			Cursor cursor = db.rawQuery(selectQuery,null);
			if (cursor != null&&cursor.moveToFirst()) {
				version			    =	cursor.getString(0);
			}
			cursor.close();

		} catch (SQLiteException ignored) {
		}
		return version;
	}




	/* Stores a growth answer and marks the growth stage status as -2 */
	public void updateGrowthAnswer(int growthId,String growthAnswer){
		// Database instance
		db = this.getWritableDatabase();
		// growthId is bound, not concatenated, and the status is written as the text '-2' together
		// with the new answer.
		db.execSQL("update GrowthStage set growthanswer=?,growthstatus='-2' where growthid=?", new Object[]{growthAnswer, growthId});

	}
	
    /**
     * Returns the answer strike of the latest growth answer for the given site and user,
     * or "0" if there is none.
     */
    public String getGrowthAnswer(String sid,String userId) {
        // Defaults to "0", which is also the result when the site and user have no rows: MAX
        // yields NULL, getInt reads that as 0, and the second query is skipped.
        String fname="0";
        try {
            db = getReadableDatabase();
            // Both site and user must match, so the same site answered by two users keeps two
            // separate histories.
            String StrQr = "select Max(growthAnswerId) from GrowthAnswerNew where siteId=? and userid=?";
            Log.d("GrowthAnswer Query :",StrQr);

            Cursor cursor = db.rawQuery(StrQr, new String[]{sid, userId});
            if (null != cursor && cursor.moveToFirst()) {
                int res=cursor.getInt(0);

                // Only a positive id triggers the second lookup. For example, a MAX of 14 reads
                // answerstrike from row 14, and a NULL answerstrike makes the method return null.
                if(res>0){
                    // res is an int from MAX, so concatenating it yields SQL such as
                    // growthAnswerId=14 with no quoting needed.
                    Cursor answerCursor = db.rawQuery("select answerstrike from GrowthAnswerNew where growthAnswerId="+res, null);
                    if (answerCursor != null && answerCursor.moveToFirst()) {
                        fname = answerCursor.getString(0);
                    } else {
                        fname = "";
                    }
                    answerCursor.close();
                }
            }
            cursor.close();
        } catch (SQLiteException se) {
            Log.e("", "Get Last" + se);
            fname = "0";
        }
        return fname;
    }

    /**
     * Returns growthid of the first GrowthStage row matching site and answer, or 0. sid and gid
     * are placed unquoted, so a numeric sid such as 5 is compared under the column's text affinity
     * and matches '5'. A non-numeric value makes the SQL invalid, and the catch returns 0.
     */
    public int checkSameGrowthRow(String sid,String stage,String gid) {
        int fid=0;
        db = getWritableDatabase();

        try {
            String StrQr = "select growthid from GrowthStage where siteId=" + sid+" and growthanswer="+gid;

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fid = cursor.getInt(0);
            }
            cursor.close();
        } catch (SQLiteException se) {
            fid = 0;
        }
        return fid;
    }
    /**
     * Returns the latest growthid for a site, or 0 when the site has none, because MAX yields NULL
     * and getInt reads it as 0. The unquoted sid follows the same rules as in checkSameGrowthRow.
     */
    public int getGrowthId(String sid) {
        int fid=0;
        db = getWritableDatabase();

        try {
            String StrQr = "select max(growthid) from GrowthStage where siteId=" + sid;

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fid = cursor.getInt(0);
            }
            cursor.close();
        } catch (SQLiteException se) {
            fid = 0;
        }
        return fid;
    }

    /**
     * Same maximum-per-site pattern on ReportDamage.damageid. The result feeds
     * getReportDamageDetails.
     */
    public int getDamageId(String sid) {
        int fid=0;
        db = getWritableDatabase();

        try {
            String StrQr = "select max(damageid) from ReportDamage where siteId=" + sid;

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fid = cursor.getInt(0);
            }
            cursor.close();
        } catch (SQLiteException se) {
            fid = 0;
        }
        return fid;
    }
    /**
     * Same maximum-per-site pattern on InputReport.inputid. The result feeds
     * getInputReportDetails.
     */
    public int getInputReportId(String sid) {
        int fid=0;
        db = getWritableDatabase();

        try {
            String StrQr = "select max(inputid) from InputReport where siteId=" + sid;

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fid = cursor.getInt(0);
            }
            cursor.close();
        } catch (SQLiteException se) {
            fid = 0;
        }
        return fid;
    }
    /**
     * Returns imageurl of the first Repeatimage row, whatever its site or sync state, or "" when
     * the table is empty.
     */
    public String getRepeatPictureDetails() {
        String fname="";
        db = getWritableDatabase();

        try {
            String StrQr = "select imageurl from Repeatimage;";

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
            cursor.close();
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
        logValues.remove("password");
        Log.d("Data==", String.valueOf(logValues));
        // Inserting Row
        long i= db.insert("Detail", null, contentValues);
        Log.e("tag==", "inserted..="+i);
        return i;
    }
    public String getPhotoPath(){
        db = getReadableDatabase();
        // Only the first Detail row is read; "" is returned when the table is empty.
        Cursor c=db.rawQuery("select aadharPhoto from Detail", null);
        String path = c.moveToNext() ? c.getString(0) : "";
        c.close();
        return  path;
    }
    /**
     * Returns LanguageId of the first Farmer row, or "" for an empty table or a query error.
     */
    public String getLanguageId() {
        String fname="";
        db = getWritableDatabase();

        try {
            String StrQr = "select LanguageId from Farmer;";

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
            cursor.close();
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }
    /**
     * Returns CropName of the first row the CROPTYPE query yields. No ORDER BY is given, and
     * insertCrop only appends.
     */
    public String getCropType() {
        String fname="";
        db = getWritableDatabase();

        try {
            String StrQr = "select CropName from CROPTYPE;";

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
            cursor.close();
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }

    /**
     * Returns FarmerID of the first row, the id that update_mobile and the other Farmer updates
     * match on.
     */
    public String getUniqueId() {
        String fname="";
        db = getWritableDatabase();

        try {
            String StrQr = "select FarmerID from Farmer;";

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
            cursor.close();
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }

    /**
     * Returns CurrentSeason as last set by insertFARMER, Update_SeasonCode or updateSeasoncode.
     */
    public String getSeasonCode() {
        String fname="";
        db = getWritableDatabase();

        try {
            String StrQr = "select CurrentSeason from Farmer;";

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
            cursor.close();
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
            cursor.close();
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }

    /**
     * SiteId is concatenated as an int, and text affinity makes 9 match '9'. Returns "" when
     * RepSync has no row for the site.
     */
    public String getAdviceCheck(int SiteId) {
        String fname="";
        db = getWritableDatabase();

        try {
            String StrQr = "select AdviceCheck from RepSync where SiteId ="+SiteId;

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
            cursor.close();
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }
    /**
     * Sets AdviceCheck to 1, stored as '1' in the text column, for every RepSync row of the site.
     * sidd is placed unquoted in the SQL, so it must be a number for the statement to parse.
     */
    public void updateAdvice(String sidd){
        db = getWritableDatabase();
        db.execSQL("update RepSync set AdviceCheck=1 where SiteId="+sidd);
    }
    /**
     * Sets CurrentSeason on every Farmer row to the literal shown, regardless of FarmerID.
     */
    public void updateSeasoncode(){
        db = getWritableDatabase();
        db.execSQL("update Farmer set CurrentSeason='Rabi2020'");
    }

    /**
     * The new rowid is stored in the static Plot as well as returned, replacing whatever
     * insertPlotDetail, insertFARMER or insertAgentDetails last stored there.
     */
    public long insertRepeatcountSync(RepeatCountSync repsync) {
        db = getWritableDatabase();
        ContentValues values=new ContentValues();
        values.put("SiteId",repsync.getSiteId());
        values.put("AdviceCheck",repsync.getAdviceCheck());
        values.put("Flag1",repsync.getFlag1());
        values.put("Flag2",repsync.getFlag2());
        values.put("Flag3",repsync.getFlag3());

        Plot = db.insert("RepSync", null, values);
        Log.d("Test","DB:"+Plot);
        System.out.println("Plot ID="+Plot);
        return Plot;
    }

    /**
     * SQLite resolves SITE_ID and SITE without regard to case, to Site.site_id. On an empty table
     * MAX is NULL, so this returns null rather than "".
     */
    public String getSiteId() {
        String fname = "";
        db = getWritableDatabase();

        try {
            String StrQr = "select max(SITE_ID) from SITE;";

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
            cursor.close();
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }

    /**
     * Returns TotalAcres of the first Farmer row as text, "" for an empty table.
     */
    public String getTotalAcres() {
        String fname = "";
        db = getWritableDatabase();

        try {
            String StrQr = "select TotalAcres from Farmer;";

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
            cursor.close();
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }


    /**
     * Returns Username of the first Farmer row, as stored by insertFARMER.
     */
    public String getUsername() {
        String fname = "";
        db = getWritableDatabase();

        try {
            String StrQr = "select Username from Farmer;";

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
            cursor.close();
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }
    /**
     * Returns null when the first site's name is NULL and "" when Site is empty or the query
     * fails.
     */
    public String getSiteName() {
        String fname = "";
        db = getWritableDatabase();

        try {
            // Reads site_name from the first row of the Site table, the table getSiteId uses.
            String StrQr = "select site_name from Site;";

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
            cursor.close();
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
            cursor.close();
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }

    /**
     * Returns Gender of the first Farmer row. getGender reads the same column.
     */
    public String getFarmerGender() {
        String fname = "";
        db = getWritableDatabase();

        try {
            String StrQr = "select Gender from Farmer;";

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
            cursor.close();
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }
    /**
     * Reads the CasteID column of the first Farmer row, as stored by insertFARMER.
     */
    public String getFarmerCaste() {
        String fname = "";
        db = getWritableDatabase();

        try {
            String StrQr = "select CasteID from Farmer;";

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
            cursor.close();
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
            cursor.close();
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }
    /**
     * Like the other single-column Farmer getters, this returns "" for an empty table or a query
     * error, and null when the column is NULL.
     */
    public String getFirstName() {
        String fname = "";
        db = getWritableDatabase();
        try {
            String StrQr = "select FirstName from Farmer;";
            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
            cursor.close();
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
            cursor.close();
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
            cursor.close();
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }
    /**
     * Returns MainPhoneNumber as last written by insertFARMER or update_mobile.
     */
    public String getMainPhoneNumber() {
        String fname = "";
        db = getWritableDatabase();

        try {
            String StrQr = "select MainPhoneNumber from Farmer;";
            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
            cursor.close();
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }
    /**
     * The lowercase "gender" resolves to the Gender column, so this returns the same value as
     * getFarmerGender.
     */
    public String getGender() {
        String fname = "";
        db = getWritableDatabase();

        try {
            String StrQr = "select gender from Farmer;";
            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
            cursor.close();
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }

    /**
     * Appends a farmer row. The returned rowid is also stored in the static Plot, overwriting the
     * last plot or agent id kept there.
     */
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
        values.put("CreatedDateTime",mCompany.getCreatedOn());
        values.put("ModifiedDateTime",mCompany.getModifiedOn());
        values.put("IsActive",mCompany.getIsActive());
        values.put("IsAdviceEligible",mCompany.getIsAdviceEligible());
        // CurrentSeason takes getSeasonCode while SeasonDetails takes getSeasonId, so the two
        // columns can differ for Farmer rows, unlike the site tables.
        values.put("CurrentSeason",mCompany.getSeasonCode());
        values.put("SeasonDetails",mCompany.getSeasonId());
        values.put("TokenID",mCompany.getTokenId());
        values.put("Flag",mCompany.getFlag());
        values.put("Flag1",mCompany.getFlag1());

        Plot = db.insert("Farmer", null, values);
        return Plot;
    }

    /**
     * Stores an offline farmer and keeps the rowid in the static FarmerOffline, a field
     * insertSiteBoundary also writes.
     */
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
        logValues.remove("Password");
        Log.d("DataPlot==", String.valueOf(logValues));

        // Returns -1 when the insert is rejected. That value also lands in FarmerOffline.
        FarmerOffline = db.insert("FarmerOffline", null, values);
        return FarmerOffline;
    }
    /**
     * Counts staged offline farmers. COUNT(*) returns one row even when the table is empty.
     */
    public int getFarmerOfflineCount()
    {
        db = getWritableDatabase();
        SQLiteStatement statement = db.compileStatement("SELECT Count(*) FROM FarmerOffline");
        long count = statement.simpleQueryForLong();
        statement.close();
        return (int)count;
    }
    public void deleteFarmerOffline() {
        db = getWritableDatabase();
        db.delete("FarmerOffline", null, null);
    }
    /**
     * Positions 0 to 29 follow the FarmerOffline column order. The Password column at 18 is read
     * back into the model.
     */
    public ArrayList<FarmerTableOffline>getFarmerOffline()
    {
        ArrayList<FarmerTableOffline> list = new ArrayList<>();
        db = getWritableDatabase();

        String selectQuery = "SELECT * FROM FarmerOffline ";

        Cursor cursor = db.rawQuery(selectQuery, null);

        Log.d("The query is ",selectQuery);

        while (cursor.moveToNext())
        {

            FarmerTableOffline c=new FarmerTableOffline();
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

        cursor.close();
        return list;
    }


    //Agent Table
    public int getAgentCount()
    {
        // COUNT(*) returns one row even on an empty table, so this gives 0 rather than throwing.
        db = getWritableDatabase();
        SQLiteStatement statement = db.compileStatement("SELECT Count(*) FROM AgentLogin");
        long count = statement.simpleQueryForLong();
        statement.close();
        return (int)count;
    }

    /**
     * Clears AgentLogin, after which getAgentId returns "".
     */
    public void deleteAgentLogin() {
        db = getWritableDatabase();
        db.delete("AgentLogin", null, null);
    }

    /**
     * The rowid also goes into the static Plot. The full values, email included, are logged before
     * the insert.
     */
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
        Plot = db.insert("AgentLogin", null, values);
        Log.d("Test","DB:"+Plot);
        System.out.println("Plot ID="+Plot);
        return Plot;
    }

    public String getAgentId() {
        String fname = "";
        db = getWritableDatabase();

        try {
            String StrQr = "select AgentId from AgentLogin;";

            Cursor cursor = db.rawQuery(StrQr, null);
            if (null != cursor && cursor.moveToFirst()) {
                fname = cursor.getString(0);
            }
            cursor.close();
        } catch (SQLiteException se) {
            fname = "";
        }
        return fname;
    }

    /**
     * Returns the CROPTYPE rowid, or -1 on failure. getCropType reads CropName from the first row.
     */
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
        long i=db.insert("CROPTYPE", null, values);

        return i;
    }

    /**
     * Inserts a plot row and keeps its row id in Plot.
     */
    public long insertPlotDetail(Plot_Pojo p) {
        db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("plot_name", p.getPlot_name());
        // Integer.valueOf makes plot_user_id an integer, which getPlot and getPlotName compare
        // with the static ID that Login sets.
        cv.put("plot_user_id", Integer.valueOf(p.getDetail_user_ID_Plot()));
        cv.put("plot_size", p.getPlot_acres());
        cv.put("plot_Product", p.getProductSelected());
        cv.put("plot_alert", p.getPlot_alert());
        cv.put("sowingdate",p.getSowingdate());
        cv.put("sowedseed",p.getSowedseed());
        cv.put("sowingqty",p.getSowingqty());
        cv.put("IsMachineryUsed",p.getIsMachineryUsed());
        cv.put("MachineryUsage",p.getMachineryUsage());
        cv.put("YieldExpectation",p.getYieldExpectation());
        cv.put("PlotStatus",p.getPlotStatus());
        cv.put("WalkingDistance", p.getWalkingDistance());
        cv.put("soiltype",p.getSoiltype());
        cv.put("drainagetype",p.getDrainagetype());
        cv.put("croplastseason",p.getCroplastseason());
        cv.put("lastharvest",p.getLastharvest());
        cv.put("lastresidue",p.getLastresidue());
        cv.put("ProductivityRabi",p.getProductivityRabi());

        // ServerID and isSynch come from the model. getPlotRequiredToSynch picks rows where
        // isSynch is 0 and plot_alert is not the empty string.
        cv.put("ServerID",p.getServerID());
        cv.put("isSynch",p.getIsSynch());
        Log.d("DataPlot==",String.valueOf(cv));

        Plot = db.insert("Plot", null, cv);
       Log.d("Test","DB:"+Plot);
        System.out.println("Plot ID="+Plot);
        return Plot;
    }

    /**
     * Returns the number of farmers.
     */
    public int getTotalFarmer() {

        // COUNT(FarmerID) skips rows whose FarmerID is NULL, so it can be lower than the number of
        // Farmer rows.
        String query = "SELECT Count(FarmerID) FROM Farmer";

        db = this.getWritableDatabase();

        SQLiteStatement statement = db.compileStatement(query);
        long count = statement.simpleQueryForLong();
        statement.close();
        return (int) count;
    }

    /**
     * Returns the highest plot id.
     */
    public int getMaxColumnDataPlot() {
        // Same maximum that idplot reads, returned directly instead of through id_PLOTS.
        String query = "SELECT MAX(plot_id) FROM Plot";
        db = this.getWritableDatabase();
        SQLiteStatement statement = db.compileStatement(query);
        long max = statement.simpleQueryForLong();
        statement.close();
        return (int) max;
    }
    /**
     * Deletes all rows of the Plot table.
     */
    public int deletePlot() {
        db = this.getWritableDatabase();

        return db.delete("Plot", null, null);
    }
    /**
     * Deletes all rows of the Farmer table.
     */
    public void deleteFarmer() {

        db = this.getWritableDatabase();
        db.delete("Farmer", null, null);


    }
    /**
     * Deletes all rows of the RepeateQue table.
     */
    public int deleteRepeateQue() {
        db = this.getWritableDatabase();
        return db.delete("RepeateQue", null, null);
    }

    /**
     * Deletes all rows of the Repeatimage table.
     */
    public int deleteRepeatimage() {
        db = this.getWritableDatabase();
        return db.delete("Repeatimage", null, null);
    }
    /**
     * Deletes all rows of the Detail table.
     */
    public int deleteDetail() {
        db = this.getWritableDatabase();
        return db.delete("Detail", null, null);
    }
    /**
     * Deletes all rows of the OfflineImage table.
     */
    public int deleteImageTable() {
        db = this.getWritableDatabase();
        return db.delete("OfflineImage", null, null);
    }
    /**
     * Inserts a repeat questionnaire row.
     */
    public long insertRepeatQue(RepeatQue_Pojo rp) {
        // queId is generated and returned. The three sync flags come from the model, and the
        // readers below each pick rows where one flag equals 0.
        db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("siteId", rp.getSiteId());
        cv.put("plotid", rp.getPlotid());
        cv.put("QueDate", rp.getQueDate());
        cv.put("growthstage", rp.getGrowthstage());
        cv.put("YieldExpectation", rp.getYieldExpectation());
        cv.put("DamagedCrop", rp.getDamagedCrop());
        cv.put("DamageVisibility", rp.getDamageVisibility());
        cv.put("DamageQty", rp.getDamageQty());
        cv.put("DamageReason", rp.getDamageReason());
        cv.put("DamageImagePath", rp.getDamageImagePath());
        cv.put("QueActivity", rp.getQueActivity());
        cv.put("HarvestQty", rp.getHarvestQty());
        cv.put("HarvestResidue", rp.getHarvestResidue());
        cv.put("FertilizerUsed", rp.getFertilizerUsed());
        cv.put("FertilizerQty", rp.getFertilizerQty());
        cv.put("WorkHours", rp.getWorkHours());
        cv.put("MaleLabour", rp.getMaleLabour());
        cv.put("FemaleLabout", rp.getFemaleLabout());
        cv.put("MaleUnpaid", rp.getMaleUnpaid());
        cv.put("FemaleUnpaid", rp.getFemaleUnpaid());
        cv.put("SpecificProblemImage", rp.getSpecificProblemImage());
        cv.put("isSync", rp.getIsSync());
        cv.put("isSyncD",rp.getIsSyncD());
        cv.put("isSyncP",rp.getIsSyncP());
        cv.put("ServerQueId",rp.getServerQueId());
        long Queid = db.insert("RepeateQue", null, cv);
        System.out.println("## queid:"+ Queid);
        return Queid;

    }

    /**
     * Updates the sowing and field details of a plot.
     */
    public void update_plotData(String sowingDate, String sowedSeed, String sowingQty, String isMachineryUsed, String machineryUsage, String yieldExpectation, String plotStatus, String walkingDistance, String soiltype,String drainagetype,String cropLastSeason,String lastHarvest,String lastResidue,String ProductivityRabi,String plotId) {
        // Values are bound in the SQL's placeholder order, not the parameter order: soiltype,
        // drainagetype and cropLastSeason come before plotStatus and walkingDistance. Any edit
        // must keep the array and the SQL aligned.
        db = this.getWritableDatabase();
        db.execSQL("update Plot set sowingdate=?,sowedseed=?,sowingqty=?,IsMachineryUsed=?,MachineryUsage=?,YieldExpectation=?,soiltype=?,drainagetype=?,croplastseason=?,PlotStatus=?,WalkingDistance=?,lastharvest=?,lastresidue=?,ProductivityRabi=?  where plot_id=?",
                new Object[]{sowingDate, sowedSeed, sowingQty, isMachineryUsed, machineryUsage, yieldExpectation, soiltype, drainagetype, cropLastSeason, plotStatus, walkingDistance, lastHarvest, lastResidue, ProductivityRabi, plotId});
    }

    /**
     * For updating image url of site
     */
    public void update_siteimageurl(String myLocalSiteID,String image) {
        // Sets site_photo_path of one site, found by its local site_id. getSiteListName returns it
        // at position 5.
        db = this.getWritableDatabase();
        System.out.println("## update site  myLocalSiteID:" + myLocalSiteID);
        System.out.println("## update site  image:" + image);
        db.execSQL("update Site set site_photo_path=? where site_id=?", new Object[]{image, myLocalSiteID});
    }


    /**
     * Marks a site as synchronized and stores its server site id.
     */
    public void update_plotuniuqIDofSite1(String siteid,String server_siteid) {
        // isSynch=1 is stored as '1' in the text column. The Site readers return it at position
        // 19, and Server_siteid at 18.
        db = this.getWritableDatabase();
        System.out.println("## update site  myLocalSiteID:" + siteid);
        System.out.println("## update site  Server_siteid:" + server_siteid);
        db.execSQL("update Site set isSynch=1 ,Server_siteid=? where site_id=?", new Object[]{server_siteid, siteid});
    }
    /**
     * Sets the plot id of a site.
     */
    public void updateIdPlot(int idPlot ,int siteId) {
        // ID_PLOT resolves to id_plot. idPlot is quoted and siteId unquoted, so (3, 8) gives
        // ID_PLOT='3' where site_id=8.
        db = this.getWritableDatabase();
        System.out.println("## update site  myLocalSiteID:" + idPlot);
        db.execSQL("update Site set ID_PLOT='"+idPlot+"' where site_id="+siteId);
    }
    /**
     * Sets the site id of a repeat image row.
     */
    public void updateIdPlotForRepeat(String myLocalSiteID ,int repeatId) {
        // repeatId is concatenated into the SQL while the new SiteId is bound.
        db = this.getWritableDatabase();
        // This writes the RepeatPicOffline table, whose rows carry the SiteId and RepeatId columns.
        db.execSQL("update RepeatPicOffline set SiteId=? where RepeatId="+repeatId, new Object[]{myLocalSiteID});
    }
    /**
     * Stores the server plot id on the sites of a plot.
     */
    public void update_plotuniuqIDofSite2(String serverID_PLOT,String id_plot) {
        // Every site whose id_plot equals the local plot id gets the server plot id, which
        // getSiteListByPlotId later filters on.
        System.out.println("## site serverID_PLOT:" + serverID_PLOT);
        System.out.println("## site plotid:" + id_plot);
        db = this.getWritableDatabase();
        db.execSQL("update Site set ServerID=? where id_plot=?", new Object[]{serverID_PLOT, id_plot});
    }
    /**
     * Marks the repeat images of a plot and site as synchronized.
     */
    public void update_repeatImage(String myLocalPlotID,String myLocalsiteID) {
        // Marks only the images that have both the given plotid and siteId. isSync becomes '1', so
        // getRepeatRepeatimage skips them.
        db = this.getWritableDatabase();
        db.execSQL("update Repeatimage set isSync=1  where plotid=? and siteId=?", new Object[]{myLocalPlotID, myLocalsiteID});
    }
    /**
     * For updating isSyncD of RepeateQue
     */
    public void update_isSynchQUEPDamageImage(String serverQueId) {
        // Matches on ServerQueId, so it only reaches rows that update_isSynchQUE has already given
        // a server id.
        db = this.getWritableDatabase();
        System.out.println("## update queId:" + serverQueId);
        db.execSQL("update RepeateQue set isSyncD=1  where ServerQueId=?", new Object[]{serverQueId});
    }
    /**
     * for updating isSyncP RepeateQue
     */
    public void update_isSynchQUEPRoblemImage(String serverQueId) {
        // Same as the damage image flag but on isSyncP, the column getRepeatQueNotSyncPRoblem
        // filters.
        db = this.getWritableDatabase();
        System.out.println("## update queId:" + serverQueId);
        db.execSQL("update RepeateQue set isSyncP=1  where ServerQueId=?", new Object[]{serverQueId});
    }
    /**
     * Marks a RepeateQue row as synchronized and stores its server id.
     */
    public void update_isSynchQUE(String queId,String serverQueId) {
        // Sets isSync and stores the server id in one statement. The stored ServerQueId is what
        // the two image-flag updates match later.
        db = this.getWritableDatabase();
        System.out.println("## update queId:" + queId);
        db.execSQL("update RepeateQue set isSync=1 ,ServerQueId=?  where queId=?", new Object[]{serverQueId, queId});
    }
    /**
     * For updating is_synchronized of plot
     */
    public void update_plotuniuqID(String myServerPlot_ID,String myLocalPlotID) {
            // Afterwards the plot has isSynch 1, so it leaves getPlotRequiredToSynch and appears
            // in getPlotRequiredToShow and getPlotalert.
            db = this.getWritableDatabase();
            System.out.println("## update plotid:" + myLocalPlotID);
            System.out.println("## update serverID_PLOT:" + myServerPlot_ID);
            db.execSQL("update Plot set ServerID=?,isSynch=1  where plot_id=?", new Object[]{myServerPlot_ID, myLocalPlotID});
        }
    /**
     * For updating plot_alert
     */
    public void update_plotalert(String plotalert, String plotId) {
        // plot_alert matters for syncing, because getPlotRequiredToSynch only returns rows whose
        // plot_alert is not the empty string.
        System.out.println("## Plot_alert:" + plotalert);
        db = this.getWritableDatabase();
        db.execSQL("update Plot set plot_alert=?  where plot_id=?", new Object[]{plotalert, plotId});
    }
    /**
     * For updating DamageImage of RepeateQue
     */
    public void update_repeatQue_DamageImage(String myLocalQueID,String image) {
        // DamageImagePath is the column getRepeatQueNotSyncDamageby checks against the empty
        // string.
        System.out.println("## DamageImage:" + image);
        System.out.println("## queId:" + myLocalQueID);
        db = this.getWritableDatabase();
        db.execSQL("update RepeateQue set DamageImagePath=?  where queId=?", new Object[]{image, myLocalQueID});
    }
    /**
     * For updating SPECIFIC PROBLEM IMAGE of RepeateQue
     */
    public void update_repeatQue_SpecificProblemImage(String myLocalQueID,String image) {
        // SpecificProblemImage is the column getRepeatQueNotSyncPRoblem checks against the empty
        // string.
        System.out.println("## SpecificProblemImage:" + image);
        System.out.println("## queId:" + myLocalQueID);
        db = this.getWritableDatabase();
        db.execSQL("update RepeateQue set SpecificProblemImage=?  where queId=?", new Object[]{image, myLocalQueID});
    }
    /**
     * For updating Site data
     */
    public void update_siteData(String isActive,String isActivecomment,String isActivedisplay,String isActiveUserID,String initialPictureApproved,
                                String initialPictureApprovedComment,String InitialPictureApprovedDisplay,String initialPictureApprovedUserID,
                                String rcdCreatedDateTime,String rcdModifiedDateTime,String site_ID,String id_plot) {
        // Both site_id and id_plot must match. A site whose id_plot was changed by updateIdPlot
        // therefore needs the new value here.
        db = this.getWritableDatabase();
        db.execSQL("update Site set IsActive=?,IsActiveComment=?,"
                    +"IsActiveDisplay=?,IsActiveUserID=?,"
                    +"InitialPictureApproved=?,InitialPictureApprovedComment=?,"
                    +"InitialPictureApprovedDisplay=?,InitialPictureApprovedUserID=?,"
                    +"rcdCreatedDateTime=?,rcdModifiedDateTime=?  where site_id=? and id_plot=?",
                new Object[]{isActive, isActivecomment, isActivedisplay, isActiveUserID, initialPictureApproved,
                        initialPictureApprovedComment, InitialPictureApprovedDisplay, initialPictureApprovedUserID,
                        rcdCreatedDateTime, rcdModifiedDateTime, site_ID, id_plot});
    }
    /**
     * Returns the growth stage rows with the given id.
     */

    public ArrayList<GrowthStage> getGrowthStageDetails(int growthId)
    {
        // growthid is the primary key, so at most one row matches. The int is concatenated into
        // the SQL.
        ArrayList<GrowthStage> list = new ArrayList<GrowthStage>();
        db = this.getWritableDatabase();
        String selectQuery="SELECT * FROM GrowthStage where growthid="+growthId;
        Cursor cursor=db.rawQuery(selectQuery,null);

        Log.d("The query is ", selectQuery);

        // One GrowthStage is created before the loop. Because at most one row is returned, it is
        // added to the list at most once.
        GrowthStage growthStage = new GrowthStage();
        while (cursor.moveToNext()) {

            Log.d("list--", String.valueOf(growthStage));
            growthStage.setGrowthid(cursor.getInt(0));
            growthStage.setSiteId(cursor.getString(1));
            growthStage.setUserid(cursor.getString(2));
            growthStage.setGrowthstatus(cursor.getString(3));
            growthStage.setGrowthanswer(cursor.getString(4));

            list.add(growthStage);
            Log.d("Passing Array List", String.valueOf(list));
        }

        Log.d("Size of the arraylist ", String.valueOf(list.size()));

        cursor.close();
        return list;
    }
    /**
     * Returns the damage report rows with the given id.
     */

    public ArrayList<ReportDamage> getReportDamageDetails(int damageId)
    {
        // damageid is the key, so the list holds zero or one report.
        ArrayList<ReportDamage> list = new ArrayList<ReportDamage>();
        db = this.getWritableDatabase();
        String selectQuery="SELECT * FROM ReportDamage where damageid="+damageId;
        Cursor cursor = db.rawQuery(selectQuery, null);

        Log.d("The query is ", selectQuery);
        while (cursor.moveToNext()) {
            ReportDamage reportDamage = new ReportDamage();

            Log.d("list--", String.valueOf(reportDamage));
            reportDamage.setDamageid(cursor.getInt(0));
            reportDamage.setSiteId(cursor.getString(1));
            reportDamage.setUserid(cursor.getString(2));
            reportDamage.setDamagestatus(cursor.getString(3));
            reportDamage.setDamageimagepath(cursor.getString(4));
            reportDamage.setDamageanswers(cursor.getString(5));
            reportDamage.setYieldrange(cursor.getString(6));

            list.add(reportDamage);
            Log.d("Passing Array List", String.valueOf(list));
        }

        Log.d("Size of the arraylist ", String.valueOf(list.size()));

        cursor.close();
        return list;
    }

    /**
     * Returns the offline image rows with the given unique id.
     */

    public ArrayList<OfflineImage> getImageDetails(String uniqueId)
    {
        // UniqueID is bound, so every image staged under it comes back, in the order the query
        // yields.
        ArrayList<OfflineImage> list = new ArrayList<OfflineImage>();
        db = this.getWritableDatabase();
        String selectQuery="SELECT * FROM OfflineImage where UniqueID=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{uniqueId});

        Log.d("The query is ", selectQuery);
        while (cursor.moveToNext()) {
            OfflineImage offlineImage = new OfflineImage();

            offlineImage.setid(cursor.getInt(0));
            offlineImage.setUniqueID(cursor.getString(1));
            offlineImage.setSiteId(cursor.getString(2));
            offlineImage.setImagePath(cursor.getString(3));
            offlineImage.setFlag(cursor.getString(4));

            list.add(offlineImage);
            Log.d("Passing Array List", String.valueOf(list));
        }

        Log.d("Size of the arraylist ", String.valueOf(list.size()));

        cursor.close();
        return list;
    }
    public ArrayList<InputReport> getInputReportDetails(int inputId)
    {
        // inputid is the key, so the list holds zero or one report. The int is concatenated into
        // the SQL.
        ArrayList<InputReport> list = new ArrayList<InputReport>();
        db = this.getWritableDatabase();
        String selectQuery="SELECT * FROM InputReport where inputid="+inputId;
        Cursor cursor = db.rawQuery(selectQuery, null);

        Log.d("The query is ", selectQuery);
        while (cursor.moveToNext()) {
            InputReport inputReport = new InputReport();

            Log.d("list--", String.valueOf(inputReport));
            inputReport.setInputid(cursor.getInt(0));
            inputReport.setSiteId(cursor.getString(1));
            inputReport.setUserid(cursor.getString(2));
            inputReport.setInputstatus(cursor.getString(3));
            inputReport.setInputimagepath(cursor.getString(4));
            inputReport.setInputanswers(cursor.getString(5));
            inputReport.setTotalamount(cursor.getString(6));

            list.add(inputReport);
            Log.d("Passing Array List", String.valueOf(list));
        }

        Log.d("Size of the arraylist ", String.valueOf(list.size()));

        cursor.close();
        return list;
    }

    /**
     * For geting details of all site
     */
    public ArrayList<Site_Pojo> getSiteListName()
    {
        ArrayList<Site_Pojo> list = new ArrayList<Site_Pojo>();

        db = this.getReadableDatabase();

        String selectQuery="SELECT * FROM Site";

        Cursor cursor = db.rawQuery(selectQuery, null);

        Log.d("The query is ", selectQuery);
        while (cursor.moveToNext()) {

            Site_Pojo site_pojo = new Site_Pojo();

            Log.d("list--", String.valueOf(site_pojo));
            // KKK gets the cursor's total row count, the same on every pass. After the call it
            // holds the number of Site rows read.
            KKK=cursor.getCount();
            Log.d("bbb", String.valueOf(KKK));


            // Index 1 is not read. All positions follow the Site table's column order under
            // SELECT *, so a schema change must be matched here.
            site_pojo.setSite_name(cursor.getString(2));
            site_pojo.setI(cursor.getInt(0));
            site_pojo.setSiteLat(cursor.getString(3));
            site_pojo.setSiteLong(cursor.getString(4));
            site_pojo.setSitePhotoPath(cursor.getString(5));
            site_pojo.setIdplot(cursor.getInt(6));

            site_pojo.setIsActive(cursor.getString(7));
            site_pojo.setIsActiveComment(cursor.getString(8));
            site_pojo.setIsActiveDisplay(cursor.getString(9));
            site_pojo.setIsActiveUserID(cursor.getString(10));
            site_pojo.setInitialPictureApproved(cursor.getString(11));
            site_pojo.setInitialPictureApprovedComment(cursor.getString(12));
            site_pojo.setInitialPictureApprovedDisplay(cursor.getString(13));
            site_pojo.setInitialPictureApprovedUserID(cursor.getString(14));
            site_pojo.setRcdCreatedDateTime(cursor.getString(15));
            site_pojo.setRcdModifiedDateTime(cursor.getString(16));
            site_pojo.setServerID(cursor.getString(17));
            site_pojo.setServer_siteid(cursor.getString(18));
            site_pojo.setIsSynch(cursor.getString(19));
            site_pojo.setOriginalImagePath(cursor.getString(20));
            list.add(site_pojo);
            Log.d("Passing Array List", String.valueOf(list));
        }

        Log.d("Size of the arraylist ", String.valueOf(list.size()));

        cursor.close();
        return list;
    }
    /**
     * Returns the repeat questionnaire rows that are not synchronized.
     */
    public ArrayList<RepeatQue_Pojo> getRepeatQueNotSync()
    {
        // Returns the questionnaires whose main record is not yet uploaded.
        ArrayList<RepeatQue_Pojo> list = new ArrayList<RepeatQue_Pojo>();
        db = this.getReadableDatabase();


        // isSync=0 compares the text column with 0 under text affinity, so rows storing "0" match
        // while NULL or "1" rows are skipped.
        String selectQuery="SELECT * FROM RepeateQue WHERE isSync=0";

        Cursor cursor = db.rawQuery(selectQuery, null);

        Log.d("The query is ", selectQuery);
        while (cursor.moveToNext()) {

            RepeatQue_Pojo repeatQue = new RepeatQue_Pojo();
            repeatQue.setQueId(cursor.getInt(0));
            repeatQue.setSiteId(cursor.getString(1));
            repeatQue.setPlotid(cursor.getString(2));
            repeatQue.setQueDate(cursor.getString(3));
            repeatQue.setGrowthstage(cursor.getString(4));
            repeatQue.setYieldExpectation(cursor.getString(5));
            repeatQue.setDamagedCrop(cursor.getString(6));
            repeatQue.setDamageVisibility(cursor.getString(7));
            repeatQue.setDamageQty(cursor.getString(8));
            repeatQue.setDamageReason(cursor.getString(9));
            repeatQue.setDamageImagePath(cursor.getString(10));
            repeatQue.setQueActivity(cursor.getString(11));
            repeatQue.setHarvestQty(cursor.getString(12));
            repeatQue.setHarvestResidue(cursor.getString(13));
            repeatQue.setFertilizerUsed(cursor.getString(14));
            repeatQue.setFertilizerQty(cursor.getString(15));
            repeatQue.setWorkHours(cursor.getString(16));
            repeatQue.setMaleLabour(cursor.getString(17));
            repeatQue.setFemaleLabout(cursor.getString(18));
            repeatQue.setMaleUnpaid(cursor.getString(19));
            repeatQue.setFemaleUnpaid(cursor.getString(20));
            repeatQue.setSpecificProblemImage(cursor.getString(21));
            // isSyncD, isSyncP and ServerQueId at 23 to 25 are not read here.
            repeatQue.setIsSync(cursor.getString(22));



            list.add(repeatQue);
            Log.d("Passing Array List", String.valueOf(list));
        }

        Log.d("Size of the arraylist ", String.valueOf(list.size()));

        cursor.close();
        return list;
    }

    public ArrayList<Repeatimage> getRepeatRepeatimage()
    {
        // imageid at position 0 is not read, so callers get only site, plot, url and flag.
        ArrayList<Repeatimage> list = new ArrayList<Repeatimage>();
        db = this.getReadableDatabase();


        String selectQuery="SELECT * FROM Repeatimage  WHERE isSync=0";

        Cursor cursor = db.rawQuery(selectQuery, null);

        Log.d("The query is ", selectQuery);
        while (cursor.moveToNext())
        {

            Repeatimage repeatimage = new Repeatimage();
            repeatimage.setSiteId(cursor.getString(1));
            repeatimage.setPlotid(cursor.getString(2));
            repeatimage.setImageurl(cursor.getString(3));
            repeatimage.setIsSync(cursor.getString(4));
            list.add(repeatimage);
            Log.d("Passing Array List", String.valueOf(list));
        }

        Log.d("Size of the arraylist ", String.valueOf(list.size()));

        cursor.close();
        return list;
    }
    /**
     * Returns the unsynchronized damage images of the repeat questionnaire.
     */
    public ArrayList<RepeatQue_Pojo> getRepeatQueNotSyncDamageby()
    {
        ArrayList<RepeatQue_Pojo> list = new ArrayList<RepeatQue_Pojo>();
        db = this.getReadableDatabase();


        // Selects rows whose damage image is still unsent, whether or not the main record was
        // uploaded.
        String selectQuery="SELECT * FROM RepeateQue WHERE isSyncD=0";

        Cursor cursor = db.rawQuery(selectQuery, null);

        Log.d("The query is ", selectQuery);
        while (cursor.moveToNext()) {

            RepeatQue_Pojo repeatQue = new RepeatQue_Pojo();
            repeatQue.setQueId(cursor.getInt(0));
            repeatQue.setSiteId(cursor.getString(1));
            repeatQue.setPlotid(cursor.getString(2));
            repeatQue.setQueDate(cursor.getString(3));
            repeatQue.setGrowthstage(cursor.getString(4));
            repeatQue.setYieldExpectation(cursor.getString(5));
            repeatQue.setDamagedCrop(cursor.getString(6));
            repeatQue.setDamageVisibility(cursor.getString(7));
            repeatQue.setDamageQty(cursor.getString(8));
            repeatQue.setDamageReason(cursor.getString(9));
            repeatQue.setDamageImagePath(cursor.getString(10));
            repeatQue.setQueActivity(cursor.getString(11));
            repeatQue.setHarvestQty(cursor.getString(12));
            repeatQue.setHarvestResidue(cursor.getString(13));
            repeatQue.setFertilizerUsed(cursor.getString(14));
            repeatQue.setFertilizerQty(cursor.getString(15));
            repeatQue.setWorkHours(cursor.getString(16));
            repeatQue.setMaleLabour(cursor.getString(17));
            repeatQue.setFemaleLabout(cursor.getString(18));
            repeatQue.setMaleUnpaid(cursor.getString(19));
            repeatQue.setFemaleUnpaid(cursor.getString(20));
            repeatQue.setSpecificProblemImage(cursor.getString(21));
            repeatQue.setIsSync(cursor.getString(22));
           // ServerQueId at 25 is read so that update_isSynchQUEPDamageImage can mark the row once
           // its image is sent.
           repeatQue.setServerQueId(cursor.getString(25));
            // Rows with an empty DamageImagePath are left out, so only questionnaires that have a
            // damage image remain.
            if(!((cursor.getString(10)).equals("")))
                list.add(repeatQue);
            Log.d("Passing Array List", String.valueOf(list));
        }

        Log.d("Size of the arraylist ", String.valueOf(list.size()));

        cursor.close();
        return list;
    }
    /**
     * Returns the unsynchronized specific problem images of the repeat questionnaire.
     */
    public ArrayList<RepeatQue_Pojo> getRepeatQueNotSyncPRoblem()
    {
        ArrayList<RepeatQue_Pojo> list = new ArrayList<RepeatQue_Pojo>();
        db = this.getReadableDatabase();


        // Same selection as the damage variant but on isSyncP, the specific problem image flag.
        String selectQuery="SELECT * FROM RepeateQue WHERE isSyncP=0";

        Cursor cursor = db.rawQuery(selectQuery, null);

        Log.d("The query is ", selectQuery);
        while (cursor.moveToNext()) {

            RepeatQue_Pojo repeatQue = new RepeatQue_Pojo();
            repeatQue.setQueId(cursor.getInt(0));
            repeatQue.setSiteId(cursor.getString(1));
            repeatQue.setPlotid(cursor.getString(2));
            repeatQue.setQueDate(cursor.getString(3));
            repeatQue.setGrowthstage(cursor.getString(4));
            repeatQue.setYieldExpectation(cursor.getString(5));
            repeatQue.setDamagedCrop(cursor.getString(6));
            repeatQue.setDamageVisibility(cursor.getString(7));
            repeatQue.setDamageQty(cursor.getString(8));
            repeatQue.setDamageReason(cursor.getString(9));
            repeatQue.setDamageImagePath(cursor.getString(10));
            repeatQue.setQueActivity(cursor.getString(11));
            repeatQue.setHarvestQty(cursor.getString(12));
            repeatQue.setHarvestResidue(cursor.getString(13));
            repeatQue.setFertilizerUsed(cursor.getString(14));
            repeatQue.setFertilizerQty(cursor.getString(15));
            repeatQue.setWorkHours(cursor.getString(16));
            repeatQue.setMaleLabour(cursor.getString(17));
            repeatQue.setFemaleLabout(cursor.getString(18));
            repeatQue.setMaleUnpaid(cursor.getString(19));
            repeatQue.setFemaleUnpaid(cursor.getString(20));
            repeatQue.setSpecificProblemImage(cursor.getString(21));
            repeatQue.setIsSync(cursor.getString(22));
            repeatQue.setServerQueId(cursor.getString(25));
            // Rows whose SpecificProblemImage is the empty string are left out.
            if(!((cursor.getString(21)).equals("")))
                list.add(repeatQue);

            Log.d("Passing Array List", String.valueOf(list));
        }

        Log.d("Size of the arraylist ", String.valueOf(list.size()));

        cursor.close();
        return list;
    }






    /**
     * Unlike getRepeatQueNotSyncDamageby, this keeps rows with an empty DamageImagePath.
     */
    public ArrayList<RepeatQue_Pojo> getRepeatQueNotSyncDamage()
    {
        ArrayList<RepeatQue_Pojo> list=new ArrayList<>();
        db=getReadableDatabase();
        Cursor cursor=db.rawQuery("SELECT * FROM RepeateQue WHERE isSyncD=0",null);
        String query = "SELECT * FROM RepeateQue WHERE isSyncD=0";
        Log.d("The query is ",query);
        while(cursor.moveToNext()) {
            RepeatQue_Pojo repeatQue_pojo = new RepeatQue_Pojo();
            repeatQue_pojo.setQueId(cursor.getInt(0));
            repeatQue_pojo.setSiteId(cursor.getString(1));
            repeatQue_pojo.setPlotid(cursor.getString(2));
            repeatQue_pojo.setQueDate(cursor.getString(3));
            repeatQue_pojo.setGrowthstage(cursor.getString(4));
            repeatQue_pojo.setYieldExpectation(cursor.getString(5));
            repeatQue_pojo.setDamagedCrop(cursor.getString(6));
            repeatQue_pojo.setDamageVisibility(cursor.getString(7));
            repeatQue_pojo.setDamageQty(cursor.getString(8));
            repeatQue_pojo.setDamageReason(cursor.getString(9));
            repeatQue_pojo.setDamageImagePath(cursor.getString(10));
            repeatQue_pojo.setQueActivity(cursor.getString(11));
            repeatQue_pojo.setHarvestQty(cursor.getString(12));
            repeatQue_pojo.setHarvestResidue(cursor.getString(13));
            repeatQue_pojo.setFertilizerUsed(cursor.getString(14));
            repeatQue_pojo.setFertilizerQty(cursor.getString(15));
            repeatQue_pojo.setWorkHours(cursor.getString(16));
            repeatQue_pojo.setMaleLabour(cursor.getString(17));
            repeatQue_pojo.setFemaleLabout(cursor.getString(18));
            repeatQue_pojo.setMaleUnpaid(cursor.getString(19));
            repeatQue_pojo.setFemaleUnpaid(cursor.getString(20));
            repeatQue_pojo.setSpecificProblemImage(cursor.getString(21));

            repeatQue_pojo.setIsSync(cursor.getString(22));
            repeatQue_pojo.setServerQueId(cursor.getString(25));

            list.add(repeatQue_pojo);
            Log.d("Passing Array List", String.valueOf(list));
        }
        Log.d("Size of the arraylist ", String.valueOf(list.size()));
        cursor.close();
        return list;
    }


    /**
     * The filter is site_user_id, whatever the parameter name. OriginalImage at 20 is not read.
     */
    public ArrayList<Site_Pojo> getSiteListByPlotIdSynch(String id)
    {
        ArrayList<Site_Pojo> list=new ArrayList<>();
        db=getReadableDatabase();
        String query = "SELECT * FROM Site WHERE site_user_id=?";
        Cursor cursor=db.rawQuery(query,new String[]{String.valueOf(id)});
        Log.d("The query is ",query);
        while(cursor.moveToNext()) {
            Site_Pojo site_pojo = new Site_Pojo();
            Log.d("list--", String.valueOf(site_pojo));
            // KKK is set to the full result count on every pass, so after the call it holds the
            // number of sites matched.
            KKK = cursor.getCount();
            Log.d("bbb", String.valueOf(KKK));
            site_pojo.setI(cursor.getInt(0));
            site_pojo.setSite_name(cursor.getString(2));
            Log.d("Site name: ", cursor.getString(2));
            site_pojo.setSiteLat(cursor.getString(3));
            site_pojo.setSiteLong(cursor.getString(4));
            site_pojo.setSitePhotoPath(cursor.getString(5));
            site_pojo.setIdplot(cursor.getInt(6));
            site_pojo.setIsActive(cursor.getString(7));
            site_pojo.setIsActiveComment(cursor.getString(8));
            site_pojo.setIsActiveDisplay(cursor.getString(9));
            site_pojo.setIsActiveUserID(cursor.getString(10));
            site_pojo.setInitialPictureApproved(cursor.getString(11));
            site_pojo.setInitialPictureApprovedComment(cursor.getString(12));
            site_pojo.setInitialPictureApprovedDisplay(cursor.getString(13));
            site_pojo.setInitialPictureApprovedUserID(cursor.getString(14));
            site_pojo.setRcdCreatedDateTime(cursor.getString(15));
            site_pojo.setRcdModifiedDateTime(cursor.getString(16));
            site_pojo.setServerID(cursor.getString(17));
            site_pojo.setServer_siteid(cursor.getString(18));
            site_pojo.setIsSynch(cursor.getString(19));


            list.add(site_pojo);
            Log.d("Passing Array List", String.valueOf(list));

        }
        Log.d("Size of the arraylist ", String.valueOf(list.size()));
        cursor.close();
        return list;
    }

    /**
     * Filters on id_plot, the local plot id. OriginalImage at 20 is not read, and KKK ends up as
     * the number of sites matched.
     */
    public ArrayList<Site_Pojo> getSiteListByPlotIdServer(String id)
    {
        ArrayList<Site_Pojo> list=new ArrayList<>();
        db=getReadableDatabase();
        String query = "SELECT * FROM Site WHERE id_plot=?";
        Cursor cursor=db.rawQuery(query,new String[]{String.valueOf(id)});
        Log.d("The query is ",query);
        while(cursor.moveToNext()) {
            Site_Pojo site_pojo = new Site_Pojo();
            Log.d("list--", String.valueOf(site_pojo));
            KKK = cursor.getCount();
            Log.d("bbb", String.valueOf(KKK));
            site_pojo.setI(cursor.getInt(0));
            site_pojo.setSite_name(cursor.getString(2));
            Log.d("Site name: ", cursor.getString(2));
            site_pojo.setSitePhotoPath(cursor.getString(5));
            site_pojo.setIdplot(cursor.getInt(6));

            System.out.println("## setIdplot:"+cursor.getInt(6));

            site_pojo.setSiteLat(cursor.getString(3));
            site_pojo.setSiteLong(cursor.getString(4));
            site_pojo.setSitePhotoPath(cursor.getString(5));
            site_pojo.setIdplot(cursor.getInt(6));

            site_pojo.setIsActive(cursor.getString(7));
            site_pojo.setIsActiveComment(cursor.getString(8));
            site_pojo.setIsActiveDisplay(cursor.getString(9));
            site_pojo.setIsActiveUserID(cursor.getString(10));
            site_pojo.setInitialPictureApproved(cursor.getString(11));
            site_pojo.setInitialPictureApprovedComment(cursor.getString(12));
            site_pojo.setInitialPictureApprovedDisplay(cursor.getString(13));
            site_pojo.setInitialPictureApprovedUserID(cursor.getString(14));
            site_pojo.setRcdCreatedDateTime(cursor.getString(15));
            site_pojo.setRcdModifiedDateTime(cursor.getString(16));
            site_pojo.setServerID(cursor.getString(17));
            site_pojo.setServer_siteid(cursor.getString(18));

            System.out.println("## in plot data setServerID:"+cursor.getString(17));
            System.out.println("## in plot data setServer_siteid:"+cursor.getString(18));

            site_pojo.setIsSynch(cursor.getString(19));

            list.add(site_pojo);
            Log.d("Passing Array List", String.valueOf(list));

        }
        Log.d("Size of the arraylist ", String.valueOf(list.size()));
        cursor.close();
        return list;
    }

    /**
     * Filters on ServerID, the server plot id written by update_plotuniuqIDofSite2, so sites of a
     * plot not yet synced are not found here.
     */
    public ArrayList<Site_Pojo> getSiteListByPlotId(String id)
    {
        ArrayList<Site_Pojo> list=new ArrayList<>();
        db=getReadableDatabase();
        String query = "SELECT * FROM Site WHERE ServerID=?";
        Cursor cursor=db.rawQuery(query,new String[]{String.valueOf(id)});
        Log.d("The query is ",query);
        while(cursor.moveToNext()) {
            Site_Pojo site_pojo = new Site_Pojo();
            site_pojo.setI(cursor.getInt(0));
            site_pojo.setSite_name(cursor.getString(2));
            Log.d("Site name: ", cursor.getString(2));
            site_pojo.setSitePhotoPath(cursor.getString(5));
            site_pojo.setIdplot(cursor.getInt(6));

            System.out.println("## setIdplot:"+cursor.getInt(6));

            site_pojo.setSiteLat(cursor.getString(3));
            site_pojo.setSiteLong(cursor.getString(4));
            site_pojo.setSitePhotoPath(cursor.getString(5));
            site_pojo.setIdplot(cursor.getInt(6));

            site_pojo.setIsActive(cursor.getString(7));
            site_pojo.setIsActiveComment(cursor.getString(8));
            site_pojo.setIsActiveDisplay(cursor.getString(9));
            site_pojo.setIsActiveUserID(cursor.getString(10));
            site_pojo.setInitialPictureApproved(cursor.getString(11));
            site_pojo.setInitialPictureApprovedComment(cursor.getString(12));
            site_pojo.setInitialPictureApprovedDisplay(cursor.getString(13));
            site_pojo.setInitialPictureApprovedUserID(cursor.getString(14));
            site_pojo.setRcdCreatedDateTime(cursor.getString(15));
            site_pojo.setRcdModifiedDateTime(cursor.getString(16));
            site_pojo.setServerID(cursor.getString(17));
            site_pojo.setServer_siteid(cursor.getString(18));

            System.out.println("## in plot data setServerID:"+cursor.getString(17));
            System.out.println("## in plot data setServer_siteid:"+cursor.getString(18));

            site_pojo.setIsSynch(cursor.getString(19));


            list.add(site_pojo);
            Log.d("Passing Array List", String.valueOf(list));
        }
        Log.d("Size of the arraylist ", String.valueOf(list.size()));
        cursor.close();
        return list;
    }

    /**
     * Same query as getSiteListByPlotIdServer on the local id_plot, but KKK is left unchanged.
     */
    public ArrayList<Site_Pojo> getSiteListByLocalPlotId(String id)
    {
        ArrayList<Site_Pojo> list=new ArrayList<>();
        db=getReadableDatabase();
        String query = "SELECT * FROM Site WHERE id_plot=?";
        Cursor cursor=db.rawQuery(query,new String[]{String.valueOf(id)});
        Log.d("The query is ",query);
        while(cursor.moveToNext()) {
            Site_Pojo site_pojo = new Site_Pojo();

            site_pojo.setI(cursor.getInt(0));
            site_pojo.setSite_name(cursor.getString(2));
            Log.d("Site name: ", cursor.getString(2));
            site_pojo.setSitePhotoPath(cursor.getString(5));
            site_pojo.setIdplot(cursor.getInt(6));
            System.out.println("## setIdplot:"+cursor.getInt(6));
            site_pojo.setSiteLat(cursor.getString(3));
            site_pojo.setSiteLong(cursor.getString(4));
            site_pojo.setSitePhotoPath(cursor.getString(5));
            site_pojo.setIdplot(cursor.getInt(6));

            site_pojo.setIsActive(cursor.getString(7));
            site_pojo.setIsActiveComment(cursor.getString(8));
            site_pojo.setIsActiveDisplay(cursor.getString(9));
            site_pojo.setIsActiveUserID(cursor.getString(10));
            site_pojo.setInitialPictureApproved(cursor.getString(11));
            site_pojo.setInitialPictureApprovedComment(cursor.getString(12));
            site_pojo.setInitialPictureApprovedDisplay(cursor.getString(13));
            site_pojo.setInitialPictureApprovedUserID(cursor.getString(14));
            site_pojo.setRcdCreatedDateTime(cursor.getString(15));
            site_pojo.setRcdModifiedDateTime(cursor.getString(16));
            site_pojo.setServerID(cursor.getString(17));
            site_pojo.setServer_siteid(cursor.getString(18));

            System.out.println("## in plot data setServerID:"+cursor.getString(17));
            System.out.println("## in plot data setServer_siteid:"+cursor.getString(18));

            site_pojo.setIsSynch(cursor.getString(19));

            list.add(site_pojo);
            Log.d("Passing Array List", String.valueOf(list));
        }
        Log.d("Size of the arraylist ", String.valueOf(list.size()));
        cursor.close();
        return list;
    }

    /**
     * Only plots with isSynch 1 are read, and only name and alert reach the model.
     */
    public ArrayList<Plot_Pojo> getPlotalert()
    {
        ArrayList<Plot_Pojo> list=new ArrayList<>();
        db=getReadableDatabase();
        Cursor cursorplot=db.rawQuery("SELECT * FROM Plot WHERE isSynch=1",null);

        while(cursorplot.moveToNext()) {
            Plot_Pojo plot_pojo = new Plot_Pojo();
            Log.d("listplot--", String.valueOf(plot_pojo));
            plot_pojo.setPlot_name(cursorplot.getString(2));
            plot_pojo.setPlot_alert(cursorplot.getString(4));

            list.add(plot_pojo);
            Log.d("Passing Array List", String.valueOf(list));
        }
        Log.d("plot data==", String.valueOf(list));
        cursorplot.close();
        return list;
    }



    /**
     * Compares each site name of one plot with the trimmed argument. Stored names are not trimmed,
     * so " A" stored does not match "A".
     */
    public boolean CheckSiteName(String site_name, String plotId)
    {
        db=getReadableDatabase();
        Cursor cursor=db.rawQuery("SELECT * FROM Site where id_plot=?",new String[]{String.valueOf(plotId)});
        while(cursor.moveToNext()){
            // String.equals is case-sensitive, so "plot1" and "Plot1" count as different names.
            if(cursor.getString(2).equals(site_name.trim())){
                cursor.close();
                return true;
            }
        }

        cursor.close();
        return false;
    }
    /**
     * Checks every plot, not just one user's, so a name used by any user counts as taken.
     */
    public boolean CheckPlotName(String plotName)
    {
        db=getReadableDatabase();
        Cursor cursor=db.rawQuery("SELECT * FROM Plot",null);
        while(cursor.moveToNext()){
            if(cursor.getString(2).equals(plotName.trim())){
                cursor.close();
                return true;
            }
        }
        cursor.close();
        return false;
    }
    /**
     * Returns YieldExpectation at position 11 of the plots with this ServerID, or "" when none
     * match.
     */
    public String getYieldData(String id)
    {
        String cropyield="";
        db=getReadableDatabase();
        Cursor cursor=db.rawQuery("SELECT * FROM Plot where ServerID=?",new String[]{String.valueOf(id)});
        while(cursor.moveToNext()){
            // With several plots sharing a ServerID, the last row read wins.
            cropyield=cursor.getString(11);
        }
        cursor.close();
        return cropyield;
    }

    /**
     * plot_size at 3 goes to setPlot_acres. plot_user_id at 1 and plot_Product at 5 are not read.
     */
    public ArrayList<Plot_Pojo> getPlotByID(String plot_id)
    {
        ArrayList<Plot_Pojo> list=new ArrayList<>();
        db=getReadableDatabase();
        Cursor cursorPlot=db.rawQuery("SELECT * FROM Plot WHERE plot_id=?",new String[]{String.valueOf(plot_id)});

        while(cursorPlot.moveToNext()) {
            Plot_Pojo plot_pojo = new Plot_Pojo();
            Log.d("listplot--", String.valueOf(plot_pojo));

            plot_pojo.setPlot_name(cursorPlot.getString(2));
            plot_pojo.setPlot_alert(cursorPlot.getString(4));
            // getString on the INTEGER plot_size returns its text form, for example 4 becomes "4".
            plot_pojo.setPlot_acres(cursorPlot.getString(3));
            plot_pojo.setSowingdate(cursorPlot.getString(6));
            plot_pojo.setSowedseed(cursorPlot.getString(7));
            plot_pojo.setSowingqty(cursorPlot.getString(8));
            plot_pojo.setIsMachineryUsed(cursorPlot.getString(9));
            plot_pojo.setMachineryUsage(cursorPlot.getString(10));
            plot_pojo.setYieldExpectation(cursorPlot.getString(11));
            plot_pojo.setPlotStatus(cursorPlot.getString(12));
            plot_pojo.setWalkingDistance(cursorPlot.getString(13));
            plot_pojo.setSoiltype(cursorPlot.getString(14));
            plot_pojo.setDrainagetype(cursorPlot.getString(15));
            plot_pojo.setCroplastseason(cursorPlot.getString(16));
            plot_pojo.setLastharvest(cursorPlot.getString(17));
            plot_pojo.setLastresidue(cursorPlot.getString(18));
            plot_pojo.setProductivityRabi(cursorPlot.getString(19));
            plot_pojo.setServerID(cursorPlot.getString(20));
            plot_pojo.setIsSynch(cursorPlot.getString(21));

            System.out.println("## cursorPlot.getColumnName(3):"+cursorPlot.getColumnName(3));

            list.add(plot_pojo);
            Log.d("Passing Array List", String.valueOf(list));
        }
        Log.d("plot data==", String.valueOf(list));
        cursorPlot.close();
        return list;
    }

    public ArrayList<Plot_Pojo> getPlotRequiredToShow()
    {
        ArrayList<Plot_Pojo> list=new ArrayList<>();
        db=getReadableDatabase();

        Cursor cursorPlot=db.rawQuery("SELECT * FROM Plot where isSynch=1",null);
        while(cursorPlot.moveToNext()) {
            Plot_Pojo plot_pojo = new Plot_Pojo();

            // plot_id is turned into text with +"" for setPlotid, so 12 becomes "12".
            plot_pojo.setPlotid(cursorPlot.getInt(0)+"");

            System.out.println("##cursorPlot.getString(0): "+cursorPlot.getString(0));

            plot_pojo.setPlot_name(cursorPlot.getString(2));
            plot_pojo.setPlot_alert(cursorPlot.getString(4));
            plot_pojo.setPlot_acres(cursorPlot.getString(3));
            plot_pojo.setSowingdate(cursorPlot.getString(6));
            plot_pojo.setSowedseed(cursorPlot.getString(7));
            plot_pojo.setSowingqty(cursorPlot.getString(8));
            plot_pojo.setIsMachineryUsed(cursorPlot.getString(9));
            plot_pojo.setMachineryUsage(cursorPlot.getString(10));
            plot_pojo.setYieldExpectation(cursorPlot.getString(11));
            plot_pojo.setPlotStatus(cursorPlot.getString(12));
            plot_pojo.setWalkingDistance(cursorPlot.getString(13));
            plot_pojo.setSoiltype(cursorPlot.getString(14));
            plot_pojo.setDrainagetype(cursorPlot.getString(15));
            plot_pojo.setCroplastseason(cursorPlot.getString(16));
            plot_pojo.setLastharvest(cursorPlot.getString(17));
            plot_pojo.setLastresidue(cursorPlot.getString(18));
            plot_pojo.setProductivityRabi(cursorPlot.getString(19));
            plot_pojo.setServerID(cursorPlot.getString(20));

            System.out.println("## setServerID:"+cursorPlot.getString(20));

            plot_pojo.setIsSynch(cursorPlot.getString(21));

            list.add(plot_pojo);
        }

        cursorPlot.close();
        return list;

    }

    public ArrayList<Plot_Pojo> getPlotRequiredToSynch()
    {
        ArrayList<Plot_Pojo> list=new ArrayList<>();
        db=getReadableDatabase();
        // plot_alert!='' also drops rows whose plot_alert is NULL, because a comparison with NULL
        // is never true.
        Cursor cursor=db.rawQuery("SELECT * FROM Plot WHERE  isSynch=0 and plot_alert!='' ",null);
        while(cursor.moveToNext()) {
            Plot_Pojo plot_pojo = new Plot_Pojo();
            Log.d("listplot--", String.valueOf(plot_pojo));

            plot_pojo.setPlotid(cursor.getString(0));
            plot_pojo.setPlot_name(cursor.getString(2));
            plot_pojo.setPlot_alert(cursor.getString(4));
            plot_pojo.setPlot_acres(cursor.getString(3));
            plot_pojo.setSowingdate(cursor.getString(6));
            plot_pojo.setSowedseed(cursor.getString(7));
            plot_pojo.setSowingqty(cursor.getString(8));
            plot_pojo.setIsMachineryUsed(cursor.getString(9));
            plot_pojo.setMachineryUsage(cursor.getString(10));
            plot_pojo.setYieldExpectation(cursor.getString(11));
            plot_pojo.setPlotStatus(cursor.getString(12));
            plot_pojo.setWalkingDistance(cursor.getString(13));
            plot_pojo.setSoiltype(cursor.getString(14));
            plot_pojo.setDrainagetype(cursor.getString(15));
            plot_pojo.setCroplastseason(cursor.getString(16));
            plot_pojo.setLastharvest(cursor.getString(17));
            plot_pojo.setLastresidue(cursor.getString(18));
            plot_pojo.setProductivityRabi(cursor.getString(19));
            plot_pojo.setServerID(cursor.getString(20));
            plot_pojo.setIsSynch(cursor.getString(21));

            list.add(plot_pojo);
            Log.d("Passing Array List", String.valueOf(list));
        }
        Log.d("plot data==", String.valueOf(list));
        cursor.close();
        return list;

    }

    public ArrayList<Plot_Pojo> getPlot()
    {
        ArrayList<Plot_Pojo> list=new ArrayList<>();
        db=getReadableDatabase();
        // ID is the static user id that Login sets. Before any successful Login it holds 0, so
        // only plots stored with user id 0 are returned.
        Cursor cursor=db.rawQuery("SELECT * FROM Plot WHERE plot_user_id=" +ID,null);
        while(cursor.moveToNext()) {
            Plot_Pojo plot_pojo = new Plot_Pojo();
            Log.d("listplot--", String.valueOf(plot_pojo));

            plot_pojo.setPlotid(cursor.getString(0));
            plot_pojo.setPlot_name(cursor.getString(2));
            plot_pojo.setPlot_alert(cursor.getString(4));
            plot_pojo.setPlot_acres(cursor.getString(3));
            plot_pojo.setSowingdate(cursor.getString(6));
            plot_pojo.setSowedseed(cursor.getString(7));
            plot_pojo.setSowingqty(cursor.getString(8));
            plot_pojo.setIsMachineryUsed(cursor.getString(9));
            plot_pojo.setMachineryUsage(cursor.getString(10));
            plot_pojo.setYieldExpectation(cursor.getString(11));
            plot_pojo.setPlotStatus(cursor.getString(12));
            plot_pojo.setWalkingDistance(cursor.getString(13));
            plot_pojo.setSoiltype(cursor.getString(14));
            plot_pojo.setDrainagetype(cursor.getString(15));
            plot_pojo.setCroplastseason(cursor.getString(16));
            plot_pojo.setLastharvest(cursor.getString(17));
            plot_pojo.setLastresidue(cursor.getString(18));
            plot_pojo.setProductivityRabi(cursor.getString(19));
            plot_pojo.setServerID(cursor.getString(20));
            plot_pojo.setIsSynch(cursor.getString(21));

            list.add(plot_pojo);
            Log.d("Passing Array List", String.valueOf(list));
        }
        Log.d("plot data==", String.valueOf(list));
        cursor.close();
        return list;

    }


    /**
     * Same filter on ID as getPlot, but only the plot name is filled.
     */
    public ArrayList<Plot_Pojo> getPlotName()
    {
        ArrayList<Plot_Pojo> list=new ArrayList<>();
        db=getReadableDatabase();
        Cursor cursor=db.rawQuery("SELECT * FROM Plot WHERE plot_user_id=" +ID,null);
        while(cursor.moveToNext()) {
            Plot_Pojo plot_pojo = new Plot_Pojo();
            Log.d("listplot--", String.valueOf(plot_pojo));
            plot_pojo.setPlot_name(cursor.getString(2));

            list.add(plot_pojo);
            Log.d("Passing Array List", String.valueOf(list));
        }
        Log.d("plot data==", String.valueOf(list));
        cursor.close();
        return list;

    }
    /**
     * Stores the largest plot_id in id_PLOTS instead of returning it.
     */
    public void idplot()
    {
        db=getReadableDatabase();
        Cursor cursor=db.query("Plot",new String[]{"MAX(plot_id)"},null,null,null,null,null);
        // MAX always returns one row, so the count check passes even on an empty table. getInt
        // then reads NULL as 0 and id_PLOTS becomes 0.
        if(cursor!=null && cursor.getCount()>0){
            cursor.moveToNext();
            id_PLOTS= cursor.getInt(0);
            Log.d("ii", String.valueOf(id_PLOTS));
        }
        cursor.close();
    }

    /**
     * Reads name, password, mobileNo, calender and address from positions 1, 2, 3, 6 and 9 of each
     * Detail row.
     */
    public List<Detail_Pojo> getAllData()
    {
        ArrayList<Detail_Pojo> list=new ArrayList<>();
        db=getReadableDatabase();
        Cursor cursor=db.query("Detail",null,null,null,null,null,null);
        while(cursor.moveToNext()) {
            Detail_Pojo dp = new Detail_Pojo();
            Log.d("list--", String.valueOf(dp));
            dp.setName(cursor.getString(1));
            dp.setPassword(cursor.getString(2));
            dp.setMobileNo(cursor.getString(3));
            dp.setCalender(cursor.getString(6));
            dp.setAddress(cursor.getString(9));
            list.add(dp);
            Log.d("Passing ArrayList", String.valueOf(list));
        }
        cursor.close();
        return list;

    }
    /**
     * Returns true when a Detail row matches both name and password exactly, otherwise false. The
     * comparison uses binary collation, so case matters.
     */
    public Boolean Login(String s,String S) throws SQLException {

        Cursor c=getReadableDatabase().rawQuery("SELECT * FROM Detail WHERE name=? AND password=?",new String[]{s,S});
        int i=0;
        // A positive count means at least one row matched, and the first of them supplies the id.
        if (c != null&&c.getCount()>0) {
            c.moveToNext();
            i = c.getInt(0);
            // The matched user_id becomes the static ID that getPlot and getPlotName use. A failed
            // login leaves ID unchanged.
            ID =i;
            c.getString(1);
            Log.d("ID===", String.valueOf(i));
            System.out.print("ID==="+i);
            c.close();
            return true;
        } else {
            c.close();
            return false;
        }

    }

    /**
     * The lowercase table name resolves to Plot. Returns plot_id of the first plot with that name.
     */
    public int getPlotId(String plotName)
    {
        String query = "select plot_id from plot where plot_name=?";
        Log.d("Plot Query :",query);
        db = getReadableDatabase();
        Cursor c = db.rawQuery(query,new String[]{String.valueOf(plotName)});
        // moveToNext returns false on an empty result, so 0 is returned when no plot has that
        // name.
        int id = c.moveToNext() ? c.getInt(0) : 0;
        c.close();
        Log.d("return value: ", String.valueOf(id));
        return id;
    }

}
