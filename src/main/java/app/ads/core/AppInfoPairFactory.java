/*
 * Dependency factory that, on each get call, pulls the current ApplicationInfo and PackageInfo
 * from their providers and pairs them in a new AppInfoPair.
 */
package app.ads.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

public final class AppInfoPairFactory implements DependencyFactory {
    public final DependencyProvider<ApplicationInfo> applicationInfoProvider;
    public final DependencyProvider<PackageInfo> packageInfoProvider;

    @Override
    public final Object get() {
        // Both providers are queried on every call, so nothing is cached and each pair holds
        // whatever the providers return at that moment.
        ApplicationInfo applicationInfo = this.applicationInfoProvider.get();
        PackageInfo packageInfo = this.packageInfoProvider.get();
        return new AppInfoPair(applicationInfo, packageInfo);
    }

    public AppInfoPairFactory(DependencyProvider<ApplicationInfo> applicationInfoProvider, DependencyProvider<PackageInfo> packageInfoProvider) {
        this.applicationInfoProvider = applicationInfoProvider;
        this.packageInfoProvider = packageInfoProvider;
    }
}
