/*
 * Holds one problem picture record as nine String fields with getter and setter pairs and no
 * logic. Without annotations, a reflection mapper such as Gson binds keys by these exact field
 * names. Coordinates, timestamps and IDs all stay as text until callers parse them.
 */
package com.zallerel.pbinsurance.Ui.Pojo;

public class ProblemPictureResponse {

    private String ImageAdviceId;
    private String ImagePath;
    /**
     * Latitude and Longitude are Strings, so callers parse them, for example "12.97" into 12.97
     * with Double.parseDouble, which throws on an empty value.
     */
    private String Latitude;
    private String Longitude;
    private String CreatedOn;
    private String ModifiedOn;
    private String SeasonCode;

    /**
     * Error travels in the same object as the picture data, and the caller checks it before
     * trusting the other fields.
     */
    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }

    private String Error;

    public String getSeasonDetails() {
        return SeasonDetails;
    }

    public void setSeasonDetails(String seasonDetails) {
        SeasonDetails = seasonDetails;
    }

    private String SeasonDetails;

    public String getImageAdviceId() {
        return ImageAdviceId;
    }

    public void setImageAdviceId(String imageAdviceId) {
        ImageAdviceId = imageAdviceId;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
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

    public String getSeasonCode() {
        return SeasonCode;
    }

    public void setSeasonCode(String seasonCode) {
        SeasonCode = seasonCode;
    }


}
