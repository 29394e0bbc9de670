// Stand-in for a small library lambda with a kind; under kind 9, the producer of the DataStore file (from its wrapped lambda).
package A0;

public final class A_2 implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 inner;

    public A_2(int kind, kotlin.jvm.functions.Function0 inner) {
        this.kind = kind;
        this.inner = inner;
    }

    @Override
    public Object invoke() {
        return inner.invoke();
    }
}
