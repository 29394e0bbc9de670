// Stand-in for Kotlin's PropertyReference (a property named by owner, name and signature) under a short name.
package m4;

public class n_2 implements s4.e_2 {
    public final Class owner;
    public final String name;
    public final String signature;

    public n_2(Class owner, String name, String signature) {
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }
}
