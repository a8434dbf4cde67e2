package app.dashboard;

import a.c.a.a.f.e;

/**
 * Used by Saturday's chart; the cast truncates, so 33.9f prints "33%".
 */
public final class PercentFormatter6 extends e {

    @Override
    public String a(float value) {
        return "" + (int) value + "%";
    }
}
