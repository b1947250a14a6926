/*
 * Holds one notification record as three strings (an identifier, a reminder message and a creation
 * timestamp). It is built either with all three values at once or empty and then filled through
 * the setters.
 */
package com.zallerel.pbinsurance.Model;

public class Notification {
    String Id,remindersMsg,rcdCreatedDateTime;

    public Notification(String id, String remindersMsg, String rcdCreatedDateTime) {
        Id = id;
        this.remindersMsg = remindersMsg;
        this.rcdCreatedDateTime = rcdCreatedDateTime;
    }

    /**
     * Leaves all three fields null until the setters are called.
     */
    public Notification(){

    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getRemindersMsg() {
        return remindersMsg;
    }

    public void setRemindersMsg(String remindersMsg) {
        this.remindersMsg = remindersMsg;
    }

    public String getRcdCreatedDateTime() {
        return rcdCreatedDateTime;
    }

    public void setRcdCreatedDateTime(String rcdCreatedDateTime) {
        this.rcdCreatedDateTime = rcdCreatedDateTime;
    }
}
