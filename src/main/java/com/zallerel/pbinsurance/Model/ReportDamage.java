/*
 * Carries one damage report: the site and user it belongs to, a status, an image path, the answers
 * and a yield range, all as strings, plus an int id. Nothing here parses or checks the strings, so
 * the getters return whatever text was passed in. The two constructors differ only in whether the
 * id is supplied.
 */
package com.zallerel.pbinsurance.Model;

public class ReportDamage {
    /**
     * Numeric id; it stays 0 when the six-argument constructor or the no-argument constructor is
     * used.
     */
    int damageid;
    String siteId,userid,damagestatus,damageimagepath,damageanswers,yieldrange;

    public ReportDamage() {
    }

    public int getDamageid() {
        return damageid;
    }

    public void setDamageid(int damageid) {
        this.damageid = damageid;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getDamagestatus() {
        return damagestatus;
    }

    public void setDamagestatus(String damagestatus) {
        this.damagestatus = damagestatus;
    }

    public String getDamageimagepath() {
        return damageimagepath;
    }

    public void setDamageimagepath(String damageimagepath) {
        this.damageimagepath = damageimagepath;
    }

    public String getDamageanswers() {
        return damageanswers;
    }

    public void setDamageanswers(String damageanswers) {
        this.damageanswers = damageanswers;
    }

    public String getYieldrange() {
        return yieldrange;
    }

    public void setYieldrange(String yieldrange) {
        this.yieldrange = yieldrange;
    }

    /**
     * Builds a report without an id, so damageid is 0 until setDamageid runs. Every other field
     * takes its argument exactly as given, null included.
     */
    public ReportDamage(String siteId, String userid, String damagestatus, String damageimagepath, String damageanswers, String yieldrange) {
        this.siteId = siteId;
        this.userid = userid;
        this.damagestatus = damagestatus;
        this.damageimagepath = damageimagepath;
        this.damageanswers = damageanswers;
        this.yieldrange=yieldrange;
    }
    public ReportDamage(int damageid,String siteId, String userid, String damagestatus, String damageimagepath, String damageanswers, String yieldrange) {
        this.damageid=damageid;
        this.siteId = siteId;
        this.userid = userid;
        this.damagestatus = damagestatus;
        this.damageimagepath = damageimagepath;
        this.damageanswers = damageanswers;
        this.yieldrange=yieldrange;
    }


}
