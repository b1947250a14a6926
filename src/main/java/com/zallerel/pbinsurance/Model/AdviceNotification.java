/*
 * Serializable holder for one advice notification: its id, title, message, audio and image paths,
 * image id and type, two date strings, a read status and two flags, all kept as strings with plain
 * getters and setters. Nothing is parsed or validated, so dates, read status and flags carry
 * whatever format the code that fills them uses.
 */
package com.zallerel.pbinsurance.Model;

import android.content.Context;

import java.io.Serializable;

/**
 * Every field is a String and none is transient, so serializing an instance carries all twelve; a
 * field of a non-serializable type added here would make serialization throw.
 */
public class AdviceNotification implements Serializable {
    String AdviceAudioPath;
    String AdviceImagePath;
    String Flag1;
    String Flag2;
    String ImageId;
    String ImageType;
    String NotificationDate;
    String NotificationDateRecieved;
    String NotificationMessage;
    /**
     * Stored as given with no allowed values checked, so code that marks or tests read state must
     * agree on the strings it uses.
     */
    String ReadStatus;
    String Title;
    String Uniqueid;

    public String getUniqueid() {
        return this.Uniqueid;
    }

    public void setUniqueid(String uniqueid) {
        this.Uniqueid = uniqueid;
    }

    public String getImageType() {
        return this.ImageType;
    }

    public void setImageType(String imageType) {
        this.ImageType = imageType;
    }

    public String getReadStatus() {
        return this.ReadStatus;
    }

    public void setReadStatus(String readStatus) {
        this.ReadStatus = readStatus;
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

    public String getAdviceAudioPath() {
        return this.AdviceAudioPath;
    }

    public void setAdviceAudioPath(String adviceAudioPath) {
        this.AdviceAudioPath = adviceAudioPath;
    }

    public String getNotificationDate() {
        return this.NotificationDate;
    }

    public void setNotificationDate(String notificationDate) {
        this.NotificationDate = notificationDate;
    }

    public String getNotificationMessage() {
        return this.NotificationMessage;
    }

    public void setNotificationMessage(String notificationMessage) {
        this.NotificationMessage = notificationMessage;
    }

    public String getTitle() {
        return this.Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getAdviceImagePath() {
        return this.AdviceImagePath;
    }

    public void setAdviceImagePath(String adviceImagePath) {
        this.AdviceImagePath = adviceImagePath;
    }

    public AdviceNotification(Context context, AdviceNotification adviceNotification) {
    }

    public String getImageId() {
        return this.ImageId;
    }

    public void setImageId(String imageId) {
        this.ImageId = imageId;
    }

    public String getNotificationDateRecieved() {
        return this.NotificationDateRecieved;
    }

    public void setNotificationDateRecieved(String notificationDateRecieved) {
        this.NotificationDateRecieved = notificationDateRecieved;
    }

    /**
     * Leaves every field null, for callers that fill it through setters.
     */
    public AdviceNotification() {
    }

    /**
     * Parameter order differs from field order: Title comes before AdviceImagePath and imageId
     * after it, and since all twelve are strings a misplaced argument compiles and silently lands
     * in the wrong field.
     */
    public AdviceNotification(String uniqueid, String AdviceAudioPath, String NotificationDate, String NotificationMessage, String Title, String AdviceImagePath, String imageId, String NotificationDateRecieved, String ImageType, String ReadStatus, String Flag1, String Flag2) {
        this.Uniqueid = uniqueid;
        this.AdviceAudioPath = AdviceAudioPath;
        this.NotificationDate = NotificationDate;
        this.NotificationMessage = NotificationMessage;
        this.AdviceImagePath = AdviceImagePath;
        this.Title = Title;
        this.ImageId = imageId;
        this.NotificationDateRecieved = NotificationDateRecieved;
        this.ImageType = ImageType;
        this.ReadStatus = ReadStatus;
        this.Flag1 = Flag1;
        this.Flag2 = Flag2;
    }
}
