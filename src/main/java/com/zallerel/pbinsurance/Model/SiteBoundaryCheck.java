/*
 * Records, for one farmer and site, whether the boundary has been taken (as a string), plus a flag
 * string. The fields are public and are also exposed through getters and setters.
 */
package com.zallerel.pbinsurance.Model;

public class SiteBoundaryCheck {
    public String SiteId;
    public String IsSiteBoundaryTaken;
    public String Flag;

    public String getFarmerId() {
        return FarmerId;
    }

    public void setFarmerId(String farmerId) {
        FarmerId = farmerId;
    }

    public String FarmerId;
    public String getSiteId() {
        return SiteId;
    }

    public void setSiteId(String siteId) {
        SiteId = siteId;
    }

    public String getIsSiteBoundaryTaken() {
        return IsSiteBoundaryTaken;
    }

    public void setIsSiteBoundaryTaken(String isSiteBoundaryTaken) {
        IsSiteBoundaryTaken = isSiteBoundaryTaken;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }


    /**
     * This is the only constructor, so Java supplies no no-argument one and every instance is
     * built with all four values, nulls allowed.
     */
    public SiteBoundaryCheck(String farmerId, String siteId, String isSiteBoundaryTaken, String flag) {
        FarmerId = farmerId;
        SiteId = siteId;
        IsSiteBoundaryTaken = isSiteBoundaryTaken;
        Flag = flag;
    }
}
