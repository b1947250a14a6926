/*
 * Declares the queries on table_cce that Room implements: inserts, updates and deletes of whole
 * entities, counts and lists filtered by FarmerId or SiteId, and bulk deletes. Rows of one farmer
 * with no SiteId can be read with getiCCEByFamerId and then stamped with a site id through
 * updateiSiteId.
 */
package com.zallerel.pbinsurance.Storage.RoomDataBase.DaoAccess;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.zallerel.pbinsurance.Storage.RoomDataBase.Entity.CCE_Entity;

import java.util.List;

@Dao
public interface CCE_Dao {
     @Insert
     void insertcce(CCE_Entity cce);

    @Delete()
    void deletecce(CCE_Entity cce);

    @Query("select * from table_cce where SiteId='null'")
    List<CCE_Entity> getCcabiCCE();

    @Query("Select Count(Autoid) from table_cce where SiteId='null'")
    int getAllCount();

    @Query("Select Count(Autoid) from table_cce where FarmerId=:ifamerid")
    int getAllCountByFarmer(String ifamerid);

    @Insert
    void insertListCCe(List<CCE_Entity> listcce);

    @Update
    void updatecce(CCE_Entity ccetable) ;


    @Query("DELETE FROM table_cce")
    public void deleteAll();

    /**
     * Matches rows whose SiteId is SQL NULL, the same set that updateiSiteId fills in.
     */
    @Query("select * from table_cce where FarmerId=:iFamerId and SiteId is null")
    List<CCE_Entity> getiCCEByFamerId(String iFamerId);

    /**
     * Sets the site id only on that farmer's rows still lacking one, so rows already tied to a
     * site keep theirs.
     */
    @Query("update table_cce set SiteId =:isiteid where FarmerId=:ifamerid and SiteId is null")
    void updateiSiteId(String isiteid,String ifamerid);

    /**
     * Removes every row of the farmer, whatever its SiteId.
     */
    @Query("DELETE FROM table_cce where FarmerId=:ifamerid")
    void deleteAllByFamerId(String ifamerid);

}
