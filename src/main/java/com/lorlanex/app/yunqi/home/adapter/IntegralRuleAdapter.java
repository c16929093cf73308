/*
 * Lists point-earning rules. Each row shows a subject's earned points against its daily cap, a
 * progress bar and an action button. setData supplies the list by reference and redraws all rows.
 * Binding derives the description, progress and button state from each bean's points and
 * maxPoints. The button's click handler then routes by subjectId, either posting a MainEvent on
 * the default EventBus or starting an activity.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemIntegralRuleBinding;
import com.lorlanex.app.yunqi.framework.event.MainEvent;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.home.activity.NewsActivity;
import com.lorlanex.app.yunqi.home.activity.PracticeModuleActivity;
import com.lorlanex.app.yunqi.home.bean.IntegralRulesBean;

import de.greenrobot.event.EventBus;

import java.util.List;

public class IntegralRuleAdapter extends RecyclerView.Adapter<IntegralRuleAdapter.IntegralRuleHolder> {

    private Context mContext;
    private List<IntegralRulesBean.RuleList> mList;

    public IntegralRuleAdapter(Context mContext){
        this.mContext = mContext;
    }

    public void setData(List<IntegralRulesBean.RuleList> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public IntegralRuleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        ModuleRecyclerItemIntegralRuleBinding binding = ModuleRecyclerItemIntegralRuleBinding.
                inflate(LayoutInflater.from(mContext),parent,false);
        return new IntegralRuleHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull IntegralRuleHolder holder, int position) {
        TextUtil.setTextMedium(holder.mBinding.itemIntegralRuleTvTitle);
        IntegralRulesBean.RuleList bean = mList.get(position);
        holder.mBinding.itemIntegralRuleTvTitle.setText(bean.getSubjectName());
        // Builds the limit label: points 3 and maxPoints 10 give "已获3分 | 每日上限10分" (earned 3, daily
        // cap 10).
        holder.mBinding.itemIntegralRuleTvLimit.setText("已获"+bean.getPoints()+"分 | 每日上限"+bean.getMaxPoints()+"分");
        // For subject ids "1" and "2" the description is overwritten on the bean itself before
        // display, so the bean keeps the new text after binding. Other ids show whatever
        // description the bean already carries.
        if ("1".equals(bean.getSubjectId())){
            bean.setDesc("打卡签到");
        }else if ("2".equals(bean.getSubjectId())){
            bean.setDesc("连续签到");
        }
        holder.mBinding.itemIntegralRuleTvAdd.setText(bean.getPoints()+"分 | "+bean.getDesc());
        // Progress is the percentage of the cap reached, truncated by the int cast: 3 of 8 gives
        // 37.5 and the bar shows 37. A cap of zero or less skips the division and leaves the bar
        // at 0.
        double pt = 0.00;
        if (bean.getMaxPoints() > 0 ){
            pt = (double)bean.getPoints() / (double) bean.getMaxPoints() * 100;
        }
        holder.mBinding.itemIntegralRulePb.setProgress((int) pt);
        // Reaching or passing the cap marks the row completed ("已完成" with the hint color).
        // Otherwise the button invites a visit ("去看看" with the blue color). A cap of 0 with 0
        // points therefore counts as completed.
        if (bean.getPoints() >= bean.getMaxPoints()){
            holder.mBinding.itemIntegralRuleTvLook.setBackgroundResource(R.drawable.module_integral_rule_btn_bg_shape2);
            holder.mBinding.itemIntegralRuleTvLook.setText("已完成");
            holder.mBinding.itemIntegralRuleTvLook.setTextColor(mContext.getResources().getColor(R.color.comm_hint_color));
        }else {
            holder.mBinding.itemIntegralRuleTvLook.setBackgroundResource(R.drawable.module_integral_rule_btn_bg_shape1);
            holder.mBinding.itemIntegralRuleTvLook.setText("去看看");
            holder.mBinding.itemIntegralRuleTvLook.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));
        }
        // Each bind replaces the listener, and the new one captures this row's bean, so a recycled
        // button always acts for the row it now shows.
        holder.mBinding.itemIntegralRuleTvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped before any other check.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Clicks do nothing once the points reach the cap.
                if (bean.getPoints() >= bean.getMaxPoints()){
                    return;
                }
                // Subjects "3", "4" and "5" post a MainEvent with state 2 on the default bus for
                // its subscribers. "6" opens NewsActivity and "7" opens PracticeModuleActivity.
                // Any other id does nothing.
                if ("3".equals(bean.getSubjectId()) || "4".equals(bean.getSubjectId()) || "5".equals(bean.getSubjectId())){
                    MainEvent mainEvent = new MainEvent();
                    mainEvent.setState(2);
                    EventBus.getDefault().post(mainEvent);
                } else if ("6".equals(bean.getSubjectId())){
                    mContext.startActivity(new Intent(mContext, NewsActivity.class));
                } else if ("7".equals(bean.getSubjectId())){
                    mContext.startActivity(new Intent(mContext, PracticeModuleActivity.class));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, before setData, yields no rows.
        if (mList != null){
            return mList.size();
        }
        return 0;
    }

    /**
     * Exposes the row binding to the adapter so binding can set views directly.
     */
    public class IntegralRuleHolder extends RecyclerView.ViewHolder {
        ModuleRecyclerItemIntegralRuleBinding mBinding;
        public IntegralRuleHolder(ModuleRecyclerItemIntegralRuleBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
