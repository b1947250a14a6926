/*
 * Mutable link between an insurance id and a site, with a String insertId beside the int
 * insuranceId.
 */
package com.zallerel.pbinsurance.Model;

public class InsuranceSites {
    private String insertId, siteId, siteName;
    private int insuranceId;

    public String getSiteId() {
        return siteId;
    }

    /**
     * The lower-case "s" in getsiteName and setsiteName is part of the names.
     */
    public String getsiteName() {
        return siteName;
    }

    public void setInsertId(String insertId) {
        this.insertId = insertId;
    }

    public void setInsuranceId(int insuranceId) {
        this.insuranceId = insuranceId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setsiteName(String siteName) {
        this.siteName = siteName;
    }
}
