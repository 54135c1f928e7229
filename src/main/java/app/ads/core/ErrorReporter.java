/*
 * Builds crash and exception reports and sends each as a single HTTPS ping on a two-thread
 * executor. Two process-wide reporters are created lazily under the shared lock: one that also
 * hooks the main thread's handler and the default uncaught-exception handler, and a plain one.
 * Each becomes a no-op reporter when the reporting flag is off or the disabled flag is set.
 * handleUncaught filters a crash by its stack frames before passing it to reportWithSampling, the
 * same path reportException uses with a fraction of 1.
 */
package app.ads.core;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import app.lib.mobile.sdk.common.runtime.InstantAppCheck;
import app.util.text.builder.StringConcat;

import com.google.android.gms.common.util.VisibleForTesting;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

public final class ErrorReporter implements ExceptionReporter {

    /**
     * Guards creation of both static reporters, so each is built at most once per process.
     */
    public static final Object lock = new Object();
    @VisibleForTesting
    public static ExceptionReporter defaultReporter = null;
    @VisibleForTesting
    public static ExceptionReporter handlerReporter = null;
    public final Context appContext;
    public final SdkVersionInfo config;
    public final Object threadsLock = new Object();
    /**
     * Threads whose crashes this reporter hooked; weak keys let a dead thread drop out.
     */
    public final WeakHashMap<Thread, Boolean> handlerThreads = new WeakHashMap<>();
    public final ExecutorService executor = ThreadPools.provider.newPool(2);

    public ErrorReporter(Context context, SdkVersionInfo versionInfo) {
        if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
        }
        this.appContext = context;
        this.config = versionInfo;
    }

    /**
     * Returns the cached handler reporter once set, so later calls ignore their context and
     * version info. When enabled, each previous handler is passed to the wrapper that replaces it.
     */
    public static ExceptionReporter createHandlerReporter(Context context, SdkVersionInfo versionInfo) {
        synchronized (lock) {
            if (handlerReporter == null) {
                if (ReportingFlags.reportingEnabled.get().booleanValue() && !AdRuntime.instance.flags.read(FlagRegistry.reportingDisabled).booleanValue()) {
                    ErrorReporter errorReporter = new ErrorReporter(context, versionInfo);
                    Thread thread = Looper.getMainLooper().getThread();
                    if (thread != null) {
                        synchronized (errorReporter.threadsLock) {
                            // Written under threadsLock because handlerThreads is a WeakHashMap,
                            // which is not synchronized.
                            errorReporter.handlerThreads.put(thread, Boolean.TRUE);
                        }
                        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = thread.getUncaughtExceptionHandler();
                        thread.setUncaughtExceptionHandler(new MainThreadExceptionHandler(errorReporter, uncaughtExceptionHandler));
                    }
                    Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                    Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(errorReporter, defaultUncaughtExceptionHandler));
                    handlerReporter = errorReporter;
                } else {
                    handlerReporter = new NoOpExceptionReporter();
                }
            }
        }
        return handlerReporter;
    }

    /**
     * Independent of handlerReporter: it installs no handlers and always uses
     * SdkVersionInfo.defaultInfo(), and the first result is cached.
     */
    public static ExceptionReporter createDefaultReporter(Context context) {
        synchronized (lock) {
            if (defaultReporter == null) {
                if (ReportingFlags.reportingEnabled.get().booleanValue() && !AdRuntime.instance.flags.read(FlagRegistry.reportingDisabled).booleanValue()) {
                    defaultReporter = new ErrorReporter(context, SdkVersionInfo.defaultInfo());
                } else {
                    defaultReporter = new NoOpExceptionReporter();
                }
            }
        }
        return defaultReporter;
    }

    @Override
    public final void reportException(Throwable throwable, String exceptionKey) {
        // Explicit reports are never sampled out: a fraction of 1.0 always passes, since
        // Math.random() is always below 1.
        reportWithSampling(throwable, exceptionKey, 1.0f);
    }

    /**
     * A null throwable, or one whose cause chain has no SDK frame, is dropped; a crash that is
     * reported gets an empty exception key.
     */
    public final void handleUncaught(Thread thread, Throwable throwable) {
        boolean ownClassFound;
        boolean shouldReport = false;
        if (throwable != null) {
            ownClassFound = false;
            boolean sdkClassFound = false;
            for (Throwable cause = throwable; cause != null; cause = cause.getCause()) {
                for (StackTraceElement stackTraceElement : cause.getStackTrace()) {
                    if (StackTraceUtil.isSdkClass(stackTraceElement.getClassName())) {
                        sdkClassFound = true;
                    }
                    if (ErrorReporter.class.getName().equals(stackTraceElement.getClassName())) {
                        ownClassFound = true;
                    }
                }
            }
            // Report only crashes that pass through SDK code but not through this reporter itself.
            if (sdkClassFound && !ownClassFound) {
                shouldReport = true;
            }
        } else {
            ownClassFound = false;
        }
        if (shouldReport) {
            reportWithSampling(throwable, "", 1.0f);
        }
    }

    @Override
    public final void reportWithSampling(Throwable throwable, String exceptionKey, float samplingFraction) {
        // Nothing is reported when sanitize yields null for the throwable.
        if (StackTraceUtil.sanitize(throwable) == null) {
            return;
        }
        String exceptionType = throwable.getClass().getName();
        StringWriter stringWriter = new StringWriter();
        StackTracePrinter.instance.print(throwable, new PrintWriter(stringWriter));
        String stackTrace = stringWriter.toString();
        int samplingRate;
        // sampling_rate is the reciprocal truncated to an int: a fraction of 0.25 gives 4, and 0.3
        // gives 3. A fraction of zero or less records 1, but since Math.random() is never
        // negative, nothing is sent.
        if (samplingFraction > 0.0f) {
            samplingRate = (int) (1.0f / samplingFraction);
        } else {
            samplingRate = 1;
        }
        if (Math.random() < ((double) samplingFraction)) {
            boolean instantApp;
            final ArrayList<String> urls = new ArrayList<>();
            // Failures reading instant-app state or the package name are logged and replaced with
            // false or "unknown", so the report still goes out.
            try {
                instantApp = InstantAppCheck.forContext(this.appContext).isInstantApp();
            } catch (Throwable error) {
                SdkUtil.logError("Error fetching instant app info", error);
                instantApp = false;
            }
            String packageName;
            try {
                packageName = this.appContext.getPackageName();
            } catch (Throwable error) {
                SdkUtil.log("Cannot obtain package name, proceeding.");
                packageName = "unknown";
            }
            String manufacturer = Build.MANUFACTURER;
            String device = Build.MODEL;
            // The manufacturer is prefixed only when the model does not already start with it:
            // maker M with model Q5 gives "M Q5", while a model of "M Q5" stays as is.
            if (!device.startsWith(manufacturer)) {
                int prefixLength = StringConcat.sizeHint((Object) manufacturer, 1);
                device = StringConcat.concat(device.length() + prefixLength, manufacturer, " ", device);
            }
            // The stack trace, experiment ids joined by commas, session id and sampling rate
            // travel as query parameters of one report URL.
            urls.add(new Uri.Builder().scheme("https").path("//pagead2.googlesyndication.com/pagead/gen_204").appendQueryParameter("", Boolean.toString(instantApp)).appendQueryParameter("", "gmob-apps-report-exception").appendQueryParameter("", Build.VERSION.RELEASE).appendQueryParameter("api", String.valueOf(Build.VERSION.SDK_INT)).appendQueryParameter("device", device).appendQueryParameter("", this.config.version).appendQueryParameter("appid", packageName).appendQueryParameter("exceptiontype", exceptionType).appendQueryParameter("stacktrace", stackTrace).appendQueryParameter("eids", TextUtils.join(",", FlagRegistry.experimentIds())).appendQueryParameter("exceptionkey", exceptionKey).appendQueryParameter("", "").appendQueryParameter("", "dev").appendQueryParameter("session_id", AdRuntime.instance.sessionId).appendQueryParameter("sampling_rate", Integer.toString(samplingRate)).appendQueryParameter("", String.valueOf(ReportingFlags.reportingParameter.get())).toString());
            for (String url : urls) {
                final UrlPinger pinger = new UrlPinger();
                // Each ping runs on the executor, so the reporting thread, possibly one that is
                // crashing, does not wait on the network.
                this.executor.execute(() -> pinger.ping(url));
            }
        }
    }
}
