// Stand-in for kotlinx.coroutines' SharingStarted (this stateIn always starts at once).
package flow;

public class SharingStarted {
    public static final SharingStarted EAGERLY = new SharingStarted();
}
