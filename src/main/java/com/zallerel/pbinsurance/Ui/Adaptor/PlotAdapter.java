/*
 * Shows plot names, one per plot_adapter row, by writing each Plot_Pojo's name into the row's
 * tvPlotName TextView. The adapter keeps the list passed to its constructor and reports that
 * list's size as the row count, and CustomHolder looks up the TextView once per inflated row.
 */
package com.zallerel.pbinsurance.Ui.Adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallerel.pbinsurance.Model.Plot_Pojo;
import com.zallerel.pbinsurance.R;

import java.util.ArrayList;

public class PlotAdapter extends RecyclerView.Adapter<PlotAdapter.CustomHolder>  {

    private Context context;
    private View view;
    private ArrayList<Plot_Pojo> plot_pojoArrayList;

    public PlotAdapter(Context context,ArrayList<Plot_Pojo> plot_pojoArrayList){
        this.context  = context;
        this.plot_pojoArrayList = plot_pojoArrayList;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // Inflated without a parent, so the row root does not take layout params from the
         // RecyclerView at inflation time.
         view = LayoutInflater.from(context).inflate(R.layout.plot_adapter,null);
        return new CustomHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, int position) {
         Plot_Pojo plot_pojo = plot_pojoArrayList.get(position);
         holder.mtextViewPlot.setText(plot_pojo.getPlot_name());
    }

    @Override
    public int getItemCount() {
        // The count follows the list held by reference, so changes to it appear after the caller
        // notifies the adapter.
        return plot_pojoArrayList.size();
    }

    public class CustomHolder extends RecyclerView.ViewHolder {
        TextView mtextViewPlot;

        public CustomHolder(View view) {
            super(view);
            mtextViewPlot = view.findViewById(R.id.tvPlotName);
        }
    }
}
