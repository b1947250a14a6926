/*
 * Holds one report record as plain text fields, each with a getter and a setter and no other
 * logic. Every field is a String, including coordinates, timestamps and approval state, so all
 * parsing and comparison is left to callers, and a field never set reads as null. Under Gson's
 * default field-based mapping these capitalized field names would be the JSON keys, so renaming a
 * field changes the wire name while renaming an accessor does not.
 */
package com.zallerel.pbinsurance.Ui.Pojo;

public class ReportInsertResponse {

    /**
     * Identifier fields are held as text, so values compare as strings and no numeric range or
     * format is checked here.
     */
    private String UniqueId;
    private String FarmerId;
    private String SiteId;

    private String RepeatId;
    /**
     * Image is kept as a String rather than bytes, and whatever text is stored is returned
     * unchanged.
     */
    private String Image;
    /**
     * Latitude and Longitude are text, so a caller needing numbers must parse them and handle null
     * or non-numeric values itself.
     */
    private String Latitude;
    private String Longitude;
    /**
     * IsApproved is a String rather than a boolean, so callers test it by text value and must
     * allow for null when it was never set.
     */
    private String IsApproved;
    private String Comment;
    /**
     * CreatedOn, ModifiedOn and ApprovedOn are unparsed text with no format enforced by this
     * class.
     */
    private String CreatedOn;
    private String ModifiedOn;
    private String ApproveComment;
    private String ApproverId;
    private String ApprovedOn;
    private String Direction;
    private String SeasonCode;
    private String SeasonDetails;
    private String Flag1;
    private String Flag2;
    /**
     * Error is just another text field, and nothing here ties it to the other fields being empty
     * or filled.
     */
    private String Error;

    public String getUniqueId() {
        return UniqueId;
    }

    public void setUniqueId(String uniqueId) {
        UniqueId = uniqueId;
    }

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

    public String getRepeatId() {
        return RepeatId;
    }

    public void setRepeatId(String repeatId) {
        RepeatId = repeatId;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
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

    public String getIsApproved() {
        return IsApproved;
    }

    public void setIsApproved(String isApproved) {
        IsApproved = isApproved;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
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

    public String getSeasonCode() {
        return SeasonCode;
    }

    public void setSeasonCode(String seasonCode) {
        SeasonCode = seasonCode;
    }

    public String getSeasonDetails() {
        return SeasonDetails;
    }

    public void setSeasonDetails(String seasonDetails) {
        SeasonDetails = seasonDetails;
    }

    public String getFlag1() {
        return Flag1;
    }

    public void setFlag1(String flag1) {
        Flag1 = flag1;
    }

    public String getFlag2() {
        return Flag2;
    }

    public void setFlag2(String flag2) {
        Flag2 = flag2;
    }

    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }

}
