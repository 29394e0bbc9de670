// Stand-in for kotlinx.coroutines' DefaultIoScheduler (Dispatchers.IO); joined to D4.d_2.
package scheduling;

public class DefaultIoScheduler extends D4.d_2 {
    public static final DefaultIoScheduler INSTANCE = new DefaultIoScheduler();
}
