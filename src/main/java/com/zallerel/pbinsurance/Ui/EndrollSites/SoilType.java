/*
 * Collects soil type, irrigation, drainage, fertility and erosion choices from Spinners whose rows
 * come from parallel English or Hindi arrays. It combines them with the site details passed in the
 * launching Intent. Submit runs only once both location doubles are nonzero, either from the
 * Intent or from the GPS and network listeners that getLocation registers and a Handler keeps
 * re-requesting. With no connection, the record is written to the local database and the home
 * screen opens. Otherwise InsertSiteDetails posts it with Retrofit, stores local rows under the
 * server's site id, then uploadSiteImage renames and uploads the site photo before returning home.
 * Most state lives in fields shared by the spinner listeners, the click handler, the network
 * callback and the upload task, so their order of use matters.
 */
package com.zallerel.pbinsurance.Ui.EndrollSites;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.zallerel.pbinsurance.Config.AndroidMultiPartEntity;
import com.zallerel.pbinsurance.Config.Config;
import com.zallerel.pbinsurance.Model.RepeatCountSync;
import com.zallerel.pbinsurance.Model.Site_Pojo;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Retrofit.ApiClient;
import com.zallerel.pbinsurance.Retrofit.Apiretro;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;
import com.zallerel.pbinsurance.Ui.Pojo.SiteInsertResponse;
import com.zallerel.pbinsurance.Utils.LanguageHelper.LocaleHelper;
import com.zallerel.pbinsurance.Utils.NetworkUtli.NetworkUtil;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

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
 * Activity for the soil and irrigation step of site enrollment; all its work is wired up in
 * onCreate, and the remaining methods are called from the listeners set there.
 */
public class SoilType extends AppCompatActivity {

    /**
     * Site id used by the image upload; only the server reply in InsertSiteDetails sets it,
     * because the offline branches declare their own local Id.
     */
    int Id;
    Apiretro apiretroInterface;
    Button btnSubmit, btnLoginScreen5Submit;
    protected Spinner spSoilTypeScreenDrainage, spSoilTypeScreenFertility, spSoilTypeScreenErosion, spSoilTypeScreenIrrigation;
    private ProgressDialog pDialog;
    private String CropName;
    TextView soiltitle, id7, SoilTypeSpecifichint;
    EditText soiltypeSpecificText;
    MyDataBase myDataBase;
    /**
     * Each id is the chosen spinner position as text, so "0" means the first row ("Select One")
     * and the click handler may replace it with "99"; SoilTypeId "7" marks the "Other (specify)"
     * row.
     */
    private String SoilTypeId, DrainageTypeId, FertilityTypeId, ErosionTypeId, IrrigationTypeId, SeedVarietyOthers;


    /**
     * Request code passed to requestPermissions; locationPermissionRequested limits the request to
     * once per activity instance even though getLocation runs repeatedly.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    private boolean locationPermissionRequested;
    RadioButton red, green;
    Handler handler;
    LocationManager locationManager;
    /**
     * One Listener class serves both providers, so whichever provider reports last sets latitude
     * and longitude.
     */
    private final Listener gpsListener = new Listener(), networkListener = new Listener();
    String language, x;
    Toolbar toolbar;
    private String CropId, SiteName, VarietySeed, SowDate, VarietySeedId, SitePhotoPath, TypicalYieldUnit, ExpYieldUnit;
    String Latitude, Longitude;
    /**
     * Path of the renamed photo; it is set on the upload thread and read in onPostExecute to
     * update the stored image path.
     */
    private String TypicalYield, ExceptedYield, SelectedImage1, IrrigationType;
    /**
     * Text copies of the latest fix, written by the listeners; the saved records use the Latitude
     * and Longitude extras instead.
     */
    public String SiteLat = "0.0";
    public String SiteLong = "0.0";
    /**
     * Parsed from the Intent extras and then overwritten by each location fix; a click proceeds
     * only when they are not both 0.0.
     */
    double latitude, longitude;

    /**
     * Byte count of the multipart body, set just before execute so the progress callback can turn
     * bytes sent into a percentage.
     */
    long totalSize = 0;
    Date date1;
    Resources res;
    ArrayList<Site_Pojo> site_pojoArrayList;

    /**
     * These are static, so their values are shared by every instance of this activity and stay set
     * after it closes.
     */
    static String FertilityType, DrainageType, ErosionType, SoilType_2, InitialImage;
    /**
     * Row order defines the ids stored for the site, so inserting or reordering rows changes the
     * meaning of saved records.
     */
    String[] IrrigationList = {"Select One", "Unirrigated", "Irrigated - surface water", "Irrigated – ground water"};
    String[] SoilTypeList = {"Select One", "Sandy", "Loam Sandy", "Loam", "Clay", "Clay Loam", "Problematic soils (saline/alkaline)", "Other (specify)"};
    String[] DrainageList = {"Select One", "Well drained", "Poorly drained"};
    String[] FertilityList = {"Select One", "Very good", "Good", "Poor", "Very poor"};
    String[] ErosionList = {"Select One", "Nutrient depletion", "Salinity", "Acidity"};
    String SeasonCode;


    /**
     * Each Hindi array must keep the same length and order as its English array, because only the
     * position is stored as the id.
     */
    String[] IrrigationListHindi = {"एक चुनो", "सिंचाई नहीं", "सिंचाई उपलब्ध - सतह का पानी (नदी, नहर, झील)", "सिंचाई उपलब्ध - भूजल (बोरवेल, ट्यूबवेल, पंप)"};
    String[] SoilTypeListHindi = {"एक चुनो", "रेतीली मिट्टी", "दोमट-रेतीली","दोमट मिट्टी", "चिकनी मिट्टी", "चिकनी दोमट मिट्टी", "समस्याग्रस्त मिट्टी", "अन्य (निर्दिष्ट करें) "};
    String[] DrainageListHindi = {"एक चुनो", "अच्छी निकासी", "खराब निकासी"};
    String[] FertilityListHindi = {"एक चुनो", "बहुत अच्छा", "अच्छा", "खराब", "बहुत खराब"};
    String[] ErosionListHindi = {"एक चुनो", "पोषक तत्व कमी", "लवणता", "अम्लता"};


    String current;

    int zero = 1;
    /**
     * DueOn uses pattern yyyy-MM-dd for the synced table and the server; DueOnOffformat holds the
     * same day as MM/dd/yyyy for the site name table.
     */
    String UniqueId, DueOn, DueOnOffformat, SowingDate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The stored language is applied before super.onCreate so that the layout and resources
        // inflate in that locale; a missing value gives "".
        SharedPreferences prefs = getSharedPreferences("Settings", MODE_PRIVATE);
        language = prefs.getString("MYLang", "");
        setLocale(language);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enroll_site_7);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Local database opened once here and reused for every insert and for the image path
        // update in onPostExecute.
        myDataBase = new MyDataBase(SoilType.this, "db_data", null, 1);
        // UniqueId becomes FarmerId on every record, and SeasonCode goes on every record and into
        // the upload URL.
        UniqueId = myDataBase.getUniqueId();

        SeasonCode =myDataBase.getSeasonCode();

        Intent intent = getIntent();
        res = getResources();

        // These extras are carried unchanged into the records; SowDate must be "" or follow
        // yyyy-MM-dd because the click handler parses it.
        SiteName = intent.getStringExtra("SiteName");
        CropName = intent.getStringExtra("CropName");
        CropId = intent.getStringExtra("CropId");
        SowDate = intent.getStringExtra("SowDate");
        VarietySeed = intent.getStringExtra("VarietySeed");
        VarietySeedId = intent.getStringExtra("VarietySeedId");
        TypicalYield = intent.getStringExtra("TypicalYield");
        ExceptedYield = intent.getStringExtra("ExpectedYield");
        SitePhotoPath = intent.getStringExtra("SitePhotoPath");
        Latitude = intent.getStringExtra("Latitude");
        Longitude = intent.getStringExtra("Longitude");
        TypicalYieldUnit = intent.getStringExtra("TypicalYieldUnit");
        ExpYieldUnit = intent.getStringExtra("ExpYieldUnit");
        SeedVarietyOthers = intent.getStringExtra("SeedVarietyOthers");


        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);


        spSoilTypeScreenIrrigation = (Spinner) findViewById(R.id.spSoilTypeScreenIrrigation);
        // The soil type spinner is local, since only its selection listener reads it.
        Spinner spSoilTypeScreenType = (Spinner) findViewById(R.id.spSoilTypeScreentypes);
        spSoilTypeScreenDrainage = (Spinner) findViewById(R.id.spSoilTypeScreenDrainage);
        spSoilTypeScreenFertility = (Spinner) findViewById(R.id.spSoilTypeScreenFertility);
        spSoilTypeScreenErosion = (Spinner) findViewById(R.id.spSoilTypeScreenErosion);
        btnLoginScreen5Submit = (Button) findViewById(R.id.btnLoginScreen5Submit);
        soiltitle = (TextView) findViewById(R.id.soiltitle);
        SoilTypeSpecifichint = (TextView) findViewById(R.id.SoilTypeSpecifichint);
        soiltypeSpecificText = (EditText) findViewById(R.id.soiltypeSpecificText);
        id7 = (TextView) findViewById(R.id.id7);

        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        red = (RadioButton) findViewById(R.id.badNet);
        green = (RadioButton) findViewById(R.id.goodNet);
        soiltitle.setText(SiteName);

        //Name of the current month
        SimpleDateFormat df = new SimpleDateFormat("MMMM", Locale.US);
        Date date = new Date();
        // x holds the English month name, such as "March", and is saved as Month on every site
        // name row this screen writes.
        x=   df.format(date);



        //Lat Long value
        latitude = Double.valueOf(Latitude);
        // Double.valueOf throws when an extra is missing or not numeric, so the launching screen
        // must always send both coordinates.
        longitude = Double.valueOf(Longitude);

        // Nonzero coordinates from the Intent count as a fix: both indicators are hidden and no
        // polling starts.
        if (latitude != 0.0 && longitude != 0.0) {
            red.setVisibility(View.GONE);
            green.setVisibility(View.GONE);
        } else {
            // keep polling for a location fix
            handler = new Handler();

            // Runs first after 1000 ms and then re-posts itself every 5000 ms until a fix arrives.
            // Each run asks for location again and shows the red indicator while GPS is off.
            Runnable runnable = new Runnable() {
                public void run() {
                    getLocation();
                    // The red indicator is shown here only when GPS is off; when a fix arrives,
                    // handleLatLng switches the indicators.
                    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        red.setVisibility(View.VISIBLE);
                        green.setVisibility(View.GONE);
                    }
                    // Polling stops as soon as either coordinate is nonzero, for example when a
                    // fix gives latitude 12.9 with longitude 77.5.
                    if (latitude == 0.0 && longitude == 0.0) {
                        handler.postDelayed(this, 5000);
                    }
                }
            };

            handler.postDelayed(runnable, 1000);
        }

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // With GPS off the user gets a dialog that leads to location settings; with it on,
        // listeners are registered at once.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        } else {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                getLocation();
            }
        }






        //spinner Irrigation
        ArrayAdapter adapter_irrigation = null;
        // Only "en" and "hi" build an adapter; any other stored language leaves each spinner with
        // a null adapter and no rows.
        if (language.equals("en")) {
            adapter_irrigation = new ArrayAdapter(SoilType.this, android.R.layout.simple_spinner_dropdown_item, IrrigationList);
        } else if (language.equals("hi")) {
            adapter_irrigation = new ArrayAdapter(SoilType.this, android.R.layout.simple_spinner_dropdown_item, IrrigationListHindi);
        }
        spSoilTypeScreenIrrigation.setAdapter(adapter_irrigation);
        spSoilTypeScreenIrrigation.setSelection(0);
        spSoilTypeScreenIrrigation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The displayed text goes to IrrigationType and the position becomes the id; the
                // record stores only the id.
                IrrigationType = (String) parent.getItemAtPosition(position);
                IrrigationTypeId = position + "";

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        //spinner soil type
        ArrayAdapter adapter = null;
        if (language.equals("en")) {
            adapter = new ArrayAdapter(SoilType.this, android.R.layout.simple_spinner_dropdown_item, SoilTypeList);
        } else if (language.equals("hi")) {
            adapter = new ArrayAdapter(SoilType.this, android.R.layout.simple_spinner_dropdown_item, SoilTypeListHindi);
        }
        spSoilTypeScreenType.setAdapter(adapter);
        spSoilTypeScreenType.setSelection(0);
        spSoilTypeScreenType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                SoilType_2 = (String) parent.getItemAtPosition(position);
                // Position 7 is "Other (specify)" in both soil lists, and only that row shows the
                // free-text field whose trimmed text is sent as SoilTypeOthers.
                SoilTypeId = position + "";
                if (SoilTypeId.equals("7")) {
                    SoilTypeSpecifichint.setVisibility(View.VISIBLE);
                    soiltypeSpecificText.setVisibility(View.VISIBLE);
                }
                else
                {
                    SoilTypeSpecifichint.setVisibility(View.GONE);
                    soiltypeSpecificText.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //spinner Drainage
        ArrayAdapter adapter_Drainage = null;
        if (language.equals("en")) {
            adapter_Drainage = new ArrayAdapter(SoilType.this, android.R.layout.simple_spinner_dropdown_item, DrainageList);
        } else if (language.equals("hi")) {
            adapter_Drainage = new ArrayAdapter(SoilType.this, android.R.layout.simple_spinner_dropdown_item, DrainageListHindi);
        }
        spSoilTypeScreenDrainage.setAdapter(adapter_Drainage);
        spSoilTypeScreenDrainage.setSelection(0);
        spSoilTypeScreenDrainage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // DrainageType is static and stores the shown text; DrainageTypeId is what the
                // records carry.
                DrainageType = (String) parent.getItemAtPosition(position);
                DrainageTypeId = position + "";


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //spinner Fertility

        ArrayAdapter adapter_Fertility = null;
        if (language.equals("en")) {
            adapter_Fertility = new ArrayAdapter(SoilType.this, android.R.layout.simple_spinner_dropdown_item, FertilityList);
        } else if (language.equals("hi")) {
            adapter_Fertility = new ArrayAdapter(SoilType.this, android.R.layout.simple_spinner_dropdown_item, FertilityListHindi);
        }
        spSoilTypeScreenFertility.setAdapter(adapter_Fertility);
        spSoilTypeScreenFertility.setSelection(0);
        spSoilTypeScreenFertility.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                FertilityType = (String) parent.getItemAtPosition(position);
                FertilityTypeId = position + "";

                // The test uses the shown text in both languages, so the erosion spinner and its
                // label appear only for the last two fertility rows ("Poor" and "Very poor" or
                // their Hindi forms).
                if (FertilityType.equals("Poor") || FertilityType.equals("Very poor") || FertilityType.equals("खराब") || FertilityType.equals("बहुत खराब")) {
                    spSoilTypeScreenErosion.setVisibility(View.VISIBLE);
                    id7.setVisibility(View.VISIBLE);

                } else {
                    spSoilTypeScreenErosion.setVisibility(View.GONE);
                    id7.setVisibility(View.GONE);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //spinner Erosion
        ArrayAdapter adapter_Erosion = null;
        if (language.equals("en")) {
            adapter_Erosion = new ArrayAdapter(SoilType.this, android.R.layout.simple_spinner_dropdown_item, ErosionList);
        } else if (language.equals("hi")) {
            adapter_Erosion = new ArrayAdapter(SoilType.this, android.R.layout.simple_spinner_dropdown_item, ErosionListHindi);
        }
        spSoilTypeScreenErosion.setAdapter(adapter_Erosion);
        spSoilTypeScreenErosion.setSelection(0);
        spSoilTypeScreenErosion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The erosion id is kept even while that spinner is hidden, so records for good
                // fertility still carry its last position.
                ErosionType = (String) parent.getItemAtPosition(position);
                ErosionTypeId = position + "";


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The checks run in order and at most one fires per click: the first id still at
                // "0" is set to "99" and the click ends there. For example, with irrigation
                // unselected, the first click only sets IrrigationTypeId to "99"; the next click
                // passes that check and moves on.
                if (IrrigationTypeId.equals("0")) {
                    IrrigationTypeId = "99";
                } else if (SoilTypeId.equals("0")) {
                    SoilTypeId = "99";
                } else if (DrainageTypeId.equals("0")) {
                    DrainageTypeId = "99";
                } else if (FertilityTypeId.equals("0")) {
                    FertilityTypeId = "99";
                } else if (FertilityType.equals("Poor") || FertilityType.equals("Very poor") || FertilityType.equals("खराब") || FertilityType.equals("बहुत खराब")) {
                    if (ErosionTypeId.equals("0")) {
                        ErosionTypeId = "99";
                    }
                    else {


                        // Without a fix, the click only asks for location again; the user has to
                        // tap submit once more after coordinates arrive.
                        if(latitude==0.0 && longitude==0.0)
                        {
                            Toast.makeText(SoilType.this,"Getting lat long value",Toast.LENGTH_SHORT).show();
                            getLocation();
                        }
                        else {

                            //current date and time for ModifiedOn

                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                            Date date = new Date();
                            // current has pattern yyyy-MM-dd HH:mm:ss.SSS, for example a time of
                            // 14:05:09.123, and is used as the created, modified, retaken and
                            // approved times.
                            current = sdf.format(date);
                            current.replace("T", " ");

                            //date format Sowing date
                            Calendar.getInstance();

                            // An empty sowing date is stored as a fixed constant timestamp;
                            // otherwise the yyyy-MM-dd value is reformatted with sdf, so the time
                            // part is 00:00:00.000.
                            if (SowDate.equals("")) {
                                SowingDate = "1900-01-01 00:00:00.000";
                            } else {

                                try {
                                    date1 = new SimpleDateFormat("yyyy-MM-dd").parse(SowDate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // After a ParseException, date1 keeps its earlier value, which is
                                // null until some parse has succeeded.
                                SowingDate = sdf.format(date1);


                            }

                            // Submit is disabled before saving so that a second tap cannot save
                            // the site twice; only the server failure paths turn it back on.
                            btnSubmit.setEnabled(false);

                            //due on

                            Date currentDate = new Date();

                            // Seven days are DAY_IN_MILLIS × 7 = 604,800,000 ms, added to the
                            // current time for the due date.
                            long timeAdd = currentDate.getTime() + (DateUtils.DAY_IN_MILLIS * 7);
                            Date dateAdd = new Date(timeAdd);
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                            DueOn = df.format(dateAdd);

                            //for offline
                            SimpleDateFormat df1 = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                            DueOnOffformat = df1.format(dateAdd);


                            // The exact status string is compared, so the offline path runs only
                            // when NetworkUtil returns this text; any other status goes to the
                            // server.
                            String status = NetworkUtil.getConnectivityStatusString(SoilType.this.getApplicationContext());

                            if (status.equals("Not connected to Internet")) {

                                // Record for the synced table, keeping the site until it can be
                                // sent; it holds the same fields InsertSiteDetails posts, except
                                // that ApproveComment here is "".
                                SiteInsertResponse siteInsertResponse = new SiteInsertResponse();
                                siteInsertResponse.setFarmerId(UniqueId);
                                siteInsertResponse.setSiteName(SiteName);
                                siteInsertResponse.setCropId(CropId);
                                siteInsertResponse.setCropName(CropName);
                                siteInsertResponse.setSowingDate(SowingDate);
                                siteInsertResponse.setSeedVarietyId(VarietySeedId);
                                siteInsertResponse.setSeedVarietyOthers(SeedVarietyOthers);
                                siteInsertResponse.setTypicalYield(TypicalYield);
                                siteInsertResponse.setTypicalYieldUnits(TypicalYieldUnit);
                                siteInsertResponse.setExpectedYield(ExceptedYield);
                                siteInsertResponse.setExpectedYieldUnits(ExpYieldUnit);
                                siteInsertResponse.setSoilTypeId(SoilTypeId);
                                siteInsertResponse.setSoilTypeOthers(soiltypeSpecificText.getText().toString().trim());
                                siteInsertResponse.setIrrigationTypeId(IrrigationTypeId);
                                siteInsertResponse.setDrainageTypeId(DrainageTypeId);
                                siteInsertResponse.setSoilFertilityTypeId(FertilityTypeId);
                                siteInsertResponse.setErosionTypeId(ErosionTypeId);
                                siteInsertResponse.setLatitude(Latitude);
                                siteInsertResponse.setLongitude(Longitude);
                                siteInsertResponse.setCreatedOn(current);
                                siteInsertResponse.setModifiedOn(current);
                                siteInsertResponse.setInitialImagePath(SitePhotoPath);
                                siteInsertResponse.setIsInitialImageRetaken("0");
                                siteInsertResponse.setInitialImageRetakenOn(current);
                                siteInsertResponse.setIsActive("1");
                                siteInsertResponse.setIsApproved("0");
                                siteInsertResponse.setDueDate(DueOn);
                                siteInsertResponse.setApproveComment("");
                                siteInsertResponse.setApproverId("");
                                siteInsertResponse.setApprovedOn(current);
                                siteInsertResponse.setDirection("");
                                siteInsertResponse.setSeasonCode(SeasonCode);


                                // insert to main table


                                int Id = (int) myDataBase.insertSiteSynch(siteInsertResponse);

                                // Site Name Table
                                SiteInsertResponse siteInsertResponse1 = new SiteInsertResponse();
                                // The site name row is keyed by the local row id returned from
                                // insertSiteSynch and cast to int. IsActive "0", Direction "0" and
                                // zero counts set it apart from rows built from a server reply.
                                siteInsertResponse1.setSiteId(String.valueOf(Id));
                                siteInsertResponse1.setFarmerId(UniqueId);
                                siteInsertResponse1.setSiteName(SiteName);
                                siteInsertResponse1.setCropId(CropId);
                                siteInsertResponse1.setCropName(CropName);
                                siteInsertResponse1.setSowingDate(SowingDate);
                                siteInsertResponse1.setSeedVarietyId(VarietySeedId);
                                siteInsertResponse1.setTypicalYield(TypicalYield);
                                siteInsertResponse1.setTypicalYieldUnits(TypicalYieldUnit);
                                siteInsertResponse1.setExpectedYield(ExceptedYield);
                                siteInsertResponse1.setExpectedYieldUnits(ExpYieldUnit);
                                siteInsertResponse1.setSoilTypeId(SoilTypeId);
                                siteInsertResponse1.setSoilTypeOthers(soiltypeSpecificText.getText().toString().trim());
                                siteInsertResponse1.setIrrigationTypeId(IrrigationTypeId);
                                siteInsertResponse1.setDrainageTypeId(DrainageTypeId);
                                siteInsertResponse1.setSoilFertilityTypeId(FertilityTypeId);
                                siteInsertResponse1.setErosionTypeId(ErosionTypeId);
                                siteInsertResponse1.setLatitude(Latitude);
                                siteInsertResponse1.setLongitude(Longitude);
                                siteInsertResponse1.setCreatedOn(current);
                                siteInsertResponse1.setModifiedOn(current);
                                siteInsertResponse1.setInitialImagePath(SitePhotoPath);
                                siteInsertResponse1.setIsInitialImageRetaken("0");
                                siteInsertResponse1.setInitialImageRetakenOn(current);
                                siteInsertResponse1.setIsActive("0");
                                siteInsertResponse1.setIsApproved("0");
                                siteInsertResponse1.setDueDate(DueOnOffformat);
                                siteInsertResponse1.setApproveComment("0");
                                siteInsertResponse1.setApproverId("");
                                siteInsertResponse1.setApprovedOn(current);
                                siteInsertResponse1.setDirection("0");
                                siteInsertResponse1.setSeasonCode(SeasonCode);
                                siteInsertResponse1.setMonth(x);
                                siteInsertResponse1.setTotalCount(0);
                                siteInsertResponse1.setCurrentCount(0);



                                // Both tables receive a row before the repeat count entry, which
                                // reuses the same local id as its site id.
                                myDataBase.insertSiteName(siteInsertResponse1);

                                String SiteId=String.valueOf(Id);

                                //Re-generate count
                                RepeatCountSync repeatCountSync = new RepeatCountSync(SiteId,"0","","","");
                                 // A repeat count entry with count "0" is created for the new
                                 // site, the same as on the online path.
                                 myDataBase.insertRepeatcountSync(repeatCountSync);





                                // Home opens without finish(), so this screen stays on the back
                                // stack under it.
                                Intent intent1 = new Intent(SoilType.this, HomeDrawer.class);
                                startActivity(intent1);

                            } else {
                                InsertSiteDetails();
                            }
                        }

                    }
                } else {
                    // Same save as above for fertility that is not poor; the erosion id is not
                    // checked here.
                    if (latitude == 0.0 && longitude == 0.0) {
                        Toast.makeText(SoilType.this, "Getting lat long value", Toast.LENGTH_SHORT).show();
                        getLocation();
                    } else {

                        //current date and time for ModifiedOn

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                        Date date = new Date();
                        current = sdf.format(date);
                        current.replace("T", " ");


                        //date format Sowing date
                        Calendar.getInstance();

                        if (SowDate.equals("")) {
                            SowingDate = "1900-01-01 00:00:00.000";
                        } else {

                            try {
                                date1 = new SimpleDateFormat("yyyy-MM-dd").parse(SowDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            SowingDate = sdf.format(date1);


                        }

                        btnSubmit.setEnabled(false);

                        //due on

                        Date currentDate = new Date();

                        long timeAdd = currentDate.getTime() + (DateUtils.DAY_IN_MILLIS * 7);
                        Date dateAdd = new Date(timeAdd);
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        DueOn = df.format(dateAdd);

                        //for offline
                        SimpleDateFormat df1 = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                        DueOnOffformat = df1.format(dateAdd);


                        // The connectivity test, both offline inserts and the server call that
                        // follow repeat the branch above step for step; a change to one copy has
                        // to be made in the other.
                        String status = NetworkUtil.getConnectivityStatusString(SoilType.this.getApplicationContext());

                        if (status.equals("Not connected to Internet")) {

                            SiteInsertResponse siteInsertResponse = new SiteInsertResponse();
                            siteInsertResponse.setFarmerId(UniqueId);
                            siteInsertResponse.setSiteName(SiteName);
                            siteInsertResponse.setCropId(CropId);
                            siteInsertResponse.setCropName(CropName);
                            siteInsertResponse.setSowingDate(SowingDate);
                            siteInsertResponse.setSeedVarietyId(VarietySeedId);
                            siteInsertResponse.setSeedVarietyOthers(SeedVarietyOthers);
                            siteInsertResponse.setTypicalYield(TypicalYield);
                            siteInsertResponse.setTypicalYieldUnits(TypicalYieldUnit);
                            siteInsertResponse.setExpectedYield(ExceptedYield);
                            siteInsertResponse.setExpectedYieldUnits(ExpYieldUnit);
                            siteInsertResponse.setSoilTypeId(SoilTypeId);
                            siteInsertResponse.setSoilTypeOthers(soiltypeSpecificText.getText().toString().trim());
                            siteInsertResponse.setIrrigationTypeId(IrrigationTypeId);
                            siteInsertResponse.setDrainageTypeId(DrainageTypeId);
                            siteInsertResponse.setSoilFertilityTypeId(FertilityTypeId);
                            siteInsertResponse.setErosionTypeId(ErosionTypeId);
                            siteInsertResponse.setLatitude(Latitude);
                            siteInsertResponse.setLongitude(Longitude);
                            siteInsertResponse.setCreatedOn(current);
                            siteInsertResponse.setModifiedOn(current);
                            siteInsertResponse.setInitialImagePath(SitePhotoPath);
                            siteInsertResponse.setIsInitialImageRetaken("0");
                            siteInsertResponse.setInitialImageRetakenOn(current);
                            siteInsertResponse.setIsActive("1");
                            siteInsertResponse.setIsApproved("0");
                            siteInsertResponse.setDueDate(DueOn);
                            siteInsertResponse.setApproveComment("");
                            siteInsertResponse.setApproverId("");
                            siteInsertResponse.setApprovedOn(current);
                            siteInsertResponse.setDirection("");
                            siteInsertResponse.setSeasonCode(SeasonCode);
                            // insert to main table


                            int Id = (int) myDataBase.insertSiteSynch(siteInsertResponse);

                            // Site Name Table
                            SiteInsertResponse siteInsertResponse1 = new SiteInsertResponse();
                            // As in the other branch, the local row id from insertSiteSynch
                            // becomes the site id of the site name row.
                            siteInsertResponse1.setSiteId(String.valueOf(Id));
                            siteInsertResponse1.setFarmerId(UniqueId);
                            siteInsertResponse1.setSiteName(SiteName);
                            siteInsertResponse1.setCropId(CropId);
                            siteInsertResponse1.setCropName(CropName);
                            siteInsertResponse1.setSowingDate(SowingDate);
                            siteInsertResponse1.setSeedVarietyId(VarietySeedId);
                            siteInsertResponse1.setTypicalYield(TypicalYield);
                            siteInsertResponse1.setTypicalYieldUnits(TypicalYieldUnit);
                            siteInsertResponse1.setExpectedYield(ExceptedYield);
                            siteInsertResponse1.setExpectedYieldUnits(ExpYieldUnit);
                            siteInsertResponse1.setSoilTypeId(SoilTypeId);
                            siteInsertResponse1.setSoilTypeOthers(soiltypeSpecificText.getText().toString().trim());
                            siteInsertResponse1.setIrrigationTypeId(IrrigationTypeId);
                            siteInsertResponse1.setDrainageTypeId(DrainageTypeId);
                            siteInsertResponse1.setSoilFertilityTypeId(FertilityTypeId);
                            siteInsertResponse1.setErosionTypeId(ErosionTypeId);
                            siteInsertResponse1.setLatitude(Latitude);
                            siteInsertResponse1.setLongitude(Longitude);
                            siteInsertResponse1.setCreatedOn(current);
                            siteInsertResponse1.setModifiedOn(current);
                            siteInsertResponse1.setInitialImagePath(SitePhotoPath);
                            siteInsertResponse1.setIsInitialImageRetaken("0");
                            siteInsertResponse1.setInitialImageRetakenOn(current);
                            siteInsertResponse1.setIsActive("0");
                            siteInsertResponse1.setIsApproved("0");
                            siteInsertResponse1.setDueDate(DueOnOffformat);
                            siteInsertResponse1.setApproveComment("0");
                            siteInsertResponse1.setApproverId("");
                            siteInsertResponse1.setApprovedOn(current);
                            siteInsertResponse1.setDirection("0");
                            siteInsertResponse1.setSeasonCode(SeasonCode);
                            siteInsertResponse1.setMonth(x);
                            siteInsertResponse1.setTotalCount(0);
                            siteInsertResponse1.setCurrentCount(0);

                            myDataBase.insertSiteName(siteInsertResponse1);


                            String SiteId=String.valueOf(Id);


                            //Re-generate count
                            RepeatCountSync repeatCountSync = new RepeatCountSync(SiteId,"0","","","");
                            // The repeat count entry uses the same local id, so all three local
                            // rows refer to one site.
                            myDataBase.insertRepeatcountSync(repeatCountSync);




                            Intent intent1 = new Intent(SoilType.this, HomeDrawer.class);
                            startActivity(intent1);

                        } else {
                            InsertSiteDetails();
                        }
                    }

                }


            }

        });


    }

    /**
     * Posts the site with Retrofit and reads the current fields, so it must run only after the
     * click handler has set current, SowingDate, DueOn and DueOnOffformat.
     */
    public void InsertSiteDetails() {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);

        SiteInsertResponse siteInsertResponse = new SiteInsertResponse();
        siteInsertResponse.setFarmerId(UniqueId);
        siteInsertResponse.setSiteName(SiteName);
        siteInsertResponse.setCropId(CropId);
        siteInsertResponse.setCropName(CropName);
        siteInsertResponse.setSowingDate(SowingDate);
        siteInsertResponse.setSeedVarietyId(VarietySeedId);
        siteInsertResponse.setSeedVarietyOthers(SeedVarietyOthers);
        siteInsertResponse.setTypicalYield(TypicalYield);
        siteInsertResponse.setTypicalYieldUnits(TypicalYieldUnit);
        siteInsertResponse.setExpectedYield(ExceptedYield);
        siteInsertResponse.setExpectedYieldUnits(ExpYieldUnit);
        siteInsertResponse.setSoilTypeId(SoilTypeId);
        siteInsertResponse.setSoilTypeOthers(soiltypeSpecificText.getText().toString().trim());
        siteInsertResponse.setIrrigationTypeId(IrrigationTypeId);
        siteInsertResponse.setDrainageTypeId(DrainageTypeId);
        siteInsertResponse.setSoilFertilityTypeId(FertilityTypeId);
        siteInsertResponse.setErosionTypeId(ErosionTypeId);
        siteInsertResponse.setLatitude(Latitude);
        siteInsertResponse.setLongitude(Longitude);
        siteInsertResponse.setCreatedOn(current);
        siteInsertResponse.setModifiedOn(current);
        siteInsertResponse.setInitialImagePath(SitePhotoPath);
        siteInsertResponse.setIsInitialImageRetaken("0");
        siteInsertResponse.setInitialImageRetakenOn(current);
        siteInsertResponse.setIsActive("1");
        siteInsertResponse.setIsApproved("0");
        siteInsertResponse.setDueDate(DueOn);
        // ApproveComment is "0" in the server request, while the offline synced record uses "".
        siteInsertResponse.setApproveComment("0");
        siteInsertResponse.setApproverId("");
        siteInsertResponse.setApprovedOn(current);
        siteInsertResponse.setDirection("");
        siteInsertResponse.setSeasonCode(SeasonCode);

        // The call is built before the dialog is created, and enqueue runs it off the main thread;
        // its callbacks come back on the main thread.
        Call<SiteInsertResponse> call = apiretroInterface.InsertCropSites(siteInsertResponse);


        // pDialog is reused later by uploadSiteImage, so each path dismisses it before the next
        // dialog replaces it.
        pDialog = new ProgressDialog(SoilType.this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();

        call.enqueue(new Callback<SiteInsertResponse>() {
            @Override
            public void onResponse(Call<SiteInsertResponse> call, Response<SiteInsertResponse> response) {


                // Only status 200 is processed. Any other code closes the dialog, shows a message
                // and enables submit again.
                if (response.code() == 200) {

                   // The server chooses the site id and may change the crop id; both replace the
                   // values used for local rows and the photo name.
                   String SiteId = response.body().getSiteId();
                    CropId = response.body().getCropId();

                    // A site id of "0" means the server did not register the site; the reply's
                    // error text is then shown and submit stays disabled.
                    if (!SiteId.equals("0")) {


                        // Site Name Table
                        SiteInsertResponse siteInsertResponse1 = new SiteInsertResponse();
                        siteInsertResponse1.setSiteId(SiteId);
                        siteInsertResponse1.setFarmerId(UniqueId);
                        siteInsertResponse1.setSiteName(SiteName);
                        siteInsertResponse1.setCropId(CropId);
                        siteInsertResponse1.setCropName(CropName);
                        siteInsertResponse1.setSowingDate(SowingDate);
                        siteInsertResponse1.setSeedVarietyId(VarietySeedId);
                        siteInsertResponse1.setTypicalYield(TypicalYield);
                        siteInsertResponse1.setTypicalYieldUnits(TypicalYieldUnit);
                        siteInsertResponse1.setExpectedYield(ExceptedYield);
                        siteInsertResponse1.setExpectedYieldUnits(ExpYieldUnit);
                        siteInsertResponse1.setSoilTypeId(SoilTypeId);
                        siteInsertResponse1.setSoilTypeOthers(soiltypeSpecificText.getText().toString().trim());
                        siteInsertResponse1.setIrrigationTypeId(IrrigationTypeId);
                        siteInsertResponse1.setDrainageTypeId(DrainageTypeId);
                        siteInsertResponse1.setSoilFertilityTypeId(FertilityTypeId);
                        siteInsertResponse1.setErosionTypeId(ErosionTypeId);
                        siteInsertResponse1.setLatitude(Latitude);
                        siteInsertResponse1.setLongitude(Longitude);
                        siteInsertResponse1.setCreatedOn(current);
                        siteInsertResponse1.setModifiedOn(current);
                        siteInsertResponse1.setInitialImagePath(SitePhotoPath);
                        siteInsertResponse1.setIsInitialImageRetaken("0");
                        siteInsertResponse1.setInitialImageRetakenOn(current);
                        siteInsertResponse1.setIsActive("1");
                        siteInsertResponse1.setIsApproved("0");
                        siteInsertResponse1.setDueDate(DueOnOffformat);
                        siteInsertResponse1.setApproveComment("0");
                        siteInsertResponse1.setApproverId("");
                        siteInsertResponse1.setApprovedOn(current);
                        siteInsertResponse1.setDirection("1");
                        siteInsertResponse1.setSeasonCode(SeasonCode);
                        siteInsertResponse1.setMonth(x);
                        // Only this online row takes TotalCount from the server; offline rows
                        // store 0, and IsActive and Direction are "1" here.
                        siteInsertResponse1.setTotalCount(response.body().getTotalCount());
                        siteInsertResponse1.setCurrentCount(0);


                        myDataBase.insertSiteName(siteInsertResponse1);

                         RepeatCountSync repeatCountSync = new RepeatCountSync(SiteId,"0","","","");
                         myDataBase.insertRepeatcountSync(repeatCountSync);

                        // The returned image path is treated as a local file path by the upload,
                        // and Integer.parseInt fails if the site id is not numeric.
                        InitialImage=response.body().getInitialImagePath();
                        Id=Integer.parseInt(SiteId);
                        pDialog.dismiss();
                        // The early return skips the dismiss below, which the upload does not need
                        // because it builds its own dialog in onPreExecute.
                        new uploadSiteImage().execute();
                        return;

                    } else {
                        // The Toast uses the application context and the server's error string as
                        // is.
                        String error = response.body().getError();
                        Toast.makeText(SoilType.this.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
                    }


                } else {
                    // Any HTTP status other than 200 turns submit back on so the user can try
                    // again; the same happens in onFailure.
                    btnSubmit.setEnabled(true);
                    Toast.makeText(SoilType.this, "Site could not be registered, please try again", Toast.LENGTH_SHORT).show();
                }
                pDialog.dismiss();
            }

            @Override
            public void onFailure(Call<SiteInsertResponse> call, Throwable t) {
                // Network or conversion failure: nothing is stored locally on this path, unlike
                // the offline branch.
                pDialog.dismiss();
                btnSubmit.setEnabled(true);
                Toast.makeText(SoilType.this, "Site could not be registered, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Applies the locale through LocaleHelper and saves the language under "MYLang"; onCreate
     * passes the value it has just read, so the stored value stays the same.
     */
    private void setLocale(String lang) {
        LocaleHelper.setLocale(SoilType.this, lang);
        SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
        editor.putString("MYLang", lang);
        editor.apply();
    }

    //Getting the back menu button id
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes this screen and returns to the previous one.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back closes the screen. Other keys go to the default handling.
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

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Posted polling runs are removed so that the runnable does not call getLocation after
            // the activity is gone.
            handler.removeCallbacksAndMessages(null);
        }
        // Both listeners are unregistered whether or not getLocation ever registered them.
        locationManager.removeUpdates(gpsListener);
        locationManager.removeUpdates(networkListener);
        super.onDestroy();
    }

    private void getLocation() {
        // Location is requested when either fine or coarse permission is granted; the request,
        // when made, asks only for fine location.
        if (ActivityCompat.checkSelfPermission(SoilType.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(SoilType.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Repeated calls from the polling runnable ask at most once, so a denial is not asked
            // again for this instance.
            if (!locationPermissionRequested) {
                locationPermissionRequested = true;
                ActivityCompat.requestPermissions(SoilType.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
            }
        } else {


            // Every call registers the same two listeners, GPS and network, each updating at most
            // every 1000 ms or 1 m of movement.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, gpsListener);
            // Registering the same listener again replaces its earlier registration, so repeated
            // calls do not stack up updates.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1, networkListener);

        }
    }

    /**
     * Inner listener that writes the shared location fields; the click handler and the poller read
     * them on the main thread.
     */
    private class Listener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            // record the location as new values
            longitude = location.getLongitude();
            latitude = location.getLatitude();

            // Indicators are updated before the text copies, and both use the values just stored
            // in the fields.
            handleLatLng(latitude, longitude);
            SiteLat = String.valueOf(latitude);
            SiteLong = String.valueOf(longitude);
        }


        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }


    }

    /**
     * The parameters shadow the fields of the same name, so the indicators follow the reported
     * fix.
     */
    private void handleLatLng(double latitude, double longitude) {

        // Both nonzero shows green and both zero shows red; when only one is zero, red is shown
        // only if GPS is off, otherwise nothing changes.
        if (latitude != 0.0 && longitude != 0.0) {
            green.setVisibility(View.VISIBLE);
            red.setVisibility(View.GONE);
        } else if (latitude == 0.0 && longitude == 0.0) {
            red.setVisibility(View.VISIBLE);
            green.setVisibility(View.GONE);
        } else if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            red.setVisibility(View.VISIBLE);
            green.setVisibility(View.GONE);
        }

        // Each fix is logged at verbose level as "(lat,long)".
        Log.v("TAG", "(" + latitude + "," + longitude + ")");
    }


    /**
     * Shows a dialog that cannot be cancelled, whose only button opens the system location
     * settings; nothing here checks GPS again when the user returns.
     */
    protected void buildAlertMessageNoGps() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(SoilType.this);
        builder.setMessage("Please Turn ON your GPS Connection")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });
        final AlertDialog alert = builder.create();

        alert.show();

    }


    /**
     * Runs after a successful server insert: it renames the photo, uploads it with a progress bar,
     * then records the new path and opens the home screen.
     */
    private class uploadSiteImage extends AsyncTask<Void, Integer, String> {

        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(SoilType.this);
            pDialog.setMessage(getResources().getString(R.string.Pleasewait));
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Cancel only dismisses the dialog; the upload task goes on, and onPostExecute still
            // stores the path and leaves the screen.
            pDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });
            pDialog.show();
            super.onPreExecute();
        }

        /**
         * Values arrive as percentages from the transferred callback, on a 0 to 100 scale matching
         * setMax.
         */
        @Override
        protected void onProgressUpdate(Integer... progress) {
            // updating progress bar value
            pDialog.setProgress(progress[0]);

        }

        @Override
        protected String doInBackground(Void... params) {
            // The upload runs on the background thread, so it must not touch views; progress
            // reaches the UI through publishProgress.
            return Create_Album_uploadFile();
        }

        @SuppressWarnings("deprecation")
        private String Create_Album_uploadFile() {

            HttpClient httpclient = new DefaultHttpClient();
            // The season code goes in the query string, and the photo is the body.
            HttpPost httppost = new HttpPost(Config.MAINAPI + "UploadImageFiles?SeasonCode="+SeasonCode);
            String responseString = null;
            try {

                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {
                            @Override
                            public void transferred(long num) {
                                // Bytes sent over total bytes, scaled to percent; for example
                                // 250,000 of 1,000,000 bytes gives 25.
                                publishProgress((int) ((num / (float) totalSize) * 100));

                            }
                        });


                // rename the captured image to <farmer>_<crop>_<site>_initial.JPG before upload
                String target1=InitialImage.subSequence(0,InitialImage.lastIndexOf('/')).toString();
                // The directory is everything before the last '/' in InitialImage, so a path like
                // "/a/b/c.jpg" gives "/a/b/<id>_<crop>_<site>_initial.JPG". A path without '/'
                // makes subSequence throw, and only ClientProtocolException and IOException are
                // caught.
                File testFile1 = new File(target1.toString() + "/"+myDataBase.getUniqueId().trim()+"_"+CropId+"_"+Id+"_initial.JPG");
                System.out.println("## testFile1:" + testFile1);
                File file = new File(InitialImage);
                file.renameTo(testFile1);
                // SelectedImage1 takes the new path whatever renameTo returns, and the upload
                // reads the file from that path.
                SelectedImage1 = (testFile1.getAbsolutePath());

                File pPicture = new File("" + SelectedImage1);
                // The file is sent as the multipart part named "img".
                entity.addPart("img",new FileBody(pPicture));

                // The total is read after the part is added, so the percentage in transferred is
                // measured against the full body.
                totalSize = entity.getContentLength();
                httppost.setEntity(entity);

                // Making server call
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity r_entity = response.getEntity();

                int statusCode = response.getStatusLine().getStatusCode();
                // Only 200 returns the body text; other codes and caught exceptions produce a
                // message string instead.
                if (statusCode == 200) {
                    // Server response
                    responseString = EntityUtils.toString(r_entity);
                } else {
                    responseString = "Error occurred! Http Status Code: "
                            + statusCode;
                }

            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            } finally {
                // The connection manager is shut down on every path, including after an exception.
                httpclient.getConnectionManager().shutdown();
            }

            return responseString;

        }

        @Override
        protected void onPostExecute(String result) {
            // The dialog may already be closed through its Cancel button, so it is dismissed only
            // if still showing.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }

            // The stored image path is updated for the server site id whatever text result holds.
            myDataBase.update_IntialImagePathSiteId(String.valueOf(Id),SelectedImage1);


            Intent inte = new Intent(SoilType.this, HomeDrawer.class);
            // CLEAR_TOP with NEW_TASK clears the activities above an existing home screen, and
            // finish removes this one too.
            inte.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Toast.makeText(SoilType.this, "Site Registered Successfully", Toast.LENGTH_LONG).show();
            startActivity(inte);
            finish();
            super.onPostExecute(result);
        }

    }
}
