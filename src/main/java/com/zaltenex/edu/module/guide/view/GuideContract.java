/*
 * MVP contract for guides. The presenter reports a display count, and the view shows the guide for
 * a given GuideType.
 */
package com.zaltenex.edu.module.guide.view;

import com.zaltenex.edu.module.guide.model.GuideType;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class GuideContract {
    public interface Presenter extends IPresenter<View> {
        int getDisplayCount();
    }

    public interface View extends IView<Presenter> {
        void showGuide(GuideType guideType);
    }
}
