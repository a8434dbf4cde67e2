package app.ui.layout;

/** Pixel arithmetic for layouts. */
public final class Dimensions {

    private Dimensions() {
    }

    /** The nearest whole pixel count; NaN has none. */
    public static int round(float px) {
        if (Float.isNaN(px)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(px);
    }
}
