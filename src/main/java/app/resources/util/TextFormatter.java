package app.resources.util;

/** Text shown in list rows. */
public final class TextFormatter {

    private TextFormatter() {
    }

    /** The text with its first letter in upper case, e.g. "monday" gives "Monday". */
    public static String format(String text) {
        if (text.isEmpty() || Character.isUpperCase(text.charAt(0))) {
            return text;
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
