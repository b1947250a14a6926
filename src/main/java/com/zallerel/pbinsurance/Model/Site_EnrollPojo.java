/*
 * Carries one site's enrollment answers: a site name, two ints, crop type with three question and
 * answer strings, and Id and name pairs for irrigation, soil, drainage, fertility and erosion,
 * plus an image path. The full constructor copies each argument into the field of the same name,
 * and each getter returns its field as stored, with no parsing or checks.
 */
package com.zallerel.pbinsurance.Model;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, any change to the fields or methods alters the derived one
 * and breaks reading of earlier serialized copies.
 */
public class Site_EnrollPojo implements Serializable {

    /**
     * Fields have no access modifier, so any class in the same package can read or write them
     * directly, bypassing the accessors.
     */
    String site_name;


    String CropTypeId;
    String CropTypeName;
    String CropQuestion1;
    String CropQuestion2;
    String CropQuestion3;
    String CropTypeAnswer1;
    String CropTypeAnswer2;
    public int getI() {
        return i;
    }

    public void setI(int i) {
        this.i = i;
    }

    int i;
    public int getIdplot() {
        return idplot;
    }

    public void setIdplot(int idplot) {
        this.idplot = idplot;
    }

    /**
     * Plain int, so it is 0 when the empty constructor is used.
     */
    int idplot;
    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    /**
     * The accessor name differs from the field it reads, CropTypeId; JavaBeans-style tools see
     * this property as siteCropTypeId, not cropTypeId.
     */
    public String getSiteCropTypeId() {
        return CropTypeId;
    }

    public void setSiteCropTypeId(String CropTypeId) {
        this.CropTypeId = CropTypeId;
    }

    public String getSiteCropTypeName() {
        return CropTypeName;
    }

    public void setSiteCropTypeName(String CropTypeName) {
    }

    /**
     * Same naming split: it reads CropQuestion1 while tools that use getter names report
     * siteCropQuestion1.
     */
    public String getSiteCropQuestion1() {
        return CropQuestion1;
    }

    public void setSiteCropQuestion1(String CropQuestion1) {
        this.CropQuestion1 = CropQuestion1;
    }

    public String getCropQuestion2() {
        return CropQuestion2;
    }

    public void setCropQuestion2(String CropQuestion2) {
    }

    public String getCropQuestion3() {
        return CropQuestion3;
    }

    public void setCropQuestion3(String CropQuestion3) {
    }

    public String getCropTypeAnswer1() {
        return CropTypeAnswer1;
    }

    public void setCropTypeAnswer1(String CropTypeAnswer1) {
    }

    public String getCropTypeAnswer2() {
        return CropTypeAnswer2;
    }

    public void setCropTypeAnswer2(String CropTypeAnswer2) {
    }

    public String getCropTypeAnswer3() {
        return CropTypeAnswer3;
    }

    public void setCropTypeAnswer3(String CropTypeAnswer3) {
    }

    String CropTypeAnswer3;

    public String getInitialImagePath() {
        return InitialImagePath;
    }

    public void setInitialImagePath(String InitialImagePath) {
    }

    String InitialImagePath;

    public String getIrrigationTypeId() {
        return IrrigationTypeId;
    }

    public void setIrrigationTypeId(String IrrigationTypeId) {
    }

    public String getIrrigationTypeName() {
        return IrrigationTypeName;
    }

    public void setIrrigationTypeName(String IrrigationTypeName) {
    }

    String IrrigationTypeId;
    String IrrigationTypeName;

    public String getSoilTypeId() {
        return SoilTypeId;
    }

    public void setSoilTypeId(String SoilTypeId) {
        this.SoilTypeId = SoilTypeId;
    }

    public String getSoilTypeName() {
        return SoilTypeName;
    }

    public void setSoilTypeName(String SoilTypeName) {
        this.SoilTypeName = SoilTypeName;
    }

    String SoilTypeId;
    String SoilTypeName;

    public String getDrainageId() {
        return DrainageId;
    }

    public String getDrainage() {
        return Drainage;
    }

    public void setDrainage(String Drainage) {
    }

    public void setDrainageId(String DrainageId) {
    }

    String DrainageId;


    String Drainage;

    /**
     * The lowercase letter after "get" still maps to a property named fertilityId under JavaBeans
     * naming, as getfertility maps to fertility.
     */
    public String getfertilityId() {
        return fertilityId;
    }

    public void setfertilityId(String fertilityId) {
        this.fertilityId = fertilityId;
    }

    public String getfertility() {
        return fertility;
    }

    public void setfertility(String fertility) {
        this.fertility = fertility;
    }

    String fertilityId;
    String fertility;

    /**
     * The spelling Errosion is used consistently in the field, accessor and constructor names, so
     * renaming one requires renaming them all.
     */
    public String getErrosionId() {
        return ErrosionId;
    }

    public void setErrosionId(String ErrosionId) {
        this.ErrosionId = ErrosionId;
    }

    public String getErrosion() {
        return Errosion;
    }

    public void setErrosion(String Errosion) {
        this.Errosion = Errosion;
    }

    String ErrosionId;
    String Errosion;


    /**
     * Leaves every String field null and both ints at 0.
     */
    public Site_EnrollPojo(){

    }

    /**
     * The parameter order differs from the order the fields are declared in: after idplot come the
     * crop questions and answers, then CropTypeId and CropTypeName, then Drainage before
     * DrainageId. Because most arguments are Strings, a call written in declaration order still
     * compiles but stores values in the wrong fields.
     */
    public Site_EnrollPojo(String site_name,int i, int idplot, String CropQuestion1
    ,String CropQuestion2
    ,String CropQuestion3
    ,String CropTypeAnswer1
    ,String CropTypeAnswer2
    ,String CropTypeAnswer3
    ,String CropTypeId
    ,String CropTypeName
    ,String Drainage
    ,String DrainageId
    ,String Errosion
    ,String ErrosionId
    ,String InitialImagePath
    ,String IrrigationTypeId
    ,String IrrigationTypeName
    ,String SoilTypeId
    ,String SoilTypeName
    ,String fertility
    ,String fertilityId)
    {
        // Each argument is stored as given, so null or empty strings pass straight through to the
        // getters.
        this.site_name = site_name;
        this.i = i;
        this.idplot = idplot;
        this.CropQuestion1 = CropQuestion1;
        this.CropQuestion2 = CropQuestion2;
        this.CropQuestion3 = CropQuestion3;
        this.CropTypeAnswer1 = CropTypeAnswer1;
        this.CropTypeAnswer2 = CropTypeAnswer2;
        this.CropTypeAnswer3 = CropTypeAnswer3;
        this.CropTypeId = CropTypeId;
        this.CropTypeName = CropTypeName;
        this.Drainage = Drainage;
        this.DrainageId = DrainageId;
        this.Errosion = Errosion;
        this.ErrosionId = ErrosionId;
        this.InitialImagePath = InitialImagePath;
        this.IrrigationTypeId = IrrigationTypeId;
        this.IrrigationTypeName = IrrigationTypeName;
        this.SoilTypeId = SoilTypeId;
        this.SoilTypeName = SoilTypeName;
        this.fertility = fertility;
        this.fertilityId = fertilityId;

    }

}
