/*
 * Callbacks for an interactive session: the login result, the question lifecycle and published
 * answers, sign-in, the rank list, notices, and changes to pushed team, product and sec-kill item
 * lists.
 */
package com.zaltenex.interactive;

public interface InteractiveListener {
	void onLoginResp(boolean success, int errCode, String errMsg);

	void onQuestionCreate(long questionId, QuestionType type, int milliseconds);

	void onQuestionClose(long questionId);

	void onRightAnswer(long questionId, QuestionType type, String answer);

	void onAnswerPublish(long questionId, int publishFlag, long uid, String name, String answer);

	void onSignInActivity(SignInActivity activity);

	void onSignInResp(long activityId, boolean success);

	void onRankListSwitch(boolean open);

	/**
	 * Several callbacks hand over their payload as a raw JSON string, leaving parsing to the
	 * implementer.
	 */
	void onRankListUpdate(String json);

	void onPushNotices(String json);

	void onTeamPushListChange(long[] itemIds, boolean isAll, boolean deleted);

	void onProductPushListChange(long[] itemIds, boolean isAll, boolean deleted);

	void onProductCountChanged(String json);

	void onSelectQuestionAnswerStatNotice(String json);

	void onSignSortActivity(String json);

	void onProductBaseCountChanged(boolean isFull, int num);

	void onSecKillPushedListChanged(long[] itemIds, boolean isAll, boolean deleted, boolean reset);
}
