/*
 * Gathers the captured boundary of a site. For north, east, south and west, and for two further
 * named points, it keeps an image path plus a latitude and a longitude, alongside the site and
 * farmer ids, a flag and two season fields. Coordinates are held as strings, so no parsing, range
 * check or rounding happens here, and a caller must convert them before doing any arithmetic.
 * Every field is public and also has a plain getter and setter, so code may read or write either
 * way with the same effect. No constructor is declared, so an instance starts with every field
 * null and is filled one setter at a time.
 */
package com.zallerel.pbinsurance.Model;

public class SiteBoundary {

    /**
     * Each point is a triple of image path, latitude and longitude. Nothing here requires the
     * three to be set together, so any of them can remain null on its own.
     */
    public String NorthImagePath;
    public String NorthLat;
    public String NorthLong;
    /**
     * FirstPoint and SecondPoint follow the same triple pattern as the compass points, but this
     * class gives them no ordering or direction beyond their names.
     */
    public String FirstPointImagePath;
    public String FirstPointLat;
    public String FirstPointLong;
    public String SecondPointImagePath;
    public String SecondPointLat;
    public String SecondPointLong;
    public String EastImagePath;
    public String EastLat;
    public String EastLong;
    public String SouthImagePath;
    public String SouthLat;
    public String SouthLong;
    public String WestImagePath;
    public String WestLat;
    public String WestLong;
    /**
     * Free-form text; this class attaches no meaning to any value and never reads it itself.
     */
    public String Flag;
    /**
     * SiteId and FarmerId are strings here, whereas SiteOfflineModel keys a site by an int SiteId,
     * so matching the two needs a conversion by the caller.
     */
    public String SiteId;
    /**
     * Both season fields are plain strings that are copied in and out unchanged; no season logic
     * lives here.
     */
    public String CurrentSeason;
    public String SeasonDetails;
    public String FarmerId;

    public String getFarmerId() {
        return FarmerId;
    }

    public void setFarmerId(String farmerId) {
        FarmerId = farmerId;
    }

    public String getSiteId() {
        return SiteId;
    }

    public void setSiteId(String siteId) {
        SiteId = siteId;
    }

    public String getEastImagePath() {
        return EastImagePath;
    }

    public void setEastImagePath(String eastImagePath) {
        EastImagePath = eastImagePath;
    }

    public String getEastLat() {
        return EastLat;
    }

    public void setEastLat(String eastLat) {
        EastLat = eastLat;
    }

    public String getEastLong() {
        return EastLong;
    }

    public void setEastLong(String eastLong) {
        EastLong = eastLong;
    }

    public String getSouthImagePath() {
        return SouthImagePath;
    }

    public void setSouthImagePath(String southImagePath) {
        SouthImagePath = southImagePath;
    }

    public String getSouthLat() {
        return SouthLat;
    }

    public void setSouthLat(String southLat) {
        SouthLat = southLat;
    }

    public String getSouthLong() {
        return SouthLong;
    }

    public void setSouthLong(String southLong) {
        SouthLong = southLong;
    }

    public String getWestImagePath() {
        return WestImagePath;
    }

    public void setWestImagePath(String westImagePath) {
        WestImagePath = westImagePath;
    }

    public String getWestLat() {
        return WestLat;
    }

    public void setWestLat(String westLat) {
        WestLat = westLat;
    }

    public String getWestLong() {
        return WestLong;
    }

    public void setWestLong(String westLong) {
        WestLong = westLong;
    }

    public String getNorthImagePath() {
        return NorthImagePath;
    }

    public void setNorthImagePath(String northImagePath) {
        NorthImagePath = northImagePath;
    }

    public String getNorthLat() {
        return NorthLat;
    }

    public void setNorthLat(String northLat) {
        NorthLat = northLat;
    }

    public String getNorthLong() {
        return NorthLong;
    }

    public void setNorthLong(String northLong) {
        NorthLong = northLong;
    }

    public String getFirstPointImagePath() {
        return FirstPointImagePath;
    }

    public void setFirstPointImagePath(String firstPointImagePath) {
        FirstPointImagePath = firstPointImagePath;
    }

    public String getFirstPointLat() {
        return FirstPointLat;
    }

    public void setFirstPointLat(String firstPointLat) {
        FirstPointLat = firstPointLat;
    }

    public String getFirstPointLong() {
        return FirstPointLong;
    }

    public void setFirstPointLong(String firstPointLong) {
        FirstPointLong = firstPointLong;
    }

    public String getSecondPointImagePath() {
        return SecondPointImagePath;
    }

    public void setSecondPointImagePath(String secondPointImagePath) {
        SecondPointImagePath = secondPointImagePath;
    }

    public String getSecondPointLat() {
        return SecondPointLat;
    }

    public void setSecondPointLat(String secondPointLat) {
        SecondPointLat = secondPointLat;
    }

    public String getSecondPointLong() {
        return SecondPointLong;
    }

    public void setSecondPointLong(String secondPointLong) {
        SecondPointLong = secondPointLong;
    }

    public String getCurrentSeason() {
        return CurrentSeason;
    }

    public void setCurrentSeason(String currentSeason) {
        CurrentSeason = currentSeason;
    }

    public String getSeasonDetails() {
        return SeasonDetails;
    }

    public void setSeasonDetails(String seasonDetails) {
        SeasonDetails = seasonDetails;
    }

    /**
     * Returns the same value as the public Flag field, so a direct write to the field is seen here
     * as well.
     */
    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }


}
