/*
 * Shows the detail screen for one training task: its name, deadline, study progress, exam state
 * and a two-page pager holding a course fragment and a certificate fragment. init wires the click
 * listeners, builds both fragments and the adapter, selects the first tab and starts a five-minute
 * refresh timer. onResume and each timer tick ask the presenter for the task detail, and
 * onGetTaskDetailSuccess stores the returned bean, passes it to both fragments and redraws the
 * header and exam button. onClick reads that stored bean to decide whether the button opens
 * ExamDetailActivity, shows a toast or does nothing, while tab clicks and page swipes both restyle
 * the tabs through selectTab.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityTaskDetailBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.util.BDUtil;
import com.lorlanex.app.yunqi.framework.util.DateUtil;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.home.adapter.TaskPagerAdapter;
import com.lorlanex.app.yunqi.home.bean.TaskDetailBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.fragment.TaskCertificateFragment;
import com.lorlanex.app.yunqi.home.fragment.TaskCourseFragment;
import com.lorlanex.app.yunqi.home.presenter.TaskDetailPresenter;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailActivity extends BaseActivity<HomeContract.TaskDetailView, HomeContract.TaskDetailPresenter, ModuleActivityTaskDetailBinding> implements View.OnClickListener, ViewPager.OnPageChangeListener, HomeContract.TaskDetailView {
    /**
     * Message code for the periodic refresh; it is the only code the handler acts on, and
     * onDestroy removes it by this value.
     */
    private static final int MESSAGE_REFRESH_CODE = 1070;
    public String mCertificatePreviewUrl;
    private String mTaskId;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mTabList = new ArrayList<>();
    private TaskPagerAdapter mTaskPagerAdapter;
    /**
     * Latest non-null detail from the presenter; it stays null until the first successful load,
     * which is why onClick returns early when it is null.
     */
    public TaskDetailBean mBean;
    /**
     * Polling loop: each refresh message reloads the detail and reposts itself 300,000 ms (5 × 60
     * × 1000) later, so it repeats until onDestroy removes the pending message.
     */
    private android.os.Handler mHandler = new android.os.Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MESSAGE_REFRESH_CODE) {
                getPresenter().onGetTaskDetail(mTaskId, false);
                mHandler.sendEmptyMessageDelayed(MESSAGE_REFRESH_CODE,5 * 60 * 1000);
            }
            return false;
        }
    });
    @Override
    protected ModuleActivityTaskDetailBinding getViewBinding() {
        return ModuleActivityTaskDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public HomeContract.TaskDetailPresenter createPresenter() {
        return new TaskDetailPresenter(this);
    }

    @Override
    public HomeContract.TaskDetailView createView() {
        return this;
    }

    @Override
    public void init() {
        mBinding.rlPageTitle.tvTitle.setText("任务详情");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        // The id comes only from the "taskId" intent extra and is passed as is to every presenter
        // call; it is null if the extra is missing.
        mTaskId = getIntent().getStringExtra("taskId");
        mBinding.tvTaskBtn.setOnClickListener(this);
        mBinding.tvTabCourse.setOnClickListener(this);
        mBinding.tvTabZs.setOnClickListener(this);
        TextUtil.setTextMedium(mBinding.tvTaskNameSmall);
        //fragments初始化
        mFragmentList.add(new TaskCourseFragment(mBinding.vpTask));
        mFragmentList.add(new TaskCertificateFragment(mBinding.vpTask));

        mTabList.add("课程表");
        mTabList.add("证书");
        // Fragment order and title order must stay matched: index 0 is the course page and index 1
        // the certificate page, which the casts in onGetTaskDetailSuccess and the indexes in
        // onClick and selectTab rely on.
        mTaskPagerAdapter = new TaskPagerAdapter(getSupportFragmentManager(), mTabList, mFragmentList);
        // The page listener is registered only after the first page is set, so the first tab's
        // styling comes from the direct selectTab(0) call rather than from onPageSelected.
        mBinding.vpTask.clearOnPageChangeListeners();
        mBinding.vpTask.setAdapter(mTaskPagerAdapter);
        // With only two pages, a limit of 1 keeps both fragments alive, so setData can reach the
        // page that is not on screen.
        mBinding.vpTask.setOffscreenPageLimit(1);
        selectTab(0);
        mBinding.vpTask.setCurrentItem(0);
        mBinding.vpTask.setOnPageChangeListener(this);
        // 先主动选择第一个tab
        mBinding.vpTask.resetHeight(0);
        mBinding.vpTask.setCurrentItem(0);
        // The first refresh is delayed; the immediate load happens in onResume, which runs after
        // the activity is created.
        mHandler.sendEmptyMessageDelayed(MESSAGE_REFRESH_CODE, 5 * 60 * 1000);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the exam status is reloaded after
        // returning from ExamDetailActivity.
        getPresenter().onGetTaskDetail(mTaskId,false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_tab_course:
                //课程表
                mBinding.vpTask.setCurrentItem(0);
                selectTab(0);
                break;
            case R.id.tv_tab_zs:
                //证书
                mBinding.vpTask.setCurrentItem(1);
                selectTab(1);
                break;
            case R.id.tv_task_btn:
                if (mBean == null) {
                    return;
                }

                // studyPercent is treated as a fraction and floored: 0.996 gives floor(99.6) = 99,
                // which still blocks the exam; only 1.0 or more reaches 100.
                int value = (int) Math.floor(mBean.getStudyPercent() * 100);
                // Same condition as the locked "待开启" state drawn in onGetTaskDetailSuccess, so a
                // locked button only shows this toast.
                if ("1".equals(mBean.getStatus()) && value < 100) {
                    // 未学完
                    showToast("考试将在完成所有课程学习后开启");
                    return;
                }

                // Exam statuses "1", "2" and "4" all open ExamDetailActivity with the exam id and
                // type 1; "3" only shows a toast; "5", "6" and any other value do nothing.
                if ("1".equals(mBean.getExamStatus())) {
                    //考试中
                    Intent intent = new Intent(TaskDetailActivity.this, ExamDetailActivity.class);
                    intent.putExtra("id",mBean.getExamId());
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else if ("2".equals(mBean.getExamStatus())) {
                    //跳转考试详情页
                    Intent intent = new Intent(TaskDetailActivity.this, ExamDetailActivity.class);
                    intent.putExtra("id",mBean.getExamId());
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else if ("3".equals(mBean.getExamStatus())) {
                    //待阅卷
                    showToast("请等待人工判卷结果");
                } else if ("4".equals(mBean.getExamStatus())) {
                    //未通过-跳转考试详情页
                    Intent intent = new Intent(TaskDetailActivity.this, ExamDetailActivity.class);
                    intent.putExtra("id",mBean.getExamId());
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else if ("5".equals(mBean.getExamStatus())) {
                    return;
                } else if ("6".equals(mBean.getExamStatus())) {
                    return;
                }
                break;
        }
    }

    /**
     * Index 0 styles the course tab as selected; any other index selects the certificate tab. The
     * selected tab gets bold 18sp text and a visible indicator, the other gets normal 15sp text
     * and a hidden indicator.
     */
    private void selectTab(int index) {
        if (index == 0) {
            mBinding.tvTabCourse.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            mBinding.tvTabCourse.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            mBinding.viewTabCourse.setVisibility(View.VISIBLE);
            mBinding.tvTabZs.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            mBinding.tvTabZs.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mBinding.viewTabZs.setVisibility(View.GONE);
        } else {
            mBinding.tvTabCourse.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            mBinding.tvTabCourse.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mBinding.viewTabCourse.setVisibility(View.GONE);
            mBinding.tvTabZs.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            mBinding.tvTabZs.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            mBinding.viewTabZs.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swipes restyle the tabs the same way tab clicks do, which keeps the tab styling in step
        // with the pager.
        selectTab(position);
        mBinding.vpTask.resetHeight(position);
        mBinding.vpTask.setCurrentItem(position);
    }

    @Override
    public void onGetTaskDetailSuccess(TaskDetailBean bean) {
        // A null result is ignored, so the previous bean and screen stay as they were.
        if (bean == null){
            return;
        }
        // The bean is stored before the screen is drawn, so onClick always sees the same data the
        // button shows.
        mBean = bean;
        ((TaskCourseFragment) mFragmentList.get(0)).setData(bean);
        ((TaskCertificateFragment) mFragmentList.get(1)).setData(bean);

        mBinding.tvTaskName.setText(bean.getTrainPlanName());
        // 截至时间
        if (TextUtils.isEmpty(bean.getDeadlineTime()) || bean.getDeadlineTime().equals("0")) {
            // 长期有效
            mBinding.tvEndTime.setText("长期有效");
        } else {
            // The deadline is read as epoch seconds and compared with the current time in seconds;
            // an empty value or "0" means no deadline. A non-expired deadline shows the formatted
            // date and the bean's own remainDays, which this code does not calculate.
            if (System.currentTimeMillis() / 1000 > Long.parseLong(bean.getDeadlineTime())) {
                // 已逾期
                mBinding.tvEndTime.setText("已逾期");
            } else {
                mBinding.tvEndTime.setText(DateUtil.timestampToTimeForService(Long.parseLong(bean.getDeadlineTime()),"yyyy-MM-dd") + "  |  还有" + bean.getRemainDays() + "天");
            }
        }

        mBinding.tvTaskNameSmall.setText(bean.getExamName());
        // Progress defaults to 100 unless status is "1"; with status "1" and studyPercent 0.5,
        // value is floor(50.0) = 50.
        int value = 100;
        if (bean.getStatus().equals("1")) {
            value = (int) Math.floor(bean.getStudyPercent() * 100);
        }
        mBinding.circleProgressBar.setValue(value);

        // The empty-string concatenation turns the int into text for the label.
        mBinding.tvCurrentProgress.setText("" + value);

        // Without an exam id the whole exam block is hidden and the status checks below do not
        // run.
        if (TextUtils.isEmpty(bean.getExamId())) {
            // 不显示
            mBinding.rlExamDetail.setVisibility(View.GONE);
        } else {
            mBinding.rlExamDetail.setVisibility(View.VISIBLE);

            // An examEndTime of -1 or less skips this check. Otherwise, once the current time in
            // milliseconds passes it, the block is hidden unless status is "5" or "6", so a final
            // result stays visible.
            if (bean.getExamEndTime() > -1 && System.currentTimeMillis() > bean.getExamEndTime()) {
                if (!"5".equals(bean.getExamStatus()) && !"6".equals(bean.getExamStatus())) {
                    // 当前时间大于最晚考试时间
                    mBinding.rlExamDetail.setVisibility(View.GONE);
                }
            }
        }

        // Locked state: study is still in progress, so the button shows "待开启" and the result row
        // keeps whatever visibility it had before.
        if (bean.getStatus().equals("1") && value < 100) {
            // 待开启
            mBinding.tvTaskBtn.setText("待开启");
            mBinding.tvTaskBtn.setTextColor(getResources().getColor(R.color.comm_blue_color));
            mBinding.tvTaskBtn.setBackgroundResource(R.drawable.module_task_btn_bg_shape);
        } else {
            // The result row and retake controls are hidden first; only statuses "4", "5" and "6"
            // show them again. For an unknown status the button keeps its text from the previous
            // load.
            mBinding.llTaskExam.setVisibility(View.GONE);
            mBinding.tvTaskExamResetLine.setVisibility(View.GONE);
            mBinding.tvTaskExamReset.setVisibility(View.GONE);
            if ("1".equals(bean.getExamStatus())) {
                //考试中
                mBinding.tvTaskBtn.setText("考试");
                mBinding.tvTaskBtn.setTextColor(getResources().getColor(R.color.comm_white_color));
                mBinding.tvTaskBtn.setBackgroundResource(R.drawable.module_collect_del_btn_shape);
            } else if ("2".equals(bean.getExamStatus())) {
                //待完成
                mBinding.tvTaskBtn.setText("待完成");
                mBinding.tvTaskBtn.setTextColor(getResources().getColor(R.color.comm_white_color));
                mBinding.tvTaskBtn.setBackgroundResource(R.drawable.module_collect_del_btn_shape);
            } else if ("3".equals(bean.getExamStatus())) {
                //待阅卷
                mBinding.tvTaskBtn.setText("待阅卷");
                mBinding.tvTaskBtn.setTextColor(getResources().getColor(R.color.comm_blue_color));
                mBinding.tvTaskBtn.setBackgroundResource(R.drawable.module_task_btn_bg_shape);
            } else if ("4".equals(bean.getExamStatus())) {
                //未通过
                mBinding.tvTaskBtn.setText("考试");
                mBinding.tvTaskBtn.setTextColor(getResources().getColor(R.color.comm_white_color));
                mBinding.tvTaskBtn.setBackgroundResource(R.drawable.module_collect_del_btn_shape);

                // 不合格
                mBinding.llTaskExam.setVisibility(View.VISIBLE);
                mBinding.tvTaskExamState.setText("不合格");
                mBinding.tvTaskExamState.setTextColor(getResources().getColor(R.color.module_task_detail_red_color));
                // An empty score is shown as "0"; the same fallback is repeated for statuses "5"
                // and "6".
                if (!TextUtils.isEmpty(bean.getScore())) {
                    mBinding.tvTaskExamNumber.setText(BDUtil.deletesScoreZero(bean.getScore()));
                } else {
                    mBinding.tvTaskExamNumber.setText("0");
                }

                mBinding.tvTaskExamNumber.setTextColor(getResources().getColor(R.color.module_task_detail_red_color));

                // 重新考试按钮
                mBinding.tvTaskExamResetLine.setVisibility(View.VISIBLE);
                // Only status "4" shows the retake controls, even though the button text reads
                // "考试" as it does for status "1".
                mBinding.tvTaskExamReset.setVisibility(View.VISIBLE);
            } else if ("5".equals(bean.getExamStatus())) {
                // Status "5" shows the failed result in red, has no retake controls, and is
                // ignored in onClick.
                mBinding.tvTaskBtn.setText("未通过");
                mBinding.tvTaskBtn.setTextColor(getResources().getColor(R.color.module_task_detail_red_color));
                mBinding.tvTaskBtn.setBackgroundResource(R.drawable.module_task_btn_bg_shape);

                // 不合格
                mBinding.llTaskExam.setVisibility(View.VISIBLE);
                mBinding.tvTaskExamState.setText("不合格");
                mBinding.tvTaskExamState.setTextColor(getResources().getColor(R.color.module_task_detail_red_color));
                if (!TextUtils.isEmpty(bean.getScore())) {
                    mBinding.tvTaskExamNumber.setText(BDUtil.deletesScoreZero(bean.getScore()));
                } else {
                    mBinding.tvTaskExamNumber.setText("0");
                }
                mBinding.tvTaskExamNumber.setTextColor(getResources().getColor(R.color.module_task_detail_red_color));
            } else if ("6".equals(bean.getExamStatus())) {
                // Status "6" shows the passed result in green; onClick also ignores this status.
                mBinding.tvTaskBtn.setText("已通过");
                mBinding.tvTaskBtn.setTextColor(getResources().getColor(R.color.module_task_detail_certificate_green_color));
                mBinding.tvTaskBtn.setBackgroundResource(R.drawable.module_task_btn_bg_shape);

                // 合格
                mBinding.llTaskExam.setVisibility(View.VISIBLE);
                mBinding.tvTaskExamState.setText("合格");
                mBinding.tvTaskExamState.setTextColor(getResources().getColor(R.color.module_task_detail_certificate_green_color));
                if (!TextUtils.isEmpty(bean.getScore())) {
                    mBinding.tvTaskExamNumber.setText(BDUtil.deletesScoreZero(bean.getScore()));
                } else {
                    mBinding.tvTaskExamNumber.setText("0");
                }
                mBinding.tvTaskExamNumber.setTextColor(getResources().getColor(R.color.module_task_detail_certificate_green_color));
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Pending refreshes are removed before the field is cleared, so the callback, which
        // reposts through mHandler, cannot run against a null handler.
        mHandler.removeMessages(MESSAGE_REFRESH_CODE);
        mHandler = null;
        super.onDestroy();
    }
}
