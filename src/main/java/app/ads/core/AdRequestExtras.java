/*
 * Holds an ad unit id and the Bundle of extras passed in, as two final fields.
 */
package app.ads.core;

import android.os.Bundle;

public final class AdRequestExtras {
    public final String adUnitId;
    public final Bundle extras;

    public AdRequestExtras(String adUnitId, String unusedValue, Bundle bundle) {
        this.adUnitId = adUnitId;
        this.extras = bundle;
    }
}
