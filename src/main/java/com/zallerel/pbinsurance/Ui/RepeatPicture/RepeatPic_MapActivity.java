/*
 * Site map step of the repeat-picture flow. It reads one site from the list extra by the index
 * extra and hands the next step to Repeat_Advice.
 */
package com.zallerel.pbinsurance.Ui.RepeatPicture;

import com.zallerel.pbinsurance.Ui.EndrollSites.Site_MapActivity;
import com.zallerel.pbinsurance.Ui.Pojo.SiteInsertResponse;

import java.util.ArrayList;

/**
 * Shows the selected site's position and passes "site_pojoArrayList", "IsCCE" and "position" on
 * to Repeat_Advice.
 */
public class RepeatPic_MapActivity extends Site_MapActivity {

    @Override
    protected String[] site() {
        // The index arrives as a String; a missing or non-numeric "position" throws
        // NumberFormatException.
        SiteInsertResponse s = ((ArrayList<SiteInsertResponse>) getIntent().getSerializableExtra("site_pojoArrayList"))
                .get(Integer.parseInt(getIntent().getStringExtra("position")));
        // Returned in the order name, latitude, longitude.
        return new String[]{s.getSiteName(), s.getLatitude(), s.getLongitude()};
    }

    @Override
    protected Class<?> next() {
        return Repeat_Advice.class;
    }
}
