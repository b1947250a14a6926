/*
 * Carries one record for a farmer's site in a season: many text fields such as soil, drainage,
 * yields, sampled area and image paths, plus an array of BoundaryDetails points. It is filled
 * either through the thirty-argument constructor or through the no-argument constructor followed
 * by setters. It and BoundaryDetails both implement Serializable, so the whole record can be
 * serialized together with its points.
 */
package com.zallerel.pbinsurance.Ui.Pojo;

import java.io.Serializable;

public class InsertPbi_CCE implements Serializable {

    private String CCEId;
    private String FarmerUniqueCode;
    private String SeasonCode;
    private String FarmerId;
    private String CropingSystem;
    private String PlotImagePath;
    private String IsCCE;
    private String WeightImagePath;
    private String IsNotification;
    private String LevelOfGAP;
    private String SampledArea;
    private String SiteId;
    private String GrainMoistureContent;
    private String TypeOfSoil;
    private String Drainage;
    private String HarvestedYield;
    private String CreatedOn;
    private String CropingSystemOthers;
    private String Acreage;
    private String ChampionUniqueCode;
    private String SeasonOverview;
    private String Kharif2018Producation;
    private String CropCuttingImage;
    private String Kharif2020Producation;
    private String FieldImage;
    private String Kharif2019Producation;
    private String ModifiedOn;
    private String Error;
    private String Count;
    private String OptionalFlag2;
    private String OptionalFlag1;

    /**
     * Field and class share the name BoundaryDetails, and Java tells them apart by context: inside
     * this class the bare name in an expression means the field, while in a type position it means
     * the class.
     */
    private BoundaryDetails[] BoundaryDetails;

    /**
     * Leaves every field null, including the BoundaryDetails array, so code reading the points
     * must handle a null array.
     */
    public InsertPbi_CCE() {

    }

    /**
     * Parameters come in a different order from the field declarations, and all but boundary are
     * Strings, so swapping two arguments still compiles and silently puts values in the wrong
     * fields; callers must follow this exact order. It sets thirty of the thirty-two fields and
     * leaves CCEId and Error null.
     */
    public InsertPbi_CCE(String siteID, String seasonOverview, String modifiedOn, String championUniqueCode, String count, String optionalFlag1, BoundaryDetails[] boundary, String kharif2018Producation, String kharif2020Producation, String optionalFlag2, String harvestedYield, String kharif2019Producation, String createdOn, String farmerUniqueCode, String isCCE, String cropingSystem, String typeOfSoil, String drainage, String plotImagePath, String isNotification, String grainMoistureContent, String seasonCode, String farmerID, String weightImagePath, String levelOfGAP, String sampledArea, String cropingSystemOthers, String acreage, String cropCuttingImage, String fieldImage) {
        this.SiteId=siteID;
        this.SeasonOverview=seasonOverview;
        this.ModifiedOn=modifiedOn;
        this.ChampionUniqueCode=championUniqueCode;
        this.Count=count;
        this.OptionalFlag1=optionalFlag1;
        // Stores the caller's array reference itself, so later changes to that array show through
        // this object.
        this.BoundaryDetails=boundary;
        this.Kharif2018Producation=kharif2018Producation;
        this.Kharif2020Producation=kharif2020Producation;
        this.OptionalFlag2=optionalFlag2;
        this.HarvestedYield=harvestedYield;
        this.Kharif2019Producation=kharif2019Producation;
        this.CreatedOn=createdOn;
        this.FarmerUniqueCode=farmerUniqueCode;
        this.IsCCE=isCCE;
        this.CropingSystem=cropingSystem;
        this.TypeOfSoil=typeOfSoil;
        this.Drainage=drainage;
        this.PlotImagePath=plotImagePath;
        this.IsNotification=isNotification;
        this.GrainMoistureContent=grainMoistureContent;
        this.SeasonCode=seasonCode;
        this.FarmerId=farmerID;
        this.WeightImagePath=weightImagePath;
        this.LevelOfGAP=levelOfGAP;
        this.SampledArea=sampledArea;
        this.CropingSystemOthers=cropingSystemOthers;
        this.Acreage=acreage;
        this.CropCuttingImage=cropCuttingImage;
        this.FieldImage=fieldImage;
    }


    /**
     * Every setter takes a parameter named like its field and so assigns through this; every
     * getter returns the stored value with no default, so an unset field reads as null.
     */
    public String getSiteId() {
        return SiteId;
    }

    public void setSiteId(String SiteId) {
        this.SiteId = SiteId;
    }

    public String getSeasonOverview() {
        return SeasonOverview;
    }

    public void setSeasonOverview(String SeasonOverview) {
        this.SeasonOverview = SeasonOverview;
    }

    public String getModifiedOn() {
        return ModifiedOn;
    }

    public void setModifiedOn(String ModifiedOn) {
        this.ModifiedOn = ModifiedOn;
    }

    public String getChampionUniqueCode() {
        return ChampionUniqueCode;
    }

    public void setChampionUniqueCode(String ChampionUniqueCode) {
        this.ChampionUniqueCode = ChampionUniqueCode;
    }

    /**
     * Count is kept as text; any arithmetic on it needs parsing by the caller.
     */
    public String getCount() {
        return Count;
    }

    public void setCount(String Count) {
        this.Count = Count;
    }

    public String getOptionalFlag1() {
        return OptionalFlag1;
    }

    public void setOptionalFlag1(String OptionalFlag1) {
        this.OptionalFlag1 = OptionalFlag1;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into it changes this record.
     */
    public BoundaryDetails[] getBoundaryDetails ()
    {
        return BoundaryDetails;
    }

    /**
     * Replaces the array reference as a whole; passing null leaves the record with no points.
     */
    public void setBoundaryDetails (BoundaryDetails[] BoundaryDetails)
    {
        this.BoundaryDetails = BoundaryDetails;
    }

    /**
     * Each season-year production figure has its own field and accessor pair rather than a
     * collection, so adding a year means adding a field, its accessors and a constructor
     * parameter.
     */
    public String getKharif2018Producation() {
        return Kharif2018Producation;
    }

    public void setKharif2018Producation(String Kharif2018Producation) {
        this.Kharif2018Producation = Kharif2018Producation;
    }

    public String getKharif2020Producation() {
        return Kharif2020Producation;
    }

    public void setKharif2020Producation(String Kharif2020Producation) {
        this.Kharif2020Producation = Kharif2020Producation;
    }

    public String getKharif2019Producation() {
        return Kharif2019Producation;
    }

    public void setKharif2019Producation(String Kharif2019Producation) {
        this.Kharif2019Producation = Kharif2019Producation;
    }

    public String getOptionalFlag2() {
        return OptionalFlag2;
    }

    public void setOptionalFlag2(String OptionalFlag2) {
        this.OptionalFlag2 = OptionalFlag2;
    }

    public String getHarvestedYield() {
        return HarvestedYield;
    }

    public void setHarvestedYield(String HarvestedYield) {
        this.HarvestedYield = HarvestedYield;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String CreatedOn) {
        this.CreatedOn = CreatedOn;
    }

    public String getFarmerUniqueCode() {
        return FarmerUniqueCode;
    }

    public void setFarmerUniqueCode(String FarmerUniqueCode) {
        this.FarmerUniqueCode = FarmerUniqueCode;
    }

    public String getIsCCE() {
        return IsCCE;
    }

    public void setIsCCE(String IsCCE) {
        this.IsCCE = IsCCE;
    }

    public String getCropingSystem() {
        return CropingSystem;
    }

    public void setCropingSystem(String CropingSystem) {
        this.CropingSystem = CropingSystem;
    }

    /**
     * Error is not set by either constructor; it holds a value only after setError.
     */
    public String getError() {
        return Error;
    }

    public void setError(String Error) {
        this.Error = Error;
    }

    public String getTypeOfSoil() {
        return TypeOfSoil;
    }

    public void setTypeOfSoil(String TypeOfSoil) {
        this.TypeOfSoil = TypeOfSoil;
    }

    /**
     * CCEId is also outside the constructor's parameters, so only setCCEId gives it a value.
     */
    public String getCCEId() {
        return CCEId;
    }

    public void setCCEId(String CCEId) {
        this.CCEId = CCEId;
    }

    public String getDrainage() {
        return Drainage;
    }

    public void setDrainage(String Drainage) {
        this.Drainage = Drainage;
    }

    public String getPlotImagePath() {
        return PlotImagePath;
    }

    public void setPlotImagePath(String PlotImagePath) {
        this.PlotImagePath = PlotImagePath;
    }

    public String getIsNotification() {
        return IsNotification;
    }

    public void setIsNotification(String IsNotification) {
        this.IsNotification = IsNotification;
    }

    /**
     * Moisture, yield, sampled area and acreage are strings with no numeric check, so any unit or
     * range rule lives with the caller.
     */
    public String getGrainMoistureContent() {
        return GrainMoistureContent;
    }

    public void setGrainMoistureContent(String GrainMoistureContent) {
        this.GrainMoistureContent = GrainMoistureContent;
    }

    public String getSeasonCode() {
        return SeasonCode;
    }

    public void setSeasonCode(String SeasonCode) {
        this.SeasonCode = SeasonCode;
    }

    public String getFarmerId() {
        return FarmerId;
    }

    public void setFarmerId(String FarmerId) {
        this.FarmerId = FarmerId;
    }

    public String getWeightImagePath() {
        return WeightImagePath;
    }

    public void setWeightImagePath(String WeightImagePath) {
        this.WeightImagePath = WeightImagePath;
    }

    public String getLevelOfGAP() {
        return LevelOfGAP;
    }

    public void setLevelOfGAP(String LevelOfGAP) {
        this.LevelOfGAP = LevelOfGAP;
    }

    public String getSampledArea() {
        return SampledArea;
    }

    public void setSampledArea(String SampledArea) {
        this.SampledArea = SampledArea;
    }

    public String getCropingSystemOthers() {
        return CropingSystemOthers;
    }

    public void setCropingSystemOthers(String CropingSystemOthers) {
        this.CropingSystemOthers = CropingSystemOthers;
    }

    public String getAcreage() {
        return Acreage;
    }

    public void setAcreage(String Acreage) {
        this.Acreage = Acreage;
    }

    public String getCropCuttingImage() {
        return CropCuttingImage;
    }

    public void setCropCuttingImage(String CropCuttingImage) {
        this.CropCuttingImage = CropCuttingImage;
    }

    /**
     * FieldImage, like the other image fields, holds whatever string the caller supplied; this
     * class does not open or verify any file.
     */
    public String getFieldImage() {
        return FieldImage;
    }

    public void setFieldImage(String FieldImage) {
        this.FieldImage = FieldImage;
    }
}
