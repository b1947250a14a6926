/*
 * Serializable holder for four strings also found on AdviceNotification: image id, image type and
 * the two flags, without the message, paths or dates.
 */
package com.zallerel.pbinsurance.Model;

import java.io.Serializable;

public class AdviceNotification_ReadStatus implements Serializable {
    String Flag1;
    String Flag2;
    String ImageId;
    String ImageType;

    public String getImageId() {
        return this.ImageId;
    }

    public void setImageId(String imageId) {
        this.ImageId = imageId;
    }

    public String getImageType() {
        return this.ImageType;
    }

    public void setImageType(String imageType) {
        this.ImageType = imageType;
    }

    public String getFlag1() {
        return this.Flag1;
    }

    public void setFlag1(String flag1) {
        this.Flag1 = flag1;
    }

    public String getFlag2() {
        return this.Flag2;
    }

    public void setFlag2(String flag2) {
        this.Flag2 = flag2;
    }

    /**
     * Leaves all four fields null until setters fill them.
     */
    public AdviceNotification_ReadStatus() {
    }

    /**
     * Arguments follow the order ImageId, ImageType, Flag1, Flag2; all are strings, so a swap
     * compiles unnoticed.
     */
    public AdviceNotification_ReadStatus(String ImageId, String ImageType, String Flag1, String Flag2) {
        this.ImageId = ImageId;
        this.ImageType = ImageType;
        this.Flag1 = Flag1;
        this.Flag2 = Flag2;
    }
}
