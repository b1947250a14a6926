/*
 * Pairs a site id with an image path and two free-form flag strings. It implements Serializable so
 * an instance can travel through Java serialization as one object.
 */
package com.zallerel.pbinsurance.Model;

import java.io.Serializable;

public class RetakeIntialImage implements Serializable {

    String SiteId,ImagePath,Flag1,Flag2;

    public String getSiteId() {
        return SiteId;
    }

    /**
     * The parameter differs from the capitalized field only by case, so the assignment still
     * targets the field even without this.
     */
    public void setSiteId(String siteId) {
        SiteId = siteId;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public String getFlag1() {
        return Flag1;
    }

    public void setFlag1(String flag1) {
        Flag1 = flag1;
    }

    public String getFlag2() {
        return Flag2;
    }

    public void setFlag2(String flag2) {
        Flag2 = flag2;
    }

    public RetakeIntialImage() {
    }

    public RetakeIntialImage(String siteId, String imagePath, String flag1, String flag2) {
        SiteId = siteId;
        ImagePath = imagePath;
        Flag1 = flag1;
        Flag2 = flag2;
    }
}
