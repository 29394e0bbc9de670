// Stand-in for Compose's VectorNode: the base of the parts (groups and paths) an image vector is made of.
package app.collections;

public abstract class Node {
}
