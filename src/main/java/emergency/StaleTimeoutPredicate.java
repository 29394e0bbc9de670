package emergency;

import functions.LazyListFunction;

public final class StaleTimeoutPredicate implements LazyListFunction {
    public final long startTime;

    public StaleTimeoutPredicate(long startTime) {
        this.startTime = startTime;
    }

    // True when the given timestamp lies more than three seconds before the stored time.
    @Override
    public final Object invoke(Object obj) {
        // A null or non-Long argument throws at this unboxing cast.
        long longValue = (Long) obj;
        // A gap of exactly 3000 ms returns false.
        return startTime - longValue > 3000;
    }
}
