/*
 * Picks the tab's state from the local database each time its view is built. When at least one
 * insured site is stored, the text switches to the enrolled message, the self button opens
 * Insured_SiteFinal and the secondary button is hidden. Otherwise each button goes through enrol,
 * which stores the policy holder choice in AppPreference and then opens that holder's details
 * screen.
 */
package com.zallerel.pbinsurance.Ui.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.AppPreference.AppPreference;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Insurance.Insurance_Details;
import com.zallerel.pbinsurance.Ui.Insurance.Insured_SiteFinal;
import com.zallerel.pbinsurance.Ui.Insurance.secondaryHolderDetails;

/**
 * Insurance tab: the entry to the PBI enrolment (policy holder is the farmer, PolicyId "0", or a
 * secondary holder, PolicyId "1"), or the enrolled state once insured sites are stored.
 */
public class Insurance extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_insurance, container, false);
        Button self = rootView.findViewById(R.id.insurance_self);
        Button secondary = rootView.findViewById(R.id.insurance_secondary);
        // The count is read on every view creation, so returning to the tab after enrolling shows
        // the enrolled state. The database is opened with the same name and version as the other
        // screens.
        if (new MyDataBase(getContext(), "db_data", null, 1).getTotalInsuredSiteCount() > 0) {
            ((TextView) rootView.findViewById(R.id.insurance_text)).setText(R.string.insurance_enrolled);
            self.setText(R.string.insurance_view);
            secondary.setVisibility(View.GONE);
            self.setOnClickListener(v -> startActivity(new Intent(getContext(), Insured_SiteFinal.class)));
        } else {
            self.setOnClickListener(v -> enrol("0", Insurance_Details.class));
            secondary.setOnClickListener(v -> enrol("1", secondaryHolderDetails.class));
        }
        return rootView;
    }

    private void enrol(String policyId, Class<?> next) {
        // Stored before startActivity so the next screen already finds the choice when its
        // onCreate runs.
        new AppPreference(getContext()).setPolicyId(policyId);
        startActivity(new Intent(getContext(), next));
    }
}
