/*
 * Wraps one task from the class task response as a list row, so the row carries the group style
 * inherited from FeedItem alongside the task.
 */
package com.lorlanex.app.yunqi.home.bean.uiitem;

import com.lorlanex.app.yunqi.home.bean.AppClassTaskBean;

/**
 * A task row of a class's task list.
 */
public class ClassTaskItem extends FeedItem {
    private final AppClassTaskBean.PlanAppTaskListDto planAppTaskItem;

    public ClassTaskItem(AppClassTaskBean.PlanAppTaskListDto planAppTaskItem) {
        this.planAppTaskItem = planAppTaskItem;
    }

    public AppClassTaskBean.PlanAppTaskListDto getPlanAppTaskItem() {
        return planAppTaskItem;
    }
}
