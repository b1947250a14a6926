/*
 * Holds one site record: user id, name, crop and seed selections, the OwnedorLeased and KindorCash
 * strings, yield figures, soil, drainage, fertility and erosion selections with their ids, created
 * and modified timestamps, a due date, a percentage, a sync marker, and an image path with a
 * latitude and a longitude for a center point and each of the four compass points. Apart from the
 * int SiteId, every field is a String stored exactly as passed. Instances are built empty and
 * filled by setters, or built through the large constructor. Because the fields are public, direct
 * assignment has the same effect, and Serializable lets the whole object be handed on at once.
 */
package com.zallerel.pbinsurance.Model;

import java.io.Serializable;

public class SiteOfflineModel implements Serializable {
    /**
     * An int key, unlike the String SiteId in SiteBoundary and SiteBoundaryCheck. The full
     * constructor never sets it, so it stays 0 until setSiteId is called.
     */
    public int SiteId;
    public String UniqueUserId;
    public String SiteName;
    public String CropName;
    public String CropId;
    public String SeedVariety;
    /**
     * Each descriptive selection is paired with an Id string. The pairing holds only by
     * convention, because setting one member of a pair never updates the other.
     */
    public String SeedVarietyId;
    /**
     * The Specify fields sit beside SeedVariety and SoilType as separate strings; nothing in this
     * class decides which of them a caller should read.
     */
    public String SpecifySeedVariety;
    /**
     * Yields are strings, so comparing or summing them needs parsing by the caller, and an empty
     * or non-numeric value passes through unchanged.
     */
    public String TypicalYield;
    public String ExpectedYield;
    public String IrrigationType;
    public String IrrigationTypeId;
    public String SoilType;
    public String SoilTypeId;
    public String SpecifySoilType;
    public String DrainageType;
    public String DrainageTypeId;
    public String SoilFertilityType;
    public String SoilFertilityTypeId;
    public String ErosionType;
    public String ErosionTypeId;


    /**
     * Timestamps are kept as text, in whatever format the caller supplies; no clock is read here.
     */
    public String rcdCreatedDateTime;

    public String rcdModifiedDateTime;
    /**
     * The center and compass points each use an image path plus latitude and longitude strings.
     * The capitalisation varies (Centerlat, Eastlat, WestimagePath), and the accessors copy each
     * spelling exactly, so getEastlat and getWestimagePath are the names to call.
     */
    public String CenterImagePath;

    public String Centerlat;


    public String CenterLong;

    public String EastImagePath;
    public String Eastlat;


    public String EastLong;

    public String WestimagePath;

    public String WestLat;

    public String WestLong;

    public String SouthImagePath;

    public String SouthLat;


    public String SouthLong;

    public String NorthImagePath;

    public String NorthLat;


    public String NorthLong;

    /**
     * The due date is a string; no date parsing or comparison happens in this class.
     */
    public String DueDate;


    /**
     * The percentage is text, so any string is accepted, and a caller who needs a number must
     * parse it.
     */
    public String percentage;

    /**
     * The sync marker is a String rather than a boolean, so any text can be stored and it is
     * compared as text by whoever reads it.
     */
    public String isSynch;
    /**
     * The full constructor sets OwnedorLeased and KindorCash from its seventh and eighth
     * arguments, not from positions matching their declaration.
     */
    public String OwnedorLeased;

    public String getKindorCash() {
        return KindorCash;
    }

    public void setKindorCash(String kindorCash) {
        KindorCash = kindorCash;
    }

    public String KindorCash;

    public String getOwnedorLeased() {
        return OwnedorLeased;
    }

    public void setOwnedorLeased(String ownedorLeased) {
        OwnedorLeased = ownedorLeased;
    }

    public int getSiteId() {
        return SiteId;
    }

    public void setSiteId(int siteId) {
        SiteId = siteId;
    }

    public String getUniqueUserId() {
        return UniqueUserId;
    }

    public String getSiteName() {
        return SiteName;
    }

    public void setSiteName(String siteName) {
        SiteName = siteName;
    }

    public String getCropName() {
        return CropName;
    }

    public void setCropName(String cropName) {
        CropName = cropName;
    }

    public String getCropId() {
        return CropId;
    }

    public void setCropId(String cropId) {
        CropId = cropId;
    }

    public void setUniqueUserId(String uniqueUserId) {
        UniqueUserId = uniqueUserId;
    }

    public String getSeedVariety() {
        return SeedVariety;
    }

    public void setSeedVariety(String seedVariety) {
        SeedVariety = seedVariety;
    }

    public String getSeedVarietyId() {
        return SeedVarietyId;
    }

    public void setSeedVarietyId(String seedVarietyId) {
        SeedVarietyId = seedVarietyId;
    }

    public String getSpecifySeedVariety() {
        return SpecifySeedVariety;
    }

    public String getRcdCreatedDateTime() {
        return rcdCreatedDateTime;
    }

    public void setRcdCreatedDateTime(String rcdCreatedDateTime) {
        this.rcdCreatedDateTime = rcdCreatedDateTime;
    }

    public String getRcdModifiedDateTime() {
        return rcdModifiedDateTime;
    }

    public void setRcdModifiedDateTime(String rcdModifiedDateTime) {
        this.rcdModifiedDateTime = rcdModifiedDateTime;
    }

    public String getErosionType() {
        return ErosionType;
    }

    public void setErosionType(String erosionType) {
        ErosionType = erosionType;
    }

    public String getErosionTypeId() {
        return ErosionTypeId;
    }

    public void setErosionTypeId(String erosionTypeId) {
        ErosionTypeId = erosionTypeId;
    }

    public String getIsSynch() {
        return isSynch;
    }

    public void setIsSynch(String isSynch) {
        this.isSynch = isSynch;
    }

    public String getDueDate() {
        return DueDate;
    }

    public void setDueDate(String dueDate) {
        DueDate = dueDate;
    }


    public void setSpecifySeedVariety(String specifySeedVariety) {
        SpecifySeedVariety = specifySeedVariety;
    }

    public String getTypicalYield() {
        return TypicalYield;
    }

    public void setTypicalYield(String typicalYield) {
        TypicalYield = typicalYield;
    }

    public String getExpectedYield() {
        return ExpectedYield;
    }

    public void setExpectedYield(String expectedYield) {
        ExpectedYield = expectedYield;
    }

    public String getIrrigationType() {
        return IrrigationType;
    }

    public void setIrrigationType(String irrigationType) {
        IrrigationType = irrigationType;
    }

    public String getIrrigationTypeId() {
        return IrrigationTypeId;
    }

    public void setIrrigationTypeId(String irrigationTypeId) {
        IrrigationTypeId = irrigationTypeId;
    }

    public String getSoilType() {
        return SoilType;
    }

    public void setSoilType(String soilType) {
        SoilType = soilType;
    }

    public String getSoilTypeId() {
        return SoilTypeId;
    }

    public void setSoilTypeId(String soilTypeId) {
        SoilTypeId = soilTypeId;
    }

    public String getSpecifySoilType() {
        return SpecifySoilType;
    }

    public void setSpecifySoilType(String specifySoilType) {
        SpecifySoilType = specifySoilType;
    }

    public String getDrainageType() {
        return DrainageType;
    }

    public void setDrainageType(String drainageType) {
        DrainageType = drainageType;
    }

    public String getDrainageTypeId() {
        return DrainageTypeId;
    }

    public void setDrainageTypeId(String drainageTypeId) {
        DrainageTypeId = drainageTypeId;
    }

    public String getSoilFertilityType() {
        return SoilFertilityType;
    }

    public void setSoilFertilityType(String soilFertilityType) {
        SoilFertilityType = soilFertilityType;
    }

    public String getSoilFertilityTypeId() {
        return SoilFertilityTypeId;
    }

    public void setSoilFertilityTypeId(String soilFertilityTypeId) {
        SoilFertilityTypeId = soilFertilityTypeId;
    }


    /**
     * Returns the stored text unchanged, including null when the constructor received null for it.
     */
    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }
    public String getCenterImagePath() {
        return CenterImagePath;
    }

    public void setCenterImagePath(String centerImagePath) {
        CenterImagePath = centerImagePath;
    }

    public String getCenterlat() {
        return Centerlat;
    }

    public void setCenterlat(String centerlat) {
        Centerlat = centerlat;
    }

    public String getCenterLong() {
        return CenterLong;
    }

    public void setCenterLong(String centerLong) {
        CenterLong = centerLong;
    }

    public String getEastImagePath() {
        return EastImagePath;
    }

    public void setEastImagePath(String eastImagePath) {
        EastImagePath = eastImagePath;
    }

    public String getEastlat() {
        return Eastlat;
    }

    public void setEastlat(String eastlat) {
        Eastlat = eastlat;
    }

    public String getEastLong() {
        return EastLong;
    }

    public void setEastLong(String eastLong) {
        EastLong = eastLong;
    }

    public String getSouthImagePath() {
        return SouthImagePath;
    }

    public void setSouthImagePath(String southImagePath) {
        SouthImagePath = southImagePath;
    }

    public String getSouthLat() {
        return SouthLat;
    }

    public void setSouthLat(String southLat) {
        SouthLat = southLat;
    }

    public String getSouthLong() {
        return SouthLong;
    }

    public void setSouthLong(String southLong) {
        SouthLong = southLong;
    }

    public String getWestimagePath() {
        return WestimagePath;
    }

    public void setWestimagePath(String westimagePath) {
        WestimagePath = westimagePath;
    }

    public String getWestLat() {
        return WestLat;
    }

    public void setWestLat(String westLat) {
        WestLat = westLat;
    }

    public String getWestLong() {
        return WestLong;
    }

    public void setWestLong(String westLong) {
        WestLong = westLong;
    }

    public String getNorthImagePath() {
        return NorthImagePath;
    }

    public void setNorthImagePath(String northImagePath) {
        NorthImagePath = northImagePath;
    }

    public String getNorthLat() {
        return NorthLat;
    }

    public void setNorthLat(String northLat) {
        NorthLat = northLat;
    }

    public String getNorthLong() {
        return NorthLong;
    }

    public void setNorthLong(String northLong) {
        NorthLong = northLong;
    }

    /**
     * Leaves every field at its default, null for the strings and 0 for SiteId, ready to be filled
     * by setters.
     */
    public SiteOfflineModel() {
    }


    /**
     * Every parameter is a String, so arguments passed in the wrong order still compile and
     * silently store values under the wrong fields. The order also differs from the field layout:
     * ownedorLeased, kindorCash and percentage follow seedVarietyId, dueDate sits between soilType
     * and soilTypeId, isSynch follows erosionTypeId, and the point block runs center, east, south,
     * west, north. For example, the fifteenth argument becomes SoilType, the sixteenth DueDate and
     * the seventeenth SoilTypeId.
     */
    public SiteOfflineModel(String uniqueUserId, String siteName, String cropName, String cropId, String seedVariety, String seedVarietyId, String ownedorLeased, String kindorCash, String percentage,
                            String specifySeedVariety, String typicalYield, String expectedYield, String irrigationType,
                            String irrigationTypeId,
                            String soilType,String dueDate,
                            String soilTypeId, String specifySoilType, String drainageType,
                            String drainageTypeId, String soilFertilityType,
                            String soilFertilityTypeId, String rcdCreatedDateTime, String rcdModifiedDateTime, String erosionType, String erosionTypeId,String isSynch
            ,String centerImagePath,String centerlat,String centerLong,String eastImagePath,String eastlat,
                            String eastLong,String southImagePath,String southLat,String southLong,String westimagePath,String westLat,String westLong,String northImagePath,String northLat,String northLong
    ) {
        // Fields whose parameter differs only in case are assigned without this, while the rest
        // use this explicitly; both forms write the same field.
        UniqueUserId = uniqueUserId;

        SiteName = siteName;
        CropName = cropName;
        CropId = cropId;
        SeedVariety = seedVariety;
        SeedVarietyId = seedVarietyId;
        SpecifySeedVariety = specifySeedVariety;
        TypicalYield = typicalYield;
        ExpectedYield = expectedYield;
        IrrigationType = irrigationType;
        IrrigationTypeId = irrigationTypeId;
        SoilType = soilType;
        SoilTypeId = soilTypeId;
        SpecifySoilType = specifySoilType;
        DrainageType = drainageType;
        DrainageTypeId = drainageTypeId;
        SoilFertilityType = soilFertilityType;
        SoilFertilityTypeId = soilFertilityTypeId;
        ErosionType = erosionType;
        ErosionTypeId = erosionTypeId;
        this.rcdCreatedDateTime = rcdCreatedDateTime;
        this.rcdModifiedDateTime = rcdModifiedDateTime;
        // These point assignments run center, east, west, south, north, while the parameters list
        // south before west. Each value is matched to its field by name, so the order of these
        // lines does not change the result.
        this.CenterImagePath=centerImagePath;
        this.Centerlat=centerlat;
        this.CenterLong=centerLong;
        this.EastImagePath=eastImagePath;
        this.Eastlat=eastlat;
        this.EastLong=eastLong;
        this.WestimagePath=westimagePath;
        this.WestLat=westLat;
        this.WestLong=westLong;
        this.SouthImagePath=southImagePath;
        this.SouthLat=southLat;
        this.SouthLong=southLong;
        this.NorthImagePath=northImagePath;
        this.NorthLat=northLat;
        this.NorthLong=northLong;
        // The trailing assignments pick up values that sit in the middle of the signature
        // (dueDate, percentage, isSynch, ownedorLeased, kindorCash), so all of them are set before
        // the constructor returns.
        this.DueDate=dueDate;
        this.percentage=percentage;
        this.isSynch=isSynch;
        this.OwnedorLeased=ownedorLeased;
        this.KindorCash=kindorCash;
    }


}
