/*
 * Mutable record of one input report for a site and user: a status, an image path, the answers as
 * a single string and a total amount, plus an int id.
 */
package com.zallerel.pbinsurance.Model;

public class InputReport {
    private int inputid;
    /**
     * totalamount is text, so summing needs parsing by the caller; inputanswers packs all answers
     * into one string, which this class neither splits nor validates.
     */
    private String siteId, userid, inputstatus, inputimagepath, inputanswers, totalamount;

    public String getSiteId() {
        return siteId;
    }

    public String getUserid() {
        return userid;
    }

    public String getInputstatus() {
        return inputstatus;
    }

    public String getInputimagepath() {
        return inputimagepath;
    }

    public String getInputanswers() {
        return inputanswers;
    }

    public String getTotalamount() {
        return totalamount;
    }

    public void setInputid(int inputid) {
        this.inputid = inputid;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setInputstatus(String inputstatus) {
        this.inputstatus = inputstatus;
    }

    public void setInputimagepath(String inputimagepath) {
        this.inputimagepath = inputimagepath;
    }

    public void setInputanswers(String inputanswers) {
        this.inputanswers = inputanswers;
    }

    public void setTotalamount(String totalamount) {
        this.totalamount = totalamount;
    }
}
