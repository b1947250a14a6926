/*
 * Drives insurance enrolment end to end through Robolectric. The Insurance tab of HomeDrawer
 * leads, in order, to the holder screen (secondary case only), document details, site selection,
 * final submit and the insured-site screen. Results are checked in AppPreference, the local
 * MyDataBase and the server's replies to call. Each screen is reached by taking the Intent the
 * previous screen started and launching it, so every step depends on the one before having started
 * exactly the expected activity. A second test checks that the validation messages keep the user
 * on the same screen.
 */
package com.zallerel.pbinsurance.Ui.Insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonParser;
import com.zallerel.pbinsurance.JobTestSupport;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.AppPreference.AppPreference;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Fragment.Insurance;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;
import com.zallerel.pbinsurance.Ui.LoginActivity.LoginActivity_OTPCheck;
import com.zallerel.pbinsurance.Ui.Payment.PBIEdit;
import com.zallerel.pbinsurance.Ui.Payment.PolicyforWheat;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

public class InsuranceTest extends JobTestSupport {

    @Before
    public void phone() {
        // Runs before each test and stores "en" under MYLang in the Settings preferences. commit
        // writes it synchronously, so the value is in place before any activity is built and the
        // English strings compared below apply.
        app.getSharedPreferences("Settings", 0).edit().putString("MYLang", "en").commit();
    }

    /** A paddy site of the farmer on the stand-in; returns its SiteId. */
    private static String site(String fid, String name) {
        // The request body is built by string concatenation, so fid and name must not contain
        // quotes. CropId 1 with CropName Paddy is the crop whose sites the insurance screens list;
        // the reply's SiteId is returned as a string.
        return new JsonParser().parse(call("InsertCropSites", "{\"FarmerId\":\"" + fid + "\",\"SiteName\":\"" + name
                + "\",\"CropId\":\"1\",\"CropName\":\"Paddy\"}")).getAsJsonObject().get("SiteId").getAsString();
    }

    /** HomeDrawer's Insurance tab. */
    private static Insurance insuranceTab() {
        // Selecting the tab only asks the fragment manager to switch, so the fragment is fetched
        // later, inside waitFor.
        HomeDrawer home = Robolectric.buildActivity(HomeDrawer.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_insurance);
        Insurance[] tab = new Insurance[1];
        // A one-element array lets the lambda store the fragment it finds. The wait ends only when
        // the FrameLayout holds the fragment and it is resumed, because its views are used right
        // after.
        waitFor("the Insurance tab", () -> (tab[0] = (Insurance) home.getSupportFragmentManager().findFragmentById(R.id.FrameLayout)) != null && tab[0].isResumed());
        return tab[0];
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Answers the camera Intent the screen started with a small JPEG. */
    private static void photo(Activity a) throws IOException {
        // Pops the most recent started activity, so the screen must have just started the camera
        // and nothing else.
        Intent camera = shadowOf(a).getNextStartedActivity();
        // Writes the JPEG at the path given in EXTRA_OUTPUT before the result is delivered, so the
        // file exists when the screen handles RESULT_OK.
        jpeg(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent());
    }

    /** Insurance_Details with every number typed. */
    private static Insurance_Details details(Activity from) {
        Insurance_Details d = launch(waitForNext(from));
        // ids and numbers are parallel arrays and must keep the same length and order; for
        // example, index 3 types HDFC0001234 into etIfsc.
        int[] ids = {R.id.etAadhaar, R.id.etPan, R.id.etAccount, R.id.etIfsc, R.id.etClaim};
        String[] numbers = {"123412341234", "ABCDE1234F", "50100123", "HDFC0001234", "CL77"};
        for (int i = 0; i < ids.length; i++) type(d, ids[i], numbers[i]);
        return d;
    }

    private static ViewGroup siteRow(Activity a, int i) {
        // Each site takes two children of enrollmentDetails, so site i is child 2 * i. Two sites
        // give four children (checked in the first test), and the second site, i = 1, is child 2.
        return (ViewGroup) ((ViewGroup) a.findViewById(R.id.enrollmentDetails)).getChildAt(2 * i);
    }

    @Test
    public void secondaryHolderEnrolsASiteWithDocumentsAndALaterLoginRestoresIt() throws IOException {
        // The season code is read from the local database after login and is used later to ask the
        // server for this season's enrolment.
        String fid = loggedInFarmer("9813000001", "11111"), season = new MyDataBase(app, "db_data", null, 1).getSeasonCode();
        site(fid, "East paddy");
        String west = site(fid, "West paddy");
        Insurance tab = insuranceTab();
        tab.getView().findViewById(R.id.insurance_secondary).performClick();
        secondaryHolderDetails holder = launch(waitForNext(tab.getActivity()));
        type(holder, R.id.FirstNamee, "Sita");
        type(holder, R.id.lastNamee, "Devi");
        holder.findViewById(R.id.rbLoginScreen2Female).performClick();
        type(holder, R.id.age, "35");
        ((Spinner) holder.findViewById(R.id.spLoginScreen4CasteCategory)).setSelection(2);
        type(holder, R.id.mbl, "9813000099");
        // The condition is already true when waitFor is called.
        waitFor("the caste choice", () -> true);
        holder.findViewById(R.id.btnNext).performClick();

        Insurance_Details d = details(holder);
        d.findViewById(R.id.btnAadhaarPic).performClick();
        photo(d);
        d.findViewById(R.id.btnClaimPic).performClick();
        photo(d);
        d.findViewById(R.id.btnNext).performClick();
        AppPreference pref = new AppPreference(app);
        // The policy id is 1 on this secondary-holder path, against "0" on the self path in the
        // other test. The empty last field expects no PAN image, because only the Aadhaar and
        // claim pictures were taken.
        assertEquals("1|123412341234|ABCDE1234F|HDFC0001234|CL77|", pref.getPolicyId() + "|" + pref.getAadhaarNumber() + "|"
                + pref.getPanNumber() + "|" + pref.getIFSC() + "|" + pref.getClaimNum() + "|" + pref.getPanImage());
        assertEquals(4, new MyDataBase(app, "db_data", null, 1).getAllInsuranceDocuments().size());

        Site_InsuranceSelection sites = launch(waitForNext(d));
        // Two paddy sites give four children.
        waitFor("the paddy sites", () -> ((ViewGroup) sites.findViewById(R.id.enrollmentDetails)).getChildCount() == 4);
        // Selects the second site, West paddy, which the assertions below expect to be the insured
        // one.
        siteRow(sites, 1).getChildAt(0).performClick();
        sites.findViewById(R.id.btnapplyNext).performClick();

        Insurance_FinalSubmit submit = launch(waitForNext(sites));
        submit.findViewById(R.id.btnStatusAgree).performClick();
        Insured_SiteFinal fin = launch(waitForNext(submit));
        assertTrue(((TextView) ((ViewGroup) fin.findViewById(R.id.InsuredSite)).getChildAt(0)).getText().toString().contains("West paddy"));
        // The server must now return a positive InsuranceId for this farmer and season.
        assertTrue(Integer.parseInt(new JsonParser().parse(call("GetInsurancedetailsByFarmerId?FarmerId=" + fid + "&SeasonCode=" + season, null))
                .getAsJsonObject().get("InsuranceId").getAsString()) > 0);
        assertTrue(call(fid + "_insurance3.JPG", null).length() > 0); // the signed claim form, uploaded
        // Only the chosen site is stored locally, so its first entry is West's SiteId.
        assertEquals(west, new MyDataBase(app, "db_data", null, 1).getAllInsuranceSites().get(0).getSiteId());

        fin.findViewById(R.id.btnPBI).performClick();
        PBIEdit edit = launch(waitForNext(fin));
        assertTrue(((TextView) ((ViewGroup) edit.findViewById(R.id.enrollmentDetailsVerifiedWheat)).getChildAt(0)).getText().toString().contains("West paddy"));
        // fin is still alive after PBIEdit was launched, so its other button can be pressed
        // directly.
        fin.findViewById(R.id.btnPolicyForWheat).performClick();
        assertEquals(PolicyforWheat.class.getName(), waitForNext(fin).getComponent().getClassName());

        new MyDataBase(app, "db_data", null, 1).deleteInsuredSite(); // another phone: the enrolment comes from the login
        // The OTP screen is built with its extras given directly instead of through the
        // forgot-password flow. The typed code 4321 matches the OTP extra.
        LoginActivity_OTPCheck otp = Robolectric.buildActivity(LoginActivity_OTPCheck.class, new Intent().putExtra("MobileNumber", "9813000001")
                .putExtra("OTP", "4321").putExtra("UniqueId", fid).putExtra("SeasonCode", season)).setup().get();
        type(otp, R.id.edtOtp, "4321");
        otp.findViewById(R.id.btnSubmit).performClick();
        assertEquals(HomeDrawer.class.getName(), waitForNext(otp).getComponent().getClassName());
        tab = insuranceTab();
        // With the enrolment held by the server, the tab reports the farmer as enrolled even
        // though the local insured sites were deleted.
        assertEquals(tab.getString(R.string.insurance_enrolled), ((TextView) tab.getView().findViewById(R.id.insurance_text)).getText().toString());
        tab.getView().findViewById(R.id.insurance_self).performClick();
        // Once enrolled, the self button leads straight to the insured-site screen instead of the
        // details form.
        assertEquals(Insured_SiteFinal.class.getName(), waitForNext(tab.getActivity()).getComponent().getClassName());
    }

    @Test
    public void missingDocumentNumberOrClaimPhotoOrNoSiteShowsTheMessageAndStays() throws IOException {
        site(loggedInFarmer("9813000002", "11111"), "Paddy one");
        Insurance tab = insuranceTab();
        tab.getView().findViewById(R.id.insurance_self).performClick();
        Insurance_Details d = details(tab.getActivity());
        // Emptying only the IFSC field makes the toast name that one field through the
        // insurance_details_enter format.
        type(d, R.id.etIfsc, "");
        d.findViewById(R.id.btnNext).performClick();
        assertEquals(d.getString(R.string.insurance_details_enter, d.getString(R.string.insurance_details_ifsc)), toast());
        type(d, R.id.etIfsc, "HDFC0001234");
        d.findViewById(R.id.btnNext).performClick();
        assertEquals(d.getString(R.string.insurance_details_claim_pic_error), toast());
        // Besides the toast, nothing was started, which shows the screen stays.
        assertNull(shadowOf(d).getNextStartedActivity());
        d.findViewById(R.id.btnClaimPic).performClick();
        photo(d);
        // Only the claim picture has been supplied, and Next now goes on, so the Aadhaar picture
        // is not required here.
        d.findViewById(R.id.btnNext).performClick();
        assertEquals("0", new AppPreference(app).getPolicyId());

        Site_InsuranceSelection sites = launch(waitForNext(d));
        // One site gives two children.
        waitFor("the paddy site", () -> ((ViewGroup) sites.findViewById(R.id.enrollmentDetails)).getChildCount() == 2);
        // Next is pressed with no site selected.
        sites.findViewById(R.id.btnapplyNext).performClick();
        assertEquals(sites.getString(R.string.choosesite), toast());
        assertNull(shadowOf(sites).getNextStartedActivity());
    }
}
