/*
 * Write-only document record holding a number, image path, type, sync flag and IFSC code, keyed to
 * an insurance id. With no getters, the values can be read back only by reflection, such as Gson
 * serialization.
 */
package com.zallerel.pbinsurance.Model;

public class InsuranceDocuments {
    private int insuranceId;
    private String documentNo, documentImagePath, docType, isSync, IFSCNo;

    public void setInsuranceId(int insuranceId) {
        this.insuranceId = insuranceId;
    }

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public void setDocumentImagePath(String documentImagePath) {
        this.documentImagePath = documentImagePath;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public void setIsSync(String isSync) {
        this.isSync = isSync;
    }

    public void setIFSCNo(String iFSCNo) {
        this.IFSCNo = iFSCNo;
    }
}
