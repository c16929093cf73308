/*
 * Fragment counterpart of the base activity. onCreateView inflates the binding, keeps the host
 * activity, creates and attaches presenter and view, pads the layout, runs init and returns the
 * binding root. onDestroyView detaches the presenter and clears the binding, so mBinding is set
 * only between these two callbacks, which is also where bindToDestroyEvent streams stop. Errors
 * other than tag 1001 show as toasts.
 */
package com.lorlanex.app.yunqi.framework.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.framework.util.StatusBar;
import com.lorlanex.app.yunqi.framework.util.ToastUtil;
import com.lorlanex.app.yunqi.main.activity.MainActivity;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.ObservableTransformer;

public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>, T extends ViewBinding> extends RxFragment implements BaseView {

    private P presenter;
    private V view;
    protected T mBinding;

    public P getPresenter() {
        return presenter;
    }

    /**
     * Host activity as returned by getActivity() at view creation; it is not cleared afterwards.
     */
    public Activity mContext;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding =getViewBinding(inflater, container);
        mContext = getActivity();
        // The presenter and view fields survive view recreation, so later onCreateView calls reuse
        // them and just attach again after the earlier detachView.
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (view == null) {
            view = createView();
        }
        if (null != presenter && null != view) {
            presenter.attachView(view);
        }
        // Padding is applied before init here, while the activity pads after init.
        setViewPaddingTop();
        init();
        return mBinding.getRoot();
    }

    public void showToast(String msg) {
        ToastUtil.showShortToast(msg);
    }

    private void setViewPaddingTop() {
        // Applies only inside MainActivity, the one host the activity's own padding skips, so its
        // fragments supply their own status-bar offset.
        if (getActivity() instanceof MainActivity && mBinding.getRoot() instanceof ViewGroup) {
            View view = ((ViewGroup) mBinding.getRoot()).getChildAt(0);
            if (view != null) {
                view.setPadding(0, StatusBar.statusBarHeight, 0, 0);
            } else {
                mBinding.getRoot().setPadding(0, StatusBar.statusBarHeight, 0, 0);
            }
        }
    }

    protected abstract T getViewBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != presenter) {
            presenter.detachView();
        }
        // Any code that runs after onDestroyView must not touch mBinding, which is null from here
        // on.
        mBinding=null;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindToDestroyEvent() {
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void onError(String error, int errorTag) {
        if (errorTag != 1001) {
            ToastUtil.showShortToast(error);
        }
    }

    public abstract P createPresenter();

    public abstract V createView();

    public abstract void init();
}
