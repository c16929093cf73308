package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * Stand-in server routes for signing in: password and SMS-code login, SMS codes, password reset,
 * the agreement texts, WeChat login of a bound user, logout. The SMS gateway is replaced by an
 * outbox (StubServer.lastSmsCode) and a line on stdout.
 */
final class LoginRoutes {
    private static final long CODE_VALID_MILLIS = 5 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    private LoginRoutes() {
    }

    static void register(StubServer server) {
        server.on("POST", "c/user/login", LoginRoutes::login);
        server.on("POST", "c/user/sendsms", request -> {
            sendCode(request.param("mobile"));
            return null;
        });
        server.on("POST", "c/user/authsms", request -> {
            checkCode(request.param("mobile"), request.param("smscode"), false);
            return null;
        });
        server.on("GET", "c/user/resetPassword", LoginRoutes::resetPassword);
        server.on("GET", "c/setting/user_agreement/get", request -> Store.area("settings").get("userAgreement"));
        server.on("POST", "c/user/thirdLogin", request -> {
            JsonObject user = Store.find(users(), "wxOpenId", request.param("openId"));
            if (user == null) {
                throw new StubServer.Fail(400, "该微信未绑定账号，请先使用手机号登录后绑定");
            }
            return session(user);
        });
        server.on("GET", "c/user/logout", request -> {
            Store.area("sessions").remove(request.token());
            return null;
        });
    }

    static JsonArray users() {
        return Store.list("users", "users");
    }

    /** The user as the app sees it: every field but the password. */
    static JsonObject profile(JsonObject user) {
        JsonObject profile = user.deepCopy();
        profile.remove("password");
        return profile;
    }

    private static Object login(Request request) {
        String mobile = request.param("mobile");
        String password = request.param("password");
        String code = request.param("smscode");
        JsonObject user;
        if (!mobile.isEmpty() && !code.isEmpty()) {
            user = Store.find(users(), "mobile", mobile);
            if (user == null) {
                throw new StubServer.Fail(400, "该手机号未注册");
            }
            checkCode(mobile, code, true);
        } else {
            if (password.isEmpty()) {
                throw new StubServer.Fail(400, "请输入密码");
            }
            String account = request.param("username");
            user = !mobile.isEmpty() ? Store.find(users(), "mobile", mobile)
                    : !account.isEmpty() ? Store.find(users(), "userName", account)
                    : Store.find(users(), "email", request.param("email"));
            if (user == null || !password.equals(Store.str(user, "password"))) {
                throw new StubServer.Fail(400, "账号或密码错误");
            }
        }
        return session(user);
    }

    /** Issues a new token for the user and returns the login result {token, info}. */
    static JsonObject session(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        Store.area("sessions").addProperty(token, Store.str(user, "id"));
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        result.add("info", profile(user));
        return result;
    }

    private static Object resetPassword(Request request) {
        String phone = request.param("phone");
        String password = request.param("password");
        JsonObject user = Store.find(users(), "mobile", phone);
        if (user == null) {
            throw new StubServer.Fail(400, "该手机号未注册");
        }
        if (password.isEmpty()) {
            throw new StubServer.Fail(400, "请输入新密码");
        }
        checkCode(phone, request.param("smscode"), true);
        user.addProperty("password", password);
        return null;
    }

    static void sendCode(String mobile) {
        if (!mobile.matches("1\\d{10}")) {
            throw new StubServer.Fail(400, "请输入正确的手机号码");
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        JsonObject sent = new JsonObject();
        sent.addProperty("code", code);
        sent.addProperty("expires", System.currentTimeMillis() + CODE_VALID_MILLIS);
        Store.area("smsCodes").add(mobile, sent);
        JsonObject message = new JsonObject();
        message.addProperty("phone", mobile);
        message.addProperty("code", code);
        Store.list("sms", "outbox").add(message);
        System.out.println("[stub-server] SMS to " + mobile + ": 验证码 " + code);
    }

    /** Fails unless code is the one last sent to mobile and still valid; consume makes it single-use. */
    static void checkCode(String mobile, String code, boolean consume) {
        JsonObject sms = Store.area("smsCodes");
        JsonObject sent = sms.has(mobile) && sms.get(mobile).isJsonObject() ? sms.getAsJsonObject(mobile) : null;
        if (sent == null || code.isEmpty() || !code.equals(Store.str(sent, "code"))) {
            throw new StubServer.Fail(400, "验证码错误");
        }
        if (sent.get("expires").getAsLong() < System.currentTimeMillis()) {
            throw new StubServer.Fail(400, "验证码已过期，请重新获取");
        }
        if (consume) {
            sms.remove(mobile);
        }
    }
}
