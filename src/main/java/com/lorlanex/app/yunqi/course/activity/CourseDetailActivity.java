/*
 * Shows one course's detail screen and drives it through a chain of presenter calls. init reads
 * the course id from the "id" extra, builds a two-page pager (directory at index 0, comments at
 * index 1) and asks the presenter to open the course. onOpenCourseSuccess then requests the detail
 * and the directory. The detail fills the header and collect state and may start a certification
 * check. The directory list is pushed into the first fragment together with the title stored from
 * the detail. The collect label shown on screen decides whether a collect or cancel request is
 * sent, and only the success callbacks change it.
 */
package com.lorlanex.app.yunqi.course.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.course.adapter.CoursePagerAdapter;
import com.lorlanex.app.yunqi.course.bean.CourseDetailBean;
import com.lorlanex.app.yunqi.course.bean.CourseDirectoryBean;
import com.lorlanex.app.yunqi.course.contract.CourseContract;
import com.lorlanex.app.yunqi.course.fragment.CourseCommentFragment;
import com.lorlanex.app.yunqi.course.fragment.CourseDirectoryFragment;
import com.lorlanex.app.yunqi.course.presenter.CourseDetailPresenter;
import com.lorlanex.app.yunqi.databinding.ModuleActivityCourseDetailBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.comm.DialogHint;
import com.lorlanex.app.yunqi.framework.event.IdentityAuthEvent;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.lorlanex.app.yunqi.framework.util.JsonUtil;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.framework.util.ToastUtil;
import com.lorlanex.app.yunqi.home.widget.ViewPagerForScrollView;
import com.lorlanex.app.yunqi.my.activity.CertificationActivity;
import com.lorlanex.app.yunqi.my.bean.CertificationBean;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseDetailActivity extends BaseActivity<CourseContract.ICourseDetailView, CourseContract.AbstractCourseDetailPresenter, ModuleActivityCourseDetailBinding> implements View.OnClickListener, ViewPager.OnPageChangeListener, CourseContract.ICourseDetailView {

    /**
     * Read from the "id" extra in init; it goes into every presenter request and into the collect
     * JSON.
     */
    public String mCourseId;
    private List<Fragment> mFragmentList;
    public ViewPagerForScrollView mViewPager;
    private CourseDetailBean mCourseDetailBean;
    /**
     * Stays false until the first detail arrives, so the onResume that follows init does not
     * request the directory before the course has been opened.
     */
    private boolean mIsFirst;

    /**
     * Set from the detail bean and handed to the directory fragment with its list.
     */
    public String mTitle;

    /**
     * The extra key "id" must match the key init reads.
     */
    public static void startActivity(Context context, String id) {
        context.startActivity(new Intent(context, CourseDetailActivity.class).putExtra("id", id));
    }

    @Override
    protected ModuleActivityCourseDetailBinding getViewBinding() {
        return ModuleActivityCourseDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public CourseContract.AbstractCourseDetailPresenter createPresenter() {
        return new CourseDetailPresenter(this);
    }

    @Override
    public CourseContract.ICourseDetailView createView() {
        return this;
    }

    @Override
    public void init() {
        // Needed for onEventMainThread to receive IdentityAuthEvent; paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        mCourseId = getIntent().getStringExtra("id");
        mViewPager = mBinding.vpCourse;

        mBinding.rlPageTitle.tvTitle.setText("课程详情");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);

        mBinding.rlCollect.setOnClickListener(this);

        mBinding.tvCourseDirectory.setOnClickListener(this);
        mBinding.tvCourseComment.setOnClickListener(this);
        TextUtil.setTextMedium(mBinding.tvCourseTitle);


        // The order matters: index 0 is cast to CourseDirectoryFragment in
        // onGetCourseDirectorySuccess, and the indexes match the tab positions used by selectTab.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new CourseDirectoryFragment());
        mFragmentList.add(new CourseCommentFragment());

        mBinding.vpCourse.setAdapter(new CoursePagerAdapter(getSupportFragmentManager(), mFragmentList));
        mBinding.vpCourse.setOnPageChangeListener(this);
        //预加载数据
        mBinding.vpCourse.setOffscreenPageLimit(2);
        // The pager starts on page 0 and does not report its initial page through onPageSelected,
        // so the tab style is set by hand here.
        selectTab(0);
        // Only the open request is sent here; the detail and directory requests follow in
        // onOpenCourseSuccess.
        getPresenter().onOpenCourse(mCourseId, true);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // After the first detail has loaded, each return to this screen reloads the directory so
        // its data is refreshed.
        if (mIsFirst) {
            getPresenter().onGetCourseDirectory(mCourseId, false);
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickUtil.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.rl_collect:
                // Both collect and cancel send the same body, for example
                // {"contentId":"42","type":1}.
                Map<String, Object> map = new HashMap<>();
                map.put("contentId", mCourseId);
                map.put("type", 1);
                String courseCollect = JsonUtil.getJsonStr(map);
                String s = mBinding.tvCourseCollect.getText().toString();
                // The visible label is the only record of the collect state; a failed request
                // leaves it unchanged, so the next tap repeats the same request.
                if (s.equals("已收藏")) {
                    getPresenter().onCourseCollectCancel(courseCollect, true);
                } else {
                    getPresenter().onCourseCollect(courseCollect, true);
                }
                break;
            case R.id.tv_course_directory:
                // If this page is already current, setCurrentItem does not fire onPageSelected, so
                // the style is applied here as well.
                selectTab(0);
                mBinding.vpCourse.setCurrentItem(0);
                break;
            case R.id.tv_course_comment:
                selectTab(1);
                mBinding.vpCourse.setCurrentItem(1);
                break;
        }
    }

    /**
     * 更改tab选中样式
     */
    private void selectTab(int position) {
        if (position == 0) {
            mBinding.tvCourseDirectory.setTextColor(getResources().getColor(R.color.comm_blue_color));
            mBinding.tvCourseDirectory.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            mBinding.tvCourseDirectory.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.module_integral_tab_indicator_shape);
            mBinding.tvCourseComment.setTextColor(getResources().getColor(R.color.comm_text_color));
            mBinding.tvCourseComment.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            mBinding.tvCourseComment.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            mBinding.tvCourseDirectory.setTextColor(getResources().getColor(R.color.comm_text_color));
            mBinding.tvCourseDirectory.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            mBinding.tvCourseDirectory.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            mBinding.tvCourseComment.setTextColor(getResources().getColor(R.color.comm_blue_color));
            mBinding.tvCourseComment.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            mBinding.tvCourseComment.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.module_integral_tab_indicator_shape);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
        //重新计算ViewPager的高度
        mBinding.vpCourse.resetHeight(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onGetCourseDetailSuccess(CourseDetailBean bean) {
        // Turns on the directory refresh in onResume.
        mIsFirst = true;
        mCourseDetailBean = bean;

        mTitle = bean.getTitle();
        // A value of 1 asks for the user's certification info; the answer comes back in
        // onGetCertificationInfoSuccess.
        if (bean.getIsIdentityAuth() == 1) {
            getPresenter().onGetCertificationInfo(true);
        }
        GlideUtils.setImages(bean.getPicture(), mBinding.ivCourseCover);
        mBinding.tvCourseTitle.setText(bean.getTitle());
        // For example, a credit of 10 renders as the expiry description, a line break, then
        // "学完可得10积分".
        mBinding.tvCourseTimeAndIntegral.setText(
                bean.getExpiryDescription() + "\n学完可得" + bean.getCredit() + "积分");
        // Only 1 counts as collected; any other value shows the uncollected label and icon.
        if (bean.getIsFavorites() == 1) {
            mBinding.tvCourseCollect.setText("已收藏");
            mBinding.ivCollectIcon.setImageResource(R.drawable.icon_collect);
        } else {
            mBinding.tvCourseCollect.setText("收藏");
            mBinding.ivCollectIcon.setImageResource(R.drawable.icon_uncollect);
        }
    }

    @Override
    public void onGetCourseDirectorySuccess(List<CourseDirectoryBean> list) {
        // Relies on the fragment order set in init.
        CourseDirectoryFragment fragment = (CourseDirectoryFragment) mFragmentList.get(0);
        fragment.setData(list, mTitle);
    }

    @Override
    public void onCourseCollectSuccess() {
        ToastUtil.showImageToast("收藏成功", R.drawable.icon_collect);
        mBinding.tvCourseCollect.setText("已收藏");
        mBinding.ivCollectIcon.setImageResource(R.drawable.icon_collect);
    }

    @Override
    public void onCourseCollectCancelSuccess() {
        ToastUtil.showImageToast("取消收藏", R.drawable.icon_uncollect);
        mBinding.tvCourseCollect.setText("收藏");
        mBinding.ivCollectIcon.setImageResource(R.drawable.icon_uncollect);
    }

    @Override
    public void onOpenCourseSuccess() {
        // Both requests are sent back to back, so their results may arrive in either order.
        getPresenter().onGetCourseDetail(mCourseId, true);
        getPresenter().onGetCourseDirectory(mCourseId, false);
    }

    @Override
    public void onGetCertificationInfoSuccess(CertificationBean bean) {
        // With no certification record, or with a status other than 2 or 5, the auth dialog is
        // shown; statuses 2 and 5 pass silently.
        if (bean == null) {
            this.identityAuth();
        } else if (bean != null) {
            if (bean.getStatus() == 2 || bean.getStatus() == 5) {

            } else {
                this.identityAuth();
            }
        }
    }

    /**
     * greenrobot EventBus delivers events to methods with this name on the main thread; only state
     * 1 shows the dialog.
     */
    public void onEventMainThread(IdentityAuthEvent event) {
        if (event.state == 1) {
            this.identityAuth();
        }
    }

    private void identityAuth() {
        // Going to certification keeps this screen open, while cancelling finishes it. Because the
        // dialog cannot be dismissed any other way, the course cannot be viewed past it.
        DialogHint.Builder builder = new DialogHint.Builder(this);
        builder.setMessage("当前课程需要完成实名认证后学习");
        builder.setPositiveButton("去认证", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startActivity(new Intent(CourseDetailActivity.this, CertificationActivity.class));
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        DialogHint dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        // Errors with code 1001 are dropped silently; every other code goes to the base handling.
        if (errorCode != 1001) {
            super.onError(errorMsg, errorCode);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
