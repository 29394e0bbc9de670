/*
 * Wraps the shared settings-field and enrollment-button content instances in composable lambdas
 * kept in static fields, so each label or icon has one wrapper shared by every caller.
 */
package app.scanner;

import composition.ComposableLambda;

public abstract class ComposableLambdas {
    /**
     * Each wrapper delegates to the content instance named beside it, whose index picks what gets
     * drawn; reading those fields first initializes SettingsFieldContent and
     * EnrollmentButtonContent, which create their instances in static initializers.
     */
    public static final ComposableLambda qrScanIconLambda = new ComposableLambda(442760719, SettingsFieldContent.qrScanIconLambda, false);
    public static final ComposableLambda hostNameLambda = new ComposableLambda(1020464424, SettingsFieldContent.hostNameLambda, false);
    public static final ComposableLambda usernameLambda = new ComposableLambda(-228035745, SettingsFieldContent.usernameLambda, false);
    public static final ComposableLambda passwordLambda = new ComposableLambda(-2033539040, SettingsFieldContent.passwordLambda, false);
    public static final ComposableLambda streamingPortLambda = new ComposableLambda(455924961, SettingsFieldContent.streamingPortLambda, false);
    public static final ComposableLambda certPortLambda = new ComposableLambda(-1349578334, SettingsFieldContent.certPortLambda, false);
    public static final ComposableLambda secureApiPortLambda = new ComposableLambda(1139885667, SettingsFieldContent.secureApiPortLambda, false);
    public static final ComposableLambda closeButtonLambda = new ComposableLambda(1799635417, EnrollmentButtonContent.closeButtonLambda, false);
    public static final ComposableLambda startEnrollmentLambda = new ComposableLambda(-2136017502, EnrollmentButtonContent.startEnrollmentLambda, false);
}
