/*
 * Stand-in for the app's backend, written for this project. One small HTTP server, bound to
 * 127.0.0.1, that does the work of the app's three backends (ApiUrl, NovelApi, VideoApi: their paths
 * don't clash) plus the pages and placeholder images their replies point at. Start it with
 * BackendServer.start(port) (0 = a free port) or from the command line: port from args[0],
 * default 8080. Nothing here can pay: orders stay unpaid unless a test calls markOrderPaid.
 */
package com.valnobex.comic.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    private static final Pattern IMAGE = Pattern.compile("^/img/([a-z]+)/([A-Za-z0-9_]+)\\.png$");
    private static final Map<String, int[]> SIZES = Map.ofEntries(
            Map.entry("cover", new int[]{150, 200}),
            Map.entry("hcover", new int[]{320, 180}),
            Map.entry("banner", new int[]{320, 150}),
            Map.entry("page", new int[]{200, 300}),
            Map.entry("chapter", new int[]{160, 90}),
            Map.entry("avatar", new int[]{64, 64}),
            Map.entry("ad", new int[]{120, 120}),
            Map.entry("popup", new int[]{240, 320}),
            Map.entry("ranktitle", new int[]{160, 48}));

    private final HttpServer server;
    private final ExecutorService pool;
    private final Store store;
    private final Api api;
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    private BackendServer(HttpServer server, ExecutorService pool) {
        this.server = server;
        this.pool = pool;
        this.store = new Store();
        this.api = new Api(store);
    }

    /** Starts a server with a fresh store on 127.0.0.1:port; port 0 takes a free port. */
    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stub");
                t.setDaemon(true);
                return t;
            });
            BackendServer b = new BackendServer(http, pool);
            http.createContext("/", b::handle);
            http.setExecutor(pool);
            http.start();
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code issued for this mobile (any type), or null. For tests: no SMS can be sent. */
    public String lastSmsCode(String mobile) {
        synchronized (store) {
            return store.lastSms.get(mobile);
        }
    }

    /** For tests only: applies what a real payment of the order would (VIP days or coins). */
    public void markOrderPaid(String orderId) {
        api.markPaid(orderId, System.currentTimeMillis());
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer b = start(port);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + b.port() + "/");
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Matcher img = IMAGE.matcher(path);
            if (img.matches()) {
                int[] size = SIZES.getOrDefault(img.group(1), new int[]{48, 48});
                byte[] png = images.computeIfAbsent(path, p -> Png.flat(size[0], size[1], p));
                send(ex, 200, "image/png", png);
                return;
            }
            Map<String, String> form = new LinkedHashMap<>();
            parse(ex.getRequestURI().getRawQuery(), form);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0 && (type == null || type.contains("x-www-form-urlencoded"))) {
                parse(new String(body, StandardCharsets.UTF_8), form);
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null || host.isEmpty()) host = "127.0.0.1:" + port();
            String remote = ex.getRemoteAddress().getAddress().getHostAddress();
            if (path.startsWith("/page/") || path.equals("/pay/h5")) {
                String html = page(path, form, host, ex.getRemoteAddress().getAddress());
                if (html == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            String route = path.replaceAll("^/+|/+$", "");
            Api.Req req = new Api.Req(route, form, ex.getRequestHeaders(), host, remote, System.currentTimeMillis());
            Api.Reply reply = api.handle(req);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("code", reply.code);
            out.put("msg", reply.msg);
            out.put("data", reply.data);
            // Every answer of the protocol is HTTP 200; an unknown path is not part of it.
            int status = reply.code == Api.MISSING && reply.msg.startsWith("接口不存在") ? 404 : 200;
            send(ex, status, "application/json; charset=utf-8",
                    api.gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    "{\"code\":500,\"msg\":\"服务器错误\"}".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    // ---------------------------------------------------------------- pages the replies point at

    private String page(String path, Map<String, String> form, String host, InetAddress client) {
        switch (path) {
            case "/page/agreement":
                return html("用户协议", "<p>本协议适用于您使用本应用提供的漫画阅读服务。</p>"
                        + "<p>您应妥善保管账号和密码；金币与会员仅限本账号使用，不可转让。</p>"
                        + "<p>付费章节购买后可在有效期内反复阅读。</p>");
            case "/page/privacy":
                return html("隐私政策", "<p>我们仅收集提供服务所必需的信息：手机号、设备标识和阅读记录。</p>"
                        + "<p>这些信息只用于登录、同步书架和推荐作品，不会出售给任何第三方。</p>");
            case "/page/recharge":
                return html("充值协议", "<p>金币用于解锁付费章节，充值后不可退还。</p>"
                        + "<p>会员有效期内可免费阅读付费章节，到期后自动恢复为普通用户。</p>");
            case "/page/service":
                return html("在线客服", "<p>客服工作时间：每天 9:00-21:00。</p>"
                        + "<p>请描述您遇到的问题，我们会尽快回复。</p>");
            case "/page/event":
                return html("活动说明", "<p>活动期间每日签到、完成任务可领取双倍金币。</p>");
            case "/page/ip": {
                boolean local = client.isLoopbackAddress() || client.isSiteLocalAddress() || client.isLinkLocalAddress();
                String region = local ? "本地" : "未知";
                return html("IP", "<div id=\"ip\">" + esc(client.getHostAddress()) + "</div>"
                        + "<div id=\"prov\">" + region + "</div><div id=\"city\">" + region + "</div>");
            }
            case "/pay/h5": {
                Store.Order o = api.order(form.getOrDefault("order", ""));
                if (o == null) return html("支付", "<p>订单不存在。</p>");
                return html("支付", "<p>订单号：" + esc(o.id) + "</p><p>商品：" + esc(o.item.title) + "</p>"
                        + "<p>金额：￥" + esc(o.amount) + "</p><p>状态：" + (o.paid ? "已支付" : "待支付") + "</p>"
                        + "<p>此环境不提供支付服务。</p>");
            }
            default:
                return null;
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
