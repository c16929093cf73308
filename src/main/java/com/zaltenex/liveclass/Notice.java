/*
 * Represents one notice or ad entry: fromJson fills the public fields from a JSON object or
 * string, toJson writes the same seven keys back, and equals and hashCode compare those seven
 * fields. isScroll is not read or written by any of these methods.
 */
package com.zaltenex.liveclass;

import org.json.JSONException;
import org.json.JSONObject;

public class Notice implements Comparable<Notice> {
	public long id = 0;
	public int uid = 0;
	public boolean enable = false;
	public String text = "";
	public String link = "";
	public int type = 0;
	public int openMode = 0;
	public boolean isScroll = false;
	
	/**
	 * 解析Notice的json数据
	 * 
	 * @param obj
	 * @return
	 */
	public static Notice fromJson(JSONObject obj) {
		// Never returns null. On a missing or mistyped key the exception is printed; fields read
		// before it keep their values and the rest keep their defaults. For example, a missing
		// link leaves text set, with link empty and type and openMode at 0.
		Notice notice = new Notice();
		try {
			notice.id = obj.getLong("id");
			notice.uid = obj.getInt("uid");
			notice.enable = obj.getBoolean("enable");
			notice.text = obj.getString("text");
			notice.link = obj.getString("link");
			notice.type = obj.getInt("type");
			notice.openMode = obj.getInt("openMode");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return notice;
	}
	
	/**
	 * 解析Notice的json数据
	 * 
	 * @param json
	 * @return
	 */
	public static Notice fromJson(String json) {
		Notice notice = new Notice();
		try {
			// Same parsing as the JSONObject overload; malformed text fails here and yields an
			// all-default notice.
			JSONObject obj = new JSONObject(json);
			notice.id = obj.getLong("id");
			notice.uid = obj.getInt("uid");
			notice.enable = obj.getBoolean("enable");
			notice.text = obj.getString("text");
			notice.link = obj.getString("link");
			notice.type = obj.getInt("type");
			notice.openMode = obj.getInt("openMode");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return notice;
	}
	
	/**
	 * 转化为JSON数据
	 * 
	 * @return
	 */
	public JSONObject toJson() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("id", id);
			obj.put("uid", uid);
			obj.put("enable", enable);
			obj.put("text", text);
			obj.put("link", link);
			obj.put("type", type);
			obj.put("openMode", openMode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return obj;
	}
	
	@Override
	public int compareTo(Notice other) {
		if (id < other.id) {
			return -1;
		} else if (id > other.id) {
			return 1;
		}
		
		return 0;
	}

	@Override
	public int hashCode() {
		// Multiply-and-add over the same fields that equals checks, so equal notices get equal
		// hashes.
		final int prime = 47;
		int result = 7;
		result = prime * result + Long.valueOf(id).hashCode();
		result = prime * result + Integer.valueOf(uid).hashCode();
		result = prime * result + Boolean.valueOf(enable).hashCode();
		result = prime * result + text.hashCode();
		result = prime * result + link.hashCode();
		result = prime * result + Integer.valueOf(type).hashCode();
		result = prime * result + Integer.valueOf(openMode).hashCode();

		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		// Requires an exact class match, so a subclass instance never equals a Notice.
		if (getClass() != obj.getClass()) {
			return false;
		}

		Notice other = (Notice)obj;
		if (id != other.id) {
			return false;
		}

		if (uid != other.uid) {
			return false;
		}

		if (enable != other.enable) {
			return false;
		}

		if (!text.equals(other.text)) {
			return false;
		}

		if (!link.equals(other.link)) {
			return false;
		}

		if (type != other.type) {
			return false;
		}

		if (openMode != other.openMode) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * 用于打印Debug信息
	 * 
	 * @return
	 */
	public String toString() {
		return "id: " + id + ", " +
			   "uid: " + uid + ", " +
			   "enable: " + enable + ", " +
			   "text: " + text + ", " +
			   "link: " + link + ", " +
			   "type: " + type + ", " +
			   "openMode: " + openMode + "";
	}
}
