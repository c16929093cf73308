/*
 * Carries the teacher uid, lesson id and product id list for a product push; the fields are
 * written through setters only.
 */
package com.zaltenex.liveclass;

import java.util.List;

public class ProductPushData {
	private long teacherUid;
	private int lessonId;
	private List<Integer> productsIds;

	public void setTeacherUid(long teacherUid) {
		this.teacherUid = teacherUid;
	}

	public void setLessonId(int lessonId) {
		this.lessonId = lessonId;
	}

	public void setProductsIds(List<Integer> productsIds) {
		this.productsIds = productsIds;
	}
}
