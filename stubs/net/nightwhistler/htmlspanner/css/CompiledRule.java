package net.nightwhistler.htmlspanner.css;

import net.nightwhistler.htmlspanner.HtmlSpanner;
import net.nightwhistler.htmlspanner.style.Style;

import org.htmlcleaner.TagNode;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for HtmlSpanner's compiled CSS rule: its selectors and its declarations. A selector is
 * a tag, a class, a tag with a class or an id; of a descendant selector the last part is matched.
 */
public final class CompiledRule {
    private final HtmlSpanner spanner;
    private final List<String> selectors;
    private final List<CSSCompiler.StyleUpdater> updaters;

    CompiledRule(HtmlSpanner spanner, List<String> selectors, List<CSSCompiler.StyleUpdater> updaters) {
        this.spanner = spanner;
        this.selectors = selectors;
        this.updaters = updaters;
    }

    public boolean matches(TagNode node) {
        for (String selector : this.selectors) {
            String simple = selector.substring(selector.lastIndexOf(' ') + 1);
            if (simple.startsWith("#")) {
                if (simple.substring(1).equals(node.getAttributeByName("id"))) {
                    return true;
                }
                continue;
            }
            int dot = simple.indexOf('.');
            String tag = dot < 0 ? simple : simple.substring(0, dot);
            String className = node.getAttributeByName("class");
            boolean tagMatches = tag.isEmpty() || tag.equals("*") || tag.equalsIgnoreCase(node.getName());
            boolean classMatches = dot < 0 || className != null && Arrays.asList(className.trim().split("\\s+")).contains(simple.substring(dot + 1));
            if (tagMatches && classMatches) {
                return true;
            }
        }
        return false;
    }

    public Style applyStyle(Style style) {
        Style result = style;
        for (CSSCompiler.StyleUpdater updater : this.updaters) {
            result = updater.updateStyle(result, this.spanner);
        }
        return result;
    }
}
