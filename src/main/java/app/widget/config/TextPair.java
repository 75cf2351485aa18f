/*
 * Two strings bundled together, fixed at construction and read through final fields.
 */
package app.widget.config;

public final class TextPair {
    public final String first;
    public final String second;

    public TextPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
