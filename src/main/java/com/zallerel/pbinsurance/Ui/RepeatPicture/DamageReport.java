package com.zallerel.pbinsurance.Ui.RepeatPicture;

import android.content.Intent;

/**
 * The damage step of the RepeatPic_Home hub: Report_Damage's screen, but the answers go back to
 * RepeatPic_Home with all 12 extras and reportcheck "1".
 */
public class DamageReport extends Report_Damage {

    @Override
    protected void start(Intent in) {
        startActivity(new Intent(getIntent()).setClass(this, RepeatPic_Home.class).putExtras(in)
                .putExtra("reportcheck", "1")
                .putExtra("ValidCheck", "Yes".equals(ValidCheck) ? "Yes" : "No"));
    }
}
