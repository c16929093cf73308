package com.zaltenex.edu.module.newfunctionguide.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * 显示 app 新功能引导
 */
public class NewFunctionGuideContract {
    /**
     * 调用 Presenter 的方法，操作 View 显示数据。
     */
    public interface View extends IView<Presenter> {
        /**
         * 显示新功能指引
         */
        void showGuide();
    }

    /**
     * 响应 view 事件
     */
    public interface Presenter extends IPresenter<View> {
        /**
         * Records that the new-function guide has been shown.
         */
        void setShowNewFuncitionGuide();
    }

}
