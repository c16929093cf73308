/*
 * Queues team notices pushed by the interactive service and shows them one at a time through the
 * attached view. Each push is parsed from JSON, cut to its newest 20 entries and appended to
 * mTeamInfos. showTeam pops the head only when nothing is on screen and posts SHOW_NEXT_TEAM for 6
 * s later. That message dismisses the current notice and, if more are queued, posts
 * SHOW_DELAY_TEMA for 1 s later, which shows the next one. Picture-in-picture mode drops the queue
 * and pending messages; destroy unregisters the listener and nulls the handler and the queue.
 */
package com.zaltenex.edu.module.team.view;

import android.os.Handler;

import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.component.viewstate.message.OnScreenOrientationChangedEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.ghost.weak.WeakEventHandler;
import com.zaltenex.interactive.InteractiveListener;
import com.zaltenex.interactive.InteractiveListenerImpl;
import com.zaltenex.interactive.InteractiveService;
import com.zaltenex.interactive.TeamButton;
import com.zaltenex.interactive.TeamInfo;
import com.zaltenex.interactive.TeamNotices;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class TeamPresenter extends EventPresenter implements TeamContract.Presenter {
    private InteractiveService mInteractiveService;
    private TeamContract.View mView;
    /**
     * Notices waiting to be shown, oldest first; the head is removed when it is displayed. destroy
     * sets it to null, which clearTeamInfos tolerates.
     */
    private List<TeamInfo> mTeamInfos = new ArrayList<>();
    private InteractiveListener mListener;

    /**
     * Drives the show/dismiss timing; its handleEvent calls back into this presenter.
     */
    private Handler mEventHandler = new MyEventHandler().set(this);

    public TeamPresenter(InteractiveService interactiveService) {
        this.mInteractiveService = interactiveService;
        mListener = new InteractiveListenerImpl() {

            @Override
            public void onPushNotices(String content) {
                // In picture-in-picture mode an incoming push is thrown away and anything already
                // queued is dropped as well.
                if (OrientationSetting.isInPictureInPictureMode) {
                    clearTeamInfos();
                    return;
                }
                Gson gson = new Gson();
                TeamNotices notices = gson.fromJson(content, TeamNotices.class);
                if (notices != null && notices.getNotices() != null) {
                    int size = notices.getNotices().size();
                    if (size > 0) {
                        // Keeps only the newest 20: with 25 notices, subList(5, 25) keeps indices
                        // 5 to 24.
                        if (size > 20) {
                            List<TeamInfo> teamInfoList = notices.getNotices().subList(size - 20, size);
                            notices.setNotices(teamInfoList);
                        }
                        // false means these notices are appended to the queue before a show is
                        // attempted.
                        showTeam(notices.getNotices(), false);
                    }
                }
            }
        };
        mInteractiveService.addListener(mListener);
    }

    @Override
    public void attachView(TeamContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * Builds one sample notice: style 2 gets an icon with no description or button, and any other
     * style gets a description and one button.
     */
    public void showTest(int style) {
        List<TeamInfo> teamInfoList = new ArrayList<>();
        TeamInfo teamInfo = new TeamInfo();
        teamInfo.setTitle("测试**");
        teamInfo.setSubtitle("测试功能");
        teamInfo.setStyle(style);
        if (style != 2) {
            teamInfo.setDesc("这是一个描述信息");
            List<TeamButton> buttons = new ArrayList<TeamButton>();
            TeamButton teamButton = new TeamButton();
            teamButton.setTitle("去报名");
            buttons.add(teamButton);
            teamInfo.setButtons(buttons);
        } else {
            teamInfo.setIcon("kaozheng");
        }
        teamInfoList.add(teamInfo);
        showTeam(teamInfoList, false);
    }

    public void onEvent(OnScreenOrientationChangedEvent event) {
        if (mView != null) {
            mView.setScreenOrientation(event.getOrientation());
        }
    }

    /**
     * If a notice is already on screen, new ones just wait in the queue until the running 6 s
     * timer advances it. isContinue true skips the append, which is how the delayed step can pass
     * null. Removing SHOW_NEXT_TEAM before sending it again keeps one pending timer.
     */
    public synchronized void showTeam(List<TeamInfo> teamInfoList, boolean isContinue) {
        if (mView == null) return;
        if (!isContinue) {
            mTeamInfos.addAll(teamInfoList);
        }
        if (!mView.isShow()) {
            // remove(0) needs a non-empty queue: pushes only arrive here with at least one notice,
            // and the delayed step is only scheduled while the queue has entries.
            mView.showTeam(mTeamInfos.remove(0));
            mEventHandler.removeMessages(MyEventHandler.SHOW_NEXT_TEAM);
            mEventHandler.sendEmptyMessageDelayed(MyEventHandler.SHOW_NEXT_TEAM, 6000);
        }
    }

    public synchronized void showNextTeam() {
        if (mView == null) return;
        mView.dismissTeam();
        // With an empty queue the sequence stops here, and the next push starts it again.
        if (mTeamInfos.size() > 0) {
            mEventHandler.removeMessages(MyEventHandler.SHOW_DELAY_TEMA);
            mEventHandler.sendEmptyMessageDelayed(MyEventHandler.SHOW_DELAY_TEMA, 1000);
        }
    }

    public synchronized void showDelayTeam() {
        showTeam(null, true);
    }

    public void clearTeams() {
        if (mView != null) {
            mView.dismissTeam();
        }
        clearTeamInfos();
    }

    @Override
    public void destroy() {
        super.destroy();
        // clearTeamInfos runs before the handler is nulled, so pending SHOW_NEXT_TEAM and
        // SHOW_DELAY_TEMA messages are removed from it first.
        mInteractiveService.removeListener(mListener);
        mListener = null;
        clearTeamInfos();
        mEventHandler = null;
        mTeamInfos = null;
    }

    private void clearTeamInfos() {
        if (mEventHandler != null) {
            mEventHandler.removeMessages(MyEventHandler.SHOW_NEXT_TEAM);
            mEventHandler.removeMessages(MyEventHandler.SHOW_DELAY_TEMA);
        }
        if (mTeamInfos != null) {
            mTeamInfos.clear();
        }
    }

    private static class MyEventHandler extends WeakEventHandler<TeamPresenter> {

        public static final int SHOW_NEXT_TEAM = 100;
        public static final int SHOW_DELAY_TEMA = 200;

        @Override
        public void handleEvent(TeamPresenter presenter, int what) {
            // Timer messages arriving in picture-in-picture mode clear the queue and pending
            // messages instead of advancing, so the sequence stops.
            if (OrientationSetting.isInPictureInPictureMode) {
                presenter.clearTeamInfos();
                return;
            }
            if (what == SHOW_NEXT_TEAM) {
                presenter.showNextTeam();
            } else if (what == SHOW_DELAY_TEMA) {
                presenter.showDelayTeam();
            }
        }
    }
}
