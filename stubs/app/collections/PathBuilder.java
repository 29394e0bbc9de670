// Stand-in for Compose's PathBuilder: collects an icon's path commands as plain values ("M9.5,6.5", "h3.0", "Z").
package app.collections;

import java.util.ArrayList;
import java.util.List;

public class PathBuilder {
    public final List<String> nodes = new ArrayList<>();

    public PathBuilder(int unused) {
    }

    private void add(char command, float... args) {
        StringBuilder node = new StringBuilder().append(command);
        for (int i = 0; i < args.length; i++) {
            node.append(i == 0 ? "" : ",").append(args[i]);
        }
        nodes.add(node.toString());
    }

    public final void moveTo(float x, float y) {
        add('M', x, y);
    }

    public final void lineTo(float x, float y) {
        add('L', x, y);
    }

    public final void lineToRelative(float dx, float dy) {
        add('l', dx, dy);
    }

    public final void horizontalLineTo(float x) {
        add('H', x);
    }

    public final void horizontalLineToRelative(float dx) {
        add('h', dx);
    }

    public final void verticalLineTo(float y) {
        add('V', y);
    }

    public final void verticalLineToRelative(float dy) {
        add('v', dy);
    }

    public final void curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        add('c', dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public final void close() {
        add('Z');
    }
}
