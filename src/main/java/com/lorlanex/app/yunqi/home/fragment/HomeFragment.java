/*
 * Drives the home screen: on every resume and every pull-to-refresh it asks the presenter for
 * tasks, navigation entries, banners, news headlines, a three-entry points ranking and site info,
 * then fills each section as its own success callback arrives. Most callbacks, and onError, also
 * end the refresh animation. Navigation entries are split into pages of mPageSize items, one
 * GridView per page in a ViewPager, with indicator images kept in step by onPageScrolled.
 * Headlines rotate every 2000 ms through a Handler-posted Runnable that shares mAutoCount with the
 * click handler. A playback bar is filled from the first stored video progress record.
 */
package com.lorlanex.app.yunqi.home.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.course.activity.CourseVideoActivity;
import com.lorlanex.app.yunqi.databinding.ModuleFragmentHomeBinding;
import com.lorlanex.app.yunqi.framework.base.BaseFragment;
import com.lorlanex.app.yunqi.framework.db.DbUtils;
import com.lorlanex.app.yunqi.framework.db.VideoProgressEntity;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.framework.util.DateUtil;
import com.lorlanex.app.yunqi.framework.util.DisplayUtil;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.lorlanex.app.yunqi.framework.util.JsonUtil;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.home.HomeNavigationHelper;
import com.lorlanex.app.yunqi.home.activity.IntegralRankActivity;
import com.lorlanex.app.yunqi.home.activity.NewsDetailActivity;
import com.lorlanex.app.yunqi.home.activity.StudyIntegralActivity;
import com.lorlanex.app.yunqi.home.activity.TaskActivity;
import com.lorlanex.app.yunqi.home.adapter.HomeModuleViewPagerAdapter;
import com.lorlanex.app.yunqi.home.adapter.HomeNavigationAdapter;
import com.lorlanex.app.yunqi.home.adapter.TaskAdapter;
import com.lorlanex.app.yunqi.home.bean.BannerBean;
import com.lorlanex.app.yunqi.home.bean.BannerContentBean;
import com.lorlanex.app.yunqi.home.bean.NavigationBean;
import com.lorlanex.app.yunqi.home.bean.NavigationContentBean;
import com.lorlanex.app.yunqi.home.bean.NewsBean;
import com.lorlanex.app.yunqi.home.bean.RankBean;
import com.lorlanex.app.yunqi.home.bean.SiteInfoBean;
import com.lorlanex.app.yunqi.home.bean.TaskBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.presenter.HomePresenter;
import com.lorlanex.app.yunqi.home.widget.GlideImageLoader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment<HomeContract.View, HomeContract.Presenter, ModuleFragmentHomeBinding> implements ViewPager.OnPageChangeListener, View.OnClickListener, HomeContract.View, OnRefreshListener {

    /**
     * Banner image URLs, rebuilt in the same order as mBannerList so a banner click position
     * indexes both lists alike.
     */
    private List<String> mBanners = new ArrayList<>();
    /**
     * Navigation items per ViewPager page; setPageInfo uses it for the page count and hands it to
     * each page's adapter.
     */
    private int mPageSize = 10;
    private List<BannerContentBean.BannerList> mBannerList = new ArrayList<>();
    /**
     * Count of headlines shown so far. The runnable picks the next title with mAutoCount % list
     * size and then increments it, so the title on screen is always at one step back; onRefresh
     * resets it to 0.
     */
    private int mAutoCount = 0;
    /**
     * Last position reported by onPageScrolled.
     */
    private int mCurrentPage;
    /**
     * Page count computed in setPageInfo, also the length of mIvPoints.
     */
    private int mTotalPage;
    /**
     * One indicator image per navigation page, rebuilt on every navigation result.
     */
    private ImageView[] mIvPoints;
    /**
     * Stays null until the first non-empty news result; an empty later result leaves the previous
     * list in place.
     */
    private List<NewsBean.NewsList> mNewsList;
    /**
     * Non-null only while headline rotation is scheduled; onGetNewsList starts rotation only when
     * this is null, so repeated news results don't stack runnables.
     */
    private Handler mHandler;
    private List<View> mViewPagerList;
    /**
     * First stored progress record, read by the play button to reopen that video.
     */
    private VideoProgressEntity mEntity;
    private TaskAdapter mTaskAdapter;

    @Override
    protected ModuleFragmentHomeBinding getViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return ModuleFragmentHomeBinding.inflate(inflater, parent, false);
    }

    @Override
    public HomeContract.Presenter createPresenter() {
        return new HomePresenter(mContext);
    }

    @Override
    public void init() {
        mBinding.smartRefresh.setEnableLoadMore(false);
        mBinding.smartRefresh.setOnRefreshListener(this);
        mBinding.ivSignIn.setOnClickListener(this);
        mBinding.rlIntegral.setOnClickListener(this);
        mBinding.rlTask.setOnClickListener(this);
        mBinding.tvLookRank.setOnClickListener(this);
        mBinding.ivPlayClose.setOnClickListener(this);
        mBinding.ivPlayStart.setOnClickListener(this);
        mBinding.rvTask.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvTask.setNestedScrollingEnabled(false);
        mTaskAdapter = new TaskAdapter(mContext);
        mBinding.rvTask.setAdapter(mTaskAdapter);
        // Consumes touches that land on the play bar outside its child views, so they don't reach
        // content underneath it.
        mBinding.rlPlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        TextUtil.setTextMedium(mBinding.tvRankTitle);
        TextUtil.setTextMedium(mBinding.tvLookRank);
    }


    @Override
    public void onResume() {
        super.onResume();
        List<VideoProgressEntity> entityList = DbUtils.getInstance().queryProgressAllData();
        if (entityList != null && entityList.size() > 0) {
            mBinding.rlPlay.setVisibility(View.VISIBLE);
            if (entityList.get(0) == null) return;
            mEntity = entityList.get(0);
            long progress = mEntity.getProgress();
            // A zero progress leaves tvPlayTime with whatever text it already had.
            if (progress > 0) {
                String startTime = DateUtil.getDurationString(progress);
                mBinding.tvPlayTime.setText("上次播放到 " + startTime);
            }
            mBinding.tvPlayName.setText(mEntity.getTitle());
        }
        getData();
    }

    /**
     * 重新加载数据
     */
    private void getData() {
        getPresenter().onGetTaskList(1, 5, false);
        getPresenter().onGetHomeNavigation(false);
        getPresenter().onGetHomeBanner(false);
        getPresenter().onGetNewsList("0", 1, 5, false);
        Map<String, Object> map = new HashMap<>();
        map.put("uid", YqApplication.getContext().getUid());
        map.put("page", 1);
        map.put("limit", 3);
        String param = JsonUtil.getJsonStr(map);
        getPresenter().onGetIntegralRankList(param, false);
        getPresenter().onGetSiteInfo(false);
    }

    @Override
    public HomeContract.View createView() {
        return this;
    }

    @Override
    public void onClick(View view) {
        // Drops a click that follows the previous one too quickly, so one tap can't open the same
        // screen twice.
        if (ClickUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_sign_in:
            case R.id.rl_integral:
                startActivity(new Intent(mContext, StudyIntegralActivity.class));
                break;
            case R.id.rl_task:
                startActivity(new Intent(mContext, TaskActivity.class));
                break;
            case R.id.tv_toutiao:
                // Steps back one to reach the headline currently shown, since the runnable
                // increments after setting the text. With 5 headlines and mAutoCount 7, pos is 6
                // and 6 % 5 = 1, the index shown when the count was 6. Before the first run,
                // mAutoCount 0 gives pos 0.
                int pos = mAutoCount > 0 ? mAutoCount - 1 : mAutoCount;
                String id = mNewsList.get(pos % mNewsList.size()).getId();
                startActivity(new Intent(mContext, NewsDetailActivity.class).putExtra("id", id));
                break;
            case R.id.tv_look_rank:
                startActivity(new Intent(mContext, IntegralRankActivity.class));
                break;
            case R.id.iv_play_close:
                mBinding.rlPlay.setVisibility(View.GONE);
                break;
            case R.id.iv_play_start:
                // The bar is hidden even when there is no record to play.
                mBinding.rlPlay.setVisibility(View.GONE);
                if (mEntity != null) {
                    Intent intent = new Intent(mContext, CourseVideoActivity.class);
                    intent.putExtra("classId", mEntity.getClassId());
                    intent.putExtra("courseId", mEntity.getCourseId());
                    intent.putExtra("title", mEntity.getTitle());
                    // The long progress is narrowed to int for the extra.
                    intent.putExtra("progress", (int) mEntity.getProgress());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        setImageBackground(position);
        mCurrentPage = position;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Marks only the indicator at selectItems as selected and all others unselected; an index
     * outside the array leaves every indicator unselected.
     */
    private void setImageBackground(int selectItems) {
        for (int i = 0; i < mIvPoints.length; i++) {
            if (i == selectItems) {
                mIvPoints[i].setBackgroundResource(R.drawable.module_home_page_indicator_select_shape);
            } else {
                mIvPoints[i].setBackgroundResource(R.drawable.module_home_page_indicator_unselect_shape);
            }
        }
    }

    @Override
    public void onGetHomeNavigationSuccess(NavigationBean result) {
        mBinding.smartRefresh.finishRefresh();
        // The result carries its navigation list as a JSON string, parsed here with Gson before
        // the pages are built.
        NavigationContentBean bean = new Gson().fromJson(result.getContent(), NavigationContentBean.class);
        setPageInfo(bean);

    }

    @Override
    public void onGetHomeBannerSuccess(BannerBean banner) {
        mBinding.smartRefresh.finishRefresh();
        BannerContentBean bean = new Gson().fromJson(banner.getContent(), BannerContentBean.class);
        // Both lists are cleared before mBannerList is replaced, and mBanners is rebuilt in the
        // parsed order so both stay index-aligned.
        mBanners.clear();
        mBannerList.clear();
        mBannerList = bean.getBannerList();
        for (int i = 0; i < bean.getBannerList().size(); i++) {
            mBanners.add(bean.getBannerList().get(i).getImagesSrc());
        }
        setBanner();
    }

    @Override
    public void onGetTaskListSuccess(TaskBean task) {
        mTaskAdapter.setData(task.getRecords());
    }

    @Override
    public void onGetNewsList(NewsBean news) {
        mBinding.smartRefresh.finishRefresh();
        // A null or empty result keeps the previous headlines and any running rotation.
        if (news == null || news.getList() == null || news.getList().size() == 0) {
            return;
        }
        mNewsList = news.getList();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mNewsList.size(); i++) {
            sb.append(mNewsList.get(i).getTitle());
            if (i < mNewsList.size() - 1) {
                sb.append(";");
            }
        }
        // Rotation starts immediately (delay 0) only when none is scheduled; after a refresh
        // mHandler is null, so the new list restarts from headline 0.
        if (mHandler == null) {
            mHandler = new Handler();
            mHandler.postDelayed(mRunnable, 0);
        }
    }

    @Override
    public void onGetIntegralRankList(RankBean bean) {
        mBinding.smartRefresh.finishRefresh();
        // With no ranking entries the ranking section is hidden, but the user's own points are
        // still shown when present.
        if (bean == null || bean.getPointRankingList() == null || bean.getPointRankingList().size() == 0) {
            mBinding.rlRank.setVisibility(View.GONE);
            if (bean != null && bean.getMyPointInfo() != null) {
                mBinding.tvIntegral.setText(bean.getMyPointInfo().getPoints());
            }
            return;
        }
        // Slots are filled by index up to three. With only two entries, the third slot keeps
        // whatever an earlier result put there.
        List<RankBean.PointRanking> pointRankingList = bean.getPointRankingList();
        if (pointRankingList.size() > 0) {
            String uri = pointRankingList.get(0).getLargeAvator();
            GlideUtils.setImageCircleError(uri, mBinding.ivRankOne, R.drawable.icon_portrait);
            mBinding.tvRankOneName.setText(pointRankingList.get(0).getRealName());
            mBinding.tvRankOneIntegralNum.setText(pointRankingList.get(0).getPoints());
        }
        if (pointRankingList.size() > 1) {
            String uri = pointRankingList.get(1).getLargeAvator();
            GlideUtils.setImageCircleError(uri, mBinding.ivRankTwo, R.drawable.icon_portrait);
            mBinding.tvRankTwoName.setText(pointRankingList.get(1).getRealName());
            mBinding.tvRankTwoIntegralNum.setText(pointRankingList.get(1).getPoints());
        }
        if (pointRankingList.size() > 2) {
            String uri = pointRankingList.get(2).getLargeAvator();
            GlideUtils.setImageCircleError(uri, mBinding.ivRankTherr, R.drawable.icon_portrait);
            mBinding.tvRankTherrName.setText(pointRankingList.get(2).getRealName());
            mBinding.tvRankThreeIntegralNum.setText(pointRankingList.get(2).getPoints());
        }
        if (bean.getMyPointInfo() != null) {
            mBinding.tvIntegral.setText(bean.getMyPointInfo().getPoints());
        }
    }

    @Override
    public void onGetSiteInfo(SiteInfoBean siteInfo) {
        mBinding.smartRefresh.finishRefresh();
        if (siteInfo == null) return;
        mBinding.tvSiteName.setText(siteInfo.getName());
    }

    @Override
    public void onError(String error, int type) {
        super.onError(error, type);
        mBinding.smartRefresh.finishRefresh();
    }

    /**
     * 设置轮播图
     */
    private void setBanner() {
        mBinding.bannerView.setBannerStyle(1);
        mBinding.bannerView.setImageLoader(new GlideImageLoader());
        mBinding.bannerView.setImages(mBanners);
        mBinding.bannerView.setBannerAnimation(Transformer.Default);
        mBinding.bannerView.isAutoPlay(true);
        mBinding.bannerView.setDelayTime(2500);
        mBinding.bannerView.setIndicatorGravity(6);
        mBinding.bannerView.start();
        mBinding.bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click position indexes mBannerList, and the first entry of that banner's
                // link list is handed to the navigation helper.
                HomeNavigationHelper.getInstance(mContext).onBannerClick(mBannerList.get(position).getImagesLink().get(0));
            }
        });
    }

    /**
     * 设置导航栏信息
     *
     * @param bean 导航栏信息
     */
    private void setPageInfo(NavigationContentBean bean) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        //计算总页数
        mTotalPage = (int) Math.ceil(bean.getNavContent().size() * 1.0 / mPageSize);
        mViewPagerList = new ArrayList<>();
        //计算每个GridView数据项
        for (int i = 0; i < mTotalPage; i++) {
            GridView gridView = (GridView) layoutInflater.inflate(R.layout.module_home_vp_item, mBinding.vpNavigation, false);
            // The screen width minus 215 dp, divided by 4, sets the spacing; columns get three
            // quarters of it. For example, a 1080 px width at 3 px per dp gives (1080 - 645) / 4 =
            // 108 px, and 108 - 27 = 81 px of horizontal spacing.
            int spacing = (DisplayUtil.getRealWidth() - DisplayUtil.dpToPx(215)) / 4;
            gridView.setHorizontalSpacing(spacing - spacing / 4);
            gridView.setVerticalSpacing(DisplayUtil.dpToPx(10));
            // Each page adapter gets the full list plus its page index and page size, leaving the
            // adapter to pick that page's slice.
            HomeNavigationAdapter adapter = new HomeNavigationAdapter(mContext, bean.getNavContent(), i, mPageSize);
            gridView.setAdapter(adapter);
            mViewPagerList.add(gridView);
        }
        HomeModuleViewPagerAdapter viewPagerAdapter = new HomeModuleViewPagerAdapter(mViewPagerList);
        mBinding.vpNavigation.setAdapter(viewPagerAdapter);
        mIvPoints = new ImageView[mTotalPage];
        // Old indicators are removed first, so the row always holds exactly mTotalPage images,
        // with the first marked selected.
        mBinding.llPoints.removeAllViews();
        for (int i = 0; i < mIvPoints.length; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtil.dpToPx(9), DisplayUtil.dpToPx(1)));
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.module_home_page_indicator_select_shape);
            } else {
                imageView.setBackgroundResource(R.drawable.module_home_page_indicator_unselect_shape);
            }
            mIvPoints[i] = imageView;
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(layoutParams);
            params.leftMargin = DisplayUtil.dpToPx(2);
            params.rightMargin = DisplayUtil.dpToPx(2);
            mBinding.llPoints.addView(mIvPoints[i], params);
        }
        mBinding.vpNavigation.addOnPageChangeListener(this);
    }

    /**
     * 自动轮播头条新闻
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                mHandler.postDelayed(this, 2000);
                mBinding.tvToutiao.next();
                mBinding.tvToutiao.setText(mNewsList.get(mAutoCount % mNewsList.size()).getTitle());
                mAutoCount++;
                mBinding.tvToutiao.setOnClickListener(HomeFragment.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
            mHandler = null;
        }
        mAutoCount = 0;
        getData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the self-rescheduling runnable so it no longer runs against this fragment's views
        // after destruction.
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
            mHandler = null;
        }
    }
}
