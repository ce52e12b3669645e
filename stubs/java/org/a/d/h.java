package org.a.d;

import org.jsoup.parser.Tag;

/**
 * Replacement for the app's shortened jsoup (stubs/): an element's tag.
 */
public class h {
    private final Tag tag;

    public h(Tag tag) {
        this.tag = tag;
    }

    /** The tag's name, such as "span". */
    public String a() {
        return tag.getName();
    }
}
