/*
 * Bridges a native classroom engine to Java listeners. init obtains a handle that every later
 * native call needs. Public methods forward actions and queries such as hand-raising, permissions
 * and purchase reports, and private on* callbacks turn native arrays and JSON bytes into Java
 * lists, maps and models before notifying every registered listener. The Java side keeps two
 * pieces of state: myUid, which the caller sets for addTlight, and vrTeacherUids, which the login
 * response and class-begin events replace. Notice and ad lists are not cached; they are fetched
 * from native code on every request or update event.
 */
package com.zaltenex.liveclass;

import android.util.Log;

import com.zaltenex.liveclass.model.Courseware;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuiteService {
	static {
		try {
			// A load failure is logged, not thrown; the class still loads, and native calls later
			// raise UnsatisfiedLinkError.
			System.loadLibrary("hqwxclassing");
		} catch(UnsatisfiedLinkError e) {
			e.printStackTrace();
			Log.e("SuiteService",""+e.getMessage()+",,,");
		}
	}

	private long mContext;
	/**
	 * Only used by addTlight; stays 0 until setMyUid is called.
	 */
	private long myUid;
	/**
	 * Null until onLoginResp or onClassBegin stores an array.
	 */
	private long[] vrTeacherUids;
	private CopyOnWriteArraySet<SuiteListener> mListeners = new CopyOnWriteArraySet<SuiteListener>();
	
	public SuiteService() {
		
	}
	public void setMyUid(long myUid) {
		this.myUid = myUid;
	}


	/**
	 * Returns the stored array itself, so changing its elements changes what later callers see.
	 */
	public long[] getVrTeacherUids() {
		return vrTeacherUids;
	}

	public void init(long classroomCtx, String signallingDir, int orgId, String appId, int httpServerPort) {
		mContext = nativeInit(classroomCtx, signallingDir, orgId, appId, httpServerPort);
	}
	
	/**
	 * Listeners are cleared first, so no callback fired during native teardown reaches them.
	 */
	public void uninit() {
		mListeners.clear();
		nativeUninit(mContext);
	}

	public void addListener(SuiteListener listener) {
		mListeners.add(listener);
	}
	
	public void removeListener(SuiteListener listener) {
		mListeners.remove(listener);
	}
	
	public void login(long lessonId, String jsonExt) {
		nativeLogin(mContext, lessonId, jsonExt);
	}
	
	public void retryLogin() {
		nativeRetryLogin(mContext);
	}
	
	public void handup() {
		nativeHandup(mContext);
	}
	
	public void cancelHandup() {
		nativeCancelHandup(mContext);
	}
	
	public void requestFetchLogResp(boolean bUpload){
		nativeRequestFetchLogResp(mContext,bUpload);
	}
	
	public long getTeacherUid() {
		return nativeGetTeacherUid(mContext);
	}
	
	public int getAppId(){
		return nativeGetAppId(mContext);
	}
	
	public boolean isShareWebOn(){
		return nativeIsShareWebOn(mContext);
	}
	
	public String getShareWebUrl(){
		// Converts the native bytes with the platform default charset.
		return new String(nativeGetShareWebUrl(mContext));
	}
	
	public boolean isTeacherCameraOn(){
		return nativeIsTeacherCameraOn(mContext);
	}
	
	public boolean getClassPermission(int permission_type){
		return nativeGetClassPermission(mContext,permission_type);
	}
	
	public List<Long> getHandupList() {
		// Copies the native id array into a new boxed list, so the caller can change the result
		// freely.
		long[] uids = nativeGetHandupList(mContext);
		ArrayList<Long> list = new ArrayList<Long>();
		for (int i = 0, len = uids.length; i < len; i++) {
			list.add(uids[i]);
		}
		
		return list;
	}

	/**
	 * Fetches the notice list fresh from native code on each call. An empty string gives an empty
	 * list, and a JSON error returns whatever entries were added before it.
	 */
	public List<Notice> getNoticeList() {
		List<Notice> lst = new ArrayList<Notice>();
		byte[] json = nativeGetNoticeList(mContext, NoticeType.Notice);
		try {
			String text = new String(json);
			if (!text.equals("")) {
				JSONArray arr = new JSONArray(text);
				for (int i = 0, len = arr.length(); i < len; i++) {
					lst.add(Notice.fromJson(arr.getJSONObject(i)));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return lst;
	}
	
	/**
	 * Same parsing as getNoticeList but with NoticeType.Ad, so notices and ads come from one
	 * native call told apart by type.
	 */
	public List<Notice> getAdList() {
		List<Notice> lst = new ArrayList<Notice>();
		byte[] json = nativeGetNoticeList(mContext, NoticeType.Ad);
		try {
			String text = new String(json);
			if (!text.equals("")) {
				JSONArray arr = new JSONArray(text);
				for (int i = 0, len = arr.length(); i < len; i++) {
					lst.add(Notice.fromJson(arr.getJSONObject(i)));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return lst;
	}
	
	/**
	 * Sends the stored myUid rather than taking a uid argument, so setMyUid must run first or 0 is
	 * sent.
	 */
	public void addTlight(int type /*tlight type*/, boolean normal_exit) {
		nativeAddTlight(mContext, myUid, type, normal_exit);
	}
	
	public void reportProductsPurchase(List<Integer> purchasedIds, String semesterId) {
		// Unboxes the list into a primitive array for the native call, keeping the list's order.
		int[] ids = new int[purchasedIds.size()];
		for (int i = 0; i < purchasedIds.size(); i ++) {
			ids[i] = purchasedIds.get(i);
		}
		nativeReportProductPurchase(mContext, ids, semesterId);
	}
	
	public void reportCouponReceived(List<Integer> coupons, long lessonId, long uid) {
		int[] ids = new int[coupons.size()];
		for (int i = 0; i < coupons.size(); i ++) {
			ids[i] = coupons.get(i);
		}
		nativeReportCouponReceived(mContext, ids, lessonId, uid);
	}
	
	public List<Integer> getCouponIds() {
		int[] coupons = nativeGetCouponIds(mContext);
		// A null array from native code becomes an immutable empty list, unlike the modifiable
		// list returned otherwise.
		if (coupons == null) {
			return Collections.emptyList();
		}
		List<Integer> result = new ArrayList<Integer>(coupons.length);
		for (int coupon : coupons) {
			result.add(coupon);
		}
		return result;
	}
	
	/**
	 * The array is stored before listeners run, so a listener calling getVrTeacherUids sees the
	 * new value. The myUid parameter goes only to listeners and does not update the field.
	 */
	private void onLoginResp(boolean success, int err_code, String err_msg, long[] vrTeacherUids, long myUid) {
		this.vrTeacherUids = vrTeacherUids;
		for (SuiteListener listener : mListeners) {
			listener.onLoginResp(success, err_code, err_msg, myUid);
		}
	}
	
	private void onHandupResp(int errCode) {
		for (SuiteListener listener : mListeners) {
			listener.onHandupResp(errCode);
		}
	}
	
	private void onVideoSizeChanged(boolean isVR, long uid, int width, int height) {
		for (SuiteListener listener : mListeners) {
			listener.onVideoSizeChanged(isVR, uid, width, height);
		}
	}
	
	private void onCancelHandupResp(int errCode) {
		for (SuiteListener listener : mListeners) {
			listener.onCancelHandupResp(errCode);
		}
	}
	
	private void onTeachingAppUse(int useType) {
		for (SuiteListener listener : mListeners) {
			listener.onTeachingAppUse(useType);
		}
	}
	
	private void onShareWebOn(byte[] pb) {
		for (SuiteListener listener : mListeners) {			
			listener.onShareWebOn(new String(pb));		
		}
	}
	
	private void onShareWebOff() {
		for (SuiteListener listener : mListeners) {			
			listener.onShareWebOff();
		}
	}
	
	/**
	 * Like onLoginResp, this refreshes vrTeacherUids before notifying, but the array itself is not
	 * passed to listeners.
	 */
	private void onClassBegin(long lesson_id, long[] vrTeacherUids, long start_time) {
		this.vrTeacherUids = vrTeacherUids;
		for (SuiteListener listener : mListeners) {
			listener.onClassBegin(lesson_id, start_time);
		}
	}
	
	private void onClassEnd(int fatal_error_code) {
		for (SuiteListener listener : mListeners) {
			listener.onClassEnd(fatal_error_code);
		}
	}
	
	private void onClassroomBehaviorBegin(/*RoomBehaviorType*/int behavior) {
		for (SuiteListener listener : mListeners) {
			listener.onClassroomBehaviorBegin(behavior);
		}
	}
	private void onClassroomBehaviorEnd(/*RoomBehaviorType*/int behavior) {
		for (SuiteListener listener : mListeners) {
			listener.onClassroomBehaviorEnd(behavior);
		}
	}
	private void onHandupStudentUpdate(long[] uids) {
		// One list is built and shared by all listeners.
		List<Long> list = new ArrayList<Long>(uids.length);
		for (int i = 0, len = uids.length; i < len; i++) {
			list.add(uids[i]);
		}
		
		for (SuiteListener listener : mListeners) {
			listener.onHandupStudentUpdate(list);
		}
	}
	
	/**
	 * Re-reads both lists from native code, then notifies every listener of notices before any
	 * listener hears of ads.
	 */
	private void onClassNoticeUpdate(boolean isForce) {
		List<Notice> lst = getNoticeList();
		List<Notice> adList = getAdList();
		
		for (SuiteListener listener : mListeners) {
			listener.onCourseNoticeUpdate(lst, isForce);
		}
		
		for (SuiteListener listener : mListeners) {
			listener.onCourseAdUpdate(adList, isForce);
		}
	}
	
	private void onTopPublicMsgNoticeChanged(byte[] utf8Json) {
		// A null array is passed on as a null string rather than dropped.
		String data = utf8Json != null ? new String(utf8Json) : null;
		for (SuiteListener listener : mListeners) {
			listener.onTopPublicMsgNoticeChanged(data);
		}
	}
	
	
	
	private void onClassPermissionUpdate(int permission, boolean enable){
		for(SuiteListener listener:mListeners){
			listener.onClassPermissionUpdate(permission, enable);
		}
	}

	// 商品推送(推送版本)
	private void onProductPushEnable(boolean enable,byte[] utf8Json) {
		// Null data returns early, so listeners get no event at all, not even the enable flag.
		if (null == utf8Json) {
			return;
		}
		try {
			ProductPushData data = new ProductPushData();
			JSONObject obj = new JSONObject(new String(utf8Json));
			data.setTeacherUid(obj.getLong("teacher_uid"));
			data.setLessonId(obj.getInt("lesson_id"));
			// products_id is optional; when it is absent, the product id list is never set on
			// data.
			if (obj.has("products_id")) {
				JSONArray array = obj.getJSONArray("products_id");
				List<Integer> productsId = new ArrayList<Integer>();
				for (int i = 0, len = array.length(); i < len; i++) {
					productsId.add(array.getInt(i));
				}
				data.setProductsIds(productsId);
			}

			// Listeners are reached only if every required key parsed; a JSON error ends the
			// method after printing.
			for (SuiteListener listener : mListeners) {
				listener.onProductPushEnable(enable, data);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	// 商品数量(基础版-老版)
	private void onProductPurchaseCfg(boolean isAll, int num) {
		for (SuiteListener listener : mListeners) {
			listener.onProductPurchaseCfg(isAll, num);
		}
	}
	// 商品数量(基础版-新版)
	private void onProductPurchaseData(byte[] utf8Json) {
		// Null data skips the event entirely.
		if (null == utf8Json) {
			return;
		}
		Map<Integer,Integer> purchasedMap = new HashMap<Integer,Integer>();
		Map<Integer,Integer> addMap = new HashMap<Integer,Integer>(); 
		try {
			JSONObject obj = new JSONObject(new String(utf8Json));
			// Ids and counts are paired by index. For example, purchasedId [3,5] with
			// purchasedNumber [1,2] yields {3=1, 5=2}, and a repeated id keeps its last count.
			if(obj.has("purchasedId")){
				JSONArray array = obj.getJSONArray("purchasedId");
				JSONArray array2 = obj.getJSONArray("purchasedNumber");
				for(int i = 0;i < array.length();i++){
					purchasedMap.put(array.getInt(i), array2.getInt(i));
				}
			}
			if(obj.has("addId")){
				JSONArray array = obj.getJSONArray("addId");
				JSONArray array2 = obj.getJSONArray("addNumber");
				for(int i = 0;i < array.length();i++){
					addMap.put(array.getInt(i), array2.getInt(i));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Listeners are notified even after a JSON error and receive whatever entries were put
		// before it.
		for (SuiteListener listener : mListeners) {
			listener.onProductPurchaseData(purchasedMap, addMap);
		}
	}
	
	private void onCouponPushBroadcast(boolean begin, int[] couponIds){
		// Null ids become an immutable empty list; otherwise the ints are copied into a new list
		// shared by all listeners.
		List<Integer> couponIdsL = couponIds == null ? Collections.<Integer>emptyList()
				: new ArrayList<Integer>(couponIds.length);
		if(couponIds != null) {
			for (int couponId : couponIds) {
				couponIdsL.add(couponId);
			}
		}
		for(SuiteListener listener:mListeners){
			listener.onCouponPushBroadcast(begin, couponIdsL);
		}
	}
	
	private void onNoMoreCouponBroadcast(){
		for(SuiteListener listener:mListeners){
			listener.onNoMoreCouponBroadcast();
		}
	}
	
	private void onRobotUpdate(boolean open, int address){
		for(SuiteListener listener:mListeners){
			listener.onRobotUpdate(open, address);
		}
	}
	
	private void onCoursewareInfoUpdate(boolean change, byte[] coursewareJson){
		List<Courseware> list = new ArrayList<Courseware>();
		// A parse error stops at the failing entry, and listeners still receive the coursewares
		// built before it.
		try{
			JSONArray arr = new JSONArray(new String(coursewareJson));
			for(int i=0;i<arr.length();i++){
				Courseware courseware = new Courseware();
				JSONObject json = arr.getJSONObject(i);
				courseware.setName(json.getString("name"));
				courseware.setFileUrl(json.getString("fileUrl"));
				courseware.setSize(json.getLong("size"));
				list.add(courseware);
			}
		}catch (JSONException e) {
			e.printStackTrace();
		}
		for(SuiteListener listener:mListeners){
			listener.onCoursewareInfoUpdate(change, list);
		}
	}
	
	private void onFetchLog(byte[] log){
		for(SuiteListener listener:mListeners){
			listener.onFetchLog(new String(log));
		}
	}
	
	/**
	 * Every native method takes the mContext handle first.
	 */
	private native long nativeInit(long classroomCtx, String signallingDir, int orgId, String appId, int httpServerPort);
	private native void nativeUninit(long context);
	private native void nativeLogin(long context, long lessonId, String jsonExt);
	private native void nativeRetryLogin(long context);
	private native void nativeHandup(long context);
	private native void nativeCancelHandup(long context);
	private native void nativeRequestFetchLogResp(long context,boolean bUpload);
	private native long nativeGetTeacherUid(long context);
	private native int nativeGetAppId(long context);
	private native boolean nativeIsShareWebOn(long context);
	private native byte[] nativeGetShareWebUrl(long context);
	private native boolean nativeIsTeacherCameraOn(long context);
	private native boolean nativeGetClassPermission(long context,int permission_type);
	private native long[] nativeGetHandupList(long context);
	private native byte[] nativeGetNoticeList(long context, int type);
	private native void nativeAddTlight(long context, long uid, int type, boolean normal_exit);
	private native void nativeReportProductPurchase(long context, int[] purchasedIds, String semster);
	private native void nativeReportCouponReceived(long context, int[] couponIds, long lessonId, long uid);
	private native int[] nativeGetCouponIds(long context);

	/**
	 * Type codes passed to nativeGetNoticeList to choose between notices and ads.
	 */
	public interface NoticeType {
		int Notice = 0;
		int Ad = 1;
	}

	/**
	 * Constant codes for how an ad opens; this class does not reference them.
	 */
	public interface AdOpenMode {
		int InApp = 0;
		int OutApp = 1;
	}
	
	/**
	 * Permission codes accepted by getClassPermission.
	 */
	public interface PermissionType{
		int kPermissionDownloadPpt = 0;
		int kPermissionRecordAudio = 1;//是否可说话
		int kPermissionSendFlower = 2;//是否可发送花朵
		int kPermissionSendGift = 3;//是否可发送礼物
		int kPermissionSendBalloon = 4;//是否可发送气球
		int kPermissionStudentVideo = 5;//是否可发送学生视频
		int kPermissionStudentAudio = 6;//是否可发送学生音频
	}
}
