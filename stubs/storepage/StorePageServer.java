// Stand-in for the app store's page of this app: a local HTTP server showing the version and notes it is given.
package storepage;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public final class StorePageServer {

    private HttpServer server;

    /**
     * Serves the page on the loopback address at a free port and returns its address. The seventh
     * element of class htlgb holds the version; the second of class DWPxHb holds the notes, one span a line.
     */
    public String start(String version, String notes) throws IOException {
        Document page = Document.createShell("");
        for (int i = 0; i < 7; i++) {
            page.body().appendElement("div").addClass("htlgb").text(i == 6 ? version : "");
        }
        page.body().appendElement("div").addClass("DWPxHb");
        Element notesBox = page.body().appendElement("div").addClass("DWPxHb");
        for (String line : notes.split("\n")) {
            notesBox.appendElement("span").text(line);
        }
        byte[] body = page.outerHtml().getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The returned address is plain HTTP on the loopback port chosen at start, unlike the
        // store's own page, which is served over HTTPS from the store's host.
        return "http://localhost:" + server.getAddress().getPort() + "/details?id=in.pribetra.ifscode";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }
}
