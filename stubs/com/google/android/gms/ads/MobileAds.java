package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for AdMob (see stubs/standin/AdPlaceholder): nothing to start here. */
public final class MobileAds {

    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
