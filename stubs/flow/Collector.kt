// Stand-in for kotlinx.coroutines' FlowCollector under the name CompatAdapter uses.
package flow

fun interface Collector {
	suspend fun emit(value: Any?)
}
