/*
 * Runs a full-screen landscape camera screen on the legacy Camera API that takes one photo, saves
 * it as a JPEG on external storage, shows it for confirmation and returns its path. The
 * SurfaceHolder callbacks drive the camera: surfaceCreated opens it, surfaceChanged configures a
 * 640x480 preview and starts it, and surfaceDestroyed releases it. The shared previewing flag lets
 * the capture button call takePicture only while a preview runs. The JPEG callback saves the file,
 * restarts the preview and opens the preview dialog. Results use code 100 with a "filepath" extra
 * holding the saved path on OK or an empty string on Back.
 */
package com.zallerel.pbinsurance.Ui.MissingImage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.zallerel.pbinsurance.Model.Site_Pojo;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class SiteUploadImageMissing_Surface extends Activity implements SurfaceHolder.Callback {


    Object autoFocusMoveCallback;
    ImageView button;
    ImageView line;
    String SiteName,SiteLat,SiteLong,CropId,SeedId,CropName,SowDate,VarietySeed,VarietySeedId,VarietySeedOthers,ExceptedYield,TypicalYield;
    TextView tvSiteName;
    private Toolbar toolbar;
    private MyDataBase myDataBase;
    private ArrayList<Site_Pojo> site_pojoArrayList;
    /**
     * Shutter and raw callbacks do nothing; they are passed to takePicture so only the JPEG
     * callback does work.
     */
    Camera.ShutterCallback cameraShutterCallback = new Camera.ShutterCallback() {
        public void onShutter() {
        }
    };
    Camera.PictureCallback cameraPictureCallbackRaw = new Camera.PictureCallback() {
        public void onPictureTaken(byte[] data, Camera camera) {
        }
    };
    private Camera camera = null;
    private SurfaceView cameraSurfaceView = null;
    private SurfaceHolder cameraSurfaceHolder = null;
    /**
     * Decodes the JPEG bytes, draws them unchanged onto a new ARGB_8888 bitmap of the same size,
     * and writes that at quality 100.
     */
    Camera.PictureCallback cameraPictureCallbackJpeg = new Camera.PictureCallback() {
        public void onPictureTaken(byte[] data, Camera camera) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                Bitmap bmpRotated = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmpRotated);
                canvas.drawBitmap(bitmap, 0, 0, null);
                FileOutputStream fos = null;
                File storageDir = new File(Environment.getExternalStorageDirectory() + "/KisanCamImages/");
                // The result is ignored; if the folder cannot be created, opening the stream fails
                // and the catch branch deletes the file.
                storageDir.mkdirs();
                // The name is the current millisecond count followed by "InitialImages.jpg", so
                // repeated captures create separate files.
                final File myImage = new File(storageDir, System.currentTimeMillis() + "InitialImages.jpg");
                try {
                    fos = new FileOutputStream(myImage);
                    bmpRotated.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                } catch (FileNotFoundException e) {
                    // Save errors are only logged; the preview still restarts, and the dialog
                    // opens only when the file was written.
                    Log.d("In Saving File", "" + e);
                    myImage.delete();
                } catch (IOException e) {
                    Log.d("In Saving File", "" + e);
                    myImage.delete();
                }
                // The preview restarts whether or not saving succeeded, and previewing is set true
                // again so the button works for the next shot.
                camera.startPreview();
                previewing = true;
                if (myImage.exists()) {
                    alert(myImage);
                }
        }
    };
    /**
     * True only between startPreview and the next stopPreview, takePicture or surface teardown;
     * the capture button checks it.
     */
    private boolean previewing = false;
    private ImageView btnCapture = null;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myDataBase = new MyDataBase(this, "db_data", null, 1);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.site_intialimage);
        tvSiteName=(TextView)findViewById(R.id.tvSiteNameCamera);

        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int screenwidth = metrics.widthPixels;
        int screenheight = metrics.heightPixels;

        line = (ImageView) findViewById(R.id.line);
        // Positions come from the screen metrics: for a height of 720, the line's top is 240 and
        // the button's top is 360, with its right edge 16 px from the screen's right side.
        line.setTop(screenheight / 3);

        button = (ImageView) findViewById(R.id.buttonClick);
        button.setTop(screenheight / 2);
        button.setRight(screenwidth - 16);

        cameraSurfaceView = (SurfaceView) findViewById(R.id.surfaceView2);
        cameraSurfaceHolder = cameraSurfaceView.getHolder();
        // Registering here makes the surface lifecycle callbacks below open, configure and release
        // the camera.
        cameraSurfaceHolder.addCallback(this);

        // Same view as button; both look up buttonClick.
        btnCapture = (ImageView) findViewById(R.id.buttonClick);
        btnCapture.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // camera is null if opening failed. Clearing previewing first blocks a second tap
                // until the JPEG callback restarts the preview.
                if (camera != null && previewing) {
                    previewing = false;
                    camera.takePicture(cameraShutterCallback, cameraPictureCallbackRaw, cameraPictureCallbackJpeg);
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Camera.open failed or returned null in surfaceCreated, so there is nothing to configure.
        if (camera == null) {
            return;
        }
        // The preview is stopped before parameters change and restarted at the end.
        if (previewing) {
            camera.stopPreview();
            previewing = false;
        }
        try {
            Camera.Parameters p = camera.getParameters();
            // Fixed at 640x480 whatever width and height the surface reports; if the device
            // rejects these, setParameters throws and the catch leaves the preview stopped.
            p.setPreviewSize(640, 480);
            p.setPictureSize(640, 480);
            p.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_DAYLIGHT);
            camera.setParameters(p);
            // Focus mode goes in a second setParameters call, so if continuous focus is rejected,
            // the size and white balance are already applied.
            p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(p);
            if(Build.VERSION.SDK_INT>=16)
            {
                camera.setAutoFocusMoveCallback((Camera.AutoFocusMoveCallback) autoFocusMoveCallback);
            }
            camera.setPreviewDisplay(cameraSurfaceHolder);
            camera.startPreview();
            previewing = true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    public void surfaceCreated(SurfaceHolder holder) {
        try
        {
            // Camera.open() opens the first back-facing camera and returns null when there is
            // none, which surfaceChanged then skips.
            camera = Camera.open();
        }
        catch (RuntimeException e)
        {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.cameraNotWorking),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Releasing here frees the camera for other apps; the next surfaceCreated reopens it.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        previewing = false;
    }


    /**
     * Cancels any auto-focus in progress before registering cb, and logs the callback first.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setAutoFocusMoveCallback(Camera cam, Camera.AutoFocusMoveCallback cb) {
        System.out.println( "setAutoFocusMoveCallback : Check  "+ cb.toString());
        cam.cancelAutoFocus();
        cam.setAutoFocusMoveCallback(cb);
    }


    /**
     * Request code 1 finishes this screen whatever the result code; other codes are ignored.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                this.finish();
                break;

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets result 100 with an empty "filepath" and finishes the screen. Other keys get
        // the default handling.
        switch (keyCode) {
            // Back takes this branch and returns true, so the default handling does not also run.
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent();
                intent.putExtra("filepath", "");
                setResult(100, intent);
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The dialog cannot be cancelled, so the user must choose OK or Retake; Glide loads the saved
     * file into the preview.
     */
    void alert(final File myImage) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.alert_imagepreview);
        dialog.setCancelable(false);
        dialog.setTitle( "" );
        ImageView image = (ImageView) dialog.findViewById(R.id.imageview);
        Glide.with(this).load(myImage).into(image);
        Button btnok = (Button) dialog.findViewById(R.id.btnok);
        btnok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                System.out.println("Initial FilePath is" + myImage.getAbsolutePath());
                // The absolute path of the saved JPEG is what the caller reads from "filepath".
                intent.putExtra("filepath", myImage.getAbsolutePath());
                setResult(100, intent);
                finish();

            }
        });

        Button btnretake = (Button) dialog.findViewById(R.id.btnretake);
        btnretake.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Retake only dismisses the dialog and registers the surface callback again. The
                // preview was already restarted in the JPEG callback, and the earlier file stays
                // on disk.
                dialog.dismiss();

                cameraSurfaceHolder = cameraSurfaceView.getHolder();
                cameraSurfaceHolder.addCallback(SiteUploadImageMissing_Surface.this);

            }
        });


        dialog.show();
    }

}
