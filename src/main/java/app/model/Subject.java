/*
 * Holds a subject's name and several color values; only the constructor-free defaults (empty name,
 * zeros) differ from what callers pass in.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

public final class Subject {

    public int subjectId;

    public String subjectName = "";

    public int color;

    public int colorBox;

    /**
     * The dashboard passes this to ContextCompat.getColor, so it must hold a color resource id.
     */
    public int realColor;

    public int realColorDark;

    public int realColorLight;

    public int progressBar;

    public Subject() {

    }

    public Subject(@NotNull String subjectName, int color, int colorBox, int realColor, int realColorDark, int realColorLight, int progressBar) {
        this.subjectName = subjectName;
        this.color = color;
        this.colorBox = colorBox;
        this.realColor = realColor;
        this.realColorDark = realColorDark;
        this.realColorLight = realColorLight;
        this.progressBar = progressBar;
    }

    public final int getRealColor() {
        return realColor;
    }
}
