package net.nightwhistler.htmlspanner.css;

import android.graphics.Color;

import net.nightwhistler.htmlspanner.HtmlSpanner;
import net.nightwhistler.htmlspanner.style.Style;
import net.nightwhistler.htmlspanner.style.StyleValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for HtmlSpanner's CSS compiler: a stylesheet's rules, each declaration a change of the
 * style. Known properties: color, font-weight, font-style, font-size, font-family, text-align,
 * text-indent, width, height, display.
 */
public final class CSSCompiler {
    public interface StyleUpdater {
        Style updateStyle(Style style, HtmlSpanner spanner);
    }

    private CSSCompiler() {
    }

    /** The change a declaration makes, or null for a property or value it does not know. */
    public static StyleUpdater getStyleUpdater(String key, String value) {
        final String v = value.trim();
        switch (key.trim()) {
            case "color":
                try {
                    final int color = Color.parseColor(v);
                    return (style, spanner) -> style.setColor(color);
                } catch (IllegalArgumentException e) {
                    return null;
                }
            case "font-weight":
                return (style, spanner) -> style.setFontWeight("bold".equals(v) ? Style.FontWeight.BOLD : Style.FontWeight.NORMAL);
            case "font-style":
                return (style, spanner) -> style.setFontStyle("italic".equals(v) ? Style.FontStyle.ITALIC : Style.FontStyle.NORMAL);
            case "font-family":
                return (style, spanner) -> style.setFontFamily(spanner.getFontResolver().resolve(v.replace("\"", "").replace("'", "")));
            case "text-align":
                for (Style.TextAlignment alignment : Style.TextAlignment.values()) {
                    if (alignment.name().equalsIgnoreCase(v)) {
                        return (style, spanner) -> style.setTextAlignment(alignment);
                    }
                }
                return null;
            case "display":
                return "block".equals(v) || "inline".equals(v)
                        ? (style, spanner) -> style.setDisplayStyle("block".equals(v) ? Style.DisplayStyle.BLOCK : Style.DisplayStyle.INLINE)
                        : null;
            default:
                final StyleValue length = StyleValue.parse(v);
                if (length == null) {
                    return null;
                }
                switch (key.trim()) {
                    case "font-size":
                        return (style, spanner) -> style.setFontSize(length);
                    case "text-indent":
                        return (style, spanner) -> style.setTextIndent(length);
                    case "width":
                        return (style, spanner) -> style.setWidth(length);
                    case "height":
                        return (style, spanner) -> style.setHeight(length);
                    default:
                        return null;
                }
        }
    }

    /** The rules of a stylesheet (comments dropped), in their order; the spanner resolves fonts. */
    public static List<CompiledRule> compile(String css, HtmlSpanner spanner) {
        List<CompiledRule> rules = new ArrayList<CompiledRule>();
        String[] blocks = css.replaceAll("(?s)/\\*.*?\\*/", "").split("}");
        for (String block : blocks) {
            int open = block.indexOf('{');
            if (open < 0) {
                continue;
            }
            List<StyleUpdater> updaters = new ArrayList<StyleUpdater>();
            for (String declaration : block.substring(open + 1).split(";")) {
                int colon = declaration.indexOf(':');
                StyleUpdater updater = colon < 0 ? null
                        : getStyleUpdater(declaration.substring(0, colon).trim().toLowerCase(), declaration.substring(colon + 1).toLowerCase());
                if (updater != null) {
                    updaters.add(updater);
                }
            }
            rules.add(new CompiledRule(spanner, Arrays.asList(block.substring(0, open).trim().split("\\s*,\\s*")), updaters));
        }
        return rules;
    }
}
