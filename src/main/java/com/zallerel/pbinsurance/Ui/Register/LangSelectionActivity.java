/*
 * Language picker: each of the two buttons passes its code to choose. choose applies the code,
 * saves it, opens the login screen and closes this one.
 */
package com.zallerel.pbinsurance.Ui.Register;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Utils.LanguageHelper.LocaleHelper;

/**
 * Stores the chosen language ("en"/"hi") under Settings/MYLang, applies it and opens LoginActivity.
 */
public class LangSelectionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lang_selection);
        setSupportActionBar(findViewById(R.id.toolbar));
        findViewById(R.id.lang_english).setOnClickListener(v -> choose("en"));
        findViewById(R.id.lang_hindi).setOnClickListener(v -> choose("hi"));
    }

    private void choose(String lang) {
        // Applied before LoginActivity is started, so the next screen is created after the change.
        LocaleHelper.setLocale(this, lang);
        // apply() writes asynchronously; the saved value is what later starts read back.
        getSharedPreferences("Settings", MODE_PRIVATE).edit().putString("MYLang", lang).apply();
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing removes this screen, so Back from login does not return here.
        finish();
    }
}
