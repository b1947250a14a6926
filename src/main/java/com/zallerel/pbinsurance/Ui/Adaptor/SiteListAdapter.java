/*
 * Shows SiteInsertResponse records as cards with site name, crop name and picture, and handles no
 * taps. Each bind checks connectivity and uses it to choose two things: the flag for the show,
 * hide and grey rules, and where the picture comes from. Offline, the rules use the trimmed
 * approve comment and the picture falls back from the saved site file to the initial image path as
 * a local file, then to a placeholder. Online, they use the closed flag, and the picture comes
 * from the saved file or else from a URL built from config, season folder and initial image path.
 */
package com.zallerel.pbinsurance.Ui.Adaptor;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zallerel.pbinsurance.Config.Config;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.AppPreference.AppPreference;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Pojo.SiteInsertResponse;
import com.zallerel.pbinsurance.Utils.NetworkUtli.NetworkUtil;

import java.io.File;
import java.util.ArrayList;

public class SiteListAdapter extends RecyclerView.Adapter<SiteListAdapter.MyHolder> {


    private final Context context;
    private final ArrayList<SiteInsertResponse> site_pojoArrayList;
    private View view;
    private MyDataBase myDataBase;
    private AppPreference appPreference;
    String UniqueId,SiteId,Imagepath,SeasonPicpath,InitalImagePath,SiteSeasonCode;
    ImageView SiteImage;
    public static String SiteName;

    private static final int MAX_WIDTH = 1024;
    private static final int MAX_HEIGHT = 768;

    public SiteListAdapter(Context context, ArrayList<SiteInsertResponse> site_pojoArrayList) {
        this.context = context;
        this.site_pojoArrayList = site_pojoArrayList;
    } //ctor end

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        view = LayoutInflater.from(context).inflate(R.layout.sitelistadapter_view, null);
        // The preference helper is built when a holder is created, which always comes before its
        // bind reads the season folder.
        appPreference = new AppPreference(context);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {

        // A new database helper is made on every bind and stored in the field.
        myDataBase = new MyDataBase(context, "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();

        SiteInsertResponse responses = site_pojoArrayList.get(position);
        holder.textView.setText(responses.getSiteName());
        holder.cropType.setText(responses.getCropName());
        // SiteId and InitalImagePath are fields, so each bind overwrites them and they hold only
        // the row bound last.
        SiteId=site_pojoArrayList.get(position).getSiteId();

        String CropId=site_pojoArrayList.get(position).getCropId();
        InitalImagePath=site_pojoArrayList.get(position).getInitialImagePath();
        String SeasonFolder=appPreference.getSeasonPictureFolder();
        if(SeasonFolder!=null) {
            // Backslashes become forward slashes for joining into the image URL; when the
            // preference is null, the folder from an earlier bind is kept.
            SeasonPicpath = SeasonFolder.replace('\\', '/');
        }

        double CompressionRatio = Math.ceil(Math.sqrt((double) MAX_WIDTH * MAX_HEIGHT));

        RequestOptions options=new RequestOptions().centerCrop();
        File externalFilesDir = context.getExternalFilesDir("images");
        String status = NetworkUtil.getConnectivityStatusString(context);
        // Offline is detected only by exact match with this status text; any other status takes
        // the online branch.
        if ((status.equals("Not connected to Internet"))){
            //offline file//
            SiteSeasonCode=site_pojoArrayList.get(position).getSeasonCode();
            // A card is hidden only when its season differs from the database's current season and
            // its trimmed approve comment equals "1".
            if(myDataBase.getSeasonCode().equals(SiteSeasonCode) || !(site_pojoArrayList.get(position).getApproveComment().trim().equals("1"))) {
                holder.cardview.setVisibility(View.VISIBLE);
            }else{
                holder.cardview.setVisibility(View.GONE);
            }

            // A current-season card with that flag turns grey, and every other card is set to
            // white. Setting both colours keeps a recycled card from carrying over the previous
            // row's grey.
            if(myDataBase.getSeasonCode().equals(SiteSeasonCode) &&   (site_pojoArrayList.get(position).getApproveComment().trim().equals("1"))){

                holder.cardview.setCardBackgroundColor(Color.LTGRAY);
            }
            else{
                holder.cardview.setCardBackgroundColor(Color.WHITE);
            }

            // For a site id of 42 the saved picture is looked for as 42_SiteImage.jpg inside the
            // app's external "images" folder.
            File pathsite = new File(externalFilesDir + "/" + SiteId + "_SiteImage.jpg");
            File path2 = new File(InitalImagePath);

            if (pathsite.exists()) {
                File file1 = new File(pathsite.getAbsolutePath());
                // The memory and disk caches are off, so a picture re-saved under the same name is
                // decoded again, not shown from a cached copy.
                Glide.with(context)
                        .asBitmap()
                        .apply(options)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .load(file1)
                        .into(holder.SiteImage);

            }else if (path2.exists()){
                File file1 = new File(path2.getAbsolutePath());
                Glide.with(context)
                        .asBitmap()
                        .apply(options)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .load(file1)
                        .into(holder.SiteImage);
            } else {
                // Clearing cancels any request still loading into this recycled view before the
                // placeholder is set, so a late result cannot cover it.
                Glide.with(context).clear(holder.SiteImage);
                holder.SiteImage.setImageResource(R.drawable.wheatfield);
            }


        }else {

            SiteSeasonCode=site_pojoArrayList.get(position).getSeasonCode();
            // Online, the same visibility and grey rules use the untrimmed closed flag compared
            // with "1".
            if(myDataBase.getSeasonCode().equals(SiteSeasonCode) || !(site_pojoArrayList.get(position).getIsSiteClosed().equals("1"))) {
                holder.cardview.setVisibility(View.VISIBLE);
            }else{
                holder.cardview.setVisibility(View.GONE);
            }

            if(myDataBase.getSeasonCode().equals(SiteSeasonCode) && (site_pojoArrayList.get(position).getIsSiteClosed().equals("1"))){

                holder.cardview.setCardBackgroundColor(Color.LTGRAY);
            }
            else{
                holder.cardview.setCardBackgroundColor(Color.WHITE);
            }

            File path = new File(externalFilesDir + "/" + SiteId + "_SiteImage.jpg");

            //offline file
            if (path.exists()) {
                // Any load failure shows the wheatfield drawable.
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

    }


    @Override
    public int getItemCount() {
        return site_pojoArrayList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        TextView textView,cropType;
        ImageView SiteImage;
        CardView cardview;

        public MyHolder(View iteView) {
            super(iteView);
            textView = (TextView) iteView.findViewById(R.id.tvSiteName);
            cropType = (TextView) iteView.findViewById(R.id.cropType);
            SiteImage=(ImageView)iteView.findViewById(R.id.SiteImage);
            cardview=(CardView)iteView.findViewById(R.id.cardview);
        }
    }
}
