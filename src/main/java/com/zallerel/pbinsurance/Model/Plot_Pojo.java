/*
 * Holds one plot's details as a flat, serializable record: a name, area, selected product, an int
 * user id, sowing, machinery, yield, soil, drainage and previous-season fields, plus fields named
 * ServerID and isSynch. Apart from the user id every value is kept as a String, so nothing here
 * parses, range-checks or validates; whatever writes the fields decides their format, and readers
 * must parse them. Objects come from the empty constructor followed by setters, or from one of two
 * full constructors that differ only in whether plotid is supplied first.
 */
package com.zallerel.pbinsurance.Model;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through Java object serialization; with no
 * serialVersionUID declared, the runtime derives one from the class shape, so adding, removing or
 * retyping a field makes previously serialized copies fail to deserialize.
 */
public class Plot_Pojo implements Serializable{


    String plot_name;
    String plot_acres;
    String productSelected;
    /**
     * The only int field, so it defaults to 0 rather than null when left unset, and that default
     * cannot be told apart from a real id of 0.
     */
    int Detail_user_ID_Plot;
    /**
     * Every field on this declaration is a String and starts as null; plotid is the last one and
     * is only set by the longer constructor or setPlotid.
     */
    String plot_alert,sowingdate,sowedseed, sowingqty, IsMachineryUsed, MachineryUsage, YieldExpectation, PlotStatus, WalkingDistance,soiltype, drainagetype, croplastseason,
    lastharvest,lastresidue,ProductivityRabi,ServerID,isSynch,plotid;

    public Plot_Pojo() {
    }

    /**
     * Copies all twenty-one arguments straight into fields without checks, so nulls or empty
     * strings pass through; plotid is not among them and stays null until setPlotid is called.
     */
    public Plot_Pojo(String plot_name, String plot_acres, String productSelected, int detail_user_id, String plot_alert, String sowingdate, String sowedseed, String sowingqty, String isMachineryUsed, String machineryUsage, String yieldExpectation, String plotStatus, String walkingDistance, String soiltype, String drainagetype, String croplastseason, String lastharvest, String lastresidue, String productivityRabi, String serverID, String isSynch) {
        this.plot_name = plot_name;
        this.plot_acres = plot_acres;
        this.productSelected = productSelected;
        Detail_user_ID_Plot = detail_user_id;
        this.plot_alert = plot_alert;
        this.sowingdate = sowingdate;
        this.sowedseed = sowedseed;
        this.sowingqty = sowingqty;
        IsMachineryUsed = isMachineryUsed;
        MachineryUsage = machineryUsage;
        YieldExpectation = yieldExpectation;
        PlotStatus = plotStatus;
        WalkingDistance = walkingDistance;
        this.soiltype = soiltype;
        this.drainagetype = drainagetype;
        this.croplastseason = croplastseason;
        this.lastharvest = lastharvest;
        this.lastresidue = lastresidue;
        ProductivityRabi = productivityRabi;
        ServerID = serverID;
        this.isSynch = isSynch;
    }

    /**
     * Makes the same assignments as the shorter constructor, with plotid as an extra leading
     * argument; because both argument lists are long runs of Strings, a swapped pair compiles
     * without error, so callers must keep this exact order.
     */
    public Plot_Pojo(String plotid, String plot_name, String plot_acres, String productSelected, int detail_user_id, String plot_alert, String sowingdate, String sowedseed, String sowingqty, String isMachineryUsed, String machineryUsage, String yieldExpectation, String plotStatus, String walkingDistance, String soiltype, String drainagetype, String croplastseason, String lastharvest, String lastresidue, String productivityRabi, String serverID, String isSynch) {
        this.plotid = plotid;
        this.plot_name = plot_name;
        this.plot_acres = plot_acres;
        this.productSelected = productSelected;
        Detail_user_ID_Plot = detail_user_id;
        this.plot_alert = plot_alert;
        this.sowingdate = sowingdate;
        this.sowedseed = sowedseed;
        this.sowingqty = sowingqty;
        IsMachineryUsed = isMachineryUsed;
        MachineryUsage = machineryUsage;
        YieldExpectation = yieldExpectation;
        PlotStatus = plotStatus;
        WalkingDistance = walkingDistance;
        this.soiltype = soiltype;
        this.drainagetype = drainagetype;
        this.croplastseason = croplastseason;
        this.lastharvest = lastharvest;
        this.lastresidue = lastresidue;
        ProductivityRabi = productivityRabi;
        ServerID = serverID;
        this.isSynch = isSynch;
    }

    public String getPlotid() {
        return plotid;
    }

    /**
     * Only way to give plotid a value after the empty or the shorter constructor was used.
     */
    public void setPlotid(String plotid) {
        this.plotid = plotid;
    }

    public String getPlot_name() {
        return plot_name;
    }

    public void setPlot_name(String plot_name) {
        this.plot_name = plot_name;
    }

    public String getPlot_acres() {
        return plot_acres;
    }

    public void setPlot_acres(String plot_acres) {
        this.plot_acres = plot_acres;
    }

    public String getProductSelected() {
        return productSelected;
    }

    public void setProductSelected(String productSelected) {
        this.productSelected = productSelected;
    }

    /**
     * Returns the int user id, which is 0 when neither a constructor nor the setter supplied one.
     */
    public int getDetail_user_ID_Plot() {
        return Detail_user_ID_Plot;
    }

    public void setDetail_user_ID_Plot(int detail_user_ID_Plot) {
        Detail_user_ID_Plot = detail_user_ID_Plot;
    }

    public String getPlot_alert() {
        return plot_alert;
    }

     public void setPlot_alert(String plot_alert) {
        this.plot_alert = plot_alert;
    }

    public String getSowingdate() {
        return sowingdate;
    }

    public void setSowingdate(String sowingdate) {
        this.sowingdate = sowingdate;
    }

    public String getSowedseed() {
        return sowedseed;
    }

    public void setSowedseed(String sowedseed) {
        this.sowedseed = sowedseed;
    }

    public String getSowingqty() {
        return sowingqty;
    }

    public void setSowingqty(String sowingqty) {
        this.sowingqty = sowingqty;
    }

    public String getIsMachineryUsed() {
        return IsMachineryUsed;
    }

    public void setIsMachineryUsed(String isMachineryUsed) {
        IsMachineryUsed = isMachineryUsed;
    }

    public String getMachineryUsage() {
        return MachineryUsage;
    }

    public void setMachineryUsage(String machineryUsage) {
        MachineryUsage = machineryUsage;
    }

    public String getYieldExpectation() {
        return YieldExpectation;
    }

    public void setYieldExpectation(String yieldExpectation) {
        YieldExpectation = yieldExpectation;
    }

    public String getPlotStatus() {
        return PlotStatus;
    }

    public void setPlotStatus(String plotStatus) {
        PlotStatus = plotStatus;
    }

    public String getWalkingDistance() {
        return WalkingDistance;
    }

    public void setWalkingDistance(String walkingDistance) {
        WalkingDistance = walkingDistance;
    }

    public String getSoiltype() {
        return soiltype;
    }

    public void setSoiltype(String soiltype) {
        this.soiltype = soiltype;
    }

    public String getDrainagetype() {
        return drainagetype;
    }

    public void setDrainagetype(String drainagetype) {
        this.drainagetype = drainagetype;
    }

    public String getCroplastseason() {
        return croplastseason;
    }

    public void setCroplastseason(String croplastseason) {
        this.croplastseason = croplastseason;
    }

    public String getLastharvest() {
        return lastharvest;
    }

    public void setLastharvest(String lastharvest) {
        this.lastharvest = lastharvest;
    }

    public String getLastresidue() {
        return lastresidue;
    }

    public void setLastresidue(String lastresidue) {
        this.lastresidue = lastresidue;
    }

    public String getProductivityRabi() {
        return ProductivityRabi;
    }

    public void setProductivityRabi(String productivityRabi) {
        ProductivityRabi = productivityRabi;
    }

    /**
     * ServerID is stored apart from plotid; no code here links them, so setting one never changes
     * the other.
     */
    public String getServerID() {
        return ServerID;
    }

    public void setServerID(String serverID) {
        ServerID = serverID;
    }

    /**
     * isSynch is a String, not a boolean, so checks against it must compare text with equals
     * rather than ==, and any value, including null, is accepted.
     */
    public String getIsSynch() {
        return isSynch;
    }

    public void setIsSynch(String isSynch) {
        this.isSynch = isSynch;
    }
}
