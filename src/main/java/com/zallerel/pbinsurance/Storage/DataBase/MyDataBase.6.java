package com.zallerel.pbinsurance.Storage.DataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import com.zallerel.pbinsurance.Model.GrowthStage;
import com.zallerel.pbinsurance.Model.InputReport;
import com.zallerel.pbinsurance.Model.OfflineImage;
import com.zallerel.pbinsurance.Model.Plot_Pojo;
import com.zallerel.pbinsurance.Model.RepeatQue_Pojo;
import com.zallerel.pbinsurance.Model.Repeatimage;
import com.zallerel.pbinsurance.Model.ReportDamage;
import com.zallerel.pbinsurance.Model.Site_Pojo;

import java.util.ArrayList;

public class MyDataBase extends SQLiteOpenHelper {
    /**
     * Reassigned at the start of every method. SQLiteOpenHelper caches the open database, so each
     * call gets the same connection back.
     */
    private SQLiteDatabase db;
    /**
     * Row id of the most recent insertPlotDetail call, or -1 if that insert failed.
     */
    public static long Plot;
    /**
     * Row count of the Site table, set by getSiteListName only when the table has at least one
     * row.
     */
    public static int KKK;
    /**
     * Inserts a plot row and keeps its row id in Plot.
     */
    public long insertPlotDetail(Plot_Pojo p) {
        db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("plot_name", p.getPlot_name());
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

        cv.put("ServerID",p.getServerID());
        cv.put("isSynch",p.getIsSynch());
        Log.d("DataPlot==",String.valueOf(cv));

        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails. Plot is
        // static, so it holds the id of the last plot inserted by any instance until the next
        // insert.
        Plot = db.insert("Plot", null, cv);
       Log.d("Test","DB:"+Plot);
        System.out.println("Plot ID="+Plot);
        return Plot;
    }

    /**
     * Returns the number of farmers.
     */
    public int getTotalFarmer() {

        String query = "SELECT Count(FarmerID) FROM Farmer";

        db = this.getWritableDatabase();

        SQLiteStatement statement = db.compileStatement(query);
        // COUNT always returns one row, giving 0 for an empty Farmer table. The int cast below
        // wraps counts above Integer.MAX_VALUE.
        long count = statement.simpleQueryForLong();
        return (int) count;
    }

    /**
     * Returns the highest plot id.
     */
    public int getMaxColumnDataPlot() {
        String query = "SELECT MAX(plot_id) FROM Plot";
        db = this.getWritableDatabase();
        SQLiteStatement statement = db.compileStatement(query);
        // MAX always yields exactly one row, so simpleQueryForLong does not fail for lack of a
        // row, even on an empty table. The int cast wraps values above Integer.MAX_VALUE.
        long max = statement.simpleQueryForLong();
        return (int) max;
    }
    /**
     * Deletes all rows of the Plot table.
     */
    public int deletePlot() {
        db = this.getWritableDatabase();

        // A null where clause removes every row. The table itself and its schema stay in place.
        return db.delete("Plot", null, null);
    }
    /**
     * Deletes all rows of the Farmer table.
     */
    public void deleteFarmer() {

        db = this.getWritableDatabase();
        // A null where clause clears the whole Farmer table. Nothing is returned, unlike the other
        // delete methods.
        db.delete("Farmer", null, null);


    }
    /**
     * Deletes all rows of the RepeateQue table.
     */
    public int deleteRepeateQue() {
        db = this.getWritableDatabase();
        // Clears every RepeateQue row, including rows still at isSync=0 that have not been sent
        // yet.
        return db.delete("RepeateQue", null, null);
    }

    /**
     * Deletes all rows of the Repeatimage table.
     */
    public int deleteRepeatimage() {
        db = this.getWritableDatabase();
        // Clears every Repeatimage row, whatever its isSync value.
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
        // Clears every OfflineImage row, so getImageDetails returns an empty list afterwards.
        return db.delete("OfflineImage", null, null);
    }
    /**
     * Inserts a repeat questionnaire row.
     */
    public long insertRepeatQue(RepeatQue_Pojo rp) {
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
        // Returns the new row id, or -1 if the insert fails. The caller passes this id as queId to
        // the update methods.
        long Queid = db.insert("RepeateQue", null, cv);
        System.out.println("## queid:"+ Queid);
        return Queid;

    }

    /**
     * Updates the sowing and field details of a plot.
     */
    public void update_plotData(String sowingDate, String sowedSeed, String sowingQty, String isMachineryUsed, String machineryUsage, String yieldExpectation, String plotStatus, String walkingDistance, String soiltype,String drainagetype,String cropLastSeason,String lastHarvest,String lastResidue,String ProductivityRabi,String plotId) {
        db = this.getWritableDatabase();
        // The bound array follows the placeholder order in the SQL, not the parameter order:
        // soiltype is bound seventh though it is the ninth parameter, and plotStatus eleventh
        // though it is the seventh. Adding or moving a column means editing both lists in step,
        // with plotId kept last for the where clause.
        db.execSQL("update Plot set sowingdate=?,sowedseed=?,sowingqty=?,IsMachineryUsed=?,MachineryUsage=?,YieldExpectation=?,soiltype=?,drainagetype=?,croplastseason=?,PlotStatus=?,WalkingDistance=?,lastharvest=?,lastresidue=?,ProductivityRabi=?  where plot_id=?",
                new Object[]{sowingDate, sowedSeed, sowingQty, isMachineryUsed, machineryUsage, yieldExpectation, soiltype, drainagetype, cropLastSeason, plotStatus, walkingDistance, lastHarvest, lastResidue, ProductivityRabi, plotId});
    }

    /**
     * For updating image url of site
     */
    public void update_siteimageurl(String myLocalSiteID,String image) {
        db = this.getWritableDatabase();
        System.out.println("## update site  myLocalSiteID:" + myLocalSiteID);
        System.out.println("## update site  image:" + image);
        // Matched by the local site_id. Nothing changes if no row has that id.
        db.execSQL("update Site set site_photo_path=? where site_id=?", new Object[]{image, myLocalSiteID});
    }


    /**
     * Marks a site as synchronized and stores its server site id.
     */
    public void update_plotuniuqIDofSite1(String siteid,String server_siteid) {
        db = this.getWritableDatabase();
        System.out.println("## update site  myLocalSiteID:" + siteid);
        System.out.println("## update site  Server_siteid:" + server_siteid);
        // Sets the sync flag and the server site id in one statement.
        db.execSQL("update Site set isSynch=1 ,Server_siteid=? where site_id=?", new Object[]{server_siteid, siteid});
    }
    /**
     * Sets the plot id of a site.
     */
    public void updateIdPlot(int idPlot ,int siteId) {
        db = this.getWritableDatabase();
        System.out.println("## update site  myLocalSiteID:" + idPlot);
        // idPlot is written inside quotes as a text literal, for example ID_PLOT='5', while siteId
        // is written as a bare number. Both are ints, so only digits and a sign can appear in the
        // SQL.
        db.execSQL("update Site set ID_PLOT='"+idPlot+"' where site_id="+siteId);
    }
    /**
     * Sets the site id of a repeat image row.
     */
    public void updateIdPlotForRepeat(String myLocalSiteID ,int repeatId) {
        db = this.getWritableDatabase();
        // This writes the RepeatimageNew1 table, not the Repeatimage table read and marked by the
        // other methods.
        db.execSQL("update RepeatimageNew1 set SiteId=? where RepeatId="+repeatId, new Object[]{myLocalSiteID});
    }
    /**
     * Stores the server plot id on the sites of a plot.
     */
    public void update_plotuniuqIDofSite2(String serverID_PLOT,String id_plot) {
        System.out.println("## site serverID_PLOT:" + serverID_PLOT);
        System.out.println("## site plotid:" + id_plot);
        db = this.getWritableDatabase();
        // Every site whose id_plot matches gets the server plot id, so one call can update several
        // rows, or none.
        db.execSQL("update Site set ServerID=? where id_plot=?", new Object[]{serverID_PLOT, id_plot});
    }
    /**
     * Marks the repeat images of a plot and site as synchronized.
     */
    public void update_repeatImage(String myLocalPlotID,String myLocalsiteID) {
        db = this.getWritableDatabase();
        // Marks all rows for this plot and site pair, not a single image.
        db.execSQL("update Repeatimage set isSync=1  where plotid=? and siteId=?", new Object[]{myLocalPlotID, myLocalsiteID});
    }
    /**
     * For updating isSyncD of RepeateQue
     */
    public void update_isSynchQUEPDamageImage(String serverQueId) {
        db = this.getWritableDatabase();
        System.out.println("## update queId:" + serverQueId);
        // Rows are matched by ServerQueId, so update_isSynchQUE must already have stored the
        // server id for this row. A row that has no ServerQueId yet is not marked.
        db.execSQL("update RepeateQue set isSyncD=1  where ServerQueId=?", new Object[]{serverQueId});
    }
    /**
     * for updating isSyncP RepeateQue
     */
    public void update_isSynchQUEPRoblemImage(String serverQueId) {
        db = this.getWritableDatabase();
        System.out.println("## update queId:" + serverQueId);
        // Matched by ServerQueId, like the damage image flag, so it only reaches rows whose server
        // id is already stored by update_isSynchQUE.
        db.execSQL("update RepeateQue set isSyncP=1  where ServerQueId=?", new Object[]{serverQueId});
    }
    /**
     * Marks a RepeateQue row as synchronized and stores its server id.
     */
    public void update_isSynchQUE(String queId,String serverQueId) {
        db = this.getWritableDatabase();
        System.out.println("## update queId:" + queId);
        // Stores the server id that update_isSynchQUEPDamageImage and
        // update_isSynchQUEPRoblemImage later match on, so this call has to come first.
        db.execSQL("update RepeateQue set isSync=1 ,ServerQueId=?  where queId=?", new Object[]{serverQueId, queId});
    }
    /**
     * For updating is_synchronized of plot
     */
    public void update_plotuniuqID(String myServerPlot_ID,String myLocalPlotID) {
            db = this.getWritableDatabase();
            System.out.println("## update plotid:" + myLocalPlotID);
            System.out.println("## update serverID_PLOT:" + myServerPlot_ID);
            // Sets the server id and the sync flag together in one statement, so a plot never ends
            // up with only one of them changed.
            db.execSQL("update Plot set ServerID=?,isSynch=1  where plot_id=?", new Object[]{myServerPlot_ID, myLocalPlotID});
        }
    /**
     * For updating plot_alert
     */
    public void update_plotalert(String plotalert, String plotId) {
        System.out.println("## Plot_alert:" + plotalert);
        db = this.getWritableDatabase();
        // Only plot_alert changes. The sync flag is left as it is.
        db.execSQL("update Plot set plot_alert=?  where plot_id=?", new Object[]{plotalert, plotId});
    }
    /**
     * For updating DamageImage of RepeateQue
     */
    public void update_repeatQue_DamageImage(String myLocalQueID,String image) {
        System.out.println("## DamageImage:" + image);
        System.out.println("## queId:" + myLocalQueID);
        db = this.getWritableDatabase();
        // Matched by the local queId, so this works before the row has a ServerQueId.
        db.execSQL("update RepeateQue set DamageImagePath=?  where queId=?", new Object[]{image, myLocalQueID});
    }
    /**
     * For updating SPECIFIC PROBLEM IMAGE of RepeateQue
     */
    public void update_repeatQue_SpecificProblemImage(String myLocalQueID,String image) {
        System.out.println("## SpecificProblemImage:" + image);
        System.out.println("## queId:" + myLocalQueID);
        db = this.getWritableDatabase();
        // Matched by the local queId, like the damage image update.
        db.execSQL("update RepeateQue set SpecificProblemImage=?  where queId=?", new Object[]{image, myLocalQueID});
    }
    /**
     * For updating Site data
     */
    public void update_siteData(String isActive,String isActivecomment,String isActivedisplay,String isActiveUserID,String initialPictureApproved,
                                String initialPictureApprovedComment,String InitialPictureApprovedDisplay,String initialPictureApprovedUserID,
                                String rcdCreatedDateTime,String rcdModifiedDateTime,String site_ID,String id_plot) {
        db = this.getWritableDatabase();
        // Values bind in array order, so site_ID and id_plot must stay the last two elements to
        // match the where clause.
        db.execSQL("update Site set IsActive=?,IsActive=?,"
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
        ArrayList<GrowthStage> list = new ArrayList<GrowthStage>();
        db = this.getWritableDatabase();
        // growthId is an int, so concatenating it yields a plain number in the query.
        String selectQuery="SELECT * FROM GrowthStage where growthid="+growthId;
        Cursor cursor=db.rawQuery(selectQuery,null);

        Log.d("The query is ", selectQuery);

        // This object is created once, before the loop.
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

        return list;
    }
    /**
     * Returns the damage report rows with the given id.
     */

    public ArrayList<ReportDamage> getReportDamageDetails(int damageId)
    {
        ArrayList<ReportDamage> list = new ArrayList<ReportDamage>();
        db = this.getWritableDatabase();
        // damageId is an int, so the concatenated query contains only a number.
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

        return list;
    }

    /**
     * Returns the offline image rows with the given unique id.
     */

    public ArrayList<OfflineImage> getImageDetails(String uniqueId)
    {
        ArrayList<OfflineImage> list = new ArrayList<OfflineImage>();
        db = this.getWritableDatabase();
        String selectQuery="SELECT * FROM OfflineImage where UniqueID=?";
        // uniqueId is passed as a bound argument rather than written into the SQL text.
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

        return list;
    }
    /**
     * Returns the input report rows whose inputid equals inputId. The int is concatenated into the
     * query, and positions 0 to 6 follow the table's column order under SELECT *.
     */
    public ArrayList<InputReport> getInputReportDetails(int inputId)
    {
        ArrayList<InputReport> list = new ArrayList<InputReport>();
        db = this.getWritableDatabase();
        // Because inputId is an int, the query text can only contain a number here.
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

        return list;
    }

    /**
     * For geting details of all site
     */
    public ArrayList<Site_Pojo> getSiteListName()
    {
        ArrayList<Site_Pojo> list = new ArrayList<Site_Pojo>();

        // Reads every Site row with no filter, so the list size equals the table's row count.
        db = this.getReadableDatabase();

        String selectQuery="SELECT * FROM Site";

        Cursor cursor = db.rawQuery(selectQuery, null);

        Log.d("The query is ", selectQuery);
        while (cursor.moveToNext()) {

            Site_Pojo site_pojo = new Site_Pojo();

            Log.d("list--", String.valueOf(site_pojo));
            // KKK is set to the total row count of the Site query, not the loop position. It is
            // assigned only inside the loop, so an empty Site table leaves KKK at its previous
            // value.
            KKK=cursor.getCount();
            Log.d("bbb", String.valueOf(KKK));


            // Indices 0 and 1 are not read. All positions follow the Site table's column order
            // under SELECT *, so a schema change must be matched here.
            site_pojo.setSite_name(cursor.getString(2));
            site_pojo.setI(cursor.getInt(3));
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

        return list;
    }
    /**
     * Returns the repeat questionnaire rows that are not synchronized.
     */
    public ArrayList<RepeatQue_Pojo> getRepeatQueNotSync()
    {
        ArrayList<RepeatQue_Pojo> list = new ArrayList<RepeatQue_Pojo>();
        db = this.getReadableDatabase();


        // isSync=0 selects rows not yet sent. update_isSynchQUE sets the flag to 1, which removes
        // a row from this result.
        String selectQuery="SELECT * FROM RepeateQue WHERE isSync=0";

        Cursor cursor = db.rawQuery(selectQuery, null);

        Log.d("The query is ", selectQuery);
        while (cursor.moveToNext()) {

            RepeatQue_Pojo repeatQue = new RepeatQue_Pojo();
            // Positions 0 to 22 follow the RepeateQue column order under SELECT *. ServerQueId at
            // index 25 is not read here, unlike the two image queries below.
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



            list.add(repeatQue);
            Log.d("Passing Array List", String.valueOf(list));
        }

        Log.d("Size of the arraylist ", String.valueOf(list.size()));

        return list;
    }

    public ArrayList<Repeatimage> getRepeatRepeatimage()
    {
        ArrayList<Repeatimage> list = new ArrayList<Repeatimage>();
        db = this.getReadableDatabase();


        // Returns only images still at isSync=0. update_repeatImage sets the flag to 1 per plot
        // and site pair.
        String selectQuery="SELECT * FROM Repeatimage  WHERE isSync=0";

        Cursor cursor = db.rawQuery(selectQuery, null);

        Log.d("The query is ", selectQuery);
        while (cursor.moveToNext())
        {

            Repeatimage repeatimage = new Repeatimage();
            // Index 0 is skipped, so the row id is not copied into the Repeatimage objects.
            // Positions follow the table's column order under SELECT *.
            repeatimage.setSiteId(cursor.getString(1));
            repeatimage.setPlotid(cursor.getString(2));
            repeatimage.setImageurl(cursor.getString(3));
            repeatimage.setIsSync(cursor.getString(4));
            list.add(repeatimage);
            Log.d("Passing Array List", String.valueOf(list));
        }

        Log.d("Size of the arraylist ", String.valueOf(list.size()));

        return list;
    }
    /**
     * Returns the unsynchronized damage images of the repeat questionnaire.
     */
    public ArrayList<RepeatQue_Pojo> getRepeatQueNotSyncDamageby()
    {
        ArrayList<RepeatQue_Pojo> list = new ArrayList<RepeatQue_Pojo>();
        db = this.getReadableDatabase();


        // Selects on isSyncD, the damage image flag, independently of isSync, so a row can be sent
        // while its image is still pending.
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
           // Index 25 is read as ServerQueId, so this depends on the RepeateQue table keeping that
           // column at position 25 under SELECT *. A column added or moved before it shifts every
           // index used here.
           repeatQue.setServerQueId(cursor.getString(25));
            // Only rows with a non-empty damage image path are returned. Rows with an empty path
            // stay at isSyncD=0 and are read again on every call.
            if(!((cursor.getString(10)).equals("")))
                list.add(repeatQue);
            Log.d("Passing Array List", String.valueOf(list));
        }

        Log.d("Size of the arraylist ", String.valueOf(list.size()));

        return list;
    }
    /**
     * Returns the unsynchronized specific problem images of the repeat questionnaire.
     */
    public ArrayList<RepeatQue_Pojo> getRepeatQueNotSyncPRoblem()
    {
        ArrayList<RepeatQue_Pojo> list = new ArrayList<RepeatQue_Pojo>();
        db = this.getReadableDatabase();


        // Selects on isSyncP, the specific problem image flag, which only
        // update_isSynchQUEPRoblemImage sets to 1.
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
            // Only rows with a non-empty specific problem image are returned. Rows with an empty
            // value keep isSyncP=0 and come back on each call.
            if(!((cursor.getString(21)).equals("")))
                list.add(repeatQue);

            Log.d("Passing Array List", String.valueOf(list));
        }

        Log.d("Size of the arraylist ", String.valueOf(list.size()));

        return list;
    }



}
