/*
 * Installs multidex support as soon as the application's base context is attached, before other
 * application code runs.
 */
package com.zallerel.pbinsurance;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

public class KisanCamApplication extends MultiDexApplication {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
