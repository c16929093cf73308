/*
 * MVP contract for the ad area: the view shows a Notice as an ad, and the presenter supplies an
 * edu token.
 */
package com.zaltenex.edu.module.ad.view;

import com.zaltenex.liveclass.Notice;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class AdContract {
    public interface Presenter extends IPresenter<View> {
        String getEduToken();
    }

    public interface View extends IView<Presenter> {
        void showAd(Notice ad);
    }
}
