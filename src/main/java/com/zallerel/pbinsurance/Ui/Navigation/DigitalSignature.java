/*
 * A custom SignView collects the finger strokes into one Path. save refuses an empty pad, renders
 * the view onto a white bitmap, writes it as a JPEG and hands the file to ProfilePicture.upload.
 * That call shows progress, reports the result and finishes this activity.
 */
package com.zallerel.pbinsurance.Ui.Navigation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Profilepicture.ProfilePicture;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records the farmer's signature on a drawing pad, saves it as
 * KisanCamImages/<UniqueId>_signature.JPG and uploads it for the current season.
 */
public class DigitalSignature extends AppCompatActivity {
    private SignView signView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.digital_signature);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        signView = new SignView(this);
        ((FrameLayout) findViewById(R.id.sign_pad)).addView(signView);
        findViewById(R.id.sign_clear).setOnClickListener(v -> signView.clear());
        findViewById(R.id.sign_save).setOnClickListener(v -> save());
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private void save() {
        // signed becomes true on any touch since the last clear, even a single tap.
        if (!signView.signed) {
            Toast.makeText(this, R.string.digitalsignature_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        MyDataBase myDataBase = new MyDataBase(this, "db_data", null, 1);
        File dir = new File(Environment.getExternalStorageDirectory(), "KisanCamImages");
        dir.mkdirs();
        File file = new File(dir, myDataBase.getUniqueId() + "_signature.JPG");
        // The bitmap matches the pad's current on-screen size.
        Bitmap bitmap = Bitmap.createBitmap(signView.getWidth(), signView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The view draws only the path on a transparent background, and JPEG has no alpha channel.
        // The white fill keeps the result black on white.
        canvas.drawColor(Color.WHITE);
        // draw runs onDraw, so the accumulated path is painted into the bitmap.
        signView.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            // On a write error the upload is skipped and the activity stays open.
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            return;
        }
        ProfilePicture.upload(this, file, myDataBase.getSeasonCode());
    }

    private static class SignView extends View {
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boolean signed;

        SignView(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // A down event starts a new stroke at the touch point; every other action, including
            // move and up, extends it with a line. All strokes share one Path.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else {
                path.lineTo(event.getX(), event.getY());
            }
            signed = true;
            invalidate();
            // Returning true claims the gesture so the following move and up events arrive here.
            return true;
        }

        void clear() {
            path.reset();
            signed = false;
            invalidate();
        }
    }
}
