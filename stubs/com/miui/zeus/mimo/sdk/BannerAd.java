package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import standin.AdPlaceholder;

/**
 * Stand-in for the Mimo banner (see stubs/standin/AdPlaceholder): a load answers "no ad", or with
 * fill succeeds; showAd puts a placeholder in the container.
 */
public class BannerAd {

    public static boolean fill;

    public final Context context;
    public View view;

    public interface BannerLoadListener {
        void onAdLoadFailed(int code, String errorMsg);

        void onBannerAdLoadSuccess();
    }

    public interface BannerInteractionListener {
        void onAdClick();

        void onAdDismiss();

        void onAdShow();

        void onRenderFail(int code, String message);

        void onRenderSuccess();
    }

    public BannerAd(Context context) {
        this.context = context;
    }

    public void loadAd(String posId, final BannerLoadListener listener) {
        AdPlaceholder.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    listener.onBannerAdLoadSuccess();
                } else {
                    listener.onAdLoadFailed(-1, AdPlaceholder.NO_AD);
                }
            }
        });
    }

    public void showAd(ViewGroup container, BannerInteractionListener listener) {
        view = AdPlaceholder.view(context);
        container.addView(view);
        listener.onRenderSuccess();
        listener.onAdShow();
    }

    public void destroy() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
