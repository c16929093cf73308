/*
 * Shows news search results with a hit count, an HTML title, a publish date and a source. A tap
 * opens the article or the video detail screen depending on the item's type. After the texts are
 * set, their widths are measured, and a posted task caps the source width so that the count,
 * source and date fit together in one row. setData replaces the list and search name and
 * refreshes.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemSerachNewsBinding;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.framework.util.DateUtil;
import com.lorlanex.app.yunqi.framework.util.DisplayUtil;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.framework.util.Utils;
import com.lorlanex.app.yunqi.home.activity.NewsDetailActivity;
import com.lorlanex.app.yunqi.home.activity.NewsVideoDetailActivity;
import com.lorlanex.app.yunqi.home.bean.NewsBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class SerachNewsAdapter extends RecyclerView.Adapter<SerachNewsAdapter.SerachNewsHolder> {

    private Context mContext;
    private List<NewsBean.NewsList> mList;
    private String mSerachName;//搜索名称

    public SerachNewsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<NewsBean.NewsList> list, String serachName) {
        mList = list;
        mSerachName = serachName;
        notifyDataSetChanged();
    }

    @Override
    public SerachNewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ModuleRecyclerItemSerachNewsBinding binding = ModuleRecyclerItemSerachNewsBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new SerachNewsHolder(binding);
    }

    @Override
    public void onBindViewHolder(SerachNewsHolder holder, int position) {
        TextUtil.setTextMedium(holder.mBinding.tvName);
        // Counts of 10000 and up are divided by 10000, truncated to one decimal with
        // RoundingMode.DOWN and suffixed "W". For example 15678 becomes 1.5678 and then "1.5W",
        // 19999 becomes "1.9W", not "2.0W", and 10000 becomes "1.0W". Smaller counts are shown as
        // they are.
        if (mList.get(position).getHits() >= 10000) {
            double dd = Double.valueOf(mList.get(position).getHits()) / 10000;
            Double amout = BigDecimal.valueOf(dd).setScale(1, RoundingMode.DOWN).doubleValue();
            holder.mBinding.tvBrowse.setText(amout + "W");
        } else {
            holder.mBinding.tvBrowse.setText(mList.get(position).getHits() + "");
        }
        // getValid() == 1 gives grey and any other value the darker color. Both are set because
        // holders are recycled.
        if (mList.get(position).getValid() == 1) {
            holder.mBinding.tvName.setTextColor(mContext.getResources().getColor(R.color.comm_color_999));
        } else {
            holder.mBinding.tvName.setTextColor(mContext.getResources().getColor(R.color.comm_color_333));
        }
        if (!TextUtils.isEmpty(mList.get(position).getTitle())) {
            // Parsed as HTML. An empty or null title clears the view's text.
            holder.mBinding.tvName.setText(Html.fromHtml(mList.get(position).getTitle(), null, null));
        } else {
            holder.mBinding.tvName.setText("");
        }
        // The publish time is formatted by DateUtil as yyyy-MM-dd.
        holder.mBinding.tvDate.setText(DateUtil.timestampToTimeForService(mList.get(position).getPublishedTime(),"yyyy-MM-dd"));
        holder.mBinding.tvSource.setText(mList.get(position).getSource());
        // Measured only after all three texts are set, because each measurement uses the view's
        // current text. The runnable below captures these values.
        int mTextViewWidth = Utils.getTextWidth(holder.mBinding.tvBrowse, holder.mBinding.tvBrowse.getText().toString());
        int mTextViewWidth1 = Utils.getTextWidth(holder.mBinding.tvSource, holder.mBinding.tvSource.getText().toString());
        int mTextViewWidth2 = Utils.getTextWidth(holder.mBinding.tvDate, holder.mBinding.tvDate.getText().toString());
        // Runs after the current pass. The available width is the real screen width minus 70dp. If
        // count + source + date + 15dp exceed it, the source is capped to whatever remains after
        // the date, the count and 15dp. For example, with 1000px available, a count of 100, a
        // source of 800, a date of 200 and 15dp = 45px, the sum overflows by 145, so the source
        // max becomes 655. Otherwise the cap is lifted, which also clears a cap a recycled row
        // carried.
        holder.mBinding.tvSource.post(new Runnable() {
            @Override
            public void run() {
                int widht = DisplayUtil.getRealWidth() - DisplayUtil.dpToPx(70);
                if ((widht - mTextViewWidth - mTextViewWidth1 - mTextViewWidth2 - DisplayUtil.dpToPx(15)) < 0) {
                    holder.mBinding.tvSource.setMaxWidth(widht - mTextViewWidth2 - mTextViewWidth - DisplayUtil.dpToPx(15));
                } else {
                    holder.mBinding.tvSource.setMaxWidth(Integer.MAX_VALUE);
                }
                // The count may use its measured width plus 15dp, and the date exactly its
                // measured width.
                holder.mBinding.tvBrowse.setMaxWidth(mTextViewWidth + DisplayUtil.dpToPx(15));
                holder.mBinding.tvDate.setMaxWidth(mTextViewWidth2);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fast repeated tap is ignored so only one detail screen opens.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Type 0 opens the article detail and any other type opens the video detail. Both
                // receive the item's id.
                if (mList.get(position).getType() == 0) {
                    NewsDetailActivity.startActivity(mContext, mList.get(position).getId());
                } else {
                    NewsVideoDetailActivity.startActivity(mContext, mList.get(position).getId());

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mList != null ? mList.size() : 0;
    }

    public class SerachNewsHolder extends RecyclerView.ViewHolder {
        ModuleRecyclerItemSerachNewsBinding mBinding;

        public SerachNewsHolder(ModuleRecyclerItemSerachNewsBinding itemView) {
            super(itemView.getRoot());
            this.mBinding = itemView;
        }
    }
}
