package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in server data: one JSON object per area, seeded from <stub.data>/<area>.json (default
 * stubs/server/data under the working directory) and kept in memory during a run. Areas without a
 * file (sessions, smsCodes, sms) start empty. Handlers run holding this class's lock.
 */
public final class Store {
    private static final Map<String, JsonObject> AREAS = new HashMap<>();
    private static boolean loaded;

    private Store() {
    }

    public static synchronized void load() {
        File folder = new File(System.getProperty("stub.data", "stubs/server/data"));
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IllegalStateException("No stub data folder: " + folder.getAbsolutePath());
        }
        AREAS.clear();
        for (File file : files) {
            try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                AREAS.put(file.getName().substring(0, file.getName().length() - 5), JsonParser.parseReader(in).getAsJsonObject());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        loaded = true;
    }

    public static synchronized JsonObject area(String name) {
        if (!loaded) {
            load();
        }
        return AREAS.computeIfAbsent(name, key -> new JsonObject());
    }

    /** The array under key in the area, created empty when absent. */
    public static synchronized JsonArray list(String area, String key) {
        JsonObject object = area(area);
        if (!object.has(key)) {
            object.add(key, new JsonArray());
        }
        return object.getAsJsonArray(key);
    }

    /** The first object in items whose field has this value, or null. */
    public static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement item : items) {
            if (item.isJsonObject() && !value.isEmpty() && value.equals(str(item.getAsJsonObject(), field))) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** The field as text, "" when absent or null. */
    public static String str(JsonObject object, String field) {
        JsonElement element = object.get(field);
        if (element == null || element.isJsonNull()) {
            return "";
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
