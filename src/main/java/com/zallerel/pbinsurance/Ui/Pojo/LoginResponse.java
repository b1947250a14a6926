/*
 * Holds one login reply as forty-three private String fields, each bound to a JSON key by its
 * @SerializedName and reached through its own getter and setter. An instance is filled either by
 * Gson through the empty constructor or by the long constructor, which sets every field except
 * Error. No method validates, converts or derives anything, so numbers, yes/no values and
 * timestamps arrive and leave as text, and callers parse them. Objects carry no shared state and
 * need no call order beyond construction before use.
 */
package com.zallerel.pbinsurance.Ui.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @Expose
    @SerializedName("FarmerID")
    private String FarmerID;

    @Expose
    @SerializedName("FirstName")
    private String FirstName;

    @Expose
    @SerializedName("LastName")
    private String LastName;

    @Expose
    @SerializedName("FatherFirstName")
    private String FatherFirstName;

    @Expose
    @SerializedName("FatherLastName")
    private String FatherLastName;

    @Expose
    @SerializedName("Gender")
    private String Gender;

    /**
     * Age is kept as text: Gson reads a JSON number such as 42 into this String field as "42", so
     * code doing arithmetic must parse it and handle a null from a missing key or an empty value.
     */
    @Expose
    @SerializedName("Age")
    private String Age;

    @Expose
    @SerializedName("EducationID")
    private String EducationID;

    @Expose
    @SerializedName("CasteID")
    private String CasteID;

    /**
     * The path is stored exactly as received; nothing here checks that it is well formed or points
     * anywhere.
     */
    @Expose
    @SerializedName("Farmer_photographPath")
    private String Farmer_photographPath;

    @Expose
    @SerializedName("Country")
    private String Country;

    /**
     * StateID through VillageID and StateName through Village are separate keys, and nothing in
     * this class keeps an ID consistent with its matching name.
     */
    @Expose
    @SerializedName("StateID")
    private String StateID;

    @Expose
    @SerializedName("DistrictID")
    private String DistrictID;

    @Expose
    @SerializedName("BlockID")
    private String BlockID;

    @Expose
    @SerializedName("PanchayathID")
    private String PanchayathID;

    @Expose
    @SerializedName("VillageID")
    private String VillageID;

    @Expose
    @SerializedName("StateName")
    private String StateName;

    @Expose
    @SerializedName("DistrictName")
    private String DistrictName;

    @Expose
    @SerializedName("BlockName")
    private String BlockName;

    @Expose
    @SerializedName("Panchayath")
    private String Panchayath;

    @Expose
    @SerializedName("Village")
    private String Village;

    @Expose
    @SerializedName("MainPhoneNumber")
    private String MainPhoneNumber;

    @Expose
    @SerializedName("ContactNumber")
    private String ContactNumber;

    @Expose
    @SerializedName("LanguageId")
    private String LanguageId;

    @Expose
    @SerializedName("IMEI")
    private String IMEI;

    @Expose
    @SerializedName("ApkVersion")
    private String ApkVersion;

    @Expose
    @SerializedName("Username")
    private String Username;

    @Expose
    @SerializedName("Password")
    private String Password;

    /**
     * TotalAcres is text as well; a value like "2.5" must go through a parse call before use, and
     * that call fails on null or an empty string.
     */
    @Expose
    @SerializedName("TotalAcres")
    private String TotalAcres;

    @Expose
    @SerializedName("Crop")
    private String Crop;

    @Expose
    @SerializedName("PromoCode")
    private String PromoCode;

    @Expose
    @SerializedName("AgentID")
    private String AgentID;

    @Expose
    @SerializedName("WeatherStation")
    private String WeatherStation;

    @Expose
    @SerializedName("CreatedOn")
    private String CreatedOn;

    @Expose
    @SerializedName("ModifiedOn")
    private String ModifiedOn;

    /**
     * IsActive and IsAdviceEligible are Strings rather than booleans, so a JSON true arrives as
     * "true" and callers have to compare text, not test a flag.
     */
    @Expose
    @SerializedName("IsActive")
    private String IsActive;

    @Expose
    @SerializedName("IsAdviceEligible")
    private String IsAdviceEligible;

    @Expose
    @SerializedName("SeasonCode")
    private String SeasonCode;

    @Expose
    @SerializedName("SeasonId")
    private String SeasonId;

    @Expose
    @SerializedName("TokenId")
    private String TokenId;

    /**
     * Flag and Flag1 are independent keys whose values this class passes through untouched.
     */
    @Expose
    @SerializedName("Flag")
    private String Flag;

    @Expose
    @SerializedName("Flag1")
    private String Flag1;

    /**
     * Error is the one field outside the long constructor, so it stays null there and is set only
     * by Gson or setError.
     */
    @Expose
    @SerializedName("Error")
    private String Error;

    /**
     * Leaves every field null; Gson calls a no-argument constructor like this one when it creates
     * an instance before filling fields from JSON.
     */
    public LoginResponse(){

    }

    /**
     * Takes forty-two Strings in field declaration order, leaving out only Error; because every
     * parameter has the same type, two swapped arguments still compile and silently land in the
     * wrong fields, and adding a field means updating both this list and its assignments.
     */
    public LoginResponse(String farmerID, String firstName, String lastName, String fatherFirstName, String fatherLastName, String gender, String age, String educationID, String casteID, String farmer_photographPath, String country, String stateID, String districtID, String blockID, String panchayathID, String villageID, String stateName, String districtName, String blockName, String panchayath, String village, String mainPhoneNumber, String contactNumber, String languageId, String IMEI, String apkVersion, String username, String password, String totalAcres, String crop, String promoCode, String agentID, String weatherStation, String createdOn, String modifiedOn, String isActive, String isAdviceEligible, String seasonCode, String seasonId, String tokenId, String flag, String flag1) {
        FarmerID = farmerID;
        FirstName = firstName;
        LastName = lastName;
        FatherFirstName = fatherFirstName;
        FatherLastName = fatherLastName;
        Gender = gender;
        Age = age;
        EducationID = educationID;
        CasteID = casteID;
        Farmer_photographPath = farmer_photographPath;
        Country = country;
        StateID = stateID;
        DistrictID = districtID;
        BlockID = blockID;
        PanchayathID = panchayathID;
        VillageID = villageID;
        StateName = stateName;
        DistrictName = districtName;
        BlockName = blockName;
        Panchayath = panchayath;
        Village = village;
        MainPhoneNumber = mainPhoneNumber;
        ContactNumber = contactNumber;
        LanguageId = languageId;
        // The parameter named IMEI hides the field, so this. is needed; a bare IMEI = IMEI would
        // assign the parameter to itself and leave the field null.
        this.IMEI = IMEI;
        ApkVersion = apkVersion;
        Username = username;
        Password = password;
        TotalAcres = totalAcres;
        Crop = crop;
        PromoCode = promoCode;
        AgentID = agentID;
        WeatherStation = weatherStation;
        CreatedOn = createdOn;
        ModifiedOn = modifiedOn;
        IsActive = isActive;
        IsAdviceEligible = isAdviceEligible;
        SeasonCode = seasonCode;
        SeasonId = seasonId;
        TokenId = tokenId;
        Flag = flag;
        Flag1 = flag1;
    }

    /**
     * Getters hand back the stored reference and return null for any key absent from the JSON,
     * since no defaults are applied.
     */
    public String getFarmerID() {
        return FarmerID;
    }

    public void setFarmerID(String farmerID) {
        FarmerID = farmerID;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getFatherFirstName() {
        return FatherFirstName;
    }

    public void setFatherFirstName(String fatherFirstName) {
        FatherFirstName = fatherFirstName;
    }

    public String getFatherLastName() {
        return FatherLastName;
    }

    public void setFatherLastName(String fatherLastName) {
        FatherLastName = fatherLastName;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    public String getEducationID() {
        return EducationID;
    }

    public void setEducationID(String educationID) {
        EducationID = educationID;
    }

    public String getCasteID() {
        return CasteID;
    }

    public void setCasteID(String casteID) {
        CasteID = casteID;
    }

    public String getFarmer_photographPath() {
        return Farmer_photographPath;
    }

    public void setFarmer_photographPath(String farmer_photographPath) {
        Farmer_photographPath = farmer_photographPath;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getStateID() {
        return StateID;
    }

    public void setStateID(String stateID) {
        StateID = stateID;
    }

    public String getDistrictID() {
        return DistrictID;
    }

    public void setDistrictID(String districtID) {
        DistrictID = districtID;
    }

    public String getBlockID() {
        return BlockID;
    }

    public void setBlockID(String blockID) {
        BlockID = blockID;
    }

    public String getPanchayathID() {
        return PanchayathID;
    }

    public void setPanchayathID(String panchayathID) {
        PanchayathID = panchayathID;
    }

    public String getVillageID() {
        return VillageID;
    }

    public void setVillageID(String villageID) {
        VillageID = villageID;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String stateName) {
        StateName = stateName;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public String getBlockName() {
        return BlockName;
    }

    public void setBlockName(String blockName) {
        BlockName = blockName;
    }

    public String getPanchayath() {
        return Panchayath;
    }

    public void setPanchayath(String panchayath) {
        Panchayath = panchayath;
    }

    public String getVillage() {
        return Village;
    }

    public void setVillage(String village) {
        Village = village;
    }

    public String getMainPhoneNumber() {
        return MainPhoneNumber;
    }

    public void setMainPhoneNumber(String mainPhoneNumber) {
        MainPhoneNumber = mainPhoneNumber;
    }

    public String getContactNumber() {
        return ContactNumber;
    }

    public void setContactNumber(String contactNumber) {
        ContactNumber = contactNumber;
    }

    public String getLanguageId() {
        return LanguageId;
    }

    public void setLanguageId(String languageId) {
        LanguageId = languageId;
    }

    public String getIMEI() {
        return IMEI;
    }

    /**
     * The same shadowing applies here, which is why this setter also writes through this.
     */
    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getApkVersion() {
        return ApkVersion;
    }

    public void setApkVersion(String apkVersion) {
        ApkVersion = apkVersion;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getTotalAcres() {
        return TotalAcres;
    }

    public void setTotalAcres(String totalAcres) {
        TotalAcres = totalAcres;
    }

    public String getCrop() {
        return Crop;
    }

    public void setCrop(String crop) {
        Crop = crop;
    }

    public String getPromoCode() {
        return PromoCode;
    }

    public void setPromoCode(String promoCode) {
        PromoCode = promoCode;
    }

    public String getAgentID() {
        return AgentID;
    }

    public void setAgentID(String agentID) {
        AgentID = agentID;
    }

    public String getWeatherStation() {
        return WeatherStation;
    }

    public void setWeatherStation(String weatherStation) {
        WeatherStation = weatherStation;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public String getModifiedOn() {
        return ModifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        ModifiedOn = modifiedOn;
    }

    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String isActive) {
        IsActive = isActive;
    }

    public String getIsAdviceEligible() {
        return IsAdviceEligible;
    }

    public void setIsAdviceEligible(String isAdviceEligible) {
        IsAdviceEligible = isAdviceEligible;
    }

    public String getTokenId() {
        return TokenId;
    }

    public void setTokenId(String tokenId) {
        TokenId = tokenId;
    }

    public String getSeasonCode() {
        return SeasonCode;
    }

    public void setSeasonCode(String seasonCode) {
        SeasonCode = seasonCode;
    }

    public String getSeasonId() {
        return SeasonId;
    }

    public void setSeasonId(String seasonId) {
        SeasonId = seasonId;
    }

    /**
     * Returns whatever text the reply held for Flag with no interpretation.
     */
    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public String getFlag1() {
        return Flag1;
    }

    public void setFlag1(String flag1) {
        Flag1 = flag1;
    }

    /**
     * A reply can carry both Error text and other populated fields; nothing in this class checks
     * Error, so callers must inspect it themselves.
     */
    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }
}
