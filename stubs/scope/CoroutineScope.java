// Stand-in for kotlinx.coroutines' CoroutineScope under another name; joined to coroutines.CoroutineScope.
package scope;

public interface CoroutineScope extends coroutines.CoroutineScope {
}
