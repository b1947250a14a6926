/*
 * Defines the Room row for the CCE table: an auto-numbered integer key plus 22 String columns
 * holding location text, image references, entered values and several ids. Room builds instances
 * through the no-argument constructor and fills them with the setters. The full constructor is for
 * app code and leaves the key at 0, so Room assigns one on insert. Cce_Repo passes these objects
 * to and from the DAO. Every column except the key is text, so any number or id must be parsed by
 * whoever reads it.
 */
package com.zallerel.pbinsurance.Storage.RoomDataBase.Entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "CCE")
public class CCE_Entity {

    /**
     * autoGenerate makes Room treat a key of 0 as unset and assign the next rowid on insert; a
     * nonzero Autoid set beforehand is stored as given.
     */
    @PrimaryKey(autoGenerate = true)
    private int Autoid;
    /**
     * All 22 columns are nullable Strings; any value the caller never sets is stored as NULL, and
     * values are kept exactly as given, with no parsing or validation.
     */
    private String Screen2LatLong,Screen2Image,Screen5Image,Screen6LatLong,Screen7Image1,Screen7Image2,AcreageEdt,CroppingId,CroppingEdt,soilId,
    DrainageId,LR2020,LR2019,LR2018,areaEdt,HarvestedEdt,GrainEdt,GAPId,SeasonOverViewid,
    Seasonid,FarmerId,SiteId;

    public CCE_Entity(){}

    /**
     * All 22 parameters are Strings, so swapping two arguments still compiles and silently writes
     * the wrong columns, for example seasonOverViewid and seasonid, which sit next to each other.
     * Autoid is not set here and stays 0, so the row gets a generated key when inserted.
     */
    @Ignore
    public CCE_Entity(String screen2LatLong, String screen2Image, String screen5Image, String screen6LatLong, String screen7Image1, String screen7Image2, String acreageEdt, String croppingId, String croppingEdt, String soilId, String drainageId, String LR2020, String LR2019, String LR2018, String areaEdt, String harvestedEdt, String grainEdt, String GAPId, String seasonOverViewid, String seasonid, String farmerId, String siteId) {
        Screen2LatLong = screen2LatLong;
        Screen2Image = screen2Image;
        Screen5Image = screen5Image;
        Screen6LatLong = screen6LatLong;
        Screen7Image1 = screen7Image1;
        Screen7Image2 = screen7Image2;
        AcreageEdt = acreageEdt;
        CroppingId = croppingId;
        CroppingEdt = croppingEdt;
        // this. is needed here because the parameter has exactly the field's name; fields whose
        // first letter differs in case from their parameter are assigned without it.
        this.soilId = soilId;
        DrainageId = drainageId;
        this.LR2020 = LR2020;
        this.LR2019 = LR2019;
        this.LR2018 = LR2018;
        this.areaEdt = areaEdt;
        HarvestedEdt = harvestedEdt;
        GrainEdt = grainEdt;
        this.GAPId = GAPId;
        this.SeasonOverViewid = seasonOverViewid;
        Seasonid = seasonid;
        FarmerId = farmerId;
        SiteId = siteId;
    }

    /**
     * Returns 0 until the row has been inserted and read back from Room; Room does not write the
     * generated key into the object that was passed to an insert.
     */
    public int getAutoid() {
        return Autoid;
    }

    public void setAutoid(int autoid) {
        Autoid = autoid;
    }

    public String getScreen2LatLong() {
        return Screen2LatLong;
    }

    public void setScreen2LatLong(String screen2LatLong) {
        Screen2LatLong = screen2LatLong;
    }

    public String getScreen2Image() {
        return Screen2Image;
    }

    public void setScreen2Image(String screen2Image) {
        Screen2Image = screen2Image;
    }

    public String getScreen5Image() {
        return Screen5Image;
    }

    public void setScreen5Image(String screen5Image) {
        Screen5Image = screen5Image;
    }

    public String getScreen6LatLong() {
        return Screen6LatLong;
    }

    public void setScreen6LatLong(String screen6LatLong) {
        Screen6LatLong = screen6LatLong;
    }

    public String getScreen7Image1() {
        return Screen7Image1;
    }

    public void setScreen7Image1(String screen7Image1) {
        Screen7Image1 = screen7Image1;
    }

    public String getScreen7Image2() {
        return Screen7Image2;
    }

    public void setScreen7Image2(String screen7Image2) {
        Screen7Image2 = screen7Image2;
    }

    public String getAcreageEdt() {
        return AcreageEdt;
    }

    public void setAcreageEdt(String acreageEdt) {
        AcreageEdt = acreageEdt;
    }

    public String getCroppingId() {
        return CroppingId;
    }

    public void setCroppingId(String croppingId) {
        CroppingId = croppingId;
    }

    public String getCroppingEdt() {
        return CroppingEdt;
    }

    public void setCroppingEdt(String croppingEdt) {
        CroppingEdt = croppingEdt;
    }

    public String getSoilId() {
        return soilId;
    }

    public void setSoilId(String soilId) {
        this.soilId = soilId;
    }

    public String getDrainageId() {
        return DrainageId;
    }

    public void setDrainageId(String drainageId) {
        DrainageId = drainageId;
    }

    public String getLR2020() {
        return LR2020;
    }

    public void setLR2020(String LR2020) {
        this.LR2020 = LR2020;
    }

    public String getLR2019() {
        return LR2019;
    }

    public void setLR2019(String LR2019) {
        this.LR2019 = LR2019;
    }

    public String getLR2018() {
        return LR2018;
    }

    public void setLR2018(String LR2018) {
        this.LR2018 = LR2018;
    }

    public String getAreaEdt() {
        return areaEdt;
    }

    public void setAreaEdt(String areaEdt) {
        this.areaEdt = areaEdt;
    }

    public String getHarvestedEdt() {
        return HarvestedEdt;
    }

    public void setHarvestedEdt(String harvestedEdt) {
        HarvestedEdt = harvestedEdt;
    }

    public String getGrainEdt() {
        return GrainEdt;
    }

    public void setGrainEdt(String grainEdt) {
        GrainEdt = grainEdt;
    }

    public String getGAPId() {
        return GAPId;
    }

    public void setGAPId(String GAPId) {
        this.GAPId = GAPId;
    }

    public String getSeasonid() {
        return Seasonid;
    }

    public void setSeasonid(String seasonid) {
        Seasonid = seasonid;
    }

    public String getSeasonOverViewid() {
        return SeasonOverViewid;
    }

    public void setSeasonOverViewid(String seasonOverViewid) {
        this.SeasonOverViewid = seasonOverViewid;
    }

    public String getFarmerId() {
        return FarmerId;
    }

    public void setFarmerId(String farmerId) {
        FarmerId = farmerId;
    }

    public String getSiteId() {
        return SiteId;
    }

    public void setSiteId(String siteId) {
        SiteId = siteId;
    }
}
