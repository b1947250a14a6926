/*
 * Holds one boundary point of a site for a farmer as plain strings, coordinates included, with no
 * parsing or validation. It implements Serializable, so instances can travel inside serialized
 * structures such as the BoundaryDetails array of InsertPbi_CCE.
 */
package com.zallerel.pbinsurance.Ui.Pojo;

import java.io.Serializable;

public class BoundaryDetails implements Serializable {
    private String IsInnerPlot;
    private String SiteId;
    private String FarmerId;
    private String Error;
    private String CCEBoundaryID;
    private String Latitude;
    private String CreatedOn;
    private String Longitude;
    private String OptionalFlag;
    /**
     * Leaves every field null; values must then come from the setters.
     */
    public BoundaryDetails() {

    }

    /**
     * Sets only the five location fields; CCEBoundaryID, Error, CreatedOn and OptionalFlag stay
     * null until their setters are called.
     */
    public BoundaryDetails(String isInnerPlot, String siteId, String farmerId, String latitude, String longitude) {
        this.IsInnerPlot=isInnerPlot;
        this.SiteId=siteId;
        this.FarmerId=farmerId;
        this.Latitude=latitude;
        this.Longitude=longitude;

    }
    public String getIsInnerPlot() {
        return IsInnerPlot;
    }

    public void setIsInnerPlot(String isInnerPlot) {
        IsInnerPlot = isInnerPlot;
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

    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }

    public String getCCEBoundaryID() {
        return CCEBoundaryID;
    }

    public void setCCEBoundaryID(String CCEBoundaryID) {
        this.CCEBoundaryID = CCEBoundaryID;
    }

    /**
     * Latitude and longitude are stored exactly as given, so any format or number check is up to
     * the caller.
     */
    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getOptionalFlag () {
        return OptionalFlag;
    }

    public void setOptionalFlag (String optionalFlag){
        this.OptionalFlag = optionalFlag;
    }

}
