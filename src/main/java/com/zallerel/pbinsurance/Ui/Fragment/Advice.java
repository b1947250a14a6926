/*
 * Shows a farmer's advice notifications in a list and caches them, along with their images and
 * audio, on the device. Offline, the list comes from the local database. Online, locally stored
 * read statuses are first posted to the server one request each; once all have answered, the cache
 * is cleared and refetched. The fetch parses a JSON array, skips blank and repeated entries,
 * stores new ones and collects file URLs. It then starts background downloads for files not yet
 * present in a folder under external storage. One lazily built Volley queue carries every request,
 * and one pDialog field is reused by each step.
 */
package com.zallerel.pbinsurance.Ui.Fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zallerel.pbinsurance.Config.Config;
import com.zallerel.pbinsurance.Model.AdviceNotification;
import com.zallerel.pbinsurance.Model.AdviceNotification_ReadStatus;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Adaptor.AdviceNotification_Adaptor;
import com.zallerel.pbinsurance.Utils.NetworkUtli.NetworkUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Advice extends Fragment {
    MyDataBase myDataBase;
    String UniqueId;
    String Season = "1";
    /**
     * Number of pending read statuses, read once at creation. In onCreateView it decides whether
     * to sync before fetching.
     */
    int NotificationCount = 0;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private ArrayList<AdviceNotification> adviceNotificationsArray;
    private AdviceNotification adviceNotification;
    private AdviceNotification_Adaptor adviceNotification_adaptor;
    private String ImageType;
    private String ImageId;
    String FirstName;
    String LastName;
    /**
     * Shared by every step, and each step that builds a new dialog replaces it. A later dismiss
     * therefore reaches only the dialog made most recently.
     */
    private ProgressDialog pDialog;
    /**
     * The URL that extractFilename works on. Each download loop sets it just before calling that
     * method.
     */
    private String urlDownloadLink = "";
    /**
     * One entry per successful read-status reply. Together with ReadStatusErrorCount, it shows
     * when every pending upload has answered.
     */
    private ArrayList<String> OfflineUpdateResponse = new ArrayList<String>();
    private int ReadStatusErrorCount = 0;
    private RequestQueue requestQueue;
    private String AdviceDirectory;
    /**
     * Working fields, overwritten on each iteration of the download loops.
     */
    private String ImagelocalPathDirectory;
    private String AudiolocalPathDirectory;
    private String ImageDownloadpath, AudiolocalPath;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myDataBase = new MyDataBase(getContext(), "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();
        adviceNotificationsArray = new ArrayList<AdviceNotification>();
        AdviceImageIdArray = new ArrayList<>();
        AudioPathArray = new ArrayList<>();
        ImagePathArray = new ArrayList<>();
        FirstName = myDataBase.getFirstName();
        LastName = myDataBase.getLastName();
        NotificationCount = myDataBase.getTotalReadStatusCount();
        // Downloads go to a subfolder of the external storage root. mkdir makes only that one
        // level and returns false if it fails.
        AdviceDirectory = Environment.getExternalStorageDirectory().getPath();
        File file = new File(AdviceDirectory + File.separator + "KisanCamAdvice");
        if (!file.exists()) {
            file.mkdir();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping and nulling the queue means any later getRequestQueue call builds a fresh one.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    /**
     * Creates the queue on first use and returns the same one after that, so all requests from
     * this fragment share it.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext());
        }
        return requestQueue;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_advice, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.RvAdviceView);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Clearing on each view creation keeps a return to this tab from appending duplicates.
        // Because the key list is cleared too, earlier entries can be added again.
        adviceNotificationsArray.clear();
        AdviceImageIdArray.clear();
        AudioPathArray.clear();
        ImagePathArray.clear();
        // Compares against that exact status text; any other text from NetworkUtil counts as
        // online.
        if (NetworkUtil.getConnectivityStatusString(getContext()).equals("Not connected to Internet")) {
            adviceNotificationsArray.clear();

            // Replaces the list object with the database copy. No downloads run on this path.
            adviceNotificationsArray = myDataBase.getAllAdviceNotification();
            adviceNotification_adaptor = new AdviceNotification_Adaptor(getContext(), adviceNotificationsArray);
            recyclerView.setAdapter(adviceNotification_adaptor);

        } else {


            // Pending read statuses are uploaded first; the refetch then runs from the
            // listeners once every upload has answered. With none pending, the cached list is
            // cleared and fetched fresh.
            if (NotificationCount > 0) {
                AllReadStatusSync();
            } else {
                myDataBase.deleteAdviceNotification();
                getAdviceNotifcation("");
            }
        }
        return rootView;
    }

    public void AllReadStatusSync() {
        // Resets both counters so the completion check in the listeners counts only this batch.
        OfflineUpdateResponse.clear();
        ReadStatusErrorCount = 0;

        // Sends one POST per pending row. They are queued together and may answer in any order.
        ArrayList<AdviceNotification_ReadStatus> AdviceNotificationReadStatusList = myDataBase.getAllAdviceNotificationReadStatus();
        for (int i = 0; i < AdviceNotificationReadStatusList.size(); i++) {
            // After the loop, the ImageId and ImageType fields hold only the last row's values.
            ImageId = AdviceNotificationReadStatusList.get(i).getImageId();
            ImageType = AdviceNotificationReadStatusList.get(i).getImageType();

            UpdateReadStatus(ImageId, ImageType);

        }
    }

    private void UpdateReadStatus(String ImageId, String ImageType) {
        // one shared dialog for all pending read-status updates
        if (pDialog == null || !pDialog.isShowing()) {
            pDialog = new ProgressDialog(getContext());
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        // The body is empty; the id, type and stored season code travel in the query string.
        final String finalRequestBody = "";
        String url = Config.MAINAPI + "UpdateAdviceReadStatus?ImageId=" + ImageId + "&ImageType=" + ImageType + "&SeasonCode=" + myDataBase.getSeasonCode();

        StringRequest myReq = new StringRequest(Request.Method.POST,
                url,
                createMyReqSuccessReadStatusListener(),
                createMyReqErrorReadStatusListener()) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                // finalRequestBody is the non-null "", so zero bytes are sent.
                return finalRequestBody == null ? null : finalRequestBody.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }


        };

        RequestQueue MyRequestQueue = getRequestQueue();
        MyRequestQueue.add(myReq);
    }

    private Response.Listener<String> createMyReqSuccessReadStatusListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                System.out.println("## response:" + response);
                // Successful and failed replies are counted apart; the refetch runs once every
                // pending row has had one, and pending rows are cleared only if none failed.
                OfflineUpdateResponse.add(response);

                // The pending rows are reread from the database on every reply. With 3 pending,
                // for example, 2 successes and 1 failure give 2 + 1 == 3, which triggers the
                // refetch.
                if (myDataBase.getAllAdviceNotificationReadStatus().size() == OfflineUpdateResponse.size() + ReadStatusErrorCount) {
                    if (ReadStatusErrorCount == 0) {
                        // If any upload failed, the pending rows are kept, so they are sent again
                        // the next time the fragment is created.
                        myDataBase.deleteAdviceNotificationOffline();
                    }
                    myDataBase.deleteAdviceNotification();
                    // The isAdded guard matters because getAdviceNotifcation needs a context for
                    // its dialog.
                    if (isAdded()) {
                        getAdviceNotifcation("");
                    }
                    pDialog.dismiss();
                }


                // Dismisses on every reply, so the shared dialog closes at the first answer.
                pDialog.dismiss();
            }
        };
    }

    private Response.ErrorListener createMyReqErrorReadStatusListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                pDialog.dismiss();
                // Mirrors the success path but never deletes the pending rows.
                ReadStatusErrorCount++;
                if (myDataBase.getAllAdviceNotificationReadStatus().size() == OfflineUpdateResponse.size() + ReadStatusErrorCount) {
                    myDataBase.deleteAdviceNotification();
                    if (isAdded()) {
                        getAdviceNotifcation("");
                    }
                }

            }
        };
    }


    /**
     * Fetches the notifications for this farmer and season code. regid becomes the request body
     * bytes, and every caller here passes "".
     */
    void getAdviceNotifcation(String regid) {
        pDialog = new ProgressDialog(getContext());
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        final String finalRequestBody = regid;
        final String GetAdviceNotificationDetails = "GetAdviceNotificationDetails?FarmerId=" + UniqueId + "&SeasonCode=" + myDataBase.getSeasonCode();
        String req_url_registration = Config.MAINAPI + GetAdviceNotificationDetails;
        StringRequest myReq = new StringRequest(Request.Method.GET,
                req_url_registration,
                createMyReqSuccessLeaderListener(),
                createMyReqErrorLeaderListener()) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return finalRequestBody.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }


        };
        RequestQueue MyRequestQueue = getRequestQueue();
        MyRequestQueue.add(myReq);
    }


    /**
     * Parallel lists: index i of AudioPathArray and of ImagePathArray belongs to the key at index
     * i of AdviceImageIdArray.
     */
    ArrayList<String> AdviceImageIdArray;
    ArrayList<String> AudioPathArray;
    ArrayList<String> ImagePathArray;

    private Response.Listener<String> createMyReqSuccessLeaderListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                System.out.println("## response:" + response);
                // Dismissed before the isAdded check so the dialog closes even if the tab was
                // left.
                pDialog.dismiss();
                // The tab may have been left while the request was out; the downloads' dialogs
                // would then have no context.
                if (!isAdded()) {
                    return;
                }

                try {

                    // Expects an array of objects. A non-array reply or a missing field throws
                    // JSONException and stops parsing there. Entries added before that stay, and
                    // the adapter and downloads still run.
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jo = jsonArray.getJSONObject(i);


                        String ImageId = jo.getString("ImageId");

                        String AdviceId = jo.getString("AdviceId");

                        // Entries are keyed "AdviceId-ImageId"; "0-0" entries and repeated keys
                        // are skipped. The key list is cleared when the view is created and never
                        // here, so keys seen in an earlier response for this view are skipped too.
                        String AdviceImageId = AdviceId + "-" + ImageId;


                        // "0-0" comes from AdviceId "0" with ImageId "0".
                        if (!AdviceImageId.equals("0-0")) {
                            if (!AdviceImageIdArray.contains(AdviceImageId)) {
                                AdviceImageIdArray.add(AdviceImageId);
                                String AdviceAudioPath = jo.getString("AdviceAudioPath");
                                AudioPathArray.add(AdviceAudioPath);
                                String ImagePath = jo.getString("ImagePath");
                                ImagePathArray.add(ImagePath);
                                String NotificationMessage = jo.getString("NotificationMessage");
                                String Title = jo.getString("Title");
                                String AdvicedOn = jo.getString("AdvicedOn");
                                String ReceivedOn = jo.getString("ReceivedOn");
                                String ImageType = jo.getString("ImageType");
                                String AdviceRead = jo.getString("AdviceRead");


                                // Builds two objects with the same values, one for the on-screen
                                // list and one for the database.
                                adviceNotificationsArray.add(new AdviceNotification(UniqueId, AdviceAudioPath, AdvicedOn, NotificationMessage, Title, ImagePath, ImageId, ReceivedOn, ImageType, AdviceRead, AdviceId, ""));

                                AdviceNotification adviceNotification = new AdviceNotification(UniqueId, AdviceAudioPath, AdvicedOn, NotificationMessage, Title, ImagePath, ImageId, ReceivedOn, ImageType, AdviceRead, AdviceId, "");
                                // Only new keys are inserted. Each caller in this class deletes
                                // the cached notifications before starting the fetch.
                                myDataBase.insertAdviceNotification(adviceNotification);
                            }
                        }

                    }
                } catch (JSONException e) {
                    System.out.println("## eee: " + e);
                    e.printStackTrace();
                }


                // The adapter is rebuilt over the whole list. Downloads then start for every path
                // collected since the view was created.
                adviceNotification_adaptor = new AdviceNotification_Adaptor(getContext(), adviceNotificationsArray);
                recyclerView.setAdapter(adviceNotification_adaptor);
                adviceNotification_adaptor.notifyDataSetChanged();
                // Images are handled first, then audio.
                ImageDownloadMethod();

            }
        };
    }


    private Response.ErrorListener createMyReqErrorLeaderListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                pDialog.dismiss();

            }
        };
    }


    /**
     * Downloads the URL in sUrl[0] to the file path in sUrl[1] on a background thread.
     * onPreExecute and onPostExecute only call super.
     */
    private class DownloadFile extends AsyncTask<String, Integer, String> {


        @Override
        protected String doInBackground(String... sUrl) {
            try {
                URL url = new URL(sUrl[0]);
                // This connection is used only to read the content length. The bytes are read from
                // a second stream opened by url.openStream.
                URLConnection connection = url.openConnection();
                connection.connect();
                // total size, used for the 0-100% progress value
                int fileLength = connection.getContentLength();

                // download the file
                try (InputStream input = new BufferedInputStream(url.openStream());
                     OutputStream output = new FileOutputStream(sUrl[1])) {

                    // Copies the file in 1 KB chunks.
                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        publishProgress((int) (total * 100 / fileLength));
                        output.write(data, 0, count);
                    }

                    output.flush();
                    output.close();
                    input.close();
                }
            } catch (Exception e) {
                // Any failure deletes the partial file, so the exists checks in the download
                // methods will try it again next time.
                new File(sUrl[1]).delete();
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
        }
    }

    /**
     * execute returns immediately, so this dialog is dismissed right after the loop, before any
     * download finishes.
     */
    void ImageDownloadMethod() {
        pDialog = new ProgressDialog(getContext());
        pDialog.setMessage("Please wait Image is downloading...");
        pDialog.setCancelable(false);
        pDialog.show();


        for (int i = 0; i < ImagePathArray.size(); i++) {
            ImageDownloadpath = ImagePathArray.get(i);
            urlDownloadLink = ImageDownloadpath;
            // extractFilename reads urlDownloadLink, set on the line above, so these two lines
            // must stay in this order.
            String FileName = extractFilename();
            // Files are named after the URL's last segment. Two URLs ending in the same name share
            // one file, and the second is skipped by the exists check.
            ImagelocalPathDirectory = AdviceDirectory + File.separator + "KisanCamAdvice" + File.separator + FileName;
            if (!new File(ImagelocalPathDirectory).exists()) {
                // Tasks started with execute run one after another on AsyncTask's default serial
                // executor.
                new DownloadFile().execute(ImageDownloadpath, ImagelocalPathDirectory);
            }

        }
        pDialog.dismiss();
        AudioDownloadMethod();
    }

    void AudioDownloadMethod() {

        pDialog = new ProgressDialog(getContext());
        pDialog.setMessage("Please wait Audio is downloading...");
        pDialog.setCancelable(false);
        pDialog.show();


        // Same pattern as the image loop: any file already on disk is never fetched again.
        for (int i = 0; i < AudioPathArray.size(); i++) {
            AudiolocalPath = AudioPathArray.get(i);
            urlDownloadLink = AudiolocalPath;
            String FileName = extractFilename();
            AudiolocalPathDirectory = AdviceDirectory + File.separator + "KisanCamAdvice" + File.separator + FileName;

            if (!new File(AudiolocalPathDirectory).exists()) {
                new DownloadFile().execute(AudiolocalPath, AudiolocalPathDirectory);
            }
        }
        pDialog.dismiss();
    }

    /**
     * Returns everything after the last "/", the whole string if there is none, or "" for an empty
     * link. "x/y/clip.mp3" gives "clip.mp3". A link ending in "/" gives "", so the target path is
     * the folder itself, which exists, and the download is skipped.
     */
    private String extractFilename() {

        if (urlDownloadLink.equals("")) {
            return "";

        } else {
            String filename;

            if (urlDownloadLink.contains("/")) {
                int pos = urlDownloadLink.lastIndexOf("/");
                filename = urlDownloadLink.substring(pos + 1);

            } else {

                filename = urlDownloadLink;
            }
            return filename;
        }
    }
}
