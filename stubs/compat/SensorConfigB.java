// Stand-in for Play services' API options: what a client of an API is built with.
package compat;

public interface SensorConfigB {
}
