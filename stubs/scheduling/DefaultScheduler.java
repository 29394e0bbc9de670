// Stand-in for kotlinx.coroutines' DefaultScheduler (Dispatchers.Default); joined to scheduling.SchedulerCoroutineDispatcher.
package scheduling;

public class DefaultScheduler extends scheduling.SchedulerCoroutineDispatcher {
}
