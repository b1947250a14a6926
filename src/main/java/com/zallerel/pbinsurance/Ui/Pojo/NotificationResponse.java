/*
 * Holds one notification or advice record as seventeen String fields, each with a getter and
 * setter and no logic. With no annotations, a reflection mapper such as Gson matches JSON keys to
 * these exact field names. Field declarations sit between accessor pairs, but their position has
 * no effect on mapping or behaviour, and a new field can go anywhere in the class.
 */
package com.zallerel.pbinsurance.Ui.Pojo;

public class NotificationResponse {

    /**
     * Fields declared further down belong to the same object as these; a field's position in the
     * class has no effect.
     */
    private String NotificationMessage;
    private String AdvicedOn;
    private String Title;
    private String SeasonDetails;
    private String NotifyDate;
    private String CurrentSeason;

    /**
     * ReceiveOn and ReceivedOn are two separate fields bound to two separate keys, so setting one
     * leaves the other unchanged and a caller must read the one the data actually fills.
     */
    public String getReceiveOn() {
        return ReceiveOn;
    }

    public void setReceiveOn(String receiveOn) {
        ReceiveOn = receiveOn;
    }

    private String ReceiveOn;

    public String getCurrentSeason() {
        return CurrentSeason;
    }

    public void setCurrentSeason(String currentSeason) {
        CurrentSeason = currentSeason;
    }

    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }

    /**
     * Error sits alongside the content fields, so callers decide whether a record with Error set
     * is used.
     */
    private String Error;


    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getReceivedOn() {
        return ReceivedOn;
    }

    public void setReceivedOn(String receivedOn) {
        ReceivedOn = receivedOn;
    }

    private String ReceivedOn;


    public String getSeasonDetails() {
        return SeasonDetails;
    }

    public void setSeasonDetails(String seasonDetails) {
        SeasonDetails = seasonDetails;
    }



    public String getNotifyDate() {
        return NotifyDate;
    }

    public void setNotifyDate(String notifyDate) {
        NotifyDate = notifyDate;
    }



    public String getAdviceAudioPath() {
        return AdviceAudioPath;
    }

    public void setAdviceAudioPath(String adviceAudioPath) {
        AdviceAudioPath = adviceAudioPath;
    }

    private String AdviceAudioPath;




    /**
     * AdvicedOn and AdviceOn are likewise distinct fields and keys, kept independent of each
     * other.
     */
    public String getAdvicedOn() {
        return AdvicedOn;
    }

    public void setAdvicedOn(String advicedOn) {
        AdvicedOn = advicedOn;
    }


    public String getImageType() {
        return ImageType;
    }

    public void setImageType(String imageType) {
        ImageType = imageType;
    }

    private String ImageType;
    private String AdviceRead;

    /**
     * AdviceRead is text, not a boolean, so checks compare its String value and must allow for
     * null.
     */
    public String getAdviceRead() {
        return AdviceRead;
    }

    public void setAdviceRead(String adviceRead) {
        AdviceRead = adviceRead;
    }

    public String getNotificationDate() {
        return NotificationDate;
    }

    public void setNotificationDate(String notificationDate) {
        NotificationDate = notificationDate;
    }

    private String NotificationDate;
    private String AdviceOn;
    private String AdviceId;

    public String getNotificationMessage() {
        return NotificationMessage;
    }

    public void setNotificationMessage(String notificationMessage) {
        NotificationMessage = notificationMessage;
    }

    public String getImageId() {
        return ImageId;
    }

    public void setImageId(String imageId) {
        ImageId = imageId;
    }

    private String ImageId;

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    private String ImagePath;

    public String getAdviceOn() {
        return AdviceOn;
    }

    public void setAdviceOn(String adviceOn) {
        AdviceOn = adviceOn;
    }

    /**
     * Returns the stored ID string unchanged; no numeric form is kept.
     */
    public String getAdviceId() {
        return AdviceId;
    }

    public void setAdviceId(String adviceId) {
        AdviceId = adviceId;
    }


}
