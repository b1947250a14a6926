/*
 * Gathers the document numbers and up to eight photos for an insurance application. Each photo
 * button launches the camera with a request code equal to its photo slot. onActivityResult records
 * the slot's file path, marks the button and counts the claim pages. next validates the fields and
 * requires a first claim page. It then writes everything to AppPreference, replaces the
 * InsuranceDocs rows in the database and opens site selection. The numbers array, the paths slots
 * and the types list in next are matched by position.
 */
package com.zallerel.pbinsurance.Ui.Insurance;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.AppPreference.AppPreference;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;

import java.io.File;

/**
 * Collects the insurance documents (Aadhaar, PAN, passbook with IFSC, signed claim form): numbers
 * and host-camera photos. Stores them in AppPreference, which Insurance_FinalSubmit reads, and in
 * InsuranceDocs, then opens Site_InsuranceSelection. The Insurance tab stores the policy holder
 * choice ("0" self, "1" secondary holder); "1" when none is stored.
 */
public class Insurance_Details extends AppCompatActivity {
    // Photo slots 0-2: Aadhaar, PAN, passbook; 3-7: claim form pages.
    String[] paths = {"", "", "", "", "", "", "", ""};
    /**
     * Index 3 is the single claim button, which serves slots 3 to 7 in turn.
     */
    int[] buttons = {R.id.btnAadhaarPic, R.id.btnPanPic, R.id.btnPassbookPic, R.id.btnClaimPic};
    EditText[] numbers;
    /**
     * Number of claim pages captured so far; it decides the slot used by the next claim photo.
     */
    int claimPages = 0;
    MyDataBase myDataBase;
    AppPreference appPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.insurance_details);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Lets the camera app write to a file:// Uri, as the sibling screens do.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != 0) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
        }
        myDataBase = new MyDataBase(this, "db_data", null, 1);
        appPreference = new AppPreference(this);
        // Order matters: v[0] Aadhaar, v[1] PAN, v[2] account, v[3] IFSC, v[4] claim number in
        // next.
        numbers = new EditText[]{findViewById(R.id.etAadhaar), findViewById(R.id.etPan), findViewById(R.id.etAccount), findViewById(R.id.etIfsc), findViewById(R.id.etClaim)};
        for (int i = 0; i < buttons.length; i++) {
            final int slot = i;
            // Each claim photo fills the next page slot, up to five.
            findViewById(buttons[i]).setOnClickListener(v -> {
                // The first three buttons map to their own slot. The claim button uses 3 +
                // claimPages: with two pages taken it targets slot 5, and after five pages it
                // yields 8, which fails the bound check so the camera is not opened.
                int s = slot < 3 ? slot : 3 + claimPages;
                if (s < paths.length) {
                    // The slot is the request code, so onActivityResult knows which path to fill.
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file(s))), s);
                }
            });
        }
        findViewById(R.id.btnNext).setOnClickListener(v -> next());
    }

    File file(int slot) {
        File dir = getExternalFilesDir("images");
        dir.mkdirs();
        // One file per slot, for example slot 4 gives "<UniqueId>_insurance4.JPG", so retaking a
        // document overwrites its earlier photo.
        return new File(dir, myDataBase.getUniqueId() + "_insurance" + slot + ".JPG");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or a missing file leaves the slot empty and claimPages unchanged, so
        // the next claim tap reuses the same slot.
        if (resultCode != RESULT_OK || requestCode >= paths.length || !file(requestCode).exists()) {
            return;
        }
        // The check mark is added only when a slot is first filled, so retaking a document does
        // not stack marks. Every claim page fills a fresh slot, so the claim button gains one mark
        // per page.
        if (paths[requestCode].isEmpty()) {
            Button b = findViewById(buttons[Math.min(requestCode, 3)]);
            b.setText("\u2713" + b.getText());
        }
        paths[requestCode] = file(requestCode).getAbsolutePath();
        if (requestCode >= 3) {
            claimPages++;
        }
    }

    void next() {
        String[] v = new String[numbers.length];
        for (int i = 0; i < numbers.length; i++) {
            v[i] = numbers[i].getText().toString().trim();
            if (v[i].isEmpty()) {
                // Stops at the first empty field and names it by its hint.
                Toast.makeText(this, getString(R.string.insurance_details_enter, numbers[i].getHint()), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Insurance_FinalSubmit always uploads the first claim form page.
        if (paths[3].isEmpty()) {
            Toast.makeText(this, getString(R.string.insurance_details_claim_pic_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // Any stored value other than "0" is normalised to "1".
        String policy = appPreference.getPolicyId().equals("0") ? "0" : "1";
        appPreference.setAadhaarDetails(paths[0], v[0]);
        appPreference.setPanDetails(paths[1], v[1]);
        appPreference.setPassbook(v[2], v[3], paths[2]);
        appPreference.setSignedClaim(v[4], paths[3], paths[4], paths[5], paths[6], paths[7]);
        appPreference.setPolicyId(policy);
        appPreference.setSecondaryId(((CheckBox) findViewById(R.id.cbLandOwner)).isChecked() ? "1" : "0");
        // The Aadhaar, PAN and passbook photos are optional; these flags record whether each was
        // taken.
        appPreference.setAadhaarCheck(paths[0].isEmpty() ? "0" : "1");
        appPreference.setPanCheck(paths[1].isEmpty() ? "0" : "1");
        appPreference.setBankCheck(paths[2].isEmpty() ? "0" : "1");
        // Always "1", since the check above requires paths[3].
        appPreference.setClaimCheck("1");
        // Old rows are cleared first, so pressing Next again does not duplicate documents.
        myDataBase.deleteInsuranceDocs();
        String[] types = {"Aadhaar", "PAN", "Passbook", "Claim"};
        for (int i = 0; i < types.length; i++) {
            // For i = 3 (Claim) the number comes from v[4] and only the first claim page path is
            // stored. The IFSC code v[3] goes in as the extra value only for the passbook row.
            myDataBase.insertInsuranceDocs(v[i < 3 ? i : 4], paths[i], types[i], "0", i == 2 ? v[3] : "");
        }
        startActivity(new Intent(this, Site_InsuranceSelection.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
