/*
 * Fills a grid of home task cards, each with a title, a type-specific icon and a summary line
 * built from the bean's info fields. Data arrives through setData, which replaces the list
 * reference and refreshes the grid; until then getCount returns 0. Each getView call inflates a
 * fresh row and ignores the recycled view passed in. Taps are forwarded to the OnItemClickListener
 * registered with setOnItemClickListener.
 */
package com.lorlanex.app.yunqi.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.lorlanex.app.yunqi.home.bean.HomeTaskBean;

import java.util.List;

public class NewHomeTaskAdapter extends BaseAdapter {

    private Context mContext;
    private List<HomeTaskBean> mList;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

    public NewHomeTaskAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list by reference and notifies observers so the grid rebuilds. Passing
     * null makes getCount return 0.
     */
    public void setData(List<HomeTaskBean> list) {
        mList = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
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
        View infolateView = LayoutInflater.from(mContext).inflate(R.layout.module_grid_item_home_task, viewGroup, false);
        TextView tvTaskName = infolateView.findViewById(R.id.tv_task_name);
        TextView tvContent = infolateView.findViewById(R.id.tv_task_content);
        ImageView ivNavigIcon = infolateView.findViewById(R.id.iv_navig_icon);
        final HomeTaskBean homeTaskBean = mList.get(i);
        tvTaskName.setText(homeTaskBean.getTitle());
        // Icon and summary text depend on the task type
        int type = homeTaskBean.getType();
        // Types 1, 4 and 6 combine info1 and info2 into a formatted summary. For example, type 1
        // with info1 5 and info2 80 reads 连续答题5天 | 正确率80%. Types 2, 3 and 5 show info1 as it is.
        // Any other type leaves the icon and content views at the layout's defaults.
        if (type == 1) {
            GlideUtils.setImages(R.drawable.icon_home_mryt_item, ivNavigIcon);
            tvContent.setText("连续答题" + homeTaskBean.getInfo1() + "天" + " | 正确率" + homeTaskBean.getInfo2() + "%");
        } else if (type == 2) {
            GlideUtils.setImages(R.drawable.icon_home_mzya_item, ivNavigIcon);
            tvContent.setText(homeTaskBean.getInfo1());
        } else if (type == 3) {
            GlideUtils.setImages(R.drawable.icon_home_myyk_item, ivNavigIcon);
            tvContent.setText(homeTaskBean.getInfo1());
        } else if (type == 4) {
            GlideUtils.setImages(R.drawable.icon_home_wdrw_item, ivNavigIcon);
            tvContent.setText("已完成" + homeTaskBean.getInfo1() + "个" + " | 待完成" + homeTaskBean.getInfo2() + "个");
        } else if (type == 5) {
            GlideUtils.setImages(R.drawable.icon_home_zxks_item, ivNavigIcon);
            tvContent.setText(homeTaskBean.getInfo1());
        } else if (type == 6) {
            GlideUtils.setImages(R.drawable.icon_home_xxjf_item, ivNavigIcon);
            tvContent.setText("累计" + homeTaskBean.getInfo1() + " | 今日获得" + homeTaskBean.getInfo2());
        }

        infolateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener receives the bean captured for this row when it was built. It must
                // be registered before the first tap.
                mOnItemClickListener.onItemClick(homeTaskBean);
            }
        });
        return infolateView;
    }


    public interface OnItemClickListener {
        void onItemClick(HomeTaskBean item);
    }
}
