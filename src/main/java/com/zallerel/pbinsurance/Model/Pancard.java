/*
 * Holds a card number, its image path and an int id, filled either through setters or through the
 * two-argument constructor.
 */
package com.zallerel.pbinsurance.Model;

public class Pancard {

    int InsurancePanId;
    String PanNo, PanImgpath;
    public Pancard() {}
    public int getInsurancePanId() {
        return InsurancePanId;
    }
    public void setInsurancePanId(int insurancePanId) {
        InsurancePanId = insurancePanId;
    }
    public String getPanNo() {
        return PanNo;
    }
    public void setPanNo(String panNo) {
        PanNo = panNo;
    }
    public String getPanImgpath() {
        return PanImgpath;
    }
    public void setPanImgpath(String panImgpath) {
        PanImgpath = panImgpath;
    }
    /**
     * Takes the image path first and the number second; the id stays 0 until setInsurancePanId
     * runs.
     */
    public Pancard(String panImgpath, String panNo) {
        PanNo = panNo;
        PanImgpath = panImgpath;
    }

}
