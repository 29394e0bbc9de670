// Stand-in for kotlinx.coroutines' launch under another name; joined to CoroutineLauncher.
package launch;

import app.concurrent.CoroutineLauncher;

public class Launcher extends CoroutineLauncher {
}
