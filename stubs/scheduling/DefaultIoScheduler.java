// Stand-in for kotlinx.coroutines' DefaultIoScheduler (Dispatchers.IO); joined to SchedulerCoroutineDispatcher.
package scheduling;

public class DefaultIoScheduler extends SchedulerCoroutineDispatcher {
    public static final DefaultIoScheduler INSTANCE = new DefaultIoScheduler();
}
