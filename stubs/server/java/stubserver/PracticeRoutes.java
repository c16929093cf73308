package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.time.LocalDate;

/**
 * Stand-in server routes for practice (area "practice", seeded from data/practice.json): the
 * question banks and their questions (bank membership and titles are MyRoutes' data, area "my";
 * the questions of mock and simulation papers are ExamRoutes' data),
 * practice in order, at random and from the start of a bank, answers judged against the right
 * answers, the user's wrong questions (area "my", list "wrongQuestions", which leave after as many
 * right answers as the user's remove setting) and collected questions (FavoriteRoutes, type 4 for
 * bank questions, 3 for daily questions), the daily question (pre-shift meeting items of eleType 1)
 * with who answered it and the ranking by days answered in a row, error reports, and the ranking
 * and results of a simulation exam computed from ExamRoutes' submissions.
 */
final class PracticeRoutes {
    private static final String AREA = "practice";
    private static final int DAILY_QUESTION = 1;
    static final int FAVORITE_BANK_QUESTION = 4;
    private static final int FAVORITE_DAILY_QUESTION = 3;
    /** Wrong-question kinds: 1 from practice (and simulation exams), 2 from the daily question. */
    static final int WRONG_PRACTICE = 1;
    private static final int WRONG_DAILY = 2;
    /** Rankings of the simulation exam: everyone, or the requester's department. */
    private static final int RANK_DEPARTMENT = 2;

    private PracticeRoutes() {
    }

    static void register(StubServer server) {
        server.on("GET", "c/questionBankPractice/selectQuestionBankPracticeList", PracticeRoutes::banks);
        server.on("GET", "c/userPracticeResult/checkUserPracticeStartFlag", request -> {
            JsonObject bank = bank(request.param("practiceId"));
            int answered = answers(uid(request), "practice", bank).size();
            JsonObject state = new JsonObject();
            state.addProperty("status", answered > 0 && answered < questionIds(bank).size() ? 1 : 0);
            return state;
        });
        server.on("GET", "c/userPracticeResult/startPractice", PracticeRoutes::startPractice);
        server.on("POST", "c/userErrorQuestion/submitUserAnswer", PracticeRoutes::submitPracticeAnswer);
        server.on("GET", "c/userErrorQuestion/selectErrorQuestionList", request -> {
            JsonArray list = new JsonArray();
            for (JsonObject wrong : wrongQuestions(uid(request), WRONG_PRACTICE, null)) {
                list.add(question(Store.str(wrong, "questionId"), uid(request), true));
            }
            return list;
        });
        server.on("GET", "c/questionBankPractice/getSequencePracticeRecord", request -> record(request, "sequence", questionIds(bank(request.param("exerciseId")))));
        server.on("GET", "c/questionBankPractice/getSequencePractice", request -> {
            JsonObject practice = new JsonObject();
            practice.add("questionDtoPage", questionPage(request, questionIds(bank(request.param("exerciseId")))));
            return practice;
        });
        server.on("POST", "c/questionBankPractice/submitSequenceAnswer", request -> submit(request, "sequence"));
        server.on("GET", "c/questionBankPractice/getRandomPracticeRecord", request -> record(request, "random", randomOrder(request)));
        server.on("GET", "c/questionBankPractice/getRandomPractice", request -> {
            JsonObject practice = new JsonObject();
            practice.add("questionDtoPage", questionPage(request, randomOrder(request)));
            return practice;
        });
        server.on("POST", "c/questionBankPractice/submitRandomAnswer", request -> submit(request, "random"));
        server.on("GET", "c/userErrorQuestion/getErrorQuestionPage", PracticeRoutes::wrongQuestionPage);
        server.on("POST", "c/userErrorQuestion/submitErrorQuestionAnswer", request -> submit(request, "wrong"));
        server.on("GET", "c/userErrorQuestion/removeErrorQuestion", request -> {
            JsonObject wrong = wrongQuestion(uid(request), request.param("questionId"), -1);
            if (wrong == null) {
                throw new StubServer.Fail(400, "错题不存在");
            }
            Store.list("my", "wrongQuestions").remove(wrong);
            return null;
        });
        server.on("GET", "c/myfavorites/getFavoriteQuestionPage", PracticeRoutes::collectedQuestionPage);
        server.on("POST", "c/myfavorites/submitFavoriteQuestionAnswer", request -> submit(request, "collect"));
        server.on("POST", "c/questionFeedback/add", PracticeRoutes::feedback);
        PartyBeforeClassRoutes.RECORDS.put(DAILY_QUESTION, PracticeRoutes::dailyItems);
        server.on("GET", "c/partyBeforeClass/selectAllPracticeList", PracticeRoutes::allPractice);
        server.on("GET", "c/partyBeforeClassInfo/getPartyQuestion", PracticeRoutes::dailyQuestion);
        server.on("POST", "c/userErrorQuestion/submitUserAnswerForParty", PracticeRoutes::submitDailyAnswer);
        server.on("GET", "c/partyBeforeClassInfo/getPartyQuestionAnalysis", PracticeRoutes::dailyAnalysis);
        server.on("GET", "c/partyBeforeClassInfo/getAnswerRecordList", PracticeRoutes::dailyAnswerRecords);
        server.on("GET", "c/partyBeforeClassInfo/getAnswerRanking", PracticeRoutes::dailyRanking);
        server.on("GET", "c/questionBankPractice/getRankNameList", request -> {
            request.user();
            JsonArray names = new JsonArray();
            names.add(rankName(1, "全部排行"));
            names.add(rankName(RANK_DEPARTMENT, "部门排行"));
            return names;
        });
        server.on("GET", "c/questionBankPractice/getExamRankList", PracticeRoutes::examRank);
        server.on("GET", "c/questionBankPractice/getMyExamRank", PracticeRoutes::myExamRank);
        server.on("GET", "c/questionBankPractice/getExamResultInfo", PracticeRoutes::examResultInfo);
        server.on("GET", "c/questionBankPractice/getExamResultRecord", PracticeRoutes::examResultRecords);
        FavoriteRoutes.CONTENT.put(FAVORITE_BANK_QUESTION, id -> Store.find(Store.list(AREA, "questions"), "id", id) != null);
        FavoriteRoutes.CONTENT.put(FAVORITE_DAILY_QUESTION, id -> Store.find(Store.list(AREA, "questions"), "id", id) != null);
    }

    private static String uid(Request request) {
        return Store.str(request.user(), "id");
    }

    private static int number(String text, int fallback) {
        return PartyBeforeClassRoutes.number(text, fallback);
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> objects = new ArrayList<>();
        for (JsonElement element : array) {
            objects.add(element.getAsJsonObject());
        }
        return objects;
    }

    /** One 1-based page of items as {"records": [...], "total": n}. */
    private static JsonObject page(Request request, List<JsonObject> items) {
        JsonArray all = new JsonArray();
        items.forEach(all::add);
        JsonObject page = new JsonObject();
        page.add("records", PartyBeforeClassRoutes.page(all, number(request.param("pageNo"), 1), number(request.param("pageSize"), 15)));
        page.addProperty("total", items.size());
        return page;
    }

    // ---------------------------------------------------------------- banks and questions

    /** A practice bank (type 4 in MyRoutes' banks). */
    private static JsonObject bank(String id) {
        JsonObject bank = Store.find(Store.list("my", "questionBanks"), "id", id);
        if (bank == null || bank.get("type").getAsInt() != 4) {
            throw new StubServer.Fail(400, "题库不存在");
        }
        return bank;
    }

    private static String bankIdOf(String questionId) {
        JsonObject member = Store.find(Store.list("my", "questions"), "id", questionId);
        return member == null ? "" : Store.str(member, "bankId");
    }

    private static List<String> questionIds(JsonObject bank) {
        List<String> ids = new ArrayList<>();
        for (JsonObject member : objects(Store.list("my", "questions"))) {
            if (Store.str(member, "bankId").equals(Store.str(bank, "id"))) {
                ids.add(Store.str(member, "id"));
            }
        }
        return ids;
    }

    private static JsonObject content(String questionId) {
        JsonObject question = Store.find(Store.list(AREA, "questions"), "id", questionId);
        if (question == null) {
            question = ExamRoutes.paperQuestion(questionId);
        }
        if (question == null) {
            throw new StubServer.Fail(400, "试题不存在");
        }
        return question;
    }

    /** The question as the app shows it; withAnswer adds the right answer and the analysis. */
    private static JsonObject question(String questionId, String uid, boolean withAnswer) {
        JsonObject question = content(questionId).deepCopy();
        question.remove("daysAgo");
        question.addProperty("fillCount", "fill".equals(Store.str(question, "type")) ? question.getAsJsonArray("answer").size() : 0);
        question.addProperty("favStatus", FavoriteRoutes.find(uid, FAVORITE_BANK_QUESTION, questionId) == null ? 0 : 1);
        if (!withAnswer) {
            question.remove("answer");
            question.remove("analysis");
        }
        return question;
    }

    private static Object banks(Request request) {
        request.user();
        List<JsonObject> banks = new ArrayList<>();
        for (JsonObject bank : objects(Store.list("my", "questionBanks"))) {
            if (bank.get("type").getAsInt() == 4) {
                JsonObject item = new JsonObject();
                item.add("id", bank.get("id"));
                item.add("name", bank.get("title"));
                item.addProperty("questionNum", questionIds(bank).size());
                item.addProperty("finishNum", answers(Store.str(request.user(), "id"), "practice", bank).size());
                banks.add(item);
            }
        }
        return page(request, banks);
    }

    // ---------------------------------------------------------------- answers

    /** 0 wrong, 1 right, 2 partly right, 3 not answered, 4 waits for a reviewer. */
    static int status(JsonObject question, JsonElement given) {
        String judged = ExamRoutes.judge(question, given);
        return "right".equals(judged) ? 1 : "partRight".equals(judged) ? 2 : "noAnswer".equals(judged) ? 3 : "none".equals(judged) ? 4 : 0;
    }

    /** The user's latest answer to each question of the bank in this mode, in answering order. */
    private static List<JsonObject> answers(String uid, String mode, JsonObject bank) {
        Map<String, JsonObject> latest = new LinkedHashMap<>();
        for (JsonObject answer : objects(Store.list(AREA, "answers"))) {
            if (uid.equals(Store.str(answer, "uid")) && mode.equals(Store.str(answer, "mode"))
                    && (bank == null || Store.str(bank, "id").equals(Store.str(answer, "bankId")))) {
                latest.remove(Store.str(answer, "questionId"));
                latest.put(Store.str(answer, "questionId"), answer);
            }
        }
        return new ArrayList<>(latest.values());
    }

    /** The answer as a practice record: the user's answer, its status, the right answer. */
    private static JsonObject practiceRecord(JsonObject answer) {
        JsonObject question = content(Store.str(answer, "questionId"));
        JsonObject record = new JsonObject();
        record.add("questionId", answer.get("questionId"));
        record.add("userAnswer", answer.get("userAnswer"));
        record.add("status", answer.get("status"));
        record.add("answerStatus", answer.get("status"));
        record.add("answer", question.get("answer"));
        record.add("analysis", question.get("analysis"));
        return record;
    }

    /** Judges and keeps an answer, and files it among the wrong questions of its kind (keepWrong). */
    private static JsonObject answer(JsonObject user, String mode, String questionId, JsonElement given, int wrongKind) {
        String uid = Store.str(user, "id");
        JsonObject question = content(questionId);
        JsonArray userAnswer = given != null && given.isJsonArray() ? given.getAsJsonArray() : new JsonArray();
        int status = status(question, userAnswer);
        JsonObject answer = new JsonObject();
        answer.addProperty("uid", uid);
        answer.addProperty("mode", mode);
        answer.addProperty("bankId", bankIdOf(questionId));
        answer.addProperty("questionId", questionId);
        answer.add("userAnswer", userAnswer);
        answer.addProperty("status", status);
        answer.addProperty("createTime", System.currentTimeMillis());
        Store.list(AREA, "answers").add(answer);
        keepWrong(uid, questionId, status, wrongKind);
        return answer;
    }

    /**
     * A wrong or partly right answer puts the question among the user's wrong questions of the
     * kind; a right one to a wrong question counts toward its removal.
     */
    static void keepWrong(String uid, String questionId, int status, int wrongKind) {
        JsonObject wrong = wrongQuestion(uid, questionId, -1);
        if (status == 0 || status == 2) {
            if (wrong == null) {
                wrong = new JsonObject();
                wrong.addProperty("userId", uid);
                wrong.addProperty("questionId", questionId);
                wrong.addProperty("targetType", wrongKind);
                Store.list("my", "wrongQuestions").add(wrong);
            }
            wrong.addProperty("rightCount", 0);
        } else if (status == 1 && wrong != null) {
            int right = wrong.has("rightCount") ? wrong.get("rightCount").getAsInt() + 1 : 1;
            wrong.addProperty("rightCount", right);
            if (right >= removeCount(uid)) {
                Store.list("my", "wrongQuestions").remove(wrong);
            }
        }
    }

    /** After how many right answers a wrong question leaves (MyRoutes' setting, 3 by default). */
    private static int removeCount(String uid) {
        JsonObject settings = Store.area("my").getAsJsonObject("removeSettings");
        return settings != null && settings.has(uid) ? number(Store.str(settings, uid), 3) : 3;
    }

    private static Object submitPracticeAnswer(Request request) {
        JsonObject user = request.user();
        String practiceId = request.param("practiceId");
        String questionId = request.param("questionId");
        String mode = "practice";
        if (practiceId.isEmpty()) {
            mode = "wrong";
        } else if (!Store.str(bank(practiceId), "id").equals(bankIdOf(questionId))) {
            throw new StubServer.Fail(400, "试题不在该题库中");
        }
        return practiceRecord(answer(user, mode, questionId, request.json().get("userAnswerContent"), WRONG_PRACTICE));
    }

    /** Answers of sequence, random, wrong-question and collected-question practice. */
    private static Object submit(Request request, String mode) {
        JsonObject answer = answer(request.user(), mode, request.param("questionId"), request.json().get("userAnswerContent"), WRONG_PRACTICE);
        JsonObject result = new JsonObject();
        result.add("questionId", answer.get("questionId"));
        result.add("answerStatus", answer.get("status"));
        return result;
    }

    /**
     * startType 1 drops the earlier answers of this bank and starts again, 2 goes on from them.
     */
    private static Object startPractice(Request request) {
        String uid = uid(request);
        JsonObject bank = bank(request.param("practiceId"));
        if (number(request.param("startType"), 1) == 1) {
            for (JsonObject answer : objects(Store.list(AREA, "answers"))) {
                if (uid.equals(Store.str(answer, "uid")) && "practice".equals(Store.str(answer, "mode"))
                        && Store.str(bank, "id").equals(Store.str(answer, "bankId"))) {
                    Store.list(AREA, "answers").remove(answer);
                }
            }
        }
        JsonArray questions = new JsonArray();
        for (String id : questionIds(bank)) {
            questions.add(question(id, uid, false));
        }
        List<JsonObject> answers = answers(uid, "practice", bank);
        JsonArray records = new JsonArray();
        answers.forEach(answer -> records.add(practiceRecord(answer)));
        JsonObject practice = new JsonObject();
        practice.addProperty("status", answers.isEmpty() ? 0 : 1);
        practice.addProperty("questionId", beforeFirstUnanswered(questionIds(bank), answers));
        practice.add("questionDtoList", questions);
        practice.add("userPracticeRecordDtoList", records);
        return practice;
    }

    /** The question before the first one not answered yet, "" when that is the first. */
    private static String beforeFirstUnanswered(List<String> ids, List<JsonObject> answers) {
        List<String> answered = new ArrayList<>();
        answers.forEach(answer -> answered.add(Store.str(answer, "questionId")));
        for (int i = 0; i < ids.size(); i++) {
            if (!answered.contains(ids.get(i))) {
                return i == 0 ? "" : ids.get(i - 1);
            }
        }
        return "";
    }

    /** The question ids in practice order with the user's answers in this mode and the last one. */
    private static Object record(Request request, String mode, List<String> ids) {
        String uid = uid(request);
        JsonArray allIds = new JsonArray();
        ids.forEach(allIds::add);
        JsonArray records = new JsonArray();
        String last = "";
        for (JsonObject answer : answers(uid, mode, null)) {
            if (ids.contains(Store.str(answer, "questionId"))) {
                records.add(practiceRecord(answer));
                last = Store.str(answer, "questionId");
            }
        }
        JsonObject record = new JsonObject();
        record.add("allQuesionIds", allIds);
        record.add("exerciseRecords", records);
        record.addProperty("queIdLastTime", last);
        return record;
    }

    private static JsonObject questionPage(Request request, List<String> ids) {
        List<JsonObject> questions = new ArrayList<>();
        for (String id : ids) {
            questions.add(question(id, uid(request), true));
        }
        JsonObject page = page(request, questions);
        page.addProperty("total", String.valueOf(ids.size()));
        return page;
    }

    /** The user's shuffled order of the bank, made on the first random practice and kept. */
    private static List<String> randomOrder(Request request) {
        String uid = uid(request);
        JsonObject bank = bank(request.param("exerciseId"));
        for (JsonObject order : objects(Store.list(AREA, "randomOrders"))) {
            if (uid.equals(Store.str(order, "uid")) && Store.str(bank, "id").equals(Store.str(order, "bankId"))) {
                List<String> ids = new ArrayList<>();
                order.getAsJsonArray("ids").forEach(id -> ids.add(id.getAsString()));
                return ids;
            }
        }
        List<String> ids = questionIds(bank);
        Collections.shuffle(ids, new Random());
        JsonObject order = new JsonObject();
        order.addProperty("uid", uid);
        order.add("bankId", bank.get("id"));
        JsonArray array = new JsonArray();
        ids.forEach(array::add);
        order.add("ids", array);
        Store.list(AREA, "randomOrders").add(order);
        return ids;
    }

    // ---------------------------------------------------------------- wrong and collected questions

    /** The user's wrong questions of one kind (-1 any), of one bank when bankId is given. */
    private static List<JsonObject> wrongQuestions(String uid, int kind, String bankId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject wrong : objects(Store.list("my", "wrongQuestions"))) {
            if (uid.equals(Store.str(wrong, "userId")) && (kind == -1 || String.valueOf(kind).equals(Store.str(wrong, "targetType")))
                    && (bankId == null || bankId.isEmpty() || bankId.equals(bankIdOf(Store.str(wrong, "questionId"))))) {
                mine.add(wrong);
            }
        }
        return mine;
    }

    private static JsonObject wrongQuestion(String uid, String questionId, int kind) {
        for (JsonObject wrong : wrongQuestions(uid, kind, null)) {
            if (questionId.equals(Store.str(wrong, "questionId"))) {
                return wrong;
            }
        }
        return null;
    }

    private static Object wrongQuestionPage(Request request) {
        String uid = uid(request);
        List<JsonObject> questions = new ArrayList<>();
        for (JsonObject wrong : wrongQuestions(uid, number(request.param("targetType"), WRONG_PRACTICE), request.param("bankId"))) {
            JsonObject question = question(Store.str(wrong, "questionId"), uid, true);
            question.add("userErrorQuestionId", wrong.get("questionId"));
            questions.add(question);
        }
        return page(request, questions);
    }

    /** Collected questions of one kind (4 bank questions, 3 daily questions) in a bank. */
    private static Object collectedQuestionPage(Request request) {
        String uid = uid(request);
        int type = number(request.param("targetType"), FAVORITE_BANK_QUESTION);
        String bankId = request.param("bankId");
        List<JsonObject> questions = new ArrayList<>();
        for (JsonObject favorite : objects(FavoriteRoutes.records())) {
            String questionId = Store.str(favorite, "contentId");
            if (uid.equals(Store.str(favorite, "uid")) && String.valueOf(type).equals(Store.str(favorite, "type"))
                    && (bankId.isEmpty() || bankId.equals(bankIdOf(questionId)))) {
                JsonObject question = question(questionId, uid, true);
                question.addProperty("favStatus", 1);
                questions.add(question);
            }
        }
        return page(request, questions);
    }

    private static Object feedback(Request request) {
        JsonObject user = request.user();
        String questionId = request.param("questionId");
        JsonElement errorTypes = request.json().get("errorTypes");
        String content = request.param("content").trim();
        if (questionId.isEmpty()) {
            throw new StubServer.Fail(400, "试题不存在");
        }
        if ((errorTypes == null || !errorTypes.isJsonArray() || errorTypes.getAsJsonArray().size() == 0) && content.isEmpty()) {
            throw new StubServer.Fail(400, "请填写纠错内容");
        }
        JsonObject feedback = new JsonObject();
        feedback.add("uid", user.get("id"));
        feedback.addProperty("questionId", questionId);
        feedback.addProperty("type", number(request.param("type"), 0));
        feedback.add("errorTypes", errorTypes == null ? new JsonArray() : errorTypes);
        feedback.addProperty("content", content);
        feedback.addProperty("createTime", System.currentTimeMillis());
        Store.list(AREA, "feedbacks").add(feedback);
        return null;
    }

    // ---------------------------------------------------------------- the daily question

    private static JsonObject dailyItem(String id) {
        JsonObject item = Store.find(Store.list(AREA, "dailyItems"), "id", id);
        if (item == null) {
            throw new StubServer.Fail(400, "每日一题不存在");
        }
        return item;
    }

    private static JsonObject dailyAnswer(String uid, String partyId) {
        for (JsonObject answer : objects(Store.list(AREA, "dailyAnswers"))) {
            if (uid.equals(Store.str(answer, "uid")) && partyId.equals(Store.str(answer, "partyId"))) {
                return answer;
            }
        }
        return null;
    }

    /** The daily items with the user's state: 0 not answered, 2 answered. */
    private static JsonArray dailyItems(JsonObject user) {
        JsonArray items = new JsonArray();
        for (JsonObject item : objects(Store.list(AREA, "dailyItems"))) {
            JsonObject row = item.deepCopy();
            row.addProperty("eleTitle", Store.str(content(Store.str(item, "eleId")), "stem"));
            row.addProperty("userEleStatus", dailyAnswer(Store.str(user, "id"), Store.str(item, "id")) == null ? 0 : 2);
            items.add(row);
        }
        return items;
    }

    /** The home card of the daily question: days answered in a row (info1) and right-answer rate (info2). */
    static void dailyCard(String uid, JsonObject card) {
        LocalDate last = lastAnswered(uid);
        int all = 0;
        int right = 0;
        for (JsonObject answer : objects(Store.list(AREA, "dailyAnswers"))) {
            if (uid.equals(Store.str(answer, "uid"))) {
                all++;
                right += answer.get("status").getAsInt() == 1 ? 1 : 0;
            }
        }
        card.addProperty("info1", String.valueOf(last == null ? 0 : seriesDays(uid, last)));
        card.addProperty("info2", String.valueOf(all == 0 ? 0 : Math.round(right * 100f / all)));
    }

    /** The daily questions, newest first, with how many answered each: status 0 done, 1 not done. */
    private static Object allPractice(Request request) {
        String uid = uid(request);
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject item : objects(Store.list(AREA, "dailyItems"))) {
            JsonObject record = new JsonObject();
            record.add("partyInfoId", item.get("id"));
            record.add("eleId", item.get("eleId"));
            record.addProperty("eleTitle", Store.str(content(Store.str(item, "eleId")), "stem"));
            record.addProperty("eleType", DAILY_QUESTION);
            record.add("dateStr", item.get("eleDate"));
            record.addProperty("finishCount", answersOf(Store.str(item, "id")).size());
            record.addProperty("status", dailyAnswer(uid, Store.str(item, "id")) == null ? 1 : 0);
            records.add(0, record);
        }
        return page(request, records);
    }

    private static Object dailyQuestion(Request request) {
        JsonObject item = dailyItem(request.param("partyInfoId"));
        if (!Store.str(item, "eleId").equals(request.param("questionId"))) {
            throw new StubServer.Fail(400, "试题不存在");
        }
        JsonObject result = new JsonObject();
        result.add("id", item.get("id"));
        result.add("questionDto", question(request.param("questionId"), uid(request), false));
        return result;
    }

    /** One answer per user and day; the answer goes among the wrong questions when it is not right. */
    private static Object submitDailyAnswer(Request request) {
        JsonObject user = request.user();
        JsonObject item = dailyItem(request.param("practiceId"));
        String questionId = request.param("questionId");
        if (!Store.str(item, "eleId").equals(questionId)) {
            throw new StubServer.Fail(400, "试题不存在");
        }
        if (dailyAnswer(Store.str(user, "id"), Store.str(item, "id")) != null) {
            throw new StubServer.Fail(400, "今日已作答");
        }
        JsonObject answer = answer(user, "daily", questionId, request.json().get("userAnswerContent"), WRONG_DAILY);
        JsonObject daily = new JsonObject();
        daily.add("uid", user.get("id"));
        daily.add("partyId", item.get("id"));
        daily.addProperty("questionId", questionId);
        daily.add("userAnswer", answer.get("userAnswer"));
        daily.add("status", answer.get("status"));
        daily.add("createTime", answer.get("createTime"));
        Store.list(AREA, "dailyAnswers").add(daily);
        JsonObject question = content(questionId);
        JsonObject result = new JsonObject();
        result.addProperty("answerStatus", Store.str(answer, "status"));
        result.add("answer", question.get("answer"));
        result.add("userAnswer", answer.get("userAnswer"));
        result.add("analysis", question.get("analysis"));
        return result;
    }

    private static Object dailyAnalysis(Request request) {
        JsonObject item = dailyItem(request.param("partyInfoId"));
        JsonObject question = content(Store.str(item, "eleId"));
        JsonObject result = new JsonObject();
        result.add("questionDto", question(Store.str(item, "eleId"), uid(request), false));
        JsonObject answer = dailyAnswer(uid(request), Store.str(item, "id"));
        if (answer != null) {
            JsonObject userAnswer = new JsonObject();
            userAnswer.add("questionId", question.get("id"));
            userAnswer.add("answer", question.get("answer"));
            userAnswer.add("userAnswer", answer.get("userAnswer"));
            userAnswer.add("answerStatus", answer.get("status"));
            userAnswer.add("analysis", question.get("analysis"));
            result.add("userAnswerDto", userAnswer);
        }
        return result;
    }

    private static List<JsonObject> answersOf(String partyId) {
        List<JsonObject> answers = new ArrayList<>();
        for (JsonObject answer : objects(Store.list(AREA, "dailyAnswers"))) {
            if (partyId.equals(Store.str(answer, "partyId"))) {
                answers.add(answer);
            }
        }
        return answers;
    }

    /** Days in a row, up to the given date, whose daily question the user answered. */
    private static int seriesDays(String uid, LocalDate upTo) {
        List<LocalDate> dates = new ArrayList<>();
        for (JsonObject answer : objects(Store.list(AREA, "dailyAnswers"))) {
            if (uid.equals(Store.str(answer, "uid"))) {
                dates.add(LocalDate.parse(Store.str(dailyItem(Store.str(answer, "partyId")), "eleDate")));
            }
        }
        int days = 0;
        for (LocalDate day = upTo; dates.contains(day); day = day.minusDays(1)) {
            days++;
        }
        return days;
    }

    private static LocalDate lastAnswered(String uid) {
        LocalDate last = null;
        for (JsonObject answer : objects(Store.list(AREA, "dailyAnswers"))) {
            if (uid.equals(Store.str(answer, "uid"))) {
                LocalDate date = LocalDate.parse(Store.str(dailyItem(Store.str(answer, "partyId")), "eleDate"));
                last = last == null || date.isAfter(last) ? date : last;
            }
        }
        return last;
    }

    private static JsonObject userOf(String uid) {
        JsonObject user = Store.find(Store.list("users", "users"), "id", uid);
        return user == null ? new JsonObject() : user;
    }

    /** Who answered the item, newest first, with their days in a row and right-answer rate. */
    private static Object dailyAnswerRecords(Request request) {
        request.user();
        JsonObject item = dailyItem(request.param("id"));
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject answer : answersOf(Store.str(item, "id"))) {
            String uid = Store.str(answer, "uid");
            int all = 0;
            int right = 0;
            for (JsonObject mine : objects(Store.list(AREA, "dailyAnswers"))) {
                if (uid.equals(Store.str(mine, "uid"))) {
                    all++;
                    right += mine.get("status").getAsInt() == 1 ? 1 : 0;
                }
            }
            JsonObject record = new JsonObject();
            record.add("userName", userOf(uid).get("realName"));
            record.add("userPic", userOf(uid).get("smallAvatar"));
            record.add("createTime", answer.get("createTime"));
            record.addProperty("seriesDays", seriesDays(uid, LocalDate.parse(Store.str(item, "eleDate"))));
            record.addProperty("correctRateStr", String.valueOf(Math.round(right * 100f / all)));
            record.add("partyInfoDateStr", item.get("eleDate"));
            records.add(0, record);
        }
        return page(request, records);
    }

    /** Everyone who answered, by days in a row up to their last answer, most first. */
    private static Object dailyRanking(Request request) {
        request.user();
        List<String> uids = new ArrayList<>();
        for (JsonObject answer : objects(Store.list(AREA, "dailyAnswers"))) {
            if (!uids.contains(Store.str(answer, "uid"))) {
                uids.add(Store.str(answer, "uid"));
            }
        }
        Map<String, Integer> days = new LinkedHashMap<>();
        uids.forEach(uid -> days.put(uid, seriesDays(uid, lastAnswered(uid))));
        uids.sort((a, b) -> days.get(b) - days.get(a));
        List<JsonObject> records = new ArrayList<>();
        for (int i = 0; i < uids.size(); i++) {
            JsonObject record = new JsonObject();
            record.addProperty("rank", String.valueOf(i + 1));
            record.add("userName", userOf(uids.get(i)).get("realName"));
            record.add("userPic", userOf(uids.get(i)).get("smallAvatar"));
            record.addProperty("seriesDays", String.valueOf(days.get(uids.get(i))));
            records.add(record);
        }
        return page(request, records);
    }

    // ---------------------------------------------------------------- simulation exam results

    private static JsonObject rankName(int id, String name) {
        JsonObject rankName = new JsonObject();
        rankName.addProperty("id", id);
        rankName.addProperty("name", name);
        return rankName;
    }

    /** The finished submissions of the paper, all users or one. */
    private static List<JsonObject> submissions(String paperId, String uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject result : objects(Store.list("exams", "paperResults"))) {
            if (paperId.equals(Store.str(result, "paperId")) && "finished".equals(Store.str(result, "status"))
                    && (uid == null || uid.equals(Store.str(result, "uid")))) {
                list.add(result);
            }
        }
        return list;
    }

    private static double score(JsonObject result) {
        return result.get("score").getAsDouble();
    }

    private static boolean better(JsonObject a, JsonObject b) {
        int byScore = Double.compare(score(a), score(b));
        return byScore > 0 || byScore == 0 && a.get("spendTime").getAsLong() < b.get("spendTime").getAsLong();
    }

    /**
     * Each user's best submission (higher score, then less time), best first; rankId 2 keeps the
     * requester's department only.
     */
    private static List<JsonObject> ranking(Request request) {
        ExamRoutes.paper(request.param("exerciseId"));
        String department = Store.str(request.user(), "department");
        boolean ownDepartment = number(request.param("rankId"), -1) == RANK_DEPARTMENT;
        Map<String, JsonObject> best = new LinkedHashMap<>();
        for (JsonObject result : submissions(request.param("exerciseId"), null)) {
            String uid = Store.str(result, "uid");
            if (ownDepartment && !department.equals(Store.str(userOf(uid), "department"))) {
                continue;
            }
            if (!best.containsKey(uid) || better(result, best.get(uid))) {
                best.put(uid, result);
            }
        }
        List<JsonObject> ranking = new ArrayList<>(best.values());
        ranking.sort((a, b) -> better(a, b) ? -1 : better(b, a) ? 1 : 0);
        return ranking;
    }

    private static JsonObject examRankItem(JsonObject result, int rank) {
        JsonObject user = userOf(Store.str(result, "uid"));
        JsonObject item = new JsonObject();
        item.addProperty("ranknum", rank);
        item.add("userName", user.get("realName"));
        item.add("avatar", user.get("smallAvatar"));
        item.add("score", result.get("score"));
        item.add("spendTime", result.get("spendTime"));
        item.addProperty("joinExam", true);
        return item;
    }

    private static Object examRank(Request request) {
        List<JsonObject> ranking = ranking(request);
        List<JsonObject> items = new ArrayList<>();
        for (int i = 0; i < ranking.size(); i++) {
            items.add(examRankItem(ranking.get(i), i + 1));
        }
        return page(request, items);
    }

    private static Object myExamRank(Request request) {
        String uid = uid(request);
        List<JsonObject> ranking = ranking(request);
        for (int i = 0; i < ranking.size(); i++) {
            if (uid.equals(Store.str(ranking.get(i), "uid"))) {
                return examRankItem(ranking.get(i), i + 1);
            }
        }
        JsonObject user = request.user();
        JsonObject item = new JsonObject();
        item.add("userName", user.get("realName"));
        item.add("avatar", user.get("smallAvatar"));
        item.addProperty("joinExam", false);
        return item;
    }

    /**
     * The user's submissions of the paper: how many, how many passed and the best score; the
     * paper's questions and those the user answered in the last seven days.
     */
    private static Object examResultInfo(Request request) {
        JsonObject paper = ExamRoutes.paper(request.param("exerciseId"));
        List<JsonObject> mine = submissions(Store.str(paper, "id"), uid(request));
        double qualified = paper.get("qualifiedScore").getAsDouble();
        long weekAgo = System.currentTimeMillis() - 7L * 24 * 60 * 60 * 1000;
        int passed = 0;
        int week = 0;
        double highest = 0;
        for (JsonObject result : mine) {
            passed += score(result) >= qualified ? 1 : 0;
            highest = Math.max(highest, score(result));
            if (result.has("createTime") && result.get("createTime").getAsLong() >= weekAgo && result.has("answers")) {
                week += result.getAsJsonObject("answers").size();
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("totalQueCount", paper.getAsJsonArray("questions").size());
        info.addProperty("weekQueCount", week);
        info.addProperty("totalExamCount", mine.size());
        info.addProperty("passCount", passed);
        info.addProperty("highestScore", String.valueOf(highest));
        return info;
    }

    private static Object examResultRecords(Request request) {
        ExamRoutes.paper(request.param("exerciseId"));
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject result : submissions(request.param("exerciseId"), uid(request))) {
            JsonObject record = new JsonObject();
            record.add("score", result.get("score"));
            record.add("spendTime", result.get("spendTime"));
            record.addProperty("createTime", result.has("createTime") ? result.get("createTime").getAsLong() : 0);
            records.add(0, record);
        }
        return page(request, records);
    }
}
