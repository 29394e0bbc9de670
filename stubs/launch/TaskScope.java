// Stand-in for kotlinx.coroutines' CoroutineScope under another name; joined to w4.u_2.
package launch;

public interface TaskScope extends w4.u_2 {
}
