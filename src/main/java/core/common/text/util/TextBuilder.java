/*
 * Chainable wrapper over a StringBuilder: start or the constructor seeds the text, each append
 * adds to the same builder and returns it, and toString gives everything so far.
 */
package core.common.text.util;

public class TextBuilder {

    public final StringBuilder text;

    public TextBuilder(String start) {
        text = new StringBuilder(start);
    }

    public static TextBuilder start(String text) {
        return new TextBuilder(text);
    }

    public TextBuilder append(String more) {
        text.append(more);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
