// Stand-in for the quotes app's server, JDK only. From quotes.txt beside it, it answers
// /app_details, /categories, /authors, /quotes?category=NAME and /quotes?author=NAME, each as
// {"QUOTES_APP":[...]}, and /image/NAME with a small PNG of one colour per name.
// Run from the project's root: java stubs/server/QuotesServer.java [port]   (default 8080)
package server;

import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringJoiner;

import javax.imageio.ImageIO;

public class QuotesServer {

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
	}

	public static void start(int port) throws IOException {
		List<String> details = new ArrayList<>();
		List<String[]> quotes = new ArrayList<>();
		for (String line : Files.readAllLines(Paths.get("stubs/server/quotes.txt"))) {
			if (line.startsWith("#"))
				continue;
			if (line.contains("|"))
				quotes.add(line.split("\\|", 4)); // id|category|author|quote
			else
				details.addAll(List.of(line.split("=", 2)));
		}
		String images = "http://localhost:" + port + "/image/";
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			String query = URLDecoder.decode("" + exchange.getRequestURI().getRawQuery(), StandardCharsets.UTF_8);
			StringJoiner items = new StringJoiner(",", "{\"QUOTES_APP\":[", "]}");
			if (path.equals("/app_details"))
				items.add(json(details.toArray(new String[0])));
			Set<String> seen = new HashSet<>();
			for (String[] q : quotes) {
				String author = images + URLEncoder.encode(q[2], StandardCharsets.UTF_8);
				if (path.equals("/categories") && seen.add(q[1]))
					items.add(json("category", q[1], "image", images + URLEncoder.encode(q[1], StandardCharsets.UTF_8)));
				if (path.equals("/authors") && seen.add(q[2]))
					items.add(json("name", q[2], "image", author));
				if (query.equals("category=" + q[1]) || query.equals("author=" + q[2]))
					items.add(json("id", q[0], "quote", q[3], "author", q[2], "author_image", author));
			}
			byte[] body = path.startsWith("/image/") ? png(path) : items.toString().getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		System.out.println("Quotes server on " + images.replace("image/", ""));
	}

	// A JSON object of keys and values, all strings.
	static String json(String... keysAndValues) {
		StringJoiner object = new StringJoiner(",", "{", "}");
		for (int i = 0; i < keysAndValues.length; i += 2)
			object.add(string(keysAndValues[i]) + ":" + string(keysAndValues[i + 1]));
		return object.toString();
	}

	static String string(String value) {
		return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	static byte[] png(String name) throws IOException {
		BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		Graphics graphics = image.getGraphics();
		graphics.setColor(new Color(name.hashCode()));
		graphics.fillRect(0, 0, 64, 64);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
