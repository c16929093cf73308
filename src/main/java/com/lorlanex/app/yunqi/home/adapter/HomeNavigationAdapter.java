/*
 * Feeds one page of a paged icon grid. The full navigation list is shared, and mIndex and
 * mPagerSize select the slice this page shows. Each cell shows a name and an icon loaded through
 * GlideUtils. A tap, once it passes the double-click filter, hands the bean to
 * HomeNavigationHelper.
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
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.lorlanex.app.yunqi.home.HomeNavigationHelper;
import com.lorlanex.app.yunqi.home.bean.NavigationContentBean;

import java.util.List;

public class HomeNavigationAdapter extends BaseAdapter {

	private List<NavigationContentBean.NavigationContent> mInfos;
	private LayoutInflater mInflater;
	private Context mContext;
	/**
	 * Zero-based page number; multiplied by mPagerSize it gives this page's first item in mInfos.
	 */
	private int mIndex;
	private int mPagerSize;


	public HomeNavigationAdapter(Context context, List<NavigationContentBean.NavigationContent> myInfos,int index,int pagerSize) {
		mContext = context;
		mInfos = myInfos;
		mIndex=index;
		mPagerSize=pagerSize;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {

		// If the list ends on or before this page's end, the page shows only the remainder;
		// otherwise it shows a full page. For example, with 10 items and a page size of 8, page 0
		// gives 8 and page 1 gives 10 - 8 = 2.
		return (mInfos.size()<=((mIndex+1)*mPagerSize))?(mInfos.size()-mIndex*mPagerSize):mPagerSize;
	}

	@Override
	public Object getItem(int position) {
		// Shifts the local position by the page start, so on page 1 with a page size of 8,
		// position 0 maps to item 8.
		return mInfos.get(position+mIndex*mPagerSize);
	}

	@Override
	public long getItemId(int position) {
		// Returns the item's absolute index in the full list as its id.
		return position+mIndex*mPagerSize;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A recycled cell reuses its ViewHolder from the tag; only a new cell is inflated and
		// looked up.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.module_home_gridview_item, parent, false);
			holder.tvName = (TextView) convertView.findViewById(R.id.item_tv_module_name);
			holder.ivIcom = (ImageView) convertView.findViewById(R.id.item_iv_module_icon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Declared final so the click handler captures this cell's bean.
		final NavigationContentBean.NavigationContent bean = mInfos.get(position+mIndex*mPagerSize);
		holder.tvName.setText(bean.getName());
		GlideUtils.setImages(bean.getDefaultIcon(), holder.ivIcom);
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (ClickUtil.isFastDoubleClick()) {
					return;
				}
				HomeNavigationHelper.getInstance(mContext).onClick(bean);
			}
		});
		return convertView;
	}


	class ViewHolder {
		private TextView tvName;
		private ImageView ivIcom;
	}
}
