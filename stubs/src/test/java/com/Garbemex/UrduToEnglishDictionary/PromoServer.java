// Stand-in for the promo image server: serves the files of stubs/promo on 127.0.0.1.
package com.Garbemex.UrduToEnglishDictionary;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Answers GET /admin/our_other_apps/NAME with stubs/promo/NAME, or 404. The JVM's HTTP proxy
 * settings point the app's fixed promo URL here.
 */
public class PromoServer {

	/** The paths asked for, in order. */
	public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

	public static void start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/admin/our_other_apps/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				requests.add(path);
				File file = new File("stubs/promo", path.substring(path.lastIndexOf('/') + 1));
				byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
				// Not image/png: the JVM would turn that into an image producer, where Android
				// hands the app a stream.
				exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
				exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length > 0 ? body.length : -1);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}
}
