// Stand-in for Compose's snapshot states (mutableStateOf): one state class under every MutableState name.
package runtime;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class SnapshotStates {
    private SnapshotStates() {
    }

    public static MutableState mutableStateOf(Object value, EqualityPolicy policy) {
        return new State(value, policy);
    }

    /** Reads register the running composition; a change per the policy invalidates each one. */
    static final class State implements SnapshotMutableState {
        private final EqualityPolicy policy;
        /**
         * Readers are only ever added and are held weakly, so a composition that read this state
         * once is invalidated by every later change; Compose tracks reads per recomposition.
         */
        private final Set<app.runtime.Composer> readers = Collections.newSetFromMap(new WeakHashMap<>());
        private volatile Object value;

        State(Object value, EqualityPolicy policy) {
            this.value = value;
            this.policy = policy == null ? EqualityPolicy.DEFAULT : policy;
        }

        @Override
        public Object getValue() {
            app.runtime.Composer composer = app.runtime.Composer.current();
            if (composer != null) {
                synchronized (readers) {
                    readers.add(composer);
                }
            }
            return value;
        }

        @Override
        public void setValue(Object newValue) {
            if (policy.equivalent(value, newValue)) {
                return;
            }
            value = newValue;
            app.runtime.Composer[] toInvalidate;
            synchronized (readers) {
                toInvalidate = readers.toArray(new app.runtime.Composer[0]);
            }
            for (app.runtime.Composer composer : toInvalidate) {
                composer.invalidate();
            }
        }

        @Override
        public String toString() {
            return "MutableState(value=" + value + ")";
        }
    }
}
