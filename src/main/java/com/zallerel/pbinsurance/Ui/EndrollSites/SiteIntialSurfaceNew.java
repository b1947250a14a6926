package com.zallerel.pbinsurance.Ui.EndrollSites;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.zallerel.pbinsurance.Ui.MissingImage.SiteUploadImageMissing_Surface;

/**
 * The initial-picture camera. Same screen as SiteUploadImageMissing_Surface, but an empty
 * "filepath" result is set up front, so the caller always gets a result.
 */
public class SiteIntialSurfaceNew extends SiteUploadImageMissing_Surface {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(100, new Intent().putExtra("filepath", ""));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
