/*
 * Renders pinned news items in a RecyclerView with a title, a source, a compact hit count and a
 * tag view, and opens an article or video detail screen on tap. setData swaps in the list by
 * reference and refreshes every row. While binding, the widths of the three label texts are
 * measured. A posted Runnable then compares them with the screen width to cap the source and
 * hit-count widths so they fit beside the tag.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemNewsStickyBinding;
import com.lorlanex.app.yunqi.framework.util.DisplayUtil;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.framework.util.Utils;
import com.lorlanex.app.yunqi.home.activity.NewsDetailActivity;
import com.lorlanex.app.yunqi.home.activity.NewsVideoDetailActivity;
import com.lorlanex.app.yunqi.home.bean.NewsBean;

import java.math.BigDecimal;
import java.util.List;

public class NewsStickyAdapter extends RecyclerView.Adapter<NewsStickyAdapter.NewsStickyHolder> {
    private Context mContext;
    private List<NewsBean.NewsList> mList;

    public NewsStickyAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<NewsBean.NewsList> list) {
        mList = list;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NewsStickyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ModuleRecyclerItemNewsStickyBinding binding = ModuleRecyclerItemNewsStickyBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new NewsStickyHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsStickyHolder holder, final int position) {
        // A valid value of 1 shows the title in the lighter 999 color, while any other value keeps
        // the darker 333 color.
        if (mList.get(position).getValid() == 1) {
            holder.mBinding.tvTitle.setTextColor(mContext.getResources().getColor(R.color.comm_color_999));
        } else {
            holder.mBinding.tvTitle.setTextColor(mContext.getResources().getColor(R.color.comm_color_333));

        }

        TextUtil.setTextMedium(holder.mBinding.tvTitle);
        holder.mBinding.tvTitle.setText(mList.get(position).getTitle());
        holder.mBinding.tvSource.setText(mList.get(position).getSource());
        // Hit counts of 10000 or more are shown in units of ten thousand ("W")
        if (mList.get(position).getHits() >= 10000) {
            // For example, 123456 hits gives 12.3456, which is cut to one decimal as 12.3 and
            // shown as "12.3W". 19999 gives 1.9999 and shows "1.9W", because ROUND_DOWN never
            // rounds up.
            double dd = Double.valueOf(mList.get(position).getHits()) / 10000;
            Double amout = BigDecimal.valueOf(dd).setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
            holder.mBinding.tvBrowseNum.setText(amout + "W");
        } else {
            holder.mBinding.tvBrowseNum.setText(mList.get(position).getHits() + "");

        }
        // Measured by Utils.getTextWidth from each view's current text, and captured as finals for
        // the Runnable below.
        final int mTextViewWidth = Utils.getTextWidth(holder.mBinding.tvBrowseNum, holder.mBinding.tvBrowseNum.getText().toString());
        final int mTextViewWidth1 =Utils.getTextWidth(holder.mBinding.tvSource, holder.mBinding.tvSource.getText().toString());

        final int zhidingW = Utils.getTextWidth(holder.mBinding.tvZhiding, holder.mBinding.tvZhiding.getText().toString());
        // Shrink the source text when the row would overflow the screen width
        holder.mBinding.tvSource.post(new Runnable() {
            @Override
            public void run() {
                // The space left for source and hit count is the real screen width minus the tag
                // width and a fixed 51dp. Suppose 300px remain, the hits need 60px, the source
                // needs 260px and 15dp is 45px. Then 300-60-260-45 is negative, so the source is
                // capped at 195px and the hit count at 105px.
                int jiange = DisplayUtil.dpToPx(51);
                int widht = DisplayUtil.getRealWidth() - zhidingW - jiange;
                if (widht - mTextViewWidth - mTextViewWidth1 - DisplayUtil.dpToPx(15) < 0) {
                    holder.mBinding.tvSource.setMaxWidth(widht - mTextViewWidth - DisplayUtil.dpToPx(15));
                    holder.mBinding.tvBrowseNum.setMaxWidth(mTextViewWidth + DisplayUtil.dpToPx(15));
                } else {
                    // Otherwise both caps are lifted. This matters because a reused holder can
                    // still carry caps set for an earlier, longer row.
                    holder.mBinding.tvSource.setMaxWidth(Integer.MAX_VALUE);
                    holder.mBinding.tvBrowseNum.setMaxWidth(Integer.MAX_VALUE);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 opens the article detail screen, and any other type opens the video
                // detail screen.
                if (mList.get(position).getType()==0){
                    NewsDetailActivity.startActivity(mContext, mList.get(position).getId());

                }else {
                    NewsVideoDetailActivity.startActivity(mContext, mList.get(position).getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    public class NewsStickyHolder extends RecyclerView.ViewHolder {
        ModuleRecyclerItemNewsStickyBinding mBinding;

        public NewsStickyHolder(ModuleRecyclerItemNewsStickyBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
        }
    }
}
