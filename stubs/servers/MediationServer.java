// Stand-in for the mediation backend (a server that can't be had here): a tiny HTTP server on
// 127.0.0.1, on a port the system picks, that answers the app's GET v1/public/mediation with the
// config (JSON) it is given. Tests and the start run it and point the app at url().
package servers;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class MediationServer implements AutoCloseable {
    /** The system property that the app reads its backend's base URL from. */
    public static final String URL_PROPERTY = "booster.mediation.url";

    private final HttpServer server;

    public MediationServer(String config) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v1/public/mediation", exchange -> {
            byte[] body = config.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The base URL, e.g. http://127.0.0.1:41234/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
