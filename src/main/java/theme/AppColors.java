/*
 * The private constructor allows no instances; only the inherited members are reachable under this
 * name.
 */
package theme;

/** The screens' colours under another name. */
public final class AppColors extends app.theme.AppColors {
    private AppColors() {
    }
}
