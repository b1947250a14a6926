/*
 * Holds one repeat entry for a farmer and site as a serializable record. It has an int RepeatId,
 * answer fields for growth, input and damage, created, last-modified and next-due timestamps, six
 * image path slots, an agent id, an isSynch flag, and latitude and longitude. Everything except
 * RepeatId is a private String stored without parsing or checks. Instances are built empty and
 * filled by setters, or through one 22-argument constructor.
 */
package com.zallerel.pbinsurance.Model;

import java.io.Serializable;

/**
 * Java object serialization is enabled; with no serialVersionUID declared, the runtime derives one
 * from the fields, so changing them stops older serialized copies from being read back.
 */
public class Repeat_Sync implements Serializable {
    /**
     * RepeatId has no access modifier, so classes in this package can read or write it directly,
     * unlike the private String fields below; it defaults to 0.
     */
    int RepeatId;
    /**
     * FarmerId and SiteId are Strings here while RepeatMissingResponse holds them as ints, so
     * moving values between the two types needs conversion.
     */
    private String FarmerId,SiteId,SiteName,
            GrowthAnswer1,
            InputAnswer1,
            InputAnswer2,
            DamageAnswer1,
            DamageAnswer2,
            CreatedDateTime,
            LastModifiedDate,
            NextDueOn,ImagePath1,ImagePath2,ImagePath3,ImagePath4,ImagePath5,ImagePath6,AgentId,isSynch,Latitude,Longitude;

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

    public String getSiteName() {
        return SiteName;
    }

    public void setSiteName(String siteName) {
        SiteName = siteName;
    }

    public String getGrowthAnswer1() {
        return GrowthAnswer1;
    }

    public void setGrowthAnswer1(String growthAnswer1) {
        GrowthAnswer1 = growthAnswer1;
    }

    public String getInputAnswer1() {
        return InputAnswer1;
    }

    public void setInputAnswer1(String inputAnswer1) {
        InputAnswer1 = inputAnswer1;
    }

    public String getInputAnswer2() {
        return InputAnswer2;
    }

    public void setInputAnswer2(String inputAnswer2) {
        InputAnswer2 = inputAnswer2;
    }

    public String getDamageAnswer1() {
        return DamageAnswer1;
    }

    public int getRepeatId() {
        return RepeatId;
    }

    public void setRepeatId(int repeatId) {
        RepeatId = repeatId;
    }

    public void setDamageAnswer1(String damageAnswer1) {
        DamageAnswer1 = damageAnswer1;
    }

    public String getDamageAnswer2() {
        return DamageAnswer2;
    }

    public void setDamageAnswer2(String damageAnswer2) {
        DamageAnswer2 = damageAnswer2;
    }

    public String getCreatedDateTime() {
        return CreatedDateTime;
    }

    public void setCreatedDateTime(String createdDateTime) {
        CreatedDateTime = createdDateTime;
    }

    public String getLastModifiedDate() {
        return LastModifiedDate;
    }

    /**
     * isSynch is text, so it must be compared with equals; any value is accepted.
     */
    public String getIsSynch() {
        return isSynch;
    }

    public void setIsSynch(String isSynch) {
        this.isSynch = isSynch;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        LastModifiedDate = lastModifiedDate;
    }

    public String getNextDueOn() {
        return NextDueOn;
    }

    public void setNextDueOn(String nextDueOn) {
        NextDueOn = nextDueOn;
    }

    /**
     * The six image paths are separate fields rather than an array, so each slot is read and
     * written through its own pair of methods, and an unused slot stays null.
     */
    public String getImagePath1() {
        return ImagePath1;
    }

    public void setImagePath1(String imagePath1) {
        ImagePath1 = imagePath1;
    }

    public String getImagePath2() {
        return ImagePath2;
    }

    public void setImagePath2(String imagePath2) {
        ImagePath2 = imagePath2;
    }

    public String getImagePath3() {
        return ImagePath3;
    }

    public void setImagePath3(String imagePath3) {
        ImagePath3 = imagePath3;
    }

    public String getImagePath4() {
        return ImagePath4;
    }

    public void setImagePath4(String imagePath4) {
        ImagePath4 = imagePath4;
    }

    public String getImagePath5() {
        return ImagePath5;
    }

    public void setImagePath5(String imagePath5) {
        ImagePath5 = imagePath5;
    }

    public String getImagePath6() {
        return ImagePath6;
    }

    public void setImagePath6(String imagePath6) {
        ImagePath6 = imagePath6;
    }

    public String getAgentId() {
        return AgentId;
    }

    public void setAgentId(String agentId) {
        AgentId = agentId;
    }

    /**
     * Latitude and Longitude are Strings, so no numeric range is enforced; any text, including
     * null, is accepted.
     */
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

    /**
     * Leaves RepeatId at 0 and every String null until the setters run.
     */
    public Repeat_Sync() {
    }

    /**
     * Assigns all 22 arguments in declaration order; the image paths come in slot order 1 to 6 and
     * latitude precedes longitude at the end. Because nearly all arguments are Strings, a
     * misordered call still compiles.
     */
    public Repeat_Sync(int repeatId, String farmerId, String siteId, String siteName, String growthAnswer1, String inputAnswer1, String inputAnswer2, String damageAnswer1, String damageAnswer2, String createdDateTime, String lastModifiedDate, String nextDueOn, String imagePath1, String imagePath2, String imagePath3, String imagePath4, String imagePath5, String imagePath6, String agentId, String isSynch, String latitude, String longitude) {
        RepeatId = repeatId;
        FarmerId = farmerId;
        SiteId = siteId;
        SiteName = siteName;
        GrowthAnswer1 = growthAnswer1;
        InputAnswer1 = inputAnswer1;
        InputAnswer2 = inputAnswer2;
        DamageAnswer1 = damageAnswer1;
        DamageAnswer2 = damageAnswer2;
        CreatedDateTime = createdDateTime;
        LastModifiedDate = lastModifiedDate;
        NextDueOn = nextDueOn;
        ImagePath1 = imagePath1;
        ImagePath2 = imagePath2;
        ImagePath3 = imagePath3;
        ImagePath4 = imagePath4;
        ImagePath5 = imagePath5;
        ImagePath6 = imagePath6;
        AgentId = agentId;
        this.isSynch = isSynch;
        Latitude = latitude;
        Longitude = longitude;
    }
}
