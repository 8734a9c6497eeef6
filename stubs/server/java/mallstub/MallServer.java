// Stands in for the mall server (BaseUrl.youjia): the /boot/ API on in-memory state seeded from mall-data.json, plus the SMS gateway log, OSS uploads, images and the APK download.
package mallstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class MallServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final long MIN = 60000L, PAY_LIMIT = 30 * MIN;

    private final JsonObject db;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final String origin;
    private final Map<String, H> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, String> sent = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Set<String> ossKeys = new HashSet<>();
    private final Map<String, String> parentCat = new HashMap<>();
    private final Random rnd = new Random();
    private long seq = 100000;

    interface H {
        Object run(Req r) throws Exception;
    }

    static class Req {
        final Map<String, String> p = new HashMap<>();
        JsonObject body, user;
        String token = "", area = "", version = "", tail = "", msg = "操作成功";

        String p(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int n(String k, int def) {
            try {
                return (int) Double.parseDouble(p(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** 一行结算商品 */
    class Line {
        JsonObject g, sp;
        int num;
        String cart = "";
        double price;
    }

    /** 按店铺汇总的金额 */
    class Bill {
        JsonArray groups = new JsonArray();
        double goods, disc, freight, fee;
        String shops = "";

        double pay() {
            return round(goods - disc + freight + fee);
        }
    }

    public static MallServer start(int port) throws IOException {
        return new MallServer(port);
    }

    public static void main(String[] args) throws IOException {
        MallServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("mall server stand-in listening at " + s.baseUrl());
    }

    private MallServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream(System.getProperty("mall.data", "stubs/server/mall-data.json")), StandardCharsets.UTF_8)) {
            db = GSON.fromJson(in, JsonObject.class);
        }
        relTimes(db);
        for (JsonObject c : objs(arr("categories")))
            for (JsonObject c2 : objs(c.getAsJsonArray("children"))) {
                parentCat.put(s(c2, "id"), s(c, "id"));
                for (JsonObject c3 : objs(c2.getAsJsonArray("children"))) parentCat.put(s(c3, "id"), s(c2, "id"));
            }
        for (JsonObject u : objs(arr("users"))) for (JsonObject o : objs(a(u, "orders"))) fillOrder(u, o);
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        origin = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        objects.put(apkPath(), apk());
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    public String baseUrl() {
        return origin + "boot/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** 短信网关日志里最近发给该手机号的验证码 */
    public synchronized String lastSmsCode(String phone) {
        return sent.get(phone);
    }

    // 请求分发

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), m = ex.getRequestMethod();
        byte[] in = read(ex.getRequestBody()), out;
        int code = 200;
        String type = "application/json;charset=utf-8";
        synchronized (this) {
            if (path.startsWith("/boot/")) {
                out = api(ex, path.substring(6), in);
            } else if ("PUT".equals(m)) {
                // OSS SDK 的 PUT /<bucket>/<key>：只收本服务发过的 AccessKeyId
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                // Only the key id between "OSS " and the colon is read, and the PUT is accepted if
                // getConfigure handed that id out. Alibaba Cloud OSS does more: it recomputes the
                // signature after the colon from the access key secret and rejects a request whose
                // signature does not match.
                String ak = auth == null || !auth.startsWith("OSS ") ? "" : auth.substring(4).split(":")[0];
                type = "application/xml";
                out = new byte[0];
                if (ossKeys.contains(ak)) {
                    objects.put(path.substring(1), in);
                    ex.getResponseHeaders().add("ETag", "\"" + hex(digest("MD5", in)).toUpperCase() + "\"");
                    ex.getResponseHeaders().add("x-oss-request-id", hex(bytes(12)));
                } else {
                    code = 403;
                }
            } else {
                out = objects.get(path.substring(1));
                type = path.endsWith(".apk") ? "application/vnd.android.package-archive" : path.endsWith(".png") ? "image/png" : "image/jpeg";
                if (out == null) out = objects.get(s(obj(db, "oss"), "bucket") + path);
                if (out == null && path.startsWith("/img/")) out = png(path);
                if (out == null) {
                    code = 404;
                    out = new byte[0];
                }
            }
        }
        if (!path.startsWith("/boot/")) System.out.println("[mall] " + m + " " + path + " " + code);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
        ex.close();
    }

    private byte[] api(HttpExchange ex, String name, byte[] in) {
        Req r = new Req();
        JsonObject env = new JsonObject();
        try {
            Headers h = ex.getRequestHeaders();
            r.token = nz(h.getFirst("appToken"));
            r.area = nz(h.getFirst("areaIdPath"));
            r.version = nz(h.getFirst("appVersion"));
            form(r.p, ex.getRequestURI().getRawQuery());
            if (r.token.isEmpty()) r.token = r.p("appToken");
            String text = new String(in, StandardCharsets.UTF_8);
            if (nz(h.getFirst("Content-Type")).contains("json")) r.body = GSON.fromJson(text, JsonObject.class);
            else form(r.p, text);
            if (name.startsWith("app/keywords/findKeywords/")) {
                r.tail = name.substring(26);
                name = "app/keywords/findKeywords";
            }
            H hd = routes.get(name);
            if (hd == null) throw new Fail("404", "接口不存在");
            String uid = tokens.get(r.token);
            r.user = uid == null ? null : user(uid);
            if (r.user == null && !open.contains(name)) throw new Fail("1802", "登录已过期，请重新登录");
            if (r.user != null) sweep(r.user);
            JsonElement data = E(hd.run(r));
            env.addProperty("retcode", "200");
            env.addProperty("retmsg", r.msg);
            env.add("data", data);
        } catch (Fail f) {
            env.addProperty("retcode", f.code);
            env.addProperty("retmsg", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            env.addProperty("retcode", "500");
            env.addProperty("retmsg", "服务器繁忙，请稍后再试");
        }
        System.out.println("[mall] /boot/" + name + " -> " + s(env, "retcode") + " " + s(env, "retmsg"));
        return GSON.toJson(env).replace("\"img/", "\"" + origin + "img/").getBytes(StandardCharsets.UTF_8);
    }

    private static Object ok(Req r, String msg) {
        r.msg = msg;
        return null;
    }

    private void on(String path, H h) {
        routes.put(path, h);
    }

    private void pub(String path, H h) {
        routes.put(path, h);
        open.add(path);
    }

    // 接口

    private void routes() {
        // 账号
        pub("admin/sendShortMsgCode", r -> {
            String ph = r.p("phone"), type = r.p("type");
            if (!ph.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            if (!r.p("sign").equalsIgnoreCase(md5(ph.substring(0, 3) + ph.substring(8) + "youjia"))) throw fail("签名校验失败");
            if (r.user != null && ("4".equals(type) || "6".equals(type)) && !ph.equals(s(r.user, "phone")))
                throw fail("手机号与当前账号不一致");
            String code = String.format("%06d", rnd.nextInt(1000000));
            codes.put(ph + "|" + type, new String[]{code, String.valueOf(now() + 5 * MIN)});
            sent.put(ph, code);
            System.out.println("[sms] phone=" + ph + " type=" + type + " code=" + code);
            return ok(r, "验证码已发送");
        });
        pub("admin/login", r -> {
            JsonObject u;
            if ("2".equals(r.p("type"))) {
                // 微信授权码即身份
                String wx = r.p("code");
                if (wx.isEmpty()) throw fail("微信授权失败");
                u = find(arr("users"), "wx", wx);
                if (u == null) u = newUser("", wx);
            } else {
                String ph = r.p("phone");
                checkCode(ph, "2", r.p("shortMsgCode"));
                u = find(arr("users"), "phone", ph);
                if (u == null) u = newUser(ph, "");
            }
            r.msg = "登录成功";
            return profile(u, login(u));
        });
        pub("admin/bindPhone", r -> {
            String uid = tokens.get(r.p("appToken"));
            JsonObject u = uid == null ? null : user(uid);
            if (u == null) throw new Fail("1802", "登录已过期，请重新登录");
            String ph = r.p("phone");
            checkCode(ph, "3", r.p("shortMsgCode"));
            JsonObject old = find(arr("users"), "phone", ph);
            if (old != null && old != u) {
                if (!s(old, "wx").isEmpty()) throw fail("该手机号已绑定其他微信");
                old.addProperty("wx", s(u, "wx"));
                arr("users").remove(u);
                tokens.values().removeAll(Collections.singleton(s(u, "id")));
                u = old;
            } else {
                u.addProperty("phone", ph);
            }
            r.msg = "绑定成功";
            return profile(u, login(u));
        });
        on("admin/bindWXOrQQ", r -> {
            String wx = r.p("code");
            if (wx.isEmpty()) throw fail("微信授权失败");
            JsonObject o = find(arr("users"), "wx", wx);
            if (o != null && o != r.user) throw fail("该微信已绑定其他账号");
            r.user.addProperty("wx", wx);
            return ok(r, "绑定成功");
        });
        on("app/my/untyingQQOrWX", r -> {
            if (s(r.user, "phone").isEmpty()) throw fail("请先绑定手机号");
            r.user.addProperty("wx", "");
            return ok(r, "解绑成功");
        });
        on("admin/logout", r -> {
            tokens.remove(r.token);
            return ok(r, "退出成功");
        });
        on("admin/findUserStatus", r -> {
            for (JsonObject o : orders(r.user))
                if (i(o, "status") >= 1 && i(o, "status") <= 3) throw fail("您还有未完成的订单，暂时无法注销账号");
            for (JsonObject x : objs(a(r.user, "afterSales")))
                if (i(x, "status") == 11 || i(x, "status") == 7) throw fail("您还有处理中的售后，暂时无法注销账号");
            return null;
        });
        on("admin/submitLogout", r -> {
            String ph = r.p("phone");
            if (!ph.equals(s(r.user, "phone"))) throw fail("手机号与当前账号不一致");
            checkCode(ph, "6", r.p("shortMsgCode"));
            arr("users").remove(r.user);
            tokens.values().removeAll(Collections.singleton(s(r.user, "id")));
            return ok(r, "注销成功");
        });
        on("app/my/personalCore", r -> profile(r.user, r.token));
        on("app/my/replacePersonalResume", r -> {
            JsonObject u = r.user;
            String file = r.p("file");
            if (!file.isEmpty()) {
                String key = "avatar/" + s(u, "id") + "-" + now() + ".jpg";
                objects.put(key, Base64.getMimeDecoder().decode(file.substring(file.indexOf(',') + 1)));
                u.addProperty("headportrait", origin + key);
            }
            if (!r.p("nickname").isEmpty()) u.addProperty("nickname", r.p("nickname"));
            if (r.p("sex").matches("[012]")) u.addProperty("sex", r.p("sex"));
            if (!r.p("userBirthday").isEmpty()) u.addProperty("userBirthday", r.p("userBirthday"));
            return ok(r, "修改成功");
        });
        on("app/my/setUpPayPassword", r -> {
            String pw = r.p("password");
            if (!pw.matches("\\d{6}")) throw fail("支付密码须为6位数字");
            if (!s(r.user, "payPassword").isEmpty() && l(r.user, "verifiedUntil") < now()) throw fail("请先完成身份验证");
            r.user.addProperty("payPassword", pw);
            r.user.remove("verifiedUntil");
            return ok(r, "设置成功");
        });
        on("app/my/checkPassword", r -> {
            checkPwd(r.user, r.p("oldPassword"));
            r.user.addProperty("verifiedUntil", now() + 10 * MIN);
            return ok(r, "验证成功");
        });
        on("app/my/identityVerificationMsgCode", r -> {
            checkCode(s(r.user, "phone"), "4", r.p("shortMsgCode"));
            r.user.addProperty("verifiedUntil", now() + 10 * MIN);
            return ok(r, "验证成功");
        });
        on("app/my/findAllowNoticeList", r -> obj(r.user, "notice"));
        on("app/my/setUserNoticeType", r -> {
            if (!r.p("infoType").matches("[123]") || !r.p("notice").matches("[01]")) throw fail("参数错误");
            obj(r.user, "notice").addProperty(r.p("infoType"), r.p("notice"));
            return ok(r, "设置成功");
        });
        pub("app/my/appStartUp", r -> db.get("kefu"));

        // 首页、分类、搜索
        pub("app/admin/indexNew", r -> page(db.getAsJsonObject("home")));
        pub("app/admin/secondPage", r -> {
            JsonObject p = obj(db, "secondPages").getAsJsonObject(r.p("partyId"));
            if (p == null) throw fail("活动已结束");
            return page(p);
        });
        pub("app/admin/selectInitAdvertByType", r -> {
            JsonArray pop = new JsonArray(), st = new JsonArray();
            for (JsonObject ad : objs(arr("ads")))
                if (l(ad, "endDate") > now()) ("pop".equals(s(ad, "type")) ? pop : st).add(J("name", s(ad, "name"), "imgUrl", s(ad, "imgUrl"), "jumpUrl", s(ad, "jumpUrl"), "endDate", l(ad, "endDate")));
            return J("pop", pop, "start", st);
        });
        pub("app/admin/editionControl", r -> {
            JsonObject v = obj(db, "version");
            String cur = r.version.isEmpty() ? "0" : r.version;
            String type = cmpVer(cur, s(v, "minVersion")) < 0 ? "0" : cmpVer(cur, s(v, "appVersion")) < 0 ? "1" : "2";
            return J("updateType", type, "appVersion", s(v, "appVersion"), "versionDescription", s(v, "versionDescription"), "url", origin + apkPath());
        });
        pub("app/category/findCategoryList", r -> cats(arr("categories")));
        pub("app/admin/findGoodByCategry", r -> {
            Set<String> inCart = new HashSet<>();
            if (r.user != null) for (JsonObject c : objs(a(r.user, "cart"))) inCart.add(s(c, "goodsId"));
            List<JsonObject> gs = new ArrayList<>();
            for (JsonObject g : sorted(objs(arr("goods")), 2, 0)) if (!inCart.contains(s(g, "id")) && gs.size() < 6) gs.add(g);
            return items(gs, r);
        });
        pub("app/admin/findIndexGoodsB", r -> {
            JsonObject pg = obj(db, "partyGoods").getAsJsonObject(r.p("partyId"));
            String cat = pg == null ? r.p("categoryId") : s(pg, "categoryId");
            return items(page(sorted(inCategory(cat), r.n("sortType", 0), r.n("liftType", 0)), r.n("page", 0), r.n("size", 10)), r);
        });
        pub("app/goods/findGoodsByCategoryId4level2", r -> items(page(sorted(inCategory(r.p("categoryId")), r.n("sortType", 0), r.n("liftType", 0)), r.n("page", 0), r.n("size", 10)), r));
        pub("app/goods/findGoodsLikeName", r -> {
            String kw = r.p("name").toLowerCase(Locale.ROOT);
            List<JsonObject> gs = new ArrayList<>();
            for (JsonObject g : objs(arr("goods")))
                if (!kw.isEmpty() && (s(g, "name").toLowerCase(Locale.ROOT).contains(kw) || catName(s(g, "categoryId")).contains(kw))) gs.add(g);
            int pg = r.n("page", 0);
            return J("list", items(page(sorted(gs, r.n("sortType", 0), r.n("liftType", 0)), pg, r.n("size", 10)), r), "page", pg, "dingwei", r.p("dingwei"), "buchong", r.p("buchong"));
        });
        pub("app/keywords/findKeywords", r -> {
            Set<String> out = new LinkedHashSet<>();
            for (JsonElement k : arr("hotKeywords")) if (!r.tail.isEmpty() && k.getAsString().contains(r.tail)) out.add(k.getAsString());
            for (JsonObject g : objs(arr("goods"))) if (!r.tail.isEmpty() && s(g, "name").contains(r.tail)) out.add(s(g, "name"));
            return new ArrayList<>(out).subList(0, Math.min(10, out.size()));
        });

        // 商品
        pub("app/goods/findGoodsSpecs", r -> {
            JsonObject g = goods(r.p("goodsId"));
            if (g == null) throw fail("商品不存在或已下架");
            JsonArray out = new JsonArray();
            for (JsonObject sp : objs(g.getAsJsonArray("specs")))
                out.add(J("id", s(sp, "id"), "goods_id", s(g, "id"), "specs_name", s(sp, "name"), "goods_price", money(price(sp)), "goods_img", s(g, "img"), "stock", s(sp, "stock")));
            return out;
        });
        pub("app/goods/findGoodsSalable", r -> {
            JsonObject g = goods(r.p("goodsId")), sp = spec(g, r.p("goodsspecid"));
            if (sp == null) throw fail("商品不存在或已下架");
            JsonObject u = r.user != null ? r.user : user(r.p("userId"));
            boolean fav = u != null && findFav(u, s(g, "id")) != null;
            return J("lable", why(g, sp, areaOf(r), Math.max(1, r.n("num", 1))), "collectStatus", fav ? "1" : "0", "specsType", s(sp, "specsType"));
        });
        on("app/goods/addOrCancelCollection", r -> {
            JsonObject g = goods(r.p("goodsId")), f = findFav(r.user, r.p("goodsId"));
            if (g == null) throw fail("商品不存在或已下架");
            if ("2".equals(r.p("type"))) {
                if (f != null) a(r.user, "favourites").remove(f);
                r.msg = "已取消收藏";
            } else {
                if (f == null) a(r.user, "favourites").add(J("goodsId", s(g, "id"), "specsId", s(spec(g, r.p("specsId")), "id")));
                r.msg = "收藏成功";
            }
            return null;
        });
        on("app/my/findCollectionList", r -> {
            if ("2".equals(r.p("type"))) {
                JsonArray out = new JsonArray();
                for (JsonElement id : a(r.user, "favStores")) {
                    JsonObject st = find(arr("stores"), "id", id.getAsString());
                    if (st != null) out.add(J("storeName", s(st, "name"), "storePath", s(st, "path"), "storeLable", s(st, "lable")));
                }
                return page(objs(out), r.n("page", 0), r.n("size", 10));
            }
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> favs = objs(a(r.user, "favourites"));
            Collections.reverse(favs);
            for (JsonObject f : favs) {
                JsonObject g = goods(s(f, "goodsId"));
                if (g != null) out.add(item(g, spec(g, s(f, "specsId")), r));
            }
            return page(out, r.n("page", 0), r.n("size", 10));
        });
        pub("app/goods/findEvaluationHead", r -> {
            int[] n = new int[4];
            for (JsonObject e : objs(arr("evaluations")))
                if (s(e, "goodsId").equals(r.p("goodsId"))) {
                    n[0]++;
                    n[scoreTab(i(e, "score"))]++;
                }
            JsonArray out = new JsonArray();
            for (int k = 0; k < 4; k++) out.add(J("evaluationScore", k, "evaluationNum", n[k]));
            return out;
        });
        pub("app/goods/findEvaluationList", r -> {
            int tab = r.n("evaluationScore", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : newest(objs(arr("evaluations"))))
                if (s(e, "goodsId").equals(r.p("goodsId")) && (tab == 0 || scoreTab(i(e, "score")) == tab))
                    out.add(J("evaluationId", s(e, "id"), "userName", s(e, "userName"), "headportrait", s(e, "headportrait"), "goodsScore", i(e, "score"), "content", s(e, "content"), "images", e.get("images"), "time", l(e, "createTime")));
            return page(out, r.n("page", 0), r.n("size", 10));
        });
        pub("app/goods/findEvaluationDetail", r -> {
            JsonObject e = find(arr("evaluations"), "id", r.p("evaluationId"));
            if (e == null) throw fail("评价不存在");
            JsonObject rp = e.getAsJsonObject("reply");
            return J("userName", s(e, "userName"), "headportrait", s(e, "headportrait"), "goodsScore", i(e, "score"), "content", s(e, "content"), "images", e.get("images"), "time", l(e, "createTime"),
                    "reply", rp == null ? null : J("content", s(rp, "content"), "replyName", s(rp, "replyName"), "replyHead", s(rp, "replyHead"), "time", l(rp, "createTime")));
        });

        // 限时抢购、积分商城
        pub("app/assemble/findRob", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject sc : objs(flash(r.p("partyId")).getAsJsonArray("scenes")))
                out.add(J("activityScene", s(sc, "scene"), "status", sceneStatus(sc)));
            return J("sceneInformation", out);
        });
        pub("app/assemble/findRobScene", r -> {
            JsonObject sc = find(flash(r.p("partyId")).getAsJsonArray("scenes"), "scene", r.p("scene"));
            if (sc == null) throw fail("场次不存在");
            JsonArray out = new JsonArray();
            for (JsonObject x : objs(sc.getAsJsonArray("goods"))) {
                JsonObject g = goods(s(x, "goodsId")), sp = spec(g, s(x, "specsId"));
                out.add(J("goodsId", s(g, "id"), "specsId", s(sp, "id"), "goodsName", s(g, "name"), "specs_name", s(sp, "name"), "goodsMainImgurl", s(g, "img"),
                        "goodsPrice", money(d(sp, "price")), "rushtobyPrice", money(d(x, "rushPrice")), "companyId", i(g, "companyId"), "goodsDetails", detailUrl(g, sp, r.user)));
            }
            return J("sceneInformation", J("activityScene", s(sc, "scene"), "status", sceneStatus(sc)), "goodsData", out);
        });
        pub("app/goods/findIntegralGoodsList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject pg : objs(arr("pointGoods"))) {
                JsonObject g = goods(s(pg, "goodsId")), sp = spec(g, s(pg, "specsId"));
                out.add(J("goodsId", s(g, "id"), "specsId", s(sp, "id"), "goodsName", s(g, "name"), "goodsMainImgurl", s(g, "img"), "goodsIntegralPrice", i(pg, "integral"),
                        "goodsIntegralType", s(pg, "type"), "marketPrice", money(d(sp, "price"))));
            }
            return page(out, r.n("page", 0), r.n("size", 1000));
        });
        pub("app/integral/banner", r -> arr("pointBanner"));
        on("app/integral/findAward", r -> J("award", arr("signAward")));
        on("app/integral/findIntegral", r -> {
            String month = day(now()).substring(0, 8);
            List<Integer> days = new ArrayList<>();
            for (JsonElement e : a(r.user, "signDays"))
                if (e.getAsString().startsWith(month)) days.add(Integer.parseInt(e.getAsString().substring(8)));
            return J("days", days, "integral", i(r.user, "integral"), "maxDay", streak(r.user));
        });
        on("app/integral/sign", r -> {
            JsonArray days = a(r.user, "signDays");
            if (days.contains(new JsonPrimitive(day(now())))) throw fail("今天已经签到过了");
            days.add(day(now()));
            int n = streak(r.user), pts = 0;
            for (JsonObject aw : objs(arr("signAward"))) if (i(aw, "count") <= n) pts = i(aw, "point");
            points(r.user, pts, "签到奖励");
            r.msg = "签到成功，获得" + pts + "积分";
            return null;
        });

        // 地址
        pub("app/address/findJDAreasByParentId", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject ar : objs(arr("areas")))
                if (s(ar, "parentId").equals(r.p("parentId"))) out.add(J("id", i(ar, "id"), "areaname", s(ar, "name"), "parentid", i(ar, "parentId")));
            return out;
        });
        // 未登录也应答（空表）：商品页不看登录就取地址，App 再按未登录给地区选择
        pub("app/address/findUserAddress", r -> {
            List<JsonObject> out = new ArrayList<>();
            if (r.user == null) return out;
            for (JsonObject ad : objs(a(r.user, "addresses"))) {
                JsonObject v = ad.deepCopy();
                v.addProperty("userId", s(r.user, "id"));
                if ("1".equals(s(ad, "isDefault"))) out.add(0, v);
                else out.add(v);
            }
            return out;
        });
        on("app/address/addUserAddress", r -> {
            JsonObject ad = J("addressId", ++seq);
            a(r.user, "addresses").add(ad);
            saveAddress(r, ad);
            r.msg = "保存成功";
            return addrBean(ad, r.user);
        });
        on("app/address/updateUserAddress", r -> {
            JsonObject ad = addr(r.user, r.p("addressid"));
            if (ad == null) throw fail("地址不存在");
            saveAddress(r, ad);
            r.msg = "修改成功";
            return addrBean(ad, r.user);
        });
        on("app/address/removeUserAddress", r -> {
            JsonObject ad = addr(r.user, r.p("userAddressId"));
            if (ad == null) throw fail("地址不存在");
            JsonArray all = a(r.user, "addresses");
            all.remove(ad);
            if ("1".equals(s(ad, "isDefault")) && all.size() > 0) all.get(0).getAsJsonObject().addProperty("isDefault", "1");
            return ok(r, "删除成功");
        });

        // 购物车
        on("app/admin/findShoppingCart", r -> cart(r));
        on("app/admin/addShopingCart", r -> {
            JsonArray in = GSON.fromJson(r.p("jsonArray"), JsonArray.class);
            if (in == null || in.size() == 0) throw fail("请选择商品");
            for (JsonObject x : objs(in)) {
                Line ln = line(s(x, "goodsid"), s(x, "goodsspecid"), Math.max(1, i(x, "cartnum")));
                JsonObject c = find(a(r.user, "cart"), "specsId", s(ln.sp, "id"));
                int total = ln.num + (c == null ? 0 : i(c, "num"));
                if (total > i(ln.sp, "stock")) throw fail(s(ln.g, "name") + "超出最大库存");
                if (c == null) a(r.user, "cart").add(J("cartId", ++seq, "goodsId", s(ln.g, "id"), "specsId", s(ln.sp, "id"), "num", total));
                else c.addProperty("num", total);
            }
            return ok(r, "添加成功");
        });
        on("app/admin/modifyCart", r -> {
            JsonObject c = find(a(r.user, "cart"), "cartId", r.p("cartid"));
            if (c == null) throw fail("购物车商品不存在");
            int n = r.n("number", 0);
            Line ln = line(s(c, "goodsId"), s(c, "specsId"), n);
            if (n < 1) throw fail("最少购买一件哦");
            if (n > i(ln.sp, "stock")) throw fail("超出最大库存");
            c.addProperty("num", n);
            return ok(r, "修改成功");
        });
        on("app/admin/removeShoppingCart", r -> {
            List<String> ids = Arrays.asList(r.p("cartids").split(","));
            JsonArray cart = a(r.user, "cart");
            for (JsonObject c : objs(cart)) if (ids.contains(s(c, "cartId"))) cart.remove(c);
            r.msg = "删除成功";
            return new JsonObject();
        });

        // 结算与下单
        on("app/order/goToSettlementB", r -> settle(r.user, cartLines(r.user, r.p("cartIds"), r.p("dontGiftIds")), r.p("areaId"), areaOf(r)));
        on("app/order/goodsGoSettlementB", r -> settle(r.user, Collections.singletonList(line(r.p("goodsId"), r.p("spacesId"), Math.max(1, r.n("number", 1)))), r.p("areaId"), areaOf(r)));
        on("app/order/submissionOrder", r -> {
            List<Line> ls = cartLines(r.user, r.p("cartIds"), r.p("dontGiftIds"));
            StringBuilder rm = new StringBuilder();
            JsonObject map = r.p("remarks").startsWith("{") ? GSON.fromJson(r.p("remarks"), JsonObject.class) : new JsonObject();
            for (Map.Entry<String, JsonElement> en : map.entrySet())
                if (!en.getValue().isJsonNull() && !en.getValue().getAsString().trim().isEmpty()) rm.append(rm.length() > 0 ? "；" : "").append(en.getValue().getAsString().trim());
            return submit(r.user, ls, r.p("addrId"), rm.toString(), true);
        });
        on("app/order/goodsSubmissionOrder", r -> {
            List<Line> ls = new ArrayList<>();
            if (!Arrays.asList(r.p("dontGiftIds").split(",")).contains(r.p("goodsId")))
                ls.add(line(r.p("goodsId"), r.p("spacesId"), Math.max(1, r.n("number", 1))));
            return submit(r.user, ls, r.p("addrId"), r.p("remark"), false);
        });
        on("app/order/integralGoodsGoSettlement", r -> {
            JsonObject pg = pointGood(r.p("goodsId"), r.p("spacesId"));
            int num = Math.max(1, r.n("number", 1)), need = i(pg, "integral") * num;
            Line ln = line(r.p("goodsId"), r.p("spacesId"), num);
            JsonObject ad = addr(r.user, r.p("areaId"));
            boolean enough = i(r.user, "integral") >= need;
            double full = d(ln.sp, "price") * num, cash = enough ? d(pg, "price") * num : full;
            return J("goodId", s(ln.g, "id"), "ggId", s(ln.sp, "id"), "goodsName", s(ln.g, "name"), "specsName", s(ln.sp, "name"), "goodsMainImgurl", s(ln.g, "img"), "goodsNum", num,
                    "goodsIntegralPrice", i(pg, "integral"), "goodsPriceTotal", money(full), "orderIntegral", enough ? need : 0, "integral", i(r.user, "integral"),
                    "orderMoney", money(cash), "orderIntegralToMoney", money(full - cash), "userAddress", addrBean(ad != null ? ad : defAddr(r.user), r.user));
        });
        on("app/order/integralGoodsSubmissionOrder", r -> {
            JsonObject u = r.user, pg = pointGood(r.p("goodsId"), r.p("spacesId")), ad = addr(u, r.p("addrId"));
            int num = Math.max(1, r.n("number", 1)), need = i(pg, "integral") * num;
            Line ln = line(r.p("goodsId"), r.p("spacesId"), num);
            if (ad == null) throw fail("您还未添加地址, 请添加");
            if (!sells(ln.g, s(ad, "areaIdPath"))) throw new Fail("1829", "商品仓库与配送地址不一致，请修改收货地址");
            if (i(ln.sp, "stock") < num) throw fail(s(ln.g, "name") + "库存不足");
            boolean usePts = "1".equals(r.p("integral"));
            if (usePts) {
                checkPwd(u, r.p("payPassword"));
                if (i(u, "integral") < need) throw fail("积分不足");
            }
            Bill b = new Bill();
            b.goods = d(ln.sp, "price") * num;
            ln.price = usePts ? d(pg, "price") : d(ln.sp, "price");
            b.disc = b.goods - ln.price * num;
            b.shops = "积分商城";
            JsonObject o = newOrder(u, "2", Collections.singletonList(ln), b, ad, r.p("remark"));
            if (usePts) {
                o.getAsJsonArray("lines").get(0).getAsJsonObject().addProperty("integral", i(pg, "integral"));
                o.addProperty("payIntegral", need);
                points(u, -need, "积分兑换");
            }
            if (d(o, "payMoney") <= 0) paid(u, o, "积分");
            return J("success", "1", "orderId", s(o, "id"), "originalPrice", money(d(o, "payMoney")));
        });

        // 订单
        on("app/order/countOrderStatusListV236", r -> {
            int[] n = new int[4];
            for (JsonObject o : orders(r.user)) if (inTime(o, r.p("time")) && i(o, "status") >= 1 && i(o, "status") <= 3) n[i(o, "status")]++;
            int as = 0;
            for (JsonObject x : objs(a(r.user, "afterSales"))) if (i(x, "status") == 11 || i(x, "status") == 7) as++;
            return J("1", n[1], "2", n[2], "3", n[3], "6", as);
        });
        on("app/order/findOrderList", r -> {
            List<JsonObject> out = new ArrayList<>();
            String type = r.p("type");
            for (JsonObject o : orders(r.user))
                if (inTime(o, r.p("time")) && ("100".equals(type) || type.isEmpty() || s(o, "status").equals(type))) out.add(orderView(r.user, o));
            return page(out, r.n("page", 0), r.n("size", 10));
        });
        on("app/order/orderSearch", r -> {
            List<JsonObject> out = new ArrayList<>();
            String kw = r.p("content");
            for (JsonObject o : orders(r.user)) {
                boolean hit = s(o, "orderNumber").contains(kw);
                for (JsonObject ln : objs(o.getAsJsonArray("lines"))) hit |= s(goods(s(ln, "goodsId")), "name").contains(kw);
                if (hit && !kw.isEmpty()) out.add(orderView(r.user, o));
            }
            return page(out, r.n("page", 0), r.n("size", 10));
        });
        on("app/order/orderDetails", r -> orderDetail(r.user, order(r.user, r.p("orderId"))));
        on("app/order/cancelOrder", r -> {
            JsonObject o = order(r.user, r.p("orderId"));
            if (i(o, "status") != 1) throw fail("订单状态已变更，不能取消");
            cancel(r.user, o, "用户取消");
            return ok(r, "订单已取消");
        });
        on("app/order/moveoutOrder", r -> {
            JsonObject o = order(r.user, r.p("orderId"));
            if (!Arrays.asList(0, 4, 5, 10).contains(i(o, "status"))) throw fail("当前订单不能删除");
            o.addProperty("deleted", true);
            return ok(r, "删除成功");
        });
        on("app/express/confirmReceipt", r -> {
            JsonObject o = order(r.user, r.p("orderId"));
            if (i(o, "status") != 3) throw fail("订单状态已变更");
            o.addProperty("status", 4);
            o.addProperty("finishTime", now());
            for (JsonObject ex : objs(a(o, "express"))) {
                ex.addProperty("ischeck", "1");
                a(ex, "events").add(J("createTime", now(), "content", "买家已确认收货"));
            }
            int pts = (int) d(o, "payMoney");
            if (pts > 0) {
                points(r.user, pts, "购物赠送");
                message(r.user, 3, "积分到账", "订单" + s(o, "orderNumber") + "获得积分" + pts, "", "jfList," + s(db, "h5Host") + "/?");
            }
            return ok(r, "确认收货成功");
        });
        on("app/express/findExpress", r -> {
            JsonObject o = order(r.user, r.p("orderId"));
            List<String> imgs = new ArrayList<>();
            for (JsonObject ln : objs(o.getAsJsonArray("lines"))) imgs.add(s(goods(s(ln, "goodsId")), "img"));
            JsonArray out = new JsonArray();
            for (JsonObject ex : objs(a(o, "express"))) {
                JsonArray ev = new JsonArray();
                for (JsonObject e : newest(objs(a(ex, "events")))) ev.add(J("msgTime", time(l(e, "createTime")), "content", s(e, "content")));
                out.add(J("logisticsName", s(ex, "logisticsName"), "expresNno", s(ex, "expresNno"), "goodsImg", imgs, "logistics", ev));
            }
            return out;
        });
        on("app/order/orderClickEvaluate", r -> {
            JsonObject o = order(r.user, r.p("orderId"));
            JsonArray list = new JsonArray();
            for (JsonObject ln : objs(o.getAsJsonArray("lines")))
                list.add(J("goodsId", s(ln, "goodsId"), "specsId", s(ln, "specsId"), "goodsScore", 5, "content", "系统默认好评"));
            evaluate(r.user, o, list);
            return ok(r, "评价成功");
        });
        on("app/order/orderEvaluate", r -> {
            if (r.body == null) throw fail("参数错误");
            JsonObject o = order(r.user, s(r.body, "orderId"));
            if (i(r.body, "speedScore") < 1 || i(r.body, "packingScore") < 1) throw fail("请给配送服务打分");
            evaluate(r.user, o, r.body.getAsJsonArray("goodsEvaluation"));
            return ok(r, "评价成功");
        });

        // 支付
        on("app/order/goToPayPage", r -> {
            JsonObject u = r.user, o = order(u, r.p("orderId")), ad = obj(o, "address");
            if (i(o, "status") != 1 && i(o, "status") != 12) throw fail("订单已支付或已取消");
            JsonArray types = new JsonArray();
            types.add(J("payType", "WeChat", "payName", "微信支付", "select", "1"));
            types.add(J("payType", "Alipay", "payName", "支付宝支付", "select", "1"));
            types.add(J("payType", "YouDianBi", "payName", "优点币", "select", coinOk(o) ? "1" : "0"));
            return J("orderId", s(o, "id"), "orderNumber", s(o, "orderNumber"), "payMoney", money(due(o)), "stockUpTime", "预计付款后48小时内发货",
                    "userName", s(ad, "userName"), "userPhone", s(ad, "userPhone"), "user_address", s(ad, "areaPathName") + s(ad, "userAddress"),
                    "payType", types, "youDianBiMoney", money(d(u, "youjiaBi")), "usableCard", usableCards(u).size(), "jumpFlag", s(o, "jumpFlag"));
        });
        on("app/pay/appUserPayC", r -> pay(r));
        on("app/giftCard/findUserGiftCartList", r -> {
            JsonArray out = new JsonArray();
            boolean usable = !"2".equals(r.p("type"));
            for (JsonObject c : objs(a(r.user, "giftCards"))) {
                boolean ok = cardOk(c);
                if (ok == usable)
                    out.add(J("cartNo", s(c, "cardNo"), "cardName", s(c, "cardName"), "parValue", money(d(c, "parValue")), "balance", money(d(c, "balance")), "createTime", day(l(c, "createTime")),
                            "expiryDate", s(c, "expiryDate"), "frontImg", s(c, "frontImg"), "remark", s(c, "remark"), "status", ok ? "1" : d(c, "balance") <= 0 ? "3" : "2"));
            }
            return J("cardList", out);
        });
        on("app/giftCard/findGiftCart", r -> {
            JsonObject c = find(a(r.user, "giftCards"), "cardNo", r.p("cartNo"));
            if (c == null) throw fail("卡号不存在");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject lg : newest(objs(a(c, "logs"))))
                out.add(J("type", s(lg, "type"), "payMoney", money(d(lg, "payMoney")), "blance", money(d(lg, "blance")), "payTime", time(l(lg, "createTime")), "userOrderId", s(lg, "userOrderId")));
            return page(out, r.n("page", 0), r.n("size", 9999));
        });
        on("app/my/findIntegralList", r -> {
            boolean coin = "1".equals(r.p("classes"));
            String t = r.p("type");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject lg : newest(objs(a(r.user, coin ? "coinLog" : "integralLog")))) {
                boolean plus = s(lg, "integral").startsWith("+");
                if ("1".equals(t) && plus || "2".equals(t) && !plus) continue;
                out.add(J("type", s(lg, "type"), "integral", s(lg, "integral"), "balance", coin ? money(d(lg, "balance")) : s(lg, "balance"), "createTime", time(l(lg, "createTime")), "orderDetails", s(lg, "orderDetails")));
            }
            JsonObject cfg = obj(db, "integralPage");
            return J("integral", s(r.user, "integral"), "youjiaBi", money(d(r.user, "youjiaBi")), "overdue", s(cfg, "overdue"), "imgUrl", s(cfg, "imgUrl"), "titleName", s(cfg, "titleName"),
                    "url", s(cfg, "url"), "integralList", page(out, r.n("page", 0), r.n("size", 10)));
        });

        // 优鲜卡提货
        on("app/pickcard/findUserGiftCartList", r -> {
            JsonArray out = new JsonArray();
            boolean usable = !"2".equals(r.p("type"));
            for (JsonObject c : objs(a(r.user, "yxCards")))
                if (yxOk(c) == usable)
                    out.add(J("card_no", s(c, "cardNo"), "card_name", s(c, "cardName"), "activiteDate", s(c, "activiteDate"), "expiryDate", s(c, "expiryDate"),
                            "frontImg", s(c, "frontImg"), "enableNums", i(c, "enableNums"), "status", usable ? 1 : 2));
            return J("cardList", out);
        });
        on("app/pickcard/findPickcartOptionalRange", r -> {
            JsonObject c = yx(r.user, r.p("cardNo"));
            JsonArray meals = new JsonArray();
            for (JsonObject m : objs(c.getAsJsonArray("setMeals"))) {
                JsonArray gs = new JsonArray();
                for (JsonObject x : objs(m.getAsJsonArray("goods"))) {
                    JsonObject g = goods(s(x, "goodsId")), sp = spec(g, s(x, "specsId"));
                    gs.add(J("goodsId", s(g, "id"), "specsId", s(sp, "id"), "goodsName", s(g, "name"), "specsName", s(sp, "name"),
                            "goodsPrice", money(d(sp, "price")), "goodsMainImgurl", s(g, "img"), "isJDSupport", s(g, "storeId")));
                }
                meals.add(J("tableName", s(m, "tableName"), "selNums", i(m, "selNums"), "isSelLess", i(m, "isSelLess"), "isRepeat", i(m, "isRepeat"), "goodsDetail", gs));
            }
            return J("address", addrBean(defAddr(r.user), r.user), "setMeals", meals);
        });
        on("app/pickcard/findPickcartSalable", r -> {
            JsonObject c = yx(r.user, r.p("cardNo"));
            List<Line> ls = yxLines(c, r.p("goods"));
            if (ls.isEmpty()) for (JsonObject m : objs(c.getAsJsonArray("setMeals"))) for (JsonObject x : objs(m.getAsJsonArray("goods"))) ls.add(line(s(x, "goodsId"), s(x, "specsId"), 1));
            String area = areaOf(r);
            for (Line ln : ls) if (!sells(ln.g, area)) return J("lable", "该地址不支持配送" + s(ln.g, "name") + "，请重新选择收货地址");
            return J("lable", "");
        });
        on("app/pickcard/submissionOrder", r -> {
            JsonObject u = r.user, c = yx(u, r.p("cardNo")), ad = addr(u, r.p("addrId"));
            checkPwd(u, r.p("payPassword"));
            if (!yxOk(c)) throw fail("该卡已用完或已过期");
            if (ad == null) throw fail("请选择收货地址");
            List<Line> ls = yxLines(c, r.p("goods"));
            if (ls.isEmpty()) throw fail("您还没有添加任何商品");
            for (JsonObject m : objs(c.getAsJsonArray("setMeals"))) {
                int n = 0;
                for (Line ln : ls) if (find(m.getAsJsonArray("goods"), "specsId", s(ln.sp, "id")) != null) n += ln.num;
                if (n > i(m, "selNums")) throw fail(s(m, "tableName") + "套餐下不能选择更多商品了");
                if (n < i(m, "selNums") && i(m, "isSelLess") != 1) throw fail(s(m, "tableName") + "套餐还能选择，请选择");
            }
            for (Line ln : ls) {
                boolean inCard = false;
                for (JsonObject m : objs(c.getAsJsonArray("setMeals"))) inCard |= find(m.getAsJsonArray("goods"), "specsId", s(ln.sp, "id")) != null;
                if (!inCard) throw fail(s(ln.g, "name") + "不在该卡可选范围内");
                if (!sells(ln.g, s(ad, "areaIdPath"))) throw fail("该地址不支持配送，请重新选择收货地址");
                if (i(ln.sp, "stock") < ln.num) throw fail(s(ln.g, "name") + "库存不足");
            }
            Bill b = bill(ls);
            b.freight = 0;
            b.disc = b.goods + b.fee;
            JsonObject o = newOrder(u, "3", ls, b, ad, r.p("remark"));
            paid(u, o, "优鲜卡");
            c.addProperty("enableNums", i(c, "enableNums") - 1);
            a(c, "logs").add(J("createTime", now(), "userOrderId", s(o, "orderNumber")));
            return ok(r, "提货成功");
        });
        on("app/pickcard/findPickcartLog", r -> {
            JsonObject c = yx(r.user, r.p("cartNo"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject lg : newest(objs(a(c, "logs"))))
                out.add(J("payTime", time(l(lg, "createTime")), "userOrderId", s(lg, "userOrderId")));
            return page(out, r.n("page", 0), r.n("size", 100));
        });

        // 售后
        on("app/afterSale/findAfterSaleReason", r -> {
            lineOrder(r.user, r.p("id"));
            return arr("afterSaleMethods");
        });
        on("app/afterSale/goodsOrderDetails", r -> {
            JsonObject[] lo = lineOrder(r.user, r.p("id"));
            JsonObject ln = lo[0], g = goods(s(ln, "goodsId")), sp = spec(g, s(ln, "specsId"));
            int can = returnable(r.user, ln), n = Math.max(1, Math.min(can, r.n("returnNum", 1)));
            return J("goods_name", s(g, "name"), "specsName", s(sp, "name"), "goods_Img", s(g, "img"), "goods_deal_price", d(ln, "price"), "goods_number", i(ln, "num"),
                    "number", can, "price", round(d(ln, "price") * n), "companyId", i(g, "companyId"), "aftersale", arr("afterSaleReasons"));
        });
        on("app/afterSale/afterSaleApply", r -> {
            JsonObject[] lo = lineOrder(r.user, r.p("orderNo"));
            JsonObject ln = lo[0], o = lo[1];
            int st = i(o, "status"), n = r.n("goodsNumber", 0);
            if (st < 2 || st > 5) throw fail("该订单当前不能申请售后");
            JsonObject cur = afterSale(r.user, s(ln, "id"), "");
            if (cur != null && Arrays.asList(11, 7, 6).contains(i(cur, "status"))) throw fail("该商品已在售后处理中");
            if (n < 1 || n > returnable(r.user, ln)) throw fail("最多可退数量为" + returnable(r.user, ln));
            JsonObject method = find(arr("afterSaleMethods"), "dict_code", r.p("whyCode")), reason = find(arr("afterSaleReasons"), "dict_label", r.p("why"));
            if (method == null) throw fail("请选择售后方式");
            if (reason == null) throw fail("请选择申请原因");
            double price = "3".equals(r.p("whyCode")) ? 0 : r.n("applyPrice", -1) < 0 ? -1 : Double.parseDouble(r.p("applyPrice"));
            if (price < 0) throw fail("请输入退款金额");
            if (price > d(ln, "price") * n + 0.001) throw fail("不得超过最高退款金额");
            List<String> imgs = strList(r.p("imgs"));
            if (!"1".equals(r.p("whyCode")) && imgs.isEmpty()) throw fail("请上传快递单照片和问题商品照片");
            long id = ++seq;
            a(r.user, "afterSales").add(J("id", id, "lineId", s(ln, "id"), "orderId", s(o, "id"), "status", 11, "method", s(method, "dict_value"), "why", s(reason, "dict_value"),
                    "note", r.p("note"), "goodsNumber", n, "applyPrice", price, "imgs", imgs, "returnNo", "TK" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id, "createTime", now()));
            message(r.user, 1, "售后申请已提交", "您的" + s(method, "dict_value") + "申请已提交，请等待审核", s(goods(s(ln, "goodsId")), "img"),
                    "refoundDetail," + s(db, "h5Host") + "/?id=" + s(ln, "id") + "&replyId=" + id);
            return ok(r, "提交成功");
        });
        on("app/afterSale/findAfterSalList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : newest(objs(a(r.user, "afterSales")))) {
                if (x.has("removed")) continue;
                JsonObject[] lo = lineOrder(r.user, s(x, "lineId"));
                JsonObject g = goods(s(lo[0], "goodsId"));
                out.add(J("id", s(x, "lineId"), "replyId", s(x, "id"), "status", i(x, "status"), "type", s(lo[1], "type"), "applyPrice", money(d(x, "applyPrice")),
                        "goodsPrice", money(d(lo[0], "price")), "goodsIntegral", s(lo[0], "integral"), "goods_Img", s(g, "img"), "goods_name", s(g, "name"),
                        "goods_number", s(x, "goodsNumber"), "specsName", s(spec(g, s(lo[0], "specsId")), "name"), "companyId", i(g, "companyId")));
            }
            return page(out, r.n("page", 0), r.n("size", 10));
        });
        on("app/afterSale/afterSalDetails", r -> {
            JsonObject x = afterSale(r.user, r.p("id"), r.p("replyId"));
            if (x == null) throw fail("售后记录不存在");
            JsonObject[] lo = lineOrder(r.user, s(x, "lineId"));
            JsonObject ln = lo[0], o = lo[1], g = goods(s(ln, "goodsId")), sp = spec(g, s(ln, "specsId"));
            return J("status", i(x, "status"), "type", s(o, "type"), "actualPrice", money(d(x, "actualPrice")), "refundFreight", "0.00",
                    "refundServiceFee", "0.00", "audit_why", s(x, "audit_why"), "auditTime", x.has("auditTime") ? time(l(x, "auditTime")) : "", "createTime", time(l(x, "createTime")),
                    "businessName", s(o, "businessName"), "return_no", s(x, "returnNo"), "why", s(x, "why"), "note", s(x, "note"), "imgs", x.get("imgs"),
                    "goods_number", i(x, "goodsNumber"), "refundPath", "原路退回",
                    "goodsOrder", J("id", s(ln, "id"), "goods_id", s(g, "id"), "goods_specsId", s(sp, "id"), "goods_name", s(g, "name"), "specsName", s(sp, "name"),
                            "goods_Img", s(g, "img"), "goods_deal_price", money(d(ln, "price")), "goods_number", i(ln, "num"), "goodsIntegral", s(ln, "integral"), "companyId", i(g, "companyId"),
                            "goodsDetails", detailUrl(g, sp, r.user)));
        });
        on("app/afterSale/afterSaleRemove", r -> {
            JsonObject x = afterSale(r.user, r.p("orderNo"), r.p("replyId"));
            if (x == null) throw fail("售后记录不存在");
            if (!Arrays.asList(8, 9, 31).contains(i(x, "status"))) throw fail("售后处理中，暂不能删除");
            x.addProperty("removed", true);
            return ok(r, "删除成功");
        });

        // 消息
        pub("app/infoNotice/num", r -> {
            int[] n = new int[4];
            if (r.user != null) for (JsonObject m : objs(a(r.user, "messages"))) if (i(m, "status") != 2) {
                n[0]++;
                n[i(m, "infoType")]++;
            }
            return Collections.singletonList(J("0", n[0], "1", n[1], "2", n[2], "3", n[3]));
        });
        on("app/infoNotice/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            String t = r.p("type");
            for (JsonObject m : newest(objs(a(r.user, "messages")))) if ("0".equals(t) || t.isEmpty() || s(m, "infoType").equals(t)) out.add(msgView(m));
            return page(out, r.n("page", 0), r.n("size", 10));
        });
        on("app/infoNotice/readAll", r -> {
            String t = r.p("type");
            for (JsonObject m : objs(a(r.user, "messages"))) if ("0".equals(t) || t.isEmpty() || s(m, "infoType").equals(t)) m.addProperty("status", 2);
            return ok(r, "已全部标为已读");
        });
        on("app/infoNotice/remove", r -> {
            List<String> ids = Arrays.asList(r.p("ids").split(","));
            JsonArray all = a(r.user, "messages");
            for (JsonObject m : objs(all)) if (ids.contains(s(m, "id"))) all.remove(m);
            return ok(r, "删除成功");
        });
        on("app/infoNotice/detail", r -> {
            JsonObject m = find(a(r.user, "messages"), "id", r.p("id"));
            if (m == null) throw fail("消息不存在");
            m.addProperty("status", 2);
            return msgView(m);
        });

        // 咨询、意见
        on("app/my/submitConsultation", r -> {
            if (!r.p("phone").matches("\\d{11}")) throw fail("请输入正确手机号");
            if (r.p("orderId").isEmpty()) throw fail("请输入订单号");
            if (r.p("opinion").isEmpty()) throw fail("请输入咨询内容");
            addProblem(r, "zixun", "ZX");
            return ok(r, "提交成功");
        });
        on("app/my/addReply", r -> {
            if (r.p("opinion").isEmpty()) throw fail("您还没有输入意见");
            addProblem(r, "opinion", "YJ");
            return ok(r, "提交成功");
        });
        on("app/my/findReplyList", r -> problems(r, "opinion"));
        on("app/my/doubtHandleList", r -> problems(r, "zixun"));
        on("app/my/delReply", r -> {
            JsonObject p = find(a(r.user, "problems"), "id", r.p("id"));
            if (p == null) p = find(a(r.user, "problems"), "problemNo", r.p("id"));
            if (p == null) throw fail("记录不存在");
            a(r.user, "problems").remove(p);
            return ok(r, "删除成功");
        });
        on("app/my/doubtHandleDetails", r -> {
            JsonObject p = find(a(r.user, "problems"), "problemNo", r.p("problemNo"));
            if (p == null) throw fail("记录不存在");
            JsonArray rs = new JsonArray();
            for (JsonObject x : objs(a(p, "replies"))) rs.add(J("reply", s(x, "reply"), "img", a(x, "img")));
            return J("orderId", s(p, "orderId"), "phone", s(p, "phone"), "createTime", time(l(p, "createTime")), "opinion", s(p, "opinion"), "status", s(p, "status"), "img", a(p, "img"), "replayHander", rs);
        });

        // 图片上传凭证
        on("app/admin/getConfigure", r -> {
            String ak = "STS." + hex(bytes(8));
            // Only the key id is remembered. The secret and security token are random values that
            // are never stored, so nothing in this server ever checks them. OSS, by contrast, uses
            // the secret to verify each request's signature.
            ossKeys.add(ak);
            JsonObject oss = obj(db, "oss");
            return J("accessKeyId", ak, "accessKeySecret", hex(bytes(16)), "securityToken", hex(bytes(32)), "bucketName", s(oss, "bucket"), "folder", s(oss, "folder") + "/" + s(r.user, "id"));
        });
    }

    // 用户

    private JsonObject user(String id) {
        return find(arr("users"), "id", id);
    }

    private JsonObject newUser(String phone, String wx) {
        JsonObject u = J("id", ++seq, "phone", phone, "wx", wx, "nickname", phone.isEmpty() ? "微信用户" : "用户" + phone.substring(7), "headportrait", "img/avatar_default.png",
                "sex", "0", "userBirthday", "", "youjiaBi", 0, "integral", 0, "payPassword", "", "notice", J("1", "1", "2", "1", "3", "1"));
        arr("users").add(u);
        return u;
    }

    private String login(JsonObject u) {
        String t = hex(bytes(16));
        tokens.put(t, s(u, "id"));
        return t;
    }

    private JsonObject profile(JsonObject u, String token) {
        JsonObject d = defAddr(u);
        int cards = usableCards(u).size();
        return J("id", s(u, "id"), "phone", s(u, "phone"), "nickname", s(u, "nickname"), "headportrait", s(u, "headportrait"), "sex", s(u, "sex"), "userBirthday", s(u, "userBirthday"),
                "integral", s(u, "integral"), "youjiaBi", money(d(u, "youjiaBi")), "payPassword", s(u, "payPassword").isEmpty() ? "0" : "1",
                "bindPhone", s(u, "phone").isEmpty() ? "0" : "1", "bindWX", s(u, "wx").isEmpty() ? "0" : "1", "bindQQ", "0", "appToken", token,
                "areaIdPath", d == null ? "" : s(d, "areaIdPath"), "areaPathName", d == null ? "" : s(d, "areaPathName"), "areaId", d == null ? "0" : s(d, "addressId"),
                "goodCollectNum", String.valueOf(a(u, "favourites").size()), "usableCard", String.valueOf(cards), "disabledCard", String.valueOf(a(u, "giftCards").size() - cards));
    }

    private void checkCode(String phone, String type, String code) {
        String[] c = codes.get(phone + "|" + type);
        if (c == null || Long.parseLong(c[1]) < now() || !c[0].equals(code)) throw fail("验证码错误或已过期");
        codes.remove(phone + "|" + type);
    }

    private void checkPwd(JsonObject u, String pw) {
        if (s(u, "payPassword").isEmpty()) throw fail("请先设置支付密码");
        if (!s(u, "payPassword").equals(pw)) throw fail("支付密码错误");
    }

    private void points(JsonObject u, int n, String why) {
        if (n == 0) return;
        u.addProperty("integral", i(u, "integral") + n);
        a(u, "integralLog").add(J("type", why, "integral", (n > 0 ? "+" : "") + n, "balance", i(u, "integral"), "createTime", now(), "orderDetails", ""));
    }

    private void coins(JsonObject u, double n, String why) {
        u.addProperty("youjiaBi", round(d(u, "youjiaBi") + n));
        a(u, "coinLog").add(J("type", why, "integral", (n > 0 ? "+" : "") + money(n), "balance", d(u, "youjiaBi"), "createTime", now(), "orderDetails", ""));
    }

    private int streak(JsonObject u) {
        Set<String> days = new HashSet<>();
        for (JsonElement e : a(u, "signDays")) days.add(e.getAsString());
        int n = 0;
        while (days.contains(day(now() - n * 86400000L))) n++;
        return n;
    }

    private void message(JsonObject u, int type, String title, String content, String img, String toUrl) {
        a(u, "messages").add(J("id", ++seq, "infoType", type, "infoTitle", title, "infoContent", content, "img", img, "toUrl", toUrl, "status", 1, "createTime", now()));
    }

    private JsonObject msgView(JsonObject m) {
        return J("id", s(m, "id"), "infoType", i(m, "infoType"), "infoTitle", s(m, "infoTitle"), "infoContent", s(m, "infoContent"), "img", s(m, "img"), "toUrl", s(m, "toUrl"),
                "status", i(m, "status"), "createTime", l(m, "createTime"));
    }

    private void addProblem(Req r, String kind, String prefix) {
        long id = ++seq;
        a(r.user, "problems").add(J("id", id, "problemNo", prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id, "kind", kind, "orderId", r.p("orderId"),
                "phone", r.p("phone"), "opinion", r.p("opinion"), "img", strList(r.p("img")), "status", "1", "createTime", now(), "replies", new JsonArray()));
    }

    private Object problems(Req r, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : newest(objs(a(r.user, "problems"))))
            if (kind.equals(s(p, "kind"))) {
                JsonArray rs = a(p, "replies");
                out.add(J("id", s(p, "id").isEmpty() ? s(p, "problemNo") : s(p, "id"), "problemNo", s(p, "problemNo"), "opinion", s(p, "opinion"), "status", s(p, "status"),
                        "createTime", time(l(p, "createTime")), "reply", rs.size() == 0 ? "" : s(rs.get(0).getAsJsonObject(), "reply")));
            }
        return page(out, r.n("page", 0), r.n("size", 10));
    }

    // 商品

    private JsonObject goods(String id) {
        return find(arr("goods"), "id", id);
    }

    private JsonObject spec(JsonObject g, String id) {
        if (g == null) return null;
        JsonObject sp = find(g.getAsJsonArray("specs"), "id", id);
        return sp != null || !id.isEmpty() && !"0".equals(id) ? sp : g.getAsJsonArray("specs").get(0).getAsJsonObject();
    }

    private JsonObject pointGood(String goodsId, String specId) {
        for (JsonObject pg : objs(arr("pointGoods")))
            if (s(pg, "goodsId").equals(goodsId) && (specId.isEmpty() || s(pg, "specsId").equals(specId))) return pg;
        throw fail("该商品不在积分商城");
    }

    private JsonObject flash(String partyId) {
        JsonObject f = find(arr("flashSales"), "partyId", partyId);
        if (f == null) throw fail("活动不存在");
        return f;
    }

    private String sceneStatus(JsonObject sc) {
        int h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY), st = i(sc, "start");
        return h < st ? "即将开始" : h < st + i(sc, "hours") ? "抢购中" : "已结束";
    }

    /** 当前价：正在抢购的场次用抢购价 */
    private double price(JsonObject sp) {
        for (JsonObject f : objs(arr("flashSales")))
            for (JsonObject sc : objs(f.getAsJsonArray("scenes")))
                if ("抢购中".equals(sceneStatus(sc))) {
                    JsonObject x = find(sc.getAsJsonArray("goods"), "specsId", s(sp, "id"));
                    if (x != null) return d(x, "rushPrice");
                }
        return d(sp, "price");
    }

    private boolean sells(JsonObject g, String area) {
        String prov = area.split("_")[0];
        JsonArray as = g.getAsJsonArray("areas");
        if (as.size() == 0 || prov.isEmpty() || "0".equals(prov)) return true;
        for (JsonElement e : as) if (e.getAsString().equals(prov)) return true;
        return false;
    }

    private String why(JsonObject g, JsonObject sp, String area, int num) {
        if (!sells(g, area)) return "该地区暂不销售";
        int st = i(sp, "stock");
        return st <= 0 ? "无货" : st < num ? "库存不足" : "";
    }

    private String areaOf(Req r) {
        return r.p("areaIdPath").isEmpty() ? r.area : r.p("areaIdPath");
    }

    private String detailUrl(JsonObject g, JsonObject sp, JsonObject u) {
        return s(db, "h5Host") + "/#?goodsId=" + s(g, "id") + "&userId=" + (u == null ? "0" : s(u, "id")) + "&specsId=" + s(sp, "id") + "&areaIdPath=";
    }

    /** 列表里的商品（shopping_bean.DataBean） */
    private JsonObject item(JsonObject g, JsonObject sp, Req r) {
        JsonObject st = find(arr("stores"), "id", s(g, "storeId"));
        double p = price(sp);
        return J("goodsId", s(g, "id"), "specsId", s(sp, "id"), "goodsName", s(g, "name"), "specsName", s(sp, "name"), "goodsMainImgurl", s(g, "img"), "goodsPrice", money(p),
                "marketPrice", money(d(sp, "marketPrice")), "goodsDetails", detailUrl(g, sp, r.user),
                "companyId", i(g, "companyId"), "serviceFee", d(g, "serviceFee"), "lable", "1".equals(s(st, "id")) ? s(st, "lable") : "", "specsType", s(sp, "specsType"),
                "checkStockCount", why(g, sp, areaOf(r), 1));
    }

    private JsonArray items(List<JsonObject> gs, Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject g : gs) out.add(item(g, spec(g, ""), r));
        return out;
    }

    private List<JsonObject> inCategory(String cat) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : objs(arr("goods"))) {
            String c = s(g, "categoryId");
            if (cat.isEmpty() || "0".equals(cat) || c.equals(cat) || cat.equals(parentCat.get(c)) || cat.equals(parentCat.get(parentCat.get(c)))) out.add(g);
        }
        return out;
    }

    private String catName(String id) {
        StringBuilder sb = new StringBuilder();
        for (String c = id; c != null; c = parentCat.get(c)) sb.append(findCat(arr("categories"), c)).append(' ');
        return sb.toString();
    }

    private String findCat(JsonArray cs, String id) {
        for (JsonObject c : objs(cs)) {
            if (s(c, "id").equals(id)) return s(c, "name");
            String n = findCat(c.getAsJsonArray("children"), id);
            if (!n.isEmpty()) return n;
        }
        return "";
    }

    private JsonArray cats(JsonArray cs) {
        JsonArray out = new JsonArray();
        for (JsonObject c : objs(cs))
            out.add(J("categoryId", i(c, "id"), "name", s(c, "name"), "img", s(c, "img"), "appCategoryList", cats(a(c, "children"))));
        return out;
    }

    /** sortType 0 综合 / 2 销量 / 1 价格（liftType 1 升序） */
    private List<JsonObject> sorted(List<JsonObject> gs, int sort, int lift) {
        List<JsonObject> out = new ArrayList<>(gs);
        Comparator<JsonObject> c = sort == 1 ? Comparator.comparingDouble(g -> price(spec(g, ""))) : sort == 2 ? Comparator.comparingInt(g -> -i(g, "sales")) : Comparator.comparingInt(g -> i(g, "id"));
        out.sort(sort == 1 && lift != 1 ? c.reversed() : c);
        return out;
    }

    private JsonObject findFav(JsonObject u, String goodsId) {
        return find(a(u, "favourites"), "goodsId", goodsId);
    }

    /** 首页/活动页：商品与抢购场次按当前数据填入 */
    private JsonObject page(JsonObject src) {
        JsonObject pg = src.deepCopy();
        for (JsonObject item : objs(pg.getAsJsonArray("party"))) {
            if (item.has("flash")) {
                JsonObject f = flash(s(item, "flash"));
                JsonArray tabs = new JsonArray();
                for (JsonObject sc : objs(f.getAsJsonArray("scenes")))
                    tabs.add(J("partyId", s(f, "partyId"), "partyName", s(sc, "scene"), "partyStatus", sceneStatus(sc)));
                item.remove("flash");
                item.add("party", tabs);
            }
            for (JsonObject p : objs(item.getAsJsonArray("party")))
                for (JsonObject x : objs(p.getAsJsonArray("goods"))) {
                    JsonObject g = goods(s(x, "goodsId")), sp = spec(g, s(x, "specsId"));
                    x.addProperty("goodsName", s(g, "name"));
                    x.addProperty("goodsPrice", money(price(sp)));
                    x.addProperty("goodsMainImgurl", s(g, "img"));
                }
        }
        return pg;
    }

    // 地址

    private JsonObject addr(JsonObject u, String id) {
        return id.isEmpty() || "0".equals(id) ? null : find(a(u, "addresses"), "addressId", id);
    }

    private JsonObject defAddr(JsonObject u) {
        JsonObject d = find(a(u, "addresses"), "isDefault", "1");
        return d != null || a(u, "addresses").size() == 0 ? d : a(u, "addresses").get(0).getAsJsonObject();
    }

    private JsonObject addrBean(JsonObject ad, JsonObject u) {
        return ad == null ? null : J("addressid", s(ad, "addressId"), "userid", s(u, "id"), "username", s(ad, "userName"), "userphone", s(ad, "userPhone"), "areaidpath", s(ad, "areaIdPath"),
                "areapathname", s(ad, "areaPathName"), "useraddress", s(ad, "userAddress"), "isdefault", s(ad, "isDefault"));
    }

    private void saveAddress(Req r, JsonObject ad) {
        if (r.p("username").isEmpty()) throw fail("请输入收货人姓名");
        if (!r.p("userphone").matches("1\\d{10}")) throw fail("请输入正确手机号码");
        if (r.p("areaidpath").isEmpty() || r.p("areapathname").isEmpty()) throw fail("请选择所在地区");
        if (r.p("useraddress").isEmpty()) throw fail("请输入详细地址");
        boolean def = "1".equals(r.p("isdefault")) || a(r.user, "addresses").size() == 1;
        if (def) for (JsonObject o : objs(a(r.user, "addresses"))) o.addProperty("isDefault", "0");
        ad.addProperty("userName", r.p("username"));
        ad.addProperty("userPhone", r.p("userphone"));
        ad.addProperty("areaIdPath", r.p("areaidpath"));
        ad.addProperty("areaPathName", r.p("areapathname"));
        ad.addProperty("userAddress", r.p("useraddress"));
        ad.addProperty("isDefault", def ? "1" : "0");
    }

    // 购物车与结算

    private Object cart(Req r) {
        String area = areaOf(r);
        Map<String, JsonArray> ok = new LinkedHashMap<>();
        JsonArray bad = new JsonArray();
        List<JsonObject> cart = objs(a(r.user, "cart"));
        Collections.reverse(cart);
        for (JsonObject c : cart) {
            JsonObject g = goods(s(c, "goodsId")), sp = spec(g, s(c, "specsId")), st = find(arr("stores"), "id", s(g, "storeId"));
            String w = why(g, sp, area, 1);
            JsonObject it = J("cartId", s(c, "cartId"), "goodsId", s(g, "id"), "specsId", s(sp, "id"), "goodsName", s(g, "name"), "specsName", s(sp, "name"),
                    "goodsMainImgurl", s(g, "img"), "goodsPrice", money(price(sp)), "goodsNum", i(c, "num"), "goodsSum", i(sp, "stock"),
                    "companyId", i(g, "companyId"), "serviceFee", d(g, "serviceFee"), "goodsDetails", detailUrl(g, sp, r.user), "lable", w.isEmpty() ? "上架" : w, "partyName", promo(st));
            if (w.isEmpty()) ok.computeIfAbsent(s(st, "id"), k -> new JsonArray()).add(it);
            else bad.add(it);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> en : ok.entrySet()) {
            JsonObject st = find(arr("stores"), "id", en.getKey());
            String pm = promo(st);
            out.add(J("storeId", en.getKey(), "storeName", s(st, "name"), "storePath", s(st, "path"), "goodsResult", Collections.singletonList(
                    J("partyName", pm, "partyType", pm.isEmpty() ? "" : "满减", "partyButton", pm.isEmpty() ? "" : "去凑单", "partyUrl", pm.isEmpty() ? "" : s(st, "path"), "lable", "1", "result", en.getValue()))));
        }
        if (bad.size() > 0)
            out.add(J("storeId", "", "storeName", "", "storePath", "", "goodsResult", Collections.singletonList(J("partyName", "", "partyType", "", "partyButton", "", "partyUrl", "", "lable", "0", "result", bad))));
        return out;
    }

    private String promo(JsonObject st) {
        return d(st, "over") > 0 ? "满" + i(st, "over") + "减" + i(st, "minus") : "";
    }

    private Line line(String goodsId, String specId, int num) {
        JsonObject g = goods(goodsId), sp = spec(g, specId);
        if (sp == null) throw fail("商品不存在或已下架");
        Line ln = new Line();
        ln.g = g;
        ln.sp = sp;
        ln.num = num;
        ln.price = price(sp);
        return ln;
    }

    private List<Line> cartLines(JsonObject u, String ids, String skip) {
        List<String> sk = Arrays.asList(skip.split(","));
        List<Line> ls = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject c = find(a(u, "cart"), "cartId", id.trim());
            if (c == null || sk.contains(id.trim())) continue;
            Line ln = line(s(c, "goodsId"), s(c, "specsId"), i(c, "num"));
            ln.cart = id.trim();
            ls.add(ln);
        }
        return ls;
    }

    private JsonObject lineItem(Line ln) {
        return J("cartId", ln.cart, "goodsId", s(ln.g, "id"), "specsId", s(ln.sp, "id"), "goodsName", s(ln.g, "name"), "specsName", s(ln.sp, "name"), "goodsMainImgurl", s(ln.g, "img"),
                "goodsPrice", money(ln.price), "goodsNum", ln.num, "companyId", i(ln.g, "companyId"), "jfPrice", 0);
    }

    private Bill bill(List<Line> ls) {
        Bill b = new Bill();
        Map<String, List<Line>> by = new LinkedHashMap<>();
        for (Line ln : ls) by.computeIfAbsent(s(ln.g, "storeId"), k -> new ArrayList<>()).add(ln);
        for (Map.Entry<String, List<Line>> en : by.entrySet()) {
            JsonObject st = find(arr("stores"), "id", en.getKey());
            JsonArray items = new JsonArray();
            double sub = 0;
            for (Line ln : en.getValue()) {
                sub += ln.price * ln.num;
                b.fee += d(ln.g, "serviceFee") * ln.num;
                items.add(lineItem(ln));
            }
            double dc = d(st, "over") > 0 && sub >= d(st, "over") ? d(st, "minus") : 0, fr = sub - dc >= d(st, "freeOver") ? 0 : d(st, "freight");
            b.goods += sub;
            b.disc += dc;
            b.freight += fr;
            b.shops += (b.shops.isEmpty() ? "" : "、") + s(st, "name");
            b.groups.add(J("businessId", en.getKey(), "storeName", s(st, "name"), "freight", money(fr), "businessTotalDiscount", money(dc), "remark", "", "result", items));
        }
        return b;
    }

    private JsonObject lack(List<Line> bad, String type, String title) {
        JsonArray items = new JsonArray();
        for (Line ln : bad) items.add(lineItem(ln));
        return J("success", "0", "type", type, "title", title, "result", Collections.singletonList(J("storeName", "", "result", items)));
    }

    private Object settle(JsonObject u, List<Line> ls, String addrId, String area) {
        if (ls.isEmpty()) throw fail("请选择要结算的商品");
        JsonObject ad = addr(u, addrId), use = ad != null ? ad : defAddr(u);
        String ar = ad != null ? s(ad, "areaIdPath") : area.isEmpty() && use != null ? s(use, "areaIdPath") : area;
        List<Line> bad = new ArrayList<>();
        for (Line ln : ls) if (!why(ln.g, ln.sp, ar, ln.num).isEmpty()) bad.add(ln);
        if (!bad.isEmpty()) return lack(bad, "0", "以下商品在当前地区无货或库存不足");
        Bill b = bill(ls);
        boolean same = use != null && s(use, "areaIdPath").split("_")[0].equals(ar.split("_")[0]);
        return J("success", "1", "result", b.groups, "goodsTotalPrice", money(b.goods), "goodsTotalDiscountPrice", money(b.disc), "freight", money(b.freight),
                "serviceFee", money(b.fee), "orderMoney", money(b.pay()), "userAddress", addrBean(use, u), "addressLable", same ? "1" : "0");
    }

    private Object submit(JsonObject u, List<Line> ls, String addrId, String remark, boolean fromCart) {
        JsonObject ad = addr(u, addrId);
        if (ad == null) throw fail("您还未添加地址, 请添加");
        if (ls.isEmpty()) throw fail("您还未添加商品, 请返回添加");
        for (Line ln : ls)
            if (!sells(ln.g, s(ad, "areaIdPath"))) throw new Fail("1829", s(ln.g, "name") + "的发货仓库不配送该地址，请修改收货地址");
        List<Line> bad = new ArrayList<>();
        for (Line ln : ls) if (i(ln.sp, "stock") < ln.num) bad.add(ln);
        if (!bad.isEmpty()) return lack(bad, "1", "以下商品库存不足");
        Bill b = bill(ls);
        JsonObject o = newOrder(u, "1", ls, b, ad, remark);
        if (fromCart) for (Line ln : ls) a(u, "cart").remove(find(a(u, "cart"), "cartId", ln.cart));
        return J("success", "1", "orderId", s(o, "id"));
    }

    // 订单与支付

    private JsonObject newOrder(JsonObject u, String type, List<Line> ls, Bill b, JsonObject ad, String remark) {
        long id = ++seq;
        JsonArray lines = new JsonArray();
        for (Line ln : ls) {
            lines.add(J("id", ++seq, "goodsId", s(ln.g, "id"), "specsId", s(ln.sp, "id"), "num", ln.num, "price", ln.price));
            stock(ln.g, ln.sp, -ln.num);
        }
        JsonObject o = J("id", id, "orderNumber", "YJ" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id, "type", type, "status", 1, "createTime", now(), "remarks", remark,
                "lines", lines, "goodsTotal", round(b.goods), "discount", round(b.disc), "freight", b.freight, "serviceFee", round(b.fee), "payMoney", b.pay(), "payIntegral", 0,
                "businessName", b.shops, "address", J("userName", s(ad, "userName"), "userPhone", s(ad, "userPhone"), "areaIdPath", s(ad, "areaIdPath"),
                        "areaPathName", s(ad, "areaPathName"), "userAddress", s(ad, "userAddress")));
        a(u, "orders").add(o);
        return o;
    }

    private void fillOrder(JsonObject u, JsonObject o) {
        double sum = 0;
        String shops = "";
        for (JsonObject ln : objs(o.getAsJsonArray("lines"))) {
            sum += d(ln, "price") * i(ln, "num");
            String st = s(find(arr("stores"), "id", s(goods(s(ln, "goodsId")), "storeId")), "name");
            if (!shops.contains(st)) shops += (shops.isEmpty() ? "" : "、") + st;
        }
        if (!o.has("goodsTotal")) o.addProperty("goodsTotal", round(sum));
        if (!o.has("payMoney")) o.addProperty("payMoney", round(sum));
        if (!o.has("businessName")) o.addProperty("businessName", shops);
        if (!o.has("address")) {
            JsonObject ad = defAddr(u);
            o.add("address", J("userName", s(ad, "userName"), "userPhone", s(ad, "userPhone"), "areaIdPath", s(ad, "areaIdPath"), "areaPathName", s(ad, "areaPathName"), "userAddress", s(ad, "userAddress")));
        }
    }

    private void stock(JsonObject g, JsonObject sp, int n) {
        sp.addProperty("stock", i(sp, "stock") + n);
        g.addProperty("sales", i(g, "sales") - n);
    }

    private List<JsonObject> orders(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : newest(objs(a(u, "orders")))) if (!o.has("deleted")) out.add(o);
        return out;
    }

    private JsonObject order(JsonObject u, String id) {
        JsonObject o = find(a(u, "orders"), "id", id);
        if (o == null || o.has("deleted")) throw fail("订单不存在");
        return o;
    }

    /** 超时未付的订单自动取消 */
    private void sweep(JsonObject u) {
        for (JsonObject o : objs(a(u, "orders")))
            if (i(o, "status") == 1 && l(o, "createTime") + PAY_LIMIT < now()) cancel(u, o, "超时未支付，订单已自动取消");
    }

    private void cancel(JsonObject u, JsonObject o, String reason) {
        o.addProperty("status", 0);
        o.addProperty("cancelReason", reason);
        for (JsonObject ln : objs(o.getAsJsonArray("lines"))) {
            JsonObject g = goods(s(ln, "goodsId"));
            stock(g, spec(g, s(ln, "specsId")), i(ln, "num"));
        }
        if (i(o, "payIntegral") > 0) points(u, i(o, "payIntegral"), "订单取消退回");
    }

    private void paid(JsonObject u, JsonObject o, String way) {
        o.addProperty("status", 2);
        o.addProperty("payTime", now());
        o.addProperty("payType", way);
        message(u, 1, "订单支付成功", "您的订单" + s(o, "orderNumber") + "已支付成功，我们将尽快为您发货", s(goods(s(o.getAsJsonArray("lines").get(0).getAsJsonObject(), "goodsId")), "img"),
                "orderDetail," + s(db, "h5Host") + "/?orderId=" + s(o, "id") + "&status=2&specsType=0");
    }

    private boolean inTime(JsonObject o, String t) {
        long days = "1".equals(t) ? 7 : "30".equals(t) ? 30 : "3".equals(t) ? 90 : 0;
        return days == 0 || l(o, "createTime") >= now() - days * 86400000L;
    }

    private String lineStatus(JsonObject u, JsonObject o, JsonObject ln) {
        JsonObject x = afterSale(u, s(ln, "id"), "");
        if (x != null) return s(x, "status");
        int st = i(o, "status");
        return st == 2 || st == 4 || st == 5 ? "6" : String.valueOf(st);
    }

    private JsonObject orderView(JsonObject u, JsonObject o) {
        JsonArray rs = new JsonArray();
        int n = 0;
        long cd = i(o, "status") == 12 ? Math.max(0, l(o, "balanceTime") - now()) : 0;
        for (JsonObject ln : objs(o.getAsJsonArray("lines"))) {
            JsonObject g = goods(s(ln, "goodsId")), sp = spec(g, s(ln, "specsId")), st = find(arr("stores"), "id", s(g, "storeId"));
            n += i(ln, "num");
            rs.add(J("goods_id", s(g, "id"), "goods_specsId", s(sp, "id"), "goods_name", s(g, "name"), "specsName", s(sp, "name"), "goodsMainImgurl", s(g, "img"),
                    "goods_deal_price", money(d(ln, "price")), "goods_number", i(ln, "num"), "goodsIntegral", s(ln, "integral"), "companyId", i(g, "companyId"),
                    "order_status", i(o, "status"), "lable", "1".equals(s(st, "id")) ? s(st, "lable") : "", "specsType", s(sp, "specsType"), "countDown", cd));
        }
        return J("id", s(o, "id"), "status", i(o, "status"), "type", s(o, "type"), "createTime", time(l(o, "createTime")), "goodsNumber", String.valueOf(n),
                "pay_money", money(d(o, "payMoney")), "payIntegral", String.valueOf(i(o, "payIntegral")), "freight", money(d(o, "freight")),
                "specsType", rs.size() == 0 ? "" : s(rs.get(0).getAsJsonObject(), "specsType"), "countDown", cd, "result", rs);
    }

    private JsonObject orderDetail(JsonObject u, JsonObject o) {
        JsonObject ad = obj(o, "address");
        JsonArray rs = new JsonArray();
        int pts = 0;
        for (JsonObject ln : objs(o.getAsJsonArray("lines"))) {
            JsonObject g = goods(s(ln, "goodsId")), sp = spec(g, s(ln, "specsId")), x = afterSale(u, s(ln, "id"), "");
            pts += i(ln, "integral") * i(ln, "num");
            rs.add(J("id", s(ln, "id"), "goodsId", s(g, "id"), "goods_specsId", s(sp, "id"), "goodsName", s(g, "name"), "specsName", s(sp, "name"), "goodsImg", s(g, "img"),
                    "goodsDealPrice", money(d(ln, "price")), "goodsNumber", i(ln, "num"), "goods_integral", s(ln, "integral"), "companyId", i(g, "companyId"),
                    "goodsDetails", detailUrl(g, sp, u), "status", lineStatus(u, o, ln), "replyId", x == null ? "" : s(x, "id"),
                    "deliverTime", o.has("deliverTime") ? time(l(o, "deliverTime")) : ""));
        }
        int st = i(o, "status");
        return J("orderNumber", s(o, "orderNumber"), "status", String.valueOf(st), "type", s(o, "type"), "createTime", time(l(o, "createTime")),
                "finishTime", o.has("finishTime") ? time(l(o, "finishTime")) : "", "endTime", st == 1 ? time(l(o, "createTime") + PAY_LIMIT) : "",
                "payType", s(o, "payType"), "deliveryType", "快递配送", "businessName", s(o, "businessName"), "integral", String.valueOf((int) d(o, "payMoney")),
                "discount_price", money(d(o, "goodsTotal")), "original_price", money(d(o, "discount")), "original_integral", String.valueOf(pts), "payIntegral", String.valueOf(i(o, "payIntegral")),
                "freight", money(d(o, "freight")), "serviceFee", money(d(o, "serviceFee")), "payMoney", money(d(o, "payMoney")), "remarks", s(o, "remarks"), "cancelReason", s(o, "cancelReason"),
                "userName", s(ad, "userName"), "userPhone", s(ad, "userPhone"), "userAddress", s(ad, "areaPathName") + s(ad, "userAddress"), "result", rs);
    }

    private void evaluate(JsonObject u, JsonObject o, JsonArray list) {
        if (i(o, "status") != 4) throw fail("该订单不能评价");
        if (list == null || list.size() == 0) throw fail("请给商品打分");
        List<JsonObject> made = new ArrayList<>();
        for (JsonObject e : objs(list)) {
            int sc = (int) d(e, "goodsScore");
            if (sc < 1 || sc > 5) throw fail("请给商品打分");
            JsonElement im = e.get("images");
            String nick = s(u, "nickname");
            made.add(J("id", ++seq, "goodsId", s(e, "goodsId"), "specsId", s(e, "specsId"), "score", sc, "content", s(e, "content"),
                    "images", im != null && im.isJsonArray() ? im : strList(im == null ? "" : im.getAsString()), "createTime", now(), "headportrait", s(u, "headportrait"),
                    "userName", "1".equals(s(e, "unName")) || nick.isEmpty() ? "匿名用户" : nick.substring(0, 1) + "**"));
        }
        for (JsonObject e : made) arr("evaluations").add(e);
        o.addProperty("status", 5);
        o.addProperty("evaluated", true);
    }

    private Object pay(Req r) throws IOException {
        JsonObject u = r.user, o = order(u, r.p("orderId"));
        if (i(o, "status") != 1 && i(o, "status") != 12) throw fail("订单已支付或已取消");
        List<String> ways = Arrays.asList(r.p("payType").split(","));
        boolean coin = ways.contains("YouDianBi"), card = ways.contains("GiftCard");
        String third = ways.contains("WeChat") ? "WeChat" : ways.contains("Alipay") ? "Alipay" : null;
        double due = due(o);
        if (!coin && !card) {
            if (third == null) throw fail("请选择支付方式");
            return J("result", prepay(o, third, due));
        }
        if (coin && card) throw fail("优点币和礼品卡不能同时使用");
        checkPwd(u, r.p("payPassword"));
        double part = third == null ? due : r.p("payMoney").matches("[0-9.Ee]+") ? round(Double.parseDouble(r.p("payMoney"))) : 0;
        if (part <= 0 || part > due) throw fail("支付金额有误");
        List<JsonObject> cards = new ArrayList<>();
        if (coin) {
            if (!coinOk(o)) throw fail("该订单商品不支持优点币支付");
            if (d(u, "youjiaBi") < part) throw fail("优点币余额不足");
        }
        if (card) {
            double sum = 0;
            for (String no : r.p("giftCardNo").split(",")) {
                JsonObject c = find(a(u, "giftCards"), "cardNo", no.trim());
                if (c == null || !cardOk(c)) throw fail("礼品卡" + no + "不可用");
                cards.add(c);
                sum += d(c, "balance");
            }
            if (sum < part) throw fail("礼品卡余额不足");
        }
        if (third != null) return J("payType", third, "result", prepay(o, third, round(due - part)));
        if (coin) coins(u, -part, "订单支付");
        double left = part;
        for (JsonObject c : cards) {
            double take = Math.min(left, d(c, "balance"));
            if (take <= 0) break;
            c.addProperty("balance", round(d(c, "balance") - take));
            a(c, "logs").add(J("type", "1", "payMoney", take, "blance", d(c, "balance"), "createTime", now(), "userOrderId", s(o, "orderNumber")));
            left = round(left - take);
        }
        paid(u, o, coin ? "优点币" : "礼品卡");
        r.msg = "支付成功";
        return J("payType", coin ? "YouDianBi" : "GiftCard");
    }

    /** 应付金额：待付尾款（12）的订单付总额减去已付的定金 */
    private double due(JsonObject o) {
        return i(o, "status") == 12 ? round(d(o, "payMoney") - d(o, "deposit")) : d(o, "payMoney");
    }

    /** 三方支付参数：微信 PayReq 字段，支付宝订单串；订单保持未支付 */
    private JsonElement prepay(JsonObject o, String way, double amount) throws IOException {
        JsonObject cfg = obj(db, "pay");
        TreeMap<String, String> m = new TreeMap<>();
        String ts = String.valueOf(now() / 1000);
        if ("WeChat".equals(way)) {
            m.put("appid", s(cfg, "wxAppId"));
            m.put("partnerid", s(cfg, "wxMchId"));
            // The prepay id is built locally from the current second and random bytes. In WeChat
            // Pay, the prepay id is issued by WeChat's unified order call.
            m.put("prepayid", "wx" + ts + hex(bytes(8)));
            m.put("noncestr", hex(bytes(16)));
            m.put("timestamp", ts);
            m.put("package", "Sign=WXPay");
            m.put("sign", md5(join(m, false) + "&key=" + s(cfg, "wxKey")).toUpperCase());
            o.addProperty("prepayId", m.get("prepayid"));
            return GSON.toJsonTree(m);
        }
        m.put("app_id", s(cfg, "aliAppId"));
        m.put("biz_content", GSON.toJson(J("out_trade_no", s(o, "orderNumber"), "total_amount", money(amount), "subject", "订单" + s(o, "orderNumber"), "product_code", "QUICK_MSECURITY_PAY")));
        m.put("charset", "utf-8");
        m.put("method", "alipay.trade.app.pay");
        m.put("sign_type", "RSA2");
        m.put("timestamp", time(now()));
        m.put("version", "1.0");
        // The sign is the Base64 of a plain SHA-256 digest of the sorted, unencoded parameter
        // string with aliKey appended, even though sign_type says RSA2. For Alipay, RSA2 means an
        // SHA256withRSA signature over the sorted string, made with the app's private key.
        m.put("sign", Base64.getEncoder().encodeToString(digest("SHA-256", (join(m, false) + s(cfg, "aliKey")).getBytes(StandardCharsets.UTF_8))));
        return new JsonPrimitive(join(m, true));
    }

    private boolean coinOk(JsonObject o) {
        for (JsonObject ln : objs(o.getAsJsonArray("lines"))) if (i(goods(s(ln, "goodsId")), "companyId") <= 0) return false;
        return true;
    }

    private boolean cardOk(JsonObject c) {
        return d(c, "balance") > 0 && s(c, "expiryDate").compareTo(day(now())) >= 0;
    }

    private List<JsonObject> usableCards(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : objs(a(u, "giftCards"))) if (cardOk(c)) out.add(c);
        return out;
    }

    private JsonObject yx(JsonObject u, String no) {
        JsonObject c = find(a(u, "yxCards"), "cardNo", no);
        if (c == null) throw fail("卡号不存在");
        return c;
    }

    private boolean yxOk(JsonObject c) {
        return i(c, "enableNums") > 0 && s(c, "expiryDate").compareTo(day(now())) >= 0;
    }

    private List<Line> yxLines(JsonObject c, String json) {
        List<Line> ls = new ArrayList<>();
        JsonArray in = json.startsWith("[") ? GSON.fromJson(json, JsonArray.class) : new JsonArray();
        for (JsonObject x : objs(in)) ls.add(line(s(x, "goodsId"), s(x, "specsId"), Math.max(1, x.has("num") ? i(x, "num") : 1)));
        return ls;
    }

    // 售后

    /** 订单商品行 id → {行, 订单} */
    private JsonObject[] lineOrder(JsonObject u, String lineId) {
        for (JsonObject o : objs(a(u, "orders"))) {
            JsonObject ln = find(o.getAsJsonArray("lines"), "id", lineId);
            if (ln != null) return new JsonObject[]{ln, o};
        }
        throw fail("订单商品不存在");
    }

    /** replyId 是售后单号；没有时取该商品行最近一条 */
    private JsonObject afterSale(JsonObject u, String lineId, String replyId) {
        JsonObject hit = null;
        for (JsonObject x : objs(a(u, "afterSales")))
            if (replyId.isEmpty() ? s(x, "lineId").equals(lineId) : s(x, "id").equals(replyId)) hit = x;
        return hit;
    }

    private int returnable(JsonObject u, JsonObject ln) {
        int n = i(ln, "num");
        for (JsonObject x : objs(a(u, "afterSales")))
            if (s(x, "lineId").equals(s(ln, "id")) && !Arrays.asList(9, 31).contains(i(x, "status"))) n -= i(x, "goodsNumber");
        return Math.max(0, n);
    }

    // 文件

    private String apkPath() {
        return "download/mall-" + s(obj(db, "version"), "appVersion") + ".apk";
    }

    private byte[] apk() throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(bo)) {
            z.putNextEntry(new ZipEntry("assets/version.txt"));
            z.write(s(obj(db, "version"), "appVersion").getBytes(StandardCharsets.UTF_8));
            z.closeEntry();
        }
        return bo.toByteArray();
    }

    private static byte[] png(String name) {
        BufferedImage im = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int k = 0; k < 64 * 64; k++) im.setRGB(k % 64, k / 64, name.hashCode() & 0xFFFFFF);
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try {
            ImageIO.write(im, "png", bo);
        } catch (IOException e) {
            return null;
        }
        return bo.toByteArray();
    }

    // 工具

    private JsonArray arr(String k) {
        return a(db, k);
    }

    static JsonObject J(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], E(kv[k + 1]));
        return o;
    }

    static JsonElement E(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(E(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static long l(JsonObject o, String k) {
        return (long) d(o, k);
    }

    static JsonArray a(JsonObject o, String k) {
        if (!(o.get(k) instanceof JsonArray)) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static JsonObject obj(JsonObject o, String k) {
        if (!(o.get(k) instanceof JsonObject)) o.add(k, new JsonObject());
        return o.getAsJsonObject(k);
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static List<JsonObject> newest(List<JsonObject> l) {
        l.sort(Comparator.comparingLong(o -> -l(o, "createTime")));
        return l;
    }

    static JsonObject find(JsonArray a, String k, String v) {
        for (JsonObject o : objs(a)) if (s(o, k).equals(v)) return o;
        return null;
    }

    static <T> List<T> page(List<T> l, int page, int size) {
        int from = Math.max(0, page) * Math.max(1, size);
        return from >= l.size() ? new ArrayList<T>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + Math.max(1, size))));
    }

    /** 图片列表：JSON 数组文本或逗号分隔 */
    static List<String> strList(String v) {
        List<String> out = new ArrayList<>();
        if (v.startsWith("[")) for (JsonElement e : GSON.fromJson(v, JsonArray.class)) out.add(e.getAsString());
        else for (String x : v.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    static int scoreTab(int score) {
        return score >= 4 ? 1 : score == 3 ? 2 : 3;
    }

    static int cmpVer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int p = k < x.length ? Integer.parseInt(x[k].replaceAll("\\D", "0")) : 0, q = k < y.length ? Integer.parseInt(y[k].replaceAll("\\D", "0")) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    static String nz(String v) {
        return v == null ? "" : v;
    }

    static Fail fail(String msg) {
        return new Fail("500", msg);
    }

    /** 种子数据里以 Time 结尾的小数值（负为之前，正为之后）是相对启动时刻的分钟数 */
    private static void relTimes(JsonElement e) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) relTimes(x);
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            JsonElement v = en.getValue();
            if (en.getKey().endsWith("Time") && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() && Math.abs(v.getAsLong()) < 100000000L)
                en.setValue(new JsonPrimitive(now() + v.getAsLong() * MIN));
            else relTimes(v);
        }
    }

    static void form(Map<String, String> p, String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int k = kv.indexOf('=');
            if (k > 0) p.put(URLDecoder.decode(kv.substring(0, k), "UTF-8"), URLDecoder.decode(kv.substring(k + 1), "UTF-8"));
        }
    }

    static String join(Map<String, String> m, boolean encode) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> en : m.entrySet())
            sb.append(sb.length() > 0 ? "&" : "").append(en.getKey()).append('=').append(encode ? URLEncoder.encode(en.getValue(), "UTF-8") : en.getValue());
        return sb.toString();
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        rnd.nextBytes(b);
        return b;
    }

    static byte[] digest(String alg, byte[] in) {
        try {
            return MessageDigest.getInstance(alg).digest(in);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(String s) {
        return hex(digest("MD5", s.getBytes(StandardCharsets.UTF_8)));
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
