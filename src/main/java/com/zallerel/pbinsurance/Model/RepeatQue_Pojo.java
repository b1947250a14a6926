/*
 * Holds one record for a site and plot: a date, a growth stage, a yield expectation, damage
 * details with an image path, an activity, and harvest, fertilizer and labour figures. It also
 * carries a problem image path, three separate sync flags and a server-side id. Apart from the int
 * queId every value is a String, stored without parsing or checks. Instances come from the empty
 * constructor plus setters, from a 25-argument constructor that leaves queId at 0, or from a
 * 26-argument one that sets queId first.
 */
package com.zallerel.pbinsurance.Model;

/**
 * Unlike Plot_Pojo and Repeat_Sync, this type does not implement Serializable, so it cannot go
 * through Java object serialization as it stands.
 */
public class RepeatQue_Pojo {

    /**
     * queId is the only int; it reads 0 whenever the empty or the 25-argument constructor was used
     * and setQueId has not run.
     */
    int queId;
    /**
     * All of these fields are Strings and start null; siteId and plotid are plain text, and
     * nothing here checks them against other records.
     */
    String siteId,plotid,QueDate,growthstage,YieldExpectation,DamagedCrop,DamageVisibility,DamageQty,DamageReason,
    DamageImagePath,QueActivity,HarvestQty,HarvestResidue,FertilizerUsed,FertilizerQty,WorkHours,MaleLabour,
    FemaleLabout,MaleUnpaid,FemaleUnpaid,SpecificProblemImage,isSync,isSyncD,isSyncP,ServerQueId;

    public RepeatQue_Pojo() {
    }

    /**
     * Assigns the 25 arguments in declaration order; the labour arguments come as maleLabour,
     * femaleLabout, maleUnpaid, femaleUnpaid, and because all of them are Strings, a swap among
     * them compiles silently.
     */
    public RepeatQue_Pojo(String siteId, String plotid, String queDate, String growthstage, String yieldExpectation, String damagedCrop, String damageVisibility, String damageQty, String damageReason, String damageImagePath, String queActivity, String harvestQty, String harvestResidue, String fertilizerUsed, String fertilizerQty, String workHours, String maleLabour, String femaleLabout, String maleUnpaid, String femaleUnpaid, String specificProblemImage, String isSync, String isSyncD, String isSyncP, String serverQueId) {
        this.siteId = siteId;
        this.plotid = plotid;
        QueDate = queDate;
        this.growthstage = growthstage;
        YieldExpectation = yieldExpectation;
        DamagedCrop = damagedCrop;
        DamageVisibility = damageVisibility;
        DamageQty = damageQty;
        DamageReason = damageReason;
        DamageImagePath = damageImagePath;
        QueActivity = queActivity;
        HarvestQty = harvestQty;
        HarvestResidue = harvestResidue;
        FertilizerUsed = fertilizerUsed;
        FertilizerQty = fertilizerQty;
        WorkHours = workHours;
        MaleLabour = maleLabour;
        FemaleLabout = femaleLabout;
        MaleUnpaid = maleUnpaid;
        FemaleUnpaid = femaleUnpaid;
        SpecificProblemImage = specificProblemImage;
        this.isSync = isSync;
        this.isSyncD = isSyncD;
        this.isSyncP = isSyncP;
        ServerQueId = serverQueId;
    }

    public int getQueId() {
        return queId;
    }

    /**
     * Fills in queId after construction, for example once a record built with the 25-argument
     * constructor has been given its id.
     */
    public void setQueId(int queId) {
        this.queId = queId;
    }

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

    /**
     * Returns QueDate exactly as stored; no date format is enforced here.
     */
    public String getQueDate() {
        return QueDate;
    }

    public void setQueDate(String queDate) {
        QueDate = queDate;
    }

    public String getGrowthstage() {
        return growthstage;
    }

    public void setGrowthstage(String growthstage) {
        this.growthstage = growthstage;
    }

    public String getYieldExpectation() {
        return YieldExpectation;
    }

    public void setYieldExpectation(String yieldExpectation) {
        YieldExpectation = yieldExpectation;
    }

    public String getDamagedCrop() {
        return DamagedCrop;
    }

    public void setDamagedCrop(String damagedCrop) {
        DamagedCrop = damagedCrop;
    }

    public String getDamageVisibility() {
        return DamageVisibility;
    }

    public void setDamageVisibility(String damageVisibility) {
        DamageVisibility = damageVisibility;
    }

    public String getDamageQty() {
        return DamageQty;
    }

    public void setDamageQty(String damageQty) {
        DamageQty = damageQty;
    }

    public String getDamageReason() {
        return DamageReason;
    }

    public void setDamageReason(String damageReason) {
        DamageReason = damageReason;
    }

    /**
     * Holds only a path string; no file is read or checked, so the path may point to nothing.
     */
    public String getDamageImagePath() {
        return DamageImagePath;
    }

    public void setDamageImagePath(String damageImagePath) {
        DamageImagePath = damageImagePath;
    }

    public String getQueActivity() {
        return QueActivity;
    }

    public void setQueActivity(String queActivity) {
        QueActivity = queActivity;
    }

    public String getHarvestQty() {
        return HarvestQty;
    }

    public void setHarvestQty(String harvestQty) {
        HarvestQty = harvestQty;
    }

    public String getHarvestResidue() {
        return HarvestResidue;
    }

    public void setHarvestResidue(String harvestResidue) {
        HarvestResidue = harvestResidue;
    }

    /**
     * FertilizerUsed and FertilizerQty are set independently, so a quantity can be present while
     * the used field is empty or null.
     */
    public String getFertilizerUsed() {
        return FertilizerUsed;
    }

    public void setFertilizerUsed(String fertilizerUsed) {
        FertilizerUsed = fertilizerUsed;
    }

    public String getFertilizerQty() {
        return FertilizerQty;
    }

    public void setFertilizerQty(String fertilizerQty) {
        FertilizerQty = fertilizerQty;
    }

    public String getWorkHours() {
        return WorkHours;
    }

    /**
     * WorkHours is text, so any arithmetic on it needs parsing by the caller.
     */
    public void setWorkHours(String workHours) {
        WorkHours = workHours;
    }

    public String getMaleLabour() {
        return MaleLabour;
    }

    public void setMaleLabour(String maleLabour) {
        MaleLabour = maleLabour;
    }

    /**
     * The getter and setter keep the field's spelling FemaleLabout, so callers must use that exact
     * name.
     */
    public String getFemaleLabout() {
        return FemaleLabout;
    }

    public void setFemaleLabout(String femaleLabout) {
        FemaleLabout = femaleLabout;
    }

    public String getMaleUnpaid() {
        return MaleUnpaid;
    }

    public void setMaleUnpaid(String maleUnpaid) {
        MaleUnpaid = maleUnpaid;
    }

    public String getFemaleUnpaid() {
        return FemaleUnpaid;
    }

    public void setFemaleUnpaid(String femaleUnpaid) {
        FemaleUnpaid = femaleUnpaid;
    }

    public String getSpecificProblemImage() {
        return SpecificProblemImage;
    }

    public void setSpecificProblemImage(String specificProblemImage) {
        SpecificProblemImage = specificProblemImage;
    }

    /**
     * isSync, isSyncD and isSyncP are three independent String flags; setting one never changes
     * the others, and as Strings they must be compared with equals.
     */
    public String getIsSync() {
        return isSync;
    }

    public void setIsSync(String isSync) {
        this.isSync = isSync;
    }

    public String getIsSyncD() {
        return isSyncD;
    }

    public void setIsSyncD(String isSyncD) {
        this.isSyncD = isSyncD;
    }

    public String getIsSyncP() {
        return isSyncP;
    }

    public void setIsSyncP(String isSyncP) {
        this.isSyncP = isSyncP;
    }

    /**
     * ServerQueId is a String kept apart from the int queId; nothing here keeps the two in step.
     */
    public String getServerQueId() {
        return ServerQueId;
    }

    public void setServerQueId(String serverQueId) {
        ServerQueId = serverQueId;
    }

    /**
     * Matches the 25-argument constructor with queId as a leading int, so the two overloads are
     * told apart by the type of that first argument.
     */
    public RepeatQue_Pojo(int queId, String siteId, String plotid, String queDate, String growthstage, String yieldExpectation, String damagedCrop, String damageVisibility, String damageQty, String damageReason, String damageImagePath, String queActivity, String harvestQty, String harvestResidue, String fertilizerUsed, String fertilizerQty, String workHours, String maleLabour, String femaleLabout, String maleUnpaid, String femaleUnpaid, String specificProblemImage, String isSync, String isSyncD, String isSyncP, String serverQueId) {
        this.queId = queId;
        this.siteId = siteId;
        this.plotid = plotid;
        QueDate = queDate;
        this.growthstage = growthstage;
        YieldExpectation = yieldExpectation;
        DamagedCrop = damagedCrop;
        DamageVisibility = damageVisibility;
        DamageQty = damageQty;
        DamageReason = damageReason;
        DamageImagePath = damageImagePath;
        QueActivity = queActivity;
        HarvestQty = harvestQty;
        HarvestResidue = harvestResidue;
        FertilizerUsed = fertilizerUsed;
        FertilizerQty = fertilizerQty;
        WorkHours = workHours;
        MaleLabour = maleLabour;
        FemaleLabout = femaleLabout;
        MaleUnpaid = maleUnpaid;
        FemaleUnpaid = femaleUnpaid;
        SpecificProblemImage = specificProblemImage;
        this.isSync = isSync;
        this.isSyncD = isSyncD;
        this.isSyncP = isSyncP;
        ServerQueId = serverQueId;
    }

}
