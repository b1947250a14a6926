/*
 * Mutable text record of one insurance enrolment tied to a site: landowner flag, holder's name,
 * gender, age and caste, mobile number, payment mode, discount, total amount and a sync flag, plus
 * an int insuranceId.
 */
package com.zallerel.pbinsurance.Model;

public class Insurance {
    /**
     * insuranceId defaults to 0 until setInsuranceId runs; it is the only field that is not text.
     */
    private int insuranceId;
    /**
     * discount and totalAmount are stored as text, so a value such as "10" must be parsed before
     * any arithmetic; nothing here checks that the discount fits within the total.
     */
    private String siteId, isLandOwner, firstName, lastName, gender, age, caste, mobileNo, paymentMode, discount, totalAmount, isSync;

    public String getSiteId() {
        return siteId;
    }

    /**
     * The lower-case "is" after "get" and "set" is part of these accessor names, so callers must
     * spell them getisLandOwner and setisLandOwner.
     */
    public String getisLandOwner() {
        return isLandOwner;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getGender() {
        return gender;
    }

    public String getAge() {
        return age;
    }

    public String getCaste() {
        return caste;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getDiscount() {
        return discount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getisSync() {
        return isSync;
    }

    public void setInsuranceId(int insuranceId) {
        this.insuranceId = insuranceId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setisLandOwner(String isLandOwner) {
        this.isLandOwner = isLandOwner;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setCaste(String caste) {
        this.caste = caste;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setisSync(String isSync) {
        this.isSync = isSync;
    }
}
