/*
 * Mutable record tying a status and an answer to a site and a user, plus an int id.
 */
package com.zallerel.pbinsurance.Model;

public class GrowthStage {
    /**
     * growthid defaults to 0 until setGrowthid runs; unlike the String fields, it is never null.
     */
    private int growthid;
    private String siteId, userid, growthstatus, growthanswer;

    public String getSiteId() {
        return siteId;
    }

    public String getUserid() {
        return userid;
    }

    /**
     * Status and answer are free text; no allowed values are enforced here.
     */
    public String getGrowthstatus() {
        return growthstatus;
    }

    public String getGrowthanswer() {
        return growthanswer;
    }

    public void setGrowthid(int growthid) {
        this.growthid = growthid;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setGrowthstatus(String growthstatus) {
        this.growthstatus = growthstatus;
    }

    public void setGrowthanswer(String growthanswer) {
        this.growthanswer = growthanswer;
    }
}
