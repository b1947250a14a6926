/*
 * Lets the user pick a seed variety and enter typical and expected yields with their units for a
 * site, then passes everything to Site_MapActivity. onCreate reads the site, crop and coordinate
 * extras. It fills the variety list from the local database when offline, or from a Retrofit call
 * otherwise, and LoadAdaptor binds that list and the unit lists to spinners. Spinner listeners
 * write the chosen variety, its id and the unit positions into fields that the Submit and Skip
 * handlers read. Separate GPS and network listeners update the shared latitude/longitude, which
 * also drive the red/green indicators and stop the polling runnable.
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
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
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

import com.zallerel.pbinsurance.Model.SeedMasterLocalDb;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Retrofit.ApiClient;
import com.zallerel.pbinsurance.Retrofit.Apiretro;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Pojo.SeedVarietyMasterHR;
import com.zallerel.pbinsurance.Utils.NetworkUtli.NetworkUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeedVariety extends AppCompatActivity {

    TextView croptype1title,labelvariety;
    String SiteName, CropName, CropId, SowDate;
    EditText etcropyield, etcropexpectedyield,editVariety;
    Spinner spcroptypeseedvariety,sptypiunits,spexpunits;
    Button btnSubmitCropCompletion,btnSkip;

    /** Variables **/
    int VarietySeedId;
    Resources res;
    /**
     * VarietySeed starts as the English placeholder, so Submit rejects until the variety spinner
     * reports a real choice. The unit ids stay "" until their spinners report a position.
     */
    String VarietySeed="Select One",TypicalYieldUnit="",ExpYieldUnit="",TypicalYieldUnitId="",ExpYieldUnitId="";
    String Latitude, Longitude;
    //Site Location Store
    String SiteLat="0.0", SiteLong="0.0" ;


    LocationManager locationManager;
    /**
     * Shared by the location listeners, the polling runnable and both buttons. The pair 0.0/0.0 is
     * read as "no fix yet".
     */
    double latitude, longitude;

    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    /**
     * Keeps the permission prompt to at most one request per activity instance, even though the
     * polling runnable calls getLocation every 5 s.
     */
    private boolean locationPermissionRequested;
    Handler handler;

    RadioButton red,green;

    String language;


    //Internet
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    ArrayList<String> seedId = new ArrayList<>();
    /**
     * Labels shown in the variety spinner, in whichever language was chosen while loading, in
     * arrival order.
     */
    private final ArrayList<String> SeedEnglish = new ArrayList<>();
    private final ArrayList<String> SeedHindi = new ArrayList<>();
    /**
     * Maps a shown label to its variety id. A repeated label keeps the id of the last row added,
     * while the list shows it twice.
     */
    private final HashMap<String, String> SeedHash = new HashMap<>();
    private Apiretro apiretroInterface;

    //DB
    MyDataBase myDataBase;
    private ArrayList<SeedVarietyMasterHR> seedVarietyMasterHRS = new ArrayList<>();
    private ArrayList<SeedMasterLocalDb> seedMasterLocalDbs = new ArrayList<>();

    private final String[] VarietySeedPaddyHindi = new String[]{
            "एक चुनो", "पूसा बासमती 1121", "पूसा बासमती 1401", "पूसा बासमती 1509",
            "पूसा बासमती 1", "सी एस आर-30","पंजाब बासमती ३","बासमती 370/386","शरबती","सुगंधा","पी आर 126","पी आर 14",
            "पीबी 1401 मुचल","पीबी 1401 मुचल",
            "चमत्कार","कावेरी","पी 67","सवा 134","स्विफ्ट गोल्ड","पीआरएच 10","धान 6444",
            "धान 6111","धान 6124","पीएचबी 71","आरएच 257","पायनियर- 28","हरियाणा बासमती 1","सवा 27","सवा 28","पी 32","बासमती 30",
            "बासमती 32","पूसा 44","90 एम 100","पीआर 121","पीआर 128","पीआर 129","श्री राम 432","बासमती 521","श्री राम 834","पूसा 1460"
            ,"पीबी 1718","वीएनआर 2111","हाइब्रिड 2222","हाइब्रिड 2355","हाइब्रिड 2535"};

    private final String[] VarietySeedListPaddy = new String[]{"Select One", "Pusa Basmati 1121",
            "Pusa Basmati 1401", "Pusa Basmati 1509", "Pusa Basmati 1","CSR-30","Punjab Basmati 3","Basmati 370/386","Sharbati",
            "Sughnda","PR126","PR114",
            "PB1401 Mucchal","Chamatkar","Kaweri","P67",
            "Sawa134","Swift Gold","PRH10","Rice 6444",
            "Rice 6111","Rice 6124","PHB71","RH257","Pioneer- 28",
            "Haryana Basmati 1","Sawa 27","Sawa 28","P32","Basmati 30",
            "Basmati 32","Pusa 44","90M100","PR 121","PR 128","PR 129",
            "Shree Ram 432","Basmati 521","Shree Ram 834","Pusa 1460",
            "PB 1718","Vnr 2111","Hybrid 2222","Hybrid 2355","Hybrid 2535"
    };
    private final String[] VarietySeedListPaddyId = new String[]{"0", "1",
            "2", "3", "4","5","6","7","8","9","10","11","58","59","60","61","62","63","64","65","66","67","68","69","70",
            "71","72","73","74","75","76","77","78","79","80","81","82","83","84","85","86","87","88","89","90"
    };
    private final String[] VarietySeedListWheat = new String[]{"Select One", "HD 2687",
            "WH 542", "PBW 343", "WH 896","HD 4713","HD 2967","HD 3086","HD 2851",
            "PBW 88","PBW 725","HD 3086","HD 2967","WH 943","PBW 291","Others"};
    private final String[] VarietySeedListWheatId = new String[]{"0", "42",
            "43", "44", "45","46","47","48","49","50","51","52","53","54","55","56"};
    private final String[] VarietySeedTomato = new String[]{"Select One",
            "Punjab Ratta","Punjab Chhuhara","Punjab Tropic","Punjab Upma","Punjab NR 7"
            ,"Punjab red charry","Punjab varka bahar","Punjab swarana","Punjab Sona cherry",
            "Punjab Kesar Charry","Punjab Gaurav","Punjab Sartaj","Arka Saurabh",
            "Arka Vikas","Arka Ahuti","HS 101","HS 102","HS 110","Hisar lalit",
            "Hisar anmol","TH 1","HIMSONA","RANI","YUVRAJ","Others"};
    private final String[] VarietySeedTomatoHindi = new String[]{"एक चुनो",
            "पंजाब व्हील","पंजाब छुहारा","पंजाब ट्रोपिक","पंजाब उपमा","पंजाब न्र 7"
            ,"पंजाब लाल चेरी","पंजाब वर्का बहार","पंजाब स्वर्ण","पंजाब सोना चेरी",
            "पंजाब केसर,चार्र्य","पंजाब गौरव","पंजाब सरताज","अर्का सौरभ",
            "अर्का विकास","अर्का आहुति","एचएस 101","एचएस 102","एचएस 110","हिसार ललित",
            "हिसार अनमोल","टीएच 1","हिमसोना","रानी","युवराज","अन्य"};
    private final String[] VarietySeedTomatoId = new String[]{"0",
            "12","13","14","15","16log","17","18","19","20",
            "21","22","23","24","25","26","27","28","29","30",
            "31","32","39","40","41","57"};
    /**
     * Both unit lists keep the same order, so a spinner position means the same unit in either
     * language. Position 0 is the placeholder.
     */
    private final String[] UnitList = new String[]{"Select One", "Quintals/Acre",
            "Kg/Acre", "Tonnes/Acre", "Bags/Acre","Crates/Acre"
    };

    private final String[] UnitListHindi = new String[]{
            "एक चुनो", "क्विंटल/एकड\u093c",
            "किलो/एकड\u093c", "टन/एकड\u093c", "बैग/एकड\u093c","क्रेट/एकड\u093c"
    };

    /**
     * Set from SeedHash on each variety selection. It stays null until then, which is what Skip
     * forwards if no selection has happened.
     */
    String SeedVarietyId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enroll_site_3);

        Toolbar toolbar =findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Opens the app's local SQLite helper ("db_data", version 1), which is used both for the
        // offline seed master and for the season code in the online request.
        myDataBase = new MyDataBase(this,"db_data",null,1);

        Intent mIntent = getIntent();
        res = getResources();
        SiteName = mIntent.getStringExtra("SiteName");
        CropName = mIntent.getStringExtra("CropName");
        CropId = mIntent.getStringExtra("CropId");
        SowDate = mIntent.getStringExtra("SowDate");
        Latitude = mIntent.getStringExtra("Latitude");
        Longitude = mIntent.getStringExtra("Longitude");

        etcropyield   = findViewById(R.id.etcropyield);
        etcropexpectedyield  = findViewById(R.id.etcropexpectedyield);
        editVariety  = findViewById(R.id.editVariety);
        btnSubmitCropCompletion   =  findViewById(R.id.btnSubmitCropCompletion);
        croptype1title = findViewById(R.id.croptype1title);
        spcroptypeseedvariety = findViewById(R.id.spcroptypeseedvariety);
        labelvariety=findViewById(R.id.labelvariety);


        sptypiunits  = findViewById(R.id.sptypiunits);
        spexpunits= findViewById(R.id.spexpunits);
        btnSkip  = findViewById(R.id.btnSkip);
        green  = findViewById(R.id.goodNet);
        red  = findViewById(R.id.badNet);


        croptype1title.setText(SiteName);

        // Both extras must hold numeric text, because Double.valueOf throws on null or non-numeric
        // input. For example, "30.71" becomes 30.71.
        latitude=Double.valueOf(Latitude);
        longitude=Double.valueOf(Longitude);

        // Coordinates passed in from the previous screen are kept as they are. Both indicators are
        // hidden and no polling starts. Only a 0.0 in either coordinate starts the location
        // polling below.
        if(latitude != 0.0 && longitude !=0.0){
            red.setVisibility(View.GONE);
            green.setVisibility(View.GONE);
        }else{
            // The first run happens after 1000 ms and then every 5000 ms, so locationManager,
            // which is assigned further down in onCreate, is always set before run() reads it.
            // Each run calls getLocation again, which renews the same two registrations, until a
            // fix arrives.
            handler = new Handler();
            // Define the code block to be executed
            Runnable runnableCode = new Runnable() {
                @Override
                public void run() {
                    if (latitude != 0.0 && longitude != 0.0) {
                        return;
                    }
                    getLocation();
                    if (!locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
                        red.setVisibility(View.VISIBLE);
                        green.setVisibility(View.GONE);
                    }
                    handler.postDelayed(this, 5000);
                }
            };
            // Start the initial runnable task by posting through the handler
            handler.postDelayed(runnableCode, 1000);
        }


        // If GPS is off at start, only the settings prompt is shown and no updates are registered
        // here. Registration then waits for the polling runnable's getLocation call, which runs
        // only when the incoming coordinates were zero.
        locationManager = (LocationManager) getSystemService( Context.LOCATION_SERVICE );
        if (!locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
            buildAlertMessageNoGps();
        }else if (locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
            getLocation();

        }

        //For Local Language
        SharedPreferences sharedpreferences1 = this.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // An unset language gives "", which is not "en". That default therefore takes the native
        // seed names below and, in LoadAdaptor, the English unit list.
        language = sharedpreferences1.getString("MYLang", "");


        String status = NetworkUtil.getConnectivityStatusString(getApplicationContext());
        // The exact status text from NetworkUtil picks the offline path. Any other status goes to
        // the server request.
        if(status.equals("Not connected to Internet")){
            if(myDataBase.getAllSeedMaster() != null){
                seedMasterLocalDbs = myDataBase.getAllSeedMaster();
                // Only rows whose crop id matches the incoming CropId are added. With "en" the
                // English name is used as both the label and the key, and any other language uses
                // the native name.
                for (int i=0;i<seedMasterLocalDbs.size();i++){
                    if(CropId.equals(seedMasterLocalDbs.get(i).getCropId())){
                        if (language.equals("en")) {
                            SeedHash.put(seedMasterLocalDbs.get(i).getSeedName(), seedMasterLocalDbs.get(i).getSeedId());
                            SeedEnglish.add(seedMasterLocalDbs.get(i).getSeedName());
                            continue;
                        }
                        SeedHash.put(seedMasterLocalDbs.get(i).getSeedNative(), seedMasterLocalDbs.get(i).getSeedId());
                        SeedEnglish.add(seedMasterLocalDbs.get(i).getSeedNative());
                    }
                }
                // LoadAdaptor runs even if no row matched, leaving the variety spinner empty but
                // the unit spinners set up.
                LoadAdaptor();
            }
        }else{
            getSeedVarietyByCropId();
        }

        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip forwards the current values without any validation. Units are sent as "NA"
                // whatever the spinners show.
                Intent mIntent = new Intent(SeedVariety.this, Site_MapActivity.class);
                mIntent.putExtra("SiteName", SiteName);
                mIntent.putExtra("CropName", CropName);
                mIntent.putExtra("CropId", CropId);
                mIntent.putExtra("SowDate", SowDate);
                mIntent.putExtra("VarietySeed", VarietySeed);
                mIntent.putExtra("VarietySeedId", SeedVarietyId);
                mIntent.putExtra("TypicalYield", etcropyield.getText().toString().trim());
                mIntent.putExtra("ExpectedYield", etcropexpectedyield.getText().toString().trim());
                mIntent.putExtra("TypicalYieldUnit", "NA");
                mIntent.putExtra("ExpYieldUnit", "NA");
                // Coordinates go out as text made from the doubles, so no fix is sent as "0.0".
                mIntent.putExtra("Latitude", ""+latitude);
                mIntent.putExtra("Longitude", ""+longitude);
                mIntent.putExtra("SeedVarietyOthers",editVariety.getText().toString().trim());

                startActivity(mIntent);
            }
        });


        btnSubmitCropCompletion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tyield=etcropyield.getText().toString();
                String exyield=etcropexpectedyield.getText().toString();
                // Both placeholder spellings are checked because the labels may be English or
                // native.
                if (VarietySeed.equals("Select One") || VarietySeed.equals("एक चुनो")) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.selectseed), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A free-text variety is required only when the "Others" entry, in English or
                // Hindi, is selected. The text is trimmed, so blanks alone don't pass.
                if((VarietySeed.equals("Others")||VarietySeed.equals("अन्य")) && editVariety.getText().toString().trim().isEmpty()){
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.specificseed),Toast.LENGTH_SHORT).show();
                    return;
                }
                if (tyield.equals("")) {
                    Toast.makeText(SeedVariety.this, getResources().getString(R.string.tyvalue), Toast.LENGTH_SHORT).show();

                } else if (exyield.equals("")) {

                    Toast.makeText(SeedVariety.this, getResources().getString(R.string.exyvalue), Toast.LENGTH_SHORT).show();

                } else if (TypicalYieldUnitId.equals("0")) {

                    Toast.makeText(SeedVariety.this, getResources().getString(R.string.typicalunit), Toast.LENGTH_SHORT).show();

                } else if (ExpYieldUnitId.equals("0")) {

                    Toast.makeText(SeedVariety.this, getResources().getString(R.string.expectedunit), Toast.LENGTH_SHORT).show();
                } else {
                    // Checks run in a fixed order and stop at the first failure. Only when every
                    // check passes does Submit forward the chosen unit labels instead of "NA".
                    Intent mIntent = new Intent(SeedVariety.this, Site_MapActivity.class);
                    mIntent.putExtra("SiteName", SiteName);
                    mIntent.putExtra("CropName", CropName);
                    mIntent.putExtra("CropId", CropId);
                    mIntent.putExtra("SowDate", SowDate);
                    mIntent.putExtra("VarietySeed", VarietySeed);
                    mIntent.putExtra("VarietySeedId", SeedVarietyId);
                    mIntent.putExtra("TypicalYield", etcropyield.getText().toString().trim());
                    mIntent.putExtra("ExpectedYield", etcropexpectedyield.getText().toString().trim());
                    mIntent.putExtra("TypicalYieldUnit", TypicalYieldUnit);
                    mIntent.putExtra("ExpYieldUnit", ExpYieldUnit);
                    mIntent.putExtra("Latitude", ""+latitude);
                    mIntent.putExtra("Longitude", ""+longitude);
                    mIntent.putExtra("SeedVarietyOthers",editVariety.getText().toString().trim());

                    startActivity(mIntent);

                }

            }
        });
    }

    private void getSeedVarietyByCropId() {
        // The dialog can't be cancelled and is dismissed in both callbacks, so the screen stays
        // blocked until the call finishes.
        ProgressDialog pDialog = new ProgressDialog(SeedVariety.this);
        pDialog.setMessage("Please Wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        // Varieties are requested for this crop and for the season code stored in the local
        // database.
        Call<List<SeedVarietyMasterHR>> call = apiretroInterface.getSeedVarietyByCropId(CropId,myDataBase.getSeasonCode());
        call.enqueue(new Callback<List<SeedVarietyMasterHR>>() {
            @Override
            public void onResponse(Call<List<SeedVarietyMasterHR>> call, Response<List<SeedVarietyMasterHR>> response) {
                pDialog.dismiss();
                // On a non-success response the body is null, which the check below handles by
                // skipping everything.
                seedVarietyMasterHRS = (ArrayList<SeedVarietyMasterHR>) response.body();

                // Error responses carry no body
                if (seedVarietyMasterHRS != null && seedVarietyMasterHRS.size() > 0) {
                    // A first row with crop id "0" is read as "no varieties". Nothing is added,
                    // but LoadAdaptor still binds the unit spinners. An empty or null body skips
                    // LoadAdaptor entirely.
                    if(!seedVarietyMasterHRS.get(0).getCropId().equals("0")){
                        for (int i = 0; i < seedVarietyMasterHRS.size(); i++) {
                            // Same label choice as the offline path: English names for "en",
                            // native names for any other language, each mapped to its variety id.
                            if (language.equals("en")) {
                                SeedHash.put(response.body().get(i).getSeedVariety(), response.body().get(i).getSeedVarietyId());
                                SeedEnglish.add(response.body().get(i).getSeedVariety());
                                continue;
                            }
                            SeedHash.put(response.body().get(i).getSeedVarietyNative(), response.body().get(i).getSeedVarietyId());
                            SeedEnglish.add(response.body().get(i).getSeedVarietyNative());
                        }
                    }
                    LoadAdaptor();
                }
            }

            @Override
            public void onFailure(Call<List<SeedVarietyMasterHR>> call, Throwable t) {
                // On a network failure only the dialog closes, and no spinner gets an adapter.
                pDialog.dismiss();
            }
        });

    }

    /**
     * Must run after SeedEnglish and SeedHash are filled, because the adapter shows SeedEnglish
     * and the variety listener looks labels up in SeedHash.
     */
    private void LoadAdaptor() {

        ArrayAdapter<String> ArrayVariety = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, SeedEnglish);
        spcroptypeseedvariety.setAdapter(ArrayVariety);
        spcroptypeseedvariety.setSelection(0);
        spcroptypeseedvariety.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                VarietySeed=parent.getItemAtPosition(position).toString();
                // Lowercase "others" also reveals the free-text field, but Submit's check only
                // requires text for "Others" or the Hindi word.
                if(VarietySeed.equals("Others")||VarietySeed.equals("others")||VarietySeed.equals("अन्य")){
                    editVariety.setVisibility(View.VISIBLE);
                    labelvariety.setVisibility(View.VISIBLE);
                }else {
                    editVariety.setVisibility(View.GONE);
                    labelvariety.setVisibility(View.GONE);
                }
                // Every label in SeedEnglish was put into SeedHash during loading, so each shown
                // label resolves to an id.
                SeedVarietyId = SeedHash.get(VarietySeed);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayAdapter<String> ArrayTypicalYieldunits=null;
        // "hi" gets UnitListHindi. Any other value, the empty default included, gets UnitList.
        if(!language.equals("hi")){
            ArrayTypicalYieldunits  = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, UnitList);
        }else {
            if(language.equals("hi")){
                ArrayTypicalYieldunits  = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, UnitListHindi);
            }
        }

        sptypiunits.setAdapter(ArrayTypicalYieldunits);
        sptypiunits.setSelection(0);
        sptypiunits.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                TypicalYieldUnit = adapterView.getItemAtPosition(position).toString();
                // The position is stored, not an id from data. For example, Kg/Acre at position 2
                // gives "2", and position 0 gives "0", which Submit rejects.
                TypicalYieldUnitId = ""+position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        ArrayAdapter<String> ArrayTypicalYieldunitsArrExpunitPaddy=null;
        // Uses the same language rule as the typical-unit spinner, so both spinners show the same
        // list and their positions line up.
        if(!language.equals("hi")){
            ArrayTypicalYieldunitsArrExpunitPaddy  = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, UnitList);
        }else {
            if(language.equals("hi")){
                ArrayTypicalYieldunitsArrExpunitPaddy = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, UnitListHindi);
            }
        }


        spexpunits.setAdapter(ArrayTypicalYieldunitsArrExpunitPaddy);
        spexpunits.setSelection(0);
        spexpunits.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                ExpYieldUnit = adapterView.getItemAtPosition(position).toString();
                ExpYieldUnitId = ""+position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow finishes this activity, returning to whatever started it.
        if (id == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Back is consumed here. Other keys keep their normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback on this handler, which stops the 5 s polling
        // loop.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (locationManager != null) {
            // Both listeners are removed so no location callback touches views after the activity
            // is gone.
            locationManager.removeUpdates(gpsListener);
            locationManager.removeUpdates(networkListener);
        }
        super.onDestroy();
    }

    /**
     * One listener instance per provider lets later requestLocationUpdates calls replace the
     * earlier registration for that provider instead of adding another.
     */
    private final Listener gpsListener = new Listener();
    private final Listener networkListener = new Listener();
    private void getLocation() {
        // Updates are requested if either fine or coarse permission is held. The prompt fires only
        // when both are missing, and it asks for fine location only.
        if (ActivityCompat.checkSelfPermission(SeedVariety.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(SeedVariety.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (!locationPermissionRequested) {
                locationPermissionRequested = true;
                ActivityCompat.requestPermissions(SeedVariety.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
            }
        } else {

            // Each call asks both GPS and network for updates at most every 1000 ms and 1 m of
            // movement, reusing one Listener per provider so repeated calls replace the request.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, gpsListener);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1, networkListener);

        }
    }
    private class Listener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            handleLatLng(latitude, longitude);
            SiteLat = String.valueOf(latitude);
            SiteLong = String.valueOf(longitude);

        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    }


    /**
     * The parameters shadow the fields with the same values here.
     */
    private void handleLatLng(double latitude, double longitude) {

        // For example, (30.7, 76.7) shows green and (0.0, 0.0) shows red. A pair with just one
        // zero, such as (0.0, 76.7), reaches the last branch.
        if(latitude != 0.0 && longitude !=0.0){
            green.setVisibility(View.VISIBLE);
            red.setVisibility(View.GONE);
        }else if(latitude == 0.0 && longitude ==0.0){
            red.setVisibility(View.VISIBLE);
            green.setVisibility(View.GONE);
        }else{
            // In the mixed case the indicators change only when GPS is off. With GPS on they keep
            // their current state.
            if (!locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
                red.setVisibility(View.VISIBLE);
                green.setVisibility(View.GONE);
            }
        }
        Log.v("TAG", "(" + latitude + "," + longitude + ")");
    }
    protected void buildAlertMessageNoGps() {
        // The dialog can't be dismissed by back or an outside tap. Its only button opens the
        // system location settings.
        final AlertDialog.Builder builder = new AlertDialog.Builder( this );
        builder.setMessage( "Please Turn ON your GPS Connection" )
                .setCancelable( false )
                .setPositiveButton( "Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity( new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS ) );
                    }
                } );

        final AlertDialog alert = builder.create();
        alert.show();
    }
}
