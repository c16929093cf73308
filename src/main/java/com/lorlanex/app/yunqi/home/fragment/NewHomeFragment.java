/*
 * Drives a home screen: init wires click handlers, sizes the menu grid, requests the daily
 * learning detail and starts a pull-to-refresh, whose handler getData fans out four presenter
 * requests for tasks, news, navigation and settings. Each request answers through an INewHomeView
 * callback that fills one section. The task callback chooses between an integral card, a featured
 * card plus task grid, or the grid alone. The news callback builds ViewFlipper pages of two items,
 * navigation JSON feeds a menu adapter, and settings store video logo values and show or hide a
 * watermark overlay. Show/hide changes and pauses query the sign log, and an unsigned result
 * triggers one sign-in guarded by mSignInRequest. getData and three callbacks also write a small
 * device report into a timestamped file under the cache log folder.
 */
package com.lorlanex.app.yunqi.home.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.course.activity.CourseDetailActivity;
import com.lorlanex.app.yunqi.databinding.ModuleFragmentNewHomeBinding;
import com.lorlanex.app.yunqi.databinding.ModuleHomeNewsViewBinding;
import com.lorlanex.app.yunqi.databinding.ViewWaterMarkBinding;
import com.lorlanex.app.yunqi.framework.base.BaseFragment;
import com.lorlanex.app.yunqi.framework.config.PreferenceKeys;
import com.lorlanex.app.yunqi.framework.util.DateUtil;
import com.lorlanex.app.yunqi.framework.util.DisplayUtil;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.lorlanex.app.yunqi.framework.util.JsonUtil;
import com.lorlanex.app.yunqi.framework.util.LogUtil;
import com.lorlanex.app.yunqi.framework.util.SpUtils;
import com.lorlanex.app.yunqi.framework.util.StatusBar;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.framework.util.Utils;
import com.lorlanex.app.yunqi.framework.util.ViewUtils;
import com.lorlanex.app.yunqi.home.activity.DailyOneQuestionAnswerActivity;
import com.lorlanex.app.yunqi.home.activity.ExamDetailActivity;
import com.lorlanex.app.yunqi.home.activity.NewsActivity;
import com.lorlanex.app.yunqi.home.activity.NewsCourseSearchActivity;
import com.lorlanex.app.yunqi.home.activity.NewsDetailActivity;
import com.lorlanex.app.yunqi.home.activity.NewsVideoDetailActivity;
import com.lorlanex.app.yunqi.home.activity.StudyIntegralActivity;
import com.lorlanex.app.yunqi.home.activity.TaskActivity;
import com.lorlanex.app.yunqi.home.adapter.MenuAdapter;
import com.lorlanex.app.yunqi.home.adapter.NewHomeTaskAdapter;
import com.lorlanex.app.yunqi.home.bean.DailyLearningBean;
import com.lorlanex.app.yunqi.home.bean.HomeTaskBean;
import com.lorlanex.app.yunqi.home.bean.NavigationBean;
import com.lorlanex.app.yunqi.home.bean.NavigationContentBean;
import com.lorlanex.app.yunqi.home.bean.NewsBean;
import com.lorlanex.app.yunqi.home.bean.SettingBean;
import com.lorlanex.app.yunqi.home.bean.SignBean;
import com.lorlanex.app.yunqi.home.bean.SignRuleBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.presenter.NewHomePresenter;
import com.lorlanex.app.yunqi.home.widget.GridSpacingItemDecoration;
import com.lorlanex.app.yunqi.main.activity.MainActivity;
import com.lorlanex.app.yunqi.message.activity.MessageActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewHomeFragment extends BaseFragment<HomeContract.INewHomeView, HomeContract.AbstractNewHomePresenter, ModuleFragmentNewHomeBinding>
        implements View.OnClickListener, HomeContract.INewHomeView, OnRefreshListener, NewHomeTaskAdapter.OnItemClickListener {
    /**
     * Set in onPause and consumed by the next onResume, so coming back to the fragment reloads
     * data once through getData. It starts false, so the first onResume does not reload; the
     * autoRefresh in init covers the first load.
     */
    private boolean mIsResume;
    /**
     * Holds the grid's entries after onGetHomeTaskSuccess has removed the featured first entry, if
     * it removed one.
     */
    private List<HomeTaskBean> mTaskList;
    /**
     * Full copy of the last task response, taken before the first entry is removed, so index 0 is
     * still the entry whose data fills the featured card that onClick reads.
     */
    private List<HomeTaskBean> mTaskBeanList;
    /**
     * Filled from onGetDailyLearningDetailSuccess; stays null until that response arrives with a
     * non-null bean.
     */
    public String mDailyLearningId;
    /**
     * Carries a course id from a click to onOpenCourseSuccess, which opens the course detail and
     * clears it.
     */
    private String mCourseId;
    /**
     * Blocks a second sign-in while one is pending. It is set when a sign-in is sent, and cleared
     * on sign-in failure, on resume and on pause; a successful sign-in leaves it set until then.
     */
    private boolean mSignInRequest;
    private NewHomeTaskAdapter mNewHomeTaskAdapter;

    /**
     * Null until updateWaterMark inflates the ViewStub. A ViewStub can only be inflated once, so
     * later calls reuse this binding.
     */
    private ViewWaterMarkBinding mViewWaterMarkBinding;

    @Override
    protected ModuleFragmentNewHomeBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return ModuleFragmentNewHomeBinding.inflate(inflater, container, false);
    }

    @Override
    public HomeContract.AbstractNewHomePresenter createPresenter() {
        return new NewHomePresenter(mContext);
    }

    @Override
    public HomeContract.INewHomeView createView() {
        return this;
    }


    /**
     * Zero hides the badge; any other count is shown, capped at 99, so 150 shows "99".
     */
    public void setUnreadMsgCount(int count) {
        if (count == 0) {
            mBinding.tvUnread.setVisibility(View.GONE);
        } else {
            mBinding.tvUnread.setVisibility(View.VISIBLE);
            if (count > 99) {
                count = 99;
            }
            mBinding.tvUnread.setText(count + "");
        }
    }

    @Override
    public void init() {
        // Only pull-to-refresh is used; there is no paging, so load-more is switched off.
        mBinding.smartRefresh.setOnRefreshListener(this);
        mBinding.smartRefresh.setEnableLoadMore(false);

        mBinding.ivHomeMsg.setOnClickListener(this);
        mBinding.ivHomeSerach.setOnClickListener(this);
        mBinding.tvIntegrateMore.setOnClickListener(this);
        mBinding.slIntegrate.setOnClickListener(this);
        mBinding.slView1.setOnClickListener(this);
        mBinding.slNavigation2.setOnClickListener(this);
        mNewHomeTaskAdapter = new NewHomeTaskAdapter(mContext);
        mBinding.gvTask.setAdapter(mNewHomeTaskAdapter);
        mNewHomeTaskAdapter.setOnItemClickListener(this);
        // Replaces the refresh layout's params so its top margin is 38dp plus the status bar
        // height, which keeps the content below whatever sits in that space.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, DisplayUtil.dpToPx(38) + StatusBar.statusBarHeight, 0, 0);
        mBinding.smartRefresh.setLayoutParams(layoutParams);

        // A five-character sample is set in medium weight on tvMenuName only to measure its width.
        // The width left after 30dp of margins and four labels is split into five gaps. For
        // example, on a 1080px screen at density 3 with a 150px label: (1080 - 90 - 600) / 5 =
        // 78px.
        TextUtil.setTextMedium(mBinding.tvMenuName);
        mBinding.tvMenuName.setText("你好你好你");
        int textWidth = Utils.getTextWidth(mBinding.tvMenuName, mBinding.tvMenuName.getText().toString());
        int horizontalSpacing = (DisplayUtil.getRealWidth() - DisplayUtil.dpToPx(30) - textWidth * 4) / 5;
        LogUtil.d("horizontalSpacing:" + horizontalSpacing);
        // Four columns, matching the four labels assumed in the spacing sum above, with 20dp added
        // below each row.
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(4, horizontalSpacing, true);
        gridSpacingItemDecoration.setBottomSpacing(DisplayUtil.dpToPx(20));
        mBinding.rvMenu.addItemDecoration(gridSpacingItemDecoration);
        mBinding.rvMenu.setNestedScrollingEnabled(false);
        // The menu grid neither scrolls nor takes part in nested scrolling, so it lays out every
        // row inside the outer scroll view slHome, which does all the scrolling.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4) {
            /**
             * 禁止滑动
             */
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mBinding.rvMenu.setLayoutManager(gridLayoutManager);
        // If the gap exceeds 22dp, the excess is applied as negative side padding, which pulls the
        // grid outward. With the 78px gap above and 22dp = 66px, the padding is -12px on each
        // side. Otherwise the side padding is zero. The top padding is 22dp in both cases.
        int paddingLeft = horizontalSpacing - DisplayUtil.dpToPx(22);
        if (paddingLeft > 0) {
            mBinding.rvMenu.setPadding(-paddingLeft, DisplayUtil.dpToPx(22), -paddingLeft, 0);
        } else {
            mBinding.rvMenu.setPadding(0, DisplayUtil.dpToPx(22), 0, 0);
        }

        // The daily learning detail is requested only here, not on each refresh.
        getPresenter().onGetDailyLearningDetail(false);

        // autoRefresh fires onRefresh, so the first data load goes through the same path as a
        // pull.
        mBinding.smartRefresh.autoRefresh();

        // Shows the watermark cached in preferences right away, before the settings response can
        // replace or hide it.
        updateWaterMark(SpUtils.getWaterPic());
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new visit may sign in again, so the pending-sign-in guard is cleared.
        mSignInRequest = false;
        // YqApplication.logn is incremented on every resume. onPause queries the sign log only
        // when it is non-zero, and several click paths reset it to zero just before leaving, so
        // the pause caused by those navigations skips the query.
        YqApplication.logn++;
        // If a refresh was still animating when the fragment left, the spinner is ended so it does
        // not stay stuck.
        if (mBinding.smartRefresh.getState() == RefreshState.Refreshing) {
            mBinding.smartRefresh.finishRefresh();
        }
        // Reloads only when a pause came first, which rules out the first resume after init.
        if (mIsResume) {
            getData();
            mIsResume = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The sign log is queried on every toggle, whether the fragment is being hidden or shown.
        getSignLog();

        // A ViewFlipper stops and starts flipping from window visibility, and that does not change
        // when a fragment is merely hidden. Calling the method with INVISIBLE or VISIBLE pauses or
        // resumes the news flipper. If reflection throws, the exception is swallowed and flipping
        // continues as before.
        if (mBinding.slView1.getVisibility() == View.VISIBLE) {
            try {
                //获取 ViewFlipper的私有方法：onWindowVisibilityChanged,并强制设置其可访问
                Method method = ViewFlipper.class.getDeclaredMethod("onWindowVisibilityChanged", int.class);
                method.setAccessible(true);
                //在可访问的情况下，让这个控件不可见
                method.invoke(mBinding.vfNewsView, hidden ? View.INVISIBLE : View.VISIBLE);
            } catch (Exception e) {
                // reflection failures are ignored
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the guard here lets a sign-log result after the next resume send a sign-in
        // again.
        mSignInRequest = false;
        if (YqApplication.logn != 0) {
            getSignLog();
        }
        // Makes the next onResume call getData.
        mIsResume = true;
    }

    /**
     * Scrolls the outer home scroll view back to the top; it is public so a host can call it.
     */
    public void smoothScrollTo() {
        mBinding.slHome.smoothScrollTo(0, 0);
    }

    /**
     * Sends the four section requests; their results arrive in the matching callbacks. It then
     * writes a report of the app version name and code, device model and OS release into a new
     * file in the cache log folder.
     */
    private void getData() {
        getPresenter().onGetHomeTask(false);
        getPresenter().onGetHomeNews(false);
        getPresenter().onGetHomeNavigation(false);
        getPresenter().onGetSettingData(false);

        StringBuffer sb = new StringBuffer();
        PackageManager pm = mContext.getPackageManager();
        PackageInfo pi = null;
        try {
            // GET_ACTIVITIES also loads activity info, though only the version fields are read.
            // Any failure leaves pi null.
            pi = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When package info is missing the report stays empty, but the file is still created
        // below.
        if (pi != null) {
            sb.append("AppVersionName= " + pi.versionName).append("\n");
            sb.append("AppVersionCode= " + pi.versionCode).append("\n");
            sb.append("PhoneVersion  = " + Build.MODEL).append("\n");
            sb.append("OSVersion     = " + Build.VERSION.RELEASE).append("\n");
        }
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        long timestamp = System.currentTimeMillis();
        String time = df.format(new Date());
        // The name is the local time as yyyy-MM-dd-HH-mm-ss, a dash, the epoch milliseconds, then
        // "error.txt". The millisecond part keeps two writes in the same second from sharing a
        // name.
        String fileName = time + "-" + timestamp + "error.txt";


        String path = "";
        // Prefers the external cache directory and falls back to the internal cache when external
        // storage is unavailable.
        if (mContext.getExternalCacheDir() != null) {
            path = mContext.getExternalCacheDir().getAbsolutePath();
        } else {
            path = mContext.getCacheDir().getAbsolutePath();
        }
        path += "/log/";
        File dir = new File(path);
        if (!dir.exists()) {
            // The result of mkdirs is not checked. If the folder cannot be made, opening the
            // stream below throws and the exception is caught.
            dir.mkdirs();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(new File(dir, fileName));
            // getBytes uses the platform default charset.
            fos.write(sb.toString().getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the stream in finally, so it is released even when the write throws.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends {"uid": ...} as JSON. The reply arrives in onGetSignLogSuccess, which may start a
     * sign-in.
     */
    public void getSignLog() {
        //签到、打卡
        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("uid", YqApplication.getContext().getUid());
        String jsonStr = JsonUtil.getJsonStr(map1);
        getPresenter().onGetSignLog(jsonStr, false);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_home_msg:
                startActivity(new Intent(mContext, MessageActivity.class));
                break;
            case R.id.iv_home_serach:
                startActivity(new Intent(mContext, NewsCourseSearchActivity.class));
                break;
            case R.id.sl_integrate:
                // logn is reset before StudyIntegralActivity opens, so the pause that follows
                // skips the sign-log query.
                YqApplication.logn = 0;
                startActivity(new Intent(mContext, StudyIntegralActivity.class));
                break;
            case R.id.tv_integrate_more:
                YqApplication.logn = 0;
                startActivity(new Intent(mContext, StudyIntegralActivity.class));
                break;
            case R.id.sl_navigation2:
                // The featured card acts on entry 0 of the last task response. Before any response
                // arrives, or after an empty one, a click does nothing.
                if (mTaskBeanList != null && mTaskBeanList.size() > 0) {
                    if (mTaskBeanList.get(0).getType() == 1) {
                        // Type 1 is started on the host through mContext.startActivityForResult
                        // with request code 1002, so the result goes to that activity and not to
                        // this fragment.
                        mContext.startActivityForResult(new Intent(mContext, DailyOneQuestionAnswerActivity.class)
                                .putExtra("id", mTaskBeanList.get(0).getObjId2())
                                .putExtra("type", 1)
                                .putExtra("partyId", mTaskBeanList.get(0).getObjId()), 1002);
                    } else if (mTaskBeanList.get(0).getType() == 2) {
                        // The id is kept for onOpenCourseSuccess. An empty id stops here without
                        // asking the presenter to open the course.
                        mCourseId = mTaskBeanList.get(0).getObjId();
                        if (TextUtils.isEmpty(mCourseId)) {
                            return;
                        }
                        getPresenter().onOpenCourse(mCourseId, true);
                    } else if (mTaskBeanList.get(0).getType() == 3) {
                        // 每月一考
                        ExamDetailActivity.startActivity(mContext, 1, mTaskBeanList.get(0).getObjId());
                    } else if (mTaskBeanList.get(0).getType() == 4) {
                        // 我的任务
                        mContext.startActivity(new Intent(mContext, TaskActivity.class));
                    } else if (mTaskBeanList.get(0).getType() == 5) {
                        // 考试中心
                        ExamDetailActivity.startActivity(mContext, 1, mTaskBeanList.get(0).getObjId());
                    } else if (mTaskBeanList.get(0).getType() == 6) {
                        // 学习积分
                        YqApplication.logn = 0;
                        mContext.startActivity(new Intent(mContext, StudyIntegralActivity.class));
                    }
                }
                break;
            case R.id.sl_view1:
                // Tapping the news section outside its item rows opens the full news list.
                startActivity(new Intent(mContext, NewsActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onSignInSuccess(SignBean bean) {
        // mSignInRequest is not cleared on success, so later sign-log results cannot send a second
        // sign-in until the next resume or pause.
        showToast("每日登陆打卡成功！\n恭喜您+" + bean.getPoints() + "积分");
    }

    @Override
    public void onSignInFail(String msg, int code) {
        // Clearing the guard lets the next sign-log result try the sign-in again.
        mSignInRequest = false;
        showToast(msg);
    }

    @Override
    public void onGetSignLogSuccess(SignRuleBean bean) {
        if (bean == null) {
            return;
        }

        // When the log reports getIsSigned() == 0 and no request is pending, one sign-in is sent,
        // carrying the sign type that the log returned.
        if (bean.getIsSigned() == 0 && !mSignInRequest) {
            mSignInRequest = true;
            Map<String, Object> map1 = new HashMap<>();
            map1.put("uid", YqApplication.getContext().getUid());
            map1.put("signType", bean.getSignType());
            String jsonStr = JsonUtil.getJsonStr(map1);
            getPresenter().onSignIn(jsonStr, false);
        }
    }

    @Override
    public void onGetHomeTaskSuccess(List<HomeTaskBean> list) {
        // Only this callback and onError end the refresh spinner; the news, navigation and
        // settings callbacks leave it alone.
        mBinding.smartRefresh.finishRefresh();

        StringBuffer sb = new StringBuffer();
        PackageManager pm = mContext.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pi != null) {
            sb.append("AppVersionName= " + pi.versionName).append("\n");
            sb.append("AppVersionCode= " + pi.versionCode).append("\n");
            sb.append("PhoneVersion  = " + Build.MODEL).append("\n");
            sb.append("OSVersion     = " + Build.VERSION.RELEASE).append("\n");
        }
        // The report also records the task count, with a null list counted as 0.
        sb.append("HomeTaskBean     = " + (list == null ? 0 : list.size()));
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        long timestamp = System.currentTimeMillis();
        String time = df.format(new Date());
        String fileName = time + "-" + timestamp + "error.txt";


        String path = "";
        if (mContext.getExternalCacheDir() != null) {
            path = mContext.getExternalCacheDir().getAbsolutePath();
        } else {
            path = mContext.getCacheDir().getAbsolutePath();
        }
        path += "/log/";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(new File(dir, fileName));
            fos.write(sb.toString().getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The report is written before this check, so a null list still produces a file but leaves
        // the previous layout unchanged.
        if (list == null) {
            return;
        }

        // The copy is taken before the removals below, so mTaskBeanList.get(0) stays the featured
        // entry.
        mTaskBeanList = new ArrayList<>();
        mTaskBeanList.addAll(list);

        //判断list的size 和 任务类型
        if (list.size() == 1 && list.get(0).getType() == 6) {
            mBinding.slIntegrate.setVisibility(View.VISIBLE);
            mBinding.slNavigation2.setVisibility(View.GONE);
            mBinding.gvTask.setVisibility(View.GONE);

            mBinding.tvTotalIntegrate.setText(list.get(0).getInfo1());
            mBinding.tvTodayIntegrate.setText(list.get(0).getInfo2());

            list.remove(0);
        } else if (list.size() == 3 || list.size() == 5) {
            // This is the left inset for the 76dp icon: half of the screen minus 44dp, less the
            // icon and 8dp, then halved again. On a 1080px screen at density 3: (1080 - 132) / 2 =
            // 474, 474 - 228 - 24 = 222, and 222 / 2 = 111, so the left margin is 24 + 111 =
            // 135px.
            int left = (DisplayUtil.getRealWidth() - DisplayUtil.dpToPx(44)) / 2;
            left = left - DisplayUtil.dpToPx(76) - DisplayUtil.dpToPx(8);
            left = left / 2;

            RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dpToPx(76), DisplayUtil.dpToPx(76));
            iconLayoutParams.setMargins(DisplayUtil.dpToPx(8) + left, DisplayUtil.dpToPx(20), 0, 0);
            mBinding.ivNavigation2.setLayoutParams(iconLayoutParams);

            mBinding.slIntegrate.setVisibility(View.GONE);
            mBinding.slNavigation2.setVisibility(View.VISIBLE);
            mBinding.gvTask.setVisibility(View.VISIBLE);

            // Sets the title, subtitle and icon by type. A type outside 1 to 6 leaves whatever the
            // card showed before.
            switch (list.get(0).getType()) {
                case 1://每日一题
                    GlideUtils.setImages(R.drawable.icon_home_mryt_item, mBinding.ivNavigation2);
                    mBinding.tvNameNavigation2.setText("每日一题");
                    mBinding.tvContentNavigation2.setText("连续答题" + list.get(0).getInfo1() + "天 | 正确率" + list.get(0).getInfo2() + "%");
                    break;
                case 2://每周一案
                    mBinding.tvNameNavigation2.setText("每周一案");
                    GlideUtils.setImages(R.drawable.icon_home_mzya_item, mBinding.ivNavigation2);
                    mBinding.tvContentNavigation2.setText(list.get(0).getInfo1());
                    break;
                case 3://每月一考
                    mBinding.tvNameNavigation2.setText("每月一考");
                    mBinding.tvContentNavigation2.setText(list.get(0).getInfo1());
                    GlideUtils.setImages(R.drawable.icon_home_myyk_item, mBinding.ivNavigation2);
                    break;
                case 4://我的任务
                    mBinding.tvNameNavigation2.setText("我的培训");
                    mBinding.tvContentNavigation2.setText("已完成" + list.get(0).getInfo1() + "个 | 待完成" + list.get(0).getInfo2() + "个");
                    GlideUtils.setImages(R.drawable.icon_home_wdrw_item, mBinding.ivNavigation2);
                    break;
                case 5://考试中心
                    mBinding.tvNameNavigation2.setText("考试中心");
                    mBinding.tvContentNavigation2.setText(list.get(0).getInfo1());
                    GlideUtils.setImages(R.drawable.icon_home_zxks_item, mBinding.ivNavigation2);
                    break;
                case 6://学习积分
                    mBinding.tvNameNavigation2.setText("学习积分");
                    mBinding.tvContentNavigation2.setText("累计" + list.get(0).getInfo1() + " | 今日获得" + list.get(0).getInfo2());
                    GlideUtils.setImages(R.drawable.icon_home_xxjf_item, mBinding.ivNavigation2);
                    break;
            }

            // The featured entry is removed so that only the remaining entries reach the grid.
            list.remove(0);
        } else {
            mBinding.slIntegrate.setVisibility(View.GONE);
            mBinding.slNavigation2.setVisibility(View.GONE);
            mBinding.gvTask.setVisibility(View.VISIBLE);
        }

        // The adapter receives the response list itself, already trimmed, not the mTaskList copy.
        mTaskList = new ArrayList<>();
        mTaskList.addAll(list);
        mNewHomeTaskAdapter.setData(list);
    }

    @Override
    public void onItemClick(HomeTaskBean msg) {
        // Routes a grid item by type in the same way as the featured card, except that type 4 goes
        // through TaskActivity.startTaskActivity.
        if (msg.getType() == 1) {
            mContext.startActivityForResult(new Intent(mContext, DailyOneQuestionAnswerActivity.class)
                    .putExtra("id", msg.getObjId2())
                    .putExtra("type", 1)
                    .putExtra("partyId", msg.getObjId()), 1002);
        } else if (msg.getType() == 2) {
            // Kept for onOpenCourseSuccess. An empty id is ignored.
            mCourseId = msg.getObjId();
            if (TextUtils.isEmpty(mCourseId)) {
                return;
            }
            getPresenter().onOpenCourse(mCourseId, true);
        } else if (msg.getType() == 3) {
            // 每月一考
            ExamDetailActivity.startActivity(mContext, 1, msg.getObjId());
        } else if (msg.getType() == 4) {
            // 我的任务
            TaskActivity.startTaskActivity(mContext);
        } else if (msg.getType() == 5) {
            // 考试中心
            ExamDetailActivity.startActivity(mContext, 1, msg.getObjId());
        } else if (msg.getType() == 6) {
            // 学习积分
            YqApplication.logn = 0;
            mContext.startActivity(new Intent(mContext, StudyIntegralActivity.class));
        }
    }

    @Override
    public void onOpenCourseSuccess() {
        // Opens the detail for the id stored by the last click, then clears it, so a later success
        // with no new click does nothing.
        if (TextUtils.isEmpty(mCourseId)) {
            return;
        }
        CourseDetailActivity.startActivity(mContext, mCourseId);
        mCourseId = null;
    }

    @Override
    public void onGetDailyLearningDetailSuccess(DailyLearningBean bean) {
        if (bean != null) {
            mDailyLearningId = bean.getId();
        }
    }

    @Override
    public void onGetSettingDataSuccess(SettingBean bean) {
        // Video logo settings are only stored in preferences here; nothing on this screen reads
        // them back.
        if (bean != null) {
            SpUtils.putVideoLogoSetting(bean.playLogoOpen());
            SpUtils.putVideoLogoPosition(bean.getPlayLogoPos());
            SpUtils.putVideoLogo(bean.getPlayLogoPic());

            // A setting of 1 saves the picture when it differs from the cached one and shows it.
            // Any other value drops the cached picture and hides the overlay, if it was ever
            // inflated.
            if (bean.getWatermarkLogoSetting() == 1) {
                if (!TextUtils.equals(SpUtils.getWaterPic(), bean.getWatermarkLogoPic())) {
                    SpUtils.putWaterPic(bean.getWatermarkLogoPic());
                }
                updateWaterMark(bean.getWatermarkLogoPic());
            } else {
                SpUtils.remove(PreferenceKeys.PREF_HOME_WATER_PIC);
                if (mViewWaterMarkBinding != null) {
                    mViewWaterMarkBinding.waterLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    private void updateWaterMark(String waterMarkPic) {
        // An empty URL returns before inflating anything, so the overlay keeps its current state
        // and stays absent if it was never created.
        if (TextUtils.isEmpty(waterMarkPic)) {
            return;
        }

        // The first call inflates the stub. Later calls only make the layout visible again in case
        // settings hid it earlier.
        if (mViewWaterMarkBinding == null) {
            View view = mBinding.vsWaterMark.inflate();
            mViewWaterMarkBinding = ViewWaterMarkBinding.bind(view);
        } else if (mViewWaterMarkBinding.waterLayout.getVisibility() != View.VISIBLE) {
            mViewWaterMarkBinding.waterLayout.setVisibility(View.VISIBLE);
        }
        // Both sizes come from dimension resources. The same picture is loaded at this fixed size
        // into all seven image views.
        int w = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_475dp);
        int h = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_74dp);
        GlideUtils.setImagesWithWH(waterMarkPic, mViewWaterMarkBinding.image1, w, h);
        GlideUtils.setImagesWithWH(waterMarkPic, mViewWaterMarkBinding.image2, w, h);
        GlideUtils.setImagesWithWH(waterMarkPic, mViewWaterMarkBinding.image3, w, h);
        GlideUtils.setImagesWithWH(waterMarkPic, mViewWaterMarkBinding.image4, w, h);
        GlideUtils.setImagesWithWH(waterMarkPic, mViewWaterMarkBinding.image5, w, h);
        GlideUtils.setImagesWithWH(waterMarkPic, mViewWaterMarkBinding.image6, w, h);
        GlideUtils.setImagesWithWH(waterMarkPic, mViewWaterMarkBinding.image7, w, h);
    }

    @Override
    public void onGetHomeNewsSuccess(List<NewsBean.NewsList> list) {
        StringBuffer sb = new StringBuffer();
        PackageManager pm = mContext.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pi != null) {
            sb.append("AppVersionName= " + pi.versionName).append("\n");
            sb.append("AppVersionCode= " + pi.versionCode).append("\n");
            sb.append("PhoneVersion  = " + Build.MODEL).append("\n");
            sb.append("OSVersion     = " + Build.VERSION.RELEASE).append("\n");
        }
        // The report records the news count, with a null list counted as 0.
        sb.append("NewsBean.NewsList     = " + (list == null ? 0 : list.size()));
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        long timestamp = System.currentTimeMillis();
        String time = df.format(new Date());
        String fileName = time + "-" + timestamp + "error.txt";


        String path = "";
        if (mContext.getExternalCacheDir() != null) {
            path = mContext.getExternalCacheDir().getAbsolutePath();
        } else {
            path = mContext.getCacheDir().getAbsolutePath();
        }
        path += "/log/";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(new File(dir, fileName));
            fos.write(sb.toString().getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // A null or empty list hides the whole news section.
        if (list == null || list.size() == 0) {
            mBinding.slView1.setVisibility(View.GONE);
        } else {
            ViewUtils.setVisibility(mBinding.slView1, View.VISIBLE);

            // A reload replaces the pages of the last one.
            mBinding.vfNewsView.removeAllViews();
            ModuleHomeNewsViewBinding viewBinding = null;
            int j;
            // The loop stops at index 6, so at most seven items are shown, two per flipper page.
            // An even index inflates a new page and fills its first row; an odd index fills the
            // second row of that same page. With five items the pages are {0,1}, {2,3} and {4};
            // the loop ends with j = 5, which is odd, so the last page's second row is hidden.
            for (j = 0; j < list.size() && j <= 6; j++) {
                NewsBean.NewsList newsList = list.get(j);
                if (j % 2 == 0) {
                    viewBinding = ModuleHomeNewsViewBinding.inflate(getLayoutInflater());
                    viewBinding.tvTitleNews1.setText(newsList.getTitle());
                    viewBinding.tvTimeNews1.setText(DateUtil.getTimeAgo(newsList.getPublishedTime()));

                    int measuredWidth1 = Utils.getTextWidth(viewBinding.tvTimeNews1, viewBinding.tvTimeNews1.getText().toString());
                    // Caps the title width at the screen width minus 105dp minus the measured
                    // width of its time text, so the title and time share the row.
                    viewBinding.tvTitleNews1.setMaxWidth(DisplayUtil.getRealWidth() - DisplayUtil.dpToPx(105) - measuredWidth1);

                    mBinding.vfNewsView.addView(viewBinding.getRoot());
                    // The lambda captures this iteration's item. Type 1 opens the video detail and
                    // any other type opens the article detail.
                    viewBinding.rlNews1.setOnClickListener(v -> {
                        if (newsList.getType() == 1) {
                            NewsVideoDetailActivity.startActivity(mContext, newsList.getId());
                        } else {
                            NewsDetailActivity.startActivity(mContext, newsList.getId());
                        }
                    });
                } else {
                    viewBinding.tvTitleNews2.setText(newsList.getTitle());
                    viewBinding.tvTimeNews2.setText(DateUtil.getTimeAgo(newsList.getPublishedTime()));

                    int measuredWidth2 = Utils.getTextWidth(viewBinding.tvTimeNews2, viewBinding.tvTimeNews2.getText().toString());
                    viewBinding.tvTitleNews2.setMaxWidth(DisplayUtil.getRealWidth() - DisplayUtil.dpToPx(105) - measuredWidth2);

                    viewBinding.rlNews2.setOnClickListener(v -> {
                        if (newsList.getType() == 1) {
                            NewsVideoDetailActivity.startActivity(mContext, newsList.getId());
                        } else {
                            NewsDetailActivity.startActivity(mContext, newsList.getId());
                        }
                    });
                }
            }
            // An odd final j means the last page has only its first row filled. With seven or more
            // items j stops at 7, so the fourth page also hides its second row.
            if ((j % 2) == 1) {
                viewBinding.rlNews2.setVisibility(View.GONE);
            }
            // Two items or fewer fit on one page, so flipping is stopped.
            if (list.size() <= 2) {
                mBinding.vfNewsView.stopFlipping();
            }
        }
    }

    @Override
    public void onGetHomeNavigationSuccess(NavigationBean bean) {
        StringBuffer sb = new StringBuffer();
        PackageManager pm = mContext.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pi != null) {
            sb.append("AppVersionName= " + pi.versionName).append("\n");
            sb.append("AppVersionCode= " + pi.versionCode).append("\n");
            sb.append("PhoneVersion  = " + Build.MODEL).append("\n");
            sb.append("OSVersion     = " + Build.VERSION.RELEASE).append("\n");
        }
        // The report records the raw content string, or "null" when the bean is null.
        sb.append("NavigationBean    = " + (bean == null ? null : bean.getContent()));
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        long timestamp = System.currentTimeMillis();
        String time = df.format(new Date());
        String fileName = time + "-" + timestamp + "error.txt";


        String path = "";
        if (mContext.getExternalCacheDir() != null) {
            path = mContext.getExternalCacheDir().getAbsolutePath();
        } else {
            path = mContext.getCacheDir().getAbsolutePath();
        }
        path += "/log/";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(new File(dir, fileName));
            fos.write(sb.toString().getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // A null bean hides the navigation section. If the content is malformed JSON or parses to
        // nothing, the section is hidden too.
        if (bean == null) {
            mBinding.slView2.setVisibility(View.GONE);
        } else {
            mBinding.slView2.setVisibility(View.VISIBLE);
            NavigationContentBean navigationContentBean = null;
            try {
                navigationContentBean = new Gson().fromJson(bean.getContent(), NavigationContentBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (navigationContentBean == null) {
                mBinding.slView2.setVisibility(View.GONE);
                return;
            }
            // Each load installs a new MenuAdapter. Its onlogin callback resets YqApplication.logn
            // to zero, like the integral clicks.
            mBinding.rvMenu.setAdapter(new MenuAdapter(mContext, navigationContentBean.getNavContent(), new MenuAdapter.OnEditListener() {
                @Override
                public void onlogin() {
                    YqApplication.logn = 0;
                }
            }));
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // When hosted by MainActivity, it also asks the host's presenter to refresh the unread
        // message count, then reloads every section.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).getPresenter().onGetStemUnreadMsgNum("0", false);
        }
        getData();
    }


    @Override
    public void onError(String msg, int code) {
        super.onError(msg, code);
        mBinding.smartRefresh.finishRefresh(false);
    }
}
