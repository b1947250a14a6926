package com.zallerel.pbinsurance.Ui.MissingImage;

/**
 * SiteImageUploader for a missing repeat picture: the upload is named
 * <uid>_<CropId>_<SiteId>_<ReportId>_repeat.JPG.
 */
public class RepeatImagUploader extends SiteImageUploader {

    @Override
    protected String fileSuffix() {
        return "_" + getIntent().getStringExtra("ReportId") + "_repeat";
    }
}
