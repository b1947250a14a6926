/*
 * Collects one step of registration: the farmer's and father's names, gender, birth date and a
 * photo, then fetches the current season from the server and opens LoginScreen3 with everything
 * gathered so far. onCreate reads the name, password, mobile number and IMEI handed over by the
 * earlier screen. If either camera or storage permission is missing, it asks for both, then wires
 * the listeners. The date listener fills the age field, and the camera result saves a JPEG and
 * sets bitmap and SelectedProfileImage. The Next button checks all of these in order before
 * calling getCurrentSeason, whose successful response is what moves the user on.
 */
package com.zallerel.pbinsurance.Ui.Register;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Retrofit.ApiClient;
import com.zallerel.pbinsurance.Retrofit.Apiretro;
import com.zallerel.pbinsurance.Ui.Pojo.CurrentSeasonResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginScreen2 extends AppCompatActivity {
    /**
     * Used both as the permission request code in makeRequestForCamera and as the activity request
     * code for the camera intent. They do not clash because onRequestPermissionsResult and
     * onActivityResult are separate callbacks that each match on it.
     */
    private static final int CAMERA_REQUEST = 1888;
    int UserAge;
    String Language;
    private Apiretro apiretroInterface;

    private String Name, MobileNo, Password,age;
    private EditText etLoginScreen2FirstName, etLoginScreen2LastName, etLoginScreen2Age, FatherFirstName, FatherLastName;
    private ImageView ivLoginScreen2Capture;
    private Bitmap bitmap;
    private static final int REQUEST_WRITE_PERMISSION = 786;
    private RadioGroup rgLoginScreenSelected;
    /**
     * Sex starts as the sentinel "None" so Next can tell that no gender was picked. SexId is the
     * value forwarded; its default "1" never goes out on its own, because the "None" check stops
     * Next first.
     */
    String Sex = "None", Day, Month, Year;
    static int ids;
    String IMEINumber;
    private TextView mDisplayDate;
    private DatePickerDialog.OnDateSetListener mDateSetListener;
    public File newImage;
    /**
     * Static, so the counter keeps rising across every instance of this screen for the life of the
     * process. It is used only to vary the saved photo's file name.
     */
    static int userIdImage;
    String SelectedProfileImage;
    ProgressDialog pDialog;
    Button btnLoginScreen2Next;
    Toolbar toolbar;
    String SexId = "1";
    String date = "";
    String UserCurrentAge = "";
    String blockCharacterSet = "~#^|$%&*!-@ /.'!@#$%^&*()_=+[]{},<>/?;:";
    private InputFilter filter = new InputFilter() {

        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning "" drops the inserted text and null keeps it. A single typed character is
            // dropped when it occurs anywhere in the set, such as "@". A longer insertion, such as
            // a paste, is dropped only if it occurs as one unbroken run inside the set, so "ab@"
            // gets through.
            if (source != null && blockCharacterSet.contains(("" + source))) {
                return "";
            }
            return null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginscreen2);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        FatherFirstName = findViewById(R.id.FatherFirstName);
        FatherLastName = findViewById(R.id.FatherLastName);
        etLoginScreen2FirstName = findViewById(R.id.FarmerFirstName);
        etLoginScreen2FirstName.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        // Only the farmer's first and last name fields get this filter; the father's name fields
        // accept any character.
        etLoginScreen2FirstName.setFilters(new InputFilter[]{filter});
        etLoginScreen2LastName = findViewById(R.id.FarmerLastName);
        etLoginScreen2LastName.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        etLoginScreen2LastName.setFilters(new InputFilter[]{filter});
        rgLoginScreenSelected = findViewById(R.id.rgLoginScreen2Selected);
        etLoginScreen2Age = findViewById(R.id.etLoginScreen2Age);
        mDisplayDate = findViewById(R.id.etcalender);
        ivLoginScreen2Capture = findViewById(R.id.ivLoginScreen2Capture);
        btnLoginScreen2Next = findViewById(R.id.btnLoginScreen2Next);
        Intent intent = getIntent();
        Name = intent.getStringExtra("Name");
        Password = intent.getStringExtra("Password");
        MobileNo = intent.getStringExtra("MobileNo");
        IMEINumber = intent.getStringExtra("IMEINumber");
        ivLoginScreen2Capture.setAdjustViewBounds(true);
        // checkSelfPermission returns 0 for granted and -1 for denied, so the sum is non-zero as
        // soon as either permission is missing, and one request then asks for both.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                + ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Log.i("TAG==", "Permission to CameraActivity");
            makeRequestForCamera();
        }
        rgLoginScreenSelected.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any other checked id, including -1 when the group is cleared, counts as female.
                if (i == R.id.rbLoginScreen2Male) {
                    Sex = "male";
                    Log.d("male==", Sex);
                    SexId = "1";
                } else {
                    Sex = "female";
                    Log.d("female==", Sex);
                    SexId = "2";
                }
            }
        });
        mDisplayDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on today's date, and setMaxDate stops a future birth date from
                // being picked. mDateSetListener is read here at click time, so it is already set
                // even though it is assigned further down in onCreate.
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(
                        LoginScreen2.this,
                        android.R.style.Theme_Holo_Light_Dialog_MinWidth, mDateSetListener,
                        year, month, day);
                dialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }

        });
        mDateSetListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months count from 0, so 1 is added before formatting. The text has no
                // zero padding, so day 5 of the first month shows as "5-1-" followed by the year.
                month = month + 1;
                date =day +"-" + month  + "-" + year;
                mDisplayDate.setText(date);
                Calendar calendar = Calendar.getInstance();
                int currentYear = calendar.get(Calendar.YEAR);
                // Age is a difference of years only, so a birth year 30 years back gives 30
                // whether or not the birthday has come yet this year.
                UserAge = currentYear - year;
                UserCurrentAge = String.valueOf(UserAge);
                etLoginScreen2Age.setText(UserCurrentAge);

            }
        };
        ivLoginScreen2Capture.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // With no output location in the intent, the camera app returns a small bitmap in
                // the "data" extra, which onActivityResult reads.
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraIntent, CAMERA_REQUEST);
            }

        });
        btnLoginScreen2Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order and stop at the first failure: names, father's names,
                // gender, empty age, the age range, then the photo. Only an age strictly between
                // 10 and 100 (11 to 99) reaches the photo check, and only with a photo does the
                // season request start.
                String Age = etLoginScreen2Age.getText().toString();
                if (etLoginScreen2FirstName.getText().toString().length() == 0) {
                    etLoginScreen2FirstName.setError(getResources().getString(R.string.nameError));
                } else if (etLoginScreen2LastName.getText().toString().length() == 0) {
                    etLoginScreen2LastName.setError(getResources().getString(R.string.lastnameError));
                } else if (FatherFirstName.getText().toString().length() == 0) {
                    FatherFirstName.setError("Enter Father FirstName");
                } else if (FatherLastName.getText().toString().length() == 0) {
                    FatherLastName.setError("Enter Father LastName");
                } else if (Sex.equals("None")) {
                    Toast.makeText(LoginScreen2.this, getResources().getString(R.string.chooseGender), Toast.LENGTH_SHORT).show();
                } else if (Age.equals("")) {
                    Toast.makeText(LoginScreen2.this, getResources().getString(R.string.ageEmpty), Toast.LENGTH_SHORT).show();
                } else if ((Integer.parseInt(Age) > 10) && (Integer.parseInt(Age) < 100)) {
                    if (bitmap == null) {
                        Toast.makeText(LoginScreen2.this, getResources().getString(R.string.capturError), Toast.LENGTH_SHORT).show();
                    } else {
                        getCurrentSeason();
                    }
                } else {
                    Toast.makeText(LoginScreen2.this, getResources().getString(R.string.ageError), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void getCurrentSeason() {
        apiretroInterface = ApiClient.getApiClient().create(Apiretro.class);
        Call<CurrentSeasonResponse> call = apiretroInterface.GetCurrentSeasonDetails();

        call.enqueue(new Callback<CurrentSeasonResponse>() {
            @Override
            public void onResponse(Call<CurrentSeasonResponse> call, Response<CurrentSeasonResponse> response) {
                // Only a 200 response moves on. Any other status does nothing, leaving the user
                // here to press Next again.
                if (response.code() == 200 && response.isSuccessful()) {
                    String SeasonCode = response.body().getSeasonCode();
                    Intent intent = new Intent(LoginScreen2.this, LoginScreen3.class);
                    intent.putExtra("SeasonCode", SeasonCode);
                    intent.putExtra("Name", Name);
                    intent.putExtra("Password", Password);
                    intent.putExtra("MobileNo", MobileNo);
                    intent.putExtra("FarmerName", etLoginScreen2FirstName.getText().toString());
                    intent.putExtra("FarmerLastName", etLoginScreen2LastName.getText().toString());
                    intent.putExtra("FatherFirstName", FatherFirstName.getText().toString());
                    intent.putExtra("FatherLastName", FatherLastName.getText().toString());
                    intent.putExtra("Sex", SexId);
                    // This key carries the age field's text, not the picked date string.
                    intent.putExtra("Calender", etLoginScreen2Age.getText().toString());
                    intent.putExtra("IMEINumber", IMEINumber);
                    intent.putExtra("SelectedProfileImage", SelectedProfileImage);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<CurrentSeasonResponse> call, Throwable t) {
                // The dialog is dismissed only if one exists, and the user stays on this screen.
                if (pDialog != null) {
                    pDialog.dismiss();
                }
            }
        });
    }


    private void makeRequestForCamera() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case CAMERA_REQUEST: {
                // Only the first result, the camera permission, is looked at, and either outcome
                // is just logged. The camera button stays usable either way.
                if (grantResults.length == 0
                        || grantResults[0] !=
                        PackageManager.PERMISSION_GRANTED) {
                    Log.i("TAG", "Permission has been denied by user");
                } else {
                    Log.i("TAG", "Permission has been granted by user");
                }
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            // The counter is bumped for every accepted photo, before the file name is built.
            bitmap = (Bitmap) data.getExtras().get("data");
            userIdImage = userIdImage + 1;
            // mkdir creates only the last folder, directly under the external storage root.
            File filepath = Environment.getExternalStorageDirectory();
            File dir = new File(filepath.getAbsolutePath() + "/" + "KisanCamImages");
            if (!dir.exists()) {
                dir.mkdir();
            }
            // userIdImage is an int and currentTimeMillis a long, so they are added as numbers
            // before ".jpg" is appended. For example, counter 3 with a clock of 5000 ms gives
            // "5003.jpg".
            newImage = new File(dir, userIdImage + System.currentTimeMillis() + ".jpg");
            // The path is recorded only once the file is written. A photo that could not be saved
            // counts as not taken, so Next asks for it again.
            try (FileOutputStream fos = new FileOutputStream(newImage)) {
                // Quality 100 is the highest JPEG setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                SelectedProfileImage = newImage.getAbsolutePath();
                Log.d("File Download", "Successful");
            } catch (IOException e) {
                e.printStackTrace();
                bitmap = null;
            }
            // After a failed save bitmap is null, so this also clears the preview.
            ivLoginScreen2Capture.setImageBitmap(bitmap);
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's Up arrow closes this screen, as Back does.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Back closes this screen. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
