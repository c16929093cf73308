/*
 * Registers handlers on a StubServer that read and change the shared JSON area Store keeps under
 * the key faces, refusing bad requests by throwing StubServer.Fail with a status and message.
 * Student handlers check that the caller is in the course's students list, and teacher handlers
 * check that the caller is its teacherId. session(...) writes startTime and endTime onto a session
 * the first time any handler reaches it, so later calls see the same times. Clock-in, review,
 * score and mark handlers add rows keyed by course id and user id to the clockIns, reviews, scores
 * and marks lists, which the detail and clock-info handlers read back.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Stand-in server routes for face-to-face courses: the student's course with its sessions, grade,
 * own review and current session, the clock-in info and clock-ins (inside the session's window;
 * late and early are judged by the session's start and end), the QR access codes, the teacher's
 * courses by class status with students, scores and completion marks, and the live platform's
 * login that gives the IM uid, nickname and token (a signed request). Session times are minutes
 * from the data's load. Data: data/faces.json.
 */
final class FaceRoutes {
    private static final String AREA = "faces";
    /** The key the app signs live-platform requests with (AppConfig.LIVE_IM_ENCRYPT). */
    private static final String LIVE_IM_ENCRYPT = "YOUR_LIVE_IM_ENCRYPT";
    private static final long MINUTE = 60_000L;

    private FaceRoutes() {
    }

    static void register(StubServer server) {
        server.on("POST", "user/v1/thirdLogin", "data", FaceRoutes::liveLogin);
        server.on("GET", "c/faceCourse/getDetail", FaceRoutes::detail);
        server.on("GET", "c/faceCourse/getAppClockInfo", FaceRoutes::clockInfo);
        server.on("POST", "c/faceCourse/clockIn", FaceRoutes::clockIn);
        server.on("GET", "c/faceCourse/checkCode", FaceRoutes::checkCode);
        server.on("GET", "c/faceCourse/teacher/list", FaceRoutes::teacherList);
        server.on("GET", "c/faceCourse/teacher/detail", FaceRoutes::teacherDetail);
        server.on("POST", "c/faceCourse/teacher/saveScore", request -> {
            JsonObject course = taughtCourse(request);
            int score = PartyBeforeClassRoutes.number(request.param("score"), -1);
            if (score < 0 || score > 100) {
                throw new StubServer.Fail(400, "成绩应在0到100之间");
            }
            for (String uid : students(course, request)) {
                JsonObject row = row("scores", course, uid);
                row.addProperty("score", score);
                row.addProperty("qualified", score >= Store.area(AREA).get("passScore").getAsInt() ? 1 : 0);
            }
            return null;
        });
        server.on("POST", "c/faceCourse/teacher/mark", request -> {
            JsonObject course = taughtCourse(request);
            for (String uid : students(course, request)) {
                row("marks", course, uid).addProperty("completeTime", System.currentTimeMillis());
            }
            return null;
        });
    }

    private static String uid(Request request) {
        return Store.str(request.user(), "id");
    }

    private static JsonObject user(String uid) {
        JsonObject user = Store.find(LoginRoutes.users(), "id", uid);
        return user == null ? new JsonObject() : user;
    }

    private static boolean contains(JsonArray ids, String id) {
        for (JsonElement element : ids) {
            if (element.getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject course(String id) {
        JsonObject course = Store.find(Store.list(AREA, "courses"), "id", id);
        if (course == null) {
            throw new StubServer.Fail(400, "面授课不存在");
        }
        return course;
    }

    /** The course of the request's student; fails for anyone else. */
    private static JsonObject studentCourse(Request request, String courseId) {
        JsonObject course = course(courseId);
        if (!contains(course.getAsJsonArray("students"), uid(request))) {
            throw new StubServer.Fail(403, "您不是该面授课的学员");
        }
        return course;
    }

    /** The session with its times fixed on first use: start = load minute + startMinutes. */
    private static JsonObject session(JsonObject course, String sessionId) {
        JsonObject session = Store.find(course.getAsJsonArray("sessions"), "sessionId", sessionId);
        if (session == null) {
            throw new StubServer.Fail(400, "场次不存在");
        }
        if (!session.has("startTime")) {
            long now = System.currentTimeMillis();
            long start = now - now % MINUTE + session.get("startMinutes").getAsLong() * MINUTE;
            session.addProperty("startTime", start);
            session.addProperty("endTime", start + session.get("lengthMinutes").getAsLong() * MINUTE);
        }
        return session;
    }

    private static long time(JsonObject session, String field) {
        return session.get(field).getAsLong();
    }

    private static long signInStart(JsonObject course, JsonObject session) {
        return time(session, "startTime") - course.get("signInStartDuration").getAsLong() * MINUTE;
    }

    private static long signOutEnd(JsonObject course, JsonObject session) {
        return time(session, "endTime") + course.get("signOutEndDuration").getAsLong() * MINUTE;
    }

    /** The row of this course and user in the list, created when absent. */
    private static JsonObject row(String list, JsonObject course, String uid) {
        JsonObject row = find(list, course, uid);
        if (row == null) {
            row = new JsonObject();
            row.add("courseId", course.get("id"));
            row.addProperty("uid", uid);
            Store.list(AREA, list).add(row);
        }
        return row;
    }

    private static JsonObject find(String list, JsonObject course, String uid) {
        for (JsonElement element : Store.list(AREA, list)) {
            JsonObject row = element.getAsJsonObject();
            if (Store.str(course, "id").equals(Store.str(row, "courseId")) && uid.equals(Store.str(row, "uid"))) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject clockRecord(JsonObject course, String sessionId, String uid) {
        for (JsonElement element : Store.list(AREA, "clockIns")) {
            JsonObject row = element.getAsJsonObject();
            if (Store.str(course, "id").equals(Store.str(row, "courseId")) && sessionId.equals(Store.str(row, "sessionId"))
                    && uid.equals(Store.str(row, "uid"))) {
                return row;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- live platform login

    private static Object liveLogin(Request request) throws NoSuchAlgorithmException {
        String data = request.param("reqData");
        byte[] digest = MessageDigest.getInstance("SHA-1").digest((data + "|" + LIVE_IM_ENCRYPT).getBytes(StandardCharsets.UTF_8));
        StringBuilder sign = new StringBuilder();
        for (byte b : digest) {
            sign.append(String.format("%02x", b));
        }
        if (data.isEmpty() || !sign.toString().equalsIgnoreCase(request.param("reqSign"))) {
            throw new StubServer.Fail(400, "签名错误");
        }
        JsonObject user = Store.find(LoginRoutes.users(), "id", Store.str(JsonParser.parseString(data).getAsJsonObject(), "openId"));
        if (user == null) {
            throw new StubServer.Fail(400, "用户不存在");
        }
        JsonObject info = new JsonObject();
        info.addProperty("uid", Long.parseLong(Store.str(user, "id")));
        info.add("nickName", user.get("realName"));
        info.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        return info;
    }

    // ---------------------------------------------------------------- student

    private static JsonObject sessionDto(JsonObject session) {
        JsonObject dto = new JsonObject();
        for (String field : new String[]{"sessionId", "sessionName", "startTime", "endTime", "fullAddress", "webinarId"}) {
            dto.add(field, session.get(field));
        }
        return dto;
    }

    private static Object detail(Request request) {
        JsonObject course = studentCourse(request, request.param("faceId"));
        String classId = request.param("classId");
        if (!classId.isEmpty() && !classId.equals(Store.str(course, "classId"))) {
            throw new StubServer.Fail(400, "面授课不存在");
        }
        JsonObject teacher = user(Store.str(course, "teacherId"));
        JsonObject score = find("scores", course, uid(request));
        JsonObject result = new JsonObject();
        result.add("name", course.get("name"));
        result.add("description", course.get("description"));
        result.add("teacherName", teacher.get("realName"));
        result.add("smallavatar", teacher.get("smallAvatar"));
        result.addProperty("qualified", score == null ? -1 : score.get("qualified").getAsInt());
        result.addProperty("score", score == null ? 0 : score.get("score").getAsInt());
        result.add("evaluate", course.get("evaluate"));
        JsonObject review = find("reviews", course, uid(request));
        if (review != null) {
            JsonObject myReview = new JsonObject();
            myReview.add("rating", review.get("rating"));
            myReview.add("content", review.get("content"));
            result.add("myReview", myReview);
        }
        result.add("signInStartDuration", course.get("signInStartDuration"));
        result.add("signOutEndDuration", course.get("signOutEndDuration"));
        JsonArray sessions = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonElement element : course.getAsJsonArray("sessions")) {
            JsonObject session = session(course, Store.str(element.getAsJsonObject(), "sessionId"));
            sessions.add(sessionDto(session));
            if (!result.has("currentPlanFaceCourseDetailDto") && now >= signInStart(course, session) && now <= signOutEnd(course, session)) {
                result.add("currentPlanFaceCourseDetailDto", sessionDto(session));
            }
        }
        result.add("trainPlanFaceCourseDetailDtos", sessions);
        return result;
    }

    private static Object clockInfo(Request request) {
        JsonObject course = studentCourse(request, request.param("faceCourseId"));
        JsonObject session = session(course, request.param("sessionId"));
        JsonObject info = new JsonObject();
        for (String field : new String[]{"sessionName", "address", "fullAddress", "latitude", "longitude", "attendanceScope", "isOpenPostion"}) {
            info.add(field, session.get(field));
        }
        info.addProperty("signInStartTime", signInStart(course, session));
        info.add("signInEndTime", session.get("startTime"));
        info.add("signOutStartTime", session.get("endTime"));
        info.addProperty("signOutEndTime", signOutEnd(course, session));
        JsonObject record = clockRecord(course, request.param("sessionId"), uid(request));
        if (record != null) {
            for (String field : new String[]{"signInStatus", "signInTime", "signOutStatus", "signOutTime"}) {
                if (record.has(field)) {
                    info.add(field, record.get(field));
                }
            }
        }
        return info;
    }

    /** A sign-in (type 0) or sign-out (type 1) of the request's student, once each per session. */
    private static Object clockIn(Request request) {
        JsonObject course = studentCourse(request, request.param("courseId"));
        String sessionId = request.param("sessionId");
        JsonObject session = session(course, sessionId);
        long now = System.currentTimeMillis();
        if (now < signInStart(course, session) || now > signOutEnd(course, session)) {
            throw new StubServer.Fail(400, "不在签到时间内");
        }
        String uid = uid(request);
        JsonObject record = clockRecord(course, sessionId, uid);
        if (record == null) {
            record = new JsonObject();
            record.add("courseId", course.get("id"));
            record.addProperty("sessionId", sessionId);
            record.addProperty("uid", uid);
            Store.list(AREA, "clockIns").add(record);
        }
        boolean signOut = "1".equals(request.param("type"));
        String kind = signOut ? "signOut" : "signIn";
        if (record.has(kind + "Time")) {
            throw new StubServer.Fail(400, signOut ? "您已签退" : "您已签到");
        }
        boolean inTime = signOut ? now >= time(session, "endTime") : now <= time(session, "startTime");
        record.addProperty(kind + "Time", now);
        record.addProperty(kind + "Status", inTime ? 1 : 2);
        record.addProperty(kind + "Type", PartyBeforeClassRoutes.number(request.param("signInType"), 0));
        record.add(kind + "Place", session.get("fullAddress"));
        JsonObject result = new JsonObject();
        result.addProperty("clockTime", now);
        result.addProperty("signInStatus", record.has("signInStatus") ? record.get("signInStatus").getAsInt() : 0);
        result.addProperty("signOutStatus", record.has("signOutStatus") ? record.get("signOutStatus").getAsInt() : 0);
        return result;
    }

    /** The session a scanned access code belongs to, for one of its students. */
    private static Object checkCode(Request request) {
        String code = request.param("accessCode");
        for (JsonElement element : Store.list(AREA, "courses")) {
            JsonObject course = element.getAsJsonObject();
            for (JsonElement item : course.getAsJsonArray("sessions")) {
                if (!code.isEmpty() && code.equals(Store.str(item.getAsJsonObject(), "accessCode"))) {
                    studentCourse(request, Store.str(course, "id"));
                    JsonObject session = session(course, Store.str(item.getAsJsonObject(), "sessionId"));
                    JsonObject scan = new JsonObject();
                    scan.addProperty("faceCourseId", Store.str(course, "id"));
                    scan.add("sessionId", session.get("sessionId"));
                    scan.add("classId", course.get("classId"));
                    scan.addProperty("accessCode", code);
                    scan.add("startTime", session.get("startTime"));
                    scan.add("endTime", session.get("endTime"));
                    return scan;
                }
            }
        }
        throw new StubServer.Fail(400, "二维码无效");
    }

    /** A student's review of the course (comment type 3, posted with the class reviews); once each. */
    static Object addReview(Request request) {
        JsonObject course = studentCourse(request, request.param("courseId"));
        if (course.get("evaluate").getAsInt() != 1 || !request.param("classId").equals(Store.str(course, "classId"))) {
            throw new StubServer.Fail(400, "该面授课暂不能评价");
        }
        int rating = PartyBeforeClassRoutes.number(request.param("rating"), 0);
        if (rating < 1 || rating > 5) {
            throw new StubServer.Fail(400, "请选择评分");
        }
        if (find("reviews", course, uid(request)) != null) {
            throw new StubServer.Fail(400, "您已评价过该面授课");
        }
        JsonObject review = row("reviews", course, uid(request));
        review.addProperty("rating", rating);
        review.addProperty("content", request.param("content"));
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.addProperty("msg", "OK");
        body.addProperty("success", true);
        return StubServer.Reply.json(body);
    }

    // ---------------------------------------------------------------- teacher

    /** The teacher's classes of the status (0 ongoing, 1 ended) with the courses they teach there. */
    private static Object teacherList(Request request) {
        String uid = uid(request);
        String status = request.param("status");
        JsonArray result = new JsonArray();
        for (JsonElement element : Store.list(AREA, "classes")) {
            JsonObject item = element.getAsJsonObject();
            if (!status.equals(Store.str(item, "classStatus"))) {
                continue;
            }
            JsonArray courses = new JsonArray();
            for (JsonElement each : Store.list(AREA, "courses")) {
                JsonObject course = each.getAsJsonObject();
                if (Store.str(item, "id").equals(Store.str(course, "classId")) && uid.equals(Store.str(course, "teacherId"))) {
                    JsonObject dto = new JsonObject();
                    dto.add("faceCourseId", course.get("id"));
                    dto.add("faceCourseName", course.get("name"));
                    dto.addProperty("sessionNum", course.getAsJsonArray("sessions").size());
                    courses.add(dto);
                }
            }
            if (courses.size() > 0) {
                JsonObject row = new JsonObject();
                row.add("classId", item.get("id"));
                row.add("className", item.get("className"));
                row.add("classStatus", item.get("classStatus"));
                row.add("appFaceCourseListDtos", courses);
                result.add(row);
            }
        }
        return result;
    }

    private static JsonObject taughtCourse(Request request) {
        JsonObject course = course(request.param("faceCourseId"));
        if (!uid(request).equals(Store.str(course, "teacherId"))) {
            throw new StubServer.Fail(403, "您不是该面授课的讲师");
        }
        return course;
    }

    /** The students named by userIdList; fails when the class has ended or one is not a student. */
    private static String[] students(JsonObject course, Request request) {
        JsonObject item = Store.find(Store.list(AREA, "classes"), "id", Store.str(course, "classId"));
        if (item != null && item.get("classStatus").getAsInt() == 1) {
            throw new StubServer.Fail(400, "班级已结束");
        }
        JsonArray ids = request.json().has("userIdList") ? request.json().getAsJsonArray("userIdList") : new JsonArray();
        if (ids.isEmpty()) {
            throw new StubServer.Fail(400, "请选择学员");
        }
        String[] students = new String[ids.size()];
        for (int i = 0; i < ids.size(); i++) {
            students[i] = ids.get(i).getAsString();
            if (!contains(course.getAsJsonArray("students"), students[i])) {
                throw new StubServer.Fail(400, "学员不存在");
            }
        }
        return students;
    }

    private static Object teacherDetail(Request request) {
        JsonObject course = taughtCourse(request);
        JsonObject result = new JsonObject();
        result.add("faceCourseName", course.get("name"));
        JsonArray sessions = new JsonArray();
        long start = Long.MAX_VALUE;
        long end = 0;
        for (JsonElement element : course.getAsJsonArray("sessions")) {
            JsonObject session = session(course, Store.str(element.getAsJsonObject(), "sessionId"));
            sessions.add(sessionDto(session));
            start = Math.min(start, time(session, "startTime"));
            end = Math.max(end, time(session, "endTime"));
        }
        result.addProperty("startTime", start);
        result.addProperty("endTime", end);
        result.add("faceCourseSessionDtos", sessions);
        JsonArray members = new JsonArray();
        for (JsonElement element : course.getAsJsonArray("students")) {
            JsonObject user = user(element.getAsString());
            JsonObject member = new JsonObject();
            member.addProperty("userId", Long.parseLong(element.getAsString()));
            member.add("userName", user.get("realName"));
            member.add("smallAvator", user.get("smallAvatar"));
            members.add(member);
        }
        result.add("faceCourseMemberDtos", members);
        return result;
    }
}
