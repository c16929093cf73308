package com.zaltenex.edu.module.actionbar.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class ActionBarContract {
    public interface Presenter extends IPresenter<View>{

    }

    /**
     * View is package-private, so only types in this package can implement or reference it, while
     * Presenter is public.
     */
    interface View extends IView<Presenter> {

        void hideView();

        void showView();

        void setConsultationEnable(boolean enable,boolean isTeacher);

        void setConsultationUnread(boolean unread);

        void setAssistVisible(boolean visible);

        void setGoodsVisible(boolean visible);

        void setCouponVisible(boolean visible);

        void setPintuanVisible(boolean visible);

        void setQuestionVisible(boolean visible);

    }
}
