/*
 * Stand-in for the room list's server (not reachable; its address is hidden). On GET it serves the video
 * addresses of videos.txt, each on this server, as a JSON array.
 * Run from the project root: java -cp target/classes server.ListServer [port]
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ListServer {
    /** Starts serving on this machine, on the port given, or on a free one for 0. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        StringBuilder list = new StringBuilder("[");
        for (String path : Files.readAllLines(Paths.get("stubs/server/videos.txt"))) {
            list.append(list.length() > 1 ? "," : "").append('"').append(base).append(path).append('"');
        }
        byte[] body = list.append(']').toString().getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Serving the list at http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
