// Stand-in news page server for local runs and tests; not the real server.
//
// Run from the repo root: java stubs/NewsServer.java <port> [pageFile]   (default stubs/news.htm)
// It listens on 127.0.0.1:<port> (0 picks a free port), prints "listening <port>" once bound and
// "<METHOD> <path>" per request, and answers every request with the page as text/html; charset=utf-8.
// The page is read again for each request, so it can be edited while the server runs.

import com.sun.net.httpserver.HttpServer;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class NewsServer {

	public static void main(String[] args) throws IOException {
		if (args.length < 1) {
			System.err.println("usage: java stubs/NewsServer.java <port> [pageFile]");
			System.exit(2);
		}
		Path page = Path.of(args.length > 1 ? args[1] : "stubs/news.htm");
		Files.readAllBytes(page); // a missing page stops the server here
		PrintStream log = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			log.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
			log.flush();
			byte[] body;
			int status = 200;
			try {
				body = Files.readAllBytes(page);
			} catch (IOException e) {
				status = 500;
				body = e.toString().getBytes(StandardCharsets.UTF_8);
			}
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
			boolean head = exchange.getRequestMethod().equals("HEAD");
			exchange.sendResponseHeaders(status, head ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				if (!head) {
					out.write(body);
				}
			}
		});
		server.start();
		log.println("listening " + server.getAddress().getPort());
		log.flush();
	}
}
