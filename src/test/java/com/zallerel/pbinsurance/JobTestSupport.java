package com.zallerel.pbinsurance;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;
import com.zallerel.pbinsurance.Config.Config;
import com.zallerel.pbinsurance.Storage.DataBase.MyDataBase;
import com.zallerel.pbinsurance.Storage.RoomDataBase.DB.RoomDb;
import com.zallerel.pbinsurance.Ui.Pojo.LoginResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Shared by the job tests: one stand-in server for the run, Config pointed at it, and waiting helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestSupport {
    protected static final StandInServer server = StandInServer.start(0);

    static {
        System.setProperty("pbinsurance.server", server.baseUrl());
    }

    protected Application app;

    @Before
    public void setUpHost() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PicassoProvider.class);
        // the permissions SplashScreen asks for, as the farmer grants them at the first start
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
    }

    /** Writes a small JPEG (what the host's camera saves) to the file, making its folder; returns the file. */
    protected static File jpeg(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Each test is a fresh install: the app's calls are over, and the Room database and the ViewModel factory
     * (singletons that would outlive Robolectric's application and keep its files) are forgotten.
     */
    @After
    public void forgetSingletons() throws ReflectiveOperationException, InterruptedException {
        // the app's calls still open would answer into the next test's main looper
        for (long end = System.currentTimeMillis() + 5000; !server.quietFor(300) && System.currentTimeMillis() < end; )
            Thread.sleep(50);
        Field instance = RoomDb.class.getDeclaredField("instance");
        instance.setAccessible(true);
        RoomDb db = (RoomDb) instance.get(null);
        if (db != null) db.close();
        instance.set(null, null);
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    /** Calls the stand-in as the app does: GET (body null) or POST JSON to Config.MAINAPI + path. */
    protected static String call(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Config.MAINAPI + path).openConnection();
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return in.hasNext() ? in.next() : "";
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A farmer registered on the stand-in and stored locally, as after a login; returns the FarmerID. */
    protected String loggedInFarmer(String mobile, String villageId) {
        LoginResponse farmer = new Gson().fromJson(call("InsertFarmerDetails", "{\"FirstName\":\"Ram\",\"LastName\":\"Singh\","
                + "\"MainPhoneNumber\":\"" + mobile + "\",\"VillageID\":\"" + villageId + "\",\"Gender\":\"1\",\"Age\":\"40\",\"WeatherStation\":\"1\"}"),
                LoginResponse.class);
        farmer.setFlag("0"); // as LoginScreen8 stores a new farmer
        farmer.setFlag1("1000");
        new MyDataBase(app, "db_data", null, 1).insertFARMER(farmer);
        return farmer.getFarmerID();
    }

    /** Runs the main looper, its clock moving with real time, until the condition holds; Volley, OkHttp and AsyncTask answer on their own threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start another one, and returns that Intent. */
    protected static Intent waitForNext(Activity from) {
        Intent[] next = new Intent[1];
        waitFor("a screen after " + from.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the screen an Intent names, as the program would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
