/*
 * Tracks whether the classroom rank list is shown and keeps its latest data, both fed by the
 * interactive service. Changes are republished on the default EventBus. onInit registers a service
 * listener and onUninit removes it. A visibility change posts a switch event and, when the list
 * becomes visible, an extra show event. The end of class forces the list hidden. The getters let
 * late readers get the current state without waiting for the next event.
 */
package com.zaltenex.edu.module.rank;

import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.component.classstate.ClassStateComponent;
import com.zaltenex.edu.component.classstate.model.ClassState;
import com.zaltenex.edu.module.rank.message.RankListSwitchEvent;
import com.zaltenex.edu.module.rank.message.RankListUpdateEvent;
import com.zaltenex.edu.module.rank.message.ShowRankListEvent;
import com.zaltenex.interactive.InteractiveListener;
import com.zaltenex.interactive.InteractiveListenerImpl;
import com.zaltenex.interactive.InteractiveService;

import de.greenrobot.event.EventBus;

public class RankComponent extends ClassStateComponent {

    /**
     * Starts hidden, so an initial switch to false posts nothing.
     */
    private boolean mShowRankList = false;
    /**
     * Holds the data string exactly as received from the service.
     */
    private String mRankListData = "";

    private InteractiveService mInteractiveService;
    private InteractiveListener mInteractiveListener;

    @Override
    public ComponentType getType() {
        return ComponentType.Rank;
    }

    @Override
    protected void onInit() {
        // The service must be available by onInit, since the listener is registered on it
        // immediately.
        mInteractiveService = (InteractiveService) getService(ServiceType.Interactive);

        mInteractiveListener = new InteractiveListenerImpl() {
            @Override
            public void onRankListSwitch(boolean show) {
                setShowRankList(show);
            }

            @Override
            public void onRankListUpdate(String rankListData) {
                setRankListData(rankListData);
            }
        };

        mInteractiveService.addListener(mInteractiveListener);
    }

    @Override
    protected void onUninit() {
        mInteractiveService.removeListener(mInteractiveListener);
    }

    @Override
    protected void onClassStateChanged(ClassState state) {
        // Going through setShowRankList means a list that is already hidden posts no extra event.
        if (state == ClassState.After) {
            //下课时关闭排行榜
            setShowRankList(false);
        }
    }

    private void setShowRankList(boolean showRankList) {
        // Repeated values are ignored. For example, two show(true) calls in a row post one switch
        // event and one show event.
        if (mShowRankList != showRankList) {
            mShowRankList = showRankList;

            EventBus.getDefault().post(new RankListSwitchEvent(showRankList));

            if (showRankList) {
                // Only the hidden-to-visible transition posts this event. Hiding posts just the
                // switch event.
                EventBus.getDefault().post(new ShowRankListEvent());
            }
        }
    }

    public boolean shouldShowRankList() {
        return mShowRankList;
    }

    private void setRankListData(String rankListData) {
        // Unlike visibility, data is not deduplicated: every update posts an event, even when the
        // string is unchanged.
        mRankListData = rankListData;

        EventBus.getDefault().post(new RankListUpdateEvent(rankListData));
    }

    public String getRankListData() {
        return mRankListData;
    }
}
