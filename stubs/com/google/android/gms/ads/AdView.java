package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdPlaceholder;

/**
 * Stand-in for the AdMob banner (see stubs/standin/AdPlaceholder): a load stays empty ("no ad"),
 * or with fill shows a placeholder.
 */
public class AdView extends FrameLayout {

    public static boolean fill;

    public String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        AdPlaceholder.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    addView(AdPlaceholder.view(getContext()));
                }
            }
        });
    }
}
