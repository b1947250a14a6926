/*
 * Carries the outcome of a request as a result text, a numeric status and several returned
 * identifiers, each behind a plain getter and setter. String fields not yet set are null, while
 * the two int fields start at 0.
 */
package com.zallerel.pbinsurance.Ui.Pojo;

public class ResultResponse {

    private String Result;
    /**
     * Primitive int, so an absent status reads as 0, the same as a real status of 0.
     */
    private int ResultStatus;
    private String UniqueId;
    private String RepeatId;
    private String ImageAdviceId;
    private String ProblemImageId;
    private int InsuranceId;
    private String Error;

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public int getResultStatus() {
        return ResultStatus;
    }

    public void setResultStatus(int resultStatus) {
        ResultStatus = resultStatus;
    }

    public String getUniqueId() {
        return UniqueId;
    }

    public void setUniqueId(String uniqueId) {
        UniqueId = uniqueId;
    }

    public String getRepeatId() {
        return RepeatId;
    }

    public void setRepeatId(String repeatId) {
        RepeatId = repeatId;
    }

    public String getImageAdviceId() {
        return ImageAdviceId;
    }

    public void setImageAdviceId(String imageAdviceId) {
        ImageAdviceId = imageAdviceId;
    }

    public String getProblemImageId() {
        return ProblemImageId;
    }

    public void setProblemImageId(String problemImageId) {
        ProblemImageId = problemImageId;
    }

    /**
     * The int field is boxed on return, so this getter never yields null and gives 0 when the
     * field was never set.
     */
    public Integer getInsuranceId() {
        return InsuranceId;
    }

    /**
     * Unboxes its argument, so a null Integer throws NullPointerException here, while primitive
     * arguments select the int overload below.
     */
    public void setInsuranceId(Integer insuranceId) {
        InsuranceId = insuranceId;
    }

    public void setInsuranceId(int insuranceId) {
        InsuranceId = insuranceId;
    }

    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }
}
