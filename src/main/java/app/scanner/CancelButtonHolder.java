/*
 * Holds the shared composable wrapper that draws the Cancel button label.
 */
package app.scanner;

import composition.ComposableLambda;

public abstract class CancelButtonHolder {
    public static final ComposableLambda cancelButtonLambda = new ComposableLambda(-341722194, EnrollmentButtonContent.cancelButtonLambda, false);
}
