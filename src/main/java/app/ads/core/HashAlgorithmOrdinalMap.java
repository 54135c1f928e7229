/*
 * Constants not assigned below keep 0, which matches no case label. Each NoSuchFieldError catch
 * lets initialization continue if a constant is missing at run time.
 */
package app.ads.core;

// Maps HashAlgorithm ordinals to the case labels of a switch.
public final class HashAlgorithmOrdinalMap {
    public static final int[] switchMap = new int[HashAlgorithm.values().length];

    static {
        try {
            switchMap[HashAlgorithm.SHA1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[HashAlgorithm.SHA256.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[HashAlgorithm.SHA512.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
