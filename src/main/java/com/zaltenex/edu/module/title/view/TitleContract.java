/*
 * Declares the MVP pair for the course title area. The presenter supplies the course name and
 * online count and can ignore notices. The view shows or hides itself and renders the title,
 * courseware download visibility, signal level, consultation state, notices and share visibility.
 */
package com.zaltenex.edu.module.title.view;

import com.zaltenex.edu.module.signal.model.SignalLevel;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;
import com.zaltenex.liveclass.Notice;

import java.util.List;

public class TitleContract {

    /**
     * Package-private while Presenter is public, so only code in this package can implement or
     * name the view side.
     */
    interface View extends IView<Presenter> {
        void showView();

        void hideView();

        void updateTitle();

        void updateCourseware(boolean downloadVisible);
        void updateSignal(SignalLevel signalLevel);

        /**
         * The consultation entry is toggled together with the loaded flag in one call, so the two
         * cannot disagree.
         */
        void setConsultationEnable(boolean enable, boolean loaded);
        void setNoticesUnread(boolean isHasUnread);
        void updateAllNotices(List<Notice> noticeList);

        void setConsultationUnread(boolean isHasUnread);

        void setShareVisible(boolean visible);
    }

    public interface Presenter extends IPresenter<View> {
        String getCourseName();
        int getOnlineCount();

        void ignoreNotices();
    }

}
