/*
 * Empty implementation of every SuiteListener callback, so a subclass overrides only the events it
 * handles and inherits no-ops for the rest.
 */
package com.zaltenex.liveclass;

import com.zaltenex.liveclass.model.Courseware;

import java.util.List;
import java.util.Map;

public class SuiteListenerImpl implements SuiteListener {
	/**
	 * Ignores the login result, myUid included; a subclass that needs the uid must override this
	 * method.
	 */
	@Override
	public void onLoginResp(boolean success, int errCode, String errMsg, long myUid) {
	}

	@Override
	public void onHandupResp(int errCode) {
	}

	@Override
	public void onVideoSizeChanged(boolean isVR, long uid, int width, int height) {
	}

	@Override
	public void onCancelHandupResp(int errCode) {
	}

	@Override
	public void onTeachingAppUse(int useType) {
	}

	@Override
	public void onShareWebOn(String url) {
	}

	@Override
	public void onShareWebOff() {
	}

	@Override
	public void onClassBegin(long lessonId, long startTime) {
	}

	/**
	 * Does nothing for any fatalErrorCode, so all class-end handling lives in overrides.
	 */
	@Override
	public void onClassEnd(int fatalErrorCode) {
	}

	@Override
	public void onClassroomBehaviorBegin(int behavior) {
	}

	@Override
	public void onClassroomBehaviorEnd(int behavior) {
	}

	@Override
	public void onHandupStudentUpdate(List<Long> uids) {
	}

	@Override
	public void onCourseNoticeUpdate(List<Notice> notices, boolean isForce) {
	}

	@Override
	public void onCourseAdUpdate(List<Notice> ads, boolean isForce) {
	}

	@Override
	public void onTopPublicMsgNoticeChanged(String data) {
	}

	@Override
	public void onClassPermissionUpdate(int permission, boolean enable) {
	}

	/**
	 * Ignores both enable and data; ProductPushData itself offers only setters.
	 */
	@Override
	public void onProductPushEnable(boolean enable, ProductPushData data) {
	}

	@Override
	public void onProductPurchaseCfg(boolean isAll, int num) {
	}

	/**
	 * Neither purchase map is read, so null maps passed here cause no error.
	 */
	@Override
	public void onProductPurchaseData(Map<Integer, Integer> purchasedMap, Map<Integer, Integer> addMap) {
	}

	/**
	 * Ignores the coupon ids and whether the push begins or ends.
	 */
	@Override
	public void onCouponPushBroadcast(boolean begin, List<Integer> couponIds) {
	}

	@Override
	public void onNoMoreCouponBroadcast() {
	}

	@Override
	public void onRobotUpdate(boolean open, int address) {
	}

	@Override
	public void onCoursewareInfoUpdate(boolean change, List<Courseware> list) {
	}

	/**
	 * Discards the fetched log string.
	 */
	@Override
	public void onFetchLog(String log) {
	}
}
