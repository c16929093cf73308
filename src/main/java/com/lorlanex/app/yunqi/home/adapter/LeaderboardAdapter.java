/*
 * Feeds an adapter-backed list view with answer-ranking entries, showing each entry's user picture
 * cropped to a circle. getView inflates a row once and caches its views in a SheetHolder stored as
 * the view tag, so reused rows skip the findViewById lookups. The list passed in is kept by
 * reference, and the slot count is fixed rather than derived from the list's size.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.lorlanex.app.yunqi.home.bean.DailyOneQuestionRankingBean;

import java.util.List;

public class LeaderboardAdapter extends BaseAdapter {
    private Context mContext;
    private List<DailyOneQuestionRankingBean.AnswerRankingBean> mList;

    public LeaderboardAdapter(Context context, List<DailyOneQuestionRankingBean.AnswerRankingBean> list) {
        mContext = context;
        mList = list;
    }

    // Always shows three slots; missing entries keep the default header.
    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SheetHolder holder;
        if (view == null) {
            holder = new SheetHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.module_one_item_leaderboard, viewGroup, false);

            holder.ivHeader=view.findViewById(R.id.iv_header);
            holder.rlRoot=view.findViewById(R.id.rl_root);

            view.setTag(holder);
        } else {
            holder = (SheetHolder) view.getTag();
        }
        // Both checks are needed because the slot count is fixed. With a two-entry list, position
        // 2 fails the size check and no image load is started for it.
        if(i<mList.size()&&mList.get(i)!=null){
            GlideUtils.setImageCircle(mList.get(i).getUserPic(),holder.ivHeader);
        }
        return view;
    }

    public class SheetHolder {
        ImageView ivHeader;
        RelativeLayout rlRoot;
    }
}
