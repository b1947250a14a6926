/*
 * Fetches the notification list for the stored farmer id and season code and fills the
 * RecyclerView. It skips the request when offline. A non-cancelable progress dialog is shown while
 * the Retrofit call runs, and both callbacks dismiss it.
 */
package com.zallerel.pbinsurance.Ui.Navigation;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Retrofit.ApiClient;
import com.zallerel.pbinsurance.Retrofit.Apiretro;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Adaptor.Notification_Adapter;
import com.zallerel.pbinsurance.Ui.Pojo.NotificationResponse;
import com.zallerel.pbinsurance.Utils.NetworkUtli.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the farmer's notifications of the current season (GetNotificationDetails).
 */
public class Notification extends AppCompatActivity {
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_list);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        RecyclerView recyclerView = findViewById(R.id.RvNotification);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Compares against NetworkUtil's exact text; when offline the list stays empty and no
        // dialog is shown.
        if (NetworkUtil.getConnectivityStatusString(this).equals("Not connected to Internet")) {
            Toast.makeText(this, getResources().getString(R.string.networkConnection), Toast.LENGTH_SHORT).show();
            return;
        }
        MyDataBase myDataBase = new MyDataBase(this, "db_data", null, 1);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getResources().getString(R.string.Pleasewait));
        // The dialog cannot be dismissed by the user; each callback dismisses it.
        pDialog.setCancelable(false);
        pDialog.show();
        ApiClient.getApiClient().create(Apiretro.class).GetNotificationDetails(myDataBase.getUniqueId(), myDataBase.getSeasonCode())
                .enqueue(new Callback<List<NotificationResponse>>() {
                    @Override
                    public void onResponse(Call<List<NotificationResponse>> call, Response<List<NotificationResponse>> response) {
                        pDialog.dismiss();
                        // An unsuccessful response, a null body and an empty list all end in the
                        // same "no notifications" toast.
                        if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                            // The adapter gets its own ArrayList copy of the response list.
                            recyclerView.setAdapter(new Notification_Adapter(Notification.this, new ArrayList<>(response.body())));
                        } else {
                            Toast.makeText(Notification.this, R.string.notification_none, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<NotificationResponse>> call, Throwable t) {
                        pDialog.dismiss();
                        // Falls back to the "no notifications" text when the failure carries no
                        // message.
                        Toast.makeText(Notification.this, t.getLocalizedMessage() != null ? t.getLocalizedMessage() : getString(R.string.notification_none), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
