package org.a.c;

import org.jsoup.nodes.Document;

/**
 * Replacement for the app's shortened jsoup (stubs/): a parsed page, which is its root element.
 */
public class g extends i {
    public g(Document document) {
        super(document);
    }
}
