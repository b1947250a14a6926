/*
 * Binds a ConsecutiveWeekList item's repeat-picture coins, site creation bonus and consecutive
 * week bonus into three labelled TextViews of a consecutive_view row. onBindViewHolder copies the
 * item's values into adapter fields and then writes them after fixed labels, and MyHolder finds
 * the row's views once per inflated layout.
 */
package com.zallerel.pbinsurance.Ui.Adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallerel.pbinsurance.Model.ConsecutiveWeekList;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;

import java.util.ArrayList;

public class ConsecutiveAdaptor  extends RecyclerView.Adapter<ConsecutiveAdaptor.MyHolder> {

    private Context context;
    View view;
    private ArrayList<ConsecutiveWeekList> ConsecutiveWeekList;
    /**
     * Scratch fields shared by all rows and overwritten on each bind.
     */
    String RepeatCoins,SiteCoins,WeekBonus,Consecutive12,Consecutive8,Consecutive4;
    private MyDataBase myDataBase;
    String UniqueId;



    public ConsecutiveAdaptor(Context context,
                              ArrayList<ConsecutiveWeekList> ConsecutiveWeekList)  {

        this.context = context;
        this.ConsecutiveWeekList = ConsecutiveWeekList;
    }


    @Override
    public ConsecutiveAdaptor.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row root does not take layout params from the
        // RecyclerView at inflation time.
        view = LayoutInflater.from(context).inflate(R.layout.consecutive_view,null);
        return new ConsecutiveAdaptor.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(ConsecutiveAdaptor.MyHolder holder, int position) {
        //Fetching UniqueId from Database
        myDataBase = new MyDataBase(context,"db_data",null,1);
        // A new MyDataBase is opened on every bind to read UniqueId into the shared field.
        UniqueId = myDataBase.getUniqueId();



        // The item is fetched by the position RecyclerView passes, and its values are copied to
        // the fields before any text is set.
        ConsecutiveWeekList consecutiveWeekList = ConsecutiveWeekList.get(position);
        RepeatCoins = consecutiveWeekList.getRepeatCoins();
        SiteCoins = consecutiveWeekList.getSiteCoins();
        WeekBonus = consecutiveWeekList.getWeekBonus();
        Consecutive12 = consecutiveWeekList.getCountofConsectiveWeek12();
        Consecutive8 = consecutiveWeekList.getCountofConsectiveWeek8();
        Consecutive4 = consecutiveWeekList.getCountofConsectiveWeek4();


        // Each value follows a fixed label; string concatenation renders a null value as the text
        // "null" instead of throwing.
        holder.RepeatCoins.setText("Repeat Picture Coins : "+RepeatCoins);
        holder.SiteCoins.setText("Site Creation Bonus : "+SiteCoins);
        holder.WeekBonus.setText("Consective Week Bonus : "+WeekBonus);





    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Looks up the three labels and the img view once per inflated row; bind sets only the labels.
     */
    public class MyHolder extends RecyclerView.ViewHolder{
        TextView RepeatCoins,SiteCoins,WeekBonus;
        ImageView img;

        public MyHolder(View view){
            super(view);
            RepeatCoins = view.findViewById(R.id.repeat);
            SiteCoins = view.findViewById(R.id.site);
            WeekBonus = view.findViewById(R.id.consecutive);
            img = view.findViewById(R.id.img);


        }
    }
}
