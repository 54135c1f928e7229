/*
 * Logs the Mimo banner's interaction events. Once the banner has rendered, it resizes the
 * container to the full screen width by 64dp. A render failure leaves the container's size
 * unchanged.
 */
package app.ads.mimo;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.miui.zeus.mimo.sdk.BannerAd;

public class MimoBannerInteractionListener implements BannerAd.BannerInteractionListener {

    public final MimoBannerManager manager;
    public final ViewGroup adContainer;

    public MimoBannerInteractionListener(MimoBannerManager manager, ViewGroup adContainer) {
        this.manager = manager;
        this.adContainer = adContainer;
    }

    @Override
    public void onAdClick() {
        Log.e("mimoDEMO", "onAdClick");
    }

    @Override
    public void onAdDismiss() {
        Log.e("mimoDEMO", "onAdDismiss");
    }

    @Override
    public void onAdShow() {
        Log.e("mimoDEMO", "onAdShow");
    }

    @Override
    public void onRenderFail(int code, String message) {
        Log.e("mimoDEMO", "onRenderFail");
    }

    @Override
    public void onRenderSuccess() {
        Log.e("mimoDEMO", "onRenderSuccess");
        // LinearLayout params are set here, so the container's parent is expected to be a
        // LinearLayout. At density 3, 64dp becomes 192.5, which truncates to 192px.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(manager.getScreenWidth(), MimoBannerManager.dipToPx(manager.context, 64));
        adContainer.setLayoutParams(linearParams);
    }
}
