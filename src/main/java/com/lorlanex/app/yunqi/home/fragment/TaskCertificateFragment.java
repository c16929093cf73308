/*
 * Shows the certificate tied to a task: its name, a preview image fetched by certificate id, and
 * whether the user has earned it. It receives the scrolling view pager that hosts it through its
 * constructor, and init registers its root view there at position 1. setData is called later with
 * the task detail and needs the view binding to exist already.
 */
package com.lorlanex.app.yunqi.home.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleFragmentTaskCertificateBinding;
import com.lorlanex.app.yunqi.framework.base.BaseFragment;
import com.lorlanex.app.yunqi.framework.base.BasePresenter;
import com.lorlanex.app.yunqi.framework.base.BaseView;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.lorlanex.app.yunqi.home.activity.TaskDetailActivity;
import com.lorlanex.app.yunqi.home.bean.TaskDetailBean;
import com.lorlanex.app.yunqi.home.widget.ViewPagerForScrollView;

public class TaskCertificateFragment
        extends BaseFragment<BaseView, BasePresenter<BaseView>, ModuleFragmentTaskCertificateBinding> {

    private ViewPagerForScrollView mViewPager;

    public TaskCertificateFragment(ViewPagerForScrollView viewPager) {
        mViewPager = viewPager;
    }

    @Override
    protected ModuleFragmentTaskCertificateBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return ModuleFragmentTaskCertificateBinding.inflate(inflater, container, false);
    }

    @Override
    public void init() {
        // Hands this page's root view to the pager under position 1, the slot this certificate
        // page takes.
        mViewPager.setObjectForPosition(mBinding.getRoot(), 1);
    }

    public void setData(TaskDetailBean bean) {
        mBinding.tvEmpty.setVisibility(View.GONE);
        // The empty message appears when either the name or the id is blank, yet the fields below
        // are still filled in.
        if (TextUtils.isEmpty(bean.getCertificateName()) || TextUtils.isEmpty(bean.getCertificateId())) {
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
        }
        // The name comes from the hosting activity's bean, not from the bean passed in, so the
        // host must be a TaskDetailActivity.
        mBinding.itemTaskCertificateTvName.setText(((TaskDetailActivity) getActivity()).mBean.getCertificateName());
        // The preview address is built by appending the certificate id as the id query parameter.
        GlideUtils.setImages("https://api.example/course/api/certificate/preview?id=" + bean.getCertificateId(), mBinding.itemTaskCertificateIvPic);
        // With no earned flag, the status label keeps whatever text and icon it already had.
        if (bean.getHasCertificate() == null) return;
        // Only the value "1" counts as earned and is shown in green with the earned icon; any
        // other value shows the not-earned text in red.
        if (bean.getHasCertificate().equals("1")) {
            mBinding.itemTaskCertificateTvState.setText("已获得");
            mBinding.itemTaskCertificateTvState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_certificate_get, 0, 0, 0);
            mBinding.itemTaskCertificateTvState.setTextColor(getResources().getColor(R.color.module_task_detail_certificate_green_color));
        } else {
            mBinding.itemTaskCertificateTvState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_certificate_no, 0, 0, 0);
            mBinding.itemTaskCertificateTvState.setText("未获得");
            mBinding.itemTaskCertificateTvState.setTextColor(getResources().getColor(R.color.module_task_detail_certificate_red_color));
        }
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
