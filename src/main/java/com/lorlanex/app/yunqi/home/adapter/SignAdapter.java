/*
 * Shows a row of sign-in days from a rule's sign list. A day counts as signed when its signTime is
 * zero or more; signed days get blue point text and the others the hint colour. Type 2 labels days
 * by order, starting at "第1天", and always shows the points. Any other type labels days by their
 * week value and shows "未签" instead of points for unsigned days.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.home.bean.SignRuleBean;

import java.util.List;

/**
 * 签到日历：零散签到(1)按星期显示本周各天，连续签到(2)按第几天显示连续签到的七天；已签到的天高亮
 */
public class SignAdapter extends RecyclerView.Adapter<SignAdapter.SignHolder> {

    private Context mContext;
    private int mSignType;
    private List<SignRuleBean.SignList> mList;

    public SignAdapter(Context context, int signType) {
        mContext = context;
        mSignType = signType;
    }

    public void setData(List<SignRuleBean.SignList> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public SignHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_recycler_item_sign, parent, false);
        return new SignHolder(view);
    }

    @Override
    public void onBindViewHolder(SignHolder holder, int position) {
        SignRuleBean.SignList sign = mList.get(position);
        // A negative signTime means not signed; 0 already counts as signed.
        boolean signed = sign.getSignTime() >= 0;
        if (mSignType == 2) {
            // Position 0 shows "第1天", position 6 shows "第7天".
            holder.tvDay.setText("第" + (position + 1) + "天");
            holder.tvPoints.setText("+" + sign.getPoints());
        } else {
            holder.tvDay.setText(sign.getWeek());
            holder.tvPoints.setText(signed ? "+" + sign.getPoints() : "未签");
        }
        // The colour is set on every bind so a recycled holder does not keep the previous day's
        // colour.
        holder.tvPoints.setTextColor(mContext.getResources().getColor(signed ? R.color.comm_blue_color : R.color.comm_hint_color));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class SignHolder extends RecyclerView.ViewHolder {
        TextView tvPoints;
        TextView tvDay;

        public SignHolder(View itemView) {
            super(itemView);
            tvPoints = itemView.findViewById(R.id.item_tv_sign_points);
            tvDay = itemView.findViewById(R.id.item_tv_sign_day);
        }
    }
}
