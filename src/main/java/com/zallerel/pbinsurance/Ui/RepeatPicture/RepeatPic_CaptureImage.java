/*
 * Shows a full-screen landscape camera preview beside an earlier reference photo of a site so a
 * new picture of the same spot can be taken, then saves the capture and hands its path to a
 * follow-up screen. onCreate reads the site list and position from the launching intent. It loads
 * the reference image from local storage when offline or from a server path otherwise, and
 * registers the activity as the surface callback. The surface callbacks open, configure and
 * release the camera, while the capture button and the JPEG callback coordinate with them through
 * the shared camera and previewing fields. A saved capture opens a preview dialog whose OK button
 * launches the screen chosen by next().
 */
package com.zallerel.pbinsurance.Ui.RepeatPicture;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zallerel.pbinsurance.Config.Config;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.AppPreference.AppPreference;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Ui.Pojo.SiteInsertResponse;
import com.zallerel.pbinsurance.Utils.LanguageHelper.LocaleHelper;
import com.zallerel.pbinsurance.Utils.NetworkUtli.NetworkUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Acts as its own SurfaceHolder.Callback, so the camera is held only between surfaceCreated and
 * surfaceDestroyed.
 */
public class RepeatPic_CaptureImage extends Activity implements SurfaceHolder.Callback {
    Resources res;
    /**
     * Both hold the intent's "position" parsed as an int; value is the index into
     * site_pojoArrayList.
     */
    int pos, value;
    private MyDataBase myDataBase;
    String UniqueId, SiteId, position, language;
    String ImagePath, InitalImagePath;
    LocationManager locationManager;
    RelativeLayout relativeLayout;
    ImageView oldimage;

    int size;

    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;


    String imagepath = "";
    String SelectedImage;

    private ArrayList<SiteInsertResponse> site_pojoArrayList;

    ImageView line, button;
    String SeasonPicpath;
    String currentseason, SeasonPicturepath;
    TextView tvSiteName;

    File path,path1;
    private AppPreference appPreference;

    /**
     * No-op; it and the raw callback below only fill takePicture's first two slots, and all the
     * work happens in cameraPictureCallbackJpeg.
     */
    Camera.ShutterCallback cameraShutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
        }
    };

    Camera.PictureCallback cameraPictureCallbackRaw = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
        }
    };

    private Camera camera = null;
    private SurfaceView cameraSurfaceView = null;
    private SurfaceHolder cameraSurfaceHolder = null;
    /**
     * True only while a preview is running. The capture click clears it before takePicture and the
     * JPEG callback sets it again, so a second tap during a capture is ignored.
     */
    private boolean previewing = false;
    private ImageView btnCapture = null;

    Camera.PictureCallback cameraPictureCallbackJpeg = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {

            Bitmap cameraBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

            // Copies the decoded frame onto a new ARGB_8888 bitmap of the same size, and that copy
            // is what gets compressed.
            Bitmap canvasBitmap = Bitmap.createBitmap(cameraBitmap.getWidth(), cameraBitmap.getHeight(),Bitmap.Config.ARGB_8888);
            Canvas cs = new Canvas(canvasBitmap);
            cs.drawBitmap(cameraBitmap, 0f, 0f, null);

            //Save the photo with a timestamp in the app's private KisanCam directory
            ContextWrapper cw = new ContextWrapper(getApplicationContext());
            File directory = cw.getDir("KisanCam", Context.MODE_PRIVATE);
            // getDir creates the folder on first use, and names built from the current
            // milliseconds keep repeated shots from overwriting each other.
            File file =new File(directory,System.currentTimeMillis() +"_RepeatPic.jpg");

            // Stays false when opening or writing the file throws or compress reports failure;
            // then no dialog appears and the user can simply shoot again.
            boolean saved = false;
            try {
                FileOutputStream fos = new FileOutputStream(file);
                boolean written;
                try {
                    written = canvasBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                    fos.flush();
                } finally {
                    // Closing in finally releases the stream even when compress or flush throws;
                    // such an exception still reaches the catches below.
                    fos.close();
                }
                saved = written;
            }
            catch (FileNotFoundException e) {
                Log.d("In Saving File", "" + e);
            }
            catch (IOException e) {
                Log.d("In Saving File", "" + e);
            }

            // Runs whether or not saving succeeded, so the capture button works again; camera here
            // is the callback's parameter, not the field.
            camera.startPreview();
            previewing = true;
            // The copy is no longer needed once it has been compressed to the file.
            canvasBitmap.recycle();

            // open dialog after clicking an image
            if (saved) {
                alert(file);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Force Landscape mode for Camera Screen
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        Intent in = this.getIntent();

        myDataBase = new MyDataBase(RepeatPic_CaptureImage.this, "db_data", null, 1);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        appPreference = new AppPreference(this);
        UniqueId = myDataBase.getUniqueId();


        site_pojoArrayList = (ArrayList<SiteInsertResponse>)getIntent().getSerializableExtra("site_pojoArrayList");

        res = getResources();
        position = in.getStringExtra("position");
        language = in.getStringExtra("language");
        setLocale(language);

        size = site_pojoArrayList.size();

        // position must be a decimal string within the list's bounds, or parseInt or get throws
        // and the screen never opens; for example "2" selects the third site.
        pos = Integer.parseInt(position);
        value = Integer.parseInt(position);
        SiteId =site_pojoArrayList.get(value).getSiteId();
        String CropId = site_pojoArrayList.get(value).getCropId();
        InitalImagePath = site_pojoArrayList.get(value).getInitialImagePath();
        String pictureFolderPath = site_pojoArrayList.get(value).getPictureFolderPath();
        // Backslashes become forward slashes so the folder can be joined into a URL, e.g. "A\B\"
        // becomes "A/B/". The value is replaced below when the season picture folder preference is
        // set.
        if (pictureFolderPath != null)
            SeasonPicpath = pictureFolderPath.replace('\\', '/');
        myDataBase = new MyDataBase(RepeatPic_CaptureImage.this, "db_data", null, 1);

        this.getWindow().setFormat(PixelFormat.TRANSPARENT);
        // Window features must be requested before setContentView, which is why the title and
        // full-screen settings come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.repeat_pic_surface_old);

        //Initialize Site Name
        tvSiteName = findViewById(R.id.tvSiteNameCamera);


        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        line = (ImageView) findViewById(R.id.line);
        // Positions derive from the display size: on a 1920x1080 display the guide line's top is
        // 360, the button's top 540 and its right edge 1904.
        int lineheight = height / 3;
        line.setTop(lineheight);

        button = (ImageView) findViewById(R.id.buttonClick);
        int btn_top = height / 2;
        button.setTop(btn_top);
        int btn_right = width - 16;
        button.setRight(btn_right);
        relativeLayout = (RelativeLayout) findViewById(R.id.containerImg);
        oldimage = (ImageView) findViewById(R.id.oldimage);
        String temcurrentseason = appPreference.getSeasonPictureFolder();
        if (temcurrentseason != null)
            SeasonPicpath = temcurrentseason.replace('\\', '/');
        RequestOptions options = new RequestOptions();


        // Offline, the reference image is looked up in order: external
        // KisanCam/<UniqueId>_<CropId>_<SiteId>_initial.JPG (U1, 3 and 12 give
        // U1_3_12_initial.JPG), then KisanCam/<InitalImagePath>, then InitalImagePath as a path of
        // its own. The first that exists is shown, and a toast reports when none does. The check
        // matches NetworkUtil's exact status string.
        if (NetworkUtil.getConnectivityStatusString(RepeatPic_CaptureImage.this).equals("Not connected to Internet")) {
            path =
        new File(Environment.getExternalStorageDirectory() + "/KisanCam/" + InitalImagePath);
            File pathnw =
        new File(Environment.getExternalStorageDirectory() + "/KisanCam/" + UniqueId + "_" + CropId + "_" + SiteId + "_initial.JPG");
            path1 =
                    new File(InitalImagePath);
            if (pathnw.exists()) {
                ImagePath = Environment.getExternalStorageDirectory() + "/KisanCam/" + UniqueId + "_" + CropId + "_" + SiteId + "_initial.JPG";
                File imgFile = new  File(ImagePath);
                Glide.with(this).asBitmap().apply(options).load(imgFile).into(oldimage);
            }
            else if (path.exists()) {
                ImagePath =
                        Environment.getExternalStorageDirectory() + "/KisanCam/" +InitalImagePath;
                File imgFile = new  File(ImagePath);
                Glide.with(this).asBitmap().apply(options).load(imgFile).into(oldimage);
            }

            else if(path1.exists()){
                ImagePath =
                        InitalImagePath;
                File imgFile = new  File(ImagePath);
                Glide.with(this).asBitmap().apply(options).load(imgFile).into(oldimage);
            }

            else {
                Toast.makeText(RepeatPic_CaptureImage.this,"No Images Found",Toast.LENGTH_SHORT).show();
            }
        } else {
            // Online, the image is loaded from SiteImagePath, the season folder, "Sites/" and the
            // initial image name joined in that order.
            ImagePath =
                    Config.SiteImagePath + SeasonPicpath + "Sites/" + InitalImagePath;
            Glide.with(this).asBitmap().apply(options).load(ImagePath).into(oldimage);
        }

        relativeLayout.setDrawingCacheEnabled(true);

        cameraSurfaceView = (SurfaceView)findViewById(R.id.surfaceView2);
        cameraSurfaceHolder = cameraSurfaceView.getHolder();
        // Opening, configuring and releasing the camera all follow from the surface callbacks
        // registered here.
        cameraSurfaceHolder.addCallback(RepeatPic_CaptureImage.this);

        // Same view as button above, so the click handler is attached to the repositioned capture
        // button.
        btnCapture = (ImageView) findViewById(R.id.buttonClick);

        btnCapture.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // no camera could be opened
                if (camera == null || !previewing) {
                    return;
                }
                previewing = false;
                camera.takePicture(cameraShutterCallback,
                        cameraPictureCallbackRaw, cameraPictureCallbackJpeg);

            }});
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format,
                               int width, int height) {
        // no camera could be opened
        if (camera == null) {
            return;
        }
        if (previewing) {
            // The preview is stopped before parameters change and the display is rebound.
            camera.stopPreview();
            previewing = false;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            // A size the device does not support makes setParameters throw a RuntimeException,
            // and the camera then keeps its current settings.
            parameters.setPreviewSize(640, 480);
            // Preview and picture are both set to 640x480, so saved JPEGs have that size whenever
            // the device accepts it.
            parameters.setPictureSize(640, 480);
            parameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_DAYLIGHT);
            try {
                camera.setParameters(parameters);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            // An IOException here leaves previewing false, so the capture button stays inert until
            // the next surfaceChanged.
            camera.setPreviewDisplay(cameraSurfaceHolder);
            camera.startPreview();
            previewing = true;

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Opens the first back-facing camera. A failure, such as the camera being held by
            // another app, shows a toast and leaves camera null, which surfaceChanged and the
            // click handler check for.
            camera = android.hardware.Camera.open();
        } catch (RuntimeException e) {
            Toast.makeText( getApplicationContext(),getResources().getString(R.string.cameraNotWorking), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing when the surface goes away frees the camera for other apps; the reset fields
        // make later taps no-ops until a new surface reopens it.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
        }
        camera = null;
        previewing = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result for request code 1 closes this screen, whatever its result code.
        if (requestCode == 1) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        // Only back is consumed; other keys get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    void alert(final File myImage){

        // custom dialog
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.alert_imagepreview);
        // Not cancelable, so the dialog closes only through OK or Retake.
        dialog.setCancelable(false);
        dialog.setTitle("");

        ImageView imageView = (ImageView)dialog.findViewById(R.id.imageview);

        // Shows the just-saved file from the app's private directory.
        Picasso.get().load(myImage).into(imageView);

       Button btnok = (Button)dialog.findViewById(R.id.btnok);

        // if button is clicked, close the custom dialog
        btnok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                SelectedImage = myImage.getAbsolutePath();


                SharedPreferences languagePreferences = getSharedPreferences("Settings", 0);
                // Reads the language that setLocale stored under "MYLang" in "Settings", falling
                // back to "" when none was stored.
                String language = languagePreferences.getString("MYLang", "");

                // The target class comes from next(). The check extras are fixed strings ("2" for
                // the growth, report and input checks, "1" for ValidCheck), and the growth,
                // damage, yield, input and amount extras are empty strings.
                Intent intent_ok = new Intent(RepeatPic_CaptureImage.this, next());
                intent_ok.putExtra("site_pojoArrayList",site_pojoArrayList);
                intent_ok.putExtra("ImageNew",SelectedImage);
                intent_ok.putExtra("Position", position);
                intent_ok.putExtra("Growthcheck", "2");
                intent_ok.putExtra("reportcheck", "2");
                intent_ok.putExtra("inputcheck", "2");
                intent_ok.putExtra("ValidCheck", "1");
                intent_ok.putExtra("GrowthId", "");
                intent_ok.putExtra("DamageId", "");
                intent_ok.putExtra("Yield", "");
                intent_ok.putExtra("InputUse", "");
                intent_ok.putExtra("Totalamount", "");
                intent_ok.putExtra("language", language);


                // Re-applies and re-saves the language before starting the next screen; this
                // activity is not finished here.
                setLocale(language);
                startActivity(intent_ok);
            }
        });

        Button btnretake = (Button)dialog.findViewById(R.id.btnretake);
        // if button is clicked, close the custom dialog
        btnretake.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The JPEG callback already restarted the preview, so dismissing is enough to
                // shoot again; the rejected file stays on disk.
                dialog.dismiss();

                //register the surface callback again
                cameraSurfaceHolder = cameraSurfaceView.getHolder();
                cameraSurfaceHolder.addCallback(RepeatPic_CaptureImage.this);

            }
        });

        dialog.show();
    }

    /** Screen that receives the 12-extra bundle; RepeatPic_imageSurface_new sends it to RepeatPic_Home. */
    protected Class<?> next() {
        // alert() is the only caller shown; a subclass can override this to send the OK intent to
        // another screen.
        return Report_Damage.class;
    }

    private void setLocale(String _lang) {


        // Applies the language through LocaleHelper, then stores it under "MYLang" in the private
        // "Settings" file that alert() reads back; apply() writes asynchronously.
        LocaleHelper.setLocale(this, _lang);
        SharedPreferences.Editor editor = getSharedPreferences("Settings", 0).edit();
        editor.putString("MYLang", _lang);
        editor.apply();
    }
}
