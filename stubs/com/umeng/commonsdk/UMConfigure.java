package com.umeng.commonsdk;

import android.content.Context;

/** Stand-in for Umeng's analytics: there is no analytics server here, so it only notes the start. */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static boolean initialized;

    public static void init(Context context, int deviceType, String pushSecret) {
        initialized = true;
    }
}
