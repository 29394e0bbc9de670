// Stand-in for kotlinx.coroutines' launch and CoroutineScope() under another name; joined to app.concurrent.CoroutineLauncher.
package coroutines;

public class CoroutineLauncher extends app.concurrent.CoroutineLauncher {
}
