/*
 * Holds one repeat survey record as nineteen String fields with getter and setter pairs. It is
 * built either through the empty constructor and setters, the path reflection mappers such as Gson
 * take, or through the eighteen-argument constructor, which sets every field except Error. With no
 * annotations, JSON keys must match the exact field names. Answers, yield, status values and due
 * dates are all kept as text, with no checks or conversions.
 */
package com.zallerel.pbinsurance.Ui.Pojo;

public class RepeatInsertResponse {

    /**
     * These eighteen fields match the long constructor's parameters one for one and in the same
     * order; Error, declared at the end of the class, is not among them.
     */
    private String RepeatId;
    private String FarmerId;
    private String SiteId;
    private String GrowthAnswer1;
    private String InputAnswer1;
    private String InputAnswer2;
    private String DamageAnswer1;
    private String DamageAnswer2;
    private String DamageAnswer3;
    private String YieldFinal;
    private String FinalAnswer;
    private String FinalSubmitStatus;
    private String ExpectedYieldUnit;
    private String ImageStatus;
    private String CreatedOn;
    private String ModifiedOn;
    private String NextDueOn;
    private String SeasonCode;

    /**
     * Leaves all nineteen fields null so that a mapper or setters can fill them one by one.
     */
    public RepeatInsertResponse() {

    }

    /**
     * Every parameter is a String, so passing two answers in the wrong order compiles and quietly
     * stores them under the wrong keys; the order follows the field declarations from RepeatId
     * down to SeasonCode.
     */
    public RepeatInsertResponse(String repeatId, String farmerId, String siteId, String growthAnswer1, String inputAnswer1, String inputAnswer2, String damageAnswer1, String damageAnswer2, String damageAnswer3, String yieldFinal, String finalAnswer, String finalSubmitStatus, String expectedYieldUnit, String imageStatus, String createdOn, String modifiedOn, String nextDueOn, String seasonCode) {
        RepeatId = repeatId;
        FarmerId = farmerId;
        SiteId = siteId;
        GrowthAnswer1 = growthAnswer1;
        InputAnswer1 = inputAnswer1;
        InputAnswer2 = inputAnswer2;
        DamageAnswer1 = damageAnswer1;
        DamageAnswer2 = damageAnswer2;
        DamageAnswer3 = damageAnswer3;
        // YieldFinal and ExpectedYieldUnit are stored separately as text, and nothing here checks
        // that the value and the unit belong together or that YieldFinal is numeric.
        YieldFinal = yieldFinal;
        FinalAnswer = finalAnswer;
        FinalSubmitStatus = finalSubmitStatus;
        ExpectedYieldUnit = expectedYieldUnit;
        ImageStatus = imageStatus;
        CreatedOn = createdOn;
        ModifiedOn = modifiedOn;
        NextDueOn = nextDueOn;
        SeasonCode = seasonCode;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public String getModifiedOn() {
        return ModifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        ModifiedOn = modifiedOn;
    }

    public String getSeasonCode() {
        return SeasonCode;
    }

    public void setSeasonCode(String seasonCode) {
        SeasonCode = seasonCode;
    }

    public String getRepeatId() {
        return RepeatId;
    }

    public void setRepeatId(String repeatId) {
        RepeatId = repeatId;
    }

    public String getFarmerId() {
        return FarmerId;
    }

    public void setFarmerId(String farmerId) {
        FarmerId = farmerId;
    }

    public String getSiteId() {
        return SiteId;
    }

    public void setSiteId(String siteId) {
        SiteId = siteId;
    }

    public String getGrowthAnswer1() {
        return GrowthAnswer1;
    }

    public void setGrowthAnswer1(String growthAnswer1) {
        GrowthAnswer1 = growthAnswer1;
    }

    public String getInputAnswer1() {
        return InputAnswer1;
    }

    public void setInputAnswer1(String inputAnswer1) {
        InputAnswer1 = inputAnswer1;
    }

    public String getInputAnswer2() {
        return InputAnswer2;
    }

    public void setInputAnswer2(String inputAnswer2) {
        InputAnswer2 = inputAnswer2;
    }

    public String getDamageAnswer1() {
        return DamageAnswer1;
    }

    public void setDamageAnswer1(String damageAnswer1) {
        DamageAnswer1 = damageAnswer1;
    }

    public String getDamageAnswer2() {
        return DamageAnswer2;
    }

    public void setDamageAnswer2(String damageAnswer2) {
        DamageAnswer2 = damageAnswer2;
    }

    public String getDamageAnswer3() {
        return DamageAnswer3;
    }

    public void setDamageAnswer3(String damageAnswer3) {
        DamageAnswer3 = damageAnswer3;
    }

    public String getYieldFinal() {
        return YieldFinal;
    }

    public void setYieldFinal(String yieldFinal) {
        YieldFinal = yieldFinal;
    }

    public String getFinalAnswer() {
        return FinalAnswer;
    }

    public void setFinalAnswer(String finalAnswer) {
        FinalAnswer = finalAnswer;
    }

    public String getFinalSubmitStatus() {
        return FinalSubmitStatus;
    }

    public void setFinalSubmitStatus(String finalSubmitStatus) {
        FinalSubmitStatus = finalSubmitStatus;
    }

    public String getExpectedYieldUnit() {
        return ExpectedYieldUnit;
    }

    public void setExpectedYieldUnit(String expectedYieldUnit) {
        ExpectedYieldUnit = expectedYieldUnit;
    }

    public String getImageStatus() {
        return ImageStatus;
    }

    public void setImageStatus(String imageStatus) {
        ImageStatus = imageStatus;
    }

    /**
     * NextDueOn is text, so it must be parsed before any date comparison.
     */
    public String getNextDueOn() {
        return NextDueOn;
    }

    public void setNextDueOn(String nextDueOn) {
        NextDueOn = nextDueOn;
    }

    /**
     * Returns null after the long constructor unless setError was called, because that constructor
     * never sets Error.
     */
    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }

    /**
     * Declared after all accessors, yet mapped exactly like the fields at the top, since a field's
     * position in the class does not matter.
     */
    private String Error;
}
