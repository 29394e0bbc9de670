// Stand-in for Compose's State under its short name.
package q0;

public interface K0_2 extends runtime.ValueHolder {
}
