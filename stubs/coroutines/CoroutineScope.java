// Stand-in for kotlinx.coroutines' CoroutineScope under another name; joined to w4.u_2.
package coroutines;

public interface CoroutineScope extends w4.u_2 {
}
