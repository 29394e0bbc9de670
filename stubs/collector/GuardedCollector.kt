// Stand-in for kotlinx.coroutines' SafeCollector: a collector that only takes values from the collecting coroutine, and none once released.
package collector

import flow.Collector
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

class GuardedCollector(
	@JvmField val collector: Collector,
	@JvmField val collectContext: CoroutineContext,
) : Collector {
	@Volatile
	private var released = false

	override suspend fun emit(value: Any?) {
		check(!released) { "Flow invariant is violated: emission after the flow's collect completed" }
		// Only the Job is compared, unlike SafeCollector, which checks the whole context.
		check(coroutineContext[Job] === collectContext[Job]) {
			"Flow invariant is violated: emission from another coroutine than the collecting one"
		}
		collector.emit(value)
	}

	fun release() {
		released = true
	}
}
