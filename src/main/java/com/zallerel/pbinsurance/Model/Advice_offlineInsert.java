/*
 * Holder for one advice response record: an int id, farmer, site and repeat ids, a received audio
 * path and comment, created and modified dates, up to five damage image paths, a sync marker and a
 * latitude and longitude. All but AdviceId are strings with plain getters and setters, so
 * coordinates and dates are neither parsed nor range-checked here. Unlike the Serializable models
 * in this package it does not implement Serializable, so it cannot be passed where a Serializable
 * is required.
 */
package com.zallerel.pbinsurance.Model;

public class Advice_offlineInsert {
    /**
     * An int, so an instance from the no-arg constructor reports 0 until setAdviceId is called.
     */
    int AdviceId;
    String CreatedDate;
    /**
     * Five fixed image slots rather than a list; a sixth image has no field, and unused slots stay
     * null unless set.
     */
    String DamageImage1;
    String DamageImage2;
    String DamageImage3;
    String DamageImage4;
    String DamageImage5;
    String FarmerId;
    String Latitude;
    String Longitude;
    String ModifiedDate;
    String ReceivedAudioPath;
    String RecievedComment;
    String RepeatId;
    String SiteId;
    /**
     * Lower-case field name, so its accessors are getIsSynch and setIsSynch; the value is a free
     * string with no fixed set of allowed values here.
     */
    String isSynch;

    public int getAdviceId() {
        return this.AdviceId;
    }

    public void setAdviceId(int adviceId) {
        this.AdviceId = adviceId;
    }

    public String getFarmerId() {
        return this.FarmerId;
    }

    public void setFarmerId(String farmerId) {
        this.FarmerId = farmerId;
    }

    public String getSiteId() {
        return this.SiteId;
    }

    public void setSiteId(String siteId) {
        this.SiteId = siteId;
    }

    public String getRepeatId() {
        return this.RepeatId;
    }

    public void setRepeatId(String repeatId) {
        this.RepeatId = repeatId;
    }

    public String getReceivedAudioPath() {
        return this.ReceivedAudioPath;
    }

    public void setReceivedAudioPath(String receivedAudioPath) {
        this.ReceivedAudioPath = receivedAudioPath;
    }

    /**
     * Accessor names follow each field's spelling exactly: this one is Recieved while the audio
     * path accessor is Received.
     */
    public String getRecievedComment() {
        return this.RecievedComment;
    }

    public void setRecievedComment(String recievedComment) {
        this.RecievedComment = recievedComment;
    }

    public String getCreatedDate() {
        return this.CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        this.CreatedDate = createdDate;
    }

    public String getModifiedDate() {
        return this.ModifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.ModifiedDate = modifiedDate;
    }

    public String getDamageImage1() {
        return this.DamageImage1;
    }

    public void setDamageImage1(String damageImage1) {
        this.DamageImage1 = damageImage1;
    }

    public String getDamageImage2() {
        return this.DamageImage2;
    }

    public void setDamageImage2(String damageImage2) {
        this.DamageImage2 = damageImage2;
    }

    public String getDamageImage3() {
        return this.DamageImage3;
    }

    public void setDamageImage3(String damageImage3) {
        this.DamageImage3 = damageImage3;
    }

    public String getDamageImage4() {
        return this.DamageImage4;
    }

    public void setDamageImage4(String damageImage4) {
        this.DamageImage4 = damageImage4;
    }

    public String getDamageImage5() {
        return this.DamageImage5;
    }

    public void setDamageImage5(String damageImage5) {
        this.DamageImage5 = damageImage5;
    }

    public String getIsSynch() {
        return this.isSynch;
    }

    public void setIsSynch(String isSynch) {
        this.isSynch = isSynch;
    }

    public String getLatitude() {
        return this.Latitude;
    }

    public void setLatitude(String latitude) {
        this.Latitude = latitude;
    }

    public String getLongitude() {
        return this.Longitude;
    }

    public void setLongitude(String longitude) {
        this.Longitude = longitude;
    }

    public Advice_offlineInsert() {
    }

    /**
     * Sixteen arguments in a fixed order: the four ids, audio path, comment, two dates, the five
     * images, isSynch, then latitude and longitude last; fifteen are strings, so an argument in
     * the wrong position compiles and lands in the wrong field.
     */
    public Advice_offlineInsert(int AdviceId, String FarmerId, String SiteId, String RepeatId, String ReceivedAudioPath, String RecievedComment, String CreatedDate, String ModifiedDate, String DamageImage1, String DamageImage2, String DamageImage3, String DamageImage4, String DamageImage5, String isSynch, String Latitude, String Longitude) {
        this.AdviceId = AdviceId;
        this.FarmerId = FarmerId;
        this.SiteId = SiteId;
        this.RepeatId = RepeatId;
        this.ReceivedAudioPath = ReceivedAudioPath;
        this.RecievedComment = RecievedComment;
        this.CreatedDate = CreatedDate;
        this.ModifiedDate = ModifiedDate;
        this.DamageImage1 = DamageImage1;
        this.DamageImage2 = DamageImage2;
        this.DamageImage3 = DamageImage3;
        this.DamageImage4 = DamageImage4;
        this.DamageImage5 = DamageImage5;
        this.isSynch = isSynch;
        this.Latitude = Latitude;
        this.Longitude = Longitude;
    }
}
