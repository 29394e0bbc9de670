// Stand-in for a small library lambda with a kind; under kind 9, the producer of the DataStore file (from its wrapped lambda).
package A0;

public final class A_2 implements l4.Function0 {
    public final int kind;
    public final l4.Function0 inner;

    public A_2(int kind, l4.Function0 inner) {
        this.kind = kind;
        this.inner = inner;
    }

    @Override
    public Object invoke() {
        return inner.invoke();
    }
}
