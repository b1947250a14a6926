/*
 * Site-keyed product option holding a site name, the text for a radio button and two flags, with
 * an int productId.
 */
package com.zallerel.pbinsurance.Model;

public class InsuranceProduct {
    private int productId;
    private String siteId, siteName, radioButtonText, flag1, flag2;

    /**
     * Leaves every String null and productId at 0, so the object can be filled reflectively or one
     * setter at a time.
     */
    public InsuranceProduct() {
    }

    /**
     * Sets all five strings; productId is not an argument and stays 0 until setProductId is
     * called.
     */
    public InsuranceProduct(String siteId, String siteName, String radioButtonText, String flag1, String flag2) {
        this.siteId = siteId;
        this.siteName = siteName;
        this.radioButtonText = radioButtonText;
        this.flag1 = flag1;
        this.flag2 = flag2;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getRadioButtonText() {
        return radioButtonText;
    }

    /**
     * Both flags are opaque text; this class gives them no meaning.
     */
    public String getFlag1() {
        return flag1;
    }

    public String getFlag2() {
        return flag2;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setRadioButtonText(String radioButtonText) {
        this.radioButtonText = radioButtonText;
    }

    public void setFlag1(String flag1) {
        this.flag1 = flag1;
    }

    public void setFlag2(String flag2) {
        this.flag2 = flag2;
    }
}
