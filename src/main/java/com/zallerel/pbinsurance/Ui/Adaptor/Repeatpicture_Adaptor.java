/*
 * Turns a list of SiteInsertResponse records into cards and opens the map screen when a card is
 * tapped. Each card shows the site name, a reformatted due date, a progress bar banded by total
 * count, and a site picture. Each bind opens MyDataBase and reads the pending offline counts. When
 * online, the bind also copies the server's points, approval, closed flag and picture folder into
 * the database for that site id. Whether a card is shown, and whether it is grey, depends on the
 * database's current season code and a flag equal to "1". Online that flag comes from
 * getIsSiteClosed and offline from getApproveComment; a tap opens the map only when no offline
 * records are pending or the device is offline.
 */
package com.zallerel.pbinsurance.Ui.Adaptor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zallerel.pbinsurance.Config.Config;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.AppPreference.AppPreference;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;
import com.zallerel.pbinsurance.Ui.Pojo.SiteInsertResponse;
import com.zallerel.pbinsurance.Ui.RepeatPicture.RepeatPic_MapActivity;
import com.zallerel.pbinsurance.Utils.NetworkUtli.NetworkUtil;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Repeatpicture_Adaptor extends RecyclerView.Adapter<Repeatpicture_Adaptor.MyHolder> {

    private final Context context;
    private final ArrayList<SiteInsertResponse> site_pojoArrayList;
    /**
     * These per-row values live in fields, so each bind overwrites them and they hold only the
     * most recently bound row; SeasonPicpath keeps its earlier value when the season folder
     * preference is null.
     */
    String UniqueId,SiteId,Imagepath,SeasonPicpath,InitalImagePath,DueDatePart,CropId,Currentseason,SiteSeasonCode;
    private MyDataBase myDataBase;
    /**
     * Holds the last inflated row view; each new holder replaces it.
     */
    private View view;
    private AppPreference appPreference;
    Date date1;
    /**
     * These are pending offline record counts, read at bind time and again when a row is tapped.
     * The click handler uses them to decide whether the map may be opened.
     */
    int SiteCount,RepeatCount,AdviceCount,RetakeIntialCount;
    File path1,path;
    public static String SiteName;

    public Repeatpicture_Adaptor(Context context, ArrayList<SiteInsertResponse> site_pojoArrayList) {
        this.context = context;
        this.site_pojoArrayList = site_pojoArrayList;
    } //ctor end

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with a null parent, so the RecyclerView's layout parameters are not
        // applied to its root. The preference helper is built here because a holder is always
        // created before it is bound, and onBindViewHolder reads it.
        view = LayoutInflater.from(context).inflate(R.layout.sitelist_view, null);
        appPreference = new AppPreference(context);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        SiteInsertResponse responses= site_pojoArrayList.get(position);
        // A new helper is made on every bind and stored in the field, so the click listener below
        // uses whichever helper the latest bind made.
        myDataBase = new MyDataBase(context, "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();
        SiteCount=myDataBase.getTotalSiteCount();
        RepeatCount=myDataBase.getTotalRepeatCount();
        AdviceCount=myDataBase.getTotalAdviceCount();
        RetakeIntialCount=myDataBase.getTotalRetakeIntialCount();

        String Due_date= responses.getDueDate();
        // Both are reset so that a row with no due date does not show the date left in the fields
        // by the previously bound row.
        DueDatePart = null;
        date1 = null;
        if(Due_date != null){
            String[] separated = Due_date.split(" ");
            // Only the text before the first space is kept, so a value shaped like "MM/dd/yyyy
            // hh:mm:ss" keeps just "MM/dd/yyyy" for parsing.
            DueDatePart=separated[0];
        }
        SimpleDateFormat  formatPort = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        try {
            if (DueDatePart != null) {
                date1 = formatPort.parse(DueDatePart);
            }

        } catch (ParseException e) {
            // On a parse failure date1 stays null, and the label below gets an empty date.
            e.printStackTrace();
        }
        SimpleDateFormat  DueDateFormat = new SimpleDateFormat("EEE, MMM dd yyyy", Locale.US);
        // A missing or unparsable date gives an empty string, so the label shows only the "due on"
        // prefix.
        String DueDateShown = date1 != null ? DueDateFormat.format(date1) : "";

        SiteId=site_pojoArrayList.get(position).getSiteId();
        CropId=site_pojoArrayList.get(position).getCropId();
        InitalImagePath=site_pojoArrayList.get(position).getInitialImagePath();
        String SeasonFolder=appPreference.getSeasonPictureFolder();
        if(SeasonFolder!=null) {
            // Backslashes become forward slashes so the folder can be joined into the image URL
            // built further down.
            SeasonPicpath = SeasonFolder.replace('\\', '/');
        }
        holder.textView.setText(responses.getSiteName());
        holder.DueDate.setText(context.getString(R.string.photo_dueon)+" "+DueDateShown);
        // Doubles the bar's height visually without changing its layout size.
        holder.progressBar.setScaleY(2f);

        int Totalcount= responses.getTotalCount();
        //Approved Status//
        String Is_approved=responses.getIsApproved().trim();
        //Approved Status//

        String status = NetworkUtil.getConnectivityStatusString(context);
        // Connectivity is judged by exact match with this status text; any other status counts as
        // online, and the server values are then written to the database under this row's site id.
        if (!(status.equals("Not connected to Internet"))){
            myDataBase.updatePointsBySiteId(Totalcount,responses.getSiteId());
            //Isapproved Update
            myDataBase.updateIsApprovedBySiteId(Is_approved,responses.getSiteId());
            //isclosed
            String Isclosedstatus= responses.getIsSiteClosed().trim();
            myDataBase.updateIsSiteClosed(Isclosedstatus,responses.getSiteId());
            String SitePicPath=responses.getPictureFolderPath();
            myDataBase.updateSitePicPath(SitePicPath,responses.getSiteId());
            SiteSeasonCode=site_pojoArrayList.get(position).getSeasonCode();
            // A card is hidden only when its season differs from the database's current season and
            // its closed flag equals "1"; every other combination shows it.
            if(myDataBase.getSeasonCode().equals(SiteSeasonCode) || !(site_pojoArrayList.get(position).getIsSiteClosed().equals("1"))) {
                holder.cardview.setVisibility(View.VISIBLE);
            }else{
                holder.cardview.setVisibility(View.GONE);
            }

            // A closed site of the current season turns grey, and every other card is set to
            // white. Both branches set a colour so that a recycled card does not keep the previous
            // row's grey.
            if(myDataBase.getSeasonCode().equals(SiteSeasonCode) &&  (site_pojoArrayList.get(position).getIsSiteClosed().equals("1"))){

                holder.cardview.setCardBackgroundColor(Color.LTGRAY);
            }
            else{
                holder.cardview.setCardBackgroundColor(Color.WHITE);
            }

        }else{
            SiteSeasonCode=site_pojoArrayList.get(position).getSeasonCode();
            // Offline, the trimmed approve comment takes the place of the closed flag in the same
            // two rules.
            if(myDataBase.getSeasonCode().equals(SiteSeasonCode) || !(site_pojoArrayList.get(position).getApproveComment().trim().equals("1"))) {
                holder.cardview.setVisibility(View.VISIBLE);
            }else{
                holder.cardview.setVisibility(View.GONE);
            }

            if(myDataBase.getSeasonCode().equals(SiteSeasonCode) &&   (site_pojoArrayList.get(position).getApproveComment().trim().equals("1"))){

                holder.cardview.setCardBackgroundColor(Color.LTGRAY);
            }
            else{
                holder.cardview.setCardBackgroundColor(Color.WHITE);
            }

        }
        //Setter For The ProgressBar
        if(Totalcount > 0) {
            // Totalcount is banded: 1 to 20 gives 30% in red, 21 to 50 gives 70% in orange, and
            // above 50 gives 100% in green. At zero or below, the bar and label are cleared.
            if (Totalcount <= 20) {
                holder.progressBar.setProgress(30);
                holder.progressBar.getProgressDrawable().setColorFilter(
                        Color.RED, PorterDuff.Mode.SRC_IN);
                holder.percentage.setText("30%");
            } else if (Totalcount <= 50) {
                holder.progressBar.setProgress(70);
                holder.progressBar.getProgressDrawable().setColorFilter(
                        ContextCompat.getColor(context, R.color.orange), PorterDuff.Mode.SRC_IN);
                holder.percentage.setText("70%");
            } else {
                holder.progressBar.setProgress(100);
                holder.progressBar.getProgressDrawable().setColorFilter(
                        Color.GREEN, PorterDuff.Mode.SRC_IN);
                holder.percentage.setText("100%");
            }
        } else {
            // The bar, tint and label are reset so that a recycled holder does not keep the
            // previous row's band.
            holder.progressBar.setProgress(0);
            holder.progressBar.getProgressDrawable().clearColorFilter();
            holder.percentage.setText("");
        }
        //Setter For The ProgressBar
        RequestOptions options=new RequestOptions().centerCrop();
        // The locally saved site picture is looked for here as <SiteId>_SiteImage.jpg.
        File externalFilesDir = context.getExternalFilesDir("images");
        if ((NetworkUtil.getConnectivityStatusString(context).equals("Not connected to Internet"))){
            //offline file//
            path = new File(externalFilesDir + "/" + SiteId + "_SiteImage.jpg");
            path1 = new File(InitalImagePath);

            if (path.exists()) {
                File file1 = new File(path.getAbsolutePath());
                // With the memory and disk caches off, the file is decoded again on each bind, so
                // a picture re-saved under the same name shows up.
                Glide.with(context)
                        .asBitmap()
                        .apply(options)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .load(file1)
                        .into(holder.SiteImage);
            }else if (path1.exists()){
                File file1 = new File(path1.getAbsolutePath());
                Glide.with(context)
                        .asBitmap()
                        .apply(options)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .load(file1)
                        .into(holder.SiteImage);
            }else{
                // Clearing first cancels any request still loading into this recycled view, so a
                // late result cannot replace the placeholder.
                Glide.with(context).clear(holder.SiteImage);
                holder.SiteImage.setImageResource(R.drawable.wheatfield);
            }
        }else{
       // offline file
        File path = new File(externalFilesDir + "/" + SiteId + "_SiteImage.jpg");
        // Online, the saved local picture is preferred; otherwise the picture is fetched from the
        // server, and any load failure shows the wheatfield drawable.
        if (path.exists()) {
            Glide.with(context)
                    .asBitmap()
                    .apply(options)
                    .error(R.drawable.wheatfield)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .load(path)
                    .into(holder.SiteImage);
        }else {
            // URL = Config.SiteImagePath + normalised season folder + "Sites/" + initial image
            // path; a folder "F\" becomes "F/" and gives base + "F/Sites/" + name.
            Imagepath = Config.SiteImagePath + SeasonPicpath + "Sites/" + InitalImagePath;
            Glide.with(context)
                    .asBitmap()
                    .apply(options)
                    .error(R.drawable.wheatfield)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .load(Imagepath)
                    .into(holder.SiteImage);
        }
        }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String status = NetworkUtil.getConnectivityStatusString(context);

                    if (!(status.equals("Not connected to Internet"))) {
                        // The counts are read again at tap time because records may have been
                        // synced or added since the row was bound; any count above zero keeps the
                        // map closed and sends the user to HomeDrawer.
                        SiteCount = myDataBase.getTotalSiteCount();
                        RepeatCount = myDataBase.getTotalRepeatCount();
                        AdviceCount = myDataBase.getTotalAdviceCount();
                        RetakeIntialCount = myDataBase.getTotalRetakeIntialCount();
                        if ((SiteCount > 0) || (RepeatCount > 0) || (AdviceCount > 0) || RetakeIntialCount > 0) {
                            Toast.makeText(context, "Complete the offline sync", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(context, HomeDrawer.class);
                            context.startActivity(intent);

                        } else {
                            // The holder's current position is used, not the bound position, so
                            // the tap matches the list as it stands after any changes.
                            int pos = holder.getAdapterPosition();
                            String positionText = Integer.toString(pos);
                            String Is_approved = site_pojoArrayList.get(pos).getIsApproved().trim();
                            String Isclosed = site_pojoArrayList.get(pos).getIsSiteClosed().trim();
                            String IsCCE = site_pojoArrayList.get(pos).getIsCCE();
                            Intent intent = new Intent(context, RepeatPic_MapActivity.class);
                            // The whole list and the index as text go to the map screen; putExtra
                            // takes the list as Serializable, so its elements must serialize.
                            intent.putExtra("site_pojoArrayList", site_pojoArrayList);
                            intent.putExtra("IsCCE", IsCCE);
                            intent.putExtra("position", positionText);
                            context.startActivity(intent);

                        }
                    } else {
                        //offline
                        int pos = holder.getAdapterPosition();
                        String positionText = Integer.toString(pos);
                        String Is_approved = site_pojoArrayList.get(pos).getIsApproved().trim();
                        String Isclosed = site_pojoArrayList.get(pos).getApproveComment().trim();
                        // Offline, the IsCCE extra carries the untrimmed approve comment.
                        String IsCCE = site_pojoArrayList.get(pos).getApproveComment();
                        Intent intent = new Intent(context, RepeatPic_MapActivity.class);
                        intent.putExtra("site_pojoArrayList", site_pojoArrayList);
                        intent.putExtra("IsCCE", IsCCE);
                        intent.putExtra("position", positionText);
                        context.startActivity(intent);
                    }

                }
            });
    }


    @Override
    public int getItemCount() {
        return site_pojoArrayList.size();
    }

    /**
     * Looks up each row's views once, so binds reuse them instead of searching the layout again.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        TextView textView,DueDate,percentage;
        CardView cardview;
        ProgressBar progressBar;
        ImageView SiteImage;


        MyHolder(View iteView) {
            super(iteView);
            textView = (TextView) iteView.findViewById(R.id.SiteName);
            percentage = (TextView) iteView.findViewById(R.id.percentage);
            DueDate=(TextView)iteView.findViewById(R.id.DueDate);
            cardview=(CardView)iteView.findViewById(R.id.cardview);
            SiteImage=(ImageView)iteView.findViewById(R.id.SiteImage);
            progressBar = (ProgressBar)iteView.findViewById(R.id.top_progressbar);

        }
    }


}
