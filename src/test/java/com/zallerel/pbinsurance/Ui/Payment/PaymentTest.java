/*
 * Walks the insurance purchase from Homeinsurance through site choice, premium entry, total,
 * demand-draft payment, payment login and status. It clicks views as a user would and follows each
 * started Intent with launch. farmerWithSites seeds the server with two sites so the site list has
 * a fixed layout, which tick and listed rely on. The first test checks the server and local
 * database after payment. The second checks the validation toasts and the cancel path back to
 * Homeinsurance.
 */
package com.zallerel.pbinsurance.Ui.Payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.zallerel.pbinsurance.JobTestSupport;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Model.InsuranceSites;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Insurance.Insured_SiteFinal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PaymentTest extends JobTestSupport {

    /**
     * Logs a farmer in and creates two sites on the server through the API, so ApplyInsurance
     * lists exactly two.
     */
    private String farmerWithSites(String mobile) {
        String fid = loggedInFarmer(mobile, "11111");
        for (String name : new String[]{"North", "South"})
            call("InsertCropSites", "{\"FarmerId\":\"" + fid + "\",\"SiteName\":\"" + name + "\",\"CropId\":\"1\",\"CropName\":\"Paddy\"}");
        return fid;
    }

    /** ApplyInsurance as Homeinsurance's "Apply" opens it, its two sites listed. */
    private static ApplyInsurance apply() {
        Homeinsurance home = Robolectric.buildActivity(Homeinsurance.class).setup().get();
        home.findViewById(R.id.btnapplyinsurance).performClick();
        return listed(launch(waitForNext(home)));
    }

    private static ApplyInsurance listed(ApplyInsurance a) {
        // Four children means both sites are on screen: each site adds a checkbox row and an
        // options row, which is the layout tick's index arithmetic assumes.
        waitFor("the sites", () -> ((ViewGroup) a.findViewById(R.id.enrollmentDetails)).getChildCount() == 4);
        return a;
    }

    /** Row i of ApplyInsurance: the site's checkbox (j = -1) or its sum-insured option j. */
    private static void tick(Activity a, int i, int j) {
        // Children alternate per site: index 2i holds the checkbox row and 2i+1 the options row.
        // For example, site 1, option 1 clicks child 1 of the group inside child 3.
        ViewGroup row = (ViewGroup) ((ViewGroup) a.findViewById(R.id.enrollmentDetails)).getChildAt(2 * i + (j < 0 ? 0 : 1));
        (j < 0 ? row.getChildAt(0) : ((ViewGroup) row.getChildAt(0)).getChildAt(j)).performClick();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void twoSitesPaidByDemandDraftBecomeInsured() {
        String fid = farmerWithSites("9813100001");
        ApplyInsurance apply = apply();
        tick(apply, 0, -1);
        tick(apply, 0, 0); // Rs.10000 insured
        tick(apply, 1, -1);
        tick(apply, 1, 1); // Rs.50000 insured
        // Both sites are ticked with an amount chosen, so Next is accepted and opens
        // Enrollselection.
        apply.findViewById(R.id.btnapplyNext).performClick();
        Intent selection = waitForNext(apply);
        Enrollselection enrol = launch(selection);
        enrol.findViewById(R.id.InsuranceBack).performClick();
        listed(launch(waitForNext(enrol))); // Back opens the site choice again
        // enrol is still live after Back, so the flow carries on with it; allEds.get(0) is its
        // first premium box.
        EditText premium = enrol.allEds.get(0);
        premium.setText(""); // a cleared premium box is refused, not a crash
        enrol.findViewById(R.id.btnagree).performClick();
        // The empty box is refused through its error text, and no next screen is started.
        assertEquals("Enter a valid amount", premium.getError().toString());
        assertNull(shadowOf(enrol).getNextStartedActivity());
        premium.setText("1450");
        enrol.findViewById(R.id.btnagree).performClick();
        EnrollselectionNew total = launch(waitForNext(enrol));
        assertEquals("Total premium:8700", ((TextView) total.findViewById(R.id.totalAmount)).getText().toString()); // 1450 + 7250
        total.findViewById(R.id.btnagree).performClick();
        Payment payment = launch(waitForNext(total));
        payment.findViewById(R.id.btnDemandDraft).performClick();
        DemandDraft draft = launch(waitForNext(payment));
        type(draft, R.id.DDno, "556677");
        draft.findViewById(R.id.btnDraftNext).performClick();
        paymentLogin login = launch(waitForNext(draft));
        type(login, R.id.etLoginScreen1UserName, "demo@login.example");
        type(login, R.id.etLoginScreen1Password, "654321");
        login.findViewById(R.id.btnLoginScreen1Next).performClick();
        // The first password is refused with a toast, and the login screen stays.
        assertEquals("Invalid Username or Password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // Same user name with a different password; this one is accepted and opens PaymentStatus.
        type(login, R.id.etLoginScreen1Password, "123456");
        login.findViewById(R.id.btnLoginScreen1Next).performClick();

        PaymentStatus status = launch(waitForNext(login));
        // The first child of the insured-site list shows the paid message formatted with the same
        // total, 8700.
        assertEquals(status.getString(R.string.paymentstatus_paid, "8700"), ((TextView) ((ViewGroup) status.findViewById(R.id.InsuredSite)).getChildAt(0)).getText().toString());
        status.findViewById(R.id.btnStatusAgree).performClick();
        assertEquals(Insured_SiteFinal.class.getName(), waitForNext(status).getComponent().getClassName());
        MyDataBase db = new MyDataBase(app, "db_data", null, 1);
        StringBuilder insured = new StringBuilder();
        for (InsuranceSites s : db.getAllInsuranceSites()) insured.append(s.getsiteName()).append(' ');
        // Both sites are stored locally as insured, in the order they were listed.
        assertEquals("North South ", insured.toString());
        // The chosen products no longer sit in the local table once payment is done.
        assertTrue(db.getAllInsuranceProducts().isEmpty());
        // The server now returns an insurance record with a positive id for this farmer and
        // season.
        assertTrue(new JsonParser().parse(call("GetInsurancedetailsByFarmerId?FarmerId=" + fid + "&SeasonCode=" + db.getSeasonCode(), null))
                .getAsJsonObject().get("InsuranceId").getAsInt() > 0);
    }

    @Test
    public void noSiteChosenShowsTheMessageAndCancelLeadsBackToInsuranceHome() {
        farmerWithSites("9813100002");
        ApplyInsurance apply = apply();
        // Next with nothing ticked only shows the choosesite toast.
        apply.findViewById(R.id.btnapplyNext).performClick();
        assertEquals(apply.getString(R.string.choosesite), ShadowToast.getTextOfLatestToast());
        // Picking an amount for a site whose checkbox isn't ticked is refused with the selectbox
        // toast.
        tick(apply, 0, 1);
        assertEquals(apply.getString(R.string.selectbox), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(apply).getNextStartedActivity());

        apply.findViewById(R.id.cancelAppHome).performClick();
        CancelReason cancel = launch(waitForNext(apply));
        // Next before choosing any reason is refused.
        cancel.findViewById(R.id.btnNext).performClick();
        assertEquals(cancel.getString(R.string.choosevalue), ShadowToast.getTextOfLatestToast());
        // This reason needs typed text, so Next is refused again until otherreason is filled.
        cancel.findViewById(R.id.radioFive).performClick();
        cancel.findViewById(R.id.btnNext).performClick();
        assertEquals(cancel.getString(R.string.OtherRes), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cancel).getNextStartedActivity());
        type(cancel, R.id.otherreason, "Premium too high");
        cancel.findViewById(R.id.btnNext).performClick();
        assertEquals(Homeinsurance.class.getName(), waitForNext(cancel).getComponent().getClassName());
    }
}
