// Stand-in for ML Kit's component registry: hands out the one instance of each registered component.
package mlkitcore;

import barcode.ScannerFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public final class ComponentRegistry {
    private static final ComponentRegistry INSTANCE = new ComponentRegistry();

    private final Map<Class<?>, Supplier<Object>> makers = new HashMap<>();
    private final Map<Class<?>, Object> made = new HashMap<>();

    private ComponentRegistry() {
        makers.put(ScannerFactory.class, ScannerFactory::new);
    }

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized Object get(Class<?> type) {
        Object component = made.get(type);
        if (component == null) {
            Supplier<Object> maker = makers.get(type);
            if (maker == null) {
                throw new IllegalArgumentException("No component registered for " + type.getName());
            }
            component = maker.get();
            made.put(type, component);
        }
        return component;
    }
}
