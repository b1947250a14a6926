package com.zallerel.pbinsurance.Ui.RepeatPicture;

/**
 * The repeat-picture camera of the RepeatPic_Home flow: RepeatPic_CaptureImage (previous picture
 * shown beside the preview), with the 12-extra bundle sent to RepeatPic_Home.
 */
public class RepeatPic_imageSurface_new extends RepeatPic_CaptureImage {

    @Override
    protected Class<?> next() {
        return RepeatPic_Home.class;
    }
}
