// Stand-in for the config and promo feed server: a small HTTP server on 127.0.0.1 that serves the
// files of one folder. In the text files it serves, "{base}" becomes its own address, so a feed can
// point at images served beside it.
package feed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class FeedServer {

    private final HttpServer server;
    private final File root;

    /** Serves the files of root on a free port of 127.0.0.1. */
    public FeedServer(File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** The address the files are served under, ending with a slash. */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        File file = new File(root, name);
        byte[] body;
        int status = HttpURLConnection.HTTP_OK;
        if (name.isEmpty() || name.contains("..") || !file.isFile()) {
            status = HttpURLConnection.HTTP_NOT_FOUND;
            body = "not found".getBytes(StandardCharsets.UTF_8);
        } else {
            body = Files.readAllBytes(file.toPath());
            if (name.endsWith(".json") || name.endsWith(".js")) {
                body = new String(body, StandardCharsets.UTF_8).replace("{base}", base())
                        .getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
