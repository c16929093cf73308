/*
 * Shows teaching-management lists in two tabs. A ViewPager holds one TeachManageListFragment for
 * unfinished items and one for ended items. The two tab labels and the pager are kept in step both
 * ways: tapping a label highlights it and moves the pager, and swiping reaches selectTab through
 * onPageSelected.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.course.adapter.CoursePagerAdapter;
import com.lorlanex.app.yunqi.databinding.ModuleActivityTeachManageListBinding;
import com.lorlanex.app.yunqi.framework.mvvm.NewBaseActivity;
import com.lorlanex.app.yunqi.framework.util.StatusBar;
import com.lorlanex.app.yunqi.home.fragment.TeachManageListFragment;
import com.lorlanex.app.yunqi.home.viewmodel.TeachMangerViewModel;

import java.util.ArrayList;
import java.util.List;

public class TeachMangeListActivity extends NewBaseActivity<ModuleActivityTeachManageListBinding, TeachMangerViewModel> implements View.OnClickListener, ViewPager.OnPageChangeListener  {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, TeachMangeListActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected ModuleActivityTeachManageListBinding getViewBinding() {
        return ModuleActivityTeachManageListBinding.inflate(getLayoutInflater());
    }


    @Override
    protected Class<TeachMangerViewModel> getViewModelClass() {
        return TeachMangerViewModel.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBar.lightStatusBar(this,true);
        setTitle(getString(R.string.module_teach_manage));

        initViewPager();

        mBinding.tvNotComplete.setOnClickListener(this);
        mBinding.tvHasEnd.setOnClickListener(this);
    }

    private void initViewPager() {
        // Page order must match selectTab's indices: 0 is the unfinished tab and 1 is the ended
        // tab.
        List<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(TeachManageListFragment.getFragment(TeachManageListFragment.STATUS_UN_COMPLETE));
        mFragmentList.add(TeachManageListFragment.getFragment(TeachManageListFragment.STATUS_HAS_END));

        mBinding.vpCourse.setAdapter(new CoursePagerAdapter(getSupportFragmentManager(), mFragmentList));
        mBinding.vpCourse.addOnPageChangeListener(this);
        // With a limit of 1, the page next to the current one is kept alive, so with two pages
        // both fragments stay loaded.
        mBinding.vpCourse.setOffscreenPageLimit(1);
        // The pager starts on page 0 without calling onPageSelected, so the first label is
        // highlighted here.
        selectTab(0);
    }

    /**
     * Index 0 highlights the first label with dark text and an indicator drawable below it. Any
     * other index gives the second label that style and greys out the first.
     */
    private void selectTab(int tabIndex) {
        if (tabIndex == 0) {
            mBinding.tvNotComplete.setTextColor(getResources().getColor(R.color.comm_black_color));
            mBinding.tvNotComplete.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,R.drawable.module_integral_tab_indicator_shape);
            mBinding.tvHasEnd.setTextColor(getResources().getColor(R.color.comm_color_999));
            mBinding.tvHasEnd.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
        } else {
            mBinding.tvNotComplete.setTextColor(getResources().getColor(R.color.comm_color_999));
            mBinding.tvNotComplete.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
            mBinding.tvHasEnd.setTextColor(getResources().getColor(R.color.comm_black_color));
            mBinding.tvHasEnd.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,R.drawable.module_integral_tab_indicator_shape);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops page callbacks from reaching an activity that is being
        // destroyed.
        mBinding.vpCourse.removeOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_not_complete:
                selectTab(0);
                // When the page actually changes, onPageSelected repeats the same selectTab call,
                // which leaves the same result.
                mBinding.vpCourse.setCurrentItem(0);
                break;
            case R.id.tv_has_end:
                selectTab(1);
                mBinding.vpCourse.setCurrentItem(1);
                break;
        }
    }
}
