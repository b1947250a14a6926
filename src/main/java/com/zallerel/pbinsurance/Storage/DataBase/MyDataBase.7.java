package com.zallerel.pbinsurance.Storage.DataBase;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zallerel.pbinsurance.Model.Detail_Pojo;
import com.zallerel.pbinsurance.Model.Plot_Pojo;
import com.zallerel.pbinsurance.Model.RepeatQue_Pojo;
import com.zallerel.pbinsurance.Model.Site_Pojo;

import java.util.ArrayList;
import java.util.List;

public class MyDataBase extends SQLiteOpenHelper {

    public static int ID;
    public static int KKK;
    public static int id_PLOTS;

    private SQLiteDatabase db;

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
        return list;
    }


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
        return list;
    }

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
        return list;
    }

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
        return list;
    }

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
        return list;
    }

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
        return list;
    }



    public boolean CheckSiteName(String site_name, String plotId)
    {
        db=getReadableDatabase();
        Cursor cursor=db.rawQuery("SELECT * FROM Site where id_plot=?",new String[]{String.valueOf(plotId)});
        while(cursor.moveToNext()){
            if(cursor.getString(2).equals(site_name.trim())){
                return true;
            }
        }

        return false;
    }
    public boolean CheckPlotName(String plotName)
    {
        db=getReadableDatabase();
        Cursor cursor=db.rawQuery("SELECT * FROM Plot",null);
        while(cursor.moveToNext()){
            if(cursor.getString(2).equals(plotName.trim())){
                return true;
            }
        }
        return false;
    }
    public String getYieldData(String id)
    {
        String cropyield="";
        db=getReadableDatabase();
        Cursor cursor=db.rawQuery("SELECT * FROM Plot where ServerID=?",new String[]{String.valueOf(id)});
        while(cursor.moveToNext()){
            cropyield=cursor.getString(11);
        }
        return cropyield;
    }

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
            plot_pojo.setPlot_acres(cursorPlot.getString(3));
            plot_pojo.setSowingdate(cursorPlot.getString(5));
            plot_pojo.setSowedseed(cursorPlot.getString(6));
            plot_pojo.setSowingqty(cursorPlot.getString(7));
            plot_pojo.setIsMachineryUsed(cursorPlot.getString(8));
            plot_pojo.setMachineryUsage(cursorPlot.getString(9));
            plot_pojo.setYieldExpectation(cursorPlot.getString(10));
            plot_pojo.setPlotStatus(cursorPlot.getString(11));
            plot_pojo.setWalkingDistance(cursorPlot.getString(12));
            plot_pojo.setSoiltype(cursorPlot.getString(13));
            plot_pojo.setDrainagetype(cursorPlot.getString(14));
            plot_pojo.setCroplastseason(cursorPlot.getString(15));
            plot_pojo.setLastharvest(cursorPlot.getString(16));
            plot_pojo.setLastresidue(cursorPlot.getString(17));
            plot_pojo.setProductivityRabi(cursorPlot.getString(18));
            plot_pojo.setServerID(cursorPlot.getString(19));
            plot_pojo.setIsSynch(cursorPlot.getString(20));

            System.out.println("## cursorPlot.getColumnName(3):"+cursorPlot.getColumnName(3));

            list.add(plot_pojo);
            Log.d("Passing Array List", String.valueOf(list));
        }
        Log.d("plot data==", String.valueOf(list));
        return list;
    }

    public ArrayList<Plot_Pojo> getPlotRequiredToShow()
    {
        ArrayList<Plot_Pojo> list=new ArrayList<>();
        db=getReadableDatabase();

        Cursor cursorPlot=db.rawQuery("SELECT * FROM Plot where isSynch=1",null);
        while(cursorPlot.moveToNext()) {
            Plot_Pojo plot_pojo = new Plot_Pojo();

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

        return list;

    }

    public ArrayList<Plot_Pojo> getPlotRequiredToSynch()
    {
        ArrayList<Plot_Pojo> list=new ArrayList<>();
        db=getReadableDatabase();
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
        return list;

    }

    public ArrayList<Plot_Pojo> getPlot()
    {
        ArrayList<Plot_Pojo> list=new ArrayList<>();
        db=getReadableDatabase();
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
        return list;

    }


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
        return list;

    }
    public void idplot()
    {
        db=getReadableDatabase();
        Cursor cursor=db.query("Plot",new String[]{"MAX(plot_id)"},null,null,null,null,null);
        if(cursor!=null && cursor.getCount()>0){
            cursor.moveToNext();
            id_PLOTS= cursor.getInt(0);
            Log.d("ii", String.valueOf(id_PLOTS));
        }
    }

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
        return list;

    }
    public Boolean Login(String s,String S) throws SQLException {

        Cursor c=getReadableDatabase().rawQuery("SELECT * FROM Detail WHERE name=? AND password=?",new String[]{s,S});
        int i=0;
        if (c != null&&c.getCount()>0) {
            c.moveToNext();
            i = c.getInt(0);
            ID =i;
            c.getString(1);
            Log.d("ID===", String.valueOf(i));
            System.out.print("ID==="+i);
            return true;
        } else {
            return false;
        }

    }

    public int getPlotId(String plotName)
    {
        String query = "select plot_id from plot where plot_name=?";
        Log.d("Plot Query :",query);
        db = getReadableDatabase();
        Cursor c = db.rawQuery(query,new String[]{String.valueOf(plotName)});
        c.moveToNext();
        int id = c.getInt(0);
        Log.d("return value: ", String.valueOf(id));
        return id;
    }

}
