// Stand-in for Compose's RowScope under another name.
package scopes;

public interface ButtonScope extends layout.ButtonScope {
}
