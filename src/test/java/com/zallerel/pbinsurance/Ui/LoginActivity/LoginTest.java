/*
 * Tests login by mobile number and OTP against the test server. A farmer and sites are seeded
 * through call, and the app is driven from the splash screen through language choice, the login
 * screen, forgot password and the OTP screen. The checks cover the server's farmer record, the
 * local MyDataBase tables and the screen reached. The helpers reach each next screen with
 * waitForNext and launch, so the order of clicks follows the app's order of screens.
 */
package com.zallerel.pbinsurance.Ui.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zallerel.pbinsurance.JobTestSupport;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;
import com.zallerel.pbinsurance.Ui.Home.SplashScreen;
import com.zallerel.pbinsurance.Ui.Register.Forget_pasword;
import com.zallerel.pbinsurance.Ui.Register.LoginScreen2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.util.Scanner;

public class LoginTest extends JobTestSupport {
    private String seedFarmer(String mobile, String lastName) {
        // When lastName is null, the LastName key is left out of the JSON altogether instead of
        // being sent empty. The reply's FarmerID is returned.
        return json(call("InsertFarmerDetails", "{\"FirstName\":\"Ram\"," + (lastName == null ? "" : "\"LastName\":\"" + lastName + "\",")
                + "\"MainPhoneNumber\":\"" + mobile + "\",\"VillageID\":\"11111\",\"Gender\":\"1\",\"EducationID\":\"5\",\"CasteID\":\"4\",\"WeatherStation\":\"1\"}")).get("FarmerID").getAsString();
    }

    private static String seedSite(String fid, String name) {
        return json(call("InsertCropSites", "{\"FarmerId\":\"" + fid + "\",\"SiteName\":\"" + name + "\",\"CropId\":\"5\",\"CropName\":\"Wheat\"}")).get("SiteId").getAsString();
    }

    private static JsonObject json(String s) {
        return new JsonParser().parse(s).getAsJsonObject();
    }

    private String sms(String mobile) {
        // Reads the whole reply as one token, because the \A delimiter matches only at the start
        // of input, then takes its Message field as the code.
        try (Scanner in = new Scanner(new URL(server.baseUrl() + "standin/sms/" + mobile).openStream(), "UTF-8")) {
            return json(in.useDelimiter("\\A").next()).get("Message").getAsString();
        } catch (Exception e) {
            // Any failure, such as no message yet, gives null, which the waitFor calls below treat
            // as not ready.
            return null;
        }
    }

    private static <T extends Activity> T next(Activity from) {
        // T is inferred from the assignment, so a different screen than expected fails with a
        // ClassCastException at the caller.
        return launch(waitForNext(from));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Start, English, "forgot password", the mobile number: the OTP screen, its code taken from the SMS stand-in. */
    private LoginActivity_OTPCheck otpScreen(String mobile) {
        // Starts from the splash screen with no farmer stored, which leads to language selection.
        Activity lang = next(Robolectric.buildActivity(SplashScreen.class).setup().get());
        lang.findViewById(R.id.lang_english).performClick();
        Activity login = next(lang);
        login.findViewById(R.id.textviewForgotpaswword).performClick();
        Forget_pasword number = next(login);
        type(number, R.id.forget_mobile, mobile);
        number.findViewById(R.id.forget_submit).performClick();
        return next(number);
    }

    @Test
    public void registeredFarmerLogsInByOtpAndSeesSites() {
        String mobile = "9860000001", fid = seedFarmer(mobile, "Singh");
        seedSite(fid, "North");
        seedSite(fid, "South");
        call("UpdateSeasonCode?FarmerId=" + fid + "&SeasonId=4&SeasonCode=Rabi2019", ""); // registered last season
        LoginActivity_OTPCheck otp = otpScreen(mobile);
        waitFor("the OTP SMS", () -> sms(mobile) != null);
        // A wrong code shows otpValid and starts nothing; this assumes the texted code is not
        // 0000.
        type(otp, R.id.edtOtp, "0000");
        otp.findViewById(R.id.btnSubmit).performClick();
        assertEquals(otp.getString(R.string.otpValid), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(otp).getNextStartedActivity());

        type(otp, R.id.edtOtp, sms(mobile));
        otp.findViewById(R.id.btnSubmit).performClick();
        // The farmer's stored season is older, so a correct code brings up a dialog first; its
        // positive button carries on to Home.
        waitFor("the new-season dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent home = waitForNext(otp);
        assertEquals(HomeDrawer.class.getName(), home.getComponent().getClassName());
        // Accepting the dialog moves the farmer to Kharif2020 on the server, and the local
        // database below holds the same code.
        assertEquals("Kharif2020", json(call("GetFarmerDetailsByUniqueId?FarmerID=" + fid, null)).get("SeasonCode").getAsString());
        MyDataBase db = new MyDataBase(app, "db_data", null, 1);
        assertEquals(fid, db.getUniqueId());
        // Education 5 and caste 4 from seedFarmer come back joined as 5/4, showing the farmer row
        // was copied locally.
        assertEquals("5/4", DatabaseUtils.stringForQuery(db.getReadableDatabase(), "select EducationID || '/' || CasteID from Farmer", null));
        assertEquals("Kharif2020", db.getSeasonCode());
        assertEquals("1", db.getAdviceEligableCheck().trim());
        // The two seeded sites give two rows in each of these tables; the table name is the
        // assertion message.
        for (String table : new String[]{"siteoffline", "RepSync", "SiteBoundaryCheck"})
            assertEquals(table, 2, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), table));
        assertTrue(DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "cropMaster") > 0);
        assertTrue(DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "seedMaster") > 0);

        HomeDrawer drawer = launch(home);
        RecyclerView sites = drawer.findViewById(R.id.RvHomeSites);
        waitFor("the sites on Home", () -> sites.getAdapter() != null && sites.getAdapter().getItemCount() == 2);
        // A fresh splash now finds the stored farmer and skips straight to Home.
        assertEquals(HomeDrawer.class.getName(), waitForNext(Robolectric.buildActivity(SplashScreen.class).setup().get()).getComponent().getClassName());
    }

    @Test
    public void farmerWithoutLastNameCompletesDetailsAndPhoto() {
        String mobile = "9860000003", fid = seedFarmer(mobile, null);
        // The North site is given a repeat picture at the start.
        call("InsertRepeatPicture", "{\"SiteId\":\"" + seedSite(fid, "North") + "\"}");
        seedSite(fid, "South");
        LoginActivity_OTPCheck otp = otpScreen(mobile);
        waitFor("the OTP SMS", () -> sms(mobile) != null);
        type(otp, R.id.edtOtp, sms(mobile));
        otp.findViewById(R.id.btnSubmit).performClick();
        // A farmer stored without a last name is sent to UpdateFarmerDetail instead of Home.
        UpdateFarmerDetail update = next(otp);
        type(update, R.id.FarmerFirstName, "Ram");
        type(update, R.id.FarmerLastName, "Kumar");
        type(update, R.id.FatherFirstName, "Mohan");
        type(update, R.id.FatherLastName, "Lal");
        update.findViewById(R.id.btnNext).performClick();
        // Next before any photo shows capturError and stays.
        assertEquals(update.getString(R.string.capturError), ShadowToast.getTextOfLatestToast());
        update.findViewById(R.id.ivLoginScreen2Capture).performClick();
        // Answers the capture Intent with an 8 by 8 bitmap in the data extra, the thumbnail form
        // of a camera result.
        shadowOf(update).receiveResult(shadowOf(update).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        update.findViewById(R.id.btnNext).performClick();
        Intent home = waitForNext(update);
        assertEquals(HomeDrawer.class.getName(), home.getComponent().getClassName());

        JsonObject farmer = json(call("GetFarmerDetailsByUniqueId?FarmerID=" + fid, null));
        // The typed last name and father's names must reach the server record, joined here with
        // spaces.
        assertEquals("Kumar Mohan Lal", farmer.get("LastName").getAsString() + " " + farmer.get("FatherFirstName").getAsString() + " " + farmer.get("FatherLastName").getAsString());
        assertEquals("5.0.6", farmer.get("ApkVersion").getAsString());
        // ResultStatus 1 is taken as the server having the farmer's file, alongside the profile
        // JPEG checked on external storage.
        assertEquals(1, json(call("CheckFarmerFileExist?FarmerID=" + fid, null)).get("ResultStatus").getAsInt());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "KisanCamImages/" + fid + "_profile.JPG").exists());
        MyDataBase db = new MyDataBase(app, "db_data", null, 1);
        assertEquals("Kumar", db.getLastName());
        assertEquals(2, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "RepSync"));
        // Of the two RepSync rows, one per site, only one has AdviceCheck set to 1.
        assertEquals(1, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "RepSync", "AdviceCheck='1'"));
        NavigationView nav = launch(home).findViewById(R.id.nav_view);
        // The header joins the first and last name.
        assertEquals("Ram Kumar", ((TextView) nav.getHeaderView(0).findViewById(R.id.UserName)).getText().toString());
    }

    @Test
    public void unknownNumberGoesToRegistration() {
        // Starts on the forgot-password screen without any splash, with no farmer seeded for this
        // number.
        Forget_pasword number = Robolectric.buildActivity(Forget_pasword.class).setup().get();
        type(number, R.id.forget_mobile, "9860000002");
        number.findViewById(R.id.forget_submit).performClick();
        Intent next = waitForNext(number);
        assertEquals(LoginScreen2.class.getName(), next.getComponent().getClassName());
        // The number typed is passed on to registration as MobileNo.
        assertEquals("9860000002", next.getStringExtra("MobileNo"));
    }
}
