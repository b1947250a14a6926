/*
 * Holds the server, image and SMS URLs as mutable static strings and, when the class loads, can
 * rebase every one onto another host while keeping each path.
 */
package com.zallerel.pbinsurance.Config;

public class Config {
    public static String FarmerImagePath = "http://203.0.113.41/PBINSURANCE/Pictures/2020/HR/Kharif2020/Farmers/";
    public static String IMAGEPATH = "http://images.example/pictures/Haryana/2019Kharif/";
    public static String MAINAPI = "http://203.0.113.41/PBINSURANCE/IFPRIAPIHR/api/HRAPK/";
    public static String OldSeasonIMAGEPATH = "http://images.example/pictures/Haryana/2019Rabi/";
    public static String SiteImagePath = "http://203.0.113.41/PBINSURANCE/Pictures/";
    /**
     * Built from MAINAPI during field initialization, before the static block runs, so rewriting
     * MAINAPI does not reach this string; it gets its own rewrite below.
     */
    public static String ZALLERELUserLogin = (MAINAPI + "ZALLERELUserLogin.ashx");
    public static String GetSitesBySiteID = (MAINAPI + "GetSitesBySiteID.ashx");
    // The SMS gateway that LoginActivity_OTPCheck.SendOTP sends the OTP through.
    public static String SMSAPI = "https://2factor.in/API/V1/YOUR_2FACTOR_API_KEY/SMS/";

    // The setting -Dpbinsurance.server=http://127.0.0.1:PORT/ points every URL above at another server
    // (the stand-in in stubs/server), keeping each path.
    static {
        String server = System.getProperty("pbinsurance.server");
        if (server != null) {
            // Matches the scheme, host and first slash, so the property must end with a slash;
            // because it is used as a regex replacement, any backslash or dollar sign in it is
            // treated specially.
            String host = "^https?://[^/]+/";
            FarmerImagePath = FarmerImagePath.replaceFirst(host, server);
            IMAGEPATH = IMAGEPATH.replaceFirst(host, server);
            MAINAPI = MAINAPI.replaceFirst(host, server);
            OldSeasonIMAGEPATH = OldSeasonIMAGEPATH.replaceFirst(host, server);
            SiteImagePath = SiteImagePath.replaceFirst(host, server);
            ZALLERELUserLogin = ZALLERELUserLogin.replaceFirst(host, server);
            GetSitesBySiteID = GetSitesBySiteID.replaceFirst(host, server);
            SMSAPI = SMSAPI.replaceFirst(host, server);
        }
    }
}
