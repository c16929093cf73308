/*
 * Shows a user's collected news items as rows with hit count, title, publish date and source, and
 * opens the matching detail screen on tap. setData swaps in a new list and rebinds every row; the
 * list is read by position on each bind and click, so it must be set before rows are bound. After
 * the texts are set, a posted task caps the widths of the source, browse and date views so the
 * three fit on one line.
 */
package com.lorlanex.app.yunqi.my.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemCollectNewsBinding;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.framework.util.DateUtil;
import com.lorlanex.app.yunqi.framework.util.DisplayUtil;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.framework.util.Utils;
import com.lorlanex.app.yunqi.home.activity.NewsDetailActivity;
import com.lorlanex.app.yunqi.home.activity.NewsVideoDetailActivity;
import com.lorlanex.app.yunqi.my.bean.CollectNewsBean;

import java.math.BigDecimal;
import java.util.List;

public class CollectNewsAdapter extends RecyclerView.Adapter<CollectNewsAdapter.CollectNewsHolder> {

    private Context mContext;
    private List<CollectNewsBean.CollectNews> mList;

    public CollectNewsAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<CollectNewsBean.CollectNews> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public CollectNewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ModuleRecyclerItemCollectNewsBinding binding = ModuleRecyclerItemCollectNewsBinding.inflate(LayoutInflater.from(mContext), parent,
                false);
        return new CollectNewsHolder(binding);
    }

    @Override
    public void onBindViewHolder(final CollectNewsHolder holder, final int position) {
        TextUtil.setTextMedium(holder.mBinding.tvName);
        // Hits of 10000 or more are shown in units of ten thousand with one decimal, truncated
        // rather than rounded: 12345 gives 1.2345, then 1.2, then "1.2W", and 19999 gives "1.9W".
        if (mList.get(position).getHits() >= 10000) {
            // double的除法
            double dd = Double.valueOf(mList.get(position).getHits()) / 10000;
            Double amout = BigDecimal.valueOf(dd).setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
            holder.mBinding.tvBrowse.setText(amout + "W");
        } else {
            holder.mBinding.tvBrowse.setText("" + mList.get(position).getHits());
        }

        // A valid value of 1 gives the title the lighter 999 color; every other value gives 333.
        if (mList.get(position).getValid() == 1) {
            holder.mBinding.tvName.setTextColor(mContext.getResources().getColor(R.color.comm_color_999));
        } else {
            holder.mBinding.tvName.setTextColor(mContext.getResources().getColor(R.color.comm_color_333));
        }

        // The title is parsed as HTML and only its trimmed plain text is shown; an empty or null
        // title leaves whatever text the recycled view last held.
        if (!TextUtils.isEmpty(mList.get(position).getTitle())) {
            holder.mBinding.tvName.setText(Html.fromHtml(mList.get(position).getTitle()).toString().trim());
        }

        holder.mBinding.tvDate.setText(DateUtil.timestampToTimeForService(mList.get(position).getPublishedTime(), "yyyy-MM-dd"));

        holder.mBinding.tvSource.setText(mList.get(position).getSource());

        // Widths are measured here from the texts just set and captured by the posted task below.
        int mTextViewWidth = Utils.getTextWidth(holder.mBinding.tvBrowse, holder.mBinding.tvBrowse.getText().toString());
        int mTextViewWidth1 = Utils.getTextWidth(holder.mBinding.tvSource, holder.mBinding.tvSource.getText().toString());
        int mTextViewWidth2 = Utils.getTextWidth(holder.mBinding.tvDate, holder.mBinding.tvDate.getText().toString());
        // The task runs later from the view's message queue. Available width is the real screen
        // width minus 70dp; if browse, source and date plus 15dp exceed it, only the source is
        // capped to what is left. Example: 1000px available, 15dp as 45px, browse 100, source 700,
        // date 300 gives 1000-100-700-300-45 < 0, so source max is 1000-300-100-45 = 555.
        holder.mBinding.tvSource.post(new Runnable() {
            @Override
            public void run() {

                int widht = DisplayUtil.getRealWidth() - DisplayUtil.dpToPx(70);

                if (widht - mTextViewWidth - mTextViewWidth1 - mTextViewWidth2 - DisplayUtil.dpToPx(15) < 0) {
                    holder.mBinding.tvSource.setMaxWidth(widht - mTextViewWidth2 - mTextViewWidth - DisplayUtil.dpToPx(15));
                }

                // Browse keeps its measured width plus 15dp and date exactly its measured width,
                // so neither takes space from the source.
                holder.mBinding.tvBrowse.setMaxWidth(mTextViewWidth + DisplayUtil.dpToPx(15));

                holder.mBinding.tvDate.setMaxWidth(mTextViewWidth2);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that ClickUtil reports as a fast double click is dropped, so only one
                // detail screen opens.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Uses the position captured at bind time; type 0 opens the article detail, any
                // other type the video detail, both by item id.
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
        // A null list yields zero rows, so the adapter can be attached before setData is called.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    public class CollectNewsHolder extends RecyclerView.ViewHolder {
        ModuleRecyclerItemCollectNewsBinding mBinding;
        public CollectNewsHolder(ModuleRecyclerItemCollectNewsBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
        }
    }
}
