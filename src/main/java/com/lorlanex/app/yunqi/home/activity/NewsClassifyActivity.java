/*
 * Shows the news categories as a grid of names and highlights the one whose index arrived in the
 * "position" intent extra. init sets up the title bar, reads that extra and asks the presenter for
 * the category tree. onGetNewsClassifySuccess flattens the tree into mList and attaches
 * ClassifyAdapter, which reads both mList and mPosition. Tapping a cell sends its index back to
 * the caller and closes the screen, while the title bar's close button finishes without setting a
 * result.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityNewsClassifyBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.home.bean.NewsBean;
import com.lorlanex.app.yunqi.home.bean.NewsClassifyBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.presenter.NewsPresenter;

import java.util.ArrayList;
import java.util.List;

public class NewsClassifyActivity extends BaseActivity<HomeContract.INewsView, HomeContract.AbstractNewsPresenter, ModuleActivityNewsClassifyBinding> implements View.OnClickListener, HomeContract.INewsView {
    /**
     * Flattened category names, with the root's name at index 0 and each child's name after it in
     * order, so a grid position is also the index sent back in the result.
     */
    private List<String> mList;
    /**
     * Index of the highlighted cell, 0 by default, replaced by the intent extra in init and by the
     * tapped position in the adapter.
     */
    private int mPosition = 0;

    @Override
    protected ModuleActivityNewsClassifyBinding getViewBinding() {
        return ModuleActivityNewsClassifyBinding.inflate(getLayoutInflater());
    }

    @Override
    public HomeContract.AbstractNewsPresenter createPresenter() {
        return new NewsPresenter(this);
    }

    @Override
    public HomeContract.INewsView createView() {
        return this;
    }

    @Override
    public void init() {
        mBinding.rlPageTitle.tvLeft.setVisibility(View.GONE);
        mBinding.rlPageTitle.tvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_close, 0);
        mBinding.rlPageTitle.tvTitle.setText("全部栏目");
        mBinding.rlPageTitle.tvRight.setOnClickListener(this);
        // Created before the presenter request so the success callback has a list to append to.
        mList = new ArrayList<>();

        mPosition = getIntent().getIntExtra("position", 0);

        // The response comes back through onGetNewsClassifySuccess, which fills the grid.
        getPresenter().onGetNewsClassify("null", 2, true);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                finish();
                break;
        }
    }

    @Override
    public void onGetNewsClassifySuccess(NewsClassifyBean bean) {
        // With no data the grid gets no adapter and stays empty.
        if (bean == null) {
            return;
        }
        mList.add(bean.getName());
        // The null check runs on every pass, so a root without children yields only its own name;
        // a root with three children yields four entries at positions 0 to 3.
        for (int i = 0; bean.getChildren() != null && i < bean.getChildren().size(); i++) {
            mList.add(bean.getChildren().get(i).getName());
        }
        mBinding.gvClassify.setAdapter(new ClassifyAdapter());
    }

    @Override
    public void onGetNewsListSuccess(NewsBean bean) {

    }

    public void onGetNewsStickyListSuccess(List<NewsBean.NewsList> list) {

    }

    public class ClassifyAdapter extends BaseAdapter {
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call inflates a new cell, so its colours and click listener always follow the
            // current mPosition.
            convertView = LayoutInflater.from(NewsClassifyActivity.this).inflate(R.layout.module_gridview_item_news_classify, parent, false);
            TextView tvClassify = convertView.findViewById(R.id.tv_classify);
            tvClassify.setText(mList.get(position));
            if (mPosition == position) {
                tvClassify.setBackgroundResource(R.drawable.module_5590fd_3dp_shape);
                tvClassify.setTextColor(getResources().getColor(R.color.module_main_buttom_btn_select_color));
            } else {
                tvClassify.setBackgroundResource(R.drawable.module_f2f2f2_3dp_shape);
                tvClassify.setTextColor(getResources().getColor(R.color.comm_color_333));
            }
            // position is final so the anonymous listener can capture the index of this cell.
            tvClassify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, tapping the third cell stores 2, redraws the grid and returns 2
                    // under NewsActivity.START_RESULT_CODE before finishing.
                    mPosition = position;
                    ClassifyAdapter.this.notifyDataSetChanged();
                    Intent intent = new Intent();
                    intent.putExtra("position", mPosition);
                    NewsClassifyActivity.this.setResult(NewsActivity.START_RESULT_CODE, intent);
                    NewsClassifyActivity.this.finish();
                }
            });
            return convertView;
        }

        @Override
        public int getCount() {
            // Returns 0 when mList is null, so the grid shows no cells instead of failing.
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
            // The row id is simply the index into mList.
            return position;
        }
    }
}
