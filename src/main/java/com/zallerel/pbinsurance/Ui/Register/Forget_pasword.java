/*
 * Checks a typed mobile number with the server, then either sends an SMS OTP or goes to
 * registration. A Submit click first validates the number and the connection, then calls
 * checkFarmer. checkFarmer shows a non-cancelable progress dialog and calls CheckFarmerExist. A
 * status of 1 chains GetCurrentSeasonDetails and then a Volley SMS request before the OTP screen
 * opens. The number, name, password and device id are fields set in onCreate or by the click and
 * read later by the asynchronous callbacks. Every callback branch dismisses the dialog that
 * checkFarmer opened.
 */
package com.zallerel.pbinsurance.Ui.Register;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zallerel.pbinsurance.Config.Config;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Retrofit.ApiClient;
import com.zallerel.pbinsurance.Retrofit.Apiretro;
import com.zallerel.pbinsurance.Ui.LoginActivity.LoginActivity_OTPCheck;
import com.zallerel.pbinsurance.Ui.Pojo.CurrentSeasonResponse;
import com.zallerel.pbinsurance.Ui.Pojo.ResultResponse;
import com.zallerel.pbinsurance.Utils.NetworkUtli.NetworkUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Mobile-number check (CheckFarmerExist). A known farmer gets an OTP by SMS and goes to
 * LoginActivity_OTPCheck; an unknown number goes to registration (LoginScreen2). LoginActivity may
 * pass the typed "Name"/"Password" on for the registration.
 */
public class Forget_pasword extends AppCompatActivity {
    private EditText etMobile;
    private ProgressDialog pDialog;
    private RequestQueue requestQueue;
    /**
     * Written on each Submit click and read inside the Retrofit and Volley callbacks, so they hold
     * the values of the latest click.
     */
    private String MobileNumber, Name, Password, IMEINumber;
    private Apiretro apiretroInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_pasword);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        etMobile = findViewById(R.id.forget_mobile);
        try {
            // Any exception leaves an empty string, for example a SecurityException when
            // phone-state access is refused; that empty value is still sent to CheckFarmerExist
            // and LoginScreen2.
            IMEINumber = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            IMEINumber = "";
        }
        findViewById(R.id.forget_submit).setOnClickListener(v -> {
            MobileNumber = etMobile.getText().toString().trim();
            // The extras are re-read on every click. With no "Name" extra the typed number is used
            // as the name, so "9814000001" is sent as Name "9814000001".
            Name = getIntent().getStringExtra("Name") != null ? getIntent().getStringExtra("Name") : MobileNumber;
            Password = getIntent().getStringExtra("Password") != null ? getIntent().getStringExtra("Password") : "";
            // Only the length of the trimmed text is checked, so " 9814000001 " passes and so
            // would any ten characters.
            if (MobileNumber.length() != 10) {
                Toast.makeText(this, getResources().getString(R.string.mobileLength), Toast.LENGTH_SHORT).show();
            } else if (NetworkUtil.getConnectivityStatusString(this).equals("Not connected to Internet")) {
                Toast.makeText(this, getResources().getString(R.string.networkConnection), Toast.LENGTH_SHORT).show();
            } else {
                checkFarmer();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private void checkFarmer() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();
        // Assigned here because getSeasonAndSendOtp reuses this field, so it must run after
        // checkFarmer.
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        apiretroInterface.CheckFarmerExist(Name, MobileNumber, IMEINumber).enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                // A non-2xx reply or an empty body is handled like a network failure: the dialog
                // closes and the screen stays.
                if (!response.isSuccessful() || response.body() == null) {
                    pDialog.dismiss();
                    Toast.makeText(Forget_pasword.this, "Unable to check the mobile number. Please try again.", Toast.LENGTH_SHORT).show();
                } else if (response.body().getResultStatus() == 1) {
                    getSeasonAndSendOtp(response.body().getUniqueId());
                } else {
                    pDialog.dismiss();
                    // Registration gets the number under "MobileNo", while the OTP screen gets it
                    // under "MobileNumber".
                    startActivity(new Intent(Forget_pasword.this, LoginScreen2.class).putExtra("Name", Name)
                            .putExtra("Password", Password).putExtra("MobileNo", MobileNumber).putExtra("IMEINumber", IMEINumber));
                }
            }

            @Override
            public void onFailure(Call<ResultResponse> call, Throwable t) {
                pDialog.dismiss();
                Toast.makeText(Forget_pasword.this, "Unable to check the mobile number. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // The OTP is made and sent as LoginActivity_OTPCheck.SendOTP does it.
    private void getSeasonAndSendOtp(String UniqueId) {
        apiretroInterface.GetCurrentSeasonDetails().enqueue(new Callback<CurrentSeasonResponse>() {
            @Override
            public void onResponse(Call<CurrentSeasonResponse> call, Response<CurrentSeasonResponse> response) {
                // The season is fetched first because the OTP screen needs its SeasonCode; a
                // failed or empty reply only closes the dialog, with no message.
                if (response.isSuccessful() && response.body() != null) {
                    String OTP = String.valueOf(LoginActivity_OTPCheck.getRandomNumberInRange(1111, 9999));
                    // The dialog stays up until the SMS request answers, so Submit cannot send a second OTP.
                    if (requestQueue == null) {
                        // Created once on first use and reused by later submits on this screen.
                        requestQueue = Volley.newRequestQueue(Forget_pasword.this);
                    }
                    // For the number 9814000001 and an OTP of 4821, the request path ends in
                    // "9814000001/4821/KCAM-OTP".
                    requestQueue.add(new StringRequest(Request.Method.GET,
                            Config.SMSAPI + MobileNumber + "/" + OTP + "/KCAM-OTP",
                            r -> {
                                pDialog.dismiss();
                                // The generated OTP travels in the Intent, together with the
                                // season response captured from the enclosing callback.
                                startActivity(new Intent(Forget_pasword.this, LoginActivity_OTPCheck.class).putExtra("MobileNumber", MobileNumber)
                                        .putExtra("OTP", OTP).putExtra("UniqueId", UniqueId).putExtra("SeasonCode", response.body().getSeasonCode()));
                            },
                            e -> {
                                pDialog.dismiss();
                                Toast.makeText(Forget_pasword.this, "Unable to send the OTP. Please try again.", Toast.LENGTH_SHORT).show();
                            }));
                } else {
                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<CurrentSeasonResponse> call, Throwable t) {
                pDialog.dismiss();
            }
        });
    }
}
