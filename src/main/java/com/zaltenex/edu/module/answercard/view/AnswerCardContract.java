package com.zaltenex.edu.module.answercard.view;

import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;
import com.zaltenex.interactive.QuestionType;

import java.util.Map;

public class AnswerCardContract {
    public interface Presenter extends IPresenter<View>{
        /**
         * The presenter exposes rank data as a String, while the view receives the per-option
         * answer counts as a Map through onSelectAnswerCountEvent.
         */
        String getRankListData ();
    }

    interface View extends IView<Presenter>{
        void setInputMessage(String input);

        /**
         * Question callbacks are keyed by questionId; onPublishAnswer also receives the answering
         * user's uid, nickname and answer.
         */
        void onQuestionCreate(long questionId, QuestionType type);

        void onQuestionClose(long questionId);

        void onPublishAnswer(long questionId,long uid,String nickname,String answer);

        void onRightAnswer(long questionId,QuestionType type,String rightAnswer);

        void onSelectAnswerCountEvent(Map<String,String> answerMap);

        void setOrientation(ScreenOrientation orientation);

        void updatePageChange(PortraitPage portraitPage);

        void showRankView(boolean isShow);
    }

}
