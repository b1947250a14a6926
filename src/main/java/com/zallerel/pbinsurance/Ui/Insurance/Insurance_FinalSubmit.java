/*
 * Runs the last step of an insurance enrollment. It lists the insured sites stored locally and, in
 * onCreate, reads the applicant's ID, bank, claim and secondary-farmer details from AppPreference
 * and MyDataBase. On the agree tap it posts one enrollment record as JSON through Volley. A
 * successful reply calls SiteInsuredInsert, which queues one site record per stored site. The site
 * listener counts replies in InsuranceId_Array, and once the count equals the number of sites it
 * collects the non-empty image paths and starts Create_Album_UploadFileForInsurance, which uploads
 * them on a background thread and then opens Insured_SiteFinal. Each step replaces the shared
 * pDialog field with its own dialog, and both kinds of request reuse the same requestQueue.
 */
package com.zallerel.pbinsurance.Ui.Insurance;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.zallerel.pbinsurance.Config.AndroidMultiPartEntity;
import com.zallerel.pbinsurance.Config.Config;
import com.zallerel.pbinsurance.Model.InsuranceSites;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.AppPreference.AppPreference;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Insurance_FinalSubmit extends AppCompatActivity {
    
    /**
     * Filled in onCreate from AppPreference or MyDataBase. AadharImage, PanCardImagePath,
     * BankPassImage and SignedImagePath1 to 5 hold full file paths, which are uploaded later when
     * they are non-empty. FarmerGender is set on each tap, and InsuranceId is set by the
     * enrollment reply.
     */
    String AadharNumber, PanCardImagePath, PancardNum, AccountNum, AadharImage,
            IFSCcode, BankPassImage, uniqueId, SecondaryId, SecFName, SecLName, SecAge,
            SecSex, SecCaste, SecMobNo, PolicyId, SignedImagePath1, SignedImagePath2,
            SignedImagePath3, SignedImagePath4, SignedImagePath5, SignedCaimNo,FarmerGender,InsuranceId;
    Button btnStatusAgree;
    MyDataBase myDataBase;
    private ProgressDialog pDialog;
    private RequestQueue requestQueue;
    private Toolbar toolbar;
    /**
     * Byte length of the multipart entity for the image being uploaded. It is set before each
     * request, so the progress listener divides by the size of the current file.
     */
    long totalSize = 0;
    ArrayList<String> siteListDetails = new ArrayList<String>();
    ArrayList<InsuranceSites> list_InsuranceSites = new ArrayList<InsuranceSites>();
    /**
     * Gets one InsuranceDetailId per successful site reply. When its size reaches the number of
     * sites, the image upload starts.
     */
    ArrayList<String> InsuranceId_Array  = new ArrayList<>();
    private AppPreference appPreference;
    /**
     * Full paths of the images to upload. It is filled once every site reply has arrived, in this
     * order: Aadhaar, PAN, passbook, then claim images 1 to 5.
     */
    ArrayList<String> ImageDetails = new ArrayList<>();
    public File  newImage;
    /**
     * Each holds only the file name (the text after the last '/'), or a placeholder sentence when
     * no image was chosen. These values go into the enrollment body, not into the upload.
     */
    String Aadharpath,Pancardpath,Passbookpath;
    LinearLayout InsuredSite;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_status);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Opens the local database named db_data at version 1. Insured_SiteFinal opens it with the
        // same arguments.
        myDataBase=new MyDataBase(Insurance_FinalSubmit.this,"db_data",null,1);

        InsuredSite = (LinearLayout) findViewById(R.id.InsuredSite);
        btnStatusAgree = (Button) findViewById(R.id.btnStatusAgree);
        uniqueId = myDataBase.getUniqueId();
        appPreference = new AppPreference(this);

        list_InsuranceSites = myDataBase.getAllInsuranceSites();
        // Adds one bullet TextView per stored site, with view ids 0 to n-1. The container is made
        // visible only when at least one site exists, because the loop body never runs on an empty
        // list.
        for(int i=0;i<list_InsuranceSites.size();i++) {
            String SiteName = list_InsuranceSites.get(i).getsiteName();
            siteListDetails.add(SiteName);
            InsuredSite.setVisibility(View.VISIBLE);

            TextView textView = new TextView(Insurance_FinalSubmit.this);
            textView.setText(" \u2022"+SiteName + " \n");
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the text is 18 density-independent pixels.
            textView.setTextSize(1, 18);
            textView.setTextColor(getResources().getColor(R.color.black));
            textView.setId(i);
            InsuredSite.addView(textView);
        }


        //candidate details
        AadharNumber = appPreference.getAadhaarNumber();
        AadharImage = appPreference.getAadhaarImage();


        PanCardImagePath = appPreference.getPanImage();
        PancardNum = appPreference.getPanNumber();

        AccountNum = appPreference.getAccNum();
        IFSCcode = appPreference.getIFSC();
        BankPassImage = appPreference.getPassimage();

        //signed Image
        SignedCaimNo = appPreference.getClaimNum();
        SignedImagePath1 = appPreference.getClaimImage1();
        SignedImagePath2 = appPreference.getClaimImage2();
        SignedImagePath3 = appPreference.getClaimImage3();
        SignedImagePath4 = appPreference.getClaimImage4();
        SignedImagePath5 = appPreference.getClaimImage5();

        PolicyId = appPreference.getPolicyId();
        // PolicyId "1" takes the secondary farmer's details from preferences. PolicyId "0" uses
        // the main farmer's age, gender, caste and phone from the database, with empty names and
        // an empty id. Any other value leaves these fields null.
        if (PolicyId.equals("1")) {
            SecondaryId = appPreference.getSecondaryId();
            SecFName = appPreference.getSecondaryFnaame();
            SecLName = appPreference.getSecondaryLnaame();
            SecAge = appPreference.getSecondaryAge();
            SecSex = appPreference.getSecondarySex();
            SecCaste = appPreference.getSecondaryCaste();
            SecMobNo = appPreference.getSecondaryMobileno();
        } else if (PolicyId.equals("0")) {
            SecFName = "";
            SecLName = "";
            SecAge = myDataBase.getFarmerAge();
            SecSex = myDataBase.getFarmerGender();
            SecCaste = myDataBase.getFarmerCaste();
            SecMobNo = myDataBase.getMainPhoneNumber();
            SecondaryId = "";
        }

        // Keeps only the file name after the last '/', so "/storage/x/pan.jpg" gives "pan.jpg". A
        // path with no '/' gives lastIndexOf -1, so substring(0) keeps the whole string. The
        // Aadhaar and passbook images below follow the same rule.
        if (PanCardImagePath.equals("")) {
            Pancardpath = "No Pancard Image";
        } else {
            int lastItemPathSignedImage = PanCardImagePath.lastIndexOf('/');
            Pancardpath=PanCardImagePath.substring(lastItemPathSignedImage + 1);
        }

        if (AadharImage.equals("")) {
            Aadharpath="No Aadhar Image";
        } else {
            int lastItemAadharImage = AadharImage.lastIndexOf('/');
            Aadharpath=AadharImage.substring(lastItemAadharImage + 1);
        }

        if (BankPassImage.equals("")) {
            Passbookpath="No PassBook Image";
        } else {
            int lastPassBookPath = BankPassImage.lastIndexOf('/');
            Passbookpath=BankPassImage.substring(lastPassBookPath + 1);
        }
        btnStatusAgree.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View p1)
            {
                // Gender codes "1" and "2" become Male and Female. Any other code leaves
                // FarmerGender as it was after an earlier tap, or null on the first tap.
                if (SecSex.equals("1"))
                    FarmerGender = "Male";
                else if (SecSex.equals("2"))
                    FarmerGender = "Female";

                // Uses local device time with milliseconds. The same value is sent as both
                // CreatedOn and ModifiedOn.
                String CreatedOn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());

                // The body is built by string concatenation with each text value JSON-escaped.
                // FarmerId is inserted unquoted, so uniqueId must be numeric text. A null field is
                // written as the text "null".
                String str = "{\"FarmerId\": " + uniqueId  + ",\"RegisteredPhoneNumber\":\"" + esc(SecMobNo)
                        + "\",\"InsuranceEnrollmentStatus\": \"1\",\"InsuranceLossAssessmentStatus\": \"\",\"PictureBasedLossResult\":\"\",\"WeatherBasedLossAssessmentResult\": \"\",\"InsurancePayoutEligibility\": \"\",\"InsurancePayoutTransfer\": \"\",\"PayoutBasedOnTemperatureIndex\": \"\",\"PayoutBasedOnPictureBasedLossAssessment\": \"\",\"PayoutBasedOnSubmittedClaim\": \"\",\"UserId\": \"1\",\"CreatedOn\":\"" + CreatedOn + 
                        "\",\"ModifiedOn\": \"" + CreatedOn + "\",\"Status\": \"1\",\"StatusMsgSent\": \"1\",\"PANImagePath\": \"" + esc(Pancardpath) + "\",\"AadharImagePath\":\"" + esc(Aadharpath)
                        + "\",\"PassbookImagePath\": \"" + esc(Passbookpath)
                        + "\",\"BankName\":\"" + ""
                        + "\",\"Branch\":\"" + ""
                        + "\",\"IFSC\": \"" + esc(IFSCcode)
                        + "\",\"AccountNo\": \"" + esc(AccountNum) + "\",\"SecondaryFarmerFirstName\": \"" + esc(SecFName) + "\",\"PANNo\": \"" + esc(PancardNum) + "\",\"AadharNo\": \"" + esc(AadharNumber) + "\",\"HDFCPropasal\": \"" + esc(SignedCaimNo) + "\",\"HDFCPropasalPath\": \"" + esc(SignedImagePath1.substring(SignedImagePath1.lastIndexOf('/') + 1)) + "\",\"SecondaryFarmerLastName\":\"" + esc(SecLName) + "\",\"IsSecondaryFarmer\": \"" + esc(PolicyId) + "\",\"IsLandOwner\": \"" + esc(SecondaryId) + "\",\"Gender\": \"" + esc(FarmerGender) + "\",\"Age\": \"" + esc(SecAge) + "\",\"Caste\": \"" + esc(SecCaste) + "\",\"MobileNo\":\"" + esc(SecMobNo) + "\",\"ModeOfPayment\":\"\",\"Miscellaneous1\": \"\",\"Miscellaneous2\": \"\",\"Miscellaneous3\": \"\",\"SeasonCode\":\"" + myDataBase.getSeasonCode() + "\"}";
                
                // The button is disabled before sending so a second tap cannot post the enrollment
                // twice. A failed enrollment request enables it again.
                btnStatusAgree.setEnabled(false);
                registerProcess(str);
            }
        });

    }

    /**
     * Returns the JSON-escaped text without its surrounding quotes, so it can sit inside the
     * quotes the caller has already written. JSONObject.quote turns a"b into "a\"b" with quotes,
     * and the substring drops the first and last characters, giving a\"b. A null value becomes the
     * bare word null.
     */
    private static String esc(String value) {
        if (value == null) return "null";
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * pDialog is shared by every step. Each later step dismisses the previous dialog and replaces
     * the reference with a new one. This one is also dismissed by the error listener.
     */
    void registerProcess(final String param) {
        System.out.println("## param:" + param);
        
        // The dialog cannot be cancelled, so the user cannot close it while the request is
        // pending. The listeners or the next step close it.
        pDialog = new ProgressDialog(Insurance_FinalSubmit.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // The endpoint name is appended to the base address in Config.MAINAPI.
        String URL_REG = Config.MAINAPI + "InsertInsurancedetails";

        // Both overrides make Volley send the prepared JSON text as the raw body instead of form
        // parameters. getBytes with no charset uses the platform default, which is UTF-8 on
        // Android and matches the declared content type.
        StringRequest myReq = new StringRequest(Request.Method.POST, URL_REG, createMyReqSuccessListener(), createMyReqErrorListener()) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return param.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        // The queue is created on first use and reused by the site requests. onDestroy stops it.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(myReq);
    }

    private Response.Listener<String> createMyReqSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject ot = new JSONObject(response);
                    // The response must be a JSON object with an InsuranceId. Otherwise the error
                    // is logged, the site step does not run, the dialog is dismissed and the
                    // button is enabled again.
                    InsuranceId = ot.getString("InsuranceId");
                    
                    // Runs only after InsuranceId has been parsed. The enrollment dialog stays
                    // open until the first site request replaces it.
                    SiteInsuredInsert();
                } 
                catch (JSONException e) {
                    System.out.println("## eee: " + e);
                    e.printStackTrace();
                    pDialog.dismiss();
                    btnStatusAgree.setEnabled(true);
                }

            }
        };
    }

    private Response.ErrorListener createMyReqErrorListener() {
        // Volley calls this on network failures, timeouts and error status codes.
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                btnStatusAgree.setEnabled(true);

            }
        };
    }

    /**
     * Reloads the site list into list_InsuranceSites, so the site listener compares against this
     * same list. It then queues one request per site in a single pass, and all requests are added
     * before any reply comes back.
     */
    public void SiteInsuredInsert()
    {
        
        list_InsuranceSites = myDataBase.getAllInsuranceSites();
        for(int i=0;i<list_InsuranceSites.size();i++) 
        {
            String stste_Name = list_InsuranceSites.get(i).getsiteName();
            siteListDetails.add(stste_Name);
            myDataBase.getInsurance();
            // FarmerId is the database unique id parsed as an int, so that id must be numeric
            // text. The same value is read on every iteration.
            int final_insuranceId = Integer.parseInt(myDataBase.getUniqueId());
            
            // Each site gets its own timestamp, which is sent as both CreatedOn and ModifiedOn.
            String CreatedOn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());

            // Id is sent as -1, the crop as Paddy, and the amount fields as empty. SiteId is
            // placed between quotes without esc, while SiteName goes through esc.
            String str = "{\"Id\": -1,\"FarmerId\": " + final_insuranceId + ",\"SiteId\":\"" + list_InsuranceSites.get(i).getSiteId()
                        + "\",\"SiteName\": \"" + esc(stste_Name)
                        + "\",\"CropName\": \"" + "Paddy" 
                        + "\",\"PremiumAmount\":\"" + ""
                        + "\",\"Discount\": \"" + ""
                        + "\",\"TotalAmount\": \"" + ""                        
                        + "\",\"UserId\": \"" + 1 + "\",\"CreatedOn\":\"" + CreatedOn + 
                        "\",\"ModifiedOn\": \"" + CreatedOn  + "\",\"SeasonCode\":\"" + myDataBase.getSeasonCode() + "\"}";

                 registerSite(str);
        }
        // With no stored sites, no site request is sent. The enrollment dialog is closed here, and
        // neither the upload nor Insured_SiteFinal follows.
        if (list_InsuranceSites.isEmpty())
            pDialog.dismiss();
        
    }

    /**
     * Each call dismisses the current dialog before replacing it. When SiteInsuredInsert queues
     * three sites, the first two dialogs close at once and only the third stays open until replies
     * arrive.
     */
    void registerSite(final String param) {
        System.out.println("## param:" + param);
        
        if (pDialog != null) pDialog.dismiss();
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        String URL_REG = Config.MAINAPI + "InsertInsuredSitesdetails";

        // Handles the raw JSON body the same way as registerProcess, but uses the site listeners.
        StringRequest myReq = new StringRequest(Request.Method.POST, URL_REG, createMyReqSuccessSiteListener(), createMyReqErrorSiteListener()) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return param.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(myReq);
    }

    /**
     * Replies may arrive in any order. Each success adds its id, and only the reply that makes the
     * count equal the number of sites starts the upload. With three sites, the third success
     * triggers it, whichever site it belongs to.
     */
    private Response.Listener<String> createMyReqSuccessSiteListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject ot = new JSONObject(response);
                    String InsuranceId = ot.getString("InsuranceDetailId");
                    InsuranceId_Array.add(InsuranceId);
                    if(list_InsuranceSites.size() == InsuranceId_Array.size())
                    {
                    // An empty string means no image was chosen, so it is skipped. ImageDetails
                    // can therefore hold anywhere from zero to eight paths.
                    if (!AadharImage.equals("")) 
                        ImageDetails.add(AadharImage);

                            if (!PanCardImagePath.equals("")) 
                            ImageDetails.add(PanCardImagePath);

                            if (!BankPassImage.equals("")) 
                            ImageDetails.add(BankPassImage);

                            if (!SignedImagePath1.equals("")) 
                            ImageDetails.add(SignedImagePath1);

                            if (!SignedImagePath2.equals("")) 
                            ImageDetails.add(SignedImagePath2);

                            if (!SignedImagePath3.equals("")) 
                            ImageDetails.add(SignedImagePath3);

                            if (!SignedImagePath4.equals("")) 
                            ImageDetails.add(SignedImagePath4);

                            if (!SignedImagePath5.equals("")) 
                                ImageDetails.add(SignedImagePath5);

                            // Started on the UI thread. Its onPreExecute dismisses the last site
                            // dialog and shows the upload progress dialog.
                            new Create_Album_UploadFileForInsurance().execute();
                    }
                } 
                catch (JSONException e) {
                    // One unparsable site reply closes the current dialog and shows a toast. That
                    // site is not counted, so the count never reaches the number of sites and the
                    // upload does not start in this run.
                    System.out.println("## eee: " + e);
                    e.printStackTrace();
                    pDialog.dismiss();
                    Toast.makeText(Insurance_FinalSubmit.this, "Site details could not be submitted", Toast.LENGTH_LONG).show();
                }

            }
        };
    }

    /**
     * Back closes this screen. Other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private Response.ErrorListener createMyReqErrorSiteListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Handled like an unparsable reply: the dialog closes, a toast is shown, and the
                // site is not counted toward starting the upload.
                pDialog.dismiss();
                Toast.makeText(Insurance_FinalSubmit.this, "Site details could not be submitted", Toast.LENGTH_LONG).show();

            }
        };
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers so pending requests are not processed after the screen is
        // destroyed.
        if (requestQueue != null) requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen, as the back key does.
        switch(item.getItemId()) {
            case android.R.id.home:
                Insurance_FinalSubmit.this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    
    /**
     * Shows a horizontal progress dialog on the UI thread and uploads the images on a background
     * thread. It passes the last result text to onPostExecute, and uploadFailed records whether
     * any image failed.
     */
    private class Create_Album_UploadFileForInsurance extends AsyncTask<Void, Integer, String> {
        private boolean uploadFailed = false;

        @Override
        protected void onPreExecute() {
            if (pDialog != null) pDialog.dismiss();
            pDialog = new ProgressDialog(Insurance_FinalSubmit.this);
            pDialog.setMessage(getResources().getString(R.string.Pleasewait));
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Cancel only closes the dialog. The background upload keeps running and still opens
            // Insured_SiteFinal when it finishes.
            pDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            pDialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // progress[0] is the percentage from 0 to 100 computed in the transfer listener.
            pDialog.setProgress(progress[0]);
        }

        @Override
        protected String doInBackground(Void... params) {
            return Create_Album_uploadFile();
        }

        /**
         * Sends each path in ImageDetails as its own multipart POST with one file part named img,
         * reusing one client and one HttpPost. The loop continues after a failed status, so
         * responseString ends up holding the last image's result, while uploadFailed stays true
         * once set. An empty ImageDetails sends nothing and returns null.
         */
        private String Create_Album_uploadFile() {
            String responseString = null;

            HttpClient httpclient = new DefaultHttpClient();
            // The SeasonCode from the database is passed as a query parameter on every image
            // upload.
            HttpPost httppost = new HttpPost(Config.MAINAPI + "UploadImageFiles?SeasonCode=" + myDataBase.getSeasonCode());
            
            try {
                for (int i = 0; i < ImageDetails.size(); i++) {
                    String SelectedImage = ImageDetails.get(i);
                    String SelectedImage2 = new File(SelectedImage).getAbsolutePath();
                    
                    System.out.println("## SelectedImage2 after:" + SelectedImage2);

                    AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                            new AndroidMultiPartEntity.ProgressListener() {

                                @Override
                                public void transferred(long num) {
                                    
                                    // Computes the percentage of the current file sent: 50,000 of
                                    // 200,000 bytes gives 0.25 * 100 = 25. Progress starts again
                                    // from 0 for each image.
                                    publishProgress((int) ((num / (float) totalSize) * 100));
                                    
                                }
                            });

                    File sourceFile = new File(SelectedImage2);

                    // Adding file data to http body
                    entity.addPart("img", new FileBody(sourceFile));

                    // Measured after the file part is added and before execute, so the listener
                    // above divides by this image's total.
                    totalSize = entity.getContentLength();
                    httppost.setEntity(entity);

                    // Making server call
                    HttpResponse response = httpclient.execute(httppost);
                    HttpEntity r_entity = response.getEntity();

                    int statusCode = response.getStatusLine().getStatusCode();
                    if (statusCode == 200) {
                        // Each successful upload waits two seconds before the reply body is read.
                        Thread.sleep(2000);
                        responseString = EntityUtils.toString(r_entity);

                    } else {
                        uploadFailed = true;
                        responseString = "Error occurred! Http Status Code: " + statusCode;
                    }
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ClientProtocolException e) {
                uploadFailed = true;
                responseString = e.toString();
            } catch (IOException e) {
                uploadFailed = true;
                responseString = e.toString();
            } finally {
                // Runs on every path, including after exceptions, so the client's connections are
                // released.
                httpclient.getConnectionManager().shutdown();
            }
            
            return responseString;
        }

        /**
         * Moves on to Insured_SiteFinal; a failed image upload is shown first.
         */
        @Override
        protected void onPostExecute(String Filepath) 
        {
            super.onPostExecute(Filepath);
            if (uploadFailed) {
                Toast.makeText(Insurance_FinalSubmit.this, Filepath, Toast.LENGTH_LONG).show();
            }
            
            Intent intent = new Intent(Insurance_FinalSubmit.this, Insured_SiteFinal.class);
            startActivity(intent);
            // The dialog is dismissed after the next screen has been started. This activity itself
            // is not finished.
            pDialog.dismiss();
        }
    }
}
