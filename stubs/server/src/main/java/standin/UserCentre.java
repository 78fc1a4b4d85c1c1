// Stand-in for the app's user centre and comment service (host api.example / newsapp-hdapi.example):
// accounts from stubs/server/data/users.json, sessions, SMS codes, points, addresses, comments in memory.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.function.Function;

/**
 * Registers handlers on StandInServer for user-centre, points, delivery-address and comment paths,
 * each answering a JsonObject built with StandInServer.ok or StandInServer.fail. Accounts are the
 * JsonObjects of the server's "users" array, while sessions, SMS codes, login tokens, points logs,
 * addresses, likes and comment threads live in server.state, which most handlers lock on while
 * reading or changing it. SMS and carrier-token logins look a user up by mobile and create one if
 * none is found. Login then opens a session through server.newSession and puts a device record at
 * the front of that user's list. Handlers that need a user resolve it with server.sessionUser and
 * answer 2005 without one. A dataId's comment thread is built from the "comments" data the first
 * time it is asked for, and new posts are inserted at its front.
 */
final class UserCentre {

    private final StandInServer server;
    private final StandInServer.State state;
    private final JsonArray users;

    private UserCentre(StandInServer server) {
        this.server = server;
        this.state = server.state;
        this.users = server.arr("users");
    }

    static UserCentre register(StandInServer server) {
        UserCentre centre = new UserCentre(server);
        centre.routes();
        return centre;
    }

    private void uc(String name, Function<StandInServer.Req, JsonElement> handler) {
        server.on("/api/uc/" + name, handler);
    }

    /** A call that needs a logged-in user: answered 2005 (session expired) without one. */
    private void ucUser(String name, java.util.function.BiFunction<StandInServer.Req, JsonObject, JsonElement> handler) {
        uc(name, req -> {
            JsonObject user = server.sessionUser(req);
            return user == null ? StandInServer.fail("2005", "登录已过期") : handler.apply(req, user);
        });
    }

    private JsonObject byMobile(String mobile) {
        synchronized (state) {
            for (JsonElement user : users) {
                if (mobile.equals(user.getAsJsonObject().get("mobile").getAsString())) return user.getAsJsonObject();
            }
            return null;
        }
    }

    private JsonObject byId(String userId) {
        synchronized (state) {
            for (JsonElement user : users) {
                if (userId.equals(user.getAsJsonObject().get("userId").getAsString())) return user.getAsJsonObject();
            }
            return null;
        }
    }

    /** Starts a session for the user; the login answer carries the user's public fields and the sessionId. */
    private JsonObject login(JsonObject user, StandInServer.Req req) {
        String sessionId = server.newSession(user, req.p("uuid"));
        synchronized (state) {
            JsonObject device = new JsonObject();
            device.addProperty("firm", req.headers.getOrDefault("user-agent", "Android").split("[/ ]")[0]);
            device.addProperty("model", "Robolectric");
            device.addProperty("province", "浙江省");
            device.addProperty("city", "杭州市");
            device.addProperty("ip", "127.0.0.1");
            device.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
            state.list("device", user.get("userId").getAsString()).add(0, device);
        }
        return StandInServer.ok(info(user, sessionId));
    }

    private static JsonObject info(JsonObject user, String sessionId) {
        JsonObject data = new JsonObject();
        for (String key : new String[]{"userId", "nickName", "avatar", "sourceId", "mobile", "usedInvitationCode", "hasPwd",
                "registedTime", "status"}) {
            data.add(key, user.has(key) ? user.get(key) : new JsonPrimitive(""));
        }
        data.addProperty("sessionId", sessionId);
        return data;
    }

    /** The SMS code last sent to the mobile, or the fixed code of the data. */
    private boolean codeOk(StandInServer.Req req) {
        String sent;
        synchronized (state) {
            sent = state.values.get("sms|" + req.p("mobile"));
        }
        String fixed = server.obj("usercentre").get("smsCode").getAsString();
        return req.p("verifyCode").equals(sent) || req.p("verifyCode").equals(fixed);
    }

    private JsonObject newUser(String mobile, String password) {
        JsonObject user = new JsonObject();
        synchronized (state) {
            String userId;
            do {
                userId = String.valueOf(++state.nextId);
            } while (byId(userId) != null);
            user.addProperty("userId", userId);
            user.addProperty("mobile", mobile);
            user.addProperty("password", password == null ? "" : password);
            user.addProperty("hasPwd", password == null || password.isEmpty() ? "0" : "1");
            user.addProperty("nickName", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
            user.addProperty("avatar", "");
            user.addProperty("sourceId", "93");
            user.addProperty("usedInvitationCode", "0");
            user.addProperty("registedTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            user.addProperty("status", "1");
            users.add(user);
        }
        return user;
    }

    private static JsonObject msg(JsonObject answer, String msg) {
        answer.addProperty("msg", msg);
        return answer;
    }

    private void routes() {
        // ------------------------------------------------ login and account
        Function<StandInServer.Req, JsonElement> passwordLogin = req -> {
            JsonObject user = byMobile(req.p("account"));
            if (user == null) return StandInServer.fail("1001", "账号不存在");
            if (!"1".equals(user.get("hasPwd").getAsString())) return StandInServer.fail("2011", "该账号未设置密码");
            if (!req.p("password").equals(user.get("password").getAsString())) return StandInServer.fail("1002", "密码错误");
            return login(user, req);
        };
        uc("news/login", passwordLogin);
        uc("loginByVerifyCode", req -> {
            if (!codeOk(req)) return StandInServer.fail("1003", "验证码错误");
            JsonObject user = byMobile(req.p("mobile"));
            return login(user != null ? user : newUser(req.p("mobile"), null), req);
        });
        uc("uniSdkValidate", req -> {
            // the carrier token of the one-key SDK stand-in names the phone's number (standin.phoneNumber)
            if (!req.p("token").matches("carrier-token:1\\d{10}")) return StandInServer.fail("1004", "token无效");
            String mobile = req.p("token").substring("carrier-token:".length());
            JsonObject user = byMobile(mobile);
            return login(user != null ? user : newUser(mobile, null), req);
        });
        // zrtg accounts: the login answers a token, exchanged by syncUserByToken
        Function<StandInServer.Req, JsonElement> zrtgToken = req -> {
            JsonObject user = byMobile(req.p("account").isEmpty() ? req.p("mobile") : req.p("account"));
            if (user == null) return StandInServer.fail("1001", "账号不存在");
            if (req.params.containsKey("password") && !req.p("password").equals(user.get("password").getAsString())) {
                return StandInServer.fail(user.get("hasPwd").getAsString().equals("1") ? "1002" : "9001", "密码错误");
            }
            if (req.params.containsKey("verifyCode") && !codeOk(req)) return StandInServer.fail("1003", "验证码错误");
            String token = UUID.randomUUID().toString();
            synchronized (state) {
                state.values.put("zrtg|" + token, user.get("userId").getAsString());
            }
            JsonObject data = new JsonObject();
            data.addProperty("token", token);
            return StandInServer.ok(data);
        };
        uc("login", zrtgToken);
        uc("zrtg/loginByVerifyCode", zrtgToken);
        uc("syncUserByToken", req -> {
            String userId;
            synchronized (state) {
                userId = state.values.get("zrtg|" + req.p("token"));
            }
            return userId == null ? StandInServer.fail("1004", "token无效") : login(byId(userId), req);
        });
        uc("societyLogin", req -> StandInServer.fail("1005", "不支持第三方登录"));
        Function<StandInServer.Req, JsonElement> sendCode = req -> {
            if (req.p("mobile").length() != 11) return StandInServer.fail("1006", "手机号格式错误");
            String code = server.obj("usercentre").get("smsCode").getAsString();
            synchronized (state) {
                state.values.put("sms|" + req.p("mobile"), code);
            }
            return msg(StandInServer.ok(null), "验证码已发送");
        };
        uc("getCaptchaByMobileTx", sendCode);
        uc("sendCaptchaByMobileTx", sendCode);
        uc("checkHashVerifyCode", req -> {
            if (!codeOk(req)) return StandInServer.fail("1003", "验证码错误");
            JsonObject data = new JsonObject();
            data.addProperty("hashKey", UUID.randomUUID().toString());
            return msg(StandInServer.ok(data), "验证成功");
        });
        uc("isExistMobile", req -> StandInServer.ok(new JsonPrimitive(byMobile(req.p("mobile")) != null)));
        uc("registerByMobile", req -> {
            if (!codeOk(req)) return StandInServer.fail("1003", "验证码错误");
            if (byMobile(req.p("mobile")) != null) return StandInServer.fail("1007", "手机号已注册");
            return login(newUser(req.p("mobile"), req.p("password")), req);
        });
        Function<StandInServer.Req, JsonElement> resetPassword = req -> {
            JsonObject user = byMobile(req.p("mobile"));
            if (user == null) return StandInServer.fail("1001", "账号不存在");
            if (!codeOk(req)) return StandInServer.fail("1003", "验证码错误");
            synchronized (state) {
                user.addProperty("password", req.p("password"));
                user.addProperty("hasPwd", "1");
            }
            return msg(StandInServer.ok(null), "密码已重置");
        };
        uc("resetPwdPo", resetPassword);
        uc("zrtg/resetPwdPo", resetPassword);
        ucUser("bindPhone", (req, user) -> {
            if (!codeOk(req)) return StandInServer.fail("1003", "验证码错误");
            synchronized (state) {
                user.addProperty("mobile", req.p("mobile"));
            }
            return StandInServer.ok(info(user, req.p("sessionId")));
        });
        ucUser("updateBandedMobile", (req, user) -> {
            if (!codeOk(req)) return StandInServer.fail("1003", "验证码错误");
            synchronized (state) {
                user.addProperty("mobile", req.p("newMobile"));
            }
            return msg(StandInServer.ok(null), "手机号已更换");
        });
        ucUser("bindPhoneList", (req, user) -> StandInServer.ok(binding(user)));
        ucUser("bindThird", (req, user) -> {
            synchronized (state) {
                user.addProperty("weixinOpenId", req.p("weixinOpenId"));
            }
            return StandInServer.ok(binding(user));
        });
        ucUser("unBindThird", (req, user) -> {
            synchronized (state) {
                user.remove("weixinOpenId");
            }
            return StandInServer.ok(binding(user));
        });
        uc("logout", req -> {
            synchronized (state) {
                state.sessions.remove(req.p("sessionId"));
            }
            return StandInServer.ok(new JsonPrimitive("1"));
        });
        ucUser("closeMyAccount", (req, user) -> {
            if (!codeOk(req)) return StandInServer.fail("1003", "验证码错误");
            synchronized (state) {
                users.remove(user);
                state.sessions.values().removeIf(user::equals);
            }
            return msg(StandInServer.ok(null), "账号已注销");
        });
        ucUser("getRegisterTime", (req, user) -> {
            JsonObject data = new JsonObject();
            data.add("registedTime", user.get("registedTime"));
            return StandInServer.ok(data);
        });
        ucUser("updateByUser", (req, user) -> {
            synchronized (state) {
                if (req.params.containsKey("nickName")) user.addProperty("nickName", req.p("nickName"));
                if (req.params.containsKey("avatar")) user.addProperty("avatar", req.p("avatar"));
            }
            JsonObject data = new JsonObject();
            data.add("nickName", user.get("nickName"));
            data.add("avatar", user.get("avatar"));
            return StandInServer.ok(data);
        });
        ucUser("avatar", (req, user) -> { // the uploaded picture is kept and answered by its URL
            if (!req.files.containsKey("file")) return StandInServer.fail("1008", "请选择图片");
            String path = "/uploads/avatar-" + user.get("userId").getAsString() + "-" + System.nanoTime() + ".png";
            server.uploads.put(path, req.files.get("file"));
            return StandInServer.ok(new JsonPrimitive(server.getBaseUrl() + path));
        });
        ucUser("uploadDrop", (req, user) -> StandInServer.ok(new JsonPrimitive(server.obj("usercentre").get("uploadedBackground").getAsString())));
        ucUser("resetDrop", (req, user) -> StandInServer.ok(new JsonPrimitive("")));
        ucUser("getUserDeviceInfo", (req, user) -> {
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            synchronized (state) {
                for (JsonObject device : state.list("device", user.get("userId").getAsString())) list.add(device);
            }
            data.add("list", list);
            return StandInServer.ok(data);
        });
        uc("getUserTagData", req -> {
            JsonObject user = byId(req.p("userId"));
            return user == null ? StandInServer.fail("1001", "账号不存在")
                    : StandInServer.ok(user.has("tags") ? user.get("tags") : new JsonObject());
        });
        ucUser("userDoubt", (req, user) -> {
            JsonObject data = new JsonObject();
            data.addProperty("isNormal", user.has("isNormal") ? user.get("isNormal").getAsString() : "0");
            return StandInServer.ok(data);
        });
        ucUser("youZanSync", (req, user) -> {
            JsonObject data = new JsonObject();
            data.add("bgfUserId", user.get("userId"));
            data.add("avtar", user.get("avatar"));
            data.add("nickName", user.get("nickName"));
            return StandInServer.ok(data);
        });
        uc("checkKeyWord", req -> {
            boolean evil = false;
            for (JsonElement word : server.obj("usercentre").getAsJsonArray("sensitiveWords")) {
                evil |= req.p("content").contains(word.getAsString());
            }
            JsonObject data = new JsonObject();
            data.addProperty("evilFlag", evil ? "1" : "0");
            return StandInServer.ok(data);
        });
        uc("checkQrcode", req -> {
            JsonObject data = new JsonObject();
            synchronized (state) {
                data.addProperty("hasRecord", !state.set("qrcode", req.p("uuid")).add(req.p("qrcode")));
            }
            return StandInServer.ok(data);
        });
        uc("getZcode", req -> {
            JsonObject answer = StandInServer.ok(null);
            answer.addProperty("path", server.obj("usercentre").get("zcodeBase").getAsString()
                    + Integer.toHexString(req.p("url").hashCode()) + ".png");
            return answer;
        });
        // ------------------------------------------------ invitations
        ucUser("doInvitation", (req, user) -> {
            JsonObject inviter = null;
            for (JsonElement other : users) {
                if (req.p("code").equals(other.getAsJsonObject().has("invitationCode") ? other.getAsJsonObject().get("invitationCode").getAsString() : null)) {
                    inviter = other.getAsJsonObject();
                }
            }
            if (inviter == null || inviter == user) return StandInServer.fail("1008", "邀请码无效");
            synchronized (state) {
                user.addProperty("usedInvitationCode", "1");
                JsonObject invited = info(user, "");
                invited.addProperty("date", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
                state.list("invited", inviter.get("userId").getAsString()).add(invited);
            }
            return msg(StandInServer.ok(null), "邀请成功");
        });
        ucUser("getInvitationAndTotal", (req, user) -> {
            JsonObject data = new JsonObject();
            data.add("invitationCode", user.get("invitationCode"));
            synchronized (state) {
                data.addProperty("userCount", String.valueOf(state.list("invited", user.get("userId").getAsString()).size()));
            }
            return StandInServer.ok(data);
        });
        ucUser("queryMyInvitationList", (req, user) -> {
            JsonArray list = new JsonArray();
            synchronized (state) {
                for (JsonObject invited : state.list("invited", user.get("userId").getAsString())) list.add(invited);
            }
            // data is the page itself (InviteFriendActivity reads a list of {nickName, date, points})
            return StandInServer.ok(StandInServer.pageOf(list, req));
        });

        // system messages of stubs/server/data/api/getUserMessageList.json and the user's own: type "default" lists all, else the kinds listed ("3,4")
        server.on("/portal/api/getUserMessageList", req -> {
            List<String> kinds = java.util.Arrays.asList(req.p("type").split(","));
            JsonArray out = new JsonArray();
            java.util.List<JsonElement> messages = new java.util.ArrayList<>();
            // the user's own messages first (a medal transferred to the user), then the data's
            synchronized (state) {
                messages.addAll(state.list("systemMessage", server.user(req)));
            }
            server.arr("api/getUserMessageList").forEach(messages::add);
            for (JsonElement message : messages) {
                if ("default".equals(req.p("type")) || kinds.contains(message.getAsJsonObject().get("type").getAsString())) out.add(message);
            }
            return StandInServer.ok(StandInServer.pageOf(out, req));
        });

        points();
        addresses();
        comments();
    }

    private static JsonObject binding(JsonObject user) {
        JsonObject data = new JsonObject();
        data.add("mobile", user.get("mobile"));
        data.addProperty("weixinOpenId", user.has("weixinOpenId") ? user.get("weixinOpenId").getAsString() : "");
        return data;
    }

    // ---------------------------------------------------------------- points

    /** The points an action earns (data/usercentre.json "actions"); each key counts once. */
    private void points() {
        java.util.function.BiFunction<StandInServer.Req, JsonObject, JsonElement> doAction = (req, user) -> {
            JsonObject actions = server.obj("usercentre").getAsJsonObject("actions");
            String actionId = req.p("actionId");
            int figure = req.num("figure", actions.has(actionId) ? actions.get(actionId).getAsInt() : 0);
            String userId = user.get("userId").getAsString();
            synchronized (state) {
                String once = actionId + "|" + req.p("key") + "|" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
                if (!state.set("actionDone", userId).add(once)) return StandInServer.fail("1009", "今日已完成");
                state.counts.merge("points|" + userId, figure, Integer::sum);
                JsonObject record = new JsonObject();
                record.addProperty("actionId", actionId);
                record.addProperty("integral", figure);
                record.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
                // the detail row as IntegralDetailBean reads it: rule name, points, type 1 a deduction
                record.addProperty("ruleName", ruleTitle(actionId));
                record.addProperty("integration", Math.abs(figure));
                record.addProperty("type", figure < 0 ? 1 : 0);
                record.addProperty("createdTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
                state.list("pointsLog", userId).add(0, record);
            }
            JsonObject data = new JsonObject();
            data.addProperty("integral", figure);
            data.addProperty("actionId", actionId);
            return StandInServer.ok(data);
        };
        server.on("/api/points/doAction", req -> {
            JsonObject user = server.sessionUser(req);
            return user == null ? StandInServer.fail("2005", "登录已过期") : doAction.apply(req, user);
        });
        server.on("/api/points/queryMyPoints", req -> {
            JsonObject user = server.sessionUser(req);
            if (user == null) return StandInServer.fail("2005", "登录已过期");
            JsonObject data = new JsonObject();
            synchronized (state) {
                int points = state.counts.getOrDefault("points|" + user.get("userId").getAsString(), 0);
                data.addProperty("integration", String.valueOf(points));
                data.addProperty("integrationHistory", String.valueOf(points));
            }
            return StandInServer.ok(data);
        });
        Function<StandInServer.Req, JsonElement> log = req -> {
            JsonObject user = server.sessionUser(req);
            if (user == null) return StandInServer.fail("2005", "登录已过期");
            JsonArray list = new JsonArray();
            synchronized (state) {
                for (JsonObject record : state.list("pointsLog", user.get("userId").getAsString())) {
                    if (req.num("type", 0) == 0 ? record.get("integral").getAsInt() >= 0 : record.get("integral").getAsInt() < 0) list.add(record);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", StandInServer.pageOf(list, req));
            return StandInServer.ok(data);
        };
        server.on("/api/points/queryMyPointsList", log);
        // the total and today's change (TodayPointsBean)
        server.on("/api/points/today/action", req -> {
            JsonObject user = server.sessionUser(req);
            if (user == null) return StandInServer.fail("2005", "登录已过期");
            String userId = user.get("userId").getAsString();
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
            int change = 0;
            JsonObject data = new JsonObject();
            synchronized (state) {
                for (JsonObject record : state.list("pointsLog", userId)) {
                    if (record.get("createdTime").getAsString().startsWith(today)) change += record.get("integral").getAsInt();
                }
                data.addProperty("points", String.valueOf(state.counts.getOrDefault("points|" + userId, 0)));
            }
            data.addProperty("todayPoints", String.valueOf(change));
            return StandInServer.ok(data);
        });
        server.on("/api/points/queryMyPointsRuleToday", req -> {
            JsonObject user = server.sessionUser(req);
            if (user == null) return StandInServer.fail("2005", "登录已过期");
            JsonArray rules = server.obj("usercentre").getAsJsonArray("rules");
            String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
            JsonArray rows = new JsonArray();
            synchronized (state) {
                for (JsonElement rule : rules) {
                    JsonObject r = rule.getAsJsonObject();
                    String prefix = r.get("actionId").getAsString() + "|";
                    long done = state.set("actionDone", user.get("userId").getAsString()).stream()
                            .filter(s -> s.startsWith(prefix) && s.endsWith(today)).count();
                    // the task row as IntegralBean reads it
                    int each = r.get("integral").getAsInt();
                    int limit = r.get("limitNum").getAsInt();
                    JsonObject row = new JsonObject();
                    row.add("action", r.get("actionId"));
                    row.add("ruleName", r.get("title"));
                    row.addProperty("ruleRemark", "每次" + each + "积分");
                    row.addProperty("points", String.valueOf(done * each));
                    row.addProperty("maxPoints", String.valueOf(limit * each));
                    row.addProperty("onePoints", String.valueOf(each));
                    row.addProperty("status", done >= limit ? "1" : "0");
                    rows.add(row);
                }
            }
            return StandInServer.ok(rows);
        });
    }

    /** The title of a point rule (data/usercentre.json "rules"), else the action id. */
    private String ruleTitle(String actionId) {
        for (JsonElement rule : server.obj("usercentre").getAsJsonArray("rules")) {
            if (actionId.equals(rule.getAsJsonObject().get("actionId").getAsString())) return rule.getAsJsonObject().get("title").getAsString();
        }
        return actionId;
    }

    // ---------------------------------------------------------------- delivery addresses

    private void addresses() {
        server.on("/api/address/list", req -> {
            JsonObject user = server.sessionUser(req);
            if (user == null) return StandInServer.fail("2005", "登录已过期");
            JsonArray list = new JsonArray();
            synchronized (state) {
                for (JsonObject address : state.list("address", user.get("userId").getAsString())) list.add(address);
            }
            JsonObject data = new JsonObject();
            data.add("list", StandInServer.pageOf(list, req));
            return StandInServer.ok(data);
        });
        Function<StandInServer.Req, JsonElement> save = req -> {
            JsonObject user = server.sessionUser(req);
            if (user == null) return StandInServer.fail("2005", "登录已过期");
            synchronized (state) {
                List<JsonObject> list = state.list("address", user.get("userId").getAsString());
                JsonObject address = null;
                for (JsonObject old : list) {
                    if (old.get("id").getAsString().equals(req.p("id"))) address = old;
                }
                if (address == null) {
                    if (req.path.endsWith("update")) return StandInServer.fail("1010", "地址不存在");
                    address = new JsonObject();
                    address.addProperty("id", ++state.nextId);
                    list.add(address);
                }
                for (String key : new String[]{"recvUserName", "recvMobile", "recvProvince", "recvProvinceCode", "recvCity", "recvCityCode",
                        "recvCounty", "recvCountyCode", "recvAddr"}) {
                    if (req.params.containsKey(key)) address.addProperty(key, req.p(key));
                }
                String mobile = address.has("recvMobile") ? address.get("recvMobile").getAsString() : "";
                address.addProperty("recvMobileFull", mobile);
                if (mobile.length() == 11) address.addProperty("recvMobile", mobile.substring(0, 3) + "****" + mobile.substring(7));
                if ("1".equals(req.p("recvDefault"))) {
                    for (JsonObject other : list) other.addProperty("recvDefault", 0);
                }
                address.addProperty("recvDefault", "1".equals(req.p("recvDefault")) ? 1 : 0);
                return StandInServer.ok(address);
            }
        };
        server.on("/api/address/add", save);
        server.on("/api/address/update", save);
        server.on("/api/address/delete", req -> {
            JsonObject user = server.sessionUser(req);
            if (user == null) return StandInServer.fail("2005", "登录已过期");
            synchronized (state) {
                boolean removed = state.list("address", user.get("userId").getAsString()).removeIf(a -> a.get("id").getAsString().equals(req.p("id")));
                return removed ? StandInServer.ok(null) : StandInServer.fail("1010", "地址不存在");
            }
        });
    }

    // ---------------------------------------------------------------- comments

    /** The comments on dataId: the data file's first, then those posted here (newest first). */
    List<JsonObject> thread(String dataId) {
        synchronized (state) {
            return state.comments.computeIfAbsent(dataId, id -> {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement comment : server.arr("comments")) {
                    if (id.equals(comment.getAsJsonObject().get("dataId").getAsString())) list.add(comment.getAsJsonObject());
                }
                return list;
            });
        }
    }

    private JsonObject find(String commentSn) {
        synchronized (state) {
            for (List<JsonObject> list : state.comments.values()) {
                for (JsonObject comment : list) {
                    if (commentSn.equals(comment.get("commentSn").getAsString())) return comment;
                }
            }
        }
        return null;
    }

    /** The top-level comments of a thread: the user's own (own), else the published ones of everyone; replies in modelList. */
    private JsonArray visible(String dataId, String userId, boolean own) {
        JsonArray out = new JsonArray();
        synchronized (state) {
            for (JsonObject comment : thread(dataId)) {
                boolean mine = comment.get("userId").getAsString().equals(userId);
                if (comment.has("fatherId") && !comment.get("fatherId").getAsString().isEmpty()) continue;
                if ((own ? !mine : comment.get("status").getAsInt() != 1) || comment.get("isClose").getAsInt() == 1) continue;
                JsonObject row = comment.deepCopy();
                row.addProperty("isLike", state.set("commentLike", userId).contains(comment.get("commentSn").getAsString()) ? 1 : 0);
                JsonArray replies = new JsonArray();
                for (JsonObject reply : thread(dataId)) {
                    if (comment.get("commentSn").getAsString().equals(reply.has("fatherId") ? reply.get("fatherId").getAsString() : "")
                            && reply.get("isClose").getAsInt() == 0) replies.add(reply);
                }
                row.add("modelList", replies);
                row.addProperty("modelListSize", replies.size());
                row.addProperty("childrenNm", replies.size());
                out.add(row);
            }
        }
        return out;
    }

    private static JsonObject listPage(JsonArray all, StandInServer.Req req) {
        JsonObject data = new JsonObject();
        data.add("list", StandInServer.pageOf(all, req));
        data.addProperty("totalCount", String.valueOf(all.size()));
        return data;
    }

    private void comment(String name, Function<StandInServer.Req, JsonElement> handler) {
        server.on("/api/comment/" + name, handler);
    }

    private String userId(StandInServer.Req req) {
        JsonObject user = server.sessionUser(req);
        return user != null ? user.get("userId").getAsString() : req.p("userId");
    }

    private void comments() {
        comment("add", req -> {
            JsonObject user = server.sessionUser(req);
            if (user == null) return StandInServer.fail("2005", "登录已过期");
            if (req.p("content").trim().isEmpty()) return StandInServer.fail("1011", "评论内容不能为空");
            JsonObject comment = new JsonObject();
            synchronized (state) {
                comment.addProperty("id", String.valueOf(++state.nextId));
                comment.addProperty("commentSn", "c" + state.nextId);
                comment.addProperty("counterBaseSn", "n" + state.nextId);
            }
            comment.addProperty("dataId", req.p("dataId"));
            comment.addProperty("content", req.p("content"));
            comment.addProperty("fatherId", req.p("fatherId"));
            comment.addProperty("fatherUserId", req.p("fatherUserId"));
            JsonObject father = req.p("fatherId").isEmpty() ? null : find(req.p("fatherId"));
            comment.addProperty("fatherNickname", father == null ? "" : father.get("nickname").getAsString());
            comment.add("userId", user.get("userId"));
            comment.add("nickname", user.get("nickName"));
            comment.add("avatar", user.get("avatar"));
            comment.addProperty("sourceId", "93");
            comment.addProperty("deviceId", req.p("deviceId"));
            comment.addProperty("json", req.p("json"));
            comment.addProperty("status", server.obj("usercentre").get("commentStatus").getAsInt());
            comment.addProperty("isClose", 0);
            comment.addProperty("thumb", 0);
            comment.addProperty("creatTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            thread(req.p("dataId")).add(0, comment);
            JsonObject data = new JsonObject();
            data.add("commentSn", comment.get("commentSn"));
            data.addProperty("typeRemark", comment.get("status").getAsInt() == 1 ? "评论成功" : "评论成功，等待审核");
            return StandInServer.ok(data);
        });
        comment("closeMyComment", req -> {
            JsonObject comment = find(req.p("commentSn"));
            if (comment == null || !comment.get("userId").getAsString().equals(userId(req))) return StandInServer.fail("1012", "无法删除该评论");
            synchronized (state) {
                comment.addProperty("isClose", 1);
            }
            return msg(StandInServer.ok(null), "删除成功");
        });
        comment("addCounter", req -> {
            synchronized (state) {
                for (List<JsonObject> list : state.comments.values()) {
                    for (JsonObject comment : list) {
                        if (!req.p("counterBaseSn").equals(comment.get("counterBaseSn").getAsString())) continue;
                        boolean like = "1".equals(req.p("isLike"));
                        boolean changed = like ? state.set("commentLike", req.p("uuid")).add(comment.get("commentSn").getAsString())
                                : state.set("commentLike", req.p("uuid")).remove(comment.get("commentSn").getAsString());
                        if (changed) comment.addProperty("thumb", comment.get("thumb").getAsInt() + (like ? 1 : -1));
                        return StandInServer.ok(comment.get("thumb"));
                    }
                }
            }
            return StandInServer.fail("1012", "评论不存在");
        });
        comment("commentInfo", req -> {
            JsonObject comment = find(req.p("commentSn"));
            if (comment == null) return StandInServer.fail("1012", "评论不存在");
            JsonObject data = comment.deepCopy();
            JsonArray replies = new JsonArray();
            for (JsonObject reply : thread(comment.get("dataId").getAsString())) {
                if (comment.get("commentSn").getAsString().equals(reply.get("fatherId").getAsString())) replies.add(reply);
            }
            data.add("childModelList", replies);
            return StandInServer.ok(data);
        });
        comment("queryCommentsByUserId", req -> {
            String userId = userId(req);
            JsonObject page = new JsonObject();
            page.add("queryUserCommnet", listPage(visible(req.p("dataId"), userId, true), req));
            page.add("queryCommentAll", listPage(visible(req.p("dataId"), userId, false), req));
            JsonArray data = new JsonArray();
            data.add(page);
            return StandInServer.ok(data);
        });
        comment("hostListComment", req -> {
            JsonArray all = visible(req.p("dataId"), userId(req), false);
            JsonArray hostFirst = new JsonArray();
            for (JsonElement c : all) if (c.getAsJsonObject().get("userId").getAsString().equals(req.p("hostUserId"))) hostFirst.add(c);
            for (JsonElement c : all) if (!c.getAsJsonObject().get("userId").getAsString().equals(req.p("hostUserId"))) hostFirst.add(c);
            return StandInServer.ok(listPage(hostFirst, req));
        });
        comment("queryChildComments", req -> {
            JsonObject father = null;
            synchronized (state) {
                for (List<JsonObject> list : state.comments.values()) {
                    for (JsonObject comment : list) if (req.p("id").equals(comment.get("id").getAsString())) father = comment;
                }
            }
            if (father == null) return StandInServer.fail("1012", "评论不存在");
            JsonArray replies = new JsonArray();
            for (JsonObject reply : thread(father.get("dataId").getAsString())) {
                if (father.get("commentSn").getAsString().equals(reply.get("fatherId").getAsString()) && reply.get("isClose").getAsInt() == 0) {
                    replies.add(reply);
                }
            }
            return StandInServer.ok(listPage(replies, req));
        });
        comment("listMyComment", req -> {
            String userId = userId(req);
            JsonArray mine = new JsonArray();
            synchronized (state) {
                for (List<JsonObject> list : state.comments.values()) {
                    for (JsonObject comment : list) {
                        if (comment.get("userId").getAsString().equals(userId) && comment.get("isClose").getAsInt() == 0) mine.add(comment);
                    }
                }
            }
            return StandInServer.ok(listPage(mine, req));
        });
    }
}
