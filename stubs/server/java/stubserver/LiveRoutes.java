package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Live lessons: c/courseLive/addLiveWhiteList puts the user on the white list of a live lesson's room
 * (the lesson must be a live one of the course data with that webinarId); each user is listed once
 * per room. Data: data/live.json (whitelist).
 */
final class LiveRoutes {
    private static final String AREA = "live";

    private LiveRoutes() {
    }

    static void register(StubServer server) {
        server.on("POST", "c/courseLive/addLiveWhiteList", LiveRoutes::addWhite);
    }

    private static Object addWhite(Request request) {
        String uid = Store.str(request.user(), "id");
        String lessonId = request.param("lessonId");
        String webinarId = request.param("webinarId");
        JsonObject lesson = liveLesson(lessonId);
        if (lesson == null || webinarId.isEmpty() || !webinarId.equals(Store.str(lesson, "webinarId"))) {
            throw new StubServer.Fail(400, "直播不存在");
        }
        for (JsonElement element : Store.list(AREA, "whitelist")) {
            JsonObject row = element.getAsJsonObject();
            if (uid.equals(Store.str(row, "userId")) && webinarId.equals(Store.str(row, "webinarId"))) {
                return null;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", uid);
        row.addProperty("lessonId", lessonId);
        row.addProperty("webinarId", webinarId);
        row.addProperty("time", System.currentTimeMillis());
        Store.list(AREA, "whitelist").add(row);
        return null;
    }

    /** The live lesson with this id in the course data, or null. */
    private static JsonObject liveLesson(String lessonId) {
        for (JsonElement course : Store.list("course-detail", "courses")) {
            for (JsonElement item : course.getAsJsonObject().getAsJsonArray("directory")) {
                JsonObject entry = item.getAsJsonObject();
                Iterable<JsonElement> lessons = entry.has("lessons") ? entry.getAsJsonArray("lessons") : java.util.List.of(item);
                for (JsonElement lesson : lessons) {
                    JsonObject row = lesson.getAsJsonObject();
                    if (lessonId.equals(Store.str(row, "id")) && "live".equals(Store.str(row, "type"))) {
                        return row;
                    }
                }
            }
        }
        return null;
    }
}
