// Stand-in for the app's backend (the "<name>.php" calls of JSONPlaceHolderApi): a small HTTP
// server on 127.0.0.1 that keeps users and transactions in memory and answers from that state.
package ps.greenminer.ethernium.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Users are keyed by the number in the first 8 digits of the Google account id (id8), so the
 * int and the string forms of an id reach the same user. Transactions belong to the whole
 * account id; their TRANZACTION_ID grows across all accounts. Every reply carries the state
 * after the call. A request without a numeric id gets 400, a user that is not there 404, an
 * unknown path 404.
 */
public class BackendServer {
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** One user row; the fields are the keys of the app's Post. Tests may read and change them. */
    public static class UserRecord {
        public int id;
        public String accountId;
        public String name;
        public long value;
        public int bonus;
        public int refCode;
        public String enteredCode = "";
        public int referals;
        public int firstLaunch = 1;
        public Date timer24;
        public Date timer6;
        public Date boost;
        public Date daily;
        public String quest = "";
        public int ten;
        public int refPayed;
        public Date accCreated;
        public Date bonusTimer;
        public int power;
    }

    /** One transaction row; the fields are the keys of the app's Transaction. */
    public static class TransactionRecord {
        public String accountId;
        public int transactionId;
        public long value;
        public String message = "";
        public Date date;
        public int status;
    }

    private final Map<Integer, UserRecord> users = new LinkedHashMap<>();
    private final Set<Integer> removed = new HashSet<>();
    private final List<TransactionRecord> transactions = new ArrayList<>();
    private int lastTransactionId;
    private HttpServer server;

    /** While set, every request is cut off unanswered, as by a server that is unreachable. */
    public volatile boolean down;

    /** A call named here (e.g. "get_user.php") is answered with this HTTP status and an empty user list. */
    public final Map<String, Integer> answerWith = new ConcurrentHashMap<>();

    public synchronized BackendServer start() throws IOException {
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

    /** The base URL for the app's Retrofit client, e.g. "http://127.0.0.1:40123/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The user of this id8 (the live record), or null. */
    public synchronized UserRecord user(String id8) {
        return users.get(Integer.parseInt(id8));
    }

    /**
     * Creates the user as get_user and add do: dates far in the past, ACC_CREATED now, its own
     * code (REF_CODE) the id8. An existing user is returned as it is.
     */
    public synchronized UserRecord createUser(String id8, String accountId, String name, long value) {
        int id = Integer.parseInt(id8);
        UserRecord user = users.get(id);
        if (user == null) {
            Date past = parse("2000-01-01 00:00:00");
            user = new UserRecord();
            user.id = id;
            user.refCode = id;
            user.accountId = accountId;
            user.name = name;
            user.value = value;
            user.timer24 = past;
            user.timer6 = past;
            user.boost = past;
            user.daily = past;
            user.bonusTimer = past;
            user.accCreated = new Date();
            users.put(id, user);
            removed.remove(id);
        }
        return user;
    }

    /**
     * Deletes the user. Until add registers it again, get_user answers 404 for it (an unknown
     * user) instead of creating it.
     */
    public synchronized void removeUser(String id8) {
        int id = Integer.parseInt(id8);
        users.remove(id);
        removed.add(id);
    }

    /** The account's transactions (live records), oldest first. */
    public synchronized List<TransactionRecord> transactions(String accountId) {
        List<TransactionRecord> list = new ArrayList<>();
        for (TransactionRecord t : transactions) {
            if (t.accountId.equals(accountId)) {
                list.add(t);
            }
        }
        return list;
    }

    /** Adds a transaction as add_transaction does: status 0, dated now. */
    public synchronized TransactionRecord addTransaction(String accountId, long value) {
        TransactionRecord t = new TransactionRecord();
        t.accountId = accountId;
        t.transactionId = ++lastTransactionId;
        t.value = value;
        t.date = new Date();
        t.status = 0;
        transactions.add(t);
        return t;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        if (down) {
            // closed without an answer: the client sees a dropped connection
            exchange.close();
            return;
        }
        try {
            String path = exchange.getRequestURI().getPath();
            if (!"POST".equals(exchange.getRequestMethod())) {
                reply(exchange, 405, message("method not allowed"));
                return;
            }
            Map<String, String> form = readForm(exchange.getRequestBody());
            Integer status = answerWith.get(path.substring(1));
            if (status != null) {
                reply(exchange, status, userList());
                return;
            }
            JsonObject answer = answer(path.substring(1), form);
            if (answer == null) {
                reply(exchange, 404, message("no such call: " + path));
            } else {
                reply(exchange, 200, answer);
            }
        } catch (NumberFormatException | ArithmeticException e) {
            reply(exchange, 400, message("bad request: " + e.getMessage()));
        } catch (NoSuchUser e) {
            reply(exchange, 404, message("no such user"));
        } finally {
            exchange.close();
        }
    }

    /** The answer of one call, or null for an unknown call. */
    private JsonObject answer(String call, Map<String, String> form) {
        UserRecord user;
        TransactionRecord t;
        switch (call) {
            case "get_user.php":
                int id = integer(form, "id");
                user = users.get(id);
                if (user == null) {
                    if (removed.contains(id)) {
                        throw new NoSuchUser();
                    }
                    user = createUser(String.valueOf(id), form.getOrDefault("account_id", ""),
                            form.getOrDefault("name", ""), 0);
                }
                return userList(user);
            case "add.php":
                return post(createUser(String.valueOf(integer(form, "id")), form.getOrDefault("account_id", ""),
                        form.getOrDefault("name", ""), number(form, "value")));
            case "update_value.php":
                user = existing(form);
                user.value = number(form, "value");
                return post(user);
            case "update_boost_level.php":
                user = existing(form);
                user.power = integer(form, "power");
                // Level 1 is a rewarded boost: it opens a new 6-hour window (BONUS_TIMER);
                // level 0 is the reset when the window has run out and keeps the timer.
                if (number(form, "level") == 1) {
                    user.bonusTimer = new Date();
                }
                return post(user);
            case "update_boost.php":
                user = existing(form);
                user.boost = new Date();
                return post(user);
            case "get_referal_list.php":
                List<UserRecord> list = new ArrayList<>();
                for (UserRecord u : users.values()) {
                    if (u.enteredCode.equals(form.get("code"))) {
                        list.add(u);
                    }
                }
                return userList(list.toArray(new UserRecord[0]));
            case "update_referals.php":
                user = users.get(integer(form, "code"));
                if (user == null) {
                    throw new NoSuchUser();
                }
                user.referals++;
                return post(user);
            case "update_entered_code.php":
                user = existing(form);
                user.enteredCode = text(form, "code");
                return post(user);
            case "update_ref_payed.php":
                user = existing(form);
                user.refPayed = integer(form, "ref_payed");
                return post(user);
            case "update_quest.php":
                user = existing(form);
                user.quest = text(form, "quest");
                return post(user);
            case "get_transactions.php":
                return transactionList(1, text(form, "account_id"));
            case "add_transaction.php":
                t = addTransaction(text(form, "account_id"), number(form, "value"));
                return transactionList(1, t.accountId);
            case "update_transaction.php":
                t = transaction(number(form, "transaction_id"));
                if (t == null) {
                    return transactionList(0, null);
                }
                t.status = integer(form, "status");
                return transactionList(1, t.accountId);
            case "appeal_transaction.php":
                t = transaction(number(form, "transaction_id"));
                if (t == null) {
                    return transactionList(0, null);
                }
                t.status = 3;
                t.message = text(form, "message");
                return transactionList(1, t.accountId);
            default:
                return null;
        }
    }

    private UserRecord existing(Map<String, String> form) {
        UserRecord user = users.get(integer(form, "id"));
        if (user == null) {
            throw new NoSuchUser();
        }
        return user;
    }

    private TransactionRecord transaction(long transactionId) {
        for (TransactionRecord t : transactions) {
            if (t.transactionId == transactionId) {
                return t;
            }
        }
        return null;
    }

    private static long number(Map<String, String> form, String key) {
        String value = form.get(key);
        if (value == null) {
            throw new NumberFormatException("missing " + key);
        }
        return Long.parseLong(value.trim());
    }

    private static int integer(Map<String, String> form, String key) {
        return Math.toIntExact(number(form, key));
    }

    private static String text(Map<String, String> form, String key) {
        String value = form.get(key);
        if (value == null) {
            throw new NumberFormatException("missing " + key);
        }
        return value;
    }

    private JsonObject post(UserRecord u) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
        JsonObject json = new JsonObject();
        json.addProperty("ID", u.id);
        json.addProperty("message", "ok");
        json.addProperty("BONUS", u.bonus);
        json.addProperty("REF_CODE", u.refCode);
        json.addProperty("ENTERED_CODE", u.enteredCode);
        json.addProperty("VALUE", u.value);
        json.addProperty("REFERALS", u.referals);
        json.addProperty("NAME", u.name);
        json.addProperty("FIRSTLAUNCH", u.firstLaunch);
        json.addProperty("TIMER24", format.format(u.timer24));
        json.addProperty("TIMER6", format.format(u.timer6));
        json.addProperty("BOOST", format.format(u.boost));
        json.addProperty("CURRENT_SERVER_DATE", format.format(new Date()));
        json.addProperty("DAILY", format.format(u.daily));
        json.addProperty("QUEST", u.quest);
        json.addProperty("TEN", u.ten);
        json.addProperty("REF_PAYED", u.refPayed);
        json.addProperty("ACC_CREATED", format.format(u.accCreated));
        json.addProperty("BONUS_TIMER", format.format(u.bonusTimer));
        json.addProperty("POWER", u.power);
        return json;
    }

    private JsonObject userList(UserRecord... list) {
        JsonArray array = new JsonArray();
        for (UserRecord u : list) {
            array.add(post(u));
        }
        JsonObject json = new JsonObject();
        json.add("bitcoinmininglite", array);
        return json;
    }

    private JsonObject transactionList(int success, String accountId) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
        JsonArray array = new JsonArray();
        if (accountId != null) {
            for (TransactionRecord t : transactions(accountId)) {
                JsonObject json = new JsonObject();
                json.addProperty("ID", t.accountId);
                json.addProperty("TRANZACTION_ID", t.transactionId);
                json.addProperty("VALUE", t.value);
                json.addProperty("MESSAGE", t.message);
                json.addProperty("DATE", format.format(t.date));
                json.addProperty("STATUS", t.status);
                array.add(json);
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("success", success);
        json.add("transactions", array);
        return json;
    }

    private static JsonObject message(String text) {
        JsonObject json = new JsonObject();
        json.addProperty("message", text);
        return json;
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        String body = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }

    private static void reply(HttpExchange exchange, int code, JsonObject json) throws IOException {
        byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static Date parse(String date) {
        try {
            return new SimpleDateFormat(DATE_FORMAT).parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static class NoSuchUser extends RuntimeException {
    }
}
