/*
 * Describes one seed variety entry with its id, names, crop link, active state and season fields,
 * all held as Strings behind plain accessors. It implements Serializable and every field is a
 * String, so an instance can go through Java serialization whole.
 */
package com.zallerel.pbinsurance.Ui.Pojo;

import java.io.Serializable;

public class SeedVarietyMasterHR implements Serializable {

    private String SeedVarietyId;
    private String SeedVariety;
    /**
     * SeedVarietyNative is stored separately from SeedVariety, and neither value is derived from
     * the other here.
     */
    private String SeedVarietyNative;
    private String CropId;
    /**
     * IsActive is text, not a boolean, so filtering by it means comparing strings and treating
     * null as unset.
     */
    private String IsActive;
    private String SeasonCode;
    private String SeasonDetails;
    /**
     * Error is an ordinary text field with its own accessors, independent of the other fields.
     */
    private String Error;

    public String getSeedVarietyNative() {
        return SeedVarietyNative;
    }

    public void setSeedVarietyNative(String seedVarietyNative) {
        SeedVarietyNative = seedVarietyNative;
    }

    public String getCropId() {
        return CropId;
    }

    public void setCropId(String cropId) {
        CropId = cropId;
    }

    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String isActive) {
        IsActive = isActive;
    }

    public String getSeasonCode() {
        return SeasonCode;
    }

    public void setSeasonCode(String seasonCode) {
        SeasonCode = seasonCode;
    }

    public String getSeedVarietyId() {
        return SeedVarietyId;
    }

    public void setSeedVarietyId(String seedVarietyId) {
        SeedVarietyId = seedVarietyId;
    }

    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }

    public String getSeasonDetails() {
        return SeasonDetails;
    }

    public void setSeasonDetails(String seasonDetails) {
        SeasonDetails = seasonDetails;
    }

    public String getSeedVariety() {
        return SeedVariety;
    }

    public void setSeedVariety(String seedVariety) {
        SeedVariety = seedVariety;
    }
}
