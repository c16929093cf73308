/*
 * Backs the "my" tab. It shows the user's name, avatar, department, position and real-name
 * certification state, and opens feature screens on tap. Data is reloaded through
 * UserInfoPresenter on every resume, and user info alone is reloaded on pull-to-refresh. The last
 * non-null user info is kept in mBean; onClick forwards it to the user info and certificate
 * screens. The pull-to-refresh spinner is stopped either in the user info callback or in onError.
 */
package com.lorlanex.app.yunqi.my.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleFragmentMyBinding;
import com.lorlanex.app.yunqi.framework.base.BaseFragment;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.lorlanex.app.yunqi.framework.util.SpUtils;
import com.lorlanex.app.yunqi.framework.util.StatusBar;
import com.lorlanex.app.yunqi.home.activity.StudyIntegralActivity;
import com.lorlanex.app.yunqi.my.activity.CertificateActivity;
import com.lorlanex.app.yunqi.my.activity.CertificationActivity;
import com.lorlanex.app.yunqi.my.activity.MyCollectActivity;
import com.lorlanex.app.yunqi.my.activity.DownloadActivity;
import com.lorlanex.app.yunqi.my.activity.SelfCourseActivity;
import com.lorlanex.app.yunqi.my.activity.SettingActivity;
import com.lorlanex.app.yunqi.my.activity.StudyCenterActivity;
import com.lorlanex.app.yunqi.my.activity.UserInfoActivity;
import com.lorlanex.app.yunqi.my.bean.CertificationBean;
import com.lorlanex.app.yunqi.my.bean.UserInfoBean;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.presenter.UserInfoPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 我的页面
 */
public class MyFragment extends BaseFragment<MyContract.IUserInfoView, MyContract.AbstractUserInfoPresenter, ModuleFragmentMyBinding> implements View.OnClickListener,
        MyContract.IUserInfoView, OnRefreshListener {
    /**
     * Null until the first non-null onGetUserInfoSuccess; a later null result keeps the previous
     * value. Taps before that point put a null "info" extra into the intent.
     */
    private UserInfoBean mBean;

    @Override
    protected ModuleFragmentMyBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the fragment's own inflater and no parent, so the inflater and container
        // parameters are not used.
        return ModuleFragmentMyBinding.inflate(getLayoutInflater());
    }

    @Override
    public MyContract.AbstractUserInfoPresenter createPresenter() {
        return new UserInfoPresenter(getActivity());
    }

    @Override
    public void init() {
        // Top padding equal to the status bar height pushes the title row down so it starts below
        // the status bar.
        mBinding.rlMyTitle.setPadding(0, StatusBar.statusBarHeight, 0, 0);
        mBinding.ivMyRight.setOnClickListener(this);

        mBinding.smartRefresh.setOnRefreshListener(this);
        // Only pull-down refresh is enabled, because the page shows a single profile and not a
        // paged list.
        mBinding.smartRefresh.setEnableLoadMore(false);

        mBinding.rlUser.setOnClickListener(this);
        mBinding.tvStudyIntegral.setOnClickListener(this);
        mBinding.tvSelfCourse.setOnClickListener(this);
        mBinding.tvStudyCentre.setOnClickListener(this);
        mBinding.tvMyCertificate.setOnClickListener(this);
        mBinding.tvMyCollect.setOnClickListener(this);
        mBinding.tvMyDownload.setOnClickListener(this);
        mBinding.tvRealnameCertification.setOnClickListener(this);
        mBinding.tvSetting.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume, with the loading flag off, makes changes made in screens
        // opened from here show up on return.
        getPresenter().onGetUserInfo(false);
        getPresenter().onGetCertificationInfo(false);
    }

    @Override
    public void onClick(View v) {
        // A tap judged a fast double click returns before the switch, so a quick second tap opens
        // no screen.
        if (ClickUtil.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.rl_user:
                if (mBinding == null) return;
                startActivity(new Intent(mContext, UserInfoActivity.class)
                        .putExtra("info", mBean));
                break;
            case R.id.tv_study_integral:
                startActivity(new Intent(mContext, StudyIntegralActivity.class)
                        .putExtra("index", 0));
                break;
            case R.id.tv_self_course:
                startActivity(new Intent(mContext, SelfCourseActivity.class));
                break;
            case R.id.tv_study_centre:
                startActivity(new Intent(mContext, StudyCenterActivity.class));
                break;
            case R.id.tv_my_certificate:
                startActivity(new Intent(mContext, CertificateActivity.class)
                        .putExtra("info", mBean));
                break;
            case R.id.tv_my_collect:
                startActivity(new Intent(mContext, MyCollectActivity.class));
                break;
            case R.id.tv_my_download:
                startActivity(new Intent(mContext, DownloadActivity.class));
                break;
            case R.id.tv_realname_certification:
                startActivity(new Intent(mContext, CertificationActivity.class));
                break;
            case R.id.tv_setting:
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetUserInfoSuccess(UserInfoBean bean) {
        // The spinner is stopped before the null check, so a null result still ends the refresh.
        mBinding.smartRefresh.finishRefresh();
        // A null bean leaves mBean and all shown fields as they were.
        if (bean == null) return;
        mBean = bean;
        mBinding.tvUserName.setText(bean.getRealName());
        // The name and avatar are also saved through SpUtils under "user_name" and
        // "user_portrait", so they outlive this fragment.
        SpUtils.putString("user_name", bean.getRealName());

        GlideUtils.setImages(bean.getAvator(), mBinding.ivUserPortrait);
        SpUtils.putString("user_portrait", bean.getAvator());

        mBinding.tvCompanyName.setText(bean.getDepartment());
        mBinding.tvUserPost.setText(bean.getPosition());
    }

    @Override
    public void onGetCertificationInfoSuccess(CertificationBean bean) {
        // A null bean is shown as "待认证", the same text as status 1.
        if (bean == null) {
            mBinding.tvRealnameCertificationState.setText("待认证");
            return;
        }

        // Status maps to text: 1 gives "待认证", 2 or 5 give "认证通过", 3 gives "审核中" and 4 gives
        // "审核未通过". Any other value, for example 0, leaves the label showing its previous text.
        if (bean.getStatus() == 1) {
            mBinding.tvRealnameCertificationState.setText("待认证");
        } else if (bean.getStatus() == 2 || bean.getStatus() == 5) {
            mBinding.tvRealnameCertificationState.setText("认证通过");
        } else if (bean.getStatus() == 3) {
            mBinding.tvRealnameCertificationState.setText("审核中");
        } else if (bean.getStatus() == 4) {
            mBinding.tvRealnameCertificationState.setText("审核未通过");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads only user info. The certification label is updated only on
        // resume.
        getPresenter().onGetUserInfo(false);
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        super.onError(errorMsg, errorCode);
        // An error from any request, including the certification query, also stops the refresh
        // spinner.
        mBinding.smartRefresh.finishRefresh();
    }

    @Override
    public MyContract.IUserInfoView createView() {
        // The fragment serves as its own view, so presenter callbacks land on the methods above.
        return this;
    }
}
