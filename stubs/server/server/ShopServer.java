// Shop server stand-in: a small in-memory HTTP server that answers every path the app's two request
// layers call (ApiService and GlobalConstants.Common), seeded from server/seed.json. Not part of the app.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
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
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shop server stand-in. Replies {"code":200,"msg","results"} on the ApiService and /app/... paths and
 * {"status":0,"msg","data"} on the older account paths (/a/..., the form login by mobile and pwd and
 * the user info asked by GET with an old login's token).
 * Captcha codes are printed on stdout as the SMS stand-in. The /stub/... paths stand in for the
 * outside parties: WeChat's pay notification and the merchant shipping an order.
 */
public final class ShopServer {

    /** An error reply: app paths answer {code,msg}, old paths {status,msg}. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** One request with its parameters merged from the query string and the body. */
    static final class Req {
        final JsonObject p = new JsonObject();
        final List<Upload> files = new ArrayList<>();
        Headers headers;
        String base;
        boolean old;
    }

    static final class Upload {
        String name, fileName, type;
        byte[] bytes;
    }

    private static final int NOT_LOGGED_IN = 805;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final JsonObject config;
    private final Map<String, JsonObject> communities = new LinkedHashMap<>();
    private final Map<String, JsonObject> types = new LinkedHashMap<>();
    private final Map<String, JsonObject> shops = new LinkedHashMap<>();
    private final Map<String, JsonObject> goods = new LinkedHashMap<>();
    private final List<JsonObject> banners = new ArrayList<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, String[]> codes = new LinkedHashMap<>();
    private final Map<String, JsonObject> addresses = new LinkedHashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, Upload> stored = new LinkedHashMap<>();
    private long seq = 1000;

    private ShopServer(int port) throws IOException {
        JsonObject seed = new JsonParser().parse(new String(readSeed(), StandardCharsets.UTF_8)).getAsJsonObject();
        config = seed.getAsJsonObject("config");
        index(seed, "communities", communities);
        index(seed, "goodsTypes", types);
        index(seed, "shops", shops);
        index(seed, "goods", goods);
        for (JsonElement e : seed.getAsJsonArray("banners")) banners.add(e.getAsJsonObject());
        index(seed, "users", users);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts the stand-in on the loopback interface; port 0 takes a free port. */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    /** The base URL to give the app as the system property app.server. */
    public String url() { return "http://127.0.0.1:" + port(); }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Sets the latest app version number that a/version offers; returns the one it replaces. */
    public synchronized int latestVersion(int versionNumber) {
        JsonObject v = config.getAsJsonObject("version");
        int was = v.get("versionNumber").getAsInt();
        v.addProperty("versionNumber", versionNumber);
        return was;
    }

    /** Sets the postFlag of one goods (10 pick-up, 20 delivery); returns the one it replaces. */
    public synchronized int postFlag(String goodsId, int postFlag) {
        JsonObject g = goods.get(goodsId);
        int was = g.get("postFlag").getAsInt();
        g.addProperty("postFlag", postFlag);
        return was;
    }

    /** The last captcha code sent to a mobile number (what the SMS would carry), or null. */
    public synchronized String lastCode(String mobile) {
        String[] c = codes.get(mobile);
        return c == null ? null : c[0];
    }

    /** The order feedback received on app/orderError/add/orderError, oldest first. */
    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("shop server stand-in on " + s.url());
    }

    private static byte[] readSeed() throws IOException {
        return readAll(ShopServer.class.getResourceAsStream("/server/seed.json"));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = i.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    private static void index(JsonObject seed, String key, Map<String, JsonObject> into) {
        for (JsonElement e : seed.getAsJsonArray(key)) into.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
            if (path.startsWith("files/") && "GET".equals(ex.getRequestMethod())) {
                Upload u;
                synchronized (this) { u = stored.get(path.substring(6)); }
                // the seed's pictures: one placeholder PNG each beside seed.json
                InputStream seedPicture = u == null && path.endsWith(".png") ? ShopServer.class.getResourceAsStream("/server/" + path.substring(6)) : null;
                if (u != null) {
                    send(ex, 200, u.type, u.bytes);
                } else if (seedPicture != null) {
                    send(ex, 200, "image/png", readAll(seedPicture));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            Req r = parse(ex);
            JsonObject reply;
            int status = 200;
            try {
                synchronized (this) {
                    r.old = path.startsWith("a/") || (path.equals("app/user/login") && str(r.p, "openId") == null && str(r.p, "mobile") != null)
                            // the old layer's user info: a GET with the old login's token
                            || (path.equals("app/user/queryUserInfo") && "GET".equals(ex.getRequestMethod()) && tokenUser(r) != null);
                    Object data = route(path, r);
                    if (data == NO_ROUTE) {
                        status = 404;
                        reply = error(r.old, 404, "无此接口: /" + path);
                    } else {
                        reply = r.old ? oldOk(data) : ok(data);
                    }
                }
            } catch (Fail f) {
                reply = error(r.old, f.code, f.getMessage());
            }
            System.out.println("[server] " + ex.getRequestMethod() + " /" + path + " " + r.p + " -> " + reply);
            send(ex, status, "application/json;charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8",
                    gson.toJson(error(false, 500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    private static JsonObject ok(Object results) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        o.add("results", results instanceof JsonElement ? (JsonElement) results : null);
        return o;
    }

    private static JsonObject oldOk(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("msg", "成功");
        o.add("data", data instanceof JsonElement ? (JsonElement) data : new JsonObject());
        return o;
    }

    private static JsonObject error(boolean old, int code, String msg) {
        JsonObject o = new JsonObject();
        // old paths: -2 = not logged in, 2 = any other error (GlobalConstants.REQUEST_ERROR_CODE)
        o.addProperty(old ? "status" : "code", old ? (code == NOT_LOGGED_IN ? -2 : 2) : code);
        o.addProperty("msg", msg);
        return o;
    }

    /** Query string, then a form, JSON or multipart body, all into one parameter object. */
    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.headers = ex.getRequestHeaders();
        String host = r.headers.getFirst("Host");
        r.base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(r.headers.getFirst("Content-Type")).toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.contains("multipart/")) {
            multipart(body, type, r);
        } else if (type.contains("json") || text.startsWith("{")) {
            if (!text.isEmpty()) {
                JsonElement e = new JsonParser().parse(text);
                if (e.isJsonObject()) for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) r.p.add(m.getKey(), m.getValue());
            }
        } else {
            form(text, r.p);
        }
        return r;
    }

    private static void form(String s, JsonObject into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            if (!k.isEmpty()) into.addProperty(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String type, Req r) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = new byte[Math.max(0, next - 2 - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            String name = headerParam(head, "name"), fileName = headerParam(head, "filename");
            if (fileName != null) {
                Upload u = new Upload();
                u.name = name;
                u.fileName = fileName;
                u.bytes = content;
                u.type = "application/octet-stream";
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) u.type = line.substring(13).trim();
                }
                r.files.add(u);
            } else if (name != null) {
                r.p.addProperty(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerParam(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ parameters

    /** A parameter as text, trimmed; null when absent or blank. */
    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return null;
        String s = e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        return s.isEmpty() ? null : s;
    }

    private static String need(JsonObject o, String k, String msg) {
        String s = str(o, k);
        if (s == null) throw new Fail(400, msg);
        return s;
    }

    private static double num(JsonObject o, String k, double def) {
        String s = str(o, k);
        if (s == null) return def;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new Fail(400, "参数格式错误: " + k);
        }
    }

    /** A nested object parameter: a JSON object (Retrofit) or JSON text (the old layer's GET1). */
    private static JsonObject nested(JsonObject p, String k) {
        JsonElement e = p.get(k);
        if (e != null && e.isJsonObject()) return e.getAsJsonObject();
        String s = str(p, k);
        return s != null && s.startsWith("{") ? new JsonParser().parse(s).getAsJsonObject() : new JsonObject();
    }

    private static JsonArray page(List<JsonObject> all, JsonObject p, JsonObject results) {
        JsonObject pages = nested(p, "pages");
        int index = (int) Math.max(1, num(pages, "pageIndex", num(p, "pageIndex", 1)));
        int size = (int) Math.max(1, num(pages, "pageSize", num(p, "pageSize", 10)));
        JsonArray list = new JsonArray();
        for (int i = (index - 1) * size; i < all.size() && i < index * size; i++) list.add(all.get(i));
        results.add("list", list);
        results.addProperty("total", all.size());
        results.addProperty("pageIndex", index);
        results.addProperty("pageSize", size);
        return list;
    }

    private String nextId() { return String.valueOf(++seq); }

    private static double money(double v) { return Math.round(v * 100) / 100.0; }

    private static String url(Req r, String path) {
        return path != null && path.startsWith("/") ? r.base + path : path;
    }

    // ------------------------------------------------------------------ users

    /** The user named by userId, else by openId, else by token; Fail 805 when none is found. */
    private JsonObject user(Req r) {
        JsonObject u = optUser(r);
        if (u == null) throw new Fail(NOT_LOGGED_IN, "用户不存在，请重新登录");
        return u;
    }

    private JsonObject optUser(Req r) {
        String id = str(r.p, "userId");
        if (id != null) return users.get(id);
        String openId = str(r.p, "openId");
        if (openId != null) {
            for (JsonObject u : users.values()) if (openId.equals(str(u, "openId"))) return u;
            return null;
        }
        return tokenUser(r);
    }

    private JsonObject tokenUser(Req r) {
        String t = str(r.p, "token");
        if (t == null) t = r.headers.getFirst("token");
        if (t == null) t = r.headers.getFirst("Authorization");
        if (t != null) t = t.replaceFirst("^(?i)bearer\\s+", "");
        String id = t == null ? null : tokens.get(t);
        return id == null ? null : users.get(id);
    }

    private JsonObject newUser() {
        JsonObject u = new JsonObject();
        u.addProperty("id", nextId());
        u.addProperty("nickname", "");
        u.addProperty("avatar", "");
        u.addProperty("gender", "0");
        u.addProperty("phone", "");
        u.addProperty("memberType", 0);
        u.addProperty("discountMoney", 0.0);
        u.addProperty("buyNum", 0);
        u.addProperty("certification", 1);
        u.add("history", new JsonArray());
        users.put(str(u, "id"), u);
        return u;
    }

    /** UserBean as the app reads it (no password, no history). */
    private JsonObject userView(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("pwd");
        v.remove("history");
        return v;
    }

    /** The old login data: token, IM account (named after the user) and the old user info. */
    private JsonObject oldLoginData(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(u, "id"));
        JsonObject d = oldUserInfo(u);
        d.addProperty("token", token);
        d.addProperty("ImAccid", "im" + str(u, "id"));
        d.addProperty("ImToken", token);
        return d;
    }

    /** The user as the old layer's UserInfoBean reads it. */
    private JsonObject oldUserInfo(JsonObject u) {
        JsonObject d = new JsonObject();
        d.addProperty("uid", str(u, "id"));
        d.addProperty("certification", u.get("certification").getAsInt());
        d.addProperty("mobile", str(u, "phone"));
        d.addProperty("nick", str(u, "nickname"));
        d.addProperty("img", str(u, "avatar"));
        d.addProperty("name", str(u, "name"));
        d.addProperty("identification", str(u, "identification"));
        return d;
    }

    private JsonObject byMobile(String mobile) {
        for (JsonObject u : users.values()) if (mobile.equals(str(u, "phone"))) return u;
        return null;
    }

    private static String mobile(JsonObject p) {
        String m = need(p, "mobile", "请输入手机号");
        if (!m.matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
        return m;
    }

    private void checkCode(String mobile, String type, String verify) {
        String[] c = codes.get(mobile);
        if (c == null || verify == null || !c[0].equals(verify) || (type != null && !type.equals(c[1]))) {
            throw new Fail(400, "验证码错误");
        }
        codes.remove(mobile);
    }

    // ------------------------------------------------------------------ routes

    private static final Object NO_ROUTE = new Object();

    private Object route(String path, Req r) {
        JsonObject p = r.p;
        switch (path) {
            case "app/user/login": return str(p, "openId") == null && str(p, "mobile") != null ? formLogin(p) : wxLogin(p);
            case "app/user/queryUserInfo": return r.old ? oldUserInfo(tokenUser(r)) : userView(user(r));
            case "a/code/send": return sendCode(p, "SMS");
            case "a/code/voice": return sendCode(p, "VOICE");
            case "a/register": return register(p);
            case "a/password/forget": return forget(p);
            case "a/u/student/pwd": return changePwd(r);
            case "a/u/student/detail": return detail(r);
            case "a/u/img/file": return oldUpload(r);
            case "a/version": return version(r);
            case "common/upload": return upload(r);
            case "app/community/select": return communitySelect(r);
            case "app/community/binding": return binding(r);
            case "app/rotation/v2/list": return rotation(r);
            case "app/goodsType/V2/hotGoodsType": return hotGoodsType(p);
            case "app/goods/v2/getGoodsList": return goodsList(r, false);
            case "app/goods/getCollectGoodList": return goodsList(r, true);
            case "app/goods/getGoodsDetail": return goodsDetail(r, need(p, "goodsId", "缺少商品id"));
            case "app/usersAddress/list": return addressList(r);
            case "a/address/list": return addressList(r).get("list");
            case "app/usersAddress/add": return addressSave(r, null);
            case "app/usersAddress/update": return addressSave(r, need(p, "id", "缺少地址id"));
            case "app/wxpay/v2/miniPay": return miniPay(r);
            case "app/order/v2/getOrderList": return orderList(r);
            case "app/order/getOrderDetail": return orderDetail(r);
            case "app/wxpay/userMemberPay": return confirmReceipt(r);
            case "app/orderError/add/orderError": return orderError(p);
            case "stub/wxpay/notify": return paid(p);
            case "stub/order/ship": return ship(p);
            default: return NO_ROUTE;
        }
    }

    private JsonObject wxLogin(JsonObject p) {
        String openId = need(p, "openId", "缺少openId");
        JsonObject u = null;
        for (JsonObject x : users.values()) if (openId.equals(str(x, "openId"))) u = x;
        if (u == null) {
            u = newUser();
            u.addProperty("openId", openId);
        }
        for (String k : new String[]{"avatar", "nickname", "gender", "phone"}) if (str(p, k) != null) u.addProperty(k, str(p, k));
        return userView(u);
    }

    private JsonObject formLogin(JsonObject p) {
        JsonObject u = byMobile(mobile(p));
        if (u == null || !need(p, "pwd", "请输入密码").equals(str(u, "pwd"))) throw new Fail(400, "手机号或密码错误");
        if (str(p, "deviceToken") != null) u.addProperty("deviceToken", str(p, "deviceToken"));
        return oldLoginData(u);
    }

    private JsonObject sendCode(JsonObject p, String channel) {
        String mobile = mobile(p);
        String type = str(p, "type");
        if ("register".equals(type) && byMobile(mobile) != null) throw new Fail(400, "该手机号已注册");
        if ("password".equals(type) && byMobile(mobile) == null) throw new Fail(400, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, new String[]{code, type});
        System.out.println("[" + channel + "] " + mobile + " (" + type + ") code " + code);
        JsonObject d = new JsonObject();
        d.addProperty("mobile", mobile);
        return d;
    }

    private JsonObject register(JsonObject p) {
        String mobile = mobile(p);
        String pwd = need(p, "pwd", "请输入密码");
        if (byMobile(mobile) != null) throw new Fail(400, "该手机号已注册");
        checkCode(mobile, "register", str(p, "verify"));
        JsonObject u = newUser();
        u.addProperty("phone", mobile);
        u.addProperty("pwd", pwd);
        u.addProperty("nickname", mobile.substring(0, 3) + "****" + mobile.substring(7));
        JsonObject d = new JsonObject();
        d.addProperty("uid", str(u, "id"));
        return d;
    }

    private JsonObject forget(JsonObject p) {
        String mobile = mobile(p);
        String pwd = need(p, "newPwd", "请输入新密码");
        JsonObject u = byMobile(mobile);
        if (u == null) throw new Fail(400, "该手机号未注册");
        checkCode(mobile, "password", str(p, "verify"));
        u.addProperty("pwd", pwd);
        return new JsonObject();
    }

    private JsonObject changePwd(Req r) {
        JsonObject u = tokenUser(r);
        if (u == null) throw new Fail(NOT_LOGGED_IN, "请先登录");
        if (!need(r.p, "oldPwd", "请输入原密码").equals(str(u, "pwd"))) throw new Fail(400, "原密码错误");
        u.addProperty("pwd", need(r.p, "newPwd", "请输入新密码"));
        tokens.values().removeIf(id -> id.equals(str(u, "id")));
        return new JsonObject();
    }

    private JsonObject detail(Req r) {
        JsonObject u = tokenUser(r);
        if (u == null) throw new Fail(NOT_LOGGED_IN, "请先登录");
        JsonObject p = r.p;
        String mobile = str(p, "mobile");
        if (mobile != null && !mobile.equals(str(u, "phone"))) {
            if (byMobile(mobile) != null) throw new Fail(400, "该手机号已被使用");
            checkCode(mobile(p), null, str(p, "verify"));
            u.addProperty("phone", mobile);
        }
        if (str(p, "name") != null) u.addProperty("name", str(p, "name"));
        if (str(p, "identification") != null) u.addProperty("identification", str(p, "identification"));
        if (str(p, "nick") != null) u.addProperty("nickname", str(p, "nick"));
        if (str(p, "img") != null) u.addProperty("avatar", str(p, "img"));
        if (str(u, "name") != null && str(u, "identification") != null) u.addProperty("certification", 2);
        JsonObject d = oldLoginData(u);
        tokens.remove(str(d, "token"));
        d.remove("token");
        return d;
    }

    private JsonObject version(Req r) {
        JsonObject v = config.getAsJsonObject("version").deepCopy();
        v.addProperty("url", url(r, str(v, "url")));
        return v;
    }

    private Upload store(Req r, Upload u) {
        String name = nextId() + "-" + u.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String guess = java.net.URLConnection.guessContentTypeFromName(u.fileName);
        if (guess != null && (u.type == null || u.type.startsWith("multipart/") || u.type.startsWith("application/octet"))) u.type = guess;
        stored.put(name, u);
        u.name = r.base + "/files/" + name;
        return u;
    }

    private JsonElement upload(Req r) {
        if (r.files.isEmpty()) throw new Fail(400, "请选择上传的文件");
        JsonArray urls = new JsonArray();
        for (Upload u : r.files) urls.add(store(r, u).name);
        return urls.size() == 1 ? urls.get(0) : urls;
    }

    private JsonObject oldUpload(Req r) {
        if (tokenUser(r) == null) throw new Fail(NOT_LOGGED_IN, "请先登录");
        if (r.files.isEmpty()) throw new Fail(400, "请选择上传的文件");
        JsonObject d = new JsonObject();
        d.addProperty("url", store(r, r.files.get(0)).name);
        return d;
    }

    // communities

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private JsonObject communityView(JsonObject c, double lon, double lat) {
        JsonObject v = c.deepCopy();
        v.addProperty("distance", Math.round(distance(lat, lon, c.get("latitude").getAsDouble(), c.get("longitude").getAsDouble())));
        return v;
    }

    private JsonObject communitySelect(Req r) {
        JsonObject p = r.p;
        double lon = num(p, "longitude", Double.NaN), lat = num(p, "latitude", Double.NaN);
        if (Double.isNaN(lon) || Double.isNaN(lat)) throw new Fail(400, "缺少经纬度");
        int limit = (int) num(p, "limit", 0);
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject c : communities.values()) near.add(communityView(c, lon, lat));
        Collections.sort(near, Comparator.comparingDouble(v -> v.get("distance").getAsDouble()));
        JsonObject res = new JsonObject();
        JsonArray nearby = new JsonArray();
        for (JsonObject v : near) nearby.add(v);
        res.add("nearby", nearby);
        JsonObject u = optUser(r);
        JsonArray history = new JsonArray();
        if (u != null) {
            for (JsonElement id : u.getAsJsonArray("history")) {
                if (limit > 0 && history.size() >= limit) break;
                history.add(communityView(communities.get(id.getAsString()), lon, lat));
            }
        }
        res.add("history", history);
        String current = str(p, "currentCommunityId");
        if (current == null && u != null) current = str(u, "communityId");
        if (current != null && communities.containsKey(current)) res.add("currentCommunity", communityView(communities.get(current), lon, lat));
        return res;
    }

    private JsonElement binding(Req r) {
        JsonObject u = user(r);
        String id = need(r.p, "communityId", "缺少小区id");
        if (!communities.containsKey(id)) throw new Fail(404, "小区不存在");
        u.addProperty("communityId", id);
        JsonArray history = u.getAsJsonArray("history");
        for (int i = history.size() - 1; i >= 0; i--) if (history.get(i).getAsString().equals(id)) history.remove(i);
        JsonArray h = new JsonArray();
        h.add(id);
        for (int i = 0; i < history.size() && i < 9; i++) h.add(history.get(i));
        u.add("history", h);
        return gson.toJsonTree(id);
    }

    private JsonArray rotation(Req r) {
        String community = str(r.p, "communityId");
        JsonArray list = new JsonArray();
        for (JsonObject b : banners) {
            String c = str(b, "communityId");
            if (c == null || c.equals(community)) {
                JsonObject v = b.deepCopy();
                v.addProperty("picUrl", url(r, str(b, "picUrl")));
                list.add(v);
            }
        }
        return list;
    }

    private boolean inCommunity(JsonObject g, String community) {
        if (community == null) return true;
        for (JsonElement e : g.getAsJsonArray("communities")) if (e.getAsString().equals(community)) return true;
        return false;
    }

    private JsonArray hotGoodsType(JsonObject p) {
        String community = str(p, "communityId");
        if (community != null && !communities.containsKey(community)) throw new Fail(404, "小区不存在");
        JsonArray list = new JsonArray();
        for (JsonObject t : types.values()) {
            for (JsonObject g : goods.values()) {
                if (str(t, "id").equals(str(g, "typeId")) && inCommunity(g, community)) {
                    list.add(t.deepCopy());
                    break;
                }
            }
        }
        return list;
    }

    // goods

    private JsonObject goodsView(Req r, JsonObject g) {
        JsonObject shop = shops.get(str(g, "shopId"));
        JsonObject v = new JsonObject();
        v.addProperty("id", str(g, "id"));
        v.addProperty("goodsId", str(g, "id"));
        v.addProperty("goodsName", str(g, "goodsName"));
        v.addProperty("goodsPrice", g.get("goodsPrice").getAsDouble());
        v.addProperty("goodsRetailPrice", g.get("goodsRetailPrice").getAsDouble());
        v.addProperty("postFlag", g.get("postFlag").getAsInt());
        v.addProperty("img", url(r, str(g, "img")));
        v.addProperty("orderNum", g.get("sold").getAsInt());
        v.addProperty("shopName", str(shop, "name"));
        v.addProperty("chainFlag", g.has("collectNum") ? 1 : 0);
        v.addProperty("collectNum", g.has("collectNum") ? g.get("collectNum").getAsInt() : 0);
        v.addProperty("collectedNum", g.has("collectedNum") ? g.get("collectedNum").getAsInt() : 0);
        return v;
    }

    private JsonObject goodsList(Req r, boolean collect) {
        JsonObject p = r.p;
        String community = str(p, "community") != null ? str(p, "community") : str(p, "communityId");
        String type = str(p, "goodsTypeId") != null ? str(p, "goodsTypeId") : str(p, "type");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject g : goods.values()) {
            if (inCommunity(g, community) && (type == null || type.equals(str(g, "typeId"))) && (!collect || g.has("collectNum"))) {
                all.add(goodsView(r, g));
            }
        }
        JsonObject res = new JsonObject();
        page(all, p, res);
        return res;
    }

    private JsonObject goodsDetail(Req r, String id) {
        JsonObject g = goods.get(id);
        if (g == null) throw new Fail(404, "商品不存在");
        JsonObject shop = shops.get(str(g, "shopId"));
        JsonObject v = goodsView(r, g);
        v.addProperty("buyNum", g.get("sold").getAsInt());
        v.addProperty("limitBuyNum", g.get("limitBuyNum").getAsInt());
        v.addProperty("shopAddress", str(shop, "address"));
        v.addProperty("firstShowImg", url(r, str(g, "img")));
        v.addProperty("useCountDown", g.get("useCountDown").getAsInt());
        v.addProperty("useCountDownTime", g.get("useCountDownTime").getAsInt());
        v.addProperty("collectFlag", 0);
        JsonArray imgs = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("imgs")) imgs.add(url(r, e.getAsString()));
        v.add("imgs", imgs);
        JsonElement d = g.get("goodsDetail");
        if (d.isJsonArray()) {
            JsonArray rows = d.getAsJsonArray().deepCopy();
            for (JsonElement row : rows) {
                if (row.getAsJsonObject().has("url")) row.getAsJsonObject().addProperty("url", url(r, str(row.getAsJsonObject(), "url")));
            }
            v.addProperty("goodsDetail", rows.toString());
        } else {
            v.addProperty("goodsDetail", d.getAsString());
        }
        return v;
    }

    // addresses

    private JsonObject addressList(Req r) {
        JsonObject u = user(r);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject a : addresses.values()) if (str(u, "id").equals(str(a, "userId"))) mine.add(0, a);
        Collections.sort(mine, Comparator.comparingInt(a -> a.get("defaultState").getAsInt()));
        JsonObject res = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject a : mine) list.add(a);
        res.add("list", list);
        res.addProperty("total", list.size());
        return res;
    }

    private JsonObject addressSave(Req r, String id) {
        JsonObject u = user(r);
        JsonObject p = r.p;
        JsonObject a;
        if (id == null) {
            a = new JsonObject();
            a.addProperty("id", nextId());
            a.addProperty("userId", str(u, "id"));
        } else {
            a = addresses.get(id);
            if (a == null || !str(u, "id").equals(str(a, "userId"))) throw new Fail(404, "地址不存在");
        }
        String name = need(p, "receiverName", "请输入收货人");
        String phone = need(p, "phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
        String place = need(p, "userAddress", "请选择所在地区");
        String detail = need(p, "userAddressDetail", "请输入详细地址");
        int state = "0".equals(str(p, "defaultState")) ? 0 : 1;
        if (state == 0) {
            for (JsonObject o : addresses.values()) if (str(u, "id").equals(str(o, "userId"))) o.addProperty("defaultState", 1);
        }
        a.addProperty("receiverName", name);
        a.addProperty("phone", phone);
        a.addProperty("userAddress", place);
        a.addProperty("userAddressDetail", detail);
        a.addProperty("defaultState", state);
        addresses.put(str(a, "id"), a);
        return a;
    }

    // orders

    private static String time(Date d) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d); }

    private JsonObject miniPay(Req r) {
        JsonObject u = user(r);
        JsonObject p = r.p;
        JsonObject g = goods.get(need(p, "goodsId", "缺少商品id"));
        if (g == null) throw new Fail(404, "商品不存在");
        int n = (int) num(p, "goodsNum", 1);
        int limit = g.get("limitBuyNum").getAsInt();
        if (n < 1) throw new Fail(400, "购买数量有误");
        if (limit > 0 && n > limit) throw new Fail(400, "超出限购数量");
        int postFlag = g.get("postFlag").getAsInt();
        if (postFlag == 20 && str(p, "userAddress") == null) throw new Fail(400, "请选择收货地址");
        double price = g.get("goodsPrice").getAsDouble(), retail = g.get("goodsRetailPrice").getAsDouble();
        double fee = config.get("memberFee").getAsDouble();
        boolean member = u.get("memberType").getAsInt() == 1;
        boolean newcomer = u.get("discountMoney").getAsDouble() < fee && u.get("buyNum").getAsInt() < 2;
        boolean joins = !member && num(p, "concatMemberFee", 0) == 1;
        double unit = member || newcomer || joins ? price : retail;
        double total = money(unit * n + (joins ? fee : 0));
        if (Math.abs(total - num(p, "totalPrice", -1)) > 0.005) throw new Fail(400, "订单金额有误，应付" + total);
        JsonObject shop = shops.get(str(g, "shopId"));
        Date now = new Date();
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId());
        o.addProperty("userId", str(u, "id"));
        o.addProperty("goodsId", str(g, "id"));
        o.addProperty("status", "70");
        o.addProperty("postFlag", postFlag);
        o.addProperty("orderType", str(p, "orderType"));
        o.addProperty("payType", str(p, "payType"));
        o.addProperty("goodsName", str(g, "goodsName"));
        o.addProperty("imgUrl", str(g, "img"));
        o.addProperty("goodsImg", str(g, "img"));
        o.addProperty("shoperName", str(shop, "name"));
        o.addProperty("shopAddress", str(shop, "address"));
        o.addProperty("shopPhone", str(shop, "phone"));
        o.addProperty("goodsNum", n);
        o.addProperty("goodsPrice", unit);
        o.addProperty("memberFee", joins ? fee : 0);
        o.addProperty("discountMoney", money((retail - unit) * n));
        o.addProperty("actualPrice", total);
        for (String k : new String[]{"userName", "phone", "userAddress", "userDetailAddress"}) o.addProperty(k, str(p, k) == null ? "" : str(p, k));
        o.addProperty("createTime", time(now));
        int countDown = g.get("useCountDown").getAsInt();
        o.addProperty("goodsUseCountDown", countDown);
        Calendar c = Calendar.getInstance();
        c.setTime(now);
        if (countDown == 10) c.add(Calendar.HOUR_OF_DAY, g.get("useCountDownTime").getAsInt());
        if (countDown == 30) c.add(Calendar.MONTH, 3);
        if (countDown == 40) c.add(Calendar.MONTH, 1);
        if (countDown == 50) c.add(Calendar.DAY_OF_MONTH, 7);
        o.addProperty("useLastValidTime", countDown == 20 ? "" : time(c.getTime()));
        o.addProperty("remark", str(p, "remark") == null ? "" : str(p, "remark"));
        // The prepayId is built locally from the time and the order id, whereas in WeChat Pay a
        // prepay id is issued by WeChat's unified order API.
        String prepayId = "wx" + new SimpleDateFormat("yyyyMMddHHmmss").format(now) + o.get("id").getAsString();
        o.addProperty("prepayId", prepayId);
        orders.put(str(o, "id"), o);

        Map<String, String> pay = new LinkedHashMap<>();
        pay.put("appId", str(config, "wxAppId"));
        pay.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        pay.put("package", "Sign=WXPay");
        pay.put("partnerId", str(config, "partnerId"));
        pay.put("prepayId", prepayId);
        pay.put("timeStamp", String.valueOf(now.getTime() / 1000));
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : pay.entrySet()) sb.append(e.getKey().toLowerCase()).append('=').append(e.getValue()).append('&');
        JsonObject wx = new JsonObject();
        for (Map.Entry<String, String> e : pay.entrySet()) wx.addProperty(e.getKey(), e.getValue());
        wx.addProperty("packageValue", "Sign=WXPay");
        wx.addProperty("sign", md5(sb.append("key=").append(str(config, "mchKey")).toString()));
        wx.addProperty("orderId", str(o, "id"));
        return wx;
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject orderList(Req r) {
        JsonObject u = user(r);
        String status = str(r.p, "status"), postFlag = str(r.p, "postFlag");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            if (str(u, "id").equals(str(o, "userId")) && (status == null || status.equals(str(o, "status")))
                    && (postFlag == null || postFlag.equals(str(o, "postFlag")))) {
                all.add(0, orderView(r, o));
            }
        }
        JsonObject res = new JsonObject();
        page(all, r.p, res);
        return res;
    }

    private JsonObject orderView(Req r, JsonObject o) {
        JsonObject v = o.deepCopy();
        v.remove("prepayId");
        v.addProperty("imgUrl", url(r, str(o, "imgUrl")));
        v.addProperty("goodsImg", url(r, str(o, "goodsImg")));
        return v;
    }

    private JsonObject order(String id) {
        JsonObject o = orders.get(id);
        if (o == null) throw new Fail(404, "订单不存在");
        return o;
    }

    private JsonObject orderDetail(Req r) {
        return orderView(r, order(need(r.p, "id", "缺少订单id")));
    }

    private JsonElement confirmReceipt(Req r) {
        JsonObject u = user(r);
        JsonObject o = order(need(r.p, "id", "缺少订单id"));
        if (!str(u, "id").equals(str(o, "userId"))) throw new Fail(404, "订单不存在");
        if (!"25".equals(str(o, "status"))) throw new Fail(400, "当前订单状态不能确认收货");
        o.addProperty("status", "30");
        return gson.toJsonTree(str(o, "id"));
    }

    private JsonElement orderError(JsonObject p) {
        JsonObject o = order(need(p, "orderId", "缺少订单id"));
        JsonObject f = new JsonObject();
        f.addProperty("id", nextId());
        f.addProperty("orderId", str(o, "id"));
        f.addProperty("exceptionReason", need(p, "exceptionReason", "请填写问题描述"));
        f.addProperty("origin", str(p, "origin"));
        JsonElement imgs = p.get("imgs");
        f.add("imgs", imgs != null && imgs.isJsonArray() ? imgs : new JsonArray());
        f.addProperty("createTime", time(new Date()));
        feedback.add(f);
        return gson.toJsonTree(str(f, "id"));
    }

    /** Stand-in for WeChat's pay notification: the order (by id or prepayId) becomes paid (70 -> 20). */
    private JsonObject paid(JsonObject p) {
        JsonObject o = null;
        String prepayId = str(p, "prepayId");
        if (prepayId != null) {
            for (JsonObject x : orders.values()) if (prepayId.equals(str(x, "prepayId"))) o = x;
            if (o == null) throw new Fail(404, "订单不存在");
        } else {
            o = order(need(p, "id", "缺少订单id"));
        }
        if (!"70".equals(str(o, "status"))) throw new Fail(400, "订单不是待付款状态");
        o.addProperty("status", "20");
        JsonObject u = users.get(str(o, "userId"));
        if (o.get("memberFee").getAsDouble() > 0) u.addProperty("memberType", 1);
        u.addProperty("buyNum", u.get("buyNum").getAsInt() + 1);
        u.addProperty("discountMoney", money(u.get("discountMoney").getAsDouble() + o.get("discountMoney").getAsDouble()));
        JsonObject g = goods.get(str(o, "goodsId"));
        g.addProperty("sold", g.get("sold").getAsInt() + o.get("goodsNum").getAsInt());
        return o;
    }

    /** Stand-in for the merchant shipping a delivery order (postFlag 20): status 20 -> 25. */
    private JsonObject ship(JsonObject p) {
        JsonObject o = order(need(p, "id", "缺少订单id"));
        if (!"20".equals(str(o, "status")) || o.get("postFlag").getAsInt() != 20) throw new Fail(400, "订单不能发货");
        o.addProperty("status", "25");
        return o;
    }
}
