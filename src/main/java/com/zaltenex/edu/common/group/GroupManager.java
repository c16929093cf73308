/*
 * Decides by priority which registered views may stay on screen. mAllViews holds every registered
 * view. mRealShowViews holds the views currently allowed, all of which share one priority. When a
 * view shows: a lower priority than the shown group hides it, a higher one hides the group and
 * replaces it, and an equal one joins it. When the last allowed view dismisses, views that still
 * report showing at the highest remaining priority are shown again.
 */
package com.zaltenex.edu.common.group;

import com.zaltenex.edu.CLog;

import java.util.ArrayList;
import java.util.List;

public class GroupManager implements IGroupManager {

    private static final String TAG = "GroupManager";

    // 所有的View
    private List<IGroupView> mAllViews = new ArrayList<>();
    // 真实显示的View
    private List<IGroupView> mRealShowViews = new ArrayList<>();

    public void destroy() {
        mAllViews.clear();
        mRealShowViews.clear();
    }

    public void hideAllView() {
        for (IGroupView groupView : mAllViews) {
            // Only GroupDialog entries are dismissed; other IGroupView kinds are left as they are.
            if (groupView instanceof GroupDialog) {
                ((GroupDialog) groupView).dismiss();
            }
        }
    }

    /**
     * View创建
     * @param view
     */
    @Override
    public void onViewCreate(IGroupView view) {
        mAllViews.add(view);
    }

    /**
     * View销毁
     * @param view
     */
    @Override
    public void onViewDestroy(IGroupView view) {
        mAllViews.remove(view);
    }

    @Override
    public void onViewShow(IGroupView view) {
        handleViewShow(view);
    }

    @Override
    public void onViewDismiss(IGroupView view) {
        handleViewDismiss(view);
    }

    private synchronized void handleViewShow(IGroupView view) {
        int priority = view.getGroupPriority();
        int showPriority = getRealShowPriority();
        CLog.i(TAG, "handleViewShow old view: " + showPriority + ", new view: " + priority);

        // Example: with priority-2 views shown, a priority-1 view is hidden at once. A priority-3
        // view hides the priority-2 views and becomes the only allowed view. Another priority-2
        // view joins them.
        if (priority < showPriority) { // 优先级别低, 隐藏
            view.hideView();
        } else {
            if (priority > showPriority) { // 优先级别高, 隐藏低优先级的
                hideAndClearRealShowViews();
            }

            addToRealShowViews(view);
        }
    }

    private synchronized void handleViewDismiss(IGroupView view) {
        CLog.i(TAG, "handleViewDismiss, view: " + view.getGroupPriority());
        mRealShowViews.remove(view);

        CLog.i(TAG, "handleViewDismiss, left: " + mRealShowViews.size());

        //空了, 要恢复
        if (mRealShowViews.size() <= 0) {
            findAndResumeNextView(view);
        }
    }

    private boolean checkViewInList(IGroupView target, List<IGroupView> view) {
        if (target == null || view == null) return false;
        for (IGroupView groupView : view) {
            if (groupView == target) {
                return true;
            }
        }
        return false;
    }

    private void addToRealShowViews(IGroupView view) {
        CLog.i(TAG, "addToRealShowViews");
        // Views are compared by identity, so a view that is shown again is not listed twice.
        boolean isExist = false;
        for (IGroupView groupView : mRealShowViews) {
            if (groupView == view) {
                isExist = true;
                break;
            }
        }

        if (!isExist) {
            CLog.i(TAG, "add to real show views: " + view.getGroupPriority());
            mRealShowViews.add(view);
        }
    }

    private void hideAndClearRealShowViews() {
        CLog.i(TAG, "hideAndClearRealShowViews");
        for (IGroupView groupView : mRealShowViews) {
            CLog.i(TAG, "hide view: " + groupView.getGroupPriority());
            groupView.hideView();
        }
        mRealShowViews.clear();
    }

    // 检查, 恢复显示其他View
    private void findAndResumeNextView(IGroupView excludeView) {
        CLog.i(TAG, "findAndResumeNextView");
        // Starting at 0 means a view with negative priority is never resumed. A view qualifies
        // only while isShowingView is still true.
        int maxPriority = 0;

        // 找出最大的Priority
        for (IGroupView groupView : mAllViews) {
            if (groupView == excludeView) continue;
            if (groupView.isShowingView() && groupView.getGroupPriority() > maxPriority) {
                maxPriority = groupView.getGroupPriority();
            }
        }

        // 打开这些View
        for (IGroupView groupView : mAllViews) {
            if (groupView == excludeView) continue;
            if (groupView.getGroupPriority() == maxPriority && groupView.isShowingView()) {
                CLog.i(TAG, "resume view: " + maxPriority);
                // For a GroupDialog, showView goes through show and onViewShow back into
                // handleViewShow, which adds the view to mRealShowViews again.
                groupView.showView();
                // At Goods priority only the first matching view is resumed; at any other
                // priority, every showing view with that priority is resumed.
                if (maxPriority == GroupPriority.Goods) { // 高优先的把低优先的挡住
                    break;
                }
            }
        }
    }

    private int getRealShowPriority() {
        int priority = 0;
        if (mRealShowViews.size() > 0) {
            // The first entry stands for the whole list, since only equal-priority views are
            // admitted together. An empty list reads as 0, so a view with negative priority is
            // hidden even when nothing is shown.
            priority = mRealShowViews.get(0).getGroupPriority();
        }
        return priority;
    }

}
