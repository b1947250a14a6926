/*
 * Holds one response record with four int ids and six string fields: site name, image path, crop
 * name, created time, crop id and season code. The only constructor takes all ten values, so every
 * instance is fully populated when it is created, and the setters allow later changes.
 */
package com.zallerel.pbinsurance.Model;

public class RepeatMissingResponse {
    /**
     * These ids are ints, so they can never be null, and a missing value has to be carried as some
     * int.
     */
    private int FarmerId,
            SiteId,
            RepeatId,
            ReportId;
    /**
     * CropId is kept as a String although the other ids are ints, so comparing it with an int id
     * needs a conversion.
     */
    private String SiteName,ImagePath,CropName,CreatedDateTime,
            CropId,
            SeasonCode;

    public int getFarmerId() {
        return FarmerId;
    }

    public void setFarmerId(int farmerId) {
        FarmerId = farmerId;
    }

    public int getSiteId() {
        return SiteId;
    }

    public void setSiteId(int siteId) {
        SiteId = siteId;
    }

    public int getRepeatId() {
        return RepeatId;
    }

    public void setRepeatId(int repeatId) {
        RepeatId = repeatId;
    }

    public int getReportId() {
        return ReportId;
    }

    public void setReportId(int reportId) {
        ReportId = reportId;
    }

    public String getSiteName() {
        return SiteName;
    }

    public void setSiteName(String siteName) {
        SiteName = siteName;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public String getCropName() {
        return CropName;
    }

    public void setCropName(String cropName) {
        CropName = cropName;
    }

    public String getCreatedDateTime() {
        return CreatedDateTime;
    }

    public void setCreatedDateTime(String createdDateTime) {
        CreatedDateTime = createdDateTime;
    }

    public String getCropId() {
        return CropId;
    }

    public void setCropId(String cropId) {
        CropId = cropId;
    }

    public String getSeasonCode() {
        return SeasonCode;
    }

    public void setSeasonCode(String seasonCode) {
        SeasonCode = seasonCode;
    }

    /**
     * Because this constructor is declared, Java adds no no-argument constructor, so the type
     * cannot be created empty; arguments go as the four ints, then the six strings.
     */
    public RepeatMissingResponse(int farmerId, int siteId, int repeatId, int reportId, String siteName, String imagePath, String cropName, String createdDateTime, String cropId, String seasonCode) {
        FarmerId = farmerId;
        SiteId = siteId;
        RepeatId = repeatId;
        ReportId = reportId;
        SiteName = siteName;
        ImagePath = imagePath;
        CropName = cropName;
        CreatedDateTime = createdDateTime;
        CropId = cropId;
        SeasonCode = seasonCode;
    }

}
