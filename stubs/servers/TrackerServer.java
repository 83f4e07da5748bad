// Stand-in for the install tracker (a server that can't be had here): a tiny HTTP server on
// 127.0.0.1, on a port the system picks, that takes the app's GET v1/public/tracker/<event>?<params>
// and records each event it receives (its name and parameters). While unavailable it answers 503
// and records nothing. Tests and the start run it and point the app at url().
package servers;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TrackerServer implements AutoCloseable {
    /** The system property that the app reads its tracker's base URL from. */
    public static final String URL_PROPERTY = "booster.tracker.url";
    private static final String PATH = "/v1/public/tracker/";

    private final HttpServer server;
    private final List<Event> events = new ArrayList<>();
    private volatile boolean available = true;
    private volatile int refused;

    public TrackerServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PATH, exchange -> {
            if (!available) {
                refused++;
                exchange.sendResponseHeaders(503, -1);
                exchange.close();
                return;
            }
            String name = exchange.getRequestURI().getPath().substring(PATH.length());
            Map<String, String> params = new LinkedHashMap<>();
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            synchronized (events) {
                events.add(new Event(name, params));
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    private static String decode(String text) throws UnsupportedEncodingException {
        return URLDecoder.decode(text, "UTF-8");
    }

    /** While false, every request is answered 503 and not recorded. */
    public void setAvailable(boolean available) {
        this.available = available;
    }

    /** How many requests were answered 503. */
    public int refused() {
        return refused;
    }

    public List<Event> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /** The base URL, e.g. http://127.0.0.1:41234/v1/public/tracker/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static final class Event {
        public final String name;
        public final Map<String, String> params;

        Event(String name, Map<String, String> params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return name + params;
        }
    }
}
