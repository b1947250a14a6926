/*
 * Holds one image entry keyed by site and plot, with an image URL string and a sync marker kept as
 * text rather than as a boolean. Its fields are package-private and are filled through the setters
 * or through either constructor.
 */
package com.zallerel.pbinsurance.Model;

public class Repeatimage {
    String imageurl,isSync;
    int imageid;

    public Repeatimage() {
    }

    public int getImageid() {
        return imageid;
    }

    public void setImageid(int imageid) {
        this.imageid = imageid;
    }

    String siteId;

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getPlotid() {
        return plotid;
    }

    public void setPlotid(String plotid) {
        this.plotid = plotid;
    }

    String plotid;

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getIsSync() {
        return isSync;
    }

    public void setIsSync(String isSync) {
        this.isSync = isSync;
    }

    /**
     * Leaves imageid at the int default of 0, so an entry built here has no id until setImageid is
     * called or the entry is rebuilt with the five-argument form.
     */
    public Repeatimage(String siteId, String plotid, String imageurl, String isSync) {
        this.siteId=siteId;
        this.plotid = plotid;
        this.imageurl = imageurl;
        this.isSync = isSync;
    }

    public Repeatimage(int imageid, String siteId, String plotid, String imageurl, String isSync) {
        this.imageid = imageid;
        this.siteId=siteId;
        this.plotid = plotid;
        this.imageurl = imageurl;
        this.isSync = isSync;
    }
}
