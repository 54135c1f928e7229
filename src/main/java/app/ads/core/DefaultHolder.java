/*
 * Holds one shared DefaultValue instance, created when this class initializes.
 */
package app.ads.core;

public final class DefaultHolder {
    public static final DefaultValue defaultInstance = new DefaultValue();
}
