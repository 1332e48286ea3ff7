/*
 * Stand-in for the app's exchange-rate server, which can't be had: serves GET /rate.php on
 * 127.0.0.1 from a rate file, one "CODE rate" pair a line ('#' starts a comment). The answer is
 * {"ack":0,"msg":"","time":<file's modification time in seconds>,"rates":{"CODE":rate,...}}; an
 * unreadable or malformed file gives {"ack":-1,"msg":...}. The file is read again on every request.
 * Start: java stubs/ratesrv/RateServer.java <port> <rate file>
 */
package ratesrv;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class RateServer implements HttpHandler {

	private final File rateFile;
	private final HttpServer server;

	public RateServer(int port, File rateFile) throws IOException {
		this.rateFile = rateFile;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/rate.php", this);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		byte[] body = answer().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private String answer() {
		StringBuilder rates = new StringBuilder();
		try {
			for (String line : Files.readAllLines(rateFile.toPath(), StandardCharsets.UTF_8)) {
				int hash = line.indexOf('#');
				String[] parts = (hash < 0 ? line : line.substring(0, hash)).trim().split("\\s+");
				if (parts.length == 1 && parts[0].isEmpty()) {
					continue;
				}
				if (parts.length != 2 || !parts[0].matches("[A-Z]{3}")) {
					return error("bad line: " + line);
				}
				rates.append(rates.length() == 0 ? "" : ",").append('"').append(parts[0]).append("\":")
						.append(Double.parseDouble(parts[1]));
			}
		} catch (IOException e) {
			return error("rate file unreadable");
		} catch (NumberFormatException e) {
			return error("bad rate: " + e.getMessage());
		}
		return "{\"ack\":0,\"msg\":\"\",\"time\":" + rateFile.lastModified() / 1000 + ",\"rates\":{" + rates + "}}";
	}

	private static String error(String msg) {
		return "{\"ack\":-1,\"msg\":\"" + msg.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
	}

	public static void main(String[] args) throws IOException {
		if (args.length != 2) {
			System.err.println("usage: java stubs/ratesrv/RateServer.java <port> <rate file>");
			System.exit(2);
		}
		RateServer server = new RateServer(Integer.parseInt(args[0]), new File(args[1]));
		server.start();
		System.out.println("rate.php served at http://127.0.0.1:" + server.getPort() + "/rate.php from " + args[1]);
	}
}
