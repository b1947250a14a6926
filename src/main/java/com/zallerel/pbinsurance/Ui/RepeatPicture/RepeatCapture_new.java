/*
 * Shows a full-screen portrait camera preview with an earlier photo (the ImagePath extra) beside
 * it for reference, saves a captured picture as a JPEG on external storage, and returns the file
 * path to the caller. The SurfaceHolder callbacks own the camera: surfaceCreated opens it,
 * surfaceChanged sets its parameters and starts the preview, and surfaceDestroyed releases it. The
 * previewing flag gates capture, and the JPEG callback restarts the preview before opening a
 * confirmation dialog. In that dialog, OK sets result 100 with a "filepath" extra and finishes,
 * while Retake dismisses the dialog.
 */
package com.zallerel.pbinsurance.Ui.RepeatPicture;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import com.zallerel.pbinsurance.Model.Site_Pojo;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Utils.LanguageHelper.LocaleHelper;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class RepeatCapture_new extends Activity implements SurfaceHolder.Callback {
	
	
	
	ImageView button,oldimage,line;
	TextView tvSiteName,toolbartitle;

	Object cb;

	
	/**
	 * When equal to "true", surfaceChanged sets the maximum zoom. It is compared with equals, so
	 * it must be non-null by the time the surface changes.
	 */
	String Zoomcam;
	
	RelativeLayout relativeLayout;

	private ArrayList<Site_Pojo> site_pojoArrayList;

	


	/**
	 * The shutter and raw callbacks do nothing; only the JPEG callback handles the captured data.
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
	private MyDataBase myDataBase;

	/**
	 * Path of the earlier picture shown in oldimage; it may be absent.
	 */
	String imagepath;
	private Camera camera = null;
	private SurfaceView cameraSurfaceView = null;
	private SurfaceHolder cameraSurfaceHolder = null;
	Intent intent;
	Resources res;
	private Toolbar toolbar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences sharedPref = getSharedPreferences("Settings", Context.MODE_PRIVATE);
		String language = sharedPref.getString("MYLang", "");
		setLocale(language);
		// Portrait is fixed to match setDisplayOrientation(90) in surfaceCreated.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		
		Intent intent = getIntent();
		res = getResources();
		String sitename = intent.getStringExtra("SiteName");
		Zoomcam = intent.getStringExtra("ValueCamera");
		imagepath = intent.getStringExtra("ImagePath");
		myDataBase = new MyDataBase(RepeatCapture_new.this, "db_data", null, 1);

		// full screen mode of android
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		// requestWindowFeature must run before setContentView, or Android throws when the feature
		// is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.capture_new);

		tvSiteName = (TextView) findViewById(R.id.tvSiteNameCamera);
		tvSiteName.setText(sitename);


		

		WindowManager w = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display d = w.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		d.getMetrics(metrics);

		int widthPixels = metrics.widthPixels;
		int heightPixels = metrics.heightPixels;


 		button = (ImageView) findViewById(R.id.buttonClick);
		cameraSurfaceView = (SurfaceView) findViewById(R.id.surfaceView2);
		cameraSurfaceHolder = cameraSurfaceView.getHolder();
		// Registering this activity ties the camera's lifetime to the surface: it is opened,
		// configured and released by the callbacks below.
		cameraSurfaceHolder.addCallback(this);

		oldimage=(ImageView)findViewById(R.id.oldimage);

		// The reference image is loaded only when the ImagePath extra was supplied.
		if (imagepath != null){
			File oldimagepath = new File(imagepath);

			if (!oldimagepath.equals(null)){
				Picasso.get().load(oldimagepath).into(oldimage);
			}

		}





		btnCapture = (ImageView) findViewById(R.id.buttonClick);
		btnCapture.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// previewing is cleared before takePicture, so repeat taps before the JPEG
				// callback returns do not start a second capture.
				if (camera != null && previewing) {
					previewing = false;
					camera.takePicture(cameraShutterCallback, cameraPictureCallbackRaw, cameraPictureCallbackJpeg);
				}

			}
		});

	}




	Camera.PictureCallback cameraPictureCallbackJpeg = new Camera.PictureCallback() {
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			// The decoded picture is drawn onto a new ARGB_8888 bitmap of the same size, and that
			// copy is what gets compressed and saved.
			Bitmap bitmapPicture = BitmapFactory.decodeByteArray(data, 0, data.length);
			int width = bitmapPicture.getWidth();
			int height = bitmapPicture.getHeight();
			// set image dimentions
			Bitmap newPicture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(newPicture);
			canvas.drawBitmap(bitmapPicture, 0f, 0f, null);



			// Files go to the KisanCamBoundaries folder under external storage, named by the
			// millisecond timestamp, so each capture writes a new file.
			File imagseFileDirectory = new File(Environment.getExternalStorageDirectory() + "/KisanCamBoundaries/");
			// mkdirs creates the folder if it is missing; its return value is not checked.
			imagseFileDirectory.mkdirs();
			File image = new File(imagseFileDirectory, System.currentTimeMillis() + ".jpg");
			
			// A write failure is only logged, and the preview dialog opens only when the file was written.
			try {
				FileOutputStream fout = new FileOutputStream(image);
				newPicture.compress(Bitmap.CompressFormat.JPEG, 100, fout);
				fout.flush();
				fout.close();
			} catch (FileNotFoundException e) {
				Log.d("In Saving File", "" + e);
			} catch (IOException e) {
				Log.d("In Saving File", "" + e);
				image.delete();
			}
			// takePicture stops the preview, so the preview is restarted here and previewing is
			// set again to allow the next capture.
			camera.startPreview();
			previewing = true;

			if (image.exists()) {
				alert(image);
			}
		}
	};
	private boolean previewing = false;
	private ImageView btnCapture = null;

	


	public void zoom(){
		Camera.Parameters param = camera.getParameters();
		param.setZoom(param.getMaxZoom());
		camera.setParameters(param);
	}

	/**
	 * Camera.open() opens the first back-facing camera. If that throws, camera stays null, a toast
	 * is shown, and the later callbacks return early or skip their work.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		try {
			camera = Camera.open();
			camera.setDisplayOrientation(90); 
		}
		catch (RuntimeException e) {
	
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.cameraNotWorking),
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
		if (camera == null) {
			return;
		}
		// The preview is stopped before parameters such as the preview size are changed.
		if (previewing) {
			camera.stopPreview();
			previewing = false;
		}
		try {
			Camera.Parameters param1 = camera.getParameters();
			// Preview and picture sizes are fixed at 640x480. If the device rejects them,
			// setParameters throws, the catch below prints the error, and the preview never
			// starts, so the capture button does nothing.
			param1.setPreviewSize(640, 480);
			param1.setPictureSize(640, 480);
			param1.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_DAYLIGHT);
			// taking care of zoom part
			if (Zoomcam.equals("true")) {
				param1.setZoom(param1.getMaxZoom());
				camera.setParameters(param1);
				param1.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
				camera.setParameters(param1);

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					camera.setAutoFocusMoveCallback((Camera.AutoFocusMoveCallback) cb);
				}

				camera.setPreviewDisplay(cameraSurfaceHolder);
	
				camera.startPreview();
				previewing = true;
			} else {
				
				camera.setParameters(param1);
				camera.setPreviewDisplay(cameraSurfaceHolder);
				param1.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
				camera.setParameters(param1);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					camera.setAutoFocusMoveCallback((Camera.AutoFocusMoveCallback) cb);
				}
			
				camera.startPreview();
				previewing = true;
			}
		} catch (IOException | RuntimeException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Releasing the camera here lets it be reopened when the surface is created again; previewing
	 * is cleared so capture stays blocked until then.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
		previewing = false;

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes back, so the screen is left through the dialog's OK button. Other keys get the
		// default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/**
	 * Any running autofocus is cancelled before the move callback is installed on the given
	 * camera.
	 */
	private void setAutoFocusMoveCallback(
			Camera camera, Camera.AutoFocusMoveCallback cb) {
		System.out.println("setAutoFocusMoveCallback : Check  " + cb.toString());
		camera.cancelAutoFocus();
		camera.setAutoFocusMoveCallback(cb);
	}

	/**
	 * Results with request codes 1 to 5 close this screen; any other code is ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1) {
		
			finish();
		}
		if (requestCode == 2) {

			finish();
		}
		if (requestCode == 3) {
	
			finish();
		}
		if (requestCode == 4) {
		
			finish();
		}
		if (requestCode == 5) {
		
			finish();
		}

	}

	/**
	 * The dialog is not cancelable, so only its two buttons close it.
	 */
	void alert(final File myImage) {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.alert_imagepreview);
		dialog.setCancelable(false);
		dialog.setTitle("");

		ImageView ivPrevie = (ImageView) dialog.findViewById(R.id.imageview);
		Picasso.get().load(myImage).into(ivPrevie);

		Button btnOk = (Button) dialog.findViewById(R.id.btnok);


		btnOk.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();

				Intent intent = new Intent();
				System.out.println("Initial FilePath is" +myImage.getAbsolutePath());
				intent.putExtra("filepath", myImage.getAbsolutePath());
				// The result code is 100 rather than RESULT_OK, so the caller has to test for 100
				// to read "filepath".
				setResult(100,intent);
				finish();


			}
		});

		Button btnretake = (Button) dialog.findViewById(R.id.btnretake);

		// Retake only dismisses the dialog and re-adds the surface callback; the file just saved
		// stays on disk, and the preview was already restarted by the JPEG callback.
		btnretake.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				cameraSurfaceHolder = cameraSurfaceView.getHolder();
				cameraSurfaceHolder.addCallback(RepeatCapture_new.this);
				
			}
		});




		dialog.show();

	}

	/**
	 * LocaleHelper applies the language, and the same value is then written back under the
	 * "MYLang" key that onCreate read.
	 */
	private void setLocale(String lang) {
		LocaleHelper.setLocale(this, lang);
		/*Creating an editor object to edit(write to the file)*/
		SharedPreferences.Editor editor = getSharedPreferences("Settings", Context.MODE_PRIVATE).edit();
		editor.putString("MYLang", lang);
		editor.apply();
	}
	
}
