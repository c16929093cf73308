/*
 * Callbacks a live class suite delivers to its host, covering login, hand-raising, video size,
 * shared web pages, class begin and end, notices and ads, permissions, product and coupon pushes,
 * the robot, courseware and log fetching.
 */
package com.zaltenex.liveclass;

import com.zaltenex.liveclass.model.Courseware;

import java.util.List;
import java.util.Map;

public interface SuiteListener {
	/**
	 * Besides the outcome and error details, login reports myUid.
	 */
	void onLoginResp(boolean success, int errCode, String errMsg, long myUid);

	void onHandupResp(int errCode);

	void onVideoSizeChanged(boolean isVR, long uid, int width, int height);

	void onCancelHandupResp(int errCode);

	void onTeachingAppUse(int useType);

	void onShareWebOn(String url);

	void onShareWebOff();

	void onClassBegin(long lessonId, long startTime);

	void onClassEnd(int fatalErrorCode);

	void onClassroomBehaviorBegin(int behavior);

	void onClassroomBehaviorEnd(int behavior);

	void onHandupStudentUpdate(List<Long> uids);

	/**
	 * Notices and ads share the Notice type and an isForce flag.
	 */
	void onCourseNoticeUpdate(List<Notice> notices, boolean isForce);

	void onCourseAdUpdate(List<Notice> ads, boolean isForce);

	void onTopPublicMsgNoticeChanged(String data);

	void onClassPermissionUpdate(int permission, boolean enable);

	void onProductPushEnable(boolean enable, ProductPushData data);

	void onProductPurchaseCfg(boolean isAll, int num);

	void onProductPurchaseData(Map<Integer, Integer> purchasedMap, Map<Integer, Integer> addMap);

	void onCouponPushBroadcast(boolean begin, List<Integer> couponIds);

	void onNoMoreCouponBroadcast();

	void onRobotUpdate(boolean open, int address);

	void onCoursewareInfoUpdate(boolean change, List<Courseware> list);

	void onFetchLog(String log);
}
