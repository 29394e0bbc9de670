// Stand-in for kotlinx.coroutines' launch under another name; joined to w4.w_2.
package launch;

public class Launcher extends app.concurrent.CoroutineLauncher {
}
