package com.zallerel.pbinsurance.Ui.Payment;

/**
 * View, edit or cancel the PBI enrolment (Insured_SiteFinal's btnPBI): EditApplyInsurance does it.
 */
public class PBIEdit extends EditApplyInsurance {
}
