/*
 * Builds a Teacher from a JSON object string by reading six required keys; a parse failure or any
 * missing or mistyped key yields null rather than a partly filled object.
 */
package com.zaltenex.liveclass;

import org.json.JSONException;
import org.json.JSONObject;

public class Teacher {
  public String name;
  public int fansCount;
  public boolean isConcern;
  public int flower;
  public String weibo;
  public String wechat;

  public static Teacher fromJson(String jsonStr) {
    Teacher ret = new Teacher();

    try {
      JSONObject object = new JSONObject(jsonStr);
      ret.name = object.getString("name");
      ret.fansCount = object.getInt("fansCount");
      ret.isConcern = object.getBoolean("isConcern");
      ret.weibo = object.getString("weibo");
      ret.wechat = object.getString("wechat");
      // Read from the "flowers" key into the flower field.
      ret.flower = object.getInt("flowers");
    } catch (JSONException e) {
      e.printStackTrace();
      ret = null;
    }
    return ret;
  }
}
