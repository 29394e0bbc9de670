/*
 * Seven enrollment states from NOT_STARTED to UNTRUSTED; the constants carry no data.
 */
package app.settings;

public enum EnrollmentState {
    NOT_STARTED,
    CONNECTING,
    CONFIGURING,
    ENROLLING,
    SUCCEEDED,
    FAILED,
    UNTRUSTED;
    
    EnrollmentState() {
    }
}
