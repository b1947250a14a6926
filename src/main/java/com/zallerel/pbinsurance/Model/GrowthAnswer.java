/*
 * Read-only record of a site id, a user id, an answer, a strike value and two flags, all text;
 * with no setters it can only be filled reflectively.
 */
package com.zallerel.pbinsurance.Model;

public class GrowthAnswer {
    private String siteId, userid, growthanswer, growthanswerstrike, flag1, flag2;

    public String getSiteId() {
        return siteId;
    }

    public String getUserid() {
        return userid;
    }

    public String getGrowthanswer() {
        return growthanswer;
    }

    public String getGrowthanswerstrike() {
        return growthanswerstrike;
    }

    public String getflag1() {
        return flag1;
    }

    public String getflag2() {
        return flag2;
    }
}
