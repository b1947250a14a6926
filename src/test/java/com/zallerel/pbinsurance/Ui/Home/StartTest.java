/*
 * Checks where the splash screen sends the user. With an empty database it opens language
 * selection. With a logged-in farmer it opens the home drawer, whose navigation header shows the
 * farmer's name.
 */
package com.zallerel.pbinsurance.Ui.Home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.zallerel.pbinsurance.R;

import com.zallerel.pbinsurance.JobTestSupport;
import com.zallerel.pbinsurance.Ui.Register.LangSelectionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends JobTestSupport {
    private Intent afterSplash() {
        // Builds the splash screen through its full lifecycle and returns the next Intent it
        // starts, obtained from waitForNext.
        return waitForNext(Robolectric.buildActivity(SplashScreen.class).setup().get());
    }

    @Test
    public void emptyDatabaseOpensLanguageChoice() {
        assertEquals(LangSelectionActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    @Test
    public void storedFarmerOpensHomeWithName() {
        loggedInFarmer("9811100001", "11111");
        Intent next = afterSplash();
        assertEquals(HomeDrawer.class.getName(), next.getComponent().getClassName());
        HomeDrawer home = launch(next);
        NavigationView nav = home.findViewById(R.id.nav_view);
        // The drawer header is read from header view 0, so this test depends on the layout keeping
        // the name there.
        assertEquals("Ram Singh", ((TextView) nav.getHeaderView(0).findViewById(R.id.UserName)).getText().toString());
    }
}
