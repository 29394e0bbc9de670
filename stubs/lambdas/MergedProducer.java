// Stand-in for a small library lambda with a kind; under kind 9, the producer of the DataStore file (from its wrapped lambda).
package lambdas;

public final class MergedProducer implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 inner;

    public MergedProducer(int kind, kotlin.jvm.functions.Function0 inner) {
        this.kind = kind;
        this.inner = inner;
    }

    @Override
    public Object invoke() {
        return inner.invoke();
    }
}
