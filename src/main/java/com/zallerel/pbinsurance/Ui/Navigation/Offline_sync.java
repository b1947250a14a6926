/*
 * Uploads the records saved on the device while offline to the server in a fixed chain of stages,
 * then reloads the farmer's sites from the server. onCreate reads the size of each offline queue
 * and starts the first stage that has rows. Each stage walks its rows with its own index, posts
 * the row, uploads the renamed files for it, and when its list is used up calls the next stage
 * that has rows. Sites always go first, because a site upload repoints every other table to the
 * server's site id. After the last stage the local offline tables are deleted, sites are fetched
 * and stored again, repeat counts are recorded per site, and the home screen opens.
 */
package com.zallerel.pbinsurance.Ui.Navigation;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zallerel.pbinsurance.Config.AndroidMultiPartEntity;
import com.zallerel.pbinsurance.Config.Config;
import com.zallerel.pbinsurance.Model.Advice_offlineInsert;
import com.zallerel.pbinsurance.Model.RepeatCountSync;
import com.zallerel.pbinsurance.Model.Repeat_Sync;
import com.zallerel.pbinsurance.Model.RetakeIntialImage;
import com.zallerel.pbinsurance.Model.SiteBoundary;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Retrofit.ApiClient;
import com.zallerel.pbinsurance.Retrofit.Apiretro;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Storage.RoomDataBase.Entity.CCE_Entity;
import com.zallerel.pbinsurance.Storage.RoomDataBase.ViewModel.CCE_ViewModel;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;
import com.zallerel.pbinsurance.Ui.Pojo.BoundaryDetails;
import com.zallerel.pbinsurance.Ui.Pojo.InsertBoundaryPoints;
import com.zallerel.pbinsurance.Ui.Pojo.InsertPbi_CCE;
import com.zallerel.pbinsurance.Ui.Pojo.ProblemPictureAdviceResponse;
import com.zallerel.pbinsurance.Ui.Pojo.ProblemPictureResponse;
import com.zallerel.pbinsurance.Ui.Pojo.RepeatInsertResponse;
import com.zallerel.pbinsurance.Ui.Pojo.ReportInsertResponse;
import com.zallerel.pbinsurance.Ui.Pojo.ResultResponse;
import com.zallerel.pbinsurance.Ui.Pojo.SiteInsertResponse;
import com.zallerel.pbinsurance.Utils.NetworkUtli.NetworkChangeReceiver;
import com.zallerel.pbinsurance.Utils.NetworkUtli.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All stages share this activity's state. The counts choose which stage runs next, the Index
 * fields mark the row in progress, and the list fields carry the current row's file paths and
 * server ids from an async callback to the upload task that follows it. Each stage hands over to
 * the next only when its own list is exhausted, so the stages never run side by side.
 */
public class Offline_sync extends AppCompatActivity {

    /**
     * Queue sizes read once in onCreate. They only decide which stage runs next and are not
     * updated as rows are sent, so a stage finds its end by comparing its index with a fresh read
     * of its table.
     */
    private int siteCount;
    private int RepeatCount;
    private int AdviceCount;
    private int RetakeIntialCount;
    private int SiteBoundaryCount;
    /**
     * Set by the worker thread in onCreate before the stage choice reads it. While it is 0 the CCE
     * stage is skipped at every hand-over point.
     */
    private int CCECount = 0;
    private ProgressDialog pDialog;
    private MyDataBase myDataBase;
    /**
     * Ids the server returned for the item now being sent. SiteId goes into the current site's
     * image name, RepeatId is attached to every report of the current repeat row, and AdviceInsert
     * links the current advice row's picture inserts and names its audio file.
     */
    private String UniqueId, SiteId, Seasoncode, RepeatId, AdviceInsert, ImageInsertId, ReportId, RepeatSiteId;
    private Apiretro apiretroInterface;
    NetworkChangeReceiver receiver;
    private CCE_ViewModel modelValidationViewModel;
    IntentFilter intentFilter;
    /**
     * Holds the RxJava subscriptions of the CCE inserts so that onDestroy can dispose any that are
     * still pending.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Image path, latitude and longitude of the current boundary row's points. All three are
     * filled in the order east, south, west, north, first point, second point, and they are read
     * together by position.
     */
    private ArrayList<String> SiteBoundaryImagePath = new ArrayList<>();
    private ArrayList<String> SiteBoundariesLat = new ArrayList<>();
    private ArrayList<String> SiteBoundariesLong = new ArrayList<>();
    /**
     * Server site ids from the final refresh, in the order the server listed them; one
     * repeat-count request is sent per entry.
     */
    private ArrayList<String> RepeatAdivceCheck = new ArrayList<>();
    /**
     * Repeat image count reply for each server site id, filled by getRepeatCount. Its size
     * reaching the number of site ids is the signal that every count request has answered.
     */
    private HashMap<String, String> RepeatCountResponse = new HashMap<>();
    /**
     * Boundary ids from the point inserts, one slot per image in SiteBoundaryImagePath order. A
     * null slot means that insert has not answered yet.
     */
    private ArrayList<String> BoundaryPointsId = new ArrayList<>();
    /**
     * Requests built from the CCE rows. The image phase starts when the reply list below reaches
     * the same length.
     */
    ArrayList<InsertPbi_CCE> insertPbi_cceArrayList = new ArrayList<>();
    /**
     * Reply bodies of the CCE inserts in arrival order. The image parts are built from these, so
     * the file names use the ids the server returned.
     */
    ArrayList<InsertPbi_CCE> insertPbi_Respone = new ArrayList<>();
    /**
     * Image parts for all CCE records. They are sent strictly one after another, and
     * ImageUploadCount points at the next part to send.
     */
    ArrayList<MultipartBody.Part> partArrayList = new ArrayList<>();
    /**
     * Byte length of the multipart entity being sent. It is set just before each execute so
     * progress callbacks divide by the current file's size; e.g. 50,000 bytes written of 200,000
     * publishes 25.
     */
    private long totalSize = 0;
    /**
     * Position of the row in progress within each stage's freshly read list. A stage ends when its
     * index equals that list's size, and an index only moves when an upload task for its row
     * finishes.
     */
    private int IndexPlotSite = 0;
    private int IndexPlotRepeat = 0;
    private int IndexPlotAdvice = 0;
    private int IndexPlotRetakeImage = 0;
    private int IndexPlotBoundaries = 0;
    /**
     * Next CCE part to send. It equals the part count once every part has been accepted.
     */
    private int ImageUploadCount = 0;
    /**
     * Image paths of the current repeat row, kept in slot order 1 to 6 with the null slots
     * skipped.
     */
    private ArrayList<String> ImagePath = new ArrayList<>();
    /**
     * Image paths of the current advice row and the picture id returned for each of them, matched
     * by index.
     */
    private ArrayList<String> AdviceImagePath = new ArrayList<>();
    private ArrayList<String> AdviceImageInsertIdArray = new ArrayList<>();
    /**
     * Report id returned for each entry of ImagePath, at the same index.
     */
    private ArrayList<String> ReportUniqueId = new ArrayList<>();
    /**
     * Sites fetched from the server after all stages are done.
     */
    private ArrayList<SiteInsertResponse> site_pojoArrayList = new ArrayList<>();
    private List<CCE_Entity> cce_entityList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offline_sync);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Listens for connectivity broadcasts while this screen is open. The receiver is
        // unregistered in onDestroy.
        intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetworkChangeReceiver();
        registerReceiver(receiver, intentFilter);
        // Opens the offline SQLite helper. All queue counts and rows except the CCE ones are read
        // through it.
        myDataBase = new MyDataBase(getApplicationContext(), "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();
        siteCount = myDataBase.getTotalSiteCount();
        Seasoncode = myDataBase.getSeasonCode();
        RepeatCount = myDataBase.getTotalRepeatCount();
        AdviceCount = myDataBase.getTotalAdviceCount();
        RetakeIntialCount = myDataBase.getTotalRetakeIntialCount();
        SiteBoundaryCount = myDataBase.getTotalSiteBoundaryCount();

        TextView RetakeCount, RepeatSite, AdviceCountTv, SiteCount, BoundaryCount, CCE_Count;
        Button InternetButton;
        RetakeCount = (TextView) findViewById(R.id.RetakeCount);
        RepeatSite = (TextView) findViewById(R.id.RepeatCount);
        AdviceCountTv = (TextView) findViewById(R.id.AdviceCount);
        SiteCount = (TextView) findViewById(R.id.SiteCount);
        BoundaryCount = (TextView) findViewById(R.id.BoundaryCount);
        CCE_Count = (TextView) findViewById(R.id.CCE_Count);
        InternetButton = (Button) findViewById(R.id.InternetOn);

        RetakeCount.setText(String.valueOf(RetakeIntialCount));
        RepeatSite.setText(String.valueOf(RepeatCount));
        AdviceCountTv.setText(String.valueOf(AdviceCount));
        SiteCount.setText(String.valueOf(siteCount));
        BoundaryCount.setText(String.valueOf(SiteBoundaryCount));
        // The CCE records are reached through this ViewModel rather than through MyDataBase, both
        // for the count here and for the rows and deletion later.
        modelValidationViewModel = new ViewModelProvider(this).get(CCE_ViewModel.class);

        // The CCE count is read on a worker thread, and join makes the UI thread wait for it. This
        // way CCECount holds the value before the stage choice below reads it.
        Thread thread = new Thread(() -> {
            CCECount = modelValidationViewModel.getAllCCECount();
            CCE_Count.setText(String.valueOf(CCECount));

        });
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // When the device is offline nothing is sent, and the screen only shows the counts.
        String status = NetworkUtil.getConnectivityStatusString(getApplicationContext());
        if (!status.equals("Not connected to Internet")) {
            //Check counts for each transaction
            if (siteCount > 0) {
                // Sites come first, so every later stage finds site ids that already point to the
                // server's records.
                AllsiteSynchData();
            } else {
                // Each else branch falls through to the next stage in the order repeat, advice,
                // retake, boundary, CCE. Every stage method uses the same order when it hands
                // over.
                if (RepeatCount > 0) {
                    // Fresh lists for the repeat stage's image paths and report ids.
                    ImagePath = new ArrayList<>();
                    ReportUniqueId = new ArrayList<>();
                    AllRepeatSycn();
                } else {
                    if (AdviceCount > 0) {
                        AdviceImagePath = new ArrayList<>();
                        AdviceImageInsertIdArray = new ArrayList<>();
                        AllAdviceSync();
                    } else {
                        if (RetakeIntialCount > 0) {
                            AllRetakeIntialImageSunc();
                        } else {
                            if (SiteBoundaryCount > 0) {
                                AllSiteBoundarySync();
                            } else {
                                if (CCECount > 0) {
                                    InsertCCEdata();
                                } else {
                                    // All queues are empty, so only a toast is shown. Unlike the
                                    // end of a stage chain, no tables are deleted and no refresh
                                    // from the server runs.
                                    Toast.makeText(getApplicationContext(), getString(R.string.no_offline_date), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    //Insert CCE details
    private void InsertCCEdata() {
        // Loads every CCE row for the current farmer, turns each one into an InsertPbi_CCE request
        // and sends them all through insertAllRecords. The dialog shown here stays open until the
        // last image is sent or a call fails.
        cce_entityList.clear();
        pDialog = new ProgressDialog(Offline_sync.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        // Read on a worker thread and joined, as with the count in onCreate, so the list is
        // complete before the loop below starts.
        Thread CCE_details = new Thread(() -> {
            cce_entityList = modelValidationViewModel.getAllCabiiCCEByFarmerId(myDataBase.getUniqueId());
        });
        CCE_details.setPriority(Thread.MAX_PRIORITY);
        CCE_details.start();
        try {
            CCE_details.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        for (CCE_Entity cce_entity : cce_entityList) {
            InsertPbi_CCE insertPbi_cce = new InsertPbi_CCE();
            insertPbi_cce.setFarmerId(cce_entity.getFarmerId());
            insertPbi_cce.setSiteId(cce_entity.getSiteId());
            // Fixed values: every record goes up flagged as CCE and notification with count "1",
            // empty unique codes and empty created and modified dates.
            insertPbi_cce.setIsCCE("1");
            insertPbi_cce.setIsNotification("1");
            insertPbi_cce.setChampionUniqueCode("");
            insertPbi_cce.setFarmerUniqueCode("");
            // The image fields carry local file paths here. insertPbi_Respone later reads the same
            // fields from the server's reply to build the upload parts.
            insertPbi_cce.setPlotImagePath(cce_entity.getScreen5Image());
            insertPbi_cce.setWeightImagePath(cce_entity.getScreen7Image1());
            insertPbi_cce.setCropingSystem(cce_entity.getCroppingId());
            insertPbi_cce.setCropingSystemOthers(cce_entity.getCroppingEdt());
            insertPbi_cce.setTypeOfSoil(cce_entity.getSoilId());
            insertPbi_cce.setDrainage(cce_entity.getDrainageId());
            insertPbi_cce.setKharif2020Producation(cce_entity.getLR2020());
            insertPbi_cce.setKharif2019Producation(cce_entity.getLR2019());
            insertPbi_cce.setKharif2018Producation(cce_entity.getLR2018());
            insertPbi_cce.setSampledArea(cce_entity.getAreaEdt());
            insertPbi_cce.setGrainMoistureContent(cce_entity.getGrainEdt());
            insertPbi_cce.setHarvestedYield(cce_entity.getHarvestedEdt());
            insertPbi_cce.setLevelOfGAP(cce_entity.getGAPId());
            insertPbi_cce.setCount("1");
            insertPbi_cce.setCreatedOn("");
            insertPbi_cce.setModifiedOn("");
            insertPbi_cce.setSeasonOverview(cce_entity.getSeasonOverViewid());
            insertPbi_cce.setSeasonCode(cce_entity.getSeasonid());
            insertPbi_cce.setAcreage(cce_entity.getAcreageEdt());
            insertPbi_cce.setCropCuttingImage(cce_entity.getScreen2Image());
            insertPbi_cce.setFieldImage(cce_entity.getScreen7Image2());

            // Both point sets go into one list for the request. Points from Screen2LatLong get "0"
            // as the first constructor argument and points from Screen6LatLong get "1".
            ArrayList<BoundaryDetails> boundaryDetailsArrayList = new ArrayList<>();
            Gson gson = new Gson();
            // The stored LatLong columns are JSON arrays of strings, each holding two values
            // joined by '/'. For example, "a/b" passes "a" and "b" as the last two constructor
            // arguments.
            Type ItemType = new TypeToken<ArrayList<String>>() {
            }.getType();
            ArrayList<String> Screen2LatLong;
            Screen2LatLong = gson.fromJson(cce_entity.getScreen2LatLong(), ItemType);
            for (String s : Screen2LatLong) {
                // The CCE row's own site id, which the site stage repointed to the server id.
                BoundaryDetails boundaryDetails = new BoundaryDetails("0", cce_entity.getSiteId(), myDataBase.getUniqueId(), s.split("/")[0], s.split("/")[1]);
                boundaryDetailsArrayList.add(boundaryDetails);
            }
            Type FricItemType = new TypeToken<ArrayList<String>>() {
            }.getType();
            ArrayList<String> Screen6LatLong;
            Screen6LatLong = gson.fromJson(cce_entity.getScreen6LatLong(), FricItemType);
            for (String s : Screen6LatLong) {
                BoundaryDetails boundaryDetails = new BoundaryDetails("1", cce_entity.getSiteId(), myDataBase.getUniqueId(), s.split("/")[0], s.split("/")[1]);
                boundaryDetailsArrayList.add(boundaryDetails);
            }

            // toArray with a zero-length array returns a new array sized to the list.
            insertPbi_cce.setBoundaryDetails(boundaryDetailsArrayList.toArray(new BoundaryDetails[0]));
            insertPbi_cceArrayList.add(insertPbi_cce);
        }

        // Sent only after every row has been converted. handleResponse compares the reply count
        // against this list's size.
        insertAllRecords(insertPbi_cceArrayList);
    }

    //insert all the records
    private void insertAllRecords(ArrayList<InsertPbi_CCE> arrayList) {
        // Sends one insert call per record, all subscribed at once on the IO scheduler, with
        // results delivered on the main thread. Replies can therefore arrive in any order, so
        // handleResponse counts them instead of matching them to requests.
        Apiretro apiretro = ApiClient.getApiClient().create(Apiretro.class);
        for (int i = 0; i < arrayList.size(); i++) {
            disposable.add(
                    apiretro.insertCAbiCCE(arrayList.get(i))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map(response -> response)
                            .subscribe(this::handleResponse, this::handleError)//handle response
            );
        }
    }

    //to handle error
    private void handleError(Throwable throwable) {
        // A failed insert only closes the dialog. Its reply is never added, so the count in
        // handleResponse cannot reach the request count and no CCE images are sent.
        pDialog.dismiss();
    }

    //to handle response
    private void handleResponse(Response<InsertPbi_CCE> response) {
        // Every reply is counted whatever its HTTP status. For example, with 3 requests the image
        // phase starts on the third reply, in whatever order the replies come back.
        insertPbi_Respone.add(response.body());
        if (insertPbi_cceArrayList.size() == insertPbi_Respone.size()) {
            insertPbi_Respone(insertPbi_Respone);
        }
    }

    //to collect the CCE images for uploading
    private void insertPbi_Respone(ArrayList<InsertPbi_CCE> insertPbi_ces) {

        // Resets the upload cursor and the part list, then builds four parts per returned record
        // in the order plot, weight, crop cutting, field. For example, two records give eight
        // parts at indexes 0 to 7.
        ImageUploadCount = 0;
        partArrayList.clear();

        for (InsertPbi_CCE item : insertPbi_ces) {
            // File names join the reply's farmer id, site id and CCE id with a fixed suffix for
            // each of the four images, so the CCE id the server assigned names that record's
            // images.
            for (int i = 1; i <= 4; i++) {
                File file;
                RequestBody file1 = null;
                String fileName = "";
                if (i == 1) {
                    file = new File(item.getPlotImagePath());
                    file1 = RequestBody.create(MediaType.parse("image/*"), file);
                    fileName = item.getFarmerId() + "_" + item.getSiteId() + "_" + item.getCCEId() + "_ccecceplotimagepath.jpg";
                } else if (i == 2) {
                    file = new File(item.getWeightImagePath());
                    file1 = RequestBody.create(MediaType.parse("image/*"), file);
                    fileName = item.getFarmerId() + "_" + item.getSiteId() + "_" + item.getCCEId() + "_cceweightimagepath.jpg";
                } else if (i == 3) {
                    file = new File(item.getCropCuttingImage());
                    file1 = RequestBody.create(MediaType.parse("image/*"), file);
                    fileName = item.getFarmerId() + "_" + item.getSiteId() + "_" + item.getCCEId() + "_cceccecropcuttingimage.jpg";
                } else if (i == 4) {
                    file = new File(item.getFieldImage());
                    file1 = RequestBody.create(MediaType.parse("image/*"), file);
                    fileName = item.getFarmerId() + "_" + item.getSiteId() + "_" + item.getCCEId() + "_ccefieldimage.jpg";
                }

                MultipartBody.Part imageUpload = MultipartBody.Part.createFormData("new image", fileName, file1);
                partArrayList.add(imageUpload);
            }
        }
        // Uploading images one by one, starting with the first part
        ImageUpload(partArrayList.get(ImageUploadCount));
    }

    //image upload
    private void ImageUpload(MultipartBody.Part part) {
        // Sends one part along with the stored season code. A 200 moves the cursor and sends the
        // next part from inside the callback, so uploads never overlap. Any other status, or a
        // network failure, closes the dialog and stops the sequence with the CCE rows still
        // stored.
        Call<ResponseBody> call = ApiClient.getApiClient().create(Apiretro.class).uploadImage(part, myDataBase.getSeasonCode());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                int statusCode = response.code();
                if (statusCode == 200) {
                    ImageUploadCount++;
                    // The last part is done. The same clean-up as at the end of every other stage
                    // runs, the server's sites are fetched again, and the CCE rows are deleted as
                    // well. With eight parts this happens on the eighth 200.
                    if (ImageUploadCount == partArrayList.size()) {
                        pDialog.dismiss();
                        myDataBase.deleteSiteDetails();
                        myDataBase.deleteSite();
                        myDataBase.deleteRepeatDetails();
                        myDataBase.deleteAdviceDetails();
                        myDataBase.deleteRetakeIntialOffline();
                        myDataBase.deleteSiteBoundaryOffline();
                        getSiteByUniqueId(UniqueId);
                        modelValidationViewModel.deleteCCE();
                    } else {
                        ImageUpload(partArrayList.get(ImageUploadCount));
                    }
                } else {
                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                pDialog.dismiss();
            }
        });
    }

    /**
     * Entry point and loop point of the site stage. It rereads the queued sites and either sends
     * the row at IndexPlotSite or, once the index equals the list size, moves to the next stage.
     * Rows are not removed as they are sent, so the same list is walked by index to its end.
     */
    private void AllsiteSynchData() {
        ArrayList<SiteInsertResponse> siteInsertResponseArrayList = myDataBase.getAllsiteDetailsforSync();
        // For example, with three queued sites, indexes 0, 1 and 2 are sent, and then the fourth
        // call finds 3 == 3 and leaves the stage.
        if (siteInsertResponseArrayList.size() == IndexPlotSite) {
            if (RepeatCount > 0) {
                ImagePath = new ArrayList<>();
                ReportUniqueId = new ArrayList<>();
                AllRepeatSycn();
            } else {
                if (AdviceCount > 0) {
                    AdviceImagePath = new ArrayList<>();
                    AdviceImageInsertIdArray = new ArrayList<>();
                    AllAdviceSync();
                } else {
                    if (RetakeIntialCount > 0) {
                        AllRetakeIntialImageSunc();
                    } else {
                        if (SiteBoundaryCount > 0) {
                            AllSiteBoundarySync();
                        } else if (CCECount > 0) {
                            InsertCCEdata();
                        } else {
                            // No later stage has rows. All offline tables are dropped and the
                            // sites are refreshed from the server; each later stage does the same
                            // when it turns out to be the last.
                            myDataBase.deleteSiteDetails();
                            myDataBase.deleteSite();
                            myDataBase.deleteRepeatDetails();
                            myDataBase.deleteAdviceDetails();
                            myDataBase.deleteRetakeIntialOffline();
                            myDataBase.deleteSiteBoundaryOffline();
                            getSiteByUniqueId(UniqueId);
                        }
                    }
                }
            }
        } else {
            // Sends the row at IndexPlotSite. The upload task that follows is what advances the
            // index and calls back here.
            InsertSiteDetails();
        }
    }

    private void InsertSiteDetails() {
        // Copies the row at IndexPlotSite into a new request. The farmer id is taken from the
        // stored unique id, not from the row.
        ArrayList<SiteInsertResponse> siteInsertResponseArrayList = myDataBase.getAllsiteDetailsforSync();
        SiteInsertResponse siteInsertResponse = new SiteInsertResponse();
        siteInsertResponse.setFarmerId(UniqueId);
        siteInsertResponse.setSiteName(siteInsertResponseArrayList.get(IndexPlotSite).getSiteName());
        siteInsertResponse.setCropId(siteInsertResponseArrayList.get(IndexPlotSite).getCropId());
        siteInsertResponse.setCropName(siteInsertResponseArrayList.get(IndexPlotSite).getCropName());
        siteInsertResponse.setSowingDate(siteInsertResponseArrayList.get(IndexPlotSite).getSowingDate());
        siteInsertResponse.setSeedVarietyId(siteInsertResponseArrayList.get(IndexPlotSite).getSeedVarietyId());
        siteInsertResponse.setSeedVarietyOthers(siteInsertResponseArrayList.get(IndexPlotSite).getSeedVarietyOthers());
        siteInsertResponse.setTypicalYield(siteInsertResponseArrayList.get(IndexPlotSite).getTypicalYield());
        siteInsertResponse.setTypicalYieldUnits(siteInsertResponseArrayList.get(IndexPlotSite).getTypicalYieldUnits());
        siteInsertResponse.setExpectedYield(siteInsertResponseArrayList.get(IndexPlotSite).getExpectedYield());
        siteInsertResponse.setExpectedYieldUnits(siteInsertResponseArrayList.get(IndexPlotSite).getExpectedYieldUnits());
        siteInsertResponse.setSoilTypeId(siteInsertResponseArrayList.get(IndexPlotSite).getSoilTypeId());
        siteInsertResponse.setSoilTypeOthers(siteInsertResponseArrayList.get(IndexPlotSite).getSoilTypeOthers());
        siteInsertResponse.setIrrigationTypeId(siteInsertResponseArrayList.get(IndexPlotSite).getIrrigationTypeId());
        siteInsertResponse.setDrainageTypeId(siteInsertResponseArrayList.get(IndexPlotSite).getDrainageTypeId());
        siteInsertResponse.setSoilFertilityTypeId(siteInsertResponseArrayList.get(IndexPlotSite).getSoilFertilityTypeId());
        siteInsertResponse.setErosionTypeId(siteInsertResponseArrayList.get(IndexPlotSite).getErosionTypeId());
        siteInsertResponse.setLatitude(siteInsertResponseArrayList.get(IndexPlotSite).getLatitude());
        siteInsertResponse.setLongitude(siteInsertResponseArrayList.get(IndexPlotSite).getLongitude());
        siteInsertResponse.setCreatedOn(siteInsertResponseArrayList.get(IndexPlotSite).getCreatedOn());
        siteInsertResponse.setModifiedOn(siteInsertResponseArrayList.get(IndexPlotSite).getModifiedOn());
        siteInsertResponse.setInitialImagePath(siteInsertResponseArrayList.get(IndexPlotSite).getInitialImagePath());
        siteInsertResponse.setIsInitialImageRetaken(siteInsertResponseArrayList.get(IndexPlotSite).getIsInitialImageRetaken());
        siteInsertResponse.setInitialImageRetakenOn(siteInsertResponseArrayList.get(IndexPlotSite).getInitialImageRetakenOn());
        siteInsertResponse.setIsActive(siteInsertResponseArrayList.get(IndexPlotSite).getIsActive());
        siteInsertResponse.setIsApproved(siteInsertResponseArrayList.get(IndexPlotSite).getIsApproved());
        siteInsertResponse.setDueDate(siteInsertResponseArrayList.get(IndexPlotSite).getDueDate());
        siteInsertResponse.setApproveComment(siteInsertResponseArrayList.get(IndexPlotSite).getApproveComment());
        siteInsertResponse.setApproverId(siteInsertResponseArrayList.get(IndexPlotSite).getApproverId());
        siteInsertResponse.setApprovedOn(siteInsertResponseArrayList.get(IndexPlotSite).getApprovedOn());
        siteInsertResponse.setDirection(siteInsertResponseArrayList.get(IndexPlotSite).getDirection());
        siteInsertResponse.setSeasonCode(siteInsertResponseArrayList.get(IndexPlotSite).getSeasonCode());


        // pDialog is shared by the stages. Each step creates a new dialog, and later steps dismiss
        // whichever one is current.
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<SiteInsertResponse> siteInsertResponseCall = apiretroInterface.InsertCropSites(siteInsertResponse);

        pDialog = new ProgressDialog(Offline_sync.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();

        siteInsertResponseCall.enqueue(new Callback<SiteInsertResponse>() {
            @Override
            public void onResponse(Call<SiteInsertResponse> call, retrofit2.Response<SiteInsertResponse> response) {
                // Closed before the result is checked, because the image upload that follows shows
                // its own progress dialog.
                pDialog.dismiss();
                int statusCode = response.code();
                // SiteId "0" is the server's refusal (as SoilType reads it): the row stays queued.
                if (statusCode == 200 && !"0".equals(response.body().getSiteId())) {
                    // The server assigns its own id to the uploaded site. Every offline table that
                    // still holds the local id (repeat pictures, advice, advice check, boundary,
                    // boundary check and CCE) is repointed to the new id here. This is why sites are
                    // synced before any other stage reads those tables.
                    SiteId = response.body().getSiteId();
                    // The local id is read from the same row, queried again here, before the image
                    // upload. For example, local id "5" answered by server id "812" turns every
                    // "5" in those tables into "812".
                    ArrayList<SiteInsertResponse> SiteDetails = myDataBase.getAllsiteDetailsforSync();
                    String RepeatoldSiteId = String.valueOf(SiteDetails.get(IndexPlotSite).getSiteId());
                    myDataBase.update_repeatPicofflineSiteId(RepeatoldSiteId, SiteId);
                    myDataBase.update_AdviceofflineSiteId(RepeatoldSiteId, SiteId);
                    myDataBase.update_AdvicecheckSiteId(RepeatoldSiteId, SiteId);
                    myDataBase.update_BoundarySiteId(RepeatoldSiteId, SiteId);
                    myDataBase.update_SiteBoundaryCheckSiteId(RepeatoldSiteId, SiteId);
                    modelValidationViewModel.updateSiteId(RepeatoldSiteId, SiteId);
                    // The image upload starts only after the ids are repointed. Its onPostExecute
                    // advances the index and calls AllsiteSynchData again.
                    new uploadSiteImage().execute();
                }
            }

            @Override
            public void onFailure(Call<SiteInsertResponse> call, Throwable t) {
                // A failure closes the dialog and nothing calls the chain again. The remaining
                // sites and all later stages wait for the next visit to this screen.
                pDialog.dismiss();
            }
        });
    }

    /**
     * Uploads the current site's initial image after renaming it with the farmer id, the crop id
     * and the server site id. onPostExecute advances the site index whatever result came back.
     */
    private class uploadSiteImage extends AsyncTask<Void, Integer, String> {
        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(Offline_sync.this);
            pDialog.setMessage(getResources().getString(R.string.Pleasewait));
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Cancel only dismisses the dialog. The task keeps running and onPostExecute still
            // moves on, and onPostExecute checks isShowing before dismissing.
            pDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            pDialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // Receives the percentage computed against totalSize in the multipart listener.
            pDialog.setProgress(progress[0]);
        }

        @Override
        protected String doInBackground(Void... params) {
            return Create_Album_uploadFile();
        }

        @SuppressWarnings("deprecation")
        private String Create_Album_uploadFile() {
            String responseString = null;
            HttpClient httpclient = new DefaultHttpClient();
            ArrayList<SiteInsertResponse> SiteDetails = myDataBase.getAllsiteDetailsforSync();
            // The season code is trimmed and put in the query string. The renamed file is the only
            // multipart part, sent under the name "img".
            HttpPost httppost = new HttpPost(Config.MAINAPI + "UploadImageFiles?SeasonCode=" + SiteDetails.get(IndexPlotSite).getSeasonCode().trim());
            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {

                            @Override
                            public void transferred(long num) {
                                // Bytes written so far divided by the entity length. For example,
                                // 30,000 of 120,000 publishes 25.
                                publishProgress((int) ((num / (float) totalSize) * 100));
                            }

                        });
                //This is for rename image
                File testFile = new File(SiteDetails.get(IndexPlotSite).getInitialImagePath());
                String testFileLink = SiteDetails.get(IndexPlotSite).getInitialImagePath();
                // The directory is everything before the last '/' of the stored path; for example,
                // "dir/sub/a.jpg" gives "dir/sub". The file is renamed inside that same directory.
                String thirdLink = testFileLink.subSequence(0, testFileLink.lastIndexOf('/')).toString();
                // image rename
                File testFile1 = new File(thirdLink + "/" + SiteDetails.get(IndexPlotSite).getFarmerId().trim() + "_" + SiteDetails.get(IndexPlotSite).getCropId().trim() + "_" + SiteId + "_initial.JPG");
                System.out.println("## testFile1:" + testFile1);
                // After this the file on disk has the new name while the stored row still holds
                // the old path. The upload below reads the new path.
                testFile.renameTo(testFile1);
                String testFileStr2 = testFile1.getAbsolutePath();
                File sourceFile1 = new File("" + testFileStr2);
                entity.addPart("img", new FileBody(sourceFile1));
                // The length is taken after the part is added and before execute, so the progress
                // callbacks during the send divide by this file's size.
                totalSize = entity.getContentLength();
                httppost.setEntity(entity);
                // Making server call
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity r_entity = response.getEntity();
                int statusCode = response.getStatusLine().getStatusCode();
                // A non-200 status becomes an error string. The caller does not inspect the
                // returned string.
                if (statusCode == 200) {
                    // Server response
                    responseString = EntityUtils.toString(r_entity);
                } else {
                    responseString = "Error occurred! Http Status Code: " + statusCode;
                }
            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            } finally {
                // Shut down in finally, so the client's connections are released on the success
                // path and on both caught exception paths.
                httpclient.getConnectionManager().shutdown();
            }

            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            super.onPostExecute(result);
            // Moves to the next site and re-enters the stage, which either sends it or hands over.
            IndexPlotSite++;
            AllsiteSynchData();
        }
    }

    /**
     * Repeat stage loop, using the same index walk as the site stage over the repeat picture rows.
     * The site stage has already repointed their site ids.
     */
    public void AllRepeatSycn() {
        ArrayList<Repeat_Sync> repeatPicDetails = myDataBase.getAllrepeatpicDetailsforSync();
        if (repeatPicDetails.size() == IndexPlotRepeat) {
            if (AdviceCount > 0) {
                AdviceImagePath = new ArrayList<>();
                AdviceImageInsertIdArray = new ArrayList<>();
                AllAdviceSync();
            } else {
                if (RetakeIntialCount > 0) {
                    AllRetakeIntialImageSunc();
                } else {
                    if (SiteBoundaryCount > 0) {
                        AllSiteBoundarySync();
                    } else if (CCECount > 0) {
                        InsertCCEdata();
                    } else {
                        myDataBase.deleteSiteDetails();
                        myDataBase.deleteSite();
                        myDataBase.deleteRepeatDetails();
                        myDataBase.deleteAdviceDetails();
                        myDataBase.deleteRetakeIntialOffline();
                        myDataBase.deleteSiteBoundaryOffline();
                        getSiteByUniqueId(UniqueId);
                    }
                }
            }
        } else {
            // Field mapping from the stored row: DamageAnswer2 goes up as YieldFinal and
            // InputAnswer1 as ExpectedYieldUnit. InputAnswer2 is sent as the season code, which is
            // also the code the image upload URL uses. The other answers are sent empty, and
            // submit status and image status are "1".
            RepeatInsertResponse repeatInsertResponse = new RepeatInsertResponse();
            repeatInsertResponse.setFarmerId(repeatPicDetails.get(IndexPlotRepeat).getFarmerId());
            repeatInsertResponse.setSiteId(repeatPicDetails.get(IndexPlotRepeat).getSiteId());
            repeatInsertResponse.setGrowthAnswer1("");
            repeatInsertResponse.setInputAnswer1("");
            repeatInsertResponse.setInputAnswer2("");
            repeatInsertResponse.setDamageAnswer1(repeatPicDetails.get(IndexPlotRepeat).getDamageAnswer1());
            repeatInsertResponse.setDamageAnswer2("");
            repeatInsertResponse.setDamageAnswer3("");
            repeatInsertResponse.setYieldFinal(repeatPicDetails.get(IndexPlotRepeat).getDamageAnswer2());
            repeatInsertResponse.setFinalAnswer("");
            repeatInsertResponse.setFinalSubmitStatus("1");
            repeatInsertResponse.setExpectedYieldUnit(repeatPicDetails.get(IndexPlotRepeat).getInputAnswer1());
            repeatInsertResponse.setImageStatus("1");
            repeatInsertResponse.setCreatedOn(repeatPicDetails.get(IndexPlotRepeat).getCreatedDateTime());
            repeatInsertResponse.setModifiedOn(repeatPicDetails.get(IndexPlotRepeat).getLastModifiedDate());
            repeatInsertResponse.setNextDueOn(repeatPicDetails.get(IndexPlotRepeat).getNextDueOn());
            repeatInsertResponse.setSeasonCode(repeatPicDetails.get(IndexPlotRepeat).getInputAnswer2());
            RepeatPictureInsert(repeatInsertResponse);
        }
    }

    private void RepeatPictureInsert(RepeatInsertResponse repeatInsertResponse) {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<ResultResponse> saveSound = apiretroInterface.InsertRepeatPicture(repeatInsertResponse);

        pDialog = new ProgressDialog(Offline_sync.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();

        saveSound.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, retrofit2.Response<ResultResponse> response) {
                pDialog.dismiss();
                int statusCode = response.code();
                if (statusCode == 200) {
                    // RepeatId is attached to every report insert for this row.
                    RepeatId = response.body().getRepeatId();
                    ArrayList<Repeat_Sync> repeatPicDetails = myDataBase.getAllrepeatpicDetailsforSync();
                    // Only non-null paths are queued, in slot order, so the first present image
                    // becomes the "repeat" file and the rest become "damage" files. For example,
                    // paths in slots 2 and 5 give a list of two.
                    if (repeatPicDetails.get(IndexPlotRepeat).getImagePath1() != null) {
                        ImagePath.add(repeatPicDetails.get(IndexPlotRepeat).getImagePath1());
                    }
                    if (repeatPicDetails.get(IndexPlotRepeat).getImagePath2() != null) {
                        ImagePath.add(repeatPicDetails.get(IndexPlotRepeat).getImagePath2());
                    }
                    if (repeatPicDetails.get(IndexPlotRepeat).getImagePath3() != null) {
                        ImagePath.add(repeatPicDetails.get(IndexPlotRepeat).getImagePath3());
                    }
                    if (repeatPicDetails.get(IndexPlotRepeat).getImagePath4() != null) {
                        ImagePath.add(repeatPicDetails.get(IndexPlotRepeat).getImagePath4());
                    }
                    if (repeatPicDetails.get(IndexPlotRepeat).getImagePath5() != null) {
                        ImagePath.add(repeatPicDetails.get(IndexPlotRepeat).getImagePath5());
                    }
                    if (repeatPicDetails.get(IndexPlotRepeat).getImagePath6() != null) {
                        ImagePath.add(repeatPicDetails.get(IndexPlotRepeat).getImagePath6());
                    }
                    // When no path was queued, the loop in InserReportDetails sends nothing, no
                    // upload task starts and the stage does not advance past this row.
                    InserReportDetails();
                }
            }

            @Override
            public void onFailure(Call<ResultResponse> call, Throwable t) {
                // A failure only closes the dialog. The index stays where it is and no later stage
                // starts in this visit.
                pDialog.dismiss();
            }
        });
    }

    public void InserReportDetails() {
        // One report insert per image, all sent at once; each reply puts its id into ReportUniqueId
        // at its image's index.
        for (int loop = 0; loop < ImagePath.size(); loop++) {
            // Timestamp for ApprovedOn, taken for each report at the moment it is built.
            String currentDate1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
            String ParamsReportDtTime = currentDate1.replace("T", " ");
            ArrayList<Repeat_Sync> repeatPicDetails = myDataBase.getAllrepeatpicDetailsforSync();
            ReportInsertResponse reportInsertResponse = new ReportInsertResponse();
            reportInsertResponse.setFarmerId(repeatPicDetails.get(IndexPlotRepeat).getFarmerId());
            reportInsertResponse.setSiteId(repeatPicDetails.get(IndexPlotRepeat).getSiteId());
            reportInsertResponse.setRepeatId(RepeatId);
            reportInsertResponse.setImage(ImagePath.get(loop));
            reportInsertResponse.setLatitude(repeatPicDetails.get(IndexPlotRepeat).getLatitude());
            reportInsertResponse.setLongitude(repeatPicDetails.get(IndexPlotRepeat).getLongitude());
            reportInsertResponse.setIsApproved("0");
            // The row's AgentId column goes up as the report's comment. The approval fields carry
            // their unapproved values "0" and "".
            reportInsertResponse.setComment(repeatPicDetails.get(IndexPlotRepeat).getAgentId());
            reportInsertResponse.setCreatedOn(repeatPicDetails.get(IndexPlotRepeat).getCreatedDateTime());
            reportInsertResponse.setModifiedOn(repeatPicDetails.get(IndexPlotRepeat).getLastModifiedDate());
            reportInsertResponse.setApproveComment("");
            reportInsertResponse.setApproverId("0");
            reportInsertResponse.setApprovedOn(ParamsReportDtTime);
            reportInsertResponse.setDirection("");
            reportInsertResponse.setSeasonCode(repeatPicDetails.get(IndexPlotRepeat).getInputAnswer2());
            InsertReportPIcture(reportInsertResponse);
        }
    }

    private void InsertReportPIcture(ReportInsertResponse reportInsertResponse) {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<ResultResponse> saveSound = apiretroInterface.InsertReports(reportInsertResponse);
        // Reserves this report's slot synchronously, before the async call. Because the slots are
        // reserved in loop order, slot i matches ImagePath entry i even when replies arrive out of
        // order; for example, three images reserve slots 0, 1 and 2.
        final int index = ReportUniqueId.size();
        ReportUniqueId.add(null);

        // Each call has its own dialog because several report inserts are in flight at once. Each
        // callback closes only its own dialog, leaving pDialog untouched.
        final ProgressDialog reportDialog = new ProgressDialog(Offline_sync.this);
        reportDialog.setMessage(getResources().getString(R.string.Pleasewait));
        reportDialog.setCancelable(false);
        reportDialog.show();

        saveSound.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, retrofit2.Response<ResultResponse> response) {
                reportDialog.dismiss();
                int statusCode = response.code();
                if (statusCode == 200) {
                    ReportId = response.body().getUniqueId();
                    ReportUniqueId.set(index, ReportId);
                    // The upload starts only when every slot holds an id, so only the reply that
                    // fills the last slot triggers it. A failed or non-200 reply leaves its slot
                    // null, and the upload then never starts for this row.
                    if (ImagePath.size() == ReportUniqueId.size() && !ReportUniqueId.contains(null)) {
                        new Create_Album_UploadFileForDamage().execute();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultResponse> call, Throwable t) {
                reportDialog.dismiss();

            }
        });
    }

    /**
     * Uploads the current repeat row's images one at a time through one HTTP client, each renamed
     * with its own report id. It then advances to the next repeat row.
     */
    private class Create_Album_UploadFileForDamage extends AsyncTask<Void, Integer, String> {
        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(Offline_sync.this);
            pDialog.setMessage(getResources().getString(R.string.Pleasewait));
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            pDialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            pDialog.setProgress(progress[0]);
        }

        @Override
        protected String doInBackground(Void... params) {
            return Create_Album_uploadFile();
        }

        @SuppressWarnings("deprecation")
        private String Create_Album_uploadFile() {
            String responseString = null;

            HttpClient httpclient = new DefaultHttpClient();
            ArrayList<Repeat_Sync> repeatPicDetails = myDataBase.getAllrepeatpicDetailsforSync();
            // The season code in the URL comes from the row's InputAnswer2, the same column sent
            // as SeasonCode in the repeat insert.
            HttpPost httppost = new HttpPost(Config.MAINAPI + "UploadImageFiles?SeasonCode=" + repeatPicDetails.get(IndexPlotRepeat).getInputAnswer2().trim());
            int f = 0, s = 0;
            try {
                // Paths and ids are paired by position: the f-th image gets the report id its own
                // insert returned. The loop stops at the shorter of the two lists.
                while (f < ImagePath.size() && s < ReportUniqueId.size()) {
                    String Image = ImagePath.get(f);
                    String ReportId = ReportUniqueId.get(s);
                    AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                            new AndroidMultiPartEntity.ProgressListener() {

                                @Override
                                public void transferred(long num) {
                                    publishProgress((int) ((num / (float) totalSize) * 100));
                                }

                            });
                    //This is for rename image
                    String testFileLink = Image;
                    String thirdLink = testFileLink.subSequence(0, testFileLink.lastIndexOf('/')).toString();
                    String fileName = testFileLink.substring(testFileLink.lastIndexOf('/') + 1);
                    File testFile = new File(Image);
                    System.out.println("## firstlink:" + thirdLink);
                    System.out.println("## fileName:" + fileName);
                    String ImageStatus = "damage";
                    // Only the first queued image is named "repeat"; every later one is named
                    // "damage".
                    if (f == 0) {
                        ImageStatus = "repeat";
                    }
                    // The name is built from the farmer id, the GrowthAnswer1 column, the site id,
                    // the report id and the status. For example, report id "77" on the second
                    // image gives a name ending in "_77_damage.JPG".
                    File testFile1 = new File(thirdLink + "/" + repeatPicDetails.get(IndexPlotRepeat).getFarmerId().trim() + "_" + repeatPicDetails.get(IndexPlotRepeat).getGrowthAnswer1().trim() + "_" + repeatPicDetails.get(IndexPlotRepeat).getSiteId().trim() + "_" + ReportId + "_" + ImageStatus + ".JPG");
                    testFile.renameTo(testFile1);
                    String testFileStr2 = testFile1.getAbsolutePath();
                    System.out.println("## SelectedImage2 after:" + testFileStr2);

                    File sourceFile1 = new File(testFileStr2);
                    entity.addPart("img", new FileBody(sourceFile1));
                    totalSize = entity.getContentLength();
                    // The same HttpPost is reused, with a new entity for each image.
                    httppost.setEntity(entity);
                    // Making server call
                    HttpResponse response = httpclient.execute(httppost);
                    HttpEntity r_entity = response.getEntity();
                    int statusCode = response.getStatusLine().getStatusCode();
                    // After a 200 the loop pauses two seconds before reading the body and moving
                    // to the next image, and an interrupt during that pause leaves the remaining
                    // images unsent. A non-200 status does not stop the loop.
                    if (statusCode == 200) {
                        // Server response
                        Thread.sleep(2000);
                        responseString = EntityUtils.toString(r_entity);
                    } else {
                        responseString = "Error occurred! Http Status Code: " + statusCode;
                    }
                    f++;
                    s++;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                // An IO error ends the loop early. The images after it are not sent, but
                // onPostExecute still moves to the next row.
                responseString = e.toString();
            } finally {
                httpclient.getConnectionManager().shutdown();
            }

            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);
            pDialog.dismiss();
            // Advances to the next row whatever result came back. Both lists are emptied so that
            // the next row's slots start again at 0.
            IndexPlotRepeat++;
            ImagePath.clear();
            ReportUniqueId.clear();
            AllRepeatSycn();
        }
    }

    /**
     * Advice stage loop over the advice rows. Each row is one advice insert, then its picture
     * inserts, then the picture uploads and, if an audio path is set, the audio upload.
     */
    public void AllAdviceSync() {
        ArrayList<Advice_offlineInsert> repeatPicDetails = myDataBase.getAllAdviceDetailsforSync();
        if (repeatPicDetails.size() == IndexPlotAdvice) {
            if (RetakeIntialCount > 0) {
                AllRetakeIntialImageSunc();
            } else {
                if (SiteBoundaryCount > 0) {
                    AllSiteBoundarySync();
                } else if (CCECount > 0) {
                    InsertCCEdata();
                } else {
                    myDataBase.deleteSiteDetails();
                    myDataBase.deleteSite();
                    myDataBase.deleteRepeatDetails();
                    myDataBase.deleteAdviceDetails();
                    myDataBase.deleteRetakeIntialOffline();
                    myDataBase.deleteSiteBoundaryOffline();
                    getSiteByUniqueId(UniqueId);
                }
            }
        } else {
            // RepeatId goes up as "0". The row's ModifiedDate column carries the season code, both
            // here and in the upload URLs, and CreatedDate fills both the created and modified
            // times.
            ProblemPictureAdviceResponse problemPictureAdviceResponse = new ProblemPictureAdviceResponse();
            problemPictureAdviceResponse.setFarmerId(repeatPicDetails.get(IndexPlotAdvice).getFarmerId());
            problemPictureAdviceResponse.setSiteId(repeatPicDetails.get(IndexPlotAdvice).getSiteId());
            problemPictureAdviceResponse.setRepeatId("0");
            problemPictureAdviceResponse.setReceivedAudioPath(repeatPicDetails.get(IndexPlotAdvice).getReceivedAudioPath());
            problemPictureAdviceResponse.setReceivedComment(repeatPicDetails.get(IndexPlotAdvice).getRecievedComment());
            problemPictureAdviceResponse.setCreatedOn(repeatPicDetails.get(IndexPlotAdvice).getCreatedDate());
            problemPictureAdviceResponse.setModifiedOn(repeatPicDetails.get(IndexPlotAdvice).getCreatedDate());
            problemPictureAdviceResponse.setSeasonCode(repeatPicDetails.get(IndexPlotAdvice).getModifiedDate());
            InsertAdviceData(problemPictureAdviceResponse);
        }
    }

    private void InsertAdviceData(ProblemPictureAdviceResponse problemPictureAdviceResponse) {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<ResultResponse> saveSound = apiretroInterface.InsertProblemImageAdviceDetails(problemPictureAdviceResponse);

        pDialog = new ProgressDialog(Offline_sync.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();

        saveSound.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, retrofit2.Response<ResultResponse> response) {
                pDialog.dismiss();
                int statusCode = response.code();
                if (statusCode == 200) {
                    // The advice id links each picture insert and names the audio file. Up to five
                    // non-null damage image paths are queued in slot order.
                    AdviceInsert = response.body().getImageAdviceId();
                    ArrayList<Advice_offlineInsert> adviceDetails = myDataBase.getAllAdviceDetailsforSync();
                    if (adviceDetails.get(IndexPlotAdvice).getDamageImage1() != null) {
                        AdviceImagePath.add(adviceDetails.get(IndexPlotAdvice).getDamageImage1());
                    }
                    if (adviceDetails.get(IndexPlotAdvice).getDamageImage2() != null) {
                        AdviceImagePath.add(adviceDetails.get(IndexPlotAdvice).getDamageImage2());
                    }
                    if (adviceDetails.get(IndexPlotAdvice).getDamageImage3() != null) {
                        AdviceImagePath.add(adviceDetails.get(IndexPlotAdvice).getDamageImage3());
                    }
                    if (adviceDetails.get(IndexPlotAdvice).getDamageImage4() != null) {
                        AdviceImagePath.add(adviceDetails.get(IndexPlotAdvice).getDamageImage4());
                    }
                    if (adviceDetails.get(IndexPlotAdvice).getDamageImage5() != null) {
                        AdviceImagePath.add(adviceDetails.get(IndexPlotAdvice).getDamageImage5());
                    }
                    // If none of the five images is present, InserAdviceImageDetails sends
                    // nothing. Neither pictures nor audio are then uploaded, and the stage stops
                    // at this row.
                    InserAdviceImageDetails();
                }
            }

            @Override
            public void onFailure(Call<ResultResponse> call, Throwable t) {
                // A failure only closes the dialog, and the stage stays on this row.
                pDialog.dismiss();
            }
        });
    }

    public void InserAdviceImageDetails() {
        // Sends one picture insert per queued image, all in flight at once. Each carries the
        // advice id and the row's position, dates and season code.
        if (AdviceImagePath.size() > 0) {
            for (int loop = 0; loop < AdviceImagePath.size(); loop++) {
                ArrayList<Advice_offlineInsert> adviceDetails = myDataBase.getAllAdviceDetailsforSync();
                ProblemPictureResponse problemPictureResponse = new ProblemPictureResponse();
                problemPictureResponse.setImageAdviceId(AdviceInsert);
                problemPictureResponse.setImagePath(AdviceImagePath.get(loop));
                problemPictureResponse.setLatitude(adviceDetails.get(IndexPlotAdvice).getLatitude());
                problemPictureResponse.setLongitude(adviceDetails.get(IndexPlotAdvice).getLongitude());
                problemPictureResponse.setCreatedOn(adviceDetails.get(IndexPlotAdvice).getCreatedDate());
                problemPictureResponse.setModifiedOn(adviceDetails.get(IndexPlotAdvice).getCreatedDate());
                problemPictureResponse.setSeasonCode(adviceDetails.get(IndexPlotAdvice).getModifiedDate());
                InsertImageReportDetails(problemPictureResponse);
            }
        }
    }

    private void InsertImageReportDetails(ProblemPictureResponse problemPictureResponse) {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<ResultResponse> saveSound = apiretroInterface.InsertProblemPictureDetails(problemPictureResponse);
        // Reserves the slot before the call, as the report inserts do, so each picture id lands at
        // its image's index.
        final int index = AdviceImageInsertIdArray.size();
        AdviceImageInsertIdArray.add(null);

        final ProgressDialog pictureDialog = new ProgressDialog(Offline_sync.this);
        pictureDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pictureDialog.setCancelable(false);
        pictureDialog.show();

        saveSound.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, retrofit2.Response<ResultResponse> response) {
                pictureDialog.dismiss();
                int statusCode = response.code();
                if (statusCode == 200) {
                    ImageInsertId = response.body().getProblemImageId();
                    AdviceImageInsertIdArray.set(index, ImageInsertId);
                    // The upload starts once every slot holds an id. A failed insert leaves a null
                    // slot, and the row then goes no further.
                    if (AdviceImagePath.size() == AdviceImageInsertIdArray.size() && !AdviceImageInsertIdArray.contains(null)) {
                        new Create_Album_UploadFileForAdviceImage().execute();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultResponse> call, Throwable t) {
                pictureDialog.dismiss();
            }
        });
    }

    /**
     * Uploads the queued advice images, named with the stored unique id, the row's repeat id and
     * site id, and each picture id. It then uploads the audio, or moves to the next advice row
     * when there is no audio path.
     */
    private class Create_Album_UploadFileForAdviceImage extends AsyncTask<Void, Integer, String> {
        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(Offline_sync.this);
            pDialog.setMessage(getResources().getString(R.string.Pleasewait));
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            pDialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            pDialog.setProgress(progress[0]);
        }

        @Override
        protected String doInBackground(Void... params) {
            return Create_Album_uploadFile();
        }

        @SuppressWarnings("deprecation")
        private String Create_Album_uploadFile() {
            String responseString = null;

            HttpClient httpclient = new DefaultHttpClient();
            ArrayList<Advice_offlineInsert> adviceDetails = myDataBase.getAllAdviceDetailsforSync();
            HttpPost httppost = new HttpPost(Config.MAINAPI + "UploadImageFiles?SeasonCode=" + adviceDetails.get(IndexPlotAdvice).getModifiedDate().trim());
            int f = 0, s = 0;
            try {
                // f walks the paths and s the ids, each id at its own image's position; the loop
                // stops at the shorter list.
                while (f < AdviceImagePath.size() && s < AdviceImageInsertIdArray.size()) {
                    String Image = AdviceImagePath.get(f);
                    String ImageInsertid = AdviceImageInsertIdArray.get(s);
                    String testFileLink = Image;
                    String thirdLink = testFileLink.subSequence(0, testFileLink.lastIndexOf('/')).toString();
                    String fileName = testFileLink.substring(testFileLink.lastIndexOf('/') + 1);
                    File testFile = new File(Image);
                    System.out.println("## firstlink:" + thirdLink);
                    System.out.println("## fileName:" + fileName);
                    // For example, picture id "41" gives a name ending in "_41_problem.JPG". The
                    // repeat id is put into this name untrimmed, while the audio name trims it.
                    File testFile1 = new File(thirdLink + "/" + UniqueId + "_" + adviceDetails.get(IndexPlotAdvice).getRepeatId() + "_" + adviceDetails.get(IndexPlotAdvice).getSiteId().trim() + "_" + ImageInsertid + "_problem.JPG");
                    testFile.renameTo(testFile1);
                    String testFileStr2 = testFile1.getAbsolutePath();
                    System.out.println("## SelectedImage2 after:" + testFileStr2);

                    AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                            new AndroidMultiPartEntity.ProgressListener() {

                                @Override
                                public void transferred(long num) {
                                    publishProgress((int) ((num / (float) totalSize) * 100));
                                }

                            });

                    File sourceFile1 = new File(testFileStr2);
                    entity.addPart("img", new FileBody(sourceFile1));
                    totalSize = entity.getContentLength();
                    httppost.setEntity(entity);
                    // Making server call
                    HttpResponse response = httpclient.execute(httppost);
                    HttpEntity r_entity = response.getEntity();
                    int statusCode = response.getStatusLine().getStatusCode();
                    if (statusCode == 200) {
                        // Server response
                        Thread.sleep(2000);
                        responseString = EntityUtils.toString(r_entity);


                    } else {
                        responseString = "Error occurred! Http Status Code: " + statusCode;
                    }
                    f++;
                    s++;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            } finally {
                httpclient.getConnectionManager().shutdown();
            }
            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            ArrayList<Advice_offlineInsert> adviceDetails = myDataBase.getAllAdviceDetailsforSync();
            // The audio goes after the images. Its task advances the index itself, so the index
            // moves exactly once per row on either branch.
            if (adviceDetails.get(IndexPlotAdvice).getReceivedAudioPath() != null) {
                new Create_Album_UploadFileForAdviceAudio().execute();
            } else {
                IndexPlotAdvice++;
                AdviceImagePath.clear();
                AdviceImageInsertIdArray.clear();
                AllAdviceSync();
            }
        }
    }


    /**
     * Uploads the advice row's audio file under the part name "aud", renamed with the advice id
     * from the insert. It then moves to the next advice row.
     */
    private class Create_Album_UploadFileForAdviceAudio extends AsyncTask<Void, Integer, String> {
        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(Offline_sync.this);
            pDialog.setMessage(getResources().getString(R.string.Pleasewait));
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            pDialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            pDialog.setProgress(progress[0]);
        }

        @Override
        protected String doInBackground(Void... params) {
            return Create_Album_uploadFile();
        }

        @SuppressWarnings("deprecation")
        private String Create_Album_uploadFile() {
            String responseString = null;

            HttpClient httpclient = new DefaultHttpClient();
            ArrayList<Advice_offlineInsert> adviceDetails = myDataBase.getAllAdviceDetailsforSync();
            HttpPost httppost = new HttpPost(Config.MAINAPI + "UploadImageFiles?SeasonCode=" + adviceDetails.get(IndexPlotAdvice).getModifiedDate().trim());
            try {

                String Audio = adviceDetails.get(IndexPlotAdvice).getReceivedAudioPath();
                String firstlink = Audio.subSequence(0, Audio.lastIndexOf('/')).toString();
                String fileName = Audio.substring(Audio.lastIndexOf('/') + 1);
                File testFile = new File(Audio);
                System.out.println("## firstlink:" + firstlink);
                System.out.println("## fileName:" + fileName);
                // The name is built from the unique id, the trimmed repeat id, the trimmed site
                // id, the advice id and "_audio.mp3".
                File testFile1 = new File(firstlink + "/" + UniqueId + "_" + adviceDetails.get(IndexPlotAdvice).getRepeatId().trim() + "_" + adviceDetails.get(IndexPlotAdvice).getSiteId().trim() + "_" + AdviceInsert + "_audio.mp3");
                testFile.renameTo(testFile1);
                String testFileStr2 = testFile1.getAbsolutePath();
                System.out.println("## SelectedImage2 after:" + testFileStr2);


                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {

                            @Override
                            public void transferred(long num) {
                                publishProgress((int) ((num / (float) totalSize) * 100));
                            }

                        });

                File sourceFile1 = new File(testFileStr2);
                // This is the only part named "aud"; the other HttpClient uploads in this class
                // use "img".
                entity.addPart("aud", new FileBody(sourceFile1));
                totalSize = entity.getContentLength();
                httppost.setEntity(entity);
                // Making server call
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity r_entity = response.getEntity();
                int statusCode = response.getStatusLine().getStatusCode();
                if (statusCode == 200) {
                    // Server response
                    Thread.sleep(2000);
                    responseString = EntityUtils.toString(r_entity);


                } else {
                    responseString = "Error occurred! Http Status Code: " + statusCode;
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            } finally {
                httpclient.getConnectionManager().shutdown();
            }

            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // Same hand-over as the image task's branch without audio: advance, empty both lists,
            // re-enter the stage.
            IndexPlotAdvice++;
            AdviceImagePath.clear();
            AdviceImageInsertIdArray.clear();
            AllAdviceSync();
        }
    }

    /**
     * Retake stage loop. Each row is a single image upload, with no insert call before it.
     */
    public void AllRetakeIntialImageSunc() {
        ArrayList<RetakeIntialImage> repeatPicDetails = myDataBase.getAllRetakeIntialImageforSync();
        if (repeatPicDetails.size() == IndexPlotRetakeImage) {
            if (SiteBoundaryCount > 0) {
                AllSiteBoundarySync();
            } else if (CCECount > 0) {
                InsertCCEdata();
            } else {
                // Same end-of-chain clean-up and refresh as at the other stages' ends.
                myDataBase.deleteSiteDetails();
                myDataBase.deleteSiteDetails();
                myDataBase.deleteSite();
                myDataBase.deleteRepeatDetails();
                myDataBase.deleteAdviceDetails();
                myDataBase.deleteRetakeIntialOffline();
                myDataBase.deleteSiteBoundaryOffline();
                getSiteByUniqueId(UniqueId);
            }
        } else {
            // The upload task advances the index and calls back here.
            new uploadRetakeIntialImage().execute();
        }
    }

    private class uploadRetakeIntialImage extends AsyncTask<Void, Integer, String> {
        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(Offline_sync.this);
            pDialog.setMessage(getResources().getString(R.string.Pleasewait));
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            pDialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            pDialog.setProgress(progress[0]);
        }

        @Override
        protected String doInBackground(Void... params) {
            return Create_Album_uploadFile();
        }


        @SuppressWarnings("deprecation")
        private String Create_Album_uploadFile() {
            String responseString = null;

            HttpClient httpclient = new DefaultHttpClient();
            ArrayList<RetakeIntialImage> retakearryList = myDataBase.getAllRetakeIntialImageforSync();
            // The season code comes from the row's Flag2 column. The file name uses the stored
            // unique id, Flag1 and the site id, and ends in "_initial.JPG" like a site's first
            // image.
            HttpPost httppost = new HttpPost(Config.MAINAPI + "UploadImageFiles?SeasonCode=" + retakearryList.get(IndexPlotRetakeImage).getFlag2().trim());
            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {

                            @Override
                            public void transferred(long num) {
                                publishProgress((int) ((num / (float) totalSize) * 100));
                            }

                        });
                //This is for rename image
                File testFile = new File(retakearryList.get(IndexPlotRetakeImage).getImagePath());
                String testFileLink = retakearryList.get(IndexPlotRetakeImage).getImagePath();
                String thirdLink = testFileLink.subSequence(0, testFileLink.lastIndexOf('/')).toString();

                String FarmerId = myDataBase.getUniqueId();
                // image rename
                File testFile1 = new File(thirdLink + "/" + FarmerId + "_" + retakearryList.get(IndexPlotRetakeImage).getFlag1() + "_" + retakearryList.get(IndexPlotRetakeImage).getSiteId() + "_" + "initial.JPG");
                System.out.println("## testFile1:" + testFile1);
                testFile.renameTo(testFile1);
                String testFileStr2 = testFile1.getAbsolutePath();

                File sourceFile1 = new File("" + testFileStr2);
                entity.addPart("img", new FileBody(sourceFile1));
                totalSize = entity.getContentLength();
                httppost.setEntity(entity);
                // Making server call
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity r_entity = response.getEntity();
                int statusCode = response.getStatusLine().getStatusCode();
                if (statusCode == 200) {
                    // Server response
                    Thread.sleep(2000);
                    responseString = EntityUtils.toString(r_entity);
                } else {
                    responseString = "Error occurred! Http Status Code: " + statusCode;
                }
            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                httpclient.getConnectionManager().shutdown();
            }

            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            super.onPostExecute(result);
            // Advances whatever the upload returned and re-enters the stage.
            IndexPlotRetakeImage++;
            AllRetakeIntialImageSunc();
        }
    }


    /**
     * Boundary stage loop. For the row at the index it queues the point images, latitudes and
     * longitudes that are present, sends one point insert per image, and leaves the upload to the
     * last insert reply.
     */
    public void AllSiteBoundarySync() {
        ArrayList<SiteBoundary> siteBoundaryDetails = myDataBase.getAllSiteBoundaries();
        if (siteBoundaryDetails.size() == IndexPlotBoundaries) {
            if (CCECount > 0) {
                InsertCCEdata();
            } else {
                myDataBase.deleteSiteDetails();
                myDataBase.deleteSiteDetails();
                myDataBase.deleteSite();
                myDataBase.deleteRepeatDetails();
                myDataBase.deleteAdviceDetails();
                myDataBase.deleteRetakeIntialOffline();
                myDataBase.deleteSiteBoundaryOffline();
                getSiteByUniqueId(UniqueId);
            }
        } else {
            // Each of the three lists skips its own nulls. Entry i of the three lists therefore
            // refers to the same point only when the same points are non-null in all three.
            if (siteBoundaryDetails.get(IndexPlotBoundaries).getEastImagePath() != null) {
                SiteBoundaryImagePath.add(siteBoundaryDetails.get(IndexPlotBoundaries).getEastImagePath());
            }
            if (siteBoundaryDetails.get(IndexPlotBoundaries).getSouthImagePath() != null) {
                SiteBoundaryImagePath.add(siteBoundaryDetails.get(IndexPlotBoundaries).getSouthImagePath());
            }
            if (siteBoundaryDetails.get(IndexPlotBoundaries).getWestImagePath() != null) {
                SiteBoundaryImagePath.add(siteBoundaryDetails.get(IndexPlotBoundaries).getWestImagePath());
            }
            if (siteBoundaryDetails.get(IndexPlotBoundaries).getNorthImagePath() != null) {
                SiteBoundaryImagePath.add(siteBoundaryDetails.get(IndexPlotBoundaries).getNorthImagePath());
            }
            if (siteBoundaryDetails.get(IndexPlotBoundaries).getFirstPointImagePath() != null) {
                SiteBoundaryImagePath.add(siteBoundaryDetails.get(IndexPlotBoundaries).getFirstPointImagePath());
            }
            if (siteBoundaryDetails.get(IndexPlotBoundaries).getSecondPointImagePath() != null) {
                SiteBoundaryImagePath.add(siteBoundaryDetails.get(IndexPlotBoundaries).getSecondPointImagePath());
            }
            //Insert Lat
            if (siteBoundaryDetails.get(IndexPlotBoundaries).getEastLat() != null) {
                SiteBoundariesLat.add(siteBoundaryDetails.get(IndexPlotBoundaries).getEastLat());
            }
            if (siteBoundaryDetails.get(IndexPlotBoundaries).getSouthLat() != null) {
                SiteBoundariesLat.add(siteBoundaryDetails.get(IndexPlotBoundaries).getSouthLat());
            }
            if (siteBoundaryDetails.get(IndexPlotBoundaries).getWestLat() != null) {
                SiteBoundariesLat.add(siteBoundaryDetails.get(IndexPlotBoundaries).getWestLat());
            }
            if (siteBoundaryDetails.get(IndexPlotBoundaries).getNorthLat() != null) {
                SiteBoundariesLat.add(siteBoundaryDetails.get(IndexPlotBoundaries).getNorthLat());
            }
            if (siteBoundaryDetails.get(IndexPlotBoundaries).getFirstPointLat() != null) {
                SiteBoundariesLat.add(siteBoundaryDetails.get(IndexPlotBoundaries).getFirstPointLat());
            }
            if (siteBoundaryDetails.get(IndexPlotBoundaries).getSecondPointLat() != null) {
                SiteBoundariesLat.add(siteBoundaryDetails.get(IndexPlotBoundaries).getSecondPointLat());
            }
            //Insert LONG
            if (siteBoundaryDetails.get(IndexPlotBoundaries).getEastLong() != null) {
                SiteBoundariesLong.add(siteBoundaryDetails.get(IndexPlotBoundaries).getEastLong());
            }
            if (siteBoundaryDetails.get(IndexPlotBoundaries).getSouthLong() != null) {
                SiteBoundariesLong.add(siteBoundaryDetails.get(IndexPlotBoundaries).getSouthLong());
            }
            if (siteBoundaryDetails.get(IndexPlotBoundaries).getWestLong() != null) {
                SiteBoundariesLong.add(siteBoundaryDetails.get(IndexPlotBoundaries).getWestLong());
            }
            if (siteBoundaryDetails.get(IndexPlotBoundaries).getNorthLong() != null) {
                SiteBoundariesLong.add(siteBoundaryDetails.get(IndexPlotBoundaries).getNorthLong());
            }
            if (siteBoundaryDetails.get(IndexPlotBoundaries).getFirstPointLong() != null) {
                SiteBoundariesLong.add(siteBoundaryDetails.get(IndexPlotBoundaries).getFirstPointLong());
            }
            if (siteBoundaryDetails.get(IndexPlotBoundaries).getSecondPointLong() != null) {
                SiteBoundariesLong.add(siteBoundaryDetails.get(IndexPlotBoundaries).getSecondPointLong());
            }
            // Sends one insert per image, reading the latitude and longitude at the same position,
            // so both of those lists must be at least as long as the image list.
            for (int loop = 0; loop < SiteBoundaryImagePath.size(); loop++) {


                InsertBoundaryPoints insertBoundaryPoints = new InsertBoundaryPoints();
                insertBoundaryPoints.setFarmerId(siteBoundaryDetails.get(IndexPlotBoundaries).getFarmerId());
                insertBoundaryPoints.setSiteId(siteBoundaryDetails.get(IndexPlotBoundaries).getSiteId());
                insertBoundaryPoints.setImagePath(SiteBoundaryImagePath.get(loop));
                insertBoundaryPoints.setLatitude(SiteBoundariesLat.get(loop));
                insertBoundaryPoints.setLongitude(SiteBoundariesLong.get(loop));
                // Flag1 and Flag2 are sent as the fixed values "1" and "2". The season comes from
                // the row's SeasonDetails.
                insertBoundaryPoints.setFlag1("1");
                insertBoundaryPoints.setFlag2("2");
                insertBoundaryPoints.setSeasonCode(siteBoundaryDetails.get(IndexPlotBoundaries).getSeasonDetails());
                // With no image paths no insert is sent, so the upload that advances the index
                // never starts.
                InsertBoundaryPoints(insertBoundaryPoints);
            }
        }
    }


    private void InsertBoundaryPoints(InsertBoundaryPoints insertBoundaryPoints) {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<InsertBoundaryPoints> insertBoundaryPointsCall = apiretroInterface.InsertBoundaryDetails(insertBoundaryPoints);
        // Reserves the slot before the call, so each boundary id sits at the index of its image.
        final int index = BoundaryPointsId.size();
        BoundaryPointsId.add(null);

        // Each point insert has its own dialog because they run concurrently.
        final ProgressDialog pointDialog = new ProgressDialog(Offline_sync.this);
        pointDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pointDialog.setCancelable(false);
        pointDialog.show();

        insertBoundaryPointsCall.enqueue(new Callback<InsertBoundaryPoints>() {
            @Override
            public void onResponse(Call<InsertBoundaryPoints> call, retrofit2.Response<InsertBoundaryPoints> response) {
                pointDialog.dismiss();
                int statusCode = response.code();
                if (statusCode == 200) {
                    BoundaryPointsId.set(index, response.body().getBoundaryId());
                    // The upload starts once all slots are filled. A failed or non-200 insert
                    // keeps its slot null and holds the stage on this row.
                    if (BoundaryPointsId.size() == SiteBoundaryImagePath.size() && !BoundaryPointsId.contains(null)) {
                        new Create_Album_UploadFileForBoundaryPoints().execute();
                    }
                }
            }

            @Override
            public void onFailure(Call<InsertBoundaryPoints> call, Throwable t) {
                pointDialog.dismiss();
            }
        });
    }

    /**
     * Uploads the boundary row's images, each named with the boundary id its insert returned. It
     * then clears all four lists and moves to the next row.
     */
    private class Create_Album_UploadFileForBoundaryPoints extends AsyncTask<Void, Integer, String> {
        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(Offline_sync.this);
            pDialog.setMessage(getResources().getString(R.string.Pleasewait));
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            pDialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            pDialog.setProgress(progress[0]);
        }

        @Override
        protected String doInBackground(Void... params) {
            return Create_Album_uploadFile();
        }

        @SuppressWarnings("deprecation")
        private String Create_Album_uploadFile() {
            String responseString = null;

            HttpClient httpclient = new DefaultHttpClient();
            ArrayList<SiteBoundary> siteBoundaryDetails = myDataBase.getAllSiteBoundaries();
            HttpPost httppost = new HttpPost(Config.MAINAPI + "UploadImageFiles?SeasonCode=" + siteBoundaryDetails.get(IndexPlotBoundaries).getSeasonDetails().trim());
            int f = 0, s = 0;
            try {
                while (f < SiteBoundaryImagePath.size() && s < BoundaryPointsId.size()) {
                    String Image = SiteBoundaryImagePath.get(f);
                    String ImageInsertid = BoundaryPointsId.get(s);
                    AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                            new AndroidMultiPartEntity.ProgressListener() {

                                @Override
                                public void transferred(long num) {
                                    publishProgress((int) ((num / (float) totalSize) * 100));
                                }

                            });
                    //This is for rename image
                    String testFileLink = Image;
                    String thirdLink = testFileLink.subSequence(0, testFileLink.lastIndexOf('/')).toString();
                    String fileName = testFileLink.substring(testFileLink.lastIndexOf('/') + 1);
                    File testFile = new File(Image);
                    System.out.println("## firstlink:" + thirdLink);
                    System.out.println("## fileName:" + fileName);

                    // The name is built from the farmer id, the row's Flag column, the trimmed
                    // site id, the boundary id and "_bpoints.JPG".
                    File testFile1 = new File(thirdLink + "/" + siteBoundaryDetails.get(IndexPlotBoundaries).getFarmerId() + "_" + siteBoundaryDetails.get(IndexPlotBoundaries).getFlag() + "_" + siteBoundaryDetails.get(IndexPlotBoundaries).getSiteId().trim() + "_" + ImageInsertid + "_bpoints.JPG");
                    testFile.renameTo(testFile1);
                    String testFileStr2 = testFile1.getAbsolutePath();
                    System.out.println("## SelectedImage2 after:" + testFileStr2);

                    File sourceFile1 = new File(testFileStr2);
                    entity.addPart("img", new FileBody(sourceFile1));
                    totalSize = entity.getContentLength();
                    httppost.setEntity(entity);
                    // Making server call
                    HttpResponse response = httpclient.execute(httppost);
                    HttpEntity r_entity = response.getEntity();
                    int statusCode = response.getStatusLine().getStatusCode();
                    if (statusCode == 200) {
                        // Server response
                        Thread.sleep(2000);
                        responseString = EntityUtils.toString(r_entity);


                    } else {
                        responseString = "Error occurred! Http Status Code: " + statusCode;
                    }
                    f++;
                    s++;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            } finally {
                httpclient.getConnectionManager().shutdown();
            }
            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);
            pDialog.dismiss();
            IndexPlotBoundaries++;
            // All four lists are cleared here because AllSiteBoundarySync appends to them without
            // clearing first.
            SiteBoundaryImagePath.clear();
            SiteBoundariesLat.clear();
            SiteBoundariesLong.clear();
            BoundaryPointsId.clear();
            AllSiteBoundarySync();
        }
    }


    /**
     * Refresh step after the chain: fetches the farmer's sites for the stored season, stores each
     * one locally, then asks for repeat counts. The dialog stays open through the count requests
     * and closes when they finish or one of them fails.
     */
    void getSiteByUniqueId(String UniqueId) {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<List<SiteInsertResponse>> call = apiretroInterface.GetAllSeasonCropSitesByFarmerId(UniqueId, myDataBase.getSeasonCode());

        pDialog = new ProgressDialog(Offline_sync.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();

        call.enqueue(new Callback<List<SiteInsertResponse>>() {
            @Override
            public void onResponse(Call<List<SiteInsertResponse>> call, retrofit2.Response<List<SiteInsertResponse>> response) {
                int statusCode = response.code();
                if (statusCode == 200) {
                    site_pojoArrayList = (ArrayList<SiteInsertResponse>) response.body();
                    if (site_pojoArrayList.size() > 0) {
                        // A first site id of "0" is taken as having no sites, and the home screen
                        // opens without storing anything.
                        if (site_pojoArrayList.get(0).getSiteId().equals("0")) {
                            pDialog.dismiss();
                            startActivity(new Intent(Offline_sync.this, HomeDrawer.class));
                        } else {
                            // Each server site is stored, and its id is collected in
                            // RepeatAdivceCheck for the count requests that follow.
                            for (int i = 0; i < site_pojoArrayList.size(); i++) {
                                SiteInsertResponse siteInsertResponse = new SiteInsertResponse();
                                siteInsertResponse.setSiteId(site_pojoArrayList.get(i).getSiteId());
                                RepeatAdivceCheck.add(site_pojoArrayList.get(i).getSiteId());
                                siteInsertResponse.setFarmerId(site_pojoArrayList.get(i).getFarmerId());
                                siteInsertResponse.setSiteName(site_pojoArrayList.get(i).getSiteName());
                                siteInsertResponse.setCropId(site_pojoArrayList.get(i).getCropId());
                                siteInsertResponse.setCropName(site_pojoArrayList.get(i).getCropName());
                                siteInsertResponse.setSowingDate(site_pojoArrayList.get(i).getSowingDate());
                                siteInsertResponse.setSeedVarietyId(site_pojoArrayList.get(i).getSeedVarietyId());
                                siteInsertResponse.setTypicalYield(site_pojoArrayList.get(i).getTypicalYield());
                                siteInsertResponse.setTypicalYieldUnits(site_pojoArrayList.get(i).getTypicalYieldUnits());
                                siteInsertResponse.setExpectedYield(site_pojoArrayList.get(i).getExpectedYield());
                                siteInsertResponse.setExpectedYieldUnits(site_pojoArrayList.get(i).getExpectedYieldUnits());
                                siteInsertResponse.setSoilTypeId(site_pojoArrayList.get(i).getSoilTypeId());
                                siteInsertResponse.setSoilTypeOthers(site_pojoArrayList.get(i).getSoilTypeOthers());
                                siteInsertResponse.setIrrigationTypeId(site_pojoArrayList.get(i).getIrrigationTypeId());
                                siteInsertResponse.setDrainageTypeId(site_pojoArrayList.get(i).getDrainageTypeId());
                                siteInsertResponse.setSoilFertilityTypeId(site_pojoArrayList.get(i).getSoilFertilityTypeId());
                                siteInsertResponse.setErosionTypeId(site_pojoArrayList.get(i).getErosionTypeId());
                                siteInsertResponse.setLatitude(site_pojoArrayList.get(i).getLatitude());
                                siteInsertResponse.setLongitude(site_pojoArrayList.get(i).getLongitude());
                                siteInsertResponse.setCreatedOn(site_pojoArrayList.get(i).getCreatedOn());
                                siteInsertResponse.setModifiedOn(site_pojoArrayList.get(i).getModifiedOn());
                                siteInsertResponse.setInitialImagePath(site_pojoArrayList.get(i).getInitialImagePath());
                                siteInsertResponse.setIsInitialImageRetaken(site_pojoArrayList.get(i).getIsInitialImageRetaken());
                                siteInsertResponse.setInitialImageRetakenOn(site_pojoArrayList.get(i).getInitialImageRetakenOn());
                                siteInsertResponse.setIsActive(site_pojoArrayList.get(i).getIsActive());
                                siteInsertResponse.setIsApproved(site_pojoArrayList.get(i).getIsApproved());
                                siteInsertResponse.setDueDate(site_pojoArrayList.get(i).getDueDate());
                                // The local record reuses columns: ApproveComment receives
                                // IsSiteClosed and Direction receives PictureFolderPath.
                                siteInsertResponse.setApproveComment(site_pojoArrayList.get(i).getIsSiteClosed());
                                siteInsertResponse.setApproverId(site_pojoArrayList.get(i).getApproverId());
                                siteInsertResponse.setApprovedOn(site_pojoArrayList.get(i).getApprovedOn());
                                siteInsertResponse.setDirection(site_pojoArrayList.get(i).getPictureFolderPath());
                                siteInsertResponse.setSeasonCode(site_pojoArrayList.get(i).getSeasonCode());
                                siteInsertResponse.setTotalCount(site_pojoArrayList.get(i).getTotalCount());
                                Long tsLong = myDataBase.insertSiteName(siteInsertResponse);
                            }
                            // Runs after all sites are stored and before the count requests, so
                            // the flag rows they write come after this call.
                            myDataBase.deleteRepeatAdvicedetail();
                            RepeatCountCheck();
                        }
                    } else {
                        // An empty list, or a non-200 reply below, only closes the dialog, and the
                        // screen stays open.
                        pDialog.dismiss();
                    }
                } else {
                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<SiteInsertResponse>> call, Throwable t) {
                pDialog.dismiss();
            }
        });
    }

    public void RepeatCountCheck() {
        // Sends one count request per fetched site id, all at once. The RepeatSiteId field ends up
        // holding the last id, while each request keeps its own id through the final parameter.
        for (int i = 0; i < RepeatAdivceCheck.size(); i++) {
            RepeatSiteId = RepeatAdivceCheck.get(i);
            getRepeatCount(RepeatSiteId);
        }
    }

    void getRepeatCount(final String RepeatSiteId) {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        // Asks for the count of one site in the season code read in onCreate.
        Call<String> call = apiretroInterface.GetRepeatImagesCount(RepeatSiteId, Seasoncode);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                int statusCode = response.code();
                if (statusCode == 200) {
                    String ResponseData = response.body();
                    // The map is keyed by site id, so a site id listed twice fills only one entry,
                    // and then the sizes cannot match.
                    RepeatCountResponse.put(RepeatSiteId, ResponseData);
                    // When every site has answered, each site gets a flag row: "0" when its count
                    // is "0" and "1" for any other reply. Each count is kept under the site it
                    // was asked for.
                    if (RepeatCountResponse.size() == RepeatAdivceCheck.size()) {
                        pDialog.dismiss();
                        // i and j advance together, so the loop runs once per site id. For
                        // example, two sites answering "0" and "3" write two rows, with flags "0"
                        // and "1".
                        int i = 0, j = 0;
                        while (i < RepeatAdivceCheck.size() && j < RepeatCountResponse.size()) {
                            String RepeatSiteId = RepeatAdivceCheck.get(i);
                            String ImageCount = RepeatCountResponse.get(RepeatSiteId);
                            if (ImageCount.equals("0")) {

                                RepeatCountSync repeatCountSync = new RepeatCountSync(RepeatSiteId, "0", "", "", "");
                                myDataBase.insertRepeatcountSync(repeatCountSync);
                            } else {
                                RepeatCountSync repeatCountSync = new RepeatCountSync(RepeatSiteId, "1", "", "", "");
                                myDataBase.insertRepeatcountSync(repeatCountSync);
                            }
                            i++;
                            j++;
                        }
                        // CLEAR_TOP with NEW_TASK brings up the home screen and clears the
                        // activities above it, once all flag rows are written.
                        Intent refresh = new Intent(Offline_sync.this, HomeDrawer.class);
                        refresh.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(refresh);
                    }
                } else {
                    // A non-200 reply or a failed count request closes the dialog. The map then
                    // never reaches full size, and the home screen is not opened from here.
                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                pDialog.dismiss();
            }
        });
    }


    protected void buildAlertMessageNoGps() {
        // Prompt that cannot be dismissed by tapping outside, whose only button opens the system
        // Wi-Fi settings screen.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Please Turn ON your Internet Connection Connection")
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, id) -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));
        final AlertDialog alert = builder.create();
        alert.show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen, as Back does.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Back closes the screen; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches registerReceiver in onCreate. clear disposes any pending CCE insert
        // subscriptions so their handlers do not run after the screen is gone.
        unregisterReceiver(receiver);
        disposable.clear();
    }
}
