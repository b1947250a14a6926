/*
 * Collects the user's location during registration through a chain of five pickers: state,
 * district, block, panchayat and village. Each picker is filled from a server lookup keyed by the
 * choice one level up. Tapping a read-only field opens its list in a dialog. A choice above
 * village stores the name and ID, clears the text of the lower fields and queues the next lookup
 * on one shared Volley queue. Each response fills the next level's name and ID lists at matching
 * indexes and presets the first entry's ID. Next checks that all five fields hold text, then
 * passes the earlier screens' extras plus the chosen IDs and names to LoginScreen4.
 */
package com.zallerel.pbinsurance.Ui.Register;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
import com.zallerel.pbinsurance.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps every picker's lists and selections as plain fields, so click handlers, request builders
 * and response listeners all read and replace the same state. View callbacks and Volley responses
 * both run on the main thread, so these fields are only touched from there.
 */
public class LoginScreen3 extends AppCompatActivity {
    Spinner spLoginScreen3State, spLoginScreen3District, spLoginScreen3Block, spLoginScreen3Village;
    private EditText etLoginScreen3Address;
    /**
     * Language code from the Settings preferences. The response parsers read the English name
     * field for "en" and the native field for "hi".
     */
    String language;
    Button btnLoginScreen3Next, btnLoginScreen3Back;
    Toolbar toolbar;
    /**
     * Read-only text fields that act as picker buttons. Next validates their text, separately from
     * the Selected* values.
     */
    EditText edtRegisterState,edtRegisterDistrict,edtRegisterBlock,edtRegisterPanchayat,edtRegisterVillage;
    /**
     * Numeric IDs of the latest tapped choice at each level, read when the next lookup URL is
     * built. They stay 0 until a choice is made, so a click handler must assign its ID before
     * starting the next lookup.
     */
    public int StateId = 0,DistrictId=0,BlockId=0,PanchayatId=0;
    /**
     * String IDs forwarded to LoginScreen4. Picker choices set them, and so does the first row of
     * each lookup response.
     */
    String SelectedStateID,SelectedBlockId,SelectedPanchayatId,SelectedVillageId,SelectedDistaricID;
    /**
     * Names and IDs for one level sit in two lists at the same index, so dialog position i picks
     * name i and ID i. The state pair is appended to in place, while the lower pairs are swapped
     * for new list objects.
     */
    ArrayList<String> StateArrayList = new ArrayList<>();
    ArrayList<String> StateArrayListid = new ArrayList<>();
    ArrayList<String> DistrictsArrayList = new ArrayList<>();
    ArrayList<String> DistrictsArrayIDList= new ArrayList<>();

    ArrayList<String> BlockArrayList = new ArrayList<>();
    ArrayList<String> BlockArrayIDList = new ArrayList<>();

    ArrayList<String> PanchayatArrayList = new ArrayList<>();
    ArrayList<String> PanchayatArrayIDList = new ArrayList<>();

    ArrayList<String> VillageArrayList = new ArrayList<>();
    ArrayList<String> VillageArrayIDList = new ArrayList<>();
     /**
      * Chosen names forwarded to LoginScreen4, empty until a pick or a response preset fills them.
      */
     String SelectedStateName = "",SelectedVillageName = "",SelectedBlockName = "",SelectedPanchyatName= "",SelectedProfileImage= "",SelectedDistrictName="";
    /**
     * Progress dialog of the most recent lower-level lookup. Each get method replaces it, and its
     * listeners dismiss whatever dialog the field holds at that moment. The state lookup shows no
     * dialog.
     */
    private ProgressDialog pDialog;
    /**
     * Built lazily by getRequestQueue and stopped in onDestroy.
     */
    private RequestQueue lookupQueue;
    LinearLayout llLogin3District,llLogin3Block;

    /**
     * Snapshots of the field texts, taken each time Next is pressed.
     */
    String myState="",myDistrict="",myBlock="",myVillage="",myAddress = "",Panchayat = "";
    /**
     * Per-row scratch values holding the name picked by language while a response is parsed.
     */
    String StateNameres,DistricNameres,BlockNameres,PanchayatNameres,VillageNameres;
/**
 * Season code from the intent, appended to every lookup URL. If the extra is absent, string
 * concatenation writes the text null into the URL.
 */
String SeasonCode;
   String Season="1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginscreen3);
        // The toolbar becomes the action bar so that its up arrow reaches onOptionsItemSelected.
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        llLogin3District = (LinearLayout)findViewById(R.id.llLogin3District);
        llLogin3Block = (LinearLayout)findViewById(R.id.llLogin3Block);
        etLoginScreen3Address = (EditText)findViewById(R.id.etLoginScreen3Address);
        btnLoginScreen3Next = (Button)findViewById(R.id.btnLoginScreen3Next);
        btnLoginScreen3Back = (Button)findViewById(R.id.btnLoginScreen3Back);
        spLoginScreen3Village = (Spinner)findViewById(R.id.spLoginScreen3Village);
        spLoginScreen3Block = (Spinner)findViewById(R.id.spLoginScreen3Block);
        spLoginScreen3State = (Spinner)findViewById(R.id.spLoginScreen3State);
        spLoginScreen3District = (Spinner)findViewById(R.id.spLoginScreen3District);
        Intent intent = getIntent();
        // Earlier screens' values are copied into final locals so that the anonymous Next listener
        // can capture them and pass them on unchanged.
        final String Name = intent.getStringExtra("Name");
        final String Password = intent.getStringExtra("Password");
        final String MobileNo = intent.getStringExtra("MobileNo");
        final String FarmerName = intent.getStringExtra("FarmerName");
        final String FarmerLastName = intent.getStringExtra("FarmerLastName");
        final String Sex = intent.getStringExtra("Sex");
        final String Calender = intent.getStringExtra("Calender");

        final String FatherFirstName = intent.getStringExtra("FatherFirstName");
        final String FatherLastName = intent.getStringExtra("FatherLastName");
        final String IMEINumber = intent.getStringExtra("IMEINumber");

        // Read once here and reused by every lookup URL this screen builds.
        SeasonCode =  intent.getStringExtra("SeasonCode");
        final SharedPreferences preferences = getSharedPreferences("Settings", MODE_PRIVATE);
        // Falls back to an empty string when no language was stored.
        language = preferences.getString("MYLang", "");
        // The profile image value is not used on this screen; it is only passed through to
        // LoginScreen4.
        SelectedProfileImage = intent.getStringExtra("SelectedProfileImage");
        edtRegisterState = (EditText)findViewById(R.id.edtRegisterState);
        // The state lookup starts before the lower fields are found with findViewById. Its
        // response and all the listeners below run only after onCreate returns, and by then every
        // field is assigned.
        getState("{\"SiteId\": 1}");
        // With no input type and no focus, the keyboard never opens for this field, and a tap goes
        // to the click listener that opens the picker.
        edtRegisterState.setInputType(InputType.TYPE_NULL);
        edtRegisterState.setFocusable(false);
        edtRegisterState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides any keyboard left open, for example from the address field, before the
                // dialog appears.
                inputManager.hideSoftInputFromWindow(edtRegisterState.getWindowToken(), 0);
                // The adapter wraps the list object held at tap time. If the lookup has not
                // answered yet, the dialog shows whatever that list holds, possibly nothing.
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(LoginScreen3.this, android.R.layout.simple_spinner_dropdown_item,StateArrayList);
                final AlertDialog.Builder builder = new AlertDialog.Builder(LoginScreen3.this);
                builder.setTitle(R.string.select_state);
                builder.setAdapter(dataAdapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        edtRegisterState.setText(StateArrayList.get(item));
                        SelectedStateName = StateArrayList.get(item);
                        // The dialog position indexes both the name list and the ID list, which
                        // the response filled in step.
                        SelectedStateID =  StateArrayListid.get(item);
                        dialog.dismiss();
                        // A new state invalidates every lower level
                        edtRegisterDistrict.setText("");
                        edtRegisterBlock.setText("");
                        edtRegisterPanchayat.setText("");
                        edtRegisterVillage.setText("");
                        // The lower lists are replaced with new empty lists, so districts or
                        // blocks of the previous state cannot be picked while the new lookup is in
                        // flight.
                        DistrictsArrayList = new ArrayList<>();
                        DistrictsArrayIDList = new ArrayList<>();
                        BlockArrayList = new ArrayList<>();
                        BlockArrayIDList = new ArrayList<>();
                        PanchayatArrayList = new ArrayList<>();
                        PanchayatArrayList = new ArrayList<>();
                        VillageArrayList = new ArrayList<>();
                        VillageArrayIDList = new ArrayList<>();
                        // StateId must be set before getDistricts1, whose URL reads it. For
                        // example, picking item 1 from IDs ["7","9"] sets StateId to 9, and the
                        // body becomes {"StateID" : 9}.
                        StateId = Integer.parseInt(StateArrayListid.get(item));
                        String request = "{\"StateID\" : " + StateArrayListid.get(item) + "}";
                        getDistricts1(request);
                    }

                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
        // Opens the state list when the field gains focus. It stores the choice and clears the
        // lower fields before requesting districts.
        edtRegisterState.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(edtRegisterState.getWindowToken(), 0);
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(LoginScreen3.this, android.R.layout.simple_spinner_dropdown_item,StateArrayList);
                    final AlertDialog.Builder builder = new AlertDialog.Builder(LoginScreen3.this);
                    builder.setTitle(R.string.select_state);
                    builder.setAdapter(dataAdapter, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            edtRegisterState.setText(StateArrayList.get(item));
                            SelectedStateName = StateArrayList.get(item);
                            SelectedStateID =  StateArrayListid.get(item);
                            dialog.dismiss();
                            edtRegisterDistrict.setText("");
                            edtRegisterBlock.setText("");
                            edtRegisterVillage.setText("");
                            edtRegisterPanchayat.setText("");
                            DistrictsArrayList = new ArrayList<>();
                            DistrictsArrayIDList = new ArrayList<>();
                            BlockArrayList = new ArrayList<>();
                            BlockArrayIDList = new ArrayList<>();
                            PanchayatArrayList = new ArrayList<>();
                            PanchayatArrayList = new ArrayList<>();
                            VillageArrayList = new ArrayList<>();
                            VillageArrayIDList = new ArrayList<>();
                            String request = "{\"StateID\" : " + StateArrayListid.get(item) + "}";
                            getDistricts1(request);
                        }

                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }

            }
        });
        // Same picker pattern one level down. Its list is filled by the district response that
        // follows a state choice.
        edtRegisterDistrict = (EditText)findViewById(R.id.edtRegisterDistrict);
        edtRegisterDistrict.setInputType(InputType.TYPE_NULL);
        edtRegisterDistrict.setFocusable(false);
        edtRegisterDistrict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(edtRegisterDistrict.getWindowToken(), 0);
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(LoginScreen3.this, android.R.layout.simple_spinner_dropdown_item,DistrictsArrayList);
                final AlertDialog.Builder builder = new AlertDialog.Builder(LoginScreen3.this);
                builder.setTitle(R.string.slect_district);
                builder.setAdapter(dataAdapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        edtRegisterDistrict.setText(DistrictsArrayList.get(item));
                        SelectedDistrictName = DistrictsArrayList.get(item);
                        // SelectedDistaricID feeds the request body and the extras. DistrictId is
                        // parsed from the same entry because the block URL reads that int field.
                        SelectedDistaricID = DistrictsArrayIDList.get(item);
                        edtRegisterBlock.setText("");
                        edtRegisterPanchayat.setText("");
                        edtRegisterVillage.setText("");
                        // Lists below district are emptied so the block picker cannot offer blocks
                        // of the previous district while the lookup runs.
                        BlockArrayList = new ArrayList<>();
                        BlockArrayIDList = new ArrayList<>();
                        PanchayatArrayList = new ArrayList<>();
                        PanchayatArrayIDList = new ArrayList<>();
                        VillageArrayList = new ArrayList<>();
                        VillageArrayIDList = new ArrayList<>();
                        DistrictId = Integer.parseInt(DistrictsArrayIDList.get(item));
                        String request = "{\"DistrictID\" : " + SelectedDistaricID + "}";
                        getBlocks1(request);
                        // The dialog is dismissed after queueing. The response arrives later on
                        // the main thread, so this order has no effect on it.
                        dialog.dismiss();
                    }

                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        // Focus route for the district list. Its request body carries both the state ID and the
        // district ID.
        edtRegisterDistrict.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(edtRegisterDistrict.getWindowToken(), 0);
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(LoginScreen3.this, android.R.layout.simple_spinner_dropdown_item, DistrictsArrayList);
                    final AlertDialog.Builder builder = new AlertDialog.Builder(LoginScreen3.this);
                    builder.setTitle(R.string.slect_district);
                    builder.setAdapter(dataAdapter, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            edtRegisterDistrict.setText(DistrictsArrayList.get(item));
                            SelectedDistaricID = DistrictsArrayIDList.get(item);
                            edtRegisterBlock.setText("");
                            edtRegisterPanchayat.setText("");
                            edtRegisterVillage.setText("");
                            BlockArrayList = new ArrayList<>();
                            BlockArrayIDList = new ArrayList<>();
                            PanchayatArrayList = new ArrayList<>();
                            PanchayatArrayIDList = new ArrayList<>();
                            VillageArrayList = new ArrayList<>();
                            VillageArrayIDList = new ArrayList<>();
                            String request = "{\"StateID\" : " + SelectedStateID + ", \"DistrictID\" : " + SelectedDistaricID + "}";
                            getBlocks1(request);
                            dialog.dismiss();
                        }

                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });

        // Block picker. A choice clears panchayat and village and looks up the panchayats of that
        // block.
        edtRegisterBlock = (EditText)findViewById(R.id.edtRegisterBlock);
        edtRegisterBlock.setInputType(InputType.TYPE_NULL);
        edtRegisterBlock.setFocusable(false);
        edtRegisterBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(edtRegisterBlock.getWindowToken(), 0);
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(LoginScreen3.this, android.R.layout.simple_spinner_dropdown_item,BlockArrayList);
                final AlertDialog.Builder builder = new AlertDialog.Builder(LoginScreen3.this);
                builder.setTitle(R.string.select_block);
                builder.setAdapter(dataAdapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        edtRegisterBlock.setText(BlockArrayList.get(item));
                        SelectedBlockId = BlockArrayIDList.get(item);
                        SelectedBlockName = BlockArrayList.get(item);
                        edtRegisterPanchayat.setText("");
                        edtRegisterVillage.setText("");
                        PanchayatArrayList = new ArrayList<>();
                        PanchayatArrayIDList = new ArrayList<>();
                        VillageArrayList = new ArrayList<>();
                        VillageArrayIDList = new ArrayList<>();
                        // BlockId is set first because getPanchayat builds its URL from it. The
                        // body repeats the same ID; for example, ID "12" gives {"BlockID" : 12}.
                        BlockId = Integer.parseInt(BlockArrayIDList.get(item));
                        String request = "{\"BlockID\" : " + BlockId + "}";
                        getPanchayat(request);
                        dialog.dismiss();
                    }

                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
        // Focus route for the block list. Its body names the state, district and block together.
        edtRegisterBlock.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(edtRegisterBlock.getWindowToken(), 0);
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(LoginScreen3.this, android.R.layout.simple_spinner_dropdown_item, BlockArrayList);
                    final AlertDialog.Builder builder = new AlertDialog.Builder(LoginScreen3.this);
                    builder.setTitle(R.string.select_block);
                    builder.setAdapter(dataAdapter, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            edtRegisterBlock.setText(BlockArrayList.get(item));
                            SelectedBlockId = BlockArrayIDList.get(item);
                            SelectedBlockName = BlockArrayList.get(item);
                            String request = "{\"StateID\" : " + SelectedStateID + ", \"DistrictID\" : " + SelectedDistaricID + ", \"BlockID\" : " + SelectedBlockId + "}";
                            edtRegisterPanchayat.setText("");
                            edtRegisterVillage.setText("");
                            PanchayatArrayList = new ArrayList<>();
                            PanchayatArrayIDList = new ArrayList<>();
                            VillageArrayList = new ArrayList<>();
                            VillageArrayIDList = new ArrayList<>();
                            getPanchayat(request);
                            dialog.dismiss();
                        }

                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });

        // Panchayat picker, filled by the panchayat response after a block choice. Its choice
        // triggers the village lookup.
        edtRegisterPanchayat = (EditText) findViewById(R.id.edtRegisterPanchayat);
        edtRegisterPanchayat.setInputType(InputType.TYPE_NULL);
        edtRegisterPanchayat.setFocusable(false);
        edtRegisterPanchayat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(edtRegisterPanchayat.getWindowToken(), 0);
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(LoginScreen3.this, android.R.layout.simple_spinner_dropdown_item,PanchayatArrayList);
                final AlertDialog.Builder builder = new AlertDialog.Builder(LoginScreen3.this);
                builder.setTitle(R.string.select_panchayat);
                builder.setAdapter(dataAdapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        edtRegisterPanchayat.setText(PanchayatArrayList.get(item));
                        SelectedPanchyatName = PanchayatArrayList.get(item);
                        SelectedPanchayatId = PanchayatArrayIDList.get(item);
                        // Set before getVillage1, whose URL uses PanchayatId. The village text
                        // box below this level is cleared; its list is replaced when the
                        // response arrives.
                        edtRegisterVillage.setText("");
                        PanchayatId = Integer.parseInt(PanchayatArrayIDList.get(item));
                        String request  = "{\"PanchayathID\" : " + PanchayatArrayIDList.get(item) + "}";
                        getVillage1(request);
                        dialog.dismiss();
                    }

                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
        // Focus route for the panchayat list. Its body names the state, district and block.
        edtRegisterPanchayat.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(edtRegisterPanchayat.getWindowToken(), 0);
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(LoginScreen3.this, android.R.layout.simple_spinner_dropdown_item, PanchayatArrayList);
                    final AlertDialog.Builder builder = new AlertDialog.Builder(LoginScreen3.this);
                    builder.setTitle(R.string.select_panchayat);
                    builder.setAdapter(dataAdapter, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            edtRegisterPanchayat.setText(PanchayatArrayList.get(item));
                            SelectedPanchyatName = PanchayatArrayList.get(item);
                            SelectedPanchayatId = PanchayatArrayIDList.get(item);
                            edtRegisterVillage.setText("");
                            String request = "{\"StateID\" : " + SelectedStateID + ", \"DistrictID\" : " + SelectedDistaricID + ", \"BlockID\" : " + SelectedBlockId + "}";
                            PanchayatArrayList = new ArrayList<>();
                            PanchayatArrayIDList = new ArrayList<>();
                            getVillage1(request);
                            dialog.dismiss();
                        }

                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });

        // Village is the last level: choosing one only records its name and ID and starts no
        // lookup.
        edtRegisterVillage = (EditText) findViewById(R.id.edtRegisterVillage);
        edtRegisterVillage.setInputType(InputType.TYPE_NULL);
        edtRegisterVillage.setFocusable(false);
        edtRegisterVillage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(edtRegisterVillage.getWindowToken(), 0);
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(LoginScreen3.this, android.R.layout.simple_spinner_dropdown_item,VillageArrayList);
                final AlertDialog.Builder builder = new AlertDialog.Builder(LoginScreen3.this);
                builder.setTitle(R.string.select_village);
                builder.setAdapter(dataAdapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        // Name and ID come from the village lists at the chosen index; the village
                        // response filled those lists.
                        edtRegisterVillage.setText(VillageArrayList.get(item));
                        SelectedVillageName = VillageArrayList.get(item);
                        SelectedVillageId = VillageArrayIDList.get(item);
                        dialog.dismiss();
                    }

                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
        // Focus route for the village list, storing the same name and ID as a tap.
        edtRegisterVillage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(edtRegisterVillage.getWindowToken(), 0);
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(LoginScreen3.this, android.R.layout.simple_spinner_dropdown_item, VillageArrayList);
                    final AlertDialog.Builder builder = new AlertDialog.Builder(LoginScreen3.this);
                    builder.setTitle(R.string.select_village);
                    builder.setAdapter(dataAdapter, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            edtRegisterVillage.setText(VillageArrayList.get(item));
                            SelectedVillageName = VillageArrayList.get(item);
                            SelectedVillageId = VillageArrayIDList.get(item);
                            dialog.dismiss();
                        }

                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });

        // Validation runs from state down to village and stops at the first empty field with a
        // toast, so each press shows at most one error. It checks the visible texts, not the
        // Selected* values, which responses may already have preset.
        btnLoginScreen3Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Texts are read again on every press, so edits made since the last press are
                // picked up.
                myState = edtRegisterState.getText().toString();
                myDistrict = edtRegisterDistrict.getText().toString();
                myBlock = edtRegisterBlock.getText().toString();
                myVillage = edtRegisterVillage.getText().toString();
                Panchayat = edtRegisterPanchayat.getText().toString();
                myAddress = etLoginScreen3Address.getText().toString();
                if(myState.equals("")){
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.stateError), Toast.LENGTH_SHORT).show();
                } else if(myDistrict.equals("")){
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.districtError), Toast.LENGTH_SHORT).show();
                }else if(myBlock.equals("")) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.blockError), Toast.LENGTH_SHORT).show();
                }
                else if(Panchayat.equals("")) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.GramPanchayatError), Toast.LENGTH_SHORT).show();
                }
                else if(myVillage.equals("")){
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.villageError), Toast.LENGTH_SHORT).show();
                }
                else {

                    // LoginScreen4 receives the Selected* values as they stand at the moment of
                    // the press, together with the earlier screens' extras captured in onCreate.
                    // All IDs travel as strings.
                    Intent intentLoginScreen4 = new Intent(LoginScreen3.this, LoginScreen4.class);
                    intentLoginScreen4.putExtra("Name",Name);
                    intentLoginScreen4.putExtra("Password",Password);
                    intentLoginScreen4.putExtra("MobileNo",MobileNo);
                    intentLoginScreen4.putExtra("FarmerName",FarmerName);
                    intentLoginScreen4.putExtra("FarmerLastName",FarmerLastName);
                    intentLoginScreen4.putExtra("FatherFirstName",FatherFirstName);
                    intentLoginScreen4.putExtra("FatherLastName",FatherLastName);
                    intentLoginScreen4.putExtra("Sex",Sex);
                    intentLoginScreen4.putExtra("Calender",Calender);
                    intentLoginScreen4.putExtra("SelectedProfileImage",SelectedProfileImage);
                    intentLoginScreen4.putExtra("StateId",SelectedStateID);
                    intentLoginScreen4.putExtra("DistricId",SelectedDistaricID);
                    intentLoginScreen4.putExtra("BlockId",SelectedBlockId);
                    intentLoginScreen4.putExtra("PanchayatId",SelectedPanchayatId);
                    intentLoginScreen4.putExtra("VillageId",SelectedVillageId);
                    intentLoginScreen4.putExtra("StateName",SelectedStateName);
                    intentLoginScreen4.putExtra("DistricName",SelectedDistrictName);
                    intentLoginScreen4.putExtra("BlockName",SelectedBlockName);
                    intentLoginScreen4.putExtra("PanchayatName",SelectedPanchyatName);
                    intentLoginScreen4.putExtra("VillageName",SelectedVillageName);
                    intentLoginScreen4.putExtra("IMEINumber",IMEINumber);

                    startActivity(intentLoginScreen4);
                }
            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes this screen the same way Back does; returning true consumes the
        // event.
        if (item.getItemId() == android.R.id.home) {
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
        if (keyCode == KeyEvent.KEYCODE_BACK) {
           finish();
           return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Lazily builds the one queue that every lookup shares. After onDestroy sets the field to
     * null, a later call would build a fresh queue.
     */
    private RequestQueue getRequestQueue() {
        if (lookupQueue == null) {
            lookupQueue = Volley.newRequestQueue(LoginScreen3.this);
        }
        return lookupQueue;
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's worker threads when the screen goes away. Setting the field to null
        // keeps getRequestQueue from handing out a stopped queue.
        if (lookupQueue != null) {
            lookupQueue.stop();
            lookupQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Requests the state list for the current season. Unlike the lower levels, it shows no
     * progress dialog, and it takes the SiteId body passed from onCreate.
     */
    void getState(final String param) {
        System.out.println("## param:" + param);
        String U1 = Config.MAINAPI + "GetAllStateMaster?SeasonCode=" + SeasonCode;
        // The response reaches the listener as raw text and is parsed there as a JSON array.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, U1, creategetStateSuccessListener(),
                creategetStateErrorListener()) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return param.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        // Every call shares one queue, created on first use and stopped when the screen is destroyed.
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }
    /**
     * Parses a JSON array of state rows and appends each row to the state lists without clearing
     * them first.
     */
    private Response.Listener<String> creategetStateSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("## response:" + response);
                try {
                    // Text that is not a JSON array throws JSONException here and leaves the lists
                    // untouched. A failure on a later row keeps the rows already appended.
                    JSONArray sched = new JSONArray(response);
                    for (int i = 0; i < sched.length(); i++) {
                        JSONObject row = sched.getJSONObject(i);
                        // Only "en" and "hi" choose a name field; the ID comes from StateID in
                        // either case.
                        if (language.equals("en")) {
                            StateNameres = row.getString("StateName");

                        } else if (language.equals("hi")) {
                            StateNameres = row.getString("StateNameNative");

                        }
                       int Stateid = row.getInt("StateID");
                        StateArrayList.add(StateNameres);
                        // The int ID is stored as a string so it can go straight into the extras;
                        // the click handler parses it back with Integer.parseInt.
                        StateArrayListid.add(""+Stateid);

                    }


                    // Presets the first state's ID once any row has arrived. For example, rows
                    // with IDs 7 and 9 give ID list ["7","9"] and SelectedStateID "7". The text
                    // field stays empty, so Next still requires an actual pick.
                    if (!StateArrayListid.isEmpty()) {
                        SelectedStateID = StateArrayListid.get(0);
                    }



                } catch (JSONException je) {
                    // Parse errors are only logged. The user sees no message, and the picker shows
                    // whatever rows were parsed.
                    System.out.println("## eee: " + je);
                    je.printStackTrace();
                }
            }
        };
    }
    /**
     * On failure the state list stays empty, so the state picker opens with no entries; a
     * message tells the user the list did not load.
     */
    private Response.ErrorListener creategetStateErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "Unable to load states. Please try again.", Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * Shows a progress dialog, then queues the district lookup for StateId. The listeners built
     * below dismiss the dialog on success or on failure.
     */
    void getDistricts1(final String param) {
        System.out.println("## param:" + param);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please Wait...");
        // The dialog cannot be cancelled, so the user cannot tap another picker until a listener
        // dismisses it.
        pDialog.setCancelable(false);
        pDialog.show();
        String U1 = Config.MAINAPI + "GetAllDistrictMaster?StateID="+StateId+ "+&SeasonCode="+SeasonCode;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, U1, creategetDistricts1SuccessListener(),
                creategetDistricts1ErrorListener()) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return param.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }
    private Response.Listener<String> creategetDistricts1SuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The dialog is dismissed before parsing, so a parse failure below still releases
                // the screen.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                // New lists are built here rather than cleared in place, so an adapter created
                // earlier keeps its own entries.
                DistrictsArrayList = new ArrayList<>();
                DistrictsArrayIDList= new ArrayList<>();
                try {
                    JSONArray sched = new JSONArray(response);
                    for (int i = 0; i < sched.length(); i++) {
                        JSONObject row = sched.getJSONObject(i);
                        if (language.equals("en")) {
                            DistricNameres = row.getString("DistrictName");

                        } else if (language.equals("hi")) {
                            DistricNameres = row.getString("DistrictNameNative");

                        }
                       // This local shadows the DistrictId field, so parsing never changes the ID
                       // that the block URL uses.
                       int  DistrictId = row.getInt("DistrictID");

                        DistrictsArrayList.add(DistricNameres);
                        DistrictsArrayIDList.add(""+DistrictId);

                    }

                    // Presets the first district's ID; the district text stays empty until the
                    // user picks.
                    if (!DistrictsArrayIDList.isEmpty()) {
                        SelectedDistaricID = DistrictsArrayIDList.get(0);
                    }


                } catch (JSONException je) {
                    System.out.println("## eee: " + je);
                    je.printStackTrace();
                }
            }
        };
    }
    /**
     * On failure only the dialog is dismissed. The district lists stay as the state choice left
     * them, empty, so the district picker opens with no entries.
     */
    private Response.ErrorListener creategetDistricts1ErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
            }
        };
    }

    /**
     * Village lookup keyed by PanchayatId, which the panchayat click handler sets just before the
     * call.
     */
    void getVillage1(final String param) {
        System.out.println("## getVillage1 param:" + param);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please Wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        String U1 = Config.MAINAPI + "GetAllVillageMaster?PanchayathID="+PanchayatId + "+&SeasonCode="+SeasonCode;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, U1, creategetVillage1SuccessListener(),
                creategetVillage1ErrorListener()) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return param.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }
    /**
     * Replaces the village lists with the rows of the response and presets the first village's
     * name and ID.
     */
    private Response.Listener<String> creategetVillage1SuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                // Fresh lists are built before parsing, so an empty array leaves the village
                // picker with no entries.
                VillageArrayIDList= new ArrayList<>();
                VillageArrayList = new ArrayList<>();
                try {
                    JSONArray sched = new JSONArray(response);
                    for (int i = 0; i < sched.length(); i++) {
                        JSONObject row = sched.getJSONObject(i);
                        if (language.equals("en")) {

                            VillageNameres = row.getString("VillageName");

                        } else if (language.equals("hi")) {
                            VillageNameres = row.getString("VillageNameNative");

                        }
                       int VillageId = row.getInt("VillageID");
                        VillageArrayList.add(VillageNameres);
                        VillageArrayIDList.add(""+VillageId);

                    }

                    // Presets the first village's name and ID. The field text stays empty, so the
                    // user must still pick, and that pick overwrites both values.
                    if (!VillageArrayList.isEmpty()) {
                        SelectedVillageName = VillageArrayList.get(0);
                        SelectedVillageId = VillageArrayIDList.get(0);
                    }



                } catch (JSONException je) {
                    System.out.println("## eee: " + je);
                    je.printStackTrace();
                }
            }
        };
    }
    /**
     * On failure only the dialog is dismissed; the village lists keep whatever they held before
     * the request.
     */
    private Response.ErrorListener creategetVillage1ErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
            }
        };
    }

    /**
     * Block lookup keyed by DistrictId, which the district click handler sets before the call.
     */
    void getBlocks1(final String param) {
        System.out.println("## param:" + param);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please Wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        String U1 = Config.MAINAPI + "GetAllBlockMaster?DistrictID="+DistrictId + "+&SeasonCode="+SeasonCode;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, U1, createBlocks1SuccessListener(),
                createBlocks1ErrorListener()) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return param.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }
    /**
     * Rebuilds the block lists from the response and presets the first block's ID and name.
     */
    private Response.Listener<String> createBlocks1SuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                // An empty array therefore leaves the block picker with no entries, and
                // SelectedBlockId keeps its earlier value.
                BlockArrayList = new ArrayList<>();
                BlockArrayIDList = new ArrayList<>();

                try {
                    JSONArray sched = new JSONArray(response);
                    for (int i = 0; i < sched.length(); i++) {
                        JSONObject row = sched.getJSONObject(i);
                        if (language.equals("en")) {

                            BlockNameres = row.getString("BlockName");

                        } else if (language.equals("hi")) {

                            BlockNameres = row.getString("BlockNameNative");

                        }
                         int Blockid = row.getInt("BlockID");

                        BlockArrayList.add(BlockNameres);
                        BlockArrayIDList.add(""+Blockid);

                    }

                    if (!BlockArrayIDList.isEmpty()) {
                        SelectedBlockId = BlockArrayIDList.get(0);
                        SelectedBlockName = BlockArrayList.get(0);
                    }



                } catch (JSONException je) {
                    System.out.println("## eee: " + je);
                    je.printStackTrace();
                }
            }
        };
    }
    /**
     * On failure only the dialog is dismissed; the block lists stay as the district choice left
     * them, empty.
     */
    private Response.ErrorListener createBlocks1ErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
            }
        };
    }

    /**
     * Panchayat lookup keyed by BlockId, which the block click handler sets before the call.
     */
    void getPanchayat(final String param) {
        System.out.println("## getPanchayat param:" + param);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please Wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        String U1 = Config.MAINAPI + "GetAllPanchayathMaster?BlockID="+BlockId+"+&SeasonCode="+SeasonCode;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, U1, creategetPanchayatSuccessListener(),
                creategetPanchayatErrorListener()) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return param.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }
    /**
     * Rebuilds both panchayat lists from the response and presets the first panchayat's name and
     * ID.
     */
    private Response.Listener<String> creategetPanchayatSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                PanchayatArrayIDList = new ArrayList<>();
                PanchayatArrayList = new ArrayList<>();
                try {
                    JSONArray sched = new JSONArray(response);
                    for (int i = 0; i < sched.length(); i++) {
                        JSONObject row = sched.getJSONObject(i);
                        if (language.equals("en")) {
                            PanchayatNameres = row.getString("PanchayathName");

                        } else if (language.equals("hi")) {
                            PanchayatNameres = row.getString("PanchayathNameNative");

                        }
                        // This local shadows the PanchayatId field, so parsing leaves the ID in
                        // the village URL untouched.
                        int PanchayatId = row.getInt("PanchayathID");
                        PanchayatArrayList.add(PanchayatNameres);
                        PanchayatArrayIDList.add(""+PanchayatId);

                    }

                    if (!PanchayatArrayList.isEmpty()) {
                        SelectedPanchyatName = PanchayatArrayList.get(0);
                        SelectedPanchayatId = PanchayatArrayIDList.get(0);
                    }



                } catch (JSONException je) {
                    System.out.println("## eee: " + je);
                    je.printStackTrace();
                }
            }
        };
    }
    /**
     * On failure only the dialog is dismissed; the panchayat lists stay empty, as the block choice
     * left them.
     */
    private Response.ErrorListener creategetPanchayatErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
            }
        };
    }
}
