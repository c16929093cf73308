/*
 * MVP contract for notices. The view can be shown or hidden and is given a list of Notice to
 * display; the presenter adds nothing to IPresenter.
 */
package com.zaltenex.edu.module.notice.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;
import com.zaltenex.liveclass.Notice;

import java.util.List;

public class NoticeContract {
    public interface Presenter extends IPresenter<View> {
    }

    public interface View extends IView<Presenter> {
        void showView();

        void hideView();

        void showNotices(List<Notice> list);
    }
}
