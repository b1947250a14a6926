/*
 * Collects the last answers of a crop-cutting survey: sampled area, harvested yield, grain
 * moisture, a level choice and a season choice. Each question is revealed only after the one
 * before it is answered, and then the whole survey is saved. Values from earlier screens arrive as
 * intent extras in onCreate, and LoadUi reads the site id, season code and group farmer id from
 * preferences and the local database. With no connection, btn_next stores everything as a
 * CCE_Entity through the view model. Otherwise InsertCCE posts it to the server, handleResponse
 * builds four image parts from the paths echoed back, and ImageUpload sends them one at a time
 * before opening the home screen.
 */
package com.zallerel.pbinsurance.Ui.CCE;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Retrofit.ApiClient;
import com.zallerel.pbinsurance.Retrofit.Apiretro;
import com.zallerel.pbinsurance.Storage.AppPreference.AppPreference;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Storage.RoomDataBase.Entity.CCE_Entity;
import com.zallerel.pbinsurance.Storage.RoomDataBase.ViewModel.CCE_ViewModel;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;
import com.zallerel.pbinsurance.Ui.Pojo.BoundaryDetails;
import com.zallerel.pbinsurance.Ui.Pojo.InsertPbi_CCE;
import com.zallerel.pbinsurance.Ui.Pojo.SiteInsertResponse;
import com.zallerel.pbinsurance.Utils.AppUtils;
import com.zallerel.pbinsurance.Utils.NetworkUtli.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CCE_10 extends AppCompatActivity {
    @BindView(R.id.radio_gap)
    protected RadioGroup  radio_gap;
    @BindView(R.id.radio_group_season)
    protected RadioGroup radio_group_season;
    @BindView(R.id.edt_area)
    protected EditText edt_area;
    @BindView(R.id.edt_harvest)
    protected EditText edt_harvest;
    @BindView(R.id.edt_grain)
    protected EditText edt_grain;
    @BindView(R.id.ques_1)
    protected TextView ques_1;
    @BindView(R.id.txt_input_harvest)
    protected TextInputLayout txt_input_harvest;
    @BindView(R.id.ques_2)
    protected TextView ques_2;
    @BindView(R.id.txt_input_grain)
    protected TextInputLayout txt_input_grain;
    @BindView(R.id.ques_3)
    protected TextView ques_3;
    @BindView(R.id.ques_4)
    protected TextView ques_4;


    @BindView(R.id.btn_next)
    protected Button btn_next;
    /**
     * Answers from earlier screens, copied from intent extras in onCreate; an extra that was not
     * supplied leaves its field null.
     */
    private String acreage;
    private String croppingId;
    private String croppingOther;
    private String soilId;
    private String drainageId;
    private String LR2020;
    private String LR2019;
    private String LR2018;
    private String screen3Image;
    private String screen5Image;
    /**
     * Each entry is expected as "lat/long"; InsertCCE splits it on "/" and uses parts 0 and 1, and
     * the offline path stores the whole list as JSON.
     */
    private ArrayList<String> screen3LatLong;
    private ArrayList<String> screen5LatLong;
    private String screen7Image1;
    private String screen7Image2;
    private CCE_ViewModel modelValidationViewModel;
    /**
     * Both stay "0" until their radio group reports a choice; the listeners then store "1", "2" or
     * "3" for the first, second or third button.
     */
    private String GapId="0";
    private String SeasonOverId="0";
    private AppPreference appPreference;
    /**
     * Set by LoadUi before any click can reach btn_next.
     */
    private String SeasonCode;
    private String GroupFarmerId;
    private String SiteId;
    /**
     * Shown by InsertCCE and dismissed at each end of the insert-and-upload chain: a failed
     * insert, an error body, a failed upload or the fourth successful upload.
     */
    private ProgressDialog pDialog;
    /**
     * Holds the insert subscription so onDestroy can dispose of it.
     */
    private final CompositeDisposable
            disposable = new CompositeDisposable();
    /**
     * Four image parts built by handleResponse in the order plot, weight, crop cutting, field;
     * ImageUpload walks it using ImageUploadCount as the index.
     */
    ArrayList<MultipartBody.Part> partArrayList = new ArrayList<>();
    MyDataBase myDataBase;
    /**
     * Number of uploads in the current chain that returned 200; reset to 0 before the first
     * upload.
     */
    private int ImageUploadCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cce_screen10);
        // Binding must follow setContentView so that the annotated views already exist in the
        // inflated layout.
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow enabled here is handled in onOptionsItemSelected, which finishes the
        // screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Intent intent = getIntent();
        // The two boundary lists arrive as serializable extras under different key names.
        screen3LatLong=(ArrayList<String>) getIntent().getSerializableExtra("screen3Lat");
        screen5LatLong=(ArrayList<String>) getIntent().getSerializableExtra("screen5LatLong");
        screen3Image = (intent.getStringExtra("screen3Image"));
        screen5Image = (intent.getStringExtra("screen5Image"));
        screen7Image1 = (intent.getStringExtra("screen7Image1"));
        screen7Image2 = (intent.getStringExtra("screen7Image2"));
        acreage= (intent.getStringExtra("acreage"));
        croppingId= (intent.getStringExtra("croppingId"));
        croppingOther= (intent.getStringExtra("croppingOther"));
        soilId= (intent.getStringExtra("soilId"));
        drainageId= (intent.getStringExtra("drainageId"));
        LR2020= (intent.getStringExtra("LR2020"));
        LR2019= (intent.getStringExtra("LR2019"));
        LR2018= (intent.getStringExtra("LR2018"));

        modelValidationViewModel = new ViewModelProvider(this).get(CCE_ViewModel.class);
        // Answering the level question reveals the season question and its label; the next button
        // stays hidden until a season is picked.
        radio_gap.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            ques_4.setVisibility(View.VISIBLE);
            radio_group_season.setVisibility(View.VISIBLE);
            if (checkedId == R.id.radio_1) {
                GapId = "1";
            }else if(checkedId == R.id.radio_2) {
                GapId = "2";
            }else if(checkedId == R.id.radio_3) {
                GapId = "3";
            }

        });

        // LoadUi runs during onCreate, so SiteId, SeasonCode and GroupFarmerId are filled before
        // the next button can be shown or clicked.
        LoadUi();

        radio_group_season.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            btn_next.setVisibility(View.VISIBLE);

            if (checkedId == R.id.radio_4) {
                SeasonOverId = "1";
            }else if(checkedId == R.id.radio_5) {
                SeasonOverId = "2";
            }else if(checkedId == R.id.radio_6) {
                SeasonOverId = "3";
            }

        });

        // The three text watchers form a chain: typing in area reveals the harvest question,
        // harvest reveals grain moisture, and grain reveals the level radio group. The last
        // argument is the number of characters just inserted, so a pure deletion (0) reveals
        // nothing. Nothing is ever hidden again once shown.
        edt_area.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(i2>0) {
                    ques_1.setVisibility(View.VISIBLE);
                    txt_input_harvest.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Second link of the chain: any inserted text in harvest shows the grain question and its
        // input.
        edt_harvest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(i2>0) {
                    ques_2.setVisibility(View.VISIBLE);
                    txt_input_grain.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Last text link: any inserted text in grain shows the level question and radio group.
        edt_grain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(i2>0) {
                    ques_3.setVisibility(View.VISIBLE);
                    radio_gap.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Takes the site id from the site-details JSON stored in preferences, and the season code and
     * agent id from the local database "db_data". GroupFarmerId falls back to "0" when the
     * database reports no agents.
     */
    private void LoadUi() {
        appPreference = new AppPreference(this);
        myDataBase = new MyDataBase(this, "db_data", null, 1);


        Gson gson = new Gson();
        // Requires site details to have been saved in preferences before this screen opens; Gson
        // returns null for absent JSON, and the next line would then throw.
        SiteInsertResponse responseData = gson.fromJson(appPreference.getSiteDetails(), SiteInsertResponse.class);

        SiteId =responseData.getSiteId();
        SeasonCode = myDataBase.getSeasonCode();

        int AgentCount=myDataBase.getAgentCount();
        if(AgentCount>0) {
            GroupFarmerId = myDataBase.getAgentId();
        }else
        {
            GroupFarmerId="0";
        }
    }

    /**
     * Picks the save path from the connectivity text: the exact string "Not connected to Internet"
     * selects offline storage, and any other status sends the survey to the server.
     */
    @OnClick(R.id.btn_next)
    void btn_next(){

        Gson gson = new Gson();



        String status = NetworkUtil.getConnectivityStatusString(getApplicationContext());
        if(status.equals("Not connected to Internet")){

                // Boundary lists are stored as JSON text. Area and harvest are trimmed, and grain
                // is stored as typed; the season code and unique id are read fresh from the
                // database.
                CCE_Entity cce_entity = new CCE_Entity(gson.toJson(screen3LatLong),
                        screen3Image, screen5Image, gson.toJson(screen5LatLong),
                        screen7Image1, screen7Image2, acreage, croppingId,
                        croppingOther, soilId, drainageId, LR2020, LR2019,
                        LR2018, edt_area.getText().toString().trim(), edt_harvest.getText().toString().trim(), edt_grain.getText().toString(),
                        GapId, SeasonOverId,myDataBase.getSeasonCode(),myDataBase.getUniqueId(),SiteId+"");


                modelValidationViewModel.InsertCce(cce_entity);
                // Integer.parseInt throws NumberFormatException unless SiteId is a whole number,
                // so the stored site id must be numeric.
                myDataBase.updateSiteCCE("1",Integer.parseInt(SiteId));

                startActivity(new Intent(CCE_10.this, HomeDrawer.class));

        }else{
            InsertCCE();
        }


    }

    /**
     * Fills the request from the intent values, the three typed answers and the two choices, then
     * posts it on an IO thread and handles the reply on the main thread. The progress dialog stays
     * up until handleResponse, handleError or the image chain dismisses it.
     */
    private void InsertCCE() {

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please Wait...");
        pDialog.show();

        Apiretro getHashmap = ApiClient.getApiClient().create(Apiretro.class);

        InsertPbi_CCE insertPbi_cce = new InsertPbi_CCE();

        ArrayList<BoundaryDetails> boundaryDetailsArrayList = new ArrayList<>();


        // The farmer id sent to the server is the database's unique id, and the site id is sent as
        // text.
        insertPbi_cce.setFarmerId(myDataBase.getUniqueId());
        insertPbi_cce.setSiteId(""+SiteId);

        insertPbi_cce.setIsCCE("1");
        insertPbi_cce.setIsNotification("1");
        insertPbi_cce.setChampionUniqueCode("test");
        // Image fields carry local file paths; handleResponse reads the same paths back from the
        // response body to open the files for upload.
        insertPbi_cce.setPlotImagePath(screen5Image);
        insertPbi_cce.setFarmerUniqueCode("");
        insertPbi_cce.setWeightImagePath(screen7Image1);
        insertPbi_cce.setCropingSystem(croppingId);
        insertPbi_cce.setCropingSystemOthers(croppingOther);
        insertPbi_cce.setTypeOfSoil(soilId);


        insertPbi_cce.setDrainage(drainageId);
        insertPbi_cce.setKharif2020Producation(LR2020);
        insertPbi_cce.setKharif2019Producation(LR2019);
        insertPbi_cce.setKharif2018Producation(LR2018);
        // Only the area is trimmed on this path; grain and harvest are sent exactly as typed.
        insertPbi_cce.setSampledArea(edt_area.getText().toString().trim());

        insertPbi_cce.setGrainMoistureContent(edt_grain.getText().toString());
        insertPbi_cce.setHarvestedYield(edt_harvest.getText().toString());
        insertPbi_cce.setLevelOfGAP(GapId);

        insertPbi_cce.setCount("1");
        insertPbi_cce.setCreatedOn("");
        insertPbi_cce.setModifiedOn("");

        insertPbi_cce.setSeasonOverview(SeasonOverId);
        insertPbi_cce.setSeasonCode(SeasonCode);

        insertPbi_cce.setAcreage(acreage);







        insertPbi_cce.setCropCuttingImage(screen3Image);
        insertPbi_cce.setFieldImage(screen7Image2);

        // Boundary details added to the array list (type "0", entries as "lat/long")
        for(int i=0;i<screen3LatLong.size();i++){

            // Screen 3 points get type "0" and screen 5 points type "1". For example "12.5/77.3"
            // gives first part "12.5" and second part "77.3"; an entry without "/" makes index 1
            // out of bounds.
            BoundaryDetails boundaryDetails = new BoundaryDetails("0", ""+SiteId, myDataBase.getUniqueId(),
                    screen3LatLong.get(i).split("/")[0], screen3LatLong.get(i).split("/")[1]);

            boundaryDetailsArrayList.add(boundaryDetails);
        }


        // Boundary details added to the array list (type "1", entries as "lat/long")
        for(int i=0;i<screen5LatLong.size();i++){

            BoundaryDetails boundaryDetails = new BoundaryDetails("1", ""+SiteId, myDataBase.getUniqueId(),
                    screen5LatLong.get(i).split("/")[0], screen5LatLong.get(i).split("/")[1]);

            boundaryDetailsArrayList.add(boundaryDetails);
        }

        // toArray with a zero-length array returns a new array sized exactly to the list, so an
        // empty list gives an empty array.
        BoundaryDetails[] boundaryDetails = boundaryDetailsArrayList.toArray(new BoundaryDetails[0]);

        insertPbi_cce.setBoundaryDetails(boundaryDetails);




            Gson gson = new Gson();
            String ss= gson.toJson(insertPbi_cce);
            System.out.println(ss+"asdasdasdas");


       // The map step passes each response through unchanged. Success goes to handleResponse and
       // any thrown error goes to handleError, both on the main thread.
       Observable<Response<InsertPbi_CCE>> observable = getHashmap.insertCAbiCCE(insertPbi_cce);
        disposable.add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(response -> response).subscribe(response -> handleResponse(response), throwable -> handleError(throwable)));


    }

    /**
     * Proceeds only when the response is successful, has code 200 and its body carries no error.
     * It then records the site as done, builds four image parts and starts the upload chain. Every
     * other case dismisses the dialog and shows a message, which is the body's own error text when
     * it has one.
     */
    private void handleResponse(Response<InsertPbi_CCE> response) {
        MultipartBody.Part multipart = null;
        if (response.isSuccessful()) {
            if (response.code() == 200) {

                if (response.body().getError() == null){
                    myDataBase.updateSiteCCE("1",Integer.parseInt(SiteId));

                    // A fresh list on each successful reply, so parts from an earlier attempt are
                    // not sent again.
                    partArrayList = new ArrayList<>();

                        // j selects the image: 1 plot, 2 weight, 3 crop cutting, 4 field. Each
                        // file name joins the farmer, site and CCE ids from the response; for
                        // example farmer 7, site 3 and CCE 12 give
                        // "7_3_12_ccecceplotimagepath.jpg".
                        for (int j = 1; j <= 4; j++) {

                            File ImgFiles = null;
                            RequestBody requestBody = null;
                            String File = "";

                            if (j == 1) {
                                String formattedImage = response.body().getPlotImagePath();
                                ImgFiles = new File(formattedImage);
                                requestBody = RequestBody.create(MediaType.parse("image/*"), ImgFiles);
                                File = response.body().getFarmerId() + "_" + response.body().getSiteId() + "_" + response.body().getCCEId() + "_ccecceplotimagepath.jpg";
                            } else if (j == 2) {
                                String formattedImage = response.body().getWeightImagePath();
                                ImgFiles = new File(formattedImage);
                                requestBody = RequestBody.create(MediaType.parse("image/*"), ImgFiles);
                                File = response.body().getFarmerId() + "_" + response.body().getSiteId() + "_" + response.body().getCCEId() + "_" + ("cceweightimagepath") + ".jpg";
                            } else if (j == 3) {
                                String formattedImage = response.body().getCropCuttingImage();
                                ImgFiles = new File(formattedImage);
                                requestBody = RequestBody.create(MediaType.parse("image/*"), ImgFiles);
                                File = response.body().getFarmerId() + "_" + response.body().getSiteId() + "_" + response.body().getCCEId() + "_" + ("ccecropcuttingimage") + ".jpg";

                            } else if (j == 4) {
                                String formattedImage = response.body().getFieldImage();
                                ImgFiles = new File(formattedImage);
                                requestBody = RequestBody.create(MediaType.parse("image/*"), ImgFiles);
                                File = response.body().getFarmerId() + "_" + response.body().getSiteId() + "_" + response.body().getCCEId() + "_" + ("ccefieldimage") + ".jpg";
                            }

                            // All four parts share the form field name "new image", so only the
                            // file name tells them apart.
                            multipart = MultipartBody.Part.createFormData("new image", File, requestBody);

                            partArrayList.add(multipart);
                        }

                        // The count is reset before the first call so that ImageUpload's indexing
                        // into partArrayList starts from part 0.
                        ImageUploadCount = 0;
                        ImageUpload(partArrayList.get(0));


                }else
                {
                    pDialog.dismiss();
                    AppUtils.showMessage(CCE_10.this,response.body().getError());
                }

            }else
            {
                pDialog.dismiss();
                AppUtils.showMessage(CCE_10.this,"Error");
            }
        }else
        {
            pDialog.dismiss();
            AppUtils.showMessage(CCE_10.this,"Error");
        }
    }

    /**
     * Uploads one part and, on a 200, sends the next. After the fourth success it closes the
     * dialog and goes home. A non-200 or a failure stops the chain, closes the dialog and shows an
     * error message, with no retry.
     */
    private void ImageUpload(MultipartBody.Part multipart) {

        Apiretro getHashmap = ApiClient.getApiClient().create(Apiretro.class);

        // Each upload also sends the season code read from the database at that moment.
        Call call = getHashmap.uploadImage(multipart, myDataBase.getSeasonCode());
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.code() == 200) {

                    // After the increment the count equals the index of the next part. After the
                    // first success it is 1 and part 1 goes next; when it reaches 4 the chain
                    // stops and the home screen opens.
                    ImageUploadCount++;
                    if(ImageUploadCount<4) {
                        ImageUpload(partArrayList.get(ImageUploadCount));
                    }
                    if(ImageUploadCount==4) {

                        pDialog.dismiss();

                        startActivity(new Intent(CCE_10.this, HomeDrawer.class));

                    }
                } else {
                    pDialog.dismiss();
                    AppUtils.showMessage(CCE_10.this,"Error");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                pDialog.dismiss();
                AppUtils.showMessage(CCE_10.this,"Error");
            }
        });
    }


    /**
     * Closes the dialog and shows an error message for a failed insert.
     */
    private void handleError(Throwable e) {
        pDialog.dismiss();
        AppUtils.showMessage(CCE_10.this,"Error");
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops handleResponse and handleError from being called once the screen is
        // gone.
        disposable.clear();
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow arrives as android.R.id.home and closes this screen; all other items get
        // the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Back simply finishes the screen and is consumed here. Other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {

            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
