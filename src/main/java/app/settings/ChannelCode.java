/*
 * Two channel codes, each carrying a label string equal to its own constant name.
 */
package app.settings;

public enum ChannelCode {
    TN("TN"),
    MN("MN");
    
    @org.jetbrains.annotations.NotNull()
    public final String label;
    
    ChannelCode(java.lang.String code) {
        this.label = code;
    }
}
