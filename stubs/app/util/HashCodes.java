// Stand-in for the Kotlin compiler's data-class hashCode step under another name: adds a float's hash to the running value and multiplies.
package app.util;

public final class HashCodes {
    private HashCodes() {
    }

    public static int mix(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }
}
