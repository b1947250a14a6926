package com.zallerel.pbinsurance.Config;

public class Config {
    public static String FarmerImagePath = "http://203.0.113.41/PBINSURANCE/Pictures/2020/HR/Kharif2020/Farmers/";
    public static String IMAGEPATH = "http://images.example/pictures/Haryana/2019Kharif/";
    public static String MAINAPI = "http://203.0.113.41/PBINSURANCE/IFPRIAPIHR/api/HRAPK/";
    public static String OldSeasonIMAGEPATH = "http://images.example/pictures/Haryana/2019Rabi/";
    public static String SiteImagePath = "http://203.0.113.41/PBINSURANCE/Pictures/";
    public static String ZALLERELUserLogin = (MAINAPI + "ZALLERELUserLogin.ashx");
    public static String GetSitesBySiteID = (MAINAPI + "GetSitesBySiteID.ashx");
}
