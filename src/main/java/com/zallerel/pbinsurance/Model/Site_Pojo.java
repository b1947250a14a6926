/*
 * Describes one site as plain stored values: its name, two ints, coordinates, two image paths, an
 * active state and an initial-picture approval state, each with comment, display and user Id
 * strings, record timestamps, two server identifiers and a sync flag. Values enter through setters
 * or the long constructor and come back unchanged from the getters; nothing is derived, parsed or
 * checked. Except for the two ints, every field is a String that stays null until assigned.
 */
package com.zallerel.pbinsurance.Model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing this class's members changes the derived one and
 * breaks reading of older serialized copies.
 */
public class Site_Pojo implements Serializable {


    private String AgentId;

    private String site_name;

    private int i;
    /**
     * int rather than String, so it reads 0 until set, not null.
     */
    private int idplot;

    // Lat Long Attributes
    private String SiteLat;
    private String SiteLong;
    /**
     * sitePhotoPath and OriginalImagePath are stored separately, and setting one never changes the
     * other.
     */
    private String sitePhotoPath;
    /**
     * The four IsActive strings are independent; the class does not require a comment, display
     * text or user Id when IsActive is set.
     */
    private String IsActive;
    private String IsActiveComment;
    private String IsActiveDisplay;
    private String IsActiveUserID;
    /**
     * The approval group of four follows the same pattern: each string is stored and returned on
     * its own, with no link between them.
     */
    private String InitialPictureApproved;
    private String InitialPictureApprovedComment;
    private String InitialPictureApprovedDisplay;
    private String InitialPictureApprovedUserID;
    private String rcdCreatedDateTime;
    private String rcdModifiedDateTime;
    /**
     * ServerID and Server_siteid are two separate string fields with their own accessors and
     * constructor arguments, and neither is filled from the other.
     */
    private String ServerID;
    private String Server_siteid;
    /**
     * Sync flag held as text; its accepted values are decided by callers.
     */
    private String isSynch;
    private String OriginalImagePath;

    public String getOriginalImagePath() {
        return OriginalImagePath;
    }

    public void setOriginalImagePath(String OriginalImagePath) {
        this.OriginalImagePath = OriginalImagePath;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }


    public int getI() {
        return i;
    }

    public void setI(int i) {
        this.i = i;
    }

    public int getIdplot() {
        return idplot;
    }

    public void setIdplot(int idplot) {
        this.idplot = idplot;
    }

    public String getSiteLat() {
        return SiteLat;
    }

    public void setSiteLat(String siteLat) {
        SiteLat = siteLat;
    }

    public String getSiteLong() {
        return SiteLong;
    }

    public void setSiteLong(String siteLong) {
        SiteLong = siteLong;
    }

    public String getSitePhotoPath() {
        return sitePhotoPath;
    }

    public void setSitePhotoPath(String sitePhotoPath) {
        this.sitePhotoPath = sitePhotoPath;
    }

    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String isActive) {
        IsActive = isActive;
    }

    public String getIsActiveComment() {
        return IsActiveComment;
    }

    public void setIsActiveComment(String isActiveComment) {
        IsActiveComment = isActiveComment;
    }

    public String getIsActiveDisplay() {
        return IsActiveDisplay;
    }

    public void setIsActiveDisplay(String isActiveDisplay) {
        IsActiveDisplay = isActiveDisplay;
    }

    public String getIsActiveUserID() {
        return IsActiveUserID;
    }

    public void setIsActiveUserID(String isActiveUserID) {
        IsActiveUserID = isActiveUserID;
    }

    public String getInitialPictureApproved() {
        return InitialPictureApproved;
    }

    public void setInitialPictureApproved(String initialPictureApproved) {
        InitialPictureApproved = initialPictureApproved;
    }

    public String getInitialPictureApprovedComment() {
        return InitialPictureApprovedComment;
    }

    public void setInitialPictureApprovedComment(String initialPictureApprovedComment) {
        InitialPictureApprovedComment = initialPictureApprovedComment;
    }

    public String getInitialPictureApprovedDisplay() {
        return InitialPictureApprovedDisplay;
    }

    public void setInitialPictureApprovedDisplay(String initialPictureApprovedDisplay) {
        InitialPictureApprovedDisplay = initialPictureApprovedDisplay;
    }

    public String getInitialPictureApprovedUserID() {
        return InitialPictureApprovedUserID;
    }

    public void setInitialPictureApprovedUserID(String initialPictureApprovedUserID) {
        InitialPictureApprovedUserID = initialPictureApprovedUserID;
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

    public String getServerID() {
        return ServerID;
    }

    public void setServerID(String serverID) {
        ServerID = serverID;
    }

    public String getServer_siteid() {
        return Server_siteid;
    }

    public void setServer_siteid(String server_siteid) {
        Server_siteid = server_siteid;
    }

    public String getIsSynch() {
        return isSynch;
    }

    public void setIsSynch(String isSynch) {
        this.isSynch = isSynch;
    }

    /**
     * Leaves every String null and both ints 0 until setters are called.
     */
    public Site_Pojo() {

    }

    /**
     * Parameter order matters: OriginalImagePath comes last, after isSynch, not beside
     * sitePhotoPath. A caller who places it next to sitePhotoPath still compiles but shifts every
     * later String argument into the wrong field.
     */
    public Site_Pojo(String site_name, int i, int idplot, String SiteLat, String SiteLong, String sitePhotoPath
    , String isActive, String isActiveComment, String isActiveDisplay, String isActiveUserID, String initialPictureApproved,
     String initialPictureApprovedComment, String initialPictureApprovedDisplay, String initialPictureApprovedUserID, String rcdCreatedDateTime,
     String rcdModifiedDateTime, String serverID,
     String server_siteid,
     String isSynch
     ,String OriginalImagePath
    ) {

        // Several parameters share their field's exact name, such as site_name, SiteLat and
        // SiteLong, so "this." is required; without it the parameter would be assigned to itself
        // and the field left null.
        this.site_name = site_name;
        this.i = i;
        this.idplot = idplot;
        this.SiteLat = SiteLat;
        this.SiteLong = SiteLong;
        this.sitePhotoPath = sitePhotoPath;
        this.IsActive = isActive;
        this.IsActiveComment = isActiveComment;
        this.IsActiveDisplay = isActiveDisplay;
        this.IsActiveUserID = isActiveUserID;
        this.InitialPictureApproved = initialPictureApproved;
        this.InitialPictureApprovedComment = initialPictureApprovedComment;
        this.InitialPictureApprovedDisplay = initialPictureApprovedDisplay;
        this.InitialPictureApprovedUserID = initialPictureApprovedUserID;
        this.rcdCreatedDateTime = rcdCreatedDateTime;
        this.rcdModifiedDateTime = rcdModifiedDateTime;
        this.ServerID = serverID;
        this.Server_siteid = server_siteid;
        this.isSynch = isSynch;
        // Takes the final constructor argument.
        this.OriginalImagePath=OriginalImagePath;




    }
}
