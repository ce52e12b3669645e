package org.a;

import org.a.c.g;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

import java.io.IOException;

/**
 * Replacement for the app's shortened jsoup (stubs/): a connection to one page, handed on to
 * org.jsoup.
 */
public class c_2 {
    private final Connection connection;

    private c_2(Connection connection) {
        this.connection = connection;
    }

    /** Connects to url. */
    public static c_2 a(String url) {
        return new c_2(Jsoup.connect(url));
    }

    /** Fetches and parses the page. */
    public g a() throws IOException {
        return new g(connection.get());
    }
}
