/*
 * Launch screen that applies the saved language, makes sure every permission in PERMISSIONS is
 * granted, and then routes the user. If any permission is missing, the whole list is requested and
 * the flow continues in onRequestPermissionsResult. Otherwise it continues at once. Either way
 * next waits 1.5 s, checks for a stored farmer and replaces itself with the chosen screen.
 */
package com.zallerel.pbinsurance.Ui.Home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Register.LangSelectionActivity;
import com.zallerel.pbinsurance.Utils.LanguageHelper.LocaleHelper;

/**
 * Launcher: asks for the permissions the other screens assume, then opens HomeDrawer when a farmer
 * is stored locally, else language selection.
 */
public class SplashScreen extends AppCompatActivity {
    /**
     * A single missing entry causes the whole array to be requested again.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView so the layout is inflated in the saved language; an empty
        // string is passed when none was saved.
        LocaleHelper.setLocale(this, getSharedPreferences("Settings", MODE_PRIVATE).getString("MYLang", ""));
        setContentView(R.layout.splash_screen);
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
                // Returning here keeps next from running twice; the permission result callback
                // calls it instead.
                return;
            }
        }
        next();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Proceeds whatever the grant results are, so a denied permission does not stop the app at
        // the splash.
        next();
    }

    private void next() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The farmer count is read when the delay ends, not when it is posted.
            boolean farmer = new MyDataBase(this, "db_data", null, 1).getTotalFarmer() > 0;
            startActivity(new Intent(this, farmer ? HomeDrawer.class : LangSelectionActivity.class));
            // Finished so that Back from the next screen does not return to the splash.
            finish();
        }, 1500);
    }
}
