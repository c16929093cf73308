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
         * The presenter exposes rank data as a String, while the view receives it as a Map through
         * onSelectAnswerCountEvent.
         */
        String getRankListData ();
    }

    interface View extends IView<Presenter>{
        void setInputMessage(String question);

        /**
         * Question callbacks are keyed by localId; only onPublishAnswer also receives the
         * questionId.
         */
        void onQuestionCreate(long localId, QuestionType type);

        void onQuestionClose(long localId);

        void onPublishAnswer(long localId,long questionId,String myAnswer,String msg);

        void onRightAnswer(long localId,QuestionType type,String rightAnswer);

        void onSelectAnswerCountEvent(Map<String,String> rankListMap);

        void setOrientation(ScreenOrientation orientation);

        void updatePageChange(PortraitPage portraitPage);

        void showRankView(boolean isShow);
    }

}
