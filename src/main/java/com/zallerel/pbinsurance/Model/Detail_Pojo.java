/*
 * Text-only profile record covering identity, address, bank, land and occupation details, photo
 * references and login data. Only name, password, mobileNo, calender and address have setters; the
 * rest can be filled only by reflection, such as Gson reading JSON whose keys match these
 * lower-camel field names, and otherwise read as null.
 */
package com.zallerel.pbinsurance.Model;

public class Detail_Pojo {
    /**
     * Every value is a String, including landInAcres and yearOfExperience, so numeric checks and
     * parsing fall to the caller; aadharPhoto and chequePhoto hold whatever text they were given,
     * with no file check here.
     */
    private String name, password, mobileNo, farmerName, sex, calender, fatherName, aadharPhoto, address, village, block, state, district, accountNo, confirmAccountNo, accountHolderName, casteCategory, landInAcres, mainOccupation, secondaryOccupation, educationCompleted, yearOfExperience, maritalStatus, cellphoneProvider, chequePhoto, mainOccupationOption, secondaryOccupationOption;

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public String getSex() {
        return sex;
    }

    public String getCalender() {
        return calender;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getAadharPhoto() {
        return aadharPhoto;
    }

    public String getAddress() {
        return address;
    }

    public String getVillage() {
        return village;
    }

    public String getBlock() {
        return block;
    }

    public String getState() {
        return state;
    }

    public String getDistrict() {
        return district;
    }

    public String getAccountNo() {
        return accountNo;
    }

    /**
     * Kept separately from accountNo; nothing in this class compares the two.
     */
    public String getConfirmAccountNo() {
        return confirmAccountNo;
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public String getCasteCategory() {
        return casteCategory;
    }

    public String getLandInAcres() {
        return landInAcres;
    }

    public String getMainOccupation() {
        return mainOccupation;
    }

    public String getSecondaryOccupation() {
        return secondaryOccupation;
    }

    public String getEducationCompleted() {
        return educationCompleted;
    }

    public String getYearOfExperience() {
        return yearOfExperience;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getCellphoneProvider() {
        return cellphoneProvider;
    }

    public String getChequePhoto() {
        return chequePhoto;
    }

    public String getMainOccupationOption() {
        return mainOccupationOption;
    }

    public String getSecondaryOccupationOption() {
        return secondaryOccupationOption;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the password exactly as given, with no hashing or trimming.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    /**
     * Date text is kept unparsed, so its format is whatever the caller passes.
     */
    public void setCalender(String calender) {
        this.calender = calender;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
