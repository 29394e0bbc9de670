// Stand-in for Compose's Arrangement.Vertical: a plain value.
package app.layout;

public interface VerticalArrangement {
}
