package com.zallerel.pbinsurance.Ui.Home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.zallerel.pbinsurance.JobTestSupport;
import com.zallerel.pbinsurance.Ui.Register.LangSelectionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends JobTestSupport {
    @Test
    public void emptyDatabaseOpensLanguageChoice() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent next = waitForNext(splash);
        assertEquals(LangSelectionActivity.class.getName(), next.getComponent().getClassName());
    }
}
