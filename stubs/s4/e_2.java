// Stand-in for Kotlin's KProperty under a short name.
package s4;

public interface e_2 {
}
