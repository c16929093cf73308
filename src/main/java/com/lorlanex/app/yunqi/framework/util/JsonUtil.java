package com.lorlanex.app.yunqi.framework.util;

import com.google.gson.Gson;

/**
 * Builds the JSON request bodies, e.g. {"contentId":"12","type":4} from a map.
 */
public class JsonUtil {

    public static String getJsonStr(Object params) {
        return new Gson().toJson(params);
    }
}
