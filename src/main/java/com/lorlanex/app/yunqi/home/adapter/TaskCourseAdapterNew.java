/*
 * Shows a class's tasks grouped under stage headers in one RecyclerView that uses two row layouts.
 * getItemViewType picks the layout from the FeedItem's runtime class, getViewBinding inflates the
 * matching binding, and doBindViewHolder casts the holder's binding back to that class, so these
 * three methods must stay in step. Task rows show type-specific progress or session status, a lock
 * or finished icon, and a rounded background that depends on their group position. Title rows show
 * the stage name and a countdown tip, and taps on unlocked tasks go to the registered
 * OnItemClickListener.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemTaskCourseNewBinding;
import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemTaskCourseNewTitleBinding;
import com.lorlanex.app.yunqi.framework.base.BaseAdapter;
import com.lorlanex.app.yunqi.framework.util.ToastUtil;
import com.lorlanex.app.yunqi.framework.util.ViewUtils;
import com.lorlanex.app.yunqi.home.GroupStyle;
import com.lorlanex.app.yunqi.home.bean.AppClassTaskBean;
import com.lorlanex.app.yunqi.home.bean.uiitem.ClassTaskItem;
import com.lorlanex.app.yunqi.home.bean.uiitem.ClassTaskTitleItem;
import com.lorlanex.app.yunqi.home.bean.uiitem.FeedItem;

public class TaskCourseAdapterNew extends BaseAdapter<FeedItem, ViewBinding> {

    private static final int TYPE_TITLE = 1;
    private static final int TYPE_TASK = 2;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    protected void doBindViewHolder(BaseViewHolder<ViewBinding> viewHolder, int position, FeedItem data) {

        // The cast below matches getViewBinding, which inflated a task binding for this same view
        // type.
        if (getItemViewType(position) == TYPE_TASK) {
            ModuleRecyclerItemTaskCourseNewBinding mBinding = (ModuleRecyclerItemTaskCourseNewBinding) viewHolder.mBinding;
            AppClassTaskBean.PlanAppTaskListDto item = ((ClassTaskItem) data).getPlanAppTaskItem();

            mBinding.itemTaskCourseTvName.setText(item.getTaskName());

            mBinding.tvCourseType.setText(item.getTaskTypeName());

            // Type 0 tasks show finished and total course counts and a progress bar. Every other
            // type hides all three views first, so a recycled row never keeps another row's
            // progress.
            if (item.getTaskType() == 0) {
                mBinding.itemTaskCourseTvTime.setVisibility(View.VISIBLE);
                mBinding.itemTaskCourseTvProgress.setVisibility(View.VISIBLE);
                mBinding.itemTaskCoursePb.setVisibility(View.VISIBLE);
                mBinding.itemTaskCourseTvTime.setText(mBinding.getRoot().getResources().getString(R.string.module_class_task_finish, item.getFinishCourseNum(), item.getTotalCourseNum()));
                // Treats studyPercent as a fraction. Multiplying by 100 and casting truncates, so
                // 0.756 becomes 75, shown as "75%" and set as progress 75.
                int lastPercent = (int) (item.getStudyPercent() * 100);
                mBinding.itemTaskCourseTvProgress.setText(lastPercent + "%");
                mBinding.itemTaskCoursePb.setProgress(lastPercent);
            } else {
                mBinding.itemTaskCourseTvTime.setVisibility(View.GONE);
                mBinding.itemTaskCourseTvProgress.setVisibility(View.GONE);
                mBinding.itemTaskCoursePb.setVisibility(View.GONE);
                // Type 2 rows reuse the time view as a status line: status 1 shows the ended text,
                // 0 shows the in-progress text, and any other value keeps the view hidden.
                if (item.getTaskType() == 2) {
                    int faceCourseStatus = item.getFaceCourseStatus();
                    if (faceCourseStatus == 1) {
                        mBinding.itemTaskCourseTvTime.setVisibility(View.VISIBLE);
                        mBinding.itemTaskCourseTvTime.setText("已结束");
                    } else if (faceCourseStatus == 0) {
                        mBinding.itemTaskCourseTvTime.setVisibility(View.VISIBLE);
                        mBinding.itemTaskCourseTvTime.setText("正在进行中");
                    } else {
                        mBinding.itemTaskCourseTvTime.setVisibility(View.GONE);
                    }
                }
            }

            // The lock icon takes precedence, so a locked task shows it even when taskStatus is 1.
            // Only unlocked tasks with status 1 show the finished icon, and all others hide the
            // image.
            if (item.isLock()) {
                mBinding.ivLock.setVisibility(View.VISIBLE);
                mBinding.ivLock.setImageResource(R.drawable.icon_lock);
            } else {
                if (item.getTaskStatus() == 1) {
                    mBinding.ivLock.setVisibility(View.VISIBLE);
                    mBinding.ivLock.setImageResource(R.drawable.icon_finished);
                } else {
                    mBinding.ivLock.setVisibility(View.GONE);
                }
            }

            // Only task rows get a group background here; title rows keep the background defined
            // in their layout.
            setGroupStyle(viewHolder, data);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The lock flag is read at tap time from the item captured during binding. A
                    // locked task shows only a toast and never reaches the listener, and without a
                    // listener a tap on an unlocked task does nothing.
                    if (item.isLock()) {
                        ToastUtil.showShortToast("尚未解锁");
                    } else {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(item);
                        }
                    }
                }
            });
        } else {
            ModuleRecyclerItemTaskCourseNewTitleBinding mBinding = (ModuleRecyclerItemTaskCourseNewTitleBinding) viewHolder.mBinding;
            ClassTaskTitleItem titleItem = (ClassTaskTitleItem) data;
            mBinding.tvStageName.setText(titleItem.getStageName());

            // Phase 0 hides the tip and every other phase shows it. A phase that getStageTip does
            // not handle shows an empty string.
            if (titleItem.getCurrentPhase() == 0) {
                ViewUtils.setVisibility(mBinding.tvStageTip, View.GONE);
            } else {
                ViewUtils.setVisibility(mBinding.tvStageTip, View.VISIBLE);
            }

            mBinding.tvStageTip.setText(getStageTip(titleItem));
        }
    }

    /**
     * Builds the tip from the day, hour and minute fields. Example: phase 1 with day 2, hour 3 and
     * min 15 gives "2天3小时15分钟后开启", and phase 2 gives the same numbers with the closing suffix.
     * Phase 3 gives a fixed ended text, and any other phase gives "".
     */
    private String getStageTip(ClassTaskTitleItem titleItem) {
        String tips = "";
        switch (titleItem.getCurrentPhase()) {
            case 1: {
                tips = titleItem.getDay() + "天" + titleItem.getHour() + "小时" + titleItem.getMin() + "分钟后开启";
                break;
            }
            case 2: {
                tips = titleItem.getDay() + "天" + titleItem.getHour() + "小时" + titleItem.getMin() + "分钟后结束";
                break;
            }
            case 3: {
                tips = "阶段已结束";
                break;
            }
        }
        return tips;
    }

    /**
     * Maps the item's place in its group to a drawable: HEAD rounds the top, TAIL the bottom,
     * WHOLE all corners, and BODY none. The default branch leaves the current background
     * unchanged.
     */
    protected void setGroupStyle(BaseViewHolder<ViewBinding> viewHolder, FeedItem item) {
        GroupStyle style = item.getGroupStyle();
        switch (style) {
            case HEAD:
                viewHolder.itemView.setBackgroundResource(R.drawable.module_white_top_5dp_shape);
                break;
            case BODY:
                viewHolder.itemView.setBackgroundResource(R.drawable.module_white_no_corner_shape);
                break;
            case TAIL:
                viewHolder.itemView.setBackgroundResource(R.drawable.module_white_bottom_5dp_shape);
                break;
            case WHOLE:
                viewHolder.itemView.setBackgroundResource(R.drawable.module_white_5dp_shape);
                break;
            default:
                break;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(AppClassTaskBean.PlanAppTaskListDto item);
    }

    @Override
    protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {
        // Every view type other than TYPE_TASK, including the superclass's default, gets the title
        // layout, which matches the else branch in doBindViewHolder.
        if (viewType == TYPE_TASK) {
            return ModuleRecyclerItemTaskCourseNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        } else {
            return ModuleRecyclerItemTaskCourseNewTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // mData is the list held by BaseAdapter. Items that are neither a title nor a task fall
        // back to the superclass's view type.
        FeedItem feedItem = mData.get(position);
        if (feedItem instanceof ClassTaskTitleItem) {
            return TYPE_TITLE;
        } else if (feedItem instanceof ClassTaskItem) {
            return TYPE_TASK;
        }
        return super.getItemViewType(position);
    }
}
