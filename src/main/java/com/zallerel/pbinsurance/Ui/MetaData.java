/*
 * Shows facts about the device: SDK level, release name, manufacturer, model, free space on the
 * external storage path in MB, and the total size of the data directory. onCreate reads the Build
 * fields and StatFs and fills the text views. getTotalInternalMemorySize passes a byte count to
 * formatSize, which also writes the formatted text into tvinternalstore, so the views must be
 * bound before that call. The back button starts HomeDrawer.
 */
package com.zallerel.pbinsurance.Ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;

import java.io.File;

public class MetaData extends AppCompatActivity {
    TextView tvversion,tvverrelease,tvinternalstore,tvfreespace,tvmanufacturer,tvModel;

    Button back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_meta_data);
        tvversion = (TextView) findViewById(R.id.tvversion);
        tvverrelease = (TextView) findViewById(R.id.tvverrelease);
        tvinternalstore = (TextView) findViewById(R.id.tvstorage);
        tvfreespace = (TextView) findViewById(R.id.tvfreespace);
        tvmanufacturer = (TextView) findViewById(R.id.tvManufacture);
        tvModel = (TextView) findViewById(R.id.tvModel);
        back = (Button) findViewById(R.id.back);


        String manufacturer = Build.MANUFACTURER;
        String mod = Build.MODEL;
        final int version = Build.VERSION.SDK_INT;
        final String release = Build.VERSION.RELEASE;

        //free space here
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long FreeAvailable;
        long BlockSize;

        // The long getters exist from API 18 (JELLY_BEAN_MR2). Older versions only have the int
        // getters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            BlockSize = stat.getBlockSizeLong();
            FreeAvailable = stat.getAvailableBlocksLong();
        } else {
            BlockSize = stat.getBlockSize();
            FreeAvailable = stat.getAvailableBlocks();
        }

        // Bytes are converted to MB by dividing by 1048576, and the integer division drops the
        // fraction. For example, 4096-byte blocks × 300000 free blocks = 1,228,800,000 bytes,
        // which shows as 1171 MB.
        long remainingGB =  ((BlockSize * FreeAvailable)/(1024*1024));
        // This call is made for its side effect of filling tvinternalstore. The returned string is
        // not used here.
        getTotalInternalMemorySize();

        tvversion.setText(String.valueOf(version));
        tvverrelease.setText(String.valueOf(release));
        tvfreespace.setText(remainingGB +" MB");
        tvmanufacturer.setText(String.valueOf(manufacturer));
        tvModel.setText(String.valueOf(mod));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Starts HomeDrawer without finishing this activity, so MetaData stays on the back
              // stack.
              startActivity(new Intent(MetaData.this, HomeDrawer.class));
            }
        });
    }
    public String getTotalInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        // Uses the int getters on every API level. The product is taken in long, so it does not
        // overflow.
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return formatSize(totalBlocks * blockSize);
    }
    /**
     * Divides by 1024 at most twice and sets the suffix to KB or MB; sizes under 1024 get no
     * suffix. For example, 5,368,709,120 bytes becomes 5,242,880 KB and then 5120 MB, shown as
     * "5,120 MB".
     */
    public String formatSize(long size) {
        String suffix = null;
        if (size >= 1024) {
            suffix = " KB";
            size /= 1024;
            if (size >= 1024) {
                suffix = " MB";
                size /= 1024;
            }
        }
        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));
        // Commas are inserted every three digits counting from the right. The loop stops when the
        // offset reaches zero or below, so no comma goes in front; "5120" gets a comma at offset
        // 1, giving "5,120".
        int commaOffset = resultBuffer.length() - 3;
        while (commaOffset > 0) {
            resultBuffer.insert(commaOffset, ',');
            commaOffset -= 3;
        }
        if (suffix != null) resultBuffer.append(suffix);
        tvinternalstore.setText(resultBuffer.toString());
        return resultBuffer.toString();
    }
}
