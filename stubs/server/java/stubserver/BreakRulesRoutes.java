package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Stand-in server routes for break-rule records (三违台账), open only to the users allowed to record
 * them: categories and events (searchable), the people to record (searched by name among the
 * users), paged records newest first, one record's details, adding and editing a record with its
 * required fields checked. Data: data/breakRules.json.
 */
final class BreakRulesRoutes {
    private static final String AREA = "breakRules";

    private BreakRulesRoutes() {
    }

    static void register(StubServer server) {
        server.on("GET", "c/breakRules/queryUserPermission", request -> recorder(request));
        server.on("GET", "c/breakRules/getCategoryAndEvent", BreakRulesRoutes::categories);
        server.on("GET", "c/breakRules/queryInfoByName", BreakRulesRoutes::people);
        server.on("POST", "c/breakRules/queryRecordList", BreakRulesRoutes::records);
        server.on("GET", "c/breakRules/getDetails", request -> details(record(request)));
        server.on("POST", "c/breakRules/add", request -> {
            check(request);
            JsonObject record = new JsonObject();
            JsonArray records = Store.list(AREA, "records");
            long id = 0;
            for (JsonElement element : records) {
                id = Math.max(id, element.getAsJsonObject().get("id").getAsLong());
            }
            record.addProperty("id", id + 1);
            record.addProperty("createUser", Store.str(request.user(), "id"));
            fill(record, request);
            records.add(record);
            return details(record);
        });
        server.on("POST", "c/breakRules/edit", request -> {
            check(request);
            JsonObject record = record(request);
            fill(record, request);
            return details(record);
        });
    }

    private static boolean recorder(Request request) {
        String uid = Store.str(request.user(), "id");
        for (JsonElement element : Store.list(AREA, "recorders")) {
            if (uid.equals(element.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static void check(Request request) {
        if (!recorder(request)) {
            throw new StubServer.Fail(403, "没有权限");
        }
    }

    private static JsonObject person(String mobile) {
        return Store.find(LoginRoutes.users(), "mobile", mobile);
    }

    private static JsonObject event(String id) {
        for (JsonElement element : Store.list(AREA, "categories")) {
            JsonObject event = Store.find(element.getAsJsonObject().getAsJsonArray("eventList"), "id", id);
            if (event != null) {
                return event;
            }
        }
        return null;
    }

    /** Categories with their events whose content contains the keyword (all when it is empty). */
    private static Object categories(Request request) {
        String keyword = request.param("eventContent").trim();
        JsonArray result = new JsonArray();
        for (JsonElement element : Store.list(AREA, "categories")) {
            JsonObject category = element.getAsJsonObject();
            JsonArray events = new JsonArray();
            for (JsonElement event : category.getAsJsonArray("eventList")) {
                if (Store.str(event.getAsJsonObject(), "content").contains(keyword)) {
                    events.add(event);
                }
            }
            if (events.size() > 0 || keyword.isEmpty()) {
                JsonObject row = new JsonObject();
                row.add("id", category.get("id"));
                row.add("name", category.get("name"));
                row.add("eventList", events);
                result.add(row);
            }
        }
        return result;
    }

    private static JsonObject personDto(JsonObject user) {
        JsonObject dto = new JsonObject();
        dto.add("mobile", user.get("mobile"));
        dto.add("realName", user.get("realName"));
        dto.add("deptName", user.get("department"));
        dto.add("positionLabelName", user.get("position"));
        return dto;
    }

    /** The users whose real name contains the searched name. */
    private static Object people(Request request) {
        check(request);
        String name = request.param("userName").trim();
        JsonArray records = new JsonArray();
        for (JsonElement element : LoginRoutes.users()) {
            JsonObject user = element.getAsJsonObject();
            if (!name.isEmpty() && Store.str(user, "realName").contains(name)) {
                records.add(personDto(user));
            }
        }
        JsonObject result = new JsonObject();
        result.add("records", records);
        return result;
    }

    private static Object records(Request request) {
        check(request);
        JsonArray all = new JsonArray();
        JsonArray records = Store.list(AREA, "records");
        for (int i = records.size() - 1; i >= 0; i--) {
            all.add(details(records.get(i).getAsJsonObject()));
        }
        int pageSize = Math.max(1, PartyBeforeClassRoutes.number(request.param("pageSize"), 20));
        JsonObject page = new JsonObject();
        page.add("records", PartyBeforeClassRoutes.page(all, PartyBeforeClassRoutes.number(request.param("pageNo"), 1), pageSize));
        page.addProperty("total", all.size());
        page.addProperty("pages", (all.size() + pageSize - 1) / pageSize);
        return page;
    }

    private static JsonObject record(Request request) {
        check(request);
        JsonObject record = Store.find(Store.list(AREA, "records"), "id", request.param("id"));
        if (record == null) {
            throw new StubServer.Fail(400, "记录不存在");
        }
        return record;
    }

    /** The stored record with the person's and the event's names filled in. */
    private static JsonObject details(JsonObject record) {
        JsonObject details = record.deepCopy();
        JsonObject person = person(Store.str(record, "mobile"));
        if (person != null) {
            details.add("realName", person.get("realName"));
            details.add("deptName", person.get("department"));
            details.add("positionLabelName", person.get("position"));
        }
        JsonObject event = event(Store.str(record, "eventId"));
        details.addProperty("eventContent", event == null ? "" : Store.str(event, "content"));
        return details;
    }

    private static String required(Request request, String field, String message) {
        String value = request.param(field).trim();
        if (value.isEmpty()) {
            throw new StubServer.Fail(400, message);
        }
        return value;
    }

    private static void fill(JsonObject record, Request request) {
        String mobile = required(request, "mobile", "请选择违规人员");
        if (person(mobile) == null) {
            throw new StubServer.Fail(400, "违规人员不存在");
        }
        if (event(request.param("eventId")) == null) {
            throw new StubServer.Fail(400, "请选择违规事件");
        }
        String level = required(request, "level", "请选择违规等级");
        if (!level.matches("[ABC]")) {
            throw new StubServer.Fail(400, "请选择违规等级");
        }
        String time = required(request, "violateTime", "请选择违规时间");
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            format.setLenient(false);
            format.parse(time);
        } catch (ParseException e) {
            throw new StubServer.Fail(400, "违规时间格式错误");
        }
        int shift = PartyBeforeClassRoutes.number(request.param("shift"), 0);
        if (shift < 1 || shift > 3) {
            throw new StubServer.Fail(400, "请选择班次");
        }
        String location = required(request, "location", "请填写违规地点");
        String reason = required(request, "reason", "请填写违规原因");
        String result = required(request, "processResult", "请填写处理结果");
        String checker = required(request, "checker", "请填写检查人");
        record.addProperty("mobile", mobile);
        record.addProperty("eventId", Long.parseLong(request.param("eventId")));
        record.addProperty("level", level);
        record.addProperty("violateTime", time);
        record.addProperty("shift", shift);
        record.addProperty("location", location);
        record.addProperty("reason", reason);
        record.addProperty("processResult", result);
        record.addProperty("checker", checker);
        record.addProperty("duplicateFlag", PartyBeforeClassRoutes.number(request.param("duplicateFlag"), 0));
        if (!record.has("includedArchiveFlag")) {
            record.addProperty("includedArchiveFlag", PartyBeforeClassRoutes.number(request.param("includedArchiveFlag"), 0));
        }
    }
}
