/*
 * MVP contract for a view that shows an online count with a teacher flag, unread markers for
 * discussion and notices, teacher-info visibility and the current PortraitPage. The presenter
 * declares no methods.
 */
package com.zaltenex.edu.module.tabbar.view;

import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class TabBarContract {
    interface View extends IView<Presenter> {

        void setOnlineCount(boolean isTeacher, int count);

        void setDiscussUnread(boolean isShow);

        void setNoticesUnread(boolean isShow);

        void setTeacherInfoVisible(boolean isVisible);

        void setCurrentPage(PortraitPage page);
    }
    public interface Presenter extends IPresenter<View> {

    }
}
