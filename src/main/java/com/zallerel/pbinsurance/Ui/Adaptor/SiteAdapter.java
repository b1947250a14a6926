/*
 * Shows Site_Pojo records as rows with the site name and server site id, and on a tap opens
 * ConsecutiveWeek with the whole list and the tapped index as text. Each bind also makes a
 * database helper, reads the unique id and stores the bound row's name in the static SiteName, so
 * that static holds whichever row was bound last, not the one tapped.
 */
package com.zallerel.pbinsurance.Ui.Adaptor;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallerel.pbinsurance.Model.Site_Pojo;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.ConsecutiveWeek;

import java.util.ArrayList;

public class SiteAdapter extends RecyclerView.Adapter<SiteAdapter.MyHolder> {


    private Context context;
    private ArrayList<Site_Pojo> site_pojoArrayList;
    private View view;
    private MyDataBase myDataBase;
    String UniqueId,Imagepath;
    ImageView SiteImage;
    public static String SiteName;
    int SiteId;

    private static final int MAX_WIDTH = 1024;
    private static final int MAX_HEIGHT = 768;

    public SiteAdapter(Context context, ArrayList<Site_Pojo> site_pojoArrayList) {
        this.context = context;
        this.site_pojoArrayList = site_pojoArrayList;
    } //ctor end

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with a null parent, so the RecyclerView's layout parameters are not
        // applied to its root.
        view = LayoutInflater.from(context).inflate(R.layout.siteview, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {


        // A new helper is made on every bind and stored in the field.
        myDataBase = new MyDataBase(context, "db_data", null, 1);
        UniqueId = myDataBase.getUniqueId();
          Site_Pojo pojo = site_pojoArrayList.get(position);
        holder.textView.setText(pojo.getSite_name());
        // The view named cropType is filled with the server site id.
        holder.cropType.setText(pojo.getServer_siteid());
        SiteId=site_pojoArrayList.get(position).getI();


        double CompressionRatio = Math.ceil(Math.sqrt((double) MAX_WIDTH * MAX_HEIGHT));

        SiteName=pojo.getSite_name();

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at tap time, so it matches the list after
                // any changes, and it is sent as a string under "position".
                String positionText = Integer.toString(holder.getAdapterPosition());
                Intent intent = new Intent(context, ConsecutiveWeek.class);
                intent.putExtra("position", positionText);
                intent.putExtra("site_pojoArrayList", site_pojoArrayList);
                context.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        return site_pojoArrayList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView textView,cropType;
        ImageView SiteImage;

        MyHolder(View iteView) {
            super(iteView);
            textView = (TextView) iteView.findViewById(R.id.tvSiteName);
            cropType = (TextView) iteView.findViewById(R.id.cropType);
        }
    }
}
