package com.zaltenex.edu.module.title.view;

import com.zaltenex.edu.module.signal.model.SignalLevel;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;
import com.zaltenex.liveclass.Notice;

import java.util.List;

/**
 * Title bar MVP contract. The View is package-private, so only classes in this package can
 * implement it; the Presenter is public.
 */
public class TitleContract {

    interface View extends IView<Presenter> {
        void showView();

        void hideView();

        void updateTitle();
        void updateEnterLivePageTime();

        void updateCourseware(boolean isMax);
        void updateSignal(SignalLevel signalLevel);
        void setVideoLayout(boolean isVideoLayout);

        /**
         * The consultation entry is toggled together with the style flag in one call, so the two
         * cannot disagree.
         */
        void setConsultationEnable(boolean enable, boolean isFloatNew);
        void setOnlyTeacher(boolean onlySpeaker);
        void setNoticesUnread(boolean isHasUnread);
        void updateAllNotices(List<Notice> noticeList);

        void setConsultationUnread(boolean isHasUnread);

        void classBegin();
        void classEnd();
    }

    public interface Presenter extends IPresenter<View> {
        boolean getIsClassing();
        String getCourseName();
        int getOnlineCount();
        /**
         * The value that the View's updateEnterLivePageTime reads back.
         */
        long getEnterLivePageTime();

        void ignoreNotices();

        void setClickVideoChange(boolean isClickVideo);
    }

}
