/*
 * Course tab page that loads top-level course categories through the presenter and builds one
 * horizontal tab and one CourseChildFragment page per category. Category, filter and sort choices
 * are passed to the current page's child fragment through setChildId and setSort. mPosition is the
 * shared index of the selected tab and page, and mTabList and mFragmentList are built in the same
 * order so that index means the same category in both. The classify button fetches sub-categories:
 * a reply while no popup is showing opens PopCourseClassify with the first level, and a reply
 * while it is showing fills its second level. A CourseTabEvent selects a tab by category id, or
 * holds the id until categories arrive; the EventBus registration made in init is undone in
 * onDestroy.
 */
package com.lorlanex.app.yunqi.course.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.course.activity.CourseSearchActivity;
import com.lorlanex.app.yunqi.course.adapter.CourseTabAdapter;
import com.lorlanex.app.yunqi.course.bean.CourseBean;
import com.lorlanex.app.yunqi.course.bean.CourseClassifyBean;
import com.lorlanex.app.yunqi.course.contract.CourseContract;
import com.lorlanex.app.yunqi.course.presenter.CourseClassifyPresenter;
import com.lorlanex.app.yunqi.course.widget.CenterLayoutManager;
import com.lorlanex.app.yunqi.databinding.ModuleFragmentCourseBinding;
import com.lorlanex.app.yunqi.framework.base.BaseFragment;
import com.lorlanex.app.yunqi.framework.comm.PopCourseClassify;
import com.lorlanex.app.yunqi.framework.comm.PopSort;
import com.lorlanex.app.yunqi.framework.event.CourseTabEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CourseFragment extends BaseFragment<CourseContract.ICourseClassifyView, CourseContract.AbstractCourseClassifyPresenter, ModuleFragmentCourseBinding> implements ViewPager.OnPageChangeListener, CourseTabAdapter.OnItemClickListener, View.OnClickListener, PopCourseClassify.OnCourseClassifySelectListener, PopSort.OnSortSelectListener, CourseContract.ICourseClassifyView {

    /** 标签列表 */
    private List<CourseClassifyBean.CourseClassifyOne> mTabList;
    /** 分类搜索弹窗一级列表*/
    private List<CourseClassifyBean.CourseClassifyOne> mOnelist;
    /** 分类搜索弹窗二级列表*/
    private List<CourseClassifyBean.CourseClassifyOne> mTwolist;
    /** 课程列表 */
    private List<CourseChildFragment> mFragmentList = new ArrayList<>();
    /** tab适配器 */
    private CourseTabAdapter mCourseTabAdapter;
    /** 选中标签 */
    private int mPosition = 0;
    /** 选中一级分类 */
    private int mOneIndex;
    /**是否选中塞选*/
    private boolean mIsSelectClassify;
    /**是否选中排序*/
    private boolean mIsSelectSort;
    /**弹窗*/
    private PopCourseClassify mPop;
    /**课程分类id*/
    private String mCourseClassifyId;
    /**左右滑动管理*/
    CenterLayoutManager centerLayoutManager;

    @Override
    protected ModuleFragmentCourseBinding getViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return ModuleFragmentCourseBinding.inflate(inflater, parent, false);
    }

    @Override
    public CourseContract.AbstractCourseClassifyPresenter createPresenter() {
        return new CourseClassifyPresenter(mContext);
    }

    @Override
    public CourseContract.ICourseClassifyView createView() {
        return this;
    }


    @Override
    public void init() {
        EventBus.getDefault().register(this);
        mBinding.tvSearch.setOnClickListener(this);
        mBinding.tvCourseClassify.setOnClickListener(this);
        mBinding.tvCourseSort.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // The tab strip uses CenterLayoutManager, whose smoothScrollToPosition is called below
        // with the previous and the new tab index.
        centerLayoutManager = new CenterLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mBinding.rvCourseTab.setLayoutManager(centerLayoutManager);
        mTabList = new ArrayList<>();
        mOnelist = new ArrayList<>();
        mTwolist = new ArrayList<>();
        // The first category request; its reply builds the tabs and pages in
        // onGetCourseClassifySuccess.
        getPresenter().onGetCourseClassify(1, false);
    }

    @Override
    public void onGetCourseClassifySuccess(CourseClassifyBean bean) {
        // A null or empty reply changes nothing, so any tabs and pages built earlier stay in
        // place.
        if (bean != null && bean.getList() != null && bean.getList().size() != 0) {
            mTabList = bean.getList();
            mCourseTabAdapter = new CourseTabAdapter(mContext, mTabList, this);
            mBinding.rvCourseTab.setAdapter(mCourseTabAdapter);

            //清除旧碎片
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            // Old child fragments are removed and detached in one transaction before new ones are
            // built, so a reload does not leave earlier pages in the child fragment manager.
            for (int i = 0; i < mFragmentList.size(); i++) {
                ft.remove(mFragmentList.get(i));
                ft.detach(mFragmentList.get(i));
            }
            // Commits even if the fragment's state has already been saved, accepting that this
            // change may be lost on restore.
            ft.commitAllowingStateLoss();
            mFragmentList.clear();

            //新建碎片
            for (int i = 0; i < mTabList.size(); i++) {
                // One fresh page per tab, in tab order, so page i always belongs to mTabList entry
                // i.
                CourseChildFragment courseChildFragment = new CourseChildFragment();
                mFragmentList.add(courseChildFragment);
            }

            CoursePageAdapter coursePageAdapter = new CoursePageAdapter(getChildFragmentManager());
            mBinding.vpCourse.setAdapter(coursePageAdapter);
            mBinding.vpCourse.setOnPageChangeListener(this);
            // Keeps up to five pages on each side of the current one alive.
            mBinding.vpCourse.setOffscreenPageLimit(5);

            //默认选中某一个标签
            if (!TextUtils.isEmpty(mCourseClassifyId)) {
                // Applies an id held back by onEventMainThread: the matching tab is scrolled to
                // and selected, and the id is cleared afterwards, whether or not it matched, so it
                // applies only once. With no match, mPosition keeps its earlier value.
                for (int i = 0; i < mTabList.size(); i++) {
                    if (mCourseClassifyId.equals(mTabList.get(i).getId())) {
                        centerLayoutManager.smoothScrollToPosition(mBinding.rvCourseTab,
                                new RecyclerView.State(), mPosition, i);
                        mPosition = i;
                        mCourseTabAdapter.setTab(i);
                        mBinding.vpCourse.setCurrentItem(i);
                        break;
                    }
                }
                mCourseClassifyId = null;
            } else {
                mBinding.vpCourse.setCurrentItem(0);
            }

            // Loads the selected page with flag 0; tab and page changes pass 1 instead.
            mFragmentList.get(mPosition).setChildId(mTabList.get(mPosition).getId(), 0);
        }
    }

    @Override
    public void onGetCourseListSuccess(CourseBean courseBean) {

    }

    @Override
    public void onGetCourseChildClassifySuccess(List<CourseClassifyBean.CourseClassifyOne> list) {
        //点击二级搜索
        if (mPop != null && mPop.isShow()) {
            // Second level: a "全部分类" entry is put first with the id of the chosen first-level item
            // (mOnelist at mOneIndex), so choosing it filters by that parent. The presenter's list
            // is changed in place.
            CourseClassifyBean.CourseClassifyOne bean = new CourseClassifyBean.CourseClassifyOne();
            bean.setName("全部分类");
            bean.setId(mOnelist.get(mOneIndex).getId());
            list.add(0, bean);
            mTwolist.clear();
            mTwolist = list;
            mPop.setData(list);
            //点击一级搜索
        } else {
            // First level: the "全部分类" entry carries the current tab's id, and a new popup is built
            // from this list every time.
            CourseClassifyBean.CourseClassifyOne bean = new CourseClassifyBean.CourseClassifyOne();
            bean.setName("全部分类");
            bean.setId(mTabList.get(mPosition).getId());
            list.add(0, bean);
            mOnelist = list;
            mPop = new PopCourseClassify(mContext, mOnelist, this);
            mPop.show(mBinding.tvCourseClassify);

            // Keeps the button highlighted with an up arrow while the popup is open if a filter is
            // already active.
            if (mIsSelectClassify) {
                mBinding.tvCourseClassify.setTextColor(getResources().getColor(R.color.comm_blue_color));
                mBinding.tvCourseClassify.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sj_up_blue, 0);
            }
        }
    }


    @Override
    public void onPageSelected(int position) {
        // The strip scrolls from the old mPosition to the new page before mPosition is updated,
        // then the page is reloaded with flag 1.
        centerLayoutManager.smoothScrollToPosition(mBinding.rvCourseTab,
                new RecyclerView.State(), mPosition, position);
        mPosition = position;
        mCourseTabAdapter.setTab(position);
        mFragmentList.get(mPosition).setChildId(mTabList.get(mPosition).getId(), 1);
        // Switching pages resets the filter and sort labels to the default.
        mIsSelectClassify = false;
        mBinding.tvCourseClassify.setText("全部分类");
        mBinding.tvCourseClassify.setTextColor(getResources().getColor(R.color.comm_gray_color));
        mBinding.tvCourseSort.setText("默认排序");
        mBinding.tvCourseSort.setTextColor(getResources().getColor(R.color.comm_gray_color));
    }

    @Override
    public void onPageScrolled(int position, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemClick(int position, String id) {
        // A tab tap does the same reset as onPageSelected but sets mPosition first and does not
        // scroll the strip itself.
        mPosition = position;
        mBinding.vpCourse.setCurrentItem(mPosition);
        mFragmentList.get(mPosition).setChildId(mTabList.get(mPosition).getId(), 1);
        mIsSelectClassify = false;
        mBinding.tvCourseClassify.setText("全部分类");
        mBinding.tvCourseClassify.setTextColor(getResources().getColor(R.color.comm_gray_color));
        mBinding.tvCourseSort.setText("默认排序");
        mBinding.tvCourseSort.setTextColor(getResources().getColor(R.color.comm_gray_color));
    }

    /**
     * 课程分类名相关
     */
    public class CoursePageAdapter extends FragmentPagerAdapter {

        public CoursePageAdapter(FragmentManager childFragmentManager) {
            super(childFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages come from mFragmentList by index, so getItem(i) returns the fragment built for
            // tab i.
            return mFragmentList != null ? mFragmentList.get(position) : new CourseChildFragment();
        }

        @Override
        public int getCount() {
            // The page count follows mTabList, which matches mFragmentList because both are
            // rebuilt from the same reply.
            return mTabList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabList.get(position).getName();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                Intent intent = new Intent(mContext, CourseSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_course_classify:
                // Asks for the current tab's sub-categories; the popup is opened in
                // onGetCourseChildClassifySuccess when the reply arrives.
                getPresenter().onGetCourseChildClassify(mTabList.get(mPosition).getId(), false);
                break;
            case R.id.tv_course_sort:
                // Only after a sort has been chosen does opening the popup turn the button blue
                // with an up arrow; the popup receives the label's current text.
                if (mIsSelectSort) {
                    mBinding.tvCourseSort.setTextColor(getResources().getColor(R.color.comm_blue_color));
                    mBinding.tvCourseSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sj_up_blue, 0);
                }
                PopSort popSort = new PopSort(mContext, mBinding.tvCourseSort.getText().toString(), this);
                popSort.show(mBinding.tvCourseSort);
                break;
        }
    }

    /**
     * 选中筛选
     */
    @Override
    public void onSelectListener(int indexTwo) {
        // indexTwo indexes mTwolist. Any entry other than "全部分类" marks the filter active and turns
        // it blue, while picking "全部分类" leaves the flag and colour as they were; either way the
        // chosen id is sent to the current page with flag 0.
        if (!mTwolist.get(indexTwo).getName().equals("全部分类")) {
            mIsSelectClassify = true;
            mBinding.tvCourseClassify.setTextColor(getResources().getColor(R.color.comm_blue_color));
        }
        mFragmentList.get(mPosition).setChildId(mTwolist.get(indexTwo).getId(), 0);
        mBinding.tvCourseClassify.setText(mTwolist.get(indexTwo).getName());
        if (mPop != null) {
            mPop.hidePopup();
        }
    }

    /**
     * 选中一级搜索
     */
    @Override
    public void onLeftSelectListener(int indexLeft) {
        // The index is kept so the second-level reply can give its "全部分类" entry this item's id.
        mOneIndex = indexLeft;
        getPresenter().onGetCourseChildClassify(mOnelist.get(indexLeft).getId(), false);
    }

    /** 取消筛选 */
    @Override
    public void onDismissListener() {
        // When the filter popup closes, an active filter keeps blue text but gets a down arrow.
        if (mIsSelectClassify) {
            mBinding.tvCourseClassify.setTextColor(getResources().getColor(R.color.comm_blue_color));
            mBinding.tvCourseClassify.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sj_down_blue, 0);
        }
    }

    /**
     * 选中排序
     */
    @Override
    public void onSortSelect(int index) {
        // The index goes to the page first; 1, 2 and 3 set the label, for example 2 gives "人气排序",
        // and any other index keeps the old text but still turns the button blue.
        mFragmentList.get(mPosition).setSort(index);
        if (index == 1) {
            mBinding.tvCourseSort.setText("默认排序");
        } else if (index == 2) {
            mBinding.tvCourseSort.setText("人气排序");
        } else if (index == 3) {
            mBinding.tvCourseSort.setText("最新排序");
        }
        mIsSelectSort = true;
        mBinding.tvCourseSort.setTextColor(getResources().getColor(R.color.comm_blue_color));
        mBinding.tvCourseSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sj_down_blue, 0);
    }

    /** 取消排序 */
    @Override
    public void onSortDismiss() {
        // When the sort popup closes after a sort was chosen, the button keeps blue text with a
        // down arrow.
        if (mIsSelectSort) {
            mBinding.tvCourseSort.setTextColor(getResources().getColor(R.color.comm_blue_color));
            mBinding.tvCourseSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sj_down_blue, 0);
        }
    }

    /**课程消息处理*/
    public void onEventMainThread(CourseTabEvent event) {
        //处理获取课程分类前点击了课程的情况
        if (mTabList == null || mTabList.size() == 0) {
            // EventBus calls this on the main thread by its method name. If categories have not
            // loaded yet, the id is held in mCourseClassifyId and categories are requested again.
            // Otherwise the matching tab is selected, and an unknown id does nothing.
            mCourseClassifyId = event.courseClassifyId;
            getPresenter().onGetCourseClassify(1, false);
        } else {
            for (int i = 0; i < mTabList.size(); i++) {
                if (event.courseClassifyId.equals(mTabList.get(i).getId())) {
                    centerLayoutManager.smoothScrollToPosition(mBinding.rvCourseTab,
                            new RecyclerView.State(), mPosition, i);
                    mPosition = i;
                    mCourseTabAdapter.setTab(i);
                    mBinding.vpCourse.setCurrentItem(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so the bus stops delivering events to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

}
