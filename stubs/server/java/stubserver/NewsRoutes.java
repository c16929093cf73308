package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in server routes for news (area "news", seeded from data/news.json): the column tree, a
 * column's articles newest first by page, an article (each opening counts a view), likes, the
 * per-user "valid study" mark, video plays, and the search of news and documents by the words given.
 * A document's detail counts a view; its file (a PDF, or an HTML file standing for a Word one, in
 * <stub.data>/files) is served, and an HTML one's text is the "Word as HTML" content.
 * Collecting an article (type 2) or a document (type 5) goes through FavoriteRoutes.
 */
final class NewsRoutes {
    static final int FAVORITE_TYPE = 2;
    static final int DOCUMENT_FAVORITE_TYPE = 5;

    private NewsRoutes() {
    }

    static void register(StubServer server) {
        FavoriteRoutes.CONTENT.put(FAVORITE_TYPE, id -> article(id) != null);
        FavoriteRoutes.CONTENT.put(DOCUMENT_FAVORITE_TYPE, id -> Store.find(Store.list("news", "documents"), "id", id) != null);
        server.on("GET", "course/api/cms/category/{code}/level/{level}", "info", NewsRoutes::category);
        server.on("GET", "course/api/cms/article/list/{categoryId}/{pageNum}/{pageSize}", "info", NewsRoutes::list);
        server.on("GET", "course/api/cms/article/{id}", "info", NewsRoutes::detail);
        server.on("GET", "course/api/cms/article/liking/{id}/{liking}", NewsRoutes::like);
        server.on("GET", "course/api/cms/article/valid/{id}", request -> {
            String uid = uid(request);
            JsonObject article = existing(request.param("id"));
            if (!isValid(uid, article)) {
                Store.list("news", "valids").add(mark(uid, article));
            }
            return null;
        });
        server.on("GET", "course/api/cms/article/play/{id}", request -> {
            uid(request);
            JsonObject article = existing(request.param("id"));
            article.addProperty("plays", article.has("plays") ? article.get("plays").getAsInt() + 1 : 1);
            return null;
        });
        server.on("GET", "c/cmsApi/getSearchResult", NewsRoutes::searchNews);
        server.on("GET", "c/documentApi/getSearchResult", NewsRoutes::searchDocuments);
        server.on("GET", "c/documentApi/getDetail", NewsRoutes::documentDetail);
        server.on("GET", "c/documentApi/getWordHtml", request -> {
            uid(request);
            String url = request.param("url");
            if (!url.toLowerCase(Locale.ROOT).endsWith(".html")) {
                throw new StubServer.Fail(400, "文档不是Word文档");
            }
            return new String(documentFile(url.substring(url.lastIndexOf('/') + 1)), StandardCharsets.UTF_8);
        });
        server.on("GET", "c/documentApi/file/{name}", request -> {
            try {
                return new StubServer.Reply(200, request.param("name").endsWith(".pdf") ? "application/pdf" : "text/html;charset=UTF-8",
                        documentFile(request.param("name")));
            } catch (StubServer.Fail missing) {
                return new StubServer.Reply(404, "text/plain;charset=UTF-8", missing.getMessage().getBytes(StandardCharsets.UTF_8));
            }
        });
    }

    private static String uid(Request request) {
        return Store.str(request.user(), "id");
    }

    static JsonObject article(String id) {
        return Store.find(Store.list("news", "articles"), "id", id);
    }

    private static JsonObject existing(String id) {
        JsonObject article = article(id);
        if (article == null) {
            throw new StubServer.Fail(400, "资讯不存在");
        }
        return article;
    }

    private static JsonObject mark(String uid, JsonObject article) {
        JsonObject mark = new JsonObject();
        mark.addProperty("uid", uid);
        mark.addProperty("articleId", Store.str(article, "id"));
        return mark;
    }

    private static boolean has(String list, String uid, JsonObject article) {
        return Store.list("news", list).contains(mark(uid, article));
    }

    private static boolean isValid(String uid, JsonObject article) {
        return has("valids", uid, article);
    }

    private static int likes(JsonObject article) {
        int count = 0;
        for (JsonElement like : Store.list("news", "likes")) {
            count += Store.str(article, "id").equals(Store.str(like.getAsJsonObject(), "articleId")) ? 1 : 0;
        }
        return count;
    }

    /** The column with this code ("null" for the root), cut below the given level (the root is level 1). */
    private static Object category(Request request) {
        uid(request);
        JsonObject root = Store.area("news").getAsJsonObject("category");
        String code = request.param("code");
        JsonObject found = "null".equals(code) ? root : findCategory(root, "code", code);
        if (found == null) {
            throw new StubServer.Fail(400, "栏目不存在");
        }
        int level;
        try {
            level = Integer.parseInt(request.param("level"));
        } catch (NumberFormatException e) {
            throw new StubServer.Fail(400, "参数错误");
        }
        return cut(found, Math.max(level, 1));
    }

    private static JsonObject cut(JsonObject category, int level) {
        JsonObject copy = new JsonObject();
        for (String key : List.of("id", "code", "name")) {
            copy.add(key, category.get(key));
        }
        JsonArray children = new JsonArray();
        if (level > 1 && category.has("children")) {
            for (JsonElement child : category.getAsJsonArray("children")) {
                children.add(cut(child.getAsJsonObject(), level - 1));
            }
        }
        copy.add("children", children);
        return copy;
    }

    private static JsonObject findCategory(JsonObject category, String field, String value) {
        if (value.equals(Store.str(category, field))) {
            return category;
        }
        if (category.has("children")) {
            for (JsonElement child : category.getAsJsonArray("children")) {
                JsonObject found = findCategory(child.getAsJsonObject(), field, value);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectIds(JsonObject category, Set<String> ids) {
        ids.add(Store.str(category, "id"));
        if (category.has("children")) {
            for (JsonElement child : category.getAsJsonArray("children")) {
                collectIds(child.getAsJsonObject(), ids);
            }
        }
    }

    /** The articles of a column and its sub-columns, newest first, page pageNum (from 1) of pageSize. */
    private static Object list(Request request) {
        String uid = uid(request);
        JsonObject category = findCategory(Store.area("news").getAsJsonObject("category"), "id", request.param("categoryId"));
        if (category == null) {
            throw new StubServer.Fail(400, "栏目不存在");
        }
        Set<String> ids = new TreeSet<>();
        collectIds(category, ids);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : Store.list("news", "articles")) {
            if (ids.contains(Store.str(element.getAsJsonObject(), "categoryId"))) {
                found.add(element.getAsJsonObject());
            }
        }
        return page(found, uid, request.param("pageNum"), request.param("pageSize"), "list");
    }

    private static Object detail(Request request) {
        String uid = uid(request);
        JsonObject article = existing(request.param("id"));
        article.addProperty("hits", article.get("hits").getAsInt() + 1);
        JsonObject detail = new JsonObject();
        for (String key : List.of("id", "title", "source", "body", "type", "uploadFiles", "publishedTime", "hits")) {
            detail.add(key, article.get(key));
        }
        detail.addProperty("liking", has("likes", uid, article) ? 1 : 0);
        detail.addProperty("likingNum", likes(article));
        detail.addProperty("favStatus", FavoriteRoutes.find(uid, FAVORITE_TYPE, Store.str(article, "id")) != null ? 1 : 0);
        detail.addProperty("valid", isValid(uid, article) ? 1 : 0);
        return detail;
    }

    private static Object like(Request request) {
        String uid = uid(request);
        JsonObject article = existing(request.param("id"));
        JsonArray likes = Store.list("news", "likes");
        JsonObject mark = mark(uid, article);
        if ("1".equals(request.param("liking"))) {
            if (!likes.contains(mark)) {
                likes.add(mark);
            }
        } else if ("0".equals(request.param("liking"))) {
            likes.remove(mark);
        } else {
            throw new StubServer.Fail(400, "参数错误");
        }
        return null;
    }

    /** News whose title or text holds every word of esValue (split at spaces), newest first. */
    private static Object searchNews(Request request) {
        String uid = uid(request);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : Store.list("news", "articles")) {
            JsonObject article = element.getAsJsonObject();
            if (matches(request.param("esValue"), Store.str(article, "title"), Store.str(article, "body"))) {
                found.add(article);
            }
        }
        return page(found, uid, request.param("pageNo"), request.param("pageSize"), "records");
    }

    /** The document's file as a URL on this server, "" when it has none. */
    static String fileUrl(Request request, JsonObject document) {
        String file = Store.str(document, "file");
        return file.isEmpty() ? "" : "http://" + request.exchange.getRequestHeaders().getFirst("Host") + "/c/documentApi/file/" + file;
    }

    private static byte[] documentFile(String name) throws IOException {
        File file = new File(new File(System.getProperty("stub.data", "stubs/server/data"), "files"), new File(name).getName());
        if (name.isEmpty() || !file.isFile()) {
            throw new StubServer.Fail(404, "文件不存在");
        }
        return Files.readAllBytes(file.toPath());
    }

    private static Object documentDetail(Request request) {
        String uid = uid(request);
        JsonObject document = Store.find(Store.list("news", "documents"), "id", request.param("id"));
        if (document == null) {
            throw new StubServer.Fail(400, "文档不存在");
        }
        document.addProperty("hits", document.get("hits").getAsInt() + 1);
        JsonObject detail = new JsonObject();
        for (String key : List.of("id", "title", "source", "hits", "publishedTime")) {
            detail.add(key, document.get(key));
        }
        detail.addProperty("fileUrl", fileUrl(request, document));
        detail.addProperty("favStatus", FavoriteRoutes.find(uid, DOCUMENT_FAVORITE_TYPE, Store.str(document, "id")) != null ? 1 : 0);
        return detail;
    }

    private static Object searchDocuments(Request request) {
        uid(request);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : Store.list("news", "documents")) {
            JsonObject document = element.getAsJsonObject();
            if (matches(request.param("esValue"), Store.str(document, "title"), Store.str(document, "summary"))) {
                found.add(document);
            }
        }
        found.sort(Comparator.comparingLong((JsonObject document) -> document.get("publishedTime").getAsLong()).reversed());
        JsonObject result = new JsonObject();
        JsonArray records = new JsonArray();
        for (JsonObject document : slice(found, request.param("pageNo"), request.param("pageSize"))) {
            JsonObject record = new JsonObject();
            for (String key : List.of("id", "title", "hits", "publishedTime")) {
                record.add(key, document.get(key));
            }
            record.addProperty("fileUrl", fileUrl(request, document));
            records.add(record);
        }
        result.add("records", records);
        result.addProperty("total", found.size());
        return result;
    }

    private static boolean matches(String esValue, String title, String text) {
        String words = esValue.trim().toLowerCase(Locale.ROOT);
        if (words.isEmpty()) {
            throw new StubServer.Fail(400, "请输入搜索内容");
        }
        String haystack = (title + " " + text.replaceAll("<[^>]*>", "")).toLowerCase(Locale.ROOT);
        for (String word : words.split("\\s+")) {
            if (!haystack.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private static <T> List<T> slice(List<T> items, String pageNo, String pageSize) {
        int page;
        int size;
        try {
            page = Integer.parseInt(pageNo);
            size = Integer.parseInt(pageSize);
        } catch (NumberFormatException e) {
            throw new StubServer.Fail(400, "参数错误");
        }
        if (page < 1 || size < 1) {
            throw new StubServer.Fail(400, "参数错误");
        }
        int from = Math.min((page - 1) * size, items.size());
        return items.subList(from, Math.min(from + size, items.size()));
    }

    /** One page of articles as list items for this user, under key, with the total. */
    private static JsonObject page(List<JsonObject> articles, String uid, String pageNo, String pageSize, String key) {
        articles.sort(Comparator.comparingLong((JsonObject article) -> article.get("publishedTime").getAsLong()).reversed());
        JsonArray items = new JsonArray();
        for (JsonObject article : slice(articles, pageNo, pageSize)) {
            JsonObject item = new JsonObject();
            for (String field : List.of("id", "title", "source", "thumb", "type", "hits", "publishedTime")) {
                item.add(field, article.get(field));
            }
            item.addProperty("valid", isValid(uid, article) ? 1 : 0);
            items.add(item);
        }
        JsonObject result = new JsonObject();
        result.add(key, items);
        result.addProperty("total", articles.size());
        return result;
    }
}
