package com.google.android.gms.ads;

/** Stand-in for AdMob (see stubs/standin/AdPlaceholder): a request carries nothing. */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
