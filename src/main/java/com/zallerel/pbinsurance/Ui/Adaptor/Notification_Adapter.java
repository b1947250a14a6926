/*
 * Shows notifications as rows with a title, a date and a message, and on a tap repeats the full
 * text in an AlertDialog. onBindViewHolder fills a row from the NotificationResponse at its
 * position. Each holder registers itself as its row's click listener, so a tap records the
 * position, rebinds all rows and builds the dialog. delete removes an entry from the list the
 * adapter reads and tells RecyclerView which row went away.
 */
package com.zallerel.pbinsurance.Ui.Adaptor;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.AppPreference.AppPreference;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Pojo.NotificationResponse;

import java.util.ArrayList;

public class Notification_Adapter extends RecyclerView.Adapter<Notification_Adapter.MyCustomAdapter> {
    private Context context;
    private ArrayList<NotificationResponse> plot_pojoArrayList;
    View view;
    MyDataBase myDataBase;
    /**
     * Position of the last tapped row, written in onClick.
     */
    int rowindex;
    private AppPreference appPreference;
    Activity activity = (Activity) context;


    public Notification_Adapter(Context context, ArrayList<NotificationResponse> plot_pojoArrayList){
        this.context  = context;
        this.plot_pojoArrayList = plot_pojoArrayList;
    }

    @Override
    public MyCustomAdapter onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.notification_adapter,null);
        // A new database and preference object are created each time a row layout is inflated, and
        // the latest ones replace the fields.
        myDataBase = new MyDataBase(context, "db_data", null, 1);
        appPreference = new AppPreference(context);

        return new Notification_Adapter.MyCustomAdapter(view);
    }

    @Override
    public void onBindViewHolder(MyCustomAdapter holder, final int position) {
        NotificationResponse plot_pojo = plot_pojoArrayList.get(position);

        holder.MessageTitle.setText(plot_pojo.getTitle());
        // Keeps only the first ten characters of the date; a shorter string throws
        // StringIndexOutOfBoundsException.
        holder.MessageTime.setText(plot_pojo.getNotificationDate().substring(0,10));
        holder.MessageContent.setText(plot_pojo.getNotificationMessage());



    }
    /**
     * Removes the entry from the same list that getItemCount and onBindViewHolder read, then
     * notifies only that position so that RecyclerView updates just that row. A position outside
     * the list makes ArrayList throw IndexOutOfBoundsException.
     */
    public void delete(int position) { //removes the row

            plot_pojoArrayList.remove(position);
            notifyItemRemoved(position);

    }

    @Override
    public int getItemCount() {
        return plot_pojoArrayList.size();
    }

    public class MyCustomAdapter extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView MessageTitle, MessageTime,MessageContent;
        LinearLayout layout;

        MyCustomAdapter(View itemView) {

            super(itemView);
            MessageContent = itemView.findViewById(R.id.MessageContent);
            MessageTime = itemView.findViewById(R.id.MessageTime);
            MessageTitle = itemView.findViewById(R.id.MessageTitle);
            layout = itemView.findViewById(R.id.layout);
            // The holder itself handles taps anywhere on the row.
            itemView.setOnClickListener(this);


        }
        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();

            rowindex = position;
            // Rebinds every row before the dialog opens.
            notifyDataSetChanged();
            buildAlertMessage(plot_pojoArrayList.get(position).getTitle(),plot_pojoArrayList.get(position).getNotificationMessage(), position);
        }
    }
    private void buildAlertMessage(String Title,String Message, final int position) {

        // The dialog is built on the adapter's context, which must be able to host a dialog
        // window, such as an activity.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(Title);
        // Because the dialog is not cancelable, back presses and outside taps do not close it;
        // only the Ok button does, and it just dismisses it.
        builder.setMessage(Message)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, final int id) {
                        dialog.dismiss();
                    }
                });

        final AlertDialog alert = builder.create();
        alert.show();
    }




}
