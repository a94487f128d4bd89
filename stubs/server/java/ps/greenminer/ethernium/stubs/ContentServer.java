// Stand-in for the app's content host (content-host.example): a small HTTP server on 127.0.0.1
// that serves the JSON files the splash screen downloads, and the images and pages they link to.
package ps.greenminer.ethernium.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Serves the files under the classpath folder "content/" by their path, e.g.
 * "/green_miner_eth/104/en.json" from "content/green_miner_eth/104/en.json". A file it does not
 * hold answers 404, so the app's language fallbacks run. In text files "{HOST}" is replaced by
 * this server's own address. Tests can replace a file's body (put) or take a file away (remove).
 */
public class ContentServer {
    private static final String ROOT = "content";
    private static final String HOST = "{HOST}";

    private final Map<String, byte[]> replaced = new HashMap<>();
    private final Set<String> removed = new HashSet<>();
    private HttpServer server;

    public synchronized ContentServer start() throws IOException {
        // Port 0 takes a free port at each start, so unlike the real host's fixed https address,
        // url() changes from run to run and works only after start.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The address that replaces "https://content-host.example", e.g. "http://127.0.0.1:40124". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Serves body (after "{HOST}" is replaced) at path, e.g. "/offer/en-US.json". */
    public synchronized void put(String path, String body) {
        replaced.put(path, body.getBytes(StandardCharsets.UTF_8));
        removed.remove(path);
    }

    /** Makes path answer 404. */
    public synchronized void remove(String path) {
        replaced.remove(path);
        removed.add(path);
    }

    /** The text served at path now, or null when it answers 404. */
    public synchronized String body(String path) {
        byte[] body = file(path);
        return body == null ? null : new String(body, StandardCharsets.UTF_8);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = "GET".equals(exchange.getRequestMethod()) ? file(path) : null;
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", type(path));
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        } finally {
            exchange.close();
        }
    }

    private byte[] file(String path) {
        if (removed.contains(path)) {
            return null;
        }
        byte[] body = replaced.get(path);
        if (body == null) {
            body = resource(path);
        }
        if (body == null || type(path).startsWith("image/")) {
            return body;
        }
        return new String(body, StandardCharsets.UTF_8).replace(HOST, url()).getBytes(StandardCharsets.UTF_8);
    }

    /** A file of the content folder; folders and paths leaving it are not files. */
    private byte[] resource(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (!path.startsWith("/") || path.contains("..") || name.indexOf('.') <= 0) {
            return null;
        }
        try (InputStream in = ContentServer.class.getClassLoader().getResourceAsStream(ROOT + path)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    private static String type(String path) {
        if (path.endsWith(".json")) {
            return "application/json; charset=utf-8";
        } else if (path.endsWith(".png")) {
            return "image/png";
        } else if (path.endsWith(".html")) {
            return "text/html; charset=utf-8";
        }
        return "text/plain; charset=utf-8";
    }
}
