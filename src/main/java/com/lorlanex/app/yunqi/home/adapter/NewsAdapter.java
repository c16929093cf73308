/*
 * Lists news items with title, optional cover image, view count and publish date. Tapping a row
 * opens NewsDetailActivity for that item's id. setData replaces the list by reference and redraws.
 * A second constructor also stores a type, and a video-play listener can be set from outside.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.framework.util.DateUtil;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.lorlanex.app.yunqi.home.activity.NewsDetailActivity;
import com.lorlanex.app.yunqi.home.bean.NewsBean;

import java.util.List;

/**
 * 新闻tab
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsHolder> {

    private Context mContext;
    private List<NewsBean.NewsList> mList;

    private int mType;
    private OnListVideoPlayListener mOnListVideoPlayListener;

    public interface OnListVideoPlayListener {
        void onVideoStart(String id, int isNewsValid);
    }

    public NewsAdapter(Context mContext){
        this.mContext = mContext;
    }

    public NewsAdapter(Context mContext, int type){
        this.mContext = mContext;
        this.mType = type;
    }

    public void setOnListVideoPlayListener(OnListVideoPlayListener listener){
        this.mOnListVideoPlayListener = listener;
    }

    public void setData(List<NewsBean.NewsList> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public NewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.module_recycler_item_news_tab, parent, false);

        return new NewsHolder(inflate);
    }

    @Override
    public void onBindViewHolder(NewsHolder holder, int position) {

        holder.tvTitle.setText(mList.get(position).getTitle());
        // An empty or null thumbnail hides the cover with GONE, so the row gives up the image's
        // space. Both branches set visibility, which keeps recycled rows correct.
        if (TextUtils.isEmpty(mList.get(position).getThumb())){
            holder.ivCover.setVisibility(View.GONE);
        }else {
            holder.ivCover.setVisibility(View.VISIBLE);
            GlideUtils.setImages(mList.get(position).getThumb(),holder.ivCover);
        }
        // Counts of 10000 or more are shown as whole multiples of 10000 by integer division: 25800
        // hits shows "2", while 9999 shows "9999". The "" + concatenation turns the number into a
        // String, so setText treats it as text rather than as a resource id.
        if (mList.get(position).getHits() >= 10000){
            holder.tvBrowseNum.setText(""+mList.get(position).getHits() / 10000);
        }else {
            holder.tvBrowseNum.setText(""+mList.get(position).getHits());
        }

        // The published timestamp is formatted by DateUtil with the year-month-day pattern.
        holder.tvDate.setText(DateUtil.timestampToTimeForService(mList.get(position).getPublishedTime(), "yyyy-MM-dd"));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // At click time the item is read from the current list at the position captured
                // when the row was bound, and its id is sent under "id".
                mContext.startActivity(new Intent(mContext, NewsDetailActivity.class).putExtra("id",mList.get(position).getId()));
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
     * Finds its four views once at creation so binding only sets their contents.
     */
    public class NewsHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;//标题
        TextView tvBrowseNum;//浏览量
        TextView tvDate;//日期
        ImageView ivCover;//封面
        public NewsHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.item_tv_title);
            tvBrowseNum = itemView.findViewById(R.id.item_tv_browse_num);
            tvDate = itemView.findViewById(R.id.item_tv_date);
            ivCover = itemView.findViewById(R.id.item_iv_cover);
        }
    }
}
