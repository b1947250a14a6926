/*
 * Describes one seed entry with SeedNative, SeedName and SeedId strings, a CropId string and an
 * int AutoId. It is Serializable so an instance can be handed on whole.
 */
package com.zallerel.pbinsurance.Model;

import java.io.Serializable;

public class SeedMasterLocalDb implements Serializable {


    private String SeedNative;
    private String SeedName;
    private String SeedId;
    /**
     * An int key kept separately from the SeedId string; it reads 0 whenever it was never set.
     */
    private int AutoId;

    public int getAutoId() {
        return AutoId;
    }

    public void setAutoId(int autoId) {
        AutoId = autoId;
    }

    public String getCropId() {
        return CropId;
    }

    public void setCropId(String cropId) {
        CropId = cropId;
    }

    private String CropId;

    public SeedMasterLocalDb() {
    }

    /**
     * Sets only the three seed strings, so CropId stays null and AutoId stays 0 until their
     * setters are called.
     */
    public SeedMasterLocalDb(String seedNative, String seedName, String seedId) {
        this.SeedNative = seedNative;
        SeedName = seedName;
        SeedId = seedId;
    }

    public String getSeedNative() {
        return SeedNative;
    }

    public void setSeedNative(String seedNative) {
        SeedNative = seedNative;
    }

    public String getSeedName() {
        return SeedName;
    }

    public void setSeedName(String seedName) {
        SeedName = seedName;
    }

    public String getSeedId() {
        return SeedId;
    }

    public void setSeedId(String seedId) {
        SeedId = seedId;
    }

}
