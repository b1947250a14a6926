/*
 * Mutable text record of a farmer's registration: name and family, age and education, photo path,
 * region hierarchy, phones, language, device and app data, login, land and crop data, promo and
 * agent codes, weather station, timestamps and status flags. Each of the thirty fields is a String
 * with a plain getter and setter, so the record can be built field by field or filled
 * reflectively. Setters do no validation, trimming or null checks; whatever is passed, including
 * null or an empty string, is stored and read back unchanged.
 */
package com.zallerel.pbinsurance.Model;

public class FarmerTableOffline {
    /**
     * Numbers and flags are text too: Age and TotalHectares must be parsed by the reader (a
     * TotalHectares of "2.5" stays "2.5", and "" fails Double.parseDouble), and IsActive, Flag and
     * Flag1 carry whatever markers the writer chose.
     */
    private String UniqueId, FirstName, FatherName, Gender, Age, EducationId, Farmer_photographPath, Country, RegionID, ZoneID, WoredaID, KebeleID, MainPhoneNumber, ContactNumber, LanguageId, IMEI, ApkVersion, Username, Password, TotalHectares, Crop, InsuredCrop, PromoCode, AgentID, WeatherStation, CreatedDateTime, ModifiedDateTime, IsActive, Flag, Flag1;

    public String getUniqueId() {
        return UniqueId;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getFatherName() {
        return FatherName;
    }

    public String getGender() {
        return Gender;
    }

    public String getAge() {
        return Age;
    }

    public String getEducationId() {
        return EducationId;
    }

    /**
     * Returns the path as stored; nothing here checks that a file exists at it.
     */
    public String getFarmer_photographPath() {
        return Farmer_photographPath;
    }

    public String getCountry() {
        return Country;
    }

    /**
     * RegionID, ZoneID, WoredaID and KebeleID are four independent strings; no setter checks that
     * a lower level belongs to the higher one.
     */
    public String getRegionID() {
        return RegionID;
    }

    public String getZoneID() {
        return ZoneID;
    }

    public String getWoredaID() {
        return WoredaID;
    }

    public String getKebeleID() {
        return KebeleID;
    }

    public String getMainPhoneNumber() {
        return MainPhoneNumber;
    }

    public String getContactNumber() {
        return ContactNumber;
    }

    public String getLanguageId() {
        return LanguageId;
    }

    /**
     * IMEI and ApkVersion are plain text filled in by whoever builds the record; no format is
     * checked.
     */
    public String getIMEI() {
        return IMEI;
    }

    public String getApkVersion() {
        return ApkVersion;
    }

    public String getUsername() {
        return Username;
    }

    /**
     * Returns the password exactly as set, with no hashing in this class.
     */
    public String getPassword() {
        return Password;
    }

    public String getTotalHectares() {
        return TotalHectares;
    }

    public String getCrop() {
        return Crop;
    }

    public String getInsuredCrop() {
        return InsuredCrop;
    }

    public String getPromoCode() {
        return PromoCode;
    }

    public String getAgentID() {
        return AgentID;
    }

    public String getWeatherStation() {
        return WeatherStation;
    }

    /**
     * Both timestamps are unparsed text, so sorting or comparing them depends on the format the
     * writer used.
     */
    public String getCreatedDateTime() {
        return CreatedDateTime;
    }

    public String getModifiedDateTime() {
        return ModifiedDateTime;
    }

    public String getIsActive() {
        return IsActive;
    }

    public String getFlag() {
        return Flag;
    }

    public String getFlag1() {
        return Flag1;
    }

    /**
     * UniqueId is stored like any other field; nothing here prevents two records from sharing one.
     */
    public void setUniqueId(String uniqueId) {
        this.UniqueId = uniqueId;
    }

    public void setFirstName(String firstName) {
        this.FirstName = firstName;
    }

    public void setFatherName(String fatherName) {
        this.FatherName = fatherName;
    }

    public void setGender(String gender) {
        this.Gender = gender;
    }

    public void setAge(String age) {
        this.Age = age;
    }

    public void setEducationId(String educationId) {
        this.EducationId = educationId;
    }

    public void setFarmer_photographPath(String farmer_photographPath) {
        this.Farmer_photographPath = farmer_photographPath;
    }

    public void setCountry(String country) {
        this.Country = country;
    }

    public void setRegionID(String regionID) {
        this.RegionID = regionID;
    }

    public void setZoneID(String zoneID) {
        this.ZoneID = zoneID;
    }

    public void setWoredaID(String woredaID) {
        this.WoredaID = woredaID;
    }

    public void setKebeleID(String kebeleID) {
        this.KebeleID = kebeleID;
    }

    public void setMainPhoneNumber(String mainPhoneNumber) {
        this.MainPhoneNumber = mainPhoneNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.ContactNumber = contactNumber;
    }

    public void setLanguageId(String languageId) {
        this.LanguageId = languageId;
    }

    /**
     * The parameter is named iMEI, but it writes the IMEI field in the same way as the other
     * setters.
     */
    public void setIMEI(String iMEI) {
        this.IMEI = iMEI;
    }

    public void setApkVersion(String apkVersion) {
        this.ApkVersion = apkVersion;
    }

    public void setUsername(String username) {
        this.Username = username;
    }

    public void setPassword(String password) {
        this.Password = password;
    }

    public void setTotalHectares(String totalHectares) {
        this.TotalHectares = totalHectares;
    }

    public void setCrop(String crop) {
        this.Crop = crop;
    }

    public void setInsuredCrop(String insuredCrop) {
        this.InsuredCrop = insuredCrop;
    }

    public void setPromoCode(String promoCode) {
        this.PromoCode = promoCode;
    }

    public void setAgentID(String agentID) {
        this.AgentID = agentID;
    }

    public void setWeatherStation(String weatherStation) {
        this.WeatherStation = weatherStation;
    }

    public void setCreatedDateTime(String createdDateTime) {
        this.CreatedDateTime = createdDateTime;
    }

    public void setModifiedDateTime(String modifiedDateTime) {
        this.ModifiedDateTime = modifiedDateTime;
    }

    public void setIsActive(String isActive) {
        this.IsActive = isActive;
    }

    public void setFlag(String flag) {
        this.Flag = flag;
    }

    public void setFlag1(String flag1) {
        this.Flag1 = flag1;
    }
}
