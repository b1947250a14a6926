/*
 * Holds five string values (SiteId, AdviceCheck and three flags), built empty or from a
 * five-argument constructor.
 */
package com.zallerel.pbinsurance.Model;

public class RepeatCountSync {
    /**
     * The fields are public, so code can read or change them directly as well as through the
     * getters and setters; both routes touch the same storage.
     */
    public String SiteId,AdviceCheck,Flag1,Flag2,Flag3;

    public RepeatCountSync() {
    }

    public String getSiteId() {
        return SiteId;
    }

    public void setSiteId(String siteId) {
        SiteId = siteId;
    }

    public String getAdviceCheck() {
        return AdviceCheck;
    }

    public void setAdviceCheck(String adviceCheck) {
        AdviceCheck = adviceCheck;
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

    public String getFlag3() {
        return Flag3;
    }

    public void setFlag3(String flag3) {
        Flag3 = flag3;
    }

    /**
     * Assigns the arguments in the order given, unchecked.
     */
    public RepeatCountSync(String siteId, String adviceCheck, String flag1, String flag2, String flag3) {
        SiteId = siteId;
        AdviceCheck = adviceCheck;
        Flag1 = flag1;
        Flag2 = flag2;
        Flag3 = flag3;
    }


}
