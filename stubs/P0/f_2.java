// Stand-in for Compose's PathBuilder under its short name; a is the same node list as nodes.
package P0;

import java.util.List;

public final class f_2 extends app.collections.PathBuilder {
    public final List<String> a = nodes;

    public f_2(int unused) {
        super(unused);
    }

    public void j(float x, float y) {
        moveTo(x, y);
    }

    public void i(float dx, float dy) {
        lineToRelative(dx, dy);
    }

    public void f(float x) {
        horizontalLineTo(x);
    }

    public void g(float dx) {
        horizontalLineToRelative(dx);
    }

    public void m(float y) {
        verticalLineTo(y);
    }

    public void n(float dy) {
        verticalLineToRelative(dy);
    }

    public void c(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public void a() {
        close();
    }
}
