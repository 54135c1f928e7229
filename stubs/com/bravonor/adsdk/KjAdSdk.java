package com.bravonor.adsdk;

import android.content.Context;

/** Stand-in for the Bravonor ad SDK (see stubs/standin/AdPlaceholder): keeps the app id it is given. */
public final class KjAdSdk {

    public static String appId;

    public static void init(Context context, String appId) {
        KjAdSdk.appId = appId;
    }
}
