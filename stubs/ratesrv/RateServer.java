/*
 * Stand-in for the app's exchange-rate server, which can't be had: serves GET /rate.php on
 * 127.0.0.1 from a rate file, one "CODE rate" pair a line ('#' starts a comment). The answer is
 * {"ack":0,"msg":"","time":<file's modification time in seconds>,"rates":{"CODE":rate,...}}; an
 * unreadable or malformed file gives {"ack":-1,"msg":...}. The file is read again on every request.
 * It also answers the calculator pages' look-ups from lookup.txt beside the rate file (read on every
 * request too): GET /fund.php?code= lists the funds with that code or holding that stock,
 * /mobile.php?mobile= gives the carrier and region of the number's segment, /ip.php?ip= the
 * location of the IPv4 range holding the address; nothing found gives {"ack":-1,"msg":...}.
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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class RateServer implements HttpHandler {

	private static final String[] FUND_FIELDS = { "code", "title", "type", "total", "rate", "year", "worth", "increase",
			"rank", "lastincrease", "lastrank", "beforeincrease", "beforerank" };

	private final File rateFile;
	private final File lookupFile;
	private final HttpServer server;

	public RateServer(int port, File rateFile) throws IOException {
		this.rateFile = rateFile;
		lookupFile = new File(rateFile.getAbsoluteFile().getParentFile(), "lookup.txt");
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/rate.php", this);
		for (String kind : new String[] { "fund", "mobile", "ip" }) {
			server.createContext("/" + kind + ".php", exchange -> send(exchange, lookup(kind, param(exchange))));
		}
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
		send(exchange, answer());
	}

	private static void send(HttpExchange exchange, String answer) throws IOException {
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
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

	// the value of the query's one parameter, "" without one
	private static String param(HttpExchange exchange) {
		String query = exchange.getRequestURI().getRawQuery();
		return query == null ? "" : URLDecoder.decode(query.substring(query.indexOf('=') + 1), StandardCharsets.UTF_8);
	}

	/*
	 * Lines of lookup.txt ('#' starts a comment line):
	 * fund <code> <title> <type> <total> <rate> <year> <worth> <increase> <rank> <lastincrease> <lastrank>
	 * <beforeincrease> <beforerank> <held stock codes, comma separated>; mobile <segment> <carrier> <region>;
	 * ip <first address> <last address> <location>.
	 */
	private String lookup(String kind, String key) {
		StringBuilder found = new StringBuilder();
		try {
			long address = kind.equals("ip") ? address(key) : 0;
			for (String line : Files.readAllLines(lookupFile.toPath(), StandardCharsets.UTF_8)) {
				String[] f = line.trim().split("\\s+", kind.equals("fund") ? 0 : 4);
				if (!f[0].equals(kind)) {
					continue;
				}
				if (kind.equals("fund") && (f[1].equals(key) || Arrays.asList(f[14].split(",")).contains(key))) {
					found.append(found.length() == 0 ? "" : ",").append('{');
					for (int i = 0; i < FUND_FIELDS.length; i++) {
						found.append(i == 0 ? "" : ",").append(quote(FUND_FIELDS[i])).append(':').append(quote(f[i + 1]));
					}
					found.append('}');
				} else if (kind.equals("mobile") && key.startsWith(f[1])) {
					return "{\"ack\":0,\"msg\":\"\",\"segment\":" + quote(f[1]) + ",\"carrier\":" + quote(f[2])
							+ ",\"region\":" + quote(f[3]) + "}";
				} else if (kind.equals("ip") && address(f[1]) <= address && address <= address(f[2])) {
					return "{\"ack\":0,\"msg\":\"\",\"first\":" + quote(f[1]) + ",\"last\":" + quote(f[2])
							+ ",\"location\":" + quote(f[3]) + "}";
				}
			}
		} catch (IOException e) {
			return error("look-up file unreadable");
		} catch (IllegalArgumentException e) {
			return error("IP地址格式不正确");
		}
		if (found.length() > 0) {
			return "{\"ack\":0,\"msg\":\"\",\"funds\":[" + found + "]}";
		}
		return error(kind.equals("fund") ? "未找到该代码的基金" : kind.equals("mobile") ? "未找到该号段" : "未找到该地址");
	}

	// "1.2.3.4" -> 16909060
	private static long address(String text) {
		String[] parts = text.split("\\.");
		long address = 0;
		for (String part : parts) {
			int value = Integer.parseInt(part);
			if (parts.length != 4 || value < 0 || value > 255) {
				throw new IllegalArgumentException(text);
			}
			address = address * 256 + value;
		}
		return address;
	}

	private static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static String error(String msg) {
		return "{\"ack\":-1,\"msg\":" + quote(msg) + "}";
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
