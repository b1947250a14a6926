/*
 * Signs a user in and then syncs per-site and per-village data before opening the home screen. The
 * sign-in button checks that both fields are filled and that NetworkUtil reports a connection,
 * then passes the name and password as extras to the Forget_pasword screen. A separate chain
 * starts at RepeatCountCheck: getRepeatCount fires one request per site, its listener gathers the
 * answers and writes them to MyDataBase, then calls getAdviceEligableCheck, whose listener stores
 * the result and opens HomeDrawer. The methods share pDialog, requestQueue and the cursor fields
 * SiteRepeeatCount and urlDownloadLink, which each loop sets before calling the method that reads
 * them.
 */
package com.zallerel.pbinsurance.Ui.Register;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zallerel.pbinsurance.Config.Config;
import com.zallerel.pbinsurance.Model.AdviceEligable;
import com.zallerel.pbinsurance.Model.RepeatCountSync;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;
import com.zallerel.pbinsurance.Utils.LanguageHelper.LocaleHelper;
import com.zallerel.pbinsurance.Utils.NetworkUtli.NetworkUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    String Language;
    private Button btnUserValidationSignIn;
    private EditText etUserValidationName, etUserValidationPassword;
    private Toolbar toolbar;
    private String userName;
    private String userPassword;

    //Download url variabled
    String urlDownloadLink, AdviceDirectory;
    /**
     * Instruction video URLs, read in order by ImageDownloadMethod.
     */
    ArrayList<String> AdviceInstruction;
    String VideolocalPathDirectory;
    String VideoDownloadPath;
    TextView textviewForgotpaswword;
    private ProgressDialog pDialog;
    private RequestQueue requestQueue;
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;
    /**
     * Site IDs to query; its size is the number of repeat-count responses the success listener
     * waits for.
     */
    ArrayList<String> RepeatsyncArray;
    String SiteRepeeatCount;
    String RepeatCount;
    /**
     * Repeat-count replies in the order they arrive, paired with RepeatsyncArray by index.
     */
    ArrayList<String> RepeatCountResponse;
    MyDataBase myDataBase;
    private String UniqueId,VillageID;


    int PERMISSION_ALL = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Opens the local store named "db_data" at schema version 1, which the network listeners
        // write into.
        myDataBase = new MyDataBase(LoginActivity.this, "db_data", null, 1);
        RepeatsyncArray = new ArrayList<>();
        RepeatCountResponse = new ArrayList<>();

        etUserValidationName = findViewById(R.id.etUserValidationName);
        etUserValidationPassword = findViewById(R.id.etUserValidationPassword);
        btnUserValidationSignIn = findViewById(R.id.btnUserValidationSignIn);
        textviewForgotpaswword = findViewById(R.id.textviewForgotpaswword);

        //Storing Instruction video links

        AdviceInstruction = new ArrayList<String>();
        AdviceInstruction.add("http://pbinsurance.example/pictures/Haryana/Instructions/Compressed/Point1.mp4");
        AdviceInstruction.add("http://pbinsurance.example/pictures/Haryana/Instructions/Compressed/Point2.mp4");
        AdviceInstruction.add("http://pbinsurance.example/pictures/Haryana/Instructions/Compressed/Point3.mp4");
        AdviceInstruction.add("http://pbinsurance.example/pictures/Haryana/Instructions/Compressed/Point4.mp4");


        // Videos go under the root of external storage; mkdir creates only the last folder, so the
        // parent must already exist.
        AdviceDirectory = Environment.getExternalStorageDirectory().getPath();
        File folder2 = new File(AdviceDirectory + File.separator + "KisanCamAdvice");
        if (!folder2.exists()) {
            folder2.mkdir();
        }

        textviewForgotpaswword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent loginIntent = new Intent(LoginActivity.this, Forget_pasword.class);
                startActivity(loginIntent);
            }
        });


        btnUserValidationSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                userName = etUserValidationName.getText().toString();
                userPassword = etUserValidationPassword.getText().toString();

                // Both fields must be non-empty; an input of only spaces still passes, since
                // nothing is trimmed.
                if (userName.length() > 0 && userPassword.length() > 0) {

                    String status = NetworkUtil.getConnectivityStatusString(getApplicationContext());

                    // Offline is detected by matching the exact status text NetworkUtil returns,
                    // so a change in that text would send offline users down the online branch.
                    if (status.equals("Not connected to Internet")) {
                        String text = "No Internet Connection...Invalid username or password";
                        int duration = Toast.LENGTH_LONG;
                        Toast toast = Toast.makeText(LoginActivity.this, text, duration);
                        toast.show();
                    } else {
                        startActivity(new Intent(LoginActivity.this, Forget_pasword.class)
                                .putExtra("Name", userName).putExtra("Password", userPassword));
                    }
                } else {
                    Toast.makeText(LoginActivity.this, getResources().getString(R.string.login_error), Toast.LENGTH_SHORT).show();
                }
            }
        });


    }


    /**
     * Calls getRepeatCount once per site, setting SiteRepeeatCount first because getRepeatCount
     * reads that field to build its URL. The requests run asynchronously, so the loop ends before
     * any reply arrives.
     */
    public void RepeatCountCheck() {
        for (int i = 0; i < RepeatsyncArray.size(); i++) {
            SiteRepeeatCount = RepeatsyncArray.get(i);
            getRepeatCount("1");
        }
    }

    /**
     * Queues a GET for the current SiteRepeeatCount; param becomes the body, sent as JSON content
     * type. The request queue is created lazily and reused by later calls.
     */
    void getRepeatCount(final String param) {
        System.out.println("## param:" + param);

        // Each call replaces pDialog, so when several sites are queried the listeners dismiss
        // whichever dialog was created last.
        pDialog = new ProgressDialog(LoginActivity.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        String url = Config.MAINAPI + "GetRepeatImagesCountBySiteId?SiteId=" + SiteRepeeatCount;

        StringRequest myReq = new StringRequest(Request.Method.GET, url,
                createRepeatcountSuccessListener(),
                createRepeatcountErrorListener()) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return param.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };


        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(LoginActivity.this);
        }
        requestQueue.add(myReq);
    }

    private Response.Listener<String> createRepeatcountSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("## response:" + response);
                pDialog.dismiss();

                RepeatCount = response;
                RepeatCountResponse.add(RepeatCount);
                // Once every site has answered, store each site's repeat flag
                if (RepeatCountResponse.size() == RepeatsyncArray.size()) {
                    // Pairs the i-th site with the i-th reply received. A reply of "0" is stored
                    // as flag "0" and any other text becomes "1"; for example, sites [A, B] with
                    // replies ["0", "3"] store A→"0" and B→"1".
                    for (int i = 0, j = 0; i < RepeatsyncArray.size() && j < RepeatCountResponse.size(); i++, j++) {
                        String SiteID = RepeatsyncArray.get(i);
                        String RepeatLevel = RepeatCountResponse.get(j);

                        if (RepeatLevel.equals("0")) {

                            RepeatCountSync repeatCountSync = new RepeatCountSync(SiteID, "0", "", "", "");
                            myDataBase.insertRepeatcountSync(repeatCountSync);

                        } else {

                            RepeatCountSync repeatCountSync = new RepeatCountSync(SiteID, "1", "", "", "");
                            myDataBase.insertRepeatcountSync(repeatCountSync);

                        }

                    }
                    // Runs only after the last repeat-count reply, so the advice check never
                    // starts until every site has answered; a failed site request leaves the count
                    // short and this step is not reached.
                    getAdviceEligableCheck("1");
                }

            }


        };
    }

    /**
     * On failure the dialog is dismissed and nothing is stored or added to RepeatCountResponse.
     */
    private Response.ErrorListener createRepeatcountErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
            }
        };
    }

    /**
     * Queues the advice-eligibility GET for the VillageID field, using the same body and queue
     * handling as getRepeatCount.
     */
    void getAdviceEligableCheck(final String param) {
        System.out.println("## param:" + param);

        pDialog = new ProgressDialog(LoginActivity.this);
        pDialog.setMessage("Please Wait");
        pDialog.setCancelable(false);
        pDialog.show();

        String url = Config.MAINAPI + "GetAdviceEligibilityForVillage?VillageID=" + VillageID;

        StringRequest myReq = new StringRequest(Request.Method.GET, url,
                createMyReqSiteSuccessAdviceEligableListener(),
                createMyReqSiteErrorAdviceEligableListener()) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return param.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };


        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(LoginActivity.this);
        }
        requestQueue.add(myReq);
    }

    /**
     * Reads "ResultStatus" from the JSON reply and stores it against UniqueId, then opens
     * HomeDrawer. If the reply is not valid JSON or lacks the key, nothing is stored but
     * navigation still happens.
     */
    private Response.Listener<String> createMyReqSiteSuccessAdviceEligableListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("## response:" + response);
                pDialog.dismiss();

                AdviceEligable ad;
                String ResultStatus = null;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    ResultStatus = jsonObject.getString("ResultStatus");

                    ad = new AdviceEligable(UniqueId, ResultStatus);
                    myDataBase.insertAdviceEligableDetails(ad);


                } catch (JSONException e) {
                    System.out.println("## eee: " + e);
                    e.printStackTrace();
                }
                Toast.makeText(LoginActivity.this, getResources().getString(R.string.successLogin), Toast.LENGTH_SHORT).show();
                Intent loginIntent = new Intent(LoginActivity.this, HomeDrawer.class);
                // CLEAR_TOP with NEW_TASK clears activities above HomeDrawer in the task if it is
                // already running, so back does not return to this screen.
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(loginIntent);

                pDialog.dismiss();
            }
        };
    }

    /**
     * On failure the user stays on this screen with only the dialog dismissed.
     */
    private Response.ErrorListener createMyReqSiteErrorAdviceEligableListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
            }
        };
    }




    /**
     * For each instruction URL, derives the local file name and starts a background download only
     * if that file is missing. The dialog is dismissed and HomeDrawer opened right after the
     * downloads are started, without waiting for them to finish.
     */
    void ImageDownloadMethod() {

        pDialog = new ProgressDialog(LoginActivity.this);
        pDialog.setMessage("Please wait Advice is downloading...");
        pDialog.setCancelable(false);
        pDialog.show();

        for (int i = 0; i < AdviceInstruction.size(); i++) {
           // Sets urlDownloadLink before extractFilename, which reads that field rather than
           // taking a parameter.
           VideoDownloadPath = urlDownloadLink = AdviceInstruction.get(i);
            String fileName = extractFilename();
            VideolocalPathDirectory = AdviceDirectory + File.separator + "KisanCamAdvice" + File.separator + fileName;
            File yourFile1 = null;
            yourFile1 = new File(VideolocalPathDirectory);
            if (!yourFile1.exists()) {
                new DownloadFile().execute(urlDownloadLink, VideolocalPathDirectory);

            }

        }
        pDialog.dismiss();
        Toast.makeText(this, getResources().getString(R.string.successLogin), Toast.LENGTH_SHORT).show();
        Intent loginIntent = new Intent(LoginActivity.this, HomeDrawer.class);
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(loginIntent);


    }//End of ImageDownloadMethod()


    /**
     * Returns the text after the last slash of urlDownloadLink, e.g. ".../Compressed/Point1.mp4"
     * gives "Point1.mp4". With no slash the whole link is returned, and an empty link gives an
     * empty name.
     */
    private String extractFilename() {
        String uril = "";
        if (urlDownloadLink.equals("")) {
            return uril;
        } else {
            if (urlDownloadLink.contains("/")) {
                uril = urlDownloadLink.substring(urlDownloadLink.lastIndexOf("/") + 1, urlDownloadLink.length());
                return uril;
            } else {
                uril = urlDownloadLink;
                return uril;
            }
        }
    }




    /**
     * Expects two arguments: the source URL first and the destination file path second. Progress
     * is published but not shown, and the result is always null.
     */
    private class DownloadFile extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // The first connection is used only to read the content length; the bytes are read
                // through a second stream opened by openStream.
                URL url = new URL(strings[0]);
                URLConnection connection1 = url.openConnection();
                connection1.connect();
                int fileLenth = connection1.getContentLength();
                try (InputStream input = new BufferedInputStream(url.openStream());
                     OutputStream output = new FileOutputStream(strings[1])) {
                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // Progress is a whole percentage of the advertised length, e.g. 524288
                        // bytes read of 1048576 gives 50.
                        publishProgress((int) (total * 100 / fileLenth));
                        output.write(data, 0, count);
                    }
                    output.flush();
                    output.close();
                    input.close();
                }

            } catch (Exception e) {
                // Any failure deletes the destination so a partial file is not kept; since
                // ImageDownloadMethod skips existing files, this lets a later run retry the
                // download.
                new File(strings[1]).delete();
            }
            return null;
        }


        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

        }
    }





    /**
     * Back returns to language selection and finishes this activity so it is not left on the
     * stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(LoginActivity.this, LangSelectionActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Only the toolbar's up button is handled, and it opens language selection without finishing;
     * true is returned for every item, so no menu item falls through to default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            Intent intent = new Intent(LoginActivity.this, LangSelectionActivity.class);
            startActivity(intent);
        }
        return true;
    }

    /**
     * Consumes the back key itself and opens language selection without finishing this activity;
     * other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent(LoginActivity.this, LangSelectionActivity.class);
                startActivity(intent);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Applies the language through LocaleHelper and saves it as "MYLang" in the private "Settings"
     * preferences; apply writes in the background rather than blocking.
     */
    private void setLocale(String lang) {
        LocaleHelper.setLocale(this, lang);
        SharedPreferences prefs = getSharedPreferences("Settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("MYLang", lang);
        editor.apply();
    }

}
