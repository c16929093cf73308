/*
 * Builds User objects from JSON in the same way as message parsing: byte arrays are decoded and
 * parsed, then passed to the JSONObject or JSONArray overload. A user needs uid, nickName and
 * status, and any missing or mistyped key makes createUser print a stack trace and return null.
 * List parsing skips failing elements and returns an empty list, never null, on null or malformed
 * input.
 */
package com.zaltenex.im.user;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserFactory {
    private static final String TAG = "UserFactory";

    public static User createUser(byte[] data) {
        if (null == data) {
            return null;
        }

        // Decodes with the platform default charset before parsing.
        String jsonStr = new String(data);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonStr);

            return createUser(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static User createUser(JSONObject jsonObject) {
        try {
            User user = new User();
            user.setUid(jsonObject.getLong("uid"));
            // The key here is nickName with a capital N, unlike the nickname key read for a
            // message sender.
            user.setName(jsonObject.getString("nickName"));
            // An unmapped status code yields a null state rather than an exception.
            user.setStatus(UserState.from(jsonObject.getInt("status")));

            return user;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static List<User> createUsers(byte[] data) {
        if (null == data) {
            return new ArrayList<>();
        }

        String jsonStr = new String(data);
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(jsonStr);

            return createUsers(jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static List<User> createUsers(JSONArray userJsonArray) {
        List<User> userList = new ArrayList<>();

        // A non-object element is caught here and a rejected one returns null; both are dropped,
        // so three elements with one bad one give a list of two.
        for (int i = 0; i < userJsonArray.length(); i++) {
            try {
                JSONObject userJsonObj = userJsonArray.getJSONObject(i);
                User user = createUser(userJsonObj);
                if (null != user) {
                    userList.add(user);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        return userList;
    }
}
