package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in server routes for collecting content of any type ({"contentId","type"}: 1 course,
 * 2 news, ...). A route class that serves a content type registers in CONTENT how to tell that its
 * content exists; collections are kept per user in area "favorites", list "records".
 */
final class FavoriteRoutes {
    static final Map<Integer, Predicate<String>> CONTENT = new HashMap<>();

    private FavoriteRoutes() {
    }

    static void register(StubServer server) {
        server.on("POST", "c/myfavorites/favorite", FavoriteRoutes::favorite);
        server.on("POST", "c/myfavorites/unfavorite", FavoriteRoutes::unfavorite);
    }

    static JsonArray records() {
        return Store.list("favorites", "records");
    }

    /** The user's collection of this content, or null. */
    static JsonObject find(String uid, int type, String contentId) {
        for (JsonElement element : records()) {
            JsonObject record = element.getAsJsonObject();
            if (uid.equals(Store.str(record, "uid")) && String.valueOf(type).equals(Store.str(record, "type"))
                    && contentId.equals(Store.str(record, "contentId"))) {
                return record;
            }
        }
        return null;
    }

    private static int type(Request request) {
        try {
            return Integer.parseInt(request.param("type"));
        } catch (NumberFormatException e) {
            throw new StubServer.Fail(400, "收藏类型错误");
        }
    }

    private static Object favorite(Request request) {
        String uid = Store.str(request.user(), "id");
        int type = type(request);
        String contentId = request.param("contentId");
        Predicate<String> exists = CONTENT.get(type);
        if (contentId.isEmpty() || (exists != null && !exists.test(contentId))) {
            throw new StubServer.Fail(400, "收藏的内容不存在");
        }
        if (find(uid, type, contentId) != null) {
            throw new StubServer.Fail(400, "已收藏");
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", "f" + System.nanoTime());
        record.addProperty("uid", uid);
        record.addProperty("type", type);
        record.addProperty("contentId", contentId);
        record.addProperty("createTime", System.currentTimeMillis());
        records().add(record);
        return null;
    }

    private static Object unfavorite(Request request) {
        JsonObject record = find(Store.str(request.user(), "id"), type(request), request.param("contentId"));
        if (record == null) {
            throw new StubServer.Fail(400, "未收藏");
        }
        records().remove(record);
        return null;
    }
}
