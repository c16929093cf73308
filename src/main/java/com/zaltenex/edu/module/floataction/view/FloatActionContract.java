/*
 * MVP contract for the floating action area: the view shows a goods button with a count, coupon
 * and courseware buttons, and shows or hides a scrolling notice.
 */
package com.zaltenex.edu.module.floataction.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;
import com.zaltenex.liveclass.Notice;

public class FloatActionContract {
    public interface Presenter extends IPresenter<View> {
    }

    public interface View extends IView<Presenter> {
        void setGoodsVisible(boolean visible, int num);

        void setCouponVisible(boolean visible);

        void setCoursewareVisible(boolean visible);

        void showNotice(Notice notice);

        void hideNotice();
    }
}
