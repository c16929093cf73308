package com.zaltenex.interactive;

import org.json.JSONException;
import org.json.JSONObject;

public class User {
	public long uid;
	public String name;
	public String avatar;
	
	/**
	 * Returns null if uid, nickname or avatar is missing or of the wrong type.
	 */
	public static User fromJson(String json) {
		User user = new User();
		try {
			JSONObject obj = new JSONObject(json);
			// uid is read as a long to match the long field.
			user.uid = obj.getLong("uid");
			user.name = obj.getString("nickname");
			user.avatar = obj.getString("avatar");
		} catch (JSONException e) {
			e.printStackTrace();
			user = null;
		}
		
		return user;
	}
}
