/*
 * Loads and assembles rewarded ads through a real-time-bidding adapter. loadAd passes the
 * response's adapter data and bid response to the adapter, along with a zzcuh built from this
 * loader and the integration. createAd builds a rewarded component from the request, the response
 * and the adapter id, links the component's listener back to the event listener, and hands all of
 * the component's listener sets to the integration's listener inside a zzcvc.
 */
package app.ads.core;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzamx;
import com.google.android.gms.internal.ads.zzaox;
import com.google.android.gms.internal.ads.zzcsd;
import com.google.android.gms.internal.ads.zzcuh;
import com.google.android.gms.internal.ads.zzcvc;

import app.common.graphics.DrawableTinter;

public final class RewardedRtbAdLoader implements RtbAdapterLoader {
    public final Context context;
    public final RewardedAdComponentFactory rewardedAdFactory;

    @Override
    public final Object createAd(AdRequestContext adRequestComponents, AdResponseInfo signalsBundle, RtbAdapterHolder rtbIntegration) {
        // The event listener is created before the component because the component's module needs
        // it; it receives the component's listener only afterwards, on the next line.
        RewardedAdEventListener rewardRewardedAdEventListener = new RewardedAdEventListener(signalsBundle, (zzaox) rtbIntegration.adapter, true);
        RewardedAdComponent component = this.rewardedAdFactory.create(new AdLoadContext(adRequestComponents, signalsBundle, rtbIntegration.adapterId), new RewardedAdModule(rewardRewardedAdEventListener));
        // The component's listener sets are then fetched and passed in the order the zzcvc
        // constructor takes them, and the app event set comes from the component's parent.
        rewardRewardedAdEventListener.listener = component.getListener();
        ((zzcsd) rtbIntegration.listener).zzb(new zzcvc(((RewardedAdComponentImpl) component).clickListeners.get(), ((RewardedAdComponentImpl) component).impressionListeners.get(), ((RewardedAdComponentImpl) component).adEventListeners.get(), ((RewardedAdComponentImpl) component).loadListeners.get(), ((RewardedAdComponentImpl) component).failureListeners.get(), ((RewardedAdComponentImpl) component).parent.appEventListeners.get(), ((RewardedAdComponentImpl) component).metadataListeners.get(), ((RewardedAdComponentImpl) component).videoListeners.get(), ((RewardedAdComponentImpl) component).rewardListeners.get(), ((RewardedAdComponentImpl) component).overlayListeners.get()));
        return component.getAd();
    }

    @Override
    public final void loadAd(AdRequestContext adRequestComponents, AdResponseInfo signalsBundle, RtbAdapterHolder rtbIntegration) {
        AdRequestContext request = adRequestComponents;
        AdResponseInfo response = signalsBundle;
        RtbAdapterHolder integration = rtbIntegration;
        try {
            ((zzaox) integration.adapter).zzdq(response.adapterData);
            // Both branches pass the same arguments and differ only in the adapter method:
            // formatType 3 calls zzb, and any other value calls zza.
            if (request.requestInfo.targeting.formatInfo.formatType == 3) {
                ((zzaox) integration.adapter).zzb(response.bidResponse, response.serverParameters.toString(), request.requestInfo.targeting.adRequestParcel, new ObjectWrapper(this.context), new zzcuh(this, integration, null), (zzamx) integration.listener);
                return;
            }
            ((zzaox) integration.adapter).zza(response.bidResponse, response.serverParameters.toString(), request.requestInfo.targeting.adRequestParcel, new ObjectWrapper(this.context), new zzcuh(this, integration, null), (zzamx) integration.listener);
        } catch (RemoteException e) {
            // A RemoteException from any adapter call is logged and swallowed, so loadAd returns
            // normally.
            DrawableTinter.logError("Remote exception loading a rewarded RTB ad", e);
        }
    }

    public RewardedRtbAdLoader(Context context, RewardedAdComponentFactory rewardedAdFactory) {
        this.context = context;
        this.rewardedAdFactory = rewardedAdFactory;
    }
}
