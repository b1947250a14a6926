/*
 * Checks that choosing Hindi on the language screen saves "hi" under MYLang in the Settings
 * preferences, and that the LoginActivity opened next runs in a Hindi locale. The @After method
 * resets the JVM default Locale, since it is process-wide and would otherwise carry into the
 * following test.
 */
package com.zallerel.pbinsurance.Ui.Register;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import java.util.Locale;

import com.zallerel.pbinsurance.JobTestSupport;
import com.zallerel.pbinsurance.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

public class LanguageTest extends JobTestSupport {
    @After
    public void backToEnglish() {
        Locale.setDefault(Locale.US);
    }

    @Test
    public void choosingHindiStoresItAndTheNextScreenIsHindi() {
        LangSelectionActivity lang = Robolectric.buildActivity(LangSelectionActivity.class).setup().get();
        lang.findViewById(R.id.lang_hindi).performClick();
        assertEquals("hi", app.getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("MYLang", ""));
        Activity next = launch(waitForNext(lang));
        assertEquals(LoginActivity.class, next.getClass());
        assertEquals("hi", next.getResources().getConfiguration().locale.getLanguage());
    }
}
