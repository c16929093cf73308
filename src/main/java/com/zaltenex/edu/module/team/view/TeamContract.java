/*
 * MVP contract for team display. The view takes the screen orientation, shows a TeamInfo, reports
 * whether it is showing, and dismisses the team.
 */
package com.zaltenex.edu.module.team.view;

import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;
import com.zaltenex.interactive.TeamInfo;

public class TeamContract {
    public interface Presenter extends IPresenter<View> {
    }

    public interface View extends IView<Presenter> {
        void setScreenOrientation(ScreenOrientation orientation);

        void showTeam(TeamInfo teamInfo);

        boolean isShow();

        void dismissTeam();
    }
}
