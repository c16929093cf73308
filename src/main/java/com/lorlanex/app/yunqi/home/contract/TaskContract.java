/*
 * Pairs an abstract presenter, which asks for a page of the user's tasks, with the view that
 * receives the resulting TaskBean. The presenter is typed to this View through BasePresenter.
 */
package com.lorlanex.app.yunqi.home.contract;

import com.lorlanex.app.yunqi.framework.base.BasePresenter;
import com.lorlanex.app.yunqi.framework.base.BaseView;
import com.lorlanex.app.yunqi.home.bean.TaskBean;

/**
 * 我的任务
 */
public interface TaskContract {

    abstract class Presenter extends BasePresenter<View> {
        /**
         * 获取任务列表
         *
         * @param pageNo     页码，从1开始
         * @param pageSize   每页条数
         * @param showDialog 是否显示加载框
         */
        public abstract void onGetTaskList(int pageNo, int pageSize, boolean showDialog);
    }

    interface View extends BaseView {
        void onGetTaskListSuccess(TaskBean taskBean);
    }
}
