/*
 * Holds the values for one boundary point tied to a season, site and farmer, plus an image path,
 * two flags and a boundary id. All of them are strings set and read through accessors.
 */
package com.zallerel.pbinsurance.Ui.Pojo;

/**
 * There is no declared constructor and no Serializable marker, so instances start with all eleven
 * fields null and cannot be written with Java object serialization as they stand.
 */
public class InsertBoundaryPoints {

    private String SeasonCode;
    private String SiteId;
    private String CurrentSeason;
    private String FarmerId;
    private String Error;
    private String ImagePath;
    private String Latitude;
    private String Flag1;
    private String Longitude;
    private String Flag2;
    private String BoundaryId;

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

    public String getCurrentSeason() {
        return CurrentSeason;
    }

    public void setCurrentSeason(String currentSeason) {
        CurrentSeason = currentSeason;
    }

    public String getFarmerId() {
        return FarmerId;
    }

    public void setFarmerId(String farmerId) {
        FarmerId = farmerId;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    /**
     * Flag1 and Flag2 are free strings; no allowed values are enforced here.
     */
    public String getFlag1() {
        return Flag1;
    }

    public void setFlag1(String flag1) {
        Flag1 = flag1;
    }

    /**
     * Coordinates are strings, copied in and out without conversion.
     */
    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getFlag2() {
        return Flag2;
    }

    public void setFlag2(String flag2) {
        Flag2 = flag2;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getBoundaryId() {
        return BoundaryId;
    }

    public void setBoundaryId(String boundaryId) {
        BoundaryId = boundaryId;
    }

    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }
}
