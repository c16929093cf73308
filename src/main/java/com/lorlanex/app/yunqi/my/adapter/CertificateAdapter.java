/*
 * Fills a grid of certificate cards from CertificateBean items, showing each image, name and
 * obtained date. The list given to setData drives getCount, getItem and getView, and tapping a
 * card's image opens that image in DialogShowImage.
 */
package com.lorlanex.app.yunqi.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.framework.comm.DialogShowImage;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.framework.util.DateUtil;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.lorlanex.app.yunqi.my.bean.CertificateBean;

import java.util.ArrayList;
import java.util.List;

public class CertificateAdapter extends BaseAdapter {

    /**
     * Null until setData runs. getCount reports 0 meanwhile, so no rows are requested.
     */
    private List<CertificateBean> mList;

    private Context mContext;

    public CertificateAdapter(Context context) {

        mContext = context;

    }

    public void setData(List<CertificateBean> list) {

        // Keeps the caller's list object itself, so later edits to it appear only after another
        // notifyDataSetChanged.
        mList = list;

        notifyDataSetChanged();

    }

    @Override
    public int getCount() {

        if (mList != null) {

            return mList.size();

        }

        return 0;

    }

    @Override
    public Object getItem(int position) {

        return mList.get(position);

    }

    @Override
    public long getItemId(int position) {

        // The position doubles as the id, so ids shift when the data changes.
        return position;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CertificateHolder certificateHolder;

        // A new row is inflated and its three views are cached in a holder stored as the view's
        // tag. Recycled rows reuse that holder instead of looking the views up again.
        if (convertView == null) {

            certificateHolder = new CertificateHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.module_grid_item_certificate,
                    parent, false);

            certificateHolder.ivPic = convertView.findViewById(R.id.item_certificate_iv_pic);
            certificateHolder.tvName = convertView.findViewById(R.id.item_certificate_tv_name);
            certificateHolder.tvTime = convertView.findViewById(R.id.item_certificate_tv_time);

            convertView.setTag(certificateHolder);

        } else {

            certificateHolder = (CertificateHolder) convertView.getTag();

        }

        GlideUtils.setImages(mList.get(position).getUrl(), certificateHolder.ivPic);

        certificateHolder.tvName.setText(mList.get(position).getName());

        // Formats createTime with the pattern yyyy年MM月dd日 and appends 获得 after the date.
        certificateHolder.tvTime.setText(DateUtil.timestampToTimeForService(mList.get(position)
                .getCreateTime(), "yyyy年MM月dd日") + "获得");

        // A fresh listener is set on every bind, so a recycled view opens the image of its current
        // row rather than the row it was created for.
        certificateHolder.ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtil.isFastDoubleClick()) {

                    return;

                }

                // The viewer gets a one-item list starting at index 0, so only this certificate's
                // image is shown.
                List<String> urlList = new ArrayList<>();

                urlList.add(mList.get(position).getUrl());

                new DialogShowImage(mContext).showImageUrls(urlList, 0);

            }
        });

        return convertView;

    }

    public class CertificateHolder {

        ImageView ivPic;
        TextView tvName;
        TextView tvTime;

    }

}
