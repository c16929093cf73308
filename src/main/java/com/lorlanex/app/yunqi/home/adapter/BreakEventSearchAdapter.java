/*
 * Shows search results as one flat list built from grouped data: each category adds a title row
 * followed by one row per event. The same position arithmetic runs in getItemCount,
 * getItemViewType and onBindViewHolder, and all three must walk mData in the same order for view
 * types and bound data to agree. Event rows colour every literal occurrence of the keyword and
 * report taps with the event object.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleRecyclerSearchEventItemBinding;
import com.lorlanex.app.yunqi.databinding.ModuleRecyclerSearchEventTitleItemBinding;
import com.lorlanex.app.yunqi.framework.base.BaseAdapter;
import com.lorlanex.app.yunqi.home.bean.BreakEventListBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 搜索列表
 */
public class BreakEventSearchAdapter extends BaseAdapter<BreakEventListBean, ViewBinding> {

    private final OnEventItemClickListener mOnEventItemClickListener;
    /**
     * Set before rebinding; a null or empty keyword turns highlighting off.
     */
    private String mKeyword; // 关键字搜索

    public BreakEventSearchAdapter(OnEventItemClickListener onEventItemClickListener) {
        mOnEventItemClickListener = onEventItemClickListener;
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        //判断position属于哪个实体和对应类型
        int count = 0;
        // Example: two categories holding 2 and 3 events have sizes 3 and 4. Position 0 is the
        // first title, 1 to 2 are its events, 3 is the second title and 4 to 6 are its events.
        // Position 5 lands with count 3 at event index 5-3-1=1.
        for (BreakEventListBean eventListBean : mData) {
            int size = eventListBean.getEventList().size() + 1;
            if (position < count + size) {
                if (position == count) {
                    //类别名
                    ModuleRecyclerSearchEventTitleItemBinding binding = (ModuleRecyclerSearchEventTitleItemBinding) holder.mBinding;
                    binding.tvCategoryItem.setText(eventListBean.getName());
                } else {
                    //列表
                    final ModuleRecyclerSearchEventItemBinding binding = (ModuleRecyclerSearchEventItemBinding) holder.mBinding;
                    final BreakEventListBean.EventList item = eventListBean.getEventList().get(position - count - 1);
                    binding.tvEventItem.setText(item.getContent());
                    // Highlighting runs after setText because it reads the text back from the
                    // view.
                    setPartColor(binding.tvEventItem);
                    binding.tvEventItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mOnEventItemClickListener.onEventItemClick(item);
                        }
                    });
                }
                // Stops once the owning group is found, so later groups are not scanned.
                return;
            }
            count += size;
        }
    }

    /**
     * 设置部分文字颜色
     *
     * @param textView
     */
    private void setPartColor(TextView textView) {
        String text = textView.getText().toString();
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(mKeyword)) {
            return;
        }

        Context context = textView.getContext();

        // 创建一个SpannableString对象
        SpannableString spannableString = new SpannableString(text);

        // 按字面匹配关键词
        Pattern pattern = Pattern.compile(Pattern.quote(mKeyword));
        Matcher matcher = pattern.matcher(spannableString);

        // 遍历匹配到的关键词，并为其设置红色样式
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // Skips zero-length matches.
            if (start >= 0 && end > start) {
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_bd1a1a)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // 设置TextView的文本为带有样式的SpannableString对象
        textView.setText(spannableString);
    }

    /**
     * Empty because the onBindViewHolder override above does all the binding.
     */
    @Override
    protected void doBindViewHolder(BaseViewHolder<ViewBinding> viewHolder, int position, BreakEventListBean data) {

    }

    @Override
    protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {
        // Type 0 is a category title; any other type is an event row.
        if (viewType == 0) {
            return ModuleRecyclerSearchEventTitleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        }
        return ModuleRecyclerSearchEventItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (BreakEventListBean eventListBean : mData) {
            // Each group adds 1 for its title plus its event count, so a group with no events
            // still produces a title row.
            count += eventListBean.getEventList().size() + 1;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int count = 0;
        for (BreakEventListBean eventListBean : mData) {
            int size = eventListBean.getEventList().size() + 1;
            if (position < count + size) {
                return position == count ? 0 : 1;
            }
            count += size;
        }
        // Reached only for positions past the total from getItemCount.
        return super.getItemViewType(position);
    }

    public interface OnEventItemClickListener {
        void onEventItemClick(BreakEventListBean.EventList item);
    }
}
