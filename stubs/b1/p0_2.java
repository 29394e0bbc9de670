// Stand-in for Compose's LocalUriHandler under a short name: a uri handler over the composition's context.
package b1;

public final class p0_2 {
    public static final app.runtime.CompositionLocal p = new app.runtime.CompositionLocal(composer -> new e0_2(composer.getContext()));

    private p0_2() {
    }
}
