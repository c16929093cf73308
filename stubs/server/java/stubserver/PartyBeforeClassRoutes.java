package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in server route for the pre-shift meeting lists (daily test, weekly lesson, monthly exam),
 * one endpoint told apart by eleType. A route class that serves an eleType registers in RECORDS
 * how to list its items for a user; the route pages them as {"records":[...]}.
 */
final class PartyBeforeClassRoutes {
    static final Map<Integer, Function<JsonObject, JsonArray>> RECORDS = new HashMap<>();

    private PartyBeforeClassRoutes() {
    }

    static void register(StubServer server) {
        server.on("GET", "c/partyBeforeClass/selectPartyBeforeClassInfoList", request -> {
            Function<JsonObject, JsonArray> source = RECORDS.get(number(request.param("eleType"), -1));
            JsonArray all = source == null ? new JsonArray() : source.apply(request.user());
            JsonObject page = new JsonObject();
            page.add("records", page(all, number(request.param("pageNo"), 1), number(request.param("pageSize"), 15)));
            return page;
        });
    }

    static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Items of the 1-based page pageNo. */
    static JsonArray page(JsonArray all, int pageNo, int pageSize) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, (pageNo - 1) * pageSize); i < all.size() && page.size() < pageSize; i++) {
            page.add(all.get(i));
        }
        return page;
    }
}
