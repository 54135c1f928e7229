/*
 * Signal source whose result is always an already-completed future.
 */
package app.ads.core;

import android.os.Bundle;

import androidx.annotation.Nullable;

public final class OptionalBundleProvider implements SignalSource<SignalValue<Bundle>> {
    @Nullable
    public final AdConfiguration adConfig;

    public OptionalBundleProvider(@Nullable AdConfiguration adConfig) {
        this.adConfig = adConfig;
    }

    @Override
    public final PendingResult<SignalValue<Bundle>> produce() {
        // The future holds a ConfigBundleSignal only when the configuration exists and its
        // configValue is non-null and non-empty; otherwise it holds null.
        return Checks.completed(this.adConfig != null && this.adConfig.configValue != null && !this.adConfig.configValue.isEmpty() ? new ConfigBundleSignal(this) : null);
    }
}
