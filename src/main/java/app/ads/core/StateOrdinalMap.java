package app.ads.core;

// Maps StateCodes positions to the case labels of a switch.
public final class StateOrdinalMap {
    /**
     * Slots 0 to 2 map to labels 1 to 3; any other slot stays 0 and matches no case label.
     */
    public static final int[] switchMap = new int[((int[]) StateCodes.ALL.clone()).length];

    static {
        try {
            switchMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
