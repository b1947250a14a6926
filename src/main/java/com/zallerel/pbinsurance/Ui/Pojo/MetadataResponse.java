/*
 * Carries one device metadata record as thirteen String fields with getter and setter pairs and
 * only the implicit no-argument constructor. No field has an annotation, so a reflection mapper
 * such as Gson binds JSON keys to these exact capitalised field names, and renaming a field
 * changes the key it matches. Values are stored and returned unchanged.
 */
package com.zallerel.pbinsurance.Ui.Pojo;

public class MetadataResponse {

    private String MetaDataId;
    private String SeasonCode;
    private String FarmerId;
    /**
     * Both storage values are plain text with no unit enforced here, so callers parse them and
     * decide the unit.
     */
    private String DeviceStorage;
    private String AvailableStorage;
    private String Version;
    private String VersionCode;
    private String VersionRelease;
    private String Manufacture;
    private String IMEI;
    private String Model;
    private String CreatedOn;
    private String ModifiedOn;

    /**
     * VersionCode is text, so it must be parsed before comparing: as Strings "10" sorts before
     * "9", while as integers 10 is greater than 9.
     */
    public String getVersionCode() {
        return VersionCode;
    }
    public void setVersionCode(String versionCode) {
        VersionCode = versionCode;
    }


    public String getIMEI() {
        return IMEI;
    }

    /**
     * this. is required because the parameter shares the field's name; without it the field would
     * never change.
     */
    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getMetaDataId() {
        return MetaDataId;
    }

    public void setMetaDataId(String metaDataId) {
        MetaDataId = metaDataId;
    }

    public String getSeasonCode() {
        return SeasonCode;
    }

    public void setSeasonCode(String seasonCode) {
        SeasonCode = seasonCode;
    }

    public String getFarmerId() {
        return FarmerId;
    }

    public void setFarmerId(String farmerId) {
        FarmerId = farmerId;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getVersionRelease() {
        return VersionRelease;
    }

    public void setVersionRelease(String versionRelease) {
        VersionRelease = versionRelease;
    }

    public String getDeviceStorage() {
        return DeviceStorage;
    }

    public void setDeviceStorage(String deviceStorage) {
        DeviceStorage = deviceStorage;
    }

    public String getAvailableStorage() {
        return AvailableStorage;
    }

    public void setAvailableStorage(String availableStorage) {
        AvailableStorage = availableStorage;
    }

    public String getManufacture() {
        return Manufacture;
    }

    public void setManufacture(String manufacture) {
        Manufacture = manufacture;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    /**
     * Like every accessor here, this returns the stored reference, or null when nothing was set.
     */
    public String getModifiedOn() {
        return ModifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        ModifiedOn = modifiedOn;
    }


}
