// Stand-in for Kotlin's KMappedMarker under its short name: marks a Java collection type that Kotlin maps to a read-only one.
package n4;

public interface a_2 {
}
