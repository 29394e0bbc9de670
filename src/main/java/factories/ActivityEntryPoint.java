package factories;

/**
 * What MainActivity's view model factory takes from the activity's component.
 */
public interface ActivityEntryPoint {
}
