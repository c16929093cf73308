package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in server routes for study points: the rules with what the user earned by each today and
 * the total, the points log, the ranking by total, and the reward and handbook pages. Points are
 * those of the log kept in the points area (sign-in adds to it through HomeRoutes). Data:
 * data/integral.json.
 */
final class PointsRoutes {
    private static final String AREA = "integral";

    private PointsRoutes() {
    }

    static void register(StubServer server) {
        server.on("POST", "c/member/getPointRules", PointsRoutes::rules);
        server.on("POST", "c/member/getPointDetail", PointsRoutes::detail);
        server.on("POST", "c/member/pointRankingList", PointsRoutes::ranking);
        server.on("GET", "c/member/getPointAwardShow", request -> {
            request.user();
            return Store.area(AREA).get("pointAward");
        });
        server.on("GET", "c/setting/getUseHandbook", request -> {
            request.user();
            return Store.area(AREA).get("useHandbook");
        });
    }

    private static int number(Request request, String name, int fallback) {
        return PartyBeforeClassRoutes.number(request.param(name), fallback);
    }

    private static Object rules(Request request) {
        String uid = Store.str(request.user(), "id");
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        JsonArray rules = new JsonArray();
        for (JsonElement element : Store.list(AREA, "rules")) {
            JsonObject rule = element.getAsJsonObject().deepCopy();
            int earned = 0;
            for (JsonElement entry : Store.list("points", "log")) {
                JsonObject log = entry.getAsJsonObject();
                if (uid.equals(Store.str(log, "uid")) && Store.str(rule, "subjectName").equals(Store.str(log, "subjectName"))
                        && log.get("ctime").getAsLong() >= today) {
                    earned += log.get("points").getAsInt();
                }
            }
            rule.addProperty("points", earned);
            rules.add(rule);
        }
        JsonObject result = new JsonObject();
        result.addProperty("points", String.valueOf(HomeRoutes.points(uid, 0)));
        result.add("ruleList", rules);
        return result;
    }

    private static Object detail(Request request) {
        String uid = Store.str(request.user(), "id");
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement element : Store.list("points", "log")) {
            if (uid.equals(Store.str(element.getAsJsonObject(), "uid"))) {
                entries.add(element.getAsJsonObject());
            }
        }
        entries.sort((a, b) -> Long.compare(b.get("ctime").getAsLong(), a.get("ctime").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject entry : entries) {
            JsonObject item = new JsonObject();
            item.add("subjectName", entry.get("subjectName"));
            item.add("points", entry.get("points"));
            item.addProperty("ctime", Store.str(entry, "ctime"));
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("detailList", PartyBeforeClassRoutes.page(list, number(request, "startPage", 1), number(request, "limit", 15)));
        return result;
    }

    /** All users by total points, most first; equal totals keep the user order. */
    private static Object ranking(Request request) {
        String uid = Store.str(request.user(), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : Store.list("users", "users")) {
            JsonObject user = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("uid", user.get("id"));
            row.add("realName", user.get("realName"));
            row.add("largeAvator", user.get("smallAvatar"));
            row.addProperty("total", HomeRoutes.points(Store.str(user, "id"), 0));
            rows.add(row);
        }
        rows.sort((a, b) -> Integer.compare(b.get("total").getAsInt(), a.get("total").getAsInt()));
        JsonArray all = new JsonArray();
        JsonObject result = new JsonObject();
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i);
            row.addProperty("rank", String.valueOf(i + 1));
            row.addProperty("points", String.valueOf(row.remove("total").getAsInt()));
            all.add(row);
            if (uid.equals(Store.str(row, "uid"))) {
                result.add("myPointInfo", row);
            }
        }
        result.add("pointRankingList", PartyBeforeClassRoutes.page(all, number(request, "page", 1), number(request, "limit", 15)));
        return result;
    }
}
