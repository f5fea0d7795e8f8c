/*
 * Stand-in for the app's web server (http://www.server.example/Bipp/<page>), which can't be had
 * here: a small JDK-only HTTP server that keeps users, shared profiles, comments, backups and
 * transfer records in memory and answers in the JSON shapes that HttpJson parses. The app keeps
 * its URL; the JVM settings http.proxyHost=127.0.0.1 and http.proxyPort=<port> point it here.
 *
 * Run alone: java stubs/bipp/BippServer.java [port, 8080] [version, "1"] [official account, "admin"]
 */
package bipp;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BippServer {

    // The 26 profile values, in the order of an upload's param4 and of the app's table columns.
    private static final String[] VALUE_KEYS = {"ph1_temp", "ph1_heat",
            "rp1_temp", "rp1_hp", "hd1_temp", "hd1_hp", "rp2_temp", "rp2_hp", "hd2_temp", "hd2_hp",
            "rp3_temp", "rp3_hp", "hd3_temp", "hd3_hp", "rp4_temp", "rp4_hp", "hd4_temp", "hd4_hp",
            "rp5_temp", "rp5_hp", "hd5_temp", "hd5_hp", "rp6_temp", "rp6_hp", "hd6_temp", "hd6_hp"};

    private final HttpServer server;
    private final String version;
    private final String officialId;
    private final Map<String, String> passwords = new HashMap<>();
    private final List<Profile> profiles = new ArrayList<>();
    private final List<String[]> comments = new ArrayList<>();
    private final Map<String, List<Profile>> backups = new HashMap<>();
    private final List<String> transfers = new ArrayList<>();
    private final List<String> requestLog = new ArrayList<>();

    private static class Profile {
        String virKey, nation, userId, profileName, time, memo, sentTime;
        int download, money;
        int[] values = new int[VALUE_KEYS.length];
    }

    private BippServer(int port, String version, String officialId) throws IOException {
        this.version = version;
        this.officialId = officialId;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/Bipp/", this::handle);
        server.start();
    }

    /** Starts a server on the port (0 for any free one). */
    public static BippServer start(int port, String version, String officialId) throws IOException {
        return new BippServer(port, version, officialId);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    // Every request URL, as a server's access log keeps it.
    public synchronized List<String> requestLog() {
        return new ArrayList<>(requestLog);
    }

    public static void main(String[] args) throws IOException {
        BippServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "1", args.length > 2 ? args[2] : "admin");
        System.out.println("BippServer on 127.0.0.1:" + s.port());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String page = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> q = new HashMap<>();
        requestLog.add(ex.getRequestURI().toString());
        // Values come in the query, or in a form-encoded request body.
        String query = ex.getRequestURI().getRawQuery();
        String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : (raw(query) + "&" + form).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        String body = answer(page, q);
        byte[] bytes = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // The JSON answer to one page, or null for a 404.
    private String answer(String page, Map<String, String> q) {
        String userId = value(q.get("userId"));
        switch (page) {
            case "registerId":
                if (passwords.containsKey(userId)) {
                    return info("1");
                }
                passwords.put(userId, value(q.get("userPw")));
                return info("0");
            case "login":
                return info(passwords.containsKey(userId) && passwords.get(userId).equals(value(q.get("userPw"))) ? "0" : "1");
            case "changePw":
                if (!passwords.containsKey(userId)) {
                    return info("1");
                }
                passwords.put(userId, value(q.get("userPw")));
                return info("0");
            case "unRegister":
                return info(passwords.remove(userId) != null ? "0" : "1");
            case "getVersion":
                return "{\"versionInfo\":[" + object("version", version) + "]}";
            case "webUpload": {
                Profile p = parseUpload(q);
                if (p == null) {
                    return info("fail");
                }
                if (find(p.userId, p.profileName) != null) {
                    return info("exist");
                }
                profiles.add(p);
                return info("success");
            }
            case "getProfileList":
                return profileList(newestFirst());
            case "getProfileListSort":
                return profileList(sorted(value(q.get("flag")), userId));
            case "getProfileListSearch": {
                String part = text(q.get("value"));
                List<Profile> found = new ArrayList<>();
                for (Profile p : newestFirst()) {
                    if (p.profileName.contains(part)) {
                        found.add(p);
                    }
                }
                return profileList(found);
            }
            case "downUpdate": {
                Profile p = find(userId, text(q.get("profileName")));
                if (p == null) {
                    return info("1");
                }
                p.download++;
                return info("0");
            }
            case "newGetWebProfileComment": {
                String name = text(q.get("profileName"));
                StringBuilder b = new StringBuilder("{\"commentInfo\":[");
                for (String[] c : comments) {
                    if (c[0].equals(userId) && c[1].equals(name)) {
                        b.append(b.charAt(b.length() - 1) == '[' ? "" : ",")
                                .append(object("userId", c[0], "profileName", c[1], "writer", c[2], "comment", c[3]));
                    }
                }
                return b.append("]}").toString();
            }
            case "writeComment": {
                String owner = value(q.get("param1"));
                String name = text(q.get("param2"));
                if (find(owner, name) == null) {
                    return info("1");
                }
                comments.add(new String[]{owner, name, value(q.get("param4")), text(q.get("param3"))});
                return info("0");
            }
            case "deleteWebProfile":
            case "deleteWebProfileZh":
            case "deleteWebProfileEn": {
                String owner = value(q.get("param1"));
                String name = text(q.get("param2"));
                Profile p = find(owner, name);
                if (p == null) {
                    return info("1");
                }
                profiles.remove(p);
                comments.removeIf(c -> c[0].equals(owner) && c[1].equals(name));
                return info("0");
            }
            case "newSetBackUp": {
                Profile p = parseUpload(q);
                if (p == null) {
                    return backupInfo("1");
                }
                backups.computeIfAbsent(value(q.get("param1")).split("@")[0], k -> new ArrayList<>()).add(p);
                return backupInfo("0");
            }
            case "deleteBackUp":
                backups.remove(userId);
                return backupInfo("0");
            case "newRestore": {
                List<Profile> saved = backups.get(userId);
                if (saved == null || saved.isEmpty()) {
                    return null;
                }
                StringBuilder b = new StringBuilder("{\"backupProfileInfo\":[");
                for (Profile p : saved) {
                    List<Object> kv = fields(p, userId);
                    kv.addAll(List.of("backupTime", p.sentTime, "writer", p.userId));
                    b.append(b.charAt(b.length() - 1) == '[' ? "" : ",").append(object(kv.toArray()));
                }
                return b.append("]}").toString();
            }
            case "getTransInfo": {
                String blueId = value(q.get("blueId"));
                if (blueId.isEmpty()) {
                    return "{\"info\":[" + object("result", "fail") + "]}";
                }
                transfers.add(blueId + "@" + value(q.get("machineCnt")) + "@" + value(q.get("profileCnt"))
                        + "@" + value(q.get("profile")) + "@" + userId);
                return "{\"info\":[" + object("result", "success") + "]}";
            }
            default:
                return null;
        }
    }

    // param1 "userId@time", param2 "virKey@nation@download@money@userId@profileName@time",
    // param3 the memo, param4 the 26 values; each field URL-encoded on its own. Null if malformed.
    private static Profile parseUpload(Map<String, String> q) {
        String[] head = raw(q.get("param1")).split("@", -1);
        String[] info = raw(q.get("param2")).split("@", -1);
        String[] values = raw(q.get("param4")).split("@", -1);
        if (head.length != 2 || info.length != 7 || values.length != VALUE_KEYS.length || q.get("param3") == null) {
            return null;
        }
        Profile p = new Profile();
        try {
            p.download = Integer.parseInt(value(info[2]));
            p.money = Integer.parseInt(value(info[3]));
            for (int i = 0; i < values.length; i++) {
                p.values[i] = Integer.parseInt(value(values[i]));
            }
        } catch (NumberFormatException e) {
            return null;
        }
        p.sentTime = text(head[1]);
        p.virKey = value(info[0]);
        p.nation = text(info[1]);
        p.userId = value(info[4]);
        p.profileName = text(info[5]);
        p.time = text(info[6]);
        p.memo = text(q.get("param3"));
        return p;
    }

    // The profile that a user shared under this name, or null.
    private Profile find(String userId, String name) {
        for (Profile p : profiles) {
            if (p.userId.equals(userId) && p.profileName.equals(name)) {
                return p;
            }
        }
        return null;
    }

    private List<Profile> newestFirst() {
        List<Profile> list = new ArrayList<>(profiles);
        Collections.reverse(list);
        return list;
    }

    // 1 newest, 2 most downloaded, 3 paid, 4 free, 5 that user's, 6 the official account's.
    private List<Profile> sorted(String flag, String userId) {
        List<Profile> list = new ArrayList<>();
        for (Profile p : newestFirst()) {
            if ((flag.equals("3") && p.money <= 0) || (flag.equals("4") && p.money != 0)
                    || (flag.equals("5") && !p.userId.equals(userId)) || (flag.equals("6") && !p.userId.equals(officialId))) {
                continue;
            }
            list.add(p);
        }
        if (flag.equals("2")) {
            list.sort(Comparator.comparingInt((Profile p) -> p.download).reversed());
        }
        return list;
    }

    private static String profileList(List<Profile> list) {
        StringBuilder b = new StringBuilder("{\"profileInfo\":[");
        for (Profile p : list) {
            b.append(b.charAt(b.length() - 1) == '[' ? "" : ",").append(object(fields(p, p.userId).toArray()));
        }
        return b.append("]}").toString();
    }

    // A profile's keys and values, under the userId given.
    private static List<Object> fields(Profile p, String userId) {
        List<Object> kv = new ArrayList<>(List.of("virKey", p.virKey, "profileName", p.profileName,
                "memo", p.memo, "time", p.time, "userId", userId, "nation", p.nation,
                "download", p.download, "money", p.money));
        for (int i = 0; i < VALUE_KEYS.length; i++) {
            kv.add(VALUE_KEYS[i]);
            kv.add(p.values[i]);
        }
        return kv;
    }

    private static String info(String result) {
        return "{\"info\":[" + object("result", result) + "]}";
    }

    private static String backupInfo(String result) {
        return "{\"backupInfo\":[" + object("backupResult", result) + "]}";
    }

    // A JSON object from key, value pairs; numbers stay numbers.
    private static String object(Object... kv) {
        StringBuilder b = new StringBuilder("{");
        for (int i = 0; i < kv.length; i += 2) {
            b.append(i == 0 ? "" : ",").append(quote(kv[i].toString())).append(':')
                    .append(kv[i + 1] instanceof Number ? kv[i + 1].toString() : quote(String.valueOf(kv[i + 1])));
        }
        return b.append('}').toString();
    }

    private static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                b.append('\\').append(c);
            } else if (c < 0x20) {
                b.append(String.format("\\u%04x", (int) c));
            } else {
                b.append(c);
            }
        }
        return b.append('"').toString();
    }

    private static String raw(String s) {
        return s == null ? "" : s;
    }

    // A query value, URL-decoded.
    private static String value(String s) {
        return URLDecoder.decode(raw(s), StandardCharsets.UTF_8);
    }

    // A name, memo, comment or time: the app sends its spaces as "_".
    private static String text(String s) {
        return value(s).replace('_', ' ');
    }
}
