// Stand-in for kotlinx.coroutines' FlowCollector under another short name, whose emit is called i; joined to z4.FlowCollector.
package z4;

public interface f_2 extends FlowCollector {
    Object i(Object value, c4.c_2 continuation);

    @Override
    default Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return i(value, c4.c_2.of(continuation));
    }
}
