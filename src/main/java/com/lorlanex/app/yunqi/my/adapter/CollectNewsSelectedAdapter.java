/*
 * Shows collected news items with an optional selection mode for picking rows. mSelectMap holds
 * one selected flag per row index; setData, setShowSelect and setAllSelect refill it, and a bind
 * or tap in selection mode reads the flag for that index. In selection mode a tap flips the flag,
 * updates the icon and hands the whole map to the listener; otherwise a tap opens the article or
 * video detail. Non-zero-type rows get a 16:9 player sized from the screen width, set up only
 * outside selection mode.
 */
package com.lorlanex.app.yunqi.my.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleRecyclerItemCollectNewsSelectedBinding;
import com.lorlanex.app.yunqi.framework.util.BDUtil;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.framework.util.DateUtil;
import com.lorlanex.app.yunqi.framework.util.DisplayUtil;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.framework.util.Utils;
import com.lorlanex.app.yunqi.home.activity.NewsDetailActivity;
import com.lorlanex.app.yunqi.home.activity.NewsVideoDetailActivity;
import com.lorlanex.app.yunqi.home.widget.JZMediaExo;
import com.lorlanex.app.yunqi.my.bean.CollectNewsBean;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectNewsSelectedAdapter extends RecyclerView.Adapter<CollectNewsSelectedAdapter.CollectNewsSelectedHolder> {

    private Context mContext;
    private List<CollectNewsBean.CollectNews> mList;
    /**
     * Row index to selected flag. In selection mode each index being bound must have an entry,
     * because the value is unboxed to a boolean on bind and on tap.
     */
    private Map<Integer, Boolean> mSelectMap;
    private OnItemSelectClickListener mOnItemSelectClickListener;
    /**
     * When true, select icons are shown, taps toggle selection and video players are not set up.
     */
    private boolean mIsShow;

    public interface OnItemSelectClickListener {
        /**
         * Receives the adapter's own map instance, not a copy.
         */
        void onItemSelectClick(Map<Integer, Boolean> mSelectMap);
    }

    public CollectNewsSelectedAdapter(Context context) {
        mContext = context;
        mSelectMap = new HashMap<>();
    }

    public void setOnItemSelectClickListener(OnItemSelectClickListener onItemSelectClickListener) {
        mOnItemSelectClickListener = onItemSelectClickListener;
    }

    /**
     * A null list is ignored and the old list kept. With isDelete true all flags are cleared and
     * every index starts unselected; otherwise existing flags stay by index and new indices get
     * false. Example: 5 rows with index 2 selected, then 10 rows without delete: index 2 stays
     * true and 5 to 9 become false.
     */
    public void setData(List<CollectNewsBean.CollectNews> list, boolean isDelete) {
        if (null == list) {
            return;
        }
        if (isDelete) {
            mSelectMap.clear();
        }
        for (int i = 0; i < list.size(); i++) {
            mSelectMap.put(i, null == mSelectMap.get(i) ? false : mSelectMap.get(i));
        }
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Does nothing before the first setData. Leaving selection mode resets every row to
     * unselected; entering it keeps the current flags.
     */
    public void setShowSelect(boolean showSelect) {
        if (null == mList) {
            return;
        }
        if (!showSelect) {
            mSelectMap.clear();
            for (int i = 0; i < mList.size(); i++) {
                mSelectMap.put(i, false);
            }
        }
        mIsShow = showSelect;
        notifyDataSetChanged();
    }

    /**
     * Replaces the map so every current index holds the same flag.
     */
    public void setAllSelect(boolean isAllSelect) {
        if (null == mList) {
            return;
        }
        mSelectMap.clear();
        for (int i = 0; i < mList.size(); i++){
            mSelectMap.put(i, isAllSelect);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live map, so changes made by the caller show up in later binds.
     */
    public Map<Integer, Boolean> getMapData() {
        return mSelectMap;
    }

    @Override
    public CollectNewsSelectedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ModuleRecyclerItemCollectNewsSelectedBinding binding = ModuleRecyclerItemCollectNewsSelectedBinding.inflate(LayoutInflater.from(mContext), parent,
                false);
        return new CollectNewsSelectedHolder(binding);
    }

    @Override
    public void onBindViewHolder(final CollectNewsSelectedHolder holder, final int position) {
        // The first row gets 4dp top padding, the rest 20dp; the last row's divider is INVISIBLE,
        // so it keeps its space.
        if (position == 0) {
            holder.mBinding.rlNewsItem.setPadding(0, DisplayUtil.dpToPx(4), 0, 0);
        } else {
            holder.mBinding.rlNewsItem.setPadding(0, DisplayUtil.dpToPx(20), 0, 0);
        }
        if (position == mList.size() - 1) {
            holder.mBinding.viewLine.setVisibility(View.INVISIBLE);
        } else {
            holder.mBinding.viewLine.setVisibility(View.VISIBLE);
        }
        if (mIsShow) {
            holder.mBinding.ivCourseSelect.setVisibility(View.VISIBLE);
            if (mSelectMap.get(position)) {
                holder.mBinding.ivCourseSelect.setImageResource(R.drawable.icon_collect_select);
            } else {
                holder.mBinding.ivCourseSelect.setImageResource(R.drawable.icon_collect_unselect);
            }
        } else {
            holder.mBinding.ivCourseSelect.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsShow) {
                    // The icon is updated directly instead of rebinding the row. The listener is
                    // called with no null check, so it must be set before any tap in selection
                    // mode.
                    if (mSelectMap.get(position)) {
                        mSelectMap.put(position, false);
                        holder.mBinding.ivCourseSelect.setImageResource(R.drawable.icon_collect_unselect);
                    } else {
                        mSelectMap.put(position, true);
                        holder.mBinding.ivCourseSelect.setImageResource(R.drawable.icon_collect_select);
                    }
                    mOnItemSelectClickListener.onItemSelectClick(mSelectMap);
                } else {
                    // Outside selection mode a fast double click is dropped, then type 0 opens the
                    // article detail and any other type the video detail.
                    if (ClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    if (mList.get(position).getType() == 0) {
                        NewsDetailActivity.startActivity(mContext, mList.get(position).getId());
                    } else {
                        NewsVideoDetailActivity.startActivity(mContext, mList.get(position).getId());
                    }
                }
            }
        });
        // A valid value of 1 gives the lighter 999 title color, anything else 333.
        if (mList.get(position).getValid() == 1) {
            holder.mBinding.tvTitle.setTextColor(mContext.getResources().getColor(R.color.comm_color_999));
        } else {
            holder.mBinding.tvTitle.setTextColor(mContext.getResources().getColor(R.color.comm_color_333));
        }
        TextUtil.setTextMedium(holder.mBinding.tvTitle);
        // Only titles containing "span" are parsed as HTML and reduced to trimmed plain text;
        // others are shown as given.
        if (!TextUtils.isEmpty(mList.get(position).getTitle()) && mList.get(position).getTitle().contains("span")) {
            holder.mBinding.tvTitle.setText(Html.fromHtml(mList.get(position).getTitle(), null, null).toString().trim());
        } else {
            holder.mBinding.tvTitle.setText(mList.get(position).getTitle());
        }
        holder.mBinding.tvSource.setText(mList.get(position).getSource());
        holder.mBinding.tvDate.setText(DateUtil.timestampToTimeForService(mList.get(position).getPublishedTime(), "yyyy-MM-dd"));
        // Same ten-thousand formatting with truncation: 25870 hits give "2.5W".
        if (mList.get(position).getHits() >= 10000) {
            // double的除法
            double dd = Double.valueOf(mList.get(position).getHits()) / 10000;
            Double amout = BigDecimal.valueOf(dd).setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
            holder.mBinding.tvBrowseNum.setText(amout + "W");
        } else {
            holder.mBinding.tvBrowseNum.setText("" + mList.get(position).getHits());
        }
        // Type 0 rows hide the player and show the cover only when a thumb URL is present.
        if (mList.get(position).getType() == 0) {
            holder.mBinding.rlPlayer.setVisibility(View.GONE);
            if (TextUtils.isEmpty(mList.get(position).getThumb())) {
                holder.mBinding.ivCover.setVisibility(View.GONE);
            } else {
                holder.mBinding.ivCover.setVisibility(View.VISIBLE);
                GlideUtils.setImages(mList.get(position).getThumb(), holder.mBinding.ivCover);
            }
        } else {
            // Other types show a 16:9 player whose width is the screen width minus 75dp in
            // selection mode or 47dp otherwise. Example: 1080px screen, 47dp as 141px gives 939,
            // /16 about 58.7, times 9 about 528px tall.
            holder.mBinding.ivCover.setVisibility(View.GONE);
            int height;
            if (mIsShow) {
                height = (int) Math.round(BDUtil.div(DisplayUtil.getRealWidth() - DisplayUtil.dpToPx(75), 16, 1) * 9);
            } else {
                height = (int) Math.round(BDUtil.div(DisplayUtil.getRealWidth() - DisplayUtil.dpToPx(47), 16, 1) * 9);
            }
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            params1.setMargins(0, DisplayUtil.dpToPx(8), 0, 0);
            holder.mBinding.rlPlayer.setLayoutParams(params1);
            holder.mBinding.rlPlayer.setBackgroundResource(R.drawable.module_white_4dp_shape);
            holder.mBinding.rlPlayer.setVisibility(View.VISIBLE);
            // In selection mode the player is not set up again for this row.
            if (!mIsShow) {
                holder.mBinding.videoplayer.setUp(mList.get(position).getUploadFiles(), "", 0, JZMediaExo.class);
                GlideUtils.setImages(mList.get(position).getThumb(), holder.mBinding.videoplayer.posterImageView);
                holder.mBinding.videoplayer.positionInList = position;
                // The video length is multiplied by 1000 before Utils.generateTime formats it, and
                // the total is shown only for positive lengths.
                if (mList.get(position).getVideoLength() > 0) {
                    holder.mBinding.videoplayer.setVsibleiTotal(true, Utils.generateTime(mList.get(position).getVideoLength() * 1000));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    public class CollectNewsSelectedHolder extends RecyclerView.ViewHolder {
        ModuleRecyclerItemCollectNewsSelectedBinding mBinding;
        public CollectNewsSelectedHolder(ModuleRecyclerItemCollectNewsSelectedBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
        }
    }
}
