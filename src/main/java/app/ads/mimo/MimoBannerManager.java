/*
 * Loads a Mimo banner into a given container. Each loadBanner call empties the container, destroys
 * any previous BannerAd, and starts a new load whose listener shows the result or falls back. Also
 * provides the screen width and dp conversion that both listeners use for sizing.
 */
package app.ads.mimo;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.miui.zeus.mimo.sdk.BannerAd;

public class MimoBannerManager {

    public Context context;
    /**
     * This is static and shared by every instance, so it must be set before loadBanner runs.
     */
    public static String bannerPosId;
    public BannerAd banner;
    /**
     * When set, this must be a ProviderCListener, because the load listener casts it to reach the
     * fallback task.
     */
    public MimoBannerCallback listener;

    public interface MimoBannerCallback {
    }

    public MimoBannerManager(Context context) {
        this.context = context;
    }

    public final int getScreenWidth() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        return width;
    }

    public static int dipToPx(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5F);
    }

    public void loadBanner(ViewGroup adContainer) {
        Log.v("mimoDEMO", "mimoAD初始化了");
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(getScreenWidth(), MimoBannerManager.dipToPx(context, 7));
        View childView = new View(context);
        adContainer.addView(childView, lp);
        adContainer.removeAllViews();

        if (banner != null) {
            // Destroying the old ad keeps at most one live BannerAd per manager.
            banner.destroy();
        }

        banner = new BannerAd(context);
        banner.loadAd(bannerPosId, new MimoBannerLoadListener(this, adContainer));
    }
}
