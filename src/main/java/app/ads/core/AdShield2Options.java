/*
 * Value object holding a client version string and two flags. equals, hashCode and toString are
 * all built over those three fields, so instances compare by content.
 */
package app.ads.core;

import app.common.text.StringBuilderFactory;

public final class AdShield2Options extends AdShieldOptionsBase {
    public final String clientVersion;
    public final boolean shouldGetAdvertisingId;
    public final boolean isGooglePlayServicesAvailable;

    public AdShield2Options(String clientVersion_, boolean shouldGetAdvertisingId_, boolean isGooglePlayServicesAvailable_, AdShieldOptionsBuilder builder_) {
        this.clientVersion = clientVersion_;
        this.shouldGetAdvertisingId = shouldGetAdvertisingId_;
        this.isGooglePlayServicesAvailable = isGooglePlayServicesAvailable_;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (obj instanceof AdShieldOptionsBase && this.clientVersion.equals(((AdShield2Options) ((AdShieldOptionsBase) obj)).clientVersion) && this.shouldGetAdvertisingId == ((AdShield2Options) ((AdShieldOptionsBase) obj)).shouldGetAdvertisingId && this.isGooglePlayServicesAvailable == ((AdShield2Options) ((AdShieldOptionsBase) obj)).isGooglePlayServicesAvailable) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs into a running value that is multiplied by 1000003, with each boolean
        // mapped to 1231 for true or 1237 for false; for example, flags (true, false) contribute
        // 1231 and then 1237. A null clientVersion throws NullPointerException here, as it does in
        // equals.
        return ((((this.clientVersion.hashCode() ^ 1000003) * 1000003) ^ (this.shouldGetAdvertisingId ? 1231 : 1237)) * 1000003) ^ (this.isGooglePlayServicesAvailable ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        String version = this.clientVersion;
        boolean getAdvertisingId = this.shouldGetAdvertisingId;
        boolean playServicesAvailable = this.isGooglePlayServicesAvailable;
        // 99 is the longest fixed part: 89 characters of labels and braces plus up to 10 for two
        // booleans printed as "false".
        return new StringBuilder(StringBuilderFactory.estimateCapacity((Object) version, 99)).append("AdShield2Options{clientVersion=").append(version).append(", shouldGetAdvertisingId=").append(getAdvertisingId).append(", isGooglePlayServicesAvailable=").append(playServicesAvailable).append("}").toString();
    }
}
