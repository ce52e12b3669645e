package org.a.e;

import org.a.c.i;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the app's shortened jsoup (stubs/): a list of elements, handed on to org.jsoup.
 */
public class c extends ArrayList<i> {

    public c(List<Element> elements) {
        for (Element element : elements) {
            add(new i(element));
        }
    }

    private Elements elements() {
        Elements elements = new Elements();
        for (i item : this) {
            elements.add(item.element);
        }
        return elements;
    }

    /** The elements inside these that match the CSS query. */
    public c b(String query) {
        return new c(elements().select(query));
    }

    /** The attribute's value on the first element that has it, "" when none has. */
    public String a(String key) {
        return elements().attr(key);
    }

    /** The text of all these elements, joined by spaces. */
    public String b() {
        return elements().text();
    }

    /** These elements less those that match the CSS query. */
    public c c(String query) {
        return new c(elements().not(query));
    }

    /** The first element, null when there is none. */
    public i d() {
        return isEmpty() ? null : get(0);
    }
}
