package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in server routes for the home tab: the menu, the task cards (points, the training plans done
 * and pending by the task list's progress, and a featured course computed from the stored data), the
 * latest news, the daily learning, the app settings, and the daily sign-in with its log and points.
 * Data: data/home.json, data/points.json, the plans of data/tasks.json.
 */
final class HomeRoutes {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private HomeRoutes() {
    }

    static void register(StubServer server) {
        server.on("POST", "c/microPage/getAppIconNavigator", request -> {
            request.user();
            JsonObject navigation = new JsonObject();
            JsonObject content = new JsonObject();
            content.add("navContent", Store.list("home", "navContent"));
            navigation.addProperty("content", StubServer.GSON.toJson(content));
            return navigation;
        });
        server.on("GET", "c/home/getHomeTask", HomeRoutes::homeTask);
        server.on("GET", "c/home/getHomeNews", "info", HomeRoutes::homeNews);
        server.on("GET", "c/home/getDailyLearning", request -> {
            request.user();
            JsonArray items = Store.list("home", "dailyLearning");
            if (items.size() == 0) {
                return null;
            }
            return items.get(LocalDate.now().getDayOfYear() % items.size());
        });
        server.on("GET", "c/setting/getAppSetting", request -> {
            request.user();
            return Store.area("home").get("appSetting");
        });
        server.on("POST", "c/member/getSigninLog", HomeRoutes::signLog);
        server.on("POST", "c/member/signin", HomeRoutes::signIn);
    }

    private static String uid(Request request) {
        return Store.str(request.user(), "id");
    }

    private static long startOfToday() {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The configured cards, each with the numbers it shows computed for the user. */
    private static Object homeTask(Request request) {
        String uid = uid(request);
        JsonArray tasks = new JsonArray();
        for (JsonElement element : Store.list("home", "taskCards")) {
            JsonObject task = element.getAsJsonObject().deepCopy();
            int type = task.get("type").getAsInt();
            if (type == 6) {
                task.addProperty("info1", String.valueOf(points(uid, 0)));
                task.addProperty("info2", String.valueOf(points(uid, startOfToday())));
            } else if (type == 4) {
                int done = 0;
                int pending = 0;
                for (JsonElement plan : Store.list("tasks", "plans")) {
                    JsonObject item = plan.getAsJsonObject();
                    if (TaskRoutes.member(item, uid)) {
                        if (TaskRoutes.planProgress(uid, item) >= 1) {
                            done++;
                        } else {
                            pending++;
                        }
                    }
                }
                task.addProperty("info1", String.valueOf(done));
                task.addProperty("info2", String.valueOf(pending));
            } else if (type == 1) {
                PracticeRoutes.dailyCard(uid, task);
            } else if (type == 2) {
                JsonObject course = Store.find(Store.list("course-detail", "courses"), "id", Store.str(task, "objId"));
                task.addProperty("info1", course == null ? "" : Store.str(course, "title"));
            }
            tasks.add(task);
        }
        return tasks;
    }

    /** The seven newest articles. */
    private static Object homeNews(Request request) {
        String uid = uid(request);
        List<JsonObject> articles = new ArrayList<>();
        for (JsonElement element : Store.list("news", "articles")) {
            articles.add(element.getAsJsonObject());
        }
        articles.sort((a, b) -> Long.compare(b.get("publishedTime").getAsLong(), a.get("publishedTime").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject article : articles.subList(0, Math.min(7, articles.size()))) {
            JsonObject item = new JsonObject();
            for (String field : new String[]{"id", "title", "source", "thumb", "type", "hits", "publishedTime"}) {
                item.add(field, article.get(field));
            }
            JsonObject mark = new JsonObject();
            mark.addProperty("uid", uid);
            mark.addProperty("articleId", Store.str(article, "id"));
            item.addProperty("valid", Store.list("news", "valids").contains(mark) ? 1 : 0);
            list.add(item);
        }
        return list;
    }

    /** The user's points earned since the given time. */
    static int points(String uid, long since) {
        int sum = 0;
        for (JsonElement element : Store.list("points", "log")) {
            JsonObject entry = element.getAsJsonObject();
            if (uid.equals(Store.str(entry, "uid")) && entry.get("ctime").getAsLong() >= since) {
                sum += entry.get("points").getAsInt();
            }
        }
        return sum;
    }

    private static List<JsonObject> signs(String uid) {
        List<JsonObject> signs = new ArrayList<>();
        for (JsonElement element : Store.list("points", "signs")) {
            if (uid.equals(Store.str(element.getAsJsonObject(), "uid"))) {
                signs.add(element.getAsJsonObject());
            }
        }
        signs.sort((a, b) -> Long.compare(b.get("signTime").getAsLong(), a.get("signTime").getAsLong()));
        return signs;
    }

    /** The rule, today's state and the sign-ins of the last seven days, newest first. */
    private static Object signLog(Request request) {
        String uid = uid(request);
        JsonObject rule = Store.area("points").getAsJsonObject("rule");
        JsonObject log = rule.deepCopy();
        List<JsonObject> signs = signs(uid);
        log.addProperty("isSigned", !signs.isEmpty() && signs.get(0).get("signTime").getAsLong() >= startOfToday() ? 1 : 0);
        JsonArray list = new JsonArray();
        long weekStart = startOfToday() - 6 * DAY_MILLIS;
        for (JsonObject sign : signs) {
            if (sign.get("signTime").getAsLong() >= weekStart) {
                JsonObject item = new JsonObject();
                item.add("signTime", sign.get("signTime"));
                item.add("points", sign.get("points"));
                list.add(item);
            }
        }
        log.add("list", list);
        return log;
    }

    /**
     * Signs the user in once a day. Scattered sign-in (signType 1) earns day1RulePoint each time;
     * continuous sign-in (2) earns the rule point of the day in the current run of days.
     */
    private static Object signIn(Request request) {
        String uid = uid(request);
        List<JsonObject> signs = signs(uid);
        long today = startOfToday();
        if (!signs.isEmpty() && signs.get(0).get("signTime").getAsLong() >= today) {
            throw new StubServer.Fail(400, "今日已签到");
        }
        JsonObject rule = Store.area("points").getAsJsonObject("rule");
        int day = 1;
        if (rule.get("signType").getAsInt() == 2) {
            for (JsonObject sign : signs) {
                if (sign.get("signTime").getAsLong() >= today - day * DAY_MILLIS && day < 7) {
                    day++;
                } else {
                    break;
                }
            }
        }
        int points = rule.get("day" + day + "RulePoint").getAsInt();
        long now = System.currentTimeMillis();
        JsonObject sign = new JsonObject();
        sign.addProperty("uid", uid);
        sign.addProperty("signTime", now);
        sign.addProperty("points", points);
        Store.list("points", "signs").add(sign);
        JsonObject entry = new JsonObject();
        entry.addProperty("uid", uid);
        entry.addProperty("subjectName", "每日签到");
        entry.addProperty("points", points);
        entry.addProperty("ctime", now);
        Store.list("points", "log").add(entry);
        JsonObject result = new JsonObject();
        result.addProperty("points", points);
        return result;
    }
}
