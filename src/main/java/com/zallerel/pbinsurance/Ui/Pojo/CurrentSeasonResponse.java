/*
 * Groups the details of a season as plain string fields, each reached through a getter and setter.
 * Unlike the other classes beside it, it does not implement Serializable. Its fields are
 * package-private, so code in the same package can read or write them directly without the
 * accessors.
 */
package com.zallerel.pbinsurance.Ui.Pojo;

/**
 * Has only the implicit no-argument constructor, so every field starts null.
 */
public class CurrentSeasonResponse {
    String SeasonCode;
    String SeasonDetails;
    String SeasonId;
    /**
     * Dates such as StartDate, EndDate, HarvestCloseDate and CCEStartDate are kept as unparsed
     * strings; no order between them is checked here.
     */
    String StartDate;
    String EndDate;
    String CreatedBy;
    String CreatedOn;
    String ModifiedOn;
    String StartNotificationStatus;
    String EndNotificationStatus;
    String HarvestCloseDate;
    String IsCurrentSeason;
    String SeasonPictureFolder;
    String CCEStartDate;
    String Error;

    public String getCreatedBy() {
        return CreatedBy;
    }

    /**
     * Each setter parameter shares its field's name and shadows it, which is why the assignments
     * go through this.
     */
    public void setCreatedBy(String CreatedBy) {
        this.CreatedBy = CreatedBy;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String CreatedOn) {
        this.CreatedOn = CreatedOn;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public String getEndNotificationStatus() {
        return EndNotificationStatus;
    }

    public void setEndNotificationStatus(String EndNotificationStatus) {
        this.EndNotificationStatus = EndNotificationStatus;
    }

    /**
     * Error is just another string field; nothing in this class sets it or reacts to it.
     */
    public String getError() {
        return Error;
    }

    public void setError(String Error) {
        this.Error = Error;
    }

    public String getHarvestCloseDate() {
        return HarvestCloseDate;
    }

    public void setHarvestCloseDate(String HarvestCloseDate) {
        this.HarvestCloseDate = HarvestCloseDate;
    }

    /**
     * IsCurrentSeason is text, not a boolean, so its meaning depends on how callers compare it.
     */
    public String getIsCurrentSeason() {
        return IsCurrentSeason;
    }

    public void setIsCurrentSeason(String IsCurrentSeason) {
        this.IsCurrentSeason = IsCurrentSeason;
    }

    public String getModifiedOn() {
        return ModifiedOn;
    }

    public void setModifiedOn(String ModifiedOn) {
        this.ModifiedOn = ModifiedOn;
    }

    public String getSeasonCode() {
        return SeasonCode;
    }

    public void setSeasonCode(String SeasonCode) {
        this.SeasonCode = SeasonCode;
    }

    public String getSeasonDetails() {
        return SeasonDetails;
    }

    public void setSeasonDetails(String SeasonDetails) {
        this.SeasonDetails = SeasonDetails;
    }

    public String getSeasonId() {
        return SeasonId;
    }

    public void setSeasonId(String SeasonId) {
        this.SeasonId = SeasonId;
    }

    public String getSeasonPictureFolder() {
        return SeasonPictureFolder;
    }

    public void setSeasonPictureFolder(String SeasonPictureFolder) {
        this.SeasonPictureFolder = SeasonPictureFolder;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public String getStartNotificationStatus() {
        return StartNotificationStatus;
    }

    public void setStartNotificationStatus(String StartNotificationStatus) {
        this.StartNotificationStatus = StartNotificationStatus;
    }

    public String getCCEStartDate() {
        return CCEStartDate;
    }

    public void setCCEStartDate(String CCEStartDate) {
        this.CCEStartDate = CCEStartDate;
    }
}
