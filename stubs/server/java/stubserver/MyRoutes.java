package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in server routes of the "My" screens: avatar, e-mail, phone, password, WeChat binding,
 * feedback, picture uploads, saving and submitting the real-name certification (status 1 to be
 * certified, 2/5 passed, 3 under review, 4 refused; kept by MyTabRoutes), certificates, own courses,
 * the study centre, the favourites lists and the wrong-question book. Data in area "my"
 * (stubs/server/data/my.json); favourites are FavoriteRoutes' records, courses, enrolments and plays
 * CourseDetailRoutes' data.
 */
final class MyRoutes {
    private static final String AREA = "my";
    /** The upload-signing salt the app and this server share. */
    private static final String UPLOAD_SALT = "UPLOAD_SALT_PLACEHOLDER";
    static final int COURSE = 1;
    private static final int NEWS = 2;
    private static final int DOCUMENT = 5;
    /** Wrong-question kinds (1 practice, 2 daily question, 5 逢查必考) and the bank type each uses. */
    private static final Map<Integer, Integer> WRONG_BANK_TYPE = Map.of(1, 4, 2, 3, 5, 6);

    private MyRoutes() {
    }

    static void register(StubServer server) {
        server.on("GET", "c/user/changeEmail", MyRoutes::changeEmail);
        server.on("GET", "c/user/changeAvator", MyRoutes::changeAvatar);
        server.on("GET", "c/user/checkMobileAndPassword", MyRoutes::checkMobileAndPassword);
        server.on("POST", "c/user/updatePassword", MyRoutes::updatePassword);
        server.on("POST", "c/user/bindMobile", MyRoutes::bindMobile);
        server.on("POST", "c/user/bindThird", MyRoutes::bindThird);
        server.on("GET", "c/user/unbindThird", request -> {
            request.user().remove("wxOpenId");
            request.user().remove("thirdName");
            return null;
        });
        server.on("POST", "course/api/userFeedback/add", MyRoutes::feedback);
        server.on("POST", "course/api/ni/uploadPicWithSign", "info", MyRoutes::upload);
        server.on("GET", "uploads/{file}", MyRoutes::uploaded);
        server.on("POST", "c/identityauth/save", MyRoutes::saveCertification);
        server.on("POST", "c/identityauth/submit", MyRoutes::submitCertification);
        server.on("GET", "course/api/certificate/list", "info", MyRoutes::certificates);
        server.on("GET", "c/usercenter/getBuyCourses", MyRoutes::ownCourses);
        server.on("GET", "c/usercenter/getStudyStatistics", MyRoutes::studyStatistics);
        server.on("GET", "c/usercenter/getStudyPlaytimeList", MyRoutes::studyDays);
        server.on("GET", "c/myfavorites/getMyFavorites", MyRoutes::favoriteCourses);
        server.on("GET", "c/myfavorites/getFavoriteCourses", MyRoutes::favoriteCourses);
        server.on("GET", "c/myfavorites/getFavoriteNews", request -> favoriteContents(request, NEWS));
        server.on("GET", "c/myfavorites/getFavoriteDocuments", request -> favoriteContents(request, DOCUMENT));
        server.on("GET", "c/myfavorites/getFavoriteQuestionBanks", MyRoutes::favoriteQuestionBanks);
        server.on("GET", "c/myfavorites/getFavoriteQuestionNum",
                request -> String.valueOf(favorites(uid(request), number(request.param("type"))).size()));
        server.on("POST", "c/myfavorites/deleteFavorite", MyRoutes::deleteFavorites);
        server.on("GET", "c/userErrorQuestion/getRemoveSetting", request -> removeSetting(uid(request)));
        server.on("GET", "c/userErrorQuestion/saveRemoveSetting", MyRoutes::saveRemoveSetting);
        server.on("GET", "c/userErrorQuestion/getErrorAll", MyRoutes::wrongAll);
        server.on("GET", "c/userErrorQuestion/getErrorBankList", request -> {
            List<JsonObject> banks = wrongBanks(uid(request), number(request.param("targetType")));
            return page(banks, number(request.param("pageNo")), number(request.param("pageSize")));
        });
        server.on("GET", "c/userErrorQuestion/getErrorNum",
                request -> String.valueOf(wrongQuestions(uid(request), number(request.param("targetType"))).size()));
    }

    private static String uid(Request request) {
        return Store.str(request.user(), "id");
    }

    private static Object changeEmail(Request request) {
        String email = request.param("email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new StubServer.Fail(400, "邮箱格式不正确");
        }
        request.user().addProperty("email", email);
        return null;
    }

    private static Object changeAvatar(Request request) {
        String url = request.param("url");
        if (!url.startsWith("http")) {
            throw new StubServer.Fail(400, "头像地址错误");
        }
        request.user().addProperty("smallAvatar", url);
        return null;
    }

    private static Object checkMobileAndPassword(Request request) {
        JsonObject user = request.user();
        if (!request.param("mobile").equals(Store.str(user, "mobile"))) {
            throw new StubServer.Fail(400, "手机号与账号不符");
        }
        if (!request.param("password").equals(Store.str(user, "password"))) {
            throw new StubServer.Fail(400, "密码错误");
        }
        return null;
    }

    /** Changes the password and ends every session of the user. */
    private static Object updatePassword(Request request) {
        JsonObject user = request.user();
        if (!request.param("oldpassword").equals(Store.str(user, "password"))) {
            throw new StubServer.Fail(400, "原密码错误");
        }
        String password = request.param("password");
        if (password.length() < 6) {
            throw new StubServer.Fail(400, "密码长度不能少于6位");
        }
        user.addProperty("password", password);
        JsonObject sessions = Store.area("sessions");
        for (String token : new ArrayList<>(sessions.keySet())) {
            if (Store.str(user, "id").equals(Store.str(sessions, token))) {
                sessions.remove(token);
            }
        }
        return null;
    }

    private static Object bindMobile(Request request) {
        JsonObject user = request.user();
        String mobile = request.param("newMobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new StubServer.Fail(400, "请输入正确的手机号码");
        }
        String oldMobile = request.param("oldMobile");
        if (!oldMobile.isEmpty() && !oldMobile.equals(Store.str(user, "mobile"))) {
            throw new StubServer.Fail(400, "原手机号错误");
        }
        JsonObject owner = Store.find(LoginRoutes.users(), "mobile", mobile);
        if (owner != null && owner != user) {
            throw new StubServer.Fail(400, "该手机号已绑定其他账号");
        }
        LoginRoutes.checkCode(mobile, request.param("verifyCode"), true);
        user.addProperty("mobile", mobile);
        return null;
    }

    private static Object bindThird(Request request) {
        String openId = request.param("openId");
        if (openId.isEmpty()) {
            throw new StubServer.Fail(400, "微信授权失败");
        }
        JsonObject owner = Store.find(LoginRoutes.users(), "wxOpenId", openId);
        if (owner != null && owner != request.user()) {
            throw new StubServer.Fail(400, "该微信已绑定其他账号");
        }
        request.user().addProperty("wxOpenId", openId);
        request.user().addProperty("thirdName", request.param("thirdName"));
        return null;
    }

    private static Object feedback(Request request) {
        String content = request.param("content").trim();
        if (content.isEmpty()) {
            throw new StubServer.Fail(400, "请输入反馈内容");
        }
        String phone = request.param("phone").trim();
        if (!phone.isEmpty() && !phone.matches("1\\d{10}")) {
            throw new StubServer.Fail(400, "请输入正确的手机号码");
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("userId", uid(request));
        feedback.addProperty("content", content);
        feedback.addProperty("phone", phone);
        feedback.addProperty("createTime", System.currentTimeMillis());
        Store.list(AREA, "feedback").add(feedback);
        return null;
    }

    /** Stores a picture whose "sign" part is the MD5 of its file name and the salt; returns its URL. */
    private static Object upload(Request request) throws IOException {
        request.user();
        Request.Part file = request.part("file");
        if (file == null || file.fileName == null || file.data.length == 0) {
            throw new StubServer.Fail(400, "请选择图片");
        }
        if (!md5(file.fileName + UPLOAD_SALT).equalsIgnoreCase(request.param("sign").trim())) {
            throw new StubServer.Fail(400, "签名错误");
        }
        String name = "p" + System.nanoTime() + file.fileName.replaceAll("^.*?(\\.[A-Za-z0-9]+)?$", "$1");
        Files.write(new File(uploads(), name).toPath(), file.data);
        return "http://" + request.exchange.getRequestHeaders().getFirst("Host") + "/uploads/" + name;
    }

    private static Object uploaded(Request request) throws IOException {
        File file = new File(uploads(), new File(request.param("file")).getName());
        if (!file.isFile()) {
            throw new StubServer.Fail(404, "文件不存在");
        }
        return new StubServer.Reply(200, "image/png", Files.readAllBytes(file.toPath()));
    }

    private static File uploads() {
        File folder = new File(System.getProperty("java.io.tmpdir"), "stub-uploads");
        folder.mkdirs();
        return folder;
    }

    private static JsonObject editableCertification(Request request) {
        JsonObject certification = MyTabRoutes.certification(uid(request));
        int status = certification.get("status").getAsInt();
        if (status != 1 && status != 4) {
            throw new StubServer.Fail(400, status == 3 ? "正在审核中" : "已认证通过");
        }
        return certification;
    }

    private static Object saveCertification(Request request) {
        JsonObject certification = editableCertification(request);
        String idcard = request.param("idcard").trim();
        if (!idcard.isEmpty() && !idcard.matches("\\d{17}[\\dXx]")) {
            throw new StubServer.Fail(400, "身份证号码格式不正确");
        }
        for (String field : List.of("truename", "idcard", "idcardFrontPic", "idcardBackPic", "recentPic")) {
            String value = request.param(field).trim();
            if (!value.isEmpty()) {
                certification.addProperty(field, value);
            }
        }
        return null;
    }

    /** Puts complete certification data under review; the review itself is no part of the app. */
    private static Object submitCertification(Request request) {
        JsonObject certification = editableCertification(request);
        for (String field : List.of("truename", "idcard", "idcardFrontPic", "idcardBackPic", "recentPic")) {
            if (Store.str(certification, field).isEmpty()) {
                throw new StubServer.Fail(400, "认证资料不完整");
            }
        }
        certification.addProperty("status", 3);
        certification.remove("refuseReason");
        return null;
    }

    private static Object certificates(Request request) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject certificate : objects(Store.list(AREA, "certificates"))) {
            if (uid(request).equals(Store.str(certificate, "userId"))) {
                mine.add(certificate);
            }
        }
        mine.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return page(mine, number(request.param("pageNum")), number(request.param("pageSize"))).get("records");
    }

    /** The courses the user opened, with learnt lessons, days left and 1 studying / 2 all learnt. */
    private static Object ownCourses(Request request) {
        String uid = uid(request);
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject enrolment : objects(Store.list("course-detail", "enrolments"))) {
            JsonObject course = Store.find(Store.list("course-detail", "courses"), "id", Store.str(enrolment, "courseId"));
            if (course == null || !uid.equals(Store.str(enrolment, "userId"))) {
                continue;
            }
            List<String> lessons = lessonIds(course);
            int learnt = 0;
            for (JsonObject play : objects(Store.list("course-detail", "plays"))) {
                if (uid.equals(Store.str(play, "userId")) && lessons.contains(Store.str(play, "lessonId"))
                        && play.get("state").getAsInt() == 2) {
                    learnt++;
                }
            }
            JsonObject record = new JsonObject();
            record.addProperty("id", Store.str(course, "id"));
            record.addProperty("title", Store.str(course, "title"));
            record.addProperty("learnedLessonNum", learnt);
            record.addProperty("lessonnum", lessons.size());
            record.addProperty("courseStudyStatus", learnt < lessons.size() ? "1" : "2");
            String expiry = Store.str(course, "expiryDate");
            record.addProperty("deadlineNum", expiry.isEmpty() ? -1
                    : Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(expiry))));
            records.add(record);
        }
        return page(records, number(request.param("pageNo")), number(request.param("pageSize")));
    }

    private static List<String> lessonIds(JsonObject course) {
        List<String> ids = new ArrayList<>();
        for (JsonObject item : objects(course.getAsJsonArray("directory"))) {
            if (item.has("lessons")) {
                for (JsonObject lesson : objects(item.getAsJsonArray("lessons"))) {
                    ids.add(Store.str(lesson, "id"));
                }
            } else {
                ids.add(Store.str(item, "id"));
            }
        }
        return ids;
    }

    /** Minutes learnt per day (newest first); "daysAgo" in the data counts back from today. */
    private static TreeMap<LocalDate, Integer> studyMinutes(String uid) {
        TreeMap<LocalDate, Integer> days = new TreeMap<>();
        for (JsonObject log : objects(Store.list(AREA, "studyLog"))) {
            if (uid.equals(Store.str(log, "userId"))) {
                days.merge(LocalDate.now().minusDays(log.get("daysAgo").getAsLong()), log.get("length").getAsInt(), Integer::sum);
            }
        }
        return days;
    }

    private static Object studyStatistics(Request request) {
        String uid = uid(request);
        TreeMap<LocalDate, Integer> days = studyMinutes(uid);
        int serial = 0;
        LocalDate day = days.containsKey(LocalDate.now()) ? LocalDate.now() : LocalDate.now().minusDays(1);
        while (days.getOrDefault(day, 0) > 0) {
            serial++;
            day = day.minusDays(1);
        }
        int finished = 0;
        for (JsonObject play : objects(Store.list("course-detail", "plays"))) {
            finished += uid.equals(Store.str(play, "userId")) && play.get("state").getAsInt() == 2 ? 1 : 0;
        }
        JsonObject result = new JsonObject();
        result.addProperty("completeLessonNum", String.valueOf(finished));
        result.addProperty("serialDays", String.valueOf(serial));
        result.addProperty("todayLength", String.valueOf(days.getOrDefault(LocalDate.now(), 0)));
        result.addProperty("totalLength", String.valueOf(days.values().stream().mapToInt(Integer::intValue).sum()));
        return result;
    }

    private static Object studyDays(Request request) {
        List<JsonObject> records = new ArrayList<>();
        for (Map.Entry<LocalDate, Integer> day : studyMinutes(uid(request)).descendingMap().entrySet()) {
            JsonObject record = new JsonObject();
            record.addProperty("studyDate", day.getKey().toString());
            record.addProperty("length", String.valueOf(day.getValue()));
            records.add(record);
        }
        return page(records, number(request.param("pageNo")), number(request.param("pageSize")));
    }

    /** The user's favourites of one type, newest first. */
    private static List<JsonObject> favorites(String uid, int type) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject record : objects(FavoriteRoutes.records())) {
            if (uid.equals(Store.str(record, "uid")) && String.valueOf(type).equals(Store.str(record, "type"))) {
                mine.add(record);
            }
        }
        mine.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return mine;
    }

    private static Object favoriteCourses(Request request) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject favorite : favorites(uid(request), COURSE)) {
            JsonObject course = Store.find(Store.list("course-detail", "courses"), "id", Store.str(favorite, "contentId"));
            JsonObject record = new JsonObject();
            record.addProperty("id", Store.str(favorite, "id"));
            record.addProperty("contentId", Store.str(favorite, "contentId"));
            record.addProperty("contentName", course == null ? "课程已下架" : Store.str(course, "title"));
            record.addProperty("createTime", favorite.get("createTime").getAsLong());
            records.add(record);
        }
        return page(records, number(request.param("pageNo")), number(request.param("pageSize")));
    }

    /** Collected news or documents: the content's fields plus favId, the favourite to delete (and a document's fileUrl). */
    private static Object favoriteContents(Request request, int type) {
        String uid = uid(request);
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject favorite : favorites(uid, type)) {
            JsonObject content = Store.find(Store.list("news", type == NEWS ? "articles" : "documents"),
                    "id", Store.str(favorite, "contentId"));
            if (content != null) {
                JsonObject record = content.deepCopy();
                record.remove("body");
                record.addProperty("favId", Store.str(favorite, "id"));
                if (type == NEWS) {
                    JsonObject mark = new JsonObject();
                    mark.addProperty("uid", uid);
                    mark.addProperty("articleId", Store.str(content, "id"));
                    record.addProperty("valid", Store.list("news", "valids").contains(mark) ? 1 : 0);
                } else {
                    record.addProperty("fileUrl", NewsRoutes.fileUrl(request, content));
                }
                records.add(record);
            }
        }
        return page(records, number(request.param("pageNo")), number(request.param("pageSize")));
    }

    private static Object favoriteQuestionBanks(Request request) {
        Map<String, JsonObject> banks = new TreeMap<>();
        for (JsonObject favorite : favorites(uid(request), number(request.param("type")))) {
            JsonObject bank = bankOf(Store.str(favorite, "contentId"));
            if (bank != null) {
                JsonObject record = banks.computeIfAbsent(Store.str(bank, "id"), id -> {
                    JsonObject created = new JsonObject();
                    created.addProperty("bankId", id);
                    created.addProperty("title", Store.str(bank, "title"));
                    created.addProperty("questionNum", 0);
                    return created;
                });
                record.addProperty("questionNum", record.get("questionNum").getAsInt() + 1);
            }
        }
        return page(new ArrayList<>(banks.values()), number(request.param("pageNo")), number(request.param("pageSize")));
    }

    private static JsonObject bankOf(String questionId) {
        JsonObject question = Store.find(Store.list(AREA, "questions"), "id", questionId);
        return question == null ? null : Store.find(Store.list(AREA, "questionBanks"), "id", Store.str(question, "bankId"));
    }

    private static Object deleteFavorites(Request request) {
        String uid = uid(request);
        JsonElement ids = request.json().get("idList");
        List<JsonObject> removed = new ArrayList<>();
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject record = Store.find(FavoriteRoutes.records(), "id", id.getAsString());
                if (record != null && uid.equals(Store.str(record, "uid"))) {
                    removed.add(record);
                }
            }
        }
        if (removed.isEmpty()) {
            throw new StubServer.Fail(400, "请选择要删除的收藏");
        }
        for (JsonObject record : removed) {
            FavoriteRoutes.records().remove(record);
        }
        return null;
    }

    /** After how many right answers a wrong question leaves the book. */
    private static String removeSetting(String uid) {
        JsonObject settings = Store.area(AREA).has("removeSettings")
                ? Store.area(AREA).getAsJsonObject("removeSettings") : new JsonObject();
        Store.area(AREA).add("removeSettings", settings);
        return settings.has(uid) ? Store.str(settings, uid) : "3";
    }

    private static Object saveRemoveSetting(Request request) {
        int count = number(request.param("errRemoveNum"));
        if (count < 1 || count > 10) {
            throw new StubServer.Fail(400, "移除次数应为1到10次");
        }
        removeSetting(uid(request));
        Store.area(AREA).getAsJsonObject("removeSettings").addProperty(uid(request), String.valueOf(count));
        return null;
    }

    private static List<JsonObject> wrongQuestions(String uid, int targetType) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject wrong : objects(Store.list(AREA, "wrongQuestions"))) {
            if (uid.equals(Store.str(wrong, "userId")) && String.valueOf(targetType).equals(Store.str(wrong, "targetType"))) {
                mine.add(wrong);
            }
        }
        return mine;
    }

    /** The banks holding the user's wrong questions of one kind, with how many each holds. */
    private static List<JsonObject> wrongBanks(String uid, int targetType) {
        Map<String, JsonObject> banks = new TreeMap<>();
        for (JsonObject wrong : wrongQuestions(uid, targetType)) {
            JsonObject bank = bankOf(Store.str(wrong, "questionId"));
            if (bank == null || bank.get("type").getAsInt() != WRONG_BANK_TYPE.getOrDefault(targetType, -1)) {
                continue;
            }
            JsonObject record = banks.computeIfAbsent(Store.str(bank, "id"), id -> {
                JsonObject created = new JsonObject();
                created.addProperty("bankId", id);
                created.addProperty("bankTitle", Store.str(bank, "title"));
                created.addProperty("errCount", "0");
                return created;
            });
            record.addProperty("errCount", String.valueOf(number(Store.str(record, "errCount")) + 1));
        }
        return new ArrayList<>(banks.values());
    }

    private static Object wrongAll(Request request) {
        String uid = uid(request);
        int pageNo = number(request.param("pageNo"));
        int pageSize = number(request.param("pageSize"));
        JsonObject result = new JsonObject();
        String[] names = {"exercise", "day", "fcbk"};
        int[] types = {1, 2, 5};
        for (int i = 0; i < names.length; i++) {
            result.addProperty(names[i] + "ErrCount", wrongQuestions(uid, types[i]).size());
            result.add(names[i] + "ErrPage", page(wrongBanks(uid, types[i]), pageNo, pageSize));
        }
        return result;
    }

    /** One page (1-based) of items as {"records": [...], "total": n}. */
    private static JsonObject page(List<JsonObject> items, int pageNo, int pageSize) {
        JsonArray records = new JsonArray();
        int from = Math.max(0, (pageNo - 1) * pageSize);
        for (int i = from; i < Math.min(items.size(), from + Math.max(pageSize, 0)); i++) {
            records.add(items.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", items.size());
        return page;
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> objects = new ArrayList<>();
        if (array != null) {
            for (JsonElement element : array) {
                objects.add(element.getAsJsonObject());
            }
        }
        return objects;
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new StubServer.Fail(400, "参数错误");
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
