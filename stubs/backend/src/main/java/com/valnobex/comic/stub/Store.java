/*
 * Stand-in for the app's backend, written for this project: the in-memory store. The catalogue
 * (comics, chapters, home sections, pay items, ads, tasks...) comes from data.json at start; the
 * rest (accounts, tokens, SMS codes, follows, comments, orders, messages...) starts empty and lives
 * as long as the server.
 */
package com.valnobex.comic.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {
    static final long HOUR = 3600_000L;
    static final long DAY = 24 * HOUR;
    static final long ACCESS_TTL = 7 * DAY;
    static final long REFRESH_TTL = 30 * DAY;
    static final long SMS_TTL = 5 * 60_000L;
    static final long SMS_INTERVAL = 60_000L;

    // ---- catalogue, as data.json spells it ----

    static final class Data {
        List<Category> categories;
        List<ComicData> comics;
        Map<String, JsonObject> home;
        List<Ranking> rankings;
        Search search;
        List<PayItem> payItems;
        List<Channel> channels;
        List<Ad> ads;
        List<Popup> popups;
        List<TaskDef> tasks;
        int[] signRewards;
        int adUnlockPerDay;
        Map<String, CouponDef> coupons;
        List<Broadcast> messages;
        List<Video> videos;
        JsonObject config;
    }

    static final class Category {
        int id;
        String name;
    }

    static final class ComicData {
        String id, title, author, describe, mark, updated;
        List<Integer> categories;
        List<String> tags;
        int isEnd, vip, heat;
        List<ChapterData> chapters;
    }

    static final class ChapterData {
        String title;
        int price, pages;
    }

    static final class Ranking {
        int typeId;
        String title, sort;
    }

    static final class Search {
        List<Integer> hot, recommend;
    }

    static final class PayItem {
        String id, title, price, originalPrice, equivalentPrice, send_coin, center_info;
        String sub_title_a, sub_title_b, sub_title_c;
        int type, days, coins, firstBonus;
        boolean joint;
        JsonObject story_ext;
    }

    static final class Channel {
        String type, name;
    }

    static final class Ad {
        int id, position, loginType, dumpType;
        String name, bookId, chapterId, h5Path;
    }

    static final class Popup {
        int id, dumpType, loginType;
        String title, bookId, chapterId, h5Path;
    }

    static final class TaskDef {
        String id, title, desc, highlight, auto;
        int max, gold;
    }

    static final class CouponDef {
        int amount, hours;
    }

    static final class Broadcast {
        String id, title, content;
        List<String> highlights;
    }

    static final class Video {
        int id;
        String title, path;
    }

    // ---- catalogue, as the server uses it ----

    static final class Comic {
        final ComicData d;
        final List<Chapter> chapters = new ArrayList<>();
        final List<String> categoryNames = new ArrayList<>();
        final long updated;
        int views;
        int searchHits;

        Comic(ComicData d, long updated) {
            this.d = d;
            this.updated = updated;
        }

        boolean hasPaid() {
            return chapters.stream().anyMatch(c -> c.price > 0);
        }
    }

    static final class Chapter {
        final String id;
        final Comic comic;
        final int index, price, pages;
        final String title;

        Chapter(String id, Comic comic, int index, ChapterData d) {
            this.id = id;
            this.comic = comic;
            this.index = index;
            this.price = d.price;
            this.pages = d.pages;
            this.title = d.title;
        }

        int status() {
            return price > 0 ? 1 : 0;
        }
    }

    // ---- state ----

    static final class User {
        final int id;
        final String idnumber;
        String username;
        String mobile;
        String passwordHash;
        String passwordSalt;
        String qqId;
        String wechatId;
        String fastId;
        String ssid;
        boolean tourist;
        int type;
        int sex = 1;
        String sign = "";
        String thumb;
        int score;
        int autoBuy;
        int vipLevel;
        long vipStart;
        long vipEnd;
        int privacyMode;
        String privacyPassword;
        boolean jointMember;
        boolean newUser = true;
        String accessToken;
        long accessExpires;
        String refreshToken;
        long refreshExpires;
        final Map<String, Long> follows = new LinkedHashMap<>();
        final Set<String> bought = new HashSet<>();
        final Set<String> adUnlocked = new HashSet<>();
        final Set<String> readChapters = new HashSet<>();
        final Set<String> readComics = new HashSet<>();
        final Set<LocalDate> signDays = new HashSet<>();
        final Map<String, Integer> adUnlocksByDay = new HashMap<>();
        final Map<String, TaskState> tasks = new HashMap<>();
        final List<Coupon> coupons = new ArrayList<>();
        boolean newUserCouponGiven;
        boolean retainCouponGiven;
        boolean paidCoins;
        String lastOrderId;
        final List<Message> messages = new ArrayList<>();
        final Set<String> readBroadcasts = new HashSet<>();
        String novelCode;
        int novelCodeStatus;

        User(int id, String idnumber) {
            this.id = id;
            this.idnumber = idnumber;
        }

        boolean isVip(long now) {
            return vipEnd > now;
        }

        int isvip(long now) {
            return isVip(now) ? vipLevel : 0;
        }
    }

    /** Progress of one task on one day. */
    static final class TaskState {
        int count;
        boolean collected;
    }

    static final class Coupon {
        final String id;
        final int amount, couponType;
        final long expires;
        boolean used;

        Coupon(String id, int amount, int couponType, long expires) {
            this.id = id;
            this.amount = amount;
            this.couponType = couponType;
            this.expires = expires;
        }

        boolean usable(long now) {
            return !used && expires > now;
        }
    }

    static final class Order {
        final String id;
        final int userId;
        final PayItem item;
        final int payType;
        final String amount;
        final String comicId;
        final long created;
        final Coupon coupon;
        boolean paid;

        Order(String id, int userId, PayItem item, int payType, String amount, String comicId, long created, Coupon coupon) {
            this.id = id;
            this.userId = userId;
            this.item = item;
            this.payType = payType;
            this.amount = amount;
            this.comicId = comicId;
            this.created = created;
            this.coupon = coupon;
        }
    }

    static final class CommentRec {
        final String id, comicId, chapterId;
        final int userId;
        final String content;
        final long time;
        final Set<Integer> likes = new HashSet<>();
        final List<ReplyRec> replies = new ArrayList<>();

        CommentRec(String id, String comicId, String chapterId, int userId, String content, long time) {
            this.id = id;
            this.comicId = comicId;
            this.chapterId = chapterId;
            this.userId = userId;
            this.content = content;
            this.time = time;
        }
    }

    static final class ReplyRec {
        final String id;
        final CommentRec comment;
        final int fromId;
        final Integer toId;
        final boolean toReply;
        final String content;
        final long time;
        final Set<Integer> likes = new HashSet<>();

        ReplyRec(String id, CommentRec comment, int fromId, Integer toId, boolean toReply, String content, long time) {
            this.id = id;
            this.comment = comment;
            this.fromId = fromId;
            this.toId = toId;
            this.toReply = toReply;
            this.content = content;
            this.time = time;
        }
    }

    /** A message kept for one user: system (kind 0) or interaction (kind 1, with type 2..5). */
    static final class Message {
        final String id;
        final int kind;
        final long time;
        boolean read;
        String title, content;
        List<String> highlights;
        int type;
        Integer fromId;
        String fromContent, commentId, replyId;
        String toName;

        Message(String id, int kind, long time) {
            this.id = id;
            this.kind = kind;
            this.time = time;
        }
    }

    /** An identity (mobile or one-click id) that belongs to another account, kept for my/binding_mobile_*. */
    static final class PendingBind {
        final String kind, value;
        final int otherId;

        PendingBind(String kind, String value, int otherId) {
            this.kind = kind;
            this.value = value;
            this.otherId = otherId;
        }
    }

    static final class Sms {
        final String code;
        final long issued;
        boolean used;

        Sms(String code, long issued) {
            this.code = code;
            this.issued = issued;
        }
    }

    static final class BlindBox {
        final int id, ownerId, age, sex;
        final String wxid, city, content;
        final long created;
        final Set<Integer> drawnBy = new HashSet<>();

        BlindBox(int id, int ownerId, int age, String wxid, String city, String content, int sex, long created) {
            this.id = id;
            this.ownerId = ownerId;
            this.age = age;
            this.wxid = wxid;
            this.city = city;
            this.content = content;
            this.sex = sex;
            this.created = created;
        }
    }

    final Data data;
    final Map<String, Comic> comics = new LinkedHashMap<>();
    final Map<String, Chapter> chapters = new HashMap<>();
    final Map<Integer, Category> categories = new LinkedHashMap<>();
    final Map<String, PayItem> payItems = new LinkedHashMap<>();

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, CommentRec> comments = new LinkedHashMap<>();
    final Map<String, ReplyRec> replies = new HashMap<>();
    final Map<Integer, PendingBind> pending = new HashMap<>();
    final Map<String, String> popupsShown = new HashMap<>();
    final List<BlindBox> blindBoxes = new ArrayList<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final Map<Integer, Map<String, Object>> refunds = new HashMap<>();
    final ZoneId zone = ZoneId.systemDefault();
    final long started = System.currentTimeMillis();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 10001;
    private int nextId = 1;

    Store() {
        try (Reader r = new InputStreamReader(
                Store.class.getResourceAsStream("/data.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(r, Data.class);
        } catch (Exception e) {
            throw new IllegalStateException("data.json unreadable", e);
        }
        for (Category c : data.categories) {
            categories.put(c.id, c);
        }
        for (ComicData d : data.comics) {
            long updated = LocalDate.parse(d.updated).atStartOfDay(zone).toInstant().toEpochMilli();
            Comic comic = new Comic(d, updated);
            for (Integer id : d.categories) {
                Category c = categories.get(id);
                if (c != null) comic.categoryNames.add(c.name);
            }
            for (int i = 0; i < d.chapters.size(); i++) {
                String chapterId = String.valueOf(Integer.parseInt(d.id) * 100 + i + 1);
                Chapter ch = new Chapter(chapterId, comic, i + 1, d.chapters.get(i));
                comic.chapters.add(ch);
                chapters.put(chapterId, ch);
            }
            comics.put(d.id, comic);
        }
        for (PayItem p : data.payItems) {
            payItems.put(p.id, p);
        }
    }

    // ---- ids, time ----

    synchronized String newId(String prefix) {
        return prefix + (nextId++);
    }

    LocalDate today(long now) {
        return java.time.Instant.ofEpochMilli(now).atZone(zone).toLocalDate();
    }

    String dayKey(long now) {
        return today(now).toString();
    }

    // ---- accounts ----

    User newUser(int type) {
        int id = nextUserId++;
        String idnumber = String.valueOf(80000000 + id * 7 % 10000000);
        User u = new User(id, idnumber);
        u.type = type;
        u.username = "漫友" + id;
        u.thumb = "/img/avatar/" + (id % 6) + ".png";
        users.put(id, u);
        return u;
    }

    User byMobile(String mobile) {
        if (mobile == null) return null;
        for (User u : users.values()) if (mobile.equals(u.mobile)) return u;
        return null;
    }

    User byQq(String qqId) {
        for (User u : users.values()) if (qqId.equals(u.qqId)) return u;
        return null;
    }

    User byFast(String fastId) {
        for (User u : users.values()) if (fastId.equals(u.fastId)) return u;
        return null;
    }

    User bySsid(String ssid) {
        for (User u : users.values()) if (u.tourist && ssid.equals(u.ssid)) return u;
        return null;
    }

    User byIdnumber(String idnumber) {
        for (User u : users.values()) if (u.idnumber.equals(idnumber)) return u;
        return null;
    }

    User byAccessToken(String token, long now) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users.values()) {
            if (token.equals(u.accessToken)) return u.accessExpires > now ? u : null;
        }
        return null;
    }

    /** True when the token was issued by this server but has run out. */
    boolean expiredToken(String token, long now) {
        if (token == null || token.isEmpty()) return false;
        for (User u : users.values()) {
            if (token.equals(u.accessToken)) return u.accessExpires <= now;
        }
        return false;
    }

    User byRefreshToken(String token, long now) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users.values()) {
            if (token.equals(u.refreshToken)) return u.refreshExpires > now ? u : null;
        }
        return null;
    }

    /** A new token pair; the user's former pair stops working. */
    void issueTokens(User u, long now) {
        u.accessToken = UUID.randomUUID().toString().replace("-", "");
        u.accessExpires = now + ACCESS_TTL;
        u.refreshToken = UUID.randomUUID().toString().replace("-", "");
        u.refreshExpires = now + REFRESH_TTL;
    }

    void removeUser(User u) {
        users.remove(u.id);
        pending.remove(u.id);
        pending.values().removeIf(p -> p.otherId == u.id);
    }

    void setPassword(User u, String password) {
        u.passwordSalt = UUID.randomUUID().toString();
        u.passwordHash = hash(u.passwordSalt + password);
    }

    boolean checkPassword(User u, String password) {
        return u.passwordHash != null && u.passwordHash.equals(hash(u.passwordSalt + password));
    }

    private static String hash(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- SMS codes ----

    /** Issues a code for (mobile, type); null when the last one is less than a minute old. */
    String issueSms(String mobile, int type, long now) {
        String key = mobile + "|" + type;
        Sms last = sms.get(key);
        if (last != null && !last.used && now - last.issued < SMS_INTERVAL) return null;
        String code = String.format("%06d", random.nextInt(1_000_000));
        sms.put(key, new Sms(code, now));
        lastSms.put(mobile, code);
        return code;
    }

    /** Checks and uses up a code; returns null when it is good, else the reason. */
    String useSms(String mobile, int type, String code, long now) {
        Sms s = sms.get(mobile + "|" + type);
        if (s == null || s.used) return "请先获取验证码";
        if (now - s.issued > SMS_TTL) return "验证码已过期，请重新获取";
        if (code == null || !s.code.equals(code.trim())) return "验证码错误";
        s.used = true;
        return null;
    }

    // ---- tasks ----

    TaskState task(User u, String taskId, long now) {
        return u.tasks.computeIfAbsent(dayKey(now) + "|" + taskId, k -> new TaskState());
    }

    TaskDef taskDef(String id) {
        for (TaskDef t : data.tasks) if (t.id.equals(id)) return t;
        return null;
    }

    /** Max count of a task; the "all" task counts the tasks done by hand (those without "auto"). */
    int taskMax(TaskDef t) {
        if (!"all".equals(t.auto)) return t.max;
        int n = 0;
        for (TaskDef o : data.tasks) if (o.auto == null) n++;
        return n;
    }

    /** 0 to do, 1 to collect, 2 collected. */
    int taskStatus(User u, TaskDef t, long now) {
        TaskState s = task(u, t.id, now);
        if (s.collected) return 2;
        return taskCount(u, t, now) >= taskMax(t) ? 1 : 0;
    }

    int taskCount(User u, TaskDef t, long now) {
        if (!"all".equals(t.auto)) return task(u, t.id, now).count;
        int done = 0;
        for (TaskDef o : data.tasks) {
            if (o.auto == null && task(u, o.id, now).count >= taskMax(o)) done++;
        }
        return done;
    }

    /** Counts one more of a task; false when it was already complete today. */
    boolean progressTask(User u, String taskId, long now) {
        TaskDef t = taskDef(taskId);
        if (t == null) return false;
        TaskState s = task(u, taskId, now);
        if (s.count >= taskMax(t)) return false;
        s.count++;
        return true;
    }

    // ---- coupons ----

    Coupon bestCoupon(User u, long now) {
        Coupon best = null;
        for (Coupon c : u.coupons) {
            if (c.usable(now) && (best == null || c.amount > best.amount)) best = c;
        }
        return best;
    }

    Coupon giveCoupon(User u, String kind, int couponType, long now) {
        CouponDef def = data.coupons.get(kind);
        Coupon c = new Coupon(newId("c"), def.amount, couponType, now + def.hours * HOUR);
        u.coupons.add(c);
        return c;
    }

    // ---- messages ----

    Message systemMessage(User u, String title, String content, long now) {
        Message m = new Message(newId("m"), 0, now);
        m.title = title;
        m.content = content;
        u.messages.add(m);
        return m;
    }

    /** An interaction message for the owner of a comment or reply; none when users act on their own. */
    void interact(int toUserId, int fromUserId, int type, String fromContent, String content,
                  String commentId, String replyId, String toName, long now) {
        if (toUserId == fromUserId) return;
        User to = users.get(toUserId);
        if (to == null) return;
        Message m = new Message(newId("m"), 1, now);
        m.type = type;
        m.fromId = fromUserId;
        m.fromContent = fromContent;
        m.content = content;
        m.commentId = commentId;
        m.replyId = replyId;
        m.toName = toName;
        to.messages.add(m);
    }

    int unread(User u, int kind) {
        int n = 0;
        for (Message m : u.messages) if (m.kind == kind && !m.read) n++;
        if (kind == 0) {
            for (Broadcast b : data.messages) if (!u.readBroadcasts.contains(b.id)) n++;
        }
        return n;
    }
}
