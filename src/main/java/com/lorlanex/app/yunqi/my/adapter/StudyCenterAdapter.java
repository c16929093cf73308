/*
 * Fills a ListView with study-time records, one row per record showing its date and its length in
 * minutes. Row views are reused through a holder kept on the view's tag.
 */
package com.lorlanex.app.yunqi.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.my.bean.StudyCenterPlaytimeBean;

import java.util.List;

public class StudyCenterAdapter extends BaseAdapter {
    private List<StudyCenterPlaytimeBean.RecordsBean> mList;
    private Context mContext;

    /**
     * Cached date and length views of one row, kept as the row view's tag.
     */
    public class CertificateHolder {
        TextView tvData;
        TextView tvLength;
    }

    public StudyCenterAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null list is accepted; getCount then reports zero rows.
     */
    public void setData(List<StudyCenterPlaytimeBean.RecordsBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        CertificateHolder holder;
        StudyCenterPlaytimeBean.RecordsBean recordsBean;
        if (convertView == null) {
            holder = new CertificateHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.module_listview_item_study_center, parent, false);
            holder.tvData = (TextView) convertView.findViewById(R.id.item_tv_study_date);
            holder.tvLength = (TextView) convertView.findViewById(R.id.item_tv_study_length);
            convertView.setTag(holder);
        } else {
            holder = (CertificateHolder) convertView.getTag();
        }

        recordsBean = mList.get(i);
        holder.tvData.setText(recordsBean.getStudyDate());
        // The length is shown with a minutes suffix, e.g. 45 gives "45分钟".
        holder.tvLength.setText(recordsBean.getLength() + "分钟");
        return convertView;
    }
}
