/*
 * Crop record with a native-language name, a name and an id, built either empty for reflective
 * filling or from the three strings, plus a local AutoId.
 */
package com.zallerel.pbinsurance.Model;

/** Field names match the GetAllCropMaster JSON keys (as in CropMasterHR): it is also a Gson target. */
public class CropMasterLocalDb {
    private String CropNameNative;
    private String CropName;
    private String CropId;
    /**
     * AutoId is not part of the three-argument constructor; it stays 0 until setAutoId is called.
     */
    private int AutoId;

    public CropMasterLocalDb() {
    }

    public CropMasterLocalDb(String cropNameNative, String cropName, String cropId) {
        CropNameNative = cropNameNative;
        CropName = cropName;
        CropId = cropId;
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
}
