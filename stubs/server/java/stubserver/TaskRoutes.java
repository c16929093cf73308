/*
 * Registers the plan, class, review and contest routes and adds the weekly lesson list to
 * PartyBeforeClassRoutes.RECORDS under key 2, all reading and writing shared Store areas. Course
 * progress comes from the course-detail area: a course's lessons are flattened from its directory,
 * and the user's plays with state 2 count as finished, so a plan's percent is finished lessons
 * over all lessons of its courses together. An exam counts as passed by a finished result with
 * isPass 1 in the exams area, or by the exam's grades entry reaching passedScore. A class task is
 * done when listed in taskDone or by its type: 0 a fully finished course, 1 or 3 a passed exam, 4
 * every task of another type done. It is locked before its stage's startTime, or, when orderStudy
 * is 1, while the task before it is not done. Contest rankings join contestResults with finished
 * exam results, keep each user's best score and order by score, then earlier finishedAt, and bad
 * ids throw Fail with code 400.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in server routes for training: the user's plans (courses with the progress held by
 * course-detail, the plan exam's state from the exam results, the certificate), classes with
 * staged tasks (locks by stage time and study order, the recent task, achievement, completion
 * ranking, comments), the weekly lesson list, and competitions (exams run as contests: attempts
 * left, deadline, rankings from the stored and the live exam results). Data: data/tasks.json.
 */
final class TaskRoutes {
    private static final String AREA = "tasks";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static final int WEEKLY_LESSON = 2;

    private TaskRoutes() {
    }

    static void register(StubServer server) {
        server.on("GET", "c/trainPlan/getMyPlan", TaskRoutes::plans);
        server.on("GET", "c/trainPlan/getDetail", TaskRoutes::planDetail);
        server.on("GET", "c/trainClass/getClassDetail", TaskRoutes::classDetail);
        server.on("GET", "c/trainClass/getClassTaskList", TaskRoutes::classTasks);
        server.on("GET", "c/trainClass/saveRecentTask", TaskRoutes::saveRecent);
        server.on("GET", "c/trainClass/getAchievement", TaskRoutes::achievement);
        server.on("GET", "c/trainClass/getCompleteRanking", TaskRoutes::completeRanking);
        server.on("GET", "c/trainClass/getReviewList", TaskRoutes::reviews);
        server.on("POST", "c/trainClass/addReview", TaskRoutes::addReview);
        server.on("GET", "c/exam/getContestList", request -> page(request, contests(uid(request), false)));
        server.on("GET", "c/exam/getContestRecordList", request -> page(request, contests(uid(request), true)));
        server.on("GET", "c/exam/getContestRanking", request -> page(request, ranking(contest(request.param("id")))));
        server.on("GET", "c/exam/getContestRankingByUid/{id}", request -> {
            String uid = uid(request);
            for (JsonElement element : ranking(contest(request.param("id")))) {
                if (uid.equals(Store.str(element.getAsJsonObject(), "uid"))) {
                    return element;
                }
            }
            return null;
        });
        PartyBeforeClassRoutes.RECORDS.put(WEEKLY_LESSON, TaskRoutes::weeklyLessons);
    }

    private static String uid(Request request) {
        return Store.str(request.user(), "id");
    }

    private static JsonObject user(String uid) {
        JsonObject user = Store.find(Store.list("users", "users"), "id", uid);
        return user == null ? new JsonObject() : user;
    }

    static boolean member(JsonObject item, String uid) {
        for (JsonElement element : item.getAsJsonArray("users")) {
            if (uid.equals(element.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static int number(String text, int fallback) {
        return PartyBeforeClassRoutes.number(text, fallback);
    }

    private static JsonArray page(Request request, JsonArray all) {
        return PartyBeforeClassRoutes.page(all, number(request.param("pageNo"), 1), number(request.param("pageSize"), 15));
    }

    // ---------------------------------------------------------------- courses and exams of others

    /** Finished lessons over all lessons of the course, from the plays course-detail keeps. */
    private static double courseProgress(String uid, String courseId) {
        int[] counts = lessonCounts(uid, courseId);
        return counts[2] == 0 ? 0 : (double) counts[0] / counts[2];
    }

    /** The lesson ids of the course in directory order. */
    private static List<String> lessons(String courseId) {
        List<String> lessons = new ArrayList<>();
        JsonObject course = Store.find(Store.list("course-detail", "courses"), "id", courseId);
        if (course != null) {
            for (JsonElement element : course.getAsJsonArray("directory")) {
                JsonObject item = element.getAsJsonObject();
                if (item.has("lessons")) {
                    for (JsonElement lesson : item.getAsJsonArray("lessons")) {
                        lessons.add(Store.str(lesson.getAsJsonObject(), "id"));
                    }
                } else {
                    lessons.add(Store.str(item, "id"));
                }
            }
        }
        return lessons;
    }

    /** {finished, started, total} lessons of the course for the user. */
    private static int[] lessonCounts(String uid, String courseId) {
        List<String> lessons = lessons(courseId);
        int finished = 0;
        int started = 0;
        for (JsonElement element : Store.list("course-detail", "plays")) {
            JsonObject play = element.getAsJsonObject();
            if (uid.equals(Store.str(play, "userId")) && lessons.contains(Store.str(play, "lessonId"))) {
                started++;
                finished += play.get("state").getAsInt() == 2 ? 1 : 0;
            }
        }
        return new int[]{finished, started, lessons.size()};
    }

    private static JsonObject exam(String examId) {
        return Store.find(Store.list("exams", "exams"), "id", examId);
    }

    /** The user's attempts of the exam held by the exam routes. */
    private static List<JsonObject> attempts(String uid, String examId) {
        List<JsonObject> attempts = new ArrayList<>();
        for (JsonElement element : Store.list("exams", "results")) {
            JsonObject attempt = element.getAsJsonObject();
            if (uid.equals(Store.str(attempt, "uid")) && examId.equals(Store.str(attempt, "examId"))) {
                attempts.add(attempt);
            }
        }
        return attempts;
    }

    private static boolean open(JsonObject attempt) {
        String status = Store.str(attempt, "status");
        return "doing".equals(status) || "paused".equals(status);
    }

    private static boolean passed(String uid, String examId) {
        for (JsonObject attempt : attempts(uid, examId)) {
            if ("finished".equals(Store.str(attempt, "status")) && attempt.get("isPass").getAsInt() == 1) {
                return true;
            }
        }
        JsonObject exam = exam(examId);
        if (exam != null && exam.has("grades") && exam.getAsJsonObject("grades").has(uid)) {
            return exam.getAsJsonObject("grades").get(uid).getAsDouble() >= exam.get("passedScore").getAsDouble();
        }
        return false;
    }

    /** Epoch milliseconds the exam closes, -1 when it has no end. */
    private static long examEnd(JsonObject exam) {
        String end = exam == null ? "" : Store.str(exam, "endTime");
        return exam != null && "1".equals(Store.str(exam, "isSetStartTime")) && end.matches("\\d+") ? Long.parseLong(end) : -1;
    }

    // ---------------------------------------------------------------- plans

    static double planProgress(String uid, JsonObject plan) {
        int finished = 0;
        int total = 0;
        for (JsonElement courseId : plan.getAsJsonArray("courseIds")) {
            int[] counts = lessonCounts(uid, courseId.getAsString());
            finished += counts[0];
            total += counts[2];
        }
        return total == 0 ? 0 : (double) finished / total;
    }

    private static Object plans(Request request) {
        String uid = uid(request);
        JsonArray records = new JsonArray();
        for (JsonElement element : Store.list(AREA, "plans")) {
            JsonObject plan = element.getAsJsonObject();
            if (member(plan, uid)) {
                JsonObject item = new JsonObject();
                item.add("id", plan.get("id"));
                item.add("trainPlanName", plan.get("trainPlanName"));
                item.add("deadlineTime", plan.get("deadlineTime"));
                item.addProperty("studyPercent", planProgress(uid, plan));
                records.add(item);
            }
        }
        JsonObject result = new JsonObject();
        result.add("records", page(request, records));
        return result;
    }

    private static Object planDetail(Request request) {
        String uid = uid(request);
        JsonObject plan = Store.find(Store.list(AREA, "plans"), "id", request.param("planId"));
        if (plan == null || !member(plan, uid)) {
            throw new StubServer.Fail(400, "任务不存在");
        }
        JsonObject detail = new JsonObject();
        for (String field : new String[]{"trainPlanName", "deadlineTime", "status", "examId", "examName", "certificateId", "certificateName"}) {
            detail.add(field, plan.get(field));
        }
        String deadline = Store.str(plan, "deadlineTime");
        long left = deadline.isEmpty() || "0".equals(deadline) ? 0 : Long.parseLong(deadline) * 1000 - System.currentTimeMillis();
        detail.addProperty("remainDays", left <= 0 ? 0 : (left + DAY_MILLIS - 1) / DAY_MILLIS);
        double progress = planProgress(uid, plan);
        detail.addProperty("studyPercent", progress);
        JsonArray courses = new JsonArray();
        for (JsonElement courseId : plan.getAsJsonArray("courseIds")) {
            JsonObject course = Store.find(Store.list("course-detail", "courses"), "id", courseId.getAsString());
            if (course != null) {
                JsonObject item = new JsonObject();
                item.add("courseId", course.get("id"));
                item.add("title", course.get("title"));
                item.add("largePicture", course.get("largepicture"));
                item.addProperty("lessonNum", lessons(courseId.getAsString()).size());
                item.addProperty("studyPercent", courseProgress(uid, courseId.getAsString()));
                courses.add(item);
            }
        }
        detail.add("courseList", courses);
        String examId = Store.str(plan, "examId");
        JsonObject exam = exam(examId);
        detail.addProperty("examEndTime", examEnd(exam));
        detail.addProperty("examStatus", exam == null ? "" : planExamStatus(uid, exam));
        double best = -1;
        for (JsonObject attempt : attempts(uid, examId)) {
            if (attempt.has("score")) {
                best = Math.max(best, attempt.get("score").getAsDouble());
            }
        }
        detail.addProperty("score", best < 0 ? "" : String.valueOf(best));
        boolean earned = exam == null ? progress >= 1 : passed(uid, examId);
        detail.addProperty("hasCertificate", earned && !Store.str(plan, "certificateId").isEmpty() ? "1" : "0");
        return detail;
    }

    /** 1 may start, 2 in progress, 3 awaiting marking, 4 failed with attempts left, 5 failed, 6 passed. */
    private static String planExamStatus(String uid, JsonObject exam) {
        String examId = Store.str(exam, "id");
        if (passed(uid, examId)) {
            return "6";
        }
        List<JsonObject> attempts = attempts(uid, examId);
        int used = 0;
        for (JsonObject attempt : attempts) {
            if (open(attempt)) {
                return "2";
            }
            if ("reviewing".equals(Store.str(attempt, "status"))) {
                return "3";
            }
            used++;
        }
        if (used == 0) {
            return "1";
        }
        return used < exam.get("maxTimes").getAsInt() ? "4" : "5";
    }

    // ---------------------------------------------------------------- classes

    private static JsonObject classOf(Request request) {
        JsonObject item = Store.find(Store.list(AREA, "classes"), "id", request.param("classId"));
        if (item == null || !member(item, uid(request))) {
            throw new StubServer.Fail(400, "班级不存在");
        }
        return item;
    }

    /** The tasks of the class in stage order. */
    private static List<JsonObject> tasks(JsonObject item) {
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonElement stage : item.getAsJsonArray("stages")) {
            for (JsonElement task : stage.getAsJsonObject().getAsJsonArray("tasks")) {
                tasks.add(task.getAsJsonObject());
            }
        }
        return tasks;
    }

    private static boolean done(String uid, JsonObject item, JsonObject task) {
        String taskId = Store.str(task, "taskId");
        for (JsonElement element : Store.list(AREA, "taskDone")) {
            JsonObject entry = element.getAsJsonObject();
            if (uid.equals(Store.str(entry, "uid")) && Store.str(item, "id").equals(Store.str(entry, "classId"))
                    && taskId.equals(Store.str(entry, "taskId"))) {
                return true;
            }
        }
        switch (task.get("taskType").getAsInt()) {
            case 0:
                return courseProgress(uid, taskId) >= 1;
            case 1:
            case 3:
                return passed(uid, taskId);
            case 4:
                for (JsonObject other : tasks(item)) {
                    if (other.get("taskType").getAsInt() != 4 && !done(uid, item, other)) {
                        return false;
                    }
                }
                return true;
            default:
                return false;
        }
    }

    private static int finished(String uid, JsonObject item) {
        int finished = 0;
        for (JsonObject task : tasks(item)) {
            if (done(uid, item, task)) {
                finished++;
            }
        }
        return finished;
    }

    private static JsonObject stageOf(JsonObject item, JsonObject task) {
        for (JsonElement stage : item.getAsJsonArray("stages")) {
            if (stage.getAsJsonObject().getAsJsonArray("tasks").contains(task)) {
                return stage.getAsJsonObject();
            }
        }
        return null;
    }

    /** Locked while its stage has not opened, or, in a class studied in order, the task before is unfinished. */
    private static boolean locked(String uid, JsonObject item, JsonObject task) {
        if (System.currentTimeMillis() < stageOf(item, task).get("startTime").getAsLong()) {
            return true;
        }
        List<JsonObject> tasks = tasks(item);
        int index = tasks.indexOf(task);
        return item.get("orderStudy").getAsInt() == 1 && index > 0 && !done(uid, item, tasks.get(index - 1));
    }

    private static JsonObject taskRow(String uid, JsonObject item, JsonObject task) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"taskId", "taskName", "taskType", "taskTypeName"}) {
            row.add(field, task.get(field));
        }
        String taskId = Store.str(task, "taskId");
        boolean finished = done(uid, item, task);
        row.addProperty("lockStatus", locked(uid, item, task) ? 1 : 0);
        row.addProperty("taskStatus", finished ? 1 : 0);
        int type = task.get("taskType").getAsInt();
        if (type == 0) {
            int[] counts = lessonCounts(uid, taskId);
            row.addProperty("finishCourseNum", counts[0]);
            row.addProperty("totalCourseNum", counts[2]);
            row.addProperty("studyPercent", counts[2] == 0 ? 0 : (float) counts[0] / counts[2]);
        } else if (type == 1) {
            boolean taken = false;
            for (JsonObject attempt : attempts(uid, taskId)) {
                taken |= !open(attempt);
            }
            row.addProperty("isStartExam", taken ? 1 : 0);
        } else if (type == 4) {
            row.addProperty("hasCertificate", finished ? 1 : 0);
            row.add("certificateUrl", item.get("certificateUrl"));
        }
        return row;
    }

    private static Object classDetail(Request request) {
        JsonObject item = classOf(request);
        String uid = uid(request);
        JsonObject detail = new JsonObject();
        for (String field : new String[]{"className", "classDescription", "classStatus"}) {
            detail.add(field, item.get(field));
        }
        int total = tasks(item).size();
        int finished = finished(uid, item);
        detail.addProperty("userNum", item.getAsJsonArray("users").size());
        detail.addProperty("totalTaskNum", total);
        detail.addProperty("finishTaskNum", finished);
        detail.addProperty("studyPercent", total == 0 ? 0 : (float) finished / total);
        return detail;
    }

    private static Object classTasks(Request request) {
        JsonObject item = classOf(request);
        String uid = uid(request);
        long now = System.currentTimeMillis();
        JsonObject result = new JsonObject();
        result.add("stageMode", item.get("stageMode"));
        JsonArray stages = new JsonArray();
        for (JsonElement element : item.getAsJsonArray("stages")) {
            JsonObject stage = element.getAsJsonObject();
            long start = stage.get("startTime").getAsLong();
            long end = stage.get("endTime").getAsLong();
            int phase = now < start ? 1 : now < end ? 2 : 3;
            long left = phase == 1 ? start - now : phase == 2 ? end - now : 0;
            JsonObject row = new JsonObject();
            row.add("stageId", stage.get("stageId"));
            row.add("stageName", stage.get("stageName"));
            row.addProperty("currentPhase", phase);
            row.addProperty("day", left / DAY_MILLIS);
            row.addProperty("hour", left % DAY_MILLIS / 3_600_000);
            row.addProperty("min", left % 3_600_000 / 60_000);
            JsonArray tasks = new JsonArray();
            for (JsonElement task : stage.getAsJsonArray("tasks")) {
                tasks.add(taskRow(uid, item, task.getAsJsonObject()));
            }
            row.add("planAppTaskListDtos", tasks);
            stages.add(row);
        }
        result.add("trainPlanStageDetailDtos", stages);
        for (JsonElement element : Store.list(AREA, "recent")) {
            JsonObject recent = element.getAsJsonObject();
            if (uid.equals(Store.str(recent, "uid")) && Store.str(item, "id").equals(Store.str(recent, "classId"))) {
                for (JsonObject task : tasks(item)) {
                    if (Store.str(recent, "taskId").equals(Store.str(task, "taskId"))) {
                        result.add("recent", taskRow(uid, item, task));
                    }
                }
            }
        }
        return result;
    }

    private static Object saveRecent(Request request) {
        JsonObject item = classOf(request);
        String uid = uid(request);
        JsonObject task = null;
        for (JsonObject candidate : tasks(item)) {
            if (request.param("taskId").equals(Store.str(candidate, "taskId"))) {
                task = candidate;
            }
        }
        if (task == null) {
            throw new StubServer.Fail(400, "任务不存在");
        }
        if (locked(uid, item, task)) {
            throw new StubServer.Fail(400, "任务还未解锁");
        }
        JsonArray recents = Store.list(AREA, "recent");
        for (int i = recents.size() - 1; i >= 0; i--) {
            JsonObject recent = recents.get(i).getAsJsonObject();
            if (uid.equals(Store.str(recent, "uid")) && Store.str(item, "id").equals(Store.str(recent, "classId"))) {
                recents.remove(i);
            }
        }
        JsonObject recent = new JsonObject();
        recent.addProperty("uid", uid);
        recent.add("classId", item.get("id"));
        recent.add("taskId", task.get("taskId"));
        recents.add(recent);
        return null;
    }

    /** The class members by completion rate, best first; equal rates keep the member order. */
    private static List<JsonObject> completeRanking(JsonObject item) {
        int total = tasks(item).size();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement member : item.getAsJsonArray("users")) {
            JsonObject user = user(member.getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("uid", member.getAsString());
            row.add("realName", user.get("realName"));
            row.add("smallAvator", user.get("smallAvatar"));
            row.add("mediumAvator", user.get("smallAvatar"));
            row.addProperty("completeRate", total == 0 ? 0 : (double) finished(member.getAsString(), item) / total);
            rows.add(row);
        }
        rows.sort((a, b) -> Double.compare(b.get("completeRate").getAsDouble(), a.get("completeRate").getAsDouble()));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("ranking", i + 1);
        }
        return rows;
    }

    private static Object completeRanking(Request request) {
        JsonObject item = classOf(request);
        String uid = uid(request);
        JsonArray all = new JsonArray();
        JsonObject result = new JsonObject();
        for (JsonObject row : completeRanking(item)) {
            all.add(row);
            if (uid.equals(Store.str(row, "uid"))) {
                result.add("my", row);
            }
        }
        result.add("rankingList", page(request, all));
        return result;
    }

    private static Object achievement(Request request) {
        JsonObject item = classOf(request);
        String uid = uid(request);
        JsonObject result = new JsonObject();
        result.addProperty("finishTask", finished(uid, item));
        result.addProperty("totalTask", tasks(item).size());
        List<JsonObject> ranking = completeRanking(item);
        for (JsonObject row : ranking) {
            if (uid.equals(Store.str(row, "uid"))) {
                result.add("ranking", row.get("ranking"));
            }
        }
        result.addProperty("totalRanking", ranking.size());
        int certificates = 0;
        int earned = 0;
        for (JsonObject task : tasks(item)) {
            if (task.get("taskType").getAsInt() == 4) {
                certificates++;
                earned += done(uid, item, task) ? 1 : 0;
            }
        }
        result.addProperty("isSetCertificate", certificates > 0 ? 1 : 0);
        result.addProperty("totalCertificateNum", certificates);
        result.addProperty("certificateNum", earned);
        result.addProperty("hasCertificate", certificates > 0 && earned == certificates ? 1 : 0);
        result.add("certificateName", item.get("certificateName"));
        result.add("certificateUrl", item.get("certificateUrl"));
        return result;
    }

    // ---------------------------------------------------------------- comments

    private static JsonObject comment(JsonObject stored) {
        JsonObject user = user(Store.str(stored, "uid"));
        JsonObject comment = new JsonObject();
        comment.add("realName", user.get("realName"));
        comment.add("mediumAvator", user.get("smallAvatar"));
        comment.add("rating", stored.get("rating"));
        comment.add("content", stored.get("content"));
        comment.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                .format(new Date(stored.get("createTime").getAsLong())));
        return comment;
    }

    private static Object reviews(Request request) {
        JsonObject item = classOf(request);
        String uid = uid(request);
        JsonObject result = new JsonObject();
        JsonArray all = new JsonArray();
        JsonArray stored = Store.list(AREA, "reviews");
        for (int i = stored.size() - 1; i >= 0; i--) {
            JsonObject review = stored.get(i).getAsJsonObject();
            if (Store.str(item, "id").equals(Store.str(review, "classId"))) {
                all.add(comment(review));
                if (uid.equals(Store.str(review, "uid"))) {
                    result.add("myReview", comment(review));
                }
            }
        }
        int pageSize = Math.max(1, number(request.param("pageSize"), 15));
        JsonObject reviewList = new JsonObject();
        reviewList.addProperty("pages", (all.size() + pageSize - 1) / pageSize);
        reviewList.add("records", page(request, all));
        result.add("reviewList", reviewList);
        return result;
    }

    private static Object addReview(Request request) {
        if ("3".equals(request.param("type"))) {
            return FaceRoutes.addReview(request);
        }
        String uid = uid(request);
        JsonObject item = Store.find(Store.list(AREA, "classes"), "id", request.param("classId"));
        if (item == null || !member(item, uid)) {
            throw new StubServer.Fail(400, "班级不存在");
        }
        int status = item.get("classStatus").getAsInt();
        if (status == 1 || status == 2) {
            throw new StubServer.Fail(400, "班级已结束，无法评价");
        }
        int rating = number(request.param("rating"), 0);
        if (rating < 1 || rating > 5) {
            throw new StubServer.Fail(400, "请选择评分");
        }
        for (JsonElement element : Store.list(AREA, "reviews")) {
            JsonObject review = element.getAsJsonObject();
            if (uid.equals(Store.str(review, "uid")) && Store.str(item, "id").equals(Store.str(review, "classId"))) {
                throw new StubServer.Fail(400, "您已评价过该班级");
            }
        }
        JsonObject review = new JsonObject();
        review.add("classId", item.get("id"));
        review.addProperty("uid", uid);
        review.addProperty("rating", rating);
        review.addProperty("content", request.param("content"));
        review.addProperty("createTime", System.currentTimeMillis());
        Store.list(AREA, "reviews").add(review);
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.addProperty("msg", "OK");
        body.addProperty("success", true);
        return StubServer.Reply.json(body);
    }

    // ---------------------------------------------------------------- weekly lessons

    /** The weekly lessons with the user's state of each course: 0 not studied, 1 studying, 2 finished. */
    private static JsonArray weeklyLessons(JsonObject user) {
        String uid = Store.str(user, "id");
        JsonArray records = new JsonArray();
        for (JsonElement element : Store.list(AREA, "weeklyLessons")) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            int[] counts = lessonCounts(uid, Store.str(row, "eleId"));
            row.addProperty("userEleStatus", counts[2] > 0 && counts[0] == counts[2] ? 2 : counts[1] > 0 ? 1 : 0);
            records.add(row);
        }
        return records;
    }

    // ---------------------------------------------------------------- competitions

    private static JsonObject contest(String examId) {
        JsonObject contest = Store.find(Store.list(AREA, "competitions"), "examId", examId);
        if (contest == null) {
            throw new StubServer.Fail(400, "竞赛不存在");
        }
        return contest;
    }

    /** Each entrant's best score of the contest, best first; equal scores rank the earlier first. */
    private static JsonArray ranking(JsonObject contest) {
        String examId = Store.str(contest, "examId");
        Map<String, JsonObject> best = new HashMap<>();
        List<JsonObject> results = new ArrayList<>();
        for (JsonElement element : Store.list(AREA, "contestResults")) {
            results.add(element.getAsJsonObject());
        }
        for (JsonElement element : Store.list("exams", "results")) {
            JsonObject attempt = element.getAsJsonObject();
            if ("finished".equals(Store.str(attempt, "status"))) {
                results.add(attempt);
            }
        }
        for (JsonObject result : results) {
            if (!examId.equals(Store.str(result, "examId"))) {
                continue;
            }
            JsonObject known = best.get(Store.str(result, "uid"));
            if (known == null || result.get("score").getAsDouble() > known.get("score").getAsDouble()) {
                best.put(Store.str(result, "uid"), result);
            }
        }
        List<JsonObject> sorted = new ArrayList<>(best.values());
        sorted.sort((a, b) -> {
            int byScore = Double.compare(b.get("score").getAsDouble(), a.get("score").getAsDouble());
            return byScore != 0 ? byScore : Long.compare(a.get("finishedAt").getAsLong(), b.get("finishedAt").getAsLong());
        });
        JsonArray ranking = new JsonArray();
        for (int i = 0; i < sorted.size(); i++) {
            JsonObject result = sorted.get(i);
            JsonObject user = user(Store.str(result, "uid"));
            JsonObject row = new JsonObject();
            row.add("uid", result.get("uid"));
            row.addProperty("ranking", String.valueOf(i + 1));
            row.add("userRealName", user.get("realName"));
            row.add("largeAvator", user.get("smallAvatar"));
            row.addProperty("maxScore", result.get("score").getAsString());
            ranking.add(row);
        }
        return ranking;
    }

    /** The contests with the user's attempts left and place; records keeps only those entered. */
    private static JsonArray contests(String uid, boolean entered) {
        JsonArray list = new JsonArray();
        for (JsonElement element : Store.list(AREA, "competitions")) {
            JsonObject contest = element.getAsJsonObject();
            JsonObject exam = exam(Store.str(contest, "examId"));
            if (exam == null) {
                continue;
            }
            String ranking = "";
            for (JsonElement row : ranking(contest)) {
                if (uid.equals(Store.str(row.getAsJsonObject(), "uid"))) {
                    ranking = Store.str(row.getAsJsonObject(), "ranking");
                }
            }
            if (entered && ranking.isEmpty()) {
                continue;
            }
            int used = 0;
            for (JsonElement result : Store.list(AREA, "contestResults")) {
                used += uid.equals(Store.str(result.getAsJsonObject(), "uid"))
                        && Store.str(contest, "examId").equals(Store.str(result.getAsJsonObject(), "examId")) ? 1 : 0;
            }
            for (JsonObject attempt : attempts(uid, Store.str(contest, "examId"))) {
                used += open(attempt) ? 0 : 1;
            }
            JsonObject item = new JsonObject();
            item.add("id", contest.get("examId"));
            item.add("name", contest.get("name"));
            item.addProperty("deadLine", examEnd(exam));
            item.addProperty("remainingTimes", Math.max(0, exam.get("maxTimes").getAsInt() - used));
            item.addProperty("ranking", ranking);
            list.add(item);
        }
        return list;
    }
}
