/*
 * Launches the camera straight from onCreate with a fixed output file. A successful capture
 * records the file name in the Farmer table and, when online, sends it through the static upload
 * helper. finish is overridden so that, once a photo was taken, HomeDrawer is brought back and
 * reloads the header photo. upload is also used by DigitalSignature. It posts any file as
 * multipart, reports the result with a toast and finishes the calling activity.
 */
package com.zallerel.pbinsurance.Ui.Profilepicture;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Retrofit.ApiClient;
import com.zallerel.pbinsurance.Retrofit.Apiretro;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;
import com.zallerel.pbinsurance.Utils.NetworkUtli.NetworkUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes a new profile photo into KisanCamImages/<UniqueId>_profile.JPG (the file HomeDrawer shows),
 * records it in the Farmer table, uploads it and reopens HomeDrawer.
 */
public class ProfilePicture extends AppCompatActivity {
    private File file;
    private MyDataBase myDataBase;
    /**
     * Set only after a successful capture; it decides whether finish reopens HomeDrawer.
     */
    private boolean taken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myDataBase = new MyDataBase(this, "db_data", null, 1);
        File dir = new File(Environment.getExternalStorageDirectory(), "KisanCamImages");
        dir.mkdirs();
        // The name is fixed per farmer, so each new photo overwrites the previous one.
        file = new File(dir, myDataBase.getUniqueId() + "_profile.JPG");
        // Lets the camera app receive a file:// output URI, as Site_Advice does.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file)), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On cancel or when no file was written, the screen closes; taken is still false, so
        // HomeDrawer is not restarted.
        if (resultCode != RESULT_OK || !file.exists()) {
            finish();
            return;
        }
        // Only the file name is stored, not the full path.
        myDataBase.update_farmerphoto(file.getName(), myDataBase.getUniqueId());
        taken = true;
        if (NetworkUtil.getConnectivityStatusString(this).equals("Not connected to Internet")) {
            // Offline, the photo stays local and recorded, and finishing still reopens HomeDrawer.
            finish();
        } else {
            // A null season code leaves that parameter out of the upload.
            upload(this, file, null);
        }
    }

    /** HomeDrawer loads the header photo in onCreate, so it is reopened once a photo was taken. */
    @Override
    public void finish() {
        // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing HomeDrawer in the task.
        if (taken) startActivity(new Intent(this, HomeDrawer.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        super.finish();
    }

    /**
     * Posts the file as multipart "img" to UploadImageFiles (SeasonCode omitted when null), shows
     * the result and finishes the activity.
     */
    public static void upload(Activity activity, File file, String SeasonCode) {
        ProgressDialog pDialog = new ProgressDialog(activity);
        pDialog.setMessage(activity.getString(R.string.Pleasewait));
        pDialog.setCancelable(false);
        pDialog.show();
        // The part is named "img" and carries the file's own name, for example
        // "<UniqueId>_signature.JPG".
        MultipartBody.Part part = MultipartBody.Part.createFormData("img", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        ApiClient.getApiClient().create(Apiretro.class).uploadImage(part, SeasonCode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                done(response.isSuccessful());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                done(false);
            }

            private void done(boolean uploaded) {
                pDialog.dismiss();
                Toast.makeText(activity, uploaded ? R.string.profilepicture_uploaded : R.string.profilepicture_upload_failed, Toast.LENGTH_SHORT).show();
                // For ProfilePicture this goes through its overridden finish, so HomeDrawer is
                // reopened after the upload.
                activity.finish();
            }
        });
    }
}
