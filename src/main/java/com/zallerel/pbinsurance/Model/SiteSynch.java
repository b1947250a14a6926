/*
 * Holds one crop site's record as plain values: crop, seed, soil, irrigation, drainage, fertility
 * and erosion details kept as name and Id string pairs, plus approval and rejection flags with
 * their comments, coordinates, timestamps, a sync flag, a due date and an agent Id. Every value
 * except SiteId is a String, and nothing is parsed, checked or derived, so each getter returns
 * exactly what was last stored. An instance is built either with the empty constructor followed by
 * setters, or in one call with the long constructor, which fills every field except SiteId.
 */
package com.zallerel.pbinsurance.Model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape; adding, removing
 * or renaming a field or method changes it, and copies serialized before the change can no longer
 * be read back.
 */
public class SiteSynch implements Serializable {
    /**
     * Public, so callers can read or write it directly as well as through getSiteId and setSiteId,
     * which touch the same storage; the long constructor never assigns it, so it stays 0 until
     * set.
     */
    public int SiteId;

    public String getInitialImageCreatedOn() {
        return InitialImageCreatedOn;
    }

    public void setInitialImageCreatedOn(String initialImageCreatedOn) {
        InitialImageCreatedOn = initialImageCreatedOn;
    }

    public String getInitialImageRetakenOn() {
        return InitialImageRetakenOn;
    }

    public void setInitialImageRetakenOn(String initialImageRetakenOn) {
        InitialImageRetakenOn = initialImageRetakenOn;
    }

    /**
     * IsActive is kept as text, not a boolean, so callers must compare string values themselves; a
     * record that was never given one returns null here.
     */
    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String isActive) {
        IsActive = isActive;
    }

    public String getDirection() {
        return Direction;
    }

    public void setDirection(String direction) {
        Direction = direction;
    }

    public String getApprovedOn() {
        return ApprovedOn;
    }

    public void setApprovedOn(String approvedOn) {
        ApprovedOn = approvedOn;
    }

    public String getAdviceSend() {
        return AdviceSend;
    }

    public void setAdviceSend(String adviceSend) {
        AdviceSend = adviceSend;
    }

    public String getAgentId() {
        return AgentId;
    }

    public void setAgentId(String agentId) {
        AgentId = agentId;
    }

    public int getSiteId() {
        return SiteId;
    }

    public void setSiteId(int siteId) {
        SiteId = siteId;
    }

    /**
     * The private fields below are all Strings and start as null when the empty constructor is
     * used.
     */
    private String UniqueUserId;
    private String SiteName;
    private String CropName;

    public String getCropId() {
        return CropId;
    }

    public void setCropId(String cropId) {
        CropId = cropId;
    }

    /**
     * Stored separately from CropName; nothing in the class keeps the two in step, so a caller
     * changing one must set the other too.
     */
    private String CropId;
    private String SowingDate;
    private String SeedVariety;

    public String getSeedVarietyId() {
        return SeedVarietyId;
    }

    public void setSeedVarietyId(String seedVarietyId) {
        SeedVarietyId = seedVarietyId;
    }

    /**
     * SeedVarietyId, SeedVariety and SpecifySeedVariety are three independent fields; the class
     * does not choose between them or check that they agree.
     */
    private String SeedVarietyId;
    private String SpecifySeedVariety;
    /**
     * Yields are text, not numbers, so any arithmetic needs parsing by the caller, who must also
     * handle null, empty or non-numeric values.
     */
    private String TypicalYield;
    private String ExpectedYield;
    private String InitialImagepath;
    private String IrrigationType;
    private String IrrigationTypeId;
    private String SoilType;
    private String SoilTypeId;
    /**
     * Held apart from SoilType and SoilTypeId in the same way as SpecifySeedVariety is held apart
     * from the seed fields.
     */
    private String SpecifySoilType;
    private String DrainageType;
    private String DrainageTypeId;
    private String SoilFertilityType;
    private String SoilFertilityTypeId;
    /**
     * isApproved and isRejected, each with its own comment field, are independent strings; the
     * class does not stop both being set at once or both being left null.
     */
    private String isApproved;
    private String isApprovedComment;
    private String isRejected;
    private String isRejectedComment;
    /**
     * Coordinates stay as strings with no range or format check, so a value such as "91.5" is
     * stored unchanged.
     */
    private String Latitude;
    private String Longitude;
    /**
     * Creation and modification times are free-form text; any ordering or comparison depends on
     * the format the caller writes.
     */
    private String rcdCreatedDateTime;
    private String rcdModifiedDateTime;
    private String InitialImageCreatedOn;
    private String InitialImageRetakenOn;
    private String IsActive;
    private String Direction;
    private String ApprovedOn;
    private String AdviceSend;
    private String ErosionType;
    private String ErosionTypeId;
    /**
     * Sync flag stored as text like the other flags; its accepted values are decided by callers,
     * not here.
     */
    private String isSynch;




    private String DueDate;
    /**
     * Set by the long constructor from its last argument, agentId.
     */
    private String AgentId;

    public String getUniqueUserId() {
        return UniqueUserId;
    }

    public void setUniqueUserId(String uniqueUserId) {
        UniqueUserId = uniqueUserId;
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

    public String getSowingDate() {
        return SowingDate;
    }

    public void setSowingDate(String sowingDate) {
        SowingDate = sowingDate;
    }

    public String getSeedVariety() {
        return SeedVariety;
    }

    public void setSeedVariety(String seedVariety) {
        SeedVariety = seedVariety;
    }

    public String getSpecifySeedVariety() {
        return SpecifySeedVariety;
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

    public String getInitialImagepath() {
        return InitialImagepath;
    }

    public void setInitialImagepath(String initialImagepath) {
        InitialImagepath = initialImagepath;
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

    public String getIsApproved() {
        return isApproved;
    }

    public void setIsApproved(String isApproved) {
        this.isApproved = isApproved;
    }

    public String getIsApprovedComment() {
        return isApprovedComment;
    }

    public void setIsApprovedComment(String isApprovedComment) {
        this.isApprovedComment = isApprovedComment;
    }

    public String getIsRejected() {
        return isRejected;
    }

    public void setIsRejected(String isRejected) {
        this.isRejected = isRejected;
    }

    public String getIsRejectedComment() {
        return isRejectedComment;
    }

    public void setIsRejectedComment(String isRejectedComment) {
        this.isRejectedComment = isRejectedComment;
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

    public String getDueDate() {
        return DueDate;
    }

    public void setDueDate(String dueDate) {
        DueDate = dueDate;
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

    /**
     * Leaves every String field null and SiteId at 0; needed by code that builds the object
     * through setters or that needs a no-argument constructor.
     */
    public SiteSynch() {

    }

    /**
     * All arguments but none of SiteId are Strings, so swapping two of them, for example passing a
     * crop Id where cropName is expected, still compiles and silently stores each value in the
     * wrong field; callers must follow this parameter order exactly.
     */
    public SiteSynch(String uniqueUserId, String siteName, String cropName, String cropId, String sowingDate, String seedVariety, String seedVarietyId, String specifySeedVariety, String typicalYield, String expectedYield, String initialImagepath, String irrigationType, String irrigationTypeId, String soilType, String soilTypeId, String specifySoilType, String drainageType, String drainageTypeId, String soilFertilityType, String soilFertilityTypeId, String isApproved, String isApprovedComment, String isRejected, String isRejectedComment, String latitude, String longitude, String rcdCreatedDateTime, String rcdModifiedDateTime,String InitialImageCreatedOn,
                    String InitialImageRetakenOn,
                    String IsActive,
                    String Direction,
                    String ApprovedOn,
                    String AdviceSend, String ErosionType, String ErosionTypeId, String isSynch, String dueDate, String agentId) {

        UniqueUserId = uniqueUserId;
        SiteName = siteName;
        CropName = cropName;
        CropId = cropId;
        SowingDate = sowingDate;
        SeedVariety = seedVariety;
        SeedVarietyId = seedVarietyId;
        SpecifySeedVariety = specifySeedVariety;
        TypicalYield = typicalYield;
        ExpectedYield = expectedYield;
        InitialImagepath = initialImagepath;
        IrrigationType = irrigationType;
        IrrigationTypeId = irrigationTypeId;
        SoilType = soilType;
        SoilTypeId = soilTypeId;
        SpecifySoilType = specifySoilType;
        DrainageType = drainageType;
        DrainageTypeId = drainageTypeId;
        SoilFertilityType = soilFertilityType;
        SoilFertilityTypeId = soilFertilityTypeId;
        this.isApproved = isApproved;
        this.isApprovedComment = isApprovedComment;
        this.isRejected = isRejected;
        this.isRejectedComment = isRejectedComment;
        Latitude = latitude;
        Longitude = longitude;
        this.rcdCreatedDateTime = rcdCreatedDateTime;
        this.rcdModifiedDateTime = rcdModifiedDateTime;

        // These parameters share their field's exact name, so "this." is required; without it each
        // assignment would copy the parameter onto itself and leave the field null.
        this.InitialImageCreatedOn = InitialImageCreatedOn;
        this.InitialImageRetakenOn = InitialImageRetakenOn;
        this.IsActive = IsActive;
        this.Direction = Direction;
        this.ApprovedOn = ApprovedOn;
        this.AdviceSend = AdviceSend;
        this.ErosionType = ErosionType;
        this.ErosionTypeId = ErosionTypeId;
        // isSynch also shadows its field, so it needs "this." too.
        this.isSynch=isSynch;
        // The parameters here differ from the fields only in case, so plain assignment reaches the
        // fields.
        DueDate = dueDate;
        AgentId = agentId;
    }
}
