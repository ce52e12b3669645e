package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the web site that the app reads (stubs/), which can't be reached from here: an
 * HTTP server on a loopback port that serves the files of one folder (the setting "site.dir", by
 * default stubs/site; "/" is index.html), and a route that sends every request for
 * https://plusgdz.ru to it, so that the app's code stays as it is.
 */
public final class SiteStandIn {
    private static final String HOST = "plusgdz.ru";
    private static final String PORT = "site.standin.port";

    private SiteStandIn() {
    }

    /** Starts the server and the route, once in this JVM. */
    public static synchronized void start() throws IOException {
        if (System.getProperty(PORT) != null) {
            return;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", SiteStandIn::serve);
        server.start();
        int port = server.getAddress().getPort();
        URL.setURLStreamHandlerFactory(new Route(port));
        System.setProperty(PORT, String.valueOf(port));
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Path file = Paths.get(System.getProperty("site.dir", "stubs/site"), path.equals("/") ? "index.html" : path.substring(1));
        if (!Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Sends https requests for the site to the server; every other https request goes out as usual. */
    private static final class Route implements URLStreamHandlerFactory {
        // Made before the factory is set, so it keeps the JDK's own https handler.
        private final URL builtIn = new URL("https://" + HOST + "/");
        private final int port;

        Route(int port) throws IOException {
            this.port = port;
        }

        @Override
        public URLStreamHandler createURLStreamHandler(String protocol) {
            if (!protocol.equals("https")) {
                return null;
            }
            return new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    if (url.getHost().equals(HOST)) {
                        return new URL("http", InetAddress.getLoopbackAddress().getHostAddress(), port, url.getFile()).openConnection();
                    }
                    return new URL(builtIn, url.toExternalForm()).openConnection();
                }
            };
        }
    }
}
