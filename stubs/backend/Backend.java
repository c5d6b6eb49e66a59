/*
 * Stand-in for the app's vending and billing server (http://backend.example/androidbackend/?api),
 * which can't be had here. It answers the app's GET requests (login, meter, vend, notifications)
 * from the data file beside it, computing each answer from the request.
 * Start it from the project's folder: java stubs/backend/Backend.java [port, 80 if left out]
 */
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;

public class Backend {
    private final Map<String, String[]> customers = new HashMap<>(), meters = new HashMap<>();
    private final Map<String, String> payments = new HashMap<>();
    private final List<String[]> notifications = new ArrayList<>();
    private final Set<String> usedRefs = new HashSet<>();
    private double unitPrice;
    private HttpServer server;

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 80);
    }

    public static Backend start(int port) throws IOException {
        Backend backend = new Backend();
        for (String line : Files.readAllLines(Paths.get("stubs/backend/data.txt"))) {
            String[] f = line.split("\\|", -1);
            switch (f[0]) {
                case "customer": backend.customers.put(f[1], f); break;
                case "meter": backend.meters.put(f[1], f); break;
                case "payment": backend.payments.put(f[1], f[2]); break;
                case "notification": backend.notifications.add(f); break;
                case "price": backend.unitPrice = Double.parseDouble(f[1]); break;
                default: break;
            }
        }
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backend.server.createContext("/androidbackend/", exchange -> {
            byte[] body = backend.answer(query(exchange.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized String answer(Map<String, String> q) {
        String request = String.valueOf(q.get("request"));
        if (request.equals("login")) {
            String[] c = customers.get(q.get("username"));
            if (c == null || !c[2].equals(q.get("password"))) {
                return failure("Wrong username or password");
            }
            return json(map("status", "0", "msg", "Welcome " + c[3], "points", c[7], "user_details",
                    map("username", c[1], "firstname", c[3], "lastname", c[4], "emailaddress", c[5], "bank", c[6])));
        }
        if (request.equals("notifications")) {
            if (!customers.containsKey(q.get("username"))) {
                return failure("Unknown customer");
            }
            List<Object> list = new ArrayList<>();
            for (String[] n : notifications) {
                if (n[1].equals(q.get("username"))) {
                    list.add(map("msg", n[2]));
                }
            }
            return json(map("status", "0", "msg", list.size() + " notifications", "notifications", list));
        }
        String[] meter = meters.get(q.get("meterno"));
        if (!request.equals("meter") && !request.equals("vend")) {
            return failure("Unknown request");
        } else if (meter == null) {
            return failure("Meter number " + q.get("meterno") + " is not known");
        } else if (request.equals("meter")) {
            return json(map("status", "0", "msg", "Meter found", "customerName", meter[2]));
        }
        String ref = q.get("ref");
        String amount = payments.get(ref);
        if (amount == null) {
            return failure("No payment with reference " + ref);
        } else if (!usedRefs.add(ref)) {
            return failure("Payment " + ref + " has already bought a token");
        }
        return json(map("status", "0", "msg", "Token bought", "customerName", meter[2], "meterNo", meter[1], "ref", ref,
                "token", token(meter[1], ref), "units", String.format("%.2f", Double.parseDouble(amount) / unitPrice),
                "totalAmount", amount, "date", LocalDateTime.now().withNano(0).toString()));
    }

    /** 20 digits that depend on the meter and the payment. */
    static String token(String meterNo, String ref) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest((meterNo + "/" + ref).getBytes(StandardCharsets.UTF_8));
            return String.format("%020d", new BigInteger(1, hash).mod(BigInteger.TEN.pow(20)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String failure(String msg) {
        return json(map("status", "1", "msg", msg));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return q;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static String json(Object value) {
        if (value instanceof Map) {
            StringJoiner j = new StringJoiner(",", "{", "}");
            ((Map<?, ?>) value).forEach((k, v) -> j.add(json(k) + ":" + json(v)));
            return j.toString();
        }
        if (value instanceof List) {
            StringJoiner j = new StringJoiner(",", "[", "]");
            ((List<?>) value).forEach(v -> j.add(json(v)));
            return j.toString();
        }
        return "\"" + String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
