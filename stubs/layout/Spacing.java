// Stand-in for Compose's Arrangement.Vertical under another name.
package layout;

public interface Spacing extends app.layout.VerticalArrangement {
}
