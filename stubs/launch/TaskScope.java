// Stand-in for kotlinx.coroutines' CoroutineScope under another name; joined to coroutines.CoroutineScope.
package launch;

public interface TaskScope extends coroutines.CoroutineScope {
}
