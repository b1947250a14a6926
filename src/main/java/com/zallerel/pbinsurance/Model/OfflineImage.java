/*
 * Carries one image entry made of an int id and four string fields. It is built empty and filled
 * through setters, or through one of two constructors that differ in whether the id is supplied
 * and in their argument order.
 */
package com.zallerel.pbinsurance.Model;

public class OfflineImage {

    int id;
    String UniqueID, SiteId,ImagePath,Flag;

    public OfflineImage() {
    }

    public int getid() {
        return id;
    }

    public void setid(int id) {
        this.id = id;
    }

    public String getUniqueID() {
        return UniqueID;
    }

    public void setUniqueID(String uniqueID) {
        UniqueID = uniqueID;
    }

    public String getSiteId() {
        return SiteId;
    }

    public void setSiteId(String siteId) {
        SiteId = siteId;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    /**
     * Takes siteId before uniqueId, the reverse of the five-argument constructor, so callers must
     * match this order; id is left at 0.
     */
    public OfflineImage(String siteId, String uniqueId, String imagePath, String flag) {
        UniqueID = uniqueId;
        SiteId = siteId;
        ImagePath = imagePath;
        Flag = flag;
    }

    public OfflineImage(int id, String uniqueID, String siteId, String imagePath, String flag) {
        this.id = id;
        UniqueID = uniqueID;
        SiteId = siteId;
        ImagePath = imagePath;
        Flag = flag;
    }
}
