/*
 * No-op implementation of every InteractiveListener callback, so a caller can subclass it and
 * override only the events it handles.
 */
package com.zaltenex.interactive;

public class InteractiveListenerImpl implements InteractiveListener {
	/**
	 * Does nothing with the login outcome, so a subclass that needs it must override this method.
	 */
	@Override
	public void onLoginResp(boolean success, int errCode, String errMsg) {
	}

	@Override
	public void onQuestionCreate(long questionId, QuestionType type, int milliseconds) {
	}

	@Override
	public void onQuestionClose(long questionId) {
	}

	@Override
	public void onRightAnswer(long questionId, QuestionType type, String answer) {
	}

	@Override
	public void onAnswerPublish(long questionId, int publishFlag, long uid, String name, String answer) {
	}

	@Override
	public void onSignInActivity(SignInActivity activity) {
	}

	@Override
	public void onSignInResp(long activityId, boolean success) {
	}

	@Override
	public void onRankListSwitch(boolean open) {
	}

	/**
	 * Receives the rank list as an unparsed JSON string, which the default discards.
	 */
	@Override
	public void onRankListUpdate(String json) {
	}

	@Override
	public void onPushNotices(String json) {
	}

	@Override
	public void onTeamPushListChange(long[] itemIds, boolean isAll, boolean deleted) {
	}

	@Override
	public void onProductPushListChange(long[] itemIds, boolean isAll, boolean deleted) {
	}

	@Override
	public void onProductCountChanged(String json) {
	}

	@Override
	public void onSelectQuestionAnswerStatNotice(String json) {
	}

	@Override
	public void onSignSortActivity(String json) {
	}

	@Override
	public void onProductBaseCountChanged(boolean isFull, int num) {
	}

	/**
	 * Like the other list-change callbacks here, this default ignores the item ids and every flag.
	 */
	@Override
	public void onSecKillPushedListChanged(long[] itemIds, boolean isAll, boolean deleted, boolean reset) {
	}
}
