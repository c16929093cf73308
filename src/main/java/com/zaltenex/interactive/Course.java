/*
 * Holds one lesson's schedule and identity parsed from a JSON string; fromJson copies each key
 * into a public field and returns null if any key is missing or has the wrong type.
 */
package com.zaltenex.interactive;

import org.json.JSONException;
import org.json.JSONObject;

public class Course {
	public long courseId;
	public long classId;
	public long lessonId;
	public int  lessonIdx;
	public String courseName;
	public boolean isAppraised;
	public long lessonStartTime;
	public long nowTime;
	public long lessonEndTime;
	public long schoolId;
	public String type;
	
	public static Course fromJson(String json) {
		Course course = new Course();
		try {
			JSONObject obj = new JSONObject(json);
			course.courseId = obj.getLong("courseId");
			course.classId = obj.getLong("classId");
			course.lessonId = obj.getLong("lessonId");
			course.lessonIdx = obj.getInt("lessonIdx");
			course.courseName = obj.getString("courseName");
			// Several keys differ from the field names: appraised, startTime, serverTimeMillis and
			// endTime fill isAppraised, lessonStartTime, nowTime and lessonEndTime.
			course.isAppraised = obj.getBoolean("appraised");
			course.lessonStartTime = obj.getLong("startTime");
			course.nowTime = obj.getLong("serverTimeMillis");
			course.lessonEndTime = obj.getLong("endTime");
			course.schoolId = obj.getLong("schoolId");
			course.type = obj.getString("type");
		} catch (JSONException e) {
			e.printStackTrace();
			course = null;
		}
		
		return course;
	}
}
