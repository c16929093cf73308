/*
 * Relays events to an answer card view that is built lazily, and only when a question is created.
 * Until then, page, rank-open and orientation events are still cached in fields, so a view built
 * later starts from the latest values. Every other handler forwards to the view only if one
 * exists, so those events are dropped while there is none. A view can also come in through
 * attachView. destroy tears the view down, while detachView only drops the reference.
 */
package com.zaltenex.edu.module.answercard.view;

import android.view.ViewGroup;

import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.component.answercard.AnswerCardComponent;
import com.zaltenex.edu.component.viewstate.message.OnPortraitPageChangedEvent;
import com.zaltenex.edu.component.viewstate.message.OnScreenOrientationChangedEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.answercard.message.OnPublishAnswerEvent;
import com.zaltenex.edu.module.answercard.message.OnQuestionCloseEvent;
import com.zaltenex.edu.module.answercard.message.OnQuestionCreateEvent;
import com.zaltenex.edu.module.answercard.message.OnRightAnswerEvent;
import com.zaltenex.edu.module.answercard.message.OnSelectAnswerCountEvent;
import com.zaltenex.edu.module.rank.RankComponent;
import com.zaltenex.edu.module.rank.message.RankListSwitchEvent;
import com.zaltenex.edu.module.rank.message.RankListUpdateEvent;
import com.zaltenex.edu.module.textinput.message.OnTextInputCloseEvent;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

public class AnswerCardPresenter extends EventPresenter implements
        AnswerCardContract.Presenter {

    /**
     * Null until attachView or the first question creation, and reset to null by detachView or
     * destroy; each handler checks it before use.
     */
    private AnswerCardContract.View mView;

    private String mNickName;

    private ViewGroup mParentView;

    private PortraitPage mPortraitPage;
    private RankComponent mRankComponent;

    private AnswerCardComponent mAnswerCardComponent;
    /**
     * Kept even without a view so a view built later by initView opens with the current rank
     * visibility.
     */
    private boolean isRankOpen = false;
    /**
     * Null until an orientation event arrives or initView falls back to the stored setting.
     */
    private ScreenOrientation mScreenOrientation;

    public AnswerCardPresenter(AnswerCardComponent answerCardComponent,
                               RankComponent rankComponent, ViewGroup parentView,
                               String nickName) {
        mAnswerCardComponent = answerCardComponent;
        mRankComponent = rankComponent;
        mNickName = nickName;
        mParentView = parentView;
    }

    @Override
    public void attachView(AnswerCardContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void destroy() {
        // Unlike detachView, this also calls destroy on the view before dropping it.
        super.destroy();
        if (mView != null) {
            mView.destroy();
            mView = null;
        }
    }

    /**
     * Does nothing if a view exists. Otherwise it builds one, sets the presenter, then pushes the
     * cached orientation, page and rank flag. The page is passed as cached, so it is still null if
     * no page event has arrived.
     */
    private void initView() {
        if (mView == null) {
            mView = new AnswerCardView(mParentView, mNickName);
            // An orientation from an event takes priority, and the stored setting is read only
            // when none has been seen.
            if (mScreenOrientation == null) {
                mScreenOrientation = OrientationSetting.getOrientation(mParentView.getContext());
            }
            mView.setPresenter(this);
            mView.setOrientation(mScreenOrientation);
            mView.updatePageChange(mPortraitPage);
            mView.showRankView(isRankOpen);
        }
    }

    public void onEventMainThread(OnPublishAnswerEvent event) {
        if (mView != null) {
            mView.onPublishAnswer(event.getQuestionId(), event.getUid(),
                    event.getNickname(), event.getAnswer());
        }
    }

    public void onEventMainThread(OnRightAnswerEvent event) {
        if (mView != null) {
            mView.onRightAnswer(event.getQuestionId(), event.getQuestionType(),
                    event.getAnswer());
        }
    }

    public void onEventMainThread(OnSelectAnswerCountEvent event) {
        if (mView != null) {
            mView.onSelectAnswerCountEvent(event.mMap);
        }
    }

    public void onEventMainThread(OnPortraitPageChangedEvent event) {
        // Cached before forwarding so a view created afterwards by initView receives the same
        // page.
        mPortraitPage = event.getPage();
        if (mView != null) {
            mView.updatePageChange(event.getPage());
        }
    }

    public void onEventMainThread(OnTextInputCloseEvent event) {
        // Text closed towards any other page is ignored here.
        if (event.getTo() == PortraitPage.AnswerCard) {
            String text = event.getText();
            if (mView != null) {
                mView.setInputMessage(text);
            }
        }
    }

    public void onEventMainThread(OnQuestionCloseEvent event) {
        if (mView != null) {
            mView.onQuestionClose(event.getId());
        }
    }

    public void onEventMainThread(OnQuestionCreateEvent event) {
        // The only handler that creates the view, so the first question makes the card appear.
        initView();
        if (mView != null) {
            mView.onQuestionCreate(event.getId(), event.getType());
        }
    }

    @Override
    public String getRankListData() {
        // Delegates on each call to the rank component without caching.
        return mRankComponent.getRankListData();
    }

    public void onEventMainThread(RankListSwitchEvent event) {
        // The flag is stored even without a view so initView can apply it later.
        isRankOpen = event.isOpen();
        if (mView != null) {
            mView.showRankView(isRankOpen);
        }
    }

    public void onEventMainThread(RankListUpdateEvent event) {
        // Re-apply the current rank switch state to the answer card's rank view
        if (mView != null) {
            mView.showRankView(isRankOpen);
        }
    }

    public void onEventMainThread(OnScreenOrientationChangedEvent event) {
        // Cached so a later initView uses this value instead of reading the setting.
        mScreenOrientation = event.getOrientation();
        if (mView != null) {
            mView.setOrientation(event.getOrientation());
        }
    }
}
