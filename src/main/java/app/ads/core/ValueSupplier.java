/*
 * Generic interface whose single method returns a value of type T.
 */
package app.ads.core;

public interface ValueSupplier<T> {
    T get();
}
