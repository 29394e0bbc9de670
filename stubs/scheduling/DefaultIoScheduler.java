// Stand-in for kotlinx.coroutines' DefaultIoScheduler (Dispatchers.IO); joined to scheduling.SchedulerCoroutineDispatcher.
package scheduling;

public class DefaultIoScheduler extends scheduling.SchedulerCoroutineDispatcher {
    public static final DefaultIoScheduler INSTANCE = new DefaultIoScheduler();
}
