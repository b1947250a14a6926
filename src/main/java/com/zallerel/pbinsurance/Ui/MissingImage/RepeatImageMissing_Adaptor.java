/*
 * Lists the repeat pictures that are still missing and lets the user re-send each one, either by
 * uploading a photo still on local storage or by opening RepeatImagUploader with the row's ids. A
 * row tap copies that row's ids, path and season code into adapter fields and records its position
 * in pos. OpenDialog and the uploadSiteImage task read those fields later, not the row, so they
 * must be set before the task starts. The task builds its file name from myDataBase, which
 * onBindViewHolder creates, so a bind must come before any upload.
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

public class RepeatImageMissing_Adaptor extends RecyclerView.Adapter<RepeatImageMissing_Adaptor.MyHolder>  {
    private Context context;
    private ArrayList<RepeatMissingResponse> repeatMissingArrayList;

    private ProgressDialog pDialog;
    /**
     * Byte size of the multipart body, used as the denominator for upload progress; it is set just
     * before the request is sent.
     */
    long totalSize = 0;
    private int SiteId;
    private String SitePhotoPath;
    private int RepeatId;
    private int ReportId;
    private String CropId;
    private String UniqueId;
    /**
     * Adapter position of the most recently tapped row; the dialog's No button reads it after the
     * tap handler has returned.
     */
    private int pos;
    private String SeasonCode;
    private File path;
    private  MyDataBase myDataBase;


    public RepeatImageMissing_Adaptor(Context context, ArrayList<RepeatMissingResponse> repeatMissingArrayList) {
        this.context = context;
        this.repeatMissingArrayList = repeatMissingArrayList;
    }

    @NonNull
    @Override
    public RepeatImageMissing_Adaptor.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.siteimage_missing_view, null);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RepeatImageMissing_Adaptor.MyHolder holder, int position) {
        // A database helper is opened on every bind and kept in the shared field; the upload task
        // later calls getUniqueId on whichever instance was made last.
        myDataBase = new MyDataBase(context, "db_data", null, 1);

        RepeatMissingResponse repeatMissingResponse = repeatMissingArrayList.get(position);
        // Overwritten on every bind, so it holds the last bound row's season until a tap sets it
        // again from the tapped row.
        SeasonCode=repeatMissingResponse.getSeasonCode();
        holder.SiteName.setText(repeatMissingResponse.getSiteName());
        holder.cropType.setText(repeatMissingResponse.getCropName());
        holder.SiteCreatedTime.setText(repeatMissingResponse.getCreatedDateTime());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition gives the row's current index, so an item inserted or removed
                // since binding does not shift the row that is read.
                pos = holder.getAdapterPosition();


                // A local image that still exists can be uploaded directly; otherwise open the uploader screen
                if (repeatMissingArrayList.get(pos).getImagePath().startsWith("/storage")) {
                    // Only paths beginning with "/storage" count as local files; any other path
                    // sends the user to the uploader screen.
                    path = new File(repeatMissingArrayList.get(pos).getImagePath());
                    if (path.exists()) {
                        // These values are copied into fields because the confirmation dialog and
                        // the background upload both read them after this handler has finished.
                        SiteId = repeatMissingArrayList.get(pos).getSiteId();

                        RepeatId = repeatMissingArrayList.get(pos).getRepeatId();
                        ReportId = repeatMissingArrayList.get(pos).getReportId();
                        CropId = repeatMissingArrayList.get(pos).getCropId();
                        SitePhotoPath = repeatMissingArrayList.get(pos).getImagePath();
                        SeasonCode = repeatMissingArrayList.get(pos).getSeasonCode();
                        OpenDialog();


                    } else {
                        // Numeric ids are sent as strings through +"", so the receiving screen
                        // reads every id extra as a String; SiteName is passed unchanged.
                        Intent in = new Intent(context, RepeatImagUploader.class);
                        in.putExtra("SiteId",repeatMissingArrayList.get(pos).getSiteId()+"");
                        in.putExtra("SiteName",repeatMissingArrayList.get(pos).getSiteName());
                        in.putExtra("RepeatId",repeatMissingArrayList.get(pos).getRepeatId()+"");
                        in.putExtra("ReportId",repeatMissingArrayList.get(pos).getReportId()+"");
                        in.putExtra("CropId",repeatMissingArrayList.get(pos).getCropId()+"");
                        in.putExtra("SeasonCode",repeatMissingArrayList.get(pos).getSeasonCode()+"");
                        context.startActivity(in);
                    }


                } else {

                    Intent in = new Intent(context, RepeatImagUploader.class);
                    in.putExtra("SiteId",repeatMissingArrayList.get(pos).getSiteId()+"");
                    in.putExtra("SiteName",repeatMissingArrayList.get(pos).getSiteName());
                    in.putExtra("RepeatId",repeatMissingArrayList.get(pos).getRepeatId()+"");
                    in.putExtra("ReportId",repeatMissingArrayList.get(pos).getReportId()+"");
                    in.putExtra("CropId",repeatMissingArrayList.get(pos).getCropId()+"");
                    in.putExtra("SeasonCode",repeatMissingArrayList.get(pos).getSeasonCode()+"");
                    context.startActivity(in);

                }


            }
        });


    }

    @Override
    public int getItemCount() {
        return repeatMissingArrayList.size();
    }

    /**
     * Holds the three text views of one row so onBindViewHolder can fill them without looking them
     * up again.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        TextView SiteName,cropType,SiteCreatedTime;

        public MyHolder(View itemView) {
            super(itemView);
            SiteName = itemView.findViewById(R.id.SiteName);
            cropType = itemView.findViewById(R.id.cropType);
            SiteCreatedTime = itemView.findViewById(R.id.SiteCreatedTime);

        }
    }

    /**
     * Asks whether to upload the photo found on disk. Yes starts the upload from the fields set by
     * the last tap, and No opens the uploader screen for the row at pos.
     */
    private void OpenDialog() {

        new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.colorPrimary)
                .setButtonsColorRes(R.color.colorPrimary)
                .setTitle("Upload Image")
                .setTitleGravity(Gravity.CENTER_HORIZONTAL)
                .setMessageGravity(Gravity.CENTER_HORIZONTAL)
                .setMessage("Do you want to Upload the existing Image?")
                .setPositiveButton(R.string.yes, LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // When SiteId is 0, Yes only closes the dialog and no upload starts.
                        if (SiteId != 0) {
                            new uploadSiteImage().execute();
                        }

                    }
                }))
                .setNeutralButton(R.string.no, LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent in = new Intent(context, RepeatImagUploader.class);
                        in.putExtra("SiteId",repeatMissingArrayList.get(pos).getSiteId()+"");
                        in.putExtra("SiteName",repeatMissingArrayList.get(pos).getSiteName());
                        in.putExtra("RepeatId",repeatMissingArrayList.get(pos).getRepeatId()+"");
                        in.putExtra("ReportId",repeatMissingArrayList.get(pos).getReportId()+"");
                        in.putExtra("CropId",repeatMissingArrayList.get(pos).getCropId()+"");
                        in.putExtra("SeasonCode",repeatMissingArrayList.get(pos).getSeasonCode()+"");
                        context.startActivity(in);
                    }
                }))
                .show();

    }
    /**
     * Renames the stored photo, posts it as the multipart part "img", and then opens HomeDrawer
     * on success or shows the error text on failure.
     */
    private class uploadSiteImage extends AsyncTask<Void, Integer, String> {
        private boolean uploadFailed = false;

        @Override
        protected void onPreExecute() {
            // The dialog is kept in an adapter field so that onPostExecute can dismiss it.
            pDialog = new ProgressDialog(context);
            pDialog.setMessage("Uploading Repeat Image ..Please Wait...");
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // The empty listener means Cancel only closes the dialog. The upload keeps running and
            // onPostExecute still runs.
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
            // Values arrive from the transfer listener as percentages from 0 to 100.
            pDialog.setProgress(progress[0]);
        }

        @Override
        protected String doInBackground(Void... params) {
            return upload_SiteImage();

        }

        private String upload_SiteImage() {

            HttpClient httpclient = new DefaultHttpClient();
            // The season code of the tapped row is sent as a query parameter, not inside the
            // multipart body.
            HttpPost httppost = new HttpPost(Config.MAINAPI + "UploadImageFiles?SeasonCode=" + SeasonCode);

            String responseString = null;
            File sourceFile = new File(SitePhotoPath);
            File testFile1 = null;

            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {

                            @Override
                            public void transferred(long num) {
                                // Converts bytes sent into a percentage; for example, 250000 bytes
                                // out of a totalSize of 1000000 gives 25.
                                publishProgress((int) ((num / (float) totalSize) * 100));
                            }
                        });
                // Keeps only the folder part of the path, so "/storage/emulated/0/Pics/a.jpg"
                // becomes "/storage/emulated/0/Pics", and the renamed file stays in the same
                // folder.
                String filePath = SitePhotoPath.subSequence(0, SitePhotoPath.lastIndexOf('/')).toString();

                // The unique id from the local database becomes the first part of the new file
                // name.
                UniqueId = myDataBase.getUniqueId();

                // Rename the image so the server can identify user, crop, site and report
                testFile1 = new File(filePath + "/" + UniqueId + "_" + CropId + "_" + SiteId + "_" + ReportId + "_repeat" + ".JPG");

                System.out.println("## testFile1:" + testFile1);

                // The file is moved on disk, not copied, so after a successful upload the row's
                // stored path no longer exists. A failed upload moves it back, so the row can
                // send it again. An example name is "7_3_12_45_repeat.JPG".
                sourceFile.renameTo(testFile1);

                String fotoFilePathname = testFile1.getAbsolutePath();
                // Points at the same file as testFile1, rebuilt from its absolute path.
                File smallPhotoFile = new File("" + fotoFilePathname);
                // Adding file data to http body
                entity.addPart("img", new FileBody(smallPhotoFile));

                // Measured after the part is added and before the request runs, so the progress
                // listener already has the full size when bytes start to flow.
                totalSize = entity.getContentLength();
                httppost.setEntity(entity);

                // Making server call
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity r_entity = response.getEntity();

                int statusCode = response.getStatusLine().getStatusCode();
                // Only a 200 status returns the body. Other statuses and I/O errors become message
                // strings that onPostExecute shows to the user.
                if (statusCode == 200) {
                    // Server response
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
                // The connection manager is shut down after every outcome, whether the upload
                // succeeded, got a non-200 status or threw.
                httpclient.getConnectionManager().shutdown();
                if (uploadFailed) {
                    testFile1.renameTo(sourceFile);
                }
            }

            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            // The dialog is closed before any result is handled, on both success and failure.
            if (pDialog.isShowing())
                pDialog.dismiss();

            super.onPostExecute(result);
            // On failure the status text or exception text is shown, and the user stays on this
            // screen.
            if (uploadFailed) {
                Toast.makeText(context, result, Toast.LENGTH_LONG).show();
                return;
            }
            // Runs only after a successful upload.
            Intent in = new Intent(context, HomeDrawer.class);
            context.startActivity(in);

        }
    }
}
