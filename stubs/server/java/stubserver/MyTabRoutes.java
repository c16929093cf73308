package stubserver;

import com.google.gson.JsonObject;

/**
 * Stand-in server routes for the My tab: the user's profile and certification state. A user with
 * no stored certification has state 1 (待认证). Data: data/users.json, data/certifications.json.
 */
final class MyTabRoutes {

    private MyTabRoutes() {
    }

    static void register(StubServer server) {
        server.on("GET", "c/user/myInfo", request -> {
            JsonObject user = request.user();
            JsonObject info = LoginRoutes.profile(user);
            info.addProperty("avator", Store.str(user, "smallAvatar"));
            return info;
        });
        server.on("GET", "c/identityauth/get", request -> certification(Store.str(request.user(), "id")));
    }

    /** The user's certification, created in state 1 when there is none. */
    static JsonObject certification(String uid) {
        JsonObject certifications = Store.area("certifications");
        if (!certifications.has(uid)) {
            JsonObject certification = new JsonObject();
            certification.addProperty("status", 1);
            certifications.add(uid, certification);
        }
        return certifications.getAsJsonObject(uid);
    }
}
