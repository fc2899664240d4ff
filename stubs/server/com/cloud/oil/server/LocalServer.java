// Local stand-in for the app's backend: answers the JSON API under /api/ (and /web/sysUser/forgetPwd), the small
// web pages under /web/, generated images under /img/, uploaded files under /upload/ and the update APK, all
// computed from data.json (beside this class) and from what clients send, which is kept in memory while it runs.
package com.cloud.oil.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Every exchange passes through handle, which runs route while holding the class lock, so requests
 * never interleave with each other or with start, stop, verifyCode or records, and the static maps
 * need no other guarding. route picks a handler by path prefix and parses parameters from the
 * query plus either a urlencoded or a multipart body. api and forum build a {status, msg, data}
 * JSON envelope, web builds an HTML page, and png draws a placeholder image. start must run before
 * any request, because it loads data, copies the mutable parts, clears the maps and binds the
 * socket. A login sets a sid cookie, and later calls are tied to a user through the sessions map.
 */
public final class LocalServer {

    /** newversion offered by sysUser/updateStatus (1: no update); set by -Dlocalserver.newversion or by tests. */
    public static volatile int newVersion = Integer.getInteger("localserver.newversion", 1);

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Random RND = new SecureRandom();
    /**
     * 64 KiB served as the update file; its length is also reported as filelength, so the size a
     * client expects always matches what it downloads.
     */
    private static final byte[] APK = new byte[64 * 1024];
    private static HttpServer server;
    /**
     * Parsed data.json, only read after start; users and posts below are deep copies, so edits
     * made by requests never reach this object and vanish on the next start.
     */
    private static JsonObject data;
    // what clients sent; rebuilt at every start
    private static JsonArray users;
    /**
     * One array per kind (forum, employ, help); each post carries its own replies array, which
     * forum edits in place.
     */
    private static JsonObject posts;
    private static final Map<String, String> codes = new HashMap<>();           // phone -> verify code
    private static final Map<String, Integer> sessions = new HashMap<>();       // sid -> user id
    /**
     * Keyed by user id; mine creates each list on first use and returns the stored list itself, so
     * edits to it persist.
     */
    private static final Map<Integer, List<JsonObject>> addresses = new HashMap<>();
    /**
     * The date of a user's last share or last correct answer; only the record/ calls read or write
     * them, and those need a session.
     */
    private static final Map<Integer, LocalDate> shared = new HashMap<>(), answered = new HashMap<>();
    private static final Set<String> read = new HashSet<>();                     // "userId/kind/postId"
    private static final Map<String, byte[]> uploads = new HashMap<>();
    private static final Map<String, List<JsonObject>> records = new HashMap<>(); // complaint, joinApply, carFix, infoFix
    /**
     * One counter shared by address ids and upload file names, so the two sequences interleave
     * (for example address 1, upload 2.png, address 3); start resets it to 0.
     */
    private static int serial;

    static {
        // A fixed seed makes the APK bytes the same on every run.
        new Random(7).nextBytes(APK);
    }

    private LocalServer() {
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with fresh in-memory state; returns the port. */
    public static synchronized int start(int port) {
        // Stopping first lets a second start replace a running server rather than leave two bound.
        stop();
        try (InputStreamReader in = new InputStreamReader(LocalServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
            // deepCopy keeps registrations and new posts out of data, so a restart returns to the
            // file's contents.
            users = data.getAsJsonArray("users").deepCopy();
            posts = data.getAsJsonObject("posts").deepCopy();
            // All per-run state is dropped here, so sessions, codes and uploads from a previous
            // run are gone.
            for (Map<?, ?> m : Arrays.asList(codes, sessions, addresses, shared, answered, uploads, records)) m.clear();
            read.clear();
            serial = 0;
            // Bound to loopback only; a backlog of 0 asks for the system default.
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // One context for every path, since route does all the dispatching.
        server.createContext("/", LocalServer::handle);
        server.start();
        // The port actually bound, which is the one to use when 0 was passed.
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        // A delay of 0 closes the listener at once without waiting for exchanges in progress.
        if (server != null) server.stop(0);
        server = null;
    }

    /** The verify code last sent to this phone (also printed to stdout), or null. */
    public static synchronized String verifyCode(String phone) {
        return codes.get(phone);
    }

    /** What clients submitted of one kind: complaint, joinApply, carFix or infoFix. */
    public static synchronized List<JsonObject> records(String kind) {
        // A copy, so the caller's list does not change as later submissions arrive.
        return new ArrayList<>(records.getOrDefault(kind, Collections.emptyList()));
    }

    public static void main(String[] args) {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("LocalServer on http://127.0.0.1:" + port);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            // The same monitor the static synchronized methods use, so a request cannot run
            // halfway through start clearing the maps.
            synchronized (LocalServer.class) {
                route(ex);
            }
        } catch (Exception e) {
            // Any exception becomes a 500 envelope with the usual JSON shape.
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8", GSON.toJson(reply(500, "服务器错误", null)).getBytes(StandardCharsets.UTF_8));
        } finally {
            // Closing in finally ends every exchange, including failed ones.
            ex.close();
        }
    }

    private static void route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/api/") || path.equals("/web/sysUser/forgetPwd")) {
            // "/api/product/getPage" becomes "product/getPage", while "/web/sysUser/forgetPwd"
            // becomes "web:sysUser/forgetPwd", so the one form-posted web call cannot collide with
            // an api name.
            JsonObject r = api(ex, path.startsWith("/api/") ? path.substring(5) : "web:" + path.substring(5), params(ex));
            // Only an envelope status of 404 (an unknown forum name) changes the HTTP code; 400,
            // 401 and 500 envelopes still go out as HTTP 200.
            int code = r.get("status").getAsInt() == 404 ? 404 : 200;
            send(ex, code, "application/json;charset=utf-8", GSON.toJson(r).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/web/")) {
            String page = web(ex, path.substring(5), params(ex));
            send(ex, page == null ? 404 : 200, "text/html;charset=utf-8",
                    (page == null ? html("未找到", "<p>页面不存在</p>", null) : page).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/upload/") && uploads.containsKey(path.substring(8))) {
            send(ex, 200, path.endsWith(".jpg") || path.endsWith(".jpeg") ? "image/jpeg" : "image/png", uploads.get(path.substring(8)));
        } else if (path.startsWith("/img/")) {
            // Any /img/ path gets an image, so image URLs in data.json need no files behind them.
            send(ex, 200, "image/png", png(path));
        } else if (path.equals("/app/lubricant.apk")) {
            send(ex, 200, "application/vnd.android.package-archive", APK);
        } else {
            send(ex, 404, "text/plain;charset=utf-8", "404".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject api(HttpExchange ex, String name, Map<String, String> p) {
        String sid = sid(ex);
        // me is null when there is no cookie, the sid is unknown, or the user is gone, and so
        // after a restart every old sid.
        JsonObject me = sid == null || !sessions.containsKey(sid) ? null : find(users, "id", String.valueOf(sessions.get(sid)));
        // Names needing a session; the regex covers post and reply add, view and findPostPage, so
        // for example forumPost/AddViewNum and forumReply/findReplyPage work anonymously with an
        // empty user id.
        if (me == null && (name.equals("sysUser/logout") || name.startsWith("record/") || name.startsWith("shopReceive/")
                || name.equals("expertInfo/getMyExpertInfo") || name.equals("complaint/add") || name.equals("joinApply/add")
                || name.equals("carFix/save") || name.equals("infoFix/save") || name.matches("(forum|employ|help)(Post|Reply)/(add|view|findPostPage)")))
            return reply(401, "登录过期", null);
        // uid 0 stands for an anonymous caller in the non-login calls.
        int uid = me == null ? 0 : me.get("id").getAsInt();
        switch (name) {
            case "sysUser/getVerifyCode": {
                String phone = p.getOrDefault("phone", "");
                // Eleven digits starting with 1, e.g. 13800000000; anything else is refused before
                // a code is made.
                if (!phone.matches("1\\d{10}")) return reply(400, "手机号码格式不正确", null);
                // Zero-padded to four digits, e.g. 42 becomes "0042"; a new request replaces the
                // phone's earlier code.
                String code = String.format("%04d", RND.nextInt(10000));
                codes.put(phone, code);
                System.out.println("[LocalServer] verify code for " + phone + ": " + code);
                return reply(200, "短信已发送", null);
            }
            case "sysUser/register": {
                String login = p.getOrDefault("loginName", "");
                // Checks run in order (empty fields, taken login, code, brand), so a wrong code is
                // reported only for a free login name.
                if (login.isEmpty() || p.getOrDefault("password", "").isEmpty()) return reply(400, "用户名或密码不能为空", null);
                if (find(users, "loginName", login) != null) return reply(400, "用户名已存在", null);
                if (!codeOk(p.get("telNumber"), p.get("verifyCode"))) return reply(400, "验证码错误", null);
                if (!data.getAsJsonArray("oilBrands").contains(new JsonPrimitive(p.getOrDefault("product", "")))) return reply(400, "油品不存在", null);
                int id = 0;
                // The new id is the largest existing one plus 1, e.g. ids 1, 2 and 5 give 6.
                for (JsonElement u : users) id = Math.max(id, u.getAsJsonObject().get("id").getAsInt());
                JsonObject u = new JsonObject();
                u.addProperty("id", id + 1);
                u.addProperty("loginName", login);
                u.addProperty("password", p.get("password"));
                u.addProperty("realName", p.getOrDefault("realName", ""));
                // Without telNumber the login name is stored as the phone.
                u.addProperty("telNumber", p.getOrDefault("telNumber", login));
                u.addProperty("points", 0);
                u.addProperty("type", 0);
                u.addProperty("product", p.get("product"));
                users.add(u);
                // The code is removed only after a successful registration; failed tries leave it
                // usable.
                codes.remove(p.get("telNumber"));
                return reply(200, "注册成功", null);
            }
            case "web:sysUser/forgetPwd": {
                String phone = p.getOrDefault("telNumber", "");
                if (!codeOk(phone, p.get("verifyCode"))) return reply(400, "验证码错误", null);
                // The user is looked up by loginName equal to the phone, so only accounts whose
                // login name is the phone number can be reset; the code is checked before
                // existence.
                JsonObject u = find(users, "loginName", phone);
                if (u == null) return reply(400, "该用户不存在", null);
                if (p.getOrDefault("password", "").isEmpty()) return reply(400, "密码不能为空", null);
                u.addProperty("password", p.get("password"));
                codes.remove(phone);
                return reply(200, "密码修改成功", null);
            }
            case "sysUser/login": {
                JsonObject u = find(users, "loginName", p.getOrDefault("loginName", ""));
                // A missing password param gives null, which never equals the stored string.
                if (u == null || !u.get("password").getAsString().equals(p.get("password"))) return reply(400, "用户名或密码错误!", null);
                // 32 hex characters; each login adds a session, and earlier ones stay valid.
                String s = UUID.randomUUID().toString().replace("-", "");
                sessions.put(s, u.get("id").getAsInt());
                // Path=/ makes the client send the cookie on every later path, where sid() reads
                // it.
                ex.getResponseHeaders().add("Set-Cookie", "sid=" + s + "; Path=/");
                // A copy, so removing the password does not touch the stored user.
                JsonObject d = u.deepCopy();
                d.remove("password");
                return reply(200, "登录成功", d);
            }
            case "sysUser/logout":
                // sid is non-null here, since logout needs a live session.
                sessions.remove(sid);
                return reply(200, "退出成功", null);
            case "sysUser/updateStatus": {
                JsonObject d = data.getAsJsonObject("update").deepCopy();
                // e.g. newVersion 3 gives newname "1.0.3"; the apk URL is built from the request's
                // Host header.
                d.addProperty("newversion", newVersion);
                d.addProperty("newname", "1.0." + newVersion);
                d.addProperty("apkurl", base(ex) + "/app/lubricant.apk");
                d.addProperty("filelength", APK.length);
                return reply(200, "成功", d);
            }
            case "record/share":
                shared.put(uid, LocalDate.now());
                return reply(200, "分享成功", true);
            case "record/ifShare":
                // True only when the share happened on today's date.
                return reply(200, "成功", LocalDate.now().equals(shared.get(uid)));
            case "record/answerRight":
                answered.put(uid, LocalDate.now());
                return reply(200, "回答正确", true);
            case "record/ifAnswer":
                // True for any answer in the current month, e.g. answered on the 2nd and asked on
                // the 30th of the same month.
                return reply(200, "成功", answered.containsKey(uid) && YearMonth.from(answered.get(uid)).equals(YearMonth.now()));
            case "question/getSomeQuestion": {
                List<JsonElement> q = list(data.getAsJsonArray("questions"));
                // Shuffles a copy, so the order in data is unchanged.
                Collections.shuffle(q, RND);
                // number is clamped to 0..size, e.g. 5 with 3 questions gives 3, and missing or
                // bad input gives none.
                return reply(200, "成功", array(q.subList(0, Math.max(0, Math.min(q.size(), num(p.get("number"), 0))))));
            }
            case "complaint/add":
                if (p.getOrDefault("remark", "").isEmpty()) return reply(400, "投诉内容不能为空", null);
                // A record stores every submitted param; see record.
                return record("complaint", uid, p, "提交成功，感谢您的反馈");
            case "joinApply/add":
                return record("joinApply", uid, p, "申请已提交，请耐心等待审核");
            case "infoFix/save":
                return record("infoFix", uid, p, "资料已提交，请耐心等待审核");
            case "carFix/save":
                if (p.getOrDefault("vin", "").isEmpty()) return reply(400, "车架号不能为空", null);
                return record("carFix", uid, p, "提交成功，感谢您的纠错");
            case "product/getPage":
                return page(list(data.getAsJsonArray("products")), p);
            case "course/getPage": {
                List<JsonElement> l = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("courses")) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    // Added to copies, so the course list in data keeps no url.
                    c.addProperty("url", base(ex) + "/web/course/extend?id=" + c.get("id").getAsString());
                    l.add(c);
                }
                return page(l, p);
            }
            case "fittingsShop/findFitingsPage": {
                List<JsonElement> l = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("shops"))
                    if (e.getAsJsonObject().get("shopType").getAsString().equals(p.get("shopType"))) l.add(e);
                return page(l, p);
            }
            case "elite/findByCity": {
                List<JsonElement> l = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("elites"))
                    if (city(str(e, "city")).equals(city(p.get("city")))) l.add(e);
                return page(l, p);
            }
            case "expertInfo/getMyExpertInfo":
            case "expertInfo/getMyExpertInfos": {
                JsonArray l = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("experts"))
                    if (p.get("city") == null || city(str(e, "city")).equals(city(p.get("city")))) l.add(e);
                return reply(200, "成功", l);
            }
            case "expertInfo/detail": {
                JsonObject e = find(data.getAsJsonArray("experts"), "id", p.getOrDefault("id", ""));
                return e == null ? reply(400, "专家不存在", null) : reply(200, "成功", e);
            }
            case "oilSettings/getAllBrands":
                return reply(200, "成功", data.getAsJsonArray("carBrands"));
            case "oilSettings/getParamsByBrands": {
                // Each pair maps a request param to a car field, e.g. factorys compares against
                // factory.
                String[][] keys = {{"brand", "carBrand"}, {"factorys", "factory"}, {"carTypes", "carType"}, {"years", "carYear"},
                        {"gearcaseTypes", "gearcaseType"}, {"outPuts", "outPut"}};
                Map<String, Set<String>> lists = new HashMap<>();
                JsonArray images = new JsonArray();
                Set<String> withImage = new HashSet<>();
                cars:
                for (JsonObject c : cars()) {
                    for (String[] k : keys)
                        if (p.containsKey(k[0]) && !p.get(k[0]).equals(str(c, k[1]))) continue cars;
                    // Values are gathered in first-seen order without repeats; the brand list is
                    // gathered, but only the other five go into the reply.
                    for (String[] k : keys) lists.computeIfAbsent(k[0], x -> new LinkedHashSet<>()).add(str(c, k[1]));
                    // One image per distinct carType, from the first kept car of that type.
                    if (withImage.add(str(c, "carType"))) {
                        JsonObject i = new JsonObject();
                        i.addProperty("car_type", str(c, "carType"));
                        i.addProperty("img_url", base(ex) + str(c, "imgUrl"));
                        images.add(i);
                    }
                }
                JsonObject d = new JsonObject();
                d.add("factorys", GSON.toJsonTree(lists.getOrDefault("factorys", Collections.emptySet())));
                d.add("types", GSON.toJsonTree(lists.getOrDefault("carTypes", Collections.emptySet())));
                d.add("years", GSON.toJsonTree(lists.getOrDefault("years", Collections.emptySet())));
                d.add("gearcaseTypes", GSON.toJsonTree(lists.getOrDefault("gearcaseTypes", Collections.emptySet())));
                d.add("outPuts", GSON.toJsonTree(lists.getOrDefault("outPuts", Collections.emptySet())));
                d.add("images", images);
                return reply(200, "成功", d);
            }
            case "car/getCarTypes":
                // All five fields must match, and the first matching car is returned.
                for (JsonObject c : cars())
                    if (str(c, "carBrand").equals(p.get("carBrand")) && str(c, "factory").equals(p.get("factory"))
                            && str(c, "carType").equals(p.get("carType")) && str(c, "carYear").equals(p.get("carYear"))
                            && str(c, "outPut").equals(p.get("outPut")))
                        return reply(200, "成功", c);
                return reply(400, "未找到该车型", null);
            case "carInfo/getByVins": {
                String vin = p.getOrDefault("vin", "").trim().toUpperCase();
                JsonArray l = new JsonArray();
                for (JsonObject c : cars())
                    if (vin.length() >= 8 && str(c, "vin").startsWith(vin.substring(0, 8))) l.add(c);
                return l.size() == 0 ? reply(500, "该车架号查询不到", null) : reply(200, "成功", l);
            }
            case "carImg/getImgsByCarType": {
                JsonArray imgs = data.getAsJsonObject("carImgs").getAsJsonArray(p.getOrDefault("carType", ""));
                if (imgs == null) return reply(400, "暂无该车型图片", null);
                StringBuilder s = new StringBuilder();
                for (JsonElement e : imgs) s.append(s.length() > 0 ? ";" : "").append(base(ex)).append(e.getAsString());
                JsonObject d = new JsonObject();
                d.addProperty("imgPaths", s.toString());
                return reply(200, "成功", d);
            }
            case "carGearcase/searchByOilType": {
                String t = p.getOrDefault("oilType", "").trim();
                JsonArray g = data.getAsJsonArray("gearcases");
                // An exact typeName wins; otherwise the first entry whose name contains the query
                // or lies inside it is taken, e.g. query "ABC" hits typeName "AB". An empty query
                // gets no fuzzy match.
                JsonObject hit = find(g, "typeName", t);
                for (JsonElement e : g)
                    if (hit == null && !t.isEmpty() && (str(e, "typeName").contains(t) || t.contains(str(e, "typeName")))) hit = e.getAsJsonObject();
                return hit == null ? reply(400, "无该类型用油报价", null) : reply(200, "成功", hit);
            }
            case "oil/temp": {
                JsonArray l = new JsonArray();
                for (String id : new String[]{p.get("id1"), p.get("id2")}) {
                    // A missing id becomes the text "null" and is compared as such.
                    JsonObject o = find(data.getAsJsonArray("engineOils"), "id", String.valueOf(id));
                    if (o != null) l.add(o);
                }
                return l.size() == 0 ? reply(400, "油品不存在", null) : reply(200, "成功", l);
            }
            case "carOBDProblem/searchByCode": {
                JsonArray l = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("obdCodes"))
                    if (str(e, "code").equalsIgnoreCase(p.getOrDefault("code", "").trim())) l.add(e);
                return reply(200, "成功", l);
            }
            case "shopReceive/getMyRecevies":
                return reply(200, "成功", array(new ArrayList<>(mine(uid))));
            case "shopReceive/save": {
                List<JsonObject> l = mine(uid);
                JsonObject a;
                // With an id the existing address is edited; without one a new address is added
                // and becomes the default only if it is the user's first.
                if (p.containsKey("id")) {
                    a = find(l, p.get("id"));
                    if (a == null) return reply(400, "地址不存在", null);
                } else {
                    a = new JsonObject();
                    a.addProperty("id", String.valueOf(++serial));
                    a.addProperty("isDefault", l.isEmpty());
                    l.add(a);
                }
                // All four fields are rewritten each save, so a field that is not sent becomes "".
                for (String k : new String[]{"receiver", "telNumber", "addressArea", "addressStreet"}) a.addProperty(k, p.getOrDefault(k, ""));
                return reply(200, "保存成功", null);
            }
            case "shopReceive/deleteById": {
                List<JsonObject> l = mine(uid);
                JsonObject a = find(l, p.get("id"));
                if (a == null) return reply(400, "地址不存在", null);
                l.remove(a);
                // Deleting the default hands the flag to the first remaining address, so a
                // non-empty list keeps one default.
                if (a.get("isDefault").getAsBoolean() && !l.isEmpty()) l.get(0).addProperty("isDefault", true);
                return reply(200, "删除成功", null);
            }
            case "shopReceive/resetDefault": {
                List<JsonObject> l = mine(uid);
                JsonObject a = find(l, p.get("id"));
                if (a == null) return reply(400, "地址不存在", null);
                // Exactly one address is left with isDefault true.
                for (JsonObject o : l) o.addProperty("isDefault", o == a);
                return reply(200, "设置成功", null);
            }
            case "forumPost/hasNews": {
                long t;
                try {
                    t = Long.parseLong(p.getOrDefault("timestamp", ""));
                } catch (NumberFormatException e) {
                    return reply(400, "参数错误", null);
                }
                JsonObject d = new JsonObject();
                // Counts posts whose addTime is strictly after the timestamp; no session is
                // needed.
                d.addProperty("forumCount", newer("forum", t));
                d.addProperty("employCount", newer("employ", t));
                return reply(200, "成功", d);
            }
            default:
                // Every other name goes to forum, which answers 404 envelopes for names it does
                // not know.
                return forum(name, p, me);
        }
    }

    /** forumPost|employPost|helpPost/{findPostPage,add,AddViewNum,view}, forumReply|employReply|helpReply/{findReplyPage,add}. */
    private static JsonObject forum(String name, Map<String, String> p, JsonObject me) {
        Matcher m = Pattern.compile("(forum|employ|help)(Post|Reply)/(\\w+)").matcher(name);
        if (!m.matches()) return reply(404, "接口不存在", null);
        // e.g. "helpReply/add" gives kind "help" and op "Reply/add".
        String kind = m.group(1), op = m.group(2) + "/" + m.group(3);
        // The live array, so additions and view counts persist until restart.
        JsonArray all = posts.getAsJsonArray(kind);
        String uid = me == null ? "" : me.get("id").getAsString();
        switch (op) {
            case "Post/findPostPage": {
                List<JsonElement> l = new ArrayList<>();
                for (JsonElement e : all) {
                    // Copies, so dropping replies and userId affects only the listing.
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    o.remove("replies");
                    o.remove("userId");
                    // viewNum and replyNum are sent as strings; beRead is "1" only if this user
                    // added or viewed the post.
                    o.addProperty("viewNum", o.get("viewNum").getAsString());
                    o.addProperty("replyNum", String.valueOf(e.getAsJsonObject().getAsJsonArray("replies").size()));
                    o.addProperty("beRead", read.contains(uid + "/" + kind + "/" + str(o, "id")) ? "1" : "0");
                    l.add(o);
                }
                // Newest first by addTime, before paging.
                l.sort((a, b) -> Long.compare(b.getAsJsonObject().get("addTime").getAsLong(), a.getAsJsonObject().get("addTime").getAsLong()));
                return page(l, p);
            }
            case "Post/add": {
                if (p.getOrDefault("title", "").isEmpty() || p.getOrDefault("contents", "").isEmpty()) return reply(400, "标题和内容不能为空", null);
                int id = 0;
                // Ids are stored as strings but parsed as ints to find the largest, e.g. "3" and
                // "10" give 11.
                for (JsonElement e : all) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
                JsonObject o = new JsonObject();
                o.addProperty("id", String.valueOf(id + 1));
                o.addProperty("title", p.get("title"));
                o.addProperty("contents", p.get("contents"));
                // pictureFiles holds whatever the client sent, such as the /upload/ path set by
                // multipart.
                o.addProperty("pictures", p.getOrDefault("pictureFiles", ""));
                o.addProperty("addTime", System.currentTimeMillis());
                o.addProperty("viewNum", 0);
                o.addProperty("userId", uid);
                o.add("replies", new JsonArray());
                all.add(o);
                // The author's own post counts as read.
                read.add(uid + "/" + kind + "/" + (id + 1));
                return reply(200, "发帖成功", null);
            }
            case "Post/AddViewNum":
            case "Post/view":
            case "Reply/findReplyPage":
            case "Reply/add": {
                // The id's param name depends on op: AddViewNum uses id, view uses forumId, and
                // both reply calls use fid.
                JsonObject post = find(all, "id", String.valueOf(p.get(op.equals("Post/AddViewNum") ? "id" : op.equals("Post/view") ? "forumId" : "fid")));
                if (post == null) return reply(400, "帖子不存在", null);
                JsonArray replies = post.getAsJsonArray("replies");
                if (op.equals("Post/AddViewNum")) {
                    post.addProperty("viewNum", post.get("viewNum").getAsInt() + 1);
                } else if (op.equals("Post/view")) {
                    read.add(uid + "/" + kind + "/" + str(post, "id"));
                } else if (op.equals("Reply/findReplyPage")) {
                    // Replies are appended, so reversing a copy pages them newest first.
                    List<JsonElement> l = list(replies);
                    Collections.reverse(l);
                    return page(l, p);
                } else {
                    if (p.getOrDefault("content", "").isEmpty()) return reply(400, "回复内容不能为空", null);
                    JsonObject r = new JsonObject();
                    // Falls back to the login name when realName is empty.
                    r.addProperty("name", str(me, "realName").isEmpty() ? str(me, "loginName") : str(me, "realName"));
                    r.addProperty("content", p.get("content"));
                    r.addProperty("addTime", System.currentTimeMillis());
                    replies.add(r);
                    return reply(200, "回复成功", null);
                }
                // Reached only by AddViewNum and view; the reply branches return earlier.
                return reply(200, "成功", null);
            }
            default:
                return reply(404, "接口不存在", null);
        }
    }

    /** /web/oil/extend, /web/carInfo/extend and /web/course/extend (the training course url): small pages from the data. */
    private static String web(HttpExchange ex, String name, Map<String, String> p) {
        String id = p.getOrDefault("id", "");
        if (name.equals("oil/extend")) {
            JsonObject o = find(data.getAsJsonArray("engineOils"), "id", id);
            // null makes route send its 404 page.
            return o == null ? null : html(str(o, "name"), para(str(o, "description"))
                    + para("等级：" + str(o, "level") + "　粘度：" + str(o, "viscosity") + "　闪点：" + str(o, "flashpoint"))
                    + para("统一价：" + str(o, "uniformPrice") + "元/L　今日价：" + str(o, "todayPrice") + "元/L"), base(ex) + str(o, "photo"));
        }
        if (name.equals("carInfo/extend")) {
            // Uses cars(), so fields missing from a car take the carDefaults values.
            for (JsonObject c : cars())
                if (str(c, "id").equals(id))
                    return html(str(c, "carBrand") + " " + str(c, "carName"), para(str(c, "carModel"))
                            + para("变速箱：" + str(c, "gearcaseType") + "（" + str(c, "gearCount") + "档）　推荐用油：" + str(c, "oilType"))
                            + para(str(c, "spec1")) + para(str(c, "spec2")) + para(str(c, "spec3")) + para(str(c, "spec4")), base(ex) + str(c, "imgUrl"));
            return null;
        }
        if (name.equals("course/extend")) {
            JsonObject o = find(data.getAsJsonArray("courses"), "id", id);
            return o == null ? null : html(str(o, "title"), para(str(o, "introduce")), base(ex) + str(o, "picPath"));
        }
        return null;
    }

    // ---- helpers ----

    private static JsonObject reply(int status, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        // Gson turns other values into JSON, e.g. Boolean true into a primitive; null data leaves
        // out the data field.
        if (data != null) o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    /** {pageNo, pageSize, total, result}: the callers take a short result as the last page. */
    private static JsonObject page(List<JsonElement> all, Map<String, String> p) {
        // Missing or bad values give page 1 of size 10, and values below 1 are raised to 1.
        int no = Math.max(1, num(p.get("pageNo"), 1)), size = Math.max(1, num(p.get("pageSize"), 10));
        // Computed as a long so a huge page number cannot overflow the int product.
        long from = (long) (no - 1) * size;
        JsonObject d = new JsonObject();
        d.addProperty("pageNo", no);
        d.addProperty("pageSize", size);
        d.addProperty("total", all.size());
        // e.g. 25 items with size 10: page 3 holds items 20 to 24, and page 4 starts at 30, which
        // is at least 25, so it is empty.
        d.add("result", array(from >= all.size() ? Collections.emptyList() : all.subList((int) from, (int) Math.min(all.size(), from + size))));
        return reply(200, "成功", d);
    }

    private static JsonObject record(String kind, int uid, Map<String, String> p, String msg) {
        // Keys named userId or time in the params are overwritten by the next two lines.
        JsonObject o = GSON.toJsonTree(p).getAsJsonObject();
        o.addProperty("userId", uid);
        o.addProperty("time", System.currentTimeMillis());
        records.computeIfAbsent(kind, k -> new ArrayList<>()).add(o);
        return reply(200, msg, null);
    }

    /** Cars as CarInfoDataEntity: carDefaults overlaid with each car's own fields. */
    private static List<JsonObject> cars() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("cars")) {
            // A fresh copy per car keeps one car's fields from leaking into the next.
            JsonObject c = data.getAsJsonObject("carDefaults").deepCopy();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) c.add(f.getKey(), f.getValue());
            l.add(c);
        }
        return l;
    }

    private static List<JsonObject> mine(int uid) {
        return addresses.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    private static int newer(String kind, long t) {
        int n = 0;
        for (JsonElement e : posts.getAsJsonArray(kind)) if (e.getAsJsonObject().get("addTime").getAsLong() > t) n++;
        return n;
    }

    private static boolean codeOk(String phone, String code) {
        // A null code, or a phone with no code sent, gives false.
        return code != null && code.equals(codes.get(phone));
    }

    private static JsonObject find(Iterable<? extends JsonElement> l, String key, String value) {
        // An element without the key compares as "", and the first match wins.
        for (JsonElement e : l) if (str(e, key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject find(List<JsonObject> l, String id) {
        // Looks up an address by its string id; a null id becomes "null".
        return find(l, "id", String.valueOf(id));
    }

    private static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        // Numbers come back as their text, e.g. 5 as "5".
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static String city(String c) {
        c = c == null ? "" : c.trim();
        return c.endsWith("市") ? c.substring(0, c.length() - 1) : c;
    }

    private static int num(String s, int dflt) {
        try {
            // A null or non-numeric string throws a RuntimeException here, which gives the
            // default.
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private static List<JsonElement> list(JsonArray a) {
        List<JsonElement> l = new ArrayList<>();
        a.forEach(l::add);
        return l;
    }

    private static JsonArray array(List<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    private static String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        // Echoes the Host the client used, so generated links reach the server the same way;
        // without the header it falls back to loopback and the bound port.
        return "http://" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort());
    }

    private static String sid(HttpExchange ex) {
        for (String c : ex.getRequestHeaders().getOrDefault("Cookie", Collections.emptyList()))
            for (String kv : c.split(";"))
                if (kv.trim().startsWith("sid=")) return kv.trim().substring(4);
        return null;
    }

    private static String para(String s) {
        return s.isEmpty() ? "" : "<p>" + esc(s) + "</p>";
    }

    private static String html(String title, String body, String img) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body
                + (img == null ? "" : "<a href=\"" + esc(img) + "\"><img src=\"" + esc(img) + "\" style=\"width:100%\"></a>") + "</body></html>";
    }

    private static String esc(String s) {
        // & is replaced first, so the entities added after it are not escaped twice.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- request parsing ----

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        // Query params go in first, so body params with the same key replace them.
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = ex.getRequestBody().readAllBytes();
        // A missing header becomes the text "null", which falls to the form branch.
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        // The boundary may be quoted; the match stops at a quote or semicolon.
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        // ISO-8859-1 maps each char to one byte, so the delimiter matches the raw body bytes.
        if (type.toLowerCase().startsWith("multipart/") && b.find()) multipart(body, ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1), p);
        else form(new String(body, StandardCharsets.UTF_8), p);
        return p;
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            // A pair without '=' gets the value "", and a later duplicate key replaces an earlier
            // one.
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** Text parts become params; file parts are stored as uploads and their param is "/upload/<name>". */
    private static void multipart(byte[] body, byte[] delim, Map<String, String> p) {
        // A part's content ends at CRLF followed by the next delimiter.
        byte[] next = ("\r\n" + new String(delim, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = find(body, delim, 0);
        // The loop stops at the closing delimiter, which is followed by "--", or when too few
        // bytes are left.
        while (pos >= 0 && pos + delim.length + 1 < body.length && body[pos + delim.length] != '-') {
            int head = find(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            int end = head < 0 ? -1 : find(body, next, head + 4);
            // Malformed input ends parsing but keeps the parts read so far.
            if (end < 0) return;
            // The header text starts at the delimiter line, which attr ignores.
            String headers = new String(body, pos, head - pos, StandardCharsets.UTF_8);
            String name = attr(headers, "name"), file = attr(headers, "filename");
            byte[] content = Arrays.copyOfRange(body, head + 4, end);
            if (name != null && file != null) {
                // Characters other than letters, digits and dots are dropped from the extension,
                // e.g. "a.j!pg" gives ".jpg"; a name without a dot gets ".png".
                String ext = file.lastIndexOf('.') < 0 ? ".png" : file.substring(file.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "");
                // e.g. serial 6 stores "7.jpg", served at /upload/7.jpg.
                String stored = (++serial) + ext;
                uploads.put(stored, content);
                p.put(name, "/upload/" + stored);
            } else if (name != null) {
                p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            // Skips the CRLF so pos lands on the next delimiter.
            pos = end + 2;
        }
    }

    private static String attr(String headers, String key) {
        // The leading ; or space keeps "name" from matching inside filename="...".
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int find(byte[] a, byte[] n, int from) {
        outer:
        for (int i = from; i <= a.length - n.length; i++) {
            // A plain byte-by-byte search; returns -1 when the needle is absent or longer than the
            // rest.
            for (int j = 0; j < n.length; j++) if (a[i + j] != n[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- responses ----

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // -1 tells HttpExchange there is no body, which an empty array needs.
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
    }

    /** A 48x48 PNG of one colour taken from the path's hash. */
    private static byte[] png(String key) {
        // Each row is one filter byte followed by 48 RGB triples, so 145 bytes.
        int h = key.hashCode(), w = 48, row = 1 + w * 3;
        byte[] raw = new byte[w * row];
        // Filter bytes stay 0; the other bytes cycle through bits 16–23, 8–15 and 0–7 of the hash,
        // e.g. row offset 1 takes red from h >> 16.
        for (int i = 0; i < raw.length; i++) if (i % row != 0) raw[i] = (byte) (h >> (16 - 8 * ((i % row - 1) % 3)));
        ByteArrayOutputStream z = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        // DeflaterOutputStream writes zlib format, which IDAT requires.
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        // Width, height, bit depth 8 and colour type 2 (RGB); the last three bytes stay 0 for
        // deflate, no filtering method change and no interlace.
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] d) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.ISO_8859_1));
        crc.update(d);
        out.writeBytes(ByteBuffer.allocate(4).putInt(d.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.ISO_8859_1));
        out.writeBytes(d);
        // Length, type, data, then a CRC over type and data, as PNG requires.
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
