package com.zallerel.pbinsurance.Ui.CCE;

import android.content.Intent;

import com.zallerel.pbinsurance.R;

/**
 * Instruction screen before the plot photo (CCE_5). "screen3Image" and "screen3Lat" are passed on
 * unchanged.
 */
public class CCE_4 extends CCE_1 {

    @Override
    int layout() {
        return R.layout.cce_screen4;
    }

    @Override
    void btn_next() {
        startActivity(new Intent(this, CCE_5.class).putExtras(getIntent()));
    }
}
