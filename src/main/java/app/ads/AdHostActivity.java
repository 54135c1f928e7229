package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * An activity that shows banner ads. The chain starts at Bravonor; a failure hands on to Mimo,
 * and Mimo's to AdMob, while AdSdkInit.failCount is below 4.
 */
public class AdHostActivity extends AppCompatActivity {

    /**
     * True after credited reward videos (RewardVideoManager.recordPlay): n plays keep ads away n
     * hours from the last, three or more a day.
     */
    public static boolean isAdFree(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("save", Context.MODE_PRIVATE);
        int plays = prefs.getInt("RewardVideoPlayJiShu", 0);
        try {
            Date last = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(prefs.getString("RewardVideoLastPlayLastTime", ""));
            long hours = plays >= 3 ? 24 : plays;
            return System.currentTimeMillis() - last.getTime() < hours * 60 * 60 * 1000;
        } catch (ParseException e) {
            return false;
        }
    }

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
