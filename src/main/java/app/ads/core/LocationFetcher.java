/*
 * Supplies no location: fetchLocation ignores the application info and always returns
 * SdkUtil.immediateResult(null).
 */
package app.ads.core;

import android.content.pm.ApplicationInfo;
import android.location.Location;

public final class LocationFetcher implements LocationSource {
    
    public final ListenableResult<Location> fetchLocation(ApplicationInfo applicationInfo) {
        return SdkUtil.immediateResult(null);
    }
}
