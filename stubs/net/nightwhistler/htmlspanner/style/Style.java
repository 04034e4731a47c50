package net.nightwhistler.htmlspanner.style;

import net.nightwhistler.htmlspanner.FontFamily;

/**
 * Stand-in for HtmlSpanner's style: what CSS says of a tag. A setter leaves this style as it is
 * and answers a copy with the one property changed.
 */
public final class Style implements Cloneable {
    public enum TextAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum FontWeight {
        NORMAL, BOLD
    }

    public enum FontStyle {
        NORMAL, ITALIC
    }

    public enum DisplayStyle {
        INLINE, BLOCK
    }

    private TextAlignment textAlignment;
    private FontWeight fontWeight;
    private FontStyle fontStyle;
    private DisplayStyle displayStyle = DisplayStyle.INLINE;
    private StyleValue fontSize;
    private StyleValue textIndent;
    private StyleValue width;
    private StyleValue height;
    private Integer color;
    private FontFamily fontFamily;

    private Style copy() {
        try {
            return (Style) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public Style setTextAlignment(TextAlignment textAlignment) {
        Style style = copy();
        style.textAlignment = textAlignment;
        return style;
    }

    public Style setFontWeight(FontWeight fontWeight) {
        Style style = copy();
        style.fontWeight = fontWeight;
        return style;
    }

    public Style setFontStyle(FontStyle fontStyle) {
        Style style = copy();
        style.fontStyle = fontStyle;
        return style;
    }

    public Style setDisplayStyle(DisplayStyle displayStyle) {
        Style style = copy();
        style.displayStyle = displayStyle;
        return style;
    }

    public Style setFontSize(StyleValue fontSize) {
        Style style = copy();
        style.fontSize = fontSize;
        return style;
    }

    public Style setTextIndent(StyleValue textIndent) {
        Style style = copy();
        style.textIndent = textIndent;
        return style;
    }

    public Style setWidth(StyleValue width) {
        Style style = copy();
        style.width = width;
        return style;
    }

    public Style setHeight(StyleValue height) {
        Style style = copy();
        style.height = height;
        return style;
    }

    public Style setColor(Integer color) {
        Style style = copy();
        style.color = color;
        return style;
    }

    public Style setFontFamily(FontFamily fontFamily) {
        Style style = copy();
        style.fontFamily = fontFamily;
        return style;
    }

    public TextAlignment getTextAlignment() {
        return this.textAlignment;
    }

    public FontWeight getFontWeight() {
        return this.fontWeight;
    }

    public FontStyle getFontStyle() {
        return this.fontStyle;
    }

    public DisplayStyle getDisplayStyle() {
        return this.displayStyle;
    }

    public StyleValue getFontSize() {
        return this.fontSize;
    }

    public StyleValue getTextIndent() {
        return this.textIndent;
    }

    public StyleValue getWidth() {
        return this.width;
    }

    public StyleValue getHeight() {
        return this.height;
    }

    public Integer getColor() {
        return this.color;
    }

    public FontFamily getFontFamily() {
        return this.fontFamily;
    }
}
