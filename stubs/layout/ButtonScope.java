// Stand-in for Compose's RowScope as a button's content receiver.
package layout;

public interface ButtonScope {
}
