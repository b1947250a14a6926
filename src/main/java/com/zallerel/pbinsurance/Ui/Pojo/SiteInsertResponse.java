/*
 * Holds one site record: its ids, crop and seed variety, yields with units, soil and water type
 * ids, coordinates, image data, approval state, season and month, and a pair of counts. Nearly
 * every value is a String, so dates, flags and numbers are passed through as text and any
 * conversion happens in callers. The full constructor fills 37 of the 41 fields by position, and
 * the no-arg constructor fills none, so both rely on setters for the rest. Because it implements
 * Serializable and holds only Strings and ints, an instance can go through Java serialization
 * whole.
 */
package com.zallerel.pbinsurance.Ui.Pojo;

import java.io.Serializable;

public class SiteInsertResponse implements Serializable {

    /**
     * Ids that point at other records (farmer, crop, seed variety, soil and related type ids) are
     * all text, and nothing here checks that they match an existing entry.
     */
    private String SiteId;
    private String FarmerId;
    private String SiteName;
    private String CropId;
    private String CropName;
    /**
     * SowingDate, and likewise CreatedOn, ModifiedOn, DueDate, ApprovedOn and
     * InitialImageRetakenOn, are unparsed Strings with no format checked.
     */
    private String SowingDate;
    private String SeedVarietyId;
    /**
     * SeedVarietyOthers is not a constructor parameter, so after the full constructor it stays
     * null until setSeedVarietyOthers is called.
     */
    private String SeedVarietyOthers;
    /**
     * Each yield value is stored apart from its units field, and this class never converts or
     * combines them, so a value is meaningful only together with its units.
     */
    private String TypicalYield;
    private String TypicalYieldUnits;
    private String ExpectedYield;
    private String ExpectedYieldUnits;
    private String SoilTypeId;
    /**
     * SoilTypeOthers sits beside SoilTypeId and, unlike SeedVarietyOthers, is set by the full
     * constructor.
     */
    private String SoilTypeOthers;
    private String IrrigationTypeId;
    private String DrainageTypeId;
    private String SoilFertilityTypeId;
    private String ErosionTypeId;
    /**
     * Coordinates are text, so callers must parse them and handle null themselves.
     */
    private String Latitude;
    private String Longitude;
    private String CreatedOn;
    private String ModifiedOn;
    /**
     * The image path is kept as plain text, and no check is made that anything exists at that
     * path.
     */
    private String InitialImagePath;
    private String IsInitialImageRetaken;
    private String InitialImageRetakenOn;
    private String IsActive;
    private String IsApproved;
    private String DueDate;
    private String ApproveComment;
    private String ApproverId;
    private String ApprovedOn;
    private String Direction;
    private String SeasonCode;
    private String Month;
    /**
     * IsCCE and IsCEE are two distinct fields with their own accessors; neither is a constructor
     * parameter, so both are null after either constructor until set.
     */
    private String IsCCE;
    private String IsCEE;
    /**
     * TotalCount and CurrentCount are ints, so they read 0 under the no-arg constructor, and no
     * relation between the two is enforced here.
     */
    private int TotalCount;
    private int CurrentCount;
    /**
     * IsSiteClosed is a String, so a closed check compares text and must allow for null.
     */
    private String IsSiteClosed;
    private String PictureFolderPath;

    /**
     * Assigns fields positionally. Because 35 of its 37 parameters are Strings, passing two of
     * them in swapped order still compiles and silently stores each value in the other field.
     * Callers must follow this exact order: for example, seedVarietyId comes directly before
     * typicalYield, and month directly before totalCount. The four fields left out are
     * SeedVarietyOthers, IsCCE, IsCEE and Error.
     */
    public SiteInsertResponse(String siteId, String farmerId, String siteName, String cropId, String cropName, String sowingDate, String seedVarietyId, String typicalYield, String typicalYieldUnits, String expectedYield, String expectedYieldUnits, String soilTypeId, String soilTypeOthers, String irrigationTypeId, String drainageTypeId, String soilFertilityTypeId, String erosionTypeId, String latitude, String longitude, String createdOn, String modifiedOn, String initialImagePath, String isInitialImageRetaken, String initialImageRetakenOn, String isActive, String isApproved, String dueDate, String approveComment, String approverId, String approvedOn, String direction, String seasonCode, String month, int totalCount, int currentCount, String isSiteClosed, String pictureFolderPath) {
        SiteId = siteId;
        FarmerId = farmerId;
        SiteName = siteName;
        CropId = cropId;
        CropName = cropName;
        SowingDate = sowingDate;
        SeedVarietyId = seedVarietyId;
        TypicalYield = typicalYield;
        TypicalYieldUnits = typicalYieldUnits;
        ExpectedYield = expectedYield;
        ExpectedYieldUnits = expectedYieldUnits;
        SoilTypeId = soilTypeId;
        SoilTypeOthers = soilTypeOthers;
        IrrigationTypeId = irrigationTypeId;
        DrainageTypeId = drainageTypeId;
        SoilFertilityTypeId = soilFertilityTypeId;
        ErosionTypeId = erosionTypeId;
        Latitude = latitude;
        Longitude = longitude;
        CreatedOn = createdOn;
        ModifiedOn = modifiedOn;
        InitialImagePath = initialImagePath;
        IsInitialImageRetaken = isInitialImageRetaken;
        InitialImageRetakenOn = initialImageRetakenOn;
        IsActive = isActive;
        IsApproved = isApproved;
        DueDate = dueDate;
        ApproveComment = approveComment;
        ApproverId = approverId;
        ApprovedOn = approvedOn;
        Direction = direction;
        SeasonCode = seasonCode;
        Month = month;
        TotalCount = totalCount;
        CurrentCount = currentCount;
        IsSiteClosed = isSiteClosed;
        PictureFolderPath = pictureFolderPath;
    }

    public String getSeasonCode() {
        return SeasonCode;
    }

    public void setSeasonCode(String seasonCode) {
        SeasonCode = seasonCode;
    }

    public String getSiteId() {
        return SiteId;
    }

    public void setSiteId(String siteId) {
        SiteId = siteId;
    }

    public String getFarmerId() {
        return FarmerId;
    }

    public void setFarmerId(String farmerId) {
        FarmerId = farmerId;
    }

    public String getSiteName() {
        return SiteName;
    }

    public void setSiteName(String siteName) {
        SiteName = siteName;
    }

    public String getCropId() {
        return CropId;
    }

    public void setCropId(String cropId) {
        CropId = cropId;
    }

    public String getCropName() {
        return CropName;
    }

    public void setCropName(String cropName) {
        CropName = cropName;
    }

    public String getSowingDate() {
        return SowingDate;
    }

    public void setSowingDate(String sowingDate) {
        SowingDate = sowingDate;
    }

    public String getSeedVarietyId() {
        return SeedVarietyId;
    }

    public String getSeedVarietyOthers() {
        return SeedVarietyOthers;
    }

    public void setSeedVarietyOthers(String seedVarietyOthers) {
        SeedVarietyOthers = seedVarietyOthers;
    }

    public void setSeedVarietyId(String seedVarietyId) {
        SeedVarietyId = seedVarietyId;
    }

    public String getTypicalYield() {
        return TypicalYield;
    }

    public void setTypicalYield(String typicalYield) {
        TypicalYield = typicalYield;
    }

    public String getTypicalYieldUnits() {
        return TypicalYieldUnits;
    }

    public void setTypicalYieldUnits(String typicalYieldUnits) {
        TypicalYieldUnits = typicalYieldUnits;
    }

    public String getExpectedYield() {
        return ExpectedYield;
    }

    public void setExpectedYield(String expectedYield) {
        ExpectedYield = expectedYield;
    }

    public String getExpectedYieldUnits() {
        return ExpectedYieldUnits;
    }

    public void setExpectedYieldUnits(String expectedYieldUnits) {
        ExpectedYieldUnits = expectedYieldUnits;
    }

    public String getSoilTypeId() {
        return SoilTypeId;
    }

    public void setSoilTypeId(String soilTypeId) {
        SoilTypeId = soilTypeId;
    }

    public String getSoilTypeOthers() {
        return SoilTypeOthers;
    }

    public void setSoilTypeOthers(String soilTypeOthers) {
        SoilTypeOthers = soilTypeOthers;
    }

    public String getIrrigationTypeId() {
        return IrrigationTypeId;
    }

    public void setIrrigationTypeId(String irrigationTypeId) {
        IrrigationTypeId = irrigationTypeId;
    }

    public String getDrainageTypeId() {
        return DrainageTypeId;
    }

    public void setDrainageTypeId(String drainageTypeId) {
        DrainageTypeId = drainageTypeId;
    }

    public String getSoilFertilityTypeId() {
        return SoilFertilityTypeId;
    }

    public void setSoilFertilityTypeId(String soilFertilityTypeId) {
        SoilFertilityTypeId = soilFertilityTypeId;
    }

    public String getErosionTypeId() {
        return ErosionTypeId;
    }

    public void setErosionTypeId(String erosionTypeId) {
        ErosionTypeId = erosionTypeId;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public String getModifiedOn() {
        return ModifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        ModifiedOn = modifiedOn;
    }

    public String getInitialImagePath() {
        return InitialImagePath;
    }

    public void setInitialImagePath(String initialImagePath) {
        InitialImagePath = initialImagePath;
    }

    public String getIsInitialImageRetaken() {
        return IsInitialImageRetaken;
    }

    public void setIsInitialImageRetaken(String isInitialImageRetaken) {
        IsInitialImageRetaken = isInitialImageRetaken;
    }

    public String getInitialImageRetakenOn() {
        return InitialImageRetakenOn;
    }

    public void setInitialImageRetakenOn(String initialImageRetakenOn) {
        InitialImageRetakenOn = initialImageRetakenOn;
    }

    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String isActive) {
        IsActive = isActive;
    }

    public String getIsApproved() {
        return IsApproved;
    }

    public void setIsApproved(String isApproved) {
        IsApproved = isApproved;
    }

    public String getDueDate() {
        return DueDate;
    }

    public void setDueDate(String dueDate) {
        DueDate = dueDate;
    }

    public String getApproveComment() {
        return ApproveComment;
    }

    public void setApproveComment(String approveComment) {
        ApproveComment = approveComment;
    }

    public String getApproverId() {
        return ApproverId;
    }

    public void setApproverId(String approverId) {
        ApproverId = approverId;
    }

    public String getApprovedOn() {
        return ApprovedOn;
    }

    public void setApprovedOn(String approvedOn) {
        ApprovedOn = approvedOn;
    }

    public String getDirection() {
        return Direction;
    }

    public void setDirection(String direction) {
        Direction = direction;
    }

    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }

    /**
     * Declared after its accessors, which Java allows; it is not set by either constructor, so it
     * is null until setError is called.
     */
    private String Error;




    public String getMonth() {
        return Month;
    }

    public void setMonth(String month) {
        Month = month;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public int getCurrentCount() {
        return CurrentCount;
    }

    public void setCurrentCount(int currentCount) {
        CurrentCount = currentCount;
    }

    /**
     * Returns the stored text as is, or null if it was never set.
     */
    public String getIsSiteClosed() {
        return IsSiteClosed;
    }

    public void setIsSiteClosed(String isSiteClosed) {
        IsSiteClosed = isSiteClosed;
    }

    public String getPictureFolderPath() {
        return PictureFolderPath;
    }

    public void setPictureFolderPath(String pictureFolderPath) {
        PictureFolderPath = pictureFolderPath;
    }


    public String getIsCCE() {
        return IsCCE;
    }

    public void setIsCCE(String isCCE) {
        IsCCE = isCCE;
    }

    public String getIsCEE() {
        return IsCEE;
    }

    public void setIsCEE(String isCEE) {
        IsCEE = isCEE;
    }


    /**
     * Leaves every String field null and both counts 0, so an instance can be filled field by
     * field through the setters.
     */
    public SiteInsertResponse() {
    }
}
