/*
 * Wraps a native interaction engine: init obtains a handle, the public request methods forward
 * user actions through it, and private on* callbacks pass each incoming event to every registered
 * listener. The handle in mContext is shared by all native calls, so init must run before login,
 * commitAnswer or the other requests, and uninit ends the session. Listeners live in a
 * copy-on-write set, so event delivery iterates a snapshot and a listener may add or remove
 * listeners while being notified.
 */
package com.zaltenex.interactive;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class InteractiveService {
	static {
		try {
			System.loadLibrary("hqwxinteractive");
		} catch(UnsatisfiedLinkError e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opaque handle returned by nativeInit and passed back to every native call; it is 0 until
	 * init runs.
	 */
	private long mContext;
	/**
	 * A set, so adding the same listener twice registers it once.
	 */
	private CopyOnWriteArraySet<InteractiveListener> mListeners = new CopyOnWriteArraySet<InteractiveListener>();
	/**
	 * Cleared whenever a question is created or closed.
	 */
	private List<Answer> mAnswers = new ArrayList<Answer>();
	
	public InteractiveService() {
		
	}
	
	public void init(long classroomCtx, String signallingDir) {
		mContext = nativeInit(classroomCtx, signallingDir);
	}
	
	/**
	 * Listeners are dropped before the native side is torn down, and mContext keeps its old value
	 * afterwards.
	 */
	public void uninit() {
		mListeners.clear();
		nativeUninit(mContext);
	}

	public void addListener(InteractiveListener listener) {
		mListeners.add(listener);
	}
	
	public void removeListener(InteractiveListener listener) {
		mListeners.remove(listener);
	}
	
	public void login(long uid) {
		nativeLogin(mContext, uid);
	}
	
	public void setTeacherUid(long teacherUid) {
		nativeSetTeacherUid(mContext, teacherUid);
	}
	
	public void commitAnswer(long question_id, int answerType, String answerContent) {
		nativeCommitAnswer(mContext, question_id, answerType, answerContent);
	}

	public void querySignSortActivity() {
		nativeQuerySignSortActivity(mContext);
	}

	public void signIn(long activityId) {
		nativeSignIn(mContext, activityId);
	}

	public void reportGoShopping() {
		nativeReportGoShopping(mContext);
	}

	private void onLoginResp(boolean success, int err_code, String err_msg) {
		for (InteractiveListener listener : mListeners) {
			listener.onLoginResp(success, err_code, err_msg);
		}
	}
	
	/**
	 * QuestionType.of throws for codes without a constant, such as 1 (the constants are -1, 0 and
	 * 2 to 6). It is called per listener with the same code, so the first call throws, the catch
	 * prints it, and no listener is notified, though mAnswers has already been cleared.
	 */
	private void onQuestionCreate(long question_id, int question_type, int milliseconds) {
		try {
			mAnswers.clear();
			
			for (InteractiveListener listener : mListeners) {
				listener.onQuestionCreate(question_id, QuestionType.of(question_type), milliseconds);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private void onQuestionClose(long question_id) {
		mAnswers.clear();
		
		for (InteractiveListener listener : mListeners) {
			listener.onQuestionClose(question_id);
		}
	}
	
	/**
	 * Same conversion as onQuestionCreate: an unknown type code stops delivery to all listeners
	 * and is only printed.
	 */
	private void onRightAnswer(long question_id, int question_type, String answer) {
		try {
			for (InteractiveListener listener : mListeners) {
				listener.onRightAnswer(question_id, QuestionType.of(question_type), answer);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private void onAnswerPublish(long question_id, int publish_flag, long uid, String name, String answer) {
		for (InteractiveListener listener : mListeners) {
			listener.onAnswerPublish(question_id, publish_flag, uid, name, answer);
		}
	}

	private void onSignInActivity(long activityId, long startTime, long endTime) {
		for (InteractiveListener listener : mListeners) {
			listener.onSignInActivity(new SignInActivity(activityId, startTime, endTime));
		}
	}

	private void onSignInResp(long activityId, boolean success) {
		for (InteractiveListener listener : mListeners) {
			listener.onSignInResp(activityId, success);
		}
	}

	private void onRankListSwitch(boolean open) {
		for (InteractiveListener listener : mListeners) {
			listener.onRankListSwitch(open);
		}
	}
	
	// 排行榜更新
	private void onRankListUpdate(byte[] utf8Json) {
		try {
			// Bytes are decoded with the platform default charset; a null array throws inside the
			// try and is printed, skipping all listeners.
			String json = new String(utf8Json);
			for (InteractiveListener listener : mListeners) {
				listener.onRankListUpdate(json);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private void onPushNotices(byte[] utf8Json) {
		try {
			String json = new String(utf8Json);
			for (InteractiveListener listener : mListeners) {
				listener.onPushNotices(json);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	// 商品推送(推送版本)
	private void onTeamPushListChange(long[] itemIds, boolean isAll, boolean bDeleted) {
		// The id array is handed to each listener as is, so every listener sees the same array
		// instance.
		for (InteractiveListener listener : mListeners) {
			listener.onTeamPushListChange(itemIds, isAll, bDeleted);
		}
	}
	private void onProductPushListChange(long[] itemIds, boolean isAll, boolean bDeleted) {
		for (InteractiveListener listener : mListeners) {
			listener.onProductPushListChange(itemIds, isAll, bDeleted);
		}
	}
	
	private void onProductCountChanged(byte[] utf8Json) {
		try {
			String json = new String(utf8Json);
			for (InteractiveListener listener : mListeners) {
				listener.onProductCountChanged(json);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private void onSelectQuestionAnswerStatNotice(byte[] utf8Json) {
		try {
			String json = new String(utf8Json);
			for (InteractiveListener listener : mListeners) {
				listener.onSelectQuestionAnswerStatNotice(json);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	private void onSignSortActivity(byte[] utf8Json) {
		try {
			String json = new String(utf8Json);
			for (InteractiveListener listener : mListeners) {
				listener.onSignSortActivity(json);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/* 商品数量(基础版-最新版) */
	private void onProductBaseCountChanged(boolean isFull, int num) {
		for (InteractiveListener listener : mListeners) {
			listener.onProductBaseCountChanged(isFull,num);
		}
	}
	
	private void onSecKillPushedListChanged(long[] itemIds, boolean isAll, boolean bDeleted, boolean reset) {
		for (InteractiveListener listener : mListeners) {
			listener.onSecKillPushedListChanged(itemIds, isAll, bDeleted,reset);
		}
	}
	
	/**
	 * Each native method takes the handle from init as its first argument.
	 */
	private native long nativeInit(long classroomCtx, String signallingDir);
	private native void nativeUninit(long context);
	private native void nativeLogin(long context, long uid);
	private native void nativeSetTeacherUid(long context, long teacherUid);
	private native void nativeCommitAnswer(long context, long question_id, int answerType, String answerContent);
	private native void nativeQuerySignSortActivity(long context);
	private native void nativeSignIn(long context, long activityId);
	private native void nativeReportGoShopping(long context);
}
