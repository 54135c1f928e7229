/*
 * Declares an empty class; SystemBarConfig's constructor accepts one, and it is passed as null.
 */
package app.tuner.audio;

public class EmptyMarker {
    }
