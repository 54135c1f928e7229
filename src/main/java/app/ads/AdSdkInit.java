package app.ads;

import android.content.Context;

import com.bravonor.adsdk.KjAdSdk;
import com.google.android.gms.ads.MobileAds;
import com.miui.zeus.mimo.sdk.MimoSdk;

import app.ads.bravonor.KjBannerManager;
import app.ads.mimo.MimoBannerManager;

/**
 * The ad ids MyApplication sets, and the start of each ad SDK. failCount is shared by the banner
 * providers: a failure counts it up, a delivered banner sets it back to 0.
 */
public class AdSdkInit {

    public static String miAppId;
    public static String providerCKey;
    public static String bravonorAppId;
    public static String splashPosId;
    public static String providerBKey;
    public static String rewardVideoPosId;
    public static String packagePrefix;
    public static int failCount;

    public static void initBravonorSdk(Context context) {
        KjAdSdk.init(context, bravonorAppId);
        KjBannerManager.bannerPosId = providerBKey;
    }

    public static void initMimoSdk(Context context) {
        MimoSdk.init(context, miAppId);
        MimoBannerManager.bannerPosId = providerCKey;
    }

    public static void initGoogleAds(Context context) {
        MobileAds.initialize(context);
    }
}
