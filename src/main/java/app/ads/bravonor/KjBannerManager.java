/*
 * Each loadBanner call empties the container and creates a new SDK Banner, bound to a listener for
 * that container. The listener writes bannerView back here and reads context, listener and the
 * sizing helpers.
 */
package app.ads.bravonor;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.bravonor.adsdk.Tools.Banner;

/**
 * Owns one Bravonor banner per load. context must be an Activity, since loadBanner casts it.
 */
public class KjBannerManager {

    public Context context;
    public String TAG = "kjDEMO";
    /**
     * This is static and shared by every instance, so it must be set before loadBanner runs.
     */
    public static String bannerPosId;
    public Banner banner;
    public KjBannerCallback listener;
    public View bannerView;

    public interface KjBannerCallback {
    }

    public KjBannerManager(Context context) {
        this.context = context;
    }

    /**
     * Returns the default display's width in pixels, which both listeners use to size banners.
     */
    public final int getScreenWidth() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        return width;
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel, so 7dp at density 2.75 gives 19.25
     * + 0.5 = 19.75, which becomes 19.
     */
    public static int dipToPx(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5F);
    }

    public void loadBanner(ViewGroup adContainer) {
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(getScreenWidth(), KjBannerManager.dipToPx(context, 7));
        View childView = new View(context);
        adContainer.addView(childView, lp);
        adContainer.removeAllViews();

        if (banner != null) {
            banner = null;
        }
        Log.i("kjDEMO", "BannerPosID：" + bannerPosId);

        // The container is left empty until onAdShow adds bannerView.
        banner = new Banner((Activity) context, bannerPosId, new KjBannerAdListener(this, adContainer));
    }
}
