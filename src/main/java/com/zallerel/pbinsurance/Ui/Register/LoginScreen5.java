/*
 * Collects the farmer's land area and a multi-choice crop list, checks them, and after a confirmed
 * disclaimer dialog starts LoginScreen6 with the incoming extras plus the two new values. onCreate
 * copies the incoming Intent extras into fields. It wires the crop button to an AlertDialog whose
 * checkedItems array and mUserItems index list outlive each opening of the dialog, and it wires
 * the submit button to a chain of checks. The submit handler reads the crop text from
 * mItemSelected, so a choice only counts once the picker's OK button has written it there. Back
 * and the toolbar Up arrow both finish the activity.
 */
package com.zallerel.pbinsurance.Ui.Register;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;

import java.util.ArrayList;

/**
 * Registration step that collects land size and crops. After a disclaimer it forwards every value
 * received from the earlier screens, plus LandsInAcres and Cropname, to LoginScreen6.
 */
public class LoginScreen5 extends AppCompatActivity {
    private Button btnLoginScreen5Submit;
    private Toolbar toolbar;
    private MyDataBase myDataBase;
    private EditText etLoginScreen5YearOfExperience;
    private String  MobileNo,Calender,StateId, DistricId, BlockId, PanchayatId, VillageId, StateName, DistricName,
            BlockName , PanchayatName, VillageName,
            Sex,
            CasteCategoryId, IMEINumber,EducationCompleted,CasteCategory,EducationCompletedId, CropListSelected;
    private Spinner spLoginScreen5CropSelection;
    private ProgressDialog pDialog;
    private String Name,Password,FarmerName,FarmerLastName,FatherFirstName,FatherLastName;
    private EditText LandInAcres;

    // the list of items to display in the dialog
    String[] listItems;
    // checked state of each item in the dialog
    boolean[] checkedItems;
    Button mOrder;
    // indexes of the items the user selected
    ArrayList<Integer> mUserItems = new ArrayList<>();
    TextView mItemSelected;
    long totalSize = 0;
    CheckBox Cottoncheck,Sesamumcheck,okracheck,Foddercheck,Groundnutcheck,MungBeancheck,Tomatocheck,SurgarCanecheck,
            paddycheck,cuckercheck, Guaracheck,wheatcheck,Sorghumcheck, BitterGourdcheck,othercheck,Nothingcheck;

    Double LandAcresRound;
    String wheat = "", paddy = "", sorghum = "", tomato = "", cotton = "", okra = "", guara = "", mung = "";
    String ground = "", sugar = "", fodder = "", seasum = "", bitter = "", cucker = "", nothing = "",other = "";

    String Language, SelectedVillageName = "", SelectedBlockName = "", CastName = "" ;
    private String LandsInAcres;
    private String SelectedProfileImage = "";
    private byte[] ChequePhoto,AadharPhoto;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginscreen5);
        mOrder = (Button) findViewById(R.id.btnOrder);
        mItemSelected = (TextView) findViewById(R.id.tvItemSelected);
        // listItems and checkedItems share length and indexes: dialog row i shows listItems[i] and
        // its tick lives in checkedItems[i].
        listItems = getResources().getStringArray(R.array.shopping_item);
        // A new boolean array starts all false, so no crop is ticked the first time the dialog
        // opens.
        checkedItems = new boolean[listItems.length];
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Intent intent = getIntent();
        // Each extra is null when the previous screen did not supply it, and such nulls are passed
        // on unchanged to LoginScreen6.
        Name=intent.getStringExtra("Name");
        Password=intent.getStringExtra("Password");
        MobileNo=intent.getStringExtra("MobileNo");
        FarmerName=intent.getStringExtra("FarmerName");
        FarmerLastName=intent.getStringExtra("FarmerLastName");
        FatherFirstName=intent.getStringExtra("FatherFirstName");
        FatherLastName=intent.getStringExtra("FatherLastName");
        Sex=intent.getStringExtra("Sex");
        Calender=intent.getStringExtra("Calender");
        SelectedProfileImage=intent.getStringExtra("SelectedProfileImage");

        StateId=intent.getStringExtra("StateId");
        DistricId=intent.getStringExtra("DistricId");
        BlockId=intent.getStringExtra("BlockId");
        PanchayatId=intent.getStringExtra("PanchayatId");
        VillageId=intent.getStringExtra("VillageId");

        StateName=intent.getStringExtra("StateName");
        DistricName=intent.getStringExtra("DistricName");
        BlockName=intent.getStringExtra("BlockName");
        PanchayatName=intent.getStringExtra("PanchayatName");
        VillageName=intent.getStringExtra("VillageName");

        IMEINumber=intent.getStringExtra("IMEINumber");

        CasteCategory=intent.getStringExtra("CasteCategory");
        CasteCategoryId=intent.getStringExtra("CasteCategoryId");

        EducationCompleted=intent.getStringExtra("EducationCompleted");
        EducationCompletedId=intent.getStringExtra("EducationCompletedId");

        Language=intent.getStringExtra("Language");
        myDataBase = new MyDataBase(this, "db_data", null, 1);

        btnLoginScreen5Submit = (Button) findViewById(R.id.btnLoginScreen5Submit);
        LandInAcres = (EditText)findViewById(R.id.LandInAcres);


        mItemSelected = (TextView)findViewById(R.id.tvItemSelected);
        mOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                AlertDialog.Builder mBuilder = new AlertDialog.Builder(LoginScreen5.this);
                mBuilder.setTitle(R.string.dialog_title);
                // The dialog writes tick changes straight into checkedItems, so reopening it shows
                // earlier ticks. The listener mirrors the same choices in mUserItems, in the order
                // they were ticked.
                mBuilder.setMultiChoiceItems(listItems, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position, boolean isChecked) {
                        if(isChecked){
                            // Indexes are appended in tick order, so the label lists crops in
                            // selection order, not array order: ticking row 2 and then row 0 gives
                            // "listItems[2], listItems[0]".
                            mUserItems.add(position);
                        }else{
                            // Integer.valueOf makes this call remove(Object), which removes the
                            // entry equal to position; a plain int would call remove(int) and drop
                            // whatever sits at that list index.
                            mUserItems.remove((Integer.valueOf(position)));
                        }
                    }
                });
                // With cancel turned off, the dialog closes only through one of its three buttons.
                mBuilder.setCancelable(false);
                mBuilder.setPositiveButton(R.string.ok_label, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String item = "";
                        // Joins the chosen names with ", " and no trailing separator: indexes [3,
                        // 1] give "listItems[3], listItems[1]". An empty list gives "", which the
                        // submit handler reads as no crop chosen.
                        for(int i = 0; i < mUserItems.size(); i++){
                            item = item + listItems[mUserItems.get(i)];
                            if(i != mUserItems.size() - 1){
                                item = item + ", ";
                            }
                        }
                        mItemSelected.setText(item );

                    }
                });

                // Dismiss leaves the label as it was. Ticks made during this opening stay in
                // checkedItems and mUserItems, so they show next time and are included the next
                // time OK is pressed.
                mBuilder.setNegativeButton(R.string.dismiss_label, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                mBuilder.setNeutralButton(R.string.clear_all_label, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Resets every tick so the next opening starts empty. The list and the
                        // label are cleared inside the loop, so with zero items in listItems they
                        // stay as they were.
                        for(int i = 0; i < checkedItems.length; i++){
                            checkedItems[i] = false;
                            mUserItems.clear();
                            mItemSelected.setText("");
                        }

                    }
                });

                AlertDialog mDialog = mBuilder.create();
                mDialog.show();
            }
        });

        btnLoginScreen5Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both values are read at press time, so they reflect the current field text and
                // the label as last set by OK or Clear all.
                LandsInAcres = LandInAcres.getText().toString();
                CropListSelected = mItemSelected.getText().toString();

                // Checks run in order and stop at the first failure: empty or non-numeric land,
                // then land over 100, then no crop. isNumber accepts anything Double.valueOf
                // parses, so "2.5" and "1e1" pass this step.
                if (LandInAcres.getText().length() == 0 || !isNumber(LandsInAcres)) {
                    Toast.makeText(LoginScreen5.this, getResources().getString(R.string.landacres), Toast.LENGTH_SHORT).show();
                } else
                if (Double.valueOf(LandsInAcres)>100){
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.landerror), Toast.LENGTH_SHORT).show();
                } else
                    if (CropListSelected.equals("")) {
                    Toast.makeText(LoginScreen5.this, getResources().getString(R.string.choosecrop), Toast.LENGTH_SHORT).show();
                } else{
                    // All checks passed; moving on waits for the disclaimer's OK.
                    Disclaimer();
                }
            }
        });

    }

    // Shows the disclaimer; confirming it continues the registration with all collected data.
    public void Disclaimer() {
        // Uses the framework android.app builder here, while the crop picker uses the AppCompat
        // one.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // Inflating with the content view as parent but attachToRoot false gives the layout its
        // parent's layout params without adding it to the screen. The dialog then hosts the view.
        View dialogView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.loginscreen6, viewGroup, false);

        builder.setTitle(R.string.disclaimer);
        builder.setView(dialogView);
        // Only a positive button is set, so closing the dialog any other way leaves the user on
        // this screen with the entered values intact.
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // The keys must match the names LoginScreen6 reads, and "Cropname" carries the
                // comma-joined label text.
                Intent i = new Intent(LoginScreen5.this, LoginScreen6.class);
                i.putExtra("Name", Name);
                i.putExtra("Password", Password);
                i.putExtra("MobileNo", MobileNo);
                i.putExtra("FarmerName", FarmerName);
                i.putExtra("FarmerLastName", FarmerLastName);
                i.putExtra("FatherFirstName", FatherFirstName);
                i.putExtra("FatherLastName", FatherLastName);
                i.putExtra("Sex", Sex);
                i.putExtra("Calender", Calender);
                i.putExtra("Language", Language);
                i.putExtra("SelectedProfileImage", SelectedProfileImage);
                i.putExtra("StateId", StateId);
                i.putExtra("DistricId", DistricId);
                i.putExtra("BlockId", BlockId);
                i.putExtra("PanchayatId", PanchayatId);
                i.putExtra("VillageId", VillageId);
                i.putExtra("StateName", StateName);
                i.putExtra("DistricName", DistricName);
                i.putExtra("BlockName", BlockName);
                i.putExtra("PanchayatName", PanchayatName);
                i.putExtra("VillageName", VillageName);
                i.putExtra("IMEINumber", IMEINumber);
                i.putExtra("CasteCategory", CasteCategory);
                i.putExtra("CasteCategoryId", CasteCategoryId);
                i.putExtra("EducationCompleted", EducationCompleted);
                i.putExtra("EducationCompletedId", EducationCompletedId);
                i.putExtra("LandsInAcres", LandsInAcres);
                i.putExtra("Cropname", CropListSelected);
                // This activity is not finished, so returning from LoginScreen6 shows this screen
                // again with its fields still filled.
                startActivity(i);
            }
        });

        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar Up arrow enabled in onCreate; it closes only this
        // screen, like Back.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes this screen. Every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns true when Double.valueOf parses the text, e.g. "2.5" or "1e2", and false when it
     * throws NumberFormatException, e.g. for "abc" or "".
     */
    private boolean isNumber(String value) {
        try {
            Double.valueOf(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
