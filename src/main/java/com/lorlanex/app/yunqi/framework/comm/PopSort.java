/*
 * Shows a full-screen dropdown popup with three sort options: default, popularity and newest. The
 * constructor highlights the option whose label equals the string s. A click highlights the chosen
 * option, reports it as code 1, 2 or 3 through onSortSelect, and closes the popup. Every close,
 * including one after a selection, also calls onSortDismiss. show works as a toggle on the same
 * views, so the highlight changes only through the constructor or onClick.
 */
package com.lorlanex.app.yunqi.framework.comm;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.home.widget.CustomPopupWindow;

public class PopSort implements
        View.OnClickListener,
        PopupWindow.OnDismissListener {

    /**
     * 上下文
     */
    private Context mContext;
    /**
     * popupWindow
     */
    private CustomPopupWindow mPop;
    /**
     * 监听器
     */
    private OnSortSelectListener mOnSortSelectListener;
    /**
     * 控件
     */
    private TextView tvDefaultSort, tvHotSort, tvNewSort;

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // All three options are first reset to white with deep text, so after the switch exactly
        // one is highlighted.
        tvDefaultSort.setBackgroundColor(mContext.getResources().getColor(R.color.comm_white_color));
        tvDefaultSort.setTextColor(mContext.getResources().getColor(R.color.comm_deep_text_color));
        tvHotSort.setBackgroundColor(mContext.getResources().getColor(R.color.comm_white_color));
        tvHotSort.setTextColor(mContext.getResources().getColor(R.color.comm_deep_text_color));
        tvNewSort.setBackgroundColor(mContext.getResources().getColor(R.color.comm_white_color));
        tvNewSort.setTextColor(mContext.getResources().getColor(R.color.comm_deep_text_color));
        // The codes sent are 1 for default, 2 for popularity and 3 for newest, matching the
        // interface description.
        switch (v.getId()) {
            //默认排序
            case R.id.tv_default_sort:
                tvDefaultSort.setBackgroundColor(mContext.getResources().getColor(R.color.module_course_classify_left_select_color));
                tvDefaultSort.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));
                // The listener is told before the popup hides, so onSortSelect always comes before
                // the onSortDismiss that the close triggers.
                mOnSortSelectListener.onSortSelect(1);
                hidePopup();
                break;
            //人气排序
            case R.id.tv_hot_sort:
                tvHotSort.setBackgroundColor(mContext.getResources().getColor(R.color.module_course_classify_left_select_color));
                tvHotSort.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));
                // Popularity reports 2, and the popup then closes as for the other options.
                mOnSortSelectListener.onSortSelect(2);
                hidePopup();
                break;
            //最新排序
            case R.id.tv_new_sort:
                tvNewSort.setBackgroundColor(mContext.getResources().getColor(R.color.module_course_classify_left_select_color));
                tvNewSort.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));
                // Newest reports 3, and the popup then closes as for the other options.
                mOnSortSelectListener.onSortSelect(3);
                hidePopup();
                break;
        }
    }

    /**
     * 隐藏弹窗
     */
    @Override
    public void onDismiss() {
        // Runs for every way the popup closes, so onSortDismiss fires after a selection as well as
        // after an outside tap.
        hidePopup();
        mOnSortSelectListener.onSortDismiss();
    }


    /**
     * 构造器
     *
     * @param context
     * @param s
     * @param onSortSelectListener
     */
    public PopSort(Context context, String s, OnSortSelectListener onSortSelectListener) {
        // The string s is the label of the sort order currently in use. Only the three exact
        // labels below highlight an option.
        mContext = context;
        mOnSortSelectListener = onSortSelectListener;
        View contentView = LayoutInflater.from(context).inflate(R.layout.module_pop_sort, null);
        tvDefaultSort = contentView.findViewById(R.id.tv_default_sort);
        tvHotSort = contentView.findViewById(R.id.tv_hot_sort);
        tvNewSort = contentView.findViewById(R.id.tv_new_sort);
        tvDefaultSort.setOnClickListener(this);
        tvHotSort.setOnClickListener(this);
        tvNewSort.setOnClickListener(this);
        // All options start out unselected. Only the one matching s is then switched to the blue
        // text and the selected background.
        tvDefaultSort.setTextColor(mContext.getResources().getColor(R.color.comm_deep_text_color));
        tvDefaultSort.setBackgroundColor(mContext.getResources().getColor(R.color.comm_white_color));
        tvHotSort.setTextColor(mContext.getResources().getColor(R.color.comm_deep_text_color));
        tvHotSort.setBackgroundColor(mContext.getResources().getColor(R.color.comm_white_color));
        tvNewSort.setTextColor(mContext.getResources().getColor(R.color.comm_deep_text_color));
        tvNewSort.setBackgroundColor(mContext.getResources().getColor(R.color.comm_white_color));
        //当前显示的排序方式
        if (s.equals("默认排序")) {
            tvDefaultSort.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));
            tvDefaultSort.setBackgroundColor(mContext.getResources().getColor(R.color.module_course_classify_left_select_color));
        } else if (s.equals("人气排序")) {
            tvHotSort.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));
            tvHotSort.setBackgroundColor(mContext.getResources().getColor(R.color.module_course_classify_left_select_color));
        } else if (s.equals("最新排序")) {
            tvNewSort.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));
            tvNewSort.setBackgroundColor(mContext.getResources().getColor(R.color.module_course_classify_left_select_color));
        }
        // The popup fills the screen, and its background colour covers everything outside the
        // option list.
        mPop = new CustomPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPop.setOutsideTouchable(true);
        mPop.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.module_pop_bg_color)));
        // Every close, including the one from hidePopup after a click, leads back to onDismiss.
        mPop.setOnDismissListener(this);
    }

    /**
     * 隐藏pop
     */
    public void hidePopup() {
        if (mPop != null) {
            mPop.dismiss();
        }
    }

    /**
     * 显示的方法
     */
    public void show(View parent) {
        // Calling show while the popup is open closes it instead.
        if (mPop.isShowing()) {
            hidePopup();
        } else {
            mPop.showAsDropDown(parent, 0, 0);
        }
    }

    /**
     * 排序选择监听器
     */
    public interface OnSortSelectListener {
        /**
         * 排序方式选择
         *
         * @param index 1默认 2人气 3 最新
         */
        void onSortSelect(int index);

        /**
         * 隐藏监听器
         */
        void onSortDismiss();

    }
}
