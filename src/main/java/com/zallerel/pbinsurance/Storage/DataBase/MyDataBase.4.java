package com.zallerel.pbinsurance.Storage.DataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import com.zallerel.pbinsurance.Model.Advice_offlineInsert;
import com.zallerel.pbinsurance.Model.InputReport;
import com.zallerel.pbinsurance.Model.Repeat_Sync;
import com.zallerel.pbinsurance.Ui.Pojo.SiteInsertResponse;

import java.util.ArrayList;

/**
 * SQLite helper methods that read, write, count and update the offline site,
 * repeat picture, advice and input report tables.
 */
public class MyDataBase extends SQLiteOpenHelper {

	//Global var
	Cursor cursor;
	private SQLiteDatabase db;

	public void updateIsSiteClosed(String approvecomment,String SiteId) {

			// Database instance
		    db = this.getWritableDatabase();
			db.execSQL("update siteoffline set ApproveComment = ? where SiteId = ?", new Object[]{" " + approvecomment, String.valueOf(SiteId)});

	}
	public void updateSitePicPath(String direction,String siteId) {
		// Database instance
		db = this.getWritableDatabase();
		db.execSQL("update siteoffline set Direction = ? where SiteId = ?", new Object[]{" " + direction, String.valueOf(siteId)});

	}




	public void update_SiteBoundaryCheckSiteId(String sitid, String oldsitId) {
		// Database instance
		db = this.getWritableDatabase();

		db.execSQL("update SiteBoundaryCheck set SiteId = ? where SiteId = ?", new Object[]{" " + oldsitId, String.valueOf(sitid)});

	}


	public void deleteSiteBoundaryCheck() {

		// Get reference of writable DB
		db = this.getWritableDatabase();

		//Delete All Rows
		db.delete("SiteBoundaryCheck", null, null);

	}


	/**
	 * Returns "" when no siteoffline row matches or the query throws SQLiteException. It can also
	 * return null when the Month column holds NULL.
	 */
	public String getMonthBySiteId(int site_id){
		String Month="";
		db = this.getWritableDatabase();
		try {

			// site_id is placed into the SQL text inside quotes instead of being bound as an
			// argument.
			String selectQuery ="select Month from siteoffline  where SiteId='"+site_id+"'";

			Cursor cursor = db.rawQuery(selectQuery,null);
			if (cursor != null&&cursor.moveToFirst()) {
				Month			    =	cursor.getString(0);
			}

		} catch (SQLiteException ignored) {
		}
		return Month;
	}


	/**
	 * simpleQueryForLong throws SQLiteDoneException when no siteoffline row has this SiteId. The
	 * long result is cast to int.
	 */
	public int getCurrentCount(int site_id){
		int currentcount=0;
		db = this.getWritableDatabase();
		String sql = "select CurrentCount from siteoffline  where SiteId='"+site_id+"'";
		SQLiteStatement statement = db.compileStatement(sql);
		currentcount = (int)statement.simpleQueryForLong();
		return currentcount;
	}
	/**
	 * Behaves like getCurrentCount: it throws when no row matches, and the long result is cast to
	 * int.
	 */
	public int getTotalCount(int site_id) {
		int totalcount=0;
		db = this.getWritableDatabase();
		String sql = "select TotalCount from siteoffline  where SiteId='"+site_id+"'";
		SQLiteStatement statement = db.compileStatement(sql);
		totalcount = (int) statement.simpleQueryForLong();
		return totalcount;
	}
	/**
	 * Only SiteId is a bound argument. The two counts are written into the statement text, each
	 * inside quotes.
	 */
	public void updateCountBySiteId(String sitid, int tocount,int cutcount) {
		// Database instance
		db = this.getWritableDatabase();
		db.execSQL("update siteoffline set TotalCount=' "+tocount+"',CurrentCount ='"+cutcount+"' where SiteId = ?", new Object[]{String.valueOf(sitid)});
	}





	/**
	 * Marks every sitesyncnew row with this SiteId as synced by setting isSynch to '1'. The id is
	 * placed directly into the SQL text.
	 */
	public void updateSiteSynch(int siteid) {

		// Database instance
		db = this.getWritableDatabase();
		db.execSQL("update sitesyncnew set isSynch='1' where SiteId="+siteid);

	}



	/**
	 * A null where clause removes every row of sitesyncnew.
	 */
	public void deleteSiteDetails() {

		// Get reference of writable DB
		db = this.getWritableDatabase();

		//Delete All Rows
		db.delete("sitesyncnew", null, null);

	}

	/**
	 * Count(*) always yields exactly one row, so simpleQueryForLong does not throw here, even when
	 * the table is empty.
	 */
	public int getTotalSiteCount(){
		int count=0;
		db = this.getWritableDatabase();
		String sql = "SELECT Count(*) FROM sitesyncnew";
		SQLiteStatement statement = db.compileStatement(sql);
		count = (int) statement.simpleQueryForLong();
		return count;
	}


	/**
	 * SiteId is not put here, so its value comes from the table definition. CurrentSeason and
	 * SeasonDetails both receive getSeasonCode(). Returns the new row id, or -1 when
	 * SQLiteDatabase.insert fails.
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
		values.put("CurrentSeason", siteinsertresp.getSeasonCode());
		values.put("SeasonDetails", siteinsertresp.getSeasonCode());
		values.put("SeedVarietyOthers", siteinsertresp.getSeedVarietyOthers());


		// insert catches SQLException itself and returns -1, so a failed insert reaches the caller
		// only through the return value.
		insertdamageid =  db.insert("sitesyncnew", null, values);
		System.out.println("## queid damage id :"+insertdamageid);

		return  insertdamageid;

	}

	/**
	 * Reads every row of the site sync table.
	 * @return
	 */
	public ArrayList<SiteInsertResponse> getAllsiteDetailsforSync() {
		// Returns an empty list when sitesyncnew has no rows. moveToNext on a new cursor starts
		// before the first row, so the loop body never runs.
		ArrayList<SiteInsertResponse> siteinfo = new ArrayList<SiteInsertResponse>();
		// Database instance
		db = this.getWritableDatabase();

		String selectQuery = "SELECT * FROM sitesyncnew";
		Cursor cursor = db.rawQuery(selectQuery, null);
		while (cursor.moveToNext())
		{
			SiteInsertResponse siteinsertresp= new SiteInsertResponse();

			// Values are read by column position, so they rely on SELECT * returning sitesyncnew
			// columns in this exact order (SiteId at 0 through SeedVarietyOthers at 33). Adding or
			// reordering table columns shifts every index after the change.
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
			// Columns 31 and 32 both go through setSeasonCode, so the value from column 32 is the
			// one kept.
			siteinsertresp.setSeasonCode(cursor.getString(31));
			siteinsertresp.setSeasonCode(cursor.getString(32));

			siteinsertresp.setSeedVarietyOthers(cursor.getString(33));


			siteinfo.add(siteinsertresp);
			Log.d("Passing Array List",String.valueOf(siteinfo));
		}
		Log.d("Size of the arraylist ",String.valueOf(siteinfo.size()));
		return siteinfo;
	}




	/**
	 * Unlike insertSiteSynch, this stores SiteId from the caller, plus Month, TotalCount and
	 * CurrentCount. Returns the row id, or -1 on failure.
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
		// CurrentSeason and SeasonDetails are both filled from getSeasonCode().
		values.put("CurrentSeason", siteinsertresp.getSeasonCode());
		values.put("SeasonDetails", siteinsertresp.getSeasonCode());
		values.put("Month", siteinsertresp.getMonth());
		values.put("TotalCount", siteinsertresp.getTotalCount());
		values.put("CurrentCount", siteinsertresp.getCurrentCount());


		insertdamageid = db.insert("siteoffline", null, values);


		return  insertdamageid;

	}

	/**
	 * Returns every siteoffline row, or an empty list when the table is empty.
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

			// Positions 0 to 35 must match siteoffline's column order. Month is at 33, and
			// TotalCount and CurrentCount (read as int) are at 34 and 35.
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
			// As in getAllsiteDetailsforSync, column 32 overwrites the season code read from
			// column 31.
			siteinsertresp.setSeasonCode(cursor.getString(31));
			siteinsertresp.setSeasonCode(cursor.getString(32));
			siteinsertresp.setMonth(cursor.getString(33));
			siteinsertresp.setTotalCount(cursor.getInt(34));
			siteinsertresp.setCurrentCount(cursor.getInt(35));

			siteinfo.add(siteinsertresp);
			Log.d("Passing Array List",String.valueOf(siteinfo));
		}
		Log.d("Size of the arraylist ",String.valueOf(siteinfo.size()));
		return siteinfo;
	}

	public void update_IntialImagePathSiteId(String sitid, String initimgPath) {
		// Database instance
		db = this.getWritableDatabase();
		db.execSQL("update siteoffline set InitialImagePath = ? where SiteId = ?", new Object[]{" " + initimgPath, String.valueOf(sitid)});

	}

	/**
	 * A null where clause removes every row of siteoffline.
	 */
	public void deleteSite() {

		// Get reference of writable DB
		db = this.getWritableDatabase();

		//Delete All Rows
		db.delete("siteoffline", null, null);

	}
	
	/**
	 * Counts siteoffline rows exactly as getTotalSite does. Count(*) always returns one row, so
	 * this does not throw on an empty table.
	 */
	public int getTotalSiteCountOnline(){
		int count=0;
		db = this.getWritableDatabase();
		String sql = "SELECT Count(*) FROM siteoffline";
		SQLiteStatement statement = db.compileStatement(sql);
		count = (int) statement.simpleQueryForLong();
		return count;
	}

	
	
	public int getTotalSite() {
		int count=0;
		db = this.getWritableDatabase();
		String sql = "SELECT Count(*) FROM siteoffline";
		SQLiteStatement statement = db.compileStatement(sql);
		count = (int) statement.simpleQueryForLong();
		return count;

	}

	/**
	 * Returns how many siteoffline rows have exactly this SiteName, so any value above 0 means the
	 * name is taken. Returns 0 when the query throws SQLiteException. The name is a bound
	 * argument.
	 */
	public int checkSiteNameAlreadyExisit(String siteName){
		int count=0;
		db = this.getReadableDatabase();
		try {
			String selectSendQuery = "select Count(*)" + "  from siteoffline where SiteName=?";
			Cursor cursor = db.rawQuery(selectSendQuery,new String[]{String.valueOf(siteName)});

			if (cursor != null&&cursor.moveToFirst()) {
				count			    =	cursor.getInt(0);
			}

		} catch (SQLiteException ignored) {

		}
		return count;
	}








	/**
	 * A null where clause removes every row of RepeatPicOffline.
	 */
	public void deleteRepeatDetails() {

		// Get reference of writable DB
		db = this.getWritableDatabase();

		//Delete All Rows
		db.delete("RepeatPicOffline", null, null);

	}

	/**
	 * Count(*) always returns one row, so an empty table gives 0 instead of an exception.
	 */
	public int getTotalRepeatCount(){
		int count=0;
		db = this.getWritableDatabase();
		String sql = "SELECT Count(*) FROM RepeatPicOffline";
		SQLiteStatement statement = db.compileStatement(sql);
		count = (int) statement.simpleQueryForLong();
		return count;
	}		


	public void update_repeatPicofflineSiteId(String sitid, String oldsitId) {

		db = this.getWritableDatabase();
		db.execSQL("update RepeatPicOffline set SiteId = ? where SiteId = ?", new Object[]{" " + oldsitId, String.valueOf(sitid)});

	}



	
	/* Insert offline repeat picture**/
	public long insertRepeat_Sync(Repeat_Sync repeatsync){
		// Database instance
		db = this.getWritableDatabase();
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
		// Returns an empty list when RepeatPicOffline has no rows.
		ArrayList<Repeat_Sync> repeatpicsync = new ArrayList<Repeat_Sync>();
		// Database instance
		db = this.getWritableDatabase();

		String selectQuery = "SELECT * FROM RepeatPicOffline";
		Cursor cursor = db.rawQuery(selectQuery, null);
		while (cursor.moveToNext())
		{
			Repeat_Sync repeatsync= new Repeat_Sync();


			// Positions 0 to 21 must match RepeatPicOffline's column order. Column 0 is the repeat
			// id, read as int, which the insert does not supply.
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
		return repeatpicsync;
	}




	/**
	 * A null where clause removes every row of AdviceInsert.
	 */
	public void deleteAdviceDetails() {

		// Get reference of writable DB
		db = this.getWritableDatabase();

		//Delete All Rows
		db.delete("AdviceInsert", null, null);

	}
	/**
	 * A null where clause removes every row of RepSync.
	 */
	public void deleteRepeatAdvicedetail() {

		// Get reference of writable DB
		db = this.getWritableDatabase();

		//Delete All Rows
		db.delete("RepSync", null, null);

	}


	/**
	 * Count(*) always returns one row, so an empty AdviceInsert table gives 0.
	 */
	public int getTotalAdviceCount(){
		int count=0;
		db = this.getWritableDatabase();
		String sql = "SELECT Count(*) FROM AdviceInsert";
		SQLiteStatement statement = db.compileStatement(sql);
		count = (int) statement.simpleQueryForLong();
		return count;
	}	


	public void update_AdviceofflineSiteId(String sitid, String oldsitId) {
		db = this.getWritableDatabase();
		db.execSQL("update AdviceInsert set SiteId = ? where SiteId = ?", new Object[]{" " + oldsitId, String.valueOf(sitid)});

	}
	public void update_AdvicecheckSiteId(String sitid, String oldsitId) {
		db = this.getWritableDatabase();
		db.execSQL("update RepSync set SiteId = ? where SiteId = ?", new Object[]{" " + oldsitId, String.valueOf(sitid)});

	}




	/**
	 * Reads only the first Farmer row. Returns "" when the table is empty or the query throws
	 * SQLiteException.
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

		} catch (SQLiteException ignored) {
		}
		return Farmer_photographPath;
	}

	/*
	 * 
	 * Insert Offline Advice**/
	public long insertAdvice_OfflineSync(Advice_offlineInsert advicesync){
		db = this.getWritableDatabase();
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
		// Returns an empty list when AdviceInsert has no rows.
		ArrayList<Advice_offlineInsert> advicesync = new ArrayList<Advice_offlineInsert>();
		// Database instance
		db = this.getWritableDatabase();

		String selectQuery = "SELECT * FROM AdviceInsert";
		Cursor cursor = db.rawQuery(selectQuery, null);
		while (cursor.moveToNext())
		{
			Advice_offlineInsert adviceinsert= new Advice_offlineInsert();


			// Positions 0 to 15 must match AdviceInsert's column order. Column 0 is the advice id,
			// read as int, which the insert does not supply.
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
		return advicesync;
	}


	
	/*Insert input report*/
public long insertInputReport(InputReport pojo){

		  // Database instance
	db = this.getWritableDatabase();
	
	
	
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
	 * Reads Flag from the first Farmer row only, and returns "" when there is no row or the query
	 * fails.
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

		} catch (SQLiteException ignored) {
		}
		return Flag;
	}


	/**
	 * Reads Flag1 from the first Farmer row only, and returns "" when there is no row or the query
	 * fails.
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

		} catch (SQLiteException ignored) {
		}
		return Flag1;
	}



	/**
	 * The value returned is the WeatherStation column of the first Farmer row. Returns "" when
	 * there is no row or the query fails.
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

		} catch (SQLiteException ignored) {
		}
		return version;
	}




	/* Stores a growth answer and marks the growth stage status as -2 */
	public void updateGrowthAnswer(int growthId,String growthAnswer){
		// Database instance
		db = this.getWritableDatabase();
		db.execSQL("update GrowthStage set growthanswer=?,growthstatus='-2' where growthid=?", new Object[]{growthAnswer, growthId});

	}
	
}
