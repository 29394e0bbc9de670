// Stand-in adapter: one of the app's real kotlinx StateFlows seen as the runtime stand-in's read-only state flow.
@file:JvmName("StateFlows")

package z4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** A state that takes each value of source as it comes. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun follow(source: StateFlow<Any?>): A_2 {
    val state = F_2.b(source.value)
    GlobalScope.launch(Dispatchers.Unconfined) { source.collect { state.setValue(it) } }
    return A_2(state)
}
