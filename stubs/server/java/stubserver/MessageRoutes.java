package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in server routes for messages: system notifications and enterprise messages (to every user
 * when uid is empty, else to that user), newest first, with a read state per user; reading a list
 * marks all its messages read. Data: data/messages.json.
 */
final class MessageRoutes {
    private static final String AREA = "messages";

    private MessageRoutes() {
    }

    static void register(StubServer server) {
        server.on("GET", "course/api/notify/countNotification/{isRead}", request -> {
            String uid = Store.str(request.user(), "id");
            int read = "1".equals(request.param("isRead")) ? 1 : 0;
            int count = 0;
            for (JsonObject message : messages("system", uid)) {
                count += isRead(uid, message) == read ? 1 : 0;
            }
            return String.valueOf(count);
        });
        server.on("GET", "course/api/notify/{pageNum}/{pageSize}", request -> {
            String uid = Store.str(request.user(), "id");
            return page(messages("system", uid), uid, request.param("pageNum"), request.param("pageSize"));
        });
        server.on("GET", "course/api/notify/readAll", request -> readAll("system", Store.str(request.user(), "id")));
        server.on("POST", "c/message/getPushMessages", request -> {
            String uid = Store.str(request.user(), "id");
            List<JsonObject> messages = messages("enterprise", uid);
            JsonObject result = new JsonObject();
            result.add("records", page(messages, uid, request.param("pageNo"), request.param("pageSize")));
            result.addProperty("total", messages.size());
            return result;
        });
        server.on("POST", "c/message/readAll", request -> readAll("enterprise", Store.str(request.user(), "id")));
    }

    /** The user's messages of the kind, newest first. */
    private static List<JsonObject> messages(String kind, String uid) {
        List<JsonObject> messages = new ArrayList<>();
        for (JsonElement element : Store.list(AREA, kind)) {
            JsonObject message = element.getAsJsonObject();
            String to = Store.str(message, "uid");
            if (to.isEmpty() || to.equals(uid)) {
                messages.add(message);
            }
        }
        messages.sort((a, b) -> Store.str(b, "createTime").compareTo(Store.str(a, "createTime")));
        return messages;
    }

    private static int isRead(String uid, JsonObject message) {
        return Store.list(AREA, "reads").contains(mark(uid, message)) ? 1 : 0;
    }

    private static JsonObject mark(String uid, JsonObject message) {
        JsonObject mark = new JsonObject();
        mark.addProperty("uid", uid);
        mark.addProperty("messageId", Store.str(message, "id"));
        return mark;
    }

    private static JsonArray page(List<JsonObject> messages, String uid, String pageNo, String pageSize) {
        int page;
        int size;
        try {
            page = Math.max(1, Integer.parseInt(pageNo));
            size = Math.max(1, Integer.parseInt(pageSize));
        } catch (NumberFormatException e) {
            throw new StubServer.Fail(400, "分页参数错误");
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < messages.size() && i < page * (long) size; i++) {
            JsonObject item = new JsonObject();
            JsonObject message = messages.get(i);
            for (String field : new String[]{"id", "title", "content", "createTime"}) {
                item.add(field, message.get(field));
            }
            item.addProperty("isRead", isRead(uid, message));
            list.add(item);
        }
        return list;
    }

    private static Object readAll(String kind, String uid) {
        for (JsonObject message : messages(kind, uid)) {
            if (isRead(uid, message) == 0) {
                Store.list(AREA, "reads").add(mark(uid, message));
            }
        }
        return null;
    }
}
