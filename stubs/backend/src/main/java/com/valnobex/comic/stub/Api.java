/*
 * Stand-in for the app's backend, written for this project: the router and every endpoint that the
 * app's models call (ApiUrl, NovelApi, VideoApi). Each reply is {"code","msg","data"} with data in
 * the shape of the bean the app's interface declares, computed from the request and the store.
 */
package com.valnobex.comic.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Pattern;

import com.valnobex.comic.stub.Store.Chapter;
import com.valnobex.comic.stub.Store.Comic;
import com.valnobex.comic.stub.Store.CommentRec;
import com.valnobex.comic.stub.Store.Coupon;
import com.valnobex.comic.stub.Store.Message;
import com.valnobex.comic.stub.Store.Order;
import com.valnobex.comic.stub.Store.PayItem;
import com.valnobex.comic.stub.Store.ReplyRec;
import com.valnobex.comic.stub.Store.TaskDef;
import com.valnobex.comic.stub.Store.User;

final class Api {
    static final int OK = 200;
    static final int BAD = 400;
    /** Not signed in, or the access token is unknown or has run out (the app's ACCESS_TOKEN_BE_OVERDUE). */
    static final int LOGIN = 401;
    /** The refresh token is unknown or has run out (the app's REFRESH_TOKEN_BE_OVERDUE). */
    static final int REFRESH = 402;
    static final int REFUSED = 403;
    static final int MISSING = 404;
    static final int DONE = 409;
    static final int TOO_SOON = 429;
    /** The mobile / one-click identity belongs to another account (login_sms, login_fast). */
    static final int BOUND_ELSEWHERE = -2099;
    /** my/binding_mobile_replay with nothing to move. */
    static final int NOTHING_TO_REBIND = 2019;

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PIN = Pattern.compile("^\\d{4}$");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class Reply {
        final int code;
        final String msg;
        final Object data;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    /** One request: its path without the leading slash, form and query fields, headers and host. */
    static final class Req {
        final String path;
        final Map<String, String> form;
        final Headers headers;
        final String host;
        final String remote;
        final long now;

        Req(String path, Map<String, String> form, Headers headers, String host, String remote, long now) {
            this.path = path;
            this.form = form;
            this.headers = headers;
            this.host = host;
            this.remote = remote;
            this.now = now;
        }

        String str(String name) {
            String v = form.get(name);
            return v == null ? null : v.trim();
        }

        String req(String name) {
            String v = str(name);
            if (v == null || v.isEmpty()) throw new ApiError(BAD, "缺少参数：" + name);
            return v;
        }

        int num(String name, int def) {
            String v = str(name);
            if (v == null || v.isEmpty()) return def;
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new ApiError(BAD, "参数有误：" + name);
            }
        }

        int numReq(String name) {
            req(name);
            return num(name, 0);
        }

        String header(String name) {
            return headers == null ? null : headers.getFirst(name);
        }

        String url(String path) {
            return path == null ? null : "http://" + host + path;
        }
    }

    private interface Handler {
        Object handle(Req r);
    }

    private final Store s;
    private final Map<String, Handler> routes = new HashMap<>();
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    Api(Store store) {
        this.s = store;
        // user
        routes.put("login", this::login);
        routes.put("login_sms", this::loginSms);
        routes.put("login_fast", this::loginFast);
        routes.put("login_sso", this::loginSso);
        routes.put("touris/login", this::touristLogin);
        routes.put("sms_code", this::smsCode);
        routes.put("forget_password", this::forgetPassword);
        routes.put("refresh_token", this::refreshToken);
        routes.put("my/ref_user", r -> userInfo(r, user(r)));
        routes.put("my/upload_headpic", this::uploadHead);
        routes.put("my/edit_info", this::editInfo);
        routes.put("my/safe", this::safe);
        routes.put("my/bind_third_login", this::bindThird);
        routes.put("my/unbind", this::unbindThird);
        routes.put("my/set_password", this::setPassword);
        routes.put("my/edit_password", this::editPassword);
        routes.put("my/replay_mobile", this::bindMobile);
        routes.put("my/logout", this::cancelAccount);
        routes.put("my/privacy_mode_set", this::privacyMode);
        routes.put("my/binding_mobile_info", this::bindingInfo);
        routes.put("my/binding_mobile_replay", this::bindingReplay);
        routes.put("member/used", this::vipUsed);
        routes.put("member/member/refund", this::vipRefund);
        routes.put("logout", this::logout);
        // home, catalogue
        routes.put("home/recommend", this::homeRecommend);
        routes.put("home/recommend_list", this::recommendList);
        routes.put("free/book", this::freeBooks);
        routes.put("comic/category", r -> new ArrayList<>(s.categories.values()));
        routes.put("comic/category_detail", this::categoryDetail);
        routes.put("home/ranking_type", this::rankingTypes);
        routes.put("home/ranking_list", this::rankingList);
        routes.put("search_recommend", this::searchRecommend);
        routes.put("search", this::search);
        routes.put("comic/like", this::likeList);
        routes.put("comic/detail", this::comicDetail);
        routes.put("v/comic/chapter_list", this::chapterList);
        routes.put("v/comic/chapter_detail", this::chapterDetail);
        routes.put("comic/chapter_buy", this::buyChapter);
        routes.put("watch_ad_unlock_chapter", this::adUnlock);
        // shelf
        routes.put("comic/my_comic", this::myComics);
        routes.put("comic/follow", this::follow);
        routes.put("comic/unfollow", this::unfollow);
        routes.put("comic/batch_unfollow", this::batchUnfollow);
        // comments
        routes.put("comment/comment_list", this::commentList);
        routes.put("comment/post_comment", this::postComment);
        routes.put("comment/star_comment", this::likeComment);
        routes.put("comment/star_reply", this::likeReply);
        routes.put("comment/replies_list", this::replyList);
        routes.put("comment/post_reply", this::postReply);
        routes.put("comment/comment_detail", this::commentDetail);
        // ads, popups, config
        routes.put("ad", this::ads);
        routes.put("popup/index", this::popupSwitch);
        routes.put("popup/get_content", this::popupContent);
        routes.put("about/config_v3", this::config);
        routes.put("about/feedback", this::feedback);
        // my
        routes.put("my/home", r -> Map.of("messageCount", s.unread(user(r), 0) + s.unread(user(r), 1)));
        routes.put("my/sign", this::signIn);
        routes.put("my/sign_list", r -> signInfo(user(r), r.now));
        routes.put("my/auto_buy", this::autoBuy);
        routes.put("my/coupon", this::coupon);
        routes.put("my/user_coupon", this::coupon);
        routes.put("task/list", this::taskList);
        routes.put("task/finishTask", this::finishTask);
        routes.put("task/addGold", this::taskReward);
        // pay
        routes.put("pay/list", this::payList);
        routes.put("order/desk", this::cashierDesk);
        routes.put("order/pay", this::pay);
        routes.put("pay/orderStatus", this::orderStatus);
        // messages
        routes.put("message/system_list", this::systemMessages);
        routes.put("message/interact_list", this::interactMessages);
        routes.put("message/clear", this::readMessage);
        // blind box, novel app, videos
        routes.put("blind_box/create", this::createBlindBox);
        routes.put("blind_box/find", this::findBlindBox);
        routes.put("story_conversion_code/create_code", this::novelCode);
        routes.put("welfare/video/list", this::videoList);
    }

    Reply handle(Req r) {
        Handler h = routes.get(r.path);
        if (h == null) return new Reply(MISSING, "接口不存在：" + r.path, null);
        synchronized (s) {
            try {
                Object out = h.handle(r);
                return out instanceof Reply ? (Reply) out : new Reply(OK, "success", out);
            } catch (ApiError e) {
                return new Reply(e.code, e.getMessage(), null);
            }
        }
    }

    private static Reply ok(String msg, Object data) {
        return new Reply(OK, msg, data);
    }

    private static ApiError err(int code, String msg) {
        return new ApiError(code, msg);
    }

    // ---------------------------------------------------------------- session

    private User user(Req r) {
        String token = r.header("token");
        User u = s.byAccessToken(token, r.now);
        if (u == null) {
            throw err(LOGIN, s.expiredToken(token, r.now) ? "登录已过期，请重新登录" : "请先登录");
        }
        return u;
    }

    private User optUser(Req r) {
        return s.byAccessToken(r.header("token"), r.now);
    }

    private User realUser(Req r) {
        User u = user(r);
        if (u.tourist) throw err(REFUSED, "游客账号请先登录手机号");
        return u;
    }

    private Reply signedIn(Req r, User u, String msg) {
        s.issueTokens(u, r.now);
        Map<String, Object> info = userInfo(r, u);
        u.newUser = false;
        return ok(msg, info);
    }

    private String time(long ms) {
        return ms <= 0 ? null : TIME.format(Instant.ofEpochMilli(ms).atZone(s.zone));
    }

    private String avatar(Req r, User u) {
        if (u == null) return r.url("/img/avatar/gone.png");
        return u.thumb.startsWith("http") ? u.thumb : r.url(u.thumb);
    }

    private Map<String, Object> userInfo(Req r, User u) {
        long now = r.now;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(u.id));
        m.put("username", u.username);
        m.put("mobile", u.mobile);
        m.put("status", 1);
        m.put("isvip", u.isvip(now));
        m.put("vipstime", time(u.vipStart));
        m.put("vipetime", time(u.vipEnd));
        m.put("sex", u.sex);
        m.put("cover_img", avatar(r, u));
        m.put("refresh_token", u.refreshToken);
        m.put("access_token", u.accessToken);
        m.put("idnumber", u.idnumber);
        m.put("token", u.accessToken);
        m.put("thumb", avatar(r, u));
        m.put("ispassword", u.passwordHash != null ? 1 : 0);
        m.put("type", u.type);
        m.put("isNewUser", u.newUser ? 1 : 0);
        m.put("sign", u.sign);
        m.put("score", u.score);
        m.put("auto_buy", u.autoBuy);
        m.put("todaySign", u.signDays.contains(s.today(now)) ? 1 : 0);
        m.put("watchAdUnlockChapterCount", adUnlocksLeft(u, now));
        int toCollect = 0;
        for (TaskDef t : s.data.tasks) if (s.taskStatus(u, t, now) == 1) toCollect++;
        m.put("taskRewardNotReceived", toCollect);
        m.put("isTourist", u.tourist ? 1 : 0);
        m.put("jointMember", u.jointMember ? "1" : "0");
        m.put("privacyMode", u.privacyMode);
        return m;
    }

    private String mobile(Req r, String name) {
        String m = r.req(name);
        if (!MOBILE.matcher(m).matches()) throw err(BAD, "请输入正确的手机号");
        return m;
    }

    private static String password(Req r, String name) {
        String p = r.req(name);
        if (p.length() < 6 || p.length() > 16) throw err(BAD, "密码需为6-16位");
        return p;
    }

    private void checkSms(Req r, String mobile, int type, String code) {
        String why = s.useSms(mobile, type, code, r.now);
        if (why != null) throw err(BAD, why);
    }

    // ---------------------------------------------------------------- sign-in

    private Object login(Req r) {
        String mobile = mobile(r, "mobile");
        String password = r.req("password");
        User u = s.byMobile(mobile);
        if (u == null) throw err(MISSING, "该手机号未注册");
        if (u.passwordHash == null) throw err(REFUSED, "该账号未设置密码，请使用验证码登录");
        if (!s.checkPassword(u, password)) throw err(BAD, "手机号或密码错误");
        return signedIn(r, u, "登录成功");
    }

    private Object loginSms(Req r) {
        String mobile = mobile(r, "mobile");
        checkSms(r, mobile, 4, r.req("verify"));
        return identityLogin(r, "mobile", mobile);
    }

    private Object loginFast(Req r) {
        return identityLogin(r, "fast", r.req("token"));
    }

    /**
     * Sign-in by a mobile or a one-click id. A signed-in account that lacks this kind of identity
     * takes it when it is free; when another account holds it, the answer is -2099 and the pair is
     * kept for my/binding_mobile_info / my/binding_mobile_replay.
     */
    private Object identityLogin(Req r, String kind, String value) {
        boolean mobile = kind.equals("mobile");
        User owner = mobile ? s.byMobile(value) : s.byFast(value);
        User current = optUser(r);
        if (current != null && !current.tourist && current != owner
                && (mobile ? current.mobile : current.fastId) == null) {
            if (owner == null) {
                if (mobile) current.mobile = value;
                else current.fastId = value;
                return signedIn(r, current, "绑定成功");
            }
            s.pending.put(current.id, new Store.PendingBind(kind, value, owner.id));
            throw err(BOUND_ELSEWHERE, mobile ? "该手机号已绑定其他账号" : "本机号码已绑定其他账号");
        }
        if (owner == null) {
            owner = s.newUser(mobile ? 1 : 3);
            if (mobile) owner.mobile = value;
            else owner.fastId = value;
            s.systemMessage(owner, "欢迎", "注册成功，欢迎来到漫画世界！", r.now);
        }
        return signedIn(r, owner, "登录成功");
    }

    private Object loginSso(Req r) {
        String qq = r.req("qq_id");
        User u = s.byQq(qq);
        if (u == null) {
            u = s.newUser(2);
            u.qqId = qq;
            s.systemMessage(u, "欢迎", "注册成功，欢迎来到漫画世界！", r.now);
        }
        return signedIn(r, u, "登录成功");
    }

    /** Guest sign-in by the device's ssid; a signed-in account stays signed in. */
    private Object touristLogin(Req r) {
        String ssid = r.req("ssid");
        User current = optUser(r);
        if (current != null && (!current.tourist || ssid.equals(current.ssid))) {
            return ok("登录成功", userInfo(r, current));
        }
        User u = s.bySsid(ssid);
        if (u == null) {
            u = s.newUser(4);
            u.tourist = true;
            u.ssid = ssid;
            u.username = "游客" + u.id;
        }
        return signedIn(r, u, "登录成功");
    }

    private Object smsCode(Req r) {
        String mobile = mobile(r, "mobile");
        int type = r.numReq("type");
        String sign = r.req("sign");
        if (!sign.equalsIgnoreCase(Salted.smsSign(mobile))) throw err(REFUSED, "签名错误");
        if (type < 1 || type > 4) throw err(BAD, "验证码类型有误");
        User owner = s.byMobile(mobile);
        if (type == 2 && owner == null) throw err(MISSING, "该手机号未注册");
        if (type == 3 && owner != null) throw err(DONE, "该手机号已绑定其他账号");
        String code = s.issueSms(mobile, type, r.now);
        if (code == null) throw err(TOO_SOON, "验证码发送太频繁，请稍后再试");
        System.out.println("[sms] " + mobile + " type " + type + " code " + code);
        return ok("验证码已发送", null);
    }

    private Object forgetPassword(Req r) {
        String mobile = mobile(r, "mobile");
        String pwd = password(r, "password");
        User u = s.byMobile(mobile);
        if (u == null) throw err(MISSING, "该手机号未注册");
        checkSms(r, mobile, 2, r.req("verify"));
        s.setPassword(u, pwd);
        return ok("密码已重置", null);
    }

    private Object refreshToken(Req r) {
        User u = s.byRefreshToken(r.str("token"), r.now);
        if (u == null) throw err(REFRESH, "登录已过期，请重新登录");
        u.accessToken = UUID.randomUUID().toString().replace("-", "");
        u.accessExpires = r.now + Store.ACCESS_TTL;
        return ok("success", u.accessToken);
    }

    private Object logout(Req r) {
        User u = user(r);
        u.accessToken = null;
        u.refreshToken = null;
        return ok("已退出登录", null);
    }

    private Object cancelAccount(Req r) {
        User u = user(r);
        s.removeUser(u);
        System.out.println("[account] " + u.id + " cancelled: " + r.str("reason"));
        return ok("账号已注销", null);
    }

    // ---------------------------------------------------------------- profile, safety

    private Object uploadHead(Req r) {
        User u = user(r);
        String url = r.req("url");
        if (!url.startsWith("http://") && !url.startsWith("https://")) throw err(BAD, "头像地址有误");
        u.thumb = url;
        return ok("头像已更新", null);
    }

    private Object editInfo(Req r) {
        User u = user(r);
        String name = r.req("nickname");
        int sex = r.numReq("sex");
        String sign = r.str("sign") == null ? "" : r.str("sign");
        if (name.length() > 12) throw err(BAD, "昵称最多12个字");
        if (sex < 0 || sex > 2) throw err(BAD, "性别有误");
        if (sign.length() > 60) throw err(BAD, "签名最多60个字");
        u.username = name;
        u.sex = sex;
        u.sign = sign;
        return ok("资料已保存", null);
    }

    private Object safe(Req r) {
        User u = user(r);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bindWechat", u.wechatId != null ? 1 : 0);
        m.put("bindQQ", u.qqId != null ? 1 : 0);
        m.put("bindMobile", u.mobile != null ? 1 : 0);
        m.put("mobile", u.mobile);
        m.put("isPwd", u.passwordHash != null ? 1 : 0);
        return m;
    }

    private Object bindThird(Req r) {
        User u = user(r);
        String qq = r.str("qq_id");
        String wx = r.str("weixin_id");
        if ((qq == null || qq.isEmpty()) && (wx == null || wx.isEmpty())) throw err(BAD, "缺少参数：qq_id");
        if (qq != null && !qq.isEmpty()) {
            User other = s.byQq(qq);
            if (other == u) throw err(DONE, "已绑定该QQ");
            if (other != null) throw err(DONE, "该QQ已绑定其他账号");
            if (u.qqId != null) throw err(DONE, "请先解绑当前QQ");
            u.qqId = qq;
        }
        if (wx != null && !wx.isEmpty()) {
            for (User o : s.users.values()) {
                if (wx.equals(o.wechatId)) throw err(DONE, o == u ? "已绑定该微信" : "该微信已绑定其他账号");
            }
            u.wechatId = wx;
        }
        return ok("绑定成功", null);
    }

    private Object unbindThird(Req r) {
        User u = user(r);
        String type = r.req("type").toLowerCase(Locale.ROOT);
        boolean qq = type.equals("qq");
        if (!qq && !type.equals("wechat") && !type.equals("weixin")) throw err(BAD, "解绑类型有误");
        if ((qq ? u.qqId : u.wechatId) == null) throw err(DONE, "尚未绑定");
        boolean otherWay = u.mobile != null || u.fastId != null || (qq ? u.wechatId : u.qqId) != null;
        if (!otherWay) throw err(REFUSED, "请先绑定手机号，以免无法登录");
        if (qq) u.qqId = null;
        else u.wechatId = null;
        return ok("解绑成功", null);
    }

    private Object setPassword(Req r) {
        User u = user(r);
        String pwd = password(r, "password");
        if (u.mobile == null) throw err(REFUSED, "请先绑定手机号");
        if (u.passwordHash != null) throw err(DONE, "已设置过密码，请修改密码");
        s.setPassword(u, pwd);
        return ok("密码设置成功", null);
    }

    private Object editPassword(Req r) {
        User u = user(r);
        String pwd = password(r, "password");
        if (u.mobile == null) throw err(REFUSED, "请先绑定手机号");
        checkSms(r, u.mobile, 4, r.req("verify"));
        s.setPassword(u, pwd);
        return ok("密码修改成功", null);
    }

    private Object bindMobile(Req r) {
        User u = user(r);
        String mobile = mobile(r, "mobile");
        if (mobile.equals(u.mobile)) throw err(DONE, "已绑定该手机号");
        User other = s.byMobile(mobile);
        if (other != null) throw err(DONE, "该手机号已绑定其他账号");
        checkSms(r, mobile, 3, r.req("verify"));
        u.mobile = mobile;
        u.tourist = false;
        if (u.type == 4) u.type = 1;
        return ok("绑定成功", null);
    }

    private Object privacyMode(Req r) {
        User u = user(r);
        int status = r.numReq("status");
        String pwd = r.req("password");
        if (!u.isVip(r.now)) throw err(REFUSED, "隐私模式仅对会员开放");
        if (!PIN.matcher(pwd).matches()) throw err(BAD, "请输入四位数的密码");
        if (status == 1) {
            if (u.privacyMode == 1) throw err(DONE, "隐私模式已开启");
            u.privacyMode = 1;
            u.privacyPassword = pwd;
            return ok("隐私模式已开启", 1);
        }
        if (status != 0) throw err(BAD, "参数有误：status");
        if (u.privacyMode == 0) throw err(DONE, "隐私模式未开启");
        if (!pwd.equals(u.privacyPassword)) return ok("密码错误", 2);
        u.privacyMode = 0;
        u.privacyPassword = null;
        return ok("隐私模式已关闭", 1);
    }

    private Map<String, Object> bindingItem(Req r, User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("nickName", u.username);
        m.put("avatar", avatar(r, u));
        m.put("mobile", u.mobile);
        m.put("vipStatus", u.isVip(r.now) ? 1 : 0);
        m.put("vipetime", time(u.vipEnd));
        m.put("vipstime", time(u.vipStart));
        return m;
    }

    private Object bindingInfo(Req r) {
        User u = user(r);
        Store.PendingBind p = s.pending.get(u.id);
        User other = p == null ? null : s.users.get(p.otherId);
        if (other == null) throw err(MISSING, "没有待换绑的手机号");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("currentAccount", bindingItem(r, u));
        m.put("bindingAccount", bindingItem(r, other));
        return m;
    }

    /** Moves the pending identity from the other account to this one. */
    private Object bindingReplay(Req r) {
        User u = user(r);
        Store.PendingBind p = s.pending.remove(u.id);
        User other = p == null ? null : s.users.get(p.otherId);
        if (other == null) throw err(NOTHING_TO_REBIND, "没有待换绑的手机号");
        if (p.kind.equals("mobile")) {
            if (!p.value.equals(other.mobile)) throw err(NOTHING_TO_REBIND, "该手机号已不在原账号上");
            other.mobile = null;
            u.mobile = p.value;
        } else {
            if (!p.value.equals(other.fastId)) throw err(NOTHING_TO_REBIND, "该号码已不在原账号上");
            other.fastId = null;
            u.fastId = p.value;
        }
        return ok("换绑成功", null);
    }

    private Object vipUsed(Req r) {
        User u = user(r);
        if (!u.isVip(r.now)) throw err(REFUSED, "您还不是会员");
        long used = Math.max(0, r.now - u.vipStart);
        long days = used / Store.DAY;
        long hours = used % Store.DAY / Store.HOUR;
        return Map.of("vipUsedTime", days + "天" + hours + "小时");
    }

    private Object vipRefund(Req r) {
        User u = user(r);
        String contact = r.req("contact");
        String content = r.req("content");
        if (!u.isVip(r.now)) throw err(REFUSED, "您还不是会员，无法办理退款");
        if (s.refunds.containsKey(u.id)) throw err(DONE, "退款申请已提交，请耐心等待");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("contact", contact);
        m.put("content", content);
        m.put("time", time(r.now));
        s.refunds.put(u.id, m);
        return ok("已提交", null);
    }

    // ---------------------------------------------------------------- catalogue

    private int followers(Comic c) {
        int n = 0;
        for (User u : s.users.values()) if (u.follows.containsKey(c.d.id)) n++;
        return n;
    }

    private int popularity(Comic c) {
        return c.d.heat + c.views * 2 + followers(c) * 5 + c.searchHits;
    }

    private List<Comic> sorted(String how) {
        List<Comic> list = new ArrayList<>(s.comics.values());
        switch (how) {
            case "new" -> list.sort(Comparator.comparingLong((Comic c) -> c.updated).reversed());
            case "end" -> {
                list.removeIf(c -> c.d.isEnd != 1);
                list.sort(Comparator.comparingInt(this::popularity).reversed());
            }
            case "follow" -> list.sort(Comparator.comparingInt(this::followers).reversed()
                    .thenComparing(Comparator.comparingInt(this::popularity).reversed()));
            case "vip" -> {
                list.removeIf(c -> c.d.vip != 1);
                list.sort(Comparator.comparingInt(this::popularity).reversed());
            }
            case "paid" -> {
                list.removeIf(c -> !c.hasPaid());
                list.sort(Comparator.comparingInt(this::popularity).reversed());
            }
            case "free" -> list.removeIf(Comic::hasPaid);
            default -> list.sort(Comparator.comparingInt(this::popularity).reversed());
        }
        return list;
    }

    private List<Comic> section(JsonObject sec) {
        String src = sec.has("source") ? sec.get("source").getAsString() : "hot";
        if (!src.equals("list")) return sorted(src);
        List<Comic> list = new ArrayList<>();
        for (JsonElement e : sec.getAsJsonArray("comics")) {
            Comic c = s.comics.get(e.getAsString());
            if (c != null) list.add(c);
        }
        return list;
    }

    private static <T> List<T> page(List<T> all, int page, int limit) {
        int p = Math.max(page, 1);
        int l = limit <= 0 ? 30 : Math.min(limit, 100);
        int from = (p - 1) * l;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + l)));
    }

    private Map<String, Object> comicJson(Req r, Comic c, User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.d.id);
        m.put("title", c.d.title);
        m.put("vThumb", r.url("/img/cover/" + c.d.id + ".png"));
        m.put("hThumb", r.url("/img/hcover/" + c.d.id + ".png"));
        m.put("describe", c.d.describe);
        m.put("categories", c.categoryNames);
        m.put("isEnd", c.d.isEnd);
        m.put("isFollow", u != null && u.follows.containsKey(c.d.id) ? 1 : 0);
        return m;
    }

    /** A comic as a BannerInfo: vertical cover (150x200), or horizontal (320x180) for the hot list. */
    private Map<String, Object> comicBanner(Req r, Comic c, int plat, boolean horizontal) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bookId", Integer.parseInt(c.d.id));
        m.put("chapterId", Integer.parseInt(c.chapters.get(0).id));
        m.put("dumpType", 1);
        m.put("thumb", r.url((horizontal ? "/img/hcover/" : "/img/cover/") + c.d.id + ".png"));
        m.put("desc", c.d.describe);
        m.put("title", c.d.title);
        m.put("mark", c.d.mark);
        m.put("categories", c.categoryNames);
        m.put("width", horizontal ? 320 : 150);
        m.put("height", horizontal ? 180 : 200);
        m.put("plat", plat);
        return m;
    }

    private Object homeRecommend(Req r) {
        int plat = r.numReq("plat");
        JsonObject h = s.data.home.get(String.valueOf(plat));
        if (h == null) throw err(MISSING, "没有该频道");
        Map<String, Object> out = new LinkedHashMap<>();
        List<Object> banners = new ArrayList<>();
        JsonArray bannerData = h.getAsJsonArray("banner");
        for (int i = 0; bannerData != null && i < bannerData.size(); i++) {
            JsonObject b = bannerData.get(i).getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            Comic c = b.has("bookId") ? s.comics.get(b.get("bookId").getAsString()) : null;
            if (c != null) {
                m.put("bookId", Integer.parseInt(c.d.id));
                int ch = b.has("chapter") ? b.get("chapter").getAsInt() : 1;
                m.put("chapterId", Integer.parseInt(c.chapters.get(Math.min(ch, c.chapters.size()) - 1).id));
                m.put("categories", c.categoryNames);
            }
            m.put("dumpType", b.get("dumpType").getAsInt());
            if (b.has("h5Path")) m.put("h5Url", r.url(b.get("h5Path").getAsString()));
            m.put("thumb", r.url("/img/banner/" + plat + "_" + i + ".png"));
            m.put("desc", b.has("desc") ? b.get("desc").getAsString() : null);
            m.put("title", b.get("title").getAsString());
            m.put("width", 320);
            m.put("height", 150);
            m.put("plat", plat);
            banners.add(m);
        }
        out.put("banner", banners);
        if (h.has("hot")) {
            JsonObject hot = h.getAsJsonObject("hot");
            List<Object> list = new ArrayList<>();
            for (Comic c : limit(section(hot), hot)) list.add(comicBanner(r, c, plat, true));
            out.put("hotList", list);
        }
        if (h.has("sections")) {
            List<Object> sections = new ArrayList<>();
            for (JsonElement e : h.getAsJsonArray("sections")) {
                JsonObject sec = e.getAsJsonObject();
                List<Object> list = new ArrayList<>();
                for (Comic c : limit(section(sec), sec)) list.add(comicBanner(r, c, plat, false));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", sec.get("id").getAsInt());
                m.put("styleType", sec.get("styleType").getAsInt());
                m.put("title", sec.get("title").getAsString());
                m.put("list", list);
                sections.add(m);
            }
            out.put("recommendList", sections);
        }
        return out;
    }

    private static List<Comic> limit(List<Comic> list, JsonObject sec) {
        int size = sec.has("size") ? sec.get("size").getAsInt() : list.size();
        return list.size() > size ? list.subList(0, size) : list;
    }

    private Object recommendList(Req r) {
        String id = r.req("id");
        for (Map.Entry<String, JsonObject> plat : s.data.home.entrySet()) {
            JsonArray sections = plat.getValue().getAsJsonArray("sections");
            for (int i = 0; sections != null && i < sections.size(); i++) {
                JsonObject sec = sections.get(i).getAsJsonObject();
                if (sec.get("id").getAsString().equals(id)) {
                    List<Object> out = new ArrayList<>();
                    for (Comic c : page(section(sec), r.num("page", 1), r.num("limit", 30))) {
                        out.add(comicBanner(r, c, Integer.parseInt(plat.getKey()), false));
                    }
                    return out;
                }
            }
        }
        throw err(MISSING, "没有该栏目");
    }

    private Map<String, Object> comicPage(Req r, List<Comic> all, User u) {
        int page = Math.max(1, r.num("page", 1));
        List<Object> list = new ArrayList<>();
        for (Comic c : page(all, page, r.num("limit", 30))) list.add(comicJson(r, c, u));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("page", page);
        m.put("list", list);
        return m;
    }

    private Object freeBooks(Req r) {
        return comicPage(r, sorted("free"), optUser(r));
    }

    /** free: 0 all, 2 free, 3 paid; status: 0 all, 1 ended, 2 ongoing; hot: 1 hottest, 2 newest. */
    private Object categoryDetail(Req r) {
        int id = r.num("id", 0);
        int free = r.num("free", 0);
        int status = r.num("status", 0);
        int hot = r.num("hot", 2);
        if (id != 0 && !s.categories.containsKey(id)) throw err(MISSING, "没有该分类");
        List<Comic> all = sorted(hot == 1 ? "hot" : "new");
        all.removeIf(c -> id != 0 && !c.d.categories.contains(id));
        all.removeIf(c -> (free == 2 && c.hasPaid()) || (free == 3 && !c.hasPaid()));
        all.removeIf(c -> (status == 1 && c.d.isEnd != 1) || (status == 2 && c.d.isEnd == 1));
        return comicPage(r, all, optUser(r));
    }

    private Object rankingTypes(Req r) {
        List<Object> out = new ArrayList<>();
        for (Store.Ranking k : s.data.rankings) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("typeId", k.typeId);
            m.put("title", k.title);
            m.put("icon", r.url("/img/rank/" + k.typeId + ".png"));
            m.put("titleImg", r.url("/img/ranktitle/" + k.typeId + ".png"));
            m.put("isCheck", false);
            out.add(m);
        }
        return out;
    }

    private Object rankingList(Req r) {
        int type = r.numReq("typeId");
        for (Store.Ranking k : s.data.rankings) {
            if (k.typeId == type) {
                List<Object> out = new ArrayList<>();
                for (Comic c : sorted(k.sort)) out.add(comicBanner(r, c, 5, false));
                return out;
            }
        }
        throw err(MISSING, "没有该榜单");
    }

    /** plat 3 (or none): hot searches, most searched first; plat 6: suggestions after an empty search. */
    private Object searchRecommend(Req r) {
        String plat = r.str("plat");
        boolean suggest = "6".equals(plat);
        List<Comic> list = new ArrayList<>();
        for (Integer id : suggest ? s.data.search.recommend : s.data.search.hot) {
            Comic c = s.comics.get(String.valueOf(id));
            if (c != null) list.add(c);
        }
        if (!suggest) list.sort(Comparator.comparingInt((Comic c) -> c.searchHits).reversed());
        List<Object> out = new ArrayList<>();
        for (Comic c : list) out.add(comicBanner(r, c, suggest ? 6 : 3, false));
        return out;
    }

    private Object search(Req r) {
        String q = r.req("value").toLowerCase(Locale.ROOT);
        List<Comic> found = new ArrayList<>();
        for (Comic c : s.comics.values()) {
            StringBuilder text = new StringBuilder(c.d.title).append(' ').append(c.d.author);
            for (String t : c.d.tags) text.append(' ').append(t);
            for (String t : c.categoryNames) text.append(' ').append(t);
            if (text.toString().toLowerCase(Locale.ROOT).contains(q)) found.add(c);
        }
        if (r.num("page", 1) <= 1) for (Comic c : found) c.searchHits++;
        return comicPage(r, found, optUser(r));
    }

    /** "You may like": unfollowed comics sharing most categories with what the user follows or read. */
    private Object likeList(Req r) {
        User u = optUser(r);
        Map<Integer, Integer> taste = new HashMap<>();
        if (u != null) {
            List<String> seen = new ArrayList<>(u.follows.keySet());
            seen.addAll(u.readComics);
            for (String id : seen) {
                Comic c = s.comics.get(id);
                if (c != null) for (Integer k : c.d.categories) taste.merge(k, 1, Integer::sum);
            }
        }
        List<Comic> list = sorted("hot");
        if (u != null) list.removeIf(c -> u.follows.containsKey(c.d.id));
        Function<Comic, Integer> score = c -> c.d.categories.stream().mapToInt(k -> taste.getOrDefault(k, 0)).sum();
        list.sort(Comparator.comparing(score).reversed());
        List<Object> out = new ArrayList<>();
        for (Comic c : list.subList(0, Math.min(6, list.size()))) out.add(comicJson(r, c, u));
        return out;
    }

    private Comic comic(Req r, String field) {
        Comic c = s.comics.get(r.req(field));
        if (c == null) throw err(MISSING, "作品不存在");
        return c;
    }

    private Chapter chapter(Req r, Comic c) {
        Chapter ch = s.chapters.get(r.req("chapter_id"));
        if (ch == null || (c != null && ch.comic != c)) throw err(MISSING, "章节不存在");
        return ch;
    }

    private Object comicDetail(Req r) {
        return comicJson(r, comic(r, "work_id"), optUser(r));
    }

    private boolean unlocked(User u, Chapter ch, long now) {
        return ch.status() == 0 || (u != null && (u.isVip(now) || u.bought.contains(ch.id) || u.adUnlocked.contains(ch.id)));
    }

    private Object chapterList(Req r) {
        Comic c = comic(r, "work_id");
        User u = optUser(r);
        List<Object> list = new ArrayList<>();
        for (Chapter ch : c.chapters) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("work_id", c.d.id);
            m.put("chapter_id", ch.id);
            m.put("title", ch.title);
            m.put("thumb", r.url("/img/chapter/" + ch.id + ".png"));
            m.put("status", ch.status());
            m.put("price", ch.price);
            m.put("is_buy", u != null && (u.bought.contains(ch.id) || u.adUnlocked.contains(ch.id)) ? 1 : 0);
            m.put("is_read", u != null && u.readChapters.contains(ch.id) ? 1 : 0);
            list.add(m);
        }
        return ok("success", Salted.encode(gson.toJson(list)));
    }

    /** A locked chapter gives its first page only; the rest waits for a purchase, an ad or VIP. */
    private Object chapterDetail(Req r) {
        Comic c = comic(r, "work_id");
        Chapter ch = chapter(r, c);
        User u = optUser(r);
        boolean open = unlocked(u, ch, r.now);
        List<Object> content = new ArrayList<>();
        for (int i = 1; i <= (open ? ch.pages : 1); i++) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("url", r.url("/img/page/" + ch.id + "_" + i + ".png"));
            p.put("width", 200);
            p.put("height", 300);
            p.put("type", 0);
            content.add(p);
        }
        c.views++;
        if (u != null && open) {
            u.readChapters.add(ch.id);
            u.readComics.add(c.d.id);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("chapterId", ch.id);
        m.put("title", ch.title);
        m.put("status", ch.status());
        m.put("vipComic", c.d.vip);
        m.put("content", content);
        return ok(open ? "success" : "本章需要解锁", Salted.encode(gson.toJson(m)));
    }

    private Object buyChapter(Req r) {
        User u = user(r);
        Comic c = comic(r, "work_id");
        Chapter ch = chapter(r, c);
        if (ch.status() == 0) throw err(BAD, "免费章节无需购买");
        if (u.bought.contains(ch.id)) return ok("已购买", u.score);
        if (u.isVip(r.now)) return ok("会员免费阅读", u.score);
        if (u.score < ch.price) throw err(REFUSED, "金币不足");
        u.score -= ch.price;
        u.bought.add(ch.id);
        return ok("购买成功", u.score);
    }

    private int adUnlocksLeft(User u, long now) {
        return Math.max(0, s.data.adUnlockPerDay - u.adUnlocksByDay.getOrDefault(s.dayKey(now), 0));
    }

    private Object adUnlock(Req r) {
        User u = user(r);
        Chapter ch = chapter(r, null);
        r.num("type", 0); // the ad kind: checked for form only, every kind unlocks the same way
        if (unlocked(u, ch, r.now)) throw err(DONE, "本章已解锁");
        if (adUnlocksLeft(u, r.now) <= 0) throw err(REFUSED, "今日看广告解锁次数已用完");
        u.adUnlocksByDay.merge(s.dayKey(r.now), 1, Integer::sum);
        u.adUnlocked.add(ch.id);
        return ok("解锁成功", adUnlocksLeft(u, r.now));
    }

    // ---------------------------------------------------------------- shelf

    private Object myComics(Req r) {
        User u = user(r);
        List<Map.Entry<String, Long>> entries = new ArrayList<>(u.follows.entrySet());
        entries.sort(Map.Entry.<String, Long>comparingByValue().reversed());
        List<Comic> all = new ArrayList<>();
        for (Map.Entry<String, Long> e : entries) {
            Comic c = s.comics.get(e.getKey());
            if (c != null) all.add(c);
        }
        return comicPage(r, all, u);
    }

    private Object follow(Req r) {
        User u = user(r);
        Comic c = comic(r, "work_id");
        if (u.follows.containsKey(c.d.id)) throw err(DONE, "已收藏");
        u.follows.put(c.d.id, r.now + u.follows.size());
        return ok("收藏成功", c.d.id);
    }

    private Object unfollow(Req r) {
        User u = user(r);
        Comic c = comic(r, "work_id");
        if (u.follows.remove(c.d.id) == null) throw err(DONE, "尚未收藏");
        return ok("已取消收藏", c.d.id);
    }

    private Object batchUnfollow(Req r) {
        User u = user(r);
        List<String> removed = new ArrayList<>();
        for (String id : r.req("word_ids").split(",")) {
            if (u.follows.remove(id.trim()) != null) removed.add(id.trim());
        }
        if (removed.isEmpty()) throw err(DONE, "这些作品不在书架上");
        return ok("已移出书架", String.join(",", removed));
    }

    // ---------------------------------------------------------------- comments

    private static int level(User u, long now) {
        return u != null && u.isVip(now) ? 2 : 1;
    }

    private static String name(User u) {
        return u == null ? "已注销用户" : u.username;
    }

    private Map<String, Object> commentJson(Req r, CommentRec c, User viewer) {
        User author = s.users.get(c.userId);
        Chapter ch = c.chapterId == null ? null : s.chapters.get(c.chapterId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("userName", name(author));
        m.put("userAvatar", avatar(r, author));
        m.put("level", level(author, r.now));
        m.put("content", c.content);
        m.put("commentTime", c.time);
        m.put("chapterTitle", ch == null ? null : ch.title);
        m.put("isLike", viewer != null && c.likes.contains(viewer.id) ? 1 : 0);
        m.put("likeCount", c.likes.size());
        m.put("count", c.replies.size());
        return m;
    }

    private Map<String, Object> replyJson(Req r, ReplyRec rep, User viewer) {
        User from = s.users.get(rep.fromId);
        User to = rep.toId == null ? null : s.users.get(rep.toId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", rep.id);
        m.put("commentId", rep.comment.id);
        m.put("fromId", String.valueOf(rep.fromId));
        m.put("fromName", name(from));
        m.put("fromAvatar", avatar(r, from));
        m.put("toId", rep.toReply && rep.toId != null ? String.valueOf(rep.toId) : null);
        m.put("toName", rep.toId == null ? null : name(to));
        m.put("replyTime", rep.time);
        m.put("content", rep.content);
        m.put("level", level(from, r.now));
        m.put("isLike", viewer != null && rep.likes.contains(viewer.id) ? 1 : 0);
        m.put("likeCount", rep.likes.size());
        return m;
    }

    private static String text(Req r, String name) {
        String t = r.req(name);
        if (t.length() > 500) throw err(BAD, "内容最多500个字");
        return t;
    }

    /** type 2: most liked first; otherwise newest first. Each comment comes with its first three replies. */
    private Object commentList(Req r) {
        Comic c = comic(r, "bookId");
        int type = r.num("type", 1);
        User viewer = optUser(r);
        List<CommentRec> all = new ArrayList<>();
        for (CommentRec cr : s.comments.values()) if (cr.comicId.equals(c.d.id)) all.add(cr);
        Comparator<CommentRec> newest = Comparator.comparingLong((CommentRec cr) -> cr.time).reversed();
        all.sort(type == 2 ? Comparator.comparingInt((CommentRec cr) -> cr.likes.size()).reversed().thenComparing(newest) : newest);
        List<Object> out = new ArrayList<>();
        for (CommentRec cr : page(all, r.num("page", 1), r.num("limit", 30))) {
            List<Object> replies = new ArrayList<>();
            for (ReplyRec rep : cr.replies.subList(0, Math.min(3, cr.replies.size()))) replies.add(replyJson(r, rep, viewer));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("comment", commentJson(r, cr, viewer));
            m.put("replies", replies);
            out.add(m);
        }
        return out;
    }

    private Object postComment(Req r) {
        User u = user(r);
        Comic c = comic(r, "bookId");
        String chapterId = r.str("chapterId");
        if (chapterId != null && !chapterId.isEmpty()) {
            Chapter ch = s.chapters.get(chapterId);
            if (ch == null || ch.comic != c) throw err(BAD, "章节不存在");
        } else {
            chapterId = null;
        }
        String content = text(r, "content");
        CommentRec cr = new CommentRec(s.newId("cm"), c.d.id, chapterId, u.id, content, r.now);
        s.comments.put(cr.id, cr);
        return ok("评论成功", cr.id);
    }

    private CommentRec commentRec(Req r) {
        CommentRec c = s.comments.get(r.req("commentId"));
        if (c == null) throw err(MISSING, "评论不存在");
        return c;
    }

    private Object likeComment(Req r) {
        User u = user(r);
        CommentRec c = commentRec(r);
        boolean like = Boolean.parseBoolean(r.req("isLike"));
        if (like) {
            if (!c.likes.add(u.id)) throw err(DONE, "已点赞");
            s.interact(c.userId, u.id, 2, "赞了你的评论", c.content, c.id, null, null, r.now);
        } else if (!c.likes.remove(u.id)) {
            throw err(DONE, "尚未点赞");
        }
        return ok(like ? "点赞成功" : "已取消点赞", like);
    }

    private Object likeReply(Req r) {
        User u = user(r);
        ReplyRec rep = s.replies.get(r.req("replyId"));
        if (rep == null) throw err(MISSING, "回复不存在");
        boolean like = Boolean.parseBoolean(r.req("isLike"));
        if (like) {
            if (!rep.likes.add(u.id)) throw err(DONE, "已点赞");
            s.interact(rep.fromId, u.id, 3, "赞了你的回复", rep.content, rep.comment.id, rep.id, null, r.now);
        } else if (!rep.likes.remove(u.id)) {
            throw err(DONE, "尚未点赞");
        }
        return ok(like ? "点赞成功" : "已取消点赞", like);
    }

    /** Oldest first; with an anchor reply, the page that holds it. */
    private Object replyList(Req r) {
        CommentRec c = commentRec(r);
        User viewer = optUser(r);
        int limit = r.num("limit", 30) <= 0 ? 30 : Math.min(r.num("limit", 30), 100);
        int page = Math.max(1, r.num("page", 1));
        String anchor = r.str("anchor");
        if (anchor != null && !anchor.isEmpty()) {
            for (int i = 0; i < c.replies.size(); i++) {
                if (c.replies.get(i).id.equals(anchor)) page = i / limit + 1;
            }
        }
        List<Object> list = new ArrayList<>();
        for (ReplyRec rep : page(c.replies, page, limit)) list.add(replyJson(r, rep, viewer));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("page", page);
        m.put("list", list);
        return m;
    }

    private Object postReply(Req r) {
        User u = user(r);
        CommentRec c = commentRec(r);
        String replyId = r.str("replyId");
        ReplyRec target = null;
        if (replyId != null && !replyId.isEmpty()) {
            target = s.replies.get(replyId);
            if (target == null || target.comment != c) throw err(MISSING, "回复不存在");
        }
        String content = text(r, "content");
        int toId = target != null ? target.fromId : c.userId;
        ReplyRec rep = new ReplyRec(s.newId("rp"), c, u.id, toId, target != null, content, r.now);
        c.replies.add(rep);
        s.replies.put(rep.id, rep);
        User to = s.users.get(toId);
        s.interact(toId, u.id, target != null ? 5 : 4, content, target != null ? target.content : c.content,
                c.id, rep.id, name(to), r.now);
        return ok("回复成功", rep.id);
    }

    /** The comment, and its comic with isLike = whether the viewer follows it. */
    private Object commentDetail(Req r) {
        CommentRec c = commentRec(r);
        User viewer = optUser(r);
        Map<String, Object> book = new LinkedHashMap<>();
        book.put("id", c.comicId);
        book.put("isLike", viewer != null && viewer.follows.containsKey(c.comicId) ? 1 : 0);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("comment", commentJson(r, c, viewer));
        m.put("book", book);
        return m;
    }

    // ---------------------------------------------------------------- ads, popups, config

    private Object ads(Req r) {
        int position = r.numReq("id");
        User u = optUser(r);
        List<Object> out = new ArrayList<>();
        for (Store.Ad a : s.data.ads) {
            if (a.position != position) continue;
            if (a.dumpType == 5 && u != null && u.isVip(r.now)) continue; // no VIP offers to members
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", a.id);
            m.put("adId", a.position);
            m.put("name", a.name);
            m.put("loginType", a.loginType);
            m.put("dumpType", a.dumpType);
            m.put("bookId", a.bookId);
            m.put("chapterId", a.chapterId);
            m.put("H5", r.url(a.h5Path));
            m.put("icon", r.url("/img/ad/" + a.id + ".png"));
            out.add(m);
        }
        if (out.isEmpty()) throw err(MISSING, "暂无广告");
        return out;
    }

    /** The popup for this device today: shown once a day, for the audience its loginType names. */
    private Store.Popup nextPopup(Req r) {
        User u = optUser(r);
        boolean signedIn = u != null && !u.tourist;
        String shown = s.popupsShown.getOrDefault(popupKey(r), "");
        for (Store.Popup p : s.data.popups) {
            boolean audience = p.loginType == 3 || (p.loginType == 1 && signedIn) || (p.loginType == 2 && !signedIn);
            if (audience && !("," + shown + ",").contains("," + p.id + ",")) {
                return p;
            }
        }
        return null;
    }

    private String popupKey(Req r) {
        User u = optUser(r);
        String device = r.header("deviceId");
        return (device == null || device.isEmpty() ? "u" + (u == null ? r.remote : u.id) : device) + "|" + s.dayKey(r.now);
    }

    private Object popupSwitch(Req r) {
        return Map.of("status", nextPopup(r) != null ? 1 : 0);
    }

    private Object popupContent(Req r) {
        Store.Popup p = nextPopup(r);
        if (p == null) throw err(MISSING, "暂无弹窗");
        s.popupsShown.merge(popupKey(r), String.valueOf(p.id), (a, b) -> a + "," + b);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("title", p.title);
        m.put("thumb", r.url("/img/popup/" + p.id + ".png"));
        m.put("dumpType", p.dumpType);
        m.put("bookId", p.bookId);
        m.put("chapterId", p.chapterId);
        m.put("h5Url", r.url(p.h5Path));
        return m;
    }

    private Object config(Req r) {
        JsonObject c = s.data.config.deepCopy();
        JsonObject ip = new JsonObject();
        ip.addProperty("url", r.url("/page/ip"));
        ip.addProperty("prov", "id=\"prov\">\\s*([^<\\s]+)\\s*<");
        ip.addProperty("city", "id=\"city\">\\s*([^<\\s]+)\\s*<");
        c.add("ipRegular", ip);
        c.addProperty("urlUser", r.url("/page/agreement"));
        c.addProperty("urlPrivacy", r.url("/page/privacy"));
        c.addProperty("urlRecharge", r.url("/page/recharge"));
        c.addProperty("service", r.url("/page/service"));
        return c;
    }

    private Object feedback(Req r) {
        String content = text(r, "content");
        User u = optUser(r);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user", u == null ? null : u.id);
        m.put("content", content);
        m.put("email", r.str("email"));
        m.put("time", time(r.now));
        s.feedback.add(m);
        return ok("感谢您的反馈", null);
    }

    // ---------------------------------------------------------------- sign-in days, tasks, coupons

    private Object signInfo(User u, long now) {
        LocalDate today = s.today(now);
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LocalDate d = monday.plusDays(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("gold", s.data.signRewards[i]);
            m.put("status", u.signDays.contains(d) ? 1 : d.isBefore(today) ? -1 : 0);
            m.put("week", d.equals(today) ? "今天" : WEEK[i]);
            list.add(m);
        }
        int days = 0;
        LocalDate d = u.signDays.contains(today) ? today : today.minusDays(1);
        while (u.signDays.contains(d)) {
            days++;
            d = d.minusDays(1);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("days", days);
        m.put("list", list);
        return m;
    }

    private Object signIn(Req r) {
        User u = user(r);
        LocalDate today = s.today(r.now);
        if (u.signDays.contains(today)) throw err(DONE, "今日已签到");
        int gold = s.data.signRewards[today.getDayOfWeek().getValue() - 1] * ("1".equals(r.str("welfare")) ? 2 : 1);
        u.signDays.add(today);
        u.score += gold;
        return ok("签到成功，获得" + gold + "金币", signInfo(u, r.now));
    }

    private Object autoBuy(Req r) {
        User u = user(r);
        String v = r.req("autoBuy");
        if (!v.equals("0") && !v.equals("1")) throw err(BAD, "参数有误：autoBuy");
        u.autoBuy = Integer.parseInt(v);
        return ok(u.autoBuy == 1 ? "已开启自动购买" : "已关闭自动购买", null);
    }

    private Map<String, Object> couponInfo(Coupon c, long now) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", c == null ? 0 : 1);
        m.put("couponType", c == null ? 0 : c.couponType);
        if (c != null) {
            Map<String, Object> cm = new LinkedHashMap<>();
            cm.put("amount", c.amount);
            cm.put("remainTime", Math.max(0, (c.expires - now) / 1000));
            m.put("coupon", cm);
        }
        return m;
    }

    /**
     * type 1 (after sign-in): the new-user coupon, given once; type 0 (leaving the VIP page): a
     * keep-you coupon, given once when none is held; type 2: the best coupon held.
     */
    private Object coupon(Req r) {
        User u = user(r);
        int type = r.numReq("type");
        long now = r.now;
        switch (type) {
            case 1:
                if (u.tourist || u.newUserCouponGiven) return couponInfo(null, now);
                u.newUserCouponGiven = true;
                return couponInfo(s.giveCoupon(u, "newUser", 0, now), now);
            case 0:
                if (u.tourist || u.isVip(now) || u.retainCouponGiven || s.bestCoupon(u, now) != null) {
                    return couponInfo(null, now);
                }
                u.retainCouponGiven = true;
                return couponInfo(s.giveCoupon(u, "retain", 1, now), now);
            case 2:
                return couponInfo(s.bestCoupon(u, now), now);
            default:
                throw err(BAD, "参数有误：type");
        }
    }

    private Object taskList(Req r) {
        User u = user(r);
        List<Object> list = new ArrayList<>();
        for (TaskDef t : s.data.tasks) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", t.id);
            m.put("title", t.title);
            m.put("desc", t.desc);
            m.put("highlight", t.highlight);
            m.put("complete_num", Math.min(s.taskCount(u, t, r.now), s.taskMax(t)));
            m.put("max", s.taskMax(t));
            m.put("complete_status", s.taskStatus(u, t, r.now));
            list.add(m);
        }
        return Map.of("normal", list);
    }

    private TaskDef taskDef(Req r) {
        TaskDef t = s.taskDef(r.req("taskId"));
        if (t == null) throw err(MISSING, "任务不存在");
        return t;
    }

    private Object finishTask(Req r) {
        User u = user(r);
        TaskDef t = taskDef(r);
        if (t.auto != null) throw err(REFUSED, "该任务完成后自动计入");
        if (!s.progressTask(u, t.id, r.now)) throw err(DONE, "今日任务已完成");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("timestemp", r.now);
        m.put("taskId", t.id);
        m.put("maxNum", s.taskMax(t));
        m.put("completeNum", s.taskCount(u, t, r.now));
        m.put("isDouble", "1".equals(r.str("welfare")));
        m.put("goldNun", t.gold);
        return ok("任务进度已更新", m);
    }

    private Object taskReward(Req r) {
        User u = user(r);
        TaskDef t = taskDef(r);
        int status = s.taskStatus(u, t, r.now);
        if (status == 2) throw err(DONE, "奖励已领取");
        if (status == 0) throw err(REFUSED, "任务未完成");
        int gold = t.gold * ("1".equals(r.str("welfare")) ? 2 : 1);
        s.task(u, t.id, r.now).collected = true;
        u.score += gold;
        return ok("领取成功", gold);
    }

    // ---------------------------------------------------------------- pay

    /** type 1: coins; type 2: VIP. A first-charge bonus shows only until the first coin order is paid. */
    private Object payList(Req r) {
        int type = r.numReq("type");
        if (type != 1 && type != 2) throw err(BAD, "参数有误：type");
        User u = optUser(r);
        List<Object> out = new ArrayList<>();
        for (PayItem p : s.payItems.values()) {
            if (p.type != type) continue;
            boolean first = p.firstBonus > 0 && (u == null || !u.paidCoins);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.id);
            m.put("price", p.price);
            m.put("originalPrice", p.originalPrice);
            m.put("equivalentPrice", p.equivalentPrice);
            m.put("title", p.title);
            m.put("send_coin", p.send_coin);
            m.put("type", p.type);
            m.put("is_first", first ? 1 : 0);
            m.put("center_info", p.firstBonus > 0 && !first ? null : p.center_info);
            m.put("sub_title_a", p.sub_title_a);
            m.put("sub_title_b", p.sub_title_b);
            m.put("sub_title_c", p.sub_title_c);
            m.put("story_ext", p.story_ext);
            if (p.days > 0) m.put("expiry_date", p.days);
            out.add(m);
        }
        return out;
    }

    private Object cashierDesk(Req r) {
        user(r);
        List<Object> list = new ArrayList<>();
        for (Store.Channel c : s.data.channels) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", c.type);
            m.put("name", c.name);
            m.put("icon", r.url("/img/pay/" + c.type + ".png"));
            list.add(m);
        }
        return ok("success", Salted.encode(gson.toJson(list)));
    }

    /** Creates an unpaid order and answers with what the chosen channel needs, salted as the app reads it. */
    private Object pay(Req r) {
        User u = user(r);
        PayItem item = s.payItems.get(r.req("id"));
        if (item == null) throw err(MISSING, "商品不存在");
        int payType = r.numReq("pay_type");
        boolean known = s.data.channels.stream().anyMatch(c -> c.type.equals(String.valueOf(payType)));
        if (!known) throw err(BAD, "不支持的支付方式");
        Coupon coupon = item.type == 2 ? s.bestCoupon(u, r.now) : null;
        double price = Double.parseDouble(item.price) - (coupon == null ? 0 : coupon.amount);
        String amount = String.format(Locale.ROOT, "%.2f", Math.max(price, 0.01));
        Order o = new Order(s.newId("OD" + r.now), u.id, item, payType, amount, r.str("comic_id"), r.now, coupon);
        s.orders.put(o.id, o);
        u.lastOrderId = o.id;
        Map<String, Object> m = new LinkedHashMap<>();
        if (payType == 2) {
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String ts = String.valueOf(r.now / 1000);
            m.put("appid", "wx_stand_in");
            m.put("partnerid", "stand_in");
            m.put("prepayid", o.id);
            m.put("package", "Sign=WXPay");
            m.put("noncestr", nonce);
            m.put("timestamp", ts);
            m.put("sign", Salted.md5(o.id + nonce + ts).toUpperCase(Locale.ROOT));
        } else if (payType == 5 || payType == 7) {
            m.put("orderId", o.id);
            m.put("amount", amount);
        } else {
            m.put("payUrl", r.url("/pay/h5?order=" + o.id));
            m.put("referer", r.url("/"));
        }
        return ok("下单成功", Salted.encode(gson.toJson(m)));
    }

    private Object orderStatus(Req r) {
        User u = user(r);
        Order o = u.lastOrderId == null ? null : s.orders.get(u.lastOrderId);
        if (o == null) throw err(MISSING, "没有订单");
        return Map.of("orderStatus", o.paid ? 1 : 0);
    }

    /** What a real payment does: VIP days (and the joint novel membership) or coins. */
    void markPaid(String orderId, long now) {
        synchronized (s) {
            Order o = s.orders.get(orderId);
            if (o == null) throw new IllegalArgumentException("no order " + orderId);
            if (o.paid) return;
            o.paid = true;
            User u = s.users.get(o.userId);
            if (u == null) return;
            if (o.coupon != null) o.coupon.used = true;
            PayItem item = o.item;
            if (item.type == 2) {
                boolean active = u.isVip(now);
                if (!active) u.vipStart = now;
                u.vipEnd = (active ? u.vipEnd : now) + item.days * Store.DAY;
                u.vipLevel = Math.max(active ? u.vipLevel : 0, item.days >= 365 ? 5 : 2);
                if (item.joint) u.jointMember = true;
                s.systemMessage(u, "会员开通成功", "您已开通" + item.title + "，有效期至" + time(u.vipEnd) + "。", now);
            } else {
                int coins = item.coins + parse(item.send_coin) + (u.paidCoins ? 0 : item.firstBonus);
                u.score += coins;
                u.paidCoins = true;
                s.systemMessage(u, "充值成功", "充值到账" + coins + "金币。", now);
            }
            s.progressTask(u, "10", now);
        }
    }

    private static int parse(String v) {
        try {
            return v == null ? 0 : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    Order order(String id) {
        synchronized (s) {
            return s.orders.get(id);
        }
    }

    // ---------------------------------------------------------------- messages

    private Object systemMessages(Req r) {
        User u = user(r);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Store.Broadcast b : s.data.messages) {
            all.add(systemJson(r, b.id, b.title, b.content, b.highlights, s.started, u.readBroadcasts.contains(b.id)));
        }
        for (Message m : u.messages) {
            if (m.kind == 0) all.add(systemJson(r, m.id, m.title, m.content, m.highlights, m.time, m.read));
        }
        all.sort(Comparator.comparingLong((Map<String, Object> m) -> (Long) m.get("time")).reversed());
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("unread", s.unread(u, 0));
        out.put("list", page(all, r.num("page", 1), r.num("limit", 30)));
        return out;
    }

    private Map<String, Object> systemJson(Req r, String id, String title, String content, List<String> highlights,
                                           long time, boolean read) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("title", title);
        m.put("avatar", r.url("/img/avatar/system.png"));
        m.put("icon", r.url("/img/icon/system.png"));
        m.put("time", time);
        m.put("isRead", read ? 1 : 0);
        m.put("content", content);
        m.put("highlights", highlights);
        return m;
    }

    private Object interactMessages(Req r) {
        User u = user(r);
        List<Message> mine = new ArrayList<>();
        for (Message m : u.messages) if (m.kind == 1) mine.add(m);
        mine.sort(Comparator.comparingLong((Message m) -> m.time).reversed());
        List<Object> list = new ArrayList<>();
        for (Message m : page(mine, r.num("page", 1), r.num("limit", 30))) {
            User from = s.users.get(m.fromId);
            Map<String, Object> j = new LinkedHashMap<>();
            j.put("id", m.id);
            j.put("type", m.type);
            j.put("fromId", String.valueOf(m.fromId));
            j.put("fromName", name(from));
            j.put("fromAvatar", avatar(r, from));
            j.put("level", level(from, r.now));
            j.put("toId", String.valueOf(u.id));
            j.put("toName", m.toName != null ? m.toName : u.username);
            j.put("isRead", m.read ? 1 : 0);
            j.put("time", m.time);
            j.put("fromContent", m.fromContent);
            j.put("content", m.content);
            j.put("commentId", m.commentId);
            j.put("replyId", m.replyId);
            list.add(j);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("unread", s.unread(u, 1));
        out.put("list", list);
        return out;
    }

    /** Marks one message read, or every message when messageId is empty. */
    private Object readMessage(Req r) {
        User u = user(r);
        String id = r.str("messageId");
        if (id == null || id.isEmpty()) {
            for (Message m : u.messages) m.read = true;
            for (Store.Broadcast b : s.data.messages) u.readBroadcasts.add(b.id);
            return ok("已全部标为已读", null);
        }
        for (Message m : u.messages) {
            if (m.id.equals(id)) {
                m.read = true;
                return ok("已读", null);
            }
        }
        for (Store.Broadcast b : s.data.messages) {
            if (b.id.equals(id)) {
                u.readBroadcasts.add(id);
                return ok("已读", null);
            }
        }
        throw err(MISSING, "消息不存在");
    }

    // ---------------------------------------------------------------- blind box, novel code, videos

    private Object createBlindBox(Req r) {
        User u = user(r);
        int age = r.numReq("age");
        int sex = r.numReq("sex");
        String wxid = r.req("wxid");
        String city = r.req("city");
        String content = text(r, "content");
        if (age < 1 || age > 120) throw err(BAD, "年龄有误");
        if (sex != 1 && sex != 2) throw err(BAD, "性别有误");
        Store.BlindBox b = new Store.BlindBox(s.blindBoxes.size() + 1, u.id, age, wxid, city, content, sex, r.now);
        s.blindBoxes.add(b);
        return ok("盲盒已放入", b.id);
    }

    /** A box of the asked sex, not the user's own and not drawn by the user before. */
    private Object findBlindBox(Req r) {
        User u = user(r);
        int sex = r.numReq("sex");
        for (Store.BlindBox b : s.blindBoxes) {
            if (b.sex == sex && b.ownerId != u.id && !b.drawnBy.contains(u.id)) {
                b.drawnBy.add(u.id);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", b.id);
                m.put("age", b.age);
                m.put("wx_id", b.wxid);
                m.put("city", b.city);
                m.put("content", b.content);
                m.put("sex", b.sex);
                m.put("created_at", time(b.created));
                return m;
            }
        }
        throw err(MISSING, "暂时没有可抽取的盲盒");
    }

    /** The joint member's redeem code for the novel app: made once per account. */
    private Object novelCode(Req r) {
        User u = s.byIdnumber(r.req("cartoon_user_id"));
        if (u == null) throw err(MISSING, "用户不存在");
        if (!u.jointMember) throw err(REFUSED, "未开通联合会员");
        if (u.novelCode == null) {
            u.novelCode = Salted.md5(u.idnumber + UUID.randomUUID()).substring(0, 12).toUpperCase(Locale.ROOT);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("conversion_code", u.novelCode);
        m.put("status", u.novelCodeStatus);
        m.put("desc", "在小说应用“我的-兑换VIP”中输入兑换码，可兑换一年会员");
        return m;
    }

    /** A JSON array of video addresses, as a string. */
    private Object videoList(Req r) {
        List<String> urls = new ArrayList<>();
        for (Store.Video v : page(s.data.videos, r.num("page", 1), r.num("limit", 10))) urls.add(r.url(v.path));
        return ok("success", gson.toJson(urls));
    }
}
