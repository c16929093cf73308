/*
 * Shows a vertical list of rule entries, filtered by a type code before they reach the adapter.
 * init builds the list and its adapter, so init must run before setData. No presenter or view
 * contract is created, because the fragment loads nothing itself and only receives data from
 * outside.
 */
package com.lorlanex.app.yunqi.home.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.databinding.ModuleFeagmentIntegralRuleBinding;
import com.lorlanex.app.yunqi.framework.base.BaseFragment;
import com.lorlanex.app.yunqi.framework.base.BasePresenter;
import com.lorlanex.app.yunqi.framework.base.BaseView;
import com.lorlanex.app.yunqi.home.adapter.IntegralRuleAdapter;
import com.lorlanex.app.yunqi.home.bean.IntegralRulesBean;

import java.util.Iterator;
import java.util.List;

public class IntegralRuleFragment
        extends BaseFragment<BaseView, BasePresenter<BaseView>, ModuleFeagmentIntegralRuleBinding> {
    
    private IntegralRuleAdapter mAdapter;

    /**
     * Removes matching entries through the list's own iterator, so the caller's list is changed in
     * place. For type 1 or 2, an entry whose subject id is "1" or "2" is dropped, and any other
     * type keeps every entry. A null or empty list returns early and leaves the adapter's current
     * data unchanged.
     */
    public void setData(List<IntegralRulesBean.RuleList> lists, int type) {
        if (lists==null || lists.size()==0) return;
        Iterator<IntegralRulesBean.RuleList> it = lists.iterator();
        while (it.hasNext()) {
            IntegralRulesBean.RuleList item = it.next();
            if (type == 1 && (item.getSubjectId().equals("2") || item.getSubjectId().equals("1"))) {
                it.remove();
            } else if (type == 2 && (item.getSubjectId().equals("1") || item.getSubjectId().equals("2"))) {
                it.remove();
            }
        }
        mAdapter.setData(lists);
    }

    @Override
    protected ModuleFeagmentIntegralRuleBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return ModuleFeagmentIntegralRuleBinding.inflate(inflater, container, false);
    }

    @Override
    public void init() {
        mBinding.rvRule.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new IntegralRuleAdapter(mContext);
        mBinding.rvRule.setAdapter(mAdapter);
    }

    /**
     * Returning null is possible because data arrives only through setData.
     */
    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
