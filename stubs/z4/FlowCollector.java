// Stand-in for kotlinx.coroutines' FlowCollector under its short name; it is the real FlowCollector, so SettingsCollector can pass to it.
package z4;

public interface FlowCollector extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
