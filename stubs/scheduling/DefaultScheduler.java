// Stand-in for kotlinx.coroutines' DefaultScheduler (Dispatchers.Default); joined to SchedulerCoroutineDispatcher.
package scheduling;

public class DefaultScheduler extends SchedulerCoroutineDispatcher {
}
