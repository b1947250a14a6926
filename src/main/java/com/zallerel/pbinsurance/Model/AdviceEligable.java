/*
 * Serializable pair of strings linking a unique id to an AdviceEligable value; nothing here checks
 * or converts either one.
 */
package com.zallerel.pbinsurance.Model;

import java.io.Serializable;

public class AdviceEligable implements Serializable {
    String AdviceEligable;
    String UniqueId;

    public String getUniqueId() {
        return this.UniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.UniqueId = uniqueId;
    }

    public String getAdviceEligable() {
        return this.AdviceEligable;
    }

    public void setAdviceEligable(String adviceEligable) {
        this.AdviceEligable = adviceEligable;
    }

    public AdviceEligable() {
    }

    /**
     * Arguments go id first, value second; the no-arg form leaves both null.
     */
    public AdviceEligable(String uniqueId, String adviceEligable) {
        this.UniqueId = uniqueId;
        this.AdviceEligable = adviceEligable;
    }
}
