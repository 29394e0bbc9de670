/*
 * One mutable field with no synchronization; the retained component reads and replaces it.
 */
package emergency;

import extras.MutableCreationExtras;

/**
 * Kept by the retained component: the creation extras of the activity now showing, null between
 * its onDestroy and the next onCreate.
 */
public final class StateHandleHolder {
    public MutableCreationExtras extras;
}
