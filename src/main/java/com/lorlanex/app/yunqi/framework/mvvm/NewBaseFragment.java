/*
 * Base fragment that builds the screen from a view binding, obtains its view model through
 * ViewModelProvider and turns the view model's actions into callbacks. onCreateView works in a
 * fixed order: it stores the activity, inflates the binding, gets the view model, starts observing
 * actions and only then calls init(). Because of that order, init() can use mBinding and
 * mViewModel. Refresh and load-more actions are sent by key to firstLoadSuccess, firstLoadError
 * and loadMoreError, which subclasses override. The binding is released when the view is
 * destroyed.
 */
package com.lorlanex.app.yunqi.framework.mvvm;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.framework.util.DialogNetWorkUtil;
import com.lorlanex.app.yunqi.framework.util.ToastUtil;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * 新版MVVM Fragment基类: the fragment counterpart of NewBaseActivity. The view model is scoped to
 * this fragment and its actions are answered like the activity answers them.
 */
public abstract class NewBaseFragment<T extends ViewBinding, V extends BaseViewModel> extends RxFragment {

    protected T mBinding;
    protected V mViewModel;
    protected Activity mActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mActivity = getActivity();
        mBinding = getViewBinding(inflater, container);
        // ViewModelProvider hands back the instance already held for this fragment if there is
        // one, so a recreated view gets the same view model and its data.
        mViewModel = new ViewModelProvider(this).get(getViewModelClass());
        // The observer is bound to the view's lifecycle, so it is removed when the view is
        // destroyed and added again with each new view; null actions are ignored.
        mViewModel.getActionLiveData().observe(getViewLifecycleOwner(), new Observer<BaseAction>() {
            @Override
            public void onChanged(BaseAction baseAction) {
                if (baseAction != null) {
                    respondBaseActionFromViewModel(baseAction);
                }
            }
        });
        init();
        return mBinding.getRoot();
    }

    protected void respondBaseActionFromViewModel(BaseAction baseAction) {
        switch (baseAction.getActionKey()) {
            case BaseAction.KEY_ACTION_REFRESH_SUCCESS:
                firstLoadSuccess(baseAction.getData());
                break;
            case BaseAction.KEY_ACTION_REFRESH_FAIL:
                // Failure actions carry the message first and the code second; with fewer than two
                // entries the action is dropped and no callback runs.
                if (baseAction.getData().length >= 2) {
                    firstLoadError((String) baseAction.getData()[0], (int) baseAction.getData()[1]);
                }
                break;
            case BaseAction.KEY_ACTION_LOAD_MORE_FAIL:
                if (baseAction.getData().length >= 2) {
                    loadMoreError((String) baseAction.getData()[0], (int) baseAction.getData()[1]);
                }
                break;
            default:
        }
    }

    /**
     * Does nothing by default; the data array is passed exactly as the view model sent it.
     */
    protected void firstLoadSuccess(Object... data) {

    }

    /**
     * Code -1 shows the network dialog over mActivity with the message, code 1001 shows nothing,
     * and any other code, e.g. 500, shows a short toast.
     */
    public void firstLoadError(String errorMsg, int errorCode) {
        if (errorCode == -1) {
            DialogNetWorkUtil.getDialogNetWorkUtil().showDialog(mActivity, errorMsg);
        } else if (errorCode != 1001) {
            ToastUtil.showShortToast(errorMsg);
        }
    }

    protected void loadMoreError(String errorMsg, int errorCode) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is cleared here; mBinding is null
        // after this until the next onCreateView.
        mBinding = null;
    }

    protected abstract T getViewBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract Class<V> getViewModelClass();

    public abstract void init();
}
