// Stand-in for Compose's FontWeight: the weight as a plain value.
package app.text;

public class TextWeight {
    public static final TextWeight EMPHASIZED = new TextWeight(700);

    public final int weight;

    /**
     * No 1..1000 range check here, unlike Compose's FontWeight, which throws for a weight outside
     * it.
     */
    public TextWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TextWeight && ((TextWeight) o).weight == weight;
    }

    @Override
    public int hashCode() {
        return weight;
    }
}
