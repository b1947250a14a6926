/*
 * Runs farmer registration screen by screen, from language choice through LoginScreen2 to
 * LoginScreen8 and on to HomeDrawer. It then reads the farmer back from the test server and
 * compares each field entered. The helpers chain: screen2 returns the filled first form, and
 * screen3Through and screen5Through carry it forward, so the full test composes them in that
 * order. The other tests open single screens with open() to check that each Next or submit button
 * holds the farmer back with the right message until the input is valid. The last test checks that
 * an already-registered mobile number leaves nothing stored locally.
 */
package com.zallerel.pbinsurance.Ui.Register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zallerel.pbinsurance.JobTestSupport;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.function.Supplier;

public class RegistrationTest extends JobTestSupport {
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Each click is followed by the inherited waitFor with an always-true condition, so that
     * helper's pass runs before the test looks at the screen.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        waitFor("the click", () -> true);
    }

    /**
     * T is taken from the caller's variable, so if a different screen opened, the assignment at
     * the call site fails with ClassCastException.
     */
    private static <T extends Activity> T next(Activity a) {
        return launch(waitForNext(a));
    }

    /** From the language choice to a filled-in LoginScreen2 with the photo taken. */
    private LoginScreen2 screen2(String mobile) {
        LangSelectionActivity lang = Robolectric.buildActivity(LangSelectionActivity.class).setup().get();
        click(lang, R.id.lang_english);
        LoginActivity login = next(lang);
        // Registration starts from the forgot-password link; the number entered there leads on to
        // LoginScreen2.
        click(login, R.id.textviewForgotpaswword);
        Forget_pasword number = next(login);
        type(number, R.id.forget_mobile, mobile);
        click(number, R.id.forget_submit);
        LoginScreen2 s2 = next(number);
        type(s2, R.id.FarmerFirstName, "Sita");
        type(s2, R.id.FarmerLastName, "Devi");
        type(s2, R.id.FatherFirstName, "Hari");
        type(s2, R.id.FatherLastName, "Lal");
        click(s2, R.id.rbLoginScreen2Female);
        type(s2, R.id.etLoginScreen2Age, "34");
        click(s2, R.id.ivLoginScreen2Capture);
        // The capture button starts the camera Intent, which is answered below.
        Intent camera = shadowOf(s2).getNextStartedActivity();
        // A 40x30 bitmap under the "data" extra is the thumbnail form an image-capture result
        // carries.
        shadowOf(s2).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        return s2;
    }

    /** Opens a location picker once its list has loaded and picks an entry. */
    private static void pick(LoginScreen3 s3, int field, Supplier<List<String>> list, int item) {
        // Waits until the list holds more than item entries so clickOnItem(item) is in range; for
        // example, item 1 needs at least two entries.
        waitFor("the list of " + s3.getResources().getResourceEntryName(field), () -> list.get().size() > item);
        click(s3, field);
        // The picker is the most recent AlertDialog, opened by clicking the field.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        waitFor("the pick", () -> true);
    }

    private static LoginScreen3 screen3Through(LoginScreen2 s2) {
        click(s2, R.id.btnLoginScreen2Next);
        LoginScreen3 s3 = next(s2);
        // The picks go from state down to village, each one before the next list is waited for.
        // The village pick takes the second entry, index 1.
        pick(s3, R.id.edtRegisterState, () -> s3.StateArrayList, 0);
        pick(s3, R.id.edtRegisterDistrict, () -> s3.DistrictsArrayList, 0);
        pick(s3, R.id.edtRegisterBlock, () -> s3.BlockArrayList, 0);
        pick(s3, R.id.edtRegisterPanchayat, () -> s3.PanchayatArrayList, 0);
        pick(s3, R.id.edtRegisterVillage, () -> s3.VillageArrayList, 1);
        return s3;
    }

    private static LoginScreen5 screen5Through(LoginScreen3 s3) {
        click(s3, R.id.btnLoginScreen3Next);
        LoginScreen4 s4 = next(s3);
        ((Spinner) s4.findViewById(R.id.spLoginScreen4CasteCategory)).setSelection(2);
        ((Spinner) s4.findViewById(R.id.spLoginScreen3EducationCompleted)).setSelection(3);
        // The spinner choices are recorded in static fields of LoginScreen4, and waiting for "2"
        // and "3" shows the listener ran for both.
        waitFor("the choices", () -> "2".equals(LoginScreen4.CasteCategoryId) && "3".equals(LoginScreen4.EducationCompletedId));
        click(s4, R.id.btnLoginScreen4newNext);
        return next(s4);
    }

    private static void chooseCrop(LoginScreen5 s5) {
        click(s5, R.id.btnOrder);
        AlertDialog crops = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 ticks the second crop in the dialog's list, and the positive button confirms
        // the choice.
        crops.getListView().performItemClick(null, 1, 1);
        crops.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the crop", () -> true);
    }

    @Test
    public void newFarmerRegistersThroughEveryScreenAndReachesHome() {
        LoginScreen5 s5 = screen5Through(screen3Through(screen2("9850000001")));
        type(s5, R.id.LandInAcres, "2.5");
        chooseCrop(s5);
        click(s5, R.id.btnLoginScreen5Submit);
        // Submitting raises a confirmation dialog, and only its positive button moves on to
        // LoginScreen6.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LoginScreen6 s6 = next(s5);
        click(s6, R.id.btnNext);
        LoginScreen7 s7 = next(s6);
        click(s7, R.id.btnNext);
        LoginScreen8 s8 = next(s7);
        // No skips the promo-code box that Yes requires, as a later test shows.
        click(s8, R.id.RadioNo);
        click(s8, R.id.btnCompleteRegistration);
        HomeDrawer home = next(s8);
        NavigationView nav = home.findViewById(R.id.nav_view);
        assertEquals("Sita Devi", ((TextView) nav.getHeaderView(0).findViewById(R.id.UserName)).getText().toString());

        MyDataBase db = new MyDataBase(app, "db_data", null, 1);
        // Registration leaves the farmer's unique id in the local database, and this id is used to
        // fetch the server record.
        String id = db.getUniqueId();
        assertEquals("0", db.getAdviceEligableCheck()); // Barsat is not advice-eligible
        JsonObject f = new JsonParser().parse(call("GetFarmerDetailsByUniqueId?FarmerID=" + id + "&SeasonCode=Kharif2020", null)).getAsJsonObject();
        // Gender "2" pairs with the Female button clicked, CasteID and EducationID with spinner
        // positions 2 and 3, and the photo path with the unique id.
        String[][] entered = {{"MainPhoneNumber", "9850000001"}, {"FirstName", "Sita"}, {"LastName", "Devi"}, {"FatherFirstName", "Hari"},
                {"FatherLastName", "Lal"}, {"Gender", "2"}, {"Age", "34"}, {"CasteID", "2"}, {"EducationID", "3"}, {"TotalAcres", "2.5"},
                {"Crop", "Wheat"}, {"StateName", "Haryana"}, {"DistrictName", "Karnal"}, {"BlockName", "Gharaunda"}, {"Panchayath", "Kohand"},
                {"Village", "Barsat"}, {"VillageID", "11112"}, {"LanguageId", "1"}, {"Farmer_photographPath", id + "_profile.JPG"}};
        // The field name is the assertion message, so a mismatch names the field at fault.
        for (String[] e : entered) assertEquals(e[0], e[1], f.get(e[0]).getAsString());
        // The profile photo file was uploaded as well as the record.
        assertTrue(call("CheckFarmerFileExist?FarmerID=" + id, null).contains("\"ResultStatus\":1"));
    }

    private <T extends Activity> T open(Class<T> screen, String... extras) {
        // English is stored first so the screens run in English and the literal messages compared
        // below match.
        app.getSharedPreferences("Settings", 0).edit().putString("MYLang", "en").apply();
        Intent intent = new Intent(app, screen);
        // Extras are name/value pairs; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        waitFor("the screen", () -> true);
        return a;
    }

    private static void staysWith(Activity a, int button, String message) {
        click(a, button);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // Refused input leaves the screen where it is, so no activity is started.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void screen2KeepsTheFarmerUntilNameAgeAndPhotoAreRight() throws IOException {
        LoginScreen2 s2 = open(LoginScreen2.class);
        click(s2, R.id.btnLoginScreen2Next);
        // An empty form is stopped first at the farmer's first name.
        assertEquals(s2.getString(R.string.nameError), ((EditText) s2.findViewById(R.id.FarmerFirstName)).getError().toString());
        assertNull(shadowOf(s2).getNextStartedActivity());
        type(s2, R.id.FarmerFirstName, "Sita");
        type(s2, R.id.FarmerLastName, "Devi");
        type(s2, R.id.FatherFirstName, "Hari");
        type(s2, R.id.FatherLastName, "Lal");
        click(s2, R.id.rbLoginScreen2Male);
        // Ages 10 and 100 are both refused while 34 passes, so the accepted range lies strictly
        // between them.
        for (String age : new String[]{"10", "100"}) {
            type(s2, R.id.etLoginScreen2Age, age);
            staysWith(s2, R.id.btnLoginScreen2Next, s2.getString(R.string.ageError));
        }
        type(s2, R.id.etLoginScreen2Age, "34");
        // Every text field is valid, but no photo has been taken yet.
        staysWith(s2, R.id.btnLoginScreen2Next, s2.getString(R.string.capturError));
        // storage refuses the photo (its folder can't be made): it counts as not taken
        assertTrue(new File(Environment.getExternalStorageDirectory(), "KisanCamImages").createNewFile());
        click(s2, R.id.ivLoginScreen2Capture);
        Intent camera = shadowOf(s2).getNextStartedActivity();
        shadowOf(s2).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        int toasts = ShadowToast.shownToastCount();
        staysWith(s2, R.id.btnLoginScreen2Next, s2.getString(R.string.capturError));
        // The count rises by exactly one, so the refused save adds no toast beyond the capture
        // error.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void laterScreensKeepTheFarmerUntilEachChoiceIsMade() {
        LoginScreen3 s3 = open(LoginScreen3.class, "SeasonCode", "Kharif2020");
        pick(s3, R.id.edtRegisterState, () -> s3.StateArrayList, 0);
        // With only the state picked, the district is reported missing.
        staysWith(s3, R.id.btnLoginScreen3Next, s3.getString(R.string.districtError));
        pick(s3, R.id.edtRegisterDistrict, () -> s3.DistrictsArrayList, 0);
        pick(s3, R.id.edtRegisterBlock, () -> s3.BlockArrayList, 0);
        pick(s3, R.id.edtRegisterPanchayat, () -> s3.PanchayatArrayList, 0);
        // The villages are loaded but none is picked, which gives the village error.
        waitFor("the villages", () -> !s3.VillageArrayList.isEmpty());
        staysWith(s3, R.id.btnLoginScreen3Next, s3.getString(R.string.villageError));

        LoginScreen4 s4 = open(LoginScreen4.class);
        // Both spinners start on their prompts, recorded as "0".
        waitFor("the prompts", () -> "0".equals(LoginScreen4.CasteCategoryId) && "0".equals(LoginScreen4.EducationCompletedId));
        staysWith(s4, R.id.btnLoginScreen4newNext, s4.getString(R.string.selectcaste));
        ((Spinner) s4.findViewById(R.id.spLoginScreen4CasteCategory)).setSelection(1);
        waitFor("the caste", () -> "1".equals(LoginScreen4.CasteCategoryId));
        staysWith(s4, R.id.btnLoginScreen4newNext, s4.getString(R.string.selecteducation));

        LoginScreen5 s5 = open(LoginScreen5.class);
        // "." is refused as no amount, 150 as too much land, and 2 passes so the missing crop is
        // reported next.
        type(s5, R.id.LandInAcres, ".");
        staysWith(s5, R.id.btnLoginScreen5Submit, s5.getString(R.string.landacres));
        type(s5, R.id.LandInAcres, "150");
        staysWith(s5, R.id.btnLoginScreen5Submit, s5.getString(R.string.landerror));
        type(s5, R.id.LandInAcres, "2");
        staysWith(s5, R.id.btnLoginScreen5Submit, s5.getString(R.string.choosecrop));

        LoginScreen8 s8 = open(LoginScreen8.class);
        staysWith(s8, R.id.btnCompleteRegistration, "Select any option");
        click(s8, R.id.RadioYes);
        // Choosing Yes makes the promo code required, and "123" is refused.
        type(s8, R.id.promoCodeText, "123");
        staysWith(s8, R.id.btnCompleteRegistration, "Enter Valid FarmerId");
    }

    @Test
    public void aNumberAlreadyRegisteredIsRefusedAndNothingIsStored() {
        // The server already holds a farmer with this mobile number.
        call("InsertFarmerDetails", "{\"FirstName\":\"Ram\",\"MainPhoneNumber\":\"9850000004\",\"VillageID\":\"11111\"}");
        LoginScreen8 s8 = open(LoginScreen8.class, "MobileNo", "9850000004", "FarmerName", "Sita", "VillageId", "11111");
        click(s8, R.id.RadioNo);
        click(s8, R.id.btnCompleteRegistration);
        waitFor("the refusal", () -> "Mobile Number Already Registered".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(s8).getNextStartedActivity());
        // The refusal leaves no unique id in the local database.
        assertEquals("", new MyDataBase(app, "db_data", null, 1).getUniqueId());
    }
}
