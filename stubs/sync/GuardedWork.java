// Stand-in for the critical section an event store runs under its database guard.
package sync;

public interface GuardedWork {
    Object deleteExpiredEvents();
}
