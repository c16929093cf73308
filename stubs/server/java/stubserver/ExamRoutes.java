/*
 * Keeps exam attempts as mutable JSON objects in the Store's results list. Start appends a doing
 * attempt, answer stores answers only while the attempt is doing and time remains, pause folds
 * elapsed time into usedSeconds, and on resumes it. Submit scores the attempt with judge and marks
 * it finished, or reviewing when any essay was answered. An attempt counts against maxTimes once
 * it is neither doing nor paused, and the list status, detail and records are recomputed from the
 * attempts on every call. Mock, simulation and monthly papers go through paperResults instead: the
 * question page opens a submission unless the user's own resultId is given, submitPaper closes it
 * once and passes each question's state to PracticeRoutes.keepWrong, and rank compares each user's
 * best finished submission, while monthly starts are recorded once per user and yyyy-MM month.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in server routes for exams (area "exams", seeded from data/exams.json): the exam list,
 * detail, an attempt (start, answers, pause, continue, submit) with its attempt limit, deadline and
 * time limit, scoring against the right answers, the analysis and the records; offline exams; the
 * papers of mock, simulation and monthly exams (questions, submit, rank); the monthly exam items of
 * the pre-shift meeting list (eleType 3). Attempts are kept in "results", paper submissions in
 * "paperResults"; a paper's wrong answers go among the practice wrong questions (PracticeRoutes).
 */
final class ExamRoutes {
    private static final int MONTHLY_EXAM = 3;

    private ExamRoutes() {
    }

    static void register(StubServer server) {
        server.on("GET", "c/exam/getExamList", request -> page(request, exams(request.user(), "exam")));
        server.on("GET", "c/exam/getMockExamList", request -> page(request, exams(request.user(), "simulation")));
        server.on("GET", "c/exam/getDetail/{id}", request -> detail(exam(request.param("id")), request.user()));
        server.on("GET", "c/exam/getAnswerProgress/{id}", ExamRoutes::progress);
        server.on("GET", "c/exam/getQuestionList/{id}", request -> questions(exam(request.param("id"))));
        server.on("POST", "c/exam/startExam/{id}", ExamRoutes::start);
        server.on("POST", "c/exam/answerQuestion", ExamRoutes::answer);
        server.on("POST", "c/exam/pause", request -> {
            JsonObject attempt = open(request.user(), exam(request.param("id")), true);
            attempt.addProperty("usedSeconds", used(attempt));
            attempt.addProperty("status", "paused");
            return null;
        });
        server.on("POST", "c/exam/on/{id}", request -> {
            JsonObject attempt = open(request.user(), exam(request.param("id")), true);
            if ("paused".equals(Store.str(attempt, "status"))) {
                attempt.addProperty("status", "doing");
                attempt.addProperty("resumedAt", System.currentTimeMillis());
            }
            return null;
        });
        server.on("POST", "c/exam/submit/{id}", ExamRoutes::submit);
        server.on("GET", "c/exam/getAnswerAnalysis/{id}", ExamRoutes::analysis);
        server.on("GET", "c/exam/getRecordList", ExamRoutes::records);
        server.on("GET", "c/exam/getOfflineExamDetail/{id}", ExamRoutes::offline);
        server.on("GET", "c/mockExam/getMajorList", request -> names(Store.list("exams", "mockMajors")));
        server.on("GET", "c/mockExam/getScopeList", request -> {
            JsonObject major = Store.find(Store.list("exams", "mockMajors"), "id", request.param("majorId"));
            if (major == null) {
                throw new StubServer.Fail(400, "专业不存在");
            }
            return names(major.getAsJsonArray("scopes"));
        });
        server.on("GET", "c/mockExam/getExamInfo", request -> info(paper(request.param("knowledgeScopeId")), request.user()));
        server.on("GET", "c/mockExam/getExamQuestion", request -> paperQuestions(request, request.param("knowledgeScopeId")));
        server.on("GET", "c/questionBankPractice/getSimulationExamInfo", request -> info(paper(request.param("exerciseId")), request.user()));
        server.on("GET", "c/questionBankPractice/getSimulationExamQuestion", request -> paperQuestions(request, request.param("exerciseId")));
        server.on("POST", "c/questionBankPractice/submitSimulationExam", ExamRoutes::submitPaper);
        server.on("GET", "c/questionBankPractice/getSimulationExamRank", ExamRoutes::rank);
        server.on("GET", "c/monthExam/getExamInfo", "data", request -> info(Store.area("exams").getAsJsonObject("monthExam"), request.user()));
        server.on("POST", "c/monthExam/startExam/{id}", ExamRoutes::startMonthExam);
        PartyBeforeClassRoutes.RECORDS.put(MONTHLY_EXAM, ExamRoutes::monthlyItems);
    }

    // ---------------------------------------------------------------- exams and attempts

    static JsonObject exam(String id) {
        JsonObject exam = Store.find(Store.list("exams", "exams"), "id", id);
        if (exam == null) {
            throw new StubServer.Fail(400, "考试不存在");
        }
        return exam;
    }

    private static JsonArray results() {
        return Store.list("exams", "results");
    }

    /** The user's attempts of the exam, oldest first. */
    private static List<JsonObject> attempts(JsonObject user, JsonObject exam) {
        List<JsonObject> attempts = new ArrayList<>();
        for (JsonElement element : results()) {
            JsonObject attempt = element.getAsJsonObject();
            if (Store.str(attempt, "uid").equals(Store.str(user, "id")) && Store.str(attempt, "examId").equals(Store.str(exam, "id"))) {
                attempts.add(attempt);
            }
        }
        return attempts;
    }

    private static boolean isOpen(JsonObject attempt) {
        String status = Store.str(attempt, "status");
        return "doing".equals(status) || "paused".equals(status);
    }

    /** The user's attempt in progress, or null; required fails when there is none. */
    private static JsonObject open(JsonObject user, JsonObject exam, boolean required) {
        for (JsonObject attempt : attempts(user, exam)) {
            if (isOpen(attempt)) {
                return attempt;
            }
        }
        if (required) {
            throw new StubServer.Fail(400, "没有进行中的考试");
        }
        return null;
    }

    private static int remainingTimes(JsonObject user, JsonObject exam) {
        int used = 0;
        for (JsonObject attempt : attempts(user, exam)) {
            if (!isOpen(attempt)) {
                used++;
            }
        }
        return Math.max(0, exam.get("maxTimes").getAsInt() - used);
    }

    private static boolean overdue(JsonObject exam) {
        String end = Store.str(exam, "endTime");
        return Store.str(exam, "isSetStartTime").equals("1") && !end.isEmpty() && !"-1".equals(end)
                && System.currentTimeMillis() > Long.parseLong(end);
    }

    /** Seconds the attempt has run: time before the last pause plus time since it resumed. */
    private static long used(JsonObject attempt) {
        long used = attempt.get("usedSeconds").getAsLong();
        if ("doing".equals(Store.str(attempt, "status"))) {
            used += (System.currentTimeMillis() - attempt.get("resumedAt").getAsLong()) / 1000;
        }
        return used;
    }

    /** Seconds left, -1 without a time limit. */
    private static long left(JsonObject attempt, JsonObject exam) {
        int total = exam.get("totalTime").getAsInt();
        return total == -1 ? -1 : Math.max(0, total - used(attempt));
    }

    private static JsonArray exams(JsonObject user, String kind) {
        JsonArray list = new JsonArray();
        for (JsonElement element : Store.list("exams", "exams")) {
            JsonObject exam = element.getAsJsonObject();
            if (!kind.equals(Store.str(exam, "kind"))) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.add("id", exam.get("id"));
            item.add("name", exam.get("name"));
            String end = Store.str(exam, "endTime");
            item.addProperty("deadLine", Store.str(exam, "isSetStartTime").equals("1") && !end.isEmpty() ? Long.parseLong(end) : -1);
            item.addProperty("groupType", exam.has("groupType") ? exam.get("groupType").getAsInt() : 0);
            item.addProperty("status", status(user, exam));
            list.add(item);
        }
        return list;
    }

    /** 0 can still be taken, 1 passed, 2 failed with no attempt left, 3 awaiting grading. */
    private static int status(JsonObject user, JsonObject exam) {
        if (exam.has("groupType") && exam.get("groupType").getAsInt() == 1) {
            return 0;
        }
        boolean reviewing = false;
        for (JsonObject attempt : attempts(user, exam)) {
            if ("finished".equals(Store.str(attempt, "status")) && attempt.get("isPass").getAsInt() == 1) {
                return 1;
            }
            reviewing |= "reviewing".equals(Store.str(attempt, "status"));
        }
        if (reviewing) {
            return 3;
        }
        return remainingTimes(user, exam) > 0 || open(user, exam, false) != null ? 0 : 2;
    }

    private static JsonObject detail(JsonObject exam, JsonObject user) {
        JsonObject detail = new JsonObject();
        for (String field : new String[]{"id", "name", "description", "isSetStartTime", "startTime", "endTime", "totalTime", "passedScore"}) {
            detail.add(field, exam.get(field));
        }
        detail.addProperty("score", text(totalScore(exam)));
        detail.addProperty("remainingTimes", String.valueOf(remainingTimes(user, exam)));
        return detail;
    }

    private static Object progress(Request request) {
        JsonObject exam = exam(request.param("id"));
        JsonObject attempt = open(request.user(), exam, false);
        if (attempt == null) {
            return null;
        }
        JsonObject progress = new JsonObject();
        progress.add("status", attempt.get("status"));
        progress.addProperty("leftTime", left(attempt, exam));
        progress.addProperty("lastQuestionId", Store.str(attempt, "lastQuestionId"));
        JsonArray answered = new JsonArray();
        JsonObject answers = attempt.getAsJsonObject("answers");
        for (String questionId : answers.keySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("questionId", questionId);
            item.addProperty("status", 1);
            item.add("userAnswer", answers.get(questionId));
            answered.add(item);
        }
        progress.add("answerProgressDtoList", answered);
        return progress;
    }

    /** The questions as the taker sees them: no right answers, no analysis. */
    private static JsonArray questions(JsonObject exam) {
        JsonArray list = new JsonArray();
        for (JsonElement element : exam.getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject().deepCopy();
            question.remove("answer");
            question.remove("analysis");
            list.add(question);
        }
        return list;
    }

    private static Object start(Request request) {
        JsonObject user = request.user();
        JsonObject exam = exam(request.param("id"));
        if (open(user, exam, false) != null) {
            return null;
        }
        if (remainingTimes(user, exam) < 1) {
            throw new StubServer.Fail(400, "考试次数不足");
        }
        if (overdue(exam)) {
            throw new StubServer.Fail(400, "考试已逾期");
        }
        JsonObject attempt = new JsonObject();
        attempt.addProperty("id", "r" + System.nanoTime());
        attempt.add("examId", exam.get("id"));
        attempt.add("uid", user.get("id"));
        attempt.addProperty("status", "doing");
        attempt.addProperty("usedSeconds", 0);
        attempt.addProperty("resumedAt", System.currentTimeMillis());
        attempt.add("answers", new JsonObject());
        results().add(attempt);
        return null;
    }

    private static Object answer(Request request) {
        JsonObject exam = exam(request.param("examinationId"));
        JsonObject attempt = open(request.user(), exam, true);
        if (!"doing".equals(Store.str(attempt, "status"))) {
            throw new StubServer.Fail(400, "考试已暂停");
        }
        if (left(attempt, exam) == 0) {
            throw new StubServer.Fail(400, "考试时间已到，请交卷");
        }
        String questionId = request.param("questionId");
        if (Store.find(exam.getAsJsonArray("questions"), "id", questionId) == null) {
            throw new StubServer.Fail(400, "试题不存在");
        }
        JsonElement answer = request.json().get("answer");
        attempt.getAsJsonObject("answers").add(questionId, answer != null && answer.isJsonArray() ? answer : new JsonArray());
        attempt.addProperty("lastQuestionId", questionId);
        return null;
    }

    private static Object submit(Request request) {
        JsonObject exam = exam(request.param("id"));
        JsonObject attempt = open(request.user(), exam, true);
        long useTime = exam.get("totalTime").getAsInt() == -1 ? used(attempt) : Math.min(used(attempt), exam.get("totalTime").getAsLong());
        int right = 0;
        int wrong = 0;
        int noDone = 0;
        double score = 0;
        boolean reviewing = false;
        JsonObject answers = attempt.getAsJsonObject("answers");
        JsonArray questions = exam.getAsJsonArray("questions");
        for (JsonElement element : questions) {
            JsonObject question = element.getAsJsonObject();
            String judged = judge(question, answers.get(Store.str(question, "id")));
            if ("right".equals(judged)) {
                right++;
                score += question.get("score").getAsDouble();
            } else if ("noAnswer".equals(judged)) {
                noDone++;
            } else if ("none".equals(judged)) {
                reviewing = true;
            } else {
                wrong++;
            }
        }
        double passScore = exam.get("passedScore").getAsDouble();
        attempt.addProperty("status", reviewing ? "reviewing" : "finished");
        attempt.addProperty("score", score);
        attempt.addProperty("isPass", score >= passScore ? 1 : 0);
        attempt.addProperty("useTime", useTime);
        attempt.addProperty("finishedAt", System.currentTimeMillis());
        JsonObject result = new JsonObject();
        result.add("examinationId", exam.get("id"));
        result.add("resultId", attempt.get("id"));
        result.add("status", attempt.get("status"));
        result.addProperty("score", text(score));
        result.addProperty("totalScore", text(totalScore(exam)));
        result.addProperty("passScore", text(passScore));
        result.add("isPass", attempt.get("isPass"));
        result.addProperty("useTime", useTime);
        result.addProperty("rightQuestionNum", right);
        result.addProperty("wrongQuestionNum", wrong);
        result.addProperty("noDoneQuestionNum", noDone);
        result.addProperty("totalQuestionNum", questions.size());
        result.addProperty("succRate", questions.size() == 0 ? 0 : right * 100f / questions.size());
        return result;
    }

    private static Object analysis(Request request) {
        JsonObject attempt = Store.find(results(), "id", request.param("id"));
        if (attempt == null || isOpen(attempt) || !Store.str(attempt, "uid").equals(Store.str(request.user(), "id"))) {
            throw new StubServer.Fail(400, "考试记录不存在");
        }
        JsonObject answers = attempt.getAsJsonObject("answers");
        JsonArray list = new JsonArray();
        for (JsonElement element : exam(Store.str(attempt, "examId")).getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject().deepCopy();
            JsonElement answer = answers.get(Store.str(question, "id"));
            question.add("userAnswer", answer == null ? new JsonArray() : answer);
            question.addProperty("userAnswerStatus", judge(question, answer));
            list.add(question);
        }
        return list;
    }

    private static Object records(Request request) {
        JsonObject user = request.user();
        boolean simulation = "1".equals(request.param("type"));
        JsonArray list = new JsonArray();
        for (int i = results().size() - 1; i >= 0; i--) {
            JsonObject attempt = results().get(i).getAsJsonObject();
            JsonObject exam = Store.find(Store.list("exams", "exams"), "id", Store.str(attempt, "examId"));
            if (exam == null || !Store.str(attempt, "uid").equals(Store.str(user, "id"))
                    || simulation != "simulation".equals(Store.str(exam, "kind"))) {
                continue;
            }
            JsonObject record = new JsonObject();
            record.add("examResultId", attempt.get("id"));
            record.add("examinationName", exam.get("name"));
            record.addProperty("score", attempt.has("score") ? text(attempt.get("score").getAsDouble()) : "");
            record.addProperty("totalScore", text(totalScore(exam)));
            record.addProperty("passScore", text(exam.get("passedScore").getAsDouble()));
            String status = Store.str(attempt, "status");
            record.addProperty("statusName", isOpen(attempt) ? "待交卷" : "reviewing".equals(status) ? "待阅卷"
                    : attempt.get("isPass").getAsInt() == 1 ? "合格" : "不合格");
            list.add(record);
        }
        return page(request, list);
    }

    private static Object offline(Request request) {
        JsonObject exam = exam(request.param("id"));
        JsonObject detail = new JsonObject();
        for (String field : new String[]{"name", "startTime", "endTime", "location", "totalScore", "passedScore"}) {
            detail.add(field, exam.get(field));
        }
        JsonObject grades = exam.getAsJsonObject("grades");
        String uid = Store.str(request.user(), "id");
        detail.addProperty("score", grades != null && grades.has(uid) ? grades.get(uid).getAsFloat() : -1);
        return detail;
    }

    /** The pending-meeting items of the monthly exams with the user's state of each. */
    private static JsonArray monthlyItems(JsonObject user) {
        JsonArray items = new JsonArray();
        for (JsonElement element : Store.list("exams", "monthlyItems")) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            int status = status(user, exam(Store.str(item, "eleId")));
            item.addProperty("userEleStatus", status == 1 ? 2 : status == 2 ? 3 : status == 3 ? 1 : 0);
            items.add(item);
        }
        return items;
    }

    // ---------------------------------------------------------------- scoring

    /**
     * "right", "partRight" (some but not all of the right items), "wrong", "noAnswer", or "none"
     * for an essay, which waits for a reviewer.
     */
    static String judge(JsonObject question, JsonElement given) {
        List<String> answer = strings(given);
        if (answer.isEmpty()) {
            return "noAnswer";
        }
        String type = Store.str(question, "type");
        if ("essay".equals(type)) {
            return "none";
        }
        List<String> right = strings(question.get("answer"));
        if ("single_choice".equals(type) || "determine".equals(type)) {
            return answer.get(0).equals(right.isEmpty() ? null : right.get(0)) ? "right" : "wrong";
        }
        boolean same = "fill".equals(type) ? answer.equals(right)
                : new HashSet<>(answer).equals(new HashSet<>(right)) && answer.size() == right.size();
        if (same) {
            return "right";
        }
        Set<String> common = new HashSet<>(answer);
        common.retainAll(right);
        return common.isEmpty() ? "wrong" : "partRight";
    }

    private static List<String> strings(JsonElement element) {
        List<String> list = new ArrayList<>();
        if (element != null && element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                String text = item.isJsonNull() ? "" : item.getAsString().trim();
                if (!text.isEmpty()) {
                    list.add(text);
                }
            }
        }
        return list;
    }

    private static double totalScore(JsonObject paper) {
        double total = 0;
        for (JsonElement question : paper.getAsJsonArray("questions")) {
            total += question.getAsJsonObject().get("score").getAsDouble();
        }
        return total;
    }

    private static String text(double score) {
        return score == Math.rint(score) ? String.valueOf((long) score) : String.valueOf(score);
    }

    private static JsonArray page(Request request, JsonArray all) {
        return PartyBeforeClassRoutes.page(all, PartyBeforeClassRoutes.number(request.param("pageNo"), 1),
                PartyBeforeClassRoutes.number(request.param("pageSize"), 15));
    }

    // ---------------------------------------------------------------- papers: mock, simulation, monthly

    /** A mock scope, a simulation paper or the monthly paper with this id. */
    static JsonObject paper(String id) {
        for (JsonElement major : Store.list("exams", "mockMajors")) {
            JsonObject scope = Store.find(major.getAsJsonObject().getAsJsonArray("scopes"), "id", id);
            if (scope != null) {
                return scope;
            }
        }
        JsonObject paper = Store.find(Store.list("exams", "simulationPapers"), "id", id);
        if (paper == null) {
            throw new StubServer.Fail(400, "试卷不存在");
        }
        return paper;
    }

    /** A question of a mock scope or a simulation paper (their questions belong to banks in data/my.json). */
    static JsonObject paperQuestion(String questionId) {
        List<JsonElement> papers = new ArrayList<>();
        for (JsonElement major : Store.list("exams", "mockMajors")) {
            major.getAsJsonObject().getAsJsonArray("scopes").forEach(papers::add);
        }
        Store.list("exams", "simulationPapers").forEach(papers::add);
        for (JsonElement paper : papers) {
            JsonObject question = Store.find(paper.getAsJsonObject().getAsJsonArray("questions"), "id", questionId);
            if (question != null) {
                return question;
            }
        }
        return null;
    }

    private static JsonArray paperResults() {
        return Store.list("exams", "paperResults");
    }

    private static JsonArray names(JsonArray items) {
        JsonArray list = new JsonArray();
        for (JsonElement element : items) {
            JsonObject item = new JsonObject();
            item.add("id", element.getAsJsonObject().get("id"));
            item.add("name", element.getAsJsonObject().get("name"));
            list.add(item);
        }
        return list;
    }

    private static JsonObject info(JsonObject paper, JsonObject user) {
        JsonObject info = new JsonObject();
        for (String field : new String[]{"id", "description", "rule", "examDuration", "qualifiedScore"}) {
            info.add(field, paper.get(field));
        }
        info.addProperty("totalScore", text(totalScore(paper)));
        info.add("userName", user.get("realName"));
        info.add("avatar", user.get("smallAvatar"));
        JsonObject latest = null;
        for (JsonElement element : paperResults()) {
            JsonObject result = element.getAsJsonObject();
            if (mine(result, user, paper) && "finished".equals(Store.str(result, "status"))) {
                latest = result;
            }
        }
        info.add("latestScore", latest == null ? JsonNull.INSTANCE : latest.get("score"));
        info.addProperty("latestSpendTime", latest == null ? 0 : latest.get("spendTime").getAsLong());
        info.addProperty("hasExam", paper.equals(Store.area("exams").getAsJsonObject("monthExam"))
                && Store.find(monthStarts(user), "month", month()) != null);
        return info;
    }

    private static boolean mine(JsonObject result, JsonObject user, JsonObject paper) {
        return Store.str(result, "uid").equals(Store.str(user, "id")) && Store.str(result, "paperId").equals(Store.str(paper, "id"));
    }

    /** One page of the paper's questions with right answers; the first page opens a new submission. */
    private static Object paperQuestions(Request request, String paperId) {
        JsonObject user = request.user();
        JsonObject paper = paper(paperId);
        String resultId = request.param("resultId");
        JsonObject result = Store.find(paperResults(), "id", resultId);
        if (result == null || !mine(result, user, paper)) {
            result = new JsonObject();
            result.addProperty("id", "p" + System.nanoTime());
            result.add("paperId", paper.get("id"));
            result.add("uid", user.get("id"));
            result.addProperty("status", "open");
            paperResults().add(result);
        }
        JsonArray all = new JsonArray();
        for (JsonElement element : paper.getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject().deepCopy();
            question.add("resultId", result.get("id"));
            question.addProperty("score", text(question.get("score").getAsDouble()));
            question.addProperty("fillCount", "fill".equals(Store.str(question, "type")) ? question.getAsJsonArray("answer").size() : 0);
            question.addProperty("favStatus", FavoriteRoutes.find(Store.str(user, "id"), PracticeRoutes.FAVORITE_BANK_QUESTION, Store.str(question, "id")) == null ? 0 : 1);
            all.add(question);
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", String.valueOf(all.size()));
        page.add("records", page(request, all));
        return page;
    }

    private static Object submitPaper(Request request) {
        JsonObject user = request.user();
        JsonObject result = Store.find(paperResults(), "id", request.param("resultId"));
        if (result == null || !Store.str(result, "uid").equals(Store.str(user, "id"))) {
            throw new StubServer.Fail(400, "考试记录不存在");
        }
        if (!"open".equals(Store.str(result, "status"))) {
            throw new StubServer.Fail(400, "试卷已提交");
        }
        JsonObject given = new JsonObject();
        JsonElement inputs = request.json().get("answerInputDtos");
        if (inputs != null && inputs.isJsonArray()) {
            for (JsonElement input : inputs.getAsJsonArray()) {
                given.add(Store.str(input.getAsJsonObject(), "questionId"), input.getAsJsonObject().get("answer"));
            }
        }
        double score = 0;
        for (JsonElement element : paper(Store.str(result, "paperId")).getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject();
            if ("right".equals(judge(question, given.get(Store.str(question, "id"))))) {
                score += question.get("score").getAsDouble();
            }
            PracticeRoutes.keepWrong(Store.str(user, "id"), Store.str(question, "id"),
                    PracticeRoutes.status(question, given.get(Store.str(question, "id"))), PracticeRoutes.WRONG_PRACTICE);
        }
        result.addProperty("status", "finished");
        result.addProperty("score", text(score));
        result.addProperty("spendTime", PartyBeforeClassRoutes.number(request.param("spendTime"), 0));
        result.add("answers", given);
        result.addProperty("createTime", System.currentTimeMillis());
        return null;
    }

    /** The user's place among everyone's best submission of the paper (higher score, then less time). */
    private static Object rank(Request request) {
        String paperId = request.param("exerciseId");
        List<JsonObject> best = new ArrayList<>();
        for (JsonElement element : paperResults()) {
            JsonObject result = element.getAsJsonObject();
            if (!paperId.equals(Store.str(result, "paperId")) || !"finished".equals(Store.str(result, "status"))) {
                continue;
            }
            JsonObject same = null;
            for (JsonObject other : best) {
                if (Store.str(other, "uid").equals(Store.str(result, "uid"))) {
                    same = other;
                }
            }
            if (same == null || better(result, same)) {
                best.remove(same);
                best.add(result);
            }
        }
        best.sort((a, b) -> better(a, b) ? -1 : better(b, a) ? 1 : 0);
        JsonObject rank = new JsonObject();
        for (int i = 0; i < best.size(); i++) {
            if (Store.str(best.get(i), "uid").equals(Store.str(request.user(), "id"))) {
                rank.addProperty("ranknum", String.valueOf(i + 1));
            }
        }
        return rank;
    }

    private static boolean better(JsonObject a, JsonObject b) {
        int byScore = Double.compare(a.get("score").getAsDouble(), b.get("score").getAsDouble());
        return byScore > 0 || byScore == 0 && a.get("spendTime").getAsLong() < b.get("spendTime").getAsLong();
    }

    private static JsonArray monthStarts(JsonObject user) {
        JsonArray mine = new JsonArray();
        for (JsonElement element : Store.list("exams", "monthStarts")) {
            if (Store.str(element.getAsJsonObject(), "uid").equals(Store.str(user, "id"))) {
                mine.add(element);
            }
        }
        return mine;
    }

    private static String month() {
        return new SimpleDateFormat("yyyy-MM").format(new Date());
    }

    /** Starting the monthly exam is allowed once a month. */
    private static Object startMonthExam(Request request) {
        JsonObject user = request.user();
        JsonObject paper = Store.area("exams").getAsJsonObject("monthExam");
        if (!Store.str(paper, "id").equals(request.param("id"))) {
            throw new StubServer.Fail(400, "试卷不存在");
        }
        if (Store.find(monthStarts(user), "month", month()) != null) {
            throw new StubServer.Fail(400, "当月已参与过考试");
        }
        JsonObject start = new JsonObject();
        start.add("uid", user.get("id"));
        start.addProperty("month", month());
        Store.list("exams", "monthStarts").add(start);
        return null;
    }
}
