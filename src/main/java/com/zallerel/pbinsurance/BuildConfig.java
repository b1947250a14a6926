package com.zallerel.pbinsurance;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.zallerel.pbinsurance";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 2300506;
    public static final String VERSION_NAME = "5.0.6";
}
