// Stand-in for Compose's Composer.Empty type under another name.
package runtime;

public interface EmptyMarker {
}
