/*
 * Holds one advice reply for a problem picture as ten String fields with getter and setter pairs
 * and only the implicit constructor. A reflection mapper such as Gson binds JSON keys to the exact
 * field names because no annotations rename them. Nothing is validated or derived, so Error and
 * the data fields may both be set and callers decide how to treat that.
 */
package com.zallerel.pbinsurance.Ui.Pojo;

public class ProblemPictureAdviceResponse {

    private String FarmerId;
    private String SiteId;
    private String ReceivedAudioPath;
    private String ReceivedComment;
    /**
     * RepeatId is text and is linked to nothing else here; any match with other records happens
     * outside this class.
     */
    private String RepeatId;
    private String CreatedOn;
    private String ModifiedOn;
    private String SeasonCode;


    public String getSeasonDetails() {
        return SeasonDetails;
    }

    public void setSeasonDetails(String seasonDetails) {
        SeasonDetails = seasonDetails;
    }

    private String SeasonDetails;

    /**
     * A null Error only means the key was absent or never set, since this class gives no field a
     * default value.
     */
    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }

    private String Error;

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

    public String getReceivedAudioPath() {
        return ReceivedAudioPath;
    }

    public void setReceivedAudioPath(String receivedAudioPath) {
        ReceivedAudioPath = receivedAudioPath;
    }

    public String getReceivedComment() {
        return ReceivedComment;
    }

    public void setReceivedComment(String receivedComment) {
        ReceivedComment = receivedComment;
    }

    public String getRepeatId() {
        return RepeatId;
    }

    public void setRepeatId(String repeatId) {
        RepeatId = repeatId;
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

    /**
     * SeasonCode and SeasonDetails are separate fields, and nothing here keeps them consistent.
     */
    public String getSeasonCode() {
        return SeasonCode;
    }

    public void setSeasonCode(String seasonCode) {
        SeasonCode = seasonCode;
    }


}
