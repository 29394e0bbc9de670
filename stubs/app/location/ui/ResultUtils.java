// Stand-in for Kotlin's Result.throwOnFailure under the code's names (rethrows the exception of a Failure outcome), and a state check.
package app.location.ui;

import result.Failure;

public class ResultUtils {
    protected ResultUtils() {
    }

    public static void throwOnFailure(Object result) {
        if (result instanceof Failure) throw ResultUtils.<RuntimeException>sneaky(((Failure) result).exception);
    }

    // The state check CompatAdapter calls: a false condition throws IllegalStateException with the message.
    public static void check(String message, boolean condition) {
        if (!condition) throw new IllegalStateException(message);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
