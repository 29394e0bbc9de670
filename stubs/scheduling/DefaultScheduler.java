// Stand-in for kotlinx.coroutines' DefaultScheduler (Dispatchers.Default); joined to D4.d_2.
package scheduling;

public class DefaultScheduler extends D4.d_2 {
}
