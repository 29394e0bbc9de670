// Stand-in for ML Kit's barcode scanner factory: one engine per options, and the executor scanners decode on.
package barcode;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

import mlkitoptions.ScannerOptions;

public final class ScannerFactory {
    public static final class Engines {
        private final Map<Object, ScannerEngine> engines = new HashMap<>();

        public synchronized Object get(Object options) {
            return engines.computeIfAbsent(options, o -> new ScannerEngine((ScannerOptions) o));
        }
    }

    public static final class ExecutorSelector {
        public final Supplier<Executor> provider;

        ExecutorSelector(Supplier<Executor> provider) {
            this.provider = provider;
        }
    }

    private static final Executor DECODER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "barcode-decoder");
        thread.setDaemon(true);
        return thread;
    });

    public final Engines instances = new Engines();
    public final ExecutorSelector executorSelector = new ExecutorSelector(() -> DECODER);
}
