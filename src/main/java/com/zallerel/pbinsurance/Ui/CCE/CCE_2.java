package com.zallerel.pbinsurance.Ui.CCE;

import android.content.Intent;

import com.zallerel.pbinsurance.R;

/**
 * Second CCE instruction screen, before the crop cutting area is walked and photographed (CCE_3).
 */
public class CCE_2 extends CCE_1 {

    @Override
    int layout() {
        return R.layout.cce_screen2;
    }

    @Override
    void btn_next() {
        startActivity(new Intent(this, CCE_3.class));
    }
}
