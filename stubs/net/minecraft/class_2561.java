// Stand-in for the game's chat text: a literal string and its style.
package net.minecraft;

import java.util.function.UnaryOperator;

public class class_2561 {
    /**
     * Keeps only colour and bold, unlike the game's style, which holds more.
     */
    public record Style(Integer color, boolean bold) {
        public Style method_36139(int color) { return new Style(color, bold); }

        public Style method_10982(Boolean bold) { return new Style(color, bold); }
    }

    private final String text;
    private Style style = new Style(null, false);

    private class_2561(String text) { this.text = text; }

    public static class_2561 method_43470(String text) { return new class_2561(text); }

    public class_2561 method_27694(UnaryOperator<Style> styler) {
        style = styler.apply(style);
        return this;
    }

    public String getString() { return text; }
}
