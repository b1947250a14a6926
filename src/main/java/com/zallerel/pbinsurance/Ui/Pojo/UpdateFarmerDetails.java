/*
 * Carries a farmer's name details together with a token, season values and an app version string,
 * as a Gson-mapped object with accessors. Each @SerializedName fixes the field's JSON key to its
 * literal, so renaming a Java field leaves the wire format unchanged, while editing the literal
 * changes it. All nine fields carry @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation still reads and writes every one of them. A new field added
 * without @Expose would be skipped in that mode.
 */
package com.zallerel.pbinsurance.Ui.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateFarmerDetails {

    /**
     * Primitive int, so when the JSON lacks this key the value stays 0 rather than null.
     */
    @SerializedName("FarmerID")
    @Expose
    private int FarmerID;
    @SerializedName("FirstName")
    @Expose
    private String FirstName;
    @SerializedName("LastName")
    @Expose
    private String LastName;
    @SerializedName("FatherFirstName")
    @Expose
    private String FatherFirstName;
    @SerializedName("FatherLastName")
    @Expose
    private String FatherLastName;

    @SerializedName("TokenId")
    @Expose
    private String TokenId;

    /**
     * CurrentSeason is an int while SeasonDetails is text; they are set independently, and nothing
     * here keeps them consistent.
     */
    @SerializedName("CurrentSeason")
    @Expose
    private int CurrentSeason;

    public String getApkVersion() {
        return ApkVersion;
    }

    public void setApkVersion(String apkVersion) {
        ApkVersion = apkVersion;
    }

    @SerializedName("ApkVersion")
    @Expose
    private String ApkVersion;

    public String getSeasonDetails() {
        return SeasonDetails;
    }

    public void setSeasonDetails(String seasonDetails) {
        SeasonDetails = seasonDetails;
    }

    @SerializedName("SeasonDetails")
    @Expose
    private String SeasonDetails;

    /**
     * The no-arg constructor leaves Strings null and ints 0, so the object can be built by Gson or
     * filled through the setters.
     */
    public UpdateFarmerDetails() {
    }

    public int getFarmerID() {
        return FarmerID;
    }

    public void setFarmerID(int FarmerID) {
        this.FarmerID = FarmerID;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String LastName) {
        this.LastName = LastName;
    }

    public String getFatherFirstName() {
        return FatherFirstName;
    }

    public void setFatherFirstName(String FatherFirstName) {
        this.FatherFirstName = FatherFirstName;
    }

    public String getFatherLastName() {
        return FatherLastName;
    }

    public void setFatherLastName(String FatherLastName) {
        this.FatherLastName = FatherLastName;
    }

    public String getTokenId() {
        return TokenId;
    }

    public void setTokenId(String tokenId) {
        TokenId = tokenId;
    }

    public int getCurrentSeason() {
        return CurrentSeason;
    }

    public void setCurrentSeason(int currentSeason) {
        CurrentSeason = currentSeason;
    }



}
