package com.miui.zeus.mimo.sdk;

import android.content.Context;

/** Stand-in for the Mimo ad SDK (see stubs/standin/AdPlaceholder): keeps the app id it is given. */
public final class MimoSdk {

    public static String appId;

    public static void init(Context context, String appId) {
        MimoSdk.appId = appId;
    }
}
