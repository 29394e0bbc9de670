// Stand-in for kotlinx.coroutines' Flow under the name CompatAdapter uses: something that can be collected.
package flow

interface FlowSupport {
	suspend fun collect(collector: Collector)
}
