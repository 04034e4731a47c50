package net.nightwhistler.htmlspanner.spans;

/** Stand-in for HtmlSpanner's span callback type, which the reader keeps and hands back. */
public interface SpanCallback {
}
