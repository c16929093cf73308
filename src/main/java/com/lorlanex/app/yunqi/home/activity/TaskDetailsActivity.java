/*
 * Shows one class's task page. The class id arrives as an intent extra, and loadData asks the
 * ViewModel for both the class details and the task list. Two LiveData observers fill the header,
 * the progress bar, the task list and the bottom "last learning" bar. Taps on a list row or on the
 * bottom bar go through itemClick, which opens a different screen for each task type, using the
 * cached detail bean to decide entry for some types. Both requests run again on every resume after
 * the first, so the page is reloaded when the user comes back from a screen it opened.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.course.activity.CourseDetailActivity;
import com.lorlanex.app.yunqi.databinding.ModuleActivityTaskDetailsBinding;
import com.lorlanex.app.yunqi.framework.comm.DialogCourseDetails;
import com.lorlanex.app.yunqi.framework.mvvm.NewBaseActivity;
import com.lorlanex.app.yunqi.framework.util.StatusBar;
import com.lorlanex.app.yunqi.framework.util.ToastUtil;
import com.lorlanex.app.yunqi.home.UIDataFactory;
import com.lorlanex.app.yunqi.home.adapter.TaskCourseAdapterNew;
import com.lorlanex.app.yunqi.home.bean.AppClassDetailBean;
import com.lorlanex.app.yunqi.home.bean.AppClassTaskBean;
import com.lorlanex.app.yunqi.home.viewmodel.TaskDetailsViewModel;

public class TaskDetailsActivity extends NewBaseActivity<ModuleActivityTaskDetailsBinding, TaskDetailsViewModel> implements View.OnClickListener {
    /**
     * Intent key that carries the class id; startActivity writes it and init reads it, so both
     * must use this constant.
     */
    private static final String EXTRA_TASK_ID = "taskId";
    private String mClassId;
    private UIDataFactory mUIDataFactory;
    private TaskCourseAdapterNew mTaskCourseAdapter;
    /**
     * Latest class details from the observer; null until the first response, and read by
     * isCanEnter, updateBottomLearning and onClick.
     */
    public AppClassDetailBean mClassDetailBean;
    /**
     * Task behind the bottom "last learning" bar. It is only overwritten with a non-null value, so
     * a later refresh with no recent task hides the bar but keeps the old value.
     */
    private AppClassTaskBean.PlanAppTaskListDto mRecent;
    /**
     * Stays false until the first onResume, which skips reloading because init has already called
     * loadData(true).
     */
    protected boolean mNotFirstResume;

    public static void startActivity(Context context, String classId) {
        Intent intent = new Intent(context, TaskDetailsActivity.class);
        intent.putExtra(EXTRA_TASK_ID, classId);
        context.startActivity(intent);
    }

    @Override
    protected ModuleActivityTaskDetailsBinding getViewBinding() {
        return ModuleActivityTaskDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<TaskDetailsViewModel> getViewModelClass() {
        return TaskDetailsViewModel.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBar.lightStatusBar(this, false);
        mBinding.rlPageTitle.tvTitle.setText("班级详情");
        mClassId = getIntent().getStringExtra(EXTRA_TASK_ID);

        mUIDataFactory = new UIDataFactory();

        mBinding.rvCourse.setLayoutManager(new LinearLayoutManager(this));
        mTaskCourseAdapter = new TaskCourseAdapterNew();
        mBinding.rvCourse.setAdapter(mTaskCourseAdapter);
        mTaskCourseAdapter.setOnItemClickListener(new TaskCourseAdapterNew.OnItemClickListener() {
            @Override
            public void onItemClick(AppClassTaskBean.PlanAppTaskListDto courseDto) {
                itemClick(courseDto, 1);
            }
        });

        mBinding.tvLearning.setOnClickListener(this);
        mBinding.tvAchievement.setOnClickListener(this);
        mBinding.tvRank.setOnClickListener(this);
        mBinding.tvEvaluate.setOnClickListener(this);
        mBinding.tvIntro.setOnClickListener(this);
        mBinding.tvPeopleVisit.setOnClickListener(this);

        // The observers are registered after the requests start, which does not lose results:
        // LiveData hands its current value to an observer once that observer becomes active.
        loadData(true);
        mViewModel.getCourseDetailsLiveData().observe(this, new Observer<AppClassDetailBean>() {
            @Override
            public void onChanged(AppClassDetailBean classDetailBean) {
                mClassDetailBean = classDetailBean;

                if (classDetailBean != null) {
                    mBinding.tvProjectDetails.setText(classDetailBean.getClassName());
                    // The finish/total counts are formatted into the resource string and parsed as
                    // HTML, so markup in the formatted text is rendered rather than shown
                    // literally.
                    mBinding.tvTaskNum.setText(Html.fromHtml(getResources().getString(R.string.module_task_finish_num, classDetailBean.getFinishTaskNum(), classDetailBean.getTotalTaskNum())));
                    mBinding.tvPeopleVisit.setText(getResources().getString(R.string.module_people_num, classDetailBean.getUserNum()));

                    // The study percent is a fraction scaled to a whole percent; the cast
                    // truncates, so 0.456 becomes 45, which is shown both on the bar and as "45%".
                    int percent = (int) (classDetailBean.getStudyPercent() * 100);
                    mBinding.taskPb.setProgress(percent);
                    mBinding.tvTaskProgress.setText(percent + "%");

                    // A class in out status loses the bottom bar here as well as in
                    // updateBottomLearning, so the bar stays hidden whichever response arrives
                    // first.
                    if(classDetailBean.isOutStatus()){
                        mBinding.slBottomLearning.setVisibility(View.GONE);
                    }
                }
            }
        });
        mViewModel.getAppClassTaskListLiveData().observe(this, new Observer<AppClassTaskBean>() {
            @Override
            public void onChanged(AppClassTaskBean classTaskBean) {
                if (classTaskBean == null) {
                    return;
                }

                // UIDataFactory converts the raw task bean into the item list the adapter renders.
                mTaskCourseAdapter.setData(mUIDataFactory.createFeedItemListFromClassTask(classTaskBean));

                updateBottomLearning(classTaskBean.getRecent());
            }
        });
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Hides the bar for out-status classes or when there is no recent task. Otherwise it remembers
     * the task for the tv_learning button and shows its name.
     */
    private void updateBottomLearning(AppClassTaskBean.PlanAppTaskListDto recent) {
        if(mClassDetailBean != null && mClassDetailBean.isOutStatus()){
            mBinding.slBottomLearning.setVisibility(View.GONE);
            return;
        }

        if (recent != null) {
            mRecent = recent;
            mBinding.slBottomLearning.setVisibility(View.VISIBLE);
            mBinding.tvLastLearning.setText(getResources().getString(R.string.module_last_learning, recent.getTaskName()));
        } else {
            mBinding.slBottomLearning.setVisibility(View.GONE);
        }
    }

    /**
     * The detail request never shows a loading indicator. The task list shows one only when
     * enableLoading is true: true on the first load from init, false on refreshes from onResume.
     */
    private void loadData(boolean enableLoading) {
        mViewModel.getCourseDetailsData(this, mClassId, false, bindToLifecycle());
        mViewModel.getAppClassTaskList(this, mClassId, enableLoading, bindToLifecycle());
    }

    /**
     * 记录最近学习的任务
     */
    private void saveLastEnterTask(String taskId, int taskType) {
        // Sends the class id, task id and task type to the ViewModel without a loading indicator,
        // so the server can report this task as the recent one.
        mViewModel.saveRecentTask(this, mClassId, taskId, taskType, false, bindToLifecycle());
    }

    /**
     * Callback from the base class. When values are present, the first one is cast to a String and
     * passed to CourseDetailActivity as its id.
     */
    @Override
    protected void firstLoadSuccess(Object... objects) {
        super.firstLoadSuccess(objects);
        if (objects == null) {
            return;
        }
        CourseDetailActivity.startActivity(this, (String) objects[0]);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_learning:
                // Nothing happens until a task list response has supplied a recent task.
                if (mRecent == null) {
                    return;
                }
                if (mRecent.isLock()) {
                    ToastUtil.showShortToast("任务还未解锁");
                    return;
                }
                // Source 2 marks a bottom-bar tap, so itemClick does not record the task as recent
                // again.
                itemClick(mRecent, 2);
                break;
            case R.id.tv_achievement:
                AchievementActivity.startActivity(TaskDetailsActivity.this, mClassId);
                break;
            case R.id.tv_rank:
            // The rank label and the people-count label open the same rank screen.
            case R.id.tv_people_visit:
                CompleteProgressRankActivity.startActivity(this,mClassId);
                break;
            case R.id.tv_evaluate:
                // The end status defaults to false while the class details have not arrived.
                CommentActivity.startActivity(this, mClassId, mClassDetailBean != null ? mClassDetailBean.isEndStatus() : false);
                break;
            case R.id.tv_intro:
                if(mClassDetailBean != null){
                    DialogCourseDetails dialogCourseDetails = new DialogCourseDetails(this,
                            mClassDetailBean.getClassName(), mClassDetailBean.getClassDescription());
                    dialogCourseDetails.show();
                }
                break;
        }
    }

    /**
     * Source 1 means a list row and 2 means the bottom bar. Only source 1 saves the task as
     * recent. Types 0 to 3 open task screens and type 4 opens the certificate; any other type does
     * nothing.
     */
    private void itemClick(AppClassTaskBean.PlanAppTaskListDto courseDto, int source) {
        if (courseDto == null) {
            return;
        }

        int taskType = courseDto.getTaskType();
        String taskId = courseDto.getTaskId();
        String taskName = courseDto.getTaskName();
        boolean hasCertificate = courseDto.hasCertificate();
        switch (taskType) {
            case 0:
                // Only types 0 and 1 are gated by isCanEnter; types 2 and 3 open whatever the
                // class status is.
                if (isCanEnter()) {
                    if(source == 1) {
                        saveLastEnterTask(taskId, taskType);
                    }
                    mViewModel.onOpenCourse(this, taskId, true,
                            bindToLifecycle());
                }
                break;
            case 1:
                if (isCanEnter()) {
                    if(source == 1) {
                        saveLastEnterTask(taskId, taskType);
                    }
                    // The save runs before this check, so an exam that was already started is
                    // still recorded as recent even though the exam screen is not opened.
                    if(courseDto.getIsStartExam() == 1){
                        ToastUtil.showShortToast("无法再次考试");
                        return;
                    }
                    ExamDetailActivity.startActivity(TaskDetailsActivity.this, 1, taskId);
                }
                break;
            case 2:
                if(source == 1) {
                    saveLastEnterTask(taskId, taskType);
                }
                FaceTeachActivity.startActivity(this, taskId, mClassId,null);
                break;
            case 3:
                if(source == 1) {
                    saveLastEnterTask(taskId, taskType);
                }
                OfflineExamDetailsActivity.startActivity(TaskDetailsActivity.this, taskId);
                break;
            case 4:
                // The certificate screen opens only when the task reports a certificate; otherwise
                // a toast explains that none has been obtained.
                if (hasCertificate) {
                    TaskCertificateActivity.startActivity(this, courseDto.getCertificateUrl(), taskName, hasCertificate);
                } else {
                    ToastUtil.showShortToast(R.string.module_certificate_not_get);
                }
                break;
        }
    }

    /**
     * Status 0 and statuses 1 or 2 each show a toast and return false. Any other status, or a null
     * bean before the details load, returns true and allows entry.
     */
    private boolean isCanEnter() {
        if (mClassDetailBean != null) {
            if(mClassDetailBean.getClassStatus() == 0){
                ToastUtil.showShortToast("班级已过期");
                return false;
            }
            if(mClassDetailBean.getClassStatus() == 1 || mClassDetailBean.getClassStatus() == 2){
                ToastUtil.showShortToast("班级已结束");
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows init's own load, so only later resumes reload, without the
        // loading indicator.
        if (mNotFirstResume) {
            loadData(false);
        } else {
            mNotFirstResume = true;
        }
    }
}
