/*
 * Serializable holder for one advisory entry: its id, farmer ids, site and plot ids and names, a
 * title, a reminder message, two flags, a table name and a creation time, all strings. Fields are
 * private, so access goes through the getters and setters, which neither copy nor check values.
 */
package com.zallerel.pbinsurance.Model;

import java.io.Serializable;

public class Advisory implements Serializable {
    private String DisplayFlag;
    /**
     * Flag and DisplayFlag are separate fields with separate accessors; setting one leaves the
     * other unchanged.
     */
    private String Flag;
    private String Id;
    private String PlotId;
    private String PlotName;
    private String SiteId;
    private String SiteName;
    private String TimeCreated;
    private String Title;
    /**
     * One string for all farmer ids; nothing here splits or validates it, so its format is
     * whatever the code that fills it sets.
     */
    private String farmerIds;
    private String remindersMsg;
    private String tableName;

    /**
     * All fields start null; the explicit super() call only runs Object's constructor.
     */
    public Advisory() {
        super();
    }

    /**
     * Twelve string arguments in the order Id, farmerIds, SiteId, Flag, remindersMsg, Title,
     * DisplayFlag, PlotId, tableName, TimeCreated, SiteName, PlotName; names do not sit next to
     * their ids, so keep the order exact since a swap compiles silently.
     */
    public Advisory(String Id, String farmerIds, String SiteId, String Flag, String remindersMsg, String Title, String DisplayFlag, String PlotId, String tableName, String TimeCreated, String SiteName, String PlotName) {
        super();
        this.Id = Id;
        this.farmerIds = farmerIds;
        this.SiteId = SiteId;
        this.Flag = Flag;
        this.remindersMsg = remindersMsg;
        this.Title = Title;
        this.DisplayFlag = DisplayFlag;
        this.PlotId = PlotId;
        this.tableName = tableName;
        this.TimeCreated = TimeCreated;
        this.SiteName = SiteName;
        this.PlotName = PlotName;
    }

    public String getId() {
        return this.Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getFarmerIds() {
        return this.farmerIds;
    }

    public void setFarmerIds(String farmerIds) {
        this.farmerIds = farmerIds;
    }

    public String getSiteId() {
        return this.SiteId;
    }

    public void setSiteId(String siteId) {
        this.SiteId = siteId;
    }

    public String getFlag() {
        return this.Flag;
    }

    public void setFlag(String flag) {
        this.Flag = flag;
    }

    public String getRemindersMsg() {
        return this.remindersMsg;
    }

    public void setRemindersMsg(String remindersMsg) {
        this.remindersMsg = remindersMsg;
    }

    public String getTitle() {
        return this.Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getDisplayFlag() {
        return this.DisplayFlag;
    }

    public void setDisplayFlag(String displayFlag) {
        this.DisplayFlag = displayFlag;
    }

    public String getPlotId() {
        return this.PlotId;
    }

    public void setPlotId(String plotId) {
        this.PlotId = plotId;
    }

    public String getTableName() {
        return this.tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTimeCreated() {
        return this.TimeCreated;
    }

    public void setTimeCreated(String timeCreated) {
        this.TimeCreated = timeCreated;
    }

    public String getSiteName() {
        return this.SiteName;
    }

    public void setSiteName(String siteName) {
        this.SiteName = siteName;
    }

    public String getPlotName() {
        return this.PlotName;
    }

    public void setPlotName(String plotName) {
        this.PlotName = plotName;
    }
}
