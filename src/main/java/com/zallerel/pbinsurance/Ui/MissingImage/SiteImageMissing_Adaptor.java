/*
 * Lists sites whose images are missing and lets the user resend a stored picture for one of them.
 * Each row shows the site name, crop name and creation time from a RepeatMissingResponse. Tapping
 * a row checks its image path. If the path starts with /storage and the file still exists, the
 * row's ids and path are copied into the shared fields and OpenDialog asks whether to upload that
 * file. Any other path, or a No answer, opens SiteImageUploader with the site's values as string
 * extras. The upload task reads the shared fields when it runs, so they must still hold the tapped
 * row's values at that point.
 */
package com.zallerel.pbinsurance.Ui.MissingImage;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallerel.pbinsurance.Config.AndroidMultiPartEntity;
import com.zallerel.pbinsurance.Config.Config;
import com.zallerel.pbinsurance.Model.RepeatMissingResponse;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;
import com.yarolegovich.lovelydialog.LovelyDialogCompat;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class SiteImageMissing_Adaptor extends RecyclerView.Adapter<SiteImageMissing_Adaptor.MyHolder> {
    private Context context;
    /**
     * Adapter position of the last tapped row. The No button in OpenDialog reads it again to build
     * the SiteImageUploader extras.
     */
    private int pos;
    private ArrayList<RepeatMissingResponse> site_pojoArrayList;
    private ProgressDialog pDialog;
    private MyDataBase myDataBase;
    /**
     * Copied from the tapped row before OpenDialog opens, so that the upload task can read them
     * without a row reference.
     */
    private String SeasonCode,UniqueId,InitalImagePath,CropId,SitePhotoPath;
    /**
     * A value of 0 stops the Yes button from starting an upload.
     */
    private int SiteId;

    private File path;
    /**
     * Size of the multipart body in bytes. It is set before sending so that the progress listener
     * can turn sent bytes into a percent.
     */
    long totalSize = 0;

    public SiteImageMissing_Adaptor(Context context, ArrayList<RepeatMissingResponse> site_pojoArrayList) {
        this.context = context;
        this.site_pojoArrayList=site_pojoArrayList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated without a parent, so its root layout parameters are not resolved
        // against the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.siteimage_missing_view,null);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {

        // A new MyDataBase helper is created on every bind. The upload task later uses it to fetch
        // the unique id for the file name.
        myDataBase = new MyDataBase(context, "db_data", null, 1);
        final RepeatMissingResponse site_pojo= site_pojoArrayList.get(position);
        // Binding overwrites SeasonCode, so it holds the last bound row's season until a tap
        // replaces it.
        SeasonCode=site_pojo.getSeasonCode();
        holder.SiteName.setText(site_pojo.getSiteName());
        holder.cropType.setText(site_pojo.getCropName());
        holder.SiteCreatedTime.setText(site_pojo.getCreatedDateTime());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not taken from the bind call, so
                // the tap maps to the current item even if the list has shifted since binding.
                pos=holder.getAdapterPosition();
                // Only paths starting with "/storage" count as reusable local files. Shorter or
                // empty paths go to SiteImageUploader.
                if(site_pojoArrayList.get(pos).getImagePath().startsWith("/storage")){
                    path=new File(site_pojoArrayList.get(pos).getImagePath());
                    // A path that passes the prefix check but no longer exists on disk falls back
                    // to the uploader screen, like any other path.
                    if(path.exists()){
                        SiteId=site_pojoArrayList.get(pos).getSiteId();
                        CropId=site_pojoArrayList.get(pos).getCropId();
                        SitePhotoPath=site_pojoArrayList.get(pos).getImagePath();
                        SeasonCode=site_pojoArrayList.get(pos).getSeasonCode();

                        OpenDialog();

                    }else{
                        Intent intent = new Intent(context,SiteImageUploader.class);
                        // The ids are turned into strings by appending an empty string, and
                        // SiteImageUploader reads them back with getStringExtra.
                        intent.putExtra("SiteId",site_pojoArrayList.get(pos).getSiteId()+"");
                        intent.putExtra("SiteName",site_pojoArrayList.get(pos).getSiteName());
                        intent.putExtra("CropId",site_pojoArrayList.get(pos).getCropId()+"");
                        intent.putExtra("SeasonCode",site_pojoArrayList.get(pos).getSeasonCode()+"");
                        context.startActivity(intent);
                    }
                }else{
                    Intent intent = new Intent(context,SiteImageUploader.class);
                    intent.putExtra("SiteId",site_pojoArrayList.get(pos).getSiteId()+"");
                    intent.putExtra("SiteName",site_pojoArrayList.get(pos).getSiteName());
                    intent.putExtra("CropId",site_pojoArrayList.get(pos).getCropId()+"");
                    intent.putExtra("SeasonCode",site_pojoArrayList.get(pos).getSeasonCode()+"");
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return site_pojoArrayList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView SiteName,cropType,SiteCreatedTime;
        public MyHolder(@NonNull View itemView) {
            super(itemView);

            SiteName = (TextView) itemView.findViewById(R.id.SiteName);
            cropType = (TextView) itemView.findViewById(R.id.cropType);
            SiteCreatedTime = (TextView) itemView.findViewById(R.id.SiteCreatedTime);

        }
    }

    private void OpenDialog(){
        new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.colorPrimary)
                .setButtonsColorRes(R.color.colorPrimary)
                .setTitle("Upload Existing Image")
                .setTitleGravity(Gravity.CENTER_HORIZONTAL)
                .setMessageGravity(Gravity.CENTER_HORIZONTAL)
                .setMessage("Do you want to Upload the existing Image?")
                .setPositiveButton(R.string.yes, LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface v, int id) {
                        // Yes starts the upload only for a nonzero SiteId. With 0 the dialog just
                        // closes and nothing is sent.
                        if (SiteId!=0){
                            new uploadSiteImage().execute();
                        }
                    }
                }))
                .setNeutralButton(R.string.no, LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface v, int id) {
                        // No sends the user to SiteImageUploader to take a fresh picture for the
                        // row stored in pos.
                        Intent intent = new Intent(context,SiteImageUploader.class);
                        intent.putExtra("SiteId",site_pojoArrayList.get(pos).getSiteId()+"");
                        intent.putExtra("SiteName",site_pojoArrayList.get(pos).getSiteName());
                        intent.putExtra("CropId",site_pojoArrayList.get(pos).getCropId()+"");
                        intent.putExtra("SeasonCode",site_pojoArrayList.get(pos).getSeasonCode()+"");
                        context.startActivity(intent);
                    }
                }))
                .show();
    }


    /**
     * Uploads SitePhotoPath behind a horizontal progress dialog. doInBackground does the network
     * work, publishProgress drives the bar, and onPostExecute either shows the error text or opens
     * HomeDrawer.
     */
    private class uploadSiteImage extends AsyncTask<Void, Integer, String> {
        /**
         * Set on any non-200 status and on either exception, so that onPostExecute can tell an
         * error message apart from a server reply.
         */
        private boolean uploadFailed = false;
        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(context);
            pDialog.setMessage("Uploading Initial Image ..Please Wait...");
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // The listener is empty, so pressing Cancel only closes the dialog and does not cancel
            // the task.
            pDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            pDialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // progress[0] is the percent sent by the listener, on the 0 to 100 scale set by
            // setMax.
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
            // The season code goes in the query string, and the image goes in a multipart part
            // named img.
            HttpPost httppost = new HttpPost(Config.MAINAPI + "UploadImageFiles?SeasonCode=" + SeasonCode);
            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {
                            @Override
                            public void transferred(long num) {
                                // Runs on the background thread as bytes are written. Dividing by
                                // a float keeps the fraction, so 512 of 2048 bytes gives 0.25,
                                // which becomes 25.
                                publishProgress((int) ((num / (float) totalSize) * 100));
                            }
                        });

                // Rename the photo to <uniqueId>_<cropId>_<siteId>_initial.JPG in its folder before uploading
                File sourceFile1 = new File(SitePhotoPath);
                // parent is everything before the last slash. For example, /storage/x/pic.jpg
                // gives /storage/x, so the renamed file stays in the same folder.
                String parent = (SitePhotoPath.subSequence(0, SitePhotoPath.lastIndexOf('/')).toString());
                // The unique id from the local database forms the first segment of the new file
                // name.
                String uniqueString = myDataBase.getUniqueId();
                File testFile1 = new File(parent + "/" + uniqueString + "_" + CropId + "_" + SiteId + "_initial" + ".JPG");
                System.out.println("## testFile1:" + testFile1);
                // The part that is sent always uses testFile1's path, whatever renameTo returns.
                sourceFile1.renameTo(testFile1);
                String path = testFile1.getAbsolutePath();
                final File sourceFile = new File(path + "");

                entity.addPart("img", new FileBody(sourceFile));
                // The length is read after the part is added and before execute, so the listener
                // divides by the full body size.
                totalSize = entity.getContentLength();
                httppost.setEntity(entity);


                HttpResponse response = httpclient.execute(httppost);
                HttpEntity r_entity = response.getEntity();

                int statusCode = response.getStatusLine().getStatusCode();
                // Only status 200 returns the response body. Other codes and exceptions become a
                // message string, which onPostExecute shows to the user.
                if (statusCode == 200) {
                    responseString = EntityUtils.toString(r_entity);
                } else {
                    uploadFailed = true;
                    responseString = "Error occurred! Http Status Code: "
                            + statusCode;
                }

            } catch (ClientProtocolException e) {
                uploadFailed = true;
                responseString = e.toString();
            } catch (IOException e) {
                uploadFailed = true;
                responseString = e.toString();
            } finally {
                // Shutting down the connection manager in finally releases the client after
                // success and after both exception paths.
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
            if (uploadFailed) {
                // result holds either the status-code message or the exception text built in
                // Create_Album_uploadFile.
                Toast.makeText(context, result, Toast.LENGTH_LONG).show();
                return;
            }
            // Opens HomeDrawer only after a successful upload.
            Intent intent = new Intent(context, HomeDrawer.class);
            context.startActivity(intent);
        }
    }
}
