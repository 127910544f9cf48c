/*
 * Stand-in for the MimeBex account server: a JDK-only HTTP server that keeps accounts in memory.
 * Start it with: java stubs/server/MimeBexServer.java [port]   (default 18080)
 * Posts are form-encoded and answered with JSON; error codes: -3 auto-login token no longer valid,
 * -4 wrong password, -6 name taken, -7 transaction already recorded, -13 auto-login uid unknown.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class MimeBexServer {
	static class Account {
		String uid, token, platform, username, password;
		int type;
	}

	private final Map<String, Account> byUid = new HashMap<>();
	/** Accounts by platform ":" username: "mimebex" for MimeBex accounts, facebook or google for platform ones. */
	private final Map<String, Account> byName = new HashMap<>();
	private final Set<String> transactions = new HashSet<>();
	private final Map<String, String> orders = new HashMap<>();

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
	}

	/** Serves on 127.0.0.1:port until the process ends; returns the server's state. */
	public static MimeBexServer start(int port) throws IOException {
		final MimeBexServer state = new MimeBexServer();
		final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			final String query = exchange.getRequestURI().getRawQuery();
			final Map<String, String> params = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) + "&" + query);
			final String action = exchange.getRequestURI().getPath().substring(1);
			final String answer;
			synchronized (state) {
				answer = state.handle(action, params);
			}
			reply(exchange, answer.startsWith("{") ? "application/json" : "text/html", answer);
		});
		server.start();
		return state;
	}

	String handle(String action, Map<String, String> p) {
		switch (action) {
		case "login":
			return login(p);
		case "autologin": {
			final Account account = byUid.get(p.get("uid"));
			return account == null ? fail(-13) : !account.token.equals(p.get("token")) ? fail(-3) : ok(account);
		}
		case "register":
			if (byName.containsKey("mimebex:" + p.get("username"))) {
				return fail(-6);
			}
			return ok(newToken(create(2, "mimebex", p.get("username"), p.get("password"))));
		case "bind": {
			final Account account = byUid.get(p.get("uid"));
			if (account == null) {
				return fail(-13);
			}
			if (!account.token.equals(p.get("token"))) {
				return fail(-3);
			}
			if (byName.containsKey("mimebex:" + p.get("username"))) {
				return fail(-6);
			}
			byName.remove(account.platform + ":" + account.username);
			account.type = 2;
			account.platform = "mimebex";
			account.username = p.get("username");
			account.password = p.get("password");
			byName.put("mimebex:" + account.username, account);
			return ok(account);
		}
		case "payorder":
			if (!transactions.add(p.get("transactionid"))) {
				return fail(-7);
			}
			orders.put(p.get("oasorderid"), p.get("amount"));
			return "{\"status\":\"ok\",\"error\":0}";
		case "terms":
			return page("Terms of service", "Playing means accepting the MimeBex terms.");
		case "profile":
			for (Account account : byUid.values()) {
				if (account.token.equals(p.get("token"))) {
					return page("Complete your profile", "Account " + account.username);
				}
			}
			return page("Complete your profile", "Unknown session");
		case "forgetpw":
			return page("Forgotten password", "Ask support to reset the password of your account.");
		default:
			return page("MimeBex", "Unknown page " + action);
		}
	}

	/** Recorded pay orders: order id to amount. */
	public synchronized Map<String, String> orders() {
		return new HashMap<>(orders);
	}

	private String login(Map<String, String> p) {
		final int type = Integer.parseInt(p.get("type"));
		if (type == 1) {
			final Account guest = create(1, "auto", "", "");
			guest.username = "guest" + guest.uid;
			return ok(newToken(guest));
		}
		final Account account = byName.get(p.get("platform") + ":" + p.get("username"));
		if (type == 2) {
			return account == null || !account.password.equals(p.get("password")) ? fail(-4) : ok(newToken(account));
		}
		return ok(newToken(account != null ? account : create(3, p.get("platform"), p.get("username"), "")));
	}

	private Account create(int type, String platform, String username, String password) {
		final Account account = new Account();
		account.uid = String.valueOf(100000 + byUid.size());
		account.type = type;
		account.platform = platform;
		account.username = username;
		account.password = password;
		byUid.put(account.uid, account);
		if (type != 1) {
			byName.put(platform + ":" + username, account);
		}
		return account;
	}

	/** A newer login replaces the token, so an older saved session no longer auto-logs in. */
	private static Account newToken(Account account) {
		account.token = UUID.randomUUID().toString();
		return account;
	}

	private static String ok(Account a) {
		return "{\"status\":\"ok\",\"uid\":\"" + a.uid + "\",\"token\":\"" + a.token + "\",\"type\":" + a.type
				+ ",\"platform\":\"" + json(a.platform) + "\",\"username\":\"" + json(a.username) + "\"}";
	}

	private static String fail(int code) {
		return "{\"status\":\"fail\",\"error\":\"" + code + "\"}";
	}

	private static String page(String title, String text) {
		return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + text.replace("<", "&lt;") + "</p></body></html>";
	}

	private static String json(String text) {
		return text.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	private static Map<String, String> parse(String form) {
		final Map<String, String> params = new HashMap<>();
		for (String pair : form.split("&")) {
			final int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return params;
	}

	private static void reply(HttpExchange exchange, String type, String body) throws IOException {
		final byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}
}
