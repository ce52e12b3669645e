package org.a.c;

import org.a.d.h;
import org.a.e.c;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

/**
 * Replacement for the app's shortened jsoup (stubs/): one element, handed on to org.jsoup. Two
 * wrappers of the same element are equal.
 */
public class i {
    public final Element element;

    public i(Element element) {
        this.element = element;
    }

    /** The elements that match the CSS query, this one included. */
    public c e(String query) {
        return new c(element.select(query));
    }

    /** The elements whose class attribute holds className, or is it whole. */
    public c g(String className) {
        return new c(element.getElementsByClass(className));
    }

    /** The attribute's value, "" when it is missing. */
    public String c(String key) {
        return element.attr(key);
    }

    /** The text of this element and its children. */
    public String y() {
        return element.text();
    }

    /** The parent element, null at the top. */
    public i q() {
        Element parent = element.parent();
        return parent == null ? null : new i(parent);
    }

    /** The child elements. */
    public c r() {
        return new c(element.children());
    }

    /** The child element at index. */
    public i a(int index) {
        return new i(element.child(index));
    }

    /** The child node at index, whose toString() is its HTML (a text node's text). */
    public Node b(int index) {
        return element.childNode(index);
    }

    /** Whether this element matches the CSS query. */
    public boolean f(String query) {
        return element.is(query);
    }

    public h n() {
        return new h(element.tag());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof i && ((i) other).element == element;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(element);
    }
}
