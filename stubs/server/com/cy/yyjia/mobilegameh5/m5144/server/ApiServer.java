/*
 * Unlike a live platform server, nothing here is written back or delivered: new users, favourites,
 * claimed gift codes and account listings live only in the in-memory records until reset reloads
 * them; SMS codes are kept for lastCode; and downloads, icons and play pages are generated.
 */
package com.cy.yyjia.mobilegameh5.m5144.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the platform's API server (BASE_HOST_NAME, http://localhost:8321/): answers HttpModel's api.php
 * requests (form POST, "ac" and "op" choose the call, the session in the "auth" cookie) with
 * {"code":1,"msg":"…","data":…} (code 0 a refusal, 1003 no valid session), serves the index.php, news and play
 * pages, the files behind the games' download URLs and plain images, all from the records of
 * stubs/server/data.json kept in memory.
 */
public class ApiServer {

    private static final String DATA_FILE = "stubs/server/data.json";
    private static final String SESSION_COOKIE = "auth";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final int port;
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> phoneCodes = new HashMap<>();
    private final Random random = new Random();
    private Data data;
    private HttpServer server;
    private ExecutorService executor;

    public ApiServer(int port) {
        this.port = port;
        reset();
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * 重新读入 data.json，清空会话和验证码
     */
    public synchronized void reset() {
        try {
            // Reloading replaces data wholesale, so every user, listing, favourite and gift claim
            // added since start is lost.
            data = gson.fromJson(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8), Data.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        sessions.clear();
        phoneCodes.clear();
    }

    /**
     * 最近发给这个手机号的验证码
     */
    public synchronized String lastCode(String phone) {
        // No SMS is ever sent, so callers read the code here. It is null before any captcha
        // request for the number, and null again once a listing using it is published.
        return phoneCodes.get(phone);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = parse(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) {
                p.putAll(parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
            }
            String path = ex.getRequestURI().getPath();
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            if (path.equals("/api.php")) {
                send(ex, 200, "application/json; charset=utf-8", api(p, cookie).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/download.php")) {
                download(ex, val(p, "gameId"));
            } else if (path.startsWith("/static/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path));
            } else {
                String html = webPage(path, p, cookie);
                if (html == null) {
                    send(ex, 404, "text/html; charset=utf-8", html("未找到", "<p>页面不存在</p>").getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                }
            }
        } finally {
            ex.close();
        }
    }

    // ---------------------------------------------------------------- api.php

    private synchronized String api(Map<String, String> p, String cookie) {
        Data.User user = sessionUser(cookie);
        String op = val(p, "op");
        switch (val(p, "ac")) {
            case "version": {
                // 请求的 versionCode 低于 data.json 里的最新版本时提示更新
                JsonObject init = data.init.deepCopy();
                init.addProperty("isUpdate", num(val(p, "versionCode")) < num(data.latestVersionCode) ? "yes" : "no");
                return ok("", init);
            }
            case "login":
                return login(p);
            case "user":
                return user == null ? noLogin() : ok("", userInfo(user));
            case "game": {
                Data.Game game = game(val(p, "gameId"));
                return game == null ? fail("游戏不存在") : ok("", gameInfo(game, user));
            }
            case "gamelist":
                return gameList(p, user);
            case "servicelist": {
                List<Data.Server> list = new ArrayList<>();
                for (Data.Server s : data.servers) {
                    if (s.gameId.equals(val(p, "gameId"))) {
                        list.add(s);
                    }
                }
                list.sort(Comparator.comparingLong(s -> num(s.startTime)));
                JsonArray array = new JsonArray();
                for (Data.Server s : list) {
                    JsonObject o = new JsonObject();
                    o.addProperty("server", s.server);
                    o.addProperty("startTime", s.startTime);
                    array.add(o);
                }
                return ok("", array);
            }
            case "news": {
                List<JsonElement> list = new ArrayList<>();
                List<Data.News> news = new ArrayList<>(data.news);
                news.sort(Comparator.comparingLong((Data.News n) -> num(n.dateline)).reversed());
                for (Data.News n : news) {
                    if (val(p, "gameId").isEmpty() || n.gameId.equals(val(p, "gameId"))) {
                        JsonObject o = new JsonObject();
                        o.addProperty("title", n.title);
                        o.addProperty("catagoryName", n.catagoryName);
                        o.addProperty("sapplyType", n.sapplyType);
                        o.addProperty("url", n.url);
                        list.add(o);
                    }
                }
                return ok("", page(list, p));
            }
            case "gift":
                return gift(op, p, user);
            case "search": {
                if (!op.equals("hotkey")) {
                    return fail("参数错误");
                }
                JsonArray array = new JsonArray();
                for (String key : data.hotKeys) {
                    JsonObject o = new JsonObject();
                    o.addProperty("name", key);
                    array.add(o);
                }
                return ok("", array);
            }
            case "my":
                return my(op, p, user);
            case "mallorder": {
                if (user == null) {
                    return noLogin();
                }
                List<JsonElement> list = new ArrayList<>();
                for (Data.GoodsOrder o : data.goodsOrders) {
                    if (o.uid.equals(user.uid)) {
                        list.add(strip(o, "uid"));
                    }
                }
                list.sort(Comparator.comparingLong((JsonElement e) -> num(e.getAsJsonObject().get("dateline").getAsString())).reversed());
                return ok("", page(list, p));
            }
            case "creditlog": {
                if (user == null) {
                    return noLogin();
                }
                List<JsonElement> list = new ArrayList<>();
                for (Data.CreditLog c : data.creditLogs) {
                    if (c.uid.equals(user.uid)) {
                        list.add(strip(c, "uid"));
                    }
                }
                list.sort(Comparator.comparingLong((JsonElement e) -> num(e.getAsJsonObject().get("dateline").getAsString())).reversed());
                return ok("", page(list, p));
            }
            case "sellaccount":
                return sellAccount(op, p, user);
            case "captcha": {
                String phone = val(p, "telephone");
                if (phone.isEmpty()) {
                    return fail("手机号不能为空");
                }
                // Each request overwrites the number's previous code with a new six-digit one,
                // zero-padded, so 42 becomes 000042; nothing is delivered.
                phoneCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
                return ok("验证码已发送", null);
            }
            default:
                return fail("接口不存在");
        }
    }

    private String login(Map<String, String> p) {
        String type = val(p, "type").isEmpty() ? "account" : val(p, "type");
        Data.User user = null;
        if (type.equals("account")) {
            for (Data.User u : data.users) {
                if (u.type.equals("account") && u.userName.equals(val(p, "userName"))) {
                    user = u;
                }
            }
            if (user == null || !user.password.equals(val(p, "password"))) {
                return fail("用户名或密码错误");
            }
        } else {
            if (val(p, "openId").isEmpty()) {
                return fail("授权登录失败");
            }
            for (Data.User u : data.users) {
                if (u.type.equals(type) && u.openId.equals(val(p, "openId"))) {
                    user = u;
                }
            }
            // 第一次授权登录：建一个新账号
            if (user == null) {
                long uid = 0;
                for (Data.User u : data.users) {
                    uid = Math.max(uid, num(u.uid));
                }
                user = new Data.User();
                user.uid = String.valueOf(uid + 1);
                user.type = type;
                user.openId = val(p, "openId");
                user.userName = type + "_" + user.openId;
                user.nickName = val(p, "nickName");
                user.avatar = val(p, "avatar");
                data.users.add(user);
            }
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        // Sessions exist only in this map, so a token stops working after reset or a restart. Each
        // login adds a token without dropping older ones.
        sessions.put(token, user.uid);
        JsonObject cookie = new JsonObject();
        cookie.addProperty("name", SESSION_COOKIE);
        cookie.addProperty("value", token);
        JsonArray cookies = new JsonArray();
        cookies.add(cookie);
        JsonObject result = new JsonObject();
        result.add("cookies", cookies);
        result.add("userInfo", userInfo(user));
        return ok("登录成功", result);
    }

    private String gameList(Map<String, String> p, Data.User user) {
        String cate = val(p, "cate");
        List<Data.Game> games = new ArrayList<>();
        for (Data.Game g : data.games) {
            if (cate.isEmpty() || cate.equals("all") || cate.equals(g.type)) {
                games.add(g);
            }
        }
        if (val(p, "orderType").equals("new")) {
            games.sort(Comparator.comparingLong((Data.Game g) -> num(g.dateline)).reversed());
        } else {
            games.sort(Comparator.comparingLong((Data.Game g) -> num(g.playNum)).reversed());
        }
        List<JsonElement> list = new ArrayList<>();
        for (Data.Game g : games) {
            list.add(gameInfo(g, user));
        }
        return ok("", page(list, p));
    }

    private String gift(String op, Map<String, String> p, Data.User user) {
        if (op.equals("list")) {
            List<JsonElement> list = new ArrayList<>();
            for (Data.Gift g : data.gifts) {
                if (g.gameId.equals(val(p, "gameId"))) {
                    list.add(giftInfo(g, user));
                }
            }
            return ok("", page(list, p));
        }
        Data.Gift gift = null;
        for (Data.Gift g : data.gifts) {
            if (g.id.equals(val(p, "id"))) {
                gift = g;
            }
        }
        if (op.equals("detail")) {
            return gift == null ? fail("礼包不存在") : ok("", giftInfo(gift, user));
        }
        if (!op.equals("gift")) {
            return fail("参数错误");
        }
        if (user == null) {
            return noLogin();
        }
        if (gift == null) {
            return fail("礼包不存在");
        }
        JsonObject result = new JsonObject();
        // 已领过的再领，给回原来的码
        if (gift.claimed.containsKey(user.uid)) {
            result.addProperty("code", gift.claimed.get(user.uid));
            return ok("您已领取过该礼包", result);
        }
        if (gift.codes.isEmpty()) {
            return fail("礼包已被领完");
        }
        // Taking the first remaining code changes only the in-memory list, so giftInfo's percent
        // falls, and reset refills the list.
        String code = gift.codes.remove(0);
        gift.claimed.put(user.uid, code);
        result.addProperty("code", code);
        return ok("领取成功", result);
    }

    private String my(String op, Map<String, String> p, Data.User user) {
        if (user == null) {
            return noLogin();
        }
        if (!val(p, "type").equals("favorite")) {
            return fail("参数错误");
        }
        Data.Game game = game(val(p, "gameId"));
        if (game == null) {
            return fail("游戏不存在");
        }
        if (op.equals("add")) {
            if (!user.favorites.contains(game.id)) {
                user.favorites.add(game.id);
            }
            return ok("收藏成功", null);
        }
        if (op.equals("delete")) {
            user.favorites.remove(game.id);
            return ok("已取消收藏", null);
        }
        return fail("参数错误");
    }

    private String sellAccount(String op, Map<String, String> p, Data.User user) {
        if (op.equals("list")) {
            List<Data.Listing> listings = new ArrayList<>();
            for (Data.Listing l : data.listings) {
                if (l.status.equals("sale") && (val(p, "gameId").isEmpty() || l.gameId.equals(val(p, "gameId")))) {
                    listings.add(l);
                }
            }
            Comparator<Data.Listing> order = val(p, "orderStr").equals("price")
                    ? Comparator.comparingDouble((Data.Listing l) -> Double.parseDouble(l.sellMoney))
                    : Comparator.comparingLong((Data.Listing l) -> num(l.dateline));
            listings.sort(val(p, "orderType").equals("asc") ? order : order.reversed());
            List<JsonElement> list = new ArrayList<>();
            for (Data.Listing l : listings) {
                list.add(strip(l, "uid", "status"));
            }
            return ok("", page(list, p));
        }
        if (op.equals("detail")) {
            for (Data.Listing l : data.listings) {
                if (l.id.equals(val(p, "id"))) {
                    return ok("", strip(l, "uid", "status"));
                }
            }
            return fail("商品不存在");
        }
        if (!op.equals("sell")) {
            return fail("参数错误");
        }
        if (user == null) {
            return noLogin();
        }
        String phone = val(p, "telephone");
        if (phone.isEmpty() || !val(p, "code").equals(phoneCodes.get(phone))) {
            return fail("验证码错误");
        }
        double money;
        try {
            money = Double.parseDouble(val(p, "sellMoney"));
        } catch (NumberFormatException e) {
            money = 0;
        }
        if (money <= 0) {
            return fail("请输入正确的出售价格");
        }
        String min = data.init.getAsJsonObject("accountConfig").get("moneymin").getAsString();
        if (money < Double.parseDouble(min)) {
            return fail("出售价格不能低于" + min + "元");
        }
        Data.Game game = null;
        for (Data.Game g : data.games) {
            if (g.name.equals(val(p, "gameName")) || g.id.equals(val(p, "gameId"))) {
                game = g;
            }
        }
        if (game == null) {
            return fail("请选择游戏");
        }
        phoneCodes.remove(phone);
        Data.Listing l = new Data.Listing();
        long id = 0;
        for (Data.Listing old : data.listings) {
            id = Math.max(id, num(old.id));
        }
        l.id = String.valueOf(id + 1);
        l.uid = user.uid;
        l.gameId = game.id;
        l.gameName = game.name;
        l.gameIcon = game.icon;
        l.dateline = String.valueOf(System.currentTimeMillis() / 1000);
        for (int i = 0; p.containsKey("pic[" + i + "]"); i++) {
            l.pic.add(p.get("pic[" + i + "]"));
        }
        l.roleName = val(p, "roleName");
        l.service = val(p, "service");
        l.roleLevel = val(p, "roleLevel");
        l.title = val(p, "title");
        l.description = val(p, "description");
        l.sellMoney = val(p, "sellMoney");
        data.listings.add(l);
        return ok("发布成功", null);
    }

    private JsonObject userInfo(Data.User u) {
        return strip(u, "userName", "password", "type", "openId", "favorites");
    }

    private JsonObject gameInfo(Data.Game g, Data.User user) {
        JsonObject o = gson.toJsonTree(g).getAsJsonObject();
        o.addProperty("favorite", user != null && user.favorites.contains(g.id) ? "yes" : "no");
        int gifts = 0;
        for (Data.Gift gift : data.gifts) {
            if (gift.gameId.equals(g.id)) {
                gifts++;
            }
        }
        o.addProperty("giftNum", String.valueOf(gifts));
        return o;
    }

    private JsonObject giftInfo(Data.Gift g, Data.User user) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("name", g.name);
        o.addProperty("percent", String.valueOf(g.total == 0 ? 0 : g.codes.size() * 100 / g.total));
        o.addProperty("code", user != null && g.claimed.containsKey(user.uid) ? g.claimed.get(user.uid) : "");
        o.addProperty("content", g.content);
        return o;
    }

    // ---------------------------------------------------------------- pages

    private synchronized String webPage(String path, Map<String, String> p, String cookie) {
        Data.User user = sessionUser(cookie);
        if (path.equals("/news.php")) {
            for (Data.News n : data.news) {
                if (n.id.equals(val(p, "id"))) {
                    return html(n.title, "<h2>" + esc(n.title) + "</h2><p>" + esc(n.catagoryName) + "</p>" + n.content);
                }
            }
            return null;
        }
        if (path.equals("/play.php")) {
            Data.Game game = game(val(p, "gameId"));
            if (game == null || game.play.isEmpty()) {
                return null;
            }
            // Only fixed text with the game's name and short description; no game is loaded.
            return html(game.name, "<h2>" + esc(game.name) + "</h2><p>游戏运行中……</p><p>" + esc(game.shortDesc) + "</p>");
        }
        if (!path.equals("/") && !path.equals("/index.php")) {
            return null;
        }
        switch (val(p, "ac")) {
            case "":
            case "index": {
                StringBuilder body = new StringBuilder();
                body.append(user == null ? "<p>未登录</p>" : "<p>欢迎，" + esc(user.nickName) + "</p>");
                body.append("<ul>")
                        .append(link("SDK.showPage(1)", "手游"))
                        .append(link("SDK.showPage(2)", "H5游戏"))
                        .append(link("SDK.showPage(9)", "账号交易"))
                        .append(link("SDK.openRank()", "排行榜"))
                        .append(link("SDK.openCreditRecord()", "积分记录"))
                        .append(link("SDK.creditChanged('" + (user == null ? "0" : user.allCredit) + "','"
                                + (user == null ? "0" : user.allExperience) + "')", "刷新积分"))
                        .append(link("SDK.payComplete()", "支付完成"))
                        .append("</ul><h3>热门游戏</h3><ul>");
                List<Data.Game> games = new ArrayList<>(data.games);
                games.sort(Comparator.comparingLong((Data.Game g) -> num(g.playNum)).reversed());
                for (Data.Game g : games) {
                    body.append("<li><a href=\"javascript:SDK.openGameDetail('").append(g.id).append("')\">")
                            .append(esc(g.name)).append("</a>");
                    if (!g.play.isEmpty()) {
                        body.append(" <a href=\"javascript:SDK.playGame('").append(g.play).append("')\">开始玩</a>")
                                .append(" <a href=\"javascript:SDK.playAdGame('").append(g.play).append("')\">试玩</a>");
                    }
                    body.append("</li>");
                }
                return html("首页", body.append("</ul>").toString());
            }
            case "lottery":
                // No draw happens; the page only shows the credit.
                return html("任务", "<p>" + (user == null ? "登录后参与抽奖" : "我的积分：" + user.allCredit) + "</p><ul>"
                        + link("SDK.openCreditRecord()", "积分记录") + "</ul>");
            case "message": {
                Data.Game game = game(val(p, "gameId"));
                if (game == null) {
                    return html("游戏消息", "<p>暂无消息</p>");
                }
                StringBuilder body = new StringBuilder("<h3>" + esc(game.name) + "</h3><ul>");
                for (Data.News n : data.news) {
                    if (n.gameId.equals(game.id)) {
                        body.append("<li><a href=\"").append(n.url).append("\">").append(esc(n.title)).append("</a></li>");
                    }
                }
                return html("游戏消息", body.append("</ul>").toString());
            }
            case "tixian":
                return html("提现", user == null ? "<p>请先登录</p>" : "<p>可提现余额：" + user.tradeMoney + "元</p>");
            default:
                // Any other ac still answers 200 with a page that only echoes ac and op.
                return html(val(p, "ac"), "<p>" + esc(val(p, "ac")) + (val(p, "op").isEmpty() ? "" : " / " + esc(val(p, "op"))) + "</p>");
        }
    }

    private static String link(String js, String text) {
        return "<li><a href=\"javascript:" + js + "\">" + text + "</a></li>";
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- files

    /**
     * 游戏下载文件：gameapp 为几 KB 的安装包字节，gameweb 为含 index.html 的微端 zip；支持 Range 续传
     */
    private void download(HttpExchange ex, String gameId) throws IOException {
        Data.Game game;
        synchronized (this) {
            game = game(gameId);
        }
        if (game == null || game.download.isEmpty()) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // The payload is random bytes, not a real package. It is seeded with the game id, so every
        // request for one game yields the same bytes and resumed ranges line up. The length is
        // 4096 + 512 × (id mod 8), so id 10 gives 5120 bytes.
        byte[] bytes = new byte[4096 + 512 * (int) (num(game.id) % 8)];
        new Random(num(game.id)).nextBytes(bytes);
        String name = "game" + game.id;
        if (game.type.equals("gameweb")) {
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            ZipOutputStream out = new ZipOutputStream(zip);
            out.putNextEntry(new ZipEntry("index.html"));
            // The web bundle's index.html holds only fixed text, packed with the random bytes as
            // res.bin.
            out.write(html(game.name, "<h2>" + esc(game.name) + "</h2><p>微端已启动</p>").getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("res.bin"));
            out.write(bytes);
            out.close();
            bytes = zip.toByteArray();
            name += ".zip";
        } else {
            name += ".apk";
        }
        ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + name + "\"");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        // Only one range is honoured; a request naming several ranges gets the whole file with
        // 200.
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] ends = range.substring(6).split("-", -1);
            // An empty start counts as 0, so bytes=-500 on a 5120-byte file returns bytes 0 to
            // 500. An end past the file is clipped to its last byte.
            int from = ends[0].isEmpty() ? 0 : Integer.parseInt(ends[0].trim());
            int to = ends[1].isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(ends[1].trim()), bytes.length - 1);
            // A start beyond the clipped end, such as bytes=6000- on 5120 bytes, answers 416 with
            // the full size in Content-Range.
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                send(ex, 416, "application/octet-stream", new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
            byte[] part = new byte[to - from + 1];
            System.arraycopy(bytes, from, part, 0, part.length);
            send(ex, 206, "application/octet-stream", part);
            return;
        }
        send(ex, 200, game.type.equals("gameweb") ? "application/zip" : "application/vnd.android.package-archive", bytes);
    }

    /**
     * 图标等图片：按路径定色的 64x64 纯色 PNG
     */
    private static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        // Icons are generated, not stored. The path's hash picks the colour, and OR-ing 0x404040
        // keeps each of red, green and blue at 64 or more, so one path always gets the same
        // colour.
        int color = path.hashCode() & 0xffffff | 0x404040;
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, color);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- helpers

    private Data.User sessionUser(String cookie) {
        if (cookie == null) {
            return null;
        }
        for (String pair : cookie.split(";")) {
            String[] kv = pair.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(SESSION_COOKIE) && sessions.containsKey(kv[1])) {
                for (Data.User u : data.users) {
                    if (u.uid.equals(sessions.get(kv[1]))) {
                        return u;
                    }
                }
            }
        }
        return null;
    }

    private Data.Game game(String id) {
        for (Data.Game g : data.games) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        return null;
    }

    /**
     * 按 page（从 1 起）和 perPage（默认 20）取一页：{"list":[…]}
     */
    private static JsonObject page(List<JsonElement> items, Map<String, String> p) {
        long page = Math.max(1, num(val(p, "page")));
        long perPage = num(val(p, "perPage")) > 0 ? num(val(p, "perPage")) : 20;
        JsonArray list = new JsonArray();
        for (long i = (page - 1) * perPage; i < Math.min(items.size(), page * perPage); i++) {
            list.add(items.get((int) i));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    private JsonObject strip(Object record, String... names) {
        JsonObject o = gson.toJsonTree(record).getAsJsonObject();
        for (String name : names) {
            o.remove(name);
        }
        return o;
    }

    private String ok(String msg, JsonElement result) {
        return answer(1, msg, result);
    }

    private String fail(String msg) {
        return answer(0, msg, null);
    }

    private String noLogin() {
        return answer(1003, "请先登录", null);
    }

    private String answer(int code, String msg, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", result);
        return gson.toJson(o);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    private static Map<String, String> parse(String form) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return map;
        }
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String val(Map<String, String> p, String key) {
        String value = p.get(key);
        return value == null ? "" : value;
    }

    private static long num(String s) {
        try {
            return (long) Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
