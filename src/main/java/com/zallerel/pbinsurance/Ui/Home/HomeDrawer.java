/*
 * Runs the main screen after login: a navigation drawer plus a bottom bar that swaps five
 * fragments into one container, with the farmer's name, phone and profile image in the drawer
 * header. onCreate reads the farmer record from the local database and picks the profile image
 * from a cropped local file, then a database-named local file, then the server. It then decides
 * whether to post device metadata (SDK level, storage, IMEI, app version) to the server. Storage
 * and device values are kept in fields that InsertMetaData reads later, so
 * getTotalInternalMemorySize must run before each InsertMetaData call. Drawer items open other
 * screens, clear local tables on logout, or ask the server whether a signature may be taken.
 */
package com.zallerel.pbinsurance.Ui.Home;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.zallerel.pbinsurance.Config.Config;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Retrofit.ApiClient;
import com.zallerel.pbinsurance.Retrofit.Apiretro;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Fragment.Advice;
import com.zallerel.pbinsurance.Ui.Fragment.Coins;
import com.zallerel.pbinsurance.Ui.Fragment.Create;
import com.zallerel.pbinsurance.Ui.Fragment.Home;
import com.zallerel.pbinsurance.Ui.Fragment.Insurance;
import com.zallerel.pbinsurance.Ui.MetaData;
import com.zallerel.pbinsurance.Ui.MissingImage.MissingImageActivity;
import com.zallerel.pbinsurance.Ui.Navigation.DigitalSignature;
import com.zallerel.pbinsurance.Ui.Navigation.HelpLine;
import com.zallerel.pbinsurance.Ui.Navigation.Notification;
import com.zallerel.pbinsurance.Ui.Navigation.Offline_sync;
import com.zallerel.pbinsurance.Ui.Navigation.Update_Check;
import com.zallerel.pbinsurance.Ui.Pojo.LoginResponse;
import com.zallerel.pbinsurance.Ui.Pojo.MetadataResponse;
import com.zallerel.pbinsurance.Ui.Pojo.ResultResponse;
import com.zallerel.pbinsurance.Ui.Profilepicture.BitmapTransform;
import com.zallerel.pbinsurance.Ui.Profilepicture.ProfilePicture;
import com.zallerel.pbinsurance.Ui.Register.LangSelectionActivity;
import com.zallerel.pbinsurance.Utils.LanguageHelper.LocaleHelper;
import com.zallerel.pbinsurance.Utils.NetworkUtli.NetworkUtil;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeDrawer extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Formatted total size of the data partition. It is set only as a side effect of formatSize,
     * so it stays null until getTotalInternalMemorySize has run.
     */
    private String InterFreeSpace;
    private String FirstName = "",LastName="" ,MainMobile="",Acres="";
    private String AdviceDirectory;
    private FrameLayout frameLayout;
    private Home home;
    private Insurance insurance;
    private Advice advice;
    private Create create;
    private Coins coins;
    TextView UserName, MainPhono;
    View hview;
    CircleImageView Profileimage;
    int versioncode;
    String ImagePath;
    /**
     * Free space on external storage in whole megabytes, computed in onCreate. It is compared with
     * the stored value to decide whether metadata is sent again.
     */
    private long megAvailable;
    private RequestOptions myOptions = new RequestOptions();
    /**
     * These bounds are passed to BitmapTransform and also used to derive the square target size
     * for the Picasso load of the server profile image.
     */
    private static final int MAX_WIDTH = 1024;
    private static final int MAX_HEIGHT = 768;
    /**
     * Created by InsertMetaData. The signature-check failure handler dismisses it only if it
     * already exists.
     */
    ProgressDialog pDialog;
    /**
     * FarmerImageServerPath is filled by getFarmerDetailByUniqueId and read by
     * ImageDownloadMethod, so the detail call must complete before a download starts. IMEINUM is
     * the value sent with metadata and is never null.
     */
    String FarmerImageServerPath,Uniqueid,SeasonCode,IMEINumber,IMEINUM;
    Apiretro apiretroInterface;
    MyDataBase myDataBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice__drawer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Opens the "db_data" database at version 1. Every farmer value shown on this screen comes
        // from it.
        myDataBase = new MyDataBase(getBaseContext(), "db_data", null, 1);
        Uniqueid = myDataBase.getUniqueId();
        FirstName = myDataBase.getFirstName();
        LastName = myDataBase.getLastName();
        // A null last name is taken to mean no farmer is stored. The local tables are cleared, the
        // language selection screen is started and this activity is asked to finish.
        if(LastName==null){
            Logout();
            finish();
        }

        // Images live in a KisanCamImages folder at the external storage root. mkdir creates only
        // that last folder level.
        AdviceDirectory= Environment.getExternalStorageDirectory().getPath();
        File myCopyDir = new File(AdviceDirectory + File.separator + "KisanCamImages");
        if (!myCopyDir.exists()) {
            myCopyDir.mkdir();
        }

        MainMobile = myDataBase.getMainPhoneNumber();
        Acres = myDataBase.getTotalAcres();
        SeasonCode=myDataBase.getSeasonCode();

        frameLayout =findViewById(R.id.FrameLayout);
        // This Home instance is separate from the home field created at the end of onCreate, which
        // the bottom bar shows when its home item is tapped.
        setFragment(new Home());

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar,R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        BottomNavigationView navigation = findViewById(R.id.navigation);
        hview = navigationView.getHeaderView(0);

        // The advice tab is removed when the stored eligibility flag trims to "0". Any other value
        // keeps the tab.
        if(myDataBase.getAdviceEligableCheck().trim().equals("0")) {
            navigation.getMenu().removeItem(R.id.navigation_advice);
        }

        Profileimage = hview.findViewById(R.id.Profileimage);
        UserName = hview.findViewById(R.id.UserName);
        MainPhono = hview.findViewById(R.id.MainPhono);
        UserName.setText(FirstName+" "+LastName);
        MainPhono.setText(MainMobile);
        // centerCrop fills the circular header view without distorting the image.
        RequestOptions options = new RequestOptions()
                .centerCrop();
        // There are two local candidates: the cropped file <Uniqueid>_profile.JPG and the filename
        // stored in the database. They are tried in that order, and the server is tried last.
        File CropImageFile = new File(android.os.Environment.getExternalStorageDirectory() + "/KisanCamImages/" +
                Uniqueid + "_profile.JPG");
        File DbImageFile = new File(android.os.Environment.getExternalStorageDirectory() + "/KisanCamImages/" +
                myDataBase.getFarmerImagePath());
        if (CropImageFile.exists()) {
            ImagePath=android.os.Environment.getExternalStorageDirectory() + "/KisanCamImages/" +
                    Uniqueid + "_profile.JPG";
            File file_load=new File(ImagePath);
            // Memory and disk caches are bypassed so that a file replaced under the same name
            // shows its new content instead of a cached bitmap.
            Glide.with(this)
                    .asBitmap()
                    .apply(options)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .load(file_load).into(Profileimage);
        }
        else if(DbImageFile.exists()){
            ImagePath=android.os.Environment.getExternalStorageDirectory() + "/KisanCamImages/" +
                    myDataBase.getFarmerImagePath();
            File file_load=new File(ImagePath);
            Glide.with(this)
                    .asBitmap()
                    .apply(options)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .load(file_load).into(Profileimage);
        }else {
            // The server image is loaded only when NetworkUtil's status string differs from the
            // exact text "Not connected to Internet". Otherwise the header keeps the layout's
            // default image.
            String isnetworkTypeString = NetworkUtil.getConnectivityStatusString(getApplicationContext());
            if (!isnetworkTypeString.equals("Not connected to Internet")) {
                ImagePath=Config.FarmerImagePath+myDataBase.getFarmerImagePath();
                Glide.with(this)
                        .asBitmap()
                        .apply(options)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .load(ImagePath).into(Profileimage);
            }
        }

        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        Profileimage.setOnClickListener(view -> {
            startActivity(new Intent(HomeDrawer.this, ProfilePicture.class));
        });

        int currentapiVersion = android.os.Build.VERSION.SDK_INT;

        StatFs statFs=new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize;
        long availableBlocks;
        // The long block getters exist from API 18 (JELLY_BEAN_MR2) on. Older devices use the int
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = statFs.getBlockSizeLong();
            availableBlocks = statFs.getAvailableBlocksLong();
        } else {
            blockSize=statFs.getBlockSize();
            availableBlocks=statFs.getAvailableBlocks();
        }
        // For example, a block size of 4096 and 2,621,440 free blocks give 10,737,418,240 bytes,
        // which divided by 1,048,576 is 10,240 MB. Integer division drops any partial megabyte.
        megAvailable = (blockSize * availableBlocks) / (1024 * 1024);
        android.telephony.TelephonyManager telephonyManager = ((android.telephony.TelephonyManager) getSystemService(TELEPHONY_SERVICE));
        // getDeviceId can throw, for example a SecurityException without phone-state permission.
        // An exception gives an empty string, and a null result becomes a single space in IMEINUM.
        try {
            IMEINumber= telephonyManager.getDeviceId();
        }
        catch(Exception e){
            IMEINumber = "";
        }
        IMEINUM=IMEINumber;
        if (IMEINUM==null){
         IMEINUM=" ";
        }

        try {
            // If the package lookup fails, versioncode keeps its default of 0.
            versioncode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Metadata is sent in three cases: once when the flag is "0", which is updated first; when
        // the SDK level differs from the stored one; or when the free MB differs. For example, a
        // stored "10240" against a current 10239 takes the third branch. The stored values must
        // parse as numbers, or parseInt and parseLong throw here.
        if(myDataBase.getMetaDataFlag().trim().equals("0")){
            myDataBase.update_MetaDataFlag(myDataBase.getUniqueId());
            // The return value is discarded. The call is needed for its side effect of setting
            // InterFreeSpace, which InsertMetaData sends.
            getTotalInternalMemorySize();
            InsertMetaData();

        }else if (currentapiVersion!=Integer.parseInt(myDataBase.getCurrentApiVersion())) {
            // This branch also stores the current free MB, so the next launch does not take the
            // third branch for the same change.
            myDataBase.updateApiVersion(currentapiVersion, myDataBase.getUniqueId());
            myDataBase.updateMBAvailable(String.valueOf(megAvailable), myDataBase.getUniqueId());
            getTotalInternalMemorySize();
            InsertMetaData();
        }else if(megAvailable!=Long.parseLong(myDataBase.getMBAvailable())){
            myDataBase.updateMBAvailable(String.valueOf(megAvailable), myDataBase.getUniqueId());
            System.out.println("fgdg"+myDataBase.getMBAvailable());
            getTotalInternalMemorySize();
            InsertMetaData();
        }

        // These instances are reused by the bottom bar, so switching tabs swaps the same fragment
        // objects back in instead of building new ones.
        home=new Home();
        advice=new Advice();
        insurance=new Insurance();
        create=new Create();
        coins=new Coins();
    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer is closed first. Only a closed drawer lets back reach the default
        // handling.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.advice__drawer, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            // Switches between "en" and "hi" and starts a fresh HomeDrawer so the new locale's
            // strings are loaded. Any other stored value, including the empty default, changes
            // nothing, but the click is still consumed.
            SharedPreferences shared = getSharedPreferences("Settings", 0);
            String lan = (shared.getString("MYLang", ""));
            if (lan.equals("en")) {
                setLocale("hi");
                startActivity(new Intent(HomeDrawer.this, HomeDrawer.class));

            } else if (lan.equals("hi")) {
                setLocale("en");
                startActivity(new Intent(HomeDrawer.this, HomeDrawer.class));

            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setFragment(Fragment fragment){
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment the container holds. commit is asynchronous, so the
        // swap is applied on a later main-thread pass.
        transaction.replace(R.id.FrameLayout,fragment);
        transaction.commit();
    }

    /**
     * Returning true marks the tapped item as selected. An unknown id returns false, so the bar
     * keeps its current highlight.
     */
    private final BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener= item -> {
        switch (item.getItemId()) {

            case R.id.navigation_home:
                setFragment(home);
                return true;

            case R.id.navigation_advice:
                setFragment(advice);
                return true;

            case R.id.navigation_insurance:
                setFragment(insurance);
                return true;

            case R.id.navigation_create:
                setFragment(create);
                return true;

            case R.id.navigation_coins:
                setFragment(coins);
                return true;
        }
        return false;
    };

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.nav_notification) {
            startActivity(new Intent(HomeDrawer.this, Notification.class));

        } else if (id == R.id.nav_Logout) {
            // Drawer logout clears the same fourteen tables as Logout but opens SplashScreen
            // instead of the language selection screen.
            myDataBase.deleteFarmer();
            myDataBase.deleteSite();
            myDataBase.deleteSiteDetails();
            myDataBase.deleteRepeatDetails();
            myDataBase.deleteAdviceDetails();
            myDataBase.deleteRetakeIntialOffline();
            myDataBase.deleteRepeatAdvicedetail();
            myDataBase.deleteAdviceEligableDetails();
            myDataBase.deleteAdviceNotification();
            myDataBase.deleteInsuredSite();
            myDataBase.deleteInsurance();
            myDataBase.deleteSiteBoundaryCheck();
            myDataBase.deleteSiteBoundaryOffline();
            myDataBase.deleteInsuranceDocs();
            startActivity(new Intent(HomeDrawer.this, SplashScreen.class));

        } else if (id == R.id.nav_update) {
            startActivity(new Intent(HomeDrawer.this, Update_Check.class));

        }else if (id == R.id.nav_help) {
            startActivity(new Intent(HomeDrawer.this, HelpLine.class));

        }else if (id == R.id.nav_sync) {
            startActivity(new Intent(HomeDrawer.this, Offline_sync.class));

        }else if(id==R.id.nav_image) {
            startActivity(new Intent(HomeDrawer.this, MissingImageActivity.class));
        }else if(id==R.id.nav_meta){
            startActivity(new Intent(HomeDrawer.this, MetaData.class));
        }else if(id==R.id.nav_sign){
            // The signature check needs the server, so without a connection only a toast is shown.
            String isnetworkTypeString=NetworkUtil.getConnectivityStatusString(getApplicationContext());
            if(!isnetworkTypeString.equals("Not connected to Internet")) {
                CheckFarmerSignExist();
            }
            else {
                Toast.makeText(this, "Turn On Data Connection", Toast.LENGTH_SHORT).show();
            }

        }

        // The drawer closes after any item, including ids not handled above, and the selection is
        // always reported as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    // Back key sends the app to the home screen instead of closing this activity
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open drawer first. Other key codes go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
                return true;
            }
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
            // Returning true consumes the key, so the default back handling never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Applies the language through LocaleHelper and stores it under "MYLang" in the "Settings"
     * preferences, which onOptionsItemSelected reads. apply writes to disk asynchronously.
     */
    private void setLocale(String lang) {
        LocaleHelper.setLocale(this, lang);
        SharedPreferences.Editor editor =getSharedPreferences("Settings", 0).edit();
        editor.putString("MYLang", lang);
        editor.apply();
    }

    /**
     * Clears fourteen local tables and sends the user to language selection. It is used when
     * onCreate finds no stored last name.
     */
    private void Logout(){
        myDataBase.deleteFarmer();
        myDataBase.deleteSite();
        myDataBase.deleteSiteDetails();
        myDataBase.deleteRepeatDetails();
        myDataBase.deleteAdviceDetails();
        myDataBase.deleteRetakeIntialOffline();
        myDataBase.deleteRepeatAdvicedetail();
        myDataBase.deleteAdviceEligableDetails();
        myDataBase.deleteAdviceNotification();
        myDataBase.deleteInsuredSite();
        myDataBase.deleteInsurance();
        myDataBase.deleteSiteBoundaryCheck();
        myDataBase.deleteSiteBoundaryOffline();
        myDataBase.deleteInsuranceDocs();
        startActivity(new Intent(HomeDrawer.this, LangSelectionActivity.class));
    }

    /**
     * Asks the server whether a signature may be taken for this farmer and season. An error text
     * of "No Record Found" opens the signature screen and stops there. Any other error text is
     * toasted, and Result is still checked: "true" opens the signature screen and "false" shows
     * the signexist message. If both are null, nothing happens.
     */
    private void CheckFarmerSignExist(){

        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);

        Call<ResultResponse> call = apiretroInterface.GetSignatureRetakeValidation(Uniqueid,SeasonCode);

        call.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, retrofit2.Response<ResultResponse> response) {

                if (response.code() == 200) {
                    if(response.isSuccessful()){
                        String Message = response.body().getError();
                        String Result = response.body().getResult();

                        if (Message != null) {
                            if(Message.equals("No Record Found")){
                                startActivity(new Intent(HomeDrawer.this, DigitalSignature.class));
                                return;
                            }
                            else {
                                Toast.makeText(HomeDrawer.this, Message, Toast.LENGTH_SHORT).show();
                            }
                        }
                        if(Result!=null){
                            if(Result.equals("true")){
                                startActivity(new Intent(HomeDrawer.this, DigitalSignature.class));
                            }
                            else if(Result.equals("false")){
                                Toast.makeText(HomeDrawer.this, R.string.signexist, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultResponse> call, Throwable t) {
                // A failed call shows no message. It only dismisses pDialog if InsertMetaData has
                // created one.
                if (pDialog != null) {
                    pDialog.dismiss();
                }
            }
        });

    }


    /**
     * Fetches the farmer record and stores its photo path locally. A path equal to
     * <Uniqueid>_profile.JPG is loaded straight from the server subfolder named after Uniqueid.
     * Any other path goes to ImageDownloadMethod, which saves a local copy.
     */
    private void getFarmerDetailByUniqueId(){

        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);

        Call<LoginResponse> call = apiretroInterface.FarmerDetailById(myDataBase.getUniqueId(), myDataBase.getSeasonCode());

        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, retrofit2.Response<LoginResponse> response) {

                if (response.code() == 200) {
                    if(response.isSuccessful()){

                        // The returned path is saved both in the field and in the database.
                        // ImageDownloadMethod reads the field, and DownloadFile's display step
                        // reads the database.
                        FarmerImageServerPath=(response.body().getFarmer_photographPath());

                        myDataBase.update_farmerphoto(FarmerImageServerPath, myDataBase.getUniqueId());

                        if(FarmerImageServerPath.equals(Uniqueid+"_profile.JPG")){
                            // The square target side is the ceiling of the square root of 1024 ×
                            // 768 = 786,432, about 886.8, which gives 887.
                            int targetSize = (int) Math.ceil(Math.sqrt(
                                    MAX_WIDTH * MAX_HEIGHT));
                            ImagePath=Config.FarmerImagePath+Uniqueid+"/"+
                                    Uniqueid+"_profile.JPG";
                            Picasso.get().load(ImagePath)
                                    .transform(new BitmapTransform(MAX_WIDTH, MAX_HEIGHT))
                                    .resize(targetSize, targetSize)
                                    .centerInside()
                                    .into(Profileimage);
                        }
                        else {
                            ImageDownloadMethod();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Downloads the server image only when no file with that name is already in KisanCamImages, so
     * an existing local copy is never fetched again.
     */
    private void ImageDownloadMethod(){
        String get_farmer_image=FarmerImageServerPath;
        String image_url=Config.FarmerImagePath+FarmerImageServerPath;
        File file_image=new File(AdviceDirectory + File.separator + "KisanCamImages" + File.separator + get_farmer_image);
        boolean image_exist=file_image.exists();
        if(!image_exist) {
            new DownloadFile().execute(image_url, AdviceDirectory + File.separator + "KisanCamImages" + File.separator + get_farmer_image);
        }
    }

    /**
     * Builds one metadata record and posts it. The server's reply is ignored. The same millisecond
     * timestamp is used for both created and modified.
     */
    private void InsertMetaData(){
        String transaction_date;
        SimpleDateFormat tdate;
        tdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        transaction_date = tdate.format(new Date());

        MetadataResponse metadataResponse=new MetadataResponse();
        metadataResponse.setSeasonCode(myDataBase.getSeasonCode());
        metadataResponse.setFarmerId(myDataBase.getUniqueId());
        metadataResponse.setVersion(String.valueOf(Build.VERSION.SDK_INT));
        metadataResponse.setVersionRelease(String.valueOf(Build.VERSION.RELEASE));
        metadataResponse.setVersionCode(String.valueOf(versioncode));
        // Free external space is sent with an " MB" suffix. Total internal size comes from
        // InterFreeSpace, which is already formatted.
        metadataResponse.setAvailableStorage(megAvailable+" MB");
        metadataResponse.setDeviceStorage(InterFreeSpace);
        metadataResponse.setManufacture(String.valueOf(Build.MANUFACTURER));
        metadataResponse.setModel(String.valueOf(Build.MODEL));
        metadataResponse.setIMEI(IMEINUM);
        metadataResponse.setCreatedOn(transaction_date);
        metadataResponse.setModifiedOn(transaction_date);

        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<MetadataResponse> call = apiretroInterface.InsertMetaDataDetails( metadataResponse);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        // The dialog can be cancelled by the user. It is dismissed on both success and failure, so
        // it never outlives the call.
        pDialog.setCancelable(true);
        pDialog.show();
        call.enqueue(new Callback<MetadataResponse>() {
            @Override
            public void onResponse(Call<MetadataResponse> call, Response<MetadataResponse> response) {
                pDialog.dismiss();
            }

            @Override
            public void onFailure(Call<MetadataResponse> call, Throwable t) {
                pDialog.dismiss();
            }
        });
    }

    /**
     * Takes the source URL as its first argument and the destination path as its second. It
     * returns the destination on success and null on failure.
     */
    private class DownloadFile extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... input_path) {
            int count;
            try {
                URL url = new URL(input_path[0]);
                // This connection is opened only to read the content length. The bytes are read
                // through a second stream from url.openStream.
                URLConnection conexion = url.openConnection();
                conexion.connect();
                int lenghtOfFile = conexion.getContentLength();
                try (InputStream input = new BufferedInputStream(url.openStream());
                     OutputStream output = new FileOutputStream(input_path[1])) {
                byte data[] = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Progress is bytes so far as a percentage of the reported length. A length of
                    // 0 makes this division throw, and the exception lands in the catch below.
                    publishProgress((int) (total * 100 / lenghtOfFile));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
                }
                return input_path[1];
            } catch (final Exception e) {
                e.printStackTrace();
                // On any exception the partial file is deleted and null is returned, so
                // onPostExecute leaves the header image unchanged.
                new File(input_path[1]).delete();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // This runs on the main thread. It loads the file named by the database path, which
            // getFarmerDetailByUniqueId stored before the download began. myOptions is an empty
            // RequestOptions, so no crop is applied.
            if (result != null) {
                ImagePath=android.os.Environment.getExternalStorageDirectory() + "/KisanCamImages/" +
                        myDataBase.getFarmerImagePath();
                File imgFile = new File(ImagePath);
                Glide.with(HomeDrawer.this)
                        .asBitmap()
                        .apply(myOptions)
                        .load(imgFile)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(Profileimage);
            }
        }
    }

    /**
     * Measures the total size, not the free size, of the data partition, using the int-based
     * StatFs getters. The string is returned and also stored in InterFreeSpace by formatSize.
     */
    public String getTotalInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return formatSize(totalBlocks * blockSize);
    }

    /**
     * Divides by 1024 at most twice, so large sizes stay in MB. For example, 32,000,000,000 bytes
     * becomes 31,250,000 KB, then 30,517 MB after truncation, giving "30,517 MB". Sizes below 1024
     * get no suffix.
     */
    public String formatSize(long size) {
        String suffix = null;

        if (size >= 1024) {
            suffix = " KB";
            size /= 1024;
            if (size >= 1024) {
                suffix = " MB";
                size /= 1024;
            }
        }

        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));

        // Commas are inserted every three digits counting from the right. Five digits give an
        // offset of 2, so "30517" becomes "30,517".
        int commaOffset = resultBuffer.length() - 3;
        while (commaOffset > 0) {
            resultBuffer.insert(commaOffset, ',');
            commaOffset -= 3;
        }

        if (suffix != null) resultBuffer.append(suffix);
        // This side effect is what getTotalInternalMemorySize relies on to supply InsertMetaData's
        // device storage value.
        InterFreeSpace= resultBuffer.toString();
        return resultBuffer.toString();
    }
}
