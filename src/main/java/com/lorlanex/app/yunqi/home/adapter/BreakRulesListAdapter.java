/*
 * Binds violation records to cards that show the event, person, post, time, shift, place and
 * processing result, with a border colour taken from the record's level. Colours and border width
 * are loaded in getViewBinding, so they are ready before the first bind. Tapping a card opens
 * AddBreakRulesActivity for that record, using the request code given at construction.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemBreakRulesItemBinding;
import com.lorlanex.app.yunqi.framework.base.BaseAdapter;
import com.lorlanex.app.yunqi.home.activity.AddBreakRulesActivity;
import com.lorlanex.app.yunqi.home.bean.BreakRulesListBean;

public class BreakRulesListAdapter extends BaseAdapter<BreakRulesListBean.Records, ModuleRecyclerItemBreakRulesItemBinding> {

    /**
     * Border colours for levels A, B and C, loaded whenever a row view is created.
     */
    private int color_level_A;
    private int color_level_B;
    private int color_level_C;
    /**
     * Passed to AddBreakRulesActivity so the caller can tell which request a result belongs to.
     */
    private final int request_code;
    private int dimen_1;

    public BreakRulesListAdapter(int request_code) {
        this.request_code = request_code;
    }

    @Override
    protected void doBindViewHolder(final BaseViewHolder<ModuleRecyclerItemBreakRulesItemBinding> viewHolder, int position, final BreakRulesListBean.Records data) {
        //事件内容
        viewHolder.mBinding.tvBreakContent.setText(data.getEventContent());
        //人名
        viewHolder.mBinding.tvBreakRuleName.setText(data.getRealName());
        //岗位
        viewHolder.mBinding.tvPositionName.setText(data.getPositionLabelName());
        //日期
        viewHolder.mBinding.tvBreakTime.setText(data.getViolateTime());
        //班次
        viewHolder.mBinding.tvBreakClasses.setText(data.getShiftString());
        //地点
        viewHolder.mBinding.tvBreakAddress.setText(data.getLocation());
        //处理结果
        viewHolder.mBinding.tvProcessResult.setText(data.getProcessResult());
        //设置边框 颜色
        GradientDrawable viewBackground = (GradientDrawable) viewHolder.mBinding.getRoot().getBackground().mutate();
        viewBackground.setStroke(dimen_1, getBgColor(data.getLevel()));
        //点击跳转
        viewHolder.mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Casts the row's context to Activity, so the list must be inflated with an
                // Activity context.
                AddBreakRulesActivity.startActivity((Activity) viewHolder.mBinding.getRoot().getContext(), data.getId(), request_code);
            }
        });
    }

    /**
     * 根据等级决定要设置的颜色
     * @param level 等级
     * @return 颜色
     */
    private int getBgColor(String level) {
        // TextUtils.equals accepts null; any level other than A or B, including null, falls back
        // to the C colour.
        if (TextUtils.equals(level, "A")) {
            return color_level_A;
        } else if (TextUtils.equals(level, "B")) {
            return color_level_B;
        } else if (TextUtils.equals(level, "C")) {
            return color_level_C;
        }
        return color_level_C;
    }

    @Override
    protected ModuleRecyclerItemBreakRulesItemBinding getViewBinding(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Reloaded on every view creation; the values come out the same each time.
        dimen_1 = context.getResources().getDimensionPixelSize(R.dimen.dimen_1dp);
        color_level_A = context.getResources().getColor(R.color.color_bd1a1a);
        color_level_B = context.getResources().getColor(R.color.color_ff8127);
        color_level_C = context.getResources().getColor(R.color.color_1abd41);
        return ModuleRecyclerItemBreakRulesItemBinding.inflate(LayoutInflater.from(context), parent, false);
    }

}
