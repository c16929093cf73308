/*
 * Builds Message objects from JSON: byte arrays are decoded to a string and parsed, then handed to
 * the JSONObject or JSONArray overload. One message takes its ids, time, status, recall flag, type
 * and target from required keys, its sender from an optional sender object, and its content from
 * msgAddType, which picks the image or text branch. A parse failure prints a stack trace and gives
 * null for one message or an empty list for many, and in a list a bad element is skipped while the
 * rest are kept.
 */
package com.zaltenex.im.message;

import android.text.TextUtils;

import com.zaltenex.im.content.ContentStatus;
import com.zaltenex.im.content.ContentType;
import com.zaltenex.im.content.ImageContent;
import com.zaltenex.im.content.TextContent;
import com.zaltenex.im.user.RoleType;
import com.zaltenex.im.user.User;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageFactory {
    private static final String TAG = "UserFactory";

    public static Message createMessage(byte[] data) {
        if (null == data) {
            return null;
        }

        // Decodes with the platform default charset.
        String jsonStr = new String(data);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonStr);

            return createMessage(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Message createMessage(JSONObject msgJsonObj) {
        try {
            Message msg = new Message();

            // Each get call throws JSONException when its key is missing or of the wrong type,
            // which aborts the whole message and returns null.
            msg.setId(msgJsonObj.getLong("id"));
            msg.setReqSeq(msgJsonObj.getLong("reqSeq"));
            msg.setSendTime(msgJsonObj.getLong("sendTime"));
            // from returns null for an unmapped code, so status and the type below can end up null
            // rather than the constructor's defaults.
            msg.setStatus( MessageStatus.from(msgJsonObj.getInt("status")));
            msg.setRecall(msgJsonObj.getBoolean("beenReCall"));
            msg.setType(MessageType.from(msgJsonObj.getInt("type")));
            msg.setTarget(msgJsonObj.getLong("toUid"));

            // parse sender
            if (msgJsonObj.has("sender")) {
                JSONObject senderJsonObj = msgJsonObj.getJSONObject("sender");
                User sender = msg.getSender();
                sender.setUid(senderJsonObj.getLong("uid"));
                sender.setName(senderJsonObj.getString("nickname"));
                sender.setRole(RoleType.from(senderJsonObj.getInt("roleType")));
                sender.setPlatform(senderJsonObj.getInt("platform"));
            }

            // parse content
            ContentType contentType = ContentType.from(msgJsonObj.getInt("msgAddType"));
            if (contentType == ContentType.IMAGE) {
                String largeImgUrl = "";
                String thumbImgUrl = "";
                int width = 0;
                int height = 0;
                // Defaults of empty URLs, zero size and LOAD_SUCCESS are kept when neither
                // msgAddInfo nor fileInfo is present.
                ContentStatus contentStatus = ContentStatus.LOAD_SUCCESS;
                if (msgJsonObj.has("msgAddInfo")) {
                    JSONObject msgAddInfo = msgJsonObj.getJSONObject("msgAddInfo");
                    largeImgUrl = msgAddInfo.getString("imageURL");
                    thumbImgUrl = msgAddInfo.getString("thumbnailURL");
                    width = msgAddInfo.getInt("imageWidth");
                    height = msgAddInfo.getInt("imageHeight");
                }
                if (msgJsonObj.has("fileInfo")) {
                    // fileInfo 中非空的图片地址同时覆盖大图和缩略图
                    JSONObject fileInfo = msgJsonObj.getJSONObject("fileInfo");
                    String fileImgUrl = fileInfo.getString("imageURL");
                    if (!TextUtils.isEmpty(fileImgUrl)) {
                        largeImgUrl = fileImgUrl;
                        thumbImgUrl = fileImgUrl;
                    }
                    // Replaces the LOAD_SUCCESS default even when imageURL was empty; e.g. status
                    // 0 gives LOADING, and an unmapped code gives null.
                    contentStatus = ContentStatus.from(fileInfo.getInt("status"));
                }
                ImageContent imageContent = new ImageContent(largeImgUrl, thumbImgUrl, width, height);
                imageContent.setStatus(contentStatus);

                msg.setContent(imageContent);

            } else {
                String content = msgJsonObj.getString("content");
                TextContent textContent = new TextContent(content);
                // Text content is marked LOAD_SUCCESS unconditionally; only image content reads
                // its status from JSON.
                textContent.setStatus(ContentStatus.LOAD_SUCCESS);

                msg.setContent(textContent);
            }

            return msg;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static List<Message> createMessages(byte[] data) {
        if (null == data) {
            // Null input yields an empty list, never null, so callers can iterate without a check.
            return new ArrayList<>();
        }

        String jsonStr = new String(data);
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(jsonStr);

            return createMessages(jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static List<Message> createMessages(JSONArray msgJsonArray) {
        List<Message> msgList = new ArrayList<>();

        // Elements are parsed one at a time: a non-object element throws and is caught here, and
        // one that createMessage rejects comes back null and is dropped, so the list may be
        // shorter than the array.
        for (int i = 0; i < msgJsonArray.length(); i++) {
            try {
                JSONObject msgJsonObj = msgJsonArray.getJSONObject(i);
                Message msg = createMessage(msgJsonObj);
                if (null != msg) {
                    msgList.add(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        return msgList;
    }
}
