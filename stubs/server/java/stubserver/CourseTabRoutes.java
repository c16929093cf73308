/*
 * Serves the category tree and a category's paged course list from the in-memory Store. The tree
 * and single-category routes return only the id and name of each node, and the tree route always
 * gives the first-level categories whatever {level} is. The course list walks the chosen
 * category's subtree and keeps each courseCategories link whose course exists and whose category
 * lies in that subtree. For each kept link it builds a record with lesson and student counts. Sort
 * 2 orders by student count and 3 by createdTime, both descending, and any other value keeps link
 * order; pageNo and pageSize default to 1 and 15 and are raised to at least 1.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in server routes for the course tab: the category tree and the paged course list of a
 * category and its sub-categories, in catalogue order (sort 1), by learners (2) or newest first (3).
 * Courses are those of data/course-detail.json; their categories
 * and dates are in data/course-tab.json.
 */
final class CourseTabRoutes {
    private static final String AREA = "course-tab";

    private CourseTabRoutes() {
    }

    static void register(StubServer server) {
        server.on("GET", "course/api/category/tree/level/{level}", "info", CourseTabRoutes::tree);
        server.on("GET", "course/api/category/{id}", "info", request -> {
            request.user();
            JsonObject category = find(Store.list(AREA, "categories"), request.param("id"));
            if (category == null) {
                throw new StubServer.Fail(400, "分类不存在");
            }
            return plain(category.getAsJsonArray("children"));
        });
        server.on("GET", "c/courseApi/getCourseListByCategory", CourseTabRoutes::courses);
    }

    /** The categories down to the given level; {list: [...]} for the first level. */
    private static Object tree(Request request) {
        request.user();
        JsonObject result = new JsonObject();
        result.add("list", plain(Store.list(AREA, "categories")));
        return result;
    }

    /** The categories without their children. */
    private static JsonArray plain(JsonArray categories) {
        JsonArray list = new JsonArray();
        for (JsonElement element : categories) {
            JsonObject item = new JsonObject();
            item.add("id", element.getAsJsonObject().get("id"));
            item.add("name", element.getAsJsonObject().get("name"));
            list.add(item);
        }
        return list;
    }

    private static JsonObject find(JsonArray categories, String id) {
        for (JsonElement element : categories) {
            JsonObject category = element.getAsJsonObject();
            if (id.equals(Store.str(category, "id"))) {
                return category;
            }
            JsonObject child = find(category.getAsJsonArray("children"), id);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static void collect(JsonObject category, Set<String> ids) {
        ids.add(Store.str(category, "id"));
        for (JsonElement child : category.getAsJsonArray("children")) {
            collect(child.getAsJsonObject(), ids);
        }
    }

    private static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static int lessons(JsonArray directory) {
        int count = 0;
        for (JsonElement element : directory) {
            JsonObject item = element.getAsJsonObject();
            count += item.has("lessons") ? lessons(item.getAsJsonArray("lessons")) : 1;
        }
        return count;
    }

    private static Object courses(Request request) {
        request.user();
        JsonObject category = find(Store.list(AREA, "categories"), request.param("categoryId"));
        if (category == null) {
            throw new StubServer.Fail(400, "分类不存在");
        }
        Set<String> ids = new HashSet<>();
        collect(category, ids);
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement element : Store.list(AREA, "courseCategories")) {
            JsonObject link = element.getAsJsonObject();
            JsonObject course = Store.find(Store.list("course-detail", "courses"), "id", Store.str(link, "courseId"));
            if (course == null || !ids.contains(Store.str(link, "categoryId"))) {
                continue;
            }
            JsonObject record = new JsonObject();
            for (String field : new String[]{"id", "title", "picture", "largepicture"}) {
                record.add(field, course.get(field));
            }
            record.addProperty("categoryname", Store.str(find(Store.list(AREA, "categories"), Store.str(link, "categoryId")), "name"));
            record.addProperty("lessonnum", lessons(course.getAsJsonArray("directory")));
            int students = course.has("studentBase") ? course.get("studentBase").getAsInt() : 0;
            for (JsonElement enrolment : Store.list("course-detail", "enrolments")) {
                students += Store.str(course, "id").equals(Store.str(enrolment.getAsJsonObject(), "courseId")) ? 1 : 0;
            }
            record.addProperty("studentnum", students);
            String expiry = Store.str(course, "expiryDate");
            record.addProperty("valid", !expiry.isEmpty() && LocalDate.parse(expiry).isBefore(LocalDate.now()) ? 1 : 0);
            record.add("createdTime", link.get("createdTime"));
            records.add(record);
        }
        int sort = number(request.param("sort"), 1);
        if (sort == 2) {
            records.sort((a, b) -> Integer.compare(b.get("studentnum").getAsInt(), a.get("studentnum").getAsInt()));
        } else if (sort == 3) {
            records.sort((a, b) -> Long.compare(b.get("createdTime").getAsLong(), a.get("createdTime").getAsLong()));
        }
        int page = Math.max(1, number(request.param("pageNo"), 1));
        int size = Math.max(1, number(request.param("pageSize"), 15));
        JsonArray pageRecords = new JsonArray();
        for (int i = (page - 1) * size; i < records.size() && i < page * (long) size; i++) {
            pageRecords.add(records.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("records", pageRecords);
        result.addProperty("total", records.size());
        return result;
    }
}
