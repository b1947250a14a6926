/*
 * Stores one crop record as plain strings, set and read only through its accessors, and implements
 * Serializable so instances can be carried in serialized form.
 */
package com.zallerel.pbinsurance.Ui.Pojo;

import java.io.Serializable;

/**
 * With no declared constructor the implicit one leaves all six fields null, so each getter returns
 * null until the matching setter runs.
 */
public class CropMasterHR implements Serializable {
    private String CropId;
    private String CropName;
    private String  CropNameNative;
    private String IsActive;
    private String SeasonCode;
    private String Error;

    public String getCropId() {
        return CropId;
    }

    public void setCropId(String cropId) {
        CropId = cropId;
    }

    public String getCropName() {
        return CropName;
    }

    public void setCropName(String cropName) {
        CropName = cropName;
    }

    public String getCropNameNative() {
        return CropNameNative;
    }

    public void setCropNameNative(String cropNameNative) {
        CropNameNative = cropNameNative;
    }

    /**
     * IsActive is a String rather than a boolean, so callers compare its text themselves.
     */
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

    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }
}
