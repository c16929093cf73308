package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Stand-in for WeChat's OAuth service (the sns/ calls of wxapi.WXEntryActivity, pointed here by the setting
 * yunqi.wx.url), a plain sign-in stand-in: GET sns/oauth2/access_token?code=..&grant_type=authorization_code turns a
 * code that data/wechat.json lists into an access token for that code's openid (each code once, as WeChat's are);
 * GET sns/userinfo?access_token=..&openid=.. answers the openid's WeChat user (nickname). Any other code, token or
 * openid gets WeChat's error form {"errcode":..,"errmsg":".."} and no openid.
 */
final class WxAuthRoutes {

    private WxAuthRoutes() {
    }

    static void register(StubServer server) {
        server.on("GET", "sns/oauth2/access_token", request -> {
            JsonArray codes = Store.list("wechat", "codes");
            JsonObject issued = Store.find(codes, "code", request.param("code"));
            if (issued == null || !"authorization_code".equals(request.param("grant_type"))) {
                return error(40029, "invalid code");
            }
            codes.remove(issued);
            String token = UUID.randomUUID().toString().replace("-", "");
            Store.area("wxTokens").addProperty(token, Store.str(issued, "openid"));
            JsonObject body = new JsonObject();
            body.addProperty("access_token", token);
            body.addProperty("expires_in", 7200);
            body.addProperty("openid", Store.str(issued, "openid"));
            body.addProperty("scope", "snsapi_userinfo");
            return StubServer.Reply.json(body);
        });
        server.on("GET", "sns/userinfo", request -> {
            String token = request.param("access_token");
            String openid = request.param("openid");
            if (token.isEmpty() || openid.isEmpty() || !openid.equals(Store.str(Store.area("wxTokens"), token))) {
                return error(40001, "invalid credential, access_token is invalid or not latest");
            }
            JsonObject user = Store.find(Store.list("wechat", "users"), "openid", openid);
            if (user == null) {
                return error(40003, "invalid openid");
            }
            return StubServer.Reply.json(user.deepCopy());
        });
    }

    private static StubServer.Reply error(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("errcode", code);
        body.addProperty("errmsg", message);
        return StubServer.Reply.json(body);
    }
}
