package net.nightwhistler.htmlspanner.style;

/** Stand-in for HtmlSpanner's CSS length: a number in pixels, ems or a fraction (percentages). */
public final class StyleValue {
    public enum Unit {
        PX, EM, PERCENTAGE
    }

    private final float value;
    private final Unit unit;

    public StyleValue(float value, Unit unit) {
        this.value = value;
        this.unit = unit;
    }

    /** "12px", "12pt" and "12" are pixels, "1.5em" ems, "50%" the fraction 0.5; null for anything else. */
    public static StyleValue parse(String text) {
        if (text == null) {
            return null;
        }
        String value = text.trim().toLowerCase();
        Unit unit = Unit.PX;
        float scale = 1f;
        if (value.endsWith("%")) {
            unit = Unit.PERCENTAGE;
            scale = 0.01f;
            value = value.substring(0, value.length() - 1);
        } else if (value.endsWith("em")) {
            unit = Unit.EM;
            value = value.substring(0, value.length() - 2);
        } else if (value.endsWith("px") || value.endsWith("pt")) {
            value = value.substring(0, value.length() - 2);
        }
        try {
            return new StyleValue(Float.parseFloat(value.trim()) * scale, unit);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public int getIntValue() {
        return (int) this.value;
    }

    public float getFloatValue() {
        return this.value;
    }

    public Unit getUnit() {
        return this.unit;
    }
}
