/*
 * Plain holder for one Aadhar record: a number, an image path and an integer id, with matching
 * getters and setters and no checks on any value.
 */
package com.zallerel.pbinsurance.Model;

public class AadharDetails {
    String AadharImgpath;
    String AadharNo;
    int InsuranceAadharId;

    public AadharDetails() {
    }

    /**
     * Takes the image path first and the number second, both strings, so swapped arguments
     * compile; InsuranceAadharId stays 0.
     */
    public AadharDetails(String AadharImgpath, String AadharNo) {
        this.AadharNo = AadharNo;
        this.AadharImgpath = AadharImgpath;
    }

    public int getInsuranceAadharId() {
        return this.InsuranceAadharId;
    }

    public void setInsuranceAadharId(int insuranceAadharId) {
        this.InsuranceAadharId = insuranceAadharId;
    }

    public String getAadharNo() {
        return this.AadharNo;
    }

    public void setAadharNo(String aadharNo) {
        this.AadharNo = aadharNo;
    }

    public String getAadharImgpath() {
        return this.AadharImgpath;
    }

    public void setAadharImgpath(String aadharImgpath) {
        this.AadharImgpath = aadharImgpath;
    }
}
