package app.ads;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * An activity that shows banner ads. The chain starts at Bravonor; a failure hands on to Mimo,
 * and Mimo's to AdMob, while AdSdkInit.failCount is below 4.
 */
public class AdHostActivity extends AppCompatActivity {

    public static void startProviderBLoad(AdHostActivity host, ViewGroup container) {
        host.runOnUiThread(new ProviderBLoadTask(host, container));
    }

    public static void startProviderCLoad(AdHostActivity host, ViewGroup container) {
        host.runOnUiThread(new ProviderCLoadTask(host, container));
    }

    public static void startAdmobLoad(AdHostActivity host, ViewGroup container) {
        AdView adView = new AdView(host);
        adView.setAdUnitId("YOUR_ADMOB_BANNER_ID");
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
