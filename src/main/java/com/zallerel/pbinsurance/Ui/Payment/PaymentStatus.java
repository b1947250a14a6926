package com.zallerel.pbinsurance.Ui.Payment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallerel.pbinsurance.Model.InsuranceProduct;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.AppPreference.AppPreference;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Insurance.Insurance_FinalSubmit;

/**
 * Payment result after paymentLogin. The paid sites (ApplyInsurance's InsuranceProduct rows) become
 * insured sites, then Insurance_FinalSubmit shows them and, on agreement, posts the enrolment and
 * opens Insured_SiteFinal. Without a secondary holder choice the farmer is the policy holder.
 */
public class PaymentStatus extends Insurance_FinalSubmit {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MyDataBase db = new MyDataBase(this, "db_data", null, 1);
        for (InsuranceProduct product : db.getAllInsuranceProducts()) {
            db.deleteInsuredSiteusingInsert("P" + product.getSiteId());
            db.insertInsuranceSites("P" + product.getSiteId(), db.getMAXInsurance(), product.getSiteId(), product.getSiteName());
        }
        db.deleteInsuranceProduct();
        AppPreference appPreference = new AppPreference(this);
        if (!appPreference.getPolicyId().equals("1")) {
            appPreference.setPolicyId("0");
        }
        super.onCreate(savedInstanceState);
        TextView paid = new TextView(this);
        paid.setText(getString(R.string.paymentstatus_paid, getIntent().getStringExtra("TotalAmount")));
        paid.setTextSize(1, 18);
        LinearLayout insuredSite = findViewById(R.id.InsuredSite);
        insuredSite.setVisibility(View.VISIBLE);
        insuredSite.addView(paid, 0);
    }
}
