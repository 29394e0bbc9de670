// Stand-in for Play services' module availability check under another name: its answer, and the resolution that makes the module available.
package availability;

public interface Cancellable {
    /** The availability answer; see app.location.ui.AvailabilityUtils. */
    Object getResult();

    void startResolution();
}
