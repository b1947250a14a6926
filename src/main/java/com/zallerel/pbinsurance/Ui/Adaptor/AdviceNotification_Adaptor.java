/*
 * Shows advice notifications as cards in a list, each with a title, a message, sent and received
 * dates, and a picture, and handles taps on them. Each bind copies the item into adapter fields,
 * colours the card by read status and loads the picture with Picasso. When online the picture
 * comes from its remote path, and when offline from a file of the same name in the KisanCamAdvice
 * folder on external storage. A tap opens AdviceImage_Enlarge. For an unread item, the tap also
 * marks the advice read in MyDataBase, then either stores the change offline or posts it through
 * UpdateReadStatus, whose error listener stores it offline instead. The string fields are shared
 * by all rows and overwritten by every bind and click, so each must be read right after it is set.
 */
package com.zallerel.pbinsurance.Ui.Adaptor;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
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
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Home.AdviceImage_Enlarge;
import com.zallerel.pbinsurance.Ui.Profilepicture.BitmapTransform;
import com.zallerel.pbinsurance.Utils.NetworkUtli.NetworkUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class AdviceNotification_Adaptor extends RecyclerView.Adapter<AdviceNotification_Adaptor.MyHolder> {

    private Context context;
    View view;
    /**
     * Scratch fields shared by every row: onBindViewHolder and the click listener overwrite them,
     * and UpdateReadStatus reads AdviceId and ImageType as the last click left them.
     */
    String ImagePath,Title,Message,RecievedDate,SendDate,ReadStatus,AdviceId,ReadStatusCard;
    String ImageId;
    String ImageType;
    ProgressDialog pDialog;
    private ArrayList<AdviceNotification> adviceNotifications;
    /**
     * Bounds passed to BitmapTransform; their product also sets the square Picasso resize target
     * computed in onBindViewHolder.
     */
    private static final int MAX_WIDTH = 1024;
    private static final int MAX_HEIGHT = 768;
    /**
     * Set to the current row's image path just before extractFilename runs, because that method
     * reads only this field.
     */
    String ImageLocalPath = "";
    private MyDataBase myDataBase;
    String UniqueId,SeasonCode;
    private RequestQueue requestQueue;

    public AdviceNotification_Adaptor(Context context,
                                ArrayList<AdviceNotification> adviceNotifications){
        this.context = context;
        this.adviceNotifications = adviceNotifications;
    }

    @Override
    public AdviceNotification_Adaptor.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row root does not take layout params from the
        // RecyclerView at inflation time.
        view = LayoutInflater.from(context).inflate(R.layout.advisory_notifaction_view,null);
        return  new AdviceNotification_Adaptor.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdviceNotification_Adaptor.MyHolder holder, int position) {
        //Fetching UniqueId and SeasonCode from Database
        myDataBase = new MyDataBase(context,"db_data",null,1);
        // A new MyDataBase is opened on every bind; SeasonCode read here ends up in the
        // read-status request URL, and the click listener uses whichever myDataBase the latest
        // bind assigned.
        UniqueId = myDataBase.getUniqueId();
        SeasonCode = myDataBase.getSeasonCode();
        final AdviceNotification adviceNotification =  adviceNotifications.get(position);
        ImagePath = adviceNotification.getAdviceImagePath();
        String RecievedDateFull = adviceNotification.getNotificationDate();
        // Keeps only the first ten characters of the date string; a string shorter than ten
        // characters throws StringIndexOutOfBoundsException.
        RecievedDate = RecievedDateFull.substring(0,10);
        String SendDateFull = adviceNotification.getNotificationDateRecieved();
        SendDate = SendDateFull.substring(0,10);
        Title = adviceNotification.getTitle();
        Message = adviceNotification.getNotificationMessage();
        ReadStatusCard = adviceNotification.getReadStatus();



        /*A read advice (read status "1") gets a grey background,
         *an unread one a white background.
         */
        if(ReadStatusCard.equals("1")){
            // Both branches set a colour because holders are recycled, and a reused card would
            // otherwise keep another row's background.
            holder.CardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorGrey));
        }else{
            holder.CardView.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        }



        /*Setting Title,Message,SendDate and ReceivedDate to User*/
        holder.DamageTitle.setText(Title);
        holder.DamageMessage.setText(Message);
        holder.SendDate.setText("Sent: "+SendDate);
        holder.RecievedDate.setText("Recieved: "+RecievedDate);

        /*Load image from Path into ImageView*/
        int maxPixels = MAX_WIDTH * MAX_HEIGHT; // 1024 x 768
        // maxPixels is 1024 * 768 = 786432, whose square root is about 886.8, so targetSize is 887
        // and Picasso fits the image into an 887 by 887 box while centerInside keeps its aspect
        // ratio.
        double targetWidth = Math.sqrt(maxPixels);
        int targetSize = (int) Math.ceil(targetWidth);


        // Offline is detected by comparing NetworkUtil's status text with this exact string; any
        // other text takes the online branch.
        if(NetworkUtil.getConnectivityStatusString(context).equals("Not connected to Internet")) {
            ImageLocalPath = ImagePath;
            String filename = extractFilename();
            // Only the last segment of the remote path is kept, so the local copy must lie
            // directly in KisanCamAdvice under the same file name.
            File file = new File(Environment.getExternalStorageDirectory()+"/KisanCamAdvice/" + filename);
            if (file.exists()){
                Picasso.get().load(file)
                        .transform(new BitmapTransform(MAX_WIDTH,MAX_HEIGHT))
                        .resize(targetSize, targetSize)
                        .centerInside()
                        .into(holder.DamageImage);
            }else{
                // Shown on each bind of a row whose file is missing, so scrolling can repeat it.
                // The recycled row's earlier picture is cleared.
                Picasso.get().cancelRequest(holder.DamageImage);
                holder.DamageImage.setImageDrawable(null);
                Toast.makeText(context,"No Image file in the local",Toast.LENGTH_LONG).show();
            }
        }else{
            // Online, the same transform and sizing are applied to the remote path itself.
            Picasso.get().load(ImagePath)
                    .transform(new BitmapTransform(MAX_WIDTH,MAX_HEIGHT))
                    .resize(targetSize, targetSize)
                    .centerInside()
                    .into(holder.DamageImage);
        }





        /*On clicking Notification a new intent called AdviceImage_Enlarge is
        called and the Image is Enlarged*/
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured at bind, so it follows
                // moves made after the row was bound.
                int position = holder.getAdapterPosition();
                Intent intent = new Intent(context,AdviceImage_Enlarge.class);
                intent.putExtra("ImagePath",adviceNotifications.get(position).getAdviceImagePath());
                // The notification message, not the title, is sent under the Title key.
                intent.putExtra("Title",adviceNotifications.get(position).getNotificationMessage());
                intent.putExtra("AudioPath",adviceNotifications.get(position).getAdviceAudioPath());


               /*We get the ImageID,Imagetype,ReadStatus and AdviceId.These are needed
                *to change the readstatus to 1
                */
                ImageId = adviceNotifications.get(position).getImageId();
                ImageType = adviceNotifications.get(position).getImageType();
                ReadStatus = adviceNotifications.get(position).getReadStatus();
                // getFlag1 supplies the id that both the local update and the server request use.
                AdviceId = adviceNotifications.get(position).getFlag1();

                /*Whenever the User clicks on an unread Advice its readstatus is marked as read.
                 *If the phone is offline the details to be updated are inserted to Mydatabase.
                 */
                if(ReadStatus.equals("0"))
                {
                    // The local record is marked read before the connectivity check, so it changes
                    // whether or not the server is reached; an item already read only opens the
                    // enlarge screen.
                    myDataBase.updateReadStatus(AdviceId);
                    if(NetworkUtil.getConnectivityStatusString(context).equals("Not connected to Internet")){
                        myDataBase.insertAdviceNotificationOffline(AdviceId,ImageType);
                    }else{
                        // Online, the server is updated; if that request fails, its error listener
                        // stores the update offline.
                        UpdateReadStatus();
                    }
                }

                /*The enlarge screen is started*/
                context.startActivity(intent);
            }
        });
    }

    private  void UpdateReadStatus(){
        // A non-cancelable dialog stays until one of the two listeners dismisses it.
        pDialog = new ProgressDialog(context);
        String Url;
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        // All values travel in the query string: the ImageId parameter carries AdviceId, followed
        // by ImageType and SeasonCode as last stored in the fields.
        Url = Config.MAINAPI
                +"UpdateAdviceReadStatus?"+"ImageId="+AdviceId
                +"&ImageType="+ImageType+"&SeasonCode="+SeasonCode;
        StringRequest stringRequest = new StringRequest(Request.Method.POST,Url,
                createMyReqSuccessReadStatusListener(), createMyReqErrorReadStatusListener()){
            @Override
            public byte[] getBody() throws AuthFailureError {
                // The body stays empty because the values are already in the URL.
                String httpPostBody = "";

                return httpPostBody.getBytes();
            }
            //indicates the server that the data send to it is in Json format
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        // One request queue is created on first use and reused afterwards.
        if (requestQueue == null) {
            // Built on the application context so that the queue does not hold on to the activity.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        requestQueue.add(stringRequest);
    }

    private Response.Listener<String> createMyReqSuccessReadStatusListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("## response:"+response);
                pDialog.dismiss();
            }
        };

    }

    /* Dismissing the progress dialog when the request fails and storing the update locally*/
    private Response.ErrorListener createMyReqErrorReadStatusListener() {
        // Copied into finals when the listener is built, so a later click that changes the fields
        // cannot alter what a failed request stores.
        final String adviceId = AdviceId;
        final String imageType = ImageType;
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                myDataBase.insertAdviceNotificationOffline(adviceId, imageType);
            }
        };
    }




    @Override
    public int getItemCount() {
        return adviceNotifications.size();
    }

    /**
     * Finds the row's views once per inflated layout, so binds only set their contents.
     */
    public class MyHolder extends RecyclerView.ViewHolder  {
        ImageView DamageImage;
        TextView DamageTitle,DamageMessage,SendDate,RecievedDate;
        CardView CardView;

        public MyHolder(View view){
            super(view);
            DamageImage = view.findViewById(R.id.DamageImage);
            DamageTitle = view.findViewById(R.id.DamageTitle);
            DamageMessage = view.findViewById(R.id.DamageMessage);
            SendDate = view.findViewById(R.id.SendDate);
            RecievedDate = view.findViewById(R.id.RecievedDate);
            CardView = view.findViewById(R.id.CardViewAdvice);

        }
    }

    /**
     * Returns the text after the last slash of ImageLocalPath: for "a/b/c.jpg" the index is 3 and
     * the result is "c.jpg". A path with no slash is returned whole, and an empty path gives an
     * empty name.
     */
    private String extractFilename() {
        if(ImageLocalPath.equals("")){
            return "";
        }
        String filename;
        if (ImageLocalPath.contains("/")) {
            int index = ImageLocalPath.lastIndexOf("/");
            // +1 the slash is not included
            filename = ImageLocalPath.substring(index+1);

        } else {
            filename = ImageLocalPath;
        }
        return filename;
    }
}
