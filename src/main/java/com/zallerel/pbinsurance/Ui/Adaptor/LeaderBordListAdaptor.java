/*
 * Lists leaderboard entries, showing each farmer's first name, rank and total coins in a
 * leaderboard_view row. onBindViewHolder reads the entry at the given position into adapter
 * fields, shows or hides an extra text view depending on the rank, and fills the three labels,
 * while MyHolder caches the row's views.
 */
package com.zallerel.pbinsurance.Ui.Adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallerel.pbinsurance.Model.LeaderBoardList;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;

import java.util.ArrayList;

public class  LeaderBordListAdaptor extends
        RecyclerView.Adapter<LeaderBordListAdaptor.MyHolder> {

    private Context context;
    View view;
    /**
     * Scratch fields shared by all rows and overwritten on each bind.
     */
    String Firstname,Farmerrank,Totalcoins,RepeatApprovedNew;
    String UniqueId;
    private MyDataBase myDataBase;
    private ArrayList<LeaderBoardList> leaderBoardLists;


    public LeaderBordListAdaptor(Context context, ArrayList<LeaderBoardList> leaderBoardLists) {
        this.context = context;
        this.leaderBoardLists = leaderBoardLists;

    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row root does not take layout params from the
        // RecyclerView at inflation time.
        view = LayoutInflater.from(context).inflate(R.layout.leaderboard_view, null);
        return new MyHolder(view);

    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        //Fetching UnqueID from Database
        myDataBase = new MyDataBase(context,"db_data",null,1);
        // A new MyDataBase is opened on every bind to read UniqueId into the shared field.
        UniqueId = myDataBase.getUniqueId();
        LeaderBoardList leaderBoardList = leaderBoardLists.get(position);
        Firstname = leaderBoardList.getFirstName();
        Farmerrank = leaderBoardList.getFarmerRank();
        Totalcoins = leaderBoardList.getTotalCoins();




        // Only a rank of exactly "5" shows the extra text. Both branches set visibility, so a
        // recycled row that showed it for rank 5 hides it again; a null rank throws
        // NullPointerException here.
        if(Farmerrank.equals("5")){
            holder.text.setVisibility(View.VISIBLE);
        }else{
            holder.text.setVisibility(View.GONE);
        }
        holder.FarmerName.setText(Firstname);
        holder.FarmerRank.setText(Farmerrank);
        holder.coin.setText(Totalcoins);


    }

    @Override
    public int getItemCount() {
        // The count tracks the list passed to the constructor, which the adapter keeps by
        // reference.
        return leaderBoardLists.size();
    }


    /**
     * Finds the row's views once per inflated layout, so binds only set their text and visibility.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        TextView FarmerRank;
        TextView FarmerName;
        TextView coin;
        ImageView img;
        TextView text;


        public MyHolder(View view) {
            super(view);

            FarmerRank = view.findViewById(R.id.FarmerRank);
            FarmerName = view.findViewById(R.id.FarmerName);
            coin = view.findViewById(R.id.coin);
            img = view.findViewById(R.id.img);
            text = view.findViewById(R.id.text);


        }
    }
}
