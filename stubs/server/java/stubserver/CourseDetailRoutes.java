package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Stand-in server routes for a course once opened: enrolment, detail (the favourite state is kept by
 * FavoriteRoutes), directory with the user's progress and locks, comments with ratings, lessons
 * (detail, start, play position, finish), pop-up question lists, download addresses, the face-check
 * token, course search, and the lesson media (an HLS playlist made from the lesson's length).
 * Data: data/course-detail.json.
 */
final class CourseDetailRoutes {
    private static final String AREA = "course-detail";
    private static final int SEGMENT_SECONDS = 10;

    private CourseDetailRoutes() {
    }

    static void register(StubServer server) {
        server.on("GET", "course/api/CourseLesson/lesson/openCourseApp/{courseId}", CourseDetailRoutes::open);
        server.on("GET", "c/courseApi/getCourseDetail", CourseDetailRoutes::detail);
        server.on("GET", "c/courseApi/getLessonList", CourseDetailRoutes::directory);
        FavoriteRoutes.CONTENT.put(MyRoutes.COURSE, id -> Store.find(Store.list(AREA, "courses"), "id", id) != null);
        server.on("GET", "course/api/review/{courseId}/list/{pageNum}/{pageSize}", "info", CourseDetailRoutes::reviews);
        server.on("GET", "course/api/review/get", "info", CourseDetailRoutes::myReview);
        server.on("POST", "course/api/review/add", CourseDetailRoutes::addReview);
        server.on("GET", "course/api/CourseLesson/lesson/{courseId}/{lessonId}", "info", CourseDetailRoutes::lesson);
        server.on("GET", "course/api/CourseLesson/course/{courseId}/lesson/{lessonId}/start", request -> mark(request, 1));
        server.on("GET", "course/api/CourseLesson/course/{courseId}/lesson/{lessonId}/finish", request -> mark(request, 2));
        server.on("GET", "course/api/monitor/queryLessonPlaytime/{lessonId}", "info", CourseDetailRoutes::playtime);
        server.on("POST", "course/api/monitor/addPlaytime", CourseDetailRoutes::addPlaytime);
        server.on("GET", "c/courselesson/getPopupTopicList", CourseDetailRoutes::popupTopics);
        server.on("GET", "c/courselesson/getUserPopupTopicPageList", CourseDetailRoutes::popupTopicPage);
        server.on("GET", "c/courseApi/getDownloadLessonList", CourseDetailRoutes::downloads);
        server.on("GET", "c/identityauth/getAliVerifyToken", CourseDetailRoutes::verifyToken);
        server.on("GET", "c/courseApi/getSearchResult", CourseDetailRoutes::search);
        server.on("GET", "course/media/{file}", CourseDetailRoutes::media);
    }

    private static Object open(Request request) {
        String uid = Store.str(request.user(), "id");
        JsonObject course = course(request.param("courseId"));
        if (expired(course)) {
            throw new StubServer.Fail(400, "课程已过期，无法学习");
        }
        if (!enrolled(uid, Store.str(course, "id"))) {
            JsonObject enrolment = new JsonObject();
            enrolment.addProperty("userId", uid);
            enrolment.addProperty("courseId", Store.str(course, "id"));
            enrolment.addProperty("time", System.currentTimeMillis());
            Store.list(AREA, "enrolments").add(enrolment);
        }
        return null;
    }

    private static Object detail(Request request) {
        String uid = Store.str(request.user(), "id");
        JsonObject course = course(request.param("courseId"));
        JsonObject detail = new JsonObject();
        detail.addProperty("title", Store.str(course, "title"));
        detail.addProperty("picture", Store.str(course, "picture"));
        detail.addProperty("expiryDescription", "有效期至" + Store.str(course, "expiryDate") + (expired(course) ? "（已过期）" : ""));
        detail.add("credit", course.get("credit"));
        detail.addProperty("isFavorites", FavoriteRoutes.find(uid, MyRoutes.COURSE, Store.str(course, "id")) == null ? 0 : 1);
        detail.add("isIdentityAuth", course.get("isIdentityAuth"));
        return detail;
    }

    private static Object directory(Request request) {
        String uid = Store.str(request.user(), "id");
        JsonObject course = course(request.param("courseId"));
        JsonArray directory = new JsonArray();
        for (JsonElement element : course.getAsJsonArray("directory")) {
            JsonObject item = element.getAsJsonObject();
            if (item.has("lessons")) {
                JsonObject chapter = new JsonObject();
                chapter.addProperty("id", Store.str(item, "id"));
                chapter.addProperty("seq", Store.str(item, "seq"));
                chapter.addProperty("title", Store.str(item, "title"));
                JsonArray lessons = new JsonArray();
                for (JsonElement lesson : item.getAsJsonArray("lessons")) {
                    lessons.add(directoryRow(uid, course, lesson.getAsJsonObject()));
                }
                chapter.add("lessons", lessons);
                directory.add(chapter);
            } else {
                directory.add(directoryRow(uid, course, item));
            }
        }
        return directory;
    }

    private static JsonObject directoryRow(String uid, JsonObject course, JsonObject lesson) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"id", "seq", "title", "type", "liveState", "recordState", "startTime", "endTime", "webinarId"}) {
            if (lesson.has(field)) {
                row.add(field, lesson.get(field));
            }
        }
        if (lesson.has("duration")) {
            int seconds = lesson.get("duration").getAsInt();
            row.addProperty("length", String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
        }
        row.addProperty("progress", state(uid, Store.str(lesson, "id")));
        row.addProperty("isLock", locked(uid, course, lesson) ? 1 : 0);
        return row;
    }

    private static Object reviews(Request request) {
        request.user();
        String courseId = Store.str(course(request.param("courseId")), "id");
        int page = Math.max(1, number(request.param("pageNum")));
        int size = Math.max(1, number(request.param("pageSize")));
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement element : Store.list(AREA, "reviews")) {
            if (courseId.equals(Store.str(element.getAsJsonObject(), "courseId"))) {
                matches.add(0, review(element.getAsJsonObject()));
            }
        }
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * size; i < matches.size() && i < page * (long) size; i++) {
            result.add(matches.get(i));
        }
        return result;
    }

    private static Object myReview(Request request) {
        JsonObject mine = reviewOf(Store.str(request.user(), "id"), Store.str(course(request.param("courseId")), "id"));
        return mine == null ? new JsonObject() : review(mine);
    }

    private static Object addReview(Request request) {
        String uid = Store.str(request.user(), "id");
        String courseId = Store.str(course(request.param("courseId")), "id");
        int rating = number(request.param("rating"));
        String content = request.param("content").trim();
        if (rating < 1 || rating > 5) {
            throw new StubServer.Fail(400, "请选择评分");
        }
        if (content.isEmpty()) {
            throw new StubServer.Fail(400, "请输入评价内容");
        }
        requireEnrolled(uid, courseId);
        if (reviewOf(uid, courseId) != null) {
            throw new StubServer.Fail(400, "您已评价过该课程");
        }
        JsonObject review = new JsonObject();
        review.addProperty("courseId", courseId);
        review.addProperty("userId", uid);
        review.addProperty("rating", rating);
        review.addProperty("content", content);
        review.addProperty("createdtime", System.currentTimeMillis());
        Store.list(AREA, "reviews").add(review);
        return null;
    }

    private static JsonObject review(JsonObject stored) {
        JsonObject user = Store.find(LoginRoutes.users(), "id", Store.str(stored, "userId"));
        long time = stored.get("createdtime").getAsLong();
        JsonObject review = new JsonObject();
        review.addProperty("userid", Store.str(stored, "userId"));
        review.addProperty("nickName", user == null ? "" : Store.str(user, "realName"));
        review.addProperty("smallAvatar", user == null ? "" : Store.str(user, "smallAvatar"));
        review.add("rating", stored.get("rating"));
        review.addProperty("content", Store.str(stored, "content"));
        review.addProperty("createdTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(time)));
        review.addProperty("createdtime", time);
        return review;
    }

    private static Object lesson(Request request) {
        String uid = Store.str(request.user(), "id");
        JsonObject course = course(request.param("courseId"));
        List<JsonObject> lessons = lessons(course);
        JsonObject lesson = lessonOf(course, request.param("lessonId"));
        // Not refused while locked: a player asks for the next lesson while its finish of this one is on the way.
        requireEnrolled(uid, Store.str(course, "id"));
        String base = base(request);
        JsonObject detail = new JsonObject();
        detail.addProperty("title", Store.str(lesson, "title"));
        for (String rule : new String[]{"isForbidDragging", "isHighSpeed", "isStudyMonitor", "checkEveryMinStr", "isHookMonitor", "alertEveryMinStr", "content"}) {
            if (lesson.has(rule)) {
                detail.add(rule, lesson.get(rule));
            }
        }
        String media = base + "course/media/" + Store.str(lesson, "id") + ".m3u8";
        if ("video".equals(Store.str(lesson, "type"))) {
            JsonObject stream = new JsonObject();
            stream.addProperty("hd", "高清");
            stream.addProperty("name", "高清");
            stream.addProperty("src", media);
            JsonArray content = new JsonArray();
            content.add(stream);
            JsonObject hls = new JsonObject();
            hls.add("content", content);
            detail.add("mediaHLSUri", hls);
        } else if ("audio".equals(Store.str(lesson, "type"))) {
            detail.addProperty("mediaUri", media);
        }
        int index = lessons.indexOf(lesson);
        JsonObject next = index + 1 < lessons.size() ? lessons.get(index + 1) : null;
        JsonObject previous = index > 0 ? lessons.get(index - 1) : null;
        detail.addProperty("nextLessonId", next == null ? "" : Store.str(next, "id"));
        detail.addProperty("nextLessonType", next == null ? "" : Store.str(next, "type"));
        detail.addProperty("preLessonId", previous == null ? "" : Store.str(previous, "id"));
        detail.addProperty("preLessonType", previous == null ? "" : Store.str(previous, "type"));
        return detail;
    }

    /** Start (1) or finish (2) of a lesson; a finished lesson stays finished. */
    private static Object mark(Request request, int state) {
        String uid = Store.str(request.user(), "id");
        JsonObject course = course(request.param("courseId"));
        JsonObject lesson = lessonOf(course, request.param("lessonId"));
        requireStudy(uid, course, lesson);
        JsonObject play = play(uid, Store.str(lesson, "id"));
        play.addProperty("state", Math.max(state, play.get("state").getAsInt()));
        return null;
    }

    private static Object playtime(Request request) {
        String uid = Store.str(request.user(), "id");
        JsonObject play = find(Store.list(AREA, "plays"), uid, request.param("lessonId"));
        JsonObject result = new JsonObject();
        result.addProperty("playtime", play == null ? "0" : Store.str(play, "playtime"));
        return result;
    }

    private static Object addPlaytime(Request request) {
        String uid = Store.str(request.user(), "id");
        String lessonId = request.param("lessonId");
        JsonObject course = null;
        JsonObject lesson = null;
        for (JsonElement element : Store.list(AREA, "courses")) {
            for (JsonObject candidate : lessons(element.getAsJsonObject())) {
                if (lessonId.equals(Store.str(candidate, "id"))) {
                    course = element.getAsJsonObject();
                    lesson = candidate;
                }
            }
        }
        if (lesson == null) {
            throw new StubServer.Fail(400, "课时不存在");
        }
        requireStudy(uid, course, lesson);
        int seconds = number(request.param("playTime"));
        if (seconds < 0) {
            throw new StubServer.Fail(400, "播放时间错误");
        }
        if (lesson.has("duration")) {
            seconds = Math.min(seconds, lesson.get("duration").getAsInt());
        }
        JsonObject play = play(uid, lessonId);
        play.addProperty("playtime", String.valueOf(seconds));
        play.addProperty("state", Math.max(1, play.get("state").getAsInt()));
        return null;
    }

    private static Object popupTopics(Request request) {
        request.user();
        JsonArray topics = new JsonArray();
        for (JsonElement element : Store.list(AREA, "popupTopics")) {
            JsonObject topic = element.getAsJsonObject();
            if (request.param("id").equals(Store.str(topic, "lessonId"))) {
                JsonObject setting = new JsonObject();
                for (String field : new String[]{"id", "question", "ruler", "showtime"}) {
                    setting.add(field, topic.get(field));
                }
                topics.add(setting);
            }
        }
        return topics;
    }

    private static Object popupTopicPage(Request request) {
        String uid = Store.str(request.user(), "id");
        int page = Math.max(1, number(request.param("pageNo")));
        int size = Math.max(1, number(request.param("pageSize")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : Store.list(AREA, "popupTopics")) {
            JsonObject topic = element.getAsJsonObject();
            if (request.param("id").equals(Store.str(topic, "lessonId"))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", Store.str(topic, "id"));
                row.addProperty("name", Store.str(topic, "name"));
                row.addProperty("questionSum", Store.str(topic, "question").split(",").length);
                boolean answered = false;
                for (JsonElement answer : Store.list(AREA, "popupAnswers")) {
                    answered |= uid.equals(Store.str(answer.getAsJsonObject(), "userId"))
                            && Store.str(topic, "id").equals(Store.str(answer.getAsJsonObject(), "topicId"));
                }
                row.addProperty("userStatus", answered ? 1 : 0);
                rows.add(row);
            }
        }
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * (long) size; i++) {
            records.add(rows.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("records", records);
        result.addProperty("total", rows.size());
        return result;
    }

    private static Object downloads(Request request) {
        String uid = Store.str(request.user(), "id");
        JsonObject course = course(request.param("courseId"));
        requireEnrolled(uid, Store.str(course, "id"));
        JsonArray files = new JsonArray();
        for (JsonObject lesson : lessons(course)) {
            if ("video".equals(Store.str(lesson, "type")) && lesson.has("size")) {
                JsonObject file = new JsonObject();
                file.addProperty("id", Store.str(lesson, "id"));
                file.addProperty("name", Store.str(lesson, "title"));
                file.add("size", lesson.get("size"));
                file.addProperty("url", base(request) + "course/media/" + Store.str(lesson, "id") + ".m3u8");
                files.add(file);
            }
        }
        return files;
    }

    private static Object verifyToken(Request request) {
        JsonObject token = new JsonObject();
        token.addProperty("userId", Store.str(request.user(), "id"));
        token.addProperty("bizType", request.param("bizType"));
        token.addProperty("verifyToken", UUID.randomUUID().toString().replace("-", ""));
        Store.list(AREA, "verifyTokens").add(token);
        JsonObject result = new JsonObject();
        result.add("verifyToken", token.get("verifyToken"));
        return result;
    }

    /** Courses whose title, category or description holds every word given. */
    private static Object search(Request request) {
        request.user();
        String[] words = request.param("esValue").trim().toLowerCase(Locale.ROOT).split("\\s+");
        int page = Math.max(1, number(request.param("pageNo")));
        int size = Math.max(1, number(request.param("pageSize")));
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement element : Store.list(AREA, "courses")) {
            JsonObject course = element.getAsJsonObject();
            String text = (Store.str(course, "title") + " " + Store.str(course, "categoryName") + " "
                    + Store.str(course, "description")).toLowerCase(Locale.ROOT);
            boolean all = !words[0].isEmpty();
            for (String word : words) {
                all &= text.contains(word);
            }
            if (all) {
                matches.add(course);
            }
        }
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < matches.size() && i < page * (long) size; i++) {
            JsonObject course = matches.get(i);
            JsonObject record = new JsonObject();
            for (String field : new String[]{"id", "title", "picture", "largepicture", "categoryName"}) {
                record.add(field, course.get(field));
            }
            record.addProperty("lessonnum", lessons(course).size());
            int students = course.get("studentBase").getAsInt();
            for (JsonElement enrolment : Store.list(AREA, "enrolments")) {
                students += Store.str(course, "id").equals(Store.str(enrolment.getAsJsonObject(), "courseId")) ? 1 : 0;
            }
            record.addProperty("studentnum", students);
            record.addProperty("valid", expired(course) ? 1 : 0);
            records.add(record);
        }
        JsonObject result = new JsonObject();
        result.add("records", records);
        result.addProperty("total", matches.size());
        return result;
    }

    /** An HLS playlist of the lesson's length in segments of SEGMENT_SECONDS. */
    private static Object media(Request request) {
        String file = request.param("file");
        String lessonId = file.endsWith(".m3u8") ? file.substring(0, file.length() - 5) : "";
        JsonObject lesson = null;
        for (JsonElement element : Store.list(AREA, "courses")) {
            for (JsonObject candidate : lessons(element.getAsJsonObject())) {
                if (lessonId.equals(Store.str(candidate, "id")) && candidate.has("duration")) {
                    lesson = candidate;
                }
            }
        }
        if (lesson == null) {
            return new StubServer.Reply(404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
        int duration = lesson.get("duration").getAsInt();
        StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS + "\n");
        for (int start = 0, index = 0; start < duration; start += SEGMENT_SECONDS, index++) {
            playlist.append("#EXTINF:").append(Math.min(SEGMENT_SECONDS, duration - start)).append(".0,\n")
                    .append(lessonId).append("_").append(index).append(".ts\n");
        }
        playlist.append("#EXT-X-ENDLIST\n");
        return new StubServer.Reply(200, "application/vnd.apple.mpegurl", playlist.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject course(String id) {
        JsonObject course = Store.find(Store.list(AREA, "courses"), "id", id);
        if (course == null) {
            throw new StubServer.Fail(400, "课程不存在");
        }
        return course;
    }

    /** The lessons of the course in directory order. */
    private static List<JsonObject> lessons(JsonObject course) {
        List<JsonObject> lessons = new ArrayList<>();
        for (JsonElement element : course.getAsJsonArray("directory")) {
            JsonObject item = element.getAsJsonObject();
            if (item.has("lessons")) {
                for (JsonElement lesson : item.getAsJsonArray("lessons")) {
                    lessons.add(lesson.getAsJsonObject());
                }
            } else {
                lessons.add(item);
            }
        }
        return lessons;
    }

    private static JsonObject lessonOf(JsonObject course, String lessonId) {
        for (JsonObject lesson : lessons(course)) {
            if (lessonId.equals(Store.str(lesson, "id"))) {
                return lesson;
            }
        }
        throw new StubServer.Fail(400, "课时不存在");
    }

    private static boolean expired(JsonObject course) {
        return LocalDate.now().isAfter(LocalDate.parse(Store.str(course, "expiryDate")));
    }

    private static boolean enrolled(String uid, String courseId) {
        for (JsonElement element : Store.list(AREA, "enrolments")) {
            JsonObject enrolment = element.getAsJsonObject();
            if (uid.equals(Store.str(enrolment, "userId")) && courseId.equals(Store.str(enrolment, "courseId"))) {
                return true;
            }
        }
        return false;
    }

    private static void requireEnrolled(String uid, String courseId) {
        if (!enrolled(uid, courseId)) {
            throw new StubServer.Fail(400, "请先开通课程");
        }
    }

    /** Enrolled, the course not expired, and the lesson not locked. */
    private static void requireStudy(String uid, JsonObject course, JsonObject lesson) {
        requireEnrolled(uid, Store.str(course, "id"));
        if (expired(course)) {
            throw new StubServer.Fail(400, "课程已过期，无法学习");
        }
        if (locked(uid, course, lesson)) {
            throw new StubServer.Fail(400, "请先完成上一个课时学习");
        }
    }

    /** In a course learnt in order, a lesson is locked until the one before it is finished. */
    private static boolean locked(String uid, JsonObject course, JsonObject lesson) {
        List<JsonObject> lessons = lessons(course);
        int index = lessons.indexOf(lesson);
        return course.get("lockOrder").getAsInt() == 1 && index > 0
                && state(uid, Store.str(lessons.get(index - 1), "id")) != 2;
    }

    /** 0 not started, 1 learning, 2 finished. */
    private static int state(String uid, String lessonId) {
        JsonObject play = find(Store.list(AREA, "plays"), uid, lessonId);
        return play == null ? 0 : play.get("state").getAsInt();
    }

    private static JsonObject play(String uid, String lessonId) {
        JsonArray plays = Store.list(AREA, "plays");
        JsonObject play = find(plays, uid, lessonId);
        if (play == null) {
            play = new JsonObject();
            play.addProperty("userId", uid);
            play.addProperty("lessonId", lessonId);
            play.addProperty("playtime", "0");
            play.addProperty("state", 0);
            plays.add(play);
        }
        return play;
    }

    private static JsonObject find(JsonArray items, String uid, String lessonId) {
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            if (uid.equals(Store.str(item, "userId")) && lessonId.equals(Store.str(item, "lessonId"))) {
                return item;
            }
        }
        return null;
    }

    private static JsonObject reviewOf(String uid, String courseId) {
        for (JsonElement element : Store.list(AREA, "reviews")) {
            JsonObject review = element.getAsJsonObject();
            if (uid.equals(Store.str(review, "userId")) && courseId.equals(Store.str(review, "courseId"))) {
                return review;
            }
        }
        return null;
    }

    private static String base(Request request) {
        return "http://" + request.exchange.getRequestHeaders().getFirst("Host") + "/";
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
