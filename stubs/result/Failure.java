// Stand-in for Kotlin's Result.Failure: the outcome a continuation is resumed with when the work threw.
package result;

import java.io.Serializable;

/**
 * Equality is identity here, while Kotlin's Failure compares the exceptions.
 */
public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
