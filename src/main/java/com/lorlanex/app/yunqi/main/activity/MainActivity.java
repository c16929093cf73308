package com.lorlanex.app.yunqi.main.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.course.fragment.CourseFragment;
import com.lorlanex.app.yunqi.databinding.ModuleActivityMainBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.event.CourseTabEvent;
import com.lorlanex.app.yunqi.framework.event.MainEvent;
import com.lorlanex.app.yunqi.home.fragment.NewHomeFragment;
import com.lorlanex.app.yunqi.login.activity.LoginActivity;
import com.lorlanex.app.yunqi.main.contract.MainContract;
import com.lorlanex.app.yunqi.main.presenter.MainPresenter;
import com.lorlanex.app.yunqi.message.activity.MessageActivity;
import com.lorlanex.app.yunqi.my.fragment.MyFragment;

import de.greenrobot.event.EventBus;

/**
 * The tab host: home, course and my are fragments shown and hidden in flContent; the message tab
 * opens MessageActivity. MainEvent states: 0 back to login, 2 course tab of a category, 3 the
 * messages, 5 a new unread count.
 */
public class MainActivity extends BaseActivity<MainContract.IMainView, MainContract.AbstractMainPresenter, ModuleActivityMainBinding>
        implements MainContract.IMainView, View.OnClickListener {

    private NewHomeFragment mHomeFragment;
    private CourseFragment mCourseFragment;
    private MyFragment mMyFragment;
    private Fragment mCurrentFragment;

    @Override
    protected ModuleActivityMainBinding getViewBinding() {
        return ModuleActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public MainContract.AbstractMainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public MainContract.IMainView createView() {
        return this;
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        mBinding.tvHome.setOnClickListener(this);
        mBinding.tvCoures.setOnClickListener(this);
        mBinding.rlMsg.setOnClickListener(this);
        mBinding.tvMy.setOnClickListener(this);

        mHomeFragment = new NewHomeFragment();
        mCourseFragment = new CourseFragment();
        mMyFragment = new MyFragment();
        showFragment(mHomeFragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().onGetStemUnreadMsgNum("0", false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_home:
                if (mCurrentFragment == mHomeFragment) {
                    mHomeFragment.smoothScrollTo();
                }
                showFragment(mHomeFragment);
                break;
            case R.id.tv_coures:
                showFragment(mCourseFragment);
                break;
            case R.id.rl_msg:
                startActivity(new Intent(this, MessageActivity.class));
                break;
            case R.id.tv_my:
                showFragment(mMyFragment);
                break;
        }
    }

    private void showFragment(Fragment fragment) {
        if (fragment == mCurrentFragment) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            ft.hide(mCurrentFragment);
        }
        // A tab is added the first time it is shown; the course tab loads its categories then.
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.fl_content, fragment);
        }
        // Committed at once, so a CourseTabEvent posted right after finds the course tab registered.
        ft.commitNowAllowingStateLoss();
        mCurrentFragment = fragment;
        mBinding.tvHome.setSelected(fragment == mHomeFragment);
        mBinding.tvCoures.setSelected(fragment == mCourseFragment);
        mBinding.tvMy.setSelected(fragment == mMyFragment);
    }

    @Override
    public void onGetStemUnreadMsgNumSuccess(String num) {
        int count = TextUtils.isEmpty(num) ? 0 : Integer.parseInt(num);
        if (count == 0) {
            mBinding.tvUnread.setVisibility(View.GONE);
        } else {
            mBinding.tvUnread.setVisibility(View.VISIBLE);
            mBinding.tvUnread.setText(Math.min(count, 99) + "");
        }
        if (mHomeFragment.getView() != null) {
            mHomeFragment.setUnreadMsgCount(count);
        }
    }

    public void onEventMainThread(MainEvent event) {
        switch (event.getState()) {
            case 0:
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case 2:
                showFragment(mCourseFragment);
                // Without a category (points rules, banners) only the tab is switched.
                if (!TextUtils.isEmpty(event.getCourseClassifyId())) {
                    EventBus.getDefault().post(new CourseTabEvent(event.getCourseClassifyId()));
                }
                break;
            case 3:
                startActivity(new Intent(this, MessageActivity.class));
                break;
            case 5:
                getPresenter().onGetStemUnreadMsgNum("0", false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
