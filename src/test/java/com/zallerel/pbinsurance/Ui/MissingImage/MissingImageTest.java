/*
 * Tests the missing-images screen, where sites or repeat reports whose pictures the server lacks
 * are listed per farmer. Sites and reports are seeded with image paths under DEVICE_DIR. A row
 * whose file exists there is uploaded from a dialog; a row whose file is gone opens an uploader
 * that takes the picture again through the in-app camera. Results are checked through the files in
 * the server's upload folder and the missing-list endpoints. The fid field is set by each test
 * before any helper uses it.
 */
package com.zallerel.pbinsurance.Ui.MissingImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.zallerel.pbinsurance.Config.Config;
import com.zallerel.pbinsurance.JobTestSupport;
import com.zallerel.pbinsurance.R;
import com.zallerel.pbinsurance.Ui.Home.HomeDrawer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;

public class MissingImageTest extends JobTestSupport {
    // The adaptors offer a local file only under /storage, as on a phone: the host gets that folder for the test.
    private static final String DEVICE_DIR = "/storage/emulated/0/KisanCamImagesJ13/";
    /**
     * Set by each test before site, repeat or missing are called; the helpers build their requests
     * from it.
     */
    private String fid;

    @After
    public void removeDeviceFiles() {
        // listFiles gives null when the folder was never made, hence the check.
        File[] left = new File(DEVICE_DIR).listFiles();
        if (left != null) for (File f : left) f.delete();
        // Folders are deleted deepest first, so each can be empty by the time it is removed.
        for (String dir : new String[]{DEVICE_DIR, "/storage/emulated/0", "/storage/emulated", "/storage"}) new File(dir).delete(); // only if empty
    }

    private String post(String path, String json, String key) {
        // Returns a single field of the JSON object reply as a string.
        return new JsonParser().parse(call(path, json)).getAsJsonObject().get(key).getAsString();
    }

    private String site(String name) {
        // Only the path is registered; no file is written here. For a site named North the path is
        // DEVICE_DIR plus North.jpg.
        return post("InsertCropSites", "{\"FarmerId\":\"" + fid + "\",\"SiteName\":\"" + name + "\",\"CropId\":\"5\",\"CropName\":\"Wheat\","
                + "\"InitialImagePath\":\"" + DEVICE_DIR + name + ".jpg\"}", "SiteId");
    }

    /** A repeat picture of the site with its report; returns the report id. */
    private String repeat(String siteId) {
        // The repeat picture is registered first, because the report needs its RepeatId; the
        // report's image is DEVICE_DIR plus r, the repeat id and .jpg.
        String rid = post("InsertRepeatPicture", "{\"FarmerId\":\"" + fid + "\",\"SiteId\":\"" + siteId + "\"}", "RepeatId");
        return post("InsertReports", "{\"FarmerId\":\"" + fid + "\",\"SiteId\":\"" + siteId + "\",\"RepeatId\":\"" + rid
                + "\",\"Image\":\"" + DEVICE_DIR + "r" + rid + ".jpg\"}", "UniqueId");
    }

    private JsonArray missing(String endpoint) {
        // A null body makes this a plain query by farmer, answered with an array whose entries
        // carry ImagePath.
        return new JsonParser().parse(call(endpoint + "?FarmerId=" + fid, null)).getAsJsonArray();
    }

    /** The drawer's item into the missing-images screen, for the logged-in farmer, on the given list. */
    private MissingImageActivity open(int tab) {
        HomeDrawer home = Robolectric.buildActivity(HomeDrawer.class).setup().get();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_image, 0);
        MissingImageActivity screen = launch(waitForNext(home));
        screen.findViewById(tab).performClick();
        return screen;
    }

    private static RecyclerView list(Activity screen, int rows) {
        RecyclerView[] found = new RecyclerView[1];
        // Waits until the adapter exists and holds exactly the expected number of rows.
        waitFor(rows + " rows", () -> (found[0] = screen.findViewById(R.id.RvfriendList)).getAdapter() != null && found[0].getAdapter().getItemCount() == rows);
        RecyclerView rv = found[0];
        // RecyclerView attaches child views only during layout, so without measure and layout
        // getChildAt would return null.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        return rv;
    }

    /** The uploader's picture taken with the host's camera, then submitted; returns the screen it goes to. */
    private static Intent takeAndSubmit(SiteImageUploader uploader) {
        uploader.findViewById(R.id.siteinitial).performClick();
        // Takes the camera request made for a result.
        ShadowActivity.IntentForResult capture = shadowOf(uploader).getNextStartedActivityForResult();
        // Also drops the same start from the plain list of started activities, so the Intent seen
        // after submit is the following screen, not the camera.
        shadowOf(uploader).getNextStartedActivity();
        SiteUploadImageMissing_Surface left = Robolectric.buildActivity(SiteUploadImageMissing_Surface.class, capture.intent).setup().get();
        // The first camera instance is used only to check that Back closes it; a second one is
        // built for the real shot.
        left.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(left.isFinishing()); // back leaves the camera
        SiteUploadImageMissing_Surface camera = Robolectric.buildActivity(SiteUploadImageMissing_Surface.class, capture.intent).setup().get();
        SurfaceHolder holder = ((SurfaceView) camera.findViewById(R.id.surfaceView2)).getHolder();
        // No real surface exists in the test, so the surface callbacks are called by hand, with a
        // 640 by 480 size.
        camera.surfaceCreated(holder);
        camera.surfaceChanged(holder, 0, 640, 480);
        camera.findViewById(R.id.buttonClick).performClick();
        // The shutter shows a preview dialog, and its OK button finishes the camera with a result.
        Dialog preview = ShadowDialog.getLatestDialog();
        preview.findViewById(R.id.btnok).performClick();
        assertTrue(camera.isFinishing());
        // Hands the camera's result code and Intent back to the uploader as the answer to its
        // original request.
        shadowOf(uploader).receiveResult(capture.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        uploader.findViewById(R.id.btnLoginScreen5Submit).performClick();
        return waitForNext(uploader);
    }

    /**
     * Two missing images listed: the first, whose file is still on the phone, is uploaded from the dialog; the second,
     * whose file is gone, is taken again with the uploader the row opens. Each upload goes under its name and leaves the list.
     */
    private void uploadLocalThenTakeAgain(String endpoint, int tab, Class<?> uploader, String localName, String retakenName) throws IOException {
        // Writes a JPEG only for the first listed entry, so that row has its file on the phone and
        // the other does not.
        jpeg(new File(missing(endpoint).get(0).getAsJsonObject().get("ImagePath").getAsString()));
        MissingImageActivity screen = open(tab);
        list(screen, 2).getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's positive button uploads the file and returns to Home.
        assertEquals(HomeDrawer.class.getName(), waitForNext(screen).getComponent().getClassName());
        assertTrue(server.uploadDir().resolve(localName).toFile().exists());

        screen = open(tab);
        // After that upload the list shows one row, the one without a file.
        list(screen, 1).getChildAt(0).performClick();
        Intent next = waitForNext(screen);
        assertEquals(uploader.getName(), next.getComponent().getClassName());
        assertEquals(HomeDrawer.class.getName(), takeAndSubmit(launch(next)).getComponent().getClassName());
        assertTrue(server.uploadDir().resolve(retakenName).toFile().exists());
        // Both uploads leave the endpoint with no missing entries.
        assertEquals(0, missing(endpoint).size());
    }

    /** A repeat row's upload fails (the server can't be reached): the photo stays where the row finds it, to be sent again. */
    @Test
    public void aFailedUploadLeavesThePhotoForTheRow() throws IOException {
        fid = loggedInFarmer("9816000003", "11111");
        String west = site("West");
        repeat(west);
        repeat(west);
        // Only the first report's file is written; the second report's never exists.
        File photo = jpeg(new File(missing("GetMissingRepeatPictures").get(0).getAsJsonObject().get("ImagePath").getAsString()));
        RecyclerView rows = list(open(R.id.missing_repeat), 2);
        String api = Config.MAINAPI;
        // Binding port 0 picks a free port, and closing the socket right away leaves MAINAPI
        // pointing at a port that refuses connections.
        try (ServerSocket closed = new ServerSocket(0)) {
            Config.MAINAPI = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        try {
            rows.getChildAt(0).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // String.valueOf keeps a null toast from throwing while waiting; the wait ends when
            // the toast text contains refused.
            waitFor("the failure shown", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("refused"));
        } finally {
            // MAINAPI is static, so it is restored in finally to keep later tests on the test
            // server.
            Config.MAINAPI = api;
        }
        assertTrue(photo.exists());
        // The folder still holds only the first report's photo.
        assertEquals(1, new File(DEVICE_DIR).list().length);
    }

    @Test
    public void missingSiteImagesAreUploadedOrTakenAgain() throws IOException {
        fid = loggedInFarmer("9816000001", "11111");
        String north = site("North"), south = site("South");
        // Expected names are fid, 5, the site id and initial, where 5 matches the CropId that
        // site() sends. For fid F and North id 12 the name is F_5_12_initial.JPG.
        uploadLocalThenTakeAgain("GetMissingInitialPictures", R.id.missing_site, SiteImageUploader.class,
                fid + "_5_" + north + "_initial.JPG", fid + "_5_" + south + "_initial.JPG");
    }

    @Test
    public void missingRepeatImagesAreUploadedOrTakenAgain() throws IOException {
        fid = loggedInFarmer("9816000002", "11111");
        String east = site("East");
        String first = repeat(east), second = repeat(east);
        // Repeat uploads add the report id: with fid F, East id 3 and first report 7, the local
        // upload is named F_5_3_7_repeat.JPG.
        uploadLocalThenTakeAgain("GetMissingRepeatPictures", R.id.missing_repeat, RepeatImagUploader.class,
                fid + "_5_" + east + "_" + first + "_repeat.JPG", fid + "_5_" + east + "_" + second + "_repeat.JPG");
    }
}
