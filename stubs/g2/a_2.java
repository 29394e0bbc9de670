// Stand-in for AndroidX lifecycle's CloseableCoroutineScope (viewModelScope's type) under its short name: a scope whose job ends on close.
package g2;

public class a_2 extends B4.c_2 implements java.io.Closeable {
    public a_2(app.coroutine.CoroutineContext context) {
        super(context);
    }

    @Override
    public void close() {
        ((w4.h0_2) getCoroutineContext().get(w4.h0_2.KEY)).cancel();
    }
}
