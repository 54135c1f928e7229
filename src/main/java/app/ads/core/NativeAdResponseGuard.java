/*
 * Future step that lets a native ad response through only when the preceding value is non-null.
 */
package app.ads.core;

public final class NativeAdResponseGuard implements FutureTransform {
    public final PendingResult responseFuture;

    @Override
    public final PendingResult apply(Object data_) {
        Object object = data_;
        PendingResult object_ = this.responseFuture;
        // The input is only null-checked: when it is present the stored future is returned, not
        // the input, and when it is null the result is a failure with code 1.
        if (object != null)
            return object_;
        AdRequestException corruptDataParsingException = new AdRequestException(1, "Retrieve required value in native ad response failed.");
        return new CompletedResult.Failure<>(corruptDataParsingException);
    }

    public NativeAdResponseGuard(PendingResult responseFuture) {
        this.responseFuture = responseFuture;
    }
}
