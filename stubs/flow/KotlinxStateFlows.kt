// Stand-in adapter: one of the app's real kotlinx StateFlows seen as the runtime stand-in's read-only state flow.
@file:JvmName("KotlinxStateFlows")

package flow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
/** A state that takes each value of source as it comes. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun follow(source: StateFlow<Any?>): ReadonlyStateFlow {
    val state = StateFlows.mutableStateFlow(source.value)
    GlobalScope.launch(Dispatchers.Unconfined) { source.collect { state.setValue(it) } }
    return ReadonlyStateFlow(state)
}
